/*
 * Holds one note record as public mutable fields, each with a setter and a getter, and
 * AddNoteActivity builds it from JSON. @Keep stops code shrinking from removing or renaming these
 * members, so reflective JSON mapping can still match keys to field names. String fields start
 * empty and numeric fields start at zero.
 */
package com.lanlevia.youji.notebook.db.table;

import androidx.annotation.Keep;

@Keep
public final class NoteTable {

    /**
     * Starts empty rather than null, so a record whose id is never set still returns a non-null
     * string.
     */
    public String id = "";

    public void setId(final String id) {
        this.id = id;
    }

    public long userId;

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public long uploadTime;

    public void setUploadTime(final long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String name = "";

    public void setName(final String name) {
        this.name = name;
    }

    public String content = "";

    public void setContent(final String content) {
        this.content = content;
    }

    public long time;

    public void setTime(final long time) {
        this.time = time;
    }

    public int top;

    public void setTop(final int top) {
        this.top = top;
    }

    public int del;

    public void setDel(final int del) {
        this.del = del;
    }

    public String getContent() {
        return content;
    }

    public int getDel() {
        return del;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public int getTop() {
        return top;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public long getUserId() {
        return userId;
    }
}
