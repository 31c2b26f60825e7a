/*
 * Finishes the select screen on the back button, so nothing is posted on selectionEvent.
 */
package app.lib.core.accountbook.ui;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;

/** Back closes the screen without a choice. */
public final class SelectClassifyBackListener implements View.OnClickListener {
    private final SelectClassifyActivity activity;

    public SelectClassifyBackListener(SelectClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
