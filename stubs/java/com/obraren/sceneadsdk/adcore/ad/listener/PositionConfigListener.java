/*
 * Stand-in for the scene-ad SDK's position-config callback
 * (com.obraren.sceneadsdk.adcore.ad.listener.PositionConfigListener).
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

public interface PositionConfigListener {
    void onGetConfigFail(int code, String msg);

    void onGetConfigSuccess(PositionConfigBean bean);
}
