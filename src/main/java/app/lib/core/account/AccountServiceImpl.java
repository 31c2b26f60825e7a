/*
 * Serves the account functions that other modules call. Login state and id come from a fresh
 * UserIdProvider on each call. Login and logout are announced through two static live data objects
 * that all instances share. checkVersion asks the server about the installed version and offers
 * any newer one.
 */
package app.lib.core.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.common.dialog.alert.AlertHintDialog;
import com.lanlevia.youji.mediator.account.AccountMethodService;
import com.lanlevia.youji.mediator.account.data.IAccountLoginData;

/**
 * The account service other modules reach through the ServiceLocator.
 */
public class AccountServiceImpl implements AccountMethodService {
    /** Told after every login, and after every logout; shared by all instances. */
    public static final MutableLiveData<IAccountLoginData> LOGIN_SENDER = new MutableLiveData<>();
    public static final MutableLiveData<Void> LOGOUT_SENDER = new MutableLiveData<>();

    /** Asks the server about this version; a newer one is offered in a dialog that opens its url. */
    @Override
    public void checkVersion(AppCompatActivity activity) {
        String version;
        try {
            // A failed package lookup sends an empty version rather than stopping the check.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        AccountTask.request(AccountTask.service().checkVersion(version), (data, error) -> {
            // No dialog is shown when the request failed, hasNew is false or missing, or the
            // screen is finishing, since a dialog needs a live activity.
            if (data == null || !Boolean.TRUE.equals(data.getHasNew()) || activity.isFinishing()) {
                return;
            }
            new AlertHintDialog(activity)
                    .setTitle("发现新版本 " + data.getVersion())
                    .setContent(data.getDescription() == null ? "" : data.getDescription())
                    .setNegativeText("以后再说")
                    .setPositiveText("更新")
                    .setAlertHintListener(dialog -> {
                        // The positive button opens the answer's url with ACTION_VIEW, leaving the
                        // choice of app to the system.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
                        dialog.dismiss();
                    })
                    .show();
        });
    }

    @Override
    public void showLogin(Activity activity) {
        new UserIdProvider().startLogin(activity);
    }

    @Override
    public long getId() {
        return new UserIdProvider().getUserId();
    }

    @Override
    public boolean isLogin() {
        // An id of -1 means no one is logged in.
        return getId() != -1L;
    }

    @Override
    public MutableLiveData<IAccountLoginData> getLoginSender() {
        return LOGIN_SENDER;
    }

    @Override
    public MutableLiveData<Void> getLogoutSender() {
        return LOGOUT_SENDER;
    }
}
