package com.quavafen.base.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

/**
 * Base of the app's request models: sends a JSON body to a path relative to
 * {@link NetParams#getBaseUrl()} through Volley; the answer is delivered on the main thread.
 */
public class BaseNetModel {

    public static final int METHOD_GET = Request.Method.GET;
    public static final int METHOD_POST = Request.Method.POST;

    private static RequestQueue requestQueue;

    public BaseNetModel(Context context) {
    }

    protected void addRequest(String path, int method, JSONObject body,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        getRequestQueue().add(new JsonObjectRequest(method, NetParams.getBaseUrl() + path, body, listener, errorListener));
    }

    /**
     * One queue for the app, without a cache: answers depend on the body, which the cache key
     * leaves out. Built without Volley.newRequestQueue, whose class also names the Apache HTTP
     * client that Android no longer has.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
