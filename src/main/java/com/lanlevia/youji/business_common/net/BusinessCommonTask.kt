/*
 * Exposes the token endpoint through a singleton that builds its Retrofit service once from
 * BusinessNetWorkManager and returns calls that the caller still has to execute.
 */
package com.lanlevia.youji.business_common.net

import com.lanlevia.youji.business_common.http.BusinessNetWorkManager
import com.lanlevia.youji.business_common.net.model.QiniuToken
import retrofit2.Call

object BusinessCommonTask {

    private val service: BusinessCommonService = BusinessNetWorkManager.getRetrofit().create(BusinessCommonService::class.java)

    fun getQiniuToken(): Call<QiniuToken> {
        return service.getQiniuToken()
    }
}
