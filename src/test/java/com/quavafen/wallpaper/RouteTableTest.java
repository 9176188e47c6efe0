/*
 * Builds the app's whole ARouter route table from the generated root, then navigates to every
 * activity route and checks that each one starts its destination class and that the manifest
 * declares it. It also checks that two int extras sent through the main route reach MainActivity's
 * fields once it is created from the started intent. Finally, it checks that the push provider
 * route returns a PushProviderService instance, whether it is looked up by path or by interface.
 */
package com.quavafen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.quavafen.wallpaper.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import unnamed.PushProvider;
import unnamed.PushProviderService;

/** The app's route table, through ARouter as the app navigates. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    /**
     * Robolectric's application; its shadow records each activity that ARouter starts, and the
     * tests read those intents back with getNextStartedActivity.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void everyActivityRouteOpensItsActivity() throws Exception {
        // The root fills group name to group class; each group class is then built by reflection
        // through its public no-arg constructor and adds its routes keyed by path, so a path found
        // in two groups keeps the later one.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        Map<String, RouteMeta> routes = new HashMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.getConstructor().newInstance().loadInto(routes);
        }
        int activities = 0;
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            // Provider and other non-activity routes are skipped here, so they are neither
            // navigated nor counted.
            if (route.getValue().getType() != RouteType.ACTIVITY) {
                continue;
            }
            activities++;
            ARouter.getInstance().build(route.getKey()).navigation();
            // getNextStartedActivity pops the oldest recorded intent, so each pass reads the
            // intent its own navigation just started.
            Intent started = shadowOf(app).getNextStartedActivity();
            // The route path is the failure message, so a mismatch names the route that broke.
            assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
            // resolveActivity with flags 0 gives null when the component has no manifest entry.
            assertNotNull(route.getKey() + " is not in the manifest", app.getPackageManager().resolveActivity(started, 0));
        }
        // Pins the number of activity routes, so adding or removing an activity route means
        // changing this count.
        assertEquals(12, activities);
    }

    @Test
    public void extrasAreInjectedIntoTheMainScreen() {
        ARouter.getInstance().build("/main/MainPage").withInt("tabId", 3).withInt("tabIndex", 2).navigation();
        // Creating the activity from the exact recorded intent runs onCreate with the extras
        // tabId=3 and tabIndex=2, which the asserts expect in its fields.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertEquals(3, main.tabId);
        assertEquals(2, main.tabIndex);
    }

    @Test
    public void pushProviderIsFoundByItsPathAndItsInterface() {
        assertTrue(ARouter.getInstance().build("/push/provider/PushProviderService").navigation() instanceof PushProviderService);
        // The second lookup goes by interface type rather than path, so both ways must resolve to
        // the same implementation class.
        assertTrue(ARouter.getInstance().navigation(PushProvider.class) instanceof PushProviderService);
    }
}
