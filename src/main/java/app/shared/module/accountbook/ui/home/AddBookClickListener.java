/*
 * Click handler that opens the new-book form from the home book screen, which serves as both the
 * Intent's context and the activity that launches it.
 */
package app.shared.module.accountbook.ui.home;

import android.content.Intent;
import android.view.View;

import com.lanlevia.youji.accountbook.ui.newbook.CreateAccountBookActivity;
import com.lanlevia.youji.accountbook.ui.newbook.HomeAccountBookActivity;

/** Opens the form for a new book. */
public final class AddBookClickListener implements View.OnClickListener {
    private final HomeAccountBookActivity activity;

    public AddBookClickListener(HomeAccountBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are put on the Intent, so the form always starts empty.
        activity.startActivity(new Intent(activity, CreateAccountBookActivity.class));
    }
}
