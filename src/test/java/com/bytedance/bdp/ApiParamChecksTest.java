/*
 * Robolectric tests of the API handlers' parameter checks. Each case feeds JSON parameters to a
 * handler and compares what comes back, or what a recording host collected, with the results built
 * by the matching error factories. KeyedDataHandler, RequestHandler and AdLoadTask are subclassed
 * inline so the test can see which parsed parameters pass the checks. BannerAdStateHandler is
 * driven through a fake AdService registered in ServiceRegistry.
 */
package com.bytedance.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiInvocation;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextApiResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ErrorEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.EventEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdStateModel;
import unnamed.HostServiceCallback;
import unnamed.ServiceRegistry;

/** The API handlers' parameter checks and the error results they answer with. */
@RunWith(RobolectricTestRunner.class)
public class ApiParamChecksTest {

    /** A context host that keeps what the handlers send it. */
    private static class RecordingHost implements ContextHost {
        /**
         * These are the events that a handler sends, kept in order so the tests can read them by
         * index.
         */
        final List<ContextApiInvocation> events = new ArrayList<>();
        /**
         * Results and errors are stored as toString text, so the asserts compare them with the
         * toString of an expected built result.
         */
        final List<String> results = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void sendEvent(ContextApiInvocation event) {
            events.add(event);
        }

        @Override
        public void respond(ContextApiResult result) {
            results.add(result.toString());
        }

        @Override
        public void callbackError(ErrorEntity error) {
            errors.add(error.toString());
        }
    }

    /**
     * This wraps an API name and JSON text into an invocation. Malformed text throws
     * JSONException, which is why callers declare Exception.
     */
    private static ApiInvokeInfo call(String api, String params) throws Exception {
        return new ApiInvokeInfo(api, new JSONObject(params));
    }

    @After
    public void clearServices() {
        // Registering null removes the fake AdService set by the banner test, so no later test
        // sees it.
        ServiceRegistry.getInstance().registerService(AdService.class, null);
    }

    @Test
    public void keyedDataHandlerAnswersOnlyANonEmptyStringKey() throws Exception {
        // buildResult runs only for a key that passed every check, and it echoes that key so the
        // test can see what arrived.
        KeyedDataHandler handler = new KeyedDataHandler(new ApiHandlerContext(), new ApiInfoEntity("getStorage")) {
            @Override
            public ApiCallResult buildResult(KeyParams param, ApiInvokeInfo request) {
                return ApiCallResult.ok(request.getApiName(),
                        ResponseBuilder.create().setData("value of " + param.value).setDataType("String").build());
            }
        };

        // The three rejected cases each get a different error: no key is missing, a number is a
        // type error naming String, and an empty string is an empty error.
        assertEquals(ApiInvokeResult.Companion.buildParamMissing("getStorage", "key").toString(),
                handler.invokeSync(call("getStorage", "{}")).toString());
        assertEquals(ApiInvokeResult.Companion.buildParamTypeError("getStorage", "key", "String").toString(),
                handler.invokeSync(call("getStorage", "{\"key\": 3}")).toString());
        assertEquals(ApiInvokeResult.Companion.buildParamEmpty("getStorage", "key").toString(),
                handler.invokeSync(call("getStorage", "{\"key\": \"\"}")).toString());

        // The ok result puts errMsg, which is the API name plus ":ok", at the top level beside the
        // data and dataType set through ResponseBuilder.
        JSONObject ok = handler.invokeSync(call("getStorage", "{\"key\": \"k\"}")).toJSONObject();
        assertEquals("getStorage:ok", ok.getString("errMsg"));
        assertEquals("value of k", ok.getString("data"));
        assertEquals("String", ok.getString("dataType"));
    }

    @Test
    public void requestHandlerNeedsAStringMethodAndTakesExtraOnlyAsAnObject() throws Exception {
        List<String> handled = new ArrayList<>();
        List<String> answered = new ArrayList<>();
        RequestHandler handler = new RequestHandler(new ApiHandlerContext(), new ApiInfoEntity("request")) {
            @Override
            public void handleRequest(RequestParams param, ApiInvokeInfo request) {
                // The test records the method and extra it receives, separated by a space, to show
                // what passed the checks.
                handled.add(param.method + " " + param.extra);
            }
        };
        ResultCallback callback = result -> answered.add(result.toString());

        // The first call has no method and the second has a numeric one. Each gets exactly one
        // answer, and handleRequest is never reached.
        handler.handleApiInvoke(call("request", "{\"extra\": {}}"), callback);
        handler.handleApiInvoke(call("request", "{\"method\": 1}"), callback);
        assertEquals(2, answered.size());
        assertEquals(ApiInvokeResult.Companion.buildParamMissing("request", "method").toString(), answered.get(0));
        assertEquals(ApiInvokeResult.Companion.buildParamTypeError("request", "method", "String").toString(), answered.get(1));
        assertTrue(handled.isEmpty());

        // Valid calls go to handleRequest and send no answer, so answered stays at 2. An empty
        // method string is accepted, while an extra that is not an object becomes null, giving "
        // null" (empty method, a space, then null).
        handler.handleApiInvoke(call("request", "{\"method\": \"open\", \"extra\": {\"a\": 1}}"), callback);
        handler.handleApiInvoke(call("request", "{\"method\": \"\", \"extra\": \"not an object\"}"), callback);
        assertEquals(2, answered.size());
        assertEquals("open {\"a\":1}", handled.get(0));
        assertEquals(" null", handled.get(1));
    }

