/*
 * Holds one shared instance whose show() only asks LoginModel to load the saved account.
 */
package app.lib.core.account.loading;

import app.core.main.account.login.LoginModel;

/**
 * Runs when the app starts: shows the saved account on the screens.
 */
public final class Loading {
    public static final Loading INSTANCE = new Loading();

    public void show() {
        LoginModel.INSTANCE.load();
    }
}
