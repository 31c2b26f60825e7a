@file:JvmName("ClassifyTypeKt")

package com.lanlevia.youji.mediator.accountbook.type

/**
 * 获取分类类型
 */
fun getClassify(type: String): ClassifyType = if (type == ClassifyType.REGISTER.type) ClassifyType.REGISTER
else if (type == ClassifyType.INCOME.type) ClassifyType.INCOME
else if (type == ClassifyType.CONSUME.type) ClassifyType.CONSUME
else if (type == ClassifyType.MEMBER.type) ClassifyType.MEMBER
else ClassifyType.REGISTER
