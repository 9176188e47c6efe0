/*
 * Fluent builder for a button result. create() is the only way to get one, because the constructor
 * is private. Each setter stores its value and returns the same builder, so calls chain. build()
 * puts buttonId, errCode and errMsg into a new ParamMap under those keys and wraps it in an
 * ApiResult; fields never set are passed as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ButtonResultBuilder {
    @Nullable
    private String buttonId;
    @Nullable
    private Integer errCode;
    @Nullable
    private String errMsg;

    private ButtonResultBuilder() {
    }

    @NotNull
    public ButtonResultBuilder setButtonId(@Nullable String buttonId) {
        this.buttonId = buttonId;
        return this;
    }

    @NotNull
    public ButtonResultBuilder setErrCode(@Nullable Integer errCode) {
        this.errCode = errCode;
        return this;
    }

    @NotNull
    public ButtonResultBuilder setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    @NotNull
    public ApiResult build() {
        ParamMap paramMap = new ParamMap();
        paramMap.put("buttonId", this.buttonId);
        paramMap.put("errCode", this.errCode);
        paramMap.put("errMsg", this.errMsg);
        return new ApiResult(paramMap);

    }

    @NotNull
    public static ButtonResultBuilder create() {
        return new ButtonResultBuilder();
    }
}
