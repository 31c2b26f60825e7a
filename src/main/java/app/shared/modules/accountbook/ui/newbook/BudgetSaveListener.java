/*
 * Save button for the budget screen: reads the typed yuan amount, stores it for the book in fen,
 * and closes without waiting for a result.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.view.View;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingBudgetActivity;
import com.lanlevia.youji.business_common.widget.ItemEditView;
import com.lanlevia.youji.common.util.MoneyUtil;

/** Saves the typed budget (yuan) in fen and closes. */
public final class BudgetSaveListener implements View.OnClickListener {
    private final AccountBookSettingBudgetActivity activity;

    public BudgetSaveListener(AccountBookSettingBudgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On this screen, the budget is typed into the view whose id is bookNameView.
        String yuan = ((ItemEditView) activity.findCachedViewById(R.id.bookNameView)).getContent();
        // saveBudget posts no result and ignores a missing book, so the screen closes whether or
        // not anything was saved.
        activity.viewModel.saveBudget(activity.bookId, MoneyUtil.INSTANCE.getStringYuanToFen(yuan));
        activity.finish();
    }
}
