/*
 * Shows short messages and a loading dialog. The three message methods defer their work through
 * DelayedRunner and take the context from ContextProvider rather than from the caller.
 */
package com.lanlevia.youji.business_common.util

import android.app.Dialog
import android.content.Context
import com.lanlevia.youji.common.ContextProvider
import com.lanlevia.youji.common.DelayedRunner
import com.xuexiang.xui.utils.m

object BizToastUtil {

    fun showAsInfo(str: String) {

        DelayedRunner.post(Runnable {
            com.xuexiang.xui.widget.a.b.c(ContextProvider.getContext(), str).show()
        })
    }

    fun showAsError(str: String) {

        DelayedRunner.post(Runnable {
            com.xuexiang.xui.widget.a.b.e(ContextProvider.getContext(), str).show()
        })
    }

    fun showAsSuccess(str: String) {
        DelayedRunner.post(Runnable {
            com.xuexiang.xui.widget.a.b.d(ContextProvider.getContext(), str).show()
        })
    }

    /**
     * Unlike the message methods, this runs at once with the caller's context, and the returned
     * Dialog is the caller's only handle for closing it.
     */
    fun showLoading(context: Context, str: String): Dialog? {
        val dialog = m.b(context)
        dialog.a(str)
        dialog.show()
        return dialog
    }
}
