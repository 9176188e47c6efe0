/*
 * Stand-in for the mini-app runtime's host ad service (com.bytedance.bdp.AdService), which the host
 * registers in the service registry: it watches the banner ads of a request and reports each state
 * change to the request's listener.
 */
package com.bytedance.bdp;

import unnamed.BannerAdStateModel;
import unnamed.HostServiceCallback;

public interface AdService {
    void observeBannerAdState(BannerAdStateModel request, HostServiceCallback callback);
}
