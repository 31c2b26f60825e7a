/*
 * Both selection callbacks are empty, so choosing or clearing a slice has no effect beyond the
 * chart's own highlight.
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class PieSelectionListener implements OnChartValueSelectedListener {

    @Override
    public void onValueSelected(Entry e, Highlight h) { }

    @Override
    public void onNothingSelected() {
    }
}
