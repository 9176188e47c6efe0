/*
 * Stand-in for the scene-ad SDK's Kuaishou content-video listener
 * (com.obraren.sceneadsdk.ad.data.result.ContentVideoListener): a class whose methods do nothing,
 * as callers call super on them.
 */
package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

public class ContentVideoListener {
    public void onVideoPlayStart(KsContentPage.ContentItem item) {
    }

    public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
    }

    public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
    }
}
