/*
 * Shared length constants, one for book names and one for classify names.
 */
package com.lanlevia.youji.business_common

object GlobalConfig {
    const val BOOK_NAME_LENGTH = 5
    const val CLASSIFY_NAME_LENGTH = 8
}
