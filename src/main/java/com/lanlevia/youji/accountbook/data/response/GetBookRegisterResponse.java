/*
 * Wraps a JSON reply that carries register records under "registers", together with a result flag
 * and a time value. registers is never initialised here, so it stays null when the key is missing,
 * and result stays false.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public final class GetBookRegisterResponse {
    public List<BookRegisterTableResponse> registers;
    public boolean result;
    public long time;

    @Nullable
    public final List<BookRegisterTableResponse> getRegisters() {
        return registers;
    }

    public final boolean getResult() {
        return result;
    }

    public final long getTime() {
        return time;
    }

    public final void setRegisters(@Nullable List<BookRegisterTableResponse> registers) {
        this.registers = registers;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
