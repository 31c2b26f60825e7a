/*
 * Settings screen for one account book. It reads the book id from the intent ("" when absent). It
 * wires three rows to BookSettingClick instances that share this activity and differ only by code:
 * 0 for the personal row, 1 for budget and 2 for delete. Book data from AccountBookDetailViewModel
 * goes to BookSettingObserver, and book state from HomeBookViewModel goes to HomeBookObserver.
 * onResume reloads book data on every return to the foreground. showDeleteDialog shows a
 * two-button alert whose positive action starts a login instead of deleting anything.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.lib.core.account.UserIdProvider;
import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.ui.newbook.BookSettingObserver;
import app.shared.modules.accountbook.ui.newbook.HomeBookObserver;
import app.shared.modules.accountbook.viewmodel.AccountBookDetailViewModel;
import app.shared.modules.accountbook.viewmodel.HomeBookViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import app.lib.core.service.account.SessionKey;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;

import clicks.BookSettingClick;

import com.lanlevia.youji.business_common.widget.ItemIndicateView;

import java.util.HashMap;

public final class AccountBookSettingActivity extends BaseNavbarActivity {
    public HomeBookViewModel homeBookViewModel;
    public AccountBookDetailViewModel accountBookDetailViewModel;
    public ItemIndicateView personageItem;
    public ItemIndicateView budgetItem;
    public View deleteBookView;
    /**
     * Neither onCreate nor onResume assigns bookBudget or pendingBookName, so they hold their
     * defaults (0 and null) until something else writes them.
     */
    public long bookBudget;
    public String bookId;
    public String pendingBookName;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.accountbook_activity_setting);
        View view = this.findViewById(R.id.personage);
        this.personageItem = (ItemIndicateView) view;
        view = this.findViewById(R.id.budget);
        this.budgetItem = (ItemIndicateView) view;
        view = this.findViewById(R.id.deleteBook);
        this.deleteBookView = view;
        // Both view models are requested with this activity as owner. They survive configuration
        // changes of this screen and are separate from instances held by other activities.
        this.homeBookViewModel = new ViewModelProvider(this).get(HomeBookViewModel.class);
        this.accountBookDetailViewModel = new ViewModelProvider(this).get(AccountBookDetailViewModel.class);
        Intent intent = this.getIntent();
        String extra;
        // A null intent or a missing "book_id" extra ends up as "" after the check below.
        if (intent != null) {
            extra = intent.getStringExtra("book_id");
        } else {
            extra = null;
        }

        if (extra == null) {
            extra = "";
        }

        this.bookId = extra;
        this.accountBookDetailViewModel.getBookData().observe(this, new BookSettingObserver(this));

        // The integer passed first is the only thing distinguishing the three listeners, so each
        // row's code must stay unique.
        this.personageItem.setOnClickListener(new BookSettingClick(0, this));
        this.budgetItem.setOnClickListener(new BookSettingClick(1, this));
        this.deleteBookView.setOnClickListener(new BookSettingClick(2, this));
        this.homeBookViewModel.getBookState().observe(this, new HomeBookObserver(this));
    }

    public final void showDeleteDialog() {
        AlertHintDialog dialog = new AlertHintDialog(this);
        dialog.setTitle("\u63d0\u793a");
        dialog.setContent("\u65e0\u8d26\u53f7\u767b\u5f55\u4e0d\u80fd\u5220\u9664\u8d26\u672c\uff1f");
        dialog.setNegativeText("\u53d6\u6d88");
        dialog.setPositiveText("\u786e\u5b9a");
        // The listener is an anonymous inner class, so AccountBookSettingActivity.this is the
        // activity handed to startLogin.
        dialog.setAlertHintListener(new AlertHintDialog.AlertHintDialogPositiveListener() {
            @Override
            public void onAlertHintDialogPositiveClick(Dialog dialog) {
                SessionKey service = ServiceLocator.getInstance().get(SessionKey.class);
                // When the locator has no SessionKey service, no login starts, but the dialog is
                // still dismissed. A registered service is cast to UserIdProvider, so its
                // implementation must also implement that interface.
                if (service != null) {
                    ((UserIdProvider) service).startLogin(AccountBookSettingActivity.this);
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Accessors used by the listener and observer classes of this screen.
    public static final String getBookId(AccountBookSettingActivity activity) {
        return activity.bookId;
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
        // Reloads with the current bookId each time the screen resumes, not only once after
        // creation.
        this.accountBookDetailViewModel.loadBookData(this.bookId);
    }
}
