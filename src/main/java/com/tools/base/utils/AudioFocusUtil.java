/*
 * Asks the system AudioManager for audio focus on the music stream with AUDIOFOCUS_GAIN, passing a
 * listener that ignores every focus change.
 */
package com.tools.base.utils;

import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

public class AudioFocusUtil {
    public static void requestTransientAudioFocus() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService("audio");
        audioManager.requestAudioFocus(
                (AudioManager.OnAudioFocusChangeListener) focusChange -> {
                    // 音频焦点变化处理逻辑（可为空）
                },
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
    }
}
