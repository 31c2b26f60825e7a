/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Only stores each setting in a field, starting from MPAndroidChart's defaults; the library's
 * renderer draws the pie from these settings, but nothing in this class draws or reads them except
 * getCenterText.
 */
public class PieChart extends Chart<PieData> {
    public boolean usePercentValues;
    public boolean drawHole = true;
    public boolean drawCenterText = true;
    public boolean drawEntryLabels = true;
    public boolean rotationEnabled = true;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }
}
