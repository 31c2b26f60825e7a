/*
 * Create button for the new-book form: checks the trimmed name, converts the budget from yuan to
 * fen, and asks the view model to create the book; CreateObserver closes the form afterwards.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.view.View;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.newbook.CreateAccountBookActivity;
import com.lanlevia.youji.business_common.widget.ItemEditView;
import com.lanlevia.youji.common.ToastUtil;
import com.lanlevia.youji.common.util.MoneyUtil;

/** Creates the book from the form: name (required), budget typed in yuan, the chosen type. */
public final class CreateClickListener implements View.OnClickListener {
    private final CreateAccountBookActivity activity;

    public CreateClickListener(CreateAccountBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = ((ItemEditView) activity.findCachedViewById(R.id.bookName)).getContent().trim();
        // A blank or spaces-only name shows a toast and returns, so no book is created.
        if (name.isEmpty()) {
            ToastUtil.INSTANCE.show("请输入账本名称");
            return;
        }
        // The budget text goes to getStringYuanToFen as typed, without trimming or a check here.
        String yuan = ((ItemEditView) activity.findCachedViewById(R.id.bookBudget)).getContent();
        activity.viewModel.createBook(name, MoneyUtil.INSTANCE.getStringYuanToFen(yuan), activity.getSelectedType().value);
    }
}
