package com.lanlevia.youji.accountbook.database;

import app.base.account.core.persistence.dao.BookDao;
import app.base.account.core.persistence.dao.ClassifyDao;
import app.base.account.core.persistence.dao.RegisterDao;

import i.q.d;

/**
 * Declares one DAO accessor per table; the concrete subclass supplies and caches each instance.
 */
public abstract class YouJiDatabase extends d {
    public abstract BookDao getBookDao();

    public abstract ClassifyDao getClassifyDao();

    public abstract RegisterDao getRegisterDao();
}
