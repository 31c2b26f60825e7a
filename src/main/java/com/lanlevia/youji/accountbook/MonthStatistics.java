/*
 * Tracks which account book is current by storing its id in the shared settings, and resolves that
 * id to a book row for the logged-in user. It creates a default book when the user has none.
 * getCurrentBook both reads and writes the setting, so its result stays the same across calls.
 * MonthInfo is a plain pair of label and amount.
 */
package com.lanlevia.youji.accountbook;

import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.util.AccountBookSharedSetting;

import java.util.List;

import app.base.account.core.persistence.dao.BookDao;
import app.base.core.data.book.type.BookType;

/**
 * Keeps the current account book (AccountBookSharedSetting.CURRENT_BOOK); MonthInfo is one
 * month's total.
 */
public final class MonthStatistics {
    public static final MonthStatistics INSTANCE = new MonthStatistics();

    /** One month: its label and its amount in fen. */
    public static final class MonthInfo {
        public String label;
        public long amount;

        public MonthInfo(String label, long amount) {
            this.label = label;
            this.amount = amount;
        }
    }

    public String getCurrentBookId() {
        return AccountBookSharedSetting.INSTANCE.getString(AccountBookSharedSetting.CURRENT_BOOK);
    }

    /** Null clears the current book. */
    public void saveCurrentBook(String bookId) {
        if (bookId == null) {
            AccountBookSharedSetting.INSTANCE.remove(AccountBookSharedSetting.CURRENT_BOOK);
        } else {
            AccountBookSharedSetting.INSTANCE.putString(AccountBookSharedSetting.CURRENT_BOOK, bookId);
        }
    }

    /**
     * The current book of the user; without one, the user's first book, and a new default book
     * when the user has none.
     */
    public BookTable getCurrentBook() {
        BookDao dao = YouJiDatabase.get().getBookDao();
        long userId = BookRepository.userId();
        String id = getCurrentBookId();
        BookTable book = id == null ? null : dao.getBook(id);
        // A saved id is discarded when its book is gone or belongs to another user id, for example
        // after switching accounts.
        if (book == null || book.userId != userId) {
            List<BookTable> books = dao.getBooks(userId);
            // The fallback is the first listed book, or a new personal book with budget 0. Saving
            // its id means the next call finds it directly.
            book = books.isEmpty() ? BookRepository.createBook("默认账本", 0L, BookType.PERSONAGE.value) : books.get(0);
            saveCurrentBook(book.id);
        }
        return book;
    }
}
