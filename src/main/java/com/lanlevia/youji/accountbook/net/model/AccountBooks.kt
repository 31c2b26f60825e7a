/*
 * Response model with a result flag and an optional nested list: books hold properties, and
 * properties hold named items. @Keep on every class stops code shrinking from renaming or removing
 * them.
 */
package com.lanlevia.youji.accountbook.net.model

import androidx.annotation.Keep

@Keep
class AccountBooks {
    @Keep
    class Book {
        var name: String = ""
        var bookProperties: ArrayList<BookProperty>? = null
    }

    @Keep
    class BookProperty {
        var bookPropertyItems: ArrayList<BookPropertyItem>? = null
    }

    @Keep
    data class BookPropertyItem(
        var name:String = ""
    )

    var result: Boolean = false
    val books: ArrayList<Book>? = null
}
