/*
 * A deprecated base for handlers of a single API call that report a JSON string to an ApiCallback
 * under their callbackId. execute registers the handler in the shared ApiHandlerRegistry when
 * asked to, then runs handleApi. Any Throwable it throws is sent to handleException. The
 * deprecated callback helpers build their JSON through ApiCallResult.Builder before sending it.
 */
package com.tt.frontendapiinterface;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bytedance.bdp.AbsApiHandler;
import com.bytedance.bdp.ApiCallback;
import com.tt.miniapphost.util.LogUtil;

import java.util.HashMap;

import org.json.JSONObject;

@Deprecated
public abstract class ApiHandler extends AbsApiHandler {

    public String apiName;
    public int callbackId;

    @NonNull
    public ApiCallback callback;

    public ApiHandler(String apiName, int callbackId, @NonNull ApiCallback callback) {
        this.apiName = apiName;
        this.callbackId = callbackId;
        this.callback = callback;
    }

    private void sendResultInternal(@NonNull String result) {
        callback.onResult(this.callbackId, result);
    }

    @WorkerThread
    protected abstract void handleApi();

    public final void execute() {
        // Registration happens before handleApi, so the handler is already in the list while the
        // API runs. This class does not remove it.
        if (this.needsRegistration()) {
            ApiHandlerRegistry.getInstance().getHandlers().add(this);
        }

        try {
            this.handleApi();
        } catch (Throwable e) {
            LogUtil.error("ApiHandler", "ApiHandler act", e);
            handleException(e);
        }
    }

    @Override
    protected void callbackApiResult(@NonNull ApiCallResult result) {
        // Sends the string captured when the result was built, not the current state of its JSON.
        sendResultInternal(result.toString());
    }

    @Deprecated
    protected void sendCallbackResult(String returnResultString) {
        callback.onResult(this.callbackId, returnResultString);
    }

    @Deprecated
    public void callbackResult(boolean succ){
        sendCallbackResult(buildResult(succ, null, null).toString());
    }

    @Deprecated
    public void callbackResultMessage(boolean succ, String msg){
        sendCallbackResult(buildResult(succ, null, msg).toString());
    }

    @Deprecated
    public void callbackWithData(boolean succ, HashMap<String, Object> dataMap, String msg){
        sendCallbackResult(buildResult(succ, dataMap, msg).toString());
    }

    @Deprecated
    public JSONObject buildResult(boolean succ, HashMap<String, Object> dataMap, String msg) {
        ApiCallResult.Builder callBackBuilder;
        if (succ) {
            callBackBuilder = ApiCallResult.Builder.ok(getApiName());
            if (!TextUtils.isEmpty(msg)) {
                callBackBuilder.setErrMsg(msg);
            }
        } else {
            callBackBuilder = ApiCallResult.Builder.fail(getApiName());
            if (!TextUtils.isEmpty(msg)) {
                callBackBuilder.setErrMsg(msg);
            }
        }
        callBackBuilder.setDataMap(dataMap);
        ApiCallResult apiCallResult = callBackBuilder.build();
        return apiCallResult.getJson();
    }

    /**
     * Returns false by default. Subclasses that return true are added to the registry on execute.
     */
    public boolean needsRegistration() {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public abstract String getApiName();
}
