/*
 * Stand-in for the mini-app runtime's network request (com.bytedance.bdp.NetRequest): method, URL,
 * headers and body. The request keeps its own header map, filled from the caller's (none: empty).
 */
package com.bytedance.bdp;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetRequest {
    private String method;
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] body;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
