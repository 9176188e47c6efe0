package unnamed;

import android.os.Build;

import com.tools.base.utils.MMVK;

/**
 * Launch-time switches. There is no review build, restricted channel or splash-free start here,
 * and no activity channel is given; the app counts as launched once the main screen has been left
 * ("APP_IS_NOT_NEW_USER", set by MainActivity).
 */
public class AppLaunchHelper {

    public static boolean isReviewMode() {
        return false;
    }

    public static boolean isRestrictedChannel() {
        return false;
    }

    public static String getActivityChannel() {
        return "";
    }

    public static boolean shouldSkipSplash() {
        return false;
    }

    public static boolean hasLaunched() {
        return MMVK.INSTANCE.getBoolean("APP_IS_NOT_NEW_USER");
    }

    /**
     * The settings' logout row opens the ad SDK's account page; there is no such account here, so
     * the row stays hidden.
     */
    public static boolean shouldShowLogout() {
        return false;
    }

    /**
     * The "设置成功" toast after a wallpaper was set is always shown.
     */
    public static boolean shouldShowToast() {
        return true;
    }

    /**
     * Before Android 7 there is no lock-screen wallpaper to choose, so the older detail page sets
     * the image without asking desktop / lock screen / both.
     */
    public static boolean skipModeDialog() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
