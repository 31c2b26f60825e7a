/*
 * Holds one account book as exchanged in JSON, with a name, budget and timestamps, and turns it
 * into a BookTable row through toTable. Gson maps "del" and "syncTime" onto delete and uploadTime
 * and runs the no-argument constructor first, so omitted keys keep its defaults.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import com.lanlevia.youji.mediator.util.ServiceLocator;
import app.lib.core.service.account.SessionKey;
import app.lib.core.account.UserIdProvider;

import com.lanlevia.youji.accountbook.database.table.BookTable;

import java.util.UUID;

@Keep
public final class BookTableResponse {
    public long budget;
    public String createId;
    public long createTime;
    @SerializedName("del")
    public boolean delete;
    public long editTime;
    public String id;
    public String name;
    @SerializedName("syncTime")
    public long uploadTime;
    public long userId;

    public final void setBudget(long budget) {
        this.budget = budget;
    }

    public final void setCreateId(@NonNull String createId) {
        this.createId = createId;
    }

    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final void setName(@NonNull String name) {
        this.name = name;
    }

    public final long getBudget() {
        return budget;
    }

    @NonNull
    public final String getCreateId() {
        return createId;
    }

    public final long getCreateTime() {
        return createTime;
    }

    @NonNull
    public final BookTable toTable() {
        BookTable table = new BookTable();
        table.setId(id);
        table.setName(name);
        table.setUserId(userId);
        table.setCreateTime(createTime);
        table.setUploadTime(uploadTime);
        table.setEditTime(editTime);
        table.setDelete(delete);
        table.setBudget(budget);
        return table;
    }

    public final boolean getDelete() {
        return delete;
    }

    public final long getEditTime() {
        return editTime;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    public final long getUploadTime() {
        return uploadTime;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDelete(boolean delete) {
        this.delete = delete;
    }

    public final void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public BookTableResponse() {
        // Every instance gets a fresh random UUID as createId, so two objects built one after the
        // other differ; a createId present in the JSON replaces it.
        String uuid = UUID.randomUUID().toString();
        createId = uuid;
        // Read from the session on each construction; the registered SessionKey must also be a
        // UserIdProvider, or the cast throws ClassCastException.
        SessionKey sessionKey = ServiceLocator.getInstance().get(SessionKey.class);
        long currentUserId;
        // 未登录时用户 id 为 -1
        if (sessionKey != null) {
            currentUserId = ((UserIdProvider) sessionKey).getUserId();
        } else {
            currentUserId = -1L;
        }

        userId = currentUserId;
        // editTime defaults to the construction time, while createTime, uploadTime and budget stay
        // 0 until set.
        editTime = System.currentTimeMillis();
        id = "";
        name = "";
    }
}
