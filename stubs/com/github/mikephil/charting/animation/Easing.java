/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): written from the app's calls, under the names they use. */
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations; {@code a} is the linear one. */
public final class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction a = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    private Easing() {
    }
}
