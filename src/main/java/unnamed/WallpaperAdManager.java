/*
 * Runs the ad loaders and dialogs of a wallpaper detail page around favoriting, downloading and
 * setting a wallpaper. Each load method calls D() on the previous loader of its slot, builds a new
 * one through AdFactory with its placement id, stores it in the slot's field and then calls q0();
 * the b callbacks log, clear the loading indicator, notify an AdEventListener or open a dialog.
 * Dialogs are built in runnables given to ThreadUtils.runOnUiThread, are not shown on a finishing
 * activity and after show() call G0 on their slot's loader, in some cases only when i0() returns
 * true. Reward callbacks report DOWNLOAD_SUCCESS_AD or SET_SUCCESS_AD, the codes
 * handleUnlockResult turns into the matching success dialog.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.quavafen.wallpaper.module.details.view.AdContainer;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.GenIdUtils;
import com.quavafen.wallpaper.utils.LoadingHelper;
import com.quavafen.wallpaper.utils.JsonUtils;
import com.quavafen.wallpaper.widget.AdAlertDialog;
import com.quavafen.wallpaper.widget.AdAskDialog;
import com.quavafen.wallpaper.widget.AdConfirmDialog;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;
import com.tools.base.db.Db;
import com.tools.base.utils.AnalyticsTracker;
import com.quavafen.base.utils.LogUtils2;
import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.o;

import java.lang.ref.WeakReference;

public class WallpaperAdManager {

    private final String TAG = WallpaperAdManager.class.getSimpleName();
    /**
     * Held weakly so this manager alone does not keep the activity alive; once get() returns null,
     * each method that reads it returns before creating loaders or dialogs. Callbacks and
     * runnables keep the activity they captured when the method ran.
     */
    private WeakReference<LazyWallpaperActivity> activityRef;

    // 广告位ID常量
    public static final int FAVORITE_SUCCESS_AD = 3001;
    /**
     * Each placement id reaches AdFactory as its decimal text through String.valueOf, so this one
     * is requested as "3015" by loadCancelFavoriteAd.
     */
    public static final int CANCEL_FAVORITE_AD = 3015;
    public static final int DOWNLOAD_UNLOCK_AD = 3003;
    public static final int DOWNLOAD_REWARD_AD = 3004;
    /**
     * Besides naming its placement, this is the result code that loadDownloadRewardAd's reward
     * callback passes to onRewardFinish and loadDownloadSuccessAd passes to onAdLoadComplete;
     * handleUnlockResult maps it to the download success dialog.
     */
    public static final int DOWNLOAD_SUCCESS_AD = 3005;
    public static final int SET_AD = 3006;
    public static final int SET_UNLOCK_AD = 3007;
    public static final int SET_REWARD_AD = 3008;
    /**
     * Likewise the result code of the set flow: loadSetRewardAd's reward callback and
     * loadSetSuccessAd's load callbacks pass it on, and handleUnlockResult maps it to the set
     * success dialog.
     */
    public static final int SET_SUCCESS_AD = 3009;
    public static final int PREVIEW_AD = 3010;

    // 广告加载器
    private o favoriteSuccessAd;
    /**
     * Each loader field holds the latest instance built by its load method and stays null until
     * that method has run with a live activity; the show and dialog paths check for null before
     * use.
     */
    private o cancelFavoriteAd;
    private o downloadUnlockAd;
    private o downloadRewardAd;
    private o downloadSuccessAd;
    private o setAd;
    private o setUnlockAd;
    private o setRewardAd;
    /**
     * Not private because SetSuccessTask, in the same package, reads it to attach the banner and
     * call G0; loadSetSuccessAd and loadSetSuccessDialog both overwrite it, so the dialog uses
     * whichever of them ran last.
     */
    o setSuccessAd;
    private o previewAd;


    /**
     * Keeps only the weak activity reference; no loader is created here, so nothing can be shown
     * until the matching load method has run.
     */
    public WallpaperAdManager(LazyWallpaperActivity activity, AdContainer adContainer) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Reached only from the download unlock dialog's confirm button; it calls G0 only when
     * loadDownloadRewardAd has already built the loader and i0() returns true, otherwise the click
     * ends after tracking. What happens after the video is handled by that loader's own callbacks.
     */
    private void showDownloadRewardAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (downloadRewardAd != null && downloadRewardAd.i0()) {
            downloadRewardAd.G0(activity);
        }
    }

    /**
     * Offers to set the downloaded wallpaper. Judging by the tracked labels, the third text names
     * the onCancel choice and the fourth the onConfirm one; confirm continues with
     * DetailActions.onSetWallpaperClick(1), while cancel and close only track. Reached from
     * handleUnlockResult with DOWNLOAD_SUCCESS_AD.
     */
    private void showDownloadSuccessDialog(WallpaperPageItem item) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdAskDialog adAlertDialog = new AdAskDialog(activity);
                // The banner from loadDownloadSuccessAd is attached only when that loader exists
                // and i0() returns true; without it the dialog shows its texts alone.
                if (downloadSuccessAd != null && downloadSuccessAd.i0()) {
                    adAlertDialog.attachAdView(downloadSuccessAd.R().getBannerContainer());
                }
                adAlertDialog.setTexts("下载成功", "你可以直接设置成壁纸啦！", "再看看", "设置");
                adAlertDialog.setActionListener(new AdActionListener() {
                    @Override
                    public void onCancel() {
                        //再看看
                        if (item != null) {
                            AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸下载_成功提示弹窗", "再看看", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                        }

                    }

                    @Override
                    public void onConfirm() {
                        //去设置
                        if (item != null) {
                            AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸下载_成功提示弹窗", "去设置", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                        }
                        DetailActions.onSetWallpaperClick(1);
                    }

                    @Override
                    public void onClose() {
                        //关闭
                        if (item != null) {
                            AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸下载_成功提示弹窗", "关闭", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                        }
                    }
                });
                // A finishing activity gets no dialog, no show event and no G0 call; the dialog
                // built above and its listener are dropped.
                if (!activity.isFinishing()) {
                    adAlertDialog.show();
                    if (item != null) {
                        AnalyticsTracker.trackPopShowWithWallpaperEntry("壁纸下载_成功提示弹窗", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                    }

                    if (downloadSuccessAd != null && downloadSuccessAd.i0()) {
                        downloadSuccessAd.G0(activity);
                    }
                }
            }
        });
    }


    /**
     * Reached from the download unlock dialog's onDismiss; it needs loadSetAd to have built the
     * set loader earlier and does nothing when the loader is null or i0() returns false.
     */
    private void showSetAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setAd != null && setAd.i0()) {
            setAd.G0(activity);
        }
    }

    /**
     * Reached from the set unlock dialog's confirm button; what follows the video is driven by
     * loadSetRewardAd's callbacks, which report SET_SUCCESS_AD.
     */
    private void showSetRewardAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setRewardAd != null && setRewardAd.i0()) {
            setRewardAd.G0(activity);
        }
    }

    /**
     * Chooses the tracking name and hands the dialog to SetSuccessTask. sourceType 2 gives
     * "本地制作_设置成功弹窗"; any other value, for example 0 or 1, gives "壁纸设置_成功提示弹窗". The same name is
     * used for the show event and for the close click.
     */
    private void showSetSuccessDialog(WallpaperPageItem item, int sourceType) {
        String eventName = sourceType == 2 ? "本地制作_设置成功弹窗" : "壁纸设置_成功提示弹窗";
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // SetSuccessTask reads setSuccessAd when it runs, not now, so it attaches whatever loader
        // the field holds at that moment.
        ThreadUtils.runOnUiThread(new SetSuccessTask(this, activity, item, eventName));
    }


    /**
     * Reached from the set unlock dialog's onDismiss; it needs loadPreviewAd to have built the
     * preview loader and i0() to return true, otherwise nothing is shown.
     */
    private void showPreviewAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (previewAd != null && previewAd.i0()) {
            previewAd.G0(activity);
        }
    }

    /**
     * Shared guard: a null item and an item whose getData() returns null both count as having no
     * data, and the public methods using it return without work.
     */
    private boolean hasData(WallpaperPageItem item) {
        return item != null && item.getData() != null;
    }

    /**
     * Chooses between the favorite and unfavorite flows. This method writes nothing itself; the
     * item changes later through item.toggleFavorite in the dialog callbacks.
     */
    public void toggleFavorite(WallpaperPageItem item) {
        if (!hasData(item)) {
            return;
        }

        // The lookup key is GenIdUtils.generate of the item's source URL, the same key the reward
        // callbacks store watch records under; runSync hands back the lambda's result, so
        // dbWallpaper can be tested right away.
        FavoriteInfo dbWallpaper = Db.Companion.runSync(wallpaperDaoWrap -> {
            FavoriteInfo frontWallpaper = wallpaperDaoWrap.queryFavoriteByGenId(GenIdUtils.generate(item.getData().getSourceUrl()));
            return frontWallpaper;
        });

        // A null row means not yet a favorite: the "收藏" click is tracked at once and the success
        // flow starts. A row means already a favorite: the cancel flow starts, and its clicks are
        // tracked only when the user answers.
        if (dbWallpaper == null) {
            // 未收藏，显示收藏成功广告
            AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "收藏", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
            loadFavoriteSuccessAd(item);
        } else {
            // 已收藏，显示取消收藏广告
            loadCancelFavoriteAd(item);
        }
    }

    /**
     * The item is used only for the data check; the loaded banner is read later by
     * showDownloadSuccessDialog, and the listener is told through
     * onAdLoadComplete(DOWNLOAD_SUCCESS_AD) on both load outcomes.
     */
    public void requestDownloadSuccessAd(WallpaperPageItem item, AdEventListener adEventListener) {
        if (!hasData(item)) {
            return;
        }
        loadDownloadSuccessAd(adEventListener);
    }

    /**
     * As in the download flow, the item serves only the data check; the banner loaded into
     * setSuccessAd is read later by SetSuccessTask.
     */
    public void requestSetSuccessAd(WallpaperPageItem item, AdEventListener adEventListener, SettingEvent settingEvent) {
        if (!hasData(item)) {
            return;
        }
        loadSetSuccessAd(adEventListener);
    }

    /**
     * Turns a result code into the follow-up dialog: 3005 (DOWNLOAD_SUCCESS_AD) opens the download
     * success dialog, 3009 (SET_SUCCESS_AD) opens the set success one with sourceType passed
     * through, and any other code, say 3004, does nothing.
     */
    public void handleUnlockResult(WallpaperPageItem item, int unlockType, int sourceType) {
        if (unlockType == WallpaperAdManager.DOWNLOAD_SUCCESS_AD) {
            showDownloadSuccessDialog(item);
        } else if (unlockType == WallpaperAdManager.SET_SUCCESS_AD) {
            showSetSuccessDialog(item, sourceType);
        }
    }


    /**
     * Opens the success dialog from onAdLoaded and from onAdFailed, so favoriting is confirmed
     * even when no banner loads. The loader is stored in favoriteSuccessAd before q0(), so the
     * callbacks, which read that field, find it.
     */
    public void loadFavoriteSuccessAd(WallpaperPageItem item) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The previous favorite-success loader gets D() before the field is overwritten; every
        // load method starts this way for its own slot.
        if (favoriteSuccessAd != null) {
            favoriteSuccessAd.D();
        }
        // A new FrameLayout is made for each load and handed to AdFactory with placement "3001";
        // the dialog later takes the banner through R().getBannerContainer().
        favoriteSuccessAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(FAVORITE_SUCCESS_AD),
                new b() {

                    // Common to both callbacks. The runnable attaches the banner only when i0()
                    // returns true, and item.toggleFavorite(false) runs outside the runnable,
                    // right after it is handed to ThreadUtils.
                    private void showSuccessDialog() {
                        if (activity != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdAlertDialog adAlertDialog = new AdAlertDialog(activity);
                                    if (favoriteSuccessAd != null && favoriteSuccessAd.i0()) {
                                        adAlertDialog.attachAdView(favoriteSuccessAd.R().getBannerContainer());
                                    }
                                    adAlertDialog.setTitleAndContent("收藏成功", "可以到“我的”页面查看历史收藏哦");
                                    if (!activity.isFinishing()) {
                                        adAlertDialog.show();
                                        if (item != null) {
                                            AnalyticsTracker.trackPopShowWithWallpaperEntry("壁纸收藏_成功提示弹窗", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                        }
                                        if (favoriteSuccessAd != null && favoriteSuccessAd.i0()) {
                                            favoriteSuccessAd.G0(activity);
                                        }
                                    }
                                    // Registered after show(); it tracks only the "关闭" click and
                                    // leaves the favorite state alone.
                                    adAlertDialog.setCloseListener(() -> {
                                        if (item != null) {
                                            AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸收藏_成功提示弹窗", "关闭", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                        }
                                    });
                                }
                            });
                            LogUtils2.d(TAG, "onAdLoaded");
                            item.toggleFavorite(false);
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        super.onAdFailed(reason);
                        LogUtils2.d(TAG, "onAdFailed: " + reason);
                        // Both outcomes clear the loading indicator first and then open the same
                        // dialog.
                        LoadingHelper.dismissLoading();
                        showSuccessDialog();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LoadingHelper.dismissLoading();
                        showSuccessDialog();
                    }
                });
        favoriteSuccessAd.q0();
    }

    /**
     * The confirm dialog is built only from onAdLoaded. onAdFailed only dismisses the loading
     * indicator.
     */
    public void loadDownloadUnlockAd(WallpaperPageItem item) {
        // After a successful load, confirm tracks "解锁" and calls showDownloadRewardAd, close
        // tracks "关闭", and any dismissal calls showSetAd. Those two calls show something only if
        // loadDownloadRewardAd and loadSetAd ran beforehand.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (downloadUnlockAd != null) {
            downloadUnlockAd.D();
        }
        downloadUnlockAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(DOWNLOAD_UNLOCK_AD),
                new b() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LoadingHelper.dismissLoading();
                    }

                    @Override
                    public void onAdLoaded() {
                        LoadingHelper.dismissLoading();
                        super.onAdLoaded();
                        if (downloadUnlockAd != null) {
                            if (activity != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdConfirmDialog adConfirmDialog = new AdConfirmDialog(activity);
                                        // The banner is attached without the i0() check that the
                                        // success dialogs use.
                                        adConfirmDialog.attachAdView(downloadUnlockAd.R().getBannerContainer());
                                        adConfirmDialog.setActionListener(new AdActionListener() {
                                            @Override
                                            public void onConfirm() {
                                                //解锁
                                                if (item != null) {
                                                    AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸下载_视频解锁弹窗", "解锁", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                }
                                                showDownloadRewardAd();
                                            }

                                            @Override
                                            public void onClose() {
                                                //关闭
                                                if (item != null) {
                                                    AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸下载_视频解锁弹窗", "关闭", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                showSetAd();
                                            }
                                        });
                                        if (!activity.isFinishing()) {
                                            adConfirmDialog.show();
                                            if (item != null) {
                                                AnalyticsTracker.trackPopShowWithWallpaperEntry("壁纸下载_视频解锁弹窗", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                            }
                                            // G0 follows show() and the show event, again without
                                            // an i0() check.
                                            downloadUnlockAd.G0(activity);
                                        }
                                    }
                                });
                            }
                        }

                    }
                });
        downloadUnlockAd.q0();
    }

    /**
     * Builds, through AdFactory.create without a container, the reward loader that
     * showDownloadRewardAd shows later. Most callbacks only log; only onRewardFinish stores data
     * and notifies the listener. The item and its data must still be non-null when that callback
     * fires, since it reads them directly.
     */
    public void loadDownloadRewardAd(WallpaperPageItem item, AdEventListener adEventListener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (downloadRewardAd != null) {
            downloadRewardAd.D();
        }

        downloadRewardAd = AdFactory.create(activity, String.valueOf(DOWNLOAD_REWARD_AD), new b() {

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                LogUtils2.d(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils2.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                LogUtils2.d(TAG, "onAdShowFailed");
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                LogUtils2.d(TAG, "onAdShowed");
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                LogUtils2.d(TAG, "onRewardFinish");
                // Converts the item's data into a WatchVideoInfo with JsonUtils.parseObject, sets
                // its gen id from the source URL as toggleFavorite does, and inserts it. runSync
                // returns only with the lambda's result, so the row exists before the listener is
                // told.
                Db.Companion.runSync(wallpaperDaoWrap -> {
                    WatchVideoInfo frontWallpaper = JsonUtils.parseObject(item.getData(), WatchVideoInfo.class);
                    frontWallpaper.setGenId(GenIdUtils.generate(item.getData().getSourceUrl()));
                    wallpaperDaoWrap.insertWatchVideo(frontWallpaper);
                    return frontWallpaper;
                });

                if (adEventListener != null) {
                    // Reports the result code DOWNLOAD_SUCCESS_AD, not this loader's placement
                    // DOWNLOAD_REWARD_AD; handleUnlockResult turns that code into the download
                    // success dialog.
                    adEventListener.onRewardFinish(DOWNLOAD_SUCCESS_AD);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                LogUtils2.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                LogUtils2.d(TAG, "onStimulateSuccess");
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                LogUtils2.d(TAG, "onVideoFinish");
            }
        });
        downloadRewardAd.q0();
    }

    /**
     * Only preloads the banner and reports completion: both onAdLoaded and onAdFailed post
     * onAdLoadComplete(DOWNLOAD_SUCCESS_AD) through ThreadUtils.runOnUiThread, so a caller waiting
     * on it goes on whatever the outcome. With a null listener the load reports nothing.
     */
    public void loadDownloadSuccessAd(AdEventListener adEventListener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (downloadSuccessAd != null) {
            downloadSuccessAd.D();
        }
        downloadSuccessAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(DOWNLOAD_SUCCESS_AD),
                new b() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        if (adEventListener != null) {
                            ThreadUtils.runOnUiThread(() -> adEventListener.onAdLoadComplete(DOWNLOAD_SUCCESS_AD));
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (adEventListener != null) {
                            ThreadUtils.runOnUiThread(() -> adEventListener.onAdLoadComplete(DOWNLOAD_SUCCESS_AD));
                        }

                    }
                });
        downloadSuccessAd.q0();
    }

    /**
     * Preloads the loader that showSetAd uses; its callbacks only log, and showSetAd checks the
     * loader again when the download unlock dialog is dismissed.
     */
    public void loadSetAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setAd != null) {
            setAd.D();
        }
        setAd = AdFactory.create(activity, String.valueOf(SET_AD), new b() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                LogUtils2.d(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils2.d(TAG, "onAdLoaded");
            }
        });
        setAd.q0();
    }

    /**
     * Set-flow version of loadDownloadUnlockAd. The confirm dialog is built only from onAdLoaded;
     * confirm shows the set reward loader and dismissal shows the preview loader. The
     * first-process event "看视频解锁弹窗展示" is sent with false when the dialog is shown and with true on
     * unlock.
     */
    public void loadSetUnlockAd(WallpaperPageItem item, SettingEvent settingEvent) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setUnlockAd != null) {
            setUnlockAd.D();
        }
        setUnlockAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(SET_UNLOCK_AD),
                new b() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogUtils2.d(TAG, "onAdFailed: " + s);
                        // A failed load only logs and clears the loading indicator; no dialog
                        // opens and no listener is told.
                        LoadingHelper.dismissLoading();
                    }

                    @Override
                    public void onAdLoaded() {
                        LoadingHelper.dismissLoading();
                        super.onAdLoaded();
                        if (setUnlockAd != null) {
                            if (activity != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdConfirmDialog adConfirmDialog = new AdConfirmDialog(activity);
                                        // Attached without an i0() check, as in the download
                                        // unlock dialog.
                                        adConfirmDialog.attachAdView(setUnlockAd.R().getBannerContainer());
                                        adConfirmDialog.setActionListener(new AdActionListener() {
                                            @Override
                                            public void onConfirm() {
                                                //解锁
                                                if (item != null) {
                                                    AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸设置_视频解锁弹窗", "解锁", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                }
                                                showSetRewardAd();
                                                AnalyticsTracker.trackFirstProcess("看视频解锁弹窗展示", true);
                                            }

                                            @Override
                                            public void onClose() {
                                                //关闭
                                                if (item != null) {
                                                    AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸设置_视频解锁弹窗", "关闭", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                showPreviewAd();
                                            }
                                        });
                                        if (!activity.isFinishing()) {
                                            adConfirmDialog.show();
                                            if (item != null) {
                                                AnalyticsTracker.trackPopShowWithWallpaperEntry("壁纸设置_视频解锁弹窗", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                            }
                                            AnalyticsTracker.trackFirstProcess("看视频解锁弹窗展示", false);
                                            setUnlockAd.G0(activity);
                                        }
                                    }
                                });
                                // Logged after the runnable is handed to ThreadUtils, outside it.
                                LogUtils2.d(TAG, "onAdLoaded");
                            }
                        }

                    }
                });
        setUnlockAd.q0();
    }

    /**
     * Set-flow version of loadDownloadRewardAd: the same logging and the same watch record keyed
     * by the gen id, but the listener receives SET_SUCCESS_AD, which handleUnlockResult maps to
     * the set success dialog.
     */
    public void loadSetRewardAd(WallpaperPageItem item, AdEventListener adEventListener) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setRewardAd != null) {
            setRewardAd.D();
        }
        setRewardAd = AdFactory.create(activity, String.valueOf(SET_REWARD_AD), new b() {

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                LogUtils2.d(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils2.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                LogUtils2.d(TAG, "onAdShowFailed");
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                LogUtils2.d(TAG, "onAdShowed");
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                LogUtils2.d(TAG, "onRewardFinish");
                // Written before the listener call, so a listener that reads watch records already
                // finds this one.
                Db.Companion.runSync(wallpaperDaoWrap -> {
                    WatchVideoInfo frontWallpaper = JsonUtils.parseObject(item.getData(), WatchVideoInfo.class);
                    frontWallpaper.setGenId(GenIdUtils.generate(item.getData().getSourceUrl()));
                    wallpaperDaoWrap.insertWatchVideo(frontWallpaper);
                    return frontWallpaper;
                });

                if (adEventListener != null) {
                    adEventListener.onRewardFinish(SET_SUCCESS_AD);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                LogUtils2.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                LogUtils2.d(TAG, "onStimulateSuccess");
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                LogUtils2.d(TAG, "onVideoFinish");
            }
        });
        setRewardAd.q0();
    }

    /**
     * Unlike loadDownloadSuccessAd, the listener is called on both load outcomes without
     * posting to the UI thread.
     */
    public void loadSetSuccessAd(AdEventListener adEventListener) {
        // Stores the new loader in setSuccessAd, the field SetSuccessTask reads, so a later
        // showSetSuccessDialog attaches this banner when i0() returns true. Both outcomes clear
        // the loading indicator before notifying the listener with SET_SUCCESS_AD.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setSuccessAd != null) {
            setSuccessAd.D();
        }
        setSuccessAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(SET_SUCCESS_AD),
                new b() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogUtils2.d(TAG, "onAdFailed-3009: " + s);
                        LoadingHelper.dismissLoading();
                        if (adEventListener != null) {
                            adEventListener.onAdLoadComplete(SET_SUCCESS_AD);
                        }

                    }

                    @Override
                    public void onAdLoaded() {
                        LoadingHelper.dismissLoading();
                        super.onAdLoaded();
                        LogUtils2.d(TAG, "onAdLoaded-3009");
                        if (adEventListener != null) {
                            adEventListener.onAdLoadComplete(SET_SUCCESS_AD);
                        }
                    }
                });
        setSuccessAd.q0();
    }

    /**
     * Preloads the loader that showPreviewAd uses after the set unlock dialog is dismissed; its
     * callbacks only log.
     */
    public void loadPreviewAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (previewAd != null) {
            previewAd.D();
        }
        previewAd = AdFactory.create(activity, String.valueOf(PREVIEW_AD), new b() {
            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                LogUtils2.d(TAG, "onAdFailed: " + s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils2.d(TAG, "onAdLoaded");
            }
        });
        previewAd.q0();
    }

    /**
     * The confirm dialog appears whether the ad loads or fails. toggleFavorite(false) runs only
     * from the first button.
     */
    public void loadCancelFavoriteAd(WallpaperPageItem item) {
        // Asks before unfavoriting. onCancel tracks the "取消收藏" page click and the "确定" answer;
        // onConfirm tracks only the "取消" answer. The animation is hidden before the banner is
        // attached.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (cancelFavoriteAd != null) {
            cancelFavoriteAd.D();
        }
        cancelFavoriteAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(CANCEL_FAVORITE_AD),
                new b() {

                    // Called from both callbacks; the banner is attached only when i0() returns
                    // true, and "onAdLoaded" is logged on the failure path as well.
                    private void showCancelConfirmDialog() {
                        if (activity != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdAskDialog adAlertDialog = new AdAskDialog(activity);
                                    adAlertDialog.setTexts("确定要取消收藏吗？", "取消后就很难找到我了", "确定", "取消");
                                    adAlertDialog.hideLottieAnimation();
                                    if (cancelFavoriteAd != null && cancelFavoriteAd.i0()) {
                                        adAlertDialog.attachAdView(cancelFavoriteAd.R().getBannerContainer());
                                    }
                                    adAlertDialog.setActionListener(new AdActionListener() {
                                        @Override
                                        public void onCancel() {
                                            //取消收藏
                                            if (item != null) {
                                                AnalyticsTracker.trackClickWithWallpaperEntry("壁纸详情页", "取消收藏", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸取消收藏_提醒弹窗", "确定", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                                item.toggleFavorite(false);
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            //取消
                                            if (item != null) {
                                                AnalyticsTracker.trackPopClickWithWallpaperEntry("壁纸取消收藏_提醒弹窗", "取消", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                            }
                                        }

                                        // Closing tracks nothing and leaves the favorite
                                        // unchanged.
                                        @Override
                                        public void onClose() {
                                        }
                                    });
                                    if (!activity.isFinishing()) {
                                        adAlertDialog.show();
                                        if (item != null) {
                                            AnalyticsTracker.trackPopShowWithWallpaperEntry("壁纸取消收藏_提醒弹窗", item.getData().getType(), item.getData().getCategoryName(), item.getData().getId(), item.getData().getTitle(), item.getData().getWpEntry());
                                        }
                                        if (cancelFavoriteAd != null && cancelFavoriteAd.i0()) {
                                            cancelFavoriteAd.G0(activity);
                                        }
                                    }
                                }
                            });
                            LogUtils2.d(TAG, "onAdLoaded");
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        super.onAdFailed(reason);
                        LogUtils2.d(TAG, "onAdFailed: " + reason);
                        LoadingHelper.dismissLoading();
                        showCancelConfirmDialog();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LoadingHelper.dismissLoading();
                        showCancelConfirmDialog();
                    }
                });
        cancelFavoriteAd.q0();
    }

    /**
     * Reloads the set success slot and opens the set success dialog from either callback, passing
     * sourceType through. It replaces the same setSuccessAd field as loadSetSuccessAd, so
     * whichever of the two ran last supplies the banner.
     */
    public void loadSetSuccessDialog(WallpaperPageItem item, int sourceType) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (setSuccessAd != null) {
            setSuccessAd.D();
        }
        setSuccessAd = AdFactory.createWithContainer(activity, new FrameLayout(activity), String.valueOf(SET_SUCCESS_AD),
                new b() {

                    @Override
                    public void onAdFailed(String reason) {
                        super.onAdFailed(reason);
                        LogUtils2.d(TAG, "onAdFailed-3009: " + reason);
                        LoadingHelper.dismissLoading();
                        showSetSuccessDialog(item, sourceType);
                    }

                    @Override
                    public void onAdLoaded() {
                        LoadingHelper.dismissLoading();
                        super.onAdLoaded();
                        LogUtils2.d(TAG, "onAdLoaded-3009");
                        showSetSuccessDialog(item, sourceType);
                    }
                });
        setSuccessAd.q0();
    }


    public void release() {
    }

}
