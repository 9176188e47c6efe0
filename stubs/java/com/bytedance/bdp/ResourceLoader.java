/*
 * Stand-in for the mini-app runtime's resource loader (com.bytedance.bdp.ResourceLoader). The
 * resources the runtime needs ship with this host, so a load is done at once.
 */
package com.bytedance.bdp;

import android.app.Application;

public final class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    private ResourceLoader() {
    }

    public interface Callback {
        void onLoaded();
    }

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public void load(Application application, Callback callback) {
        callback.onLoaded();
    }
}
