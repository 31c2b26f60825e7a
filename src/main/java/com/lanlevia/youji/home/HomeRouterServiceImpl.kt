/*
 * Implements HomeRouterService by returning the home activity class, which a caller can use as the
 * target of an intent.
 */
package com.lanlevia.youji.home

import android.app.Activity
import com.lanlevia.youji.mediator.home.HomeRouterService

/**
 * 首页路由服务: the home screen is HomeActivity.
 */
class HomeRouterServiceImpl : HomeRouterService {
    override fun getActHome(): Class<out Activity> = HomeActivity::class.java
}
