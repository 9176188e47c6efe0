/*
 * Robolectric tests drive LazySettingActivity against a local StubServer, whose base URL is put in
 * a system property before each test and cleared after it. Each test opens the page with open(),
 * clicks its rows, checkboxes and dialogs, then checks the intents started and the MMVK keys the
 * page writes. Several tests reopen the page afterwards to show that the saved switches are read
 * back into the checkboxes. status() fetches a URL the page hands out, to show the server really
 * answers it.
 */
package com.quavafen.wallpaper.module.mine.real;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.ui.WebActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.aboutus.AboutusActivity;
import com.quavafen.wallpaper.module.realpage.LazyMineFrg;
import com.tools.base.utils.MMVK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** The settings page of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LazySettingActivityTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Set before any activity is built, so requests made during setup() already go to this
        // server rather than to the default host.
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test class does not inherit the URL of a server that is already
        // stopped.
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }


    /**
     * setup() drives the activity through create, start and resume, so its views exist and their
     * click listeners are bound before a test touches them.
     */
    private static LazySettingActivity open() {
        return Robolectric.buildActivity(LazySettingActivity.class).setup().get();
    }

    /**
     * HttpURLConnection.getInputStream() throws for error statuses, so only a successful code
     * comes back from here; the stream is opened only to complete the request and is closed by the
     * try block.
     */
    private static int status(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream ignored = connection.getInputStream()) {
            return connection.getResponseCode();
        }
    }

    @Test
    public void mineTabSettingButtonOpensTheSettings() {
        // A bare host activity with only LazyMineFrg added, so the click on its setting icon is
        // the only source of the started intent.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LazyMineFrg()).commitNow();
        host.findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LazySettingActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the very intent the tab fired, so this covers what the tab sends
        // as well as the page's fresh defaults: the restore-default box is checked while no
        // restore key is stored.
        LazySettingActivity settings = Robolectric.buildActivity(LazySettingActivity.class, intent).setup().get();
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_check_default)).isChecked());
        // AppLaunchHelper does not show logout here.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_logout).getVisibility());
    }

    @Test
    public void restoringTheDefaultAsksOnceThenClearsTheWallpaper() {
        // The box shows the inverse of WALLPAPER_RESTORE_DEFAULT: unchecking it asks through
        // LazyDefaultResumeDialog, and cb_check in that dialog stores WALLPAPER_RESTORE_ALERT so
        // that no later change asks again.
        LazySettingActivity activity = open();
        CheckBox box = activity.findViewById(R.id.cb_check_default);

        box.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LazyDefaultResumeDialog);
        dialog.findViewById(R.id.cb_check).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the dialog and writes both keys as true.
        assertFalse(dialog.isShowing());
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_RESTORE_ALERT"));

        // Read back: the page opens with the box off; on again, then off without a dialog.
        activity = open();
        box = activity.findViewById(R.id.cb_check_default);
        assertFalse(box.isChecked());
        box.performClick();
        assertFalse(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));
        box.performClick();
        // assertSame shows that no dialog newer than the first one was created, because
        // WALLPAPER_RESTORE_ALERT is now set.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));
    }

    @Test
    public void declinedRestoreTurnsTheBoxBackOn() {
        // Declining through tv_nor must undo the click, re-checking the box and leaving both keys
        // false, so the next uncheck asks again.
        LazySettingActivity activity = open();
        CheckBox box = activity.findViewById(R.id.cb_check_default);
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nor).performClick();
        assertTrue(box.isChecked());
        assertFalse(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));
        assertFalse(MMVK.instance.getBoolean("WALLPAPER_RESTORE_ALERT"));
    }

    @Test
    public void voiceSwitchesReachTheLiveWallpaperAndReadBack() {
        // With nothing stored, both voice boxes start off and the service reports the home-screen
        // wallpaper (isMuted with false) as muted.
        LazySettingActivity activity = open();
        CheckBox wallpaperVoice = activity.findViewById(R.id.cb_wallpaper_voice);
        CheckBox lockVoice = activity.findViewById(R.id.cb_lockscreen_voice);
        assertFalse(wallpaperVoice.isChecked());
        assertTrue(VideoWallpaperService.isMuted(app, false));

        // Turning on wallpaper voice writes WALLPAPER_VOICE and unmutes the home screen.
        wallpaperVoice.performClick();
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_VOICE"));
        assertFalse(VideoWallpaperService.isMuted(app, false));
        // The lock screen follows until it is set apart.
        assertFalse(VideoWallpaperService.isMuted(app, true));
        // Two clicks set the lock-screen switch on and then off: afterwards
        // WALLPAPER_LOCKSCREEN_VOICE is stored as false, so the lock screen is muted on its own
        // while the home screen stays unmuted.
        lockVoice.performClick();
        lockVoice.performClick();
        assertFalse(MMVK.instance.getBoolean("WALLPAPER_LOCKSCREEN_VOICE"));
        assertTrue(VideoWallpaperService.isMuted(app, true));
        assertFalse(VideoWallpaperService.isMuted(app, false));

        // A reopened page reads both switches back: wallpaper voice on, lock-screen voice off.
        activity = open();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_wallpaper_voice)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_lockscreen_voice)).isChecked());
    }

    @Test
    public void webRowsOpenTheServersPagesAndAboutOpensTheAboutPage() throws IOException {
        LazySettingActivity activity = open();
        // rows[i] pairs with titles[i]; each click must start WebActivity with that title and an
        // htmlUrl on this server that answers 200.
        int[] rows = {R.id.rl_feedback, R.id.rl_user_Agreement, R.id.rl_privacyPolicy};
        String[] titles = {"意见反馈", "用户协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            String url = web.getStringExtra("htmlUrl");
            assertTrue(url, url.startsWith(server.baseUrl()));
            assertEquals(200, status(url));
        }
        // The about row is not a web page; it starts AboutusActivity.
        activity.findViewById(R.id.rl_about_us).performClick();
        assertEquals(AboutusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesGlidesDiskCache() throws IOException {
        Glide.tearDown(); // Glide of an earlier test keeps that test's cache folder
        // A file of 3 * 512 * 1024 = 1,572,864 bytes, which is exactly 1.5 * 1024 * 1024, is put
        // into Glide's photo cache, so the size label must read "1.5MB".
        File cacheDir = Glide.getPhotoCacheDir(app);
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "cached.0"))) {
            out.write(new byte[3 * 512 * 1024]);
        }
        LazySettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_cache);
        assertEquals("1.5MB", size.getText().toString());

        // The cache row only asks first; nothing is deleted until the dialog's confirm button is
        // clicked.
        activity.findViewById(R.id.rl_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // idleUntil keeps running pending work until the label reads "0MB", so the check does not
        // rely on when the clearing finishes; the file must then be gone from disk.
        idleUntil(() -> "0MB".equals(size.getText().toString()));
        assertFalse(new File(cacheDir, "cached.0").exists());
    }

    @Test
    public void callShowSwitchConfirmsTurningOffUnlessToldNotTo() {
        // The call-show key is stored as true before the page opens, so the box starts checked.
        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        LazySettingActivity activity = open();
        CheckBox callShow = activity.findViewById(R.id.cb_wx_call_show);
        assertTrue(callShow.isChecked());

        // Turning the switch off asks first with the dialog title checked here, and the key stays
        // true until confirm is clicked.
        callShow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要关闭微信来电效果吗？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        // Ticking cb_check before confirming stores that the question is not asked again, and the
        // switch turns off.
        dialog.findViewById(R.id.cb_check).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));

        // Turning it on again never asks; turning it off now writes false without a new dialog,
        // which assertSame shows.
        callShow.performClick();
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        callShow.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
    }
}
