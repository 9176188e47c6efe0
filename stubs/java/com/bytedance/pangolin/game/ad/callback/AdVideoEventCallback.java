/*
 * Stand-in for the mini-game SDK's rewarded-video events callback
 * (com.bytedance.pangolin.game.ad.callback.AdVideoEventCallback), which the host app implements.
 */
package com.bytedance.pangolin.game.ad.callback;

public interface AdVideoEventCallback {
    void onAdShow(String code);

    void onAdClose(String code);

    void onVideoComplete(String code);

    void onVideoError(String code);

    void onSkippedVideo(String code);

    void onAdVideoBarClick(String code);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, String errorCode);
}
