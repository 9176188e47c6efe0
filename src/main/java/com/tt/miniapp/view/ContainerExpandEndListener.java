/*
 * Animator end listener that, once an expand animation finishes, pins the container's layout
 * height to its expandedHeight and calls onExpanded(true). It writes into the LayoutParams object
 * handed in at construction rather than creating new ones.
 */
package com.tt.miniapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class ContainerExpandEndListener extends AnimatorListenerAdapter {

    final ViewGroup.LayoutParams layoutParams;
    final MiniAppContainerView container;

    ContainerExpandEndListener(MiniAppContainerView container, ViewGroup.LayoutParams layoutParams) {
        this.container = container;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layoutParams.height = container.expandedHeight;
        container.setLayoutParams(layoutParams);
        container.onExpanded(true);
    }
}
