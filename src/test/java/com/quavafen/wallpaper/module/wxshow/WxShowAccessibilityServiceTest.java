/*
 * Drives the call-show accessibility service under Robolectric by feeding window-state-change
 * events straight into it and reading back the views held by the shadow window manager. setUp
 * registers the messaging app's call-screen activity with the shadow package manager and creates
 * the service. Each event test first writes the call-show switch to MMVK and a chosen record to
 * PosterCache, then sends events. The event helper idles the main looper after every event, so any
 * work the service posts to the main thread has run before overlays() is read. The last test
 * checks the manifest entries and the accessibility config XML instead.
 */
package com.quavafen.wallpaper.module.wxshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.quavafen.wallpaper.module.wxshow.service.FloatWindowService;
import com.quavafen.wallpaper.module.wxshow.service.WxShowAccessibilityService;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;
import com.quavafen.wallpaper.utils.PosterCache;
import com.tools.base.utils.MMVK;

import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The call-show service behind the messaging app's call screen, and the services' manifest entries. */
@RunWith(RobolectricTestRunner.class)
public class WxShowAccessibilityServiceTest {

    /**
     * Package name put on every event; it matches the package of the activity registered in setUp.
     */
    private static final String WX = "com.tencent.mm";
    /**
     * The only class name from that package that leads to an overlay in these tests; other class
     * names from the same package either keep or remove an existing overlay.
     */
    private static final String CALL_SCREEN = "com.tencent.mm.plugin.voip.ui.VideoActivity";

    private WxShowAccessibilityService service;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // Initialises the blankj utility library with the Robolectric application before the
        // service is created; the cast holds because the test's application context is the
        // Application itself.
        com.blankj.utilcode.util.Utils.init((android.app.Application) context);
        ActivityInfo callScreen = new ActivityInfo();
        callScreen.packageName = WX;
        callScreen.name = CALL_SCREEN;
        // Makes the call-screen component known to the shadow package manager, so lookups of that
        // activity resolve as they would for an installed app.
        shadowOf(context.getPackageManager()).addOrUpdateActivity(callScreen);
        // Creates the service and runs its onCreate, so it is ready to receive events.
        service = Robolectric.setupService(WxShowAccessibilityService.class);
    }

    /**
     * Builds a record with id 10101 whose source depends on type: record(1) gets files/video_1.mp4
     * and any other type, e.g. record(2), gets files/image_1.jpg; the small source is always the
     * jpg.
     */
    private static RecordsBean record(int type) {
        RecordsBean record = new RecordsBean();
        record.setId(10101);
        record.setType(type);
        record.setSourceUrl("files/" + (type == 1 ? "video_1.mp4" : "image_1.jpg"));
        record.setSourceUrlSmall("files/image_1.jpg");
        return record;
    }

    private void event(String packageName, String className) {
        // Sends the event to onAccessibilityEvent directly, so the service reacts without the
        // system's accessibility manager being involved.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(className);
        service.onAccessibilityEvent(event);
        // Runs everything queued on the main looper, so the overlay count read next reflects this
        // event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> overlays() {
        // The shadow of the service's window manager keeps a list of the views added through it
        // and not yet removed, which stands for the overlays on screen.
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    @Test
    public void callScreenShowsTheChosenImageBehindItWithoutPlayingIt() {
        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        PosterCache.save(record(2));

        event(WX, CALL_SCREEN);

        // Exactly one overlay: the call screen adds a single view.
        assertEquals(1, overlays().size());
        LazyWallpaperDisplayView overlay = (LazyWallpaperDisplayView) overlays().get(0);
        // The overlay carries the record saved above, found by its id.
        assertEquals(10101, overlay.getData().getId());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.video_layout).getVisibility());
        // A type-2 record shows its image only: the video layout is hidden and no player is added
        // to the container.
        assertEquals(0, ((ViewGroup) overlay.findViewById(R.id.video_container)).getChildCount());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        // The overlay is an accessibility-overlay window, the window type an accessibility service
        // may add without the overlay permission.
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, params.type);
        // FLAG_NOT_TOUCHABLE lets touches reach the call screen underneath instead of the overlay.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void aVideoRecordPlaysInTheOverlay() {
        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        PosterCache.save(record(1));

        event(WX, CALL_SCREEN);

        ViewGroup container = overlays().get(0).findViewById(R.id.video_container);
        // With a type-1 record the overlay's video container holds a VideoPlayView as its first
        // child.
        assertTrue(container.getChildAt(0) instanceof VideoPlayView);
    }

    @Test
    public void nothingShowsWhileCallShowIsOffOrNoRecordIsChosen() {
        // The switch is not written in this part, so a saved record alone adds no overlay.
        PosterCache.save(record(2));
        event(WX, CALL_SCREEN);
        assertEquals(0, overlays().size());

        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        // Clears the chosen record while the switch is on; with no record there is again no
        // overlay.
        MMVK.cache.putString("CALL_SHOW_RECORD", null);
        event(WX, CALL_SCREEN);
        assertEquals(0, overlays().size());
    }

    @Test
    public void otherWindowsHideTheOverlay() {
        MMVK.instance.putBoolean("SWITCH_WEIXIN_CALL_SHOW", true);
        PosterCache.save(record(2));

        event(WX, CALL_SCREEN);
        // A plain FrameLayout window from the same package keeps the overlay, so the count is
        // still 1.
        event(WX, "android.widget.FrameLayout");
        assertEquals(1, overlays().size());
        // A different activity of the same package removes it.
        event(WX, "com.tencent.mm.ui.LauncherUI");
        assertEquals(0, overlays().size());

        event(WX, CALL_SCREEN);
        // Leaving for another package's launcher removes the overlay as well.
        event("com.android.launcher3", "com.android.launcher3.Launcher");
        assertEquals(0, overlays().size());
    }

    @Test
    public void manifestDeclaresBothServicesAndTheAccessibilityConfig() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // GET_META_DATA is needed for info.metaData to be filled in; without it the lookup of the
        // config resource id below would fail.
        ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, WxShowAccessibilityService.class), PackageManager.GET_META_DATA);
        // Only holders of the bind-accessibility permission, that is the system, may bind this
        // service.
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", info.permission);
        // The meta-data entry under SERVICE_META_DATA names the XML resource holding the
        // accessibility service config.
        XmlResourceParser config = context.getResources().getXml(info.metaData.getInt(AccessibilityService.SERVICE_META_DATA));
        // Skips the document-start event to the root element, where the service attributes are.
        while (config.next() != XmlResourceParser.START_TAG) {
        }
        // Exact equality: the config asks for window-state changes and no other event type.
        assertEquals(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED,
                config.getAttributeIntValue("http://schemas.android.com/apk/res/android", "accessibilityEventTypes", 0));

        // getServiceInfo throws NameNotFoundException when the service is not declared, so this
        // call alone checks the manifest entry.
        packageManager.getServiceInfo(new ComponentName(context, FloatWindowService.class), 0);
        FloatWindowService floatWindow = Robolectric.setupService(FloatWindowService.class);
        // After setupService the float-window service's lifecycle has reached at least CREATED.
        assertTrue(floatWindow.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
    }
}
