/*
 * One shared instance owns two hash maps and an install-state LiveData. Callers get the maps typed
 * as read-only Map, while the LiveData is handed out mutable so that progress can be posted to it.
 */
package com.lanlevia.youji.mediator.util

import androidx.lifecycle.MutableLiveData

/**
 * Shared state of plugin installs: the install progress (running, message), the class name ->
 * callback key map and the callbacks waiting for a result (read by PluginInstallActivity).
 */
class PluginHost private constructor() {
    private val classValueMap = HashMap<String?, Any?>()
    private val callbackMap = HashMap<String?, Any?>()
    private val installState = MutableLiveData<Pair<Boolean, String>>()

    fun getClassValueMap(): Map<String?, Any?> = classValueMap

    fun getCallbackMap(): Map<String?, Any?> = callbackMap

    fun getInstallState(): MutableLiveData<Pair<Boolean, String>> = installState

    companion object {
        val instance = PluginHost()
    }
}
