/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.components;

/** Settings shared by axes, legend and description (field and method names as the app calls them). */
public abstract class ComponentBase {
    /** enabled */
    public boolean a_3 = true;
    /** x offset */
    public float b = 5f;
    /** text size */
    public float e = 10f;
    /** text color */
    public int f = 0xFF000000;

    /** Sets the x offset. */
    public void b(float offset) {
        b = offset;
    }

    /** Sets the text size. */
    public void a(float size) {
        // Stored raw; the library clamps it to 6 to 24 and converts to pixels.
        e = size;
    }
}
