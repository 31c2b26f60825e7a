/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(new ArrayList<PieDataSet>());
        a(set);
        i.add(set);
    }

    public PieDataSet getDataSet() {
        return i.get(0);
    }
}
