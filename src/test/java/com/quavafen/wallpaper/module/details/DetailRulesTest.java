/*
 * Checks the rules the detail screens rest on, against a server that DetailTesting starts before
 * each test and stops after it. A favourite is found by the hash of its source URL from both view
 * classes and the favourites list. Ad rows leave the records handed through PosterCache, and the
 * tapped position moves back one place for each ad before it. The set-wallpaper dialog writes the
 * system image, the lock image or both through WallpaperManagerHost. WallpaperViewModel asks for
 * the next server page only near the end of the list. A test that opens a detail activity stores
 * its controller so tearDown can close it.
 */
package com.quavafen.wallpaper.module.details;

import static com.quavafen.wallpaper.module.details.DetailTesting.adRow;
import static com.quavafen.wallpaper.module.details.DetailTesting.categoryPage;
import static com.quavafen.wallpaper.module.details.DetailTesting.grantStorage;
import static com.quavafen.wallpaper.module.details.DetailTesting.latestDialogTitle;
import static com.quavafen.wallpaper.module.details.DetailTesting.pageAt;
import static com.quavafen.wallpaper.module.details.DetailTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.utils.HashUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.StaticWallpaperView;
import com.quavafen.wallpaper.module.details.view.real.LazyStaticWallpaperView;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.db.Db;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The rules the detail screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperManagerHost.class)
public class DetailRulesTest {

