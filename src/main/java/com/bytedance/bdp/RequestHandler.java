/*
 * Base for asynchronous API handlers that take a required string method and an optional JSON
 * extra. invokeAsync validates both into RequestParams. A validation error is sent through
 * callbackResult and ends the call; otherwise handleRequest in the subclass does the work and
 * reports the result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestHandler extends AbsAsyncApiHandler {
  
  public RequestHandler(@NotNull ApiHandlerContext context,
      @NotNull ApiInfoEntity entity) {
    super(context, entity);
  }
  @Override
  public final void invokeAsync(@NotNull ApiInvokeInfo request) throws JSONException {
    RequestParams params = new RequestParams(request);
    if (params.errorResult != null) {
      callbackResult(params.errorResult);
      // Returning here keeps handleRequest from ever receiving a null method.
      return;
    }
    handleRequest(params, request);
  }

  public abstract void handleRequest(@NotNull RequestParams param, @NotNull ApiInvokeInfo request);

  public final class RequestParams {
    @NotNull
    public final String method;
    @Nullable
    public final JSONObject extra;
    @Nullable
    private ApiCallResult errorResult;

    public RequestParams(@NotNull ApiInvokeInfo request) throws JSONException {
      String apiName = request.getApiName();

      //校验method
      Object methodObj = request.getParam("method", String.class);
      String method = null;
      if (methodObj instanceof String) {
        method = (String) methodObj;
      } else {
        // A missing method and a method that is not a string give different errors; method stays
        // null in both cases.
        errorResult = methodObj == null ? ApiInvokeResult.Companion.buildParamMissing(apiName, "method")
            : ApiInvokeResult.Companion.buildParamTypeError(apiName, "method", "String");
      }

      this.method = method;

      //校验extra
      Object extraObj = request.getParam("extra", JSONObject.class);
      // extra never causes an error: a missing value, or one that is not a JSONObject such as a
      // plain string, just leaves extra null.
      if (extraObj instanceof JSONObject) {
        extra = (JSONObject) extraObj;
      } else {
        extra = null;
      }
    }
  }
}
