/*
 * Fluent builder that collects frame-capture fields and packs them into an ApiResult. Callers get
 * an instance from create, chain setters in any order, then call build, which copies the current
 * values into a new ParamMap.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameResultBuilder {
  /**
   * Declared non-null but never initialised here; build reads it as it is, so setState has to run
   * before build for a state to be present.
   */
  @NotNull
  private String state;
  @Nullable
  private String frameBuffer;
  @Nullable
  private String tempFilePath;
  @Nullable
  private String errMsg;
  @Nullable
  private Boolean isLastFrame;

  @NotNull
  public static FrameResultBuilder create(){
    return new FrameResultBuilder();
  }
  
  private FrameResultBuilder() {
  };

  @NotNull
  public ApiResult build(){
    // put is called for all five keys, including those whose field is still null because its
    // setter was never called.
    ParamMap dataMap = new ParamMap();
    dataMap.put("state",state);
    dataMap.put("frameBuffer",frameBuffer);
    dataMap.put("tempFilePath",tempFilePath);
    dataMap.put("errMsg",errMsg);
    dataMap.put("isLastFrame",isLastFrame);
    return new ApiResult(dataMap);
  }
  @NotNull
  public FrameResultBuilder setIsLastFrame(@Nullable Boolean isLastFrame) {
    this.isLastFrame = isLastFrame;
    return this;
  }
  @NotNull
  public FrameResultBuilder setErrMsg(@Nullable String errMsg) {
    this.errMsg = errMsg;
    return this;
  }
  @NotNull
  public FrameResultBuilder setFrameBuffer(@Nullable String frameBuffer) {
    this.frameBuffer = frameBuffer;
    return this;
  }  @NotNull
  public FrameResultBuilder setState(@NotNull String state) {
    this.state = state;
    return this;
  }
  @NotNull
  public FrameResultBuilder setTempFilePath(@Nullable String tempFilePath) {
    this.tempFilePath = tempFilePath;
    return this;
  }
}
