/*
 * Maps a bar's x value back to the MonthInfo at that index and returns its label, or "---" when
 * the index is out of range or the label is null.
 */
package com.lanlevia.youji.accountbook.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lanlevia.youji.accountbook.MonthStatistics.MonthInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MonthLabelFormatter extends ValueFormatter {

    @Override public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.7 reads index 2. getOrNull returns null for a
        // negative index or one at or past the list size.
        MonthInfo entry = (MonthInfo) CollectionsKt.getOrNull(this.months, (int) value);
        String label;
        if (entry != null) {
            label = entry.label;
            if (label != null) {
                return label;
            }
        }
        label = "---";
        return label;
    }

    public MonthLabelFormatter(List monthList) {
        super();
        months = monthList;
    }

    /**
     * The list is kept by reference, so later changes to it alter the labels.
     */
    private final List months;
}
