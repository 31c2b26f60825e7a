/*
 * Sends a new birth to the server. Only once the server reports success is it stored locally and
 * LoginModel reloaded; a failure shows the message or error and leaves the stored birth unchanged.
 */
package app.core.main.account.vm;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.SettingActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import app.core.main.account.login.LoginModel;

public final class SettingVH extends BaseViewHelper<SettingActivity> {

    /** Changes the birth (epoch millis) on the server, then in the saved account. */
    public void updateBirth(long birth) {
        AccountTask.request(AccountTask.service().updateBirth(birth), (data, error) -> {
            if (data == null || !data.getResult()) {
                ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
                return;
            }
            AccountSharedSetting.INSTANCE.putLong(AccountSharedSetting.BIRTH, birth);
            LoginModel.INSTANCE.load();
        });
    }
}
