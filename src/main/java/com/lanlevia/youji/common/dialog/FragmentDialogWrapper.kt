/*
 * Shows any Fragment inside a dialog window whose gravity, size and outside-touch cancelling come
 * from a nested Builder. The Builder collects the fragment manager, the hosted fragment and its
 * options, and its builder() creates the wrapper and hands itself over through setBuilder; show()
 * and onStart read that Builder, so it must be set first. When the view is created, the hosted
 * fragment is placed into the layout's container through the child fragment manager. A hosted
 * fragment implementing DialogCarterSucceedListener gets the wrapper once the dialog shows, and
 * setResultData forwards its getResultData value to the Builder's result listener.
 */
package com.lanlevia.youji.common.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanlevia.youji.common.Logger
import com.lanlevia.youji.common.R

open class FragmentDialogWrapper : DialogFragment() {
    lateinit var rootView:View
    private var mFragment: Fragment? = null
    private var mBuilder: Builder? = null
    /**
     * Bottom, horizontally centred by default; replaced only when the Builder's position is not
     * -1.
     */
    private var mPosition = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    @SuppressLint("CommitTransaction")
    fun setBuilder(builder: Builder) {
        this.mBuilder = builder
        this.mFragment = builder.mFragment
        if (builder.mPosition != -1) {
            mPosition = builder.mPosition
        }

    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Uses the Builder's FragmentManager, not the manager argument. If no Builder is set,
            // the NullPointerException is caught and only logged, so nothing is shown.
            val ft = mBuilder!!.mFragmentManager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger.e(FragmentDialogWrapper::class.java.name, e.toString())
        }
    }

    fun show() {
        // Unlike show(manager, tag), this throws when no Builder is set, because the !! runs
        // outside any try. The tag is always the class name.
        show(mBuilder!!.mFragmentManager, FragmentDialogWrapper::class.java.name)
    }

    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setResultData() {
        try{
            // Does nothing unless the hosted fragment implements the listener. Exceptions from
            // getResultData or the callback are printed, not rethrown.
            if (mFragment != null && mFragment is DialogCarterSucceedListener)
            {
                val obj = (mFragment as DialogCarterSucceedListener).getResultData()
                mBuilder?.dialogResultListener?.dialogResultCallback(obj)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    interface DialogResultListener<T : Any> {
        fun dialogResultCallback(data: T)
    }

    /**
     * @style 1，没有title的dialog，0有title的dialog
     * @theme theme对象
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ControlDialogThemeRightAnim)

    }


    override fun onStart() {
        super.onStart()
        // With no Builder set, the window keeps the theme's gravity, size and cancel behaviour.
        val builder = mBuilder
        if (builder != null) {
            getWindow()?.setGravity(mPosition)
            dialog?.window?.setLayout(builder.width, builder.height)
            // Inside this branch the Builder is non-null, so its mCancel (default false) decides;
            // the true fallback is not reached.
            dialog?.setCanceledOnTouchOutside(mBuilder?.mCancel ?: true)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.member_fragment_dialog_util, container)
        // The dialog already exists when onCreateView runs, so the show listener can be attached
        // here.
        dialog?.setOnShowListener(object : DialogInterface.OnShowListener{
            override fun onShow(dialogInterface: DialogInterface?) {
                if (mFragment != null && mFragment is DialogCarterSucceedListener)
                {
                    (mFragment as DialogCarterSucceedListener).dialogCarterSucceedCallback(this@FragmentDialogWrapper)
                }
            }

        })
        return rootView
    }

    protected  fun getWindow() :Window?{
        return dialog?.window
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = mFragment
        if (fragment != null) {
            // Uses a plain commit, unlike the state-loss-tolerant commits used for showing and
            // dismissing.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_dialog_container, fragment)
                .commit()
        }
    }

    interface DialogCarterSucceedListener {
        fun dialogCarterSucceedCallback(dialog: FragmentDialogWrapper)
        fun getResultData(): Any
    }

    open class Builder @JvmOverloads constructor(fragmentManager: FragmentManager, fragment: Fragment, cancel: Boolean = false) {
        var mFragmentManager: FragmentManager = fragmentManager
        var mFragment: Fragment = fragment
        var mCancel: Boolean = cancel
        /**
         * -1 means "not set", so the wrapper's default gravity stays.
         */
        var mPosition: Int = -1
        /**
         * The window wraps its content unless setLayout is called.
         */
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var dialogResultListener:DialogResultListener<Any>?=null

        open fun setLayout(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun setPosition(position:Int):Builder{
            mPosition = position
            return this
        }

        /**
         * T should match the value the hosted fragment's getResultData returns. The listener is
         * stored as DialogResultListener<Any>, so a mismatch only surfaces when the callback runs,
         * inside setResultData's catch.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> setDialogResultListener(dialogResultListener:DialogResultListener<T>):Builder{

            this.dialogResultListener = dialogResultListener as DialogResultListener<Any>
            return this
        }



        /**
         * Each call returns a new wrapper that shares this Builder and its hosted fragment.
         */
        open fun builder() : FragmentDialogWrapper{
            val dialog = FragmentDialogWrapper()
            dialog.setBuilder(this)
            return dialog
        }


    }



}
