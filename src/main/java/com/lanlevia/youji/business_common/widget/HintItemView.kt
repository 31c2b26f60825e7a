/*
 * Shows a hint row whose main text comes from the HintItemView_content XML attribute and whose
 * right-hand text is set later in code.
 */
package com.lanlevia.youji.business_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanlevia.youji.business_common.R

class HintItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    BaseView(context, attrs, defStyleAttr) {

    /**
     * Initialised after BaseView's constructor and before the init block below, which is why the
     * init block can write to it.
     */
    val content: AppCompatTextView = mRootView.findViewById(R.id.hintItemViewContent)

    init {

        if (attrs != null) {
            val typeArray = this.context.obtainStyledAttributes(attrs, R.styleable.HintItemView)
            val contentText =
                typeArray.getString(R.styleable.HintItemView_HintItemView_content).orEmpty()
            content.text = contentText
            typeArray.recycle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.business_common_view_hint_itme
    }

    /**
     * A null argument is ignored and leaves the previous right-hand text in place.
     */
    fun setRightContent(str: String?) {
        str?.also {
            findViewById<AppCompatTextView>(R.id.hintItemViewRightContent).text = str
        }
    }

}
