/*
 * Renames an account book. It reads the book id and current name from the intent (each "" when
 * missing) and prefills the shared edit field with the name, capped at 15 characters. The save
 * menu goes to NameSaveListener, and the view model's rename result goes to NameObserver; both
 * receive this activity.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.ui.newbook.NameObserver;
import app.shared.modules.accountbook.ui.newbook.NameSaveListener;
import app.shared.modules.accountbook.viewmodel.AccountBookDetailViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import com.lanlevia.youji.business_common.widget.ItemEditView;

import java.util.HashMap;

public final class AccountBookSettingNameActivity extends BaseNavbarActivity {
    public AccountBookDetailViewModel viewModel;
    public String bookId;
    public String bookName;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.accountbook_activity_setting_name);
        this.viewModel = new ViewModelProvider(this).get(AccountBookDetailViewModel.class);
        Intent intent = this.getIntent();
        String extra;
        if (intent != null) {
            extra = intent.getStringExtra("book_id");
        } else {
            extra = null;
        }

        if (extra == null) {
            extra = "";
        }

        this.bookId = extra;
        intent = this.getIntent();
        // The name gets the same null-intent and missing-extra defaulting as the id, so setContent
        // is never given null.
        if (intent != null) {
            extra = intent.getStringExtra("book_id_name");
        } else {
            extra = null;
        }

        if (extra == null) {
            extra = "";
        }

        this.bookName = extra;
        ((ItemEditView) this.findCachedViewById(R.id.bookNameView)).setMaxLength(15);
        this.setNavTitle("\u8bbe\u7f6e\u8d26\u672c\u540d\u79f0");
        this.setNavMenu("\u4fdd\u5b58", new NameSaveListener(this));
        ItemEditView nameView = (ItemEditView) this.findCachedViewById(R.id.bookNameView);
        nameView.setContent(this.bookName);
        // Registered last, but LiveData delivers only after the activity has started, so the field
        // is already filled when NameObserver first runs.
        this.viewModel.getRenameResult().observe(this, new NameObserver(this));
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created on the first lookup; a missing id keeps being looked up again because
        // null is what gets stored.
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
