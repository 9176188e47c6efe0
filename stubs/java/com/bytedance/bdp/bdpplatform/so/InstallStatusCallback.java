/*
 * Stand-in for the mini-game SDK's native-library install callback
 * (com.bytedance.bdp.bdpplatform.so.InstallStatusCallback).
 */
package com.bytedance.bdp.bdpplatform.so;

public interface InstallStatusCallback {
    void onProgress(int progress, int total);

    void onFailed(int errCode, String reason);

    void onSuccess(int code);
}
