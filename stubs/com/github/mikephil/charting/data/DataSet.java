/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series with how they are drawn (field and method names as the app calls them). */
public class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private ValueFormatter valueFormatter;

    /** colors */
    public List<Integer> a_3 = new ArrayList<>();
    /** highlight enabled */
    public boolean g = true;
    /** value typeface */
    public Typeface i;
    /** draw icons */
    public boolean n = true;
    /** draw values */
    public boolean o = true;
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        a_3.add(0xFF8CEAFF);
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // Null is stored too; the library ignores a null formatter.
        valueFormatter = formatter;
    }

    /** Sets one color for the whole set. */
    public void c(int color) {
        a_3 = new ArrayList<>();
        a_3.add(color);
    }

    /** Sets the value text size. */
    public void a(float size) {
        // Stored raw; the library converts the size from dp to pixels.
        valueTextSize = size;
    }

    /** Sets the value text color. */
    public void d(int color) {
        valueTextColor = color;
    }
}
