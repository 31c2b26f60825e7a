/*
 * Shows the about screen. It sets the title and layout, reads the app's version name from the
 * package manager, and writes it into the version text view as "Version " followed by the name.
 * findCachedViewById memoizes view lookups by id in a lazily created map.
 */
package com.lanlevia.youji.account.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlevia.youji.account.R;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import com.lanlevia.youji.common.ContextProvider;

import java.util.HashMap;

public final class AboutActivity extends BaseNavbarActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavTitle("关于我们");
        this.setNavContent(R.layout.account_act_about);
        // This lookup has to follow setNavContent, since the view only exists once the layout is
        // set.
        View versionView = this.findViewById(R.id.txt_version);
        String versionName;
        try {
            Context applicationContext = ContextProvider.Companion.get().getApplicationContext();
            PackageInfo packageInfo = applicationContext.getPackageManager()
                    .getPackageInfo(ContextProvider.Companion.get().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the name falls back to empty and the text reads just
            // "Version ".
            versionName = "";
        }
        ((TextView) versionView).setText((new StringBuilder()).append("Version ").append(versionName).toString());
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss is stored as null, and a null hit takes the same branch, so an id with no view is
        // looked up again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
