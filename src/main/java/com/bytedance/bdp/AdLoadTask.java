/*
 * Turns an ad-load request into parsed parameters before any subclass work runs. handleRequest,
 * which subclasses cannot override, builds a Params from the context entity. If adUnitId is
 * missing or not a String, the error goes to callbackError and onParamsReady is never called.
 * Otherwise onParamsReady receives the Params together with the same entity.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.EventEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AdLoadTask extends ContextEventHandler {
    public AdLoadTask(@NotNull ContextHost host, @NotNull EventEntity eventEntity) {
        super(host, eventEntity);
    }

    public abstract void onParamsReady(@NotNull Params params, @NotNull ContextEntity contextEntity);

    @Override
    public final void handleRequest(@NotNull ContextEntity contextEntity) {
        // Params reads every field in its constructor, so the adUnitId check has already run by
        // the time error is tested here.
        Params params = new Params(contextEntity);
        if (params.error != null) {
            this.callbackError(params.error);
        } else {
            this.onParamsReady(params, contextEntity);
        }

    }

    /**
     * An inner (non-static) class, so each instance is tied to the task that created it.
     */
    public final class Params {
        @Nullable
        private ErrorEntity error;
        @Nullable
        public String adUnitId;
        @Nullable
        public JSONObject style;
        @Nullable
        public Integer adIntervals;

        public Params(@NotNull ContextEntity contextEntity) {
            String eventName = contextEntity.getEventName();
            // The branch is chosen by the instanceof checks on the returned object, so a value of
            // any other type leads to the wrong-type error rather than a cast failure.
            Object adUnitObj = contextEntity.getParam("adUnitId", String.class);
            if (adUnitObj instanceof String) {
                adUnitId = (String) adUnitObj;
            } else if (adUnitObj == null) {
                error = ParamErrors.Companion.missingParam(eventName, "adUnitId");
            } else {
                error = ParamErrors.Companion.wrongParamType(eventName, "adUnitId", "String");
            }

            // style and adIntervals never set error: a missing value or one of another type just
            // leaves the field null.
            Object styleObj = contextEntity.getParam("style", JSONObject.class);
            if (styleObj instanceof JSONObject) {
                style = (JSONObject) styleObj;
            }

            Object intervalsObj = contextEntity.getParam("adIntervals", Integer.class);
            if (intervalsObj instanceof Integer) {
                adIntervals = (Integer) intervalsObj;
            }
        }
    }
}
