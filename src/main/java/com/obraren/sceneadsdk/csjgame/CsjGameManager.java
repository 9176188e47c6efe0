/*
 * Opens mini games from schema links and keeps per-game ad ids and the last opened schema in a
 * ContentProvider at <package>.csjgame.fileProvider, in its AdIdBean and CurSchema paths.
 * Construction starts a thread that, only in the main process, asks SceneAdSdk to query or create
 * the coin account. openGameFromSchema starts an asynchronous ad-config load, saves the schema and
 * opens the game. The ad id is saved later under the schema's app_id, where getCachedAdId reads it
 * back.
 */
package com.obraren.sceneadsdk.csjgame;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 小游戏管理类
 *
 */
class CsjGameManager extends CsjGameEventReporter {

    /**
     * Holds the access token that CSJGameSDK keeps here (setGameAppId, getGameAppId).
     */
    private String gameAppId;

    CsjGameManager(Context context) {
        super(context);
        // Process detection and the account call run on a new thread, not on the constructing
        // thread.
        startProcessCheck();
    }

    private void startProcessCheck() {
        new Thread(this::registerSdkIfMainProcess).start();
    }

    /**
     * 存储广告id
     *
     * @param gameAppId    小游戏id
     * @param positionId   小游戏广告位
     * @param adId         广告id
     */
    private void saveAdId(String gameAppId, String positionId, String adId) {
        // Each call inserts a new row, and how duplicates for one game are handled is up to the
        // provider.
        String authority = context.getPackageName() + ".csjgame.fileProvider";
        Uri mUri = Uri.parse("content://" + authority + "/AdIdBean");
        ContentValues values = new ContentValues();
        values.put("gameAppId", gameAppId);
        values.put("positionId", positionId);
        values.put("adId", adId);
        context.getContentResolver().insert(mUri, values);
    }

    private boolean isMainProcess(Context context) {
        String currentProcess = DeviceUtils.getProcessName(context);
        String packageName = context.getPackageName();
        // The main process is the one whose name equals the package name, so a process named
        // "pkg:game" returns false.
        return TextUtils.equals(currentProcess, packageName);
    }

    private void registerSdkIfMainProcess() {
        if (isMainProcess(context)) {
            LogUtils.logi(null, "小游戏SDK 调用 查询/创建 金币账号接口");
            SceneAdSdk.registerFacade(context, null).queryOrCreateCoinAccount();
        }
    }

    /**
     * 读取curSchema
     * @return curSchema
     */
    private String readCurSchema() {
        String authority = context.getPackageName() + ".csjgame.fileProvider";
        Uri mUri = Uri.parse("content://" + authority + "/CurSchema");
        // Only the first column of the first row is read. An absent cursor or an empty result
        // gives null, and the cursor is closed either way.
        Cursor cursor = context.getContentResolver().query(mUri, null, null, null, null);
        String curSchema = null;
        if (cursor != null && cursor.moveToPosition(0)) {
            curSchema = cursor.getString(0);
            LogUtils.logi(null, "read from provider curSchema: " + curSchema);
        }
        if (cursor != null) {
            cursor.close();
        }
        return curSchema;
    }

    /**
     * 根据 gameAppId 获取 adId
     *
     * @return 对应小游戏id和广告id
     */
    private PositionAd queryAdId(String gameAppId) {
        String authority = context.getPackageName() + ".csjgame.fileProvider";
        Uri mUri = Uri.parse("content://" + authority + "/AdIdBean");
        // The app id is passed as the selection string. The loop keeps overwriting, so the last
        // returned row wins.
        Cursor cursor = context.getContentResolver().query(mUri, null, gameAppId, null, null);
        String posId = null, adId = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                posId = cursor.getString(0);
                adId = cursor.getString(1);
                LogUtils.logi(null, "read from provider : " + posId + ", " + adId);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // A row with only one of the two values still yields a PositionAd.
        if (TextUtils.isEmpty(posId) && TextUtils.isEmpty(adId))
            return null;
        else
            return new PositionAd(posId, adId);
    }


    /**
     * 存储curSchema
     * @param curSchema 新的curSchema
     */
    private void saveCurSchema(String curSchema) {
        String authority = context.getPackageName() + ".csjgame.fileProvider";
        Uri mUri = Uri.parse("content://" + authority + "/CurSchema");
        ContentValues values = new ContentValues();
        values.put("curSchema", curSchema);
        context.getContentResolver().insert(mUri, values);
    }

    String getGameAppId() {
        return gameAppId;
    }

    /**
     * 获取最新广告id记录
     * @return PositionAd 当前adId
     */
    PositionAd getCachedAdId(String originUrl) {
        LogUtils.logw(null, "getCachedAdId " + originUrl);
        if (TextUtils.isEmpty(originUrl)) {
            LogUtils.loge(null, "getCachedAdId null");
            return null;
        }
        // The variable holds the app id extracted from the url, not a url.
        String mUrl = getAppId(originUrl);
        LogUtils.logw(null, "getCachedAdId gameAppId " + mUrl);
        return queryAdId(mUrl);
    }


    /**
     * 查询 curSchema
     * @return curSchema
     */
    String querySchema() {
        String curSchema = readCurSchema();
        LogUtils.logi(null, "query schema : " + curSchema);
        return curSchema;
    }

    /**
     * 打开小游戏
     *
     * @param activity   当前activity
     * @param schemaUrl  小游戏 schema 链接
     * @param positionId 广告位id
     */
    void openGameFromSchema(Activity activity, final String schemaUrl, final String positionId) {
        // Only an all-digit position such as "123" loads ad config. An empty value or one like
        // "12a" skips the load, but the game still opens.
        if (!TextUtils.isEmpty(positionId) && TextUtils.isDigitsOnly(positionId)) {
            LogUtils.logi("CSJGameSDK_ad", "start request csj game ad config");
            AdConfigLoader adConfigLoader = new AdConfigLoader(positionId);
            adConfigLoader.loadAd(new AdConfigLoader.LoadCallback() {
                @Override
                public void onAdIdReady(String adId) {
                    LogUtils.logi("CSJGameSDK_ad", String.format(" request csj game ad config success : position %s , adId : %s", positionId, adId));
                    saveAdIdForPosition(schemaUrl, positionId, adId);
                }

                @Override
                public void onError(String error) {
                    reportError("-1", error);
                    // "-1" is stored on failure so a record for this game and position still
                    // exists.
                    saveAdIdForPosition(schemaUrl, positionId, "-1");
                }
            });
        } else {
            LogUtils.logw("CSJGameSDK_ad", "小游戏跳转链接未附带adid 参数，或该参数异常");
        }
        // This does not wait for the ad config, so the ad id may be saved after the game has
        // already opened.
        saveCurSchema(schemaUrl);
        PangrowthGameSDK.openFromSchema(activity, schemaUrl);
    }

    void saveAdIdForPosition(String schemaUrl, String positionId, String adId) {
        // The key is the app_id query parameter of the schema, the same extraction that
        // getCachedAdId uses.
        String gameAppId = getAppId(schemaUrl);
        saveAdId(gameAppId, positionId, adId);
    }

    /**
     *
     * 保存本地游戏id
     */
    void setGameAppId(String gameAppId) {
        this.gameAppId = gameAppId;
    }
}
