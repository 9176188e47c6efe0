package com.quavafen.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * Plays the host and the user for the app's start under Robolectric (tests and StartRunner): runs
 * the main looper while the server answers, answers the prompts, and starts the activities the
 * app asks for.
 */
public final class StartFlow {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();
    /** Each activity started for a result, and the activity that gets the result. */
    private static final Map<Activity, Activity> CALLERS = new WeakHashMap<>();
    private static WeakReference<Activity> last = new WeakReference<>(null);

    private StartFlow() {
    }

    /** Runs the main looper until the condition holds, for at most the given real time. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(10);
        }
    }

    /**
     * Runs the main looper, the clock moving with it so that scrolls and animations run, until the
     * condition holds; fails after 10 s of real time.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            sleep(5);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lets the clock and the network run: clock millis in steps, with real time for answers. */
    public static void run(long clockMillis) {
        for (long t = 0; t < clockMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(5);
        }
    }

    /** The showing privacy prompt, if any. */
    public static Dialog privacyPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_content) != null
                && dialog.findViewById(R.id.tv_confirm) != null ? dialog : null;
    }

    public static void answerPrivacy(boolean agree) {
        privacyPrompt().findViewById(agree ? R.id.tv_confirm : R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's permission request of the activity, if it is waiting for an answer. */
    public static ShadowActivity.PermissionsRequest permissionRequest(Activity activity) {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** The user's answer to the system's permission request, as the system delivers it. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = permissionRequest(activity);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(ApplicationProvider.<Application>getApplicationContext())
                    .grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (clock and real time) for the app to start an activity, then starts it as the system
     * would; null when none is started in that time.
     */
    public static Activity next(long clockMillis) {
        Application app = ApplicationProvider.getApplicationContext();
        long end = SystemClock.uptimeMillis() + clockMillis;
        while (true) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue; // the system's permission prompt: see answerPermissions
            }
            if (intent != null && intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                    intent.setClassName(app, info.activityInfo.name);
                } else {
                    System.out.println("left to the system: " + intent);
                    continue;
                }
            }
            if (intent != null) {
                Activity caller = last.get();
                ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
                if (forResult == null || forResult.intent != intent) {
                    return start(intent);
                }
                shadowOf(caller).getNextStartedActivityForResult();
                Activity started = start(intent);
                CALLERS.put(started, caller);
                return started;
            }
            if (SystemClock.uptimeMillis() >= end) {
                return null;
            }
            run(100);
        }
    }

    /** The controller of an activity that start opened, to take it through the rest of its life. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            last = new WeakReference<>(controller.get());
            closeFinished();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As the system does with finished activities: stops and destroys them, and hands the result of
     * one started for a result to the activity that asked for it.
     */
    public static void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(CONTROLLERS.values())) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.close();
                Activity caller = CALLERS.remove(activity);
                if (caller != null && !caller.isDestroyed()) {
                    shadowOf(caller).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
