/*
 * A channel for sending events to the JS core, with or without a callback id. It also returns
 * async results by callback id and passes binary buffers with a Callback2 completion hook.
 */
package com.tt.frontendapiinterface;

import com.bytedance.bdp.ArrayBufferData;
import com.bytedance.bdp.ContextHost;

import org.jetbrains.annotations.NotNull;

public interface JsCoreBridge {

    interface Callback2 {
        void onComplete();
    }

    void sendMsgToJsCore(String event, String params);

    void sendMsgToJsCore(String event, String params, int callbackId);

    @NotNull
    ContextHost getJSCoreApiRuntime();

    void returnAsyncResult(int callbackId, String callbackResult);

    void sendArrayBufferDataToJsCore(String event, ArrayBufferData binaryBuffer, Callback2 callback2);
}
