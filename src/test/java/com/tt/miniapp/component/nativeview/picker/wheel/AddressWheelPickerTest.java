/*
 * Drives AddressWheelPicker's three wheels (province, city, district) against a small region file
 * written into the app's offline address module before each test. Loads run off the main thread
 * and deliver on the main looper. Each test therefore waits with awaitLoads, which polls one
 * wheel's item count while idling the looper. scrollTo imitates a finished scroll, after which the
 * picker refills the wheels below. Assertions read the selection as the three names joined by
 * slashes.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bdp.AddressItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The region picker's selection through its three wheels, from the offline address module. */
@RunWith(RobolectricTestRunner.class)
public class AddressWheelPickerTest {
    /**
     * Keyed as the loader expects: "province" lists the top-level regions, and each code maps to
     * the regions under it. The second province has two cities, and its second city has two
     * districts, so index 1 exists on every wheel along that path.
     */
    private static final String ADDRESS = "{"
            + "\"province\": [{\"name\": \"北京市\", \"code\": \"110000\"}, {\"name\": \"河北省\", \"code\": \"130000\"}],"
            + "\"110000\": [{\"name\": \"北京城区\", \"code\": \"110100\"}],"
            + "\"110100\": [{\"name\": \"东城区\", \"code\": \"110101\"}],"
            + "\"130000\": [{\"name\": \"石家庄市\", \"code\": \"130100\"}, {\"name\": \"唐山市\", \"code\": \"130200\"}],"
            + "\"130100\": [{\"name\": \"长安区\", \"code\": \"130102\"}],"
            + "\"130200\": [{\"name\": \"路南区\", \"code\": \"130202\"}, {\"name\": \"路北区\", \"code\": \"130203\"}]"
            + "}";

    private Activity activity;

    @Before
    public void installAddressModule() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test places address.json here for the picker's loader to find.
        File module = new File(activity.getFilesDir(), "offline/address");
        module.mkdirs();
        Files.write(new File(module, "address.json").toPath(), ADDRESS.getBytes(StandardCharsets.UTF_8));
    }

    private AddressWheelPicker picker() {
        AddressWheelPicker picker = new AddressWheelPicker(activity);
        picker.createView();
        return picker;
    }

    /** The loads run in the background and answer on the main thread. */
    private static void awaitLoads(AddressWheelPicker picker, int wheel, int size) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds. Each round sleeps to let the background load
        // finish, then idles the main looper so the result is delivered.
        for (int i = 0; i < 500 && picker.items.get(wheel).size() != size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the last count if the wheel never reaches the expected size.
        assertEquals(size, picker.items.get(wheel).size());
    }

    private static String names(AddressItem[] items) {
        // Expects all three wheels to hold a selection.
        return items[0].name + "/" + items[1].name + "/" + items[2].name;
    }

    /** Turns a wheel to a row as a finished scroll does. */
    private static void scrollTo(AddressWheelPicker picker, int wheel, int row) {
        WheelView wheelView = picker.wheelViews.get(wheel);
        wheelView.setSelectedIndex(row);
        // Running the end-of-scroll step directly, with no fling, makes the picker react as if the
        // user stopped on the given row.
        new ScrollEndRunnable(wheelView).run();
    }

    @Test
    public void reloadSelectsTheDefaultRegions() throws Exception {
        AddressWheelPicker picker = picker();
        // Defaults are matched by name. Each is the second entry of its list, so all three wheels
        // should land on index 1.
        picker.setDefaultValues(new String[] {"河北省", "唐山市", "路北区"});
        picker.reload();
        // Waits on the district wheel, the last to load, which holds two entries under the default
        // city.
        awaitLoads(picker, 2, 2);

        assertEquals("河北省/唐山市/路北区", names(picker.getSelectedItems()));
        assertEquals(1, picker.wheelViews.get(0).getSelectedIndex());
        assertEquals(1, picker.wheelViews.get(1).getSelectedIndex());
        assertEquals(1, picker.wheelViews.get(2).getSelectedIndex());
    }

    @Test
    public void turningAWheelSelectsTheFirstRegionsBelowIt() throws Exception {
        AddressWheelPicker picker = picker();
        picker.reload();
        // Only the province wheel is awaited; with no defaults it shows both provinces.
        awaitLoads(picker, 0, 2);

        scrollTo(picker, 0, 1);
        // Checked right after scrollTo with no waiting: moving to the second province selects the
        // first city and district beneath it.
        assertEquals("河北省/石家庄市/长安区", names(picker.getSelectedItems()));
        assertEquals(2, picker.items.get(1).size());

        // The second city selects its first district, and the district wheel then holds that
        // city's two entries.
        scrollTo(picker, 1, 1);
        assertEquals("河北省/唐山市/路南区", names(picker.getSelectedItems()));
        assertEquals(2, picker.items.get(2).size());
    }

    @Test
    public void aRowPastTheEndOfAWheelChangesNothing() throws Exception {
        AddressWheelPicker picker = picker();
        picker.reload();
        awaitLoads(picker, 0, 2);
        scrollTo(picker, 0, 1);

        // Index 2 is past the end of the two-city wheel, so onItemWheeled must leave the selection
        // unchanged.
        picker.onItemWheeled(picker.wheelViews.get(1), 2);

        assertEquals("河北省/石家庄市/长安区", names(picker.getSelectedItems()));
    }

    @Test
    public void thePlaceholderIsSelectedWithoutDefaultsAndResetsTheWheelsBelow() throws Exception {
        AddressWheelPicker picker = picker();
        picker.setPlaceholder("请选择");
        picker.reload();
        // The province wheel holds the placeholder row plus two provinces, hence 3.
        awaitLoads(picker, 0, 3);
        assertEquals("请选择/请选择/请选择", names(picker.getSelectedItems()));

        // Row 2 is the second province because row 0 is the placeholder. The city wheel gets the
        // placeholder plus two cities, while city and district stay on the placeholder.
        scrollTo(picker, 0, 2);
        assertEquals("河北省/请选择/请选择", names(picker.getSelectedItems()));
        assertEquals(3, picker.items.get(1).size());

        // Back on the placeholder row, the wheels below shrink to the placeholder alone, size 1
        // each.
        scrollTo(picker, 0, 0);
        assertEquals("请选择/请选择/请选择", names(picker.getSelectedItems()));
        assertEquals(1, picker.items.get(1).size());
        assertEquals(1, picker.items.get(2).size());
    }
}
