/*
 * Shows each parent classify as a row with its name and a summary of its children's names, both
 * taken from the ParentClassifyItem that ClassifyVH built.
 */
package app.lib.core.accountbook.ui;

import android.content.Context;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import app.lib.core.accountbook.model.ParentClassifyItem;

/** Parent rows: name and the names of the children. */
public final class ParentClassifyAdapter extends MultiTypeAdapter {
    public ParentClassifyAdapter(Context context, ShowParentClassifyActivity activity) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        // Rows must hold ParentClassifyItem; the summary is empty for a parent with no children.
        ParentClassifyItem item = (ParentClassifyItem) data;
        holder.setText(R.id.classifyName, item.classify.name);
        holder.setText(R.id.classifySummary, item.summary);
    }
}
