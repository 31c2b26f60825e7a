/*
 * Hands out the home screen's Activity class, for example to build an Intent.
 */
package com.lanlevia.youji.mediator.home

import android.app.Activity

/**
 * 首页路由服务
 */
interface HomeRouterService {
    fun getActHome(): Class<out Activity>
}
