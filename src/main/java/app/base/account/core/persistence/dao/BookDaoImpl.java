/*
 * Implements BookDao on the Room database's raw SQLite access. Reads run parameterised SELECTs
 * through the shared read helper, which copies each cursor row into a new BookTable. Writes turn a
 * BookTable into ContentValues through values. Both directions use the same column names, and the
 * delete flag is kept as 0 or 1.
 */
package app.base.account.core.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.lanlevia.youji.accountbook.database.table.BookTable;

import java.util.ArrayList;
import java.util.List;

public final class BookDaoImpl implements BookDao {
    private final RoomDatabase db;

    public BookDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<BookTable> getBooks(long userId) {
        // Rows with the same createTime keep their insertion order through rowid, so the list
        // order is stable.
        return read("SELECT * FROM `book` WHERE `userId` = ? AND `delete` = 0 ORDER BY `createTime`, rowid", new Object[]{userId});
    }

    @Override
    public BookTable getBook(String id) {
        List<BookTable> books = read("SELECT * FROM `book` WHERE `id` = ? AND `delete` = 0", new Object[]{id});
        // Only the first matching row is returned; no match, including a deleted book, gives null.
        return books.isEmpty() ? null : books.get(0);
    }

    @Override
    public void insert(BookTable book) {
        // A row that clashes with a stored one on a key or unique column replaces it instead of
        // failing.
        db.getOpenHelper().getWritableDatabase().insert("book", SQLiteDatabase.CONFLICT_REPLACE, values(book));
    }

    @Override
    public void update(BookTable book) {
        // Matches by id only; when no row has that id nothing is written, so update never adds a
        // book.
        db.getOpenHelper().getWritableDatabase().update("book", SQLiteDatabase.CONFLICT_REPLACE, values(book), "`id` = ?", new Object[]{book.id});
    }

    private static ContentValues values(BookTable book) {
        ContentValues v = new ContentValues();
        v.put("id", book.id);
        v.put("name", book.name);
        v.put("userId", book.userId);
        v.put("createTime", book.createTime);
        v.put("uploadTime", book.uploadTime);
        v.put("editTime", book.editTime);
        // The key is quoted because delete is an SQL keyword; read looks up the cursor column by
        // its plain name.
        v.put("`delete`", book.delete ? 1 : 0);
        v.put("type", book.type);
        v.put("budget", book.budget);
        return v;
    }

    private List<BookTable> read(String sql, Object[] args) {
        List<BookTable> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                BookTable book = new BookTable();
                book.id = c.getString(c.getColumnIndexOrThrow("id"));
                book.name = c.getString(c.getColumnIndexOrThrow("name"));
                book.userId = c.getLong(c.getColumnIndexOrThrow("userId"));
                book.createTime = c.getLong(c.getColumnIndexOrThrow("createTime"));
                book.uploadTime = c.getLong(c.getColumnIndexOrThrow("uploadTime"));
                book.editTime = c.getLong(c.getColumnIndexOrThrow("editTime"));
                book.delete = c.getInt(c.getColumnIndexOrThrow("delete")) != 0;
                book.type = c.getInt(c.getColumnIndexOrThrow("type"));
                book.budget = c.getLong(c.getColumnIndexOrThrow("budget"));
                list.add(book);
            }
        }
        return list;
    }
}