    @Test
    public void adLoadTaskChecksTheAdUnitIdAndHandsOnTheParsedParams() throws Exception {
        RecordingHost host = new RecordingHost();
        List<AdLoadTask.Params> ready = new ArrayList<>();
        // onParamsReady sees only parameters that passed the checks. Errors go to the host's
        // callbackError instead.
        AdLoadTask task = new AdLoadTask(host, new EventEntity("createBannerAd")) {
            @Override
            public void onParamsReady(Params params, ContextEntity contextEntity) {
                ready.add(params);
            }
        };

        // A missing adUnitId and a numeric one produce the missing-param and wrong-type errors
        // from ParamErrors, in that order.
        task.handleRequest(new ContextEntity("createBannerAd", new JSONObject("{\"style\": {}}")));
        task.handleRequest(new ContextEntity("createBannerAd", new JSONObject("{\"adUnitId\": 5}")));
        assertEquals(2, host.errors.size());
        assertEquals(ParamErrors.Companion.missingParam("createBannerAd", "adUnitId").toString(), host.errors.get(0));
        assertEquals(ParamErrors.Companion.wrongParamType("createBannerAd", "adUnitId", "String").toString(), host.errors.get(1));
        assertTrue(ready.isEmpty());

        // The first valid call carries an object style and adIntervals. The second keeps its unit
        // id, but its non-object style comes out null, and its absent adIntervals is null too.
        task.handleRequest(new ContextEntity("createBannerAd",
                new JSONObject("{\"adUnitId\": \"unit\", \"style\": {\"left\": 0}, \"adIntervals\": 30}")));
        task.handleRequest(new ContextEntity("createBannerAd", new JSONObject("{\"adUnitId\": \"u2\", \"style\": 1}")));
        assertEquals(2, host.errors.size());
        assertEquals("unit", ready.get(0).adUnitId);
        assertEquals("{\"left\":0}", ready.get(0).style.toString());
        assertEquals(Integer.valueOf(30), ready.get(0).adIntervals);
        assertEquals("u2", ready.get(1).adUnitId);
        assertNull(ready.get(1).style);
        assertNull(ready.get(1).adIntervals);
    }

    @Test
    public void bannerAdStateHandlerSendsStateEventsAndAnswersEachHostOutcome() throws Exception {
        RecordingHost host = new RecordingHost();
        List<BannerAdStateModel> models = new ArrayList<>();
        List<HostServiceCallback> callbacks = new ArrayList<>();
        // The fake service only records each request model and its callback, so the test can fire
        // state changes and host outcomes by hand.
        ServiceRegistry.getInstance().registerService(AdService.class, (request, callback) -> {
            models.add(request);
            callbacks.add(callback);
        });
        BannerAdStateHandler handler = new BannerAdStateHandler(host, new ContextApiInfo("observeBannerAdState"));

        // The adUnitId sent in the invocation reaches the service inside the model's params, as
        // JSON text.
        handler.invoke(ContextApiInvocation.Builder.Companion.create(host, "observeBannerAdState",
                new ParamMap().put("adUnitId", "unit")).build());
        BannerAdStateModel model = models.get(0);
        assertEquals("unit", new JSONObject(model.params).getString("adUnitId"));

        // A state change reported by the service becomes an onBannerAdStateChange event on the
        // host, carrying bannerId, state and adInfo.
        model.getStateListener().onStateChange("b1", "show", new JSONObject("{\"w\": 300}"));
        ContextApiInvocation event = host.events.get(0);
        assertEquals("onBannerAdStateChange", event.getApiName());
        JSONObject eventData = event.getParams().toJSONObject();
        assertEquals("b1", eventData.getString("bannerId"));
        assertEquals("show", eventData.getString("state"));
        assertEquals(300, eventData.getJSONObject("adInfo").getInt("w"));

        HostServiceCallback callback = callbacks.get(0);
        // Each outcome is answered in call order. A context exception gives fail code 21300. A
        // failure gives 21301 with the service's code 7 as errCode in the extra info.
        // Not-supported gives the handler's own result, and success gives a plain ok.
        callback.onContextException();
        callback.onFailure(7, "ad service", null);
        callback.onNotSupported();
        callback.onSuccess(null);
        assertEquals(ContextApiResult.Builder.Companion.createFail("observeBannerAdState", "context exception", 21300)
                .build().toString(), host.results.get(0));
        assertEquals(ContextApiResult.Builder.Companion.createFail("observeBannerAdState", "ad service", 21301)
                .setExtraInfo(new ParamMap().put("errCode", 7)).build().toString(), host.results.get(1));
        assertEquals(handler.notSupportedResult().toString(), host.results.get(2));
        // The error code is checked after all four outcomes, so this checks only its final value.
        assertEquals(1003, model.getErrCode());
        assertEquals(ContextApiResult.Builder.Companion.createOk("observeBannerAdState").build().toString(),
                host.results.get(3));
    }
}
