package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.tools.base.utils.MMVK;

/**
 * A permission is asked for until the user denies it once; a denial is remembered.
 */
public class PermissionHelper {

    private static final String KEY_DENIED = "PERMISSION_DENIED_";

    public static boolean shouldRequest(String permission) {
        return !PermissionUtils.isGranted(permission) && !MMVK.INSTANCE.getBoolean(KEY_DENIED + permission);
    }

    public static void markDenied(String permission) {
        MMVK.INSTANCE.putBoolean(KEY_DENIED + permission, true);
    }
}
