/*
 * Binds entry rows in a single section of a multi-type list. It also offers static helpers that
 * the summary code reuses: the current book from the service locator, entries from the database
 * with or without a time range, the current month's range, and formatting of names, amounts and
 * dates. Rows keep the book they were built with, so names resolve against its classify lists.
 */
package com.lanlevia.youji.accountbook.ui;

import android.content.Context;
import android.text.TextUtils;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.common.util.DecimalUtil;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;
import com.lanlevia.youji.mediator.accountbook.IAccountBookService;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;
import com.lanlevia.youji.mediator.util.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.lib.core.global.bean.types.BillType;

/**
 * Rows of entries: classify, signed amount in yuan, date, member and remark. Also the look-ups
 * the bill and chart screens share: the current book, its entries, the current month.
 */
public final class RegisterListAdapter extends MultiTypeAdapter {

    private final IBookDetailData book;

    public RegisterListAdapter(Context context, IBookDetailData book, List<RegisterTable> items) {
        super(context);
        this.book = book;
        addSection(R.layout.entries_item_register, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        RegisterTable r = (RegisterTable) data;
        // Only income gets a plus; every other bill type shows a minus before the yuan amount.
        String sign = BillType.of(r) == BillType.INCOME ? "+" : "-";
        String member = TextUtils.isEmpty(r.memberClassifyId) ? "" : book.getMemberNameById(r.memberClassifyId);
        holder.setText(R.id.item_register_name, classifyName(book, r));
        holder.setText(R.id.item_register_money, sign + yuan(money(r)));
        // trim removes only the outer spaces, so an empty member still leaves two spaces between
        // date and remark.
        holder.setText(R.id.item_register_info, (date(r) + " " + member + " " + (r.remark == null ? "" : r.remark)).trim());
    }

    /** The current book of the account-book service. */
    public static IBookDetailData currentBook() {
        return ServiceLocator.getInstance().get(IAccountBookService.class).getCurrentBook();
    }

    /** The book's entries, newest first; within [start, end] when a range is given. */
    public static List<RegisterTable> load(IBookDetailData book, long[] range) {
        return range == null ? YouJiDatabase.get().getRegisterDao().getBookRegisters(book.getId())
                : YouJiDatabase.get().getRegisterDao().getBookRegisters(book.getId(), range[0], range[1]);
    }

    /** First and last millisecond of the current month. */
    public static long[] monthRange() {
        Calendar c = Calendar.getInstance();
        // Setting the year, the month, day 1 and a zero time leaves the milliseconds as they were,
        // hence the next line.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        // One month later minus 1 ms gives the last millisecond. For a 30-day month the end lies
        // 2,591,999,999 ms after the start.
        return new long[]{start, c.getTimeInMillis() - 1};
    }

    /** The name of the entry's income or consume classify, else its 收支项目 name. */
    public static String classifyName(IBookDetailData book, RegisterTable r) {
        String name = "";
        if (BillType.of(r) == BillType.INCOME) {
            // A null or unknown id gives an empty name here, and the entry's own registerName is
            // used instead.
            name = book.getIncomeName(r.incomeClassifyId);
        } else if (!TextUtils.isEmpty(r.consumeClassifyId)) {
            name = book.getConsumeNameById(r.consumeClassifyId);
        }
        return TextUtils.isEmpty(name) ? r.registerName : name;
    }

    public static long money(RegisterTable r) {
        // A null amount counts as 0 fen, so sums never fail on missing amounts.
        return r.registerMoney == null ? 0L : r.registerMoney;
    }

    /** Fen as yuan with two decimals, e.g. 1250 gives "12.50". */
    public static String yuan(long fen) {
        return DecimalUtil.INSTANCE.divide(fen, 100);
    }

    public static String date(RegisterTable r) {
        // A new formatter is made on each call, so none is shared; a missing time formats as
        // millisecond 0.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(r.registerTime == null ? 0L : r.registerTime);
    }
}
