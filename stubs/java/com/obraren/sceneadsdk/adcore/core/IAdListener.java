/*
 * Stand-in for the scene-ad SDK's ad listener (com.obraren.sceneadsdk.adcore.core.IAdListener).
 * In this build an ad never fills: loaders report onAdFailed.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
