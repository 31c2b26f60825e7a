/*
 * Shows the feedback menu with two ItemIndicateView entries. Each gets a hint and a
 * FeedbackClickListener whose index picks the screen it opens. findCachedViewById keeps each found
 * view in a lazily built map keyed by id.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;

import com.lanlevia.youji.account.R;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import com.lanlevia.youji.business_common.widget.ItemIndicateView;

import java.util.HashMap;

public final class FeedbackActivity extends BaseNavbarActivity {
    public HashMap viewCache;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the views are looked up; otherwise the lookups find
        // nothing and setHint is called on null.
        this.setNavContent(R.layout.account_act_feedback);
        this.setNavTitle("意见反馈");
        ItemIndicateView optionsItem = (ItemIndicateView) this.findCachedViewById(R.id.btnOptions);
        optionsItem.setHint("需求进展");
        // Index 0 opens RequestsActivity and index 1 opens OptionActivity, per
        // FeedbackClickListener.
        optionsItem.setOnClickListener(new FeedbackClickListener(0, this));
        ItemIndicateView submitItem = (ItemIndicateView) this.findCachedViewById(R.id.btnSubmit);
        submitItem.setHint("提交反馈");
        submitItem.setOnClickListener(new FeedbackClickListener(1, this));
    }
}
