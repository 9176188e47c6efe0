/*
 * Stand-in for the mini-app host's application holder (com.tt.miniapphost.HostAppContext): the
 * application of the running process.
 */
package com.tt.miniapphost;

import android.app.Application;

public final class HostAppContext {
    private static final HostAppContext INSTANCE = new HostAppContext();

    private HostAppContext() {
    }

    public static HostAppContext getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
