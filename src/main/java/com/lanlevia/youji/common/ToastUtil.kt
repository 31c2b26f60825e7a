/*
 * Shows short toasts using the ContextProvider context, either immediately or by posting a
 * runnable to DelayedRunner.
 */
package com.lanlevia.youji.common

import android.widget.Toast

object ToastUtil{
    /**
     * 调用者需主动转换到UI线程！
     */
    fun show(msg: String) {
        // Default metrics are applied while the toast is built, and the scaled metrics are
        // restored right after.
        AutoSizeUtils.convertToFixSize(ContextProvider.get().resources)
        Toast.makeText(ContextProvider.get(), msg, Toast.LENGTH_SHORT).show()
        AutoSizeUtils.convertToAutoSize(ContextProvider.get().resources)
    }

    fun asyncShow(msg: String) {
        DelayedRunner.post(ShowToastRunnable(msg))
    }

    private class ShowToastRunnable(private val msg: String) : Runnable {
        override fun run() {
            show(msg)
        }
    }

}
