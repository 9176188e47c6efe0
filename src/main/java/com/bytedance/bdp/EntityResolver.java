/*
 * Maps an ApiInvokeInfo to an ApiInvokeResult, or to null when an implementation produces no
 * result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EntityResolver {
    @Nullable
    ApiInvokeResult resolve(@NotNull ApiInvokeInfo contextHost);
}
