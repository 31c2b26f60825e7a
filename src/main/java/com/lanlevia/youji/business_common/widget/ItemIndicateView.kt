/*
 * A reusable row view showing a content label, a hint label and an optional divider line, each
 * looked up by id in mRootView. XML attributes set the first texts and the line's visibility, and
 * setContent and setHint change the texts later.
 */
package com.lanlevia.youji.business_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanlevia.youji.business_common.R

class ItemIndicateView : BaseView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context,
                attrs    : AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The property initializers below have already run when this body runs, so the three views
        // exist here; with no attrs, the texts and line visibility are left as the layout sets
        // them.
        attrs?.run {
            val typedArray = getContext().obtainStyledAttributes(this, R.styleable.ItemIndicateView)
            contentView.text = typedArray.getString(R.styleable.ItemIndicateView_ItemIndicateView_content) ?: ""
            // The line is hidden unless show_line is set to true.
            lineView.visibility = if (typedArray.getBoolean(R.styleable.ItemIndicateView_ItemIndicateView_show_line, false))
                View.VISIBLE else View.GONE
            hintView.text = typedArray.getString(R.styleable.ItemIndicateView_ItemIndicateView_hint) ?: ""
            typedArray.recycle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.business_common_view_item_dicate
    }

    val hint = mRootView.findViewById<AppCompatTextView>(R.id.itemIndicateViewHint)
    val content = mRootView.findViewById<AppCompatTextView>(R.id.itemIndicateViewContent)
    val line = mRootView.findViewById<View>(R.id.itemIndicateViewLine)

    private val contentView get() = content
    private val lineView get() = line
    private val hintView get() = hint

    /**
     * A null argument leaves the current text unchanged rather than clearing it.
     */
    fun setContent(data: String?) {
        data?.apply { this@ItemIndicateView.content.text = this }
    }

    fun setHint(data: String?) {
        data?.apply { this@ItemIndicateView.hint.text = this }
    }
}
