/*
 * Opens the About page the way a user reaches it, by clicking its row on the settings screen. Each
 * test builds fresh settings and About activities. They check the version and device id text,
 * copying the id to the clipboard with a toast, the channel line that a run of title taps reveals,
 * and the back button.
 */
package com.quavafen.wallpaper.module.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.test.DeviceIdUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.mine.real.LazySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The About page, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    /**
     * The About activity is built from the exact intent the settings click started, so it gets the
     * same launch input as in the app.
     */
    private static AboutusActivity openFromSettings() {
        LazySettingActivity settings = Robolectric.buildActivity(LazySettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_about_us).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AboutusActivity.class, intent).setup().get();
    }

    @Test
    public void showsVersionAndDeviceIdAndCopiesTheId() {
        Application app = ApplicationProvider.getApplicationContext();
        AboutusActivity activity = openFromSettings();
        // Only the leading "V" is checked, so the assert holds whatever version string is shown.
        assertTrue(((TextView) activity.findViewById(R.id.activity_aboutus_version)).getText().toString().startsWith("V"));
        TextView id = activity.findViewById(R.id.activity_aboutus_device_id);
        // The expected text is built from the same DeviceIdUtils call, so the check holds for any
        // device id Robolectric yields.
        assertEquals("ID: " + DeviceIdUtils.getDeviceId(app), id.getText().toString());

        id.performClick();
        // The main looper is idled so that work posted by the click has run before the clipboard
        // and toast are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNinthTapOnTheTitleShowsTheChannel() {
        AboutusActivity activity = openFromSettings();
        View title = activity.findViewById(R.id.activity_aboutus_title);
        TextView info = activity.findViewById(R.id.activity_info_title);
        // Eight taps leave the info line hidden; the latest toast shows zero remaining, and the
        // ninth tap makes it visible.
        for (int tap = 1; tap <= 8; tap++) {
            title.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals("还有0次展示渠道", ShadowToast.getTextOfLatestToast());

        title.performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        // The full text is the failure message, so a wrong prefix shows what was displayed.
        assertTrue(info.getText().toString(), info.getText().toString().startsWith("渠道："));
        assertTrue(info.getText().toString().endsWith("sdk版本:2.3.6"));
    }

    @Test
    public void backLeavesThePage() {
        AboutusActivity activity = openFromSettings();
        activity.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true once the back view's click has called finish, and the activity is
        // not destroyed yet.
        assertTrue(activity.isFinishing());
    }
}
