/*
 * Receives rewarded video events from the mini game SDK and turns shows and bar clicks into ad
 * statistics uploads. For each of those two events, it takes the position id of the ad cached for
 * the current schema from CSJGameSDK, or -1 when there is none. It then builds a StatisticsAdBean
 * with fixed values, the event code as placement id, and the current time. Close, complete, error,
 * skip and reward events are only logged. The version helpers and buildExtraParams read SDK
 * version data from the CSJ ad source, falling back to AdLoaderVersions and caching that lookup in
 * loaderInfo.
 */
package com.obraren.sceneadsdk.csjgame;

import android.text.TextUtils;

import com.bytedance.pangolin.game.ad.callback.AdVideoEventCallback;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoaderVersions;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.AdSourceManager;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdStatisticsUploader;

/**
 * 小游戏激励视频广告回调
 */
public class CSJVideoAdCallback implements AdVideoEventCallback {
    public static final String TAG = "CSJGameSDK_ad";

    private final AdSource adSource;
    private AdLoaderVersions.VersionInfo loaderInfo;

    CSJVideoAdCallback() {
        // Looked up once per instance; CSJGameSDK creates one instance during init.
        adSource = AdSourceManager.getInstance().getAdSource("CSJ");
    }

    @Override
    public void onAdShow(String code) {
        PositionAd positionAd = CSJGameSDK.getCurrentAd();
        // The position id must be numeric text, or Integer.parseInt throws NumberFormatException;
        // for example "1024" is reported as "1024", and no cached ad as "-1".
        int positionId = positionAd != null ? Integer.parseInt(positionAd.getPositionId()) : -1;
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onAdShow adId:" + code);
        reportAdShow(String.valueOf(positionId), code);
    }

    private static StatisticsAdBean buildStatisticsBean(String adPosId, String placementId) {
        StatisticsAdBean ad = new StatisticsAdBean();
        ad.setPositionId("");
        ad.setAdPosId(adPosId);
        ad.setAdPosDbId("");
        ad.setvAdPosId("");
        ad.setAdPosName("CSJ小游戏激励视频");
        ad.setAdPositionType(1);
        ad.setSourceId("CSJ");
        ad.setPlacementId(placementId);
        ad.setMediation("Mustang");
        ad.setMediationId(adPosId);
        ad.setPriority("1");
        ad.setWeight(1);
        ad.setAdType(2);
        ad.setAdStyle("");
        ad.setAdMode("SDK广告");
        ad.setAdEcpm(0d);
        ad.setStgType("1");
        ad.setStgId("0");
        ad.setCrowdId("0");
        ad.setAdModule("");
        ad.setAdModuleName("");
        ad.setAdStyleName("");
        // All three times are taken when the bean is built, so the recorded request duration is
        // zero or close to it.
        ad.setStartRequestTime(System.currentTimeMillis());
        ad.setFinishRequestTime(System.currentTimeMillis());
        ad.setStartShowTime(System.currentTimeMillis());
        ad.setImpressionType("1");
        ad.setImpressionOrder(1);
        return ad;
    }

    @Override
    public void onAdClose(String code) {
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onAdClose");
    }

    @Override
    public void onVideoComplete(String code) {
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onVideoComplete");
    }

    @Override
    public void onVideoError(String code) {
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onVideoError");
    }

    @Override
    public void onSkippedVideo(String code) {
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onSkippedVideo");
    }

    @Override
    public void onAdVideoBarClick(String code) {
        PositionAd positionAd = CSJGameSDK.getCurrentAd();
        int positionId = positionAd != null ? Integer.parseInt(positionAd.getPositionId()) : -1;
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#onAdVideoBarClick adId:" + code);
        reportVideoBarClick(String.valueOf(positionId), code);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, String errorCode) {
        LogUtils.logi(TAG, "AdVideoEventCallbackImpl#Override");
    }

    /**
     * Returns a positive version code from the ad source if there is one, otherwise the cached
     * AdLoaderVersions info, otherwise 0; for example a source code of 0 with loader info of 4200
     * yields 4200.
     */
    protected int getSdkVersionCode() {
        int sdkVersionCode = adSource.getVersionCode();
        if(sdkVersionCode > 0 ) {
            return sdkVersionCode;
        }

        // loaderInfo is shared with getSdkVersionName, so whichever method runs first fills it,
        // and a null lookup is retried on the next call.
        if(loaderInfo == null) {
            loaderInfo = AdLoaderVersions.getVersionInfo(adSource.getSourceType());
        }

        // 获取loaderInfo
        if(loaderInfo != null) {
            return loaderInfo.getVersionCode();
        }

        return 0;
    }


    /**
     * Uses the same fallback order as getSdkVersionCode, but an empty name means unset and "0" is
     * the last resort.
     */
    protected String getSdkVersionName() {
        String sdkVersionName = adSource.getVersionName();
        if(!TextUtils.isEmpty(sdkVersionName)) {
            return sdkVersionName;
        }

        if(loaderInfo == null) {
            loaderInfo = AdLoaderVersions.getVersionInfo(adSource.getSourceType());
        }

        // 获取loaderInfo
        if(loaderInfo != null) {
            return loaderInfo.getVersionName();
        }

        return "0";
    }

    /**
     * Builds a new map on each call, holding both version values and fixed ad type entries.
     */
    protected Map<String, Object> buildExtraParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_sdk_version_name", getSdkVersionName());
        params.put("ad_sdk_version_code", getSdkVersionCode());
        params.put("ad_loader_index_int", 1);
        params.put("ad_type", 24);
        params.put("ad_type_name", "CSJ小游戏激励视频");
        return params;
    }

    /**
     * 上报小游戏中视频广告的点击
     */
    public static void reportVideoBarClick(String adPosId, String placementId) {
        // Static, so no instance is needed; adPosId and placementId are the only values that
        // change from one report to the next.
        StatisticsAdBean statisticsAdBean = buildStatisticsBean(adPosId, placementId);
        AdStatisticsUploader.uploadClick(statisticsAdBean);
    }

    /**
     * 上报小游戏中视频广告的曝光
     */
    public static void reportAdShow(String adPosId, String placementId) {
        StatisticsAdBean statisticsAdBean = buildStatisticsBean(adPosId, placementId);
        AdStatisticsUploader.uploadShow(statisticsAdBean, 200, "");
    }
}
