/*
 * Item-click handler for the book detail groups that routes by the group's type. Consume and
 * income groups open the parent classify screen. Every other type opens the classify edit screen
 * directly. Each screen receives the book id, the group's type and its display name.
 */
package app.shared.modules.accountbook.ui.newbook;

import android.view.View;

import com.lanlevia.youji.accountbook.ui.EditClassifyActivity;
import com.lanlevia.youji.accountbook.ui.ShowParentClassifyActivity;
import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder;
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners;
import com.lanlevia.youji.mediator.accountbook.type.ClassifyType;

import app.shared.modules.accountbook.model.BookItemModel;

/**
 * Opens a group's classify screen: consume and income classifies by their parents, the others
 * as one list.
 */
public final class ClassifyClickListener implements ItemListeners.OnItemClickListener {
    private final AccountBookDetailActivity activity;

    public ClassifyClickListener(AccountBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, BaseViewHolder viewHolder, int position, Object data) {
        BookItemModel item = (BookItemModel) data;
        String bookId = AccountBookDetailActivity.getBookId(activity);
        // Of the four groups loadClassifyData builds, register and member fall to the else branch.
        if (item.type.equals(ClassifyType.CONSUME.getType()) || item.type.equals(ClassifyType.INCOME.getType())) {
            ShowParentClassifyActivity.Companion.start(activity, bookId, item.type, item.name);
        } else {
            EditClassifyActivity.Companion.start(activity, bookId, item.type, item.name, "");
        }
    }
}
