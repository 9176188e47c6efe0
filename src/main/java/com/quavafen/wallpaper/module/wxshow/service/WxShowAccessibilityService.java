/*
 * Watches accessibility events and, while WeChat's VoIP video activity is in front and the switch
 * is on, covers the screen with the cached call-show record. The cover is full-screen, cannot be
 * touched and is 30% opaque, and video records play muted. Other events usually hide it. Events
 * whose class starts with "android" are tolerated while it shows, and from other apps only within
 * 1000 ms of the last WeChat event. isShowing and lastEventTime are shared between the event
 * handler, showIncomingCall and hideIncomingCall.
 */
package com.quavafen.wallpaper.module.wxshow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.utils.MMVK;

public class WxShowAccessibilityService extends AccessibilityService {

    private LazyWallpaperDisplayView wallpaperView = null;
    private VideoPlayView videoView = null;
    private WindowManager windowManager;
    private static final String TAG = "callshow";
    /**
     * True from a successful show until the next hide. It stops showIncomingCall from adding the
     * overlay a second time.
     */
    private boolean isShowing = false;
    /**
     * Refreshed on every show attempt and on every WeChat event while showing, and reset to 0 on
     * hide.
     */
    private long lastEventTime;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }

        if (event.getPackageName() == null) {
            return;
        }

        if (event.getClassName() == null) {
            return;
        }

        LogUtils2.log(TAG, event.getPackageName().toString() + "   /   " + event.getClassName().toString());
        try {
            if ("com.tencent.mm".equals(event.getPackageName().toString())) {
                if ("com.tencent.mm.plugin.voip.ui.VideoActivity".equals(event.getClassName().toString())) {
                    // When the switch is off, VoIP screen events return without hiding anything.
                    if (!MMVK.instance.getBoolean("SWITCH_WEIXIN_CALL_SHOW")) {
                        return;
                    }
                    ComponentName componentName = new ComponentName(event.getPackageName().toString(), event.getClassName().toString());
                    LogUtils2.log(TAG, "event.getClassName() = " + event.getClassName().toString());
                    LogUtils2.log(TAG, "componentName = " + componentName.toString());
                    // Throws if the activity cannot be resolved; the catch below logs it.
                    ActivityInfo activityInfo = getPackageManager().getActivityInfo(componentName, 0);
                    LogUtils2.log(TAG, "activityName = " + activityInfo.toString());

                    if (!activityInfo.toString().contains("com.tencent.mm.plugin.voip.ui.VideoActivity")) {
                        LogUtils2.log(TAG, "隐藏来电秀  event = " + event.getPackageName().toString() + ", " + event.getClassName().toString());
                        hideIncomingCall(event);
                    } else {
                        WallPaperSourceBean.RecordsBean bean = PosterCache.getCallShowRecord();
                        // With no cached record nothing is shown and isShowing is cleared.
                        if (bean == null) {
                            isShowing = false;
                            return;
                        }
                        LogUtils2.log(TAG, "想要展示 微信来电秀 并进去了");
                        showIncomingCall(bean);
                    }
                } else {
                    // Any other WeChat screen refreshes the timestamp while showing. Classes
                    // starting with "android" keep the overlay up, and any other class hides it.
                    if (isShowing) {
                        lastEventTime = System.currentTimeMillis();
                    }
                    if (isShowing && event.getClassName().toString().toString().startsWith("android")) {
                        return;
                    }
                    hideIncomingCall(event);
                }
            } else {
                if (isShowing) {
                    long curr = System.currentTimeMillis();
                    long result = curr - lastEventTime;
                    // With lastEventTime at 10000, an event at 11200 gives 1200 and hides the
                    // overlay. An event at 10500 whose class starts with "android" keeps it, and
                    // any other class hides it.
                    if (result > 1000) {
                        hideIncomingCall(event);
                        LogUtils2.log(TAG, "隐藏来电秀 失去微信超过1s");
                        return;
                    }
                    if (event.getClassName().toString().toString().startsWith("android")) {
                        return;
                    }
                }
                hideIncomingCall(event);
            }
        } catch (Exception e) {
            LogUtils2.log(TAG, "想要展示 微信来电秀 , 但奔溃了：" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The views are removed only when the overlay is attached to a window and a window manager
     * exists. wallpaperView is dropped in either case, so the next show builds a new one, while
     * videoView is kept for reuse.
     */
    private void hideIncomingCall(AccessibilityEvent event) {
        lastEventTime = 0;
        if (wallpaperView != null) {
            if (wallpaperView.getWindowToken() != null) {
                LogUtils2.log(TAG, "隐藏来电秀  event = " + event.getPackageName().toString() + ", " + event.getClassName().toString());
                if (windowManager != null) {
                    removeVideoView();
                    windowManager.removeView(wallpaperView);
                }
            }
            wallpaperView = null;
        }
        isShowing = false;
    }

    /**
     * Reached only after showIncomingCall has created videoView. It resets the player and detaches
     * it so it can join a new overlay.
     */
    private void removeVideoView() {
        ViewParent parent = videoView.getParent();
        if (parent != null) {
            videoView.resetPlayer();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils2.log("callshow", "启动无障碍服务");
    }

    private void showIncomingCall(WallPaperSourceBean.RecordsBean bean) {
        // Refreshed even when already showing, which keeps the 1000 ms window in the event handler
        // open.
        lastEventTime = System.currentTimeMillis();
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(metrics);
        WindowManager.LayoutParams windowLayout = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O an accessibility overlay window is used, and TYPE_SYSTEM_ALERT on
            // older versions.
            windowLayout.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 1 is the short-edges cutout mode, letting the overlay extend into display
                // cutouts.
                windowLayout.layoutInDisplayCutoutMode = 1;
            }
        } else {
            windowLayout.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Not touchable and not focusable, so taps and keys pass through to the call screen
        // underneath.
        windowLayout.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // -1 is MATCH_PARENT, so the overlay fills the screen in both directions.
        windowLayout.width = -1;
        windowLayout.height = -1;
        windowLayout.format = PixelFormat.TRANSPARENT;

        if (wallpaperView == null) {
            wallpaperView = new LazyWallpaperDisplayView(this);
            wallpaperView.setAlpha(0.3f);
        }
        if (videoView == null) {
            videoView = new VideoPlayView(this);
        }
        // Detaches the reused video view from any earlier parent before it can be attached to this
        // overlay.
        removeVideoView();
        wallpaperView.setData(bean);
        // Only a video record (type 1) plays; an image record is shown as it is.
        if (bean.getType() == 1) {
            wallpaperView.attachVideoView(videoView, 0);
            wallpaperView.setRecordAt(0);
            wallpaperView.setMuted(true);
        }
        // The isShowing check above ensures this runs only when the overlay is not already added.
        windowManager.addView(wallpaperView, windowLayout);
    }
}
