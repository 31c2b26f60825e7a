/*
 * Abstract activity base that installs a shared navbar layout, fits its top bar to the system
 * window and makes the back button close the activity. Subclasses must call super.onCreate before
 * setNavTitle, setNavMenu or setNavContent, because those look up views in that layout.
 */
package com.lanlevia.youji.business_common

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanlevia.youji.business_common.util.StatusBarUtil
import com.xuexiang.xui.utils.j

abstract class BaseNavbarActivity : BizBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j.a(this)
        setContentView(R.layout.business_common_act_navbar)

        val statusBar = findViewById<FrameLayout>(R.id.business_common_top)
        StatusBarUtil.setViewFitSystemWindow(statusBar)

        findViewById<View>(R.id.business_common_btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Only delegates to findViewById and keeps no cache itself; subclasses may override it.
     */
    open fun findCachedViewById(id: Int): View? {
        return findViewById(id)
    }

    open fun setNavTitle(charSequence: CharSequence) {
        findViewById<TextView>(R.id.business_common_txt_title).setText(charSequence)
    }

    open fun setNavMenu(charSequence: CharSequence, onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.business_common_txt_menu).setText(charSequence)
        findViewById<TextView>(R.id.business_common_txt_menu).setOnClickListener(onClickListener)
    }

    /**
     * Passing the frame as root attaches the inflated view to it, so each call appends another
     * child rather than replacing the content.
     */
    open fun setNavContent(id: Int) {
        View.inflate(this, id, findViewById(R.id.business_common_frame))
    }
}
