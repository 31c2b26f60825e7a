/*
 * Keeps the edit screen's classify list in step with the database. Each change writes through
 * BookRepository or the classify DAO, then reload() empties ClassifyCache and reads the screen's
 * book, type and parent again, so no list cached before the change is shown.
 */
package app.lib.core.accountbook.viewmodel;

import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.common.BaseViewHelper;

import java.util.List;

import app.lib.core.accountbook.data.ClassifyCache;
import app.lib.core.accountbook.model.ClassifyItem;

/**
 * The classifies of the edit screen (its book, type and parent): loading them into the screen's
 * list, adding, placing on top, renaming and deleting.
 */
public final class ClassifyEditVH extends BaseViewHelper<EditClassifyActivity> {

    public void loadClassifies(String bookId, String type, String parentId) {
        EditClassifyActivity activity = getV();
        if (activity == null) {
            return;
        }
        List<ClassifyItem> items = activity.getList();
        items.clear();
        for (ClassifyTable classify : ClassifyCache.children(bookId, type, parentId)) {
            items.add(new ClassifyItem(classify));
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    private void reload() {
        // The cache is emptied before loading, or loadClassifies would return the list read before
        // the change.
        ClassifyCache.clear();
        EditClassifyActivity activity = getV();
        if (activity != null) {
            loadClassifies(activity.bookId, activity.classifyType, activity.parentId);
        }
    }

    public void addClassify(String name) {
        EditClassifyActivity activity = getV();
        if (activity != null) {
            BookRepository.addClassify(activity.bookId, activity.classifyType, name, activity.parentId);
        }
        // reload runs even when the screen is gone; it then only empties the cache.
        reload();
    }

    /** The newest sortTime goes first. */
    public void placeTop(ClassifyTable classify) {
        classify.sortTime = System.currentTimeMillis();
        // editTime takes the same instant as sortTime, so both fields match after placing on top.
        classify.editTime = classify.sortTime;
        YouJiDatabase.get().getClassifyDao().update(classify);
        reload();
    }

    public void rename(ClassifyTable classify, String name) {
        // The row object itself is changed, so the caller's ClassifyTable shows the new name too.
        classify.name = name;
        classify.editTime = System.currentTimeMillis();
        YouJiDatabase.get().getClassifyDao().update(classify);
        reload();
    }

    public void delete(ClassifyTable classify) {
        // Delete hands the DAO the id and the current time rather than the row.
        YouJiDatabase.get().getClassifyDao().delete(classify.id, System.currentTimeMillis());
        reload();
    }
}
