/*
 * Turns an axis x value into a label by looking up the boxed float in the supplied map, and falls
 * back to "*" when there is no entry. Each call also reports the value to StatsTracker under a
 * fixed key.
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lanlevia.youji.utils.StatsTracker;

import java.util.HashMap;

public final class LabelMapFormatter extends ValueFormatter {

    public LabelMapFormatter( HashMap labelMap) {
        super();
        this.labelMap = labelMap;
    }

    @Override public String getFormattedValue(float value) {
        // The value is reported as text, for example 3.0f as "3.0", every time a label is
        // formatted.
        StatsTracker.getInstance().track("guangxian", String.valueOf(value));

        // The key is autoboxed to Float, so a map holding Integer or Double keys never matches.
        String label = (String) this.labelMap.get(value);
        String result;
        if (label == null) {
            result = "*";
        } else {
            result = label;
        }
        return result;
    }

    private final HashMap labelMap;
}
