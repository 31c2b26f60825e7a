/*
 * Answers the session questions of SessionKey from the saved account settings: the account id is
 * read from AccountSharedSetting on every call, and logging in means opening LoginActivity.
 */
package app.lib.core.account;

import android.app.Activity;
import android.content.Intent;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.ui.LoginActivity;

import app.lib.core.service.account.SessionKey;

/**
 * The session service: the id of the logged-in account and the way to log in.
 */
public class UserIdProvider implements SessionKey {

    /** Id of the logged-in account, -1 without login. */
    public long getUserId() {
        return AccountSharedSetting.INSTANCE.getLong(AccountSharedSetting.ID, -1L);
    }

    /** Opens LoginActivity. */
    public void startLogin(Activity activity) {
        // Starts the login screen from the given activity, which must still be alive to start it.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
