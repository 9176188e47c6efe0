/*
 * Stand-in for the mini-app runtime's offline-module listener (com.tt.miniapp.offlinezip.OnZipReadyListener).
 */
package com.tt.miniapp.offlinezip;

public interface OnZipReadyListener {
    void onReady(boolean success);
}
