/*
 * Hosts a single HomeFragment in R.id.container and hides that fragment's tab view while the soft
 * keyboard is visible. The keyboard listener is registered in onCreate and kept in
 * mOnGlobalLayoutListener so onDestroy can remove the same instance. onCreate also asks an
 * optional AccountMethodService to check the version. Back presses exit the app only when two come
 * within two seconds.
 */
package com.lanlevia.youji.home

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.lanlevia.youji.business_common.BizBaseActivity
import com.lanlevia.youji.business_common.util.BizToastUtil
import com.lanlevia.youji.common.DelayedRunner
import com.lanlevia.youji.common.util.AppInitializer
import com.lanlevia.youji.mediator.account.AccountMethodService
import com.lanlevia.youji.mediator.util.ServiceLocator
import com.xuexiang.xui.utils.g
import com.xuexiang.xui.utils.j

class HomeActivity : BizBaseActivity(), KeyboardObserver.OnKeyboardChangeListener  {

    // 处理返回按钮
    private var lastBackPressTime = Long.MIN_VALUE

    /**
     * The fragment is created once with the activity and is the instance returned by getFragment
     * and used by the keyboard and onStart handlers.
     */
    private  val fragment = HomeFragment()

    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun getFragment(): HomeFragment {
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j.a(this)
        setContentView(R.layout.home_act_home)
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()

        //监听键盘
        mOnGlobalLayoutListener = KeyboardObserver.addKeyboardListener(this, this)
        // checkVersion is skipped when no AccountMethodService is registered.
        val accountMethodService: AccountMethodService? = ServiceLocator.getInstance().get(AccountMethodService::class.java)
        accountMethodService?.checkVersion(this@HomeActivity)
    }

    override fun onBackPressed() {
        // Long.MIN_VALUE marks "no earlier press"; without that check the subtraction would
        // overflow to a negative value and exit on the first press. For example, presses 1500 ms
        // apart exit, while presses 2500 ms apart only restart the window and show the toast
        // again.
        if (lastBackPressTime != Long.MIN_VALUE && System.currentTimeMillis() - lastBackPressTime < 2000) {
            AppInitializer.exit()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            BizToastUtil.showAsError("连续两次返回键退出【有记】")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消监听键盘
        KeyboardObserver.removeKeyboardListener(this, mOnGlobalLayoutListener)
    }


    override fun onKeyboardChanged(softKeyboardHeight: Int, visible: Boolean) {
        // getTabView may return null, in which case the callback does nothing.
        fragment.getTabView()?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // This makes the tab bar visible again on every start, in case it was left hidden by the
        // keyboard callback.
        fragment.getTabView()?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        DelayedRunner.postDelayed(object : Runnable {
            override fun run() {
                g.b(window.decorView)
            }

        }, 10)
    }

}
