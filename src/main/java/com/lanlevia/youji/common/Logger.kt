/*
 * Forwards info, debug and error messages unchanged to android.util.Log under the given tag.
 */
package com.lanlevia.youji.common

import android.util.Log

object Logger {
    fun i(tag: String, content: String) {
        Log.i(tag, content)
    }

    fun d(tag: String, content: String) {
        Log.d(tag, content)
    }

    fun e(tag: String, content: String) {
        Log.e(tag, content)
    }
}
