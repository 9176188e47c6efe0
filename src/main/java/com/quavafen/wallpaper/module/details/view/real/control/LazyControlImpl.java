/*
 * Ties playback of lazily loaded dynamic wallpapers to an Android lifecycle. The constructor
 * registers it as an observer, and the ON_PAUSE, ON_RESUME and ON_DESTROY events call pause,
 * resume and release. Those three act only on the last view passed to bindLazyDynamicWallpaper,
 * held through a WeakReference, and only when that view's record has type 1. The other binding
 * methods of WallpaperPlayControl leave that reference untouched.
 */
package com.quavafen.wallpaper.module.details.view.real.control;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;
import com.quavafen.wallpaper.utils.ToastUtils;

import java.lang.ref.WeakReference;

import unnamed.WallpaperPlayControl;

public class LazyControlImpl implements WallpaperPlayControl, LifecycleObserver {

    /**
     * Weak, so this controller does not keep a view from being garbage collected; each use checks
     * get() for null first.
     */
    private WeakReference<LazyDynamicWallpaperView> viewRef;

    public LazyControlImpl(final LifecycleOwner lifecycleOwner) {
        // Registration happens here, so callers need no separate call before lifecycle events
        // arrive.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void bindStaticWallpaper(final WallPaperSourceBean.RecordsBean data, final WallpaperPageItem detailStaticView) {

    }

    @Override
    public void bindLazyDynamicWallpaper(final LazyDynamicWallpaperView detailDynamicView, int position) {
        // Binding first makes later pause, resume and release target the view that now plays this
        // position.
        bindView(detailDynamicView);
        detailDynamicView.playIndex(position);
    }

    private void bindView(LazyDynamicWallpaperView detailDynamicView) {
        // A fresh reference is made when none exists yet, when the old view was collected, or when
        // the new view is not equal to the old one; binding the same view again keeps the existing
        // reference.
        if (viewRef == null) {
            viewRef = new WeakReference<>(detailDynamicView);
        } else {
            if (viewRef.get() != null) {
                if (!viewRef.get().equals(detailDynamicView)) {
                    viewRef.clear();
                    viewRef = new WeakReference<>(detailDynamicView);
                }
            } else {
                viewRef = new WeakReference<>(detailDynamicView);
            }
        }
    }

    @Override
    public void bindLazyDisplayWallpaper(final LazyWallpaperDisplayView lazyWallpaperDisplayView, int position) {

    }

    @Override
    public void releaseVideoPlayView(final VideoPlayView videoPlayView) {
        if (videoPlayView != null) {
            videoPlayView.release();
            // After release the view is detached from its parent ViewGroup; with a null or
            // non-ViewGroup parent it stays in place.
            final ViewParent parent = videoPlayView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoPlayView);
            }
            LogUtils2.d("zxm", "===============release VideoPlayView================");
        }
    }

    @Override
    public void bindDynamicWallpaper(final DynamicWallpaperView dynamicWallpaperView, int playerState) {
        ToastUtils.showWarningToast("error");
    }

    // Only dynamic wallpapers (type 1) hold a playing video
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null
                && viewRef.get().getData().getType() == 1) {
            viewRef.get().pause();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // All four checks must pass; with a collected view, no data, a non-dynamic record or no
        // VideoPlayView, nothing is released and the reference is kept.
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null
                && viewRef.get().getData().getType() == 1
                && viewRef.get().getVideoPlayView() != null) {
            releaseVideoPlayView(viewRef.get().getVideoPlayView());
            // Once cleared, later ON_PAUSE or ON_RESUME events find no view and do nothing until
            // the next bind.
            viewRef.clear();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null
                && viewRef.get().getData().getType() == 1) {
            viewRef.get().resume();
        }
    }

}
