/*
 * Implements ClassifyDao with parameterised SQL on the Room database. Both reads share ORDER and
 * the read helper, which copies each cursor row into a ClassifyTable, while insert and update
 * write the whole row built by values. Deleting never removes rows; it sets the delete flag that
 * every read filters on, so deleted classifies stay stored with a new editTime.
 */
package app.base.account.core.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

import java.util.ArrayList;
import java.util.List;

public final class ClassifyDaoImpl implements ClassifyDao {
    /**
     * Higher sortTime comes first, e.g. rows with sortTime 5 and 0 list as 5 then 0; equal
     * sortTime falls back to creation order, then to insertion order through rowid.
     */
    private static final String ORDER = " ORDER BY `sortTime` DESC, `createTime`, rowid";
    private final RoomDatabase db;

    public ClassifyDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<ClassifyTable> getClassifies(String bookId, String type) {
        return read("SELECT * FROM `classify` WHERE `bookId` = ? AND `type` = ? AND `delete` = 0" + ORDER, new Object[]{bookId, type});
    }

    @Override
    public List<ClassifyTable> getChildren(String bookId, String type, String parentId) {
        // parentId is compared with =, so a row whose parentId is NULL matches no argument, not
        // even the empty string.
        return read("SELECT * FROM `classify` WHERE `bookId` = ? AND `type` = ? AND `parentId` = ? AND `delete` = 0" + ORDER,
                new Object[]{bookId, type, parentId});
    }

    @Override
    public void insert(ClassifyTable classify) {
        // On a clash with a stored row's key or unique column, the new row replaces it.
        db.getOpenHelper().getWritableDatabase().insert("classify", SQLiteDatabase.CONFLICT_REPLACE, values(classify));
    }

    @Override
    public void update(ClassifyTable classify) {
        // Rewrites every column of the row with this id; an unknown id changes nothing.
        db.getOpenHelper().getWritableDatabase().update("classify", SQLiteDatabase.CONFLICT_REPLACE, values(classify), "`id` = ?", new Object[]{classify.id});
    }

    @Override
    public void delete(String id, long editTime) {
        // One statement flags the row and the rows whose parentId is this id, giving them the same
        // editTime; rows a further level down are left as they are.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE `classify` SET `delete` = 1, `editTime` = ? WHERE `id` = ? OR `parentId` = ?", new Object[]{editTime, id, id});
    }

    private static ContentValues values(ClassifyTable t) {
        ContentValues v = new ContentValues();
        v.put("id", t.id);
        v.put("type", t.type);
        v.put("name", t.name);
        v.put("status", t.status);
        v.put("bookId", t.bookId);
        v.put("createTime", t.createTime);
        v.put("uploadTime", t.uploadTime);
        v.put("sortTime", t.sortTime);
        v.put("userId", t.userId);
        v.put("editTime", t.editTime);
        v.put("`delete`", t.delete ? 1 : 0);
        v.put("iconUri", t.iconUri);
        v.put("iconBackground", t.iconBackground);
        v.put("parentId", t.parentId);
        // Booleans go in as 1 or 0, the form that read turns back with != 0.
        v.put("defaultClassify", t.defaultClassify ? 1 : 0);
        return v;
    }

    private List<ClassifyTable> read(String sql, Object[] args) {
        List<ClassifyTable> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                ClassifyTable t = new ClassifyTable();
                t.id = c.getString(c.getColumnIndexOrThrow("id"));
                t.type = c.getString(c.getColumnIndexOrThrow("type"));
                t.name = c.getString(c.getColumnIndexOrThrow("name"));
                t.status = c.getString(c.getColumnIndexOrThrow("status"));
                t.bookId = c.getString(c.getColumnIndexOrThrow("bookId"));
                t.createTime = c.getLong(c.getColumnIndexOrThrow("createTime"));
                t.uploadTime = c.getLong(c.getColumnIndexOrThrow("uploadTime"));
                t.sortTime = c.getLong(c.getColumnIndexOrThrow("sortTime"));
                t.userId = c.getLong(c.getColumnIndexOrThrow("userId"));
                t.editTime = c.getLong(c.getColumnIndexOrThrow("editTime"));
                t.delete = c.getInt(c.getColumnIndexOrThrow("delete")) != 0;
                t.iconUri = c.getString(c.getColumnIndexOrThrow("iconUri"));
                t.iconBackground = c.getInt(c.getColumnIndexOrThrow("iconBackground"));
                t.parentId = c.getString(c.getColumnIndexOrThrow("parentId"));
                t.defaultClassify = c.getInt(c.getColumnIndexOrThrow("defaultClassify")) != 0;
                list.add(t);
            }
        }
        return list;
    }
}
