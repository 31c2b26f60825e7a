/*
 * Sets up a bill screen whose sliding tab bar is bound to a view pager of three fragments: a
 * summary page, an expenditure bill list and an income bill list. onCreate sets the title and
 * content layout first, because the tab bar and pager are looked up in that layout. It then builds
 * the fragment list, binds it to the pager together with the tab titles, and picks the starting
 * tab. findCachedViewById memoizes view lookups in a map that is created on first use.
 */
package com.lanlevia.youji.accountbook.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanlevia.youji.accountbook.R;
import app.lib.core.accountbook.ui.BillListFragment;
import app.lib.core.accountbook.ui.BillSummaryFragment;
import com.lanlevia.youji.business_common.BaseNavbarActivity;
import app.lib.core.global.bean.types.BillType;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountQianbaoActivity extends BaseNavbarActivity {
  public SlidingTabLayout tabLayout;
  /**
   * Maps view ids to looked-up views; it is created by findCachedViewById on first call and is not
   * used anywhere else.
   */
  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavTitle(getString(R.string.account_book_bill));
    setNavContent(R.layout.accountbook_activity_qianbao);
    View tabView = findViewById(R.id.tab);
    Intrinsics.checkExpressionValueIsNotNull(tabView, "findViewById(R.id.tab)");
    this.tabLayout = (SlidingTabLayout) tabView;
    // List order is page order: index 0 is the summary, 1 is expenditure, 2 is income; the titles
    // array below must have the same length and order.
    ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{new BillSummaryFragment(), new BillListFragment(BillType.EXPENDITURE), new BillListFragment(BillType.INCOME)});
    SlidingTabLayout slidingTabLayout = this.tabLayout;
    if (slidingTabLayout != null) {
      String[] titles = {"汇总", "支出", "收入"};
      slidingTabLayout.setViewPager((ViewPager) findViewById(R.id.viewpager), titles, this, fragments);
      SlidingTabLayout slidingTabLayout2 = this.tabLayout;
      if (slidingTabLayout2 != null) {
        // Selects index 1 and then index 0, both without smooth scrolling, so the screen settles
        // on the summary page.
        slidingTabLayout2.setCurrentTab(1, false);
        SlidingTabLayout slidingTabLayout3 = this.tabLayout;
        if (slidingTabLayout3 != null) {
          slidingTabLayout3.setCurrentTab(0, false);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("tab");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("tab");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tab");
      throw null;
    }
  }

  // Caches view lookups by id
  @Override
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    // A null lookup is stored as well, but get keeps returning null for it, so a missing id is
    // looked up again on every call.
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
