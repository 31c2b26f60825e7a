/*
 * Holds one register record of a book from JSON and converts it to a RegisterTable row through
 * toTable. Besides its id and bookId, it carries ten classify ids, a name, a money amount, a
 * register time and a remark. Gson maps the keys "del" and "syncTime" onto delete and uploadTime,
 * and because it calls the no-argument constructor first, any key the JSON omits keeps the
 * constructor default. Money, register time and upload time are boxed Long values here, so their
 * setters accept null.
 */
package com.lanlevia.youji.accountbook.data.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import com.lanlevia.youji.mediator.util.ServiceLocator;
import app.lib.core.service.account.SessionKey;
import app.lib.core.account.UserIdProvider;

import com.lanlevia.youji.accountbook.database.table.RegisterTable;

@Keep
public final class BookRegisterTableResponse {
    public String id;
    public String bookId;
    public String consumeClassifyId;
    public String creditorClassifyId;
    public String debtClassifyId;
    /**
     * Bound to the JSON key "del" and copied unchanged into the table by toTable.
     */
    @SerializedName("del")
    public boolean delete;
    public long editTime;
    public String incomeClassifyId;
    public String memberClassifyId;
    public String recorderClassifyId;
    public String refundClassifyId;
    /**
     * Boxed so it may be null; the constructor sets it to 0L, so it is null only when set that way
     * after construction.
     */
    public Long registerMoney;
    public String registerName;
    public Long registerTime;
    public String reimbursementClassifyId;
    public String remark;
    /**
     * Read from the JSON key "syncTime"; it is boxed like registerMoney and defaults to 0L.
     */
    @SerializedName("syncTime")
    public Long uploadTime;
    /**
     * Filled from the session in the constructor or from the JSON, but toTable does not pass it
     * on, so the RegisterTable row gets no user id from this object.
     */
    public long userId;
    public String walletClassifyInId;
    public String walletClassifyOutId;

    public final void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public final void setConsumeClassifyId(@NonNull String consumeClassifyId) {
        this.consumeClassifyId = consumeClassifyId;
    }

    public final void setCreditorClassifyId(@NonNull String creditorClassifyId) {
        this.creditorClassifyId = creditorClassifyId;
    }

    public final void setDebtClassifyId(@NonNull String debtClassifyId) {
        this.debtClassifyId = debtClassifyId;
    }

    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final void setIncomeClassifyId(@NonNull String incomeClassifyId) {
        this.incomeClassifyId = incomeClassifyId;
    }

    public final void setMemberClassifyId(@NonNull String memberClassifyId) {
        this.memberClassifyId = memberClassifyId;
    }

    public final void setRecorderClassifyId(@NonNull String recorderClassifyId) {
        this.recorderClassifyId = recorderClassifyId;
    }

    public final void setRefundClassifyId(@NonNull String refundClassifyId) {
        this.refundClassifyId = refundClassifyId;
    }

    public final void setRegisterName(@NonNull String registerName) {
        this.registerName = registerName;
    }

    public final void setReimbursementClassifyId(@NonNull String reimbursementClassifyId) {
        this.reimbursementClassifyId = reimbursementClassifyId;
    }

    public final void setWalletClassifyInId(@NonNull String walletClassifyInId) {
        this.walletClassifyInId = walletClassifyInId;
    }

    public final void setWalletClassifyOutId(@NonNull String walletClassifyOutId) {
        this.walletClassifyOutId = walletClassifyOutId;
    }

    @NonNull
    public final String getBookId() {
        return bookId;
    }

    @NonNull
    public final String getConsumeClassifyId() {
        return consumeClassifyId;
    }

    @NonNull
    public final String getCreditorClassifyId() {
        return creditorClassifyId;
    }

