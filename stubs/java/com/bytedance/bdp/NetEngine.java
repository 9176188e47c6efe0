/*
 * Stand-in for the mini-app runtime's network engine (com.bytedance.bdp.NetEngine), a host service
 * that sends the requests.
 */
package com.bytedance.bdp;

import android.content.Context;

public interface NetEngine {
    void sendAsync(Context context, NetRequest request, NetCallback callback);

    NetResponse request(Context context, NetRequest request);
}
