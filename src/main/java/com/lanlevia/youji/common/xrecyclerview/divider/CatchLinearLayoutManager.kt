/*
 * Wraps LinearLayoutManager's layout pass so that an IndexOutOfBoundsException thrown inside it is
 * logged under the class name and the pass ends there instead of propagating.
 */
package com.lanlevia.youji.common.xrecyclerview.divider

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that catches the "Inconsistency detected" crash RecyclerView
 * throws when its data changes during a layout, logging it instead.
 */
class CatchLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("CatchLinearLayoutManager", "layout failed", e)
        }
    }
}
