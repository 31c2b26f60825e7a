/*
 * Hides a view's soft keyboard; a null view does nothing.
 */
package com.xuexiang.xui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for XUI's keyboard helper (KeyboardUtils, shrunk to "g" in the callers):
 * b(view) hides the soft keyboard of the view's window.
 */
public final class g {
    private g() {
    }

    public static void b(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
