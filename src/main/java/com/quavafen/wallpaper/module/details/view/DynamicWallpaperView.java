/*
 * Wallpaper page item for video wallpapers: it shows a still preview, a loading indicator and the
 * shared control bar over a container that receives a video player. bindData fills the page from a
 * record and looks up its favorite state. bindVideoView must then attach a VideoPlayView before
 * playAt, pause or resume can act on it. Player callbacks carry a position code, and only codes
 * matching the bound position change the preview and loading views. openSetWallpaper shows a panel
 * whose buttons hand the record to WallpaperDownloadHelper.
 */
package com.quavafen.wallpaper.module.details.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.utils.IdUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewDynamicWallpaperBinding;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.quavafen.wallpaper.utils.WallpaperDownloadHelper;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;
import com.tools.base.db.InfoDao;

import unnamed.ControlActions;
import unnamed.WallpaperSetCallback;

public class DynamicWallpaperView extends ConstraintLayout implements WallpaperPageItem {

    private int displayMode;
    private ViewDynamicWallpaperBinding binding;
    private WallPaperSourceBean.RecordsBean wallpaperData;
    private VideoPlayView videoView;
    /**
     * The page position last passed to bindVideoView; player events carrying any other code are
     * ignored.
     */
    private int currentIndex;

    public DynamicWallpaperView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public int getViewType() {
        // 1 marks this page as the dynamic kind; StaticWallpaperView returns 2.
        return 1;
    }

    public DynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * The favorite row is keyed by an id generated from the full-size source URL, so wallpaperData
     * must be bound first.
     */
    private FavoriteInfo queryFavorite(InfoDao dao) {
        String genId = IdUtils.genId(wallpaperData.getSourceUrl());
        return dao.queryFavoriteByGenId(genId);
    }

    private void refreshFavoriteState() {
        // Runs the query synchronously through Db.Companion.runSync, then posts the result to the
        // control bar; a null row means not a favorite.
        FavoriteInfo favoriteInfo = Db.Companion.runSync(this::queryFavorite);
        binding.controlView.setFavoriteSelectedLater(favoriteInfo != null);
    }

    private void initViews(Context context) {
        binding = ViewDynamicWallpaperBinding.bind(ViewGroup.inflate(context,
                R.layout.view_dynamic_wallpaper, this));

        // A tap on the control bar closes the set-wallpaper panel if it is open; when the panel is
        // already hidden, the tap is only tracked.
        binding.controlView.setOnClickListener(this::onPanelClick);
    }

