/*
 * Edits an account book's budget, reusing the name-setting layout and its single edit field as a
 * numeric field. It reads the book id and the stored budget from the intent, with defaults of ""
 * and 0. The field is filled with the stored value divided by 100, with only the whole part shown.
 * Saving goes to BudgetSaveListener, which receives this activity.
 */
package com.lanlevia.youji.accountbook.ui.newbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.ui.newbook.BudgetSaveListener;
import app.shared.modules.accountbook.viewmodel.AccountBookDetailViewModel;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import com.lanlevia.youji.business_common.widget.ItemEditView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public final class AccountBookSettingBudgetActivity extends BaseNavbarActivity {
    public AccountBookDetailViewModel viewModel;
    public String bookId;
    public long budget;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.accountbook_activity_setting_name);
        this.viewModel = new ViewModelProvider(this).get(AccountBookDetailViewModel.class);
        ((ItemEditView) this.findCachedViewById(R.id.bookNameView)).setInputType(InputType.TYPE_CLASS_NUMBER);
        ((ItemEditView) this.findCachedViewById(R.id.bookNameView)).setMaxLength(11);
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
        long storedBudget;
        if (intent != null) {
            // A missing "book_id_budget" extra gives 0, which is shown as "0".
            storedBudget = intent.getLongExtra("book_id_budget", 0L);
        } else {
            storedBudget = 0L;
        }

        this.budget = storedBudget;
        ((ItemEditView) this.findCachedViewById(R.id.bookNameView)).setMaxLength(6);
        this.setNavTitle("\u8bbe\u7f6e\u8d26\u672c\u9884\u7b97");
        this.setNavMenu("\u4fdd\u5b58", new BudgetSaveListener(this));
        ((ItemEditView) this.findCachedViewById(R.id.bookNameView)).setHint("\u9884\u7b97\u91d1\u989d");
        ItemEditView budgetView = (ItemEditView) this.findCachedViewById(R.id.bookNameView);
        storedBudget = this.budget;
        long divisor = 100L;
        // Divide by 100 (two decimals, half-up), then show only the whole part
        String budgetText = (new BigDecimal(String.valueOf(storedBudget))).divide(new BigDecimal(String.valueOf(divisor)), 2, RoundingMode.HALF_UP).toString();
        // The cast truncates toward zero, so 199 gives "1.99" and shows 1, and -150 gives "-1.50"
        // and shows -1. The fractional part is dropped, not rounded.
        long wholeBudget = (long) Double.parseDouble(budgetText);
        budgetView.setContent(String.valueOf(wholeBudget));
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created here on the first lookup, which happens inside onCreate before any
        // other use.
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
