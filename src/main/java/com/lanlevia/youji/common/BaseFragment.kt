/*
 * A Fragment base class whose onViewPageSelected hook does nothing unless a subclass overrides it.
 */
package com.lanlevia.youji.common

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    open fun onViewPageSelected() {

    }
}
