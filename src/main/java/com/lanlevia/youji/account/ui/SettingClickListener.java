/*
 * One listener class serves four setting items, each one picked by its action code. host is cast
 * to SettingActivity on every click, so it must be that activity for all four codes.
 */
package com.lanlevia.youji.account.ui;

import android.content.Intent;
import android.view.View;

import app.core.main.account.login.LoginModel;

/**
 * Click handler for the setting items: 0 sex, 1 password, 2 logout, 3 nickname.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    /**
     * host is typed as Object but must be a SettingActivity, or the click fails with a
     * ClassCastException.
     */
    public SettingClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            SettingActivity settingActivity = (SettingActivity) this.host;
            settingActivity.startActivity(new Intent(settingActivity, SexActivity.class));
        } else if (i == 1) {
            SettingActivity settingActivity = (SettingActivity) this.host;
            settingActivity.startActivity(new Intent(settingActivity, PasswordActivity.class));
        } else if (i == 2) {
            ((SettingActivity) this.host).finish();
            LoginModel.INSTANCE.logout();
        } else if (i == 3) {
            SettingActivity settingActivity = (SettingActivity) this.host;
            settingActivity.startActivity(new Intent(settingActivity, NickActivity.class));
        } else {
            // Any code outside 0 to 3 fails on click with a NullPointerException, since throwing
            // null raises one.
            throw null;
        }
    }
}
