/*
 * Opens the call-show list and settings activities as plain launches against a StubServer and
 * follows what a user does on them. The list test waits on StartFlow for pages loaded over the
 * network, drives SmartRefreshLayout's load-more and refresh, then taps an item and checks the
 * intent and the records handed to the preview; a second list test stops the server first to check
 * the failure path. The settings test toggles the call-show switch through its confirm dialog and
 * checks the MMVK flags it writes, then opens the permission page. setUp and tearDown start the
 * server and set its base URL, then stop it and clear the property.
 */
package com.quavafen.wallpaper.module.wxshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.mine.real.LazyDefaultResumeDialog;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowListActivity;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowSettingActivity;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tools.base.utils.MMVK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The call-show list, preview and settings screens, opened as the routes open them. */
@RunWith(RobolectricTestRunner.class)
public class WxShowScreensTest {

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

    @Test
    public void listShowsTheCallShowCategoryAndPagesOn() {
        LazyWxShowListActivity list = Robolectric.buildActivity(LazyWxShowListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // StartFlow.await reports whether the condition held within the time limit; here the first
        // page of 20 records must arrive.
        assertTrue(StartFlow.await(() -> grid.getAdapter().getItemCount() == 20, 10_000));

        // 21 call-show records, 20 a page: the layout's own load more reaches page 2, then page 3
        // is empty and the footer shows no more; a refresh brings back page 1 and the spinner
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_fresh);
        View spinner = ((ViewGroup) refresh.getRefreshFooter().getView()).getChildAt(0);
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        // RefreshState.None means the load finished, so 21 items and None together mean page 2 is
        // in.
        StartFlow.idleUntil(() -> grid.getAdapter().getItemCount() == 21 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        StartFlow.idleUntil(() -> spinner.getVisibility() == View.GONE && refresh.getState() == RefreshState.None);
        // Once the footer shows no more data, autoLoadMore starts nothing and returns false.
        assertFalse(refresh.autoLoadMore());
        assertEquals(21, grid.getAdapter().getItemCount());
        assertTrue(refresh.autoRefresh());
        // A refresh replaces the list with page 1 only, 20 items, and the footer's spinner is
        // visible again.
        StartFlow.idleUntil(() -> grid.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap saves the 20 records now in the list to PosterCache for the preview to page
        // through.
        assertEquals(20, PosterCache.getRecords().size());
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals("com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPreviewActivity", preview.getComponent().getClassName());
        // The tapped position becomes the preview's starting page.
        assertEquals(1, preview.getIntExtra("lastPagePosition", -1));
        assertEquals("601", preview.getStringExtra("paperId"));

        list.findViewById(R.id.iv_right).performClick();
        // The right-hand title icon opens the settings screen; the back icon finishes the list.
        assertEquals(LazyWxShowSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void listDropsItsLoadingDialogWhenNoCategoriesArrive() {
        // No server: the category request fails (null categories, a toast) and no records are asked for.
        server.stop();
        LazyWxShowListActivity list = Robolectric.buildActivity(LazyWxShowListActivity.class).setup().get();
        // A toast is the sign that the category request failed.
        assertTrue(StartFlow.await(() -> ShadowToast.getLatestToast() != null, 10_000));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The loading dialog was created but is no longer showing after the failure.
        assertFalse("loading dialog still shown", loading.isShowing());
        // No records are loaded, so the grid stays empty.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void settingsSwitchAsksBeforeTurningOffUnlessToldNotTo() {
        // Call-show starts on, so the switch is shown checked.
        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        LazyWxShowSettingActivity settings = Robolectric.buildActivity(LazyWxShowSettingActivity.class).setup().get();
        SwitchCompat effect = settings.findViewById(R.id.switch_effect);
        assertTrue(effect.isChecked());

        effect.performClick();
        LazyDefaultResumeDialog dialog = (LazyDefaultResumeDialog) ShadowDialog.getLatestDialog();
        // Turning the switch off asks first; the cancel button keeps it checked and the stored
        // switch on.
        dialog.findViewById(R.id.tv_nor).performClick();
        assertTrue(effect.isChecked());
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));

        effect.performClick();
        // Ticking the check box before confirming turns call-show off and stores
        // SWITCH_WEIXIN_CALL_SHOW_CHECK.
        dialog.findViewById(R.id.cb_check).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW_CHECK"));

        // Turning it back on asks nothing.
        effect.performClick();
        assertTrue(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        // Clears the dialogs seen so far, so a null latest dialog below proves no new one was
        // shown.
        ShadowDialog.reset();
        effect.performClick();
        // With the check flag stored, turning off happens at once without a dialog.
        assertFalse(MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW"));
        assertEquals(null, ShadowDialog.getLatestDialog());

        settings.findViewById(R.id.ll_wx_call_show).performClick();
        // The call-show row opens the permission page.
        assertEquals(LazyWxShowPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
