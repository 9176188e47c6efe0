/*
 * Robolectric tests of the home tab, LazyHomeFragment, and of MainActivity, reading banner,
 * interest, label, grid and poster data from a local StubServer whose base URL is set in a system
 * property around every test. host() adds the tab to a bare activity. grid() walks down two levels
 * of pager fragments, the page (0 dynamic, 1 static) and then the category, and waits until that
 * category's first page has loaded. titles() maps ad rows to "ad" so that lists can be compared by
 * content. The rule tests drive paging, view rebuilds, failed requests and the copy of the list
 * handed to the detail through PosterCache.
 */
package com.quavafen.wallpaper.module.realpage;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.module.main.MainActivity;
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel;
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeListAdapter;
import com.quavafen.wallpaper.module.realpage.adapter.LazyLabelAdapter;
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.PosterCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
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

/** The home tab (tab id 0) on the stand-in server's data, and the exit posters the main screen keeps. */
@RunWith(RobolectricTestRunner.class)
public class LazyHomeTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }


    /** The home tab as MainActivity hosts it, in an activity of its own. */
    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LazyHomeFragment()).commitNow();
        return activity;
    }

    /** The grid of the first category of page 0 (dynamic) or 1 (static), once its first page is in. */
    private static LazyHomeSecInnerFrg grid(AppCompatActivity activity, int page) {
        LazyHomeFragment home = (LazyHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Page 1 is built only when the outer pager moves to it; the switch is made without
        // animation so no scroll has to settle.
        if (page == 1) {
            ((ViewPager2) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        }
        // A one-element array lets the polling lambda hand back the fragment it finds.
        Fragment[] inner = new Fragment[1];
        idleUntil(() -> {
            inner[0] = home.getChildFragmentManager().findFragmentByTag("f" + page);
            return inner[0] != null && inner[0].getView() != null;
        });
        return grid(inner[0], 0);
    }

    /** The grid of the category at the given label of a page, once its first page is in. */
    private static LazyHomeSecInnerFrg grid(Fragment inner, int category) {
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            found[0] = inner.getChildFragmentManager().findFragmentByTag("f" + category);
            // Waits for a non-empty adapter, not just a view, so callers always see at least the
            // first page.
            return found[0] != null && found[0].getView() != null
                    && list(found[0]) != null && list(found[0]).getItemCount() > 0;
        });
        return (LazyHomeSecInnerFrg) found[0];
    }

    private static LazyHomeListAdapter list(Fragment grid) {
        RecyclerView rv = grid.requireView().findViewById(R.id.rv_grid_paper_list);
        return (LazyHomeListAdapter) rv.getAdapter();
    }

    private static List<String> titles(List<RecordsBean> records) {
        List<String> titles = new ArrayList<>();
        for (RecordsBean record : records) {
            // Ad rows are reduced to "ad" so that their position is compared, not their contents.
            titles.add(record.isAdType() ? "ad" : record.getTitle());
        }
        return titles;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeTabOfTheMainScreenShowsTheServersBannerInterestLabelsAndGrid() {
        // Built through MainActivity so the home tab is checked as the main screen hosts it, not
        // only inside host().
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.banner) != null && main.findViewById(R.id.rv_grid_paper_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_grid_paper_list)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.rv_grid_paper_list)).getAdapter().getItemCount() > 0);

        Banner<?, ?> banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        RecyclerView interest = main.findViewById(R.id.rv_interest);
        assertEquals(4, interest.getAdapter().getItemCount());
        RecyclerView labels = main.findViewById(R.id.rv_label);
        List<String> names = new ArrayList<>();
        for (WallPaperCategoryBean category : ((LazyLabelAdapter) labels.getAdapter()).getCategories()) {
            names.add(category.getName());
        }
        // Three label categories; the grid holds the first one's records.
        assertEquals("[风景, 动漫, 萌宠]", names.toString());
        List<RecordsBean> grid = ((LazyHomeListAdapter) ((RecyclerView) main.findViewById(R.id.rv_grid_paper_list))
                .getAdapter()).getList();
        // The first page of 20 dynamic records of 风景 with a (never filled) ad row at 3, 9, 15 and 21.
        assertEquals(24, grid.size());
        assertTrue(grid.get(3).isAdType());
        // Type 1 marks the dynamic records that page 0 shows.
        assertEquals(1, grid.get(0).getType());
        assertEquals("风景", grid.get(0).getCategoryName());
    }

    @Test
    public void bannerAndInterestTapsFollowTheirProtocolAndTheEntriesOpenTheirScreens() {
        AppCompatActivity activity = host();
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        RecyclerView interest = activity.findViewById(R.id.rv_interest);
        idleUntil(() -> banner.getRealCount() == 3 && interest.getChildCount() > 1);

        // The banner shows its first page ("/wallpaper/collection").
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The holder is looked up by the banner pager's current item, because the banner's shown
        // page is the one a user would tap.
        RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem());
        first.itemView.performClick();
        assertEquals(LazyCollectionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second interest item's protocol is "/wallpaper/limitFree".
        interest.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(LazyFreeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The search row and the location text open their own screens; the location entry starts
        // LazyFreeActivity in LOCAL_PAGE_TYPE.
        activity.findViewById(R.id.rl_search).performClick();
        assertEquals(LazySearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.tv_location).performClick();
        Intent local = nextStarted();
        assertEquals(LazyFreeActivity.class.getName(), local.getComponent().getClassName());
        assertEquals(LazyFreeActivity.LOCAL_PAGE_TYPE, local.getIntExtra("page_type", -1));
    }

    @Test
    public void staticPageShowsItsOwnImagesAndALabelTapShowsItsCategory() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 1);
        // The static page's first grid has wallpaperType 2 and category 201, and each record it
        // holds is of type 2.
        assertEquals(2, grid.getWallpaperType());
        assertEquals(201, grid.getCategoryId());
        for (RecordsBean record : list(grid).getList()) {
            assertEquals(2, record.getType());
        }

        // The second label (简约) turns the page to its own grid.
        Fragment inner = grid.getParentFragment();
        RecyclerView labels = inner.requireView().findViewById(R.id.rv_label);
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The label tap moves the inner pager to item 1, whose grid is category 202 with five
        // records apart from its ad rows.
        LazyHomeSecInnerFrg second = grid(inner, 1);
        assertEquals(1, ((ViewPager2) inner.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(202, second.getCategoryId());
        assertEquals(5, list(second).getList().stream().filter(r -> !r.isAdType()).count());
    }

    @Test
    public void adRowsThatDoNotFillKeepTheirPlaceholderAndBackToTopScrollsTheGridUp() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 0);
        RecyclerView rv = grid.requireView().findViewById(R.id.rv_grid_paper_list);
        // Position 3 is the first ad row; with no ad filled, its loading image stays shown while
        // its picture and ad containers stay hidden or empty.
        rv.scrollToPosition(3);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(3) != null);
        View ad = rv.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, ad.findViewById(R.id.loadingImg).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.iv_item_img).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ll_ad_container).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) ad.findViewById(R.id.fl_ad_container)).getChildCount());

        AppBarLayout appBar = activity.findViewById(R.id.app_bar_layout);
        View top = activity.findViewById(R.id.tv_float_btn);
        assertEquals(View.GONE, top.getVisibility());

        // The app bar is collapsed first so that the scroll moves the grid itself, which is what
        // shows the back-to-top button.
        appBar.setExpanded(false, false);
        rv.scrollToPosition(20);
        idleUntil(() -> top.getVisibility() == View.VISIBLE && firstVisible(rv) > 0);

        top.performClick();
        idleUntil(() -> firstVisible(rv) == 0);
    }

    private static int firstVisible(RecyclerView rv) {
        // A staggered grid reports one first-visible position per span; span 0's value is used as
        // the grid's top.
        return ((StaggeredGridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
    }

    @Test
    public void mainScreenKeepsTheExitPosters() {
        // PosterCache is emptied first so that the posters counted come from this MainActivity's
        // own request.
        PosterCache.cache(new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> PosterCache.getPosters().size() == 3);
        List<String> titles = new ArrayList<>();
        for (HomePosterBean poster : PosterCache.getPosters()) {
            titles.add(poster.getTitle());
        }
        assertEquals("[夏日清凉, 今日限免, 萌宠来了]", titles.toString());

        // A failed request leaves no posters, so the back key shows none.
        server.stop();
        // The same LazyHomeViewModel instance the activity uses is fetched from the provider; its
        // reload fails with the server down and empties the poster list.
        new ViewModelProvider(main).get(LazyHomeViewModel.class).loadDetain();
        idleUntil(() -> PosterCache.getPosters().isEmpty());
    }

    // Rules

    @Test
    public void loadMoreAppendsTheNextPageUntilTheEndAndRefreshStartsOver() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 0);
        LazyHomeListAdapter adapter = list(grid);
        SmartRefreshLayout refresh = grid.requireView().findViewById(R.id.smart_fresh);
        List<String> firstPage = titles(adapter.getList());
        assertEquals(24, firstPage.size());

        // Page 2 holds the last 2 of the 22 records (an ad row before them).
        refresh.autoLoadMore();
        // 22 records as 20 on page 1 and 2 on page 2, with an ad row added before the two: 24 + 1
        // + 2 = 27. The first 24 rows must be unchanged.
        idleUntil(() -> adapter.getItemCount() == 27 && refresh.getState() == RefreshState.None);
        assertEquals(firstPage, titles(adapter.getList()).subList(0, 24));
        assertEquals(22, titles(adapter.getList()).stream().filter(t -> !t.equals("ad")).distinct().count());

        // Past the end nothing is added, and the footer stops.
        refresh.autoLoadMore();
        // A third load returns nothing, so the count stays 27 once both the layout and the grid's
        // own loadingMore flag are idle.
        idleUntil(() -> refresh.getState() == RefreshState.None && !grid.getLoadingMore());
        assertEquals(27, adapter.getItemCount());

        // A pull starts over from page 1.
        refresh.autoRefresh();
        // A refresh replaces the list with page 1 again, giving the same 24 titles in the same
        // order.
        idleUntil(() -> refresh.getState() == RefreshState.None && !grid.getRefreshing() && adapter.getItemCount() == 24);
        assertEquals(firstPage, titles(adapter.getList()));
    }

    @Test
    public void aRebuiltGridViewShowsEachRecordOnce() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 0);
        Fragment inner = grid.getParentFragment();

        // Put away and back as a FragmentPagerAdapter does: the fragment and its view model stay.
        inner.getChildFragmentManager().beginTransaction().detach(grid).commitNow();
        inner.getChildFragmentManager().beginTransaction().attach(grid).commitNow();
        // The new view also fetches the next page, the last 2 records.
        idleUntil(() -> grid.getView() != null && list(grid).getItemCount() >= 27);
        List<String> titles = titles(list(grid).getList());
        titles.removeIf(t -> t.equals("ad"));
        // After ad rows are dropped, any record bound twice by the new view would show up as a
        // duplicate title.
        assertEquals(titles.stream().distinct().count(), titles.size());
    }

    @Test
    public void failedRequestStopsTheSpinnerAndKeepsTheList() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 0);
        LazyHomeListAdapter adapter = list(grid);
        SmartRefreshLayout refresh = grid.requireView().findViewById(R.id.smart_fresh);
        // With the server stopped both calls fail; each must end with its spinner and flag cleared
        // and the 24 rows untouched.
        server.stop();

        refresh.autoRefresh();
        idleUntil(() -> refresh.getState() == RefreshState.None && !grid.getRefreshing());
        assertEquals(24, adapter.getItemCount());
        refresh.autoLoadMore();
        idleUntil(() -> refresh.getState() == RefreshState.None && !grid.getLoadingMore());
        assertEquals(24, adapter.getItemCount());
    }

    @Test
    public void tapHandsTheDetailACopyOfTheListAndItsPage() {
        AppCompatActivity activity = host();
        LazyHomeSecInnerFrg grid = grid(activity, 0);
        LazyHomeListAdapter adapter = list(grid);
        RecyclerView rv = grid.requireView().findViewById(R.id.rv_grid_paper_list);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);

        // Position 1 is a record, not an ad row, and its image is the tap target that opens the
        // detail.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent detail = nextStarted();
        assertEquals(LazyWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("paperId"));
        // The page the list has reached, from which the detail pages on.
        assertEquals(1, detail.getIntExtra("pageNumber", -1));
        assertEquals(1, detail.getIntExtra("lastPagePosition", -1));
        assertEquals(1, detail.getIntExtra("wallpaperType", -1));
        assertEquals(21, detail.getIntExtra("pushType", -1));
        assertEquals(titles(adapter.getList()), titles(PosterCache.getRecords()));
        // Same titles in another list object: PosterCache holds its own copy of the adapter's
        // list.
        assertNotSame(adapter.getList(), PosterCache.getRecords());

        // The detail drops the ad rows from its list; the home list keeps them.
        new WallpaperViewModel(app, 1).filterAdRecords(1);
        assertEquals(20, PosterCache.getRecords().size());
        assertEquals(24, adapter.getItemCount());
        assertTrue(adapter.getList().get(3).isAdType());
    }
}
