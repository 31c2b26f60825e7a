/*
 * Declares the classify reads and writes that ClassifyDaoImpl performs: all of one type in a book,
 * one level under a parent, whole-row insert and update, and a soft delete that only sets a flag
 * and the edit time.
 */
package app.base.account.core.persistence.dao;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

import java.util.List;

/**
 * Classifies of the table `classify`, ordered placed-top first (sortTime descending), then by
 * creation; deleted ones (`delete` = 1) are left out of the reads.
 */
public interface ClassifyDao {
    /** Every classify of this type in the book. */
    List<ClassifyTable> getClassifies(String bookId, String type);

    /** The classifies of this type under parentId ("" for the top level). */
    List<ClassifyTable> getChildren(String bookId, String type, String parentId);

    void insert(ClassifyTable classify);

    void update(ClassifyTable classify);

    /** Marks the classify and its children deleted. */
    void delete(String id, long editTime);
}
