/*
 * Fetches A/B test grouping configs over the network and caches the result for the whole process.
 * fetchAbValues sends the request through a lazily created AbValueNetModel, and its success
 * listener passes the JSON to parseAbValues. parseAbValues stores the parsed list in a static
 * field and turns on the exit-popup flag when the first entry's configData has abValue "B".
 * Callers read getAbValues and isExitPopupEnabled; until a non-empty response has been parsed,
 * these return an empty list and false.
 */
package com.quavafen.wallpaper.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.base.utils.Utils;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.main.bean.AbValueBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Ab 值管理
 */
public class AbValueManager {

    private static AbValueManager instance;
    private static final String TAG = "AbValueManager";
    /**
     * Stays null until a response with a non-empty "data" array is parsed; an empty or unparsable
     * array leaves the previous list in place.
     */
    private static List<AbValueBean> abValueList;
    private static AbValueNetModel netModel;
    /**
     * 控制退出弹窗，true 代表退出弹窗展示
     */
    private boolean exitPopupEnabled = false;

    public static AbValueManager getInstance() {
        synchronized (AbValueManager.class) {
            if (instance == null) {
                instance = new AbValueManager();
            }
        }
        return instance;
    }

    private void parseAbValues(JSONObject response) {
        // A missing or empty "data" array yields a null or empty list, and then neither the cached
        // list nor the flag changes.
        List<AbValueBean> list = JSON.parseArray(response.optString("data"), AbValueBean.class);
        if (list != null && list.size() > 0) {
            abValueList = list;
            // Only the first entry's configData is read; a configData that parses to null leaves
            // abValue null, so the flag is not set.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(abValueList.get(0).getConfigData());
            String abValue = jsonObject == null ? null : jsonObject.getString("abValue");
            // Only the exact string "B" sets the flag, and no code sets it back to false, so once
            // on it stays on for this instance.
            if ("B".equals(abValue)) {
                exitPopupEnabled = true;
            }
            LogUtils2.d(TAG, "当前退出弹窗状态为" + exitPopupEnabled);
        }
    }

    public List<AbValueBean> getAbValues() {
        if (abValueList != null) {
            return abValueList;
        }
        // A new empty list is returned on every call, so anything a caller adds to it is not kept.
        return new ArrayList<>();
    }

    public boolean isExitPopupEnabled() {
        return exitPopupEnabled;
    }

    public void fetchAbValues() {
        // The network model is static and built once from the application context, then reused by
        // later fetches.
        if (netModel == null) {
            netModel = new AbValueNetModel(Utils.getContext());
        }
        netModel.fetchAbValueConfig(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseAbValues(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so the cached list and the flag keep their earlier
                // values.
                LogUtils2.d(TAG, "获取Ab接口失败 " + error.getMessage());
            }
        });
    }
}
