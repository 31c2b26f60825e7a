/*
 * Reflection helpers: one builds an instance through a class's first declared constructor, and the
 * other tells whether a class is an Activity, View or Fragment type.
 */
package com.lanlevia.youji.common

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.reflect.InvocationTargetException

object ClassUtil {

    /**
     * 诸如EventBus opengl 等实例不要用此方法创建
     */
    fun <T> newInstance(clazz: Class<T>): T? {
        // The first declared constructor is invoked with no arguments, and the three caught
        // reflection failures are printed and turned into null.
        val cons = clazz.declaredConstructors
        try {
            return cons[0].newInstance() as T
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return null
    }

    fun isAndroidUiClass(targetClass: Class<*>): Boolean {
        // Checks both the androidx Fragment and the framework Fragment, since neither is a subtype
        // of the other.
        return Activity::class.java.isAssignableFrom(targetClass) ||
                View::class.java.isAssignableFrom(targetClass) ||
                Fragment::class.java.isAssignableFrom(targetClass) ||
                android.app.Fragment::class.java.isAssignableFrom(targetClass)
    }
}
