/*
 * Wraps a JSON reply that lists book category records under "books", together with a result flag
 * and a time value. No constructor sets books, so it is null when the key is absent, and callers
 * must check it before iterating, as the @Nullable getter signals.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public final class GetBookClassifyResponse {
    public List<BookClassifyTableResponse> books;
    public boolean result;
    public long time;

    @Nullable
    public final List<BookClassifyTableResponse> getBooks() {
        return books;
    }

    public final boolean getResult() {
        return result;
    }

    public final long getTime() {
        return time;
    }

    public final void setBooks(@Nullable List<BookClassifyTableResponse> books) {
        this.books = books;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
