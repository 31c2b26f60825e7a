/*
 * Holds a single shared Gson instance for turning app objects into JSON and back.
 */
package com.lanlevia.youji.common

import com.google.gson.Gson

/**
 * The app's one Gson.
 */
object JsonHelper {
    val gson: Gson = Gson()
}
