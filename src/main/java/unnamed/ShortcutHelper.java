/*
 * Asks the launcher to pin a shortcut that starts the app the way its launcher icon does.
 * createShortcut returns without doing anything when pinning is not supported or the package has
 * no launch intent. The shortcut takes the app name as its label and the launcher icon as its
 * image, and no callback reports whether the user accepted it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.quavafen.wallpaper.R;

/**
 * Asks the launcher to pin a shortcut that opens the app's launcher activity.
 */
public class ShortcutHelper {

    public static void createShortcut(Activity activity) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return;
        }
        // This makes sure the intent has the action that a shortcut intent must carry.
        launch.setAction(Intent.ACTION_MAIN);
        String name = activity.getString(R.string.app_name);
        // Because the id is fixed, every request describes the same shortcut rather than a new
        // one.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "launch")
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
                .setIntent(launch)
                .build();
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
