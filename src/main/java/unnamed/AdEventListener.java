package unnamed;

/**
 * Told by WallpaperAdManager when an ad slot finished loading (loaded or not) or a reward video
 * was watched to the end; code is the slot's unlock code (e.g. 3005 download success).
 */
public interface AdEventListener {
    void onAdLoadComplete(int code);

    void onRewardFinish(int code);
}
