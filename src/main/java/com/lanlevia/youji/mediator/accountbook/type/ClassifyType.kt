/*
 * Each category kind carries a fixed lowercase string in type, separate from its enum name.
 */
package com.lanlevia.youji.mediator.accountbook.type

/**
 * 分类类型
 */
enum class ClassifyType(val type: String) {
    REGISTER("register"),
    INCOME("income"),
    CONSUME("consume"),
    MEMBER("member")
}
