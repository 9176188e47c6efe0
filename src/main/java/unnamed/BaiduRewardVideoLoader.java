/*
 * Drives a Baidu reward video ad through the BaseAdLoader lifecycle. loadAfterInit creates and
 * loads the RewardVideoAd with a listener that forwards SDK callbacks to adListener, and both
 * failure callbacks record a failure stat and then hand control to loadNext. When bidding is
 * enabled, the loaded ad's ECPM level is parsed and stored as this source's price. A shown ad
 * reports bidding success with that level, and biddingECPMLoss reports the loss price. doShow
 * needs loadAfterInit to have run first, because rewardVideoAd is only assigned there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 激励视屏广告加载器
 *
 */
public class BaiduRewardVideoLoader extends BaseAdLoader {
    /**
     * Null until loadAfterInit runs; each later load replaces it with a new ad object.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionName);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        // The base handling runs first; the null check skips the SDK loss report when no ad was
        // ever created.
        super.biddingECPMLoss(adLoader);

        if (rewardVideoAd != null) {
            String price = getBiddingFailPrice();
            rewardVideoAd.biddingFail(price);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // There is no null check, so calling this before loadAfterInit throws a
        // NullPointerException.
        rewardVideoAd.show();
    }

    @Override
    protected void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                // Only logs; listeners learn that the ad is ready from onAdLoaded, not from here.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdLoaded");
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, "BaiduLoader6 onVideoDownloadFailed");
                // Follows the same path as onAdFailed: record the failure, then move on to the
                // next loader.
                loadFailStat("BaiduLoader6 onVideoDownloadFailed");
                loadNext();
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 playCompletion");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdShowed");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // Once the ad is visible, reports the same ECPM level that onAdLoaded read back to
                // the SDK as the winning price.
                if (rewardVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价成功，ecpm：" + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onRewardFinish " + verify);
                if (adListener != null) {
                    // onRewardFinish fires for every verify result and onStimulateSuccess only
                    // when verify is true; with no adListener, neither fires.
                    adListener.onRewardFinish();

                    if (verify) {
                        LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onStimulateSuccess ");
                        adListener.onStimulateSuccess();
                    }
                }
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.loge(AD_LOG_TAG, "BaiduLoader6 onAdFailed " + msg);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onAdClose(float progress) {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdLoaded");

                // Runs before adListener.onAdLoaded, so the price is already stored by the time
                // listeners hear of the load.
                if (isBiddingEnabled()) {
                    double ecpmPrice = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float progress) {
                // A skip forwards only onSkippedVideo; onAdClosed is left to the separate close
                // callback.
                LogUtils.logi(AD_LOG_TAG, "BaiduLoader6 onAdClosed");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }, true);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.load();
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
