/*
 * Extends a book with its classification lists and members, plus lookups that turn stored ids into
 * display names.
 */
package com.lanlevia.youji.mediator.accountbook.data

/**
 * 账本详情数据
 */
interface IBookDetailData : IBookData {
    /** 收支项目 */
    fun getRegistrationList(): List<IClassifyData>
    /** 消费项目 */
    fun getConsumeList(): List<IClassifyData>
    /** 收入项目 */
    fun getIncomeList(): List<IClassifyData>
    /** 账本成员 */
    fun getMemberList(): List<IClassifyData>

    /**
     * Of the three lookups, only this one accepts a null id.
     */
    fun getMemberNameById(id: String?): String
    fun getConsumeNameById(id: String): String
    fun getIncomeName(id: String): String
}
