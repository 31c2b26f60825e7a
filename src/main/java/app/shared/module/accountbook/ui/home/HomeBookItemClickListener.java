/*
 * Item-click handler for the book list: a tap makes the tapped book the only selected one through
 * the view model, then redraws the rows.
 */
package app.shared.module.accountbook.ui.home;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.newbook.HomeAccountBookActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners;

import app.shared.modules.accountbook.model.ItemModel;

/** A tap selects the book. */
public final class HomeBookItemClickListener implements ItemListeners.OnItemClickListener {
    private final HomeAccountBookActivity activity;

    public HomeBookItemClickListener(HomeAccountBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data) {
        // select clears every other book's flag in the shared list and records the id, so the next
        // reload keeps this choice.
        HomeAccountBookActivity.getViewModel(activity).select(activity.books, (ItemModel) data);
        // No new LiveData value is posted, so the adapter has to be told here.
        activity.getAdapter().notifyDataSetChanged();
    }
}
