/*
 * Fills the select screen's list with every classify of its book and type, read straight from the
 * classify DAO instead of ClassifyCache, and adds new classifies.
 */
package app.lib.core.accountbook.viewmodel;

import com.lanlevia.youji.accountbook.data.BookRepository;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.common.BaseViewHelper;

import java.util.List;

import app.lib.core.accountbook.model.ClassifyItem;

/** Every classify of the select screen's book and type, and adding one. */
public final class ClassifySelectVH extends BaseViewHelper<SelectClassifyActivity> {

    public void loadClassifies(String bookId, String type) {
        SelectClassifyActivity activity = getV();
        if (activity == null) {
            return;
        }
        List<ClassifyItem> items = activity.getList();
        items.clear();
        // Reads the DAO on each call, so a classify added here shows at once.
        for (ClassifyTable classify : YouJiDatabase.get().getClassifyDao().getClassifies(bookId, type)) {
            items.add(new ClassifyItem(classify));
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    public void addClassify(String name) {
        SelectClassifyActivity activity = getV();
        if (activity != null) {
            // The parent passed is empty, the same value ClassifyVH passes when it asks
            // ClassifyCache for the parent level.
            BookRepository.addClassify(activity.bookId, activity.classifyType, name, "");
            // The list is refilled only while the screen is still held.
            loadClassifies(activity.bookId, activity.classifyType);
        }
    }
}
