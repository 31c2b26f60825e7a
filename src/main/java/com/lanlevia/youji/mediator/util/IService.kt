/*
 * Declares a service that reports its own name as a string.
 */
package com.lanlevia.youji.mediator.util

interface IService {

    fun getName(): String
}
