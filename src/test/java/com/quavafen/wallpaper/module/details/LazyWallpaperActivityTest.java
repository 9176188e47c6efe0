/*
 * Robolectric tests of LazyWallpaperActivity, the detail pager, opened with intents built as a
 * list tap, a search result or a push would build them, then polled through waitFor and the latest
 * dialog. Lists are handed over through PosterCache before the activity is built, since the intent
 * carries only positions and ids. The tests cover paging and video playback, favourites and
 * downloads checked in Db, image and live wallpapers set through the WallpaperManagerHost shadow,
 * and the first-use guide with its EventBus events. Teardown destroys any open activity,
 * unregisters from EventBus and then stops the server.
 */
package com.quavafen.wallpaper.module.details;

import static com.quavafen.wallpaper.module.details.DetailTesting.adRow;
import static com.quavafen.wallpaper.module.details.DetailTesting.categoryPage;
import static com.quavafen.wallpaper.module.details.DetailTesting.grantStorage;
import static com.quavafen.wallpaper.module.details.DetailTesting.latestDialogTitle;
import static com.quavafen.wallpaper.module.details.DetailTesting.pageAt;
import static com.quavafen.wallpaper.module.details.DetailTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.base.utils.HashUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.real.LazyStaticWallpaperView;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.widget.LoadingDialog;
import com.tools.base.db.Db;
import com.tools.base.net.FilePathUtil;
import com.tools.base.utils.MMVK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import unnamed.SettingEvent;
import unnamed.UserGuideEvent;

