/*
 * Builds and shows the set-success alert dialog for one wallpaper item when run;
 * WallpaperAdManager.showSetSuccessDialog posts it through ThreadUtils.runOnUiThread. It reads the
 * manager's setSuccessAd at run time to attach a banner and, after the dialog is shown, to call
 * G0. It passes itself to CloseListener, which reads its item and event name when the dialog is
 * closed.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.utils.WallpaperServiceMonitor;
import com.quavafen.wallpaper.widget.AdAlertDialog;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;

class SetSuccessTask implements Runnable {


    final WallpaperAdManager manager;

    final Activity activity;

    final WallpaperPageItem item;

    final String eventName;

    SetSuccessTask(WallpaperAdManager wallpaperAdManager, Activity activity, WallpaperPageItem wallpaperPageItem, String eventName) {
        this.manager = wallpaperAdManager;
        this.activity = activity;
        this.item = wallpaperPageItem;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        AdAlertDialog adAlertDialog = new AdAlertDialog(this.activity);
        // The banner is attached only when setSuccessAd is non-null and i0() returns true;
        // otherwise the dialog shows title and content alone.
        if (this.manager.setSuccessAd != null && this.manager.setSuccessAd.i0()) {
            adAlertDialog.attachAdView(this.manager.setSuccessAd.R().getBannerContainer());
        }
        adAlertDialog.setTitleAndContent("设置成功", "可以到\u201c我的\u201d页面查看历史设置哦");
        adAlertDialog.setCloseListener(new CloseListener(this));


        // For a finishing activity nothing below runs, so there is no show event, no service mark
        // and no G0 call.
        if (!this.activity.isFinishing()) {
            adAlertDialog.show();
            if (this.item != null) {
                AnalyticsTracker.trackPopShowWithWallpaperEntry(this.eventName, this.item.getData().getType(), this.item.getData().getCategoryName(), this.item.getData().getId(), this.item.getData().getTitle(), this.item.getData().getWpEntry());
                // View type 1 marks the wallpaper service as running; any other value, for example
                // 0 or 2, marks it stopped.
                if (this.item.getViewType() == 1) {
                    WallpaperServiceMonitor.getInstance().markServiceRunning();
                } else {
                    WallpaperServiceMonitor.getInstance().markServiceStopped();
                }
            }
            if (this.manager.setSuccessAd != null && this.manager.setSuccessAd.i0()) {
                this.manager.setSuccessAd.G0(this.activity);
            }
            if (MMVK.Companion.getBoolean("GUIDE_SHOULD_FINISH_ACTIVITY")) {
                AnalyticsTracker.trackFirstProcess("设置成功弹窗展示", false);
            }
        }
    }
}
