/*
 * Shows the user's feedback entries held by RequestViewModel as a list, binding each FeedBack to a
 * row and opening RequestDetailActivity when a row is tapped. onCreate links the view model to
 * this activity and sets the nav title and layout. It then builds the adapter over the view
 * model's feedBacks list and adds a divider. load() is called last, once the list, adapter and
 * decoration all exist. The detail screen gets the tapped entry as a JSON string stored as an
 * intent extra.
 */
package com.lanlevia.youji.account.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanlevia.youji.account.R
import app.core.youji.account.viewmodel.RequestViewModel
import com.lanlevia.youji.business_common.BaseNavbarActivity
import com.lanlevia.youji.common.JsonHelper
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder
import com.lanlevia.youji.common.xrecyclerview.divider.DividerDecoration
import com.lanlevia.youji.account.net.model.FeedBack
import com.lanlevia.youji.common.ContextProvider
import com.lanlevia.youji.common.xrecyclerview.divider.CatchLinearLayoutManager
import java.util.Locale

class RequestsActivity : BaseNavbarActivity() {
    private var viewModel: RequestViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets this activity before the layout is set, so it is linked before
        // load() runs at the end of onCreate.
        viewModel = ViewModelProvider(this).get(RequestViewModel::class.java).apply {
            setView(this@RequestsActivity)
        }
        setNavTitle("意见反馈")
        setNavContent(R.layout.account_act_requests)

        // init view
        findViewById<RecyclerView>(R.id.list).layoutManager =
            CatchLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).adapter = object :
            MultiTypeAdapter(this) {
            override fun bindItem(holder: BaseViewHolder?, data: Any?) {
                // The cast throws if a row holds any other type; the only section added below
                // holds FeedBack items.
                data as FeedBack
                // TextUtils.isEmpty treats null and "" alike, so both get the fixed placeholder
                // title.
                holder?.itemView?.findViewById<TextView>(R.id.txtTitle)?.text =
                    if (TextUtils.isEmpty(data.title)) "无标题" else data.title
                holder?.itemView?.findViewById<TextView>(R.id.txtContent)?.text = data.content
                // The state label is shown only when callback is non-empty.
                holder?.itemView?.findViewById<TextView>(R.id.txtState)?.visibility =
                    if (TextUtils.isEmpty(data.callback)) View.GONE else View.VISIBLE
                // A type matching none of the three labels, null included, falls back to the same
                // icon as the first label.
                holder?.itemView?.findViewById<AppCompatImageView>(R.id.imgType)
                    ?.setImageResource(
                        when (data.type) {
                            "普通bug" -> R.drawable.account_ic_bug
                            "致命bug" -> R.drawable.account_ic_warn
                            "需求建议" -> R.drawable.account_ic_request
                            else -> R.drawable.account_ic_bug
                        }
                    )

                holder?.itemView?.setOnClickListener {
                    val activity: Activity = this@RequestsActivity
                    activity.startActivity(
                        Intent(activity, RequestDetailActivity::class.java).apply {
                            // The extra key is the lowercased simple class name, "feedback" for
                            // FeedBack, so the detail screen must read that key.
                            putExtra(
                                data.javaClass.simpleName.lowercase(Locale.getDefault()),
                                JsonHelper.gson.toJson(data)
                            )
                        }
                    )
                }
            }
        }.apply {
            // With no view model the section gets a new empty list, so nothing is shown.
            this.addSection(R.layout.account_item_request, viewModel?.feedBacks ?: arrayListOf<FeedBack>())
        }
        // Start inset example: at density 3.0 the sum is 3.0 * 20 + 0.5 = 60.5, and toInt
        // truncates it to 60 px. Adding 0.5 before truncating rounds to the nearest pixel.
        val dividerBuilder = DividerDecoration.DividerBuilder(this)
        dividerBuilder.setColorRes(R.color.color_999999)
        dividerBuilder.setSize(1)
        // 20dp start inset converted to pixels, no end inset
        dividerBuilder.setPadding(
            (ContextProvider.get().resources.displayMetrics.density * 20 + 0.5).toInt(),
            0
        )
        findViewById<RecyclerView>(R.id.list).addItemDecoration(dividerBuilder.build())

        viewModel?.load()
    }
}
