/*
 * Animator end listener that, once a collapse animation finishes, pins the container's layout
 * height to its collapsedHeight and calls onCollapsed(true). It writes into the LayoutParams
 * object handed in at construction rather than creating new ones.
 */
package com.tt.miniapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class ContainerCollapseEndListener extends AnimatorListenerAdapter {

    final ViewGroup.LayoutParams layoutParams;
    final MiniAppContainerView container;

    ContainerCollapseEndListener(MiniAppContainerView container, ViewGroup.LayoutParams layoutParams) {
        this.container = container;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layoutParams.height = container.collapsedHeight;
        container.setLayoutParams(layoutParams);
        container.onCollapsed(true);
    }
}
