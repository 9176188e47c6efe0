/*
 * Builds a tab fragment in a bare FragmentActivity with the arguments the tests pass, makes it
 * visible, and reads back the WebContainerFragment it adds as a child under the tag "fuli".
 * Robolectric's ShadowWebView then reports the WebView's last loaded URL, its pause and resume
 * calls driven by setUserVisibleHint, and its goBack calls when onBackPressed reads the page
 * history. Each test builds its own activity and tab, so no state passes from one test to the
 * next.
 */
package com.quavafen.wallpaper.module.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.base.ui.BaseFragment;
import com.quavafen.base.ui.WebContainerFragment;
import com.quavafen.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The welfare tab (id 31) and the web tabs (type 2/4) host the app's web page with their tab URL. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    /** Adds the tab's page as the main screen does: with the tab's arguments, then shown. */
    private static WebContainerFragment showTab(BaseFragment tab, String url) {
        // Both tab classes get tab id 31 here; only the URL argument differs between the calls
        // below.
        Bundle args = new Bundle();
        args.putInt("key_tab_id", 31);
        args.putString("key_tab_url", url);
        args.putString("key_tab_name", "福利");
        tab.setArguments(args);
        // setup() takes the activity to resumed, so commitNow adds the tab to a running activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        // Visibility is set after the commit, and the idle runs the main looper's pending tasks so
        // work posted by the tab has run before the child is looked up.
        tab.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Yields null if the tab added no child under "fuli", since the cast passes null through.
        return (WebContainerFragment) tab.getChildFragmentManager().findFragmentByTag("fuli");
    }

    private static ShadowWebView webViewOf(WebContainerFragment page) {
        // The page must already have a view, and R.id.web_layout_web must be a WebView in it, or
        // this line throws.
        return shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.web_layout_web));
    }

    @Test
    public void welfareAndWebTabsLoadTheirTabUrl() {
        String welfare = "http://127.0.0.1:8080/web/welfare.html";
        // The URL given as key_tab_url comes back unchanged as the last loaded URL.
        assertEquals(welfare, webViewOf(showTab(new FuLiFragment(), welfare)).getLastLoadedUrl());

        String task = "http://127.0.0.1:8080/web/task.html";
        assertEquals(task, webViewOf(showTab(new SceneSdkWebFragment(), task)).getLastLoadedUrl());
    }

    @Test
    public void leavingTheTabPausesItsPageAndComingBackResumesIt() {
        FuLiFragment tab = new FuLiFragment();
        ShadowWebView webView = webViewOf(showTab(tab, "http://127.0.0.1:8080/web/welfare.html"));

        tab.setUserVisibleHint(false);
        assertTrue(webView.wasOnPauseCalled());

        tab.setUserVisibleHint(true);
        assertTrue(webView.wasOnResumeCalled());
    }

    @Test
    public void backGoesBackInThePageOnceItHasAPageToGoBackTo() {
        FuLiFragment tab = new FuLiFragment();
        WebContainerFragment page = showTab(tab, "http://127.0.0.1:8080/web/welfare.html");
        ShadowWebView webView = webViewOf(page);
        // A single history entry is the page itself, so there is nothing to go back to:
        // onBackPressed returns false and leaves the key to the host.
        webView.pushEntryToHistory("http://127.0.0.1:8080/web/welfare.html");
        assertFalse(tab.onBackPressed());

        // a link followed inside the page
        webView.pushEntryToHistory("http://127.0.0.1:8080/web/task.html");
        // With a second entry the tab consumes the back key and calls goBack exactly once.
        assertTrue(tab.onBackPressed());
        assertEquals(1, webView.getGoBackInvocations());
    }
}
