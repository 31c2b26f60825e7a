/*
 * Fills the settings screen from the latest book row: caches the name and budget on the activity
 * and writes them into the two setting items.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingActivity;

/** Shows the book's name and its budget in whole yuan. */
public final class BookSettingObserver implements Observer<BookTable> {
    private final AccountBookSettingActivity activity;

    public BookSettingObserver(AccountBookSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BookTable book) {
        // A null book leaves the screen and the cached values as they were.
        if (book == null) {
            return;
        }
        activity.pendingBookName = book.name;
        activity.bookBudget = book.budget;
        activity.personageItem.setContent(book.name);
        // The budget is stored in fen, and integer division drops the remainder, so 12345 fen
        // shows as 123.
        activity.budgetItem.setContent(String.valueOf(book.budget / 100));
    }
}
