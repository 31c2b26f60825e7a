/*
 * Shows one account book. It reads the book id and name from the launching intent and titles the
 * screen with the name. Three view-model LiveData streams are wired to observers that each receive
 * this activity. A single-section multi-type adapter renders the items list; the observers reach
 * that list through the static getItems accessor. Entry clicks go to ClassifyClickListener and the
 * menu goes to SettingClickListener. Data is loaded in onResume rather than onCreate, so it is
 * fetched again each time the screen returns to the foreground.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.model.BookItemModel;
import app.shared.modules.accountbook.ui.newbook.BookDetailAdapter;
import app.shared.modules.accountbook.ui.newbook.BookListObserver;
import app.shared.modules.accountbook.ui.newbook.BookSummaryObserver;
import app.shared.modules.accountbook.ui.newbook.ClassifyClickListener;
import app.shared.modules.accountbook.ui.newbook.DetailObserver;
import app.shared.modules.accountbook.ui.newbook.SettingClickListener;
import app.shared.modules.accountbook.viewmodel.AccountBookDetailViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter;

import com.lanlevia.youji.accountbook.database.table.BookTable;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountBookDetailActivity extends BaseNavbarActivity {
    public RecyclerView recyclerView;
    public AccountBookDetailViewModel viewModel;
    public final ArrayList<BookItemModel> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public BookTable bookTable;
    public String bookId;
    public String bookName;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.accountbook_activity_detail);
        View listView = this.findViewById(R.id.list);
        this.recyclerView = (RecyclerView) listView;
        this.viewModel = new ViewModelProvider(this).get(AccountBookDetailViewModel.class);
        Intent intent = this.getIntent();
        String extra;
        // The || short-circuits, so a null intent or a missing extra both yield "". bookId is
        // therefore never null when handed to the view model.
        if (intent == null || (extra = intent.getStringExtra("book_id")) == null) {
            extra = "";
        }
        this.bookId = extra;
        intent = this.getIntent();
        // The name gets the same defaulting, so a missing extra leaves the title empty rather than
        // null.
        if (intent == null || (extra = intent.getStringExtra("book_id_name")) == null) {
            extra = "";
        }
        this.bookName = extra;
        this.setNavTitle(this.bookName);

        this.setNavMenu("\u8bbe\u7f6e", new SettingClickListener(this));
        // LiveData delivers values to a lifecycle owner only once it is started, which is after
        // onCreate. The adapter built below therefore exists by the time any observer runs.
        this.viewModel.getClassifyData().observe(this, new BookListObserver(this));
        this.viewModel.getBookData().observe(this, new DetailObserver(this));
        this.viewModel.getSummaryData().observe(this, new BookSummaryObserver(this));
        this.adapter = new BookDetailAdapter(this, this);
        // The items field is passed as this section's data, the same list that getItems hands to
        // the observers.
        this.adapter.addSection(R.layout.accountbook_item_detail_classify, this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter.setOnItemClickListener(new ClassifyClickListener(this));
    }

    // Accessors used by the listener and observer classes of this screen.
    public static final String getBookId(AccountBookDetailActivity activity) {
        return activity.bookId;
    }

    public static final String getBookName(AccountBookDetailActivity activity) {
        return activity.bookName;
    }

    public static final ArrayList getItems(AccountBookDetailActivity activity) {
        return activity.items;
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume with the same bookId, which is "" when the intent carried
        // none.
        this.viewModel.loadClassifyData(this.bookId);
        this.viewModel.loadBookData(this.bookId);
    }
}
