/*
 * Shows the change-password form with three fields: current password, new password and the new
 * password repeated. Its save menu entry compares the two new entries and then either shows a
 * toast or passes the current and new passwords to PasswordVH.changePassword.
 */
package com.lanlevia.youji.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevia.youji.account.R;
import app.lib.core.account.vm.PasswordVH;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import com.lanlevia.youji.common.ToastUtil;

import java.util.HashMap;

public final class PasswordActivity extends BaseNavbarActivity {
    public PasswordVH passwordVH;
    public EditText edtPassword;
    public EditText edtNewPassword;
    public EditText edtReNewPassword;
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
        // The view model comes from ViewModelProvider for this activity and is pointed at the
        // activity with setView before the layout is set.
        this.passwordVH = new ViewModelProvider(this).get(PasswordVH.class);
        this.passwordVH.setView(this);
        this.setNavTitle("修改密码");
        this.setNavContent(R.layout.account_act_password);
        this.edtPassword = this.findViewById(R.id.edt_password);
        this.edtNewPassword = this.findViewById(R.id.edt_new_password);
        this.edtReNewPassword = this.findViewById(R.id.edt_renew_password);
        this.setNavMenu("保存", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The texts are read at click time, not at setup, so they reflect the fields'
                // current contents.
                String pwd = PasswordActivity.this.edtPassword.getText().toString();
                String newPwd = PasswordActivity.this.edtNewPassword.getText().toString();
                String reNewPwd = PasswordActivity.this.edtReNewPassword.getText().toString();

                // The check is an exact, case-sensitive string match: "abc" and "abd" show the
                // toast and send nothing, while two empty fields match and go through.
                if (!reNewPwd.equals(newPwd)) {
                    ToastUtil.INSTANCE.asyncShow("请确认两次输入密码相同");
                } else {
                    PasswordVH passwordVH = PasswordActivity.this.passwordVH;
                    // Only the current and new passwords are sent; the repeated entry is used just
                    // for the check above.
                    passwordVH.changePassword(pwd, newPwd);
                }

            }
        });
    }
}
