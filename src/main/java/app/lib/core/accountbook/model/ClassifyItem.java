/*
 * Wraps a ClassifyTable so the classify adapters and listeners can cast their row data to one
 * type.
 */
package app.lib.core.accountbook.model;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

/** One classify row. */
public final class ClassifyItem {
    public final ClassifyTable classify;

    public ClassifyItem(ClassifyTable classify) {
        this.classify = classify;
    }
}
