/*
 * Shows one wallpaper record as either a still image or a video page, and drives the loading and
 * cover views from a VideoPlayView handed in later. setData must run first because
 * getWallpaperType and showCover read the record directly. attachVideoView then adds the player to
 * the container, stores the page index and installs a listener. Player events carry a position and
 * change the UI only when it equals that stored index. pause, resume and setMuted pass through to
 * the player and do nothing before one is attached.
 */
package com.quavafen.wallpaper.module.wxshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewDisplayWallpaperBinding;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.VideoWallpaperHolder;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class LazyWallpaperDisplayView extends ConstraintLayout implements VideoWallpaperHolder {

    private VideoPlayView videoPlayView;
    private ViewDisplayWallpaperBinding binding;

    /**
     * Page index given in attachVideoView; player callbacks compare their position against it.
     */
    private int currentIndex;
    private RecordsBean data;

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyWallpaperDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view and binds it, so every binding field exists before
     * setData or attachVideoView is called.
     */
    private void initView(Context mContext) {
        View view = inflate(mContext, R.layout.view_display_wallpaper, this);
        binding = ViewDisplayWallpaperBinding.bind(view);
    }


    /**
     * Reads data without a null check, so setData must have been called first.
     */
    @Override
    public int getWallpaperType() {
        return data.getType();
    }

    @Override
    public void showCover() {
        if (getContext() == null){
            return;
        }

        // Only type 1 (video) records get the cover back and the player paused; other types are
        // left as they are.
        if (getWallpaperType() == 1) {
            binding.ivCover.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .into(binding.ivCover);
            pause();
        }
    }

    @Override
    public void setData(RecordsBean data) {
        this.data = data;
        // Type 1 shows the video layout with the small-source image as a cover until playback
        // renders; any other type hides the video layout and loads the full source URL into the
        // image view. Both use the same drawable as placeholder and error image.
        if (getWallpaperType() == 1) {
            binding.videoLayout.setVisibility(VISIBLE);
            binding.ivImage.setVisibility(GONE);
            binding.ivCover.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivCover);
        } else {
            binding.ivImage.setVisibility(VISIBLE);
            binding.videoLayout.setVisibility(GONE);
            Glide.with(getContext())
                    .load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivImage);
        }
    }

    @Override
    public void attachVideoView(VideoPlayView view, int currentIndex) {
        // Stored before the listener is set, so callbacks that arrive after this compare against
        // the new index.
        this.currentIndex = currentIndex;
        videoPlayView = view;
        // Loading stays visible until decode starts or buffering ends for this index, or until an
        // error arrives.
        binding.loadingView.setVisibility(View.VISIBLE);
        videoPlayView.setPlayStateListener(new VideoPlayView.PlayStateListener() {
            //用户手动暂停
            @Override
            public void onUserPause() {
                LogUtils2.d("zxm", "onUserPause");
            }

            @Override
            public void onRenderingStart(int position) {
                LogUtils2.d("zxm", "onRenderingStart");
                // The cover is hidden only for events about this page; events for any other
                // position are ignored.
                if (position == LazyWallpaperDisplayView.this.currentIndex) {
                    binding.ivCover.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingEnd(int position) {
                LogUtils2.d("zxm", "onBufferingEnd");
                LogUtils2.d("zxm", "onBufferingEnd : position=" + position + ", currentIndex=" + LazyWallpaperDisplayView.this.currentIndex);
                if (position == LazyWallpaperDisplayView.this.currentIndex) {
                    binding.ivCover.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onBufferingStart(int position) {
                LogUtils2.d("zxm", "onBufferingStart");
                if (position == LazyWallpaperDisplayView.this.currentIndex) {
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
                if (position == LazyWallpaperDisplayView.this.currentIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onVideoDecodeStart(int position) {
                LogUtils2.d("zxm", "onVideoDecodeStart");
                if (position == LazyWallpaperDisplayView.this.currentIndex) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            // Unlike the other callbacks, an error is not filtered by position: it always shows a
            // warning toast with the message and code, and hides loading.
            @Override
            public void onError(int errorCode, String errorInfo) {
                LogUtils2.d("zxm", "onError : code = " + errorCode);
                ToastUtils.showWarningToast(errorInfo + ":" + String.valueOf(errorCode));
                binding.loadingView.setVisibility(GONE);
            }
        });

        binding.videoContainer.addView(view);

        // Once the player reports it is prepared, it is unlocked and resumed, so playback starts
        // without a separate resume call.
        view.setPrepareCallback(() -> view.unlockAndResume());
    }

    @Override
    public RecordsBean getData() {
        return data;
    }

    @Override
    public void setRecordAt(int index) {
         // Needs attachVideoView to have run first, since videoPlayView is not null-checked here.
         videoPlayView.setRecordAt(getData(), index);
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * Null-guarded, so it can be called before any player is attached.
     */
    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    public void setMuted(boolean isMuted){
        if (videoPlayView != null) {
            videoPlayView.setMuted(isMuted);
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.resume();
        }
    }
}
