/*
 * Base for synchronous API handlers whose only input is a string key. invokeSync parses the
 * request into KeyParams. If validation produced an error result, that result is returned at once;
 * otherwise the subclass builds the answer in buildResult with the validated key. ResponseBuilder
 * packs a data string and its type into a ParamMap for such answers.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public abstract class KeyedDataHandler extends AbsSyncApiHandler {

  public KeyedDataHandler(@NotNull ApiHandlerContext appContext,
      @NotNull ApiInfoEntity entity) {
    super(appContext, entity);
  }

  @Override
  public final ApiCallResult invokeSync(
      @NotNull ApiInvokeInfo request) throws JSONException {
    // Validation runs in the constructor, so errorResult is already either set or null at this
    // point.
    KeyParams params = new KeyParams(request);
    if (params.errorResult != null) {
      return params.errorResult;
    }
    // buildResult is only reached with a non-null, non-empty key.
    return buildResult(params, request);
  }

  public abstract ApiCallResult buildResult(@NotNull KeyParams param, @NotNull ApiInvokeInfo request);
  public static final class ResponseBuilder {
    /**数据content的string**/
    @Nullable
    private String data;
    /**数据content的type**/
    @Nullable
    private String dataType;

    private ResponseBuilder() {}

    @NotNull
    public static KeyedDataHandler.ResponseBuilder create() {
      return new KeyedDataHandler.ResponseBuilder();
    }

    @NotNull
    public KeyedDataHandler.ResponseBuilder setData(@Nullable String data) {
      this.data = data;
      return this;
    }

    @NotNull
    public KeyedDataHandler.ResponseBuilder setDataType(@Nullable String dataType) {
      this.dataType = dataType;
      return this;
    }

    @NotNull
    public ParamMap build() {
      ParamMap extraData = new ParamMap();
      // Both keys are put even when their value is null.
      extraData.put("data", data);
      extraData.put("dataType", dataType);
      return extraData;
    }
  }

  public final class KeyParams {
    /**
     * Holds the key when it was a string; it is null when the key was missing or of another type.
     */
    @NotNull
    public final String value;
    @Nullable
    private ApiCallResult errorResult;

    public KeyParams(@NotNull ApiInvokeInfo request) throws JSONException {
      String apiName = request.getApiName();
      //校验key
      Object valueObj = request.getParam("key", String.class);
      
      String value = null;
      if (valueObj instanceof String) {
        value = (String) valueObj;
      } else {
        // A null value means the key is absent; any other object that is not a String is a type
        // error.
        errorResult = valueObj == null ? ApiInvokeResult.Companion.buildParamMissing(apiName, "key")
            : ApiInvokeResult.Companion.buildParamTypeError(apiName, "key", "String");
      }

      this.value = value;
      // This check runs after the type check: for example, key "" gives a param-empty error, while
      // a missing key keeps its param-missing error because value stays null.
      if (this.value != null ? this.value.equals("") : false) {
        errorResult = ApiInvokeResult.Companion.buildParamEmpty(apiName, "key");
        return;
      }
    }
  }
}
