package com.quavafen.wallpaper.module.realpage

import com.blankj.utilcode.util.Utils
import com.quavafen.wallpaper.utils.LiveWallPaperHelper

// Reloads the local data once storage access has been granted
internal class StorageRefreshTask : Runnable {
    /**
     * Scanning runs before loading. Both use the application context, so no fragment is needed.
     */
    override fun run() {
        LiveWallPaperHelper.scanLocalFiles(Utils.getApp())
        LiveWallPaperHelper.loadLocalFiles(Utils.getApp())
    }
}
