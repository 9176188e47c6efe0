/*
 * Stand-in for the Baidu ad SDK's rewarded video (com.baidu.mobads.sdk.api.RewardVideoAd). No ad
 * network is reachable here, so an ad never fills: load() reports onAdFailed to the listener,
 * posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean verify);

        void onAdFailed(String msg);

        void onAdClose(float progress);

        void onAdLoaded();

        void onAdSkip(float progress);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void load() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad fill"));
        }
    }

    public void show() {
        // Nothing was loaded, so there is nothing to show.
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String price) {
    }
}