    @SensorsDataInstrumented
    private void onPanelClick(View view) {
        if (binding.panelBinding.panel.getVisibility() == View.VISIBLE) {
            binding.panelBinding.panel.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void resetControls() {
        ControlActions.reset();
    }

    /**
     * Shows the loading indicator at once and keeps it until the player reports decoding start or
     * buffering end for this position.
     */
    public void bindVideoView(VideoPlayView decorView, int position) {
        currentIndex = position;
        videoView = decorView;
        binding.loadingView.setVisibility(View.VISIBLE);
        decorView.setPlayStateListener(new VideoPlayView.PlayStateListener() {
            @Override
            public void onOpenInput(int code) {
                LogUtils2.d("zxm", "onOpenInput");
                // Comparing with currentIndex filters out events from a player bound for a
                // different position; for example, code 3 while currentIndex is 4 changes nothing.
                if (code == currentIndex) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoDecodeStart(int code) {
                LogUtils2.d("zxm", "onVideoDecodeStart");
                if (code == currentIndex) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderingStart(int code) {
                LogUtils2.d("zxm", "onRenderingStart");
                if (code == currentIndex) {
                    binding.previewImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils2.d("zxm", "onError : code = " + code);
                ToastUtils.showWarningToast(msg + ":" + code);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onUserPause() {
                LogUtils2.d("zxm", "onUserPause");
            }

            @Override
            public void onUserResume() {
                LogUtils2.d("zxm", "onUserResume");
            }

            @Override
            public void onBufferingStart(int code) {
                LogUtils2.d("zxm", "onBufferingStart");
                if (code == currentIndex) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int code) {
                LogUtils2.d("zxm", "onBufferingEnd");
                LogUtils2.d("zxm", "onBufferingEnd : position=" + code + ", currentIndex=" + currentIndex);
                if (code == currentIndex) {
                    // Buffering end hides both the preview and the loading indicator, so either
                    // this event or onRenderingStart can reveal the video.
                    binding.previewImage.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                }
            }
        });
        // The listener is set before the player is added to the container; the prepare callback
        // then resumes the player through unlockAndResume.
        binding.videoContainer.addView(decorView);
        decorView.setPrepareCallback(new Runnable() {
            @Override
            public void run() {
                decorView.unlockAndResume();
            }
        });
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return wallpaperData;
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data, int displayMode) {
        this.wallpaperData = data;
        this.displayMode = displayMode;
        // Makes the preview visible before the small image loads; the player callbacks hide it
        // again once the video shows.
        binding.previewImage.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(data.getSourceUrlSmall()).into(binding.previewImage);
        refreshFavoriteState();
        // The display mode is passed as the state, so mode 2 (the download and local lists) hides
        // the favorite and download actions.
        onStateChanged(displayMode);
    }

    @Override
    public void toggleFavorite(boolean isMySelf) {
        FavoriteManager.getInstance().toggleFavorite(wallpaperData,isMySelf, this::updateFavoriteView);
    }

    private void updateFavoriteView(boolean selected) {
        binding.controlView.setFavoriteSelectedAsync(selected);
    }

    public void playAt(int position) {
        // Requires bindVideoView to have run, since videoView is null until then.
        videoView.setRecordAt(getData(), position);
    }

    public VideoPlayView getVideoView() {
        return videoView;
    }

    @Override
    public void showPreviewImage() {
        // Restores the preview image and resets the control bar, so a record must already be
        // bound.
        if (getContext() != null) {
            binding.previewImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(wallpaperData.getSourceUrlSmall()).into(binding.previewImage);
            binding.controlView.reset();
        }
    }

    @Override
    public void applyWallpaper(WallpaperSetCallback callback, boolean needFavorite) {
        // Unlike the static page, this goes through downloadToCacheWithPermission, with MODE_SAVE.
        WallpaperDownloadHelper.getInstance().downloadToCacheWithPermission(wallpaperData, callback, needFavorite, WallpaperDownloadHelper.MODE_SAVE);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 2) {
            binding.controlView.hideActions();
        }

    }

    @Override
    public void setActionsEnabled(boolean enable) {

    }

    @Override
    public void openSetWallpaper(WallpaperSetCallback callback, boolean isComeFromFavorite, final int position) {
        if (getContext() == null) {
            return;
        }
        binding.panelBinding.panel.setVisibility(VISIBLE);
        // The listeners are replaced on every call, so the buttons use the latest position,
        // callback and origin flag.
        binding.panelBinding.downloadButton.setOnClickListener(v -> onDownloadClick(position, callback, isComeFromFavorite, v));
        binding.panelBinding.setWallpaperButton.setOnClickListener(v -> onSetWallpaperClick(position, callback, isComeFromFavorite, v));
    }

    @SensorsDataInstrumented
    private void onDownloadClick(int position, WallpaperSetCallback callback, boolean isComeFromFavorite, View view) {
        // The third argument is true here and false in onSetWallpaperClick. Both pass 1 as the
        // last argument and close the panel afterwards, and the cast requires an Activity context.
        WallpaperDownloadHelper.getInstance().applyWallpaper((Activity) getContext(), wallpaperData, true, position, callback, isComeFromFavorite, 1);
        binding.panelBinding.panel.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSetWallpaperClick(int position, WallpaperSetCallback callback, boolean isComeFromFavorite, View view) {
        WallpaperDownloadHelper.getInstance().applyWallpaper((Activity) getContext(), wallpaperData, false, position, callback, isComeFromFavorite, 1);
        binding.panelBinding.panel.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both this and resume do nothing before a video view is bound.
     */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }
}
