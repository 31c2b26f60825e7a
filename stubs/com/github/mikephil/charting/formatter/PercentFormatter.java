/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** One decimal and a percent sign, e.g. 12.34 gives "12.3 %". */
public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
