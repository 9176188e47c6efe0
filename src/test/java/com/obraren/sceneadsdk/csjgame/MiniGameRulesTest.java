/*
 * Tests the rules the mini-game depends on against a local StubServer, whose base URL reaches the
 * network layer through a system property. A launch command opens GameHostActivity only when it is
 * csj_game JSON with a param object, and the host gets the htmlUrl as its "schema" extra. Opening
 * a game stores a PositionAd fetched for its ad id, and the login activity stores the server's
 * access token. Each test starts the server, initialises SceneAdSdk and CSJGameSDK and builds a
 * plain Activity to launch from.
 */
package com.obraren.sceneadsdk.csjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.pangolin.game.GameHostActivity;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper;
import com.obraren.sceneadsdk.adcore.core.launch.c_2;
import com.quavafen.base.network.NetParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The rules the mini-game rests on: the launch command, the ad-position rows, the sign-in result. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameRulesTest {

    private static final String GAME_1 = "sslocal://microgame?version=v2&app_id=GAME_1&scene=131001";
    private static final String GAME_2 = "sslocal://microapp?version=v2&app_id=GAME_2&scene=131001";

    private Application app;
    private Activity page;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, which is why the URL is read back from the server.
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        app = ApplicationProvider.getApplicationContext();
        SceneAdSdk.init(app, SceneAdParams.builder().appName("壁纸").csjGameAppId("GAME_APP")
                .csjGameMinimumAdId("VIDEO_AD").csjAppId("SITE").build());
        new CSJGameSDK().init(app);
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /**
     * The htmlUrl is the game schema that later appears as the host's "schema" extra.
     */
    private static String command(String type, String htmlUrl, String adId) {
        return "{\"type\":\"" + type + "\",\"param\":{\"htmlUrl\":\"" + htmlUrl
                + "\",\"start_from\":\"壁纸\",\"title\":\"游戏\",\"adId\":\"" + adId + "\"}}";
    }

    /**
     * Runs the work queued on the main looper, which the asynchronous steps need before their
     * results can be asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the schema of the next activity started from the given one, or null if there is
     * none. It also asserts that any started activity is the game host. Robolectric removes the
     * intent it returns, so each call sees only the launches since the previous call.
     */
    private String openedSchema(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(GameHostActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("schema");
    }

    @Test
    public void onlyACsjGameCommandWithParamsOpensTheGame() {
        LaunchHelper.launch(page, "sslocal://microgame?app_id=GAME_1");
        LaunchHelper.launch(page, command("web", GAME_1, "246492"));
        LaunchHelper.launch(page, "{\"type\":\"csj_game\"}");
        // A bare schema, a command of another type and a csj_game command without param all start
        // nothing.
        assertNull(openedSchema(page));

        // The same kind of command passed to c_2.c does start the host with GAME_1.
        c_2.c(page, command("csj_game", GAME_1, "246492"));
        assertEquals(GAME_1, openedSchema(page));

        // from the Application (the main screen's jump protocol): opened from the page in front
        SceneAdSdk.launch(app, command("csj_game", GAME_2, "246492"));
        assertEquals(GAME_2, openedSchema(page));
    }

    @Test
    public void currentAdIsTheRowOfTheGameLastOpened() {
        assertNull(CSJGameSDK.getCurrentAd());

        // Opening fetches the position for the ad id, and idle() lets that finish. The row then
        // keeps the requested position id and an ad id of "-1".
        CSJGameSDK.openFromSchema(page, GAME_1, "246492");
        idle();
        PositionAd ad = CSJGameSDK.getCurrentAd();
        assertEquals("246492", ad.getPositionId());
        assertEquals("-1", ad.getAdId());

        // an ad id that is not a number fetches no position: that game has no row
        CSJGameSDK.openFromSchema(page, GAME_2, "YOUR_AD_ID");
        idle();
        assertNull(CSJGameSDK.getCurrentAd());

        // Opening again with another id replaces the row, so the current ad follows the game
        // opened last.
        CSJGameSDK.openFromSchema(page, GAME_1, "3000");
        idle();
        assertEquals("3000", CSJGameSDK.getCurrentAd().getPositionId());
    }

    /**
     * Pumps the looper and sleeps for up to 10 s until the login activity finishes, since its
     * sign-in answer arrives in real time. A login that never finishes fails the assert.
     */
    private CSJGameLoginActivity signIn() throws InterruptedException {
        ActivityController<CSJGameLoginActivity> controller =
                Robolectric.buildActivity(CSJGameLoginActivity.class).setup();
        long end = System.currentTimeMillis() + 10_000;
        while (!controller.get().isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(controller.get().isFinishing());
        return controller.get();
    }

    @Test
    public void signInKeepsTheServersTokenAndAFailedOneCancels() throws Exception {
        CSJGameLoginActivity signedIn = signIn();
        assertEquals(Activity.RESULT_OK, shadowOf(signedIn).getResultCode());
        String token = CSJGameSDK.getAccessToken();
        assertNotNull(token);

        // With the server stopped, sign-in still finishes but with RESULT_CANCELED, and the token
        // from the earlier sign-in stays.
        server.stop();
        CSJGameLoginActivity failed = signIn();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertEquals(token, CSJGameSDK.getAccessToken());

        CSJGameAppbrandProvider provider = CSJGameAppbrandProvider.getInstance();
        // Request code 100 is claimed even for a cancelled result, while 101 is not.
        assertTrue(provider.handleActivityLoginResult(100, Activity.RESULT_CANCELED, null));
        assertFalse(provider.handleActivityLoginResult(101, Activity.RESULT_OK, null));
    }
}
