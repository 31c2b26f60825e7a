/*
 * Fills a title bar from the business_common_view_top layout and lets the screen set its title,
 * right-hand text and two click handlers.
 */
package com.lanlevia.youji.business_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.lanlevia.youji.business_common.R

/**
 * Title bar for screens that set their own content: back button, title and a right menu text.
 */
class TopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * Called from BaseView's initializer before this class's constructor body runs, so it only
     * returns a constant.
     */
    override fun getLayoutId(): Int {
        return R.layout.business_common_view_top
    }

    fun setTitle(title: String) {
        // Each setter looks up its view by id on every call, since no references are cached.
        mRootView.findViewById<TextView>(R.id.business_common_txt_title).text = title
    }

    fun setRightText(text: String) {
        mRootView.findViewById<TextView>(R.id.business_common_txt_menu).text = text
    }

    fun setTopViewRightListener(listener: View.OnClickListener) {
        mRootView.findViewById<View>(R.id.business_common_txt_menu).setOnClickListener(listener)
    }

    fun setTopViewBackListener(listener: View.OnClickListener) {
        mRootView.findViewById<View>(R.id.business_common_btn_back).setOnClickListener(listener)
    }
}
