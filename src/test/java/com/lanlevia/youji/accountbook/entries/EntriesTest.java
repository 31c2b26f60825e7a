/*
 * Creates entries through the register form and checks the screens that show them: the home tabs,
 * the edit screen, the wallet and month-report pagers, and the summary charts. `addEntry` opens a
 * fresh form activity, can switch the kind and back-date the entry to the first of an earlier
 * month, then types the amount and saves; entries go to the current book, and `rows()` reads them
 * back from the database. Classify and member choices go through `pick`, which follows the intent
 * the form started into a SelectClassifyActivity. Amounts are typed in yuan and stored in fen, and
 * lists are read by binding a fresh view holder for each position, not by laying the list out.
 */
package com.lanlevia.youji.accountbook.entries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.core.ui.page.register.RegisterEditFragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.database.YouJiDatabase;
import com.lanlevia.youji.accountbook.database.table.RegisterTable;
import com.lanlevia.youji.accountbook.ui.AccountBookFragment;
import com.lanlevia.youji.accountbook.ui.AccountBookRegisterEditActivity;
import com.lanlevia.youji.accountbook.ui.AccountHuizongActivity;
import com.lanlevia.youji.accountbook.ui.AccountQianbaoActivity;
import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.accountbook.ui.chart.ChartHomeActivity;
import com.lanlevia.youji.common.dialog.alert.AlertEditDialog;
import com.lanlevia.youji.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Entries made through the form, and the screens that show them. */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {

    @Before
    public void setUp() {
        // Unlike the book tests, no account id is cleared here; each test starts the app and runs
        // the queued startup work.
        AppStart.start();
        idle();
    }

    @Test
    public void entryTabSavesToCurrentBookAndBookTabShowsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The home activity hosts both the entry form and the book tab as fragments, so both can
        // be reached from one activity.
        RegisterEditFragment form = fragment(home, RegisterEditFragment.class);
        form.getView().findViewById(R.id.register_classify).performClick();
        // 猫粮 is not a preset classify, so it is added in the picker before being tapped.
        pick(home, "猫粮", true);
        assertEquals("分类 猫粮", text(form.getView(), R.id.register_classify));
        form.getView().findViewById(R.id.register_member).performClick();
        pick(home, "表弟", true);
        assertEquals("成员 表弟", text(form.getView(), R.id.register_member));
        ((EditText) form.getView().findViewById(R.id.register_money)).setText("12.5");
        form.getView().findViewById(R.id.register_save).performClick();
        idle();
        List<RegisterTable> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(1250L, (long) rows.get(0).registerMoney);
        assertEquals("支出", rows.get(0).registerName);
        // A saved form clears its amount, ready for the next entry.
        assertEquals("", ((EditText) form.getView().findViewById(R.id.register_money)).getText().toString());
        View list = fragment(home, AccountBookFragment.class).getView();
        assertEquals(1, adapter(list).getItemCount());
        // The book tab shows an expense as a negative amount with two decimals.
        assertEquals("-12.50", rowText(list, 0, R.id.item_register_money));
    }

    @Test
    public void tapOpensEditScreenWhichSavesTheChange() {
        addEntry("12.5", null, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The click reaches the listener bound on a fresh holder, which starts the edit screen
        // with the entry's intent.
        row(fragment(home, AccountBookFragment.class).getView(), 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<AccountBookRegisterEditActivity> edit = Robolectric.buildActivity(AccountBookRegisterEditActivity.class, intent).setup();
        // Advances the clock by 10 ms, so tasks posted with a short delay also run, not just those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        RegisterEditFragment form = edit.get().fragment;
        // When the form is hosted by the edit screen, its top margin view is hidden.
        assertEquals(View.GONE, form.marginTopV.getVisibility());
        EditText money = form.getView().findViewById(R.id.register_money);
        assertEquals("12.50", money.getText().toString());
        money.setText("30");
        form.getView().findViewById(R.id.register_kind).performClick();
        pick(edit.get(), "收入", false);
        form.getView().findViewById(R.id.register_save).performClick();
        // Saving an existing entry updates the same row: the count stays 1, the amount becomes
        // 3000 fen, and an income classify id is set.
        assertTrue(edit.get().isFinishing());
        List<RegisterTable> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(3000L, (long) rows.get(0).registerMoney);
        assertEquals("收入", rows.get(0).registerName);
        assertTrue(rows.get(0).incomeClassifyId.length() > 0);
    }

    @Test
    public void qianbaoOpensOnSummaryWithTypeTabs() {
        addEntry("20", null, 0);
        addEntry("50", "收入", 0);
        AccountQianbaoActivity activity = Robolectric.buildActivity(AccountQianbaoActivity.class).setup().get();
        idle();
        // The wallet opens on its first tab, the summary page.
        assertEquals(0, activity.tabLayout.getCurrentTab());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View summary = page(pager, 0);
        // Totals follow from the two entries: income 50, expense 20, balance 50 − 20 = 30.
        assertEquals("收入 ¥50.00", text(summary, R.id.totals_income));
        assertEquals("支出 ¥20.00", text(summary, R.id.totals_expense));
        assertEquals("结余 ¥30.00", text(summary, R.id.totals_balance));
        // Moving to page 2 lets the pager create the views of pages 1 and 2, which `page` requires
        // to be non-null.
        pager.setCurrentItem(2);
        idle();
        // Page 1 lists only expenses, shown as negative, and page 2 lists only income, shown as
        // positive.
        assertEquals(1, adapter(page(pager, 1)).getItemCount());
        assertEquals("-20.00", rowText(page(pager, 1), 0, R.id.item_register_money));
        assertEquals(1, adapter(page(pager, 2)).getItemCount());
        assertEquals("+50.00", rowText(page(pager, 2), 0, R.id.item_register_money));
    }

    @Test
    public void chartHomeShowsTheMonth() {
        // One expense falls last month, and this month has expenses of 5 and 7 plus an income of
        // 50.
        addEntry("10", null, 1);
        addEntry("5", null, 0);
        addEntry("7", null, 0);
        addEntry("50", "收入", 0);
        ChartHomeActivity activity = Robolectric.buildActivity(ChartHomeActivity.class).setup().get();
        idle();
        Calendar now = Calendar.getInstance();
        // The title spans day 01 to the month's last day, each written as "yyyy.MM.dd", and ends
        // with a trailing space.
        String month = new SimpleDateFormat("yyyy.MM.", Locale.getDefault()).format(now.getTime());
        assertEquals("当月报表 " + month + "01 ~ " + month + now.getActualMaximum(Calendar.DAY_OF_MONTH) + " ",
                text(activity.getWindow().getDecorView(), R.id.business_common_txt_title));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("收入 ¥50.00", text(page(pager, 0), R.id.totals_income));
        // Only this month counts: 5 + 7 = 12, and the 10 from last month is left out.
        assertEquals("支出 ¥12.00", text(page(pager, 0), R.id.totals_expense));
        // Page 1 holds this month's three entries.
        assertEquals(3, adapter(page(pager, 1)).getItemCount());
        pager.setCurrentItem(2);
        idle();
        View category = page(pager, 2);
        // The category page groups by classify: one income row, and one expense row adding 5 and 7
        // into 12 across 2 entries ("2笔").
        assertEquals(2, adapter(category).getItemCount());
        assertEquals("+50.00", rowText(category, 0, R.id.item_register_money));
        assertEquals("-12.00", rowText(category, 1, R.id.item_register_money));
        assertEquals("2笔", rowText(category, 1, R.id.item_register_info));
    }

    @Test
    public void huizongChartsComeFromTheEntries() {
        // With no entries, the charts have no data and show the placeholder text.
        AccountHuizongActivity empty = Robolectric.buildActivity(AccountHuizongActivity.class).setup().get();
        assertNull(empty.barChart.getData());
        assertEquals("暂无数据记录", empty.barChart.getNoDataText());
        assertNull(((PieChart) empty.findViewById(R.id.incomeScaleView)).getData());
        assertEquals("暂无数据记录", ((PieChart) empty.findViewById(R.id.incomeScaleView)).getNoDataText());

        addEntry("10", null, 1);
        addEntry("20", null, 0);
        addEntry("50", "收入", 0);
        AccountHuizongActivity activity = Robolectric.buildActivity(AccountHuizongActivity.class).setup().get();
        Calendar last = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(last.getTime());
        last.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(last.getTime());
        HorizontalBarChart bars = activity.barChart;
        // Monthly expense bars run oldest first: 10 last month, then 20 this month, and the x
        // labels are those months as "yyyy-MM".
        assertEquals("[10.0, 20.0]", ys(bars.getData().getDataSets().get(0)));
        assertEquals(lastMonth, bars.getXAxis().getFormattedLabel(0f));
        assertEquals(thisMonth, bars.getXAxis().getFormattedLabel(1f));
        LineChart line = activity.findViewById(R.id.lineChart);
        // The line chart's set 0 is income per month (0, then 50) and set 1 is expense (10, then
        // 20).
        assertEquals("[0.0, 50.0]", ys(line.getData().getDataSets().get(0)));
        assertEquals("[10.0, 20.0]", ys(line.getData().getDataSets().get(1)));
        assertEquals(thisMonth, line.getXAxis().getFormattedLabel(1f));
        // The pie holds total income 50 and total expense 10 + 20 = 30.
        assertEquals("[50.0, 30.0]", ys(((PieChart) activity.findViewById(R.id.chart_pie)).getData().getDataSet()));
        PieChart income = activity.findViewById(R.id.incomeScaleView);
        assertEquals("[50.0]", ys(income.getData().getDataSet()));
        // The income pie's center shows the income total followed by 合计.
        assertEquals("50.0\n合计", income.getCenterText().toString());
    }

    @Test
    public void formRefusesAnEmptyAmount() {
        RegisterEditFragment form = openForm();
        ((EditText) form.getView().findViewById(R.id.register_money)).setText("0");
        form.getView().findViewById(R.id.register_save).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().size());
    }

    // ---- helpers ----

    /** Makes an entry through the form: amount, 收支项目 when not the preset 支出, months back from today. */
    private void addEntry(String yuan, String kind, int monthsBack) {
        RegisterEditFragment form = openForm();
        View view = form.getView();
        if (kind != null) {
            view.findViewById(R.id.register_kind).performClick();
            pick(form.requireActivity(), kind, false);
        }
        if (monthsBack > 0) {
            view.findViewById(R.id.register_time).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, -monthsBack);
            dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        ((EditText) view.findViewById(R.id.register_money)).setText(yuan);
        view.findViewById(R.id.register_save).performClick();
        idle();
    }

    /**
     * Started with no extras, the activity shows an empty form for a new entry.
     */
    private RegisterEditFragment openForm() {
        AccountBookRegisterEditActivity activity = Robolectric.buildActivity(AccountBookRegisterEditActivity.class).setup().get();
        idle();
        return activity.fragment;
    }

    /** Opens the picker the host just started, adds the name first when asked, and taps the row showing it. */
    private void pick(Activity host, String name, boolean add) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        SelectClassifyActivity picker = Robolectric.buildActivity(SelectClassifyActivity.class, intent).setup().get();
        idle();
        if (add) {
            picker.findViewById(R.id.business_common_txt_menu).performClick();
            AlertEditDialog dialog = (AlertEditDialog) ShadowDialog.getLatestDialog();
            dialog.getContentView().setText(name);
            dialog.getPositiveView().performClick();
            idle();
        }
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < adapter(list).getItemCount(); i++) {
            View row = row(list, i);
            if (hasText(row, name)) {
                row.performClick();
                idle();
                return;
            }
        }
        fail("no row " + name);
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals `text` exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Entries are read from whichever book is current, which the book tests' home screen can
     * change.
     */
    private static List<RegisterTable> rows() {
        return YouJiDatabase.get().getRegisterDao().getBookRegisters(MonthStatistics.INSTANCE.getCurrentBook().id);
    }

    /**
     * Only fragments added directly to the activity's manager are searched; the first instance of
     * `cls` is returned.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View page(ViewPager pager, int index) {
        // The page's fragment must already have a view, so the pager must have created it.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        assertNotNull(view);
        return view;
    }

    private static RecyclerView.Adapter adapter(View view) {
        // `view` is either the list itself or a page that contains `register_list`.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.register_list);
        return list.getAdapter();
    }

    /** The bound row view of a list, as the list shows it. */
    @SuppressWarnings("unchecked")
    private static View row(View view, int index) {
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.register_list);
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(index));
        a.bindViewHolder(holder, index);
        return holder.itemView;
    }

    private static String rowText(View list, int index, int id) {
        return text(row(list, index), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Collects the y values of a chart data set in entry order for a simple string compare.
     */
    private static String ys(DataSet<?> set) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(set.getEntries().get(i).getY());
        }
        return ys.toString();
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due; delayed tasks need `idleFor` instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
