/*
 * Holds a result flag with a message and a data string.
 */
package com.lanlevia.youji.account.net.model;

import androidx.annotation.Keep;

@Keep
public final class NicknameBO {
    /**
     * data and msg start empty rather than null, so reading them before a set gives an empty
     * string; result starts false.
     */
    public String data = "";
    public String msg = "";
    public boolean result;

    public final String getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }
}
