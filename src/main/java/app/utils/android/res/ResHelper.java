/*
 * Resolves a theme colour attribute to a colour integer.
 */
package app.utils.android.res;

import android.content.Context;
import android.util.TypedValue;

public final class ResHelper {

    /** The colour the context's theme gives the attribute. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // Because references are resolved, a colour resource gives a nonzero resourceId to load; a
        // literal colour has resourceId 0 and its value in data.
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }
}
