/*
 * Observer on the rename result that closes the name screen only on true; rename posts false when
 * the book is missing, which leaves the screen open.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingNameActivity;

/** Closes the screen once the name is saved. */
public final class NameObserver implements Observer<Boolean> {
    private final AccountBookSettingNameActivity activity;

    public NameObserver(AccountBookSettingNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean saved) {
        if (Boolean.TRUE.equals(saved)) {
            activity.finish();
        }
    }
}
