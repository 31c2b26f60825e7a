/*
 * Keeps implementation classes keyed by the interface's class name, plus a cache of instances
 * built from them. put records only a class. get builds the instance on first request through
 * ClassUtil.newInstance and caches it, so later calls return the same object. getOnly and getAll
 * read only the cache, so they return nothing for a class that get has not yet built.
 */
package com.lanlevia.youji.mediator.util

import java.util.concurrent.ConcurrentHashMap

class ServiceManagerImpl : IService, IServiceManager {

    /**
     * Instances already created, keyed by the requested interface's fully qualified name.
     */
    private val mServiceInstanceMap = ConcurrentHashMap<String, Any>()
    /**
     * Registered implementation classes, stored under the same keys.
     */
    private val mServiceClassMap = ConcurrentHashMap<String, Class<*>>()

    override fun getName(): String {
        return this.javaClass.name
    }

    override fun <T> get(cls: Class<T>): T? {
        val className = cls.name
        if (mServiceInstanceMap.containsKey(className)) {
            return mServiceInstanceMap[className] as T
        }
        val childCls = mServiceClassMap[className] ?: return null
        val instance = ClassUtil.newInstance(childCls)!!
        mServiceInstanceMap[className] = instance
        return instance as? T
    }

    override fun <T> getAll(cls: Class<T>): List<T> {
        val lstServices = arrayListOf<T>()
        // Matches by assignability, so any cached instance that implements cls is returned,
        // whatever key it was stored under.
        for ((_, value) in mServiceInstanceMap) {
            val valueCls = value::class.java
            if (cls.isAssignableFrom(valueCls)) {
                lstServices.add(value as T)
            }
        }
        return lstServices
    }

    override fun <T> getOnly(cls: Class<T>): T? {
        return mServiceInstanceMap[cls.name] as T?
    }

    override fun <T> get(cls: Class<T>, callback: Callback<T>) {
        callback.onResult(get(cls))
    }

    override fun <T, E : T> put(cls: Class<T>, implClass: Class<E>): IServiceManager {
        // Registering the same interface name twice throws instead of overwriting; replace is the
        // way to swap an implementation.
        if (mServiceClassMap.containsKey(cls.name)) {
            throw IllegalStateException(cls.name + ",该类已经注册，请不要重复注册")
        }
        mServiceClassMap[cls.name] = implClass
        return this
    }

    override fun <T, E : T> replace(cls: Class<T>, implClass: Class<E>): Boolean {
        if (contains(cls)) {
            // remove also drops the cached instance, so the next get builds an instance of the new
            // class.
            remove(cls)
            put(cls, implClass)
            return true
        }
        return false
    }

    override fun <T> contains(cls: Class<T>): Boolean {
        return mServiceClassMap.containsKey(cls.name)
    }

    override fun <T> remove(cls: Class<T>) {
        mServiceInstanceMap.remove(cls.name)
        mServiceClassMap.remove(cls.name)
    }

    override fun clear() {
        mServiceInstanceMap.clear()
        mServiceClassMap.clear()

    }
}
