/*
 * Network model for the A/B config endpoint: fetchAbValueConfig queues a GET with an empty JSON
 * body through BaseNetModel.addRequest, and the caller's listeners receive the JSON response or
 * the Volley error.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.base.network.BaseNetModel;

import org.json.JSONObject;

/**
 * Ab 值 网络模型
 */
public class AbValueNetModel extends BaseNetModel {

    protected AbValueNetModel(Context context) {
        super(context);
    }

    /**
     * 获取Ab配置列表
     */
    public void fetchAbValueConfig(Response.Listener<JSONObject> jsonResponse, Response.ErrorListener errorResponse) {
        addRequest("tool-ab-service/api/abTest/getListGroupingConfig", METHOD_GET, new JSONObject(), jsonResponse, errorResponse);
    }
}
