/*
 * Stand-in for the content SDK's entry point (com.obraren.content.ContentSdk). Its content service
 * is not reachable here; init does nothing.
 */
package com.obraren.content;

import android.app.Application;

public final class ContentSdk {
    private ContentSdk() {
    }

    public static void init(Application application, ContentParams params) {
    }
}
