/*
 * Sorts entries into expenditure or income from a single field, so every entry falls into exactly
 * one of the two.
 */
package app.lib.core.global.bean.types;

import android.text.TextUtils;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

/**
 * The two kinds of bill an entry is.
 */
public enum BillType {
    EXPENDITURE,
    INCOME;

    /**
     * An entry with an income classify is income, any other an expenditure. An unset link is
     * null or empty (see RegisterTable).
     */
    public static BillType of(RegisterTable register) {
        return TextUtils.isEmpty(register.incomeClassifyId) ? EXPENDITURE : INCOME;
    }
}
