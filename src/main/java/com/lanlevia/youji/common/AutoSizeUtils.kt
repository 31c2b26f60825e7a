/*
 * Rescales a Resources object's display metrics so that layouts are sized against a 375-unit-wide
 * design, or resets them to system defaults. In both cases the result is copied into the resources
 * of ContextProvider.get(). convertToAutoSize simply delegates to convertToDefault, so both apply
 * the scaling.
 */
package com.lanlevia.youji.common

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.min

object AutoSizeUtils {

    private const val DesignWidth = 375f

    @JvmStatic
    fun convertToAutoSize(resources: Resources) {
        convertToDefault(resources)
    }

    @JvmStatic
    fun convertToDefault(resources: Resources) {
        val displayMetrics = resources.displayMetrics

        // Density is the shorter screen side divided by 375. For example, 1080x2340 px gives 2.88,
        // so densityDpi becomes 160*2.88 = 460 after truncation.
        displayMetrics.density = min(
            displayMetrics.widthPixels, displayMetrics.heightPixels)
            .toFloat() / DesignWidth
        displayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * displayMetrics.density).toInt()
        displayMetrics.scaledDensity = displayMetrics.density

        // Mirrors the new values into the app-level resources as well as the passed-in ones.
        ContextProvider.get().resources.displayMetrics.density = displayMetrics.density
        ContextProvider.get().resources.displayMetrics.scaledDensity = displayMetrics.density
        ContextProvider.get().resources.displayMetrics.densityDpi = displayMetrics.densityDpi
    }

    @JvmStatic
    fun convertToFixSize(resources: Resources) {
        val metrics = DisplayMetrics()
        metrics.setToDefaults()
        resources.displayMetrics.density = metrics.density
        resources.displayMetrics.scaledDensity = metrics.scaledDensity
        resources.displayMetrics.densityDpi = metrics.densityDpi

        ContextProvider.get().resources.displayMetrics.density = resources.displayMetrics.density
        ContextProvider.get().resources.displayMetrics.scaledDensity = resources.displayMetrics.density
        ContextProvider.get().resources.displayMetrics.densityDpi = resources.displayMetrics.densityDpi
    }
}
