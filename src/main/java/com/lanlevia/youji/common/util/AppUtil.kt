/*
 * Reads the running app's version name through ContextProvider's package manager. If the package
 * lookup throws NameNotFoundException, it returns an empty string.
 */
package com.lanlevia.youji.common.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.lanlevia.youji.common.ContextProvider

object AppUtil {
    fun getAppVersionName(): String? {
        var versionName = ""
        try {
            val pm: PackageManager = ContextProvider.get().applicationContext.packageManager
            val pi: PackageInfo = pm.getPackageInfo(ContextProvider.get().packageName, 0)
            versionName = pi.versionName

        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }
}
