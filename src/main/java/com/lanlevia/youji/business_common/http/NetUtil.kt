/*
 * Runs Retrofit calls and wraps each outcome in a NetPack, either blocking on the calling thread
 * or through a callback. AccountTask runs the blocking form on its network pool.
 */
package com.lanlevia.youji.business_common.http

import com.lanlevia.youji.common.JsonHelper
import com.lanlevia.youji.common.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetUtil {
    private val TAG = NetUtil::class.java.simpleName

    public interface NetCallBack<T> {
        fun onResponse(netPack: NetPack<T>)
    }

    /**
     * 同步请求
     */
    fun <T> execute(call: Call<T>): NetPack<T> {
        // Never throws. A failure sets only the error message; a success sets only the data.
        var netPack = NetPack<T>();
        try {
            val response: Response<T> = call.execute();
            // A non-2xx response is not treated as an error here. body() is null then, so data is
            // null and there is no error message.
            netPack.setData(response.body())
        } catch (exception: Exception) {
            netPack.setErrorMessage(exception.message)
        }
        // Every result, data included, is written to the log as gson JSON.
        Logger.i(TAG, "netPack = ${JsonHelper.gson.toJson(netPack)}")
        return netPack

    }


    /**
     * 异步请求
     */
    fun <T> enqueue(call: Call<T>, netCallBack: NetCallBack<T>?) {
        // Each enqueue has its own pack, so concurrent requests do not share results.
        var netPack = NetPack<T>();
        // The callback receives onResponse for failures too, so the error message must be checked
        // to tell the two cases apart.
        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                netPack.setErrorMessage(t.message)
                // With a null callback the request still runs and its result is dropped.
                netCallBack?.onResponse(netPack)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // As with execute, a non-2xx answer arrives here with null data and no message.
                netPack.setData(response.body())
                netCallBack?.onResponse(netPack)
            }
        })
    }
}
