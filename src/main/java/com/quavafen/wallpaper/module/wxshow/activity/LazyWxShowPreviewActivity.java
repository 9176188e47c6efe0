/*
 * Shows a vertically paged list of wallpapers for a WeChat call-show feature and lets the user
 * apply the page currently on screen. onCreate injects the routed extras, builds the views, then
 * starts loading: with pushType 1 one list is fetched by detailId, otherwise records are filtered
 * at lastPagePosition and each page selection asks for more until an empty result marks the end.
 * Loaded records arrive through the records LiveData, are appended to wallpaperList and handed to
 * the adapter, and the layout manager reports the selected page back through onPageSelected, which
 * moves the one shared video player onto video pages. The set button checks permissions, then
 * either enables the feature or opens the permission page, whose result returns through
 * onActivityResult.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.utils.ClipboardUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.databinding.ActivityWxShowPreviewBinding;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.adapter.LazyWallpaperDisplayLayoutManager;
import com.quavafen.wallpaper.module.wxshow.adapter.LazyWxShowAdapter;
import com.quavafen.wallpaper.module.wxshow.service.WxShowAccessibilityService;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;
import com.quavafen.wallpaper.module.wxshow.vm.PermissionsViewModel;
import com.quavafen.wallpaper.utils.AccessibilityUtils;
import com.quavafen.wallpaper.utils.LoadingHelper;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.quavafen.wallpaper.widget.AdAlertDialog;
import com.quavafen.wallpaper.widget.WxFixPermissionDialog;
import com.tools.base.utils.AnalyticsTracker;
import com.tools.base.utils.MMVK;
import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.o;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdActionListener;
import unnamed.AdLoader;

@Route(path = "/wallpaper/wxShowPreview")
public class LazyWxShowPreviewActivity extends AppCompatActivity implements LazyWallpaperDisplayLayoutManager.OnPageChangeListener {

    /**
     * Passed to the permission page in openPermissionPage and matched in onActivityResult; results
     * for any other request code are ignored there.
     */
    public static final int REQUEST_PERMISSION_CODE = 80001;

    private ActivityWxShowPreviewBinding binding;
    private LazyWallpaperDisplayLayoutManager layoutManager;
    private LazyWxShowAdapter adapter;

    /**
     * A single player shared by all pages; removePlayerView detaches it before it is attached to
     * the next video page.
     */
    private VideoPlayView videoPlayView;
    private LazyWallpaperDisplayLifecycle displayLifecycle;
    private WallpaperViewModel wallpaperViewModel;
    private PermissionsViewModel permissionsViewModel;

    private LazyWallpaperDisplayView currentDisplayView;
    private o adView;

    @Autowired
    String detailId;
    @Autowired
    int pushType = -1;
    @Autowired
    int pageNumber = -1;//壁纸列表当前页码
    @Autowired
    int lastPagePosition = -1;//壁纸列表当前页数item位置
    @Autowired
    int listType = -1;
    @Autowired
    int wallpaperType = -1;
    @Autowired
    String paperId = "";//壁纸ID
    /**
     * An empty load sets reachedEnd only while this is 2.
     */
    @Autowired
    int pageType = 2;

    /**
     * Set to this in onCreate; both dialog methods return early while it is null or finishing.
     */
    private Activity activity = null;
    private WxFixPermissionDialog permissionDialog = null;

    /**
     * Grows by appending each non-empty load in order; currentPosition indexes into it.
     */
    private List<WallPaperSourceBean.RecordsBean> wallpaperList = new ArrayList<>();
    /**
     * Stays -1 until the first onPageSelected, so enableWxShow's bounds check skips saving a
     * poster before any page has been shown.
     */
    private int currentPosition = -1;
    /**
     * Once true, onPageSelected stops requesting more records; nothing in this class sets it back
     * to false.
     */
    private boolean reachedEnd;

    /**
     * Shows loading, then recreates adView with a callback that hides loading and shows the
     * success dialog on both failure and load, so the dialog waits for that callback. The switch
     * flag, poster and service start below run right away, without waiting.
     */
    private void enableWxShow() {

        if (!isFinishing()) {
            LoadingHelper.showLoading(this);
        }

        // An instance left from an earlier tap gets D() called before the field is overwritten.
        if (adView != null) {
            adView.D();
        }

        adView = AdLoader.create(activity, new FrameLayout(activity), "3017", new b() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                LoadingHelper.dismissLoading();

                showSetSuccessDialog();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                LoadingHelper.dismissLoading();

                showSetSuccessDialog();

            }
        });
        adView.q0();

        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);

        // Saves only when currentPosition is a valid index, e.g. position 2 with 5 records; at -1
        // or past the end nothing is saved.
        if (null != wallpaperList && wallpaperList.size() > 0 && currentPosition > -1 && currentPosition < wallpaperList.size()) {
            PosterCache.save(wallpaperList.get(currentPosition));
        }

        // 启动辅助功能服务
        if (!AccessibilityUtils.isServiceEnabled(this, WxShowAccessibilityService.class.getCanonicalName())) {
            Intent serviceIntent = new Intent(this, WxShowAccessibilityService.class);
            startService(serviceIntent);
        }
    }

    private void openPermissionPage() {
        // The result comes back to onActivityResult under REQUEST_PERMISSION_CODE.
        ARouter.getInstance().build("/wallpaper/wxShowPermission").navigation(activity, REQUEST_PERMISSION_CODE);
    }

    /**
     * Used as the observer for the view model's tabPosition in initData.
     */
    private void setLastPagePosition(Integer position) {
        this.lastPagePosition = position;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void toggleInfoPanel(View view) {
        if (binding.tvWallpaperInfo.getVisibility() == View.VISIBLE) {
            binding.tvWallpaperInfo.setVisibility(View.GONE);
        } else {
            // Visibility is set before updateInfoText runs, because that method returns early
            // while the panel is hidden.
            binding.tvWallpaperInfo.setVisibility(View.VISIBLE);
            // 更新信息文本
            updateInfoText();
        }
    }

    private void copyLink(View view) {
        // Copies the source URL of the page on screen; before the first page is selected nothing
        // happens.
        if (currentDisplayView != null && null != currentDisplayView.getData()) {

            ClipboardUtils.copy(activity, "info", currentDisplayView.getData().getSourceUrl());

            ToastUtils.showSuccessToast("已复制链接");
        }
    }

    @SensorsDataInstrumented
    private void onPreviewClick(View view) {

        AnalyticsTracker.trackClick("微信来电秀详情页", "预览");

        togglePanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initData() {

        wallpaperViewModel = new WallpaperViewModel(this, pageNumber);
        // Each non-empty emission is appended rather than replacing the list, so loads accumulate
        // in arrival order; a null emission is ignored.
        wallpaperViewModel.records.observe(this, list -> {

            if (list == null) {
                return;
            }

            if (list.size() > 0) {

                wallpaperList.addAll(list);
                adapter.setRecords(wallpaperList);

                // The scroll position is restored only when totalPages is 0, lastPagePosition is
                // in range and it is not already the first visible item; e.g. lastPagePosition 7
                // with 20 items and item 0 visible scrolls to 7.
                if (wallpaperViewModel.totalPages == 0) {
                    if (lastPagePosition >= 0 && lastPagePosition != layoutManager.findFirstVisibleItemPosition() && lastPagePosition < layoutManager.getItemCount()) {
                        binding.recyclerView.scrollToPosition(lastPagePosition);
                    }
                }

            } else {
                // An empty load ends paging only for pageType 2; other page types keep requesting
                // on every selection.
                if (pageType == 2) {
                    reachedEnd = true;
                }
            }

        });

        permissionsViewModel = new PermissionsViewModel();

        // pushType 1 loads one list by detailId and onPageSelected never asks for more for it.
        // Other entries copy tabPosition into lastPagePosition and filter records starting at
        // lastPagePosition.
        if (pushType == 1) {
            if (!isFinishing()) {
                LoadingHelper.showLoading(this);
            }
            wallpaperViewModel.fetchWallpaperList(detailId);
        } else {
            wallpaperViewModel.tabPosition.observe(this, this::setLastPagePosition);
            wallpaperViewModel.filterAdRecords(lastPagePosition);
        }
    }

    private void initView() {

        // 绑定标题栏点击事件
        binding.commonTitleBar.setBackClickListener(this::onBackClick);
        binding.ivPreview.setOnClickListener(this::onPreviewClick);
        binding.clPreview.setOnClickListener(this::onTogglePanelClick);


        // 设置按钮点击事件
        binding.ivSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Returns when the list holds no more than currentPosition items, e.g. 3 records
                // and position 3; the click is still reported before returning.
                if (wallpaperList == null || wallpaperList.size() <= currentPosition) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (null != currentDisplayView && null != currentDisplayView.getData()) {

                    AnalyticsTracker.trackClickWithWallpaper("微信来电秀详情页", "设置",
                            currentDisplayView.getData().getType(), currentDisplayView.getData().getCategoryName(),
                            currentDisplayView.getData().getId(),
                            currentDisplayView.getData().getTitle());

                }


                // Granted permissions apply the call show at once; denied ones open the permission
                // page, whose outcome arrives in onActivityResult.
                permissionsViewModel.checkPermissions(LazyWxShowPreviewActivity.this, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        enableWxShow();
                    }

                    @Override
                    public void onDenied() {
                        openPermissionPage();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        displayLifecycle = new LazyWallpaperDisplayLifecycle(this);

        videoPlayView = new VideoPlayView(this);

        layoutManager = new LazyWallpaperDisplayLayoutManager(this, OrientationHelper.VERTICAL);
        // Page changes from the layout manager come back to this activity's onPageSelected and
        // onPageUnselected.
        layoutManager.setListener(this);

        adapter = new LazyWxShowAdapter(this);

        // 初始化RecyclerView
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPageSelected(LazyWallpaperDisplayView displayView, int position) {

        // A page without data is ignored, leaving currentPosition and currentDisplayView on the
        // previous page.
        if (null == displayView || displayView.getData() == null) return;

        currentPosition = position;

        currentDisplayView = displayView;

        // 更新信息面板内容
        updateInfoText();

        // 视频壁纸
        if (displayView.getData().getType() == 1) {
            // 如果点击切换的是当前正在显示的视频，就不处理
            if (videoPlayView.isPlayingRecord(displayView.getData())) return;

            // 切换当前壁纸，先移除视频播放控件，再将控件添加到当前壁纸中
            removePlayerView();
            // The player was removed from its old parent first, because an Android view may have
            // only one parent and adding it while still attached elsewhere throws.
            displayView.attachVideoView(videoPlayView, position);

            // 当前壁纸是视频播放时，需要监听 Activity 生命周期，控制视频的播放和暂停
            displayLifecycle.onPageSelected(displayView, position);

        } else {
            // 切换到图片壁纸时，移除视频控件;
            removePlayerView();
        }

        if (pushType != 1) {
            if (reachedEnd) {
                return;
            }
            // Requests more category wallpapers on each page selection, passing the selected
            // position and the count already loaded; the records observer in initData appends what
            // arrives.
            wallpaperViewModel.loadCategoryWallpapers(paperId, position, wallpaperList.size(), wallpaperType, listType, pageType, 20);
        }

        LogUtils2.d("zxm", "============== onPageSelected, play url = " + displayView.getData().getSourceUrl());
    }

    @Override
    public void onPageUnselected(LazyWallpaperDisplayView displayView, int position) {

    }

    @SensorsDataInstrumented
    private void onTogglePanelClick(View view) {
        togglePanel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 方法用于切换clButton的可见性
    public void togglePanel() {
        // clButton and clPreview are kept opposite: showing one hides the other.
        if (binding.clButton.getVisibility() == View.VISIBLE) {
            binding.clButton.setVisibility(View.GONE);
            binding.clPreview.setVisibility(View.VISIBLE);
        } else {
            binding.clButton.setVisibility(View.VISIBLE);
            binding.clPreview.setVisibility(View.GONE);
        }
    }

    private void trackSetSuccessClose() {
        if (currentDisplayView != null && currentDisplayView.getData() != null) {
            AnalyticsTracker.trackPopClickWithWallpaper("微信来电秀_设置成功弹窗", "关闭",
                    currentDisplayView.getData().getType(),
                    currentDisplayView.getData().getCategoryName(),
                    currentDisplayView.getData().getId(),
                    currentDisplayView.getData().getTitle());
        }
    }


    /**
     * 从当前父容器中移除视频播放控件
     */
    private void removePlayerView() {
        // The player is reset only when it is attached somewhere, so calling this while no video
        // page holds it does nothing.
        ViewParent parent = videoPlayView.getParent();
        if (parent != null) {
            videoPlayView.resetPlayer();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(videoPlayView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any permission dialog still open is closed before the result is handled, so a new one is
        // not stacked over it.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // 已授权
                enableWxShow();
            } else {
                // 未授权
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        if (null == activity || activity.isFinishing()) return;

        permissionDialog = new WxFixPermissionDialog(activity);
        // Confirm tracks the click and opens the permission page again; close only dismisses,
        // while cancel tracks the click and then dismisses.
        permissionDialog.setListener(new AdActionListener() {

            @Override
            public void onConfirm() {

                if (currentDisplayView != null && currentDisplayView.getData() != null) {
                    AnalyticsTracker.trackPopClickWithWallpaper("微信来电秀_权限未开启弹窗", "去修复", currentDisplayView.getData().getType(),
                            currentDisplayView.getData().getCategoryName(),
                            currentDisplayView.getData().getId(),
                            currentDisplayView.getData().getTitle());
                }
                openPermissionPage();
            }

            @Override
            public void onClose() {

                permissionDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (currentDisplayView != null && currentDisplayView.getData() != null) {
                    AnalyticsTracker.trackPopClickWithWallpaper("微信来电秀_权限未开启弹窗", "取消设置",
                            currentDisplayView.getData().getType(),
                            currentDisplayView.getData().getCategoryName(),
                            currentDisplayView.getData().getId(),
                            currentDisplayView.getData().getTitle());
                }

                permissionDialog.dismiss();
            }
        });

        if (currentDisplayView != null && currentDisplayView.getData() != null) {
            AnalyticsTracker.trackPopShowWithWallpaper("微信来电秀_权限未开启弹窗",
                    currentDisplayView.getData().getType(),currentDisplayView.getData().getCategoryName(),
                    currentDisplayView.getData().getId(),
                    currentDisplayView.getData().getTitle());
        }

        permissionDialog.show();
    }

    private void showSetSuccessDialog() {
        if (null == activity || activity.isFinishing()) return;

        AdAlertDialog dialog = new AdAlertDialog(activity);

        // When adView.i0() is true the dialog embeds the banner container taken from adView.R();
        // otherwise it shows only the title and text.
        if (null != adView && adView.i0()) {
            dialog.attachAdView(adView.R().getBannerContainer());
        }

        dialog.setTitleAndContent("设置成功", "微信语音通话就有效果啦");

        dialog.setCloseListener(this::trackSetSuccessClose);

        if (!activity.isFinishing()) {
            dialog.show();

            if (currentDisplayView != null && currentDisplayView.getData() != null) {
                AnalyticsTracker.trackPopShowWithWallpaper("微信来电秀_设置成功弹窗", currentDisplayView.getData().getType(),currentDisplayView.getData().getCategoryName(), currentDisplayView.getData().getId(), currentDisplayView.getData().getTitle());
            }

            // G0 is called only after the dialog is shown, and only under the same i0() condition
            // as the attach step above.
            if (null != adView && adView.i0()) {
                adView.G0(activity);
            }
        }
    }

    private void updateInfoText() {
        // Leaves the text as it is while the panel is hidden or no page is selected;
        // toggleInfoPanel and onPageSelected both call this to refresh it.
        if (currentDisplayView == null || currentDisplayView.getData() == null || binding.tvWallpaperInfo.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.tvWallpaperInfo.setText(String.format("壁纸信息：\n分类：%s\nID：%s\n名称：%s\n链接：%s", currentDisplayView.getData().getCategoryName(), currentDisplayView.getData().getId(), currentDisplayView.getData().getTitle(), currentDisplayView.getData().getSourceUrl()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before initData, which reads pushType, detailId, pageNumber and
        // lastPagePosition.
        ARouter.getInstance().inject(this);

        activity = this;
        binding = ActivityWxShowPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsTracker.trackPageView("微信来电秀详情页");

        // initView runs first because the records observer in initData uses adapter, layoutManager
        // and the recycler view.
        initView();
        initData();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Closes an open permission dialog when the window detaches.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // adView gets D() and the reference is cleared before super.onDestroy.
        if (adView != null) {
            adView.D();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the injected fields from the new Intent; initData is not run again, so the
        // list already loaded stays while later reads, such as in onPageSelected, see the new
        // values.
        ARouter.getInstance().inject(this);
    }

}
