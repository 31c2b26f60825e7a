/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex. Returns null if
 * the MD5 algorithm is not available.
 */
package com.lanlevia.youji.common.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {

    /**
     * MD5 摘要。
     *
     * @param plainText 明文。
     * @return UTF-8 编码，32 位字符串。
     */
    fun stringToMd5(plainText: String): String? {
        try {
            val bytes =
                MessageDigest.getInstance("md5").digest(plainText.toByteArray())
            val ret = StringBuilder(BigInteger(1, bytes).toString(16))
            // BigInteger drops leading zero digits, so zeros are added to the front until the
            // string is 32 characters long.
            for (i in 0 until 32 - ret.length) {
                ret.insert(0, "0")
            }
            return ret.toString()
        } catch (e: NoSuchAlgorithmException) {}
        return null
    }

}
