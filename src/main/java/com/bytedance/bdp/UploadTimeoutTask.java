/*
 * Fires the controller's timeout callback when the upload is still running or its state is
 * unknown, then clears the callback.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppLogger;

class UploadTimeoutTask implements Runnable {

  final ShareBaseController controller;

  UploadTimeoutTask(ShareBaseController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    // A null isUploading counts as still uploading; only a known false means the upload is done,
    // and the timeout is then skipped.
    if (controller.isUploading != null && !controller.isUploading.get()) {
      return;
    }

    if (controller.timeoutCallback != null) {
      controller.timeoutCallback.onTimeout();
      // Clearing the callback stops a later run from firing it a second time.
      controller.timeoutCallback = null;
      AppLogger.info("ApiShareBaseCtrl", "upload img timeout, forward...");
    }
  }
}
