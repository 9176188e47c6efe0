/*
 * Fetches the ad plugin configuration for a host through BaseNetClient, hands the JSON to the
 * caller's listener and then stores its non-empty text in ConfigStore. The listener is kept in a
 * field, so a second requestConfig replaces it, and any earlier pending response is delivered to
 * the newer listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetClient;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ConfigRequest extends BaseNetClient implements Response.Listener<JSONObject> {
    private final String tag = getClass().getSimpleName();

    private Response.Listener<JSONObject> listener;

    public ConfigRequest(Context context) {
        super(context);
    }

    public void requestConfig(int host, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this.listener = listener;

        String url = getUrl("/api/adPlugin/config");
        url += "&host=" + host;

        try {
            // Errors while building or sending the request are logged and swallowed; errorListener
            // is not called for them.
            requestBuilder()
                    .url(url)
                    .requestData(new JSONObject())
                    .success(this)
                    .fail(errorListener)
                    .method(0)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge("xmscenesdk_plugin", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }

        // A null response becomes an empty string, so nothing is saved.
        String config = response != null ? response.toString() : "";
        if (!TextUtils.isEmpty(config)) {
            ConfigStore.getInstance(mContext).saveConfig(config);
        }
    }

    @Override
    protected String getFunName() {
        return "scenead_core_service";
    }
}
