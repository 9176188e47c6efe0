/*
 * Tests the older mine tab, WallPaperMineFragment in a bare AppCompatActivity, and the settings
 * page it opens. Before each test the database is emptied of favourites and downloads of types 1
 * and 2, and each test inserts only the rows it needs through row(). The tab is an outer
 * ViewPager2 of pages for favourites, downloads and local files, each with an inner ViewPager;
 * shownList finds the grid on the inner page now on screen, and idleUntil waits for it to fill.
 * The settings tests check that the restore-default and sound boxes write their MMVK flags and
 * that the agreement row opens WebActivity.
 */
package com.quavafen.wallpaper.module.mine;

import static com.quavafen.wallpaper.StartFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.base.ui.WebActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.WallpaperActivity;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.RecordInfo;
import com.tools.base.db.Db;
import com.tools.base.utils.MMVK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The older mine tab (tab id 109) and its settings page. */
@RunWith(RobolectricTestRunner.class)
public class OlderMineTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Favourites and downloads of types 1 and 2 are deleted row by row, so rows left by other
        // tests cannot change the single-item counts checked below.
        Db.Companion.runSync(dao -> {
            for (int type = 1; type <= 2; type++) {
                for (FavoriteInfo info : dao.queryFavoritesByType(type)) {
                    dao.deleteFavorite(info);
                }
                for (DownloadInfo info : dao.queryDownloadsByType(type)) {
                    dao.deleteDownload(info);
                }
            }
            return null;
        });
    }

    private static <T extends RecordInfo> T row(T info, String title, int type) {
        // Every field is built from the title, so rows with different titles never share a genId.
        info.setGenId("g-" + title);
        info.setTitle(title);
        info.setType(type);
        info.setSourceUrl("http://host/" + title);
        info.setSourceUrlSmall("http://host/" + title + ".png");
        return info;
    }


    /** Robolectric leaves ViewPager2's smooth scroll to a page not made yet unfinished: jump there. */
    private static void settle(AppCompatActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Setting the same item again without smooth scroll jumps straight to the selected page,
        // so its page view gets made.
        pager.setCurrentItem(pager.getCurrentItem(), false);
    }

    private static AppCompatActivity tab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WallPaperMineFragment()).commitNow();
        return activity;
    }

    /** The grid of the page the user sees: the shown mine page, and its shown inner page. */
    private static RecyclerView shownList(AppCompatActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at the
        // current position is the page on screen, or null while it is not bound yet.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        if (page == null) {
            return null;
        }
        androidx.viewpager.widget.ViewPager inner = page.itemView.findViewById(R.id.viewpage);
        for (int i = 0; i < inner.getChildCount(); i++) {
            View child = inner.getChildAt(i);
            androidx.viewpager.widget.ViewPager.LayoutParams params =
                    (androidx.viewpager.widget.ViewPager.LayoutParams) child.getLayoutParams();
            // The inner page on screen is the non-decor child whose left edge equals the pager's
            // scroll offset; decor children are skipped.
            if (!params.isDecor && child.getLeft() == inner.getScrollX()) {
                return child.findViewById(R.id.rv_inner_list);
            }
        }
        // Null when no child lines up with the scroll offset.
        return null;
    }

    @Test
    public void favouritesShowAndATapOpensTheOlderDetail() {
        Db.Companion.runSync(dao -> {
            dao.insertFavorite(row(new FavoriteInfo(), "old-liked", 1));
            return null;
        });
        AppCompatActivity activity = tab();
        // Waits until the grid exists, holds exactly the one favourite and has its first row
        // bound.
        idleUntil(() -> shownList(activity) != null && shownList(activity).getAdapter().getItemCount() == 1
                && shownList(activity).findViewHolderForAdapterPosition(0) != null);
        shownList(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("wallpaperType", 0));
        // Style 1 comes from the favourites page; a download opened in the test below gives style
        // 2.
        assertEquals(1, detail.getIntExtra("style", 0));
    }

    @Test
    public void downloadTabShowsDownloadsAndLocalTabTheDevicesFiles() {
        Db.Companion.runSync(dao -> {
            dao.insertFavorite(row(new FavoriteInfo(), "old-liked", 1));
            dao.insertDownload(row(new DownloadInfo(), "old-down", 1));
            return null;
        });
        AppCompatActivity activity = tab();
        activity.findViewById(R.id.tv_download).performClick();
        // The download label selects page 1 of the outer pager; the local label selects page 2.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        settle(activity);
        idleUntil(() -> shownList(activity) != null && shownList(activity).getAdapter().getItemCount() == 1
                && shownList(activity).findViewHolderForAdapterPosition(0) != null);
        shownList(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_img).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("style", 0));

        activity.findViewById(R.id.tv_location).performClick();
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        settle(activity);
        idleUntil(() -> shownList(activity) != null);
        View page = (View) shownList(activity).getParent();
        // The local page shows its empty text, since the test adds no media to the device.
        assertEquals("数据为空，去手机相册检查一下吧～", ((TextView) page.findViewById(R.id.tv_empty)).getText().toString());
        // Without storage permission the local page asks for it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_permission_click).getVisibility());
    }

    @Test
    public void olderSettingsRestoreTheDefaultAndSetTheSound() {
        AppCompatActivity activity = tab();
        activity.findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The logout row is hidden on this settings page.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_logout).getVisibility());

        CheckBox restore = settings.findViewById(R.id.cb_check_default);
        assertFalse(restore.isChecked());
        restore.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DefaultResumeDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming the dialog stores the restore-default flag as true.
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));

        CheckBox voice = settings.findViewById(R.id.cb_wallpaper_voice);
        voice.performClick();
        assertTrue(MMVK.instance.getBoolean("WALLPAPER_VOICE"));
        // Turning the sound on stores WALLPAPER_VOICE as true, and the video wallpaper service
        // then reports itself not muted.
        assertFalse(VideoWallpaperService.isMuted(app, false));

        settings.findViewById(R.id.rl_user_Agreement).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is checked, since the start depends on the configured base URL.
        assertTrue(web.getStringExtra("htmlUrl").endsWith("web/agreement.html"));
    }

    @Test
    public void olderSettingsDeclinedRestoreUnticksTheBox() {
        // Built directly, without the intent the tab would send.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox restore = settings.findViewById(R.id.cb_check_default);
        restore.performClick();
        // Declining the dialog unticks the box and leaves the restore-default flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nor).performClick();
        assertFalse(restore.isChecked());
        assertFalse(MMVK.instance.getBoolean("WALLPAPER_RESTORE_DEFAULT"));
    }
}
