/*
 * Installs itself as the default uncaught-exception handler. Each crash is put at the head of a
 * list serialised into the files directory, and crashes reads that list back. install keeps
 * whatever handler was set before, and uncaughtException forwards to it after saving, so the
 * normal crash handling still follows.
 */
package com.lanlevia.youji.common.crash

import com.lanlevia.youji.common.ContextProvider
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.util.Date

/**
 * Records uncaught exceptions (kept in a file, so they outlive the crash) for CrashActivity,
 * then hands them on to the handler that was there before.
 */
class CrashCatcher private constructor() : Thread.UncaughtExceptionHandler {

    class CrashPO(val title: String, val time: Date, val content: String) : Serializable

    private var previous: Thread.UncaughtExceptionHandler? = null

    /**
     * Each read deserialises the file again and returns a new list, so changing the returned list
     * does not change the file.
     */
    val crashes: ArrayList<CrashPO>
        get() = load()

    override fun uncaughtException(t: Thread, e: Throwable) {
        val trace = StringWriter()
        e.printStackTrace(PrintWriter(trace))
        // Loading before adding keeps the earlier crashes; a missing or unreadable file gives an
        // empty list, so the first crash starts a new one.
        val list = load()
        // Index 0 keeps the newest crash first.
        list.add(0, CrashPO(e.toString(), Date(), trace.toString()))
        ObjectOutputStream(file().outputStream()).use { it.writeObject(list) }
        previous?.uncaughtException(t, e)
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(): ArrayList<CrashPO> = try {
        ObjectInputStream(file().inputStream()).use { it.readObject() as ArrayList<CrashPO> }
    } catch (e: Exception) {
        ArrayList()
    }

    private fun file() = File(ContextProvider.get().filesDir, "crashes.ser")

    companion object {
        val instance = CrashCatcher()

        fun install() {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            // The identity check stops a second install from storing instance as its own previous
            // handler, which would forward each crash to itself without end.
            if (current !== instance) {
                instance.previous = current
                Thread.setDefaultUncaughtExceptionHandler(instance)
            }
        }
    }
}
