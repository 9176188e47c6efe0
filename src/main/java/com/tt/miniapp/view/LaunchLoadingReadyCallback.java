/*
 * Result callback that, on success, makes the loading view's readyView visible by handing the
 * change to UiThreadHelper.runOnUiThread. On failure it does nothing, so readyView keeps its
 * current visibility.
 */
package com.tt.miniapp.view;

import android.view.View;

import com.bytedance.bdp.UiThreadHelper;

import unnamed.ResultCallback;

class LaunchLoadingReadyCallback implements ResultCallback {
    final LaunchLoadingView loadingView;

    @Override
    public void onFailure(Exception exception)
    {
    }

    @Override
    public void onSuccess()
    {
        UiThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.readyView.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    LaunchLoadingReadyCallback(LaunchLoadingView view)
    {
        loadingView = view;
    }
}
