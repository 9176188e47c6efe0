/*
 * Loads LiveWallPaperHelper's video and image lists only when each is empty, so running it again
 * does not reload a filled list.
 */
package com.quavafen.wallpaper.module.main

import com.blankj.utilcode.util.Utils
import com.quavafen.wallpaper.utils.LiveWallPaperHelper

internal object PreloadTask : Runnable {
    override fun run() {
        if (LiveWallPaperHelper.getVideoList().size == 0) {
            LiveWallPaperHelper.loadVideoList(Utils.getApp())
        }

        if (LiveWallPaperHelper.getImageList().size == 0) {
            LiveWallPaperHelper.loadImageList(Utils.getApp())
        }
    }
}
