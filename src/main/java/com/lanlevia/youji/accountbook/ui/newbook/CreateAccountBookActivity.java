/*
 * Creates an account book. Two parent rows let the user choose between personal and family types
 * through BookTypeClick codes 0 and 1, and the choice is kept in selectedType. The budget field
 * takes numbers only. The confirm menu goes to CreateClickListener and the create result goes to
 * CreateObserver. The view model gets this activity through setView before loadData runs at the
 * end of onCreate.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.model.ItemModel;
import app.shared.modules.accountbook.ui.newbook.CreateClickListener;
import app.shared.modules.accountbook.ui.newbook.CreateObserver;
import app.shared.modules.accountbook.viewmodel.HomeBookViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import app.base.core.data.book.type.BookType;

import clicks.BookTypeClick;

import com.lanlevia.youji.business_common.widget.ItemEditView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CreateAccountBookActivity extends BaseNavbarActivity {
    public final ArrayList<ItemModel> items = new ArrayList<>();
    public HomeBookViewModel viewModel;
    public HashMap viewCache;

    /**
     * Starts as PERSONAGE, which matches hiding only the family mark in onCreate. The click
     * handlers can read and change it through the getter and setter below.
     */
    public BookType selectedType = BookType.PERSONAGE;
    public View personageParentView;
    public View familyParentView;
    public View personageSelectView;
    public View familySelectView;

    public final BookType getSelectedType() {
        return this.selectedType;
    }

    public final void setSelectedType(BookType type) {
        this.selectedType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.accountbook_activity_create);
        View view = this.findViewById(R.id.personageParent);
        this.personageParentView = view;
        view = this.findViewById(R.id.familyParent);
        this.familyParentView = view;
        view = this.findViewById(R.id.personageSelect);
        this.personageSelectView = view;
        view = this.findViewById(R.id.familySelect);
        this.familySelectView = view;

        // The family mark takes no space until the family type is chosen.
        this.familySelectView.setVisibility(View.GONE);
        ((ItemEditView) this.findCachedViewById(R.id.bookBudget)).setInputType(InputType.TYPE_CLASS_NUMBER);
        HomeBookViewModel homeBookViewModel = new ViewModelProvider(this).get(HomeBookViewModel.class);
        // The view model receives the activity before any load is triggered, so loadData below can
        // already reach it.
        homeBookViewModel.setView(this);
        this.viewModel = homeBookViewModel;
        this.setNavTitle("\u521b\u5efa\u8d26\u672c");
        this.setNavMenu("\u786e\u8ba4\u521b\u5efa", new CreateClickListener(this));

        this.viewModel.getCreateResult().observe(this, new CreateObserver(this));

        // Code 0 is given to the personal row and code 1 to the family row; each listener also
        // receives this activity.
        this.personageParentView.setOnClickListener(new BookTypeClick(0, this));

        this.familyParentView.setOnClickListener(new BookTypeClick(1, this));

        // Runs after the create-result observer and both row listeners are in place.
        this.viewModel.loadData();
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created on first use, which is the bookBudget lookup inside onCreate.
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
}
