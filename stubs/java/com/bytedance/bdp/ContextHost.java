/*
 * Stand-in for the mini-app runtime's context-API host (com.bytedance.bdp.ContextHost): the side
 * that hands events and API calls to the context handlers and takes back what they send: events,
 * API results and event errors.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInvocation;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity;

public interface ContextHost {
    void sendEvent(ContextApiInvocation event);

    void respond(ContextApiResult result);

    void callbackError(ErrorEntity error);
}
