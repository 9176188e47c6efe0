/*
 * Opens the call-show preview with a three-record list saved in PosterCache and the extras the
 * list passes, and checks paging, video playback, the preview toggle and the set button's
 * permission flow. Each test starts a StubServer with its default data and points NetParams'
 * base-URL property at it; record URLs are built from that base URL so media loads from the stub,
 * and tearDown stops the server and clears the property. The set button is checked through the
 * permission page's result, where OK enables call-show and CANCELED offers a fix dialog, and with
 * everything granted, where no page is started. WxShowPermissionTest.grant sets the permission
 * state each flow depends on.
 */
package com.quavafen.wallpaper.module.wxshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPreviewActivity;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.widget.AdAlertDialog;
import com.quavafen.wallpaper.widget.WxFixPermissionDialog;
import com.tools.base.utils.MMVK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/** The call-show preview, opened with the extras its route gets from the list. */
@RunWith(RobolectricTestRunner.class)
public class WxShowPreviewTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /**
     * Both URLs point at the stub server's files; type 1 marks a video and type 2 an image in
     * these tests.
     */
    private RecordsBean record(long id, int type, String file) {
        RecordsBean record = new RecordsBean();
        record.setId(id);
        record.setType(type);
        record.setSourceUrl(server.baseUrl() + "files/" + file);
        record.setSourceUrlSmall(server.baseUrl() + "files/wp_1.png");
        return record;
    }

    /** The list hands over its records and the tapped position, as LazyWxShowListAdapter does. */
    private LazyWxShowPreviewActivity openAt(int position) {
        // Positions 0 and 2 are videos (ids 10101 and 10108) and position 1 is an image (id
        // 20101).
        PosterCache.saveRecords(Arrays.asList(record(10101, 1, "video_1.mp4"), record(20101, 2, "wp_1.png"), record(10108, 1, "video_2.mp4")));
        // Carries the extras the list's tap passes, so the preview opens at the given position in
        // the saved records.
        Intent intent = new Intent(app, LazyWxShowPreviewActivity.class)
                .putExtra("pushType", 23).putExtra("lastPagePosition", position).putExtra("listType", 1)
                .putExtra("paperId", "601").putExtra("pageType", 2).putExtra("pageNumber", 2);
        LazyWxShowPreviewActivity preview = Robolectric.buildActivity(LazyWxShowPreviewActivity.class, intent).setup().get();
        // Lets the main looper finish laying out the pages, so view holders can be found
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so callers scroll
     * there and idle first.
     */
    private static View page(LazyWxShowPreviewActivity preview, int position) {
        RecyclerView pages = preview.findViewById(R.id.recyclerView);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * True only when the container holds exactly one child and it is a VideoPlayView.
     */
    private static boolean playsVideo(View page) {
        ViewGroup container = page.findViewById(R.id.video_container);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof VideoPlayView;
    }

    @Test
    public void previewPagesThroughTheListAndPlaysTheVideoPages() {
        LazyWxShowPreviewActivity preview = openAt(0);
        RecyclerView pages = preview.findViewById(R.id.recyclerView);
        // One page per saved record.
        assertEquals(3, pages.getAdapter().getItemCount());
        assertTrue(playsVideo(page(preview, 0)));

        pages.scrollToPosition(1);
        // The scroll takes effect only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // The image page at position 1 has no player.
        assertFalse(playsVideo(page(preview, 1)));
        pages.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playsVideo(page(preview, 2)));

        // The preview button hides the action buttons and shows the preview layer; tapping that
        // layer brings the buttons back.
        preview.findViewById(R.id.iv_preview).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.cl_preview).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.cl_button).getVisibility());
        preview.findViewById(R.id.cl_preview).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.cl_button).getVisibility());
    }

    @Test
    public void setOpensThePermissionPageAndEnablesCallShowWhenItReturnsOk() {
        // Nothing granted, so setting must go through the permission page.
        WxShowPermissionTest.grant(false, false, false);
        // Opens on position 2, the video record with id 10108.
        LazyWxShowPreviewActivity preview = openAt(2);
        ShadowActivity shadow = shadowOf(preview);

        preview.findViewById(R.id.iv_set_wallpaper).performClick();
        ShadowActivity.IntentForResult permissionPage = shadow.getNextStartedActivityForResult();
        assertEquals(LazyWxShowPermissionActivity.class.getName(), permissionPage.intent.getComponent().getClassName());
        // The page is started with the preview's own request code, which its result is matched
        // against.
        assertEquals(LazyWxShowPreviewActivity.REQUEST_PERMISSION_CODE, permissionPage.requestCode);
        // Call-show stays off until the permission page answers.
        assertFalse(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));

        shadow.receiveResult(permissionPage.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        // RESULT_OK enables call-show and saves the record shown at position 2 as the call-show
        // record.
        assertEquals(10108, PosterCache.getCallShowRecord().getId());
        // An AdAlertDialog is shown once setting succeeds.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof AdAlertDialog);
        assertTrue(done.isShowing());
    }

    @Test
    public void grantedPermissionsEnableAtOnceAndARefusedPageAsksToFixThem() {
        WxShowPermissionTest.grant(true, true, true);
        LazyWxShowPreviewActivity preview = openAt(1);
        preview.findViewById(R.id.iv_set_wallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All granted: no permission page is started and the image record at position 1 is set at
        // once.
        assertNull(shadowOf(preview).getNextStartedActivityForResult());
        assertEquals(20101, PosterCache.getCallShowRecord().getId());
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));

        // Revokes the battery exemption so the next set has to go through the permission page.
        WxShowPermissionTest.grant(true, false, true);
        // Closes the dialog left by the first set.
        ShadowDialog.getLatestDialog().dismiss();
        preview.findViewById(R.id.iv_set_wallpaper).performClick();
        ShadowActivity.IntentForResult permissionPage = shadowOf(preview).getNextStartedActivityForResult();
        // A cancelled permission page leads to a WxFixPermissionDialog.
        shadowOf(preview).receiveResult(permissionPage.intent, Activity.RESULT_CANCELED, null);
        Dialog fix = ShadowDialog.getLatestDialog();
        assertTrue(fix instanceof WxFixPermissionDialog);
        // Confirming the fix dialog starts the permission page for a result again.
        fix.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LazyWxShowPermissionActivity.class.getName(),
                shadowOf(preview).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
