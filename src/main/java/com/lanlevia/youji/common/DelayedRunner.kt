/*
 * Queues runnables on one Handler bound to the main looper, so work posted from any thread runs on
 * the main thread after what is already queued.
 */
package com.lanlevia.youji.common

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object DelayedRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
