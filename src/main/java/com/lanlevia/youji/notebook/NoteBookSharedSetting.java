/*
 * Holds the single NoteBookSharedSetting instance and the key names LOGIN_SIGN and
 * LAST_REFRESH_TIME used with it.
 */
package com.lanlevia.youji.notebook;

import androidx.annotation.Keep;

import com.lanlevia.youji.common.SharedSetting;

/**
 * package: com.lanlevia.youji.notebook
 */
@Keep
public final class NoteBookSharedSetting extends SharedSetting{
    /**
     * Created once, when the class is loaded.
     */
    public static final NoteBookSharedSetting INSTANCE = new NoteBookSharedSetting();

    public static final String LOGIN_SIGN = "LOGIN_SIGN";

    public static final String LAST_REFRESH_TIME = "LAST_REFRESH_TIME";

}
