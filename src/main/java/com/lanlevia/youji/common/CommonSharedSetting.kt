/*
 * On first access, stores a random UUID as the install id when none, or an empty one, is saved, so
 * later launches reuse the same id.
 */
package com.lanlevia.youji.common

import android.text.TextUtils
import androidx.annotation.Keep
import java.util.UUID

@Keep
object CommonSharedSetting : SharedSetting() {
    /**
     * 安装id
     */
    const val INSTALL_ID: String = "INSTALL_ID"


    init {
        if (TextUtils.isEmpty(getString(INSTALL_ID))) {
            val id = UUID.randomUUID().toString()
            putString(INSTALL_ID, id)
        }
    }
}
