package unnamed;

import android.util.Pair;

/**
 * What a plug-in adds to the app's web pages: an extra JS bridge (its name in the page, and a
 * BaseJsHandler class built with (Context, WebView, WebHost)) and a listener told when a page
 * closes. Nothing in the app registers a plug-in, so both are null.
 */
public class JsPluginProvider {
    private static final JsPluginProvider INSTANCE = new JsPluginProvider();

    private Pair<String, Class<?>> jsInterfacePair;

    private WebCloseListener closeListener;

    public static JsPluginProvider getInstance() {
        return INSTANCE;
    }

    public Pair<String, Class<?>> getJsInterfacePair() {
        return jsInterfacePair;
    }

    public WebCloseListener getCloseListener() {
        return closeListener;
    }
}
