/*
 * Stand-in for the mini-app runtime's older API handler base (com.bytedance.bdp.AbsApiHandler): a
 * handler hands its result to callbackApiResult; an exception becomes a fail result carrying its
 * message.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;

public abstract class AbsApiHandler {
    protected abstract void callbackApiResult(ApiCallResult result);

    public abstract String getApiName();

    protected void handleException(Throwable throwable) {
        callbackApiResult(ApiCallResult.Builder.fail(getApiName()).setErrorFrom(throwable).build());
    }
}
