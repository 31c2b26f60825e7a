/*
 * Shows a RegisterEditFragment for editing one RegisterTable that arrives as JSON in the launching
 * intent. Launcher.start serialises the table with the shared Gson instance under
 * "key_register_id"; onCreate parses that string back and hands the object to the fragment before
 * placing it in the frame. After the transaction a delayed post hides the fragment's top margin
 * view, and the nav bar title is set last.
 */
package com.lanlevia.youji.accountbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.accountbook.R;
import app.base.core.ui.page.register.RegisterEditFragment;
import com.lanlevia.youji.common.JsonHelper;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

import java.util.HashMap;

public final class AccountBookRegisterEditActivity extends BaseNavbarActivity {

    public static final Launcher Companion = new Launcher();
    public HashMap viewCache;

    public RegisterEditFragment fragment;
    public String registerJson = "";

    /**
     * Caches views by id in a lazily created map; a lookup that finds nothing stores null, which
     * reads back as absent, so it is retried on the next call.
     */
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

        this.fragment = new RegisterEditFragment();
        final Intent intent = this.getIntent();
        if (intent != null) {
            // Despite the key name, the extra carries the whole serialised RegisterTable, not an
            // id.
            String stringExtra = intent.getStringExtra("key_register_id");
            if (stringExtra == null) {
                stringExtra = "";
            }

            this.registerJson = stringExtra;

            // With no extra the string is empty and Gson returns null, leaving the fragment's
            // registerTable null; otherwise Gson builds a new RegisterTable, so the fragment edits
            // a copy rather than the caller's instance.
            RegisterTable data = JsonHelper.INSTANCE.getGson().fromJson(this.registerJson, RegisterTable.class);

            fragment.registerTable = data;
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.business_common_frame, fragment);
        transaction.commit();

        // Hide the fragment's top margin once its view has been created.
        findViewById(R.id.business_common_frame).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The margin gives up its layout space as well.
                fragment.marginTopV.setVisibility(View.GONE);
            }
        }, 1L);

        this.setNavTitle("编辑记录");
    }

    /**
     * Holds start() and is reached through the static Companion field; the private constructor
     * keeps Companion the only instance.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Activity activity, RegisterTable registerTable) {
            final Intent intent = new Intent(activity, AccountBookRegisterEditActivity.class);
            intent.putExtra("key_register_id", JsonHelper.INSTANCE.getGson().toJson(registerTable));
            activity.startActivity(intent);
        }
    }
}
