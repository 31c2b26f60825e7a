/*
 * Drives the register and find-password screen. sendCode asks the server to send a code to the
 * typed phone, while regist and findPassword read phone, code and password through fields before
 * calling the server. Every answer is shown as a toast with the server's message or the error, and
 * only a successful answer to regist or findPassword finishes the screen.
 */
package app.core.main.account.vm;

import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.RegistActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import app.core.main.account.login.LoginModel;
import app.lib.core.account.AccountServiceImpl;

/**
 * Register and find-password: both need the code the server sends to the phone.
 */
public final class RegistVH extends BaseViewHelper<RegistActivity> {

    public void sendCode() {
        RegistActivity activity = getV();
        // With no screen attached, the phone counts as empty and only the hint is shown.
        String phone = activity == null ? "" : activity.getEdtPhone().getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.INSTANCE.show("请输入手机号");
            return;
        }
        AccountTask.request(AccountTask.service().getCode(phone),
                (data, error) -> ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error));
    }

    /** Creates the account; the server logs it in at once. */
    public void regist() {
        String[] fields = fields();
        if (fields == null) {
            return;
        }
        // fields holds phone, code and password in that order, which is how both calls pass them.
        AccountTask.request(AccountTask.service().regist(fields[0], fields[1], fields[2]), (info, error) -> {
            ToastUtil.INSTANCE.show(info != null ? info.getMsg() : error);
            if (info != null && info.getResult()) {
                // The account is stored and the live data reloaded before LOGIN_SENDER fires, so
                // its listeners see the new account.
                LoginModel.INSTANCE.login(info);
                AccountServiceImpl.LOGIN_SENDER.setValue(info);
                finishView();
            }
        });
    }

    /** Sets a new password for the phone. */
    public void findPassword() {
        String[] fields = fields();
        if (fields == null) {
            return;
        }
        AccountTask.request(AccountTask.service().findPassword(fields[0], fields[1], fields[2]), (data, error) -> {
            ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
            if (data != null && data.getResult()) {
                finishView();
            }
        });
    }

    private String[] fields() {
        RegistActivity activity = getV();
        // No screen gives null without any message.
        if (activity == null) {
            return null;
        }
        // Phone and code are trimmed; the password is taken exactly as typed.
        String[] fields = {activity.getEdtPhone().getText().toString().trim(),
                activity.getEdtCode().getText().toString().trim(), activity.getEdtPassword().getText().toString()};
        for (String field : fields) {
            if (field.isEmpty()) {
                ToastUtil.INSTANCE.show("请填写手机号、验证码和密码");
                return null;
            }
        }
        return fields;
    }

    private void finishView() {
        RegistActivity view = getV();
        if (view != null) {
            view.finish();
        }
    }
}
