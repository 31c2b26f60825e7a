/*
 * Handles the add button on the select screen: it asks for a new classify name in an empty dialog
 * and passes the trimmed, non-empty name to the screen's viewModel.addClassify.
 */
package app.lib.core.accountbook.ui;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;
import com.lanlevia.youji.business_common.GlobalText;

/** Adds a classify of the screen's type. */
public final class SelectClassifyAddListener implements View.OnClickListener {
    private final SelectClassifyActivity activity;

    public SelectClassifyAddListener(SelectClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClassifyNameDialog.show(activity, GlobalText.ADD_CLASSIFY, "", new ClassifyNameDialog.NameListener() {
            @Override
            public void onName(String name) {
                // Runs only after the dialog has accepted the name.
                activity.viewModel.addClassify(name);
            }
        });
    }
}
