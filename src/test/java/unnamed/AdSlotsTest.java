/*
 * Builds four ad slots through AdLoader and AdFactory, each with a listener that records its slot
 * id and outcome in heard. It then calls q0 on each slot and checks that the listener calls arrive
 * only once the main looper is idled, in creation order, and all as failures. The banner slot is
 * also checked for keeping the container passed to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Ad slots: the ad service never fills, so every slot's listener takes its no-ad branch. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    /**
     * Log of listener calls in arrival order. JUnit makes a new instance for each test, so the
     * list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    private b listener(String slot) {
        return new b() {
            @Override
            public void onAdLoaded() {
                heard.add(slot + " loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                heard.add(slot + " failed");
            }
        };
    }

    @Test
    public void everySlotReportsNoAdAfterItsLoadStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        o banner = AdLoader.create(activity, container, "3017", listener("3017"));
        o fullScreen = AdLoader.loadAd(activity, "3011", listener("3011"));
        o detail = AdFactory.createWithContainer(activity, new FrameLayout(activity), "3001", listener("3001"));
        o reward = AdFactory.create(activity, "3005", listener("3005"));

        banner.q0();
        fullScreen.q0();
        detail.q0();
        reward.q0();
        // Nothing has been recorded yet, so no listener was called during the q0 calls themselves;
        // only idling the main looper below delivers them.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("3017 failed", "3011 failed", "3001 failed", "3005 failed"), heard);
        assertFalse(banner.i0());
        assertSame(container, banner.R().getBannerContainer());
    }
}
