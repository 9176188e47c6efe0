/*
 * Stand-in for the mini-app runtime's context-API handler base (com.bytedance.bdp.ContextApiHandler):
 * the host calls invoke with an API call; the handler answers through respond, which hands the
 * result to the host. Services come from the runtime's service registry.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInvocation;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiResult;

import unnamed.ServiceRegistry;

public abstract class ContextApiHandler {
    private final ContextHost host;
    private final ContextApiInfo apiInfo;

    public ContextApiHandler(ContextHost host, ContextApiInfo apiInfo) {
        this.host = host;
        this.apiInfo = apiInfo;
    }

    public final void invoke(ContextApiInvocation request) {
        handleApi(new ParamParser(request), request);
    }

    public abstract void handleApi(ParamParser callback, ContextApiInvocation request);

    public ContextHost getHost() {
        return host;
    }

    public String getApiName() {
        return apiInfo.apiName;
    }

    public ServiceRegistry getServiceContext() {
        return ServiceRegistry.getInstance();
    }

    public void respond(ContextApiResult result) {
        host.respond(result);
    }

    public void respondOk() {
        respond(ContextApiResult.Builder.Companion.createOk(getApiName()).build());
    }

    public ContextApiResult notSupportedResult() {
        return ContextApiResult.Builder.Companion.createFail(getApiName(), "feature is not supported in app", 1003).build();
    }

    /** The parameters of the call being handled. */
    public static final class ParamParser {
        public final ContextApiInvocation request;

        ParamParser(ContextApiInvocation request) {
            this.request = request;
        }
    }
}
