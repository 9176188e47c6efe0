/*
 * Ties wallpaper video playback to an Android lifecycle owner. The constructor registers the
 * instance as an observer, so the annotated methods run on that owner's create, pause, resume,
 * stop and destroy events. onPageSelected remembers the current display view through a weak
 * reference. pause, resume and release act on that view only while it is still reachable and its
 * data has type 1. Native player libraries are loaded on create and profiling ends on stop, and
 * the dynamic-page and data-bound callbacks do nothing here.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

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

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.WallpaperPlayController;

public class LazyWallpaperDisplayLifecycle implements WallpaperPlayController, LifecycleObserver {

    /**
     * Weak so that this controller does not keep a display view alive; every use must recheck
     * get() for null, as pause, resume and release do.
     */
    private WeakReference<LazyWallpaperDisplayView> displayViewRef;

    public LazyWallpaperDisplayLifecycle(LifecycleOwner activity) {
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Keeps the reference when it already points at an equal view, and otherwise, including when
     * the old view was collected, replaces it with a new weak reference to the given view.
     */
    private void bindView(LazyWallpaperDisplayView displayView) {
        if (displayViewRef == null) {
            displayViewRef = new WeakReference<>(displayView);
        } else {
            if (displayViewRef.get() != null) {
                if (!displayViewRef.get().equals(displayView)) {
                    displayViewRef.clear();
                    displayViewRef = new WeakReference<>(displayView);
                }
            } else {
                displayViewRef = new WeakReference<>(displayView);
            }
        }
    }

    @Override
    public void onPageSelected(LazyWallpaperDisplayView displayView, int position) {
        bindView(displayView);
        // Binding first means later lifecycle events act on the page just selected; the position
        // is then handed to that view.
        displayView.setRecordAt(position);
    }

    @Override
    public void onDynamicPageSelected(LazyDynamicWallpaperView dynamicPageSelected, int position) {
    }

    @Override
    public void onDynamicPageChanged(DynamicWallpaperView dynamicPageSelected, int position) {
    }

    @Override
    public void onDataBound(WallPaperSourceBean.RecordsBean recordsBean, WallpaperPageItem pageItem) {
    }

    @Override
    public void releaseVideoView(VideoPlayView currentPlayer) {
        // Null is ignored. The player is released before it is detached, and it is detached only
        // when its parent is a ViewGroup.
        if (currentPlayer != null) {
            currentPlayer.release();
            ViewParent parent = currentPlayer.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(currentPlayer);
            }
            LogUtils2.d("zxm", "===============release VideoPlayView================");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Any Exception or UnsatisfiedLinkError is logged and swallowed, so the owner's creation
        // goes on even when the native player cannot load.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception | UnsatisfiedLinkError e) {
            LogUtils2.error("加载 player so 失败");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // pause, resume and release share this guard: nothing happens before a view is bound,
        // after it is collected or cleared, or when its data is absent or not type 1.
        if (displayViewRef != null && displayViewRef.get() != null && displayViewRef.get().getData() != null && displayViewRef.get().getData().getType() == 1) {
            displayViewRef.get().pause();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (displayViewRef != null && displayViewRef.get() != null && displayViewRef.get().getData() != null && displayViewRef.get().getData().getType() == 1) {
            // The reference is cleared only when a video view existed, so afterwards pause and
            // resume do nothing until onPageSelected binds a view again.
            if (displayViewRef.get().getVideoPlayView() != null) {
                releaseVideoView(displayViewRef.get().getVideoPlayView());
                displayViewRef.clear();
            }
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (displayViewRef != null && displayViewRef.get() != null && displayViewRef.get().getData() != null && displayViewRef.get().getData().getType() == 1) {
            displayViewRef.get().resume();
        }
    }
}
