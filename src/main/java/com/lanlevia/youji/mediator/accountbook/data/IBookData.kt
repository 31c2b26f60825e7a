/*
 * Minimal book identity: a string id and a display name.
 */
package com.lanlevia.youji.mediator.accountbook.data

/**
 * 账本数据
 */
interface IBookData {
    fun getId(): String
    fun getName(): String
}
