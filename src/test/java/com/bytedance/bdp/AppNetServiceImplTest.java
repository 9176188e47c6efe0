/*
 * Checks the requests AppNetServiceImpl builds by registering a fake NetEngine in the
 * ServiceRegistry. The fake records each request and answers 200 with an empty body. Every call
 * appends to the sent list, so the asserts index it in call order. The engine is registered before
 * each test and replaced with null after, because the registry is reached through a shared
 * getInstance() and would otherwise carry one test's engine into the next.
 */
package com.bytedance.bdp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ServiceRegistry;

/** The requests the network service builds and hands to the registered engine. */
@RunWith(RobolectricTestRunner.class)
public class AppNetServiceImplTest {
    /**
     * Requests in the order the engine got them, either through sendAsync or through request;
     * index 0 is the test's first call.
     */
    private final List<NetRequest> sent = new ArrayList<>();
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void registerEngine() {
        ServiceRegistry.getInstance().registerService(NetEngine.class, new NetEngine() {
            @Override
            public void sendAsync(Context context, NetRequest request, NetCallback callback) {
                sent.add(request);
                // Calling back at once means each postJson response is delivered before the call
                // returns, so the test counts responses without waiting.
                callback.onResponse(new NetResponse(200, new byte[0]));
            }

            @Override
            public NetResponse request(Context context, NetRequest request) {
                sent.add(request);
                return new NetResponse(200, new byte[0]);
            }
        });
    }

    @After
    public void unregisterEngine() {
        ServiceRegistry.getInstance().registerService(NetEngine.class, null);
    }

    private static String body(NetRequest request) {
        return new String(request.getBody(), StandardCharsets.UTF_8);
    }

    @Test
    public void postFormEncodesEachValueOnceAndSendsAsForm() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "text/plain");
        headers.put("X-Trace", "1");
        Map<String, String> form = new LinkedHashMap<>();
        // Expected encoding, traced: the escape %20 in "a%20b" is read as a space and sent as "+".
        // "c d&e" becomes "c+d%26e". The lone "%" in "100%" becomes "%25". A literal "+" becomes
        // "%2B". So an already-escaped value is not escaped a second time.
        form.put("q", "a%20b");
        form.put("r", "c d&e");
        form.put("p", "100%");
        form.put("s", "1+1");

        // The caller's text/plain Content-Type is replaced by the form type while X-Trace passes
        // through. The second call, with null headers and form, still gets the form type and an
        // empty body.
        new AppNetServiceImpl().postForm(context, "http://host/form", headers, form);
        new AppNetServiceImpl().postForm(context, "http://host/empty", null, null);

        NetRequest request = sent.get(0);
        assertEquals("POST", request.getMethod());
        assertEquals("http://host/form", request.getUrl());
        assertEquals("application/x-www-form-urlencoded", request.getHeaders().get("Content-Type"));
        assertEquals("1", request.getHeaders().get("X-Trace"));
        assertEquals("q=a+b&r=c+d%26e&p=100%25&s=1%2B1", body(request));
        assertEquals("application/x-www-form-urlencoded", sent.get(1).getHeaders().get("Content-Type"));
        assertEquals("", body(sent.get(1)));
    }

    @Test
    public void postJsonAndGetBuildTheirRequests() throws Exception {
        List<NetResponse> responses = new ArrayList<>();
        // A null JSON body is sent as "{}". Only the two postJson calls report to the callback;
        // get adds a third request with no callback.
        new AppNetServiceImpl().postJson(context, "http://host/json", null, null, responses::add);
        new AppNetServiceImpl().postJson(context, "http://host/json", null, new JSONObject("{\"a\":1}"), responses::add);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept", "application/json");
        new AppNetServiceImpl().get(context, "http://host/get", headers);

        assertEquals(2, responses.size());
        assertEquals("POST", sent.get(0).getMethod());
        assertEquals("{}", body(sent.get(0)));
        assertEquals("{\"a\":1}", body(sent.get(1)));
        assertEquals("GET", sent.get(2).getMethod());
        assertEquals("http://host/get", sent.get(2).getUrl());
        assertEquals("application/json", sent.get(2).getHeaders().get("Accept"));
    }
}
