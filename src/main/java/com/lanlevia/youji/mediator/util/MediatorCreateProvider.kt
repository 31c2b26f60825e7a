/*
 * A single shared instance. getAppContext reads ContextProvider, so it works only after
 * ContextProvider.init has run.
 */
package com.lanlevia.youji.mediator.util

import android.content.Context
import com.lanlevia.youji.common.ContextProvider

/**
 * Gives the mediator the application context.
 */
class MediatorCreateProvider private constructor() {

    fun getAppContext(): Context = ContextProvider.get()

    companion object {
        val instance = MediatorCreateProvider()
    }
}
