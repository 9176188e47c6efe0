/*
 * Stand-in for the scene-ad SDK's Kuaishou content-page listener
 * (com.obraren.sceneadsdk.ad.data.result.ContentPageListener).
 */
package com.obraren.sceneadsdk.ad.data.result;

import com.kwad.sdk.api.KsContentPage;

public interface ContentPageListener {
    void onPageEnter(KsContentPage.ContentItem item);
}
