/*
 * Tracks live activities through lifecycle callbacks registered on the application: each activity
 * is added when it is created and removed when it is destroyed, so exit can finish whatever is
 * still open. initialize also posts the app-start event, and each call registers another set of
 * callbacks.
 */
package com.lanlevia.youji.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lanlevia.youji.common.AppLifeManager

/**
 * Keeps the open activities of the app, so that exit() can close them all.
 */
object AppInitializer {
    private val activities = ArrayList<Activity>()

    fun initialize(application: Application) {
        // Clearing first drops any activities recorded before, so the list starts empty.
        activities.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // The app-start event: observers (the account module's loading) get it once the main looper runs.
        AppLifeManager.liveDataAppStart.postValue(null)
    }

    /** 退出: finishes every open activity */
    fun exit() {
        // A copy is iterated, so removals made by onActivityDestroyed cannot change the list while
        // it is being walked.
        ArrayList(activities).forEach { it.finish() }
    }
}
