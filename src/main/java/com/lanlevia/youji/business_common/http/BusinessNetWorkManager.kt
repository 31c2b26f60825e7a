/*
 * Builds Retrofit instances whose OkHttp client runs calls on the shared network thread pool and
 * adds a token to requests through an interceptor. The token comes from the HttpParams in a
 * mutable field. While that field is null, requests are still rebuilt but carry no token. Each
 * getRetrofit call creates a new client and Retrofit.
 */
package com.lanlevia.youji.business_common.http

import com.lanlevia.youji.business_common.ApiDefines
import com.lanlevia.youji.common.JsonHelper
import com.lanlevia.youji.common.Logger
import com.lanlevia.youji.common.ThreadPool
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BusinessNetWorkManager {
    private val TAG = BusinessNetWorkManager::class.java.name

    private val TOKEN_KEY = "token"

    /**
     * The interceptor reads this field on every request, so setting it also affects clients built
     * earlier.
     */
    private var httpParams: HttpParams? = null

    private fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .dispatcher(Dispatcher(ThreadPool.networkPool))
            .addInterceptor(AddParamInterceptor())
    }

    private fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .client(createOkHttpClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ApiDefines.baseUrl)
    }

    fun getRetrofit(): Retrofit {
        return createRetrofitBuilder().build()
    }

    class AddParamInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request();
            // A FormBody cannot be edited, so each field is copied in order into a new builder
            // before the token is appended, and the rebuilt body is sent with POST.
            if (request.body() is FormBody) {
                val bodyBuilder = FormBody.Builder()
                val requestParam = request.body() as FormBody
                for (index in 0 until requestParam.size()) {
                    bodyBuilder.add(requestParam.name(index), requestParam.value(index))
                }
                // With no params set, the copied form goes out without a token.
                httpParams?.apply {
                    bodyBuilder.add(TOKEN_KEY, getToken())
                }
                val newRequest = request.newBuilder().post(bodyBuilder.build()).build()
                Logger.i(TAG, "request POST = ${JsonHelper.gson.toJson(request)}")
                return chain.proceed(newRequest)
            } else {
                // Requests whose body is not a form, including bodyless GETs, get the token as a
                // query parameter instead. For example, /list?page=1 becomes
                // /list?page=1&token=abc, while the method and body are kept.
                var urlBuilder = request.url().newBuilder()
                httpParams?.apply {
                    urlBuilder = urlBuilder.addQueryParameter(TOKEN_KEY, getToken())
                }
                val newRequest = request.newBuilder().url(urlBuilder.build()).build()
                Logger.i(TAG, "request GET = ${JsonHelper.gson.toJson(request)}")
                return chain.proceed(newRequest)
            }
        }
    }


    fun getHttpParams(): HttpParams? {
        return httpParams
    }

    fun setHttpParams(params: HttpParams?) {
        this.httpParams = params
    }

}
