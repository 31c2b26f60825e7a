package com.lanlevia.youji.notebook.db;

import android.content.Context;

import app.shared.module.notebook.data.dao.NoteDao;
import app.shared.module.notebook.data.dao.NoteDaoImpl;

import i.q.d;
import i.q.e;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class NoteDatabase_Impl extends NoteDatabase {
    /**
     * Volatile so the unlocked read in getNoteDao sees a fully built DAO. It is created only
     * inside the synchronized block.
     */
    public volatile NoteDao _noteDao;

    @Override
    public i.s.a.c a(i.q.a configuration) {
        // The hash inserted into room_master_table below is the same literal passed after this
        // callback. Keep both in step with any schema change.
        e _openHelper = new e(configuration, new e.a(1) {
            @Override
            public void a(i.s.a.b_2 _db) {
                ((i.s.a.g.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`userId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `del` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                ((i.s.a.g.a) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((i.s.a.g.a) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a53029ff28219d846c54d6086b2646f1\")");
            }

            // Drops only the notes table; room_master_table is left in place.
            @Override
            public void b(i.s.a.b_2 _db) {
                ((i.s.a.g.a) _db).b.execSQL("DROP TABLE IF EXISTS `notes`");
            }

            @Override
            public void c(i.s.a.b_2 _db) {
                // The callback list may be null; each entry is then notified in order.
                List<d.b_2> callbacks = NoteDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        NoteDatabase_Impl.this.g.get(_i).a();
                    }
                }
            }

            @Override
            public void d(i.s.a.b_2 _db) {
                d database = NoteDatabase_Impl.this;
                // The database is stored before a(_db) and the callbacks run, so both can already
                // use it.
                database.a_3 = _db;
                database.a(_db);
                List<d.b_2> callbacks = NoteDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        NoteDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            @Override
            public void e(i.s.a.b_2 _db) {
                // Must match the CREATE statement exactly: names, types, NOT NULL, and key
                // position. Only id is primary key position 1. Any difference throws below.
                final HashMap<String, i.q.i.a.a_2> _columnsNotes = new HashMap<String, i.q.i.a.a_2>(8);
                _columnsNotes.put("userId", new i.q.i.a.a_2("userId", "INTEGER", true, 0));
                _columnsNotes.put("id", new i.q.i.a.a_2("id", "TEXT", true, 1));
                _columnsNotes.put("name", new i.q.i.a.a_2("name", "TEXT", true, 0));
                _columnsNotes.put("content", new i.q.i.a.a_2("content", "TEXT", true, 0));
                _columnsNotes.put("time", new i.q.i.a.a_2("time", "INTEGER", true, 0));
                _columnsNotes.put("top", new i.q.i.a.a_2("top", "INTEGER", true, 0));
                _columnsNotes.put("del", new i.q.i.a.a_2("del", "INTEGER", true, 0));
                _columnsNotes.put("uploadTime", new i.q.i.a.a_2("uploadTime", "INTEGER", true, 0));
                // The table has no foreign keys or indices. An index added to the SQL needs a
                // matching entry here.
                final HashSet<i.q.i.a.b_2> _foreignKeysNotes = new HashSet<i.q.i.a.b_2>(0);
                final HashSet<i.q.i.a.d> _indicesNotes = new HashSet<i.q.i.a.d>(0);
                final i.q.i.a _infoNotes = new i.q.i.a("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                final i.q.i.a _existingNotes = i.q.i.a.a(_db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    throw new IllegalStateException("Migration didn't properly handle notes(com.lanlevia.youji.notebook.db.table.NoteTable).\n"
                            + " Expected:\n" + _infoNotes + "\n"
                            + " Found:\n" + _existingNotes);
                }
            }
        }, "a53029ff28219d846c54d6086b2646f1", "0d1ed5f5e9148a7393e9384971d34820");
        Context context = configuration.b;
        String name = configuration.c;
        // The context is checked before the open helper config is built, which cannot be created
        // without it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final i.s.a.c.b_2 _sqliteConfig = new i.s.a.c.b_2(context, name, _openHelper);
        final i.s.a.c _helper = ((i.s.a.g.c) configuration.a).a(_sqliteConfig);
        return _helper;
    }

    @Override
    public i.q.c c() {
        // notes is the only table listed.
        return new i.q.c(this, "notes");
    }

    @Override
    public NoteDao getNoteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDaoImpl(this);
                }
                return _noteDao;
            }
        }
    }
}
