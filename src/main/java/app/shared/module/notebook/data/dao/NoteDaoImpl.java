/*
 * Implements NoteDao over a RoomDatabase by hand. Reads return a LiveData from Room's invalidation
 * tracker, which re-runs a parameterised query whenever the notes table changes. Writes all go
 * through one helper that runs the SQL inside a Room transaction, which is how the tracker learns
 * of them and reloads the live query. Rows are mapped to NoteTable column by column, by column
 * name.
 */
package app.shared.module.notebook.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.lanlevia.youji.notebook.db.table.NoteTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written NoteDao over the Room database; every value is bound as a parameter.
 */
public final class NoteDaoImpl implements NoteDao {
    private final RoomDatabase db;

    public NoteDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public LiveData<List<NoteTable>> getNotes(final long userId) {
        // The table list ties the LiveData only to changes of `notes`; false means the query
        // callable is not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, () -> {
            List<NoteTable> notes = new ArrayList<>();
            // getColumnIndexOrThrow fails on a missing column instead of reading a wrong index.
            // Try-with-resources closes the cursor even then. Sorting puts every note with a
            // higher top first, and newer time breaks ties: a top=1 note from long ago still comes
            // before a top=0 note written today.
            try (Cursor c = db.query("SELECT * FROM `notes` WHERE `userId` = ? AND `del` = 0 ORDER BY `top` DESC, `time` DESC", new Object[]{userId})) {
                while (c.moveToNext()) {
                    NoteTable note = new NoteTable();
                    note.setUserId(c.getLong(c.getColumnIndexOrThrow("userId")));
                    note.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    note.setName(c.getString(c.getColumnIndexOrThrow("name")));
                    note.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                    note.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                    note.setTop(c.getInt(c.getColumnIndexOrThrow("top")));
                    note.setDel(c.getInt(c.getColumnIndexOrThrow("del")));
                    note.setUploadTime(c.getLong(c.getColumnIndexOrThrow("uploadTime")));
                    notes.add(note);
                }
            }
            // No matching rows give an empty list, never null.
            return notes;
        });
    }

    @Override
    public void insert(NoteTable note) {
        // INSERT OR REPLACE deletes any row that clashes on a primary or unique key and then
        // inserts, so inserting a note that already exists overwrites it instead of failing.
        write("INSERT OR REPLACE INTO `notes` (`userId`,`id`,`name`,`content`,`time`,`top`,`del`,`uploadTime`) VALUES (?,?,?,?,?,?,?,?)",
                note.getUserId(), note.getId(), note.getName(), note.getContent(), note.getTime(), note.getTop(), note.getDel(), note.getUploadTime());
    }

    @Override
    public void update(NoteTable note) {
        // Rows are matched by id alone, and userId is rewritten from the note; if no row has that
        // id, nothing changes and no error is raised.
        write("UPDATE `notes` SET `userId` = ?,`name` = ?,`content` = ?,`time` = ?,`top` = ?,`del` = ?,`uploadTime` = ? WHERE `id` = ?",
                note.getUserId(), note.getName(), note.getContent(), note.getTime(), note.getTop(), note.getDel(), note.getUploadTime(), note.getId());
    }

    // Writes inside a Room transaction, so the invalidation tracker tells the live queries.
    private void write(String sql, Object... args) {
        db.beginTransaction();
        try {
            // The args are bound to the placeholders in order, so each argument list above must
            // follow its column order exactly.
            db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. An exception from
            // execSQL skips that call, so the write rolls back and the exception propagates.
            db.endTransaction();
        }
    }
}
