/*
 * Copies each new parent list from ClassifyVH's LiveData into the screen's list and redraws it.
 */
package app.lib.core.accountbook.ui;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;

import java.util.List;

import app.lib.core.accountbook.model.ParentClassifyItem;

/** Puts the loaded parents into the list. */
public final class ParentClassifyObserver implements Observer<List<ParentClassifyItem>> {
    private final ShowParentClassifyActivity activity;

    public ParentClassifyObserver(ShowParentClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ParentClassifyItem> parents) {
        // Cleared first, so a shorter new list leaves no old rows behind.
        activity.getList().clear();
        activity.getList().addAll(parents);
        // Before the adapter exists, only the list is filled and nothing is redrawn.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
