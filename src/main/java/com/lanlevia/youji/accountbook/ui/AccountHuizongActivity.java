/*
 * Builds an accounting summary screen from four charts: a pie chart, a horizontal bar chart of
 * monthly amounts, a two-line income and expense chart, and an income-scale ring chart. onCreate
 * gets the ViewModel, passes it this activity, inflates the layout and configures the pie and bar
 * charts, then asks the ViewModel to load month, line and scale data. The public show methods take
 * prepared entries and bind them to their charts. Views are fetched through findViewCached, which
 * remembers each looked-up view in viewCache, while the bar chart is kept in its own field.
 */
package com.lanlevia.youji.accountbook.ui;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import b.e.a.a.l.i_2;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lanlevia.youji.accountbook.MonthStatistics.MonthInfo;
import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.viewmodel.AccountHuizongViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.ContextProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AccountHuizongActivity extends BaseNavbarActivity {

    /**
     * Assigned in onCreate, after setView has been called on it.
     */
    public AccountHuizongViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed to the ViewModel before any load call below is made.
        AccountHuizongViewModel viewModel = new ViewModelProvider(this).get(AccountHuizongViewModel.class);
        viewModel.setView(this);
        this.viewModel = viewModel;
        this.setNavTitle("汇总");
        // The content layout must be set before setupPieChart and the bar chart lookup, since both
        // search this layout for their views.
        this.setNavContent(R.layout.accountbook_activity_huizong);
        this.setupPieChart();
        // barChart has to be assigned before setupBarChart, which dereferences the field with no
        // null check.
        View vChartBar = this.findViewById(R.id.chart_bar);
        this.barChart = (HorizontalBarChart) vChartBar;
        this.barChart.setTouchEnabled(false);
        this.setupBarChart();
        // The three loads are requested only after both charts have been configured.
        this.viewModel.loadMonthData();
        this.viewModel.loadLineData();
        this.viewModel.loadScaleData();
    }

    /**
     * The float keys in monthLabels must equal the x values of the entries exactly, since
     * LabelMapFormatter looks labels up by boxed Float; any other x shows "*".
     */
    public final void showLineChart(ArrayList<Entry> incomeEntries, ArrayList<Entry> expenseEntries, HashMap<Float, String> monthLabels) {
        ((LineChart) this.findViewCached(R.id.lineChart)).setTouchEnabled(false);
        ((LineChart) this.findViewCached(R.id.lineChart)).setDrawBorders(false);
        ((LineChart) this.findViewCached(R.id.lineChart)).setDrawGridBackground(false);
        XAxis xAxis = ((LineChart) this.findViewCached(R.id.lineChart)).getXAxis();
        xAxis.P = XAxis.XAxisPosition.BOTTOM;
        xAxis.f(1.0F);
        xAxis.b(6);
        xAxis.f = ContextCompat.getColor(ContextProvider.Companion.get(), R.color.color_bbbbbb);
        xAxis.c(1.0F);
        xAxis.t = false;
        xAxis.u = false;
        YAxis axisLeft = ((LineChart) this.findViewCached(R.id.lineChart)).getAxisLeft();
        axisLeft.f = ContextCompat.getColor(ContextProvider.Companion.get(), R.color.color_bbbbbb);
        axisLeft.e(0.0F);
        axisLeft.h_3 = 0xFF777777;
        // Dashed grid pattern: 10-pixel dashes with 10-pixel gaps, starting at phase 0.
        axisLeft.y = new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F);
        axisLeft.i = i_2.a(0.4F);
        axisLeft.u = false;
        axisLeft.b(10.0F);
        axisLeft.v = false;
        axisLeft.b(5);
        axisLeft.a_3 = true;
        YAxis axisRight = ((LineChart) this.findViewCached(R.id.lineChart)).getAxisRight();
        axisRight.a_3 = false;
        // The income and expense sets use two formatter classes that produce the same text, for
        // example 12.5 gives "¥12.5" and 0 gives "0".
        LineDataSet incomeDataSet = new LineDataSet(incomeEntries, "收入");
        incomeDataSet.setValueFormatter(new YenOrZeroFormatter());
        LineDataSet expenseDataSet = new LineDataSet(expenseEntries, "支出");
        expenseDataSet.setValueFormatter(new YenOrZeroAxisFormatter());
        incomeDataSet.f(Color.parseColor("#67BCFF"));
        incomeDataSet.c(Color.parseColor("#00DB00"));
        incomeDataSet.Q = true;
        incomeDataSet.n = true;
        incomeDataSet.c(2.5F);
        incomeDataSet.d(Color.WHITE);
        incomeDataSet.a(8.0F);
        expenseDataSet.g = true;
        expenseDataSet.f(Color.parseColor("#67BCFF"));
        expenseDataSet.c(Color.parseColor("#F44336"));
        expenseDataSet.P = true;
        expenseDataSet.n = true;
        expenseDataSet.c(2.5F);
        expenseDataSet.d(Color.WHITE);
        expenseDataSet.a(8.0F);
        // Each set goes through chartData.a and is then appended to chartData.i, income before
        // expense, so their order in the data is fixed here.
        LineData chartData = new LineData();
        chartData.a(incomeDataSet);
        chartData.i.add(incomeDataSet);
        chartData.a(expenseDataSet);
        chartData.i.add(expenseDataSet);
        ((LineChart) this.findViewCached(R.id.lineChart)).setData(chartData);
        Description description = ((LineChart) this.findViewCached(R.id.lineChart)).getDescription();
        description.a_3 = false;
        // The label formatter is installed after setData, and labels come only from monthLabels
        // keyed by each entry's x value.
        LabelMapFormatter labelMapFormatter = new LabelMapFormatter(monthLabels);
        XAxis lineXAxis = ((LineChart) this.findViewCached(R.id.lineChart)).getXAxis();
        lineXAxis.g = labelMapFormatter;
        ((LineChart) this.findViewCached(R.id.lineChart)).invalidate();
    }

    /**
     * Builds one bar per MonthInfo, using its position in the list as x and its amount divided by
     * 100 as y.
     */
    public final void showMonthBars(List<MonthInfo> monthInfos) {
        ArrayList<BarEntry> values = new ArrayList<>();
        Iterator<MonthInfo> iterator = monthInfos.iterator();
        int nextIndex = 0;

        while (iterator.hasNext()) {
            MonthInfo item = iterator.next();
            int monthIndex = nextIndex++;

            // Dividing a BigDecimal by 100 always terminates, so divide without a MathContext
            // cannot throw here. For example, an amount of 123456 becomes 1234.56.
            values.add(new BarEntry((float) monthIndex, new BigDecimal(item.amount).divide(new BigDecimal(100)).floatValue()));
        }

        // A single unlabeled data set goes into the bar data.
        ArrayList dataSets = new ArrayList();
        BarDataSet set1 = new BarDataSet(values, "");
        set1.c(0xFFE08043);
        set1.a(12.0F);
        set1.d(0xFFDAA520);
        set1.i = Typeface.DEFAULT_BOLD;
        set1.o = false; //这里是控制BarDataSet中Value的显示开关
        dataSets.add(set1);

        BarData chartData = new BarData(dataSets);
        chartData.j = 0.5F;
        chartData.setValueFormatter(new YenValueFormatter());
        this.barChart.setData(chartData);
        // max starts at 1.0, so an empty list or amounts all at or below 1.0 still give an axis
        // top of 1.3. For example, a largest amount of 2000.00 gives 2600.
        float max = 1.0F;
        Iterator<MonthInfo> infoIterator = monthInfos.iterator();

        while (infoIterator.hasNext()) {
            MonthInfo info = infoIterator.next();
            if (new BigDecimal(info.amount).divide(new BigDecimal(100)).floatValue() > max) {
                max = new BigDecimal(info.amount).divide(new BigDecimal(100)).floatValue();
            }
        }

        XAxis xAxis = this.barChart.getXAxis();
        xAxis.f(1.0F);
        xAxis = this.barChart.getXAxis();
        xAxis.b(monthInfos.size() * 2);
        YAxis axisLeft = this.barChart.getAxisLeft();
        // The top of the left axis is 30 percent above the largest bar.
        axisLeft.d(max * 1.3F);
        ViewGroup.LayoutParams layoutParams = this.barChart.getLayoutParams();
        // Converts 50 dp to pixels, rounded to nearest. For example, a density of 3.0 gives 150 px
        // per bar, so four months give a height of 4 × 150 + 60 = 660 px.
        int barWidth = (int) (ContextProvider.Companion.get().getResources().getDisplayMetrics().density * 50 + 0.5);
        layoutParams.height = monthInfos.size() * barWidth + (int) (ContextProvider.Companion.get().getResources().getDisplayMetrics().density * 20 + 0.5);
        // getLayoutParams returns the same object edited above, so passing it back applies the new
        // height and requests a new layout.
        this.barChart.setLayoutParams(this.barChart.getLayoutParams());
        // Labels are looked up by bar index, which matches the x values assigned in the first
        // loop.
        MonthLabelFormatter labelFormatter = new MonthLabelFormatter(monthInfos);
        xAxis = this.barChart.getXAxis();
        xAxis.g = labelFormatter;
        this.barChart.invalidate();
    }

    public final void showPieChart(List<? extends PieEntry> entries) {
        // The list is cast to a raw List to satisfy the PieDataSet constructor, and its entries
        // are used as given.
        PieDataSet dataSet = new PieDataSet((List) entries, "Election Results");
        dataSet.c(3.0F);
        dataSet.z = i_2.a(5.0F);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0xFFE08043);
        list.add(ContextCompat.getColor(ContextProvider.Companion.get(), R.color.main));
        dataSet.a_3 = list;
        dataSet.F = 80.0F;
        dataSet.G = 0.5F;
        dataSet.H = 0.7F;
        dataSet.B = PieDataSet.ValuePosition.OUTSIDE_SLICE;
        PieData chartData = new PieData(dataSet);
        chartData.setValueFormatter(new PercentFormatter());
        chartData.setValueTextSize(12.0F);
        chartData.setValueTypeface(Typeface.DEFAULT_BOLD);
        // This call comes after the PercentFormatter call, so PercentLabelFormatter is the
        // formatter that stays in effect.
        chartData.setValueFormatter(new PercentLabelFormatter());
        chartData.b(0xFFDAA520);
        PieChart pieChart = (PieChart) this.findViewCached(R.id.chart_pie);
        pieChart.setData(chartData);
        ((PieChart) this.findViewCached(R.id.chart_pie)).highlightValues((Highlight[]) null);
        ((PieChart) this.findViewCached(R.id.chart_pie)).invalidate();
    }

    /**
     * Runs once from onCreate. The no-data text stays visible until showMonthBars supplies data.
     */
    public final void setupBarChart() {
        this.barChart.setNoDataText(this.getString(R.string.account_book_not_data_recode));
        this.barChart.setTouchEnabled(false);
        this.barChart.setDrawBorders(false);
        this.barChart.setDrawGridBackground(false);
        Description description = new Description();
        description.a_3 = false;
        this.barChart.setDescription(description);

        Legend legend = this.barChart.getLegend();
        legend.a_3 = false;
        //X轴
        XAxis xAxis = this.barChart.getXAxis();
        xAxis.P = XAxis.XAxisPosition.BOTTOM;
        xAxis.f(1.0F);
        xAxis.f = ContextCompat.getColor(ContextProvider.Companion.get(), R.color.color_bbbbbb);
        xAxis.t = false;
        xAxis.a(12.0F);
        xAxis.u = false;
        xAxis.j = ContextCompat.getColor(ContextProvider.Companion.get(), R.color.color_bbbbbb);
        YAxis axisLeft = this.barChart.getAxisLeft();
        axisLeft.a_3 = false;
        axisLeft = this.barChart.getAxisLeft();
        axisLeft.e(0.0F);
        YAxis axisRight = this.barChart.getAxisRight();
        axisRight.a_3 = false;
        axisRight = this.barChart.getAxisRight();
        axisRight.e(0.0F);
    }

    /**
     * Runs from onCreate before any data arrives, so the no-data text shows until showPieChart
     * sets data.
     */
    public final void setupPieChart() {
        PieChart pieChart = (PieChart) this.findViewCached(R.id.chart_pie);
        String noDataText = this.getString(R.string.account_book_not_data_recode);
        pieChart.setNoDataText(noDataText);
        ((PieChart) this.findViewCached(R.id.chart_pie)).setTouchEnabled(false);
        ((PieChart) this.findViewCached(R.id.chart_pie)).setUsePercentValues(true);
        ((PieChart) this.findViewCached(R.id.chart_pie)).getDescription().a_3 = false;
        ((PieChart) this.findViewCached(R.id.chart_pie)).setDragDecelerationFrictionCoef(0.95F);
        ((PieChart) this.findViewCached(R.id.chart_pie)).a(20.0F, 20.0F, 20.0F, 20.0F);
        pieChart = (PieChart) this.findViewCached(R.id.chart_pie);
        pieChart.setDrawHoleEnabled(false);
        ((PieChart) this.findViewCached(R.id.chart_pie)).a(1400, Easing.a);
        Legend l = ((PieChart) this.findViewCached(R.id.chart_pie)).getLegend();
        l.k = Legend.LegendVerticalAlignment.TOP;
        l.j = Legend.LegendHorizontalAlignment.RIGHT;
        l.l = Legend.LegendOrientation.VERTICAL;
        l.m = false;
        l.a_3 = false;
    }

    /**
     * The no-data text is set before the empty check. An empty list returns early and leaves any
     * data already on the chart in place.
     */
    public final void showIncomeScale(ArrayList<PieEntry> entries, double total) {
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).setNoDataText(this.getString(R.string.account_book_not_data_recode));
        if (entries.isEmpty()) {
            return;
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        ArrayList<Integer> colors = new ArrayList<>();
        // The palette joins the ColorTemplate arrays b and then a, in that order.
        for (int color : ColorTemplate.b) {
            colors.add(color);
        }
        for (int color : ColorTemplate.a) {
            colors.add(color);
        }
        dataSet.a_3 = colors;
        dataSet.c(3.0F);
        dataSet.z = i_2.a(10.0F);
        dataSet.a(10.0F);
        dataSet.d(Color.WHITE);
        dataSet.F = 80.0F;
        dataSet.G = 0.5F;
        dataSet.H = 0.7F;
        dataSet.D = Color.LTGRAY;
        dataSet.B = PieDataSet.ValuePosition.OUTSIDE_SLICE;
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).a(1400, Easing.a);
        PieChart pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        pieChart.setTransparentCircleRadius(45F);
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        pieChart.setHoleRadius(40F);
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        Description description = pieChart.getDescription();
        description.a_3 = false;
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        pieChart.setDrawHoleEnabled(true);
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).setDrawCenterText(true);
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        // The total is joined as a double, so 1500 shows as "1500.0" and 12345678 shows as
        // "1.2345678E7", followed by a line break and the label.
        pieChart.setCenterText(total + "\n合计");
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).setDrawEntryLabels(true);
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        pieChart.setRotationEnabled(true);
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).setOnChartValueSelectedListener(new PieSelectionListener());
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).a(1400, Easing.a);
        pieChart = (PieChart) this.findViewCached(R.id.incomeScaleView);
        // Data is set after all settings have been applied, and postInvalidate then queues a
        // redraw.
        pieChart.setData(data);
        ((PieChart) this.findViewCached(R.id.incomeScaleView)).postInvalidate();
    }

    /**
     * Looks a view up by id once and keeps it for later calls.
     */
    public View findViewCached(int id) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            viewCache = new HashMap<>();
        }

        // Ids are boxed to Integer keys. A null result from findViewById is stored, but it is
        // looked up again on the next call, so a miss is not permanent.
        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            cacheView = this.findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }

    public HashMap viewCache;

    /**
     * Held directly rather than through the cache and set in onCreate.
     */
    public HorizontalBarChart barChart;
}
