/*
 * Builds the home tabs from whichever module services the ServiceLocator returns. The account-book
 * service adds two pages and the notebook service adds one, each with its title, so a module that
 * is not registered simply adds no tabs. The titles and fragments lists are filled in step, index
 * for index, and handed together to the SlidingTabLayout along with the pager.
 */
package com.lanlevia.youji.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.lanlevia.youji.common.BaseFragment
import com.lanlevia.youji.mediator.accountbook.IAccountBookService
import com.lanlevia.youji.mediator.notebook.NoteBookRouterService
import com.lanlevia.youji.mediator.util.ServiceLocator

/**
 * 首页: a tab bar over the pages of the registered modules (account book, register, notebook).
 */
class HomeFragment : BaseFragment() {
    /**
     * Set in onViewCreated, and null before the view exists.
     */
    private var tabView: SlidingTabLayout? = null

    fun getTabView(): View? = tabView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_frg_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        ServiceLocator.getInstance().get(IAccountBookService::class.java)?.let {
            titles.add(getString(R.string.home_tab_book))
            // The services return fragment classes, and newInstance builds each page through its
            // no-argument constructor.
            fragments.add(it.getFrgAccountBook().newInstance())
            titles.add(getString(R.string.home_tab_register))
            fragments.add(it.getRegisterFragment().newInstance())
        }
        ServiceLocator.getInstance().get(NoteBookRouterService::class.java)?.let {
            titles.add(getString(R.string.home_tab_note))
            fragments.add(it.getFrgNoteBook().newInstance())
        }
        val tabs = view.findViewById<SlidingTabLayout>(R.id.home_tab)
        tabView = tabs
        // When no service is registered, the tab bar is left unbound to the pager.
        if (fragments.isNotEmpty()) {
            tabs.setViewPager(view.findViewById<ViewPager>(R.id.home_pager), titles.toTypedArray(), requireActivity(), fragments)
        }
    }
}
