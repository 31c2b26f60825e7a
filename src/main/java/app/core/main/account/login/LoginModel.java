/*
 * Mirrors the account stored in AccountSharedSetting into live data. login writes the server's
 * answer into the store and logout clears it, and both end by calling load, which copies nickname,
 * sex and birth out of the store. A write to the stored account reaches screens only once load has
 * run.
 */
package app.core.main.account.login;

import androidx.lifecycle.MutableLiveData;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.account.net.model.LoginInfo;

import app.lib.core.account.AccountServiceImpl;

/**
 * The saved account (AccountSharedSetting keys) as live data for the screens.
 */
public final class LoginModel {
    public static final LoginModel INSTANCE = new LoginModel();

    private final MutableLiveData<String> nickname = new MutableLiveData<>();
    private final MutableLiveData<Integer> sex = new MutableLiveData<>();
    private final MutableLiveData<Long> birth = new MutableLiveData<>();

    /** First used on the main thread (screens and their callbacks), which load() needs. */
    private LoginModel() {
        // Loading here fills the live data before any screen first reads it.
        load();
    }

    public MutableLiveData<String> getNickname() {
        return nickname;
    }

    public MutableLiveData<Integer> getSex() {
        return sex;
    }

    /** Epoch millis; holds no value while no birth is known. */
    public MutableLiveData<Long> getBirth() {
        return birth;
    }

    /** Saves the account the server answered a login with. */
    public void login(LoginInfo info) {
        AccountSharedSetting s = AccountSharedSetting.INSTANCE;
        s.putLong(AccountSharedSetting.ID, info.getId());
        s.putString(AccountSharedSetting.PHONE, info.getPhone());
        s.putString(AccountSharedSetting.NICKNAME, info.getNickname());
        s.putInt(AccountSharedSetting.SEX, info.getSex());
        if (info.getBirth() != null) {
            s.putLong(AccountSharedSetting.BIRTH, info.getBirth());
        } else {
            // A missing birth is removed rather than left over from an earlier account, so load
            // finds no key.
            s.remove(AccountSharedSetting.BIRTH);
        }
        s.putString(AccountSharedSetting.TOKEN, info.getToken());
        load();
    }

    /** Reads the saved account into the live data (main thread). */
    public void load() {
        AccountSharedSetting s = AccountSharedSetting.INSTANCE;
        // setValue requires the main thread; the defaults are an empty nickname and sex 0.
        nickname.setValue(s.getString(AccountSharedSetting.NICKNAME, ""));
        sex.setValue(s.getInt(AccountSharedSetting.SEX, 0));
        // birth is set only when a value is stored.
        if (s.containsKey(AccountSharedSetting.BIRTH)) {
            birth.setValue(s.getLong(AccountSharedSetting.BIRTH, 0L));
        }
    }

    /** Clears the saved account and token and tells the logout sender. */
    public void logout() {
        AccountSharedSetting.INSTANCE.clear();
        load();
        // Listeners are told only after the store is cleared and the live data reloaded.
        AccountServiceImpl.LOGOUT_SENDER.setValue(null);
    }
}
