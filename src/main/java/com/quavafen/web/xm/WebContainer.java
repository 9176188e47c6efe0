/*
 * Contract that a page-hosting screen implements on top of the ad SDK's WebHost. It hands out its
 * activity and view groups for ads. It also takes commands for reload and close, the loading page
 * and dialog, pull-to-refresh, back-press handling, reward and energy prompts, and reporting the
 * page URL.
 */
package com.quavafen.web.xm;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.WebHost;

/**
 * The screen that hosts a web page: what the page's JS bridge can ask of it.
 */
public interface WebContainer extends WebHost {

    Activity getActivity();

    void reload();

    void close();

    ViewGroup getAdContainer();

    ViewGroup getNativeAdGroup();

    void showDayRewardFloat(AdModuleExcitationBean bean);

    void showDayRewardExitTip(AdModuleExcitationBean bean);

    void handleEnergyTip(int type);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void onPageUrl(String url);

    void setTakeOverBackPressed(boolean flag);

    void setCallbackWhenResumeAndPause(boolean flag);

    void setReloadOnUserChange(boolean needsUpdate);

    void setPullRefreshEnabled(boolean flag);

    void startPullRefresh();

    void stopPullRefresh();
}
