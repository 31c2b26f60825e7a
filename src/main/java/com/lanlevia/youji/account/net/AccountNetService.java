/*
 * Declares the account endpoints as Retrofit calls: verification code, registration, password
 * reset, login, profile updates, password change, feedback and version check.
 * AccountTask.service() builds the implementation and AccountTask.request runs a call. The paths
 * are relative to the configured base address.
 */
package com.lanlevia.youji.account.net;

import com.lanlevia.youji.account.net.model.AppVersionBO;
import com.lanlevia.youji.account.net.model.CodeGet;
import com.lanlevia.youji.account.net.model.FeedBack;
import com.lanlevia.youji.account.net.model.LoginInfo;
import com.lanlevia.youji.account.net.model.NicknameBO;
import com.lanlevia.youji.account.net.model.PasswordBO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account endpoints of the app's server; BusinessNetWorkManager adds the saved token.
 */
public interface AccountNetService {
    @FormUrlEncoded
    @POST("account/code")
    Call<CodeGet> getCode(@Field("phone") String phone);

    /**
     * Registration and login answer with the same LoginInfo type, so callers can treat both
     * results alike.
     */
    @FormUrlEncoded
    @POST("account/regist")
    Call<LoginInfo> regist(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("account/findpassword")
    Call<PasswordBO> findPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("account/login")
    Call<LoginInfo> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("account/nickname")
    Call<NicknameBO> updateNickname(@Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("account/sex")
    Call<NicknameBO> updateSex(@Field("sex") int sex);

    @FormUrlEncoded
    @POST("account/birth")
    Call<NicknameBO> updateBirth(@Field("birth") long birth);

    /**
     * Sends the current and the new password as two separate form fields.
     */
    @FormUrlEncoded
    @POST("account/password")
    Call<PasswordBO> updatePassword(@Field("password") String password, @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("account/feedback")
    Call<PasswordBO> submitFeedback(@Field("content") String content);

    @GET("account/feedbacks")
    Call<List<FeedBack>> getFeedbacks();

    /**
     * The version string goes into the query string, since a GET carries no form body.
     */
    @GET("account/version")
    Call<AppVersionBO> checkVersion(@Query("version") String version);
}
