/*
 * Shows a bottom sheet that lets the user apply the current wallpaper to the desktop, the lock
 * screen or both. The constructor logs a popup-shown event with the wallpaper's type, category, id
 * and title. It then wires each of the four icons to a handler that logs a click with a fixed
 * label and the same wallpaper fields, calls the matching ModeSelectListener method if one is set,
 * and dismisses. Closing logs its click and dismisses without calling the listener.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.tools.base.utils.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;

public class BottomSettingModeDialog extends BottomSheetDialog {

    private final ImageView closeView;
    private final ImageView desktopView;
    private final ImageView lockScreenView;
    private final ImageView setAllView;
    /**
     * Unset until setModeListener is called. While it is null, the three choices still log and
     * dismiss but apply nothing.
     */
    private ModeSelectListener listener;

    public BottomSettingModeDialog(@NonNull @NotNull Context context, String popName, WallpaperPageItem wallpaperPageItem) {
        // wallpaperPageItem and its getData() result must be non-null, because the show event
        // reads four fields from them straight away.
        super(context, R.style.NoBackGroundDialog);

        // 埋点-弹窗-展示
        AnalyticsTracker.trackPopShowWithWallpaper(popName, wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(), wallpaperPageItem.getData().getTitle());

        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_setting);

        closeView = findViewById(R.id.iv_close);
        desktopView = findViewById(R.id.iv_desktop);
        lockScreenView = findViewById(R.id.iv_lockscreen);
        setAllView = findViewById(R.id.iv_set_all);

        // Each lambda captures popName and wallpaperPageItem from the constructor, so every click
        // event reports the same popup name and wallpaper as the show event.
        closeView.setOnClickListener(v -> onCloseClick(popName, wallpaperPageItem, v));
        desktopView.setOnClickListener(v -> onSetDesktopClick(popName, wallpaperPageItem, v));
        lockScreenView.setOnClickListener(v -> onSetLockScreenClick(popName, wallpaperPageItem, v));
        setAllView.setOnClickListener(v -> onSetBothClick(popName, wallpaperPageItem, v));

    }

    @SensorsDataInstrumented
    private void onCloseClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "关闭", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSetDesktopClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "设为桌面", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        // The order for each choice is click event, then listener callback, then dismiss, so the
        // callback runs while the sheet is still showing.
        if (listener != null) {
            listener.onDesktopSelected();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSetLockScreenClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "设为锁屏", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        if (listener != null) {
            listener.onLockScreenSelected();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSetBothClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "同时设置", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        if (listener != null) {
            listener.onBothSelected();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Can be called at any time before a choice is tapped; a later call replaces the earlier
     * listener.
     */
    public void setModeListener(ModeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of these methods is called per tap, each from its own icon's handler.
     */
    public interface ModeSelectListener {
        void onDesktopSelected();

        void onLockScreenSelected();

        void onBothSelected();
    }
}
