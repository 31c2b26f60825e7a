/*
 * Reflection helpers: one builds an object through a class's first declared constructor, and the
 * other tells whether a class is an Android UI type. ServiceManagerImpl uses the constructor
 * helper to build its registered implementations when they are first requested.
 */
package com.lanlevia.youji.mediator.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object ClassUtil {
    /**
     * Calls whichever constructor comes first in declaredConstructors, with no arguments. On an
     * instantiation, invocation or access exception it prints the stack trace and returns null.
     */
    fun <T> newInstance(clazz: Class<T>): T? {
        var t: T? = null
        val constructors: Array<Constructor<*>> = clazz.declaredConstructors
        try {
            val constructor: Constructor<*> = constructors[0]
            return constructor.newInstance() as T
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return t
    }

    /**
     * True when the class is, or extends, an Activity, a View, an AndroidX Fragment or a framework
     * Fragment.
     */
    fun isAndroidUiClass(targetClass: Class<*>): Boolean {
        return (Activity::class.java.isAssignableFrom(targetClass)
                || View::class.java.isAssignableFrom(targetClass)
                || Fragment::class.java.isAssignableFrom(targetClass)
                || android.app.Fragment::class.java.isAssignableFrom(targetClass))
    }
}
