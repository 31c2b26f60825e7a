/*
 * Click handler that opens the settings screen for the book shown in the detail activity.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.content.Intent;
import android.view.View;

import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingActivity;

/** Opens the book's settings. */
public final class SettingClickListener implements View.OnClickListener {
    private final AccountBookDetailActivity activity;

    public SettingClickListener(AccountBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountBookSettingActivity.class);
        // The id is passed under the "book_id" extra; the settings screen has to read that same
        // key, or it gets no book.
        intent.putExtra("book_id", AccountBookDetailActivity.getBookId(activity));
        activity.startActivity(intent);
    }
}
