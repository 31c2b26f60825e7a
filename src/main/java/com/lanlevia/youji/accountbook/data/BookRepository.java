/*
 * Creates account books with their starting classifies, adds user classifies, and reports which
 * user is logged in. A new book is stamped with the current user id and creation time, then
 * inserted. It then gets the default classifies from DEFAULT_CLASSIFIES, each parent before its
 * children.
 */
package com.lanlevia.youji.accountbook.data;

import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.BookTable;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;
import com.lanlevia.youji.mediator.util.ServiceLocator;

import app.base.account.core.persistence.dao.ClassifyDao;
import app.lib.core.account.UserIdProvider;
import app.lib.core.service.account.SessionKey;

/**
 * Writes a new account book with the classifies a new book starts with.
 */
public final class BookRepository {
    /** Type, then parents, each followed by its children. */
    private static final String[][][] DEFAULT_CLASSIFIES = {
            {{ClassifyType.REGISTER.getType()}, {"收入"}, {"支出"}},
            {{ClassifyType.CONSUME.getType()}, {"餐饮", "早餐", "午餐", "晚餐"}, {"交通", "公交", "打车"}, {"购物", "日用", "服饰"}},
            {{ClassifyType.INCOME.getType()}, {"职业收入", "工资", "奖金"}, {"其他收入", "红包", "理财"}},
            {{ClassifyType.MEMBER.getType()}, {"自己"}},
    };

    private BookRepository() {
    }

    /** The logged-in user's id, -1 without login. */
    public static long userId() {
        // No session means no login, reported as -1, the value other code compares against.
        SessionKey session = ServiceLocator.getInstance().get(SessionKey.class);
        return session != null ? ((UserIdProvider) session).getUserId() : -1L;
    }

    /** Inserts the book (budget in fen) of the current user and its default classifies. */
    public static BookTable createBook(String name, long budget, int type) {
        YouJiDatabase db = YouJiDatabase.get();
        BookTable book = new BookTable();
        book.name = name;
        book.budget = budget;
        book.type = type;
        book.userId = userId();
        book.createTime = System.currentTimeMillis();
        // The book is inserted before its classifies, which carry book.id.
        db.getBookDao().insert(book);
        ClassifyDao dao = db.getClassifyDao();
        for (String[][] group : DEFAULT_CLASSIFIES) {
            // Index 0 holds the type, so parents start at 1. The consume group yields 3 parents
            // and 7 children, and all four groups give 19 rows per book.
            for (int i = 1; i < group.length; i++) {
                // Top-level classifies get an empty parent id. Each child is linked through the
                // parent's id, read after the parent is inserted.
                ClassifyTable parent = newClassify(book.id, group[0][0], group[i][0], "");
                dao.insert(parent);
                for (int j = 1; j < group[i].length; j++) {
                    dao.insert(newClassify(book.id, group[0][0], group[i][j], parent.id));
                }
            }
        }
        return book;
    }

    /** Inserts a classify the user adds (not a default one). */
    public static void addClassify(String bookId, String type, String name, String parentId) {
        ClassifyTable classify = newClassify(bookId, type, name, parentId);
        classify.defaultClassify = false;
        YouJiDatabase.get().getClassifyDao().insert(classify);
    }

    /**
     * Sets only the book, type, name and parent id; every other field keeps its default.
     */
    private static ClassifyTable newClassify(String bookId, String type, String name, String parentId) {
        ClassifyTable classify = new ClassifyTable();
        classify.bookId = bookId;
        classify.type = type;
        classify.name = name;
        classify.parentId = parentId;
        return classify;
    }
}
