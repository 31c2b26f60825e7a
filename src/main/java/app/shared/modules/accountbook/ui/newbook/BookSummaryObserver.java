/*
 * Copies each group's summary text, looked up by the group's type, onto the detail screen's items
 * and redraws them.
 */
package app.shared.modules.accountbook.ui.newbook;

import androidx.lifecycle.Observer;

import com.lanlevia.youji.accountbook.ui.newbook.AccountBookDetailActivity;

import java.util.List;
import java.util.Map;

import app.shared.modules.accountbook.model.BookItemModel;

/** Shows each group's summary (by classify type). */
public final class BookSummaryObserver implements Observer<Map<String, String>> {
    private final AccountBookDetailActivity activity;

    public BookSummaryObserver(AccountBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Map<String, String> summaries) {
        List<BookItemModel> items = AccountBookDetailActivity.getItems(activity);
        // Only groups already in the list get a summary, so the group list has to be set first;
        // loadClassifyData sets the list before the map for this reason.
        for (BookItemModel item : items) {
            String summary = summaries.get(item.type);
            // A type missing from the map resets the summary to "" instead of keeping the old
            // text.
            item.summary = summary == null ? "" : summary;
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
