/*
 * Shared user-facing Chinese strings for dialog buttons, item actions, prompts and the yen sign.
 */
package com.lanlevia.youji.business_common

object GlobalText {
    const val CANCEL = "取消"
    const val CONFIRM = "确定"
    const val PLACED_TOP = "置顶"
    const val EDIT = "编辑"
    const val DELETE = "删除"

    const val HINT = "提示"
    const val ADD_CLASSIFY = "添加分类"
    const val CONTENT_NOT_NULL = "内容不能为空"

    const val YEN_SIGN = "￥"
}
