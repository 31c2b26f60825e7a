/*
 * Turns the current book's entries into chart data for the summary screen. months() reads every
 * entry and buckets it by year and month into income and expenditure in fen. The bar and line
 * loaders each call it afresh, while the share loader makes its own pass over the entries. Results
 * go to the attached activity, and every loader returns early when none is attached.
 */
package com.lanlevia.youji.accountbook.viewmodel;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.lanlevia.youji.accountbook.MonthStatistics.MonthInfo;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.AccountHuizongActivity;
import com.lanlevia.youji.accountbook.ui.RegisterListAdapter;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import app.lib.core.global.bean.types.BillType;

/**
 * Computes the summary charts of the current book from its entries: the months that have
 * entries, oldest first, with their income and expenditure; the income/expenditure share; and
 * the income per classify.
 */
public final class AccountHuizongViewModel extends BaseViewHelper<AccountHuizongActivity> {

    /** Income and expenditure in fen of one month ("yyyy-MM"). */
    private static final class Month {
        long income;
        long expense;
    }

    /** The book's months with entries, oldest first. */
    private TreeMap<String, Month> months() {
        // The zero-padded yyyy-MM keys sort as text in calendar order, which gives the
        // oldest-first order.
        TreeMap<String, Month> months = new TreeMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        for (RegisterTable r : RegisterListAdapter.load(RegisterListAdapter.currentBook(), null)) {
            // An entry without a time falls into the month of millisecond 0.
            String label = format.format(r.registerTime == null ? 0L : r.registerTime);
            Month month = months.get(label);
            if (month == null) {
                month = new Month();
                months.put(label, month);
            }
            // Every type other than income is added to the expenditure.
            if (BillType.of(r) == BillType.INCOME) {
                month.income += RegisterListAdapter.money(r);
            } else {
                month.expense += RegisterListAdapter.money(r);
            }
        }
        return months;
    }

    private static float yuan(long fen) {
        // Dividing by 100 always terminates, so the exact BigDecimal divide cannot fail; 1250 fen
        // gives 12.5 before the float conversion.
        return new BigDecimal(fen).divide(new BigDecimal(100)).floatValue();
    }

    /** One bar per month: its expenditure. */
    public void loadMonthData() {
        AccountHuizongActivity activity = getV();
        TreeMap<String, Month> months = months();
        // No months means no entries, so the activity is not called.
        if (activity == null || months.isEmpty()) {
            return;
        }
        List<MonthInfo> infos = new ArrayList<>();
        for (String label : months.keySet()) {
            // Bars carry the expenditure in fen, not yuan, unlike the line and pie data.
            infos.add(new MonthInfo(label, months.get(label).expense));
        }
        activity.showMonthBars(infos);
    }

    /** Income and expenditure per month, x = the month's index, labelled by month. */
    public void loadLineData() {
        AccountHuizongActivity activity = getV();
        TreeMap<String, Month> months = months();
        if (activity == null || months.isEmpty()) {
            return;
        }
        ArrayList<Entry> incomes = new ArrayList<>();
        ArrayList<Entry> expenses = new ArrayList<>();
        HashMap<Float, String> labels = new HashMap<>();
        // x counts the months in order, so three months give points at 0, 1 and 2. labels maps
        // each x back to its yyyy-MM text.
        float x = 0F;
        for (String label : months.keySet()) {
            incomes.add(new Entry(x, yuan(months.get(label).income)));
            expenses.add(new Entry(x, yuan(months.get(label).expense)));
            labels.put(x, label);
            x++;
        }
        activity.showLineChart(incomes, expenses, labels);
    }

    /** The income/expenditure share, and the income per classify with its total in yuan. */
    public void loadScaleData() {
        AccountHuizongActivity activity = getV();
        if (activity == null) {
            return;
        }
        IBookDetailData book = RegisterListAdapter.currentBook();
        long income = 0L;
        long expense = 0L;
        // Insertion order follows the entries as loaded, newest first, so slices appear in the
        // order of each classify's latest entry.
        LinkedHashMap<String, Long> byClassify = new LinkedHashMap<>();
        for (RegisterTable r : RegisterListAdapter.load(book, null)) {
            long money = RegisterListAdapter.money(r);
            if (BillType.of(r) == BillType.INCOME) {
                income += money;
                // Entries with no classify name fall back to registerName, and equal names merge
                // into one slice.
                String name = RegisterListAdapter.classifyName(book, r);
                Long sum = byClassify.get(name);
                byClassify.put(name, (sum == null ? 0L : sum) + money);
            } else {
                expense += money;
            }
        }
        // The share pie is skipped when both totals are 0, but the income split below is always
        // sent, even when empty.
        if (income + expense > 0L) {
            List<PieEntry> share = new ArrayList<>();
            share.add(new PieEntry(yuan(income), "收入"));
            share.add(new PieEntry(yuan(expense), "支出"));
            activity.showPieChart(share);
        }
        ArrayList<PieEntry> split = new ArrayList<>();
        for (String name : byClassify.keySet()) {
            split.add(new PieEntry(yuan(byClassify.get(name)), name));
        }
        // The total is in yuan; for example, 1250 fen gives 12.5.
        activity.showIncomeScale(split, new BigDecimal(income).divide(new BigDecimal(100)).doubleValue());
    }
}