    @NonNull
    public final RegisterTable toTable() {
        RegisterTable table = new RegisterTable();
        table.setId(id);
        table.setBookId(bookId);
        table.setRegisterName(registerName);
        table.setWalletClassifyInId(walletClassifyInId);
        table.setWalletClassifyOutId(walletClassifyOutId);
        table.setIncomeClassifyId(incomeClassifyId);
        table.setConsumeClassifyId(consumeClassifyId);
        table.setMemberClassifyId(memberClassifyId);
        table.setRefundClassifyId(refundClassifyId);
        table.setReimbursementClassifyId(reimbursementClassifyId);
        table.setCreditorClassifyId(creditorClassifyId);
        table.setDebtClassifyId(debtClassifyId);
        table.setRecorderClassifyId(recorderClassifyId);
        table.setRegisterMoney(registerMoney);
        table.setRegisterTime(registerTime);
        table.setRemark(remark);
        table.setUploadTime(uploadTime);
        table.setEditTime(editTime);
        table.setDelete(delete);
        return table;
    }

    @NonNull
    public final String getDebtClassifyId() {
        return debtClassifyId;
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
    public final String getIncomeClassifyId() {
        return incomeClassifyId;
    }

    @NonNull
    public final String getMemberClassifyId() {
        return memberClassifyId;
    }

    @NonNull
    public final String getRecorderClassifyId() {
        return recorderClassifyId;
    }

    @NonNull
    public final String getRefundClassifyId() {
        return refundClassifyId;
    }

    @Nullable
    public final Long getRegisterMoney() {
        return registerMoney;
    }

    @NonNull
    public final String getRegisterName() {
        return registerName;
    }

    @Nullable
    public final Long getRegisterTime() {
        return registerTime;
    }

    @NonNull
    public final String getReimbursementClassifyId() {
        return reimbursementClassifyId;
    }

    @Nullable
    public final String getRemark() {
        return remark;
    }

    @Nullable
    public final Long getUploadTime() {
        return uploadTime;
    }

    public final long getUserId() {
        return userId;
    }

    @NonNull
    public final String getWalletClassifyInId() {
        return walletClassifyInId;
    }

    @NonNull
    public final String getWalletClassifyOutId() {
        return walletClassifyOutId;
    }

    public final void setDelete(boolean delete) {
        this.delete = delete;
    }

    public final void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public final void setRegisterMoney(@Nullable Long registerMoney) {
        this.registerMoney = registerMoney;
    }

    public final void setRegisterTime(@Nullable Long registerTime) {
        this.registerTime = registerTime;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }

    public final void setUploadTime(@Nullable Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public BookRegisterTableResponse() {
        // Looked up on every construction, so each instance takes the user of the current session;
        // the registered SessionKey must also be a UserIdProvider, or the cast below throws
        // ClassCastException.
        SessionKey sessionKey = ServiceLocator.getInstance().get(SessionKey.class);
        long currentUserId;
        // 未登录时用户 id 为 -1
        if (sessionKey != null) {
            currentUserId = ((UserIdProvider) sessionKey).getUserId();
        } else {
            currentUserId = -1L;
        }

        userId = currentUserId;
        id = "";
        bookId = "";
        registerName = "";
        walletClassifyInId = "";
        walletClassifyOutId = "";
        incomeClassifyId = "";
        consumeClassifyId = "";
        memberClassifyId = "";
        refundClassifyId = "";
        reimbursementClassifyId = "";
        creditorClassifyId = "";
        debtClassifyId = "";
        recorderClassifyId = "";
        // Numeric boxes start at 0L rather than null, so getRegisterMoney, getRegisterTime and
        // getUploadTime return 0 for a record whose JSON leaves them out.
        registerMoney = 0L;
        registerTime = 0L;
        // remark starts empty like the id strings, even though its getter is marked @Nullable.
        remark = "";
        uploadTime = 0L;
        // Stamped last with the construction time; a JSON editTime replaces it when Gson fills the
        // fields afterwards.
        editTime = System.currentTimeMillis();
    }
}
