/*
 * Wraps a JSON reply that lists account books under "books", with a result flag and a time value.
 * books has no initialiser, so it is null when the key is absent and must be checked before each
 * element is turned into a row with toTable.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public final class GetBookTableResponse {
    public List<BookTableResponse> books;
    public boolean result;
    public long time;

    @Nullable
    public final List<BookTableResponse> getBooks() {
        return books;
    }

    public final boolean getResult() {
        return result;
    }

    public final long getTime() {
        return time;
    }

    public final void setBooks(@Nullable List<BookTableResponse> books) {
        this.books = books;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
