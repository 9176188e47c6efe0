/*
 * Shared helpers for the detail-screen tests: they start a StubServer with a data directory, point
 * the app's base URL system property at it and prepare Robolectric's device state, then undo the
 * property when the server stops. recordsTwice builds a data directory whose records file holds
 * every record twice, for tests that need longer result lists. waitFor drives the main looper
 * until a condition holds or 10 s pass, and categoryPage relies on it to wait for the asynchronous
 * category load. Tests call startServer in setup and stopServer in teardown, so the property never
 * outlives its server.
 */
package com.quavafen.wallpaper.module.details;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavafen.base.network.CommonServerError;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.network.NetworkResultHelper;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.WallpaperService;

/** What the detail tests share: the stand-in server, the device state, waiting, finding views. */
final class DetailTesting {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private DetailTesting() {
    }

    /**
     * Uses the server's default data set; the overload does the device setup.
     */
    static StubServer startServer() throws Exception {
        return startServer(StubServer.DEFAULT_DATA);
    }

    /** Starts the server, points the app at it and prepares a device with storage and a player. */
    static StubServer startServer(Path data) throws Exception {
        StubServer server = StubServer.start(0, data);
        // Set before any screen or service is built, so requests made during the test go to this
        // server; stopServer clears it again.
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        // Mounted storage, so code that checks the external storage state goes on to read and
        // write files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every media source reports a 1000 ms duration and no preparation delay, so video pages
        // can prepare and play without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return server;
    }

    /** The server's data with each record once more under another id (its id + 100000). */
    static Path recordsTwice() throws IOException {
        // A new temporary directory receives the copied files and the rewritten records file.
        Path data = Files.createTempDirectory("data");
        // The other data files are copied unchanged; records.json is written below instead.
        for (String name : new String[]{"categories.json", "banners.json", "tabs.json", "ab.json", "login.json"}) {
            Files.copy(StubServer.DEFAULT_DATA.resolve(name), data.resolve(name));
        }
        // The files directory is linked, not copied, so the served files stay the default ones;
        // the target is made absolute because a relative link target would be resolved from the
        // new directory.
        Files.createSymbolicLink(data.resolve("files"), StubServer.DEFAULT_DATA.resolve("files").toAbsolutePath());
        // The whole records file is parsed as one JSON array, read as UTF-8.
        JSONArray records = JSON.parseArray(new String(Files.readAllBytes(StubServer.DEFAULT_DATA.resolve("records.json")), StandardCharsets.UTF_8));
        // n is fixed to the starting size, so the loop copies only the original records and never
        // the copies it appends; 25 records become 50.
        for (int i = 0, n = records.size(); i < n; i++) {
            // The clone is a separate object, so putting the new id leaves the original record as
            // it was.
            JSONObject copy = records.getJSONObject(i).clone();
            // Example: id 20101 gives a copy with id 120101.
            copy.put("id", copy.getIntValue("id") + 100000);
            records.add(copy);
        }
        // The doubled array is written as UTF-8 JSON into the new directory only; the default data
        // is untouched.
        Files.write(data.resolve("records.json"), records.toJSONString().getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /**
     * Clearing the property afterwards means the next test's startServer starts without an
     * override.
     */
    static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    static void grantStorage() {
        // Grants both storage permissions to the application through its shadow; the
        // permission-request test calls it only after the request has been made.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Deadline 10 s from now; the loop ends when the condition holds or the time runs out.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper so callbacks delivered there can change the
            // condition; the sleep gives other threads, such as the server's, time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with the given message while a
        // condition met on the last pass still passes.
        assertTrue(what, condition.getAsBoolean());
    }

    /** One page of a category as the home grid loads it. */
    static List<WallPaperSourceBean.RecordsBean> categoryPage(String categoryId, int type, int page)
            throws InterruptedException {
        // Holds either the data or the error; the first callback to set it ends the wait.
        AtomicReference<Object> result = new AtomicReference<>();
        Context context = ApplicationProvider.getApplicationContext();
        // The load is asynchronous; its result arrives only through the callbacks below.
        new WallpaperService(context).loadCategoryRecords(true, categoryId, page, type, 1, 20,
                new NetworkResultHelper<WallPaperSourceBean>() {
                    @Override
                    public void onSuccess(WallPaperSourceBean data) {
                        result.set(data);
                    }

                    @Override
                    public void onFail(CommonServerError error) {
                        result.set(error);
                    }
                });
        // Waits up to 10 s for either callback.
        waitFor("category page", () -> result.get() != null);
        // A failure stores a CommonServerError, so this cast throws and the test fails; a timeout
        // has already failed in waitFor.
        return ((WallPaperSourceBean) result.get()).getRecords();
    }

    /** An ad placeholder row as the lists put between the wallpapers. */
    static WallPaperSourceBean.RecordsBean adRow() {
        WallPaperSourceBean.RecordsBean ad = new WallPaperSourceBean.RecordsBean();
        // Only the ad flag is set; every other field keeps its default.
        ad.setAdType(true);
        return ad;
    }

    /**
     * Returns null while the position has not been laid out, so tests poll it through waitFor
     * rather than reading it once.
     */
    static View pageAt(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        assertNotNull(layoutManager);
        return layoutManager.findViewByPosition(position);
    }

    /** Title of the latest dialog of the app's dialog layouts (dialog_alert, dialog_ask, ...). */
    static String latestDialogTitle() {
        // Robolectric keeps the latest dialog even after it is dismissed, so the isShowing check
        // leaves closed dialogs out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Null when the dialog's layout has no tv_title view.
        TextView title = dialog.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }
}
