/*
 * The name list of the select screen; binding comes entirely from ClassifyNameAdapter.
 */
package app.lib.core.accountbook.ui;

import android.content.Context;

import com.lanlevia.youji.accountbook.ui.SelectClassifyActivity;

public final class SelectClassifyAdapter extends ClassifyNameAdapter {
    public SelectClassifyAdapter(Context context, SelectClassifyActivity activity) {
        super(context);
    }
}
