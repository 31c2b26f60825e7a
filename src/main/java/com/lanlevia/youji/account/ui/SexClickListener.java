/*
 * Turns the three sex-button codes into the values 1, -1 and 0, which SettingActivity later shows
 * as male, female and secret.
 */
package com.lanlevia.youji.account.ui;

import android.view.View;

/**
 * Click handler for the sex options: 0 male (1), 1 female (-1), 2 secret (0).
 */
public final class SexClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    public SexClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // host must be a SexActivity; it is cast on every click. A code outside 0 to 2 throws
            // a NullPointerException.
            SexActivity.getSexVH((SexActivity) this.host).updateSex(1);
        } else if (i == 1) {
            SexActivity.getSexVH((SexActivity) this.host).updateSex(-1);
        } else if (i == 2) {
            SexActivity.getSexVH((SexActivity) this.host).updateSex(0);
        } else {
            throw null;
        }
    }
}
