/*
 * Shows one video wallpaper page in the detail list. bindData stores the record, loads its small
 * image as a preview with Glide, reads the favorite state from the database and applies the
 * display mode. bindVideoPlayer then attaches a VideoPlayView and a play-state listener that
 * toggles the preview and the loading spinner. Every listener callback that carries a position
 * acts only when it equals currentIndex, so events for another page leave this one untouched.
 * Save, set-wallpaper and favorite requests go to WallpaperDownloadHelper and FavoriteManager with
 * the bound record.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.base.utils.HashUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewDynamicWallpaperLazyBinding;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.quavafen.wallpaper.utils.WallpaperDownloadHelper;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.db.Db;
import com.tools.base.db.InfoDao;

import unnamed.DetailActions;
import unnamed.WallpaperSetCallback;

public class LazyDynamicWallpaperView extends ConstraintLayout implements WallpaperPageItem {

    /**
     * Stored by bindData; within this class it is only used there, through onStateChanged.
     */
    private int displayMode;
    private WallPaperSourceBean.RecordsBean wallpaperData;

    /**
     * Null until bindVideoPlayer runs; pause and resume check for that, while playIndex needs
     * bindVideoPlayer to have run first.
     */
    private VideoPlayView videoPlayView;
    private ViewDynamicWallpaperLazyBinding binding;
    /**
     * Position given to bindVideoPlayer; player events reporting any other position are ignored.
     */
    private int currentIndex;
    public LazyDynamicWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyDynamicWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 查询收藏数据
     */
    private void bindFavorite() {
        // Db.Companion.runSync hands queryFavorite an InfoDao and returns its result directly, so
        // the caller waits for the lookup; a non-null row means the wallpaper is a favorite.
        FavoriteInfo favoriteInfo =  Db.Companion.runSync(this::queryFavorite);
        binding.controlView.setFavorite(favoriteInfo != null ? true : false);
    }

    private void initView(Context context) {
        View root = ViewGroup.inflate(context, R.layout.view_dynamic_wallpaper_lazy, this);
        binding = ViewDynamicWallpaperLazyBinding.bind(root);
        binding.controlView.setVisibility(VISIBLE);
    }


    /**
     * 查询本地收藏数据
     */
    private FavoriteInfo queryFavorite(InfoDao infoDao) {
        // Favorites are keyed by a hash of the source URL, so two records with the same URL share
        // one entry; wallpaperData must already be set, which bindData does before calling
        // bindFavorite.
        return infoDao.queryFavoriteByGenId(HashUtils.hash(wallpaperData.getSourceUrl()));
    }


    /**
     * 根据状态更新收藏按钮
     */
    private void updateFavorite(boolean isFavorite) {
        binding.controlView.setFavoriteAnimated(isFavorite);
    }

    public void onFavoriteClicked() {
        DetailActions.onActionClick();
    }

    @Override
    public void showPreviewImage() {
        // Puts the small image back over the video and closes the tool panel through the control
        // view.
        if (getContext() != null) {
            binding.previewImage.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(wallpaperData.getSourceUrlSmall())
                    .into(binding.previewImage);
            binding.controlView.hideToolPanel();
        }
    }

    /**
     * 保存当前壁纸
     */
    @Override
    public void applyWallpaper(WallpaperSetCallback wallpaperCallback, boolean isShowToast) {
        // Saves through downloadToCacheWithPermission, where the still-image page uses
        // downloadWithStoragePermission; both pass MODE_SAVE.
        WallpaperDownloadHelper.getInstance()
                .downloadToCacheWithPermission(wallpaperData, wallpaperCallback,isShowToast,WallpaperDownloadHelper.MODE_SAVE);
    }

    /**
     * 状态发生变化
     */
    @Override
    public void onStateChanged(int status) {
        // Only mode 2 changes anything: it hides the favorite and download controls, and no other
        // value shows them again.
        if(status == 2){
            binding.controlView.hideActionButtons();
        }
    }

    public void bindVideoPlayer(VideoPlayView videoPlayView, int position) {
        this.currentIndex = position;
        this.videoPlayView = videoPlayView;
        // The spinner starts visible and is cleared by onBufferingEnd or onVideoDecodeStart for
        // this position, or by onError.
        binding.loadingView.setVisibility(View.VISIBLE);
        videoPlayView.setPlayStateListener(new VideoPlayView.PlayStateListener() {
            @Override
            public void onUserPause() {
                LogUtils2.d("zxm", "onUserPause");
            }

            @Override
            public void onRenderingStart(int position) {
                LogUtils2.d("zxm", "onRenderingStart");
                // Rendering start hides only the preview; the spinner is left to the buffering and
                // decode callbacks.
                if(position == currentIndex) {
                    binding.previewImage.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingEnd(int position) {
                LogUtils2.d("zxm", "onBufferingEnd");
                LogUtils2.d("zxm", "onBufferingEnd : position=" + position + ", currentIndex=" + currentIndex);
                if(position == currentIndex) {
                    binding.previewImage.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int position) {
                LogUtils2.d("zxm", "onBufferingStart");
                if(position == currentIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onUserResume() {
                LogUtils2.d("zxm", "onUserResume");
            }

            @Override
            public void onOpenInput(int position) {
                LogUtils2.d("zxm", "onOpenInput");
                if(position == currentIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onVideoDecodeStart(int position) {
                LogUtils2.d("zxm", "onVideoDecodeStart");
                if(position == currentIndex) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtils2.d("zxm", "onError : code = " + code);
                // onError has no position check, so it hides this page's spinner whichever item
                // failed; the toast joins message and code with a colon, e.g. "x" and 500 give
                // "x:500".
                ToastUtils.showWarningToast(message + ":" + code);
                binding.loadingView.setVisibility(View.GONE);
            }
        });

        // The player is added into videoContainer, and once it reports itself prepared the
        // callback calls unlockAndResume so playback goes on.
        binding.videoContainer.addView(videoPlayView);
        videoPlayView.setPrepareCallback(new Runnable() {
            @Override
            public void run() {
                videoPlayView.unlockAndResume();
            }
        });
    }

    @Override
    public int getViewType() {
        // 1 marks the video page; LazyStaticWallpaperView returns 2.
        return 1;
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return wallpaperData;
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean wallpaperData, int displayMode) {
        this.wallpaperData = wallpaperData;
        this.displayMode = displayMode;

        // The preview is shown again on each bind, since a rendering or buffering event may have
        // hidden it for an earlier record.
        binding.previewImage.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(wallpaperData.getSourceUrlSmall())
                .into(binding.previewImage);

        bindFavorite();
        // Applied after bindFavorite, so a mode of 2 hides the favorite icon after its state has
        // been set.
        onStateChanged(displayMode);
    }

    /**
     * 收藏/取消收藏
     *
     * @param isFavorite 是否收藏
     */
    @Override
    public void toggleFavorite(boolean isFavorite) {
        // The boolean FavoriteManager passes back becomes the icon's selected state through
        // setFavoriteAnimated, so true also plays the animation.
        FavoriteManager.getInstance().toggleFavorite(wallpaperData, isFavorite, success -> updateFavorite(success));
    }

    public void playIndex(int currentIndex) {
        // Needs videoPlayView from bindVideoPlayer and the record from bindData.
        videoPlayView.setRecordAt(getData(),currentIndex);
    }

    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        // Only records whose source URL starts with "http" reach showUserGuide, where a false flag
        // does nothing.
        if(getData().getSourceUrl().startsWith("http")) {
            binding.controlView.showUserGuide(enabled);
        }
    }

    @Override
    public void openSetWallpaper(WallpaperSetCallback wallpaperCallback, boolean isShowToast, int jumpFrom) {
        if (getContext() == null) {
            return;
        }
        // getContext() is cast to Activity, so this page must be hosted in an Activity context.
        WallpaperDownloadHelper.getInstance().applyWallpaper(
                (Activity) getContext(), wallpaperData,
                true,jumpFrom,wallpaperCallback,isShowToast,1
        );
    }


    public void pause() {
        if(videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    public void resume() {
        if(videoPlayView != null) {
            videoPlayView.resume();
        }
    }
}
