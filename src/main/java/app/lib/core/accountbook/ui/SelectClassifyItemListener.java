/*
 * Returns the tapped classify to whoever observes SelectClassifyActivity.selectionEvent, tagged
 * with the request code the screen was started with, and then closes the screen.
 */
package app.lib.core.accountbook.ui;

import android.view.View;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners;

import app.lib.core.accountbook.model.ClassifyItem;
import app.lib.core.accountbook.model.SelectedClassify;

/** A tap posts the choice with the request code on selectionEvent and closes; once only. */
public final class SelectClassifyItemListener implements ItemListeners.OnItemClickListener {
    private final SelectClassifyActivity activity;

    public SelectClassifyItemListener(SelectClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data) {
        // The screen's selecting flag ignores further taps between the first tap and the screen
        // closing, so a quick double tap posts one selection, not two.
        if (activity.isSelecting()) {
            return;
        }
        // Set before posting, so the guard holds for the whole rest of this handler.
        activity.setSelecting(true);
        ClassifyTable classify = ((ClassifyItem) data).classify;
        SelectClassifyActivity.selectionEvent.setValue(new SelectedClassify(
                SelectClassifyActivity.getRequestCode(activity), classify.id, classify.name));
        activity.finish();
    }
}
