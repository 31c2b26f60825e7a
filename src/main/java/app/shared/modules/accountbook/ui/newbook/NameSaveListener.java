/*
 * Save button for the rename screen: trims the typed name, refuses an empty one with a toast, and
 * otherwise passes it to the view model; NameObserver closes the screen once the name is saved.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.view.View;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingNameActivity;
import com.lanlevia.youji.business_common.GlobalText;
import com.lanlevia.youji.business_common.widget.ItemEditView;
import com.lanlevia.youji.common.ToastUtil;

/** Saves the new name; an empty one is refused. */
public final class NameSaveListener implements View.OnClickListener {
    private final AccountBookSettingNameActivity activity;

    public NameSaveListener(AccountBookSettingNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = ((ItemEditView) activity.findCachedViewById(R.id.bookNameView)).getContent().trim();
        // Whitespace-only input trims to empty, so a name of spaces is refused too.
        if (name.isEmpty()) {
            ToastUtil.INSTANCE.show(GlobalText.CONTENT_NOT_NULL);
            return;
        }
        activity.viewModel.rename(activity.bookId, name);
    }
}
