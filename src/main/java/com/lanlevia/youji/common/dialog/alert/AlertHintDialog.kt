/*
 * Shows a themed confirmation dialog with an optional title, a message and two buttons. The
 * chained setters only store strings, which onCreate copies into the inflated views once, so they
 * must be called before the dialog is first shown. The negative button dismisses the dialog, and
 * the positive button calls the listener with the dialog, leaving dismissal to it.
 */
package com.lanlevia.youji.common.dialog.alert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanlevia.youji.common.R

class AlertHintDialog(context: Context) : Dialog(context, R.style.ControlDialogTheme) {

    /**
     * While this is null, the positive button has no effect.
     */
    private var listener: AlertHintDialogPositiveListener? = null

    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var negativeView: TextView
    lateinit var positiveView: TextView

    private var titleText = ""
    private var messageText = ""
    private var negativeText = ""
    private var positiveText = ""

    interface AlertHintDialogPositiveListener {
        fun onAlertHintDialogPositiveClick(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_alert_hint_dialog)
        setCanceledOnTouchOutside(true)
        titleView = findViewById(R.id.titleView)
        contentView = findViewById(R.id.contentView)
        negativeView = findViewById(R.id.negativeView)
        positiveView = findViewById(R.id.positiveView)
        // An empty title leaves the title view at its layout visibility; only a non-empty title is
        // set and made visible.
        if(titleText.isNotEmpty()){
            titleView.text = titleText
            titleView.visibility = View.VISIBLE
        }
        contentView.text = messageText
        negativeView.text = negativeText
        positiveView.text = positiveText
        bindButtonListeners()
    }

    private fun bindButtonListeners() {
        negativeView.setOnClickListener { dismiss() }
        positiveView.setOnClickListener {
            // There is no dismiss call here, so the dialog closes only if the listener closes it.
            listener?.onAlertHintDialogPositiveClick(this)
        }
    }

    /**
     * Only an empty title hides the title; a title of spaces still shows.
     */
    fun setTitle(text: String): AlertHintDialog {
        titleText = text
        return this
    }

    fun setContent(text: String): AlertHintDialog {
        messageText = text
        return this
    }

    fun setNegativeText(text: String): AlertHintDialog {
        negativeText = text
        return this
    }

    fun setPositiveText(text: String): AlertHintDialog {
        positiveText = text
        return this
    }

    fun setAlertHintListener(onAlertListDialogClick: AlertHintDialogPositiveListener): AlertHintDialog {
        this.listener = onAlertListDialogClick
        return this
    }

}
