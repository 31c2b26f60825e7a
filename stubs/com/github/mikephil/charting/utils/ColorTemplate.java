/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Two ready palettes for slices and bars. */
public final class ColorTemplate {
    public static final int[] a = {
            Color.rgb(207, 248, 246), Color.rgb(148, 212, 212), Color.rgb(136, 180, 187),
            Color.rgb(118, 174, 175), Color.rgb(42, 109, 130)
    };
    public static final int[] b = {
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134), Color.rgb(53, 194, 209)
    };

    private ColorTemplate() {
    }
}
