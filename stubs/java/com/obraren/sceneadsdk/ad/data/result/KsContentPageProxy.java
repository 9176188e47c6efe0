/*
 * Stand-in for the scene-ad SDK's wrapper of a Kuaishou content page
 * (com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy). The Kuaishou content service is
 * not reachable here, so the page has no videos: getFragment gives an empty fragment and the
 * video listeners are told, on the main looper, that playback failed.
 */
package com.obraren.sceneadsdk.ad.data.result;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

import java.util.ArrayList;
import java.util.List;

public class KsContentPageProxy {
    private final List<ContentVideoListener> videoListeners = new ArrayList<>();

    public KsContentPageProxy(KsContentPage contentPage) {
    }

    public void addPageListener(ContentPageListener listener) {
        // The page has no content to enter.
    }

    public void addVideoListener(ContentVideoListener listener) {
        videoListeners.add(listener);
    }

    public Fragment getFragment() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ContentVideoListener listener : videoListeners) {
                listener.onVideoPlayError(null, -1, 0);
            }
        });
        return new Fragment();
    }
}
