/*
 * Tab page that inflates a wrapper layout and, once its view exists and the tab is visible, adds a
 * WebContainerFragment child that loads the tab URL from its arguments. Attaching starts either
 * from setUserVisibleHint, when visibility changes, or from onActivityCreated, when the tab was
 * already visible as it was built. The null check in attachWebFragment keeps this to a single
 * child. Back presses and visibility hints are passed on to the child.
 */
package com.quavafen.wallpaper.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.base.ui.BaseFragment;
import com.quavafen.base.ui.WebContainerFragment;
import com.quavafen.wallpaper.R;

/**
 * @description 福利页面，布局填充
 */
public class FuLiFragment extends BaseFragment {

    /**
     * Tab page that hosts a WebContainerFragment child, created lazily on first visibility.
     */
    private View rootView;

    /**
     * Set in onCreateView. It keeps the child from being added before the container view exists.
     */
    private boolean viewCreated = false;
    private WebContainerFragment sceneWebFragment;

    private boolean paused = false;
    private String tabName;
    private String tabUrl;
    private boolean userVisible;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the tab became visible before its view existed, when
        // setUserVisibleHint could not attach yet.
        if (getUserVisibleHint() && viewCreated) {
            attachWebFragment();
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name", "");
            // No default is given, so a missing argument leaves tabUrl null, and that null is
            // passed on as "htmlUrl".
            tabUrl = getArguments().getString("key_tab_url");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false until the child exists, leaving the back press to the host.
        return sceneWebFragment != null && sceneWebFragment.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fuli_wrapper, container, false);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void attachWebFragment() {
        if (sceneWebFragment == null) {
            sceneWebFragment = WebContainerFragment.newInstance();
            // Arguments are read here only, on the first attach, not in onCreate.
            readArguments();
            Bundle args = new Bundle();
            args.putString("htmlUrl", tabUrl);
            sceneWebFragment.setArguments(args);
            // commitAllowingStateLoss lets the add go through even after state was saved, for
            // example on a visibility hint that late. R.id.fuli_fr_container must exist in
            // fragment_fuli_wrapper.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fuli_fr_container, sceneWebFragment, "fuli")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (userVisible && viewCreated) {
            attachWebFragment();
        }
        // Forwarded on both show and hide, but only once the child exists; a hint before the first
        // attach is not replayed.
        if (sceneWebFragment != null) {
            sceneWebFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

}
