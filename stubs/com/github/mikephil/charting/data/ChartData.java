/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows, with their value range. */
public class ChartData<T extends DataSet<? extends Entry>> {
    /** data sets */
    public List<T> i;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public ChartData() {
        i = new ArrayList<>();
    }

    public ChartData(List<T> sets) {
        i = sets;
        for (T set : sets) {
            a(set);
        }
    }

    /** Takes a set's values into the range (calcMinMax); the caller adds the set to {@link #i}. */
    public void a(T set) {
        // Only the y range is tracked; the library also tracks the x range and the range of each y
        // axis.
        for (Entry entry : set.getEntries()) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    public List<T> getDataSets() {
        return i;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : i) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : i) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : i) {
            set.a(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : i) {
            set.i = typeface;
        }
    }

    /** Sets the value text color of every set. */
    public void b(int color) {
        for (T set : i) {
            set.d(color);
        }
    }
}
