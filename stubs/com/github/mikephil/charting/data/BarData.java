/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    /** bar width */
    public float j = 0.85f;

    public BarData(List<BarDataSet> sets) {
        super(sets);
    }
}
