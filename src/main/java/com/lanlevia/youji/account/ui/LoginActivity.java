package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.lib.core.account.ResId;
import app.lib.core.account.ResLayout;
import app.lib.core.account.vm.LoginVH;
import app.lib.core.ui.BaseActivity;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.HashMap;

public final class LoginActivity extends BaseActivity {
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
        this.setLayout(ResLayout.account_act_login);
        this.setToolbarTitle("登录或注册账号");
        this.edtPhone = (EditText) this.findViewById(ResId.edt_phone);
        this.edtPassword = (EditText) this.findViewById(ResId.edt_password);
        LoginVH loginVH = new ViewModelProvider(this).get(LoginVH.class);
        loginVH.attach(this);
        // Assigned before the listeners are set, so the login button never sees a null view model.
        this.loginVM = loginVH;
        // Index 0 submits the login, 1 opens registration, and 2 opens the same registration
        // screen for a forgotten password.
        this.findViewById(ResId.btn_login).setOnClickListener(new LoginClickListener(0, this));
        ((RoundButton) this.findCachedView(ResId.btn_regist)).setOnClickListener(new LoginClickListener(1, this));
        ((RoundButton) this.findCachedView(ResId.btn_forget)).setOnClickListener(new LoginClickListener(2, this));
    }
}
