/*
 * Opens the classify edit screen for the tapped parent, passing on the showing screen's book and
 * type together with the parent's name and id.
 */
package app.lib.core.accountbook.ui;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners;

import app.lib.core.accountbook.model.ParentClassifyItem;

/** A tap opens the edit screen for the parent's children. */
public final class ParentClassifyItemListener implements ItemListeners.OnItemClickListener {
    private final ShowParentClassifyActivity activity;

    public ParentClassifyItemListener(ShowParentClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data) {
        // Row data must be a ParentClassifyItem, or the cast fails.
        ParentClassifyItem parent = (ParentClassifyItem) data;
        EditClassifyActivity.Companion.start(activity, activity.bookId, activity.classifyType, parent.classify.name, parent.classify.id);
    }
}
