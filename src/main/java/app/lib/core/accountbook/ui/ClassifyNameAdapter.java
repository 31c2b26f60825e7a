/*
 * Base for the edit and select classify lists: each row's classifyName view shows the name of the
 * ClassifyItem it holds.
 */
package app.lib.core.accountbook.ui;

import android.content.Context;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import app.lib.core.accountbook.model.ClassifyItem;

/** Rows showing a classify's name. */
class ClassifyNameAdapter extends MultiTypeAdapter {
    ClassifyNameAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        // Row data must be a ClassifyItem, or the cast fails.
        holder.setText(R.id.classifyName, ((ClassifyItem) data).classify.name);
    }
}
