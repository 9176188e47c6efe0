package unnamed;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * Result of downloading or setting a wallpaper. file is the local file, null when the record was
 * already local.
 */
public interface WallpaperSetCallback {
    void onSuccess(WallPaperSourceBean.RecordsBean record, File file);

    void onFailure();
}
