/*
 * Shows wallpapers as vertically paged full-screen items in a RecyclerView, and handles download,
 * favorite and set-as-wallpaper actions for the item in view. Records from WallpaperViewModel, or
 * from LazySearchViewModel when the page was opened from search, are appended to the records list,
 * and the whole list is handed to LazyWallpaperAdapter. WallpaperLayoutManager reports page
 * changes to onItemSelected, which keeps currentPageView, moves the single VideoPlayView onto
 * dynamic items and asks for the next page. EventBus events start actions on currentPageView. The
 * storage-permission flags and pendingActionIndex carry an action across the permission prompt,
 * onResume and the file callbacks.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvolix.search.utils.WallpaperSetUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.base.utils.ClipboardUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.base.utils.ScreenUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.adapter.WallpaperLayoutManager;
import com.quavafen.wallpaper.module.details.view.AdContainer;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.adapter.LazyWallpaperAdapter;
import com.quavafen.wallpaper.module.details.view.real.control.LazyControlImpl;
import com.quavafen.wallpaper.module.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.module.realpage.ViewModel.LazySearchViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.HashUtils;
import com.quavafen.wallpaper.utils.LoadingHelper;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.quavafen.wallpaper.utils.JsonUtils;
import com.tools.base.base.CBaseActivity;
import com.tools.base.bean.db.WatchVideoInfo;
import com.tools.base.db.Db;
import com.tools.base.db.InfoDao;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;
import com.obraren.wallpapersdk.service.WallpaperSetCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function1;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.AppLaunchHelper;
import unnamed.PreferenceStore;
import unnamed.PendingActionCallback;
import unnamed.DownloadEvent;
import unnamed.FavoriteEvent;
import unnamed.CloseEvent;
import unnamed.SettingEvent;
import unnamed.UserGuideEvent;
import unnamed.WallpaperAdManager;
import unnamed.WallpaperFileCallback;

@Route(path = "/wallpaper/wallpaperDetail")
public class LazyWallpaperActivity extends CBaseActivity implements WallpaperLayoutManager.WallpaperPageListener, WallpaperSetCallback {
    @Override
    protected int getLayoutId() {
        return R.layout.acticity_wallpaper_details;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These request codes are only checked in onActivityResult while WallpaperSetUtils.isEnabled()
     * is true.
     */
    public static final int REQUEST_CODE_WALLPAPER_SET = 1000;

    public static final int REQUEST_CODE_WALLPAPER_SET_ALT = 1002;

    /**
     * These constants are compared with several launch fields: TYPE_PUSH with pushType, TYPE_LIST
     * with pageType and listType, and TYPE_PAGE and TYPE_DEFAULT with listType.
     */
    public static final int TYPE_NONE = 0;

    public static final int TYPE_PUSH = 1;

    public static final int TYPE_LIST = 2;

    public static final int TYPE_PAGE = 3;
    public static final int TYPE_DEFAULT = 4;

    public static final int PAGE_SIZE_LIMIT = 100;

    /**
     * Set as the result in onBackPressed, so a caller that used startActivityForResult gets this
     * code whether the page closed by a back press or by a CloseEvent.
     */
    public static final int RESULT_CODE_CLOSE = 8888;

    /**
     * Only used when pushType is TYPE_PUSH, as the id passed to fetchWallpaperList.
     */
    @Autowired
    String detailId;

    private RecyclerView recyclerView;
    private LazyWallpaperAdapter adapter;
    private WallpaperLayoutManager layoutManager;

    /**
     * Adapter position of the last selected page, and -1 until the first selection. onItemSelected
     * compares the new position with it to tell a down swipe from an up swipe.
     */
    private int currentPosition = -1;

    private WallpaperViewModel wallpaperViewModel;

    /**
     * Grows only by appending. After each load the whole list, not just the new page, goes to
     * adapter.setRecords, and records.size() is the count passed along with each category page
     * request.
     */
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    /**
     * A single player view shared by all pages. It is detached from its old parent before it is
     * bound to a newly selected dynamic item, because an Android View can have only one parent.
     */
    private VideoPlayView videoPlayView;

    private AdContainer adContainer;

    /**
     * Entry source. TYPE_PUSH loads by detailId, 5 switches paging to search, and 21 to 25 or 5
     * pick the pageSourceTab label.
     */
    @Autowired
    int pushType = -1;

    /**
     * Passed to WallpaperViewModel's constructor. For search paging it is pre-incremented before
     * each request, so the first search request asks for pageNumber + 1.
     */
    @Autowired
    int pageNumber = -1;

    /**
     * Position to restore in the list. Outside push mode it is also rewritten from the tabPosition
     * live data, and the records observer scrolls to it.
     */
    @Autowired
    volatile int lastPagePosition = -1;

    @Autowired
    int listType = -1;

    @Autowired
    int wallpaperType = -1;

    /**
     * Id string for the list being browsed; startWallpaperDetail writes it from an int.
     */
    @Autowired
    String paperId = "";

    /**
     * Passed to the adapter, the success dialog and the set-wallpaper call. initView rereads it
     * from the intent with 1 as the default.
     */
    @Autowired
    int style = 1;

    /**
     * An empty page marks noMoreRecords only when this is TYPE_LIST.
     */
    @Autowired
    int pageType = TYPE_LIST;

    /**
     * 等待设置壁纸所需的存储权限
     */
    private boolean waitingSettingPermission;
    /**
     * 待处理的操作下标，-1 表示没有
     */
    private int pendingActionIndex;
    /**
     * 没有更多数据，不再分页加载
     */
    private boolean noMoreRecords;
    /**
     * Label written onto each selected record as its wpEntry, chosen from pushType in initView.
     */
    private String pageSourceTab;

    /**
     * Built in initData around adContainer. It handles the favorite toggle, the download-ad flow,
     * the unlock result and the success dialog.
     */
    private WallpaperAdManager wallpaperActions;

    private LazyControlImpl control;

    /**
     * True while a download is waiting on storage permission. onResume asks again while it stays
     * true and pendingActionIndex is positive.
     */
    private boolean waitingStoragePermission;

    private TextView wallpaperInfoView;
    private ImageView wallpaperInfoIcon;
    /**
     * Item last reported by onItemSelected. The event handlers and the permission and file
     * callbacks all act on it.
     */
    private WallpaperPageItem currentPageView;

    @Autowired
    String searchText = "";
    /**
     * Handed to the search view model as its keyword once, when that model is created.
     */
    @Autowired
    String scrollId = "";
    /**
     * Created lazily, on the first search paging request.
     */
    private LazySearchViewModel searchViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setImmersive(this, true);
        AnalyticsTracker.trackPageView("壁纸详情页");

        // Paired with the unregister in onDestroy, so the @Subscribe handlers receive events from
        // here until then.
        EventBus.getDefault().register(this);
        // Loading the native player library can throw UnsatisfiedLinkError, which is an Error and
        // not an Exception, hence the multi-catch. A failure is only logged and the page still
        // opens.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            // Paired with native_profileEnd in onStop.
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            LogUtils2.error("加载 player so 失败");
        }
    }


    @Override
    public void initData() {
        // These reads replace whatever the injector put in the fields. Missing ints fall back to
        // -1, or to TYPE_LIST for pageType, and getStringExtra gives null for a missing paperId.
        paperId = getIntent().getStringExtra("paperId");
        wallpaperType = getIntent().getIntExtra("wallpaperType", -1);
        pageNumber = getIntent().getIntExtra("pageNumber", -1);
        lastPagePosition = getIntent().getIntExtra("lastPagePosition", -1);
        listType = getIntent().getIntExtra("listType", -1);
        pageType = getIntent().getIntExtra("pageType", TYPE_LIST);

        LogUtils2.d("devlog", "参数: pageNumber = " + pageNumber +
                ",lastPagePosition=" + lastPagePosition +
                ",listType=" + listType);
        // The view model is built with the starting page number before any observer is attached.
        wallpaperViewModel = new WallpaperViewModel(this, pageNumber);

        // Each non-empty emission is appended, so records holds every page loaded so far, in
        // arrival order.
        wallpaperViewModel.records.observe(this, new Observer<List<WallPaperSourceBean.RecordsBean>>() {
            @Override
            public void onChanged(@Nullable List<WallPaperSourceBean.RecordsBean> recordsBeans) {
                if (recordsBeans == null) {
                    return;
                }

                if (recordsBeans.size() > 0) {
                    records.addAll(recordsBeans);
                    adapter.setRecords(records);
                    // Restores the saved position only when totalPages is 0, the position is not
                    // already the first visible item, and it lies inside the item count. Example:
                    // lastPagePosition 7 with 20 items and item 0 first visible jumps to 7; with
                    // only 5 items nothing happens.
                    if (wallpaperViewModel.totalPages == 0
                            && lastPagePosition >= 0
                            && lastPagePosition != layoutManager.findFirstVisibleItemPosition()
                            && lastPagePosition < layoutManager.getItemCount()) {
                        recyclerView.scrollToPosition(lastPagePosition);
                    }
                } else {
                    // An empty result ends paging only for TYPE_LIST pages; other page types keep
                    // requesting on each selection.
                    if (pageType == TYPE_LIST) {
                        noMoreRecords = true;
                    }
                }
            }
        });

        // Push entries fetch by detailId. The loading indicator is skipped if the activity is
        // already finishing.
        if (pushType == TYPE_PUSH) {
            if (!isFinishing()) {
                LoadingHelper.showLoading(this);
            }

            wallpaperViewModel.fetchWallpaperList(detailId);
        } else {
            // Other entries keep lastPagePosition in step with tabPosition and pass the starting
            // lastPagePosition to filterAdRecords.
            wallpaperViewModel.tabPosition.observe(this, integer -> updateLastPagePosition(integer));
            wallpaperViewModel.filterAdRecords(lastPagePosition);
            wallpaperViewModel.updateGuideSetting();
        }

        // Uses the adContainer found in initView, so initView has to run before this line for the
        // manager to get a non-null container.
        wallpaperActions = new WallpaperAdManager(this, adContainer);
    }


    @Override
    public void initView() {

        // control and videoPlayView must exist before any page is selected, because onItemSelected
        // binds both to dynamic items.
        control = new LazyControlImpl(this);
        videoPlayView = new VideoPlayView(this);
        recyclerView = findViewById(R.id.activity_video_recyclerview);
        adContainer = findViewById(R.id.ad_container);
        wallpaperInfoView = findViewById(R.id.tv_wallpaper_info);
        wallpaperInfoIcon = findViewById(R.id.iv_wallpaper_info);
        wallpaperInfoIcon.setOnClickListener(this::toggleInfoPanel);
        wallpaperInfoView.setOnClickListener(this::copySourceUrl);
        layoutManager = new WallpaperLayoutManager(this, OrientationHelper.VERTICAL);
        // With the activity as page listener, selections and releases arrive in onItemSelected and
        // onItemReleased.
        layoutManager.setPageListener(this);

        // style is read from the intent, with 1 as the default, before the adapter is built with
        // it.
        style = getIntent().getIntExtra("style", 1);
        adapter = new LazyWallpaperAdapter(this, style);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Maps pushType to the wpEntry label used in analytics. Values not listed, TYPE_PUSH
        // included, give an empty label.
        switch (pushType) {
            case 21:
                pageSourceTab = "动态壁纸tab";
                break;
            case 22:
                pageSourceTab = "静态壁纸tab";
                break;
            case 23:
                pageSourceTab = "微信来电秀";
                break;
            case 24:
                pageSourceTab = "精选合集";
                break;
            case 25:
                pageSourceTab = "限时免费";
                break;
            case 5:
                pageSourceTab = "搜索页";
                break;
            default:
                pageSourceTab = "";
                break;
        }

    }


    /**
     * 视频播放组件和播放器分离
     */
    private void detachVideoPlayer() {
        // The player is reset before it is removed. If the view has no ViewGroup parent, only the
        // reset happens.
        videoPlayView.resetPlayer();
        ViewParent parent = videoPlayView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoPlayView);
        }
    }

    @Override
    public void onItemSelected(WallpaperPageItem item, int position) {
        // Pages without data are ignored entirely, leaving currentPosition and currentPageView
        // unchanged.
        if (item == null || item.getData() == null) {
            return;
        }

        // Swipe analytics need a previous page, so the first selection logs nothing. A smaller
        // position than before logs 下滑, and any other, the same position included, logs 上滑.
        // Example: 4 to 3 logs 下滑, 4 to 5 logs 上滑.
        if (currentPageView != null) {
            if (position < currentPosition) {
                // 下滑
                AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "下滑",
                        currentPageView.getData().getType(),
                        currentPageView.getData().getCategoryName(),
                        currentPageView.getData().getId(),
                        item.getData().getTitle(), item.getData().getWpEntry());
            } else {
                // 上滑
                AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "上滑",
                        currentPageView.getData().getType(),
                        currentPageView.getData().getCategoryName(),
                        currentPageView.getData().getId(),
                        item.getData().getTitle(), item.getData().getWpEntry());
            }
        }

        currentPosition = position;
        currentPageView = item;
        // The record gets this page's entry label before the info text and later analytics read
        // it.
        item.getData().setWpEntry(pageSourceTab);
        updateInfoText();

        // Type 1 records play through the shared VideoPlayView; for any other type the player is
        // only detached from the previous page.
        if (item.getData().getType() == 1) {
            // The record is already playing. Returning here skips paging and the setActionsEnabled
            // call at the end.
            if (videoPlayView.isPlayingRecord(item.getData())) {
                return;
            }

            // Detaching first frees the view from its previous page, so it can be added to the new
            // one.
            detachVideoPlayer();


            // A type 1 record is expected to be shown by a LazyDynamicWallpaperView; any other
            // item class throws ClassCastException here.
            LazyDynamicWallpaperView dynamicItem = (LazyDynamicWallpaperView) item;
            dynamicItem.bindVideoPlayer(videoPlayView, position);
            control.bindLazyDynamicWallpaper(dynamicItem, position);
        } else {
            detachVideoPlayer();
        }

        // Paging depends on pushType. Push entries never page, search (5) loads the next search
        // page once the last record is selected, and every other value asks the category view
        // model.
        switch (pushType) {
            case TYPE_PUSH:
                break;
            case 5:
                // 搜索结果翻到最后一页时加载下一页
                if (position == records.size() - 1) {
                    // Created once, so later pages reuse a single observer and do not add
                    // duplicates; later pages go on from the scrollId of the last answer.
                    if (searchViewModel == null) {
                        searchViewModel = new LazySearchViewModel(getApplication());
                        searchViewModel.setKeyword(scrollId);
                        searchViewModel.getSearchResults().observe(this, new Observer<List<WallPaperSourceBean.RecordsBean>>() {
                            @Override
                            public void onChanged(List<WallPaperSourceBean.RecordsBean> hotRecordsBeans) {
                                List<WallPaperSourceBean.RecordsBean> recordsBeans;
                                recordsBeans = hotRecordsBeans;
                                onSearchResultsLoaded(recordsBeans);
                            }
                        });
                    }
                    // Loading is dismissed in onSearchResultsLoaded when the answer arrives.
                    LoadingHelper.showLoading(LazyWallpaperActivity.this);
                    // Pre-increment: with pageNumber 1 the request is for page 2, and pageNumber
                    // stays 2 for the next request.
                    searchViewModel.setPageNum(++pageNumber);
                    if (searchText != null) {
                        searchViewModel.loadSearchPage(searchText, wallpaperType);
                    }

                }
                break;
            default:
                if (noMoreRecords) {
                    // Also skips the setActionsEnabled call below.
                    return;
                }

                // Called on every selection that reaches here, with the position, the current
                // record count and a page size of 20.
                wallpaperViewModel.loadCategoryWallpapers(paperId, position, records.size(),
                        wallpaperType, listType, pageType, 20);
                break;
        }

        // Actions enabled here are turned off again in onItemReleased when the page leaves the
        // screen.
        item.setActionsEnabled(true);
        LogUtils2.d("devlog", "============== onPageSelected, play url = " + item.getData().getSourceUrl());
    }

    @Override
    public void onItemReleased(WallpaperPageItem item, int position) {
        if (item != null) {
            item.setActionsEnabled(false);
        }
    }

    /**
     * Target of the tabPosition observer. It writes the volatile field that the records observer
     * reads when restoring the scroll position.
     */
    private void updateLastPagePosition(Integer position) {
        this.lastPagePosition = position;
    }


    /**
     * 壁纸详情页入口
     *
     * @param activity activity
     * @param position 返回位置
     * @param pageNum  请求页数
     * @param paperId  资源id
     */
    public static void startWallpaperDetail(Activity activity, int position, int listType,
                                            int pageNum, int paperId, int wallpaperType, int style, int pageType) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, LazyWallpaperActivity.class);
        // paperId travels as a String to match the getStringExtra read in initData; for example,
        // 42 becomes "42".
        intent.putExtra("paperId", paperId + "");
        intent.putExtra("pageNumber", pageNum);
        intent.putExtra("lastPagePosition", position);
        intent.putExtra("listType", listType);
        intent.putExtra("wallpaperType", wallpaperType);
        intent.putExtra("style", style);
        intent.putExtra("pageType", pageType);
        // pushType is not put, so it keeps its field default of -1 and selection uses category
        // paging. The caller uses request code 1 and gets RESULT_CODE_CLOSE back on close.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils2.d("devlog", " requestCode ----- " + requestCode + ", " + resultCode);
        // With WallpaperSetUtils enabled, the outcome depends on the request code. For
        // REQUEST_CODE_WALLPAPER_SET, OK means success and CANCELED means cancel; for the ALT code
        // the pairing is reversed, with CANCELED as success and OK as cancel. Any other code does
        // nothing.
        if (WallpaperSetUtils.isEnabled()) {
            if (requestCode == REQUEST_CODE_WALLPAPER_SET_ALT && resultCode == RESULT_CANCELED) {
                onOperationSucceeded();
            } else if (requestCode == REQUEST_CODE_WALLPAPER_SET_ALT && resultCode == RESULT_OK) {
                onSettingCanceled();
            } else if (requestCode == REQUEST_CODE_WALLPAPER_SET && resultCode == RESULT_OK) {
                onOperationSucceeded();
            } else if (requestCode == REQUEST_CODE_WALLPAPER_SET && resultCode == RESULT_CANCELED) {
                onSettingCanceled();
            }
        } else {
            // Otherwise the request code is not checked. CANCELED (0) or RESULT_FIRST_USER (1)
            // counts as a cancel, OK (-1) as a success, and any other result code is ignored.
            if (resultCode == RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER/*Activity.RESULT_FIRST_USER=1*/) {
                onSettingCanceled();
            } else if (resultCode == RESULT_OK) {
                onOperationSucceeded();
            }
        }
    }

    /**
     * Shows the success dialog for the current page and clears the pending download state, so
     * onResume does not ask again.
     */
    private void onOperationSucceeded() {
        wallpaperActions.loadSetSuccessDialog(currentPageView, style);
        waitingStoragePermission = false;
        pendingActionIndex = -1;
    }

    /**
     * Only hides the loading indicator and warns; the pending flags are left as they are.
     */
    private void onSettingCanceled() {
        LoadingHelper.dismissLoading();
        ToastUtils.showWarningToast("取消设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A waiting action resumes only when pendingActionIndex is above 0, so an index of 0 or -1
        // never retries. Download is checked before set when both flags are on.
        if (waitingStoragePermission && pendingActionIndex > 0) {
            requestDownloadPermission();
        } else if (waitingSettingPermission && pendingActionIndex > 0) {
            requestSetPermission();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPageView != null && currentPageView.getData() != null) {
            AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "返回", currentPageView.getData().getType(),
                    currentPageView.getData().getCategoryName(),
                    currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        }

        // The close code is set before finish so the caller receives it.
        setResult(RESULT_CODE_CLOSE);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Loading is dismissed first so no dialog outlives the activity.
        LoadingHelper.dismissLoading();
        EventBus.getDefault().unregister(this);
        wallpaperViewModel.redirectToLaunch();
        // 新手引导流程结束，返回应用首页
        if (MMVK.INSTANCE.getBoolean("GUIDE_SHOULD_FINISH_ACTIVITY")) {
            // The flag is cleared before the guide finish is recorded, so a later destroy does not
            // record it again.
            MMVK.INSTANCE.putBoolean("GUIDE_SHOULD_FINISH_ACTIVITY", false);
            AnalyticsTracker.trackFirstProcess("返回应用首页", false);
            PreferenceStore.putBoolean("结束新手流程", true);
            PreferenceStore.putBoolean("返回应用首页", true);
        }
        super.onDestroy();
    }

    /**
     * A CloseEvent closes the page just like a back press, with the same analytics and result
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadEvent downloadEvent) {
        AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "下载", currentPageView.getData().getType(), currentPageView.getData().getCategoryName(),
                currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        if (!isFinishing()) {
            LoadingHelper.showLoading(this);
        }

        // The ad manager reports back through this callback. onActionPending only records the
        // index so onResume can continue later, while onActionReady records it and asks for
        // storage permission at once.
        wallpaperActions.requestDownloadSuccessAd(currentPageView, new PendingActionCallback() {
            @Override
            public void onActionPending(int pendingIndex) {
                waitingStoragePermission = true;
                pendingActionIndex = pendingIndex;
            }

            @Override
            public void onActionReady(int pendingIndex) {
                waitingStoragePermission = true;
                pendingActionIndex = pendingIndex;
                requestDownloadPermission();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorite(FavoriteEvent favoriteEvent) {
        if (!isFinishing()) {
            LoadingHelper.showLoading(this);
        }

        // toggleFavorite gets the current page; the loading indicator shown above is left to the
        // manager's flow.
        wallpaperActions.toggleFavorite(currentPageView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetting(SettingEvent settingEvent) {
        // listType TYPE_LIST is logged under the page name 本地制作, and any other value under 壁纸详情页.
        if (listType == TYPE_LIST) {
            AnalyticsTracker.trackClickWithWallpaperEntry("本地制作", "设置", currentPageView.getData().getType(), currentPageView.getData().getCategoryName(),
                    currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        } else {

            AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "设置", currentPageView.getData().getType(), currentPageView.getData().getCategoryName(),
                    currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        }

        if (listType == TYPE_PAGE || listType == TYPE_DEFAULT) {
            // 本地没有该壁纸的观看记录时写入一条
            Db.Companion.runSync(new Function1<InfoDao, WatchVideoInfo>() {
                @Override
                public WatchVideoInfo invoke(InfoDao infoDao) {
                    WatchVideoInfo info = infoDao.queryWatchVideoByGenId(HashUtils.hash(
                            currentPageView.getData().getSourceUrl()));

                    if (info == null) {
                        info = JsonUtils.parseObject(currentPageView.getData(), WatchVideoInfo.class);
                        // genId is set after parsing so the stored key is the URL hash, matching
                        // the lookup above.
                        info.setGenId(HashUtils.hash(currentPageView.getData().getSourceUrl()));
                        infoDao.insertWatchVideo(info);
                    }
                    return info;
                }
            });
        }

        // Setting goes through the same storage-permission check as download, but ends in
        // applySetWallpaper.
        requestSetPermission();
    }


    @Override
    public void onWallpaperSetResult(boolean result) {
        // On success the toast is shown only when AppLaunchHelper allows it, but
        // onOperationSucceeded always runs. On failure there is only a warning, and the pending
        // state is kept.
        if (result) {
            if (AppLaunchHelper.shouldShowToast()) {
                ToastUtils.showSuccessToast("设置成功");
            }

            onOperationSucceeded();
        } else {
            ToastUtils.showWarningToast("设置失败");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the profiling started in onCreate.
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * A denial clears the pending state. On a grant, and when the permission is already granted,
     * the download starts and the download callbacks clear the state, after the unlock handling
     * has read pendingActionIndex.
     */
    private void requestDownloadPermission() {
        // The check uses WRITE_EXTERNAL_STORAGE, and the request goes through the STORAGE group of
        // PermissionUtils.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    waitingStoragePermission = false;
                    downloadWallpaper();
                    AnalyticsTracker.trackPermission("存储权限", "授权成功");
                }

                @Override
                public void onDenied() {
                    waitingStoragePermission = false;
                    pendingActionIndex = -1;
                    ToastUtils.showWarningToast("未获得存储权限");
                    AnalyticsTracker.trackPermission("存储权限", "授权失败");
                }
            }).request();
        } else {
            downloadWallpaper();
        }
    }

    private void downloadWallpaper() {

        currentPageView.applyWallpaper(new WallpaperFileCallback() {
            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean data, File file) {
                LoadingHelper.dismissLoading();

                wallpaperActions.handleUnlockResult(currentPageView, pendingActionIndex, style);
                waitingStoragePermission = false;
                pendingActionIndex = -1;
            }

            @Override
            public void onFailure() {
                // A failure dismisses loading and clears the pending state without showing any
                // message from here.
                LoadingHelper.dismissLoading();

                waitingStoragePermission = false;
                pendingActionIndex = -1;
            }
        }, false);
    }

    private void requestSetPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Unlike the download path, both grant and denial clear all pending state at
                    // once, before anything else runs.
                    waitingSettingPermission = false;
                    pendingActionIndex = -1;
                    waitingStoragePermission = false;
                    applySetWallpaper();
                    AnalyticsTracker.trackPermission("存储权限", "授权成功");
                }

                @Override
                public void onDenied() {
                    waitingSettingPermission = false;
                    pendingActionIndex = -1;
                    waitingStoragePermission = false;

                    ToastUtils.showWarningToast("未获得存储权限");
                    AnalyticsTracker.trackPermission("存储权限", "授权失败");
                }
            }).request();
        } else {
            applySetWallpaper();
        }
    }

    private void applySetWallpaper() {
        // style is passed so the set flow uses the same style value as the adapter.
        currentPageView.openSetWallpaper(new WallpaperFileCallback() {
            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean data, File file) {
                waitingStoragePermission = false;
                pendingActionIndex = -1;
            }

            @Override
            public void onFailure() {
                waitingSettingPermission = false;
                pendingActionIndex = -1;
                waitingStoragePermission = false;

            }
        }, false, style);
    }

    private void toggleInfoPanel(View view) {
        if (wallpaperInfoView.getVisibility() == View.VISIBLE) {
            wallpaperInfoView.setVisibility(View.GONE);
        } else {
            // 显示壁纸分类、id、名称、链接
            wallpaperInfoView.setVisibility(View.VISIBLE);
            // The text is refreshed when the panel is shown, because updateInfoText does nothing
            // while it is hidden and the view may still hold an earlier page's details.
            updateInfoText();
        }
    }

    private void updateInfoText() {
        // Fills the panel only when it is visible and a page with data is selected. onItemSelected
        // calls this, so a visible panel follows the current page.
        if (currentPageView != null && currentPageView.getData() != null
                && wallpaperInfoView.getVisibility() == View.VISIBLE) {
            wallpaperInfoView.setText(String.format("壁纸信息：\n分类：%s\nID：%s\n名称：%s\n链接：%s",
                    currentPageView.getData().getCategoryName(),
                    currentPageView.getData().getId(),
                    currentPageView.getData().getTitle(),
                    currentPageView.getData().getSourceUrl()));
        }
    }

    private void copySourceUrl(View view) {
        // Copies the current source URL under the label info. With no selected page, nothing is
        // copied and no toast appears.
        if (currentPageView != null && currentPageView.getData() != null) {
            ClipboardUtils.copyText(LazyWallpaperActivity.this, "info",
                    currentPageView.getData().getSourceUrl());
            ToastUtils.showSuccessToast("已复制链接");
        }
    }

    private void onSearchResultsLoaded(List<WallPaperSourceBean.RecordsBean> recordsBeans) {
        // Loading is dismissed even for a null result. Non-empty pages are appended, and an empty
        // page does not set noMoreRecords.
        LoadingHelper.dismissLoading();
        if (recordsBeans == null) {
            return;
        }
        if (recordsBeans.size() > 0) {
            records.addAll(recordsBeans);
            adapter.setRecords(records);
        }
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread. A type of 0 logs 单击恢复, and any
     * other value logs 单击预览.
     */
    @Subscribe
    public void onUserGuide(UserGuideEvent event) {
        if (event.type == 0) {
            AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "单击恢复", currentPageView.getData().getType(),  currentPageView.getData().getCategoryName(), currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        }else {
            AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "单击预览", currentPageView.getData().getType(),  currentPageView.getData().getCategoryName(), currentPageView.getData().getId(), currentPageView.getData().getTitle(), currentPageView.getData().getWpEntry());
        }
    }

}
