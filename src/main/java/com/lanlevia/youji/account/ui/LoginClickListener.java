/*
 * Handles the three login-screen buttons. By its fixed index it either submits through the
 * activity's LoginVH or opens RegistActivity, and the last case adds a serialized true flag to the
 * intent.
 */
package com.lanlevia.youji.account.ui;

import android.content.Intent;
import android.view.View;

import app.lib.core.account.vm.LoginVH;
import com.lanlevia.youji.common.JsonHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public LoginClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity;
        switch(this.index) {
            case 0:
                activity = (LoginActivity) this.owner;
                // loginVM is assigned in onCreate before the listeners are attached, so it is set
                // by the time a click arrives.
                LoginVH loginVM = activity.loginVM;
                loginVM.submit();
                break;
            case 1:
                activity = (LoginActivity) this.owner;
                activity.startActivity(new Intent(activity, RegistActivity.class));
                break;
            case 2:
                activity = (LoginActivity) this.owner;
                Intent intent = new Intent(activity, RegistActivity.class);
                // The flag is passed serialized, keyed by its lower-cased type name ("boolean").
                Boolean findPassword = true;
                String key = findPassword.getClass().getSimpleName().toLowerCase();
                // Gson serializes true as the text "true", so the extra holds that string and must
                // be parsed back rather than read as a boolean extra.
                intent.putExtra(key, JsonHelper.INSTANCE.getGson().toJson(findPassword));
                activity.startActivity(intent);
        }

    }
}
