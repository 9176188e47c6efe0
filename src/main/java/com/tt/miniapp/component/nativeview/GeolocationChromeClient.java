/*
 * Answers a web page's location prompt by asking the host permission manager for both coarse and
 * fine location on the current activity, then passing the outcome back to WebView for that origin.
 * Neither answer is retained, so each later prompt goes through the permission check again.
 */
package com.tt.miniapp.component.nativeview;

import android.webkit.GeolocationPermissions;

import androidx.annotation.MainThread;

import com.tt.miniapp.permission.PermissionResultCallback;
import com.tt.miniapp.permission.PermissionsManager;
import com.tt.miniapphost.HostContext;
import com.tt.miniapphost.HostLogger;

import java.util.HashSet;

public class GeolocationChromeClient extends NativeWebViewChromeClient {
    public GeolocationChromeClient(NativeWebView webView) {
        super(webView);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        HostLogger.debug("tma_NativeWebViewChromeClient", "location permission ", origin);
        // Both location permissions go in one request, so the page is granted only when the
        // manager reports the whole set as granted.
        HashSet<String> items = new HashSet<>();
        items.add("android.permission.ACCESS_COARSE_LOCATION");
        items.add("android.permission.ACCESS_FINE_LOCATION");
        PermissionsManager.getInstance().requestPermissions(HostContext.getInstance().getCurrentActivity(), items, new PermissionResultCallback() {
            @Override
            public void onDenied(String permission) {
                HostLogger.debug("tma_NativeWebViewChromeClient", "denied location");
                // Denies the origin without retaining the decision, so the page can prompt again
                // later.
                callback.invoke(origin, false, false);
            }

            @MainThread
            @Override
            public void onGranted() {
                HostLogger.debug("tma_NativeWebViewChromeClient", "granted location");
                // Grants the origin with retain set to false, so WebView asks again on the next
                // geolocation request.
                callback.invoke(origin, true, false);
            }
        });

    }
}
