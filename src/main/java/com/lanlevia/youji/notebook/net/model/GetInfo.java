/*
 * Carries a response made of a result flag, a time value and a list of NoteTable records. @Keep
 * preserves the field names for reflective JSON mapping.
 */
package com.lanlevia.youji.notebook.net.model;

import androidx.annotation.Keep;

import com.lanlevia.youji.notebook.db.table.NoteTable;

import java.util.List;

@Keep
public final class GetInfo {

    public boolean result;
    public long time;
    /**
     * Has no initializer and stays null until set, so callers must check it before iterating.
     */
    public List<NoteTable> notes;

    public void setResult(final boolean result) {
        this.result = result;
    }

    public void setTime(final long time) {
        this.time = time;
    }

    public void setNotes(final List<NoteTable> notes) {
        this.notes = notes;
    }

    public List<NoteTable> getNotes() {
        return notes;
    }

    public boolean getResult() {
        return result;
    }

    public long getTime() {
        return time;
    }
}
