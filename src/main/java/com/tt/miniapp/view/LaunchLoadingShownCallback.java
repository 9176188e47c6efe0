/*
 * Result callback that, on success, waits a computed delay and then fades in the loading view's
 * background image over 500 ms. At the same time it turns the name and description text white and
 * reports a "define" event. Failures are only logged under the "LaunchLoadingView" tag.
 */
package com.tt.miniapp.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.bdp.EventReporter;
import com.bytedance.bdp.UiThreadHelper;
import com.tt.miniapp.manager.ServerTimeManager;
import com.tt.miniapphost.AppLogger;

import unnamed.ResultCallback;

class LaunchLoadingShownCallback implements ResultCallback {
    final LaunchLoadingView loadingView;

    @Override
    public void onFailure(Exception exception)
    {
        AppLogger.e("LaunchLoadingView", exception);
    }

    @Override
    public void onSuccess()
    {
        long elapsed = loadingView.launchTimer.getElapsedMillis();
        // The delay is the server time minus the elapsed launch time, clamped at zero. E.g. a time
        // of 1200 and elapsed 1500 give -300, so the delay is 0 and the runnable is posted at
        // once.
        long remaining = ServerTimeManager.getInstance().getTimeMillis() - elapsed;
        long delay = remaining;
        if(remaining < 0L)
            delay = 0L;
        UiThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The loading view may have been hidden while the runnable waited; in that case
                // none of the styling or reporting happens.
                if (loadingView.getVisibility() != View.VISIBLE) {
                    return;
                }

                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                loadingView.backgroundImage.startAnimation(animation);
                loadingView.backgroundImage.setVisibility(View.VISIBLE);
                loadingView.appNameText.setTextColor(0xFFFFFFFF);
                loadingView.descText.setTextColor(0xFFFFFFFF);
                EventReporter.getInstance().report("define");
            }
        }, delay);
    }

    LaunchLoadingShownCallback(LaunchLoadingView view)
    {
        loadingView = view;
    }
}
