package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;

import com.lanlevia.youji.account.R;
import app.core.main.account.vm.SexVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

/**
 * Sex picker. Each option sends its code straight to SexVH.
 */
public final class SexActivity extends BaseNavbarActivity {
    public HashMap viewCache;
    public View btnMan;
    public View btnSecret;
    public View btnWoman;
    public SexVH sexVH;

    /**
     * Same lazy id cache as the other screens. Missing ids are looked up again on each call.
     */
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
        int action = 0;
        super.onCreate(bundle);
        ViewModel viewModel = new ViewModelProvider(this).get(SexVH.class);
        this.sexVH = (SexVH) viewModel;
        SexVH vh = this.sexVH;
        // Here the ViewModel is bound before the layout is set.
        vh.setView(this);
        setNavTitle("性别");
        setNavContent(R.layout.account_act_sex);
        this.btnMan = findViewById(R.id.btn_man);
        this.btnWoman = findViewById(R.id.btn_woman);
        this.btnSecret = findViewById(R.id.btn_secret);
        // Options missing from the layout get no listener. Codes are 0 male, 1 female and 2
        // secret.
        View view = this.btnMan;
        if (view != null) {
            view.setOnClickListener(new SexClickListener(action, this));
        }
        View view2 = this.btnWoman;
        if (view2 != null) {
            view2.setOnClickListener(new SexClickListener(1, this));
        }
        View view3 = this.btnSecret;
        if (view3 != null) {
            view3.setOnClickListener(new SexClickListener(2, this));
        }
    }

    public static final SexVH getSexVH(SexActivity cls) {
        return cls.sexVH;
    }
}
