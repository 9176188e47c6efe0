/*
 * Fetches the ad configuration for one position through PositionConfigController and reduces it to
 * a single ad id for a caller's LoadCallback. loadAd stores the callback and starts the request.
 * The shared adListener logs the outcome and reports config failures to StatisticsManager. It
 * posts every result to the UI thread, where the notify methods pass it to whichever callback was
 * stored last. A missing or empty config list becomes an error, and a non-empty list yields the ad
 * id of its first entry.
 */
package com.obraren.sceneadsdk.csjgame;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.controller.PositionConfigController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.PositionConfigListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Locale;

import unnamed.ThreadUtils;

class AdConfigLoader {

    /**
     * 广告SDK 日志tag
     */
    private static final String LOG_TAG = "xmscenesdkCSJ_Game";

    /**
     * Taken from SceneAdSdk at construction and used only for the statistics upload on failure.
     */
    private final Context context;
    private final String positionId;
    /**
     * Replaced on each loadAd call, so a result that arrives later goes to the most recent
     * callback, or is dropped if that callback is null.
     */
    private LoadCallback callback;

    AdConfigLoader(String positionId) {
        this.context =  SceneAdSdk.getApplication();
        this.positionId = positionId;
    }

    void loadAd(LoadCallback callback) {
        this.callback = callback;
        // Nothing is returned here; the result arrives later through adListener, which every
        // request from this loader shares.
        PositionConfigController.getInstance(SceneAdSdk.getApplication()).fetchPositionConfig(null, positionId, adListener);
    }

    private final PositionConfigListener adListener = new PositionConfigListener() {
        @Override
        public void onGetConfigFail(int code, String msg) {
            LogUtils.loge(null, String.format(Locale.CHINA, "onGetConfigFail positionId %s code %d, errMsg : %s", positionId, code, msg));
            // Uploads event type 3 with empty ad fields and the failure message.
            StatisticsManager.getInstance(context).uploadAdConfigEvent(3, positionId, "", "", msg);
            ThreadUtils.runInUIThread(() -> notifyError(msg));
        }

        @Override
        public void onGetConfigSuccess(final PositionConfigBean positionConfigBean) {
            LogUtils.logd(LOG_TAG, positionId + "广告配置请求成功");

            // A null bean, a null list and an empty list all end in the same error callback, so
            // get(0) below always has an entry.
            if(positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
                LogUtils.loge(LOG_TAG, positionId + "广告配置下发数据为空");
                ThreadUtils.runInUIThread(() -> notifyEmptyConfig());
                return;
            }

            if(positionConfigBean.getAdConfig() != null ) {
                LogUtils.logd(LOG_TAG, positionId + "广告配置数组:" + positionConfigBean.getAdConfig().toString());
            }

            // 取第一个配置的广告id
            String adId = positionConfigBean.getAdConfig().get(0).getAdId();
            ThreadUtils.runInUIThread(() -> notifySuccess(adId));
        }
    };

    private void notifyError(String errMsg) {
        if (callback != null) callback.onError(errMsg);
    }

    private void notifyEmptyConfig() {
        if (callback != null) callback.onError("广告配置下发数据为空");
    }

    private void notifySuccess(String adId) {
        if (callback != null) callback.onAdIdReady(adId);
    }

    public interface LoadCallback {
        /**
         * 广告id 获取成功回调
         */
        void onAdIdReady(String adId);

        /**
         * 获取广告id 失败回调
         */
        void onError(String errMsg);
    }
}
