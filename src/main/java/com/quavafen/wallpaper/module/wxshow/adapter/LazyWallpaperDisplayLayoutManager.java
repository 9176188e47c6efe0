/*
 * Lays pages out in a line and snaps one page at a time with a PagerSnapHelper. It reports page
 * changes to the listener by watching children attach to and detach from the window. The first
 * child to attach is reported as selected once. After that, currentPosition follows the most
 * recently attached child. When some other child detaches, the current one is reported selected,
 * and the detached one is reported unselected and switched to its cover. The listener must be set
 * before the first child attaches, or the initial selection goes unreported.
 */
package com.quavafen.wallpaper.module.wxshow.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

public class LazyWallpaperDisplayLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Cleared on the first attach, so the initial page is reported only once for each instance.
     */
    private boolean firstAttach = true;
    private int lastAttachedPosition = RecyclerView.NO_POSITION;
    private int currentPosition = RecyclerView.NO_POSITION;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener listener;
    private int scrollDelta;

    public LazyWallpaperDisplayLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a repeated window attach from registering this listener
        // twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        final int position = getPosition(view);
        LogUtils2.d("Zxm", "============== onChildViewAttachedToWindow, position = " + position);

        if (firstAttach) {
            lastAttachedPosition = position;
            firstAttach = false;

            if (listener != null) {
                // The cast assumes every page view is a LazyWallpaperDisplayView.
                LazyWallpaperDisplayView pageView = (LazyWallpaperDisplayView) findViewByPosition(position);
                listener.onPageSelected(pageView, lastAttachedPosition);
            }

        }

        // Swiping from page 0 to page 1 attaches page 1, so currentPosition becomes 1 before page
        // 0 detaches.
        currentPosition = position;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        final int position = getPosition(view);

        // When page 0 detaches while currentPosition is 1, page 1 is reported selected and page 0
        // unselected. If the detaching view is itself the current one, nothing is reported.
        if(currentPosition != position) {
            lastAttachedPosition = currentPosition;

            LazyWallpaperDisplayView pageView = (LazyWallpaperDisplayView) findViewByPosition(currentPosition);

            if (listener != null) {
                listener.onPageSelected(pageView, lastAttachedPosition);
                LogUtils2.d("zxm", "============== onChildViewDetachedFromWindow, is detach = " + position);
                LogUtils2.d("zxm", "============== onChildViewDetachedFromWindow, is attach = " + lastAttachedPosition);

                LazyWallpaperDisplayView unselectedView = (LazyWallpaperDisplayView) findViewByPosition(position);
                if (unselectedView != null) {
                    listener.onPageUnselected(unselectedView, position);
                }
            }

            // 滑动销毁上一个的资源
            try {
                // The detaching view may no longer be findable. Any exception from the lookup, the
                // cast or showCover is swallowed so the detach callback still completes.
                LazyWallpaperDisplayView displayView = (LazyWallpaperDisplayView) findViewByPosition(position);
                displayView.showCover();
            } catch (Exception e) {

            }
        }
    }

    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface OnPageChangeListener {
        void onPageSelected(LazyWallpaperDisplayView view, int position);

        void onPageUnselected(LazyWallpaperDisplayView view, int position);
    }
}
