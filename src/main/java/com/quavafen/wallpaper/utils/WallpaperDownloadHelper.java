/*
 * Downloads wallpaper files, applies them as wallpapers, and keeps database records of downloaded
 * and applied wallpapers. The apply methods use the source URL directly for type 2; for other
 * types they first download the file, to the cache path for applyWallpaper or to the download path
 * for applyLocalWallpaper. Both download entry points check the URL scheme and storage permission,
 * run FileDownloadUtil, and end in an on*DownloadFinished handler that can save a download record,
 * posts the caller's callback to the UI thread and triggers a media scan. Each apply then upserts
 * a setting record keyed by the hash of the applied URL or path, and the get*Records methods read
 * both tables back by type.
 */
package com.quavafen.wallpaper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.base.utils.Utils;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.SettingInfo;
import com.tools.base.db.Db;
import com.tools.base.net.FileDownloadUtil;
import com.tools.base.net.FilePathUtil;
import com.tools.base.utils.MMVK;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ThreadUtils;
import unnamed.VideoWallpaperSetter;
import unnamed.WallpaperSetter;
import unnamed.WallpaperSetCallback;

public class WallpaperDownloadHelper {

    public static WallpaperDownloadHelper instance;

    /**
     * downloadMode is an int, so comparing it with == against this Integer unboxes it and compares
     * values; only MODE_SAVE leads to a download record being written.
     */
    public static final Integer MODE_SAVE = 1;
    public static final Integer MODE_NO_SAVE = 2;

