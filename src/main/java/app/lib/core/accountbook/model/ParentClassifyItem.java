/*
 * Pairs a parent classify with its children's names joined into one summary string, which
 * ParentClassifyAdapter shows under the parent's name.
 */
package app.lib.core.accountbook.model;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

/** A parent classify with the names of its children. */
public final class ParentClassifyItem {
    public final ClassifyTable classify;
    public final String summary;

    public ParentClassifyItem(ClassifyTable classify, String summary) {
        this.classify = classify;
        this.summary = summary;
    }
}
