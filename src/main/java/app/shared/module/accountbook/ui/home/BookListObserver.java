/*
 * LiveData observer that replaces the home screen's book list with each newly loaded list and then
 * redraws the whole list.
 */
package app.shared.module.accountbook.ui.home;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.HomeAccountBookActivity;

import java.util.List;

import app.shared.modules.accountbook.model.ItemModel;

/** Puts the loaded books into the list. */
public final class BookListObserver implements Observer<List<ItemModel>> {
    private final HomeAccountBookActivity activity;

    public BookListObserver(HomeAccountBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ItemModel> books) {
        // Clearing first keeps the shared list an exact copy of the latest load, so a removed book
        // never lingers as a row.
        activity.books.clear();
        activity.books.addAll(books);
        activity.getAdapter().notifyDataSetChanged();
    }
}
