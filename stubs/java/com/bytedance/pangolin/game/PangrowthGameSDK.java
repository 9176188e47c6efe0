/*
 * Stand-in for the mini-game SDK (com.bytedance.pangolin.game.PangrowthGameSDK). The mini-game
 * runtime is not part of this build; the stand-in is a plain host: openFromSchema opens
 * GameHostActivity, which does the host's part with the app's provider and ad callback. There
 * are no native libraries to fetch and no separate game process.
 */
package com.bytedance.pangolin.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;
import com.bytedance.pangolin.game.user.UserInfo;

public final class PangrowthGameSDK {
    static PangrowthGameConfig config;
    static UserInfo userInfo;

    private PangrowthGameSDK() {
    }

    public static void init(Application application, PangrowthGameConfig gameConfig) {
        config = gameConfig;
    }

    public static boolean appbrandSoReady() {
        return true;
    }

    public static void tryDownloadSo(InstallStatusCallback callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    public static void preloadEmptyProcess() {
    }

    public static void openFromSchema(Activity activity, String schema) {
        Intent intent = new Intent(activity, GameHostActivity.class);
        intent.putExtra(GameHostActivity.EXTRA_SCHEMA, schema);
        activity.startActivity(intent);
    }

    public static void updateUserInfo(UserInfo user) {
        userInfo = user;
    }
}
