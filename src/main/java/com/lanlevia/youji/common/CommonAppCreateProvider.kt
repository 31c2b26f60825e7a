/*
 * Runs module startup in order: it installs the crash catcher first, then initializes app-wide
 * helpers with the Application. It starts Bugly crash reporting only when the build is not marked
 * debuggable.
 */
package com.lanlevia.youji.common

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.lanlevia.youji.common.util.AppInitializer
import com.tencent.bugly.crashreport.CrashReport
import com.lanlevia.youji.common.crash.CrashCatcher

class CommonAppCreateProvider : AppCreateProvider() {

    override fun onModuleCreate() {
        CrashCatcher.install()

        AppInitializer.initialize(ContextProvider.getContext().applicationContext as Application)

        if (!isApkDebugable(ContextProvider.getContext())) {
            CrashReport.initCrashReport(ContextProvider.getContext(), "YOUR_BUGLY_APP_ID", false)
        }
    }

    fun isApkDebugable(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Any exception while reading the flags counts as not debuggable, so Bugly is then
            // started.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }
}
