/*
 * Stand-in for the mini-app runtime's network callback (com.bytedance.bdp.NetCallback).
 */
package com.bytedance.bdp;

public interface NetCallback {
    void onResponse(NetResponse response);
}
