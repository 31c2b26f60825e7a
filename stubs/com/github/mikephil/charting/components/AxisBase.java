/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels, grid and range. */
public abstract class AxisBase extends ComponentBase {
    /** label formatter */
    public ValueFormatter g;
    /** grid color */
    public int h_3 = 0xFF888888;
    /** grid line width */
    public float i = 1f;
    /** axis line color */
    public int j = 0xFF888888;
    /** draw grid lines */
    public boolean t = true;
    /** draw axis line */
    public boolean u = true;
    /** draw labels */
    public boolean v = true;
    /** grid dash effect */
    public DashPathEffect y;

    public float granularity = 1f;
    public int labelCount = 6;
    public float axisLineWidth = 1f;
    public Float axisMinimum;
    public Float axisMaximum;

    /** Sets the granularity. */
    public void f(float value) {
        granularity = value;
    }

    /** Sets the label count. */
    public void b(int count) {
        // Stored as given; the library clamps the count to between 2 and 25.
        labelCount = count;
    }

    /** Sets the axis line width. */
    public void c(float width) {
        // Stored raw; the library converts the width from dp to pixels.
        axisLineWidth = width;
    }

    /** Sets the axis maximum. */
    public void d(float max) {
        axisMaximum = max;
    }

    /** Sets the axis minimum. */
    public void e(float min) {
        axisMinimum = min;
    }

    /** The label text for a value: the formatter's, or the plain number without one. */
    public String getFormattedLabel(float value) {
        return g == null ? String.valueOf(value) : g.getFormattedValue(value);
    }
}
