/*
 * Shows the crashes held by CrashCatcher.instance.crashes as a scrolling list. onCreate inflates
 * the layout and builds an anonymous MultiTypeAdapter with a single item_crash section over that
 * list. Each row shows the crash title and its time to the minute. Tapping a row starts
 * ItemActivity with the tapped CrashPO in the "data" extra, which ItemActivity reads back as a
 * serializable extra.
 */
package com.lanlevia.youji.common.crash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlevia.youji.common.BaseActivity
import com.lanlevia.youji.common.R
import com.lanlevia.youji.common.crash.CrashCatcher.CrashPO
import com.lanlevia.youji.common.xrecyclerview.adapter.BaseViewHolder
import com.lanlevia.youji.common.xrecyclerview.adapter.ItemListeners
import com.lanlevia.youji.common.xrecyclerview.adapter.MultiTypeAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 异常列表
 *
 */
class CrashActivity : BaseActivity() {
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_crash)
        list = findViewById(R.id.list)

        list.layoutManager = LinearLayoutManager(this)

        val adapter = object : MultiTypeAdapter(this) {
            override fun bindItem(holder: BaseViewHolder?, item: Any?) {
                if (item != null) {
                    // Every item in the only section comes from the crashes list, so the cast
                    // assumes each one is a CrashPO; any other type would throw here.
                    val crashPO: CrashPO = item as CrashPO
                    holder?.findView<TextView>(R.id.txt)?.text = crashPO.title
                    // The pattern gives a 24-hour year-month-day hour:minute string with no
                    // seconds, so two crashes in the same minute show the same time.
                    holder?.findView<TextView>(R.id.time)?.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(crashPO.time)
                }
            }
        }
        adapter.addSection(
                R.layout.item_crash,
                CrashCatcher.instance.crashes
        )
        adapter.setOnItemClickListener(object : ItemListeners.OnItemClickListener {
            override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int, item: Any?) {
                startActivity(Intent(this@CrashActivity, ItemActivity::class.java).apply {
                    // The CrashPO is put as a Serializable, because ItemActivity reads it with
                    // getSerializableExtra under the same "data" key.
                    putExtra("data", item as CrashPO)
                })
            }
        })
        list.adapter = adapter
    }

    override fun finish() {
        super.finish()
    }
}
