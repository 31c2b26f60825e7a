/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.data;

/** One point: x and y. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
