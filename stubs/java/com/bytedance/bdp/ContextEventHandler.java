/*
 * Stand-in for the mini-app runtime's context event handler base
 * (com.bytedance.bdp.ContextEventHandler): the host calls handleRequest with the event's request; an
 * error goes back to the host.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.EventEntity;

public abstract class ContextEventHandler {
    protected final ContextHost host;
    protected final EventEntity eventEntity;

    public ContextEventHandler(ContextHost host, EventEntity eventEntity) {
        this.host = host;
        this.eventEntity = eventEntity;
    }

    public abstract void handleRequest(ContextEntity contextEntity);

    protected void callbackError(ErrorEntity error) {
        host.callbackError(error);
    }
}
