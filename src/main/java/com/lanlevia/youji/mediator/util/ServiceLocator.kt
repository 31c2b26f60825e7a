/*
 * Delegates every IServiceManager call to one ServiceManagerImpl created in the companion.
 * register only adds type bounds, so the implementation class must be a subtype of the interface,
 * and then passes on to put.
 */
package com.lanlevia.youji.mediator.util

/**
 * The one service registry of the app: every module registers its services here and looks
 * them up by interface.
 */
class ServiceLocator private constructor(private val manager: ServiceManagerImpl) : IServiceManager by manager {

    fun <T, E : T> register(cls: Class<T>, implClass: Class<E>): IServiceManager = put(cls, implClass)

    companion object {
        private val INSTANCE = ServiceLocator(ServiceManagerImpl())

        @JvmStatic
        fun getInstance(): ServiceLocator = INSTANCE
    }
}
