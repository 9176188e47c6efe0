/*
 * Drives the cold start from LaunchActivity through the privacy prompt, the permission guide and
 * the splash to MainActivity, against a StubServer whose base URL reaches the app through a system
 * property. StartFlow answers each prompt, lets time pass and returns the next started activity,
 * so each test reads as the user's path. The tests check the tabs the server sends, that a denied
 * storage permission is not asked for again, the prompt's two links, and that refusing the
 * agreement closes the launcher.
 */
package com.quavafen.wallpaper.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.permission.PermissionGuideActivity;
import com.quavafen.base.ui.WebActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.StartFlow;
import com.quavafen.wallpaper.module.main.MainActivity;
import com.quavafen.wallpaper.module.main.bean.MainTabBean;
import com.quavafen.wallpaper.module.main.view.MainTabView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import unnamed.AgreementConfig;
import unnamed.PermissionHelper;

/** The cold start from the launcher, with the user's answers at its prompts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl() reports the chosen one, and the
        // property hands it to the app's network layer.
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test does not send requests to this stopped server.
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /** Launcher → agreement → storage permission → splash → main screen; returns the main screen. */
    private Activity coldStart(boolean grantStorage) {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        StartFlow.answerPrivacy(true);
        // Right after the agreement, with no time passing, the next screen must be the permission
        // guide.
        Activity guide = StartFlow.next(0);
        assertTrue(guide instanceof PermissionGuideActivity);
        StartFlow.answerPermissions(guide, grantStorage);
        assertTrue(guide.isFinishing());
        // Up to 5000 ms pass on the splash before the main screen must be the next started
        // activity, and by then the launcher has finished.
        Activity main = StartFlow.next(5000);
        assertTrue(main instanceof MainActivity);
        assertTrue(launcher.isFinishing());
        return main;
    }

    @Test
    public void coldStartReachesTheMainScreenWithTheServersTabs() {
        Activity main = coldStart(true);
        MainTabView tabs = main.findViewById(R.id.tab_view);
        // The tabs arrive asynchronously from the stub server, so await polls the count for up to
        // 10 s.
        assertTrue(StartFlow.await(() -> tabs.getTabCount() > 0, 10_000));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((MainTabBean) tabs.getTabAt(i).getTag()).getTitle());
        }
        // Nine titles, in the order the stub server's tab data gives them.
        assertEquals(Arrays.asList("首页", "推荐", "壁纸", "视频", "福利", "活动", "任务", "我的", "收藏"), titles);
        assertTrue(AgreementConfig.isAgreed());
    }

    @Test
    public void storageDeniedStillReachesTheMainScreen() {
        Activity main = coldStart(false);
        assertFalse(PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Besides not being granted, the denied permission is recorded so the helper does not
        // request it again on later starts.
        assertFalse(PermissionHelper.shouldRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        MainTabView tabs = main.findViewById(R.id.tab_view);
        assertTrue(StartFlow.await(() -> tabs.getTabCount() == 9, 10_000));
    }

    @Test
    public void thePromptLinksToTheAgreementAndThePrivacyPolicy() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView content = StartFlow.privacyPrompt().findViewById(R.id.tv_content);
        Application app = ApplicationProvider.getApplicationContext();
        List<String> pages = new ArrayList<>();
        // Each clickable span in the prompt text must open WebActivity; the loop records title and
        // URL in span order, which puts the agreement first and the privacy policy second.
        for (ClickableSpan link : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            link.onClick(content);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            pages.add(page.getStringExtra("title") + " " + page.getStringExtra("htmlUrl"));
        }
        assertEquals(Arrays.asList("用户协议 " + server.baseUrl() + "web/agreement.html",
                "隐私政策 " + server.baseUrl() + "web/privacy.html"), pages);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(StartFlow.privacyPrompt());
        StartFlow.answerPrivacy(false);
        assertTrue(launcher.isFinishing());
        // Once the agreement is refused, no screen follows within 3000 ms and the agreement flag
        // stays unset.
        assertNull(StartFlow.next(3000));
        assertFalse(AgreementConfig.isAgreed());
    }
}
