/*
 * Shows a loading dialog while a plugin install runs, then passes the resulting service to a
 * waiting callback. The intent's "data" extra is looked up in PluginHost's class-value map, and
 * the value found there keys the callback map. Install state arrives as a pair of an in-progress
 * flag and a message. onDestroy removes the callback entry so it is not kept after the activity
 * ends.
 */
package com.lanlevia.youji.mediator.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.xuexiang.xui.utils.m
import com.xuexiang.xui.widget.a.b
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

class PluginInstallActivity<T> : AppCompatActivity() {
    private var progressDialog: MiniLoadingDialog? = null
    var callback: Callback<T>? = null
    var value: String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = m.b(this)

        progressDialog?.setCancelable(true)

        val data = intent.getStringExtra("data");
        PluginHost.instance.getClassValueMap().let {
            value = it.get(data) as String?
        }

        PluginHost.instance.getCallbackMap().let {
            callback = it[value] as Callback<T>?
        }


        // A false flag ends the flow: any non-empty message is shown, the activity finishes, and
        // the callback receives the ServiceLocator entry for the class named by "data".
        PluginHost.instance.getInstallState().observe(this, Observer<Pair<Boolean, String>> { pair ->
            if (pair.first) {
                progressDialog?.show()
                progressDialog?.updateMessage(pair.second)
            } else {
                progressDialog?.hide()
                progressDialog?.updateMessage(pair.second)

                if (pair.second.isNotEmpty()) {
                    b.c(MediatorCreateProvider.instance.getAppContext(), pair.second)
                        .show()
                }
                finish()

                callback?.onResult(
                    (ServiceLocator.getInstance().getOnly(Class.forName(data ?: "")) as T)
                )
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放Callback
        PluginHost.instance.getCallbackMap().let {
            (it as MutableMap<String?, Any?>).remove(value)
        }
    }

}
