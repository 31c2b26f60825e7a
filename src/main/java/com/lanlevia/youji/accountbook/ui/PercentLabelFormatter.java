/*
 * Formats a value with two decimals and a percent sign, for example 45.5 as "45.50 %".
 * String.format uses the default locale, so the decimal separator can be a comma.
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentLabelFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format("%.2f %%", value);
    }
}
