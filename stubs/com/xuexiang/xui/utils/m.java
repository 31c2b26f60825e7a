/*
 * Returns a fresh MiniLoadingDialog, not shown.
 */
package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Stand-in for XUI's widget helper (WidgetUtils, shrunk to "m" in the callers):
 * b(context) makes a small loading dialog.
 */
public final class m {
    private m() {
    }

    public static MiniLoadingDialog b(Context context) {
        return new MiniLoadingDialog(context);
    }
}
