/*
 * Wires the abstract database's three tables (classify, book and register) into Room's open
 * machinery. RoomDatabase calls createOpenHelper while it initializes. That method wraps a
 * RoomOpenHelper, whose delegate creates, drops and validates the schema, in a
 * SupportSQLiteOpenHelper from the configured factory. The invalidation tracker watches the same
 * three table names, so observers hear about changes to them. Each DAO is built on first request
 * and cached in a volatile field, guarded by double-checked locking on this instance, so every
 * caller of a getter gets the same object.
 */
package com.lanlevia.youji.accountbook.database;

import android.content.Context;

import app.base.account.core.persistence.dao.BookDao;
import app.base.account.core.persistence.dao.BookDaoImpl;
import app.base.account.core.persistence.dao.ClassifyDao;
import app.base.account.core.persistence.dao.ClassifyDaoImpl;
import app.base.account.core.persistence.dao.RegisterDao;
import app.base.account.core.persistence.dao.RegisterDaoImpl;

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

/**
 * The three DAO fields start null and are filled only by their getters.
 */
public final class YouJiDatabase_Impl extends YouJiDatabase {
    /**
     * The field is volatile so that a DAO published inside the lock is fully visible to threads
     * that take the unlocked fast path in getClassifyDao.
     */
    public volatile ClassifyDao classifyDao;

    public volatile BookDao bookDao;

