/*
 * A ViewModel that keeps only a weak reference to its lifecycle owner, so getV returns null once
 * that owner is collected or the model is cleared. onCleared is final, so subclasses release their
 * own state in onVHCleared.
 */
package com.lanlevia.youji.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

open class BaseViewHelper<T : LifecycleOwner> : ViewModel() {

    private var weakView: WeakReference<T>? = null

    fun setView(t: T) {
        weakView = WeakReference(t)
    }

    final override fun onCleared() {
        super.onCleared()
        weakView?.clear()
        onVHCleared()
    }

    fun getV(): T? {
        return weakView?.get()
    }

    open fun onVHCleared() {

    }
}
