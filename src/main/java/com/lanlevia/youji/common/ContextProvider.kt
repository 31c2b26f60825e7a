/*
 * A process-wide holder: init keeps the application context, or the given context if that is null,
 * and get and getContext both return the same stored value.
 */
package com.lanlevia.youji.common

import android.content.Context

/**
 * Holds the application context; set by AppCreateProvider when the modules start.
 */
class ContextProvider {
    companion object {
        private lateinit var context: Context

        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        fun get(): Context = context

        fun getContext(): Context = context
    }
}
