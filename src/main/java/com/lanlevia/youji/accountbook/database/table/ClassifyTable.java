/*
 * Holds one classify row, exchanged as JSON, with each column as a public field plus getter and
 * setter, and serves as an IClassifyData implementation. The constructor gives id a random UUID
 * and every other non-null string an empty value, stamps create and edit times from the clock, and
 * reads the owning user id from the ServiceLocator at construction time. A fresh instance
 * therefore starts as a default classify with an empty parentId and with sortTime, iconBackground
 * and uploadTime at 0. The delete flag is serialised under the key "del".
 */
package com.lanlevia.youji.accountbook.database.table;

import androidx.annotation.Keep;

import app.lib.core.account.UserIdProvider;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import app.lib.core.service.account.SessionKey;
import com.google.gson.annotations.SerializedName;
import com.lanlevia.youji.mediator.accountbook.data.IClassifyData;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ClassifyTable implements IClassifyData {

    @NotNull
    public String bookId;

    public long createTime;

    public boolean defaultClassify;

    @SerializedName("del")
    public boolean delete;

    public long editTime;

    public int iconBackground;

    @NotNull
    public String iconUri;

    @NotNull
    public String id;

    @NotNull
    public String name;

    @NotNull
    public String parentId;

    public long sortTime;

    @NotNull
    public String status;

    @NotNull
    public String type;

    public long uploadTime;

    public long userId;

    public ClassifyTable() {
        this.id = UUID.randomUUID().toString();
        this.type = "";
        this.name = "";
        this.status = "";
        this.bookId = "";
        // createTime and editTime come from two separate clock reads, so on a new row they can
        // differ by a millisecond or more.
        this.createTime = System.currentTimeMillis();
        // The service registered under SessionKey is cast to UserIdProvider to read the current
        // user id; when the locator returns null the row falls back to -1. The lookup runs on
        // every construction, including each object Gson creates while parsing, before the JSON
        // value overwrites it.
        SessionKey userService = ServiceLocator.getInstance().get(SessionKey.class);
        this.userId = userService != null ? ((UserIdProvider) userService).getUserId() : -1L;
        this.editTime = System.currentTimeMillis();
        this.iconUri = "";
        this.parentId = "";
        // Every new instance counts as a default classify until setDefaultClassify(false) is
        // called or the parsed JSON says otherwise.
        this.defaultClassify = true;
    }

    @NotNull
    public final String getBookId() {
        return this.bookId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getDefaultClassify() {
        return this.defaultClassify;
    }

    public final boolean getDelete() {
        return this.delete;
    }

    public final long getEditTime() {
        return this.editTime;
    }

    public final int getIconBackground() {
        return this.iconBackground;
    }

    @NotNull
    public final String getIconUri() {
        return this.iconUri;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getParentId() {
        return this.parentId;
    }

    public final long getSortTime() {
        return this.sortTime;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final long getUploadTime() {
        return this.uploadTime;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setBookId(@NotNull String bookId) {
        this.bookId = bookId;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDefaultClassify(boolean defaultClassify) {
        this.defaultClassify = defaultClassify;
    }

    public final void setDelete(boolean delete) {
        this.delete = delete;
    }

    public final void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public final void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public final void setIconUri(@NotNull String iconUri) {
        this.iconUri = iconUri;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setParentId(@NotNull String parentId) {
        this.parentId = parentId;
    }

    public final void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public final void setStatus(@NotNull String status) {
        this.status = status;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
