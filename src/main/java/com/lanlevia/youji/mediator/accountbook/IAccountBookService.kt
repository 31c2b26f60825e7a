/*
 * Declares what the account book module exposes: its Fragment classes for hosting and the current
 * book's details.
 */
package com.lanlevia.youji.mediator.accountbook

import androidx.fragment.app.Fragment
import com.lanlevia.youji.mediator.accountbook.data.IBookDetailData

/**
 * 账本
 */
interface IAccountBookService {
    fun getFrgAccountBook(): Class<out Fragment>
    /** 获取当前账本 */
    fun getCurrentBook(): IBookDetailData
    //注册
    fun getRegisterFragment(): Class<out Fragment>
}
