/*
 * Shows the title and content of one CrashPO passed by CrashActivity as the serializable "data"
 * extra.
 */
package com.lanlevia.youji.common.crash

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevia.youji.common.BaseActivity
import com.lanlevia.youji.common.R
import com.lanlevia.youji.common.crash.CrashCatcher.CrashPO

/**
 * 异常详情
 *
 */
class ItemActivity : BaseActivity() {
    private lateinit var list: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_crash_item)

        intent?.let {
            val serializableExtra = it.getSerializableExtra("data")
            // If the extra is missing or is not a CrashPO, both text views keep whatever the
            // layout defines.
            if (serializableExtra != null && serializableExtra is CrashPO) {
                findViewById<TextView>(R.id.name).text = serializableExtra?.title
                findViewById<TextView>(R.id.content).setText(serializableExtra?.content)
            }
        }

    }
}
