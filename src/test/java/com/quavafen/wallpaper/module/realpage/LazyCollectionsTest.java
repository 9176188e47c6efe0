/*
 * Robolectric tests of the collections list, a collection's detail page and
 * LazyWallPaperListFragment, each reading data from a local StubServer whose base URL is set in a
 * system property around every test. The static helpers grid(), refresh() and awaitCount() find a
 * fragment's list and refresh layout and wait until a page has loaded and its first row is bound;
 * LazyFreeTest imports them too. Taps on grid items are checked through the intent extras sent to
 * LazyWallpaperActivity and the records left in PosterCache. Paging runs through
 * SmartRefreshLayout's autoLoadMore and autoRefresh, and stopping the server covers a failed
 * request.
 */
package com.quavafen.wallpaper.module.realpage;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.PosterCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Collections and a collection's page, and the category grid they share with the limited-free page. */
@RunWith(RobolectricTestRunner.class)
public class LazyCollectionsTest {

    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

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

    static RecyclerView grid(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.rv_content);
    }

    static SmartRefreshLayout refresh(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.smart_refresh);
    }

    /**
     * Waits for four things at once: a view, exactly count items, a refresh layout back in
     * RefreshState.None, and a bound first row. Waiting on the count alone could pass while a
     * load-more spinner is still running.
     */
    static void awaitCount(Fragment fragment, int count) {
        idleUntil(() -> fragment.getView() != null && grid(fragment).getAdapter().getItemCount() == count
                && refresh(fragment).getState() == RefreshState.None
                && grid(fragment).findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void collectionsOpenTheirCategoryGridAndATapOpensTheDetail() {
        // As a home banner opens it: its protocol through ARouter.
        ARouter.getInstance().build(Uri.parse("/wallpaper/collection")).navigation();
        // StartFlow.next(0) yields the activity that the ARouter navigation started, so the
        // collection page is built the same way a banner tap would build it.
        LazyCollectionActivity collections = (LazyCollectionActivity) StartFlow.next(0);
        RecyclerView rows = collections.findViewById(R.id.rv_collection);
        // The server holds two collections; the row's view holder is awaited too, so its title and
        // description text are already bound.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("夏日清凉", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("海风、冰川与瀑布，清凉一夏", ((TextView) first.itemView.findViewById(R.id.tv_desc)).getText().toString());

        first.itemView.performClick();
        LazyCollectionDetailActivity detail = (LazyCollectionDetailActivity) StartFlow.next(0);
        assertEquals("夏日清凉", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        Fragment list = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Category 401 holds five records.
        awaitCount(list, 5);

        // Tapping position 1 of category 401 sends its category id as paperId, page 1 as
        // pageNumber, the tapped position 1 as lastPagePosition, pageType 2 and pushType 24.
        // PosterCache then holds all five records, tagged with the collection's name.
        grid(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent wallpaper = shadowOf(app).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("401", wallpaper.getStringExtra("paperId"));
        assertEquals(1, wallpaper.getIntExtra("pageNumber", -1));
        assertEquals(1, wallpaper.getIntExtra("lastPagePosition", -1));
        assertEquals(2, wallpaper.getIntExtra("pageType", -1));
        assertEquals(24, wallpaper.getIntExtra("pushType", -1));
        assertEquals(5, PosterCache.getRecords().size());
        assertEquals("夏日清凉", PosterCache.getRecords().get(0).getCategoryName());
    }

    @Test
    public void categoryGridPagesToItsEndAndStopsItsSpinnerOnAFailedRequest() {
        // Category 201 holds 25 records: a page of 20, then 5, then none.
        LazyWallPaperListFragment fragment = LazyWallPaperListFragment.FragmentFactory.newInstance("限时免费", 5, 201, "风景");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Page one holds 20 of the 25 records; the second load adds 5, making 25.
        awaitCount(fragment, 20);

        refresh(fragment).autoLoadMore();
        awaitCount(fragment, 25);
        // The third load finds nothing; even after StartFlow.run(1000) the count stays 25 and the
        // footer is in its no-more-data state.
        refresh(fragment).autoLoadMore();
        idleUntil(() -> refresh(fragment).getState() == RefreshState.None);
        StartFlow.run(1000);
        assertEquals(25, grid(fragment).getAdapter().getItemCount());
        assertTrue("no more data after the last page", LazySearchTest.isNoMoreData(refresh(fragment)));

        // Pull to refresh starts again at page 1; the detail is told the page last loaded.
        refresh(fragment).autoRefresh();
        idleUntil(() -> refresh(fragment).getState() == RefreshState.None
                && grid(fragment).getAdapter().getItemCount() == 20);
        assertTrue(!LazySearchTest.isNoMoreData(refresh(fragment)));
        grid(fragment).findViewHolderForAdapterPosition(0).itemView.performClick();
        // After a refresh the list is back to page 1, so a tap reports pageNumber 1 rather than
        // the page reached before.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("pageNumber", -1));

        // Without the server the spinner stops and the list stays as it was.
        server.stop();
        // autoLoadMore returning true shows that the load really starts; after the request fails
        // the layout must return to None while the 20 rows stay.
        assertTrue(refresh(fragment).autoLoadMore());
        StartFlow.run(1000);
        idleUntil(() -> refresh(fragment).getState() == RefreshState.None);
        assertEquals(20, grid(fragment).getAdapter().getItemCount());
    }
}
