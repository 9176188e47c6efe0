/*
 * Stand-in for the mini-app runtime's app runtime (com.tt.miniapp.AppRuntime): the schema the running
 * mini app was opened with; this host opens none, so there is none.
 */
package com.tt.miniapp;

public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    private volatile String schema;

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public String getSchema() {
        return schema;
    }
}
