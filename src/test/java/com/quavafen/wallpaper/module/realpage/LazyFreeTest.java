/*
 * Robolectric tests of LazyFreeActivity in two modes. In one it shows a tab and a grid per
 * category of type 5 from a local StubServer; in the other, opened with LOCAL_PAGE_TYPE, it shows
 * videos and images from a MediaStore provider registered by the test. shown() finds the fragment
 * the ViewPager2 currently displays, and the grid helpers from LazyCollectionsTest wait for its
 * pages. The local test follows the order the page needs: permission prompt, request, grant, then
 * a scan that fills the list. Taps are checked through the intent extras sent to
 * LazyWallpaperActivity and the records left in PosterCache.
 */
package com.quavafen.wallpaper.module.realpage;

import static com.quavafen.wallpaper.module.realpage.LazyCollectionsTest.awaitCount;
import static com.quavafen.wallpaper.module.realpage.LazyCollectionsTest.grid;
import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.LiveWallPaperHelper;
import com.quavafen.wallpaper.utils.PosterCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The limited-free page (categories of type 5) and the local-creation page (the device's MediaStore). */
@RunWith(RobolectricTestRunner.class)
public class LazyFreeTest {

    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        // No MediaStore yet: the local lists start empty.
        LiveWallPaperHelper.scanLocalFiles(app);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /** The fragment the pager shows now. */
    private static Fragment shown(AppCompatActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.vp_content);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void limitedFreeShowsOneGridPerCategoryOfType5() {
        ARouter.getInstance().build(Uri.parse("/wallpaper/limitFree")).navigation();
        LazyFreeActivity free = (LazyFreeActivity) StartFlow.next(0);
        TabLayout tabs = free.findViewById(R.id.tabLayout);
        // The server holds two categories of type 5, so two tabs appear, with the titles checked
        // below.
        idleUntil(() -> tabs.getTabCount() == 2 && shown(free) != null);
        assertEquals("今日限免", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("本周限免", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        // Category 501 and 502 hold four records each.
        awaitCount(shown(free), 4);

        // The second tab's fragment is created only once it is selected, so its view is awaited
        // before its grid.
        tabs.getTabAt(1).select();
        idleUntil(() -> shown(free) != null && shown(free).getView() != null);
        Fragment second = shown(free);
        awaitCount(second, 4);
        // Position 3 of the second grid sends category 502 as paperId and pushType 25, and the
        // fourth cached record carries that tab's category name.
        grid(second).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent wallpaper = shadowOf(app).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("502", wallpaper.getStringExtra("paperId"));
        assertEquals(25, wallpaper.getIntExtra("pushType", -1));
        assertEquals("本周限免", PosterCache.getRecords().get(3).getCategoryName());
    }

    @Test
    public void localCreationAsksForStorageThenShowsTheDevicesVideosAndImages() {
        // "media" is MediaStore's authority, so the page's queries reach
        // LazyMineTabTest.FakeMediaStore.
        Robolectric.setupContentProvider(LazyMineTabTest.FakeMediaStore.class, "media");
        // As the home tab's local-creation entry opens it.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LazyFreeActivity.Companion.start(home, LazyFreeActivity.LOCAL_PAGE_TYPE);
        // StartFlow.start builds the activity from the intent that
        // LazyFreeActivity.Companion.start fired from the host.
        LazyFreeActivity local = (LazyFreeActivity) StartFlow.start(shadowOf(home).getNextStartedActivity());
        idleUntil(() -> shown(local) != null && shown(local).getView() != null);
        View videos = shown(local).requireView();
        View ask = videos.findViewById(R.id.tv_permission_click);
        // Without storage permission, the prompt text and its clickable link are both visible.
        assertEquals(View.VISIBLE, ask.getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_permission_text).getVisibility());

        ask.performClick();
        // The permission request is awaited because the click may reach the activity only through
        // queued work; the first requested permission must be WRITE_EXTERNAL_STORAGE.
        idleUntil(() -> StartFlow.permissionRequest(local) != null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, StartFlow.permissionRequest(local).requestedPermissions[0]);
        StartFlow.answerPermissions(local, true);

        // The scan after the grant refreshes the shown list.
        RecyclerView list = videos.findViewById(R.id.rv_inner_list);
        // The provider offers one video, which shows up after the grant and scan, while the prompt
        // is hidden.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, ask.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // The video's duration shows as hours:minutes:seconds, here 5 seconds.
        assertEquals("00:00:05", ((TextView) item.findViewById(R.id.tv_date)).getText().toString());
        item.findViewById(R.id.iv_item_img).performClick();
        Intent wallpaper = shadowOf(local).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
        // A local video opens the detail with listType 2 and wallpaperType 1, and PosterCache
        // holds it under its file name.
        assertEquals(2, wallpaper.getIntExtra("listType", -1));
        assertEquals(1, wallpaper.getIntExtra("wallpaperType", -1));
        assertEquals("clip.mp4", PosterCache.getRecords().get(0).getTitle());

        ((TabLayout) local.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idleUntil(() -> shown(local) != null && shown(local).getView() != null
                && ((RecyclerView) shown(local).requireView().findViewById(R.id.rv_inner_list)).getAdapter().getItemCount() == 1);
        // The images tab lists one item, which shows no duration, so its tv_date is gone.
        RecyclerView images = shown(local).requireView().findViewById(R.id.rv_inner_list);
        idleUntil(() -> images.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date).getVisibility());
    }
}
