/*
 * Stores and reads entries of the register table with raw SQL on the Room database. COLUMNS fixes
 * one column order that both save's placeholders and query's positional reads rely on. SELECT plus
 * ORDER give every read the same filter on book and non-deleted rows, and the same order. Each
 * save also stamps the changes live data with the current time, which is how observers of
 * getChanges learn that entries changed.
 */
package app.base.account.core.persistence.dao;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written RegisterDao over the Room database; every value goes in as a parameter.
 */
public final class RegisterDaoImpl implements RegisterDao {

    /**
     * The order matters: save binds its 20 arguments and query reads indexes 0 to 19 in exactly
     * this sequence, so a column added or moved here must move in both.
     */
    private static final String COLUMNS = "`id`, `userId`, `bookId`, `registerName`, `walletClassifyInId`, `walletClassifyOutId`, "
            + "`incomeClassifyId`, `consumeClassifyId`, `memberClassifyId`, `refundClassifyId`, `reimbursementClassifyId`, "
            + "`creditorClassifyId`, `debtClassifyId`, `recorderClassifyId`, `registerMoney`, `registerTime`, `remark`, "
            + "`uploadTime`, `editTime`, `delete`";

    private static final String SELECT = "SELECT " + COLUMNS + " FROM `register` WHERE `bookId` = ? AND `delete` = 0";

    /**
     * Latest registerTime first; entries at the same time show the most recently edited first.
     */
    private static final String ORDER = " ORDER BY `registerTime` DESC, `editTime` DESC";

    private final RoomDatabase db;

    private final MutableLiveData<Long> changes = new MutableLiveData<>();

    public RegisterDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void save(RegisterTable r) {
        // INSERT OR REPLACE turns a save of an existing id into a replace, so the same call serves
        // new and edited entries.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `register` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{r.id, r.userId, r.bookId, r.registerName, r.walletClassifyInId, r.walletClassifyOutId,
                        r.incomeClassifyId, r.consumeClassifyId, r.memberClassifyId, r.refundClassifyId,
                        r.reimbursementClassifyId, r.creditorClassifyId, r.debtClassifyId, r.recorderClassifyId,
                        r.registerMoney, r.registerTime, r.remark, r.uploadTime, r.editTime, r.delete ? 1 : 0});
        // setValue is allowed only on the main thread. From any other thread, postValue hands the
        // value over to it, and several posts made before it runs arrive as the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changes.setValue(System.currentTimeMillis());
        } else {
            changes.postValue(System.currentTimeMillis());
        }
    }

    @Override
    public List<RegisterTable> getBookRegisters(String bookId) {
        return query(SELECT + ORDER, new Object[]{bookId});
    }

    @Override
    public List<RegisterTable> getBookRegisters(String bookId, long start, long end) {
        // BETWEEN includes both ends: start 100 and end 200 keep entries at 100 and at 200, while
        // entries with no registerTime never match.
        return query(SELECT + " AND `registerTime` BETWEEN ? AND ?" + ORDER, new Object[]{bookId, start, end});
    }

    @Override
    public LiveData<Long> getChanges() {
        return changes;
    }

    private List<RegisterTable> query(String sql, Object[] args) {
        ArrayList<RegisterTable> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                RegisterTable r = new RegisterTable();
                r.id = c.getString(0);
                r.userId = c.getLong(1);
                r.bookId = c.getString(2);
                r.registerName = c.getString(3);
                r.walletClassifyInId = c.getString(4);
                r.walletClassifyOutId = c.getString(5);
                r.incomeClassifyId = c.getString(6);
                r.consumeClassifyId = c.getString(7);
                r.memberClassifyId = c.getString(8);
                r.refundClassifyId = c.getString(9);
                r.reimbursementClassifyId = c.getString(10);
                r.creditorClassifyId = c.getString(11);
                r.debtClassifyId = c.getString(12);
                r.recorderClassifyId = c.getString(13);
                // Checking isNull keeps a stored NULL as a null Long instead of a number.
                r.registerMoney = c.isNull(14) ? null : c.getLong(14);
                r.registerTime = c.isNull(15) ? null : c.getLong(15);
                r.remark = c.getString(16);
                r.uploadTime = c.isNull(17) ? null : c.getLong(17);
                r.editTime = c.getLong(18);
                r.delete = c.getInt(19) != 0;
                list.add(r);
            }
        }
        return list;
    }
}
