/*
 * Stand-in for the mini-app runtime's JS callback (com.bytedance.bdp.ApiCallback): takes the result
 * text of the call with the given callback id.
 */
package com.bytedance.bdp;

public interface ApiCallback {
    void onResult(int callbackId, String result);
}
