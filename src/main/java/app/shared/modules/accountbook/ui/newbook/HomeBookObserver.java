/*
 * Observer on the delete state that closes the settings screen once the state is true; deleteBook
 * always posts true, even for a missing book.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingActivity;

/** Closes the settings once the book is deleted. */
public final class HomeBookObserver implements Observer<Boolean> {
    private final AccountBookSettingActivity activity;

    public HomeBookObserver(AccountBookSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean deleted) {
        if (Boolean.TRUE.equals(deleted)) {
            activity.finish();
        }
    }
}
