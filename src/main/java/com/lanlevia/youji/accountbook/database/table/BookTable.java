/*
 * Holds one book row as public fields with matching getters and setters, read and written as JSON
 * through Gson, where the delete flag travels under the key "del". The no-argument constructor
 * gives each new instance a fresh random UUID id, an empty name, a user id of -1 and the current
 * time as edit time, while createTime, uploadTime and budget start at 0. Gson runs that
 * constructor before filling fields, so keys absent from the JSON keep these defaults.
 */
package com.lanlevia.youji.accountbook.database.table;

import androidx.annotation.Keep;

import app.base.core.data.book.type.BookType;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

@Keep
public final class BookTable {

    public long budget;

    public long createTime;

    @SerializedName("del")
    public boolean delete;

    public long editTime;

    public int type = BookType.PERSONAGE.value;

    public String id;

    @NotNull
    public final String getId() {
        return id;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public long uploadTime;

    public String name;

    public long userId;

    /**
     * Unlike the classify and register rows, the user id here is not looked up from a session; it
     * stays -1 until setUserId is called or parsed JSON supplies it.
     */
    public BookTable() {
        String uuid = UUID.randomUUID().toString();
        id = uuid;
        this.name = "";
        this.userId = -1L;
        this.editTime = System.currentTimeMillis();
    }

    public final long getBudget() {
        return this.budget;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final boolean getDelete() {
        return this.delete;
    }

    public final long getEditTime() {
        return this.editTime;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUploadTime() {
        return this.uploadTime;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setBudget(long budget) {
        this.budget = budget;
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

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
