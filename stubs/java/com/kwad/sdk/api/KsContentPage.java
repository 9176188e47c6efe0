/*
 * Stand-in for the Kuaishou SDK's content page (com.kwad.sdk.api.KsContentPage) and its video item.
 */
package com.kwad.sdk.api;

public interface KsContentPage {
    class ContentItem {
    }
}
