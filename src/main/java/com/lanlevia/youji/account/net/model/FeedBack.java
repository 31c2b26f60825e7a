/*
 * Carries feedback fields callback, content, title and type as plain strings.
 */
package com.lanlevia.youji.account.net.model;

import androidx.annotation.Keep;

@Keep
public final class FeedBack {
    /**
     * All four fields start null and stay null until their setters run, since none has an
     * initializer.
     */
    public String callback;
    public String content;
    public String title;
    public String type;

    public final String getCallback() {
        return this.callback;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCallback(String callback) {
        this.callback = callback;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
