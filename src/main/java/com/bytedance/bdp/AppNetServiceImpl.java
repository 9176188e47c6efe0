/*
 * Implements NetService by building NetRequest objects and handing them to the NetEngine
 * registered in ServiceRegistry. getAsync and postJson end in sendAsync and report through the
 * callback. get and postForm end in request and return the NetResponse directly. postForm builds a
 * URL-encoded body from a map, running each key and value through encodeFormValue.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.RestrictTo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import org.json.JSONObject;

import unnamed.ServiceRegistry;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppNetServiceImpl implements NetService {

    @Override
    public void sendAsync(Context context, NetRequest request, NetCallback netCallback) {
        // The engine is fetched from ServiceRegistry on every call rather than held, so whichever
        // NetEngine is registered at call time is used; request does the same.
        ServiceRegistry.getInstance().getService(NetEngine.class).sendAsync(context, request, netCallback);
    }

    @Override
    public void getAsync(Context context, String urlString, Map<String, String> headers, NetCallback netCallback) {
        NetRequest netRequest = new NetRequest();
        netRequest.setMethod("GET");
        netRequest.setUrl(urlString);
        netRequest.setHeaders(headers);
        sendAsync(context, netRequest, netCallback);
    }

    @Override
    public NetResponse get(Context context, String urlString, Map<String, String> headers) {
        NetRequest netRequest = new NetRequest();
        netRequest.setMethod("GET");
        netRequest.setUrl(urlString);
        netRequest.setHeaders(headers);
        return request(context, netRequest);
    }

    @Override
    public NetResponse request(Context context, NetRequest request) {
        return ServiceRegistry.getInstance().getService(NetEngine.class).request(context, request);
    }

    @Override
    public void postJson(Context context, String urlString, Map<String, String> headers, JSONObject businessParams, NetCallback netCallback) {
        NetRequest netRequest = new NetRequest();
        netRequest.setMethod("POST");
        netRequest.setUrl(urlString);
        netRequest.setHeaders(headers);
        // A null businessParams still sends a body, the empty object "{}", so the POST never goes
        // out without one.
        if (businessParams == null) {
            netRequest.setBody(new JSONObject().toString().getBytes());
        } else {
            netRequest.setBody(businessParams.toString().getBytes());
        }
        sendAsync(context, netRequest, netCallback);
    }

    @Override
    public NetResponse postForm(Context context, String urlString, Map<String, String> headers, Map<String, String> businessParams) {
        NetRequest netRequest = new NetRequest();
        netRequest.setMethod("POST");
        netRequest.setUrl(urlString);
        netRequest.setHeaders(headers);
        // The header is put after setHeaders, into the map getHeaders returns, so it replaces any
        // value stored under this exact key.
        netRequest.getHeaders().put("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder postBodyBuilder = new StringBuilder();
        if (businessParams != null) {
            // Pairs are joined with '&' in the map's iteration order. Example: a = "x y" and b =
            // "1+1" give "a=x+y&b=1%2B1".
            Iterator<Map.Entry<String, String>> iterator = businessParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (postBodyBuilder.length() > 0) {
                    postBodyBuilder.append("&");
                }
                postBodyBuilder.append(encodeFormValue(entry.getKey()));
                postBodyBuilder.append('=');
                postBodyBuilder.append(encodeFormValue(entry.getValue()));
            }
        }

        netRequest.setBody(postBodyBuilder.toString().getBytes());

        return request(context, netRequest);
    }

    // 先解码再编码，避免已编码的值被重复编码
    private String encodeFormValue(String value) {
        // Decoding first makes the result the same whether or not the value was already encoded:
        // "a%20b" and "a b" both become "a+b". A literal '+' stays a plus, and a value that does
        // not decode (such as a lone '%') is encoded as given. If encoding fails, the raw value is
        // sent and an error is logged.
        String encodedValue;
        try {
            String decodedValue;
            try {
                // Turning '+' into %2B first stops URLDecoder from reading it as a space. Example:
                // "1+1" decodes to "1+1" and then encodes to "1%2B1".
                decodedValue = URLDecoder.decode(value.replace("+", "%2B"), Charsets.UTF_8.name());
            } catch (IllegalArgumentException e) {
                decodedValue = value;
            }
            encodedValue = URLEncoder.encode(decodedValue, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            encodedValue = value;
            ServiceRegistry.getInstance().getService(LogService.class).logError("BdpAppNetServiceImpl", "encode post k,v error");
        }
        return encodedValue;
    }
}
