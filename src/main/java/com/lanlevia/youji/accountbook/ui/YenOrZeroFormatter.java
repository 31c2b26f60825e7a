/*
 * Nonzero values get "¥" and the float's string form, for example 1234.5 gives "¥1234.5", while
 * zero gives "0".
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class YenOrZeroFormatter extends ValueFormatter {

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
