/*
 * Stand-in for the mini-app runtime's share controller (com.bytedance.bdp.ShareBaseController): the
 * upload flag and the timeout callback of a share-image upload.
 */
package com.bytedance.bdp;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareBaseController {
    public AtomicBoolean isUploading;
    public TimeoutCallback timeoutCallback;

    public interface TimeoutCallback {
        void onTimeout();
    }
}
