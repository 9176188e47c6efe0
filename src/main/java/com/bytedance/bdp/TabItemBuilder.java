/*
 * Fluent builder for a tab item result, obtained only through create() because the constructor is
 * private. Setters store index, pagePath and text and return the same builder. Each build() makes
 * a fresh ParamMap under those three keys and wraps it in an ApiResult, so one builder can build
 * again after more setter calls.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItemBuilder {
    @NotNull
    private Integer index;
    @Nullable
    private String pagePath;
    @Nullable
    private String text;

    private TabItemBuilder() {
    }

    @NotNull
    public TabItemBuilder setIndex(@NotNull Integer index) {
        this.index = index;
        return this;
    }

    @NotNull
    public TabItemBuilder setPagePath(@Nullable String pagePath) {
        this.pagePath = pagePath;
        return this;
    }

    @NotNull
    public TabItemBuilder setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @NotNull
    public ApiResult build() {
        ParamMap paramMap = new ParamMap();
        paramMap.put("index", this.index);
        paramMap.put("pagePath", this.pagePath);
        paramMap.put("text", this.text);
        return new ApiResult(paramMap);

    }

    @NotNull
    public static TabItemBuilder create() {
        return new TabItemBuilder();
    }
}
