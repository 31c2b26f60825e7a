/*
 * Opens sharing for the given data; the listener may be omitted and defaults to null.
 */
package com.lanlevia.youji.mediator.share

import android.app.Activity

/**
 * 分享
 */
interface IShareService {
    fun openShare(activity: Activity, shareData: IShareData, listener: IShareListener? = null)
}
