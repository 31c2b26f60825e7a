/*
 * Holds a success flag and a message from a JSON reply; msg starts as an empty string and result
 * as false, so both keep those values when the JSON omits them.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class SyncResponse {
    public boolean result;
    @NonNull
    public String msg = "";

    public final void setMsg(@NonNull String msg) {
        this.msg = msg;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final boolean getResult() {
        return result;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }
}
