/*
 * Declares the Room notes database with its NoteDao accessor and hands out one shared instance,
 * stored in the file notebook.db.
 */
package com.lanlevia.youji.notebook.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.shared.module.notebook.data.dao.NoteDao;

import com.lanlevia.youji.common.ContextProvider;

/**
 * package: com.lanlevia.youji.notebook.db
 */
public abstract class NoteDatabase extends RoomDatabase {
    public abstract NoteDao getNoteDao();

    private static NoteDatabase instance;
    private static Context owner;

    /**
     * The notes database of the running application, built again when the application context changes.
     */
    public static synchronized NoteDatabase getInstance() {
        Context context = ContextProvider.Companion.get();
        // owner is compared by reference. The method is synchronized, so two threads cannot both
        // find instance null and build it twice.
        if (instance == null || owner != context) {
            instance = Room.databaseBuilder(context, NoteDatabase.class, "notebook.db").build();
            owner = context;
        }
        return instance;
    }
}
