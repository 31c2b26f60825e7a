package com.lanlevia.youji.notebook.db;

import app.shared.module.notebook.data.dao.NoteDao;

import i.q.d;

/**
 * package: com.lanlevia.youji.notebook.db
 */
public abstract class NoteDatabase extends d {
    /**
     * Note DAO accessor; NoteDatabase_Impl creates it lazily.
     */
    public abstract NoteDao getNoteDao();
}
