/*
 * Stand-in for the mini-app runtime's network response (com.bytedance.bdp.NetResponse): status code
 * and body.
 */
package com.bytedance.bdp;

public class NetResponse {
    public final int code;
    public final byte[] body;

    public NetResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
