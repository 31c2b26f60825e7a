package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;

import app.lib.core.account.ResId;
import app.lib.core.account.ResLayout;
import app.lib.core.ui.BaseActivity;

import com.lanlevia.youji.account.ui.widgetbiz.SettingItem;

import java.util.HashMap;

public final class FeedbackActivity extends BaseActivity {
    public HashMap viewCache;

    /**
     * Lazy id-to-view cache; a missing view is looked up again on each call.
     */
    @Override
    public View findCachedView(int id) {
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
        this.setLayout(ResLayout.account_act_feedback);
        this.setToolbarTitle("意见反馈");
        SettingItem optionsItem = (SettingItem) this.findCachedView(ResId.btnOptions);
        optionsItem.setTitle("需求进展");
        // Index 0 opens the requests screen and index 1 the feedback form; both listeners hold
        // this activity as owner.
        optionsItem.setOnClickListener(new FeedbackClickListener(0, this));
        SettingItem submitItem = (SettingItem) this.findCachedView(ResId.btnSubmit);
        submitItem.setTitle("提交反馈");
        submitItem.setOnClickListener(new FeedbackClickListener(1, this));
    }
}
