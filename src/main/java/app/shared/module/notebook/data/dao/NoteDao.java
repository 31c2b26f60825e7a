/*
 * Data-access contract for notes: one live per-user query, plus the two writes that change the
 * table and, in the shown implementation, refresh that query.
 */
package app.shared.module.notebook.data.dao;

import androidx.lifecycle.LiveData;

import com.lanlevia.youji.notebook.db.table.NoteTable;

import java.util.List;

/**
 * Access to the `notes` table.
 */
public interface NoteDao {

    /** The user's notes that are not deleted, top ones first, newest next; updated on every change. */
    LiveData<List<NoteTable>> getNotes(long userId);

    void insert(NoteTable note);

    void update(NoteTable note);
}
