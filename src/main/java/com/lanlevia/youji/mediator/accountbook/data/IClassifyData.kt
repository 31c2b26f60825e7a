/*
 * A classification entry whose type string getClassify maps to a ClassifyType.
 */
package com.lanlevia.youji.mediator.accountbook.data

/**
 * 分类
 */
interface IClassifyData {
    fun getId(): String
    /** 名称 */
    fun getName(): String
    /** 类型 */
    fun getType(): String
}
