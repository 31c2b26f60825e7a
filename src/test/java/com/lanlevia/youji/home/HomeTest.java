/*
 * Checks the home screen under Robolectric: HomeActivity hosting HomeFragment, a tab bar whose
 * tabs follow the services registered in ServiceLocator, a double back press that exits, the tab
 * bar hiding while the soft keyboard is open, and the daily reminder alarm with its AlarmReceiver
 * notification. Every test starts from AppStart.start(), and the alarm test relies on that call
 * having already scheduled the reminder.
 */
package com.lanlevia.youji.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanlevia.youji.AppStart;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanlevia.youji.common.crash.CrashActivity;
import com.lanlevia.youji.mediator.notebook.NoteBookRouterService;
import com.lanlevia.youji.mediator.util.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.start();
    }

    @Test
    public void startOpensHomeWithTabBar() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = activity.getFragment();
        assertTrue(fragment.isAdded());
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, fragment.getTabView().getVisibility());
        assertEquals(3, ((SlidingTabLayout) fragment.getTabView()).getTabCount());
    }

    @Test
    public void tabsOnlyForRegisteredServices() {
        // With the notebook service dropped there must be two tabs, with the expected title at
        // index 1.
        ServiceLocator.getInstance().remove(NoteBookRouterService.class);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SlidingTabLayout tabs = (SlidingTabLayout) activity.getFragment().getTabView();
        assertEquals(2, tabs.getTabCount());
        assertEquals("记一笔", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void backTwiceExitsEveryActivity() {
        // Opened first so the test can see that exiting also finishes activities other than home.
        CrashActivity other = Robolectric.buildActivity(CrashActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // Idled so the toast from the first press is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连续两次返回键退出【有记】", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // A second press inside the window finishes home and every other open activity.
        assertTrue(other.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotExit() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // 2100 ms is past the two-second window, so the second press counts as a first press
        // again.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void keyboardHidesAndShowsTabBar() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        View tabs = activity.getFragment().getTabView();
        // For h = 800 the decor becomes 1200 px tall, leaving a 400 px gap below the visible
        // frame.
        decor.layout(0, 0, w, h * 3 / 2); // visible frame now 2/3 of the window: keyboard of height h/2 open
        // Dispatched by hand so the global-layout listener runs now instead of on a later frame.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, tabs.getVisibility());
        decor.layout(0, 0, w, h);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void dailyAlarmPostsReminderOpeningHome() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Expected to repeat every 24 hours and to fire first at exactly 22:00 local time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Started after 22:00 (in a zone where it is now 23:xx), the first alarm waits for tomorrow's.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks an offset that makes the local hour 23. With UTC hour 10: (59 - 10) % 24 - 12 =
        // -11, giving GMT-11:00, and 10 - 11 wraps to 23 on the previous day. Offsets stay between
        // -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (59 - utcHour) % 24 - 12)));
        try {
            AppStart.start();
            long wait = alarms.getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
            // The next trigger must be ahead of now but less than a day away, so it is tomorrow's
            // 22:00 and not today's, which has already passed.
            assertTrue(wait > 0 && wait < AlarmManager.INTERVAL_DAY);
        } finally {
            // Restored in finally so a failed assertion does not leave other tests running in the
            // shifted zone.
            TimeZone.setDefault(zone);
        }

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An intent with an unrelated action must post nothing.
        new AlarmReceiver().onReceive(app, new Intent("other.action"));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // The intent saved in the alarm's PendingIntent is replayed, as if the alarm had fired.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(app, fired);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("每日记账提醒", shadowOf(n).getContentTitle().toString());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
