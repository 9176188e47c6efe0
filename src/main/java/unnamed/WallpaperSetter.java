package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.obraren.wallpapersdk.service.WallpaperSetListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets an image file as the static wallpaper.
 */
public class WallpaperSetter {

    /**
     * Sets the image at path on the desktop (target 1), the lock screen (2) or both (3) and tells
     * listener on the main thread. Blocks, so it runs off the main thread. Returns false when the
     * system refused; the caller then falls back to setWallpaperForResult. Before Android 7 only
     * the desktop can be set.
     */
    public static boolean trySetWallpaper(String path, int target, WallpaperSetListener listener) {
        WallpaperManager manager = WallpaperManager.getInstance(Utils.getApp());
        try (InputStream in = new FileInputStream(path)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int which = target == 1 ? WallpaperManager.FLAG_SYSTEM
                        : target == 2 ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                if (manager.setStream(in, null, true, which) == 0) {
                    return false;
                }
            } else {
                manager.setStream(in);
            }
        } catch (IOException | SecurityException e) {
            return false;
        }
        TaskRunner.runOnUiThread(() -> listener.onWallpaperSetResult(true));
        return true;
    }

    /**
     * Opens the system's "set as" choice for the image at path, once MediaStore knows the file;
     * the activity gets the outcome in onActivityResult with requestCode.
     */
    public static void setWallpaperForResult(String path, Activity activity, int requestCode) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, (scanned, uri) -> {
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                    .setDataAndType(uri, "image/*")
                    .putExtra("mimeType", "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.runOnUiThread(() -> activity.startActivityForResult(Intent.createChooser(intent, null), requestCode));
        });
    }
}
