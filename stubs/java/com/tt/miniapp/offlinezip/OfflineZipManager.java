/*
 * Stand-in for the mini-app runtime's offline modules (com.tt.miniapp.offlinezip.OfflineZipManager).
 * A module is the folder files/offline/<name> of the host app; its path is "" until the folder holds
 * files. The runtime's module server can't be reached from this host, so nothing is downloaded:
 * prepare reports success only when every module asked for is there, and update reports none.
 */
package com.tt.miniapp.offlinezip;

import android.content.Context;

import java.io.File;

public final class OfflineZipManager {
    public static final OfflineZipManager INSTANCE = new OfflineZipManager();

    private OfflineZipManager() {
    }

    public String getModulePath(Context context, String module) {
        File folder = new File(new File(context.getFilesDir(), "offline"), module);
        String[] files = folder.list();
        return files != null && files.length > 0 ? folder.getAbsolutePath() : "";
    }

    public void prepare(Context context, OnZipReadyListener listener, String... modules) {
        boolean ready = true;
        for (String module : modules) {
            ready &= !getModulePath(context, module).isEmpty();
        }
        listener.onReady(ready);
    }

    public void update(Context context, OnZipReadyListener listener) {
        if (listener != null) {
            listener.onReady(false);
        }
    }
}
