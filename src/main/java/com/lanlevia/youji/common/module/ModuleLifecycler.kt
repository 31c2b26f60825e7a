/*
 * A contract for modules that need to run setup when the app is created.
 */
package com.lanlevia.youji.common.module

interface ModuleLifecycler {
    fun onAppCreate()
}
