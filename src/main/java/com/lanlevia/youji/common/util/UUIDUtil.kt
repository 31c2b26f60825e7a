/*
 * Returns a new random (version 4) UUID as a 36-character hyphenated string.
 */
package com.lanlevia.youji.common.util

import java.util.UUID

object UUIDUtil {
    fun getUUID(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid
    }
}
