/*
 * Routes taps on the rows of the account-book settings screen. Each row gets its own listener
 * holding its index. A tap either deletes the book or opens another screen seeded with the book's
 * current id, name and budget.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingBudgetActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookSettingNameActivity;

/**
 * Index 0 opens the name screen, 1 the budget screen, 2 deletes the book (logged in) or offers
 * login.
 */
public final class BookSettingClick implements View.OnClickListener {
    private final int index;
    private final AccountBookSettingActivity activity;

    public BookSettingClick(int index, AccountBookSettingActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String bookId = AccountBookSettingActivity.getBookId(activity);
        // Without login (user id -1) the dialog decides what happens; a logged-in user's book is
        // deleted through the view model at once.
        if (index == 2) {
            if (BookRepository.userId() == -1L) {
                activity.showDeleteDialog();
            } else {
                activity.homeBookViewModel.deleteBook(bookId);
            }
            return;
        }
        // Any index other than 0 or 2 opens the budget screen.
        Intent intent = new Intent(activity, index == 0 ? AccountBookSettingNameActivity.class : AccountBookSettingBudgetActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_id_name", activity.pendingBookName);
        intent.putExtra("book_id_budget", activity.bookBudget);
        activity.startActivity(intent);
    }
}
