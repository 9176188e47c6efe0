/*
 * Stand-in for the scene-ad SDK's launch dispatcher (com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper).
 * A command is JSON {"type":..., "param":{...}}. The one type the app sends is "csj_game": it is
 * handed to the app's mini-game module (com.obraren.sceneadsdk.csjgame.CSJGameSDK), found by
 * name as the SDK finds its plug-in modules: the entrance click is reported with the command, then
 * CSJGameSDK.openFromSchema(activity, param.htmlUrl, param.adId) opens the game. Without an
 * Activity in hand (the app may pass its Application) the top activity is used. Other types are
 * logged and ignored.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

public final class LaunchHelper {
    private static final String TAG = "LaunchHelper";
    private static final String CSJ_GAME_MODULE = "com.obraren.sceneadsdk.csjgame.CSJGameSDK";

    private LaunchHelper() {
    }

    public static void launch(Context context, String command) {
        JSONObject json;
        try {
            json = new JSONObject(command);
        } catch (Exception e) {
            Log.w(TAG, "not a launch command: " + command);
            return;
        }
        String type = json.optString("type");
        if (!"csj_game".equals(type)) {
            Log.w(TAG, "launch type not handled: " + type);
            return;
        }
        JSONObject param = json.optJSONObject("param");
        if (param == null) {
            Log.w(TAG, "csj_game command without param: " + command);
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : SceneAdSdk.getTopActivity();
        if (activity == null) {
            Log.w(TAG, "no activity to open the game from");
            return;
        }
        Class<?> module;
        try {
            module = Class.forName(CSJ_GAME_MODULE);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "mini-game module not in this build");
            return;
        }
        try {
            module.getMethod("uploadEntranceClick", String.class).invoke(null, command);
        } catch (Exception e) {
            Log.w(TAG, "entrance click not reported", e);
        }
        try {
            module.getMethod("openFromSchema", Activity.class, String.class, String.class)
                    .invoke(null, activity, param.optString("htmlUrl"), param.optString("adId"));
        } catch (Exception e) {
            Log.e(TAG, "open game failed", e);
        }
    }
}
