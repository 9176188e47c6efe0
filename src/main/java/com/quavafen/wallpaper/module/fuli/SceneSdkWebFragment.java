/*
 * Same lazy-hosting tab as FuLiFragment. It inflates fragment_fuli_wrapper and adds one
 * WebContainerFragment, tagged "fuli", into fuli_fr_container only when the view has been created
 * and the tab is visible to the user. Either onActivityCreated or setUserVisibleHint can trigger
 * the attach, whichever comes second. The child receives the "key_tab_url" argument as "htmlUrl".
 * Back handling and later visibility changes go to the child once it exists.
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
public class SceneSdkWebFragment extends BaseFragment {

    /**
     * Tab page that hosts a WebContainerFragment child, created lazily on first visibility.
     */
    private View rootView;

    /**
     * Turned on in onCreateView and never turned off, so it only marks that a view has been
     * created once.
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
        // Handles a visibility hint that arrived before onCreateView, which had to skip attaching
        // at that point.
        if (getUserVisibleHint() && viewCreated) {
            attachWebFragment();
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name", "");
            // Read lazily during the first attach. tabUrl stays null when the argument is absent.
            tabUrl = getArguments().getString("key_tab_url");
        }
    }

    @Override
    public boolean onBackPressed() {
        // With no child yet this is false, so the host handles back itself.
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
        // This check makes repeated visibility hints safe; later calls add nothing.
        if (sceneWebFragment == null) {
            sceneWebFragment = WebContainerFragment.newInstance();
            readArguments();
            Bundle args = new Bundle();
            args.putString("htmlUrl", tabUrl);
            sceneWebFragment.setArguments(args);
            // The commit is allowed to lose state, so an attach after onSaveInstanceState does not
            // throw. The child is added under the tag "fuli".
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
        // Each later visibility change reaches the child, including hides, so it follows the tab's
        // visibility.
        if (sceneWebFragment != null) {
            sceneWebFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

}
