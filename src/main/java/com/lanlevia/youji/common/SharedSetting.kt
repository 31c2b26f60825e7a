/*
 * A key-value settings store backed by MMKV, in which each subclass gets its own store named after
 * its runtime class. Primitives, strings and Parcelables go straight to MMKV, while other objects
 * are saved as Gson JSON strings and parsed back on read. The companion init runs MMKV.initialize
 * before any instance opens its store.
 */
package com.lanlevia.youji.common

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

@Keep
open class SharedSetting {

    fun clear() {
        mmkv.clearAll()
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

    fun putString(key: String, value: String): Boolean {
        return mmkv.encode(key, value)
    }

    fun getString(key: String, default: String): String {
        return mmkv.decodeString(key, default)
    }

    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    /**
     * Each call uses a new Gson; a null value is stored as the text null, which getJsonObject
     * reads back as null.
     */
    fun <T> putJsonObject(key: String, value: T): Boolean {
        return mmkv.encode(key, Gson().toJson(value))
    }

    /**
     * Returns null when the key is missing; text that is not valid JSON for cl makes Gson throw.
     */
    fun <T> getJsonObject(key: String, cl: Class<T>): T? {
        val stringVal = getString(key)
        if (stringVal != null) {
            return Gson().fromJson<T>(stringVal, cl)
        }
        return null
    }

    /**
     * Use this overload for generic types such as lists, where a Class cannot carry the element
     * type.
     */
    fun <T> getJsonObject(key: String, type: Type): T? {
        val stringVal = getString(key)
        if (stringVal != null) {
            return Gson().fromJson<T>(stringVal, type)
        }
        return null
    }

    fun putParcelable(key: String, value: Parcelable): Boolean {
        return mmkv.encode(key, value)
    }

    fun <T : Parcelable> getParcelable(key: String, cl: Class<T>): T? {
        return mmkv.decodeParcelable(key, cl)
    }

    fun putInt(key: String, value: Int): Boolean {
        return mmkv.encode(key, value)
    }

    fun getInt(key: String, default: Int): Int {
        return mmkv.decodeInt(key, default)
    }

    fun putFloat(key: String, value: Float): Boolean {
        return mmkv.encode(key, value)
    }

    fun getFloat(key: String, default: Float): Float {
        return mmkv.decodeFloat(key, default)
    }

    fun putDouble(key: String, value: Double): Boolean {
        return mmkv.encode(key, value)
    }

    fun getDouble(key: String, default: Double): Double {
        return mmkv.decodeDouble(key, default)
    }

    fun putLong(key: String, value: Long): Boolean {
        return mmkv.encode(key, value)
    }

    fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(key, default)
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        return mmkv.encode(key, value)
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return mmkv.decodeBool(key, value)
    }

    fun removeKey(key: String) {
        mmkv.remove(key)
    }

    fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }


    companion object {
        init {
            MMKV.initialize(ContextProvider.getContext())
        }
    }

    /**
     * javaClass is the runtime class, so CommonSharedSetting reads and writes a store separate
     * from the stores of other subclasses.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(this.javaClass.name)
}
