/*
 * Builds results with ApiCallResult.Builder and reads them back as JSON to check how errMsg is
 * composed from the API name, "ok" or "fail", and a reason. Further checks cover data fields,
 * errCode and the success flag. One test sends a result through a Parcel and rebuilds it with
 * CREATOR. The last test runs an ApiHandler that first sends data and then throws, and records
 * both deliveries to its callback id.
 */
package com.tt.frontendapiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.bytedance.bdp.ApiCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The older API results: their errMsg, code and success flag, and how a handler sends them. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallResultTest {

    @Test
    public void okAndFailResultsTellTheirOutcome() throws Exception {
        // okWithData merges the given JSON fields into the result next to errMsg, so "user" sits
        // at the top level.
        ApiCallResult ok = ApiCallResult.Builder.okWithData("login", new JSONObject("{\"user\": \"u1\"}")).build();
        assertTrue(ok.isSuccess());
        assertEquals("login:ok", ok.getJson().getString("errMsg"));
        assertEquals("u1", ok.getJson().getString("user"));
        // A success result carries no errCode field at all.
        assertFalse(ok.getJson().has("errCode"));

        // failWithCode joins the API name, "fail" and the reason into errMsg, e.g. login and
        // timeout give "login:fail timeout". It also adds 3 as errCode.
        ApiCallResult fail = ApiCallResult.Builder.failWithCode("login", "timeout", 3).build();
        assertFalse(fail.isSuccess());
        assertEquals("login:fail timeout", fail.getJson().getString("errMsg"));
        assertEquals(3, fail.getJson().getInt("errCode"));
    }

    @Test
    public void aParcelledResultKeepsItsTextAndOutcome() {
        // setErrMsg appends its text after "share:ok " rather than replacing that prefix.
        ApiCallResult ok = ApiCallResult.Builder.ok("share").setErrMsg("done").build();
        Parcel parcel = Parcel.obtain();
        ok.writeToParcel(parcel, 0);
        // Rewinds before reading, because writeToParcel leaves the position at the end of the
        // data.
        parcel.setDataPosition(0);
        ApiCallResult read = ApiCallResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // toString prints the result JSON, which after the round trip holds only errMsg.
        assertEquals("{\"errMsg\":\"share:ok done\"}", read.toString());
        assertTrue(read.isSuccess());
    }

    @Test
    public void aHandlerSendsItsResultOrItsFailureToTheCallbackId() {
        List<String> sent = new ArrayList<>();
        // Records each delivery as "callbackId json", so order and content can be checked
        // together.
        ApiCallback callback = (callbackId, result) -> sent.add(callbackId + " " + result);
        ApiHandler handler = new ApiHandler("getUser", 7, callback) {
            @Override
            protected void handleApi() {
                HashMap<String, Object> data = new HashMap<>();
                data.put("name", "n");
                // Sends the success result first; its data entries come before errMsg in the JSON.
                callbackWithData(true, data, null);
                // Throwing after a result was sent still produces a second, failing delivery,
                // whose reason is the exception message.
                throw new IllegalStateException("no user");
            }

            @Override
            public String getApiName() {
                return apiName;
            }
        };

        handler.execute();

        // Both the data result and the failure arrive, so the exception does not suppress the
        // earlier callback.
        assertEquals(2, sent.size());
        assertEquals("7 {\"name\":\"n\",\"errMsg\":\"getUser:ok\"}", sent.get(0));
        assertEquals("7 {\"errMsg\":\"getUser:fail no user\"}", sent.get(1));
    }
}
