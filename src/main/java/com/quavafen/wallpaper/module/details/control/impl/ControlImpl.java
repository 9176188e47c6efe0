/*
 * Drives video playback of the dynamic wallpaper page currently on screen and ties it to a
 * lifecycle owner. The constructor registers the instance as an observer, so the owner's pause,
 * resume and destroy events call pause, resume and release. playDynamicAt records the target view
 * in a weak reference before starting playback. The lifecycle callbacks act on that view only
 * while it still exists, has data and its record type is 1.
 */
package com.quavafen.wallpaper.module.details.control.impl;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;
import com.quavafen.wallpaper.utils.ToastUtils;

import java.lang.ref.WeakReference;

import unnamed.WallpaperControl;

public class ControlImpl implements WallpaperControl, LifecycleObserver {

    /**
     * Weak so this controller does not keep a detached page view alive; null until the first
     * playDynamicAt.
     */
    private WeakReference<DynamicWallpaperView> wallpaperRef;

    public ControlImpl(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * A new reference is made when none exists, when the old referent was collected, or when a
     * different view is passed; passing the same view again keeps the existing reference.
     */
    private void setCurrentView(DynamicWallpaperView view) {
        if (wallpaperRef == null) {
            this.wallpaperRef = new WeakReference<>(view);
        } else {
            if (wallpaperRef.get() != null) {
                if (!wallpaperRef.get().equals(view)) {
                    wallpaperRef.clear();
                    this.wallpaperRef = new WeakReference<>(view);
                }
            } else {
                this.wallpaperRef = new WeakReference<>(view);
            }
        }
    }

    @Override
    public void onBind(WallPaperSourceBean.RecordsBean data, WallpaperPageItem item) {

    }

    @Override
    public void onDisplay(LazyWallpaperDisplayView displayView, int position) {

    }

    @Override
    public void onError(LazyDynamicWallpaperView wallpaperView, int position) {
        ToastUtils.showWarningToast("error");
    }

    @Override
    public void releaseVideo(VideoPlayView view) {
        // Null is ignored. The player is released before it is detached, and the parent is only
        // touched when it is a ViewGroup.
        if (view != null) {
            view.release();
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view);
            }
            LogUtils2.d("zxm", "===============release VideoPlayView================");
        }
    }

    @Override
    public void playDynamicAt(DynamicWallpaperView container, int currentItem) {
        // Recording the view first is what lets the later lifecycle callbacks reach it.
        setCurrentView(container);
        container.playAt(currentItem);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // The guards protect the chained getData().getType() call below: with no view yet, a
        // collected view or unbound data, the event is ignored.
        if (wallpaperRef == null || wallpaperRef.get() == null || wallpaperRef.get().getData() == null) {
            return;
        }
        if (wallpaperRef.get().getData().getType() == 1) {
            wallpaperRef.get().pause();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (wallpaperRef == null || wallpaperRef.get() == null || wallpaperRef.get().getData() == null) {
            return;
        }
        // After the video view is released and removed, the reference is cleared, so a later pause
        // or resume returns early; records of other types keep the reference.
        if (wallpaperRef.get().getData().getType() == 1 && wallpaperRef.get().getVideoView() != null) {
            releaseVideo(wallpaperRef.get().getVideoView());
            wallpaperRef.clear();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (wallpaperRef == null || wallpaperRef.get() == null || wallpaperRef.get().getData() == null) {
            return;
        }
        if (wallpaperRef.get().getData().getType() == 1) {
            wallpaperRef.get().resume();
        }
    }
}
