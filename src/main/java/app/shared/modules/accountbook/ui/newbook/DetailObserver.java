/*
 * Keeps the detail screen in step with its book row: each non-null value updates the cached book,
 * the cached name and the title.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;

/** Titles the detail screen with the book's current name; a deleted book closes it. */
public final class DetailObserver implements Observer<BookTable> {
    private final AccountBookDetailActivity activity;

    public DetailObserver(AccountBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BookTable book) {
        if (book != null) {
            activity.bookTable = book;
            activity.bookName = book.name;
            activity.setNavTitle(book.name);
        } else {
            // A null value closes the screen instead of leaving stale data on it.
            activity.finish();
        }
    }
}
