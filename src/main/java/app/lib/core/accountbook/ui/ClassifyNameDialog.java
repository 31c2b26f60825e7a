/*
 * Shows an edit dialog for a classify name, capped in length by the dialog, and passes the trimmed
 * name to a NameListener on confirm. The add and rename flows share it, with content prefilling
 * the old name when renaming.
 */
package app.lib.core.accountbook.ui;

import android.app.Dialog;
import android.content.Context;

import com.lanlevia.youji.business_common.GlobalConfig;
import com.lanlevia.youji.business_common.GlobalText;
import com.lanlevia.youji.common.ToastUtil;
import com.lanlevia.youji.common.dialog.alert.AlertEditDialog;

/** Asks for a classify name (GlobalConfig.CLASSIFY_NAME_LENGTH at most); an empty one is refused. */
final class ClassifyNameDialog {
    /**
     * Receives a name that is always trimmed and never empty.
     */
    interface NameListener {
        void onName(String name);
    }

    private ClassifyNameDialog() {
    }

    static void show(Context context, String title, String content, final NameListener listener) {
        new AlertEditDialog(context)
                .setTitle(title)
                .setContent(content)
                .setContentHint("分类名称")
                .setMaxLength(GlobalConfig.CLASSIFY_NAME_LENGTH)
                .setNegativeText(GlobalText.CANCEL)
                .setPositiveText(GlobalText.CONFIRM)
                .setAlertHintListener(new AlertEditDialog.AlertEditDialogPositiveListener() {
                    @Override
                    public void onAlertEditDialogPositiveClick(String content, Dialog dialog) {
                        // Trimming first means a name of only spaces counts as empty.
                        String name = content.trim();
                        if (name.isEmpty()) {
                            ToastUtil.INSTANCE.show(GlobalText.CONTENT_NOT_NULL);
                            // The dialog stays open after the toast so the user can correct the
                            // name.
                            return;
                        }
                        listener.onName(name);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