/** The current wallpaper detail screen, opened the way the lists and a push open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerHost.class)
public class LazyWallpaperActivityTest {

    private StubServer server;
    /**
     * The activity opened by open; tearDown destroys it, and a test that opens several screens
     * destroys and nulls it itself.
     */
    private ActivityController<LazyWallpaperActivity> controller;
    /**
     * SettingEvent and UserGuideEvent objects received while this test is registered on EventBus,
     * in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new server with the default data for each test.
        server = DetailTesting.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Destroyed before the server is stopped, so the screen's lifecycle ends while its
            // server still answers.
            controller.pause().stop().destroy();
        }
        // Only the guide test registers; unregistering keeps this instance out of the default
        // EventBus used by later tests.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DetailTesting.stopServer(server);
    }

    /**
     * Both subscribers append to events; the guide test reads the last entry's from or type.
     */
    @Subscribe
    public void onSetting(SettingEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onUserGuide(UserGuideEvent event) {
        events.add(event);
    }

    /** What a list screen does on a tap: hand its list over, open the detail at the position. */
    private LazyWallpaperActivity openFromList(List<RecordsBean> list, String categoryId, int position, int type) {
        // Saved before the activity is built, since the intent carries no list.
        PosterCache.saveRecords(list);
        // pushType follows the wallpaper type, 21 for type 1 (the video lists) and 22 for any
        // other; the remaining extras are fixed as a list passes them.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LazyWallpaperActivity.class)
                .putExtra("paperId", categoryId)
                .putExtra("pageNumber", 1)
                .putExtra("lastPagePosition", position)
                .putExtra("listType", 1)
                .putExtra("wallpaperType", type)
                .putExtra("pageType", 1)
                .putExtra("style", 1)
                .putExtra("pushType", type == 1 ? 21 : 22);
        return open(intent);
    }

    private LazyWallpaperActivity open(Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible; the
        // controller is kept so tearDown can destroy it.
        controller = Robolectric.buildActivity(LazyWallpaperActivity.class, intent).setup();
        return controller.get();
    }

    private RecyclerView pager(Activity activity) {
        // The same pager id holds both video and image pages.
        return activity.findViewById(R.id.activity_video_recyclerview);
    }

    /** Opens a static category list at its first page and waits for the page to be bound. */
    private LazyStaticWallpaperView openStaticPage() throws Exception {
        // Category 201 with type 2 gives image pages; position 0 opens the first record.
        List<RecordsBean> list = categoryPage("201", 2, 1);
        RecyclerView pager = pager(openFromList(list, "201", 0, 2));
        // Page 0 is bound asynchronously after setup, so it is polled.
        waitFor("first page", () -> pageAt(pager, 0) != null);
        return (LazyStaticWallpaperView) pageAt(pager, 0);
    }

    private static boolean favorite(RecordsBean record) {
        // A favourite is keyed by the hash of the source URL; a non-null row means the record is a
        // favourite.
        return Db.Companion.runSync(dao -> dao.queryFavoriteByGenId(HashUtils.hash(record.getSourceUrl()))) != null;
    }

    @Test
    public void opensTheHandedListAtTheTappedWallpaperPlaysItAndPagesOn() throws Exception {
        List<RecordsBean> list = categoryPage("101", 1, 1);
        // the grid holds ad rows: the detail drops them and shifts the tapped position
        list.add(3, adRow());
        list.add(8, adRow());
        // Index 13 with two ad rows inserted before it; once the detail drops them, the record
        // sits at 13 - 2 = 11, which is the page awaited below.
        RecordsBean tapped = list.get(13);
        RecyclerView pager = pager(openFromList(list, "101", 13, 1));

        waitFor("tapped page", () -> pageAt(pager, 11) != null);
        LazyDynamicWallpaperView page = (LazyDynamicWallpaperView) pageAt(pager, 11);
        assertEquals(tapped.getId(), page.getData().getId());
        // The player must be bound to the tapped record, not to a neighbouring page.
        waitFor("video plays", () -> page.getVideoPlayView().isPlayingRecord(tapped));
        // fewer than 10 pages left after the selected one: the next server page is appended
        waitFor("next page", () -> pager.getAdapter().getItemCount() == 22);

        // Jumps straight to the page after the tapped one; that new page must take over the
        // player.
        pager.scrollToPosition(12);
        waitFor("swiped page", () -> pageAt(pager, 12) != null);
        LazyDynamicWallpaperView next = (LazyDynamicWallpaperView) pageAt(pager, 12);
        waitFor("next video plays", () -> next.getVideoPlayView() != null
                && next.getVideoPlayView().isPlayingRecord(next.getData()));
        // The player view must sit inside this page's own video_container, so it was moved to the
        // page being shown.
        assertEquals(next.findViewById(R.id.video_container), next.getVideoPlayView().getParent());
    }

    @Test
    public void fromSearchResultsPagesOnPastTheSecondPage() throws Exception {
        // each record twice: 风景 has 50 images
        DetailTesting.stopServer(server);
        // The default server from setUp is stopped and replaced; tearDown stops this one.
        server = DetailTesting.startServer(DetailTesting.recordsTwice());
        // the results' first page of 风景 images is the first page of category 201
        PosterCache.saveRecords(categoryPage("201", 2, 1));
        // No paperId or pageType here: the search text and scrollId decide where further pages
        // come from; position 19 is the last record of a first page of 20.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LazyWallpaperActivity.class)
                .putExtra("pageNumber", 1)
                .putExtra("lastPagePosition", 19)
                .putExtra("listType", 1)
                .putExtra("wallpaperType", 2)
                .putExtra("style", 1)
                .putExtra("pushType", 5)
                .putExtra("searchText", "风景")
                .putExtra("scrollId", "s20");
        RecyclerView pager = pager(open(intent));

        // Opened at the last record, no pages follow it, so page two is fetched at once: 20 + 20 =
        // 40.
        waitFor("records 21-40", () -> pager.getAdapter().getItemCount() == 40);
        pager.scrollToPosition(39);
        // At position 39 again no pages follow, so the third page is fetched; it holds the last 10
        // of the 50 records.
        waitFor("records 41-50", () -> pager.getAdapter().getItemCount() == 50);
    }

    @Test
    public void pushByIdLoadsItsWallpapers() throws Exception {
        // pushType 1 with a comma-separated detailId list; the pager must show exactly these two
        // records.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LazyWallpaperActivity.class)
                .putExtra("pushType", 1)
                .putExtra("detailId", "20102,10304");
        RecyclerView pager = pager(open(intent));

        waitFor("pushed wallpapers", () -> pager.getAdapter().getItemCount() == 2 && pageAt(pager, 0) != null);
        // The first id of the list is the first page.
        assertEquals(20102L, ((LazyStaticWallpaperView) pageAt(pager, 0)).getData().getId());
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        LazyStaticWallpaperView page = openStaticPage();
        RecordsBean record = page.getData();
        View favoriteIcon = page.findViewById(R.id.iv_favorite);

        // The first click saves the favourite; the Db row and the icon's selected state are both
        // awaited since they change asynchronously.
        favoriteIcon.performClick();
        waitFor("favourite saved", () -> favorite(record) && favoriteIcon.isSelected());
        assertEquals("收藏成功", latestDialogTitle());

        // On a record that is already a favourite, a click asks for confirmation instead of
        // removing it at once.
        favoriteIcon.performClick();
        waitFor("asked", () -> "确定要取消收藏吗？".equals(latestDialogTitle()));
        // the dialog's first button, labelled 确定
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Both the Db row and the selected state must be cleared after confirming.
        waitFor("favourite removed", () -> !favorite(record) && !favoriteIcon.isSelected());
    }

    @Test
    public void downloadSavesTheFileRecordsItAndOffersToSetIt() throws Exception {
        grantStorage();
        LazyStaticWallpaperView page = openStaticPage();
        String url = page.getData().getSourceUrl();
        // The expected target is the download path named by the hash of the source URL.
        File file = new File(FilePathUtil.getDownloadPath(HashUtils.hash(url)));

        page.findViewById(R.id.iv_download).performClick();
        waitFor("download success dialog", () -> "下载成功".equals(latestDialogTitle()));
        // A non-empty file shows the content was written, not just created.
        assertTrue(file.length() > 0);
        // The download record is keyed by the hash of the file's absolute path, not of the URL.
        waitFor("download record", () -> Db.Companion.runSync(
                dao -> dao.queryDownloadByGenId(HashUtils.hash(file.getAbsolutePath()))) != null);
    }

    @Test
    public void downloadAfterTheStoragePermissionWasAsked() throws Exception {
        // No grantStorage here, so the click has to go through the permission request.
        LazyStaticWallpaperView page = openStaticPage();
        Application app = ApplicationProvider.getApplicationContext();

        page.findViewById(R.id.iv_download).performClick();
        // the permission screen opens; the user grants
        waitFor("permission asked", () -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike the peek above.
        Intent ask = shadowOf(app).getNextStartedActivity();
        grantStorage();
        // The permission screen's class is read from the intent rather than named, then built like
        // any activity.
        Class<? extends Activity> screen = Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class);
        Activity asking = Robolectric.buildActivity(screen, ask).setup().get();
        // Request code 1 with result 0, which is PackageManager.PERMISSION_GRANTED; the
        // permissions were granted just before, so a later permission check agrees with this
        // result.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});

        waitFor("download success dialog", () -> "下载成功".equals(latestDialogTitle()));
    }

    @Test
    public void aDownloadTheServerLacksEndsInTheFailurePathWithTheDialogGone() throws Exception {
        grantStorage();
        List<RecordsBean> list = categoryPage("201", 2, 1);
        // The first record's source points at a file the server does not have, so its download
        // fails.
        list.get(0).setSourceUrl(server.baseUrl() + "files/missing.png");
        RecyclerView pager = pager(openFromList(list, "201", 0, 2));
        waitFor("first page", () -> pageAt(pager, 0) != null);

        pageAt(pager, 0).findViewById(R.id.iv_download).performClick();
        // The failure path is judged by the LoadingDialog still being the latest dialog and
        // closed, with no success dialog after it.
        waitFor("loading dialog gone", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSourceThatIsNotAnHttpAddressEndsTheDownloadWithTheDialogGone() throws Exception {
        grantStorage();
        // Once for a video category (101, type 1) and once for an image category (201, type 2).
        for (String[] category : new String[][]{{"101", "1"}, {"201", "2"}}) {
            int type = Integer.parseInt(category[1]);
            List<RecordsBean> list = categoryPage(category[0], type, 1);
            // A relative path with no scheme.
            list.get(0).setSourceUrl("files/local");
            RecyclerView pager = pager(openFromList(list, category[0], 0, type));
            waitFor("first page", () -> pageAt(pager, 0) != null);

            pageAt(pager, 0).findViewById(R.id.iv_download).performClick();
            waitFor("loading dialog gone", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                    && !ShadowDialog.getLatestDialog().isShowing());
            // Closed, so that it no longer answers the next screen's download event.
            controller.pause().stop().destroy();
            // Nulled so the next pass's open sets it afresh and tearDown does not destroy this
            // screen a second time.
            controller = null;
        }
    }

    @Test
    public void setsAnImageOnTheLockScreen() throws Exception {
        grantStorage();
        LazyStaticWallpaperView page = openStaticPage();

        page.findViewById(R.id.iv_set_wallpaper).performClick();
        // Waits until the latest dialog is the one with an iv_lockscreen choice.
        waitFor("mode dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_lockscreen) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_lockscreen).performClick();

        waitFor("set success dialog", () -> "设置成功".equals(latestDialogTitle()));
        // The image must have been set for the lock screen flag.
        assertNotNull(WallpaperManagerHost.image(WallpaperManager.FLAG_LOCK));
        // The setting record is keyed by the hash of the downloaded file's path, and that path is
        // itself named by the hash of the URL.
        String path = FilePathUtil.getDownloadPath(HashUtils.hash(page.getData().getSourceUrl()));
        waitFor("setting record", () -> Db.Companion.runSync(dao -> dao.querySettingByGenId(HashUtils.hash(path))) != null);
    }

    @Test
    public void setsAVideoAsTheLiveWallpaper() throws Exception {
        grantStorage();
        List<RecordsBean> list = categoryPage("101", 1, 1);
        LazyWallpaperActivity activity = openFromList(list, "101", 0, 1);
        RecyclerView pager = pager(activity);
        waitFor("first page", () -> pageAt(pager, 0) != null);
        LazyDynamicWallpaperView page = (LazyDynamicWallpaperView) pageAt(pager, 0);

        page.findViewById(R.id.iv_set_wallpaper).performClick();
        // A video is not set directly: the page starts the system's live wallpaper chooser for a
        // result.
        waitFor("live wallpaper chooser", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser must preselect this app's VideoWallpaperService.
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The video's path is stored in the video_wallpaper preferences and must be the cache file
        // named by the URL hash, not the download path.
        String video = activity.getSharedPreferences("video_wallpaper", Context.MODE_PRIVATE).getString("path", null);
        assertEquals(FilePathUtil.getCachePath(HashUtils.hash(page.getData().getSourceUrl())), video);
        assertTrue(new File(video).length() > 0);
        // Read with a default of true, so false shows the app wrote the value off.
        assertFalse(MMVK.INSTANCE.getBoolean("WALLPAPER_VOICE", true));

        // Only a RESULT_OK from the chooser leads to the success dialog.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        waitFor("set success dialog", () -> "设置成功".equals(latestDialogTitle()));
    }

    @Test
    public void previewAndFirstUseGuide() throws Exception {
        // Registered before opening, so events posted while the page starts are caught too.
        EventBus.getDefault().register(this);
        LazyStaticWallpaperView page = openStaticPage();
        View guide = page.findViewById(R.id.user_guide);
        View tap = page.findViewById(R.id.guide_click_area);

        // Step 1 is the pull-up hint; showing it stores GUIDE_HAD_SHOWED_PULL_UP.
        waitFor("guide step 1", () -> guide.getVisibility() == View.VISIBLE
                && page.findViewById(R.id.pull_up_guide).getVisibility() == View.VISIBLE);
        assertTrue(MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PULL_UP"));
        // Each tap on the click area advances one step: preview, then restore with the tool panel,
        // then setting.
        tap.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.preview_guide).getVisibility());
        tap.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.restore_guide).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tool_panel).getVisibility());
        tap.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.setting_guide).getVisibility());
        // The completed flag is already set while the setting step shows, before the last tap.
        assertTrue(MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_COMPLETED"));
        tap.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // The fourth tap hides the guide and posts a SettingEvent whose from is 4.
        assertEquals(4, ((SettingEvent) events.get(events.size() - 1)).from);

        // preview: a tap shows the mock lock screen instead of the buttons, a second tap restores
        View toggle = page.findViewById(R.id.tool_toggle);
        toggle.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tool_panel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.button_container).getVisibility());
        // Waits until tv_time has a measured height, so the mock lock screen was really laid out.
        StartFlow.idleUntil(() -> page.findViewById(R.id.tv_time).getHeight() > 0);
        // The preview posts a UserGuideEvent with type 1 on entering and type 0 on leaving.
        assertEquals(1, ((UserGuideEvent) events.get(events.size() - 1)).type);
        toggle.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.button_container).getVisibility());
        assertEquals(0, ((UserGuideEvent) events.get(events.size() - 1)).type);
    }

    @Test
    public void guideStepsFollowEachOtherOnTheirTimers() throws Exception {
        LazyStaticWallpaperView page = openStaticPage();
        View guide = page.findViewById(R.id.user_guide);
        waitFor("guide step 1", () -> guide.getVisibility() == View.VISIBLE);
        page.findViewById(R.id.guide_click_area).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.preview_guide).getVisibility());

        // step 2 is up for 4 s and hidden for 2 s, then the restore step follows
        StartFlow.run(6500);
        // 6500 ms covers step 2's 4 s and 2 s plus 500 ms, so the restore step shows while the
        // setting step has not started.
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.restore_guide).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.setting_guide).getVisibility());
    }
}
