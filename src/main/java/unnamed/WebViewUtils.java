package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for the app's web views.
 */
public class WebViewUtils {

    /** Key of the web page in front (set when a page resumes). */
    private static String activeWebKey;

    /**
     * Runs a "javascript:..." URL in the page; does nothing once the view is gone.
     */
    public static void loadJs(WebView webView, String js) {
        if (webView != null) {
            webView.loadUrl(js);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebSettings(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * Opens links that are not web pages (tel:, mailto:, app schemes, intent:) in the app that
     * handles them.
     *
     * @return true when the URL was handled here (the web view must not load it).
     */
    public static boolean handleUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("file") || scheme.equals("about") || scheme.equals("javascript")) {
            return false;
        }
        try {
            Intent intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            if (scheme.equals("intent")) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            // No app for it: the link is dropped rather than shown as a web error.
        }
        return true;
    }

    /**
     * Loads the URL with a POST whose body is the JSON of the parameters.
     */
    public static void postUrl(WebView webView, String url, JSONObject params) {
        webView.postUrl(url, params.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Puts key and value, as JS strings, into a call: ("javascript:f()", "a", "b") gives
     * javascript:f("a","b").
     */
    public static String buildJsCall(String function, String key, String value) {
        return function.replace("()", "") + "(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ")";
    }

    public static void setActiveWebKey(String webKey) {
        activeWebKey = webKey;
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
