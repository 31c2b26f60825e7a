/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /** horizontal alignment */
    public LegendHorizontalAlignment j = LegendHorizontalAlignment.LEFT;
    /** vertical alignment */
    public LegendVerticalAlignment k = LegendVerticalAlignment.BOTTOM;
    /** orientation */
    public LegendOrientation l = LegendOrientation.HORIZONTAL;
    /** draw inside the chart */
    public boolean m;
}
