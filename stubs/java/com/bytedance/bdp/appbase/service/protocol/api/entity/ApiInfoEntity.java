/*
 * Stand-in for the mini-app runtime's API registration entry
 * (com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity): the API a handler serves.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

public class ApiInfoEntity {
    public final String apiName;

    public ApiInfoEntity(String apiName) {
        this.apiName = apiName;
    }
}
