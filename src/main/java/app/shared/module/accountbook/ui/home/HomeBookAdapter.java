/*
 * Binds each account book row: the book's name goes into one view, and the selection mark is
 * visible only for the chosen book.
 */
package app.shared.module.accountbook.ui.home;

import android.content.Context;

import com.lanlevia.youji.accountbook.R;
import com.lanlevia.youji.accountbook.ui.newbook.HomeAccountBookActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import app.shared.modules.accountbook.model.ItemModel;

/** Book rows: the name, and the mark on the selected book. */
public final class HomeBookAdapter extends MultiTypeAdapter {
    public HomeBookAdapter(Context context, HomeAccountBookActivity activity) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        // Rows are expected to hold ItemModel values; any other data would fail this cast.
        ItemModel item = (ItemModel) data;
        holder.setText(R.id.bookItemName, item.name);
        // The mark follows the selected flag, which select changes in place, so rows must be
        // rebound after each selection.
        holder.setVisible(R.id.bookItemSelect, item.selected);
    }
}
