/*
 * Stand-in for the mini-app runtime's asynchronous API handler base
 * (com.bytedance.bdp.AbsAsyncApiHandler): the dispatcher calls handleApiInvoke with the callback
 * that takes the result; the handler answers later through callbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.json.JSONException;

public abstract class AbsAsyncApiHandler {
    protected final ApiHandlerContext context;
    protected final ApiInfoEntity apiInfo;
    private ResultCallback resultCallback;

    public AbsAsyncApiHandler(ApiHandlerContext context, ApiInfoEntity apiInfo) {
        this.context = context;
        this.apiInfo = apiInfo;
    }

    public final void handleApiInvoke(ApiInvokeInfo request, ResultCallback callback) throws JSONException {
        this.resultCallback = callback;
        invokeAsync(request);
    }

    public abstract void invokeAsync(ApiInvokeInfo request) throws JSONException;

    protected void callbackResult(ApiCallResult result) {
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }
}
