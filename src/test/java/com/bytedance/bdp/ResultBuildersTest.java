/*
 * Checks that each result builder writes every key it knows, with unset ones as JSON null rather
 * than left out, and that a builder can be changed and built again.
 */
package com.bytedance.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result builders put every key, an unset one as null. */
@RunWith(RobolectricTestRunner.class)
public class ResultBuildersTest {

    /**
     * JSONObject.isNull is also true for a missing key, so has() is needed as well to prove the
     * key was written; the key name is the failure message.
     */
    private static void assertNullKeys(JSONObject json, String... keys) {
        for (String key : keys) {
            assertTrue(key, json.has(key) && json.isNull(key));
        }
    }

    @Test
    public void buttonAndTabItemResultsCarryEveryKey() throws Exception {
        JSONObject button = ButtonResultBuilder.create().setButtonId("b1").setErrCode(0).build().toJSONObject();
        assertEquals("b1", button.getString("buttonId"));
        assertEquals(0, button.getInt("errCode"));
        assertNullKeys(button, "errMsg");

        TabItemBuilder tab = TabItemBuilder.create().setText("Home");
        // The same builder is built twice, first with index and pagePath unset and then with both
        // set; the text set before the first build is still present.
        assertNullKeys(tab.build().toJSONObject(), "index", "pagePath");
        JSONObject second = tab.setIndex(1).setPagePath("pages/index").build().toJSONObject();
        assertEquals(1, second.getInt("index"));
        assertEquals("pages/index", second.getString("pagePath"));
        assertEquals("Home", second.getString("text"));
    }

    @Test
    public void frameAndKeyedDataResultsCarryEveryKey() throws Exception {
        JSONObject frame = FrameResultBuilder.create().setState("recording").setIsLastFrame(true).build().toJSONObject();
        assertEquals("recording", frame.getString("state"));
        assertTrue(frame.getBoolean("isLastFrame"));
        assertNullKeys(frame, "frameBuffer", "tempFilePath", "errMsg");
        // Five keys means the two set ones plus the three null ones, and nothing else.
        assertEquals(5, frame.length());

        JSONObject data = KeyedDataHandler.ResponseBuilder.create().setData("v").build().toJSONObject();
        assertEquals("v", data.getString("data"));
        assertNullKeys(data, "dataType");
    }
}
