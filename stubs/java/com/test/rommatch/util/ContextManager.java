/*
 * Stand-in for the rom-match library's context holder (com.test.rommatch.util.ContextManager):
 * the application context, taken from the running process.
 */
package com.test.rommatch.util;

import android.content.Context;

public final class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();

    private ContextManager() {
    }

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
