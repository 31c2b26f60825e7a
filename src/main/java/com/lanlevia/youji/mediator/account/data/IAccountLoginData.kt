package com.lanlevia.youji.mediator.account.data

/**
 * 登录数据: what AccountMethodService's login sender posts after a login.
 */
interface IAccountLoginData
