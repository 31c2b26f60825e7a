/*
 * Keeps one shared Room database for the account book and serves its book, classify and register
 * DAOs. get() opens it lazily. When the context from ContextProvider is a different object from
 * the one it was built with, get() closes the old instance and builds a new one.
 */
package com.lanlevia.youji.accountbook.database;

import app.base.account.core.persistence.dao.BookDao;
import app.base.account.core.persistence.dao.ClassifyDao;
import app.base.account.core.persistence.dao.RegisterDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanlevia.youji.common.ContextProvider;

public abstract class YouJiDatabase extends RoomDatabase {
    public abstract BookDao getBookDao();

    public abstract ClassifyDao getClassifyDao();

    public abstract RegisterDao getRegisterDao();

    private static YouJiDatabase instance;
    private static Context instanceContext;

    /**
     * The database of the running application, opened on first use (and again when the
     * application context changes).
     */
    public static synchronized YouJiDatabase get() {
        Context context = ContextProvider.Companion.get();
        // This is a reference comparison, so a different context object forces a rebuild even if
        // it would compare equal.
        if (instance == null || instanceContext != context) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(context, YouJiDatabase.class, "youji_account_book.db")
                    .allowMainThreadQueries().build();
            instanceContext = context;
        }
        return instance;
    }
}
