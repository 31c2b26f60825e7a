/*
 * Supplies the request token through HttpParams, read fresh from the saved account settings on
 * every call, so a new login or logout is seen at once.
 */
package app.lib.core.account.config;

import com.lanlevia.youji.account.AccountSharedSetting;
import com.lanlevia.youji.business_common.http.HttpParams;

/**
 * The request parameters of the account: the saved token ("" without login).
 */
public final class AppConfig implements HttpParams {
    public static final AppConfig INSTANCE = new AppConfig();

    @Override
    public String getToken() {
        return AccountSharedSetting.INSTANCE.getString(AccountSharedSetting.TOKEN, "");
    }
}
