/*
 * Stand-in for ijkplayer's player (tv.danmaku.ijk.media.player.IjkMediaPlayer): hands the calls
 * on to android.media.MediaPlayer and adapts its prepared, video-size (square pixels), info and
 * error events to the ijk listeners. It keeps ijk's defaults the app relies on: playback starts by
 * itself once prepared, and calls made in a state that does not allow them (start before
 * prepared, anything after release) are ignored instead of failing. The native library and
 * profiling calls do nothing, as there is no native library.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean released;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            notifyOnPrepared();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height, 1, 1));
        player.setOnInfoListener((mp, what, extra) -> {
            // ijk tells that the first frame was decoded (10004) before it is rendered (3).
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                notifyOnInfo(10004, extra);
            }
            return notifyOnInfo(what, extra);
        });
        player.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
    }

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        if (released) {
            return;
        }
        prepared = false;
        player.setDataSource(context, uri);
    }

    @Override
    public void prepareAsync() {
        if (!released) {
            player.prepareAsync();
        }
    }

    @Override
    public void start() {
        if (prepared && !released) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (prepared && !released && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        if (prepared && !released) {
            player.stop();
        }
        prepared = false;
    }

    @Override
    public void reset() {
        if (!released) {
            player.reset();
        }
        prepared = false;
    }

    @Override
    public void release() {
        if (!released) {
            player.release();
        }
        released = true;
        prepared = false;
    }

    @Override
    public boolean isPlaying() {
        return prepared && !released && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return prepared && !released ? player.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (!released) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (!released) {
            player.setVolume(left, right);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (!released) {
            player.setLooping(looping);
        }
    }
}
