/*
 * Stand-in for the mini-app runtime's thread pools (com.bytedance.bdp.ThreadPools): io() is a cached
 * pool of daemon threads.
 */
package com.bytedance.bdp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    private static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "bdp-io");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPools() {
    }

    public static Executor io() {
        return IO;
    }
}
