/*
 * Once registered with the Application, it counts started activities to tell when the whole app
 * moves between foreground and background. It also forwards activity creation and destruction to
 * every listener added. The listener list and counter are plain fields, and lifecycle callbacks
 * arrive on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: the app goes to the background when its last started activity
 * stops, and comes back when one starts again.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface AppForegroundListener {
        void onEnterBackground(Activity activity);

        void onEnterForeground(Activity activity);

        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    private final List<AppForegroundListener> listeners = new ArrayList<>();
    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    private int startedCount;

    public void addListener(AppForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (AppForegroundListener listener : listeners) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment, so only the 0 to 1 step fires foreground: the first activity starting
        // does, a second one opened on top does not.
        if (startedCount++ == 0) {
            for (AppForegroundListener listener : listeners) {
                listener.onEnterForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so only the 1 to 0 step fires background; when switching screens the new
        // activity starts before the old one stops, so the count stays above zero.
        if (--startedCount == 0) {
            for (AppForegroundListener listener : listeners) {
                listener.onEnterBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (AppForegroundListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
