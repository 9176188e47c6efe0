/*
 * Stand-in for the wallpaper SDK's live video wallpaper (com.obraren.wallpapersdk.service.VideoWallpaperService):
 * a WallpaperService that loops the chosen video on the wallpaper surface with MediaPlayer,
 * playing while the wallpaper is visible. The video (a file path or URL) and the mute flag are
 * chosen with setVideo before the wallpaper is set; onWallpaperApplied makes running engines
 * load the newly chosen video. The sound can be muted apart on the home screen (setMuted) and on
 * the lock screen (setLockScreenMuted); clearVideo forgets the video.
 */
package com.obraren.wallpapersdk.service;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VideoWallpaperService extends WallpaperService {
    private static final String TAG = "VideoWallpaperService";
    private static final String PREFS = "video_wallpaper";
    private static final String KEY_PATH = "path";
    private static final String KEY_MUTED = "muted";
    private static final String KEY_LOCK_MUTED = "lock_muted";
    private static final Set<VideoEngine> ENGINES = Collections.synchronizedSet(new HashSet<>());

    public static void setVideo(Context context, String path, boolean muted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_PATH, path)
                .putBoolean(KEY_MUTED, muted)
                .apply();
    }

    public static void onWallpaperApplied(Activity activity) {
        forEachEngine(VideoEngine::play);
    }

    public static void setMuted(Context context, boolean muted) {
        prefs(context).edit().putBoolean(KEY_MUTED, muted).apply();
        forEachEngine(VideoEngine::applyVolume);
    }

    public static void setLockScreenMuted(Context context, boolean muted) {
        prefs(context).edit().putBoolean(KEY_LOCK_MUTED, muted).apply();
        forEachEngine(VideoEngine::applyVolume);
    }

    /**
     * Running engines stop; nothing plays until a video is chosen again.
     */
    public static void clearVideo(Context context) {
        prefs(context).edit().remove(KEY_PATH).apply();
        forEachEngine(VideoEngine::play);
    }

    /**
     * Whether the video plays without sound on the lock screen or on the home screen. Unset, it
     * is muted; the lock screen follows the home screen until it is set apart.
     */
    public static boolean isMuted(Context context, boolean lockScreen) {
        SharedPreferences prefs = prefs(context);
        boolean muted = prefs.getBoolean(KEY_MUTED, true);
        return lockScreen ? prefs.getBoolean(KEY_LOCK_MUTED, muted) : muted;
    }

    private static void forEachEngine(EngineAction action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (ENGINES) {
                for (VideoEngine engine : ENGINES) {
                    action.run(engine);
                }
            }
        });
    }

    private interface EngineAction {
        void run(VideoEngine engine);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {
        private MediaPlayer player;
        private boolean prepared;
        // The lock screen comes (screen on) and goes (user present): the sound follows.
        private final BroadcastReceiver keyguardReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                applyVolume();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(keyguardReceiver, filter);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            ENGINES.add(this);
            play();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null || !prepared) {
                return;
            }
            if (visible) {
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            ENGINES.remove(this);
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            ENGINES.remove(this);
            unregisterReceiver(keyguardReceiver);
            release();
            super.onDestroy();
        }

        void applyVolume() {
            if (player == null) {
                return;
            }
            KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            float volume = isMuted(VideoWallpaperService.this, keyguard.isKeyguardLocked()) ? 0f : 1f;
            player.setVolume(volume, volume);
        }

        void play() {
            release();
            SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String path = prefs.getString(KEY_PATH, null);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            MediaPlayer mp = new MediaPlayer();
            player = mp;
            try {
                mp.setSurface(getSurfaceHolder().getSurface());
                mp.setDataSource(path);
                mp.setLooping(true);
                applyVolume();
                mp.setOnPreparedListener(ready -> {
                    prepared = true;
                    if (isVisible()) {
                        ready.start();
                    }
                });
                mp.prepareAsync();
            } catch (Exception e) {
                Log.e(TAG, "cannot play " + path, e);
                release();
            }
        }

        private void release() {
            prepared = false;
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
