/*
 * A base activity that locks screens to portrait and sends its resources through AutoSizeUtils.
 * Each activity owns one progress dialog, which subclasses show and hide either directly or
 * through DelayedRunner.
 */
package com.lanlevia.youji.common

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanlevia.youji.common.dialog.ProgressDialog

open class BaseActivity : AppCompatActivity() {
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the superclass gets no saved state to restore from.
        super.onCreate(null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Created here, so calling showProgress or hideProgress before onCreate fails on the
        // uninitialized lateinit field.
        progressDialog = ProgressDialog(this)
    }

    /** 返回前先用 AutoSizeUtils 处理 Resources */
    override fun getResources(): Resources {
        AutoSizeUtils.convertToAutoSize(super.getResources())
        return super.getResources()
    }

    open fun showProgress() {
        progressDialog.show()
    }

    open fun asyncShowProgress() {
        DelayedRunner.post(Runnable { showProgress() })
    }

    open fun hideProgress() {
        progressDialog.dismiss()
    }

    open fun asyncHideProgress() {
        DelayedRunner.post(Runnable { hideProgress() })
    }
}
