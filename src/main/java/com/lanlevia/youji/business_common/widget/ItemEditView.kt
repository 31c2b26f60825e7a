/*
 * Provides a labelled text input row set up from XML attributes: label, initial content, maximum
 * length (50 when unset) and whether a divider line shows. The init block reads these only when
 * attrs is given, so without attrs no length filter is applied. After that, the setters and
 * getContent work directly on the three child views found in mRootView.
 */
package com.lanlevia.youji.business_common.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.lanlevia.youji.business_common.R

class ItemEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : BaseView(context, attrs, defStyleAttr) {
    val hint = mRootView.findViewById<AppCompatTextView>(R.id.itemHintHint)
    @JvmField val content = mRootView.findViewById<AppCompatEditText>(R.id.itemHintContent)
    val line = mRootView.findViewById<View>(R.id.itemHintLine)

    init {
        if (attrs != null) {
            val typeArray = this.context.obtainStyledAttributes(attrs, R.styleable.ItemEditView)
            val currentContent =
                typeArray.getString(R.styleable.ItemEditView_ItemEditView_content).orEmpty()
            val maxLength = typeArray.getInteger(R.styleable.ItemEditView_ItemEditView_max_length, 50)
            content.setText(currentContent)
            content.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            val showLine =
                typeArray.getBoolean(R.styleable.ItemEditView_ItemEditView_show_line, false)
            // When show_line is unset the line is hidden with GONE, so it takes up no space.
            line.visibility = if (showLine) View.VISIBLE else View.GONE

            val hintStr =
                typeArray.getString(R.styleable.ItemEditView_ItemEditView_hint).orEmpty()
            hint.text = hintStr
            typeArray.recycle()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.business_common_view_item_hint
    }

    fun getContent(): String {
        return content.text.toString()
    }

    fun setContent(data: String?) {
        data?.also {
            content.setText(data)
            // A null argument leaves the text unchanged and does not take focus.
            content.requestFocus()
        }
    }

    fun setHint(data: String) {
        hint.text = data
    }

    fun setInputType(type: Int) {
        content.inputType = type
    }

    fun setMaxLength(count: Int) {
        // Replaces the whole filters array, so any other InputFilter on the field is dropped.
        content.filters = arrayOf(InputFilter.LengthFilter(count))
    }

}
