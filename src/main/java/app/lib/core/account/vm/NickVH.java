/*
 * Saves a new nickname: the server changes it first, then the reply's data is written into the
 * saved account and LoginModel reloads it so the screens show the new name.
 */
package app.lib.core.account.vm;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.net.AccountTask;
import com.lanlevia.youji.account.ui.NickActivity;
import com.lanlevia.youji.common.BaseViewHelper;
import com.lanlevia.youji.common.ToastUtil;

import app.core.main.account.login.LoginModel;

public final class NickVH extends BaseViewHelper<NickActivity> {

    /** Changes the nickname on the server, then in the saved account, and closes. */
    public void save(String nickname) {
        AccountTask.request(AccountTask.service().updateNickname(nickname), (data, error) -> {
            // On any failure the screen stays open for another try.
            if (data == null || !data.getResult()) {
                ToastUtil.INSTANCE.show(data != null ? data.getMsg() : error);
                return;
            }
            // The name saved is the one the server returns, not the argument passed in.
            AccountSharedSetting.INSTANCE.putString(AccountSharedSetting.NICKNAME, data.getData());
            LoginModel.INSTANCE.load();
            NickActivity view = getV();
            if (view != null) {
                view.finish();
            }
        });
    }
}
