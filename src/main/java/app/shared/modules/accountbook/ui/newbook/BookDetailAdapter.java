/*
 * Binds each classify group row of the book detail screen to the group's name and its summary
 * text.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.content.Context;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import app.shared.modules.accountbook.model.BookItemModel;

/** Rows of a book's classify groups: name and summary. */
public final class BookDetailAdapter extends MultiTypeAdapter {
    public BookDetailAdapter(Context context, AccountBookDetailActivity activity) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        // Items must be BookItemModel. summary stays "" until BookSummaryObserver fills it, so a
        // row can first show an empty summary.
        BookItemModel item = (BookItemModel) data;
        holder.setText(R.id.classifyName, item.name);
        // summary is never null: it starts as "", and the observer stores "" for a type missing
        // from the map.
        holder.setText(R.id.classifySummary, item.summary);
    }
}
