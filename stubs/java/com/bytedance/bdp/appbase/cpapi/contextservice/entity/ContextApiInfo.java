/*
 * Stand-in for the mini-app runtime's context-API registration entry
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInfo): the API a handler serves.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

public class ContextApiInfo {
    public final String apiName;

    public ContextApiInfo(String apiName) {
        this.apiName = apiName;
    }
}
