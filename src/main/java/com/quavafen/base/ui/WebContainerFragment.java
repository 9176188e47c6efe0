/*
 * Hosts an XmWebView in a fragment and loads the URL passed in the "htmlUrl" argument as soon as
 * the view exists. onViewCreated finds the web view and calls initData, which reads the arguments,
 * initialises the web view, starts the load and sets hasLoaded. Pause, resume and destroy
 * callbacks are forwarded to the web view, and visibility hints toggle it between resumed and
 * paused, but only after the first load. Back presses go to the web view first so it can consume
 * them.
 */
package com.quavafen.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.base.R;
import com.quavafen.web.xm.XmWebView;

public class WebContainerFragment extends BaseFragment {

    private String htmlUrl;

    private XmWebView webView;

    protected boolean hasInitialized;
    protected boolean hasLoaded;

    /**
     * Runs from onViewCreated; loadArguments must come first because loadWebUrl uses htmlUrl,
     * which stays null when no arguments were set. hasLoaded becomes true only if the web view was
     * found in the layout.
     */
    private void initData() {
        loadArguments();
        if (webView != null) {
            webView.initWebView();
            webView.loadWebUrl(htmlUrl, true);
            hasLoaded = true;
        }
    }

    /**
     * Sets no arguments, so htmlUrl stays null unless the caller adds a Bundle holding an
     * "htmlUrl" string before the view is created.
     */
    public static WebContainerFragment newInstance() {
        WebContainerFragment webContainerFragment = new WebContainerFragment();
        return webContainerFragment;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            htmlUrl = getArguments().getString("htmlUrl");
        }
    }

    /**
     * Returns true only when the web view reports that it handled the back press itself; with no
     * web view the press is left to the host.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            return webView.onBackPress();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_container, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.onDestroy();
            // Clearing the field makes the null checks in later pause, resume and visibility
            // callbacks skip the destroyed view.
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment whose visible hint is false, such as a hidden pager page, keeps its web view
        // paused when the host resumes.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (XmWebView) findViewById(R.id.web_layout_web);
        initData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onViewCreated, so nothing is forwarded until the
        // first load has started.
        if (hasLoaded) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }
        }
    }
}
