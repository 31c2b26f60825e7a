/*
 * Shows a spinner above a centred message in an untitled dialog; a(message) only forwards to
 * updateMessage.
 */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for XUI's MiniLoadingDialog: a spinner with a message. a(message) is the shrunk name
 * of updateMessage.
 */
public class MiniLoadingDialog extends Dialog {
    private final TextView messageView;

    public MiniLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);
        setContentView(root);
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }

    public void a(String message) {
        updateMessage(message);
    }
}
