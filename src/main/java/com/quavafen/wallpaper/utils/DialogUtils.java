/*
 * Opens the two bottom dialogs of the wallpaper-setting flow: first where to apply the wallpaper,
 * then the voice mode. Each dialog choice maps to a mode code, either reported straight to the
 * VoiceModeListener or passed on to the voice dialog. modeType picks the label string handed to
 * each dialog.
 */
package com.quavafen.wallpaper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.widget.BottomSettingModeDialog;
import com.quavafen.wallpaper.widget.BottomVoiceModeDialog;

import unnamed.VoiceModeListener;

public class DialogUtils {
    /**
     * If write-storage is already granted, the callback fires at once on the caller's thread;
     * otherwise the STORAGE group is requested and the callback receives the result.
     */
    private void requestStoragePermission(PermissionUtils.SimpleCallback simpleCallback) {
        boolean isGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isGranted) {
            PermissionUtils.permission("STORAGE")
                    .callback(simpleCallback)
                    .request();
        } else {
            simpleCallback.onGranted();
        }
    }

    public static void showSettingModeDialog(Context context, WallpaperPageItem pageItem, int selVoiceMode, int modeType, VoiceModeListener listener) {
        // Returns without showing anything for a null context or an activity that is finishing.
        if (context == null || context instanceof Activity && ((Activity)context).isFinishing()) return;
        String extendName = "壁纸设置_类型选择弹窗";
        // modeType 2 selects the second label; every other value keeps the first.
        if (modeType == 2) {
            extendName = "本地制作_类型选择弹窗";
        }

        BottomSettingModeDialog settingModeDialog = new BottomSettingModeDialog(context, extendName, pageItem);
        // Lock screen maps to 2, both to 3 and desktop to 1. When selVoiceMode is 2 the code goes
        // straight to the listener with true. Any other value opens the voice dialog with that
        // code. For example, selVoiceMode 0 and tapping "both" calls showVoiceModeDialog with 3.
        settingModeDialog.setModeListener(new BottomSettingModeDialog.ModeSelectListener() {
            @Override
            public void onLockScreenSelected() {
                if (selVoiceMode == 2) {
                    listener.onModeSelected(2, true);
                } else {
                    showVoiceModeDialog(context, pageItem, 2, modeType, listener);
                }
            }

            @Override
            public void onBothSelected() {
                if (selVoiceMode == 2) {
                    listener.onModeSelected(3, true);
                } else {
                    showVoiceModeDialog(context, pageItem, 3, modeType, listener);
                }
            }

            @Override
            public void onDesktopSelected() {
                if (selVoiceMode == 2) {
                    listener.onModeSelected(1, true);
                } else {
                    showVoiceModeDialog(context, pageItem, 1, modeType, listener);
                }
            }
        });
        settingModeDialog.show();
    }

    /**
     * Here selVoiceMode receives the mode code chosen in the first dialog, which becomes the
     * dialog's mode id.
     */
    public static void showVoiceModeDialog(Context context, WallpaperPageItem pageItem, int selVoiceMode, int modeType,VoiceModeListener listener) {
        if (context == null || context instanceof Activity && ((Activity)context).isFinishing()) return;

        String extendName = "壁纸设置_模式选择弹窗";
        if (modeType == 2)
            extendName = "本地制作_模式选择弹窗";
        BottomVoiceModeDialog voiceModeDialog = new BottomVoiceModeDialog(context, extendName, pageItem);
        // The caller's listener is handed to the dialog as is, so the final choice goes straight
        // back to it.
        voiceModeDialog.setModeListener(listener);
        voiceModeDialog.setModeId(selVoiceMode);
        voiceModeDialog.show();
    }

}