    private StubServer server;
    /**
     * Set only by a test that opens an activity; it stays null otherwise, and tearDown skips it.
     */
    private ActivityController<? extends Activity> controller;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = DetailTesting.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is taken through pause, stop and destroy before the server stops, so it
            // does not keep running between tests.
            controller.pause().stop().destroy();
        }
        DetailTesting.stopServer(server);
    }

    /**
     * A bare type 2 record with only its id set; ad rows come from DetailTesting.adRow instead.
     */
    private static RecordsBean record(long id) {
        RecordsBean record = new RecordsBean();
        record.setId(id);
        record.setType(2);
        return record;
    }

    @Test
    public void aFavouriteIsKeyedByItsSourceOnEveryPageAndInTheMineList() throws Exception {
        RecordsBean record = categoryPage("202", 2, 1).get(0);
        AtomicReference<Boolean> saved = new AtomicReference<>();
        // The callback fires once the favourite is stored, and waitFor polls until it has set a
        // value.
        FavoriteManager.getInstance().toggleFavorite(record, false, saved::set);
        waitFor("favourite saved", () -> saved.get() != null);

        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        // The current and the older view class are bound to the same record, and both must show it
        // as a favourite.
        LazyStaticWallpaperView current = new LazyStaticWallpaperView(themed);
        current.bindData(record, 0);
        StaticWallpaperView older = new StaticWallpaperView(themed);
        older.bindData(record, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(current.findViewById(R.id.iv_favorite).isSelected());
        assertTrue(older.findViewById(R.id.iv_favorite).isSelected());
        // The database row is looked up by the hash of the source URL, so a favourite's key is its
        // source, not its id.
        assertNotNull(Db.Companion.runSync(dao -> dao.queryFavoriteByGenId(HashUtils.hash(record.getSourceUrl()))));
        // getFavorites(2) reads the type 2 list, whose first entry must be this record.
        assertEquals(record.getId(), FavoriteManager.getInstance().getFavorites(2).get(0).getId());
    }

    @Test
    public void adRowsLeaveTheHandedListAndOnlyThoseBeforeTheTappedOneShiftIt() {
        RecordsBean a = record(1);
        a.setCategoryName("风景");
        // The list is ad, 1, 2, ad, 3. The tapped index is 2, which holds record 2, and only the
        // ad at index 0 comes before it, so the position becomes 2 - 1 = 1. The ad at index 3
        // comes after it and does not shift it.
        List<RecordsBean> list = new ArrayList<>(Arrays.asList(adRow(), a, record(2), adRow(), record(3)));
        PosterCache.saveRecords(list);
        WallpaperViewModel viewModel = new WallpaperViewModel(context, 1);
        AtomicReference<Integer> position = new AtomicReference<>();
        AtomicReference<List<RecordsBean>> records = new AtomicReference<>();
        // observeForever delivers values without a lifecycle owner, so the test can read them
        // directly.
        viewModel.tabPosition.observeForever(position::set);
        viewModel.records.observeForever(records::set);

        viewModel.filterAdRecords(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, (int) position.get());
        assertEquals(Arrays.asList(1L, 2L, 3L), Arrays.asList(records.get().get(0).getId(),
                records.get().get(1).getId(), records.get().get(2).getId()));
        // The cache itself is rewritten without its two ad rows, which leaves 3 of the 5 entries.
        assertEquals(3, PosterCache.getRecords().size());
    }

    @Test
    public void theChosenModeSetsTheDesktopTheLockScreenOrBoth() throws Exception {
        grantStorage();
        // a local creation: an image file, opened with style 2 as the local list opens it
        File image = new File(context.getFilesDir(), "made.png");
        // A 40x80 PNG written to the app's files dir serves as the local image file.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecordsBean made = record(9);
        made.setSourceUrl(image.getAbsolutePath());
        PosterCache.saveRecords(new ArrayList<>(Arrays.asList(made)));
        Activity local = Robolectric.buildActivity(Activity.class).setup().get();
        LazyWallpaperActivity.startWallpaperDetail(local, 0, 2, 1, -1, 2, 2, 2);
        ActivityController<LazyWallpaperActivity> detail = Robolectric.buildActivity(LazyWallpaperActivity.class,
                shadowOf(local).getNextStartedActivityForResult().intent).setup();
        controller = detail;
        RecyclerView pager = detail.get().findViewById(R.id.activity_video_recyclerview);
        // Waits until the recycler has bound its first page, so the set-wallpaper view exists
        // before it is tapped.
        waitFor("page", () -> pageAt(pager, 0) != null);

        pageAt(pager, 0).findViewById(R.id.iv_set_wallpaper).performClick();
        // The desktop choice writes the system image only; the lock image must stay null.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_desktop).performClick();
        waitFor("desktop set", () -> "设置成功".equals(latestDialogTitle()));
        assertNotNull(WallpaperManagerHost.image(WallpaperManager.FLAG_SYSTEM));
        assertNull(WallpaperManagerHost.image(WallpaperManager.FLAG_LOCK));

        // The first dialog is dismissed so that getLatestDialog returns the newly opened one.
        ShadowDialog.getLatestDialog().dismiss();
        pageAt(pager, 0).findViewById(R.id.iv_set_wallpaper).performClick();
        // The "set all" choice also writes the lock image, which is what the wait checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_set_all).performClick();
        waitFor("both set", () -> WallpaperManagerHost.image(WallpaperManager.FLAG_LOCK) != null);
    }

    @Test
    public void pagingAsksForTheNextPageOnlyNearTheEndOfAServerList() throws Exception {
        PosterCache.saveRecords(categoryPage("101", 1, 1));
        WallpaperViewModel viewModel = new WallpaperViewModel(context, 1);
        List<RecordsBean> loaded = new ArrayList<>();
        // addAll keeps adding every delivery; the list is cleared after the first load, so only
        // later pages count.
        viewModel.records.observeForever(loaded::addAll);
        viewModel.filterAdRecords(0);
        shadowOf(Looper.getMainLooper()).idle();
        loaded.clear();

        // ten or more pages left, or a list that is not a server list (listType 2): no request
        viewModel.loadCategoryWallpapers("101", 10, 20, 1, 1, 1, 20);
        // Position 15 of 20 would be near the end, but listType 2 is not a server list, so this
        // call sends no request either.
        viewModel.loadCategoryWallpapers("101", 15, 20, 1, 2, 1, 20);
        // Neither call sent a request, so the page number is still 1.
        assertEquals(1, viewModel.currentPage);

        // Position 15 of 20 leaves 5 items, under ten, in a server list (listType 1), so page 2 is
        // requested, and waitFor blocks until it is delivered.
        viewModel.loadCategoryWallpapers("101", 15, 20, 1, 1, 1, 20);
        waitFor("page 2", () -> !loaded.isEmpty());
        assertEquals(2, viewModel.currentPage);
        // totalPages comes from the server's answer, which reports 2, so page 2 is the last page.
        assertEquals(2, viewModel.totalPages);
        assertEquals("风景", loaded.get(0).getCategoryName());

        // the last page was loaded: no more requests
        viewModel.loadCategoryWallpapers("101", 21, 22, 1, 1, 1, 20);
        // The page number stays 2 because no further page is requested once the last one has
        // loaded.
        assertEquals(2, viewModel.currentPage);
    }
}
