/*
 * Contract for a registry that maps an interface class to an implementation class and hands out
 * instances by interface. It also allows registrations to be replaced, removed or cleared.
 */
package com.lanlevia.youji.mediator.util

interface IServiceManager {

    fun <T> get(cls: Class<T>): T?

    fun <T> getOnly(cls: Class<T>): T?

    fun <T> getAll(cls: Class<T>): List<T>

    fun <T> get(cls: Class<T>, callback: Callback<T>)

    fun <T, E : T> put(cls: Class<T>, implClass: Class<E>): IServiceManager

    fun <T, E : T> replace(cls: Class<T>, implClass: Class<E>): Boolean

    fun <T> contains(cls: Class<T>): Boolean

    fun <T> remove(cls: Class<T>)

    fun clear()
}
