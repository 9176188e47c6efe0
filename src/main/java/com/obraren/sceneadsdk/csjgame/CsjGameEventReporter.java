/*
 * Sends mini-game click and show events to the AppLog analytics SDK, and sends errors to
 * StatisticsManager. There are two input paths. A route JSON is parsed by parseGameParams, and the
 * app_id query parameter of its htmlUrl becomes mp_id. Alternatively, the caller passes the id and
 * name directly to reportEventWithName. Only click events (humanClick true) also reach
 * trackMiniGameClick, and a route that fails to parse produces an uploaded error event instead of
 * a report.
 */
package com.obraren.sceneadsdk.csjgame;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小游戏上报事件
 *
 */
class CsjGameEventReporter {

    protected final Context context;

    CsjGameEventReporter(Context context) {
        this.context = context;
    }

    /**
     * 解析内容参数
     * @param originUrl 路由链接参数（JSON）
     * @return 信息
     */
    private String[] parseGameParams(String originUrl){
        // Returns {htmlUrl, title, start_from} only when type is exactly "csj_game" and a "param"
        // object exists. Otherwise, or on malformed JSON, it returns null. optString gives "" for
        // missing keys, so the array elements are never null.
        try {
            JSONObject jsonObject = new JSONObject(originUrl);
            String type = jsonObject.optString("type");
            JSONObject data = jsonObject.optJSONObject("param");
            if (TextUtils.isEmpty(type) || !type.equals("csj_game") || data == null){
                return null;
            }
            String htmlUrl = data.optString("htmlUrl");
            String title = data.optString("title");
            String startFrom = data.optString("start_from");
            return new String[]{htmlUrl, title, startFrom};
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the text after the first '?'. With no '?', indexOf gives -1 and substring(0) keeps the
     * whole string. For example, "h/g?app_id=tt12&x=1" with key "app_id" gives "tt12". The first
     * match wins, values are not URL-decoded, "" means absent, and a null url throws.
     */
    static String getQueryParam(String originUrl, String key){
        int index = originUrl.indexOf("?");
        originUrl = originUrl.substring(index + 1);
        String[] split = originUrl.split("&");
        for (String s : split) {
            if (s.startsWith(key + "=")){
                return s.substring(key.length() + 1);
            }
        }
        return "";
    }

    /**
     * url is the htmlUrl from the route. An empty title falls back to the app id parsed from it,
     * and position is only sent when non-empty.
     */
    private void reportEvent(String eventType, String url, String title, String position, boolean humanClick){
        JSONObject params = new JSONObject();
        String appId = getAppId(url);
        if (TextUtils.isEmpty(title)){
            title = appId;
        }
        try {
            params.put("mp_id", appId);
            params.put("mp_name", title);
            if(!TextUtils.isEmpty(position)) {
                params.put("position", position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(null, "上传穿山甲小游戏埋点， event : " + eventType + ", " + params);
        AppLog.onEventV3(eventType, params);
        // Only clicks are forwarded to StatisticsManager; shows go to AppLog alone.
        if (humanClick) {
            StatisticsManager.getIns(context).trackMiniGameClick(title, position);
        }
    }

    /**
     * Unlike reportEvent, position is never put into the AppLog params and only reaches
     * trackMiniGameClick.
     */
    private void reportEventWithName(String eventType, String appId, String title, String position, boolean humanClick) {
        JSONObject params = new JSONObject();
        if (TextUtils.isEmpty(title)){
            title = appId;
        }
        try {
            params.put("mp_id", appId);
            params.put("mp_name", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(null, "上传穿山甲小游戏埋点， event : " + eventType + ", " + params);
        AppLog.onEventV3(eventType, params);
        if (humanClick) {
            StatisticsManager.getIns(context).trackMiniGameClick(title, position);
        }
    }

    String getAppId(String url) {
        return getQueryParam(url, "app_id");
    }

    void reportClick(String url){
        String[] params = parseGameParams(url);
        if (params != null) {
            // The start_from value of the route is passed on as the position.
            reportEvent("mp_click", params[0], params[1], params[2], true);
        } else {
            LogUtils.loge(null, "上传穿山甲小游戏 入口点击失败，路由链接参数异常");
            String detail = "入口点击上传失败,请检查路由跳转链接参数是否正确 : " + url;
            reportError("入口点击上传失败", detail);
        }
    }

    void reportMpClick(@NonNull String mpId, @NonNull String mpName, @Nullable String positionId) {
        reportEventWithName("mp_click", mpId, mpName, positionId, true);
    }

    void reportShow(String url) {
        String[] params = parseGameParams(url);
        if (params != null) {
            reportEvent("mp_show", params[0], params[1], params[2], false);
        } else {
            LogUtils.loge(null, "上传穿山甲小游戏 入口曝光失败，路由链接参数异常");
            String detail = "入口曝光上传失败,请检查路由跳转链接参数是否正确 : " + url;
            reportError("入口曝光上传失败", detail);
        }
    }

    void reportMpShow(@NonNull String mpId, @NonNull String mpName, @Nullable String positionId) {
        reportEventWithName("mp_show", mpId, mpName, positionId, false);
    }

    /**
     * Errors go through StatisticsManager.uploadEvent under "upload_csj_game_error", not through
     * AppLog.
     */
    void reportError(String code, String detail){
        JSONObject params = new JSONObject();
        try {
            params.put("wrong_code", code);
            params.put("wrong_detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).uploadEvent("upload_csj_game_error", params);
    }
}
