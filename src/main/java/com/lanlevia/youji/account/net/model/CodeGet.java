/*
 * Holds a result flag and a message; msg starts as an empty string rather than null, and result
 * starts false.
 */
package com.lanlevia.youji.account.net.model;

import androidx.annotation.Keep;

@Keep
public final class CodeGet {
    public String msg = "";
    public boolean result;

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }
}
