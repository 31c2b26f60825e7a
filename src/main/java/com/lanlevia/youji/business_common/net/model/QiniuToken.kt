/*
 * Holds the token string from the server; it is null until set.
 */
package com.lanlevia.youji.business_common.net.model

/**
 * Upload token from the server.
 */
class QiniuToken {
    var token: String? = null
}
