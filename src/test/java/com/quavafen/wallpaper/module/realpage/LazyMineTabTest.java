/*
 * Robolectric tests of the mine tab and its inner lists, driven through the Db, an optional media
 * provider and the hosted fragments. setUp deletes every favourite, download and setting row of
 * types 1 and 2 and rescans local files with no media provider registered, so each test starts
 * with empty lists. A test inserts its rows through Db.Companion.runSync, may register
 * FakeMediaStore under the "media" authority and rescan, then hosts LazyMineFrg or
 * LazyMineSecInnerFrg in a bare activity. It idles the main looper and checks view visibility, the
 * started intent, PosterCache or the view model's LiveData.
 */
package com.quavafen.wallpaper.module.realpage;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.base.ui.WebActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyMineSecInnerViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.LiveWallPaperHelper;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.RecordInfo;
import com.tools.base.bean.db.SettingInfo;
import com.tools.base.db.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The mine tab (tab id 3): its lists, their empty texts, the local lists' permission prompt, its top pager. */
@RunWith(RobolectricTestRunner.class)
public class LazyMineTabTest {

    /**
     * Set in setUp; used for rescans, permission grants and the view model.
     */
    private Application app;

    /** MediaStore as the local lists read it: one video and one image; it counts the queries. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static, so the counts accumulate across provider instances and across tests in the same
         * JVM.
         */
        public static final AtomicInteger videoQueries = new AtomicInteger();
        public static final AtomicInteger imageQueries = new AtomicInteger();

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and MatrixCursor.addRow throws
            // IllegalArgumentException when the row length differs from the column count. A video
            // query must therefore ask for exactly four columns and an image query for exactly
            // three.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI whose path lacks "video" is answered as an image query.
            if (uri.getPath().contains("video")) {
                videoQueries.incrementAndGet();
                cursor.addRow(new Object[]{11L, "/sdcard/DCIM/clip.mp4", "clip.mp4", 5000L});
            } else {
                imageQueries.incrementAndGet();
                cursor.addRow(new Object[]{12L, "/sdcard/DCIM/photo.jpg", "photo.jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The local lists only read, so the provider answers no type and stores nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The Db is cleared by type, so rows of any type other than 1 or 2 would survive into the
        // next test.
        app = ApplicationProvider.getApplicationContext();
        // runSync takes a function, so the block must return a value even though nothing uses it.
        Db.Companion.runSync(dao -> {
            for (int type = 1; type <= 2; type++) {
                for (FavoriteInfo info : dao.queryFavoritesByType(type)) {
                    dao.deleteFavorite(info);
                }
                for (DownloadInfo info : dao.queryDownloadsByType(type)) {
                    dao.deleteDownload(info);
                }
                for (SettingInfo info : dao.querySettingsByType(type)) {
                    dao.deleteSetting(info);
                }
            }
            return null;
        });
        // No MediaStore yet: the local lists are empty.
        LiveWallPaperHelper.scanLocalFiles(app);
    }

    /**
     * Fills the fields the lists show and the detail page reads. Type 1 gives a source URL ending
     * in .mp4 and any other type one ending in .jpg, while the small URL always ends in .png. For
     * example, row(info, "liked", 1) sets genId "g-liked" and a .mp4 source URL.
     */
    private static <T extends RecordInfo> T row(T info, String title, int type) {
        info.setGenId("g-" + title);
        info.setTitle(title);
        info.setType(type);
        info.setSourceUrl("http://host/" + title + (type == 1 ? ".mp4" : ".jpg"));
        info.setSourceUrlSmall("http://host/" + title + ".png");
        return info;
    }


    /**
     * The fragment is added with commitNow into android.R.id.content, and the looper is then idled
     * so work it posts has run before the test looks up views.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Keeps list order; the list's toString gives the "[a]" or "[]" form compared in
     * eachTabAndButtonReadsItsOwnList.
     */
    private static List<String> titles(List<RecordsBean> list) {
        List<String> titles = new ArrayList<>();
        for (RecordsBean bean : list) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    @Test
    public void favouriteShowsInTheMineTabAndATapOpensItsDetail() {
        Db.Companion.runSync(dao -> {
            dao.insertFavorite(row(new FavoriteInfo(), "liked", 1));
            return null;
        });
        AppCompatActivity activity = host(new LazyMineFrg());

        RecyclerView list = activity.findViewById(R.id.rv_inner_list);
        // The click below needs a bound view holder, since findViewHolderForAdapterPosition
        // returns null until the row is laid out.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();

        // The extras tie the tap to the record: position 0, list type 0, and wallpaper type 1,
        // which is the type the favourite was inserted with. PosterCache then holds the list
        // handed to the detail page.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LazyWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("lastPagePosition", -1));
        assertEquals(0, detail.getIntExtra("listType", -1));
        assertEquals(1, detail.getIntExtra("wallpaperType", -1));
        assertEquals(1, detail.getIntExtra("style", -1));
        assertEquals("liked", PosterCache.getRecords().get(0).getTitle());
    }

    @Test
    public void eachTabAndButtonReadsItsOwnList() {
        Db.Companion.runSync(dao -> {
            dao.insertFavorite(row(new FavoriteInfo(), "fav-static", 2));
            dao.insertDownload(row(new DownloadInfo(), "down-live", 1));
            dao.insertDownload(row(new DownloadInfo(), "down-static", 2));
            dao.insertSetting(row(new SettingInfo(), "set-live", 1));
            return null;
        });
        // The provider must be registered before the rescan; otherwise list type 7 stays empty, as
        // it does after setUp.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        LiveWallPaperHelper.scanLocalFiles(app);

        LazyMineSecInnerViewModel viewModel = new LazyMineSecInnerViewModel(app);
        // Each row gives the expected titles for dynamic types 1 and 2. Type 5 with dynamic type 1
        // expects "[down-live]" because that download was inserted with type 1; type 4 with
        // dynamic type 1 expects "[]" because the only favourite has type 2.
        String[][] expected = {
                // type, dynamicType 1, dynamicType 2
                {"4", "[]", "[fav-static]"},
                {"5", "[down-live]", "[down-static]"},
                {"6", "[set-live]", "[]"},
                {"7", "[clip.mp4]", "[photo.jpg]"},
        };
        for (String[] row : expected) {
            for (int dynamicType = 1; dynamicType <= 2; dynamicType++) {
                // The view model posts its result, so the looper is idled before getValue is read.
                viewModel.loadRecords(Integer.parseInt(row[0]), dynamicType);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("type " + row[0] + "/" + dynamicType, row[dynamicType],
                        titles(viewModel.getRecords().getValue()).toString());
            }
        }
    }

    @Test
    public void emptyListsShowTheirOwnText() {
        // With the permission granted, list type 7 shows its empty text instead of the permission
        // prompt; the lists are empty because setUp cleared the Db and scanned with no provider.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[][] expected = {
                {"4", "1", "还没有收藏过壁纸"},
                {"5", "2", "还没有下载过壁纸"},
                {"6", "1", "还没有设置过壁纸"},
                {"7", "1", "本地视频还没有记录哦～"},
                {"7", "2", "本地相册还没有记录哦～"},
        };
        for (String[] row : expected) {
            // Each row gets a new activity, so one row's views cannot satisfy the next row's
            // asserts.
            AppCompatActivity activity = host(new LazyMineSecInnerFrg().newInstance(
                    Integer.parseInt(row[0]), Integer.parseInt(row[1])));
            TextView empty = activity.findViewById(R.id.tv_empty);
            assertEquals(row[2], empty.getText().toString());
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rv_inner_list).getVisibility());
        }
    }

