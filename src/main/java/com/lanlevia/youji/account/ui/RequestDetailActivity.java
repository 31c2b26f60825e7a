/*
 * Shows one feedback entry, read as JSON from an intent extra, as a title, a body and a reply in
 * three text views. The activity fills the views once in onCreate and has no further interaction.
 */
package com.lanlevia.youji.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlevia.youji.account.R;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.JsonHelper;

import com.lanlevia.youji.account.net.model.FeedBack;

import java.util.HashMap;

public final class RequestDetailActivity extends BaseNavbarActivity {
    /**
     * Lazily created id-to-view map; a null lookup result is retried on the next call.
     */
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNavTitle("意见反馈");
        setNavContent(R.layout.account_act_request_detail);
        Intent intent = getIntent();
        Object obj = null;
        try {
            // The extra's key is the lowercased simple class name, "feedback", and its value is
            // the entry serialized as JSON.
            String cn = FeedBack.class.getSimpleName().toLowerCase();
            obj = JsonHelper.INSTANCE.getGson().fromJson(intent.getStringExtra(cn), FeedBack.class);
        } catch (Throwable unused) {
            // a missing or malformed extra leaves the feedback null
        }
        FeedBack feedBack = (FeedBack) obj;
        // obj is reused for each field: with a parsed entry it becomes that field's value in turn,
        // and without one it stays null, so each of the three views is given null text.
        TextView textView = (TextView) findCachedViewById(R.id.txtTitle);
        if (feedBack != null) {
            obj = feedBack.getTitle();
        }
        textView.setText((CharSequence) obj);
        TextView textView2 = (TextView) findCachedViewById(R.id.txtContent);
        if (feedBack != null) {
            obj = feedBack.getContent();
        }
        textView2.setText((CharSequence) obj);
        TextView textView3 = (TextView) findCachedViewById(R.id.txtCallback);
        if (feedBack != null) {
            obj = feedBack.getCallback();
        }
        textView3.setText((CharSequence) obj);
    }
}
