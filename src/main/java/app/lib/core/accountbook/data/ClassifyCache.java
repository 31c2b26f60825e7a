/*
 * Keeps classify lists read from the database, keyed by book, type and parent, so repeated reads
 * skip the DAO until clear() drops every entry at once.
 */
package app.lib.core.accountbook.data;

import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The classify lists the classify screens have read, by book, type and parent; emptied when a
 * classify changes and when those screens close.
 */
public final class ClassifyCache {
    /**
     * Guarded by the class lock, since both methods that touch it are synchronized.
     */
    private static final Map<String, List<ClassifyTable>> CACHE = new HashMap<>();

    private ClassifyCache() {
    }

    /** The classifies of this type under parentId ("" for the top level). */
    public static synchronized List<ClassifyTable> children(String bookId, String type, String parentId) {
        // For example book b1, type 2 and parent p7 give the key "b1/2/p7".
        String key = bookId + "/" + type + "/" + parentId;
        List<ClassifyTable> list = CACHE.get(key);
        if (list == null) {
            list = YouJiDatabase.get().getClassifyDao().getChildren(bookId, type, parentId);
            CACHE.put(key, list);
        }
        return list;
    }

    public static synchronized void clear() {
        CACHE.clear();
    }
}
