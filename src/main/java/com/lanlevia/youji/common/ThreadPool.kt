/*
 * Two shared executors, one for network and local file loading and one for UI-refreshing work.
 */
package com.lanlevia.youji.common

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPool {

    /**
     * 用于网络请求和本地文件加载
     */
    val networkPool = ThreadPoolExecutor(10, 10, 60,
        TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(200))

    /**
     * 导致UI刷新的线程池
     */
    val uiPool = ThreadPoolExecutor(4, 200, 60, TimeUnit.SECONDS, SynchronousQueue<Runnable>())
}
