/*
 * Nonzero values become "¥" plus the float's string form, for example 1.0E7 for ten million, while
 * zero gives "¥---".
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class YenValueFormatter extends ValueFormatter {

    @Override public String getFormattedValue(float value) {
        String expr;
        if (value != 0f) {
            expr = "¥" + value;
        } else {
            expr = "¥---";
        }

        return expr;
    }


}
