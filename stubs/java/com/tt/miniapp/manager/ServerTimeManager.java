/*
 * Stand-in for the mini-app runtime's server clock (com.tt.miniapp.manager.ServerTimeManager): no
 * server time is known to this host, so it is the device's clock.
 */
package com.tt.miniapp.manager;

public final class ServerTimeManager {
    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    private ServerTimeManager() {
    }

    public static ServerTimeManager getInstance() {
        return INSTANCE;
    }

    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
