/*
 * Builds and shows confirmation dialogs through one shared instance that holds no state. The
 * positive button is wired through the dialog's own listener and the negative one by hand after
 * showing. The shown dialog is returned so callers can close it.
 */
package com.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;

/**
 * Shows the app's dialogs.
 */
public final class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a message with a positive and a negative button. The positive listener decides whether
     * the dialog closes; the negative button closes it, then tells its listener.
     */
    public Dialog showConfirmDialog(Context context, String message, String positiveText, DialogInterface.OnClickListener positiveListener,
                                    String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertHintDialog dialog = new AlertHintDialog(context).setContent(message).setPositiveText(positiveText).setNegativeText(negativeText)
                .setAlertHintListener(d -> positiveListener.onClick(d, DialogInterface.BUTTON_POSITIVE));
        dialog.show();
        // The buttons exist once shown.
        dialog.getNegativeView().setOnClickListener(v -> {
            // Dismissing first means the negative listener sees a closed dialog; it is passed the
            // same dialog with BUTTON_NEGATIVE.
            dialog.dismiss();
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        return dialog;
    }
}
