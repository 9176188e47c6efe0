/*
 * Stand-in for the Kuaishou SDK entry point (com.kwad.sdk.api.KsAdSDK). The Kuaishou content
 * service is not reachable here: a content page is an empty page (see the scene-ad SDK's
 * KsContentPageProxy, which reports that it cannot play).
 */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = scene -> new KsContentPage() {
    };

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
