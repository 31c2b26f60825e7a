/*
 * Shows a list of strings in a dialog and reports which row was tapped. Callers chain setListData
 * and setAlertListDialogListener. onCreate then inflates the layout, builds the adapter over
 * listData and attaches the click handler. With no listener set, taps do nothing, and this code
 * never dismisses the dialog itself.
 */
package com.lanlevia.youji.common.dialog.alert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlevia.youji.common.R
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter
import com.lanlevia.youji.common.xrecyclerview.divider.DividerDecoration

class AlertListDialog(context: Context): Dialog(context, R.style.ControlDialogTheme){

    /**
     * The dialog is passed in so the receiver can dismiss it after handling the tap.
     */
    interface AlertListDialogListener{
        fun onAlertListDialogClick(position: Int, data: String, dialog: Dialog)
    }

    private lateinit var list: RecyclerView
    private lateinit var adapter: MultiTypeAdapter

    private var alertListDialogListener:AlertListDialogListener?= null
    /**
     * Both the adapter section and the click handler read this list, so a tapped position indexes
     * the same entries that were shown.
     */
    private val listData = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_alert_list_dialog)
        setCanceledOnTouchOutside(true)
        list = findViewById(R.id.recyclerView)
        // initList uses `list`, so it must run after findViewById has bound it from the inflated
        // layout.
        initList()
        adapter.notifyDataSetChanged()
    }

    private fun initList() {
        adapter = object : MultiTypeAdapter(context){
            override fun bindItem(holder: BaseViewHolder, item: Any) {
                // Only String items are bound, and any other item leaves the row's text unchanged.
                if(item is String) {
                    val text: TextView = holder.findView(R.id.itemText)
                    text.text = item
                }
            }
        }
        adapter.addSection(R.layout.common_alert_list_itme_dialog,listData)
        list.setAdapter(adapter)
        list.setLayoutManager(LinearLayoutManager(context))
        val divider = DividerDecoration.DividerBuilder(context)
            .setColorRes(R.color.color_bbbbbb)
            .setSize(1)
            .build()
        list.addItemDecoration(divider)

        adapter.setOnItemClickListener(object : ItemListeners.OnItemClickListener{
            override fun onItemClick(
                parent: View?,
                holderParent: BaseViewHolder?,
                position: Int,
                data: Any?
            ) {
                // The text comes from listData by position, not from the handler's data argument.
                alertListDialogListener?.onAlertListDialogClick(position,listData[position],this@AlertListDialog)
            }
        })
    }

    fun setListData(text: List<String>):AlertListDialog{
        // New entries are appended, so calling this twice shows both lists one after the other.
        listData.addAll(text)
        return this
    }

    fun setAlertListDialogListener(onAlertListDialogClick: AlertListDialogListener):AlertListDialog{
        alertListDialogListener = onAlertListDialogClick
        return this
    }
}
