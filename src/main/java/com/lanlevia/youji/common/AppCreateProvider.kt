/*
 * Lets each module start at app launch through a content provider: onCreate stores the application
 * context in ContextProvider, then calls onModuleCreate. The data methods never serve anything:
 * query, getType and insert return null, and delete and update report zero rows.
 */
package com.lanlevia.youji.common

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Base of the module providers: the system creates them as the app starts, before the first
 * activity; each sets the application context and then starts its module in onModuleCreate.
 */
abstract class AppCreateProvider : ContentProvider() {

    abstract fun onModuleCreate()

    override fun onCreate(): Boolean {
        // The init must come first, because onModuleCreate code may call ContextProvider.get(),
        // which throws while the lateinit context is unset.
        ContextProvider.init(context!!)
        onModuleCreate()
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
