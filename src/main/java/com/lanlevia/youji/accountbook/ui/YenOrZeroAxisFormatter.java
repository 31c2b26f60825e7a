/*
 * Prefixes nonzero values with "¥", for example 12.5 gives "¥12.5". Both 0 and -0 compare equal to
 * 0f, so each gives "0".
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class YenOrZeroAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String result;
        if (value != 0f) {
            result = "¥" + value;
        } else {
            result = "0";
        }

        return result;
    }
}
