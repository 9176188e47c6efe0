/*
 * Stand-in for the scene-ad SDK's daily-reward exit tip (com.obraren.sceneadsdk.adcore.base.views.DayRewardExitTipDialog).
 * The reward service does not exist here, so there is no reward to remind of: show does nothing.
 */
package com.obraren.sceneadsdk.adcore.base.views;

import android.content.Context;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardExitTipDialog {

    public DayRewardExitTipDialog(Context context) {
    }

    public void show(AdModuleExcitationBean bean) {
    }
}
