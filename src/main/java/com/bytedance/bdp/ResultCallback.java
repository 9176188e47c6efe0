/*
 * Receives a ProtocolResult through onResult, which is marked @AnyThread, so it may arrive on any
 * thread.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ProtocolResult;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    @AnyThread
    void onResult(@NotNull ProtocolResult result);
}
