/*
 * Tests the main screen's jobs beyond loading tabs: the splash after a long background, the
 * pull-back jump protocol, the back key with its exit posters and day rule, deep-link tab
 * selection, media-change scans, tab ordering and route extras. Before each test the AB singleton
 * and the poster cache are emptied and a new StubServer is started, since static state would
 * otherwise carry one test's loaded data into the next. mainScreen waits until tabs, posters and
 * AB values have all arrived, so the back-key tests run against the final config. The timing rules
 * follow Robolectric's main looper clock, which the instrumented launch package also reads.
 */
package com.quavafen.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fanjun.keeplive.activity.OnePixelActivity;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.launch.LaunchActivity;
import com.quavafen.wallpaper.module.launch.LaunchAdActivity;
import com.quavafen.wallpaper.module.launch.LaunchAdManager;
import com.quavafen.wallpaper.module.main.bean.MainTabBean;
import com.quavafen.wallpaper.module.main.view.MainTabView;
import com.quavafen.wallpaper.module.realpage.LazyFreeActivity;
import com.quavafen.wallpaper.module.realpage.LazyGameActivity;
import com.quavafen.wallpaper.module.realpage.LazyMineTabTest.FakeMediaStore;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;
import com.quavafen.wallpaper.utils.AbValueManager;
import com.quavafen.wallpaper.utils.ImageObserver;
import com.quavafen.wallpaper.utils.LiveWallPaperHelper;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.utils.VideoObserver;
import com.quavafen.wallpaper.widget.DetainDialog;
import com.tools.base.utils.MMVK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.pelvolix.search.AppState;
import stubserver.StubServer;

