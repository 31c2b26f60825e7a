/*
 * When the module is created, registers HomeRouterServiceImpl as the HomeRouterService in
 * ServiceLocator. It then schedules a daily RTC_WAKEUP broadcast to AlarmReceiver, starting at the
 * next 22:00 local time.
 */
package com.lanlevia.youji.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lanlevia.youji.common.AppCreateProvider
import com.lanlevia.youji.common.ContextProvider
import com.lanlevia.youji.mediator.home.HomeRouterService
import com.lanlevia.youji.mediator.util.ServiceLocator
import java.util.Calendar

class HomeCreateProvider : AppCreateProvider() {

    override fun onModuleCreate() {
        ServiceLocator.getInstance().register(HomeRouterService::class.java, HomeRouterServiceImpl::class.java)
        try {
            val strName = AlarmReceiver::class.java.name
            // The explicit target class and the action are both AlarmReceiver's class name.
            val intent = Intent(ContextProvider.getContext(), Class.forName(strName)).apply {
                action = strName
            }
            // Request code 0 with the same intent yields a matching PendingIntent on each call, so
            // AlarmManager replaces the earlier alarm instead of adding another. FLAG_IMMUTABLE is
            // required for apps targeting Android 12 and later.
            val sender = PendingIntent.getBroadcast(ContextProvider.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val am = ContextProvider.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The next 22:00:00.000 local time: today's, or tomorrow's once today's has passed;
            // then it repeats daily.
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 22) //闹钟的小时
                set(Calendar.MINUTE, 0) //闹钟的分钟
                set(Calendar.SECOND, 0) //闹钟的秒数
                set(Calendar.MILLISECOND, 0) //闹钟的毫秒数
                if (before(Calendar.getInstance())) add(Calendar.DAY_OF_MONTH, 1)
            }.time.let { // 每天
                // Since Android 4.4, setRepeating alarms are inexact, so the broadcast may arrive
                // somewhat after 22:00.
                am.setRepeating(AlarmManager.RTC_WAKEUP, it.time, AlarmManager.INTERVAL_DAY, sender)
            }
        } catch (e: Exception) {
            // A failure only prints the stack trace and leaves no alarm set; the router
            // registration above has already happened.
            e.printStackTrace()
        }
    }
}
