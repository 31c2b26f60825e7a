/*
 * Holds one category record of a book as exchanged in JSON and turns it into a ClassifyTable row
 * through toTable. Gson maps the JSON keys "del" and "syncTime" onto delete and uploadTime, while
 * other keys match the field names. Because the class has a no-argument constructor, Gson runs it
 * before filling fields, so any key missing from the JSON keeps the constructor default: empty
 * strings, the current user id, and the construction time as editTime.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import com.lanlevia.youji.mediator.util.ServiceLocator;
import app.lib.core.service.account.SessionKey;
import app.lib.core.account.UserIdProvider;

import com.lanlevia.youji.accountbook.database.table.ClassifyTable;

@Keep
public final class BookClassifyTableResponse {
    public long createTime;
    /**
     * Bound to the JSON key "del", so a payload that sends "delete" instead leaves this false.
     */
    @SerializedName("del")
    public boolean delete;
    public long editTime;
    public String id;
    public int iconBackground;
    public String iconUri;
    public String name;
    public String parentId;
    public long sortTime;
    public String status;
    public String type;
    /**
     * Carries the JSON key "syncTime" and is stored in the table as the upload time.
     */
    @SerializedName("syncTime")
    public long uploadTime;
    public long userId;
    public String bookId;

    public final void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public final void setIconUri(@NonNull String iconUri) {
        this.iconUri = iconUri;
    }

    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final void setName(@NonNull String name) {
        this.name = name;
    }

    public final void setParentId(@NonNull String parentId) {
        this.parentId = parentId;
    }

    public final void setStatus(@NonNull String status) {
        this.status = status;
    }

    public final void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public final String getBookId() {
        return bookId;
    }

    public final long getCreateTime() {
        return createTime;
    }

    @NonNull
    public final ClassifyTable toTable() {
        ClassifyTable table = new ClassifyTable();
        table.setId(id);
        table.setType(type);
        table.setName(name);
        table.setStatus(status);
        table.setBookId(bookId);
        table.setCreateTime(createTime);
        table.setUploadTime(uploadTime);
        table.setSortTime(sortTime);
        table.setUserId(userId);
        table.setEditTime(editTime);
        table.setDelete(delete);
        table.setIconUri(iconUri);
        table.setIconBackground(iconBackground);
        table.setParentId(parentId);
        return table;
    }

    public final boolean getDelete() {
        return delete;
    }

    public final long getEditTime() {
        return editTime;
    }

    public final int getIconBackground() {
        return iconBackground;
    }

    @NonNull
    public final String getIconUri() {
        return iconUri;
    }

    @NonNull
    public final String getId() {
        return id;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    public final String getParentId() {
        return parentId;
    }

    public final long getSortTime() {
        return sortTime;
    }

    @NonNull
    public final String getStatus() {
        return status;
    }

    @NonNull
    public final String getType() {
        return type;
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

    public final void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public final void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public final void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public BookClassifyTableResponse() {
        // Looked up on every construction, so each instance takes the user of the session current
        // at that moment; the registered SessionKey must also be a UserIdProvider, or the cast
        // below throws ClassCastException.
        SessionKey sessionKey = ServiceLocator.getInstance().get(SessionKey.class);
        long currentUserId;
        // 未登录时用户 id 为 -1
        if (sessionKey != null) {
            currentUserId = ((UserIdProvider) sessionKey).getUserId();
        } else {
            currentUserId = -1L;
        }

        userId = currentUserId;
        // Defaults editTime to the moment of construction; a JSON editTime overwrites it after
        // this runs, so only payloads without one keep the parse time.
        editTime = System.currentTimeMillis();
        // String fields start empty rather than null, so the @NonNull getters return "" for keys
        // absent from the JSON; createTime, sortTime, uploadTime and iconBackground stay 0.
        id = "";
        type = "";
        name = "";
        status = "";
        bookId = "";
        iconUri = "";
        parentId = "";
    }
}
