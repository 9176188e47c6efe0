/*
 * Stand-in for the wallpaper SDK's live video wallpaper (com.obraren.wallpapersdk.service.VideoWallpaperService):
 * a WallpaperService that loops the chosen video on the wallpaper surface with MediaPlayer,
 * playing while the wallpaper is visible. The video (a file path or URL) and the mute flag are
 * chosen with setVideo before the wallpaper is set; onWallpaperApplied makes running engines
 * load the newly chosen video.
 */
package com.obraren.wallpapersdk.service;

import android.app.Activity;
import android.content.Context;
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
    private static final Set<VideoEngine> ENGINES = Collections.synchronizedSet(new HashSet<>());

    public static void setVideo(Context context, String path, boolean muted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_PATH, path)
                .putBoolean(KEY_MUTED, muted)
                .apply();
    }

    public static void onWallpaperApplied(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (ENGINES) {
                for (VideoEngine engine : ENGINES) {
                    engine.play();
                }
            }
        });
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {
        private MediaPlayer player;
        private boolean prepared;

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
            release();
            super.onDestroy();
        }

        void play() {
            release();
            SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String path = prefs.getString(KEY_PATH, null);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            float volume = prefs.getBoolean(KEY_MUTED, true) ? 0f : 1f;
            MediaPlayer mp = new MediaPlayer();
            player = mp;
            try {
                mp.setSurface(getSurfaceHolder().getSurface());
                mp.setDataSource(path);
                mp.setLooping(true);
                mp.setVolume(volume, volume);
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
