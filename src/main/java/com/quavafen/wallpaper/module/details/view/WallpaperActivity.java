/*
 * Shows wallpapers as vertically paged RecyclerView items and moves one shared VideoPlayView into
 * whichever video page is selected. The intent extras written by launch are read in initData and
 * initView. Records from WallpaperViewModel are appended to a list, passed to the adapter, and can
 * trigger a scroll back to the starting position. On each page selection the video view is reset
 * and detached; for type 1 pages it is then bound to the new page and played through ControlImpl,
 * and more records are requested. EventBus events act on the last selected page, and wallpaper-set
 * results are shown as toasts.
 */
package com.quavafen.wallpaper.module.details.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvolix.search.utils.WallpaperSetUtils;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.base.utils.ScreenUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.adapter.WallpaperAdapter;
import com.quavafen.wallpaper.module.details.adapter.WallpaperLayoutManager;
import com.quavafen.wallpaper.module.details.control.impl.ControlImpl;
import com.quavafen.wallpaper.module.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.tools.base.base.CBaseActivity;
import com.obraren.wallpapersdk.service.WallpaperSetCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.CloseEvent;
import unnamed.DownloadEvent;
import unnamed.FavoriteEvent;
import unnamed.SettingEvent;
import unnamed.UserGuideEvent;

public class WallpaperActivity extends CBaseActivity implements WallpaperLayoutManager.WallpaperPageListener, WallpaperSetCallback {

    /**
     * The setting request codes are compared in onActivityResult only when
     * WallpaperSetUtils.isEnabled().
     */
    public static final int REQUEST_CODE_SETTING = 1000;
    public static final int REQUEST_CODE_SETTING_ALT = 1002;
    public static final int REQUEST_CODE_PREVIEW = 100;
    public static final int REQUEST_CODE_WALLPAPER_SERVICE = 8888;

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    private WallpaperLayoutManager layoutManager;
    private WallpaperAdapter adapter;
    private WallpaperViewModel viewModel;

    private ControlImpl control;
    private RecyclerView recyclerView;
    private AdContainer adContainer;

    private VideoPlayView videoPlayView;
    private int pageNumber;
    /**
     * The position to restore: first read from the intent, later replaced by each tabPosition the
     * view model emits.
     */
    private volatile int lastPosition;
    private int listType;
    private int paperId;

    private int style;

    /**
     * -1 until the layout manager reports the first selected page.
     */
    private int selectedPosition = -1;
    private WallpaperPageItem currentItem;

    private int wallpaperType = -1;

