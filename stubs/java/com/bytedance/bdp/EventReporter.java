/*
 * Stand-in for the mini-app runtime's event reporter (com.bytedance.bdp.EventReporter): there is no
 * event service in this host, so a reported event goes to logcat.
 */
package com.bytedance.bdp;

import android.util.Log;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        Log.i("EventReporter", event);
    }
}
