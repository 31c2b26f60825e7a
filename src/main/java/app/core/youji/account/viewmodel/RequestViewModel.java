/*
 * Loads the user's feedback from the server into a list it owns, and refreshes the screen's list
 * view when the answer arrives.
 */
package app.core.youji.account.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.account.R;
import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.net.model.FeedBack;
import com.lanlevia.youji.account.ui.RequestsActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import java.util.ArrayList;

/**
 * The user's feedback, listed by the server.
 */
public final class RequestViewModel extends BaseViewHelper<RequestsActivity> {
    private final ArrayList<FeedBack> feedBacks = new ArrayList<>();

    public ArrayList<FeedBack> getFeedBacks() {
        return feedBacks;
    }

    /** Fills the list the screen's adapter shows. */
    public void load() {
        AccountTask.request(AccountTask.service().getFeedbacks(), (data, error) -> {
            if (data == null) {
                ToastUtil.INSTANCE.show(error);
                return;
            }
            // The list is refilled in place, so an adapter holding getFeedBacks sees the new
            // items; a failed load keeps the old ones.
            feedBacks.clear();
            feedBacks.addAll(data);
            RequestsActivity view = getV();
            RecyclerView list = view == null ? null : view.findViewById(R.id.list);
            // With the screen gone or no adapter set yet, the items are still stored and only the
            // refresh is skipped.
            if (list != null && list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
