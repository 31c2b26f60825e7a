/*
 * Sends the chosen sex to the server. On success it stores the value, reloads LoginModel and
 * closes the sex screen; a failure shows the message or error and keeps the screen open with the
 * stored value untouched.
 */
package app.core.main.account.vm;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.SexActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import app.core.main.account.login.LoginModel;

public final class SexVH extends BaseViewHelper<SexActivity> {

    /** 1 male, -1 female, 0 secret: changed on the server, then in the saved account. */
    public void updateSex(int sex) {
        AccountTask.request(AccountTask.service().updateSex(sex), (data, error) -> {
            if (data == null || !data.getResult()) {
                ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
                return;
            }
            AccountSharedSetting.INSTANCE.putInt(AccountSharedSetting.SEX, sex);
            LoginModel.INSTANCE.load();
            SexActivity view = getV();
            if (view != null) {
                // The screen may already be gone when the answer arrives.
                view.finish();
            }
        });
    }
}
