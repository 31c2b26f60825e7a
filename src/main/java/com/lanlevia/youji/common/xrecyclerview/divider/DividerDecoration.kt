/*
 * An item decoration built through DividerBuilder. getItemOffsets reserves builder.size px below
 * each row that hasLine accepts, and onDraw paints a rectangle of that height into the reserved
 * gap, starting at the child's bottom edge. Both use the same hasLine test, so the space and the
 * drawing always agree.
 */
package com.lanlevia.youji.common.xrecyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of `size` px and one colour below each row of a vertical list (not below the last one
 * unless showLastLine), inset by paddingLeft/paddingRight px.
 */
class DividerDecoration private constructor(private val builder: DividerBuilder) : RecyclerView.ItemDecoration() {
    /**
     * The colour is copied into the paint once, here, so a setColorRes call after build does not
     * recolour the line, while size and showLastLine are still read from the builder.
     */
    private val paint = Paint().apply { color = builder.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is offset; rows without a line get zero, so nothing is reserved for
        // them.
        outRect.set(0, 0, 0, if (hasLine(view, parent)) builder.size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent)) continue
            // The line starts at the child's bottom, which is the top of the gap that
            // getItemOffsets left.
            val top = child.bottom.toFloat()
            // Horizontal bounds are the list padding plus the builder padding. For example, width
            // 1080, list padding 0, paddingLeft 16 and paddingRight 16 give a line from x 16 to
            // 1064.
            c.drawRect((parent.paddingLeft + builder.paddingLeft).toFloat(), top,
                (parent.width - parent.paddingRight - builder.paddingRight).toFloat(), top + builder.size, paint)
        }
    }

    private fun hasLine(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Views that have no adapter position get no line. With 5 items and showLastLine false,
        // positions 0 to 3 get a line and position 4 does not; with no adapter the count is 0, so
        // only showLastLine can give a line.
        return position != RecyclerView.NO_POSITION && (builder.showLastLine || position < count - 1)
    }

    class DividerBuilder(private val context: Context) {
        /**
         * The colour stays 0 unless setColorRes resolves a colour resource before build.
         */
        internal var color = 0
        internal var size = 1
        internal var showLastLine = false
        internal var paddingLeft = 0
        internal var paddingRight = 0

        fun setColorRes(colorRes: Int): DividerBuilder {
            color = ContextCompat.getColor(context, colorRes)
            return this
        }

        fun setSize(size: Int): DividerBuilder {
            this.size = size
            return this
        }

        fun setShowLastLine(show: Boolean): DividerBuilder {
            showLastLine = show
            return this
        }

        fun setPadding(left: Int, right: Int): DividerBuilder {
            paddingLeft = left
            paddingRight = right
            return this
        }

        fun build(): DividerDecoration = DividerDecoration(this)
    }
}
