/*
 * Supplies the server base address, read fresh from a system property on each access.
 */
package com.lanlevia.youji.business_common

/**
 * Server address: the system property youji.baseUrl, else the server on this machine.
 */
object ApiDefines {
    val baseUrl: String
        get() = System.getProperty("youji.baseUrl", "http://localhost:18080/")
}
