/*
 * Builds the file paths where call-show media, recordings and wallpapers are stored, and keeps a
 * few related values in preferences through PrefsUtils. Paths under the external downloads
 * directory sit in dot-prefixed folders that helper methods create with mkdirs on every call, so
 * callers can write to a returned path straight away. Paths in the internal and external app cache
 * directories are returned without creating anything. Each name or suffix argument is pasted into
 * the file name as given.
 */
package com.tools.base.net;

import cn.pelvolix.search.utils.PrefsUtils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class MediaPathUtil {
    /**
     * Preference keys for the last lock-screen and theme audio paths; within this class only the
     * two audio path builders write them.
     */
    private static final String AUDIO_LOCK_SCREEN_PATH_KEY = "CurrentSettingLockScreenAudioPath";
    private static final String AUDIO_THEME_PATH_KEY = "CurrentSettingThemeAudioPath";
    private static final String WEATHER_CODE_KEY = "CurrentWeatherCode";

    public static void saveWeatherCode(String weatherCode) {
        PrefsUtils.putString(WEATHER_CODE_KEY, weatherCode);
    }

    /**
     * Besides returning the path, it records it under the lock-screen audio key, so each call
     * overwrites the previously saved path. For name "ring" the result ends in
     * .callshowaudio/ring_lockscreen.mp3.
     */
    public static String lockScreenAudioPath(String name) {
        String path = audioDir() + File.separator + name + "_lockscreen.mp3";
        PrefsUtils.putString(AUDIO_LOCK_SCREEN_PATH_KEY, path);
        return path;
    }

    /**
     * Stores its result under the theme audio key; audioFile builds the same string without saving
     * it.
     */
    public static String themeAudioPath(String name) {
        String path = audioDir() + File.separator + name + ".mp3";
        PrefsUtils.putString(AUDIO_THEME_PATH_KEY, path);
        return path;
    }

    /**
     * mkdirs returns false when the folder already exists, and that result is ignored, so the path
     * is returned either way.
     */
    private static String audioDir() {
        String audioDirPath = PathUtils.getExternalDownloadsPath() + File.separator + ".callshowaudio";
        File file = new File(audioDirPath);
        file.mkdirs();
        return audioDirPath;
    }

    public static String audioFile(String name) {
        return audioDir() + File.separator + name + ".mp3";
    }

    /**
     * Nothing is created here; the internal cache directory is used as it is.
     */
    public static String contactThemeImagePath(String name) {
        return PathUtils.getInternalAppCachePath() + File.separator + "ContactThemeImage_" + name + ".png";
    }

    /**
     * Returns exactly the same string as contactThemeVideoFilePath for the same name.
     */
    public static String contactThemeVideoPath(String name) {
        return callShowVideoDir() + File.separator + "ContactThemeVideo_" + name + ".mp4";
    }

    public static String contactThemeVideoFilePath(String name) {
        return callShowVideoDir() + File.separator + "ContactThemeVideo_" + name + ".mp4";
    }

    public static String lockScreenImagePath() {
        return PathUtils.getInternalAppCachePath() + File.separator + "CurrentSettingLockScreenImage.png";
    }

    public static String lockScreenVideoPath() {
        return callShowVideoDir() + File.separator + "CurrentSettingLockScreenVideo.mp4";
    }

    public static String themeImagePath() {
        return PathUtils.getInternalAppCachePath() + File.separator + "CurrentSettingThemeImage.png";
    }

    public static String themeVideoPath() {
        return callShowVideoDir() + File.separator + "CurrentSettingThemeVideo.mp4";
    }

    /**
     * The suffix is appended with no separator: suffix "_2" gives CurrentSettingThemeVideo_2.mp4.
     */
    public static String themeVideoPathWithSuffix(String suffix) {
        return callShowVideoDir() + File.separator + "CurrentSettingThemeVideo" + suffix + ".mp4";
    }

    public static String getWeatherCode() {
        return PrefsUtils.getString(WEATHER_CODE_KEY);
    }

    /**
     * Video-with-audio files go to the external app cache, unlike the plain videos, which live in
     * .callshowvideo under downloads.
     */
    public static String contactThemeVideoWithAudioPath(String name) {
        return PathUtils.getExternalAppCachePath() + File.separator + "ContactThemeVideoWithAudio_" + name + ".mp4";
    }

    public static String lockScreenVideoWithAudioPath() {
        return PathUtils.getExternalAppCachePath() + File.separator + "CurrentSettingLockScreenVideoWithAudio.mp4";
    }

    public static String lockScreenVideoWithAudioPathWithSuffix(String suffix) {
        return PathUtils.getExternalAppCachePath() + File.separator + "CurrentSettingLockScreenVideoWithAudio" + suffix + ".mp4";
    }

    public static String themeVideoWithAudioPath() {
        return PathUtils.getExternalAppCachePath() + File.separator + "CurrentSettingThemeVideoWithAudio.mp4";
    }

    public static String localContactThemeVideoWithAudioPath(String name) {
        return callShowVideoDir() + File.separator + "LocalContactThemeVideoWithAudio_" + name + ".mp4";
    }

    public static String recordAudioPath(String name) {
        return recordAudioDir() + File.separator + name + ".mp3";
    }

    public static String recordVideoPath(String name) {
        return recordVideoDir() + File.separator + name + ".mp4";
    }

    public static String localThemeVideoWithAudioPath() {
        return callShowVideoDir() + File.separator + "LocalSettingThemeVideoWithAudio.mp4";
    }

    private static String recordAudioDir() {
        String recordAudioDirPath = PathUtils.getExternalDownloadsPath() + File.separator + ".recordaudio";
        File file = new File(recordAudioDirPath);
        file.mkdirs();
        return recordAudioDirPath;
    }

    private static String recordVideoDir() {
        String recordVideoDirPath = PathUtils.getExternalDownloadsPath() + File.separator + ".recordvideo";
        File file = new File(recordVideoDirPath);
        file.mkdirs();
        return recordVideoDirPath;
    }

    private static String callShowVideoDir() {
        String callShowVideoDirPath = PathUtils.getExternalDownloadsPath() + File.separator + ".callshowvideo";
        File file = new File(callShowVideoDirPath);
        file.mkdirs();
        return callShowVideoDirPath;
    }

    /**
     * The folder is created under the external pictures directory and an absolute path is
     * returned; name "sky" gives wallpaper/sky.jpg inside it.
     */
    public static String wallpaperImagePath(String name) {
        File file = new File(PathUtils.getExternalPicturesPath() + File.separator + "wallpaper");
        file.mkdirs();
        String imagePath = file.getAbsolutePath() + File.separator + name + ".jpg";
        return imagePath;
    }

    /**
     * The argument is the whole file stem, not an addition to a fixed name: "clip" gives
     * videoWallpaper/video/clip.mp4 under the external DCIM path.
     */
    public static String videoWallpaperPath(String suffix) {
        File file = new File(PathUtils.getExternalDcimPath() + File.separator + "videoWallpaper" + File.separator + "video");
        file.mkdirs();
        String videoWallpaperPath = file.getAbsolutePath() + File.separator + suffix + ".mp4";
        return videoWallpaperPath;
    }
}
