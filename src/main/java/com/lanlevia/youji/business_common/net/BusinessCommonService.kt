/*
 * Declares the Retrofit endpoint that fetches a QiniuToken with a GET request to
 * business-common/qiniutoken.
 */
package com.lanlevia.youji.business_common.net

import com.lanlevia.youji.business_common.net.model.QiniuToken
import retrofit2.Call
import retrofit2.http.GET

interface BusinessCommonService {
    @GET("business-common/qiniutoken")
    fun getQiniuToken() : Call<QiniuToken>
}
