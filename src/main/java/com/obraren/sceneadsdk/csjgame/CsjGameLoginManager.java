/*
 * Adapts the raw JSON login response into a Result, while errors pass straight through to the
 * caller's errorListener.
 */
package com.obraren.sceneadsdk.csjgame;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

/**
 * 穿山甲小游戏管理器
 *
 */
class CsjGameLoginManager {

    private CsjGameLoginRequest loginRequest;

    CsjGameLoginManager(Context context) {
        loginRequest = new CsjGameLoginRequest(context);
    }

    void requestLogin(Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        loginRequest.postLogin(response -> {
            // The JSONObject is serialised back to text and mapped onto Result fields by name with
            // fastjson.
            Result result = JSON.parseObject(response.toString(), Result.class);
            listener.onResponse(result);
        }, errorListener);
    }
}