    /**
     * Grows by each batch the view model emits, and the adapter is given this same list object
     * each time.
     */
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    private void setLastPosition(Integer lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * The player is reset before the view is detached, so the next page starts from an idle
     * player; the parent is left alone if the view is not attached.
     */
    private void removeVideoView() {
        videoPlayView.resetPlayer();
        ViewParent parent = videoPlayView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoPlayView);
        }
    }

    /**
     * 启动详情页
     */
    public static void launch(Activity activity, int lastPosition, int listType, int pageNumber, int paperId, int wallpaperType, int style) {
        // A null activity returns silently. The extras set here are read back in initData, and
        // style in initView.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WallpaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("pageNumber", pageNumber);
        intent.putExtra("lastPagePosition", lastPosition);
        intent.putExtra("listType", listType);
        intent.putExtra("wallpaperType", wallpaperType);
        intent.putExtra("style", style);

        activity.startActivityForResult(intent, 1);
    }

    @Subscribe
    public void onUserGuide(UserGuideEvent userGuideEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent closeEvent) {
        // Closing goes through onBackPressed, which here only calls finish().
        onBackPressed();
    }

    @Override
    public void onSetResult(boolean success) {
        if (success) {
            ToastUtils.showSuccessToast("设置成功");
        } else {
            ToastUtils.showWarningToast("设置失败");
        }
    }

    /**
     * If a video page is already playing the same record, the method returns early and no more
     * records are requested. Otherwise the shared view is reset and detached. Example: selecting a
     * type 1 page with a different record casts the item to DynamicWallpaperView, binds the view
     * at that position and starts it through control.playDynamicAt.
     */
    @Override
    public void onItemSelected(WallpaperPageItem item, int position) {
        selectedPosition = position;
        currentItem = item;
        if (item != null && item.getData() != null) {
            if (item.getData().getType() == 1) {
                if (videoPlayView.isPlayingRecord(item.getData())) {
                    return;
                }

                removeVideoView();

                DynamicWallpaperView dynamicWallpaperView = (DynamicWallpaperView) item;
                dynamicWallpaperView.bindVideoView(videoPlayView, position);
                control.playDynamicAt(dynamicWallpaperView, position);
            } else {
                removeVideoView();
            }

            // Requests more records after each page change that gets this far, passing the current
            // position and the number of records already held.
            viewModel.loadCategoryWallpapers(String.valueOf(paperId), position, records.size(),
                    wallpaperType, RecyclerView.SCROLL_STATE_DRAGGING, 1, 20);
            LogUtils2.logDebug("zxm", "============== onPageSelected, play url = " + item.getData().getSourceUrl());
        }
    }

    @Override
    public void initData() {
        paperId = getIntent().getIntExtra("paperId", -1);
        wallpaperType = getIntent().getIntExtra("wallpaperType", -1);
        pageNumber = getIntent().getIntExtra("pageNumber", -1);
        lastPosition = getIntent().getIntExtra("lastPagePosition", -1);
        listType = getIntent().getIntExtra("listType", -1);

        LogUtils2.logDebug("zxm", "参数: pageNumber = " + pageNumber + ",lastPagePosition=" + lastPosition + ",listType=" + listType);
        viewModel = new WallpaperViewModel(this, pageNumber);
        // Each batch is appended rather than replacing the list. The scroll happens only when
        // totalPages is 0 and lastPosition is a valid index that is not already first visible; for
        // example, lastPosition 5 with 12 items and item 0 on screen scrolls to 5.
        viewModel.records.observe(this, list -> {
            records.addAll(list);
            adapter.setItems(records);
            if (viewModel.totalPages == 0 && lastPosition >= 0 &&
                    lastPosition != layoutManager.findFirstVisibleItemPosition() && lastPosition < layoutManager.getItemCount()) {
                recyclerView.scrollToPosition(lastPosition);
            }
        });

        // Each new tab position replaces lastPosition and is used by the next scroll check.
        viewModel.tabPosition.observe(this, this::setLastPosition);

        viewModel.filterAdRecords(lastPosition);
    }

    @Override
    public void initView() {

        control = new ControlImpl(this);

        // A single player view serves the whole activity; onItemSelected moves it between pages.
        videoPlayView = new VideoPlayView(this);

        recyclerView = findViewById(R.id.activity_video_recyclerview);
        adContainer = findViewById(R.id.ad_container);

        layoutManager = new WallpaperLayoutManager(this, RecyclerView.VERTICAL);
        layoutManager.setPageListener(this);
        style = getIntent().getIntExtra("style", 1);
        adapter = new WallpaperAdapter(this, style);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils2.logDebug("zxm", " requestCode ----- " + requestCode + ", " + resultCode);
        // With WallpaperSetUtils enabled, only the two setting request codes are handled, and they
        // map results in opposite ways: for the ALT code a cancel shows success and OK shows
        // cancelled. Any other code shows nothing.
        if (WallpaperSetUtils.isEnabled()) {
            if (requestCode == REQUEST_CODE_SETTING_ALT && resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showSuccessToast("设置成功");
            } else if (requestCode == REQUEST_CODE_SETTING_ALT && resultCode == Activity.RESULT_OK) {
                ToastUtils.showWarningToast("取消设置");
            } else if (requestCode == REQUEST_CODE_SETTING && resultCode == Activity.RESULT_OK) {
                ToastUtils.showSuccessToast("设置成功");
            } else if (requestCode == REQUEST_CODE_SETTING && resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showWarningToast("取消设置");
            }
        } else {
            // In this branch the request code is not checked: result 0 or 1 means cancelled, -1
            // means success, and 8001 means the device is unsupported. Any other result shows
            // nothing.
            if (resultCode == Activity.RESULT_CANCELED || resultCode == 1) {
                ToastUtils.showWarningToast("取消设置");
            } else if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showSuccessToast("设置成功");
            } else if (resultCode == 8001) {
                ToastUtils.showWarningToast("您的机型不支持设置该壁纸");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setImmersive(this, true);

        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // only during that span.
        EventBus.getDefault().register(this);

        // UnsatisfiedLinkError is caught as well as exceptions, so a failure to load the native
        // library is logged instead of ending onCreate.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            LogUtils2.logError("加载 player so 失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts on the page last reported by onItemSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadEvent downloadEvent) {
        currentItem.applyWallpaper(null, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorite(FavoriteEvent favoriteEvent) {
        currentItem.toggleFavorite(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetting(SettingEvent settingEvent) {
        currentItem.openSetWallpaper(null, true, style);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the native profiling started in onCreate.
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_wallpaper_details;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemReleased(WallpaperPageItem item, int position) {

    }
}
