package app.base.account.core.persistence.dao;

import androidx.lifecycle.LiveData;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

import java.util.List;

/**
 * Entries (the register table) of the account books.
 */
public interface RegisterDao {

    /** Inserts the entry, or replaces the stored one with the same id. */
    void save(RegisterTable register);

    /** The book's entries that are not deleted, newest first. */
    List<RegisterTable> getBookRegisters(String bookId);

    /** The book's entries with a registerTime in [start, end], newest first. */
    List<RegisterTable> getBookRegisters(String bookId, long start, long end);

    /** Takes a new value after each save, so screens can reload. */
    LiveData<Long> getChanges();
}
