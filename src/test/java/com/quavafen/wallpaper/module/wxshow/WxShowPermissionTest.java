/*
 * Tests the call-show permission page, its guide screen, and PermissionsViewModel's check, against
 * permission states set through Robolectric shadows. grant() sets the overlay permission, the
 * battery-optimisation exemption and the enabled accessibility services in one call;
 * WxShowPreviewTest uses it too. The first test walks each row of the page: click it, check the
 * intent it starts, change the grant, then pause and resume the page before checking the row's
 * selected state. The last test checks that the view model's callback and the page's result on
 * back agree for every case of one missing permission.
 */
package com.quavafen.wallpaper.module.wxshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;
import com.quavafen.wallpaper.module.wxshow.activity.PermissionGuideDialog;
import com.quavafen.wallpaper.module.wxshow.service.WxShowAccessibilityService;
import com.quavafen.wallpaper.module.wxshow.vm.PermissionsViewModel;
import com.quavafen.wallpaper.widget.NormalDialog;
import com.tools.base.utils.MMVK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The call-show permission page, its guide, and the check made before call-show is enabled. */
@RunWith(RobolectricTestRunner.class)
public class WxShowPermissionTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Sets all three states at once, so passing false clears a permission a previous call granted.
     * The accessibility entry uses the package/class form of the enabled-services list, e.g. the
     * app package, a slash and the full WxShowAccessibilityService class name; false writes an
     * empty list.
     */
    static void grant(boolean overlay, boolean battery, boolean accessibility) {
        Context context = ApplicationProvider.getApplicationContext();
        // Controls what Settings.canDrawOverlays reports to the app.
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(context.getPackageName(), battery);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                accessibility ? context.getPackageName() + "/" + WxShowAccessibilityService.class.getName() : "");
    }

    @Test
    public void eachRowOpensItsSystemSettingAndShowsItsStateOnReturn() {
        // Nothing granted, so each grant below is the only change behind the row checked after it.
        grant(false, false, false);
        ActivityController<LazyWxShowPermissionActivity> controller = Robolectric.buildActivity(LazyWxShowPermissionActivity.class).setup();
        LazyWxShowPermissionActivity page = controller.get();
        ShadowActivity shadow = shadowOf(page);

        page.findViewById(R.id.cb_float_window).performClick();
        // The overlay row starts the system overlay settings for a result.
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The package: URI makes the settings screen open on this app rather than on the list of
        // all apps.
        assertEquals(Uri.parse("package:" + app.getPackageName()), overlay.intent.getData());
        // The guide screen is started only once the clock has moved on; advancing 1500 ms is
        // enough for it to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(PermissionGuideDialog.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        grant(true, false, false);
        // Pausing and resuming the page leads it to show the permission just granted.
        controller.pause().resume();
        assertTrue(page.findViewById(R.id.cb_float_window).isSelected());

        page.findViewById(R.id.cb_power).performClick();
        ShadowActivity.IntentForResult battery = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.getAction());
        grant(true, true, false);
        // The battery row's request is answered with RESULT_OK after the exemption is granted.
        shadow.receiveResult(battery.intent, Activity.RESULT_OK, null);
        controller.pause().resume();
        assertTrue(page.findViewById(R.id.cb_power).isSelected());

        page.findViewById(R.id.cb_accessibility).performClick();
        Intent guide = shadow.getNextStartedActivity();
        assertEquals(PermissionGuideDialog.class.getName(), guide.getComponent().getClassName());
        // The accessibility row starts both the guide and the system accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadow.getNextStartedActivity().getAction());
        grant(true, true, true);
        controller.pause().resume();
        assertTrue(page.findViewById(R.id.cb_accessibility).isSelected());

        page.findViewById(R.id.cb_lockscreen).performClick();
        Intent details = shadow.getNextStartedActivity();
        // The lock-screen row opens this app's details page; no shadow state stands for that
        // permission, so nothing is granted here.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(app.getPackageName(), details.getData().getSchemeSpecificPart());
        controller.pause().resume();
        // On return the page asks through a NormalDialog whether the permission was given.
        NormalDialog asked = (NormalDialog) ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.findViewById(R.id.cb_lockscreen).isSelected());
        // Confirming marks the row and stores that the lock-screen permission was granted.
        assertTrue(MMVK.INSTANCE.getBoolean("PERMISSION_HAD_GRANTED_LOCKSCREEN"));

        page.onBackPressed();
        // With every row granted, leaving the page reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void guideNamesTheAppAndClosesOnConfirm() {
        PermissionGuideDialog guide = Robolectric.buildActivity(PermissionGuideDialog.class).setup().get();
        String content = ((TextView) guide.findViewById(R.id.tv_content)).getText().toString();
        // The guide text holds the app name from resources, in square brackets.
        assertTrue(content, content.contains("[" + app.getString(R.string.appName) + "]"));
        guide.findViewById(R.id.tv_confirm).performClick();
        assertTrue(guide.isFinishing());
    }

    /** The check before enabling and the page's answer on back agree, whichever permission is missing. */
    @Test
    public void checkBeforeEnablingMatchesThePagesResult() {
        // All granted first, then each of the three permissions missing in turn.
        boolean[][] states = {{true, true, true}, {false, true, true}, {true, false, true}, {true, true, false}};
        for (boolean[] state : states) {
            grant(state[0], state[1], state[2]);
            // An AtomicBoolean can be set from the anonymous callback; it starts false, so
            // onDenied leaves it false.
            AtomicBoolean granted = new AtomicBoolean();
            new PermissionsViewModel().checkPermissions(app, new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    granted.set(true);
                }

                @Override
                public void onDenied() {
                }
            });
            // A fresh page for each state, so its result reflects only this state.
            LazyWxShowPermissionActivity page = Robolectric.buildActivity(LazyWxShowPermissionActivity.class).setup().get();
            page.onBackPressed();
            // The page returns RESULT_OK exactly when the view model calls onGranted.
            assertEquals(granted.get(), shadowOf(page).getResultCode() == Activity.RESULT_OK);
            // Only the all-granted row leads to onGranted.
            assertEquals(state[0] && state[1] && state[2], granted.get());
        }
    }
}
