/*
 * When the reset animation ends, clears the container's isAnimating flag and sets a corner radius
 * of 15 on its contentView through ViewHelper.
 */
package com.tt.miniapp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tt.miniapp.util.ViewHelper;

class ContainerResetEndListener extends AnimatorListenerAdapter {

    final MiniAppContainerView container;

    ContainerResetEndListener(MiniAppContainerView container) {
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.isAnimating = false;
        ViewHelper.setCornerRadius(container.contentView, 15);
    }
}
