/*
 * Observer that copies each loaded group list into the detail activity's item list, then redraws
 * the list if the adapter exists yet.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;

import java.util.List;

import app.shared.modules.accountbook.model.BookItemModel;

/** Puts the loaded classify groups into the detail list. */
public final class BookListObserver implements Observer<List<BookItemModel>> {
    private final AccountBookDetailActivity activity;

    public BookListObserver(AccountBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<BookItemModel> groups) {
        // The activity's list is refilled in place rather than replaced.
        List<BookItemModel> items = AccountBookDetailActivity.getItems(activity);
        items.clear();
        items.addAll(groups);
        // The value can arrive before the adapter is set; the copy is still kept, and only the
        // redraw is skipped.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
