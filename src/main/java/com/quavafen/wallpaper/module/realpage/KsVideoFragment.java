/*
 * Hosts a Kuaishou content-page video feed inside the fl_fragment container, with a progress bar
 * and a retry-capable failure view around it. onCreateView finds the three views. onViewCreated
 * wires up retry and starts loadKsContentPage, which initializes the KuaiShou ad source if needed,
 * asks KsAdSDK for a content page and swaps its fragment in as a child. Playback callbacks hide
 * the progress bar and show or hide the failure view. loadKuaiShouAd is a second route to the page
 * through an AdLoader2 request and adds the delivered fragment under the same tag.
 */
package com.quavafen.wallpaper.module.realpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.quavafen.base.ui.BaseFragment;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.LoadFailView;
import com.obraren.sceneadsdk.ad.data.result.ContentPageListener;
import com.obraren.sceneadsdk.ad.data.result.ContentVideoListener;
import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdSourceManager;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.AdLoader2;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatTracker;

public class KsVideoFragment extends BaseFragment {


    private FrameLayout fragmentContainer;
    private LoadFailView loadFailView;
    private ProgressBar progressBar;

    /**
     * Together these flags gate setUserVisibleHint, so adLoader is shown at most once and only
     * after canShowHint has been set.
     */
    private boolean hasShownHint = false;
    private boolean canShowHint = false;

    /**
     * adLoader is the loader that setUserVisibleHint shows; videoAdLoader holds the loader created
     * by loadKuaiShouAd.
     */
    private AdLoader2 adLoader;
    private AdLoader2 videoAdLoader;

    /**
     * Retry path from the failure view. It starts a fresh page load, then shows the progress bar
     * and hides the failure view until a playback callback reports the outcome.
     */
    private void reloadContent() {
        loadKsContentPage();
        progressBar.setVisibility(View.VISIBLE);
        loadFailView.hide();
    }

    /**
     * Initializes the source manager with the SDK params on every call. The KuaiShou source is
     * initialized only when it exists and is not ready, so a retry does not re-initialize a ready
     * source.
     */
    private void loadKsContentPage() {
        AdSourceManager.init(SceneAdSdk.getParams());
        AdSource adSource = AdSourceManager.getInstance().getAdSource("KuaiShou");
        if (adSource != null && !adSource.isReady()) {
            Context context = getContext().getApplicationContext();
            adSource.init(context, SceneAdSdk.getParams());
        }

        // Builds the scene from a fixed id and loads the page. The proxy wraps the page so
        // listeners can be attached before its fragment is shown.
        KsScene scene = new KsScene.Builder(5424000612L).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);

        KsContentPageProxy ksContentPageProxy = new KsContentPageProxy(contentPage);
        // Entering a page only hides the failure view; the progress bar is left to the video
        // callbacks.
        ksContentPageProxy.addPageListener(new ContentPageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                loadFailView.hide();
            }
        });
        // Start and completion both clear the loading state, while a play error shows the failure
        // view so the user can retry.
        ksContentPageProxy.addVideoListener(new ContentVideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                super.onVideoPlayCompleted(contentItem);
                progressBar.setVisibility(View.GONE);
                loadFailView.hide();
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                super.onVideoPlayError(contentItem, what, extra);
                progressBar.setVisibility(View.GONE);
                loadFailView.show();
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                progressBar.setVisibility(View.GONE);
                loadFailView.hide();
            }
        });
        // commitAllowingStateLoss lets the replace go through even after state has been saved, instead
        // of throwing. The page goes into fl_fragment under the tag "KsFragment".
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, ksContentPageProxy.getFragment(), "KsFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Requests the page through the ad SDK rather than calling KsAdSDK directly, with
     * fragmentContainer as the banner container. A failure shows the failure view. onContentLoaded
     * receives the page proxy as an Object and casts it to KsContentPageProxy. It uses add rather
     * than replace, so the fragment goes on top of whatever fl_fragment already holds.
     */
    private void loadKuaiShouAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(fragmentContainer);

        videoAdLoader = new AdLoader2(getActivity(), new SceneAdRequest("3016"), adWorkerParams, new KuaiShouShortVideoListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onVideoFinish() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdFailed(String s) {
                progressBar.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStimulateSuccess() {

            }

            @Override
            public void onRewardFinish() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onContentLoaded(Object o) {
                progressBar.setVisibility(View.GONE);
                KsContentPageProxy ksContentPageProxy = (KsContentPageProxy) o;
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_fragment, ksContentPageProxy.getFragment(), "KsFragment")
                        .commitAllowingStateLoss();
            }
        });
        videoAdLoader.load();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The three views are looked up here because the loaders and callbacks in this fragment all
     * touch them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ks_video, container, false);
        loadFailView = v.findViewById(R.id.loadFailView);
        progressBar = v.findViewById(R.id.progressBar2);
        fragmentContainer = v.findViewById(R.id.fl_fragment);
        return v;
    }

    /**
     * Reports a page view on each resume, so returning to the fragment counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackPageView("快手视频");
    }

    /**
     * Tab tracking fires once per view creation, and the content page loads as soon as the view
     * exists rather than waiting until the fragment is visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.tools.base.utils.AnalyticsTracker.trackTab("快手tab");
        loadFailView.setOnRetryListener(this::reloadContent);
        loadKsContentPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Shows adLoader the first time the fragment becomes visible while canShowHint is true;
        // hasShownHint then blocks any later calls.
        if (isVisibleToUser && !hasShownHint && canShowHint) {
            adLoader.show(getActivity());
            hasShownHint = true;
        }
    }


    /**
     * Always returns false, so this fragment never claims the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Sends a page_view event with page_name. A null name is sent as an empty string, and a
     * JSONException leaves the object without the key while the event is still tracked.
     */
    private void trackPageView(String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (pageName == null) {
                pageName = "";
            }
            jsonObject.put("page_name", pageName);
        } catch (JSONException e) {

        }
        StatTracker.track("page_view", jsonObject);
    }

}
