/*
 * Handles the add button on the edit screen: it asks for a name in a dialog with no prefilled
 * text, then passes the accepted name to the screen's viewModel.addClassify.
 */
package app.lib.core.accountbook.ui;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.business_common.GlobalText;

/** Adds a classify under the screen's parent. */
public final class EditClassifyAddListener implements View.OnClickListener {
    private final EditClassifyActivity activity;

    public EditClassifyAddListener(EditClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClassifyNameDialog.show(activity, GlobalText.ADD_CLASSIFY, "", new ClassifyNameDialog.NameListener() {
            @Override
            public void onName(String name) {
                activity.viewModel.addClassify(name);
            }
        });
    }
}
