/*
 * Per-frame listener that drives the container's height from a ValueAnimator, re-applies the
 * shared LayoutParams and passes the constructor's keepState flag to onHeightChanged on every
 * frame.
 */
package com.tt.miniapp.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ContainerHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ViewGroup.LayoutParams layoutParams;
    final MiniAppContainerView container;
    final boolean keepState;

    ContainerHeightUpdateListener(MiniAppContainerView container, ViewGroup.LayoutParams layoutParams, boolean keepState) {
        this.container = container;
        this.layoutParams = layoutParams;
        this.keepState = keepState;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is the amount taken off fullHeight, and the result is truncated
        // toward zero; e.g. fullHeight 1000 and value 250.7 give 749.3, stored as 749.
        float off = container.fullHeight - (Float) animation.getAnimatedValue();
        layoutParams.height = (int) off;
        container.setLayoutParams(layoutParams);
        container.onHeightChanged(keepState);
    }
}
