package com.lanlevia.youji.accountbook.database;

import android.content.Context;

import app.base.account.core.persistence.dao.BookDao;
import app.base.account.core.persistence.dao.BookDaoImpl;
import app.base.account.core.persistence.dao.ClassifyDao;
import app.base.account.core.persistence.dao.ClassifyDaoImpl;
import app.base.account.core.persistence.dao.RegisterDao;
import app.base.account.core.persistence.dao.RegisterDaoImpl;

import i.q.d;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Caches one DAO per table, built on first request. The fields are volatile, so the unlocked first
 * read in each getter sees a fully constructed DAO.
 */
public final class YouJiDatabase_Impl extends YouJiDatabase {
    public volatile ClassifyDao classifyDao;

    public volatile BookDao bookDao;

    public volatile RegisterDao registerDao;

    @Override
    public i.s.a.c a(i.q.a config) {
        final i.q.e _openCallback = new i.q.e(config, new i.q.e.a(4) {
            @Override
            public void a(i.s.a.b_2 db) {
                ((i.s.a.g.a) db).b
                        .execSQL("CREATE TABLE IF NOT EXISTS `classify` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `bookId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `sortTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `iconUri` TEXT NOT NULL, `iconBackground` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `defaultClassify` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                i.s.a.g.a sqliteDb = (i.s.a.g.a) db;
                sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `book` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `userId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `type` INTEGER NOT NULL, `budget` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `register` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `bookId` TEXT, `registerName` TEXT NOT NULL, `walletClassifyInId` TEXT, `walletClassifyOutId` TEXT, `incomeClassifyId` TEXT, `consumeClassifyId` TEXT, `memberClassifyId` TEXT, `refundClassifyId` TEXT, `reimbursementClassifyId` TEXT, `creditorClassifyId` TEXT, `debtClassifyId` TEXT, `recorderClassifyId` TEXT, `registerMoney` INTEGER, `registerTime` INTEGER, `remark` TEXT, `uploadTime` INTEGER, `editTime` INTEGER NOT NULL, `delete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row. Its hash
                // is the same string as the first hash argument passed below, so change both
                // together.
                sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqliteDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"757f4dcd7b318149bfc2c8315f188ac8\")");
            }

            @Override
            public void b(i.s.a.b_2 db) {
                ((i.s.a.g.a) db).b.execSQL("DROP TABLE IF EXISTS `classify`");
                i.s.a.g.a sqliteDb = (i.s.a.g.a) db;
                sqliteDb.b.execSQL("DROP TABLE IF EXISTS `book`");
                sqliteDb.b.execSQL("DROP TABLE IF EXISTS `register`");
            }

            @Override
            public void c(i.s.a.b_2 db) {
                // A null list means nothing is registered. The size is read once, so a callback
                // appended during the loop is not called this time.
                List<d.b_2> _callbacks = YouJiDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        YouJiDatabase_Impl.this.g.get(_i).a();
                    }
                }
            }

            @Override
            public void d(i.s.a.b_2 db) {
                // The db is stored before a(db) and the b() callbacks run, so anything they reach
                // through this field already sees the opened database.
                YouJiDatabase_Impl.this.a_3 = db;
                YouJiDatabase_Impl.this.a(db);
                List<d.b_2> _callbacks = YouJiDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        YouJiDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            @Override
            public void e(i.s.a.b_2 db) {
                // Rebuilds the expected shape of each table and compares it with what the opened
                // file reports. The third argument mirrors NOT NULL in the CREATE statement, and
                // the fourth is 1 only for the primary key column. Any mismatch throws
                // IllegalStateException, so the open fails instead of running against a different
                // layout. The initial capacity equals the column count: 15 here, 9 for book and 20
                // for register.
                final HashMap<String, i.q.i.a.a_2> _columnsClassify = new HashMap<String, i.q.i.a.a_2>(15);
                _columnsClassify.put("id", new i.q.i.a.a_2("id", "TEXT", true, 1));
                _columnsClassify.put("type", new i.q.i.a.a_2("type", "TEXT", true, 0));
                _columnsClassify.put("name", new i.q.i.a.a_2("name", "TEXT", true, 0));
                _columnsClassify.put("status", new i.q.i.a.a_2("status", "TEXT", true, 0));
                _columnsClassify.put("bookId", new i.q.i.a.a_2("bookId", "TEXT", true, 0));
                _columnsClassify.put("createTime", new i.q.i.a.a_2("createTime", "INTEGER", true, 0));
                _columnsClassify.put("uploadTime", new i.q.i.a.a_2("uploadTime", "INTEGER", true, 0));
                _columnsClassify.put("sortTime", new i.q.i.a.a_2("sortTime", "INTEGER", true, 0));
                _columnsClassify.put("userId", new i.q.i.a.a_2("userId", "INTEGER", true, 0));
                _columnsClassify.put("editTime", new i.q.i.a.a_2("editTime", "INTEGER", true, 0));
                _columnsClassify.put("delete", new i.q.i.a.a_2("delete", "INTEGER", true, 0));
                _columnsClassify.put("iconUri", new i.q.i.a.a_2("iconUri", "TEXT", true, 0));
                _columnsClassify.put("iconBackground", new i.q.i.a.a_2("iconBackground", "INTEGER", true, 0));
                _columnsClassify.put("parentId", new i.q.i.a.a_2("parentId", "TEXT", true, 0));
                _columnsClassify.put("defaultClassify", new i.q.i.a.a_2("defaultClassify", "INTEGER", true, 0));
                // classify declares no foreign keys or indices, so both expected sets are empty,
                // matching its CREATE statement.
                final HashSet<i.q.i.a.b_2> _foreignKeysClassify = new HashSet<i.q.i.a.b_2>(0);
                final HashSet<i.q.i.a.d> _indicesClassify = new HashSet<i.q.i.a.d>(0);
                final i.q.i.a _infoClassify = new i.q.i.a("classify", _columnsClassify, _foreignKeysClassify, _indicesClassify);
                final i.q.i.a _existingClassify = i.q.i.a.a(db, "classify");
                if (!_infoClassify.equals(_existingClassify)) {
                    throw new IllegalStateException("Migration didn't properly handle classify(com.lanlevia.youji.accountbook.database.table.ClassifyTable).\n"
                            + " Expected:\n" + _infoClassify + "\n"
                            + " Found:\n" + _existingClassify);
                }
                final HashMap<String, i.q.i.a.a_2> _columnsBook = new HashMap<String, i.q.i.a.a_2>(9);
                _columnsBook.put("id", new i.q.i.a.a_2("id", "TEXT", true, 1));
                _columnsBook.put("name", new i.q.i.a.a_2("name", "TEXT", true, 0));
                _columnsBook.put("userId", new i.q.i.a.a_2("userId", "INTEGER", true, 0));
                _columnsBook.put("createTime", new i.q.i.a.a_2("createTime", "INTEGER", true, 0));
                _columnsBook.put("uploadTime", new i.q.i.a.a_2("uploadTime", "INTEGER", true, 0));
                _columnsBook.put("editTime", new i.q.i.a.a_2("editTime", "INTEGER", true, 0));
                _columnsBook.put("delete", new i.q.i.a.a_2("delete", "INTEGER", true, 0));
                _columnsBook.put("type", new i.q.i.a.a_2("type", "INTEGER", true, 0));
                _columnsBook.put("budget", new i.q.i.a.a_2("budget", "INTEGER", true, 0));
                final HashSet<i.q.i.a.b_2> _foreignKeysBook = new HashSet<i.q.i.a.b_2>(0);
                final HashSet<i.q.i.a.d> _indicesBook = new HashSet<i.q.i.a.d>(0);
                final i.q.i.a _infoBook = new i.q.i.a("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final i.q.i.a _existingBook = i.q.i.a.a(db, "book");
                if (!_infoBook.equals(_existingBook)) {
                    throw new IllegalStateException("Migration didn't properly handle book(com.lanlevia.youji.accountbook.database.table.BookTable).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook);
                }
                final HashMap<String, i.q.i.a.a_2> _columnsRegister = new HashMap<String, i.q.i.a.a_2>(20);
                _columnsRegister.put("id", new i.q.i.a.a_2("id", "TEXT", true, 1));
                _columnsRegister.put("userId", new i.q.i.a.a_2("userId", "INTEGER", true, 0));
                // Unlike classify and book, register allows NULL in bookId, the classify ids,
                // registerMoney, registerTime, remark and uploadTime. These false flags must track
                // the missing NOT NULL in its CREATE statement.
                _columnsRegister.put("bookId", new i.q.i.a.a_2("bookId", "TEXT", false, 0));
                _columnsRegister.put("registerName", new i.q.i.a.a_2("registerName", "TEXT", true, 0));
                _columnsRegister.put("walletClassifyInId", new i.q.i.a.a_2("walletClassifyInId", "TEXT", false, 0));
                _columnsRegister.put("walletClassifyOutId", new i.q.i.a.a_2("walletClassifyOutId", "TEXT", false, 0));
                _columnsRegister.put("incomeClassifyId", new i.q.i.a.a_2("incomeClassifyId", "TEXT", false, 0));
                _columnsRegister.put("consumeClassifyId", new i.q.i.a.a_2("consumeClassifyId", "TEXT", false, 0));
                _columnsRegister.put("memberClassifyId", new i.q.i.a.a_2("memberClassifyId", "TEXT", false, 0));
                _columnsRegister.put("refundClassifyId", new i.q.i.a.a_2("refundClassifyId", "TEXT", false, 0));
                _columnsRegister.put("reimbursementClassifyId", new i.q.i.a.a_2("reimbursementClassifyId", "TEXT", false, 0));
                _columnsRegister.put("creditorClassifyId", new i.q.i.a.a_2("creditorClassifyId", "TEXT", false, 0));
                _columnsRegister.put("debtClassifyId", new i.q.i.a.a_2("debtClassifyId", "TEXT", false, 0));
                _columnsRegister.put("recorderClassifyId", new i.q.i.a.a_2("recorderClassifyId", "TEXT", false, 0));
                _columnsRegister.put("registerMoney", new i.q.i.a.a_2("registerMoney", "INTEGER", false, 0));
                _columnsRegister.put("registerTime", new i.q.i.a.a_2("registerTime", "INTEGER", false, 0));
                _columnsRegister.put("remark", new i.q.i.a.a_2("remark", "TEXT", false, 0));
                _columnsRegister.put("uploadTime", new i.q.i.a.a_2("uploadTime", "INTEGER", false, 0));
                _columnsRegister.put("editTime", new i.q.i.a.a_2("editTime", "INTEGER", true, 0));
                _columnsRegister.put("delete", new i.q.i.a.a_2("delete", "INTEGER", true, 0));
                final HashSet<i.q.i.a.b_2> _foreignKeysRegister = new HashSet<i.q.i.a.b_2>(0);
                final HashSet<i.q.i.a.d> _indicesRegister = new HashSet<i.q.i.a.d>(0);
                final i.q.i.a _infoRegister = new i.q.i.a("register", _columnsRegister, _foreignKeysRegister, _indicesRegister);
                final i.q.i.a _existingRegister = i.q.i.a.a(db, "register");
                if (!_infoRegister.equals(_existingRegister)) {
                    throw new IllegalStateException("Migration didn't properly handle register(com.lanlevia.youji.accountbook.database.table.RegisterTable).\n"
                            + " Expected:\n" + _infoRegister + "\n"
                            + " Found:\n" + _existingRegister);
                }
            }
        }, "757f4dcd7b318149bfc2c8315f188ac8", "ff642334c4b60c52e8c83d51db4d06a0");
        Context context = config.b;
        String name = config.c;
        // The check runs before any helper is built. name is passed through unchecked and may be
        // null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final i.s.a.c.b_2 _sqliteConfig = new i.s.a.c.b_2(context, name, _openCallback);
        final i.s.a.c _helper = ((i.s.a.g.c) config.a).a(_sqliteConfig);
        return _helper;
    }

    @Override
    public i.q.c c() {
        // Lists every table created in the open callback; a new table needs adding here as well as
        // to the create, drop and check steps.
        return new i.q.c(this, "classify", "book", "register");
    }

    @Override
    public BookDao getBookDao() {
        // This is double-checked locking. The second null test inside the lock stops two racing
        // threads from each creating a DAO, and later calls return without locking.
        if (bookDao != null) {
            return bookDao;
        } else {
            synchronized(this) {
                // The null test is repeated under the lock because another thread may have
                // assigned the field after the unlocked check.
                if(bookDao == null) {
                    bookDao = new BookDaoImpl(this);
                }
                return bookDao;
            }
        }
    }

    @Override
    public ClassifyDao getClassifyDao() {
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
