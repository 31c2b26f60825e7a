/*
 * Shows a themed dialog with a title, an editable text field and two buttons, and hands the typed
 * text to a listener. Callers chain the setters before show(); they only store values in fields,
 * which onCreate reads once to fill the inflated views, so later setter calls do not reach the
 * screen. The negative button dismisses, while the positive button only calls the listener.
 */
package com.lanlevia.youji.common.dialog.alert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlevia.youji.common.R

/**
 * 输入框弹窗
 */
class AlertEditDialog(context: Context) : Dialog(context, R.style.ControlDialogTheme) {

    /**
     * While this is null, the positive button does nothing.
     */
    private var listener: AlertEditDialogPositiveListener? = null

    lateinit var titleView: TextView
    lateinit var contentView: TextInputEditText
    lateinit var negativeView: TextView
    lateinit var positiveView: TextView
    lateinit var textInputLayout: TextInputLayout

    private var titleText = ""
    private var contentText = ""
    private var contentHint = ""
    private var negativeText = ""
    private var positiveText = ""
    /**
     * Limits both the typed length and the counter; when setMaxLength is not called it stays at 10
     * characters.
     */
    private var maxLength = 10

    interface AlertEditDialogPositiveListener {
        fun onAlertEditDialogPositiveClick(content: String, dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_alert_edit_dialog)
        setCanceledOnTouchOutside(true)
        titleView = findViewById(R.id.titleView)
        contentView = findViewById(R.id.contentView)
        negativeView = findViewById(R.id.negativeView)
        positiveView = findViewById(R.id.positiveView)
        textInputLayout = findViewById(R.id.textInputLayout)
        titleView.text = titleText
        contentView.setText(contentText)
        // Puts the cursor after preset text, so typing appends to it; for example, content "abc"
        // puts the cursor at index 3.
        if(contentText.isNotEmpty()){
            contentView.setSelection(contentText.length)
        }
        contentView.hint = contentHint
        negativeView.text = negativeText
        positiveView.text = positiveText
        textInputLayout.counterMaxLength = maxLength
        // The length filter stops input beyond maxLength, while counterMaxLength above only sets
        // the limit the counter reports.
        contentView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        bindButtonListeners()
    }

    private fun bindButtonListeners() {
        negativeView.setOnClickListener { dismiss() }
        positiveView.setOnClickListener {
            // The dialog stays open here. The listener gets the current text, which may be empty,
            // along with the dialog, and must dismiss the dialog itself if it should close.
            listener?.onAlertEditDialogPositiveClick(contentView.text.toString(), this)
        }
    }

    fun setTitle(text: String): AlertEditDialog {
        titleText = text
        return this
    }

    fun setContent(text: String): AlertEditDialog {
        contentText = text
        return this
    }

    fun setContentHint(text: String): AlertEditDialog {
        contentHint = text
        return this
    }

    fun setNegativeText(text: String): AlertEditDialog {
        negativeText = text
        return this
    }

    fun setPositiveText(text: String): AlertEditDialog {
        positiveText = text
        return this
    }

    fun setMaxLength(count: Int): AlertEditDialog {
        maxLength = count
        return this
    }

    /**
     * Sets colors on the views directly, so it needs onCreate to have bound them first, which
     * means calling it after show(). Called earlier, the lateinit fields are unset and the access
     * throws. The negative button keeps its own color.
     */
    fun setTextColor(@ColorInt color: Int): AlertEditDialog {
        titleView.setTextColor(color)
        contentView.setTextColor(color)
        positiveView.setTextColor(color)
        return this
    }

    fun setAlertHintListener(onAlertListDialogClick: AlertEditDialogPositiveListener): AlertEditDialog {
        this.listener = onAlertListDialogClick
        return this
    }

}
