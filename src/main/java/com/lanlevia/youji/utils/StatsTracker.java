/*
 * A process-wide singleton that appends each event as an event=value string to an in-memory list.
 * track is synchronized, so calls from several threads are kept in arrival order and never touch
 * the ArrayList at the same time.
 */
package com.lanlevia.youji.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Local stand-in for the statistics service: it records each event it is told, with its value,
 * in the order told.
 */
public final class StatsTracker {

    private static final StatsTracker INSTANCE = new StatsTracker();

    private final List<String> records = new ArrayList<>();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(String event, String value) {
        records.add(event + "=" + value);
    }
}
