/*
 * A modal loading dialog using the common progress layout and dialog theme. Because
 * setCancelable(false) is set, back or an outside tap cannot close it, so whoever shows it must
 * dismiss it.
 */
package com.lanlevia.youji.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanlevia.youji.common.R

/**
 * 加载中弹窗
 */
class ProgressDialog(context: Context) : Dialog(context, R.style.ControlDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_progress_dialog)
        setCancelable(false)
    }
}
