/*
 * Tests WebActivity as pages open it, through an intent with title and htmlUrl and optionally
 * showToolbar or postData. The WebView inside the PullToRefreshWebView is inspected through
 * ShadowWebView. Nothing is really fetched: the tests call the chrome and view clients by hand,
 * with progress 100 as a finished load and onReceivedError as a failure, then check which of the
 * loading, error and web views show. The 30 s timeout runs on Robolectric's main looper clock, so
 * no real time passes.
 */
package com.quavafen.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quavafen.base.R;
import com.quavafen.web.xm.PullToRefreshWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;

/** The in-app web page, opened as the app's pages open it (title and htmlUrl). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String URL = "http://127.0.0.1:8080/web/agreement.html";

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }


    /**
     * setup() runs the activity through creation and resume, so the first load has already been
     * issued when this returns.
     */
    private WebActivity open(String title, boolean showToolbar) {
        Intent intent = new Intent(app, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("htmlUrl", URL);
        intent.putExtra("showToolbar", showToolbar);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webViewOf(WebActivity page) {
        // The WebView is not in the layout on its own; it comes from the pull-to-refresh wrapper.
        return ((PullToRefreshWebView) page.findViewById(R.id.web_layout_refresh)).getWebView();
    }

    private static void finishLoading(WebView webView) {
        // The page treats progress 100 from its WebChromeClient as the end of a load.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    }

    private static String barTitle(WebActivity page) {
        ViewGroup bar = page.findViewById(R.id.actionbar);
        // The title is the action bar's second child; the first is the control that closes the
        // page in the last test.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @Test
    public void pageLoadsItsUrlWithTheAppHeadersAndShowsItsTitle() {
        WebActivity page = open("用户协议", false);
        WebView webView = webViewOf(page);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        // The load carries the phead and adHead headers, whose values are not checked, and the
        // loading view stays up until progress reaches 100.
        assertTrue(headers.containsKey("phead") && headers.containsKey("adHead"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());

        finishLoading(webView);
        assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.actionbar).getVisibility());
        assertEquals("用户协议", barTitle(page));

        // a page opened without a title takes the page's own
        WebActivity untitled = open(null, false);
        shadowOf(webViewOf(untitled)).getWebChromeClient().onReceivedTitle(webViewOf(untitled), "活动");
        assertEquals("活动", barTitle(untitled));
    }

    @Test
    public void postDataThatIsNotJsonStillLoadsThePage() {
        Intent intent = new Intent(app, WebActivity.class);
        intent.putExtra("htmlUrl", URL);
        // postData that is not JSON must not stop the page: the URL is still loaded.
        intent.putExtra("postData", "from=push");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(URL, shadowOf(webViewOf(page)).getLastLoadedUrl());
    }

    @Test
    public void failedPageShowsTheErrorViewAndRefreshLoadsItAgain() {
        WebActivity page = open("用户协议", false);
        WebView webView = webViewOf(page);
        // The request reports itself as the main frame, the case that switches the page to its
        // error view.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(URL); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        // A finished progress after the error leaves the error view up and the WebView hidden, so
        // the finish does not undo the failure.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request, error);
        finishLoading(webView);
        View errorView = page.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // The failed load's headers map is kept to compare by identity: refresh must make a new
        // loadUrl call with a new map, not just show the old page again.
        Map<String, String> failedLoad = shadowOf(webView).getLastAdditionalHttpHeaders();
        errorView.findViewById(R.id.btn_refresh).performClick();
        assertTrue(failedLoad != shadowOf(webView).getLastAdditionalHttpHeaders());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_loading).getVisibility());

        // a page that does not answer in 30 s shows the error view too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, errorView.getVisibility());

        // reloaded from there, the page shows on its first finished load
        errorView.findViewById(R.id.btn_refresh).performClick();
        // In the reloaded state, the first finished load hides the loading view and shows the
        // WebView.
        finishLoading(webView);
        assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void backGoesBackInThePageAndCloseLeavesIt() {
        WebActivity page = open("常见问题", true);
        WebView webView = webViewOf(page);
        finishLoading(webView);
        // With showToolbar true, the guide bar with the back and close buttons shows once the page
        // has loaded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.webview_guide_bar).getVisibility());
        ShadowWebView shadow = shadowOf(webView);
        // Two history entries give the WebView a page to go back to, so back calls goBack once and
        // the activity stays open; close then finishes it.
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory("http://127.0.0.1:8080/web/privacy.html");

        page.findViewById(R.id.outter_webview_back_bt).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.outter_webview_close_bt).performClick();
        assertTrue(page.isFinishing());

        WebActivity titled = open("用户协议", false);
        ((ViewGroup) titled.findViewById(R.id.actionbar)).getChildAt(0).performClick();
        assertTrue(titled.isFinishing());
    }
}
