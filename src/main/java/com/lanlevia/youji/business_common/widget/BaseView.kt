/*
 * Base for compound views; subclasses only name the layout.
 */
package com.lanlevia.youji.business_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A view made of the layout getLayoutId() names, inflated into itself as mRootView.
 */
abstract class BaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation runs before subclass constructors, so getLayoutId must not read subclass fields;
     * attaching to this makes inflate return the view itself.
     */
    @Suppress("LeakingThis")
    val mRootView: View = LayoutInflater.from(context).inflate(getLayoutId(), this, true)

    abstract fun getLayoutId(): Int
}
