/*
 * Runnable that switches a LaunchLoadingView from its default loading layout to its custom one and
 * styles the title-bar capsule. Binding of the app info is deferred to a one-shot global-layout
 * listener, which fires once the content layout has real height. The task reads and writes the
 * loading view's fields directly, so it must run where those views may be touched.
 */
package com.tt.miniapp.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.tt.miniapp.R;
import com.tt.miniapphost.entity.LaunchParams;

import java.util.Objects;

class LaunchLoadingSetupTask implements Runnable
{
    final boolean animated;
    final LaunchParams config;
    final LaunchLoadingView loadingView;

    @Override
    public void run() {
        // These checks throw NullPointerException when config is null; the first one runs before
        // any view is changed.
        if(animated) {
            Objects.requireNonNull(config);
        } else {
            Objects.requireNonNull(config);
        }
        // The default layout becomes INVISIBLE rather than GONE, so it keeps its place in the
        // layout while the custom layout shows.
        loadingView.defaultLoading = false;
        loadingView.customLoadingLayout.setVisibility(View.VISIBLE);
        loadingView.defaultLoadingLayout.setVisibility(View.INVISIBLE);
        loadingView.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Layout passes that leave contentLayout with zero height are skipped. The
                // listener removes itself on the first pass with real height, so bindAppInfo runs
                // once per task.
                if(loadingView.contentLayout.getMeasuredHeight() != 0)
                {
                    loadingView.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadingView.bindAppInfo(com.tt.miniapp.MiniAppRuntime.getInstance().getAppInfo());
                }
            }
        });
        if(animated)
        {
            Objects.requireNonNull(config);
        } else
        {
            Objects.requireNonNull(config);
        }

        if(animated)
        {
            Objects.requireNonNull(config);
        } else
        {
            Objects.requireNonNull(config);
        }
        if(animated)
        {
            Objects.requireNonNull(config);
        } else
        {
            Objects.requireNonNull(config);
        }
        if(!animated)
            Objects.requireNonNull(config);
        // Styles the capsule with a light background and a visible divider, and tints the more and
        // back icons with the same opaque colour.
        loadingView.findViewById(R.id.microapp_m_titlebar_capsule_divider).setBackgroundColor(loadingView.getResources().getColor(R.color.microapp_m_transparent_84));
        loadingView.findViewById(R.id.microapp_m_titlebar_capsule).setBackgroundResource(R.drawable.microapp_m_titlebar_bg_light);
        loadingView.findViewById(R.id.microapp_m_titlebar_capsule_divider).setVisibility(View.VISIBLE);
        ((ImageView)loadingView.titleBar.findViewById(R.id.microapp_m_titlebar_capsule_more)).setColorFilter(0xff222222);
        ((ImageView)loadingView.titleBar.findViewById(R.id.microapp_m_titlebar_capsule_back)).setColorFilter(0xff222222);
    }

    LaunchLoadingSetupTask(LaunchLoadingView view, boolean isAnimated, LaunchParams params)
    {
        loadingView = view;
        animated = isAnimated;
        config = params;
    }
}
