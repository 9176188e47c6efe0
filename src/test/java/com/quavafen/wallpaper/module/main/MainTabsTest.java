/*
 * Starts a stub server and stops it at once, so the main screen's tab request goes to a port with
 * nothing listening and fails, and the screen must show its error view with the loading view gone.
 * A new server is then started and its URL set, and a tap on retry must load the nine tabs and
 * hide the error view.
 */
package com.quavafen.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.main.view.MainTabView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The main screen when the tab request fails, and its retry. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    @Test
    public void failedTabRequestShowsTheErrorViewAndRetryLoadsTheTabs() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        // Stopping right after start leaves a real base URL whose port no longer answers.
        server.stop();
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View errorView = main.findViewById(R.id.error_view);
        assertTrue(StartFlow.await(() -> errorView.getVisibility() == View.VISIBLE, 10_000));
        assertEquals(View.GONE, main.findViewById(R.id.loading_view).getVisibility());

        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        // Port 0 gives the new server a different port, so the property is set again before the
        // retry.
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        errorView.findViewById(R.id.no_network_retry_view).performClick();
        MainTabView tabs = main.findViewById(R.id.tab_view);
        assertTrue(StartFlow.await(() -> tabs.getTabCount() == 9, 10_000));
        assertEquals(View.GONE, errorView.getVisibility());
    }
}
