/*
 * Registers a banner-ad state observer for a context API call and reports how the registration
 * went. handleApi wraps the invocation params in a BannerAdStateModel and attaches a listener that
 * turns each later state change into an onBannerAdStateChange event on the context host. It then
 * asks the AdService to observe that model. The host callback answers the original call with a
 * context-exception failure, a service failure, a not-supported result or plain success.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInvocation;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.BannerAdStateListener;
import unnamed.BannerAdStateModel;
import unnamed.HostServiceCallback;

/**
 * 发现 BannerAd 状态变化
 */
public class BannerAdStateHandler extends ContextApiHandler {

  public BannerAdStateHandler(@NotNull ContextHost contextHost,
      @NotNull ContextApiInfo entity) {
    super(contextHost, entity);
  }

  @Override
  public void handleApi(@NotNull final ContextApiHandler.ParamParser callback, @NotNull final ContextApiInvocation request) {
    final BannerAdStateModel adStateRequest = new BannerAdStateModel(request.getParams().toString());
    // Each state change is sent as its own onBannerAdStateChange event, carrying the bannerId,
    // state and adInfo, through the invocation's context host.
    adStateRequest.setStateListener(new BannerAdStateListener() {
      @Override
      public void onStateChange(String bannerId, String state, JSONObject adInfo) {
        request.getContextHost().sendEvent(ContextApiInvocation.Builder.Companion.create(getHost(),
            "onBannerAdStateChange",
            BannerAdStateEventBuilder.create().setBannerId(bannerId).setState(state).setAdInfo(adInfo).build())
            .build());
      }
    });
    getServiceContext().getService(AdService.class).observeBannerAdState(adStateRequest, new HostServiceCallback() {
      @Override
      public void onContextException() {
        respond(ContextApiResult.Builder.Companion.createFail(getApiName(), String.format("context exception"), 21300)
            .build());
      }

      @Override
      public void onFailure(int code, String service, Throwable throwable) {
        // The service name becomes the error message, and the host's numeric code is kept in
        // extraInfo under errCode.
        respond(ContextApiResult.Builder.Companion.createFail(getApiName(),
            String.format("%s", service),
            21301)
            .setExtraInfo(new ParamMap().put("errCode", code))
            .build());
      }

      @Override
      public void onNotSupported() {
        // The error is recorded on the model before the not-supported result is returned.
        adStateRequest.setError(1003, "feature is not supported in app");
        respond(notSupportedResult());
      }

      @Override
      public void onSuccess(Object o) {
        respondOk();
      }
    });
  }

}
