/*
 * Implements NoteDatabase on Room for a single notes table. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 1, which creates, drops, opens and validates the
 * schema, and hands it to the configured SQLite helper factory. The invalidation tracker watches
 * notes, clearAllTables empties it, and getNoteDao lazily builds one NoteDaoImpl that all callers
 * share.
 */
package com.lanlevia.youji.notebook.db;

import android.content.Context;

import app.shared.module.notebook.data.dao.NoteDao;
import app.shared.module.notebook.data.dao.NoteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class NoteDatabase_Impl extends NoteDatabase {
    /**
     * volatile, so the unlocked first read in getNoteDao sees a DAO fully built by another thread.
     */
    public volatile NoteDao _noteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings passed after the delegate are what RoomOpenHelper checks against
        // room_master_table when it opens the file; the first must match the value written in
        // createAllTables, or the open fails.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, and id is the text primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`userId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `del` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running this again replaces
                // the hash instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a53029ff28219d846c54d6086b2646f1\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only notes is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `notes`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Each registered callback gets onCreate in list order; a null list means there
                // are none.
                List<RoomDatabase.Callback> callbacks = NoteDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        NoteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                NoteDatabase_Impl database = NoteDatabase_Impl.this;
                // The database is stored before internalInitInvalidationTracker(_db) and the callbacks
                // run, so both can already use it.
                database.mDatabase = _db;
                database.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = NoteDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        NoteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected schema: eight columns, all not null, with no foreign keys or
                // indices. It reads the real table with TableInfo.read, and any difference in a
                // column's type, nullability or key position throws, listing both. For example, a
                // migration that left top nullable would fail here.
                final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(8);
                _columnsNotes.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                // Key position 1 makes id the first and only primary-key column; 0 on the others
                // means they are not part of the key.
                _columnsNotes.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsNotes.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", true, 0));
                _columnsNotes.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsNotes.put("top", new TableInfo.Column("top", "INTEGER", true, 0));
                _columnsNotes.put("del", new TableInfo.Column("del", "INTEGER", true, 0));
                _columnsNotes.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                final TableInfo _existingNotes = TableInfo.read(_db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    throw new IllegalStateException("Migration didn't properly handle notes(com.lanlevia.youji.notebook.db.table.NoteTable).\n"
                            + " Expected:\n" + _infoNotes + "\n"
                            + " Found:\n" + _existingNotes);
                }
            }
        }, "a53029ff28219d846c54d6086b2646f1", "0d1ed5f5e9148a7393e9384971d34820");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context stops here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is the callback, so the create, open and upgrade events of the helper
        // that configuration.sqliteOpenHelperFactory builds all pass through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the notes table is tracked, so only its changes reach invalidation observers.
        return new InvalidationTracker(this, "notes");
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows but keeps the table and room_master_table.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `notes`");
    }

    @Override
    public NoteDao getNoteDao() {
        // Fast path without a lock. Inside the lock the field is checked again, so two threads
        // racing here still end up with the same NoteDaoImpl.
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
