/*
 * Carries a result flag and a message. msg starts as fixed text, so an object whose msg is never
 * set returns that text instead of null.
 */
package com.lanlevia.youji.notebook.net.model;

import androidx.annotation.Keep;

@Keep
public final class SyncInfo {

    public boolean result;
    public String msg = "未知";

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(final boolean result) {
        this.result = result;
    }
}