    @Test
    public void localListAsksForStoragePermissionThenShowsTheDevicesVideos() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // No permission is granted here, so the local list opens with the prompt showing and the
        // empty text hidden.
        AppCompatActivity activity = host(new LazyMineSecInnerFrg().newInstance(7, 1));
        View ask = activity.findViewById(R.id.tv_permission_click);
        assertEquals(View.VISIBLE, ask.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_permission_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        ask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowActivity records the request, so its code and permissions can be fed back as the
        // system's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The grant goes to the application shadow before the result is delivered, so any
        // permission check made in the callback sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = activity.findViewById(R.id.rv_inner_list);
        // One item: FakeMediaStore returns a single video row for dynamic type 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ask.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void topPagerOpensTheQqGroupPageAndStaysThereWithoutAnAd() {
        AppCompatActivity activity = host(new LazyMineFrg());
        ViewPager2 top = activity.findViewById(R.id.vp_lazy_mine_top);
        // The item holding tv_tencent exists only after the top pager binds its first page.
        idleUntil(() -> activity.findViewById(R.id.tv_tencent) != null);

        activity.findViewById(R.id.tv_tencent).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix of the htmlUrl extra is checked.
        assertTrue(web.getStringExtra("htmlUrl").startsWith("https://jq.qq.com/"));

        // The banner ad of page 1 never fills, so the pager is not moved to it.
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, the pager still shows item 0 of its two pages.
        assertEquals(0, top.getCurrentItem());
        assertEquals(2, top.getAdapter().getItemCount());
    }
}
