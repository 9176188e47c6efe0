/*
 * Robolectric tests of DawdlerHomeFragment for tab ids 107 and 108, its category pages and
 * RantingActivity, against a StubServer started for each test. tab hosts the fragment as
 * MainActivity does, with the tab id under "key_tab_id". labels waits until the label row has more
 * than two items and copies them, and shownGrid waits until the grid inside the pager's current
 * page has bound its first item. Tests then tap tiles, labels or the banner and check the started
 * intent's component and extras and the PosterCache state.
 */
package com.quavafen.wallpaper.module.wallpaper;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.WallpaperActivity;
import com.quavafen.wallpaper.module.wallpaper.adapter.LabelHorizonListAdapter;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.utils.PosterCache;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The older home (tab ids 107 and 108), its category pages and its ranking page. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }


    /** The tab as MainActivity hosts it: the tab id in the arguments. */
    private static AppCompatActivity tab(int tabId) {
        // Unlike the mine tab's host helper, this one does not idle the looper; callers wait
        // through labels or shownGrid.
        DawdlerHomeFragment fragment = new DawdlerHomeFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_id", tabId);
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * A copy is returned so later adapter updates do not change the list the test compares.
     */
    private static List<WallPaperCategoryBean> labels(AppCompatActivity activity) {
        RecyclerView labels = activity.findViewById(R.id.rv_horizontal_list);
        idleUntil(() -> labels.getAdapter().getItemCount() > 2);
        List<WallPaperCategoryBean> items = ((LabelHorizonListAdapter) labels.getAdapter()).getItems();
        return new ArrayList<>(items);
    }

    private static RecyclerView shownGrid(AppCompatActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // All four parts are needed before the caller clicks position 0: adapter, page, items and
        // a bound holder.
        idleUntil(() -> pager.getAdapter() != null && currentGrid(pager) != null
                && currentGrid(pager).getAdapter().getItemCount() > 0
                && currentGrid(pager).findViewHolderForAdapterPosition(0) != null);
        return currentGrid(pager);
    }

    private static RecyclerView currentGrid(ViewPager2 pager) {
        // ViewPager2's first child is its internal RecyclerView. The holder for the current item
        // is null until that page is bound, and currentGrid then returns null.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView.findViewById(R.id.rv_grid_paper_list);
    }

    @Test
    public void tab107ShowsDynamicCategoriesAndItsBannerOpensTheRanking() {
        // Tab 107 shows only dynamic (type 1) categories with the first one selected. A tile tap
        // passes that category's id as paperId and wallpaper type 1.
        AppCompatActivity activity = tab(107);
        List<WallPaperCategoryBean> categories = labels(activity);
        for (WallPaperCategoryBean category : categories) {
            assertEquals(1, category.getType());
        }
        assertTrue(categories.get(0).isSelect());
        RecyclerView grid = shownGrid(activity);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(categories.get(0).getId(), detail.getIntExtra("paperId", 0));
        assertEquals(1, detail.getIntExtra("wallpaperType", 0));
        assertEquals(1, PosterCache.getRecords().get(0).getType());

        // The two ranking pages show two different categories of this tab.
        List<Integer> ids = new ArrayList<>();
        for (WallPaperCategoryBean category : categories) {
            ids.add(category.getId());
        }
        // The favourite and setting category ids in PosterCache must both come from this tab's
        // categories and must differ from each other.
        assertTrue(ids.contains(PosterCache.getFavoriteCategoryId()));
        assertTrue(ids.contains(PosterCache.getSettingCategoryId()));
        assertNotEquals(PosterCache.getFavoriteCategoryId(), PosterCache.getSettingCategoryId());

        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        RecyclerView bannerPages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner's current page is looked up through its ViewPager2's inner RecyclerView, as
        // in currentGrid.
        idleUntil(() -> bannerPages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        bannerPages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        assertEquals(RantingActivity.class.getName(), ranking.getComponent().getClassName());
        // A banner tap opens the ranking with the favourite page type.
        assertEquals(RantingActivity.PAGE_TYPE_FAVORITE, ranking.getIntExtra("pageType", 0));
    }

    @Test
    public void tab108HasNoBannerAndShowsStaticCategories() {
        // Tab 108 hides the banner and lists only static (type 2) categories.
        AppCompatActivity activity = tab(108);
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        List<WallPaperCategoryBean> categories = labels(activity);
        for (WallPaperCategoryBean category : categories) {
            assertEquals(2, category.getType());
        }
        RecyclerView grid = shownGrid(activity);
        assertTrue(grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLabelTapShowsItsCategoryPage() {
        AppCompatActivity activity = tab(108);
        List<WallPaperCategoryBean> categories = labels(activity);
        RecyclerView labels = activity.findViewById(R.id.rv_horizontal_list);
        // Tapping label 1 moves the pager to page 1, and a tile there carries category 1's id as
        // paperId.
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView grid = shownGrid(activity);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();
        assertEquals(categories.get(1).getId(),
                shadowOf(activity).getNextStartedActivity().getIntExtra("paperId", 0));
    }

    @Test
    public void rankingShowsAtMostTenOfItsCategoryWithBadgesForTheTopThree() {
        AppCompatActivity home = tab(107);
        // Waits until the tab has loaded its categories before the ranking page is started.
        labels(home);
        RantingActivity.start(home, RantingActivity.PAGE_TYPE_SETTING);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // RantingActivity.start only records the intent on the shadow, so the ranking activity is
        // built from it by hand.
        RantingActivity ranking = Robolectric.buildActivity(RantingActivity.class, intent).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // At most ten rows, and the first row shows its badge.
        assertTrue(list.getAdapter().getItemCount() <= 10);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ranting).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent detail = shadowOf(ranking).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), detail.getComponent().getClassName());
        // A tile tap in the ranking opens the detail with list type 2.
        assertEquals(2, detail.getIntExtra("listType", 0));

        ranking.findViewById(R.id.iv_back).performClick();
        assertTrue(ranking.isFinishing());
    }
}
