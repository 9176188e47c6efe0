/*
 * Stand-in for the mini-app runtime's context event registration
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.EventEntity): the event a handler serves.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

public class EventEntity {
    public final String eventName;

    public EventEntity(String eventName) {
        this.eventName = eventName;
    }
}
