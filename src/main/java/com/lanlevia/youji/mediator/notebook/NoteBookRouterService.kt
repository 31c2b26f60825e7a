/*
 * Hands out the notebook Fragment class for other modules to instantiate.
 */
package com.lanlevia.youji.mediator.notebook

import androidx.fragment.app.Fragment

/**
 * 笔记本路由服务
 */
interface NoteBookRouterService {
    fun  getFrgNoteBook(): Class<out Fragment>
}
