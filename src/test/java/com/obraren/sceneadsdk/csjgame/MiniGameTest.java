/*
 * Runs the mini-game end to end against a local StubServer. The LazyGameActivity route finishes
 * and starts GameHostActivity. The host starts CSJGameLoginActivity for a result. After sign-in,
 * the host shows an avatar loaded through Glide and buttons whose clicks log ad statistics. setUp
 * points the network base URL at the server, initialises the SDKs and clears the host's user so
 * that the host asks for sign-in. Results are read from started intents, the main looper and
 * ShadowLog.
 */
package com.obraren.sceneadsdk.csjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.pangolin.game.GameHostActivity;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.module.realpage.LazyGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;


import stubserver.StubServer;

/** The mini-game: the game route opens the game host, which signs in, loads an image and reports its ads. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        app = ApplicationProvider.getApplicationContext();
        // TEMP until the app's launcher runs under the tests
        SceneAdSdk.init(app, SceneAdParams.builder().appName("壁纸").csjGameAppId("GAME_APP")
                .csjGameMinimumAdId("VIDEO_AD").csjAppId("SITE").build());
        new CSJGameSDK().init(app);
        // a new process: no one has signed in to the game host yet
        PangrowthGameSDK.updateUserInfo(null);
    }


    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game route as a banner's protocol opens it: /wallpaper/csjgame?gameType=3&gameName=... */
    private Intent openGameRoute() {
        // The trampoline must finish at once, and its next started activity must be the game host,
        // whose intent the tests then build.
        Intent route = new Intent(app, LazyGameActivity.class);
        route.putExtra("gameType", 3);
        route.putExtra("gameName", "消消乐");
        LazyGameActivity trampoline = Robolectric.buildActivity(LazyGameActivity.class, route).setup().get();
        assertTrue(trampoline.isFinishing());
        Intent host = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(GameHostActivity.class.getName(), host.getComponent().getClassName());
        return host;
    }

    @Test
    public void gameRouteOpensTheGameAndKeepsItsAdPosition() {
        Intent host = openGameRoute();
        // Only the prefix with the configured mini-game app id is checked; the rest of the query
        // may vary.
        assertTrue(host.getStringExtra("schema").startsWith("sslocal://microgame?version=v2&app_id=YOUR_MINI_GAME_ID&"));

        // After the position fetch completes, the current ad holds position 246492, the id the
        // route supplies when it opens the game.
        idle();
        PositionAd ad = CSJGameSDK.getCurrentAd();
        assertEquals("246492", ad.getPositionId());
    }

    /**
     * Depth-first search for the first view of the given type, also matching its text when text is
     * non-null. A text match casts the view to TextView, so text may only be given for TextView
     * types such as Button. Returns null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((android.widget.TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gameHostSignsInLoadsTheAvatarAndReportsItsRewardVideo() throws Exception {
        Intent hostIntent = openGameRoute();
        idle();
        GameHostActivity host = Robolectric.buildActivity(GameHostActivity.class, hostIntent).setup().get();

        // Because setUp cleared the user, the host starts the login activity for a result.
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CSJGameLoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The login is run as its own activity and pumped for up to 10 s, until it finishes with
        // RESULT_OK and a stored token.
        CSJGameLoginActivity login = Robolectric.buildActivity(CSJGameLoginActivity.class, signIn.intent).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(CSJGameSDK.getAccessToken());

        // Once the result goes back to the host, its avatar ImageView carries Glide's custom view
        // target tag, which shows that an image load was started into it.
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        View root = host.findViewById(android.R.id.content);
        ImageView avatar = find(root, ImageView.class, null);
        assertNotNull(avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        // Clearing the log first leaves only the uploads from the two clicks below.
        ShadowLog.clear();
        find(root, Button.class, "激励视频").performClick();
        find(root, Button.class, "视频详情").performClick();
        String shows = "", clicks = "";
        // Messages start with their event name and hold the JSON fields. The joined show messages
        // must carry position 246492, the VIDEO_AD placement from the SDK params and code 200, and
        // the click messages must carry the position.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStatisticsUploader")) {
            if (item.msg.startsWith("ad_show")) shows += item.msg;
            if (item.msg.startsWith("ad_click")) clicks += item.msg;
        }
        assertTrue(shows, shows.contains("\"ad_pos_id\":\"246492\"") && shows.contains("\"placement_id\":\"VIDEO_AD\"")
                && shows.contains("\"code\":200"));
        assertTrue(clicks, clicks.contains("\"ad_pos_id\":\"246492\""));
    }
}
