/*
 * Declares the book reads and writes that BookDaoImpl performs: a user's list, a lookup by id, and
 * insert and update, each taking a whole BookTable row.
 */
package app.base.account.core.persistence.dao;

import com.lanlevia.youji.accountbook.database.table.BookTable;

import java.util.List;

/**
 * Account books of the table `book`; deleted books (`delete` = 1) are left out of the reads.
 */
public interface BookDao {
    /** The user's books, oldest first. */
    List<BookTable> getBooks(long userId);

    /** The book with this id, or null when there is none or it is deleted. */
    BookTable getBook(String id);

    void insert(BookTable book);

    void update(BookTable book);
}
