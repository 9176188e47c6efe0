/*
 * Stand-in for the scene-ad SDK's loader base with its load chain, whose package was lost
 * (unnamed.BaseAdLoader). This build links no further ad source after a loader, so when a load fails
 * (loadFailStat, then loadNext) the ad listener hears the failure. Bidding is off in this build; an
 * ECPM level that is not a number counts as 0.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public abstract class BaseAdLoader extends AdLoader {
    protected static final String AD_LOG_TAG = "xmscenesdk_AD_LOAD";

    private String failMessage;
    private double ecpmPrice;

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String positionName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionName);
    }

    protected void loadFailStat(String message) {
        failMessage = message;
        LogUtils.loge(AD_LOG_TAG, "load failed: " + message);
    }

    protected void loadNext() {
        if (adListener != null) {
            adListener.onAdFailed(failMessage);
        }
    }

    protected boolean isBiddingEnabled() {
        return false;
    }

    protected double parseEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    protected void setCurADSourceEcpmPrice(double price) {
        ecpmPrice = price;
    }
}
