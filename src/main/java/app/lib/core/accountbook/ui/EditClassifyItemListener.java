/*
 * On a long press offers three actions for the pressed classify and hands each to the screen's
 * viewModel: placing it on top at once, renaming through ClassifyNameDialog prefilled with the
 * current name, and deleting after a confirmation dialog. The classify is taken from the row's
 * ClassifyItem at the moment of the press, and the inner listeners keep that same object.
 */
package app.lib.core.accountbook.ui;

import android.app.Dialog;
import android.view.View;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;
import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.business_common.GlobalText;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.common.dialog.alert.AlertListDialog;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners;

import java.util.Arrays;

import app.lib.core.accountbook.model.ClassifyItem;

/** A long press offers 置顶, 编辑 and 删除 for the classify. */
public final class EditClassifyItemListener implements ItemListeners.OnItemLongClickListener {
    private final EditClassifyActivity activity;

    public EditClassifyItemListener(EditClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View itemView, BaseViewHolder viewHolder, int position, Object data) {
        // Final so the dialog callbacks below can still use it after this method returns.
        final ClassifyTable classify = ((ClassifyItem) data).classify;
        new AlertListDialog(activity)
                .setListData(Arrays.asList(GlobalText.PLACED_TOP, GlobalText.EDIT, GlobalText.DELETE))
                .setAlertListDialogListener(new AlertListDialog.AlertListDialogListener() {
                    @Override
                    public void onAlertListDialogClick(int index, String text, Dialog dialog) {
                        // The list dialog closes before acting, so a rename or confirm dialog that
                        // follows does not open on top of it.
                        dialog.dismiss();
                        // Indexes follow the order given to setListData: 0 places on top, 1 edits,
                        // and any other index deletes.
                        if (index == 0) {
                            activity.viewModel.placeTop(classify);
                        } else if (index == 1) {
                            ClassifyNameDialog.show(activity, GlobalText.EDIT, classify.name, new ClassifyNameDialog.NameListener() {
                                @Override
                                public void onName(String name) {
                                    activity.viewModel.rename(classify, name);
                                }
                            });
                        } else {
                            confirmDelete(classify);
                        }
                    }
                })
                .show();
    }

    private void confirmDelete(final ClassifyTable classify) {
        new AlertHintDialog(activity)
                .setTitle(GlobalText.HINT)
                .setContent(GlobalText.DELETE + "「" + classify.name + "」？")
                .setNegativeText(GlobalText.CANCEL)
                .setPositiveText(GlobalText.CONFIRM)
                .setAlertHintListener(new AlertHintDialog.AlertHintDialogPositiveListener() {
                    @Override
                    public void onAlertHintDialogPositiveClick(Dialog dialog) {
                        activity.viewModel.delete(classify);
                        // Only the positive button deletes; cancelling leaves the classify
                        // untouched.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
