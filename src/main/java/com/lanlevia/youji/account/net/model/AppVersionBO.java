/*
 * Plain data holder for app version details: description, message, url, version string and a
 * hasNew flag, each readable and writable through its accessor.
 */
package com.lanlevia.youji.account.net.model;

import androidx.annotation.Keep;

@Keep
public final class AppVersionBO {
    public String description;
    /**
     * A Boolean object, so it stays null when never set, and unboxing it then throws a
     * NullPointerException.
     */
    public Boolean hasNew;
    public String msg;
    public String url;
    public String version;

    public final String getDescription() {
        return this.description;
    }

    public final Boolean getHasNew() {
        return this.hasNew;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setHasNew(Boolean hasNew) {
        this.hasNew = hasNew;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
