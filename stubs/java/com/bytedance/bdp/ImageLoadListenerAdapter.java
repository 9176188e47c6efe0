/*
 * Stand-in for the mini-app runtime's image-load listener adapter (com.bytedance.bdp.ImageLoadListenerAdapter):
 * hands the host's load result on to the listener of the runtime's options, if any.
 */
package com.bytedance.bdp;

import unnamed.EssentialHostDepend;
import unnamed.LoadImageOptions;

public class ImageLoadListenerAdapter implements LoadImageOptions.Listener {
    private final LoadImageOptions options;

    public ImageLoadListenerAdapter(EssentialHostDepend hostDepend, LoadImageOptions options) {
        this.options = options;
    }

    @Override
    public void onSuccess() {
        if (options.listener != null) {
            options.listener.onSuccess();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        if (options.listener != null) {
            options.listener.onFail(throwable);
        }
    }
}
