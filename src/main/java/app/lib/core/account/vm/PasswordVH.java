/*
 * Sends the current and new password for a change and reports the reply; nothing is checked on
 * this side.
 */
package app.lib.core.account.vm;

import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.PasswordActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

public final class PasswordVH extends BaseViewHelper<PasswordActivity> {

    /** The server checks the current password; the screen closes when it takes the new one. */
    public void changePassword(String password, String newPassword) {
        AccountTask.request(AccountTask.service().updatePassword(password, newPassword), (data, error) -> {
            // The message is shown on failure and success alike; with no reply at all the
            // request's error text is shown instead.
            ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
            PasswordActivity view = getV();
            if (data != null && data.getResult() && view != null) {
                view.finish();
            }
        });
    }
}
