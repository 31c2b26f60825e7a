/*
 * Holds the account setting keys as static strings, one per account field plus TOKEN, RULE and
 * BANNER. The static block assigns each key its own name, and getters on the singleton INSTANCE
 * expose them.
 */
package com.lanlevia.youji.account;

import androidx.annotation.Keep;

import com.lanlevia.youji.common.SharedSetting;

@Keep
public final class AccountSharedSetting extends SharedSetting {

  /**
   * These fields are static and not final, so a write through any path, such as setTOKEN, changes
   * the value for every caller.
   */
  public static String ID;
  public static String PHONE;
  public static String NICKNAME;
  public static String AVATOR;
  public static String BIRTH;
  public static String SEX;
  public static String TOKEN;
  public static String RULE;
  public static String BANNER;

    public static final AccountSharedSetting INSTANCE;

    public final String getAVATOR() {
        return AVATOR;
    }

    public final String getBANNER() {
        return BANNER;
    }

    public final String getBIRTH() {
        return BIRTH;
    }

    public final String getID() {
        return ID;
    }

    public final String getNICKNAME() {
        return NICKNAME;
    }

    public final String getPHONE() {
        return PHONE;
    }

    public final String getRULE() {
        return RULE;
    }

    public final String getSEX() {
        return SEX;
    }

    public final String getTOKEN() {
        return TOKEN;
    }

    public final void setTOKEN(String token) {
        TOKEN = token;
    }

    static {
        // INSTANCE is created before the fields below are assigned, so any code that runs while it
        // is constructed sees every field as null.
        INSTANCE = new AccountSharedSetting();
        ID = "ID";
        PHONE = "PHONE";
        NICKNAME = "NICKNAME";
        AVATOR = "AVATOR";
        BIRTH = "BIRTH";
        SEX = "SEX";
        TOKEN = "TOKEN";
        RULE = "RULE";
        BANNER = "BANNER";
    }
}
