/*
 * Declares account operations other modules call: version check, the login screen, the current
 * user id and login state, and LiveData carrying login data or a logout signal.
 */
package com.lanlevia.youji.mediator.account

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.lanlevia.youji.mediator.account.data.IAccountLoginData

/**
 * 账户服务
 */
interface AccountMethodService {
    fun checkVersion(appCompatActivity: AppCompatActivity)
    fun showLogin(activity: Activity)

    fun getId(): Long
    fun isLogin(): Boolean
    //登录状态
    fun getLoginSender(): MutableLiveData<IAccountLoginData>
    //退出状态
    fun getLogoutSender(): MutableLiveData<Void>
}
