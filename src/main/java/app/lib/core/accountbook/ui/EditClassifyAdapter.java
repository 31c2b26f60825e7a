/*
 * The name list of the edit screen; all binding comes from ClassifyNameAdapter.
 */
package app.lib.core.accountbook.ui;

import android.content.Context;

import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;

public final class EditClassifyAdapter extends ClassifyNameAdapter {
    public EditClassifyAdapter(Context context, EditClassifyActivity activity) {
        super(context);
    }
}
