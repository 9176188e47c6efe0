/*
 * Stand-in for the scene-ad SDK's network base (com.obraren.sceneadsdk.base.net.BaseNetController).
 * A subclass names its service (getFunName); getUrl(path) is <server>/<service><path>, where the
 * server is the app's base URL (com.quavafen.base.network.NetParams, the stand-in server).
 * requestBuilder() sends the JSON body with Volley and hands the JSON answer or the error to the
 * listeners given.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.quavafen.base.network.NetParams;

import org.json.JSONObject;

public abstract class BaseNetController {
    private static RequestQueue queue;

    protected Context mContext;

    public BaseNetController(Context context) {
        this.mContext = context != null ? context.getApplicationContext() : null;
    }

    protected abstract String getFunName();

    protected String getUrl(String path) {
        return NetParams.getBaseUrl() + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder(mContext);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            // Not Volley.newRequestQueue: its class names the Apache HTTP client, which Android lacks.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        private JSONObject body;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private int method;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder requestData(JSONObject data) {
            this.body = data;
            return this;
        }

        public RequestBuilder json(JSONObject json) {
            this.body = json;
            return this;
        }

        public RequestBuilder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(queue(context), new JsonObjectRequest(method, url, body, success, fail));
        }
    }

    public static class NetRequest {
        private final RequestQueue queue;
        private final JsonObjectRequest request;

        NetRequest(RequestQueue queue, JsonObjectRequest request) {
            this.queue = queue;
            this.request = request;
        }

        public void request() {
            queue.add(request);
        }
    }
}