    /**
     * 单例获取
     */
    public static WallpaperDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (WallpaperDownloadHelper.class) {
                if (instance == null) {
                    instance = new WallpaperDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * type is the screen target flag: 1 clears the restore-default flag and writes
     * WALLPAPER_VOICE, 2 writes only WALLPAPER_LOCKSCREEN_VOICE, and 3 writes both voice keys.
     * Other values write nothing. Each stored value is the inverse of isMuted, so isMuted=true
     * with type 3 stores false under both keys.
     */
    private void updateVoiceSettings(boolean isMuted, int type) {
        if (type == 1) {
            MMVK.Companion.putBoolean("WALLPAPER_RESTORE_DEFAULT", false);
        }
        if (type == 2 || type == 3) {
            MMVK.Companion.putBoolean("WALLPAPER_LOCKSCREEN_VOICE", !isMuted);
        }
        if (type == 1 || type == 3) {
            MMVK.Companion.putBoolean("WALLPAPER_VOICE", !isMuted);
        }
    }

    /**
     * 通知相册刷新
     */
    private void scanMediaFile(File file) {
        // Broadcasts a media-scanner request for the file's URI so the system gallery picks up the
        // new file.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        Utils.getContext().sendBroadcast(intent);
    }

    /**
     * 判断壁纸是否已下载
     *
     * @param recordsBean 壁纸信息
     */
    private boolean isDownloaded(WallPaperSourceBean.RecordsBean recordsBean) {
        // A null bean or an empty URL returns false before any database access.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            return false;
        }

        // Type 1 looks in the cache path and every other type in the download path, with the file
        // named by the hash of the remote URL, the same names downloadToInternal and
        // downloadToExternal write to.
        String destPath = recordsBean.getType() == 1 ?
                FilePathUtil.getCachePath(HashUtils.hash(recordsBean.getSourceUrl())) :
                FilePathUtil.getDownloadPath(HashUtils.hash(recordsBean.getSourceUrl()));

        AtomicBoolean isMatch = new AtomicBoolean(false);

        // runSync blocks until the query returns. The key is the hash of the local path, which
        // matches records from saveDownloadRecord because callers set the bean's URL to the
        // downloaded file's path before saving.
        return Db.Companion.runSync(dao -> {
            File file = new File(destPath);

            DownloadInfo downloadInfo = dao.queryDownloadByGenId(HashUtils.hash(destPath));
            if (downloadInfo == null) {
                isMatch.set(false);
            } else {
                // A record whose file is gone is deleted, so the method reports false and a later
                // download can record it again.
                if (!file.exists()) {
                    dao.deleteDownload(downloadInfo);
                    isMatch.set(false);
                } else {
                    isMatch.set(true);
                }
            }

            return isMatch.get();
        });
    }

    /**
     * 应用壁纸
     *
     * @param activity     当前页面
     * @param recordsBean  壁纸信息
     * @param isMuted      静音
     * @param wallpaperType 壁纸类型
     * @param targetFlag   锁屏/桌面
     */
    public void applyWallpaper(Activity activity, WallPaperSourceBean.RecordsBean recordsBean, boolean isMuted, int wallpaperType, WallpaperSetCallback setCallback, boolean showLoading, int targetFlag) {
        // With showLoading a loading toast is shown; without it, only the download branch shows a
        // loading dialog.
        if (showLoading) {
            ToastUtils.showLoadingToast("设置中...");
        }
        // Type 2 is applied straight from its remote source URL without downloading, using request
        // code 1000.
        if (wallpaperType == 2) {
            updateVoiceSettings(isMuted, targetFlag);
            VideoWallpaperSetter.setVideoWallpaper(recordsBean.getSourceUrl(), isMuted, activity, 1000, new VideoWallpaperSetter.Callback() {
                @Override
                public void onSuccess(Activity activity) {
                    if (activity != null) {
                        VideoWallpaperService.onWallpaperApplied(activity);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ToastUtils.showWarningToast(errorMsg);
                }
            }, targetFlag);

            // The caller's success callback is posted right after the setter is started, with a
            // null file, and does not wait for the setter's own result.
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(recordsBean, null));
            }

            // The setting record here is keyed by the hash of the remote URL.
            saveSettingRecord(recordsBean);
        } else {
            // The dialog appears only when no toast was shown and the activity is still alive;
            // both download outcomes dismiss it.
            if (!showLoading && !activity.isFinishing()) {
                LoadingHelper.showLoading(activity);
            }

            // Downloads into the cache path with MODE_NO_SAVE, so no download record is written,
            // and with the download toasts off.
            downloadToCacheWithPermission(recordsBean, new WallpaperSetCallback() {
                @Override
                public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File f) {
                    LoadingHelper.dismissLoading();
                    // Voice preferences are written before the downloaded file is applied, using
                    // the same target flag.
                    updateVoiceSettings(isMuted, targetFlag);
                    VideoWallpaperSetter.setVideoWallpaper(f.getAbsolutePath(), isMuted, activity, 1000, new VideoWallpaperSetter.Callback() {
                        @Override
                        public void onSuccess(Activity activity) {
                            if (activity != null) {
                                VideoWallpaperService.onWallpaperApplied(activity);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtils.showWarningToast(errorMsg);
                        }
                    }, targetFlag);

                    if (setCallback != null) {
                        ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(recordsBean, f));
                    }

                    // JsonUtils.parseObject builds a new bean from a JSON round-trip, so replacing
                    // its URL with the local path leaves the bean already passed to setCallback
                    // unchanged. The setting record is then keyed by the hash of the local path.
                    WallPaperSourceBean.RecordsBean downloadedBean = JsonUtils.parseObject(recordsBean, WallPaperSourceBean.RecordsBean.class);
                    downloadedBean.setSourceUrl(f.getAbsolutePath());

                    saveSettingRecord(downloadedBean);
                }

                @Override
                public void onFailure() {
                    if (setCallback != null) {
                        ThreadUtils.runOnUiThread(setCallback::onFailure);
                    }
                    LoadingHelper.dismissLoading();
                }
            }, false, MODE_NO_SAVE);
        }
    }

    /**
     * 应用壁纸
     *
     * @param activity      当前页面
     * @param recordsBean   壁纸信息
     * @param wallpaperType 壁纸类型
     * @param targetFlag    锁屏/桌面
     */
    public void applyLocalWallpaper(Activity activity, WallPaperSourceBean.RecordsBean recordsBean, int wallpaperType, WallpaperSetCallback setCallback, boolean showLoading, int targetFlag) {
        if (showLoading) {
            ToastUtils.showLoadingToast("设置中...");
        }
        // The path is handed to WallpaperSetter without downloading. The activity is cast to
        // WallpaperSetListener, so it must implement that interface.
        if (wallpaperType == 2) {
            MMVK.Companion.putBoolean("WALLPAPER_RESTORE_DEFAULT", false);

            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                // trySetWallpaper runs on the AsyncTask pool. If it returns false,
                // setWallpaperForResult is used instead, with request code 1002.
                if (!WallpaperSetter.trySetWallpaper(recordsBean.getSourceUrl(), targetFlag, (com.obraren.wallpapersdk.service.WallpaperSetListener) activity)) {
                    WallpaperSetter.setWallpaperForResult(recordsBean.getSourceUrl(), activity, 1002);
                }
            });

            // This fires right away, before the background attempt has finished.
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(recordsBean, null));
            }

            saveSettingRecord(recordsBean);
        } else {
            if (!showLoading && !activity.isFinishing()) {
                LoadingHelper.showLoading(activity);
            }

            // Downloads into the public download path with MODE_NO_SAVE and no toasts.
            downloadWithStoragePermission(recordsBean, new WallpaperSetCallback() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.N)
                public void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File f) {
                    MMVK.Companion.putBoolean("WALLPAPER_RESTORE_DEFAULT", false);

                    // The dialog is reopened on the UI thread when the background work starts and
                    // dismissed once the set attempt returns, whichever way it went.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        ThreadUtils.runOnUiThread(() -> {
                            if (!activity.isFinishing()) {
                                LoadingHelper.showLoading(activity);
                            }
                        });

                        if (!WallpaperSetter.trySetWallpaper(f.getAbsolutePath(), targetFlag, (com.obraren.wallpapersdk.service.WallpaperSetListener) activity)) {
                            WallpaperSetter.setWallpaperForResult(f.getAbsolutePath(), activity, 1002);
                        }
                        ThreadUtils.runOnUiThread(LoadingHelper::dismissLoading);
                    });

                    if (setCallback != null) {
                        ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(recordsBean, f));
                    }

                    // The setting record uses a copy whose URL is the local file path, as in
                    // applyWallpaper.
                    WallPaperSourceBean.RecordsBean downloadedBean = JsonUtils.parseObject(recordsBean, WallPaperSourceBean.RecordsBean.class);
                    downloadedBean.setSourceUrl(f.getAbsolutePath());

                    saveSettingRecord(downloadedBean);
                }

                @Override
                public void onFailure() {
                    if (setCallback != null) {
                        ThreadUtils.runOnUiThread(setCallback::onFailure);
                    }
                    LoadingHelper.dismissLoading();
                }
            }, false, MODE_NO_SAVE);
        }
    }

    /**
     * 保存下载记录
     *
     * @param recordsBean 资源信息
     */
    public void saveDownloadRecord(WallPaperSourceBean.RecordsBean recordsBean) {
        // Runs through Db.execute, so the caller does not wait for it. Fields whose names match
        // carry over from the bean to DownloadInfo through the JSON round-trip. genId hashes the
        // bean's current sourceUrl, so callers replace it with the local path first and check
        // isDownloaded beforehand, because no existing row is removed here.
        Db.Companion.execute(dao -> {
            DownloadInfo downloadInfo = JSON.parseObject(JSON.toJSONString(recordsBean), DownloadInfo.class);
            downloadInfo.setGenId(HashUtils.hash(recordsBean.getSourceUrl()));
            dao.insertDownload(downloadInfo);

            return downloadInfo;
        });
    }

    /**
     * 保存设置记录
     *
     * @param recordsBean 资源信息
     */
    public void saveSettingRecord(WallPaperSourceBean.RecordsBean recordsBean) {
        // Any earlier row with the same genId is deleted before the insert, so applying the same
        // URL or path again replaces its record instead of adding a second one.
        Db.Companion.execute(dao -> {
            SettingInfo newSettingInfo = JSON.parseObject(JSON.toJSONString(recordsBean), SettingInfo.class);
            String genId = HashUtils.hash(recordsBean.getSourceUrl());
            newSettingInfo.setGenId(genId);
            SettingInfo oldSettingInfo = dao.querySettingByGenId(genId);
            if (oldSettingInfo != null) {
                dao.deleteSetting(oldSettingInfo);
            }

            dao.insertSetting(newSettingInfo);

            return newSettingInfo;
        });
    }

    /**
     * 带存储权限的下载
     *
     * @param recordsBean 资源信息
     * @param setCallback 设置回调
     * @param showToast   显示下载提示文字
     */
    public void downloadWithStoragePermission(WallPaperSourceBean.RecordsBean recordsBean, WallpaperSetCallback setCallback, boolean showToast, int downloadMode) {
        // Reports onFailure when the bean is null, the URL is empty, or it does not start with
        // "http". Any "https" URL also passes the "http" check.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl()) || (!recordsBean.getSourceUrl().startsWith("https") && !recordsBean.getSourceUrl().startsWith("http"))) {
            // The failure is posted to the UI thread, matching how the other outcomes are
            // delivered.
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(setCallback::onFailure);
            }
            return;
        }

        if (showToast) {
            ToastUtils.showLoadingToast("下载中");
        }

        // The hash of the remote URL names the target file, so the same URL always maps to the
        // same path.
        String genId = HashUtils.hash(recordsBean.getSourceUrl());

        // If permission is already granted the download starts at once. Otherwise the STORAGE
        // group is requested; a grant continues the download, and a denial shows a toast and
        // reports onFailure.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadToExternal(recordsBean, setCallback, showToast, downloadMode, genId);
        } else {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            downloadToExternal(recordsBean, setCallback, showToast, downloadMode, genId);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showWarningToast("未获得存储权限");

                            if (setCallback != null) {
                                ThreadUtils.runOnUiThread(setCallback::onFailure);
                            }
                        }
                    })
                    .request();
        }
    }

    /**
     * 下载到缓存
     *
     * @param recordsBean 资源信息
     * @param setCallback 设置回调
     * @param showToast   显示下载提示文字
     */
    public void downloadToCacheWithPermission(WallPaperSourceBean.RecordsBean recordsBean, WallpaperSetCallback setCallback, boolean showToast, int downloadMode) {
        // Same URL check as downloadWithStoragePermission: anything starting with "https" also
        // starts with "http", so the second test alone decides.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl()) || (!recordsBean.getSourceUrl().startsWith("https") && !recordsBean.getSourceUrl().startsWith("http"))) {
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(setCallback::onFailure);
            }
            return;
        }

        if (showToast) {
            ToastUtils.showLoadingToast("下载中...");
        }

        String genId = HashUtils.hash(recordsBean.getSourceUrl());

        // The storage permission is required here too, even though the file goes to the cache
        // path.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadToInternal(recordsBean, setCallback, showToast, downloadMode, genId);
        } else {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            downloadToInternal(recordsBean, setCallback, showToast, downloadMode, genId);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showWarningToast("未获得存储权限");

                            if (setCallback != null) {
                                ThreadUtils.runOnUiThread(setCallback::onFailure);
                            }
                        }
                    })
                    .request();
        }
    }

    private void downloadToExternal(WallPaperSourceBean.RecordsBean recordsBean, WallpaperSetCallback setCallback, boolean showToast, int downloadMode, String genId) {
        // downloadToFile writes to the download path named by genId, and its callback receives the
        // file, or null on failure.
        FileDownloadUtil.downloadToFile(recordsBean.getSourceUrl(), FilePathUtil.getDownloadPath(genId), (file) -> {
            onExternalDownloadFinished(recordsBean, downloadMode, setCallback, showToast, file);
        });
    }

    private void downloadToInternal(WallPaperSourceBean.RecordsBean recordsBean, WallpaperSetCallback setCallback, boolean showToast, int downloadMode, String genId) {
        // downloadWithCache targets the cache path named by genId and reports through the same
        // kind of file-or-null callback.
        FileDownloadUtil.downloadWithCache(recordsBean.getSourceUrl(), FilePathUtil.getCachePath(genId), (file) -> {
            onInternalDownloadFinished(recordsBean, downloadMode, setCallback, showToast, file);
        });
    }

    /**
     * A null file means the download failed: a toast when showToast is set, then setCallback's
     * onFailure.
     */
    private void onExternalDownloadFinished(WallPaperSourceBean.RecordsBean recordsBean, int downloadMode, WallpaperSetCallback setCallback, boolean showToast, File f) {
        if (f != null) {
            WallPaperSourceBean.RecordsBean newRecordsBean = JsonUtils.parseObject(recordsBean, WallPaperSourceBean.RecordsBean.class);

            // isDownloaded runs before setSourceUrl, so it works out the expected path from the
            // remote URL. Both apply methods pass MODE_NO_SAVE, so only MODE_SAVE callers get a
            // record.
            if (downloadMode == MODE_SAVE && !isDownloaded(newRecordsBean)) {
                newRecordsBean.setSourceUrl(f.getAbsolutePath());
                saveDownloadRecord(newRecordsBean);
            }

            LogUtils2.d("zxm", "下载到= " + f.getAbsolutePath());
            if (setCallback != null) {
                // The callback receives the caller's original bean, whose URL is still remote,
                // together with the downloaded file.
                ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(recordsBean, f));
            }

            if (showToast) {
                ToastUtils.showSuccessToast("下载成功");
            }

            // The media scan runs after every successful download, including files in the cache
            // path.
            scanMediaFile(f);
        } else {
            if (showToast) {
                ToastUtils.showWarningToast("下载失败");
            }
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(setCallback::onFailure);
            }
        }
    }

    private void onInternalDownloadFinished(WallPaperSourceBean.RecordsBean recordsBean, int downloadMode, WallpaperSetCallback setCallback, boolean showToast, File file) {
        if (file != null) {
            WallPaperSourceBean.RecordsBean newRecordsBean = JsonUtils.parseObject(recordsBean, WallPaperSourceBean.RecordsBean.class);

            // Same rule as the external handler: a record is saved only under MODE_SAVE, and only
            // when isDownloaded finds no matching file yet.
            if (downloadMode == MODE_SAVE && !isDownloaded(newRecordsBean)) {
                newRecordsBean.setSourceUrl(file.getAbsolutePath());
                saveDownloadRecord(newRecordsBean);
            }

            LogUtils2.d("zxm", "下载到= " + file.getAbsolutePath());
            if (setCallback != null) {
                // Unlike the external handler, this passes the copy, whose sourceUrl is the local
                // path only if a record was just saved and is otherwise still the remote URL.
                ThreadUtils.runOnUiThread(() -> setCallback.onSuccess(newRecordsBean, file));
            }

            if (showToast) {
                ToastUtils.showSuccessToast("下载成功");
            }

            scanMediaFile(file);
        } else {
            // A null file means the download failed; the toast is optional, and the failure
            // callback is posted whenever a callback was given.
            if (showToast) {
                ToastUtils.showWarningToast("下载失败");
            }
            if (setCallback != null) {
                ThreadUtils.runOnUiThread(setCallback::onFailure);
            }
        }
    }

    /**
     * 获取下载列表
     *
     * @param type 壁纸类型
     */
    public List<WallPaperSourceBean.RecordsBean> getDownloadRecords(int type) {
        // Blocks on the database query. A null or empty result gives a new empty list, and other
        // results are converted to RecordsBean through a JSON round-trip.
        List<DownloadInfo> downloadInfos = Db.Companion.runSync(dao -> dao.queryDownloadsByType(type));

        if (downloadInfos == null || downloadInfos.size() == 0) {
            return new ArrayList<>();
        }

        return JsonUtils.parseObjectList(downloadInfos, WallPaperSourceBean.RecordsBean.class);
    }

    /**
     * 获取设置列表
     *
     * @param type 壁纸类型
     */
    public List<WallPaperSourceBean.RecordsBean> getSettingRecords(int type) {
        // Same pattern as getDownloadRecords, reading the table that saveSettingRecord fills.
        List<SettingInfo> settingInfos = Db.Companion.runSync(dao -> dao.querySettingsByType(type));

        if (settingInfos == null || settingInfos.size() == 0) {
            return new ArrayList<>();
        }

        return JsonUtils.parseObjectList(settingInfos, WallPaperSourceBean.RecordsBean.class);
    }
}
