/*
 * Wraps one IjkMediaPlayer that draws into a TextureView, together with a play button and top and
 * bottom mask views inflated from fragment_video_player. setRecord or setRecordAt resets the
 * player, sends http URLs through the VideoCacheUtils proxy, turns on looping and prepares
 * asynchronously. onPrepared then runs the prepare callback, applies a pending pause again, makes
 * the texture visible and can show the masks after a delay. The control methods share two flags:
 * paused holds the wanted state, and locked makes pause, suspend and resume return early. Info and
 * error events from the player go to an optional PlayStateListener.
 */
package com.quavafen.wallpaper.module.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.utils.VideoCacheUtils;

import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayView extends ConstraintLayout {
    private CallTextureView textureView;
    private ImageView playButton;
    /**
     * Created once in initViews and kept for every record the view loads; it is reset between
     * sources and freed only by release().
     */
    private AbstractMediaPlayer mediaPlayer;

    /**
     * Set by every pause path and read in onPrepared, so a pause requested while the source is
     * still preparing takes effect once preparation ends.
     */
    private boolean paused;
    /**
     * While true, suspend, resume and pause return at once; setLocked, pauseAndShowButton,
     * unlockAndResume and setPlaybackEnabled are the only methods that change it.
     */
    private boolean locked;

    private View topMaskView;
    private View bottomMaskView;

    // 视频播放准备的回调
    private Runnable prepareCallback;
    /**
     * When true, onPrepared shows both masks 150 ms after preparation; setRecord hides them every
     * time it loads a source.
     */
    private boolean showMasksOnPrepare = false;
    private PlayStateListener playStateListener;
    private WallPaperSourceBean.RecordsBean currentRecord;
    /**
     * The Surface currently handed to the player, kept so it can be released when a newer
     * SurfaceTexture replaces it.
     */
    private Surface videoSurface;

    public VideoPlayView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    
    private void initViews(Context context) {
        ViewGroup.inflate(context, R.layout.fragment_video_player, this);
        textureView = findViewById(R.id.video_player_textureview);
        playButton = findViewById(R.id.btn_play);

        topMaskView = findViewById(R.id.view_mask_top);
        bottomMaskView = findViewById(R.id.view_mask_bottom);

        // Listeners are attached once here, so every later source that this same player loads
        // reports its size, prepare, info and error events through this view.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        textureView.setSurfaceTextureListener(createSurfaceListener());
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int code, int extra) {
                LogUtils2.logInfo("zxm", "IMediaPlayer code = " + code);
                if (null == playStateListener) {
                    return false;
                }
                // Every info code is logged, but nothing is forwarded until a listener is set, and
                // the return is always false. Codes with no case are ignored. Buffering, render,
                // decode and open-input events carry currentIndex, which is the index last given
                // to setRecordAt, or 0 if it was never called.
                switch (code) {
                    case 701: // 开始缓冲
                        playStateListener.onBufferingStart(currentIndex);
                        return false;
                    case 702: // 缓冲结束
                        playStateListener.onBufferingEnd(currentIndex);
                        return false;
                    case 3: // 开始渲染视频
                        playStateListener.onRenderingStart(currentIndex);
                        break;
                    case 10004:
                        playStateListener.onVideoDecodeStart(currentIndex);
                        break;
                    case 10005:
                        playStateListener.onOpenInput(currentIndex);
                        break;
                }
                return false;
            }
        });
        // 播放出错
        mediaPlayer.setOnErrorListener((mp, code, extra) -> {
            if (null != playStateListener) {
                playStateListener.onError(code, "播放错误");
            }
            return false;
        });
    }

    /**
     * Only the pixel width and height are used; the sample aspect ratio arguments are ignored.
     */
    private void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        applyVideoScale(width, height);
    }

    /**
     * TextureView stretches the video to fill the view, and this matrix rescales it around the
     * centre into a uniform cover fit. Example: view 1080x1920, video 1920x1080 gives scaledX
     * 0.5625 and scaledY 1.778, so s is 1.778 and the matrix scales x by 3.16 and y by 1. The
     * video ends up 1.778 times larger in both directions, 3413x1920, and its sides are cropped.
     */
    private void applyVideoScale(double width, double height) {
        int tvWidth = textureView.getWidth();
        int tvHeight = textureView.getHeight();
        int dx = tvWidth / 2;
        int dy = tvHeight / 2;
        Matrix matrix = new Matrix();
        double scaledX = tvWidth * 1.0f / width;
        double scaledY = tvHeight * 1.0f / height;
        double s = Math.max(scaledX, scaledY);
        matrix.setScale((float) (s / scaledX), (float) (s / scaledY), dx, dy);
        textureView.setTransform(matrix);
    }

    /**
     * The prepare callback runs first. After that, a pause requested during preparation is applied
     * again, also while locked.
     */
    private void onPrepared(IMediaPlayer mp) {
        runPrepareCallback();

        if (paused) {
            mediaPlayer.pause();
        }

        // On Huawei ROMs the texture is revealed 50 ms later instead of at once; in both cases
        // alpha returns to 1 after it was set to 0 when the surface was destroyed.
        if (RomUtils.isHuawei()) {
            textureView.postDelayed(this::showTexture, 50);
        } else {
            textureView.setAlpha(1);
        }

        if (showMasksOnPrepare) {
            textureView.postDelayed(this::showMasks, 150);
        }
    }

    private void showTexture() {
        textureView.setAlpha(1);
    }

    private void clearState() {
    }

    private void showMasks() {
        bottomMaskView.setVisibility(VISIBLE);
        topMaskView.setVisibility(VISIBLE);
    }

    private void runPrepareCallback() {
        if (null != prepareCallback) {
            prepareCallback.run();
        }
    }

    private TextureView.SurfaceTextureListener createSurfaceListener() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    Surface surface_s = new Surface(surface);
                    mediaPlayer.setSurface(surface_s);
                    if (videoSurface != null) {
                        videoSurface.release();
                    }
                    videoSurface = surface_s;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Hides the texture until the next prepare or resume sets alpha to 1; returning
                // true lets the TextureView release the SurfaceTexture itself.
                textureView.setAlpha(0);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        };
    }

    /**
     * Does the same steps as pause(): it is ignored while locked, otherwise it marks the view
     * paused and pauses the player only if it is playing.
     */
    public void suspend() {
        if (locked) return;
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Ignored while locked. The player is started only when it is not already playing, and alpha
     * is set to 1 because a destroyed surface may have left the texture hidden.
     */
    public void resume() {
        if (locked) return;
        paused = false;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            textureView.setAlpha(1);
            clearState();
        }
    }

    /**
     * resume() runs after the lock is set. Enabling playback therefore unlocks and starts the
     * video, while disabling only sets the lock, and the following resume returns without pausing
     * anything.
     */
    public void setPlaybackEnabled(boolean enabled) {
        locked = !enabled;
        resume();
    }

    /**
     * The lock is set first, so pause, suspend and resume do nothing until unlockAndResume or
     * setPlaybackEnabled(true) clears it.
     */
    public void pauseAndShowButton() {
        locked = true;
        playButton.setVisibility(VISIBLE);
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        if (null != playStateListener) {
            playStateListener.onUserPause();
        }
    }

    /**
     * The lock must be cleared before resume(); otherwise resume would return early and the video
     * would stay paused.
     */
    public void unlockAndResume() {
        locked = false;
        playButton.setVisibility(GONE);
        resume();
        if (null != playStateListener) {
            playStateListener.onUserResume();
        }
    }

    /**
     * Unlike pause(), this pauses whatever value is passed in, so setLocked(false) also leaves the
     * video paused with paused set to true.
     */
    public void setLocked(boolean value) {
        locked = value;
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops and frees the player created in initViews; nothing in this view creates a replacement
     * player.
     */
    public void release() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Stops the player only if it is playing, then resets it so it can take a new data source; the
     * activity calls this before moving the view to another page.
     */
    public void resetPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
    }

    /**
     * Volume 0 silences both channels; 1 restores full volume on each.
     */
    public void setMuted(boolean muted) {
        if (muted) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    public void setPrepareCallback(Runnable callback) {
        prepareCallback = callback;
    }

    public void setShowMasksOnPrepare(boolean value) {
        showMasksOnPrepare = value;
    }

    public void setPlayStateListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    public void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The record is stored even when its URL is empty, and in that case nothing else changes.
     * Otherwise the player is reset and prepared asynchronously, and onPrepared follows later. If
     * setting the source throws, the prepare callback runs at once in place of onPrepared.
     */
    public void setRecord(WallPaperSourceBean.RecordsBean record) {
        currentRecord = record;
        String videoUrl = record.getSourceUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        clearState();
        // An http or https URL is replaced by the cache proxy URL; any other string, such as a
        // local path, is parsed as given.
        if (videoUrl.startsWith("http") || videoUrl.startsWith("https")) {
            videoUrl = VideoCacheUtils.getProxyUrl(videoUrl);
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            runPrepareCallback();
        }

        // The masks are hidden for each source loaded here and come back only when
        // showMasksOnPrepare is set.
        bottomMaskView.setVisibility(GONE);
        topMaskView.setVisibility(GONE);

    }
    
    /**
     * The page index last passed to setRecordAt; it stays 0 until then, and setRecord leaves it
     * unchanged.
     */
    private int currentIndex;

    /**
     * Loads the source with the same steps as setRecord and also stores the page index sent in
     * listener events; unlike setRecord, it leaves the mask views as they are.
     */
    public void setRecordAt(WallPaperSourceBean.RecordsBean record, int index) {
        currentRecord = record;
        currentIndex = index;
        String url = record.getSourceUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        clearState();

        if (record.getSourceUrl().startsWith("http") || record.getSourceUrl().startsWith("https")) {
            url = VideoCacheUtils.getProxyUrl(url);
        }

        mediaPlayer.reset();
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // 播放出错，立即执行准备回调
            runPrepareCallback();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void pause() {
        if (locked) return;
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public long getDuration() {
        if (null != mediaPlayer) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * True only when the record equals the stored one and the player is playing; a paused or
     * still-preparing video returns false, so the activity binds the view again.
     */
    public boolean isPlayingRecord(WallPaperSourceBean.RecordsBean record) {
        return Objects.equals(record, currentRecord) && null != mediaPlayer && mediaPlayer.isPlaying();
    }
    
    /**
     * Index arguments carry currentIndex from setRecordAt; onUserPause and onUserResume come only
     * from pauseAndShowButton and unlockAndResume.
     */
    public interface PlayStateListener {
        void onUserPause();

        void onRenderingStart(int index);

        void onBufferingEnd(int index);
        void onBufferingStart(int index);

        void onUserResume();

        void onOpenInput(int index);

        void onVideoDecodeStart(int index);

        void onError(int code, String message);
    }
}
