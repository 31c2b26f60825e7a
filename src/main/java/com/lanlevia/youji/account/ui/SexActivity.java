/*
 * Screen with three choices, male, female and secret. Each choice is wired to SexClickListener
 * with its own code, and the chosen value goes to the SexVH view model. The view model is created
 * and given this activity before the layout is set. The static getter lets the listener reach it.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;

import com.lanlevia.youji.account.R;
import app.core.main.account.vm.SexVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

public final class SexActivity extends BaseNavbarActivity {
    public HashMap viewCache;
    public View btnMan;
    public View btnSecret;
    public View btnWoman;
    public SexVH sexVH;

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this activity; setView runs before the buttons are bound, so
        // it cannot rely on them having listeners yet.
        this.sexVH = new ViewModelProvider(this).get(SexVH.class);
        this.sexVH.setView(this);
        setNavTitle("性别");
        setNavContent(R.layout.account_act_sex);
        this.btnMan = findViewById(R.id.btn_man);
        this.btnWoman = findViewById(R.id.btn_woman);
        this.btnSecret = findViewById(R.id.btn_secret);
        // Each button is null-checked, so a layout missing one of them still works for the others.
        if (this.btnMan != null) {
            this.btnMan.setOnClickListener(new SexClickListener(0, this));
        }
        if (this.btnWoman != null) {
            this.btnWoman.setOnClickListener(new SexClickListener(1, this));
        }
        if (this.btnSecret != null) {
            this.btnSecret.setOnClickListener(new SexClickListener(2, this));
        }
    }

    /**
     * Static accessor that SexClickListener uses to reach the view model from its host.
     */
    public static final SexVH getSexVH(SexActivity cls) {
        return cls.sexVH;
    }
}
