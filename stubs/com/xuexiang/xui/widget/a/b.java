/*
 * Builds unshown short toasts tinted per kind; no tint where getView() returns null.
 */
package com.xuexiang.xui.widget.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

/**
 * Stand-in for XUI's XToast (shrunk to "widget.a.b" in the callers): c = info, d = success,
 * e = error; each returns a short toast with the message, tinted by its kind.
 */
public final class b {
    private b() {
    }

    public static Toast c(Context context, CharSequence message) {
        return make(context, message, Color.rgb(0x35, 0x3a, 0x3e));
    }

    public static Toast d(Context context, CharSequence message) {
        return make(context, message, Color.rgb(0x38, 0x8e, 0x3c));
    }

    public static Toast e(Context context, CharSequence message) {
        return make(context, message, Color.rgb(0xd3, 0x2f, 0x2f));
    }

    private static Toast make(Context context, CharSequence message, int color) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (toast.getView() != null) {
            toast.getView().setBackgroundColor(color);
        }
        return toast;
    }
}
