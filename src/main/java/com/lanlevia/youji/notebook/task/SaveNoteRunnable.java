/*
 * Captures the activity's current note, the typed name and the content when it is built, then
 * writes them through the note DAO when run. An existing note gets its fields and time replaced
 * and is updated; a new note gets an owner id and a fresh UUID and is inserted.
 */
package com.lanlevia.youji.notebook.task;

import com.lanlevia.youji.common.util.UUIDUtil;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.notebook.db.NoteDatabase;
import com.lanlevia.youji.notebook.db.table.NoteTable;
import com.lanlevia.youji.notebook.ui.AddNoteActivity;

import app.lib.core.account.UserIdProvider;
import app.lib.core.service.account.SessionKey;

/**
 * Saves what AddNoteActivity holds: a new note of the logged-in user, or an update of the note
 * being edited.
 */
public final class SaveNoteRunnable implements Runnable {
    private final NoteTable editing;
    private final String name;
    private final String content;

    public SaveNoteRunnable(AddNoteActivity activity, String name, String content) {
        // activity.note is read once, here, so a note set on the activity later is not seen by
        // this runnable.
        this.editing = activity.note;
        this.name = name;
        this.content = content;
    }

    @Override
    public void run() {
        // The edited object is changed in place, so the activity's own note also holds the new
        // name and content afterwards.
        NoteTable note = editing != null ? editing : new NoteTable();
        note.setName(name);
        note.setContent(content);
        // The time is the moment of saving in epoch milliseconds, on both the update path and the
        // insert path.
        note.setTime(System.currentTimeMillis());
        if (editing != null) {
            NoteDatabase.getInstance().getNoteDao().update(note);
        } else {
            // Owner is -1 when no SessionKey service is registered.
            SessionKey userService = ServiceLocator.getInstance().get(SessionKey.class);
            // The registered SessionKey implementation must also implement UserIdProvider for this
            // cast to succeed.
            note.setUserId(userService != null ? ((UserIdProvider) userService).getUserId() : -1L);
            note.setId(UUIDUtil.INSTANCE.getUUID());
            NoteDatabase.getInstance().getNoteDao().insert(note);
        }
    }
}
