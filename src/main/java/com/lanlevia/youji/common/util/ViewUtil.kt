/*
 * Maps a flag to a View visibility. False becomes GONE, not INVISIBLE, so the hidden view takes up
 * no layout space.
 */
package com.lanlevia.youji.common.util

import android.view.View

object ViewUtil {
    /**
     * 将Bool值转换为Visibility
     *
     * @return visible
     * @return gone
     */
    fun convertBoolToVisible(boolean: Boolean): Int {
        return if (boolean) View.VISIBLE else View.GONE
    }
}
