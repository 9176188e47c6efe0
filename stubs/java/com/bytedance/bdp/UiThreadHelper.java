/*
 * Stand-in for the mini-app runtime's thread helper (com.bytedance.bdp.UiThreadHelper): runs a
 * background task on an executor, and runs or posts work on the main thread.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

public final class UiThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadHelper() {
    }

    /** Runs the task on the executor; with catchErrors set, an error of the task is logged. */
    public static void runTask(BackgroundTask task, Executor executor, boolean catchErrors) {
        executor.execute(() -> {
            try {
                task.execute();
            } catch (RuntimeException e) {
                if (!catchErrors) {
                    throw e;
                }
                Log.e("UiThreadHelper", "background task failed", e);
            }
        });
    }

    /** Runs on the main thread: at once if already there and immediate is set, else posted. */
    public static void runOnUiThread(Runnable runnable, boolean immediate) {
        if (immediate && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
