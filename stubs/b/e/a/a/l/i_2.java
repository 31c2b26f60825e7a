/* Stand-in for MPAndroidChart's obfuscated Utils class (b.e.a.a.l.i, not served): only the call the app makes. */
package b.e.a.a.l;

import android.content.res.Resources;

public final class i_2 {
    private i_2() {
    }

    /** Converts density-independent pixels to pixels of this device. */
    public static float a(float dp) {
        // Uses the system density on every call with no set-up; MPAndroidChart's converter logs
        // and returns dp unchanged until its metrics are initialised.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
