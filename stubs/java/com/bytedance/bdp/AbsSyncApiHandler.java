/*
 * Stand-in for the mini-app runtime's synchronous API handler base
 * (com.bytedance.bdp.AbsSyncApiHandler): the dispatcher calls invokeSync and hands its result to the
 * mini app.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.json.JSONException;

public abstract class AbsSyncApiHandler {
    protected final ApiHandlerContext context;
    protected final ApiInfoEntity apiInfo;

    public AbsSyncApiHandler(ApiHandlerContext context, ApiInfoEntity apiInfo) {
        this.context = context;
        this.apiInfo = apiInfo;
    }

    public abstract ApiCallResult invokeSync(ApiInvokeInfo request) throws JSONException;
}
