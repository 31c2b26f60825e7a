/*
 * Holds one app-wide MutableLiveData of Void named liveDataAppStart.
 */
package com.lanlevia.youji.common

import androidx.lifecycle.MutableLiveData

object AppLifeManager {
    val liveDataAppStart = MutableLiveData<Void>()
}
