/*
 * Posts an empty JSON body to the game login path through the base controller's request builder.
 * The response and error go to the listeners supplied by the caller.
 */
package com.obraren.sceneadsdk.csjgame;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 小游戏 登录请求
 *
 */
class CsjGameLoginRequest extends BaseNetController {

    private static final String LOGIN_PATH = "/api/csj/game/login";

    CsjGameLoginRequest(Context context) {
        super(context);
    }

    void postLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        // method(1) is Volley's Request.Method.POST. The body is an empty object, so the request
        // carries no fields of its own.
        requestBuilder()
                .url(getUrl(LOGIN_PATH))
                .json(jsonObject)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    /**
     * Supplies the function name that the base controller requires from each subclass.
     */
    @Override
    protected String getFunName() {
        return "commerce_open_service";
    }
}
