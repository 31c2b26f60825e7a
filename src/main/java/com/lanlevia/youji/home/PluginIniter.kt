/*
 * Its static init registers HomeRouterServiceImpl as the HomeRouterService, the same registration
 * HomeCreateProvider makes in onModuleCreate.
 */
package com.lanlevia.youji.home

import androidx.annotation.Keep
import com.lanlevia.youji.mediator.home.HomeRouterService
import com.lanlevia.youji.mediator.util.ServiceLocator

@Keep
class PluginIniter {

    companion object {

        @JvmStatic
        fun init() {
            ServiceLocator.getInstance().register(HomeRouterService::class.java, HomeRouterServiceImpl::class.java)
        }
    }


}
