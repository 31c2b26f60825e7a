/*
 * Collects start-up tasks under a lock and posts a runAll to the main thread for every
 * registration. The first runAll to run takes and clears all pending tasks, so later posts find
 * the list empty and each task runs once.
 */
package lib.common.core.startup.task.registry

import com.lanlevia.youji.common.DelayedRunner
import com.lanlevia.youji.common.module.ModuleLifecycler

/**
 * The module start-up tasks. Tasks registered while the providers run are started once, on the
 * main thread, after the app is created (every provider and the application have started).
 */
object InitRegistry {
    private val tasks = ArrayList<ModuleLifecycler>()

    @JvmStatic
    fun register(task: ModuleLifecycler) {
        synchronized(tasks) { tasks.add(task) }
        DelayedRunner.post(Runnable { runAll() })
    }

    private fun runAll() {
        // The tasks are copied and cleared under the lock but run outside it, so a task can
        // register another without deadlock; the new task runs on the pass that its own
        // registration posts.
        val pending = synchronized(tasks) { ArrayList(tasks).also { tasks.clear() } }
        pending.forEach { it.onAppCreate() }
    }
}
