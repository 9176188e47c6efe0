/*
 * Stand-in for the scene-ad SDK's base ad loader (com.obraren.sceneadsdk.adcore.ad.loader.AdLoader),
 * the base of the app's ad-network loaders. It holds what a loader is built with; bidding is not
 * run here, so there is no losing price.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class AdLoader {
    protected Context context;
    protected String positionId;
    protected IAdListener adListener;
    private final AdSource source;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adWorkerParams, String positionName) {
        this.context = context;
        this.source = source;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.adListener = adListener;
    }

    protected abstract void doShow(Activity activity);

    protected abstract void loadAfterInit();

    protected boolean isVideo() {
        return false;
    }

    protected void biddingECPMLoss(AdLoader winner) {
    }

    protected String getBiddingFailPrice() {
        return null;
    }

    public AdSource getSource() {
        return source;
    }
}
