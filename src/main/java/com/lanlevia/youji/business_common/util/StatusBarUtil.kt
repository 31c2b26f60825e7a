/*
 * Pads a view so its content sits below the status bar. setViewFitSystemWindow gets the height in
 * pixels from getStatusBarHeight and uses it as the view's top padding.
 */
package com.lanlevia.youji.business_common.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.lanlevia.youji.common.ContextProvider

object StatusBarUtil {

    fun setViewFitSystemWindow(view: View) {
        val paddingTop = getStatusBarHeight(ContextProvider.getContext())
        val paddingRight = view.paddingRight

        // Replaces the top padding instead of adding to it, so repeated calls give the same
        // result; the other three sides are kept.
        view.setPadding(view.paddingLeft, paddingTop, paddingRight, view.paddingBottom)
    }

    fun getStatusBarHeight(context: Context): Int {
        val scale = context.resources.displayMetrics.density

        // 临时使用默认密度读取状态栏高度，结束后恢复原密度
        val metrics = DisplayMetrics()
        metrics.setToDefaults()
        // Changes the shared Resources metrics in place, so until the restore below any other read
        // of this density sees the default value.
        context.resources.displayMetrics.density = metrics.density

        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) {
                //resourceId>0表示找到了资源
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                // Used when the system dimension is missing: 24dp converted with the system
                // metrics, so a density of 3.0 gives 72 pixels.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
        context.resources.displayMetrics.density = scale
        return statusBarHeight
    }

}
