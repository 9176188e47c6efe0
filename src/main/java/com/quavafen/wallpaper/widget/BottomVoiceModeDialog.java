/*
 * Shows a bottom sheet that asks whether a wallpaper should play with sound or silently. Opening
 * it logs a popup-shown event with the wallpaper's type, category, id and title. Each of the three
 * icons logs a labelled click with the same fields and dismisses, and the two mode icons first
 * pass the stored modeId and a boolean to the VoiceModeListener.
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

import unnamed.VoiceModeListener;

public class BottomVoiceModeDialog extends BottomSheetDialog {

    private final ImageView closeView;
    private final ImageView soundOnView;
    private final ImageView soundOffView;
    private VoiceModeListener listener;
    /**
     * Stays 0 unless setModeId is called. It is passed unchanged to the listener for either
     * choice, so set it before the user taps.
     */
    private int modeId;

    public BottomVoiceModeDialog(@NonNull @NotNull Context context, String popName, WallpaperPageItem wallpaperPageItem) {
        super(context, R.style.NoBackGroundDialog);

        // 埋点-弹窗-展示
        AnalyticsTracker.trackPopShowWithWallpaper(popName, wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_voice);

        closeView = findViewById(R.id.iv_close);
        soundOnView = findViewById(R.id.iv_on);
        soundOffView = findViewById(R.id.iv_off);

        // Each lambda captures popName and wallpaperPageItem, so clicks report the values that
        // were given to the constructor.
        closeView.setOnClickListener(v -> onCloseClick(popName, wallpaperPageItem, v));
        soundOnView.setOnClickListener(v -> onSoundOnClick(popName, wallpaperPageItem, v));
        soundOffView.setOnClickListener(v -> onSoundOffClick(popName, wallpaperPageItem, v));

    }

    @SensorsDataInstrumented
    private void onCloseClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "关闭", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        // Close only logs and dismisses; the listener hears nothing.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSoundOnClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "有声模式", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        if (listener != null) {
            // The boolean is false for the sound-on icon. For example, with modeId 3,
            // onModeSelected(3, false) runs before the sheet dismisses.
            listener.onModeSelected(modeId, false);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSoundOffClick(String popName, WallpaperPageItem wallpaperPageItem, View v) {
        // 埋点-弹窗-点击
        AnalyticsTracker.trackPopClickWithWallpaper(popName, "无声模式", wallpaperPageItem.getData().getType(), wallpaperPageItem.getData().getCategoryName(), wallpaperPageItem.getData().getId(),
                wallpaperPageItem.getData().getTitle());

        if (listener != null) {
            // Sound-off passes true, the opposite flag to the sound-on handler. For example,
            // onModeSelected(3, true) runs for modeId 3.
            listener.onModeSelected(modeId, true);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setModeListener(VoiceModeListener listener) {
        this.listener = listener;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }
}
