/*
 * Holds one register row: a book id, a classify id for each of several roles (wallet in and out,
 * income, consume, member, refund, reimbursement, creditor, debt, recorder), and a name, money
 * amount, time and remark. It is serialised with Gson, both as a row and to be passed whole
 * between screens as a JSON string, with the delete flag under "del". The constructor gives a
 * random UUID id, the current session's user id or -1, empty strings for every text field and 0
 * for the boxed numbers, so a fresh instance holds no nulls even though most fields are declared
 * nullable.
 */
package com.lanlevia.youji.accountbook.database.table;

import androidx.annotation.Keep;

import app.lib.core.account.UserIdProvider;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import app.lib.core.service.account.SessionKey;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class RegisterTable {

    @Nullable
    public String bookId;

    @Nullable
    public String consumeClassifyId;

    @Nullable
    public String creditorClassifyId;

    @Nullable
    public String debtClassifyId;

    @SerializedName("del")
    public boolean delete;

    public long editTime;

    @Nullable
    public String incomeClassifyId;

    @Nullable
    public String memberClassifyId;

    @Nullable
    public String recorderClassifyId;

    @Nullable
    public String refundClassifyId;

    /**
     * registerMoney, registerTime and uploadTime are boxed Longs, so any caller unboxing them must
     * handle a null set through their setters.
     */
    @Nullable
    public Long registerMoney;

    @NotNull
    public String registerName;

    @Nullable
    public Long registerTime;

    @Nullable
    public String reimbursementClassifyId;

    @Nullable
    public String remark;

    @Nullable
    public Long uploadTime;

    public long userId;

    @Nullable
    public String walletClassifyInId;

    @Nullable
    public String walletClassifyOutId;

    @NotNull
    public String id;

    public RegisterTable() {
        String uuid = UUID.randomUUID().toString();
        id = uuid;

        // The user id comes from the service registered under SessionKey, cast to UserIdProvider;
        // a null lookup leaves -1. Because Gson calls this constructor when parsing, the lookup
        // also runs for every deserialised row before the JSON userId replaces it.
        SessionKey userService = ServiceLocator.getInstance().get(SessionKey.class);
        userId = userService != null ? ((UserIdProvider) userService).getUserId() : -1L;

        // Starting every id at an empty string means a fresh row reports "" rather than null for
        // any classify it has not been given, and a key missing from parsed JSON keeps "" too.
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

        // Money, register time and upload time start at 0 rather than null; editTime alone takes
        // the current clock, and this row has no createTime column.
        registerMoney = 0L;
        registerTime = 0L;
        remark = "";
        uploadTime = 0L;
        editTime = System.currentTimeMillis();
    }

    @Nullable
    public final String getBookId() {
        return bookId;
    }

    @Nullable
    public final String getConsumeClassifyId() {
        return consumeClassifyId;
    }

    @Nullable
    public final String getCreditorClassifyId() {
        return creditorClassifyId;
    }

    @Nullable
    public final String getDebtClassifyId() {
        return debtClassifyId;
    }

    public final boolean getDelete() {
        return delete;
    }

    public final long getEditTime() {
        return editTime;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getIncomeClassifyId() {
        return incomeClassifyId;
    }

    @Nullable
    public final String getMemberClassifyId() {
        return memberClassifyId;
    }

    @Nullable
    public final String getRecorderClassifyId() {
        return recorderClassifyId;
    }

    @Nullable
    public final String getRefundClassifyId() {
        return refundClassifyId;
    }

    @Nullable
    public final Long getRegisterMoney() {
        return registerMoney;
    }

    @NotNull
    public final String getRegisterName() {
        return registerName;
    }

    @Nullable
    public final Long getRegisterTime() {
        return registerTime;
    }

    @Nullable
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

    @Nullable
    public final String getWalletClassifyInId() {
        return walletClassifyInId;
    }

    @Nullable
    public final String getWalletClassifyOutId() {
        return walletClassifyOutId;
    }

    public final void setBookId(@Nullable String bookId) {
        this.bookId = bookId;
    }

    public final void setConsumeClassifyId(@Nullable String consumeClassifyId) {
        this.consumeClassifyId = consumeClassifyId;
    }

    public final void setCreditorClassifyId(@Nullable String creditorClassifyId) {
        this.creditorClassifyId = creditorClassifyId;
    }

    public final void setDebtClassifyId(@Nullable String debtClassifyId) {
        this.debtClassifyId = debtClassifyId;
    }

    public final void setDelete(boolean delete) {
        this.delete = delete;
    }

    public final void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setIncomeClassifyId(@Nullable String incomeClassifyId) {
        this.incomeClassifyId = incomeClassifyId;
    }

    public final void setMemberClassifyId(@Nullable String memberClassifyId) {
        this.memberClassifyId = memberClassifyId;
    }

    public final void setRecorderClassifyId(@Nullable String recorderClassifyId) {
        this.recorderClassifyId = recorderClassifyId;
    }

    public final void setRefundClassifyId(@Nullable String refundClassifyId) {
        this.refundClassifyId = refundClassifyId;
    }

    public final void setRegisterMoney(@Nullable Long registerMoney) {
        this.registerMoney = registerMoney;
    }

    public final void setRegisterName(@NotNull String registerName) {
        this.registerName = registerName;
    }

    public final void setRegisterTime(@Nullable Long registerTime) {
        this.registerTime = registerTime;
    }

    public final void setReimbursementClassifyId(@Nullable String reimbursementClassifyId) {
        this.reimbursementClassifyId = reimbursementClassifyId;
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

    public final void setWalletClassifyInId(@Nullable String walletClassifyInId) {
        this.walletClassifyInId = walletClassifyInId;
    }

    public final void setWalletClassifyOutId(@Nullable String walletClassifyOutId) {
        this.walletClassifyOutId = walletClassifyOutId;
    }
}
