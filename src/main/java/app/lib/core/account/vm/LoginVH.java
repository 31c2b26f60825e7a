/*
 * Drives the login screen: it reads the typed phone and password, sends them to the server, and on
 * success hands the account to LoginModel and LOGIN_SENDER before closing the screen.
 */
package app.lib.core.account.vm;

import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.LoginActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import app.core.main.account.login.LoginModel;
import app.lib.core.account.AccountServiceImpl;

public final class LoginVH extends BaseViewHelper<LoginActivity> {

    /** Logs in with the typed phone and password; on success saves the account and closes. */
    public void submit() {
        LoginActivity activity = getV();
        if (activity == null) {
            return;
        }
        // Only the phone is trimmed; spaces in a password are kept as typed.
        String phone = activity.getEdtPhone().getText().toString().trim();
        String password = activity.getEdtPassword().getText().toString();
        if (phone.isEmpty() || password.isEmpty()) {
            ToastUtil.INSTANCE.show("请输入手机号和密码");
            return;
        }
        AccountTask.request(AccountTask.service().login(phone, password), (info, error) -> {
            // A null info means the request itself failed, so error carries the message; a reply
            // with a false result shows the server's own message.
            if (info == null || !info.getResult()) {
                ToastUtil.INSTANCE.show(info != null ? info.getMsg() : error);
                return;
            }
            LoginModel.INSTANCE.login(info);
            AccountServiceImpl.LOGIN_SENDER.setValue(info);
            ToastUtil.INSTANCE.show("登录成功");
            // The screen is fetched again because it may have gone while the request ran.
            LoginActivity view = getV();
            if (view != null) {
                view.finish();
            }
        });
    }
}
