/*
 * Stand-in for the mini-app runtime's half-screen container (com.tt.miniapp.view.MiniAppContainerView):
 * a frame around the mini app's content that animates between its collapsed, expanded and full
 * heights; the animation listeners set the height and end the animation.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MiniAppContainerView extends FrameLayout {
    int collapsedHeight;
    int expandedHeight;
    int fullHeight;
    boolean isAnimating;
    final FrameLayout contentView;

    public MiniAppContainerView(Context context, int collapsedHeight, int expandedHeight, int fullHeight) {
        super(context);
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.fullHeight = fullHeight;
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void onCollapsed(boolean animated) {
        isAnimating = false;
    }

    void onExpanded(boolean animated) {
        isAnimating = false;
    }

    void onHeightChanged(boolean keepState) {
    }
}
