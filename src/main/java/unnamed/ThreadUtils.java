package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread and background helpers. runOnUiThread and runInUIThread(task) are the same;
 * runDelayed and runOnUiThreadDelayed are the same; post runs the task in the background.
 */
public class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task now when called on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        runInUIThread(task, true);
    }

    public static void runInUIThread(Runnable task) {
        runInUIThread(task, true);
    }

    /**
     * @param immediately on the main thread, run the task now; otherwise it is always posted.
     */
    public static void runInUIThread(Runnable task, boolean immediately) {
        if (immediately && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        runOnUiThreadDelayed(task, delayMillis);
    }

    /**
     * Drops a task posted with the delayed forms that has not run yet.
     */
    public static void removeCallbacks(Runnable task) {
        MAIN_HANDLER.removeCallbacks(task);
    }

    public static void post(Runnable task) {
        TaskRunner.execute(task);
    }
}
