/*
 * Builds the monthly chart screen. It takes the current time, computes the first and last instant
 * of the current month in the device's default time zone, and shows the two dates in the
 * navigation title as a "yyyy.MM.dd ~ yyyy.MM.dd" range. It then inflates the chart layout and
 * binds three fragments to a view pager through a sliding tab strip. findCachedViewById keeps view
 * lookups in a map that it creates on first use.
 */
package com.lanlevia.youji.accountbook.ui.chart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanlevia.youji.accountbook.R;
import app.shared.modules.accountbook.ui.chart.CategoryFragment;
import app.shared.modules.accountbook.ui.chart.DetailFragment;
import app.shared.modules.accountbook.ui.chart.OverviewFragment;
import com.lanlevia.youji.business_common.BaseNavbarActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class ChartHomeActivity extends BaseNavbarActivity {
    public SlidingTabLayout tabLayout;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First day of the current month, 00:00:00.000
        long startTime = System.currentTimeMillis();
        // The day and time fields are then overwritten. For example, an instant on 17 March
        // becomes 1 March 00:00:00.000 of the same year.
        Calendar startDate = Calendar.getInstance();

        startDate.setTime(new Date(startTime));
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        startTime = startDate.getTimeInMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String startString = formatter.format(startTime);
        // Last day of the current month, 23:59:59.999
        long endTime = System.currentTimeMillis();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(endTime));
        // getActualMaximum follows the length of the current month, so February gives 28 or 29 and
        // April gives 30. An April date therefore ends the range at 30 April 23:59:59.999.
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        endDate.set(Calendar.MILLISECOND, 999);
        endTime = endDate.getTimeInMillis();
        formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String endString = formatter.format(endTime);
        // The title holds the escaped text, then the two formatted dates joined by " ~ ", then a
        // trailing space.
        setNavTitle("\u5f53\u6708\u62a5\u8868 " + startString + " ~ " + endString + ' ');
        this.setNavContent(R.layout.accountbook_fragment_chart_home);
        View tabView = this.findViewById(R.id.tab);
        this.tabLayout = (SlidingTabLayout)tabView;
        // The three fragments pair with the three titles passed to setViewPager by index, so the
        // two lists must keep the same order and length.
        ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{new OverviewFragment(), new DetailFragment(), new CategoryFragment()});
        SlidingTabLayout tabs = this.tabLayout;

        tabs.setViewPager((ViewPager) this.findViewById(R.id.viewpager), new String[]{"\u603b\u89c8", "\u660e\u7ec6", "\u7c7b\u522b"}, this, fragments);
    }

    @Override
    public View findCachedViewById(int id) {
        // The map exists only after the first lookup; int ids are boxed to Integer keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing id stores null, so a lookup that finds nothing is not served from the map and
        // runs findViewById again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
