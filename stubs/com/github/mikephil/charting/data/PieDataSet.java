/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public float sliceSpace;
    /** selection shift */
    public float z = 18f;
    /** y value position */
    public ValuePosition B = ValuePosition.INSIDE_SLICE;
    /** value line color */
    public int D = 0xFF000000;
    /** value line part 1 offset percentage */
    public float F = 75f;
    /** value line part 1 length */
    public float G = 0.3f;
    /** value line part 2 length */
    public float H = 0.4f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Sets the space between slices. */
    public void c(float space) {
        // Stored raw; the library clamps the space to 0 to 20 and converts it to pixels.
        sliceSpace = space;
    }
}
