/*
 * Robolectric tests of the search page, its stored history and the paged search results served by
 * StubServer. Before each test a fresh server starts, NetParams.BASE_URL_PROPERTY is pointed at
 * it, and SEARCH_HISTORY in the MMVK cache is emptied; afterwards both are undone. searchPage
 * opens the page through its ARouter route, type fills ed_search and clicks tv_search, and results
 * chains the two. awaitCount waits for both the item count and the refresh layout's idle state
 * before a test reads or loads more. The history is checked as a comma-joined string, newest word
 * first.
 */
package com.quavafen.wallpaper.module.realpage;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.realpage.adapter.LazyCommonListAdapter;
import com.quavafen.wallpaper.utils.PosterCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tools.base.utils.MMVK;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.StubServer;

/** The search page with its history, and the search results (stand-in server: 风景 has 22 videos, 25 images). */
@RunWith(RobolectricTestRunner.class)
public class LazySearchTest {

    /**
     * A new server per test keeps paging state from carrying over between tests.
     */
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        // An empty history means each test's stored string comes only from its own searches.
        MMVK.cache.putString("SEARCH_HISTORY", "");
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later tests from using the URL of a stopped server.
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /** The search page as the home tab's search bar opens it. */
    private static LazySearchActivity searchPage() {
        Application app = ApplicationProvider.getApplicationContext();
        // Draining the queue of started activities leaves StartFlow.next(0) with the activity that
        // this navigation starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the results pages the earlier searches opened
        }
        ARouter.getInstance().build("/wallpaper/search").navigation();
        // The cast holds only while the "/wallpaper/search" route opens LazySearchActivity.
        return (LazySearchActivity) StartFlow.next(0);
    }

    private static void type(Activity activity, String text) {
        // The word is set before the click, and the tests show that a blank word is neither
        // searched nor stored.
        EditText edit = activity.findViewById(R.id.ed_search);
        edit.setText(text);
        activity.findViewById(R.id.tv_search).performClick();
    }

    /** The results page as the search page opens it, with the word it searched. */
    private static LazySearchResultActivity results(String word) {
        LazySearchActivity search = searchPage();
        type(search, word);
        return (LazySearchResultActivity) StartFlow.next(0);
    }

    /**
     * requireView throws while the fragment has no view, so waits check getView() first.
     */
    private static RecyclerView grid(LazySearchResultListFragment fragment) {
        return fragment.requireView().findViewById(R.id.rv_content);
    }

    private static SmartRefreshLayout refresh(LazySearchResultListFragment fragment) {
        return fragment.requireView().findViewById(R.id.smart_refresh);
    }

    /** Runs the clock (the refresh layout animates) until the condition holds, 10 s at most. */

    private static void awaitCount(LazySearchResultListFragment fragment, int count) {
        // Waiting for RefreshState.None as well as the count makes sure a load-more animation has
        // ended before the next autoLoadMore or assert.
        idleUntil(() -> fragment.getView() != null
                && grid(fragment).getAdapter().getItemCount() == count
                && refresh(fragment).getState() == RefreshState.None);
    }

    @Test
    public void searchOpensTheResultsOfTheWordAndATapOpensTheDetail() {
        LazySearchResultActivity results = results("风景");
        // The history holds only this word because startServer emptied it.
        assertEquals("风景", results.text);
        assertEquals("风景", MMVK.cache.getString("SEARCH_HISTORY"));

        LazySearchResultListFragment dynamic = results.getFragments().get(0);
        // 20 is the first page of the 22 videos.
        awaitCount(dynamic, 20);
        // Each tile shows the record's picture from the server.
        idleUntil(() -> grid(dynamic).findViewHolderForAdapterPosition(0) != null
                && ((ImageView) grid(dynamic).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.riv_content))
                .getDrawable() instanceof BitmapDrawable);
        grid(dynamic).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page gets push type 5, the word, and the scroll id "s20" of the last loaded
        // page, so it can keep paging the same search.
        assertEquals(5, detail.getIntExtra("pushType", 0));
        assertEquals("风景", detail.getStringExtra("searchText"));
        assertEquals("s20", detail.getStringExtra("scrollId"));
        // PosterCache holds the 20 loaded records, and the first tab holds videos (type 1).
        assertEquals(20, PosterCache.getRecords().size());
        assertEquals(1, PosterCache.getRecords().get(0).getType());
    }

    @Test
    public void resultsPageOnTheScrollIdUntilTheEndInEachTab() {
        LazySearchResultActivity results = results("风景");
        LazySearchResultListFragment dynamic = results.getFragments().get(0);
        awaitCount(dynamic, 20);
        // The second page brings 20 + 2 = 22 videos, which ends the results, so the footer's
        // no-more-data flag must then be set.
        refresh(dynamic).autoLoadMore();
        awaitCount(dynamic, 22);
        assertTrue("no more data after the last page", isNoMoreData(refresh(dynamic)));

        ((TabLayout) results.findViewById(R.id.tabLayout)).getTabAt(1).select();
        LazySearchResultListFragment still = results.getFragments().get(1);
        awaitCount(still, 20);
        refresh(still).autoLoadMore();
        awaitCount(still, 25);
        for (int i = 0; i < 25; i++) {
            assertEquals(2, ((LazyCommonListAdapter) grid(still).getAdapter()).getRecords().get(i).getType());
        }
    }

    @Test
    public void anUnknownWordShowsTheEmptyView() {
        LazySearchResultActivity results = results("不存在的词");
        LazySearchResultListFragment dynamic = results.getFragments().get(0);
        // There are no records to count, so the test waits only for the view and for the refresh
        // to end.
        idleUntil(() -> dynamic.getView() != null && refresh(dynamic).getState() == RefreshState.None);
        StartFlow.run(500);
        assertEquals(0, grid(dynamic).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dynamic.requireView().findViewById(R.id.ll_empty).getVisibility());

        // A known word searched from the results page replaces the empty view with its records.
        type(results, "猫");
        idleUntil(() -> grid(dynamic).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, dynamic.requireView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals("猫,不存在的词", MMVK.cache.getString("SEARCH_HISTORY"));
    }

    @Test
    public void aSearchAfterTheResultsAreRecreatedReachesTheShownPage() {
        LazySearchResultActivity results = results("风景");
        awaitCount(results.getFragments().get(0), 20);

        // As after a rotation: the pager brings back its saved pages, which search 风景 again.
        LazySearchResultActivity again = (LazySearchResultActivity) StartFlow.controller(results).recreate().get();
        ViewPager2 pager = again.findViewById(R.id.vp_content);
        // The shown page is found by view id because the restored fragments are not the ones from
        // before recreation.
        idleUntil(() -> pager.findViewById(R.id.rv_content) != null
                && ((RecyclerView) pager.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 20);
        RecyclerView shown = pager.findViewById(R.id.rv_content);
        StartFlow.run(500);

        type(again, "猫");
        // StartFlow.await returns a boolean within the 5 s budget, so a miss fails with the
        // message instead of hanging.
        assertTrue("the shown page got the new word's results",
                StartFlow.await(() -> shown.getAdapter().getItemCount() == 2, 5_000));
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 2; i++) {
            assertTrue(((LazyCommonListAdapter) shown.getAdapter()).getRecords().get(i).getTitle().contains("猫"));
        }
    }

    @Test
    public void historyKeepsEightNewestFirstAndDeletesOneOrAll() {
        LazySearchActivity search = searchPage();
        for (int i = 1; i <= 9; i++) {
            type(search, "w" + i);
        }
        // a blank word is neither searched nor kept
        type(search, "   ");
        type(search, "w5");
        assertEquals("w5,w9,w8,w7,w6,w4,w3,w2", MMVK.cache.getString("SEARCH_HISTORY"));

        // A search page opened again shows the stored history.
        search = searchPage();
        TagFlowLayout tags = search.findViewById(R.id.history_tag_flow_layout);
        assertEquals(8, tags.getChildCount());
        // Child 1 is w9, so closing it leaves seven words.
        tags.getChildAt(1).findViewById(R.id.ivClose).performClick();
        assertEquals("w5,w8,w7,w6,w4,w3,w2", MMVK.cache.getString("SEARCH_HISTORY"));
        assertEquals(7, tags.getChildCount());

        // A tag tap searches its word again, at the front.
        tags.getChildAt(3).findViewById(R.id.tvTag).performClick();
        assertEquals("w6,w5,w8,w7,w4,w3,w2", MMVK.cache.getString("SEARCH_HISTORY"));
        // The loop keeps the last started activity, the results page opened by this tap.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).peekNextStartedActivity() != null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("w6", next.getStringExtra("text"));

        search.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals("", MMVK.cache.getString("SEARCH_HISTORY"));

        // The results page keeps the same store: a search there after clearing leaves one entry.
        LazySearchResultActivity results = (LazySearchResultActivity) StartFlow.start(
                new Intent(app, LazySearchResultActivity.class).putExtra("text", "w6"));
        type(results, "猫");
        assertEquals("猫", MMVK.cache.getString("SEARCH_HISTORY"));
    }

    /**
     * Reads the layout's private mFooterNoMoreData flag by reflection. Any reflection failure is
     * rethrown as IllegalStateException, so the test fails rather than reading false.
     */
    static boolean isNoMoreData(SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
