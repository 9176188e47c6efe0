/*
 * Robolectric tests of WallpaperActivity and ThemeDetailsActivity, each reading its handed list
 * from PosterCache, which every test fills from categoryPage before opening. The older detail is
 * opened the way a list opens it: WallpaperActivity.launch is called from a plain activity, the
 * started intent is taken from its shadow and then built into the real screen, so the launch
 * extras are exercised too. One controller field holds whichever screen is open, and tearDown
 * destroys it before stopping the server.
 */
package com.quavafen.wallpaper.module.details;

import static com.quavafen.wallpaper.module.details.DetailTesting.categoryPage;
import static com.quavafen.wallpaper.module.details.DetailTesting.pageAt;
import static com.quavafen.wallpaper.module.details.DetailTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.utils.HashUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.StaticWallpaperView;
import com.quavafen.wallpaper.module.details.view.ThemeDetailsActivity;
import com.quavafen.wallpaper.module.details.view.WallpaperActivity;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.db.Db;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/** The older detail screen (old tabs, ranking page) and the theme details screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderDetailScreensTest {

    private StubServer server;
    /**
     * Wildcard type, since it holds either screen.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = DetailTesting.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        DetailTesting.stopServer(server);
    }

    /** The older detail's pager, opened from a list with these launch arguments. */
    private RecyclerView openOlderDetail(int position, int pageNumber, int paperId, int wallpaperType) {
        // A bare activity serves only as the caller that launch starts the detail from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperActivity.launch(list, position, 2, pageNumber, paperId, wallpaperType, 1);
        // Robolectric only records the start, so the intent is taken from the shadow and the
        // screen built explicitly.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<WallpaperActivity> detail = Robolectric.buildActivity(WallpaperActivity.class, intent).setup();
        // Kept before the pager is returned, so tearDown destroys the screen even if the test
        // fails.
        controller = detail;
        return detail.get().findViewById(R.id.activity_video_recyclerview);
    }

    @Test
    public void olderDetailShowsTheTappedWallpaperAndFavouritesIt() throws Exception {
        List<RecordsBean> list = categoryPage("201", 2, 1);
        PosterCache.saveRecords(list);
        // as the ranking page opens it
        RecyclerView pager = openOlderDetail(2, -1, -1, 1);

        // The list has no ad rows, so pager position 2 is list index 2.
        waitFor("tapped page", () -> pageAt(pager, 2) != null);
        StaticWallpaperView page = (StaticWallpaperView) pageAt(pager, 2);
        RecordsBean record = list.get(2);
        assertEquals(record.getId(), page.getData().getId());

        View favoriteIcon = page.findViewById(R.id.iv_favorite);
        favoriteIcon.performClick();
        // Both the icon state and the Db row keyed by the URL hash are awaited, since they change
        // asynchronously.
        waitFor("favourite saved", () -> favoriteIcon.isSelected() && Db.Companion.runSync(
                dao -> dao.queryFavoriteByGenId(HashUtils.hash(record.getSourceUrl()))) != null);
    }

    @Test
    public void olderDetailFromItsGridSwipesOntoTheGridsSecondPage() throws Exception {
        PosterCache.saveRecords(categoryPage("201", 2, 1));
        // as the older home's grid of category 201 (25 images) opens it after its first page
        RecyclerView pager = openOlderDetail(12, 1, 201, 2);

        // 25 is the first page's 20 records plus the remaining 5 of category 201 from the second
        // page.
        waitFor("second page", () -> pager.getAdapter().getItemCount() == 25);
        pager.scrollToPosition(24);
        waitFor("last page", () -> pageAt(pager, 24) != null);
        // Id 20125 shows the pager ends with the category's 25th image.
        assertEquals(20125L, ((StaticWallpaperView) pageAt(pager, 24)).getData().getId());
    }

    @Test
    public void themeDetailsPagesThroughTheHandedImages() throws Exception {
        List<RecordsBean> list = categoryPage("201", 2, 1);
        PosterCache.saveRecords(list);
        // Opened with no extras; the screen takes all its pages from PosterCache.
        ActivityController<ThemeDetailsActivity> themes = Robolectric.buildActivity(ThemeDetailsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ThemeDetailsActivity.class)).setup();
        controller = themes;
        RecyclerView pager = themes.get().findViewById(R.id.activity_video_recyclerview);

        // Checked right after setup without waiting, so the count must already match the handed
        // list.
        assertEquals(list.size(), pager.getAdapter().getItemCount());
        // The page view is bound later, so the test waits for it and its image view.
        waitFor("first theme page", () -> pageAt(pager, 0) != null
                && pageAt(pager, 0).findViewById(R.id.iv_static_image) != null);
    }
}