    public volatile RegisterDao registerDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(4) sets schema version 4. RoomOpenHelper compares the two strings passed after
        // the delegate (identity hash, then legacy hash) with the row in room_master_table on
        // open, and a mismatch stops the open with an exception. The first string must equal the
        // value createAllTables inserts.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These CREATE statements and the TableInfo expectations in validateMigration
                // describe the same schema. Changing one without the other makes migrated
                // databases fail validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `classify` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `bookId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `sortTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `iconUri` TEXT NOT NULL, `iconBackground` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `defaultClassify` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `userId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `type` INTEGER NOT NULL, `budget` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // In register only id, userId, registerName, editTime and delete are NOT NULL.
                // Every other column accepts null, which matches the false notNull flags in
                // validateMigration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `register` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `bookId` TEXT, `registerName` TEXT NOT NULL, `walletClassifyInId` TEXT, `walletClassifyOutId` TEXT, `incomeClassifyId` TEXT, `consumeClassifyId` TEXT, `memberClassifyId` TEXT, `refundClassifyId` TEXT, `reimbursementClassifyId` TEXT, `creditorClassifyId` TEXT, `debtClassifyId` TEXT, `recorderClassifyId` TEXT, `registerMoney` INTEGER, `registerTime` INTEGER, `remark` TEXT, `uploadTime` INTEGER, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table holds the identity hash so that later opens can check
                // it. INSERT OR REPLACE keeps a single row under the fixed id, even if this runs
                // again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"757f4dcd7b318149bfc2c8315f188ac8\")");
            }

            // Drops only the three entity tables and leaves room_master_table in place.
            // RoomOpenHelper pairs this with createAllTables when a destructive fallback is
            // allowed and no migration path exists.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `classify`");
                db.execSQL("DROP TABLE IF EXISTS `book`");
                db.execSQL("DROP TABLE IF EXISTS `register`");
            }

            // Runs right after createAllTables on a brand-new database file. It forwards to each
            // registered RoomDatabase.Callback in list order and skips a null list.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> _callbacks = YouJiDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        YouJiDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs on every open, after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The db is stored before internalInitInvalidationTracker(db) and the onOpen
                // callbacks run, so anything they reach through this field already sees the
                // opened database.
                YouJiDatabase_Impl.this.mDatabase = db;
                // Sets up the invalidation tracker on this connection before any user onOpen
                // callback runs.
                YouJiDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> _callbacks = YouJiDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        YouJiDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // RoomOpenHelper calls this after migrations run. For each table it builds the
            // expected TableInfo and compares it with TableInfo.read of the live table. It throws
            // IllegalStateException with both descriptions on the first mismatch, checking
            // classify, then book, then register.
            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // Capacity 15 matches the fifteen classify columns.
                final HashMap<String, TableInfo.Column> _columnsClassify = new HashMap<String, TableInfo.Column>(15);
                // The arguments are name, SQL type, notNull and position in the primary key. id is
                // 1 and every column outside the key is 0.
                _columnsClassify.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsClassify.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsClassify.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsClassify.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                _columnsClassify.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0));
                _columnsClassify.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsClassify.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0));
                _columnsClassify.put("sortTime", new TableInfo.Column("sortTime", "INTEGER", true, 0));
                _columnsClassify.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsClassify.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0));
                _columnsClassify.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0));
                _columnsClassify.put("iconUri", new TableInfo.Column("iconUri", "TEXT", true, 0));
                _columnsClassify.put("iconBackground", new TableInfo.Column("iconBackground", "INTEGER", true, 0));
                _columnsClassify.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0));
                _columnsClassify.put("defaultClassify", new TableInfo.Column("defaultClassify", "INTEGER", true, 0));
                // TableInfo.equals also compares foreign keys, so an empty set means the live
                // table must declare none.
                final HashSet<TableInfo.ForeignKey> _foreignKeysClassify = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClassify = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClassify = new TableInfo("classify", _columnsClassify, _foreignKeysClassify, _indicesClassify);
                final TableInfo _existingClassify = TableInfo.read(db, "classify");
                // A renamed, retyped or nullability-changed column fails this check. For example,
                // a migration that leaves sortTime nullable no longer equals the expected
                // notNull=true column.
                if (!_infoClassify.equals(_existingClassify)) {
                    throw new IllegalStateException("Migration didn't properly handle classify(com.lanlevia.youji.accountbook.database.table.ClassifyTable).\n"
                            + " Expected:\n" + _infoClassify + "\n"
                            + " Found:\n" + _existingClassify);
                }
                // The same check for book covers nine columns, all NOT NULL, with id as the only
                // key column.
                final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(9);
                _columnsBook.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsBook.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsBook.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsBook.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsBook.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0));
                _columnsBook.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0));
                _columnsBook.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0));
                _columnsBook.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsBook.put("budget", new TableInfo.Column("budget", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final TableInfo _existingBook = TableInfo.read(db, "book");
                if (!_infoBook.equals(_existingBook)) {
                    throw new IllegalStateException("Migration didn't properly handle book(com.lanlevia.youji.accountbook.database.table.BookTable).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook);
                }
                // register has twenty columns and most are nullable. A migration that adds, say,
                // remark as NOT NULL would produce a notNull=true column where false is expected,
                // and the check below throws.
                final HashMap<String, TableInfo.Column> _columnsRegister = new HashMap<String, TableInfo.Column>(20);
                _columnsRegister.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsRegister.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsRegister.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
                _columnsRegister.put("registerName", new TableInfo.Column("registerName", "TEXT", true, 0));
                _columnsRegister.put("walletClassifyInId", new TableInfo.Column("walletClassifyInId", "TEXT", false, 0));
                _columnsRegister.put("walletClassifyOutId", new TableInfo.Column("walletClassifyOutId", "TEXT", false, 0));
                _columnsRegister.put("incomeClassifyId", new TableInfo.Column("incomeClassifyId", "TEXT", false, 0));
                _columnsRegister.put("consumeClassifyId", new TableInfo.Column("consumeClassifyId", "TEXT", false, 0));
                _columnsRegister.put("memberClassifyId", new TableInfo.Column("memberClassifyId", "TEXT", false, 0));
                _columnsRegister.put("refundClassifyId", new TableInfo.Column("refundClassifyId", "TEXT", false, 0));
                _columnsRegister.put("reimbursementClassifyId", new TableInfo.Column("reimbursementClassifyId", "TEXT", false, 0));
                _columnsRegister.put("creditorClassifyId", new TableInfo.Column("creditorClassifyId", "TEXT", false, 0));
                _columnsRegister.put("debtClassifyId", new TableInfo.Column("debtClassifyId", "TEXT", false, 0));
                _columnsRegister.put("recorderClassifyId", new TableInfo.Column("recorderClassifyId", "TEXT", false, 0));
                _columnsRegister.put("registerMoney", new TableInfo.Column("registerMoney", "INTEGER", false, 0));
                _columnsRegister.put("registerTime", new TableInfo.Column("registerTime", "INTEGER", false, 0));
                _columnsRegister.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
                _columnsRegister.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", false, 0));
                _columnsRegister.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0));
                _columnsRegister.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRegister = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRegister = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegister = new TableInfo("register", _columnsRegister, _foreignKeysRegister, _indicesRegister);
                final TableInfo _existingRegister = TableInfo.read(db, "register");
                if (!_infoRegister.equals(_existingRegister)) {
                    throw new IllegalStateException("Migration didn't properly handle register(com.lanlevia.youji.accountbook.database.table.RegisterTable).\n"
                            + " Expected:\n" + _infoRegister + "\n"
                            + " Found:\n" + _existingRegister);
                }
            }
        }, "757f4dcd7b318149bfc2c8315f188ac8", "ff642334c4b60c52e8c83d51db4d06a0");
        // config.context is checked before the helper is built, so a null context fails here with
        // IllegalArgumentException.
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // config.name is the file name given to Room.databaseBuilder, here youji_account_book.db.
        // The RoomOpenHelper callback is what runs the delegate's create, upgrade and open steps
        // when the file is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory carried in the configuration turns this configuration into the actual
        // helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only these three tables are tracked. A table added to createAllTables must also be
        // listed here for its changes to reach observers.
        return new InvalidationTracker(this, "classify", "book", "register");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the tables and room_master_table, so the schema and identity hash
        // survive.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The three DELETEs run as separate statements with no transaction opened here. If one
        // fails, the tables before it are already empty.
        db.execSQL("DELETE FROM `classify`");
        db.execSQL("DELETE FROM `book`");
        db.execSQL("DELETE FROM `register`");
    }

    @Override
    public BookDao getBookDao() {
        // This fast path takes no lock. The volatile read sees a fully built DAO once one has been
        // published.
        if (bookDao != null) {
            return bookDao;
        } else {
            synchronized(this) {
                // The second check inside the lock catches a DAO another thread created while this
                // one waited, so only one BookDaoImpl is ever stored.
                if(bookDao == null) {
                    bookDao = new BookDaoImpl(this);
                }
                return bookDao;
            }
        }
    }

    @Override
    public ClassifyDao getClassifyDao() {
        // Same double-checked pattern as getBookDao, applied to the classify DAO.
        if (classifyDao != null) {
            return classifyDao;
        } else {
            synchronized(this) {
                if(classifyDao == null) {
                    classifyDao = new ClassifyDaoImpl(this);
                }
                return classifyDao;
            }
        }
    }

    @Override
    public RegisterDao getRegisterDao() {
        // Same double-checked pattern as getBookDao, applied to the register DAO.
        if (registerDao != null) {
            return registerDao;
        } else {
            synchronized(this) {
                if(registerDao == null) {
                    registerDao = new RegisterDaoImpl(this);
                }
                return registerDao;
            }
        }
    }
}