/**
 * The main screen's other jobs: hot start, jump protocol, back key, deep link, media watch. The
 * hot start measures its time with System.currentTimeMillis: instrumenting its package lets that
 * follow the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quavafen.wallpaper.module.launch")
public class MainShellTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Nulling both the instance and its cached list makes the next getInstance fetch the AB
        // config from this test's server.
        ReflectionHelpers.setStaticField(AbValueManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AbValueManager.class, "abValueList", null);
        // Empties the exit posters so the wait in mainScreen sees posters fetched during this
        // test.
        PosterCache.cache(null);
        startServer(StubServer.DEFAULT_DATA);
    }

    /**
     * Also used to restart on another data directory; each call replaces both the server field and
     * the property.
     */
    private void startServer(Path data) throws IOException {
        server = StubServer.start(0, data);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /** The main screen with its tabs, the AB config and the exit posters loaded. */
    private ActivityController<MainActivity> mainScreen(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainTabView tabs = main.get().findViewById(R.id.tab_view);
        // All three must hold within 10 s: nine tabs, some posters and some AB values; without
        // this the back key could run before the AB config that decides the exit dialog has
        // arrived.
        assertTrue(StartFlow.await(() -> tabs.getTabCount() == 9 && !PosterCache.getPosters().isEmpty()
                && !AbValueManager.getInstance().getAbValues().isEmpty(), 10_000));
        return main;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Each call takes one intent off Robolectric's queue of started activities; null means
        // nothing more was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int selectedTabId(MainActivity main) {
        MainTabView tabs = main.findViewById(R.id.tab_view);
        // Reads the id from the selected tab's tag rather than its position, so the check does not
        // depend on tab order.
        return ((MainTabBean) tabs.getTabAt(tabs.getSelectedTabPosition()).getTag()).getId();
    }

    @Test
    public void overTenSecondsInTheBackgroundShowsTheSplashThenReturns() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // 11,000 ms in the background is above the 10,000 ms threshold.
        StartFlow.run(11_000);
        main.restart().resume();
        Activity splash = StartFlow.next(0);
        assertTrue(splash instanceof LaunchAdActivity);
        StartFlow.run(3000);
        assertTrue(splash.isFinishing());
        // When the splash finishes, the existing main screen comes back and no new activity is
        // started.
        assertNull(nextStarted());
    }

    @Test
    public void pullBackJumpProtocolOpensItsRouteAfterTheSplash() {
        // The listener is read from a private static field and called directly, as a pull-back
        // message would call it.
        AppState.OperationDialogListener pullBack = ReflectionHelpers.getStaticField(AppState.class, "operationDialogListener");
        // jumpType 1 with an app route in jumpUrl: the route opens only after the splash has
        // handed over to the main screen.
        pullBack.onPullBack(1, "{\"jumpType\":1,\"jumpUrl\":\"/wallpaper/limitFree\"}");
        Activity splash = StartFlow.next(0);
        assertTrue(splash instanceof LaunchAdActivity);
        assertTrue(StartFlow.next(5000) instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals(LazyFreeActivity.class.getName(), nextStarted());
    }

    // The day rule: once shown, a back within the day closes the app
    @Test
    public void backShowsTheExitPostersWhoseItemsRouteByTheirProtocol() {
        MainActivity main = mainScreen(null).get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DetainDialog && dialog.isShowing());
        assertFalse(main.isFinishing());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The stub data holds three exit posters.
        assertEquals(3, list.getAdapter().getItemCount());
        // Waits up to 2 s for all three rows to be laid out so the third row can be clicked.
        StartFlow.await(() -> list.getChildCount() == 3, 2000);
        list.getChildAt(2).findViewById(R.id.rl_first_item).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        // The third poster's protocol opens the wallpaper detail with pushType 1 and detail id
        // 10301, and the tap also dismisses the dialog.
        assertEquals(1, detail.getIntExtra("pushType", 0));
        assertEquals("10301", detail.getStringExtra("detailId"));
        assertFalse(dialog.isShowing());

        // A second back on the same day shows no new dialog (the latest is still the first one)
        // and finishes the activity.
        main.onBackPressed();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    // Tab selection by id
    @Test
    public void deepLinkSelectsTheTabOfItsId() {
        // ARouter starts MainActivity with tabId 3 from the query as an extra; the test takes that
        // intent from the queue and builds the screen with it.
        ARouter.getInstance().build(Uri.parse("/main/MainPage?tabId=3")).navigation();
        ActivityController<MainActivity> main = mainScreen(shadowOf(app).getNextStartedActivity());
        assertEquals(3, selectedTabId(main.get()));

        main.newIntent(new Intent(app, MainActivity.class).putExtra("tabId", 109));
        // The condition never holds, so this only lets 200 ms of pending work run before the
        // check.
        StartFlow.await(() -> false, 200);
        assertEquals(109, selectedTabId(main.get()));
        // No tab has id 999, so the selection stays on 109.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("tabId", 999));
        StartFlow.await(() -> false, 200);
        assertEquals(109, selectedTabId(main.get()));
    }

    @Test
    public void newMediaTriggersOneScanAndThePreloadFillsTheLocalLists() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers FakeMediaStore under the MediaStore authority so both the preload and the
        // scans read its rows.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // The counters and scan flags are static and carry over between tests, so they are reset
        // first.
        FakeMediaStore.videoQueries.set(0);
        FakeMediaStore.imageQueries.set(0);
        VideoObserver.videoScanTriggered = false;
        ImageObserver.imageScanTriggered = false;
        // Fresh empty lists, so the size checks below count only this test's preload.
        ReflectionHelpers.setStaticField(LiveWallPaperHelper.class, "videoList", new ArrayList<>());
        ReflectionHelpers.setStaticField(LiveWallPaperHelper.class, "imageList", new ArrayList<>());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StartFlow.await(() -> LiveWallPaperHelper.getVideoList().size() == 1
                && LiveWallPaperHelper.getImageList().size() == 1, 5000));
        assertEquals("/sdcard/DCIM/clip.mp4", LiveWallPaperHelper.getVideoList().get(0).getSourceUrl());

        // Three change notifications of each kind are sent in a row.
        for (int i = 0; i < 3; i++) {
            app.getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
            app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        }
        // They lead to only one more query of each kind, two in all with the preload: repeated
        // changes are merged into a single scan.
        assertTrue(StartFlow.await(() -> FakeMediaStore.videoQueries.get() == 2 && FakeMediaStore.imageQueries.get() == 2, 5000));
        // A further 300 ms with no new query confirms the counts stay at two.
        StartFlow.await(() -> false, 300);
        assertEquals(2, FakeMediaStore.videoQueries.get());
        assertEquals(2, FakeMediaStore.imageQueries.get());
    }

    // Rule: more than 10 s away, measured from a screen that is not excluded
    @Test
    public void splashOnlyAfterMoreThanTenSecondsFromAScreenNotExcluded() {
        LaunchAdManager manager = LaunchAdManager.getInstance();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        manager.onEnterBackground(main);
        // Exactly 10,000 ms does not count as more than ten seconds, so no splash is started.
        away(10_000);
        manager.onEnterForeground(main);
        assertNull(nextStarted());
        manager.onEnterBackground(main);
        // 10,100 ms is above the threshold, so returning starts the splash.
        away(10_100);
        manager.onEnterForeground(main);
        assertEquals(LaunchAdActivity.class.getName(), nextStarted());

        List<Activity> excluded = Arrays.asList(Robolectric.buildActivity(LaunchActivity.class).get(),
                Robolectric.buildActivity(LaunchAdActivity.class).get(),
                Robolectric.buildActivity(LazyWxShowPermissionActivity.class).get(),
                Robolectric.buildActivity(OnePixelActivity.class).get());
        for (Activity screen : excluded) {
            // Clears the recorded background time so each round starts without the previous one's
            // time.
            manager.resetBackgroundTime();
            // Leaving from an excluded screen records no time, so even 11 s later the return to
            // the main screen starts no splash.
            manager.onEnterBackground(screen);
            away(11_000);
            manager.onEnterForeground(main);
            assertNull(screen.getLocalClassName(), nextStarted());

            manager.onEnterBackground(main);
            away(11_000);
            // The other direction: returning to an excluded screen starts no splash after 11 s
            // either.
            manager.onEnterForeground(screen);
            assertNull(screen.getLocalClassName(), nextStarted());
        }
    }

    private static void away(long millis) {
        // idleFor moves the looper clock forward, and the instrumented launch package reads that
        // clock through System.currentTimeMillis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Rule: the exit dialog when the last one is over a day ago and the AB config says B
    @Test
    public void exitDialogOverADayAfterTheLastOne() {
        // The last exit dialog was one minute less than a day ago, so back closes the app without
        // showing it.
        MMVK.INSTANCE.putLong("APP_FIRST_BACK", System.currentTimeMillis() - DAY + 60_000);
        MainActivity main = mainScreen(null).get();
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());

        // One minute more than a day ago: the dialog is shown again.
        MMVK.INSTANCE.putLong("APP_FIRST_BACK", System.currentTimeMillis() - DAY - 60_000);
        main = mainScreen(null).get();
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetainDialog);
    }

    @Test
    public void abConfigOtherThanBClosesTheApp() throws IOException {
        // The default server is replaced by one whose data directory answers the AB request with
        // A.
        server.stop();
        Path data = Files.createTempDirectory("ab");
        // Only these five files are copied; ab.json is written separately with the value under
        // test.
        for (String name : new String[]{"records.json", "categories.json", "banners.json", "tabs.json", "login.json"}) {
            Files.copy(StubServer.DEFAULT_DATA.resolve(name), data.resolve(name));
        }
        // configData is a JSON string inside JSON; once unescaped it reads {"abValue":"A"}.
        Files.write(data.resolve("ab.json"), "[{\"configData\": \"{\\\"abValue\\\":\\\"A\\\"}\"}]".getBytes());
        startServer(data);
        MainActivity main = mainScreen(null).get();
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    // An AB answer whose configData is empty or has no abValue counts as not B
    @Test
    public void abConfigWithoutAbValueClosesTheApp() throws IOException {
        Path data = Files.createTempDirectory("ab");
        for (String name : new String[]{"records.json", "categories.json", "banners.json", "tabs.json", "login.json"}) {
            Files.copy(StubServer.DEFAULT_DATA.resolve(name), data.resolve(name));
        }
        for (String configData : new String[]{"", "{}"}) {
            server.stop();
            // The cached AB list is nulled each round so the second round fetches again instead of
            // reusing the first round's answer.
            ReflectionHelpers.setStaticField(AbValueManager.class, "abValueList", null);
            // The first round sends an empty configData, the second an object without abValue.
            Files.write(data.resolve("ab.json"), ("[{\"configData\": \"" + configData + "\"}]").getBytes());
            startServer(data);
            MainActivity main = mainScreen(null).get();
            main.onBackPressed();
            assertNull(ShadowDialog.getLatestDialog());
            assertTrue(main.isFinishing());
        }
    }

    // Rule: tabs in the order of their index, equal indexes in the server's order; unknown tabs left out
    @Test
    public void tabsAreOrderedByIndex() {
        // The list is unmodifiable, so the test fails if createFragments sorts its input in place.
        List<MainTabBean> beans = Collections.unmodifiableList(Arrays.asList(
                tab(3, 2), tab(0, 0), tab(55, 1), tab(107, 2), tab(109, 1)));
        List<Integer> ids = new ArrayList<>();
        for (com.quavafen.base.ui.BaseFragment fragment : new MainViewModel(app).createFragments(beans)) {
            ids.add(fragment.getArguments().getInt("key_tab_id"));
        }
        // Traced: index 0 gives id 0; index 1 holds 55 and 109 in server order but 55 is left out;
        // index 2 gives 3 then 107; so 0, 109, 3, 107.
        assertEquals(Arrays.asList(0, 109, 3, 107), ids);
    }

    private static MainTabBean tab(int id, int index) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        // All tabs share type 1, so which are kept depends only on the id.
        bean.setType(1);
        bean.setIndex(index);
        bean.setTitle("t" + id);
        return bean;
    }

    // Rule of the route table's extras: a String extra left out keeps the field's default
    @Test
    public void missingStringExtraKeepsItsDefault() {
        // gameName is not passed, only gameType.
        ARouter.getInstance().build("/wallpaper/csjgame").withInt("gameType", 3).navigation();
        LazyGameActivity game = Robolectric.buildActivity(LazyGameActivity.class, shadowOf(app).getNextStartedActivity()).get();
        ARouter.getInstance().inject(game);
        assertEquals(3, ReflectionHelpers.<Integer>getField(game, "gameType").intValue());
        // The field keeps its default empty string instead of becoming null.
        assertEquals("", ReflectionHelpers.getField(game, "gameName"));
    }
}
