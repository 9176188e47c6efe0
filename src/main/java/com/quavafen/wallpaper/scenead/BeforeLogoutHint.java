package com.quavafen.wallpaper.scenead;

import android.app.Activity;

/**
 * The page the ad SDK shows before the user logs out of its account; the SDK is given the class
 * (SceneAdLauncher). The stand-in SDK has no account, so it never opens it.
 */
public class BeforeLogoutHint extends Activity {
}
