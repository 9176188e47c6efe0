/*
 * Tracks whether chosen views are visible and tells one VisibilityListener when that changes.
 * track records a view's current state, reports it once and adds a layout listener that re-checks
 * the view on each layout change. updateVisibility compares against the stored state and reports
 * only changes. refreshAll re-checks the parent's direct children, and untrack removes the view
 * and reports false if it was last seen visible.
 */
package com.tt.miniapp.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class VisibilityTracker {

    /**
     * Scratch rectangle shared by every instance; only the boolean result of getLocalVisibleRect
     * is used, never its contents.
     */
    public static final Rect visibleRect = new Rect();

    private VisibilityListener listener;

    private ViewGroup parent;

    /**
     * Last reported visibility per view; a key present here is what marks a view as tracked.
     */
    private HashMap<View, Boolean> visibilityMap = new HashMap<>();

    private HashMap<View, View.OnLayoutChangeListener> layoutListenerMap = new HashMap<>();

    /**
     * 监听可见性变化的接口
     */
    public interface VisibilityListener {
        void onVisibilityChanged(View trackedView, boolean isVisible);
    }

    public VisibilityTracker(ViewGroup parent) {
        this.parent = parent;
    }

    public void updateVisibility(View trackedView) {
        if (trackedView == null) return;
        Boolean lastVisibility = visibilityMap.get(trackedView);
        // Views never tracked, or already untracked, are ignored. This lets refreshAll pass every
        // child without filtering.
        if (lastVisibility == null) return;
        boolean isVisible;
        if (trackedView.getVisibility() != View.VISIBLE) {
            isVisible = false;
        } else {
            // A view counts as visible only if it is VISIBLE and getLocalVisibleRect finds some
            // part of it not clipped.
            isVisible = trackedView.getLocalVisibleRect(visibleRect);
        }

        if (isVisible != lastVisibility) {
            visibilityMap.put(trackedView, isVisible);
            if (listener != null) {
                listener.onVisibilityChanged(trackedView, isVisible);
            }
        }
    }

    /**
     * 需要跟踪该View可见状态
     */
    public void track(final View trackedView) {
        if (trackedView == null) return;

        boolean isVisible;
        if (trackedView.getVisibility() != View.VISIBLE) {
            isVisible = false;
        } else {
            isVisible = trackedView.getLocalVisibleRect(visibleRect);
        }
        // Tracking the same view again overwrites its state and replaces its layout listener.
        visibilityMap.put(trackedView, isVisible);
        // Re-tracking a view removes its previous layout listener first, so listeners do not pile
        // up.
        View.OnLayoutChangeListener oldListener = layoutListenerMap.remove(trackedView);
        if (oldListener != null) {
            trackedView.removeOnLayoutChangeListener(oldListener);
        }

        // This listener is removed by untrack.
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateVisibility(trackedView);
            }
        };
        layoutListenerMap.put(trackedView, layoutListener);
        trackedView.addOnLayoutChangeListener(layoutListener);

        // 初始回调一次
        if (listener != null) {
            listener.onVisibilityChanged(trackedView, isVisible);
        }
    }

    /**
     * 再也不需要知道该View可见状态
     */
    public void untrack(View trackedView) {
        if (trackedView == null) return;
        Boolean lastVisibility = visibilityMap.remove(trackedView);
        View.OnLayoutChangeListener layoutListener = layoutListenerMap.remove(trackedView);
        if (layoutListener != null) {
            trackedView.removeOnLayoutChangeListener(layoutListener);
        }
        // A view last seen hidden is removed silently; only a visible one gets a final false.
        if (lastVisibility != null && lastVisibility) {
            //需原本是可见的
            if (listener != null) {
                listener.onVisibilityChanged(trackedView, false);
            }
        }
    }

    /**
     * Only direct children of the parent are refreshed. Tracked views deeper in the tree, or
     * outside the parent, wait for their own layout changes.
     */
    public void refreshAll() {
        if (parent == null) return;

        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            updateVisibility(parent.getChildAt(i));
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
