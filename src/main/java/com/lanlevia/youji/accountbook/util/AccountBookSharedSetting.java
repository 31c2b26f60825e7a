/*
 * Holds the single AccountBookSharedSetting instance and the key names GUIDE_SHOW and CURRENT_BOOK
 * used with it.
 */
package com.lanlevia.youji.accountbook.util;

import androidx.annotation.Keep;

import com.lanlevia.youji.common.SharedSetting;

/**
 * package: com.lanlevia.youji.accountbook.util
 */
@Keep
public final class AccountBookSharedSetting extends SharedSetting {

    /**
     * Created once, when the class is loaded.
     */
    public static final AccountBookSharedSetting INSTANCE = new AccountBookSharedSetting();


    public static final String GUIDE_SHOW = "GUIDE_SHOW";

    public static final String CURRENT_BOOK = "CURRENT_BOOK";

}
