/*
 * Supplies the token that the request interceptor adds to outgoing requests.
 */
package com.lanlevia.youji.business_common.http

interface HttpParams {
    fun getToken(): String;
}
