/*
 * Holds login data as an IAccountLoginData: the account's id, phone, nickname, avatar, sex, birth
 * and token, a success flag with its message, and two flags for an account book and a note book.
 */
package com.lanlevia.youji.account.net.model;

import androidx.annotation.Keep;

import com.lanlevia.youji.mediator.account.data.IAccountLoginData;

@Keep
public final class LoginInfo implements IAccountLoginData {
    /**
     * birth is a nullable Long, so a missing value stays null instead of becoming zero.
     */
    public Long birth;
    /**
     * Both book flags default to true, so an object whose flags are never set reports that each
     * book exists.
     */
    public boolean hasAccountBook = true;
    public boolean hasNoteBook = true;
    /**
     * id starts at -1 and msg at a fixed placeholder text, so an unset object can be told apart
     * from one with id 0 and an empty message.
     */
    public long id = -1L;
    public String msg = "未知";
    public String nickname = "";
    public String phone = "";
    /**
     * result and sex take Java's defaults, false and 0, while the other string fields start empty
     * rather than null.
     */
    public boolean result;
    public int sex;
    public String token = "";
    public String avatar = "";

    public final String getAvatar() {
        return this.avatar;
    }

    public final Long getBirth() {
        return this.birth;
    }

    public final boolean getHasAccountBook() {
        return this.hasAccountBook;
    }

    public final boolean getHasNoteBook() {
        return this.hasNoteBook;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final boolean getResult() {
        return this.result;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setBirth(Long birth) {
        this.birth = birth;
    }

    public final void setHasAccountBook(boolean hasAccountBook) {
        this.hasAccountBook = hasAccountBook;
    }

    public final void setHasNoteBook(boolean hasNoteBook) {
        this.hasNoteBook = hasNoteBook;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
