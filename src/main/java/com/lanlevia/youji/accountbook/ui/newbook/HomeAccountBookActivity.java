/*
 * Shows the account books in a RecyclerView and keeps that list in step with HomeBookViewModel.
 * onCreate sets up the layout, view model, adapter, click listeners and nav bar in that order,
 * then observes the view model's books data through BookListObserver and starts loadBooks().
 * onResume calls refresh() each time the screen comes back. onDestroy passes the id of the item
 * that viewModel.findSelected picks from books, or null if it picks none, to
 * MonthStatistics.saveCurrentBook.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.accountbook.MonthStatistics;
import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.model.ItemModel;
import app.shared.module.accountbook.ui.home.AddBookClickListener;
import app.shared.module.accountbook.ui.home.BookListObserver;
import app.shared.module.accountbook.ui.home.HomeBookAdapter;
import app.shared.module.accountbook.ui.home.HomeBookItemClickListener;
import app.shared.modules.accountbook.viewmodel.HomeBookViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import com.lanlevia.youji.common.xrecyclerview.divider.CatchLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeAccountBookActivity extends BaseNavbarActivity {
    public RecyclerView bookList;
    public HomeBookViewModel viewModel;
    public MultiTypeAdapter adapter;
    /**
     * List handed to the adapter's single section; onDestroy searches this same list object for
     * the selected book.
     */
    public final ArrayList<ItemModel> books = new ArrayList<>();
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNavContent(R.layout.accountbook_view_list);
        View view = this.findViewById(R.id.recyclerView);
        bookList = (RecyclerView) view;
        // ViewModelProvider scoped to this activity returns the same HomeBookViewModel across
        // configuration changes; setView gives it this activity.
        HomeBookViewModel model = new ViewModelProvider(this).get(HomeBookViewModel.class);
        model.setView(this);
        viewModel = model;

        adapter = new HomeBookAdapter(this, this);
        adapter.addSection(R.layout.accountbook_item_home_book, books);
        bookList.setAdapter(adapter);
        bookList.setLayoutManager(new CatchLinearLayoutManager(this));
        adapter.setOnItemClickListener(new HomeBookItemClickListener(this));
        this.setNavTitle("\u8d26\u672c");
        this.setNavMenu("\u6dfb\u52a0\u8d26\u672c", new AddBookClickListener(this));
        // The observer is attached before loadBooks() is called, so results of this first load go
        // to BookListObserver.
        viewModel.getBooksData().observe(this, new BookListObserver(this));
        viewModel.loadBooks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MonthStatistics statistics = MonthStatistics.INSTANCE;
        // findSelected may return null, in which case null is saved as the current book.
        ItemModel selected = viewModel.findSelected(this.books);
        statistics.saveCurrentBook(selected == null ? null : selected.id);
    }

    public static final HomeBookViewModel getViewModel(HomeAccountBookActivity activity) {
        return activity.viewModel;
    }

    @Override
    public View findCachedViewById(int viewId) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view;
        // A miss calls findViewById and stores the result under the boxed id. For example, the
        // first call with R.id.recyclerView searches the view tree, and later calls return the
        // stored View. A null result is stored too, but get then returns null again, so that id is
        // searched on every call.
        if ((view = (View) viewCache.get(viewId)) == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
