/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** draw circle hole */
    public boolean P = true;
    /** draw circles */
    public boolean Q = true;
    public List<Integer> circleColors = new ArrayList<>();
    public float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Sets one circle color. */
    public void f(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    /** Sets the line width. */
    public void c(float width) {
        // Stored raw; the library caps the width at 10 and converts it to pixels.
        lineWidth = width;
    }
}
