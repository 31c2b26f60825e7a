/*
 * Converts dp to pixels using the display density, adding 0.5 before truncating so the result
 * rounds. Density 2.75 and 10 dp gives 28.
 */
package com.lanlevia.youji.common.util

import com.lanlevia.youji.common.ContextProvider

/**
 * 根据手机的分辨率从 dp(像素单位) 的单位 转成为 px
 */
object DensityUtil {
    fun dp2px(dp:Int): Int {
        val scale: Float = ContextProvider.get().resources.displayMetrics.density
        return (scale * dp + 0.5).toInt()
    }
    fun dp2px(dp:Double): Int {
        val scale: Float = ContextProvider.get().resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }
}
