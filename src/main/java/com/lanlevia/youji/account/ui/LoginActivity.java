/*
 * Shows the login form, keeps its phone and password fields, and gets a LoginVH view model that it
 * hands itself through setView. Its three buttons share LoginClickListener, whose index chooses
 * one of three actions: submit through the model, open registration, or open registration with a
 * find-password flag.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.account.R;
import app.lib.core.account.vm.LoginVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;


import java.util.HashMap;

public final class LoginActivity extends BaseNavbarActivity {
    public EditText edtPhone;
    public EditText edtPassword;
    public LoginVH loginVM;
    public HashMap viewCache;

    public final EditText getEdtPhone() {
        return this.edtPhone;
    }

    public final EditText getEdtPassword() {
        return this.edtPassword;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavContent(R.layout.account_act_login);
        this.setNavTitle("登录或注册账号");
        // The edit fields can only be found after setNavContent has set the layout.
        this.edtPhone = this.findViewById(R.id.edt_phone);
        this.edtPassword = this.findViewById(R.id.edt_password);
        // ViewModelProvider scoped to this activity returns the same LoginVH across configuration
        // changes, so setView runs again each time to point it at the current activity.
        LoginVH loginVH = new ViewModelProvider(this).get(LoginVH.class);
        loginVH.setView(this);
        this.loginVM = loginVH;
        // The login button is found directly and the other two through the cache; either way works
        // once the layout is set.
        this.findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(0, this));
        this.findCachedViewById(R.id.btn_regist).setOnClickListener(new LoginClickListener(1, this));
        this.findCachedViewById(R.id.btn_forget).setOnClickListener(new LoginClickListener(2, this));
    }
}
