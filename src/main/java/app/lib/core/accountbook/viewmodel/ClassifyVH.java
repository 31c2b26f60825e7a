/*
 * Builds the parent list for the classify overview: each parent of the type gets a summary of its
 * children's names, and the result is published through LiveData to an observer such as
 * ParentClassifyObserver.
 */
package app.lib.core.accountbook.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.accountbook.data.ClassifyCache;
import app.lib.core.accountbook.model.ParentClassifyItem;

/** The parent classifies of a type, each with its children's names. */
public final class ClassifyVH extends BaseViewHelper<LifecycleOwner> {
    private final MutableLiveData<List<ParentClassifyItem>> parentClassifies = new MutableLiveData<>();

    public LiveData<List<ParentClassifyItem>> getParentClassifies() {
        return parentClassifies;
    }

    public void loadParentClassifies(String bookId, ClassifyType type) {
        List<ParentClassifyItem> items = new ArrayList<>();
        for (ClassifyTable parent : ClassifyCache.children(bookId, type.getType(), "")) {
            StringBuilder summary = new StringBuilder();
            // Children come from ClassifyCache too, keyed by the parent's id, so each parent costs
            // one database read until the cache is cleared.
            for (ClassifyTable child : ClassifyCache.children(bookId, type.getType(), parent.id)) {
                // Names are joined with 、 and no separator before the first; for example children
                // A and B give "A、B".
                summary.append(summary.length() == 0 ? "" : "、").append(child.name);
            }
            items.add(new ParentClassifyItem(parent, summary.toString()));
        }
        parentClassifies.setValue(items);
    }
}
