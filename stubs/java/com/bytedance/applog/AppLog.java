/*
 * Stand-in for the AppLog analytics SDK (com.bytedance.applog.AppLog). There is no analytics
 * server here: init and events do nothing.
 */
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public final class AppLog {
    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
