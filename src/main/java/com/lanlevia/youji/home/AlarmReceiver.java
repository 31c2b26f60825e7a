/*
 * Posts a daily bookkeeping reminder when it receives a broadcast whose action equals this class's
 * name. The notification opens the home activity, which it gets from the HomeRouterService found
 * through ServiceLocator. It builds the notification first. On Android O and later it creates a
 * low-importance channel before notify is called. Any exception is caught and sent both to
 * BuglyLog and to the stack trace.
 */
package com.lanlevia.youji.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.lanlevia.youji.common.ContextProvider;
import com.lanlevia.youji.mediator.home.HomeRouterService;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 闹钟广播事件接收器。
 *
 */
@Keep
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The action is dereferenced directly, so a broadcast with no action throws
            // NullPointerException, which the catch below absorbs.
            if (intent.getAction().equals(AlarmReceiver.class.getName())) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Without a HomeRouterService there is no launch activity to open, so no reminder is
                // shown.
                if (ServiceLocator.getInstance().get(HomeRouterService.class) == null) {
                    return;
                }
                Intent alarmIntent = new Intent(context, ServiceLocator.getInstance().get(HomeRouterService.class).getActHome());
                // Request code 1001 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                // alarms. FLAG_IMMUTABLE supplies the mutability flag that apps targeting Android
                // 12 must give.
                PendingIntent pi = PendingIntent.getActivity(ContextProvider.Companion.get(), 1001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.home_app_logo)
                        .setTicker("")
                        .setContentTitle("每日记账提醒")
                        .setContentText("hello，晚上10点钟了，休息下，整理账单吧。")
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .setChannelId("com.lanlevia.youji.app")
                        .setNumber(1)
                        .build();
                // A fixed id means each new reminder replaces the previous one instead of
                // stacking.
                int id = 1000;
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                    // The channel id must match setChannelId above. Creating a channel whose id
                    // already exists does not add a second one, so this runs on every alarm.
                    NotificationChannel channel = new NotificationChannel("com.lanlevia.youji.app", "com.lanlevia.youji.app", NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(id, notification);
            }
        } catch (Exception e) {
           BuglyLog.e("AlarmException","",e);
           e.printStackTrace();
        }
    }
}
