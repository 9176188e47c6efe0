/*
 * Turns app events into SensorsData analytics events. Each method packs its arguments into a
 * JSONObject under fixed property keys and passes it, with a fixed event name, to the shared
 * SensorsDataAPI instance. Several methods share an event name and differ only in how many
 * wallpaper properties (tab, sort, id, name, entry) they add, so the same event carries more or
 * fewer fields depending on the method used. Nothing is returned. The first five methods swallow
 * every Exception silently, while the rest catch only JSONException and print it, so a runtime
 * exception thrown by the SDK escapes those.
 */
package com.tools.base.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * org.json drops a key whose value is null, so a null page or module is simply missing from
     * the event rather than sent as null.
     */
    public static void trackClick(String page, String ckModule) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            // sharedInstance() is looked up on every event rather than kept in a field, so each
            // call uses whatever instance the SDK holds at that moment.
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * wpTab is stored as a JSON number, not a string.
     */
    public static void trackClickWithTab(String page, String ckModule, int wpTab) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            properties.put("wp_tab", wpTab);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * wpId goes in as a long, so ids above the int range are kept whole.
     */
    public static void trackClickWithWallpaper(String page, String ckModule, int wpTab, String wpSort, long wpId, String wpName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Same properties as trackClickWithWallpaper plus wp_entry, all under the app_click event.
     */
    public static void trackClickWithWallpaperEntry(String page, String ckModule, int wpTab, String wpSort, long wpId, String wpName, String wpEntry) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            properties.put("wp_entry", wpEntry);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Sends only page, module and sort, with no tab or wallpaper id.
     */
    public static void trackClickWithSort(String page, String ckModule, String wpSort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("ck_module", ckModule);
            properties.put("wp_sort", wpSort);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Reports under attribution_utils; attributionChannel is stored as
     * attribution_activity_channel, the one key in this method that differs from its parameter
     * name.
     */
    public static void trackAttribution(String state, String source, String attributionChannel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("state", state);
            properties.put("source", source);
            properties.put("attribution_activity_channel", attributionChannel);
            SensorsDataAPI.sharedInstance().track("attribution_utils", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTab(String ckName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("ck_name", ckName);
            SensorsDataAPI.sharedInstance().track("ck_tab", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * commonState goes in as a JSON boolean and take as a number.
     */
    public static void trackCommonProcess(String commonName, boolean commonState, int take) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("common_name", commonName);
            properties.put("common_state", commonState);
            properties.put("take", take);
            SensorsDataAPI.sharedInstance().track("common_process", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * processState is a JSON boolean, so it arrives as true or false, not as the strings "true" or
     * "false".
     */
    public static void trackFirstProcess(String processName, boolean processState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("process_name", processName);
            properties.put("process_state", processState);
            SensorsDataAPI.sharedInstance().track("first_process", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageView(String pageName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            SensorsDataAPI.sharedInstance().track("page_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both permission type and state are free-form strings passed through unchanged.
     */
    public static void trackPermission(String authorityType, String authorityState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("authority_type", authorityType);
            properties.put("authority_state", authorityState);
            SensorsDataAPI.sharedInstance().track("permission_authority", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pop_click events come from three methods, and this one carries only the title and button.
     */
    public static void trackPopClick(String popTitle, String popButton) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("pop_button", popButton);
            SensorsDataAPI.sharedInstance().track("pop_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The wallpaper fields use the same wp_ keys as the app_click variants, so the two events can
     * be matched on them.
     */
    public static void trackPopClickWithWallpaper(String popTitle, String popButton, int wpTab, String wpSort, long wpId, String wpName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("pop_button", popButton);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            SensorsDataAPI.sharedInstance().track("pop_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * wpEntry is the only field that separates this from trackPopClickWithWallpaper; a null entry
     * makes the two send identical properties.
     */
    public static void trackPopClickWithWallpaperEntry(String popTitle, String popButton, int wpTab, String wpSort, long wpId, String wpName, String wpEntry) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("pop_button", popButton);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            properties.put("wp_entry", wpEntry);
            SensorsDataAPI.sharedInstance().track("pop_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pop_show, unlike pop_click, has no button property in any of its three variants.
     */
    public static void trackPopShow(String popTitle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            SensorsDataAPI.sharedInstance().track("pop_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPopShowWithWallpaper(String popTitle, int wpTab, String wpSort, long wpId, String wpName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            SensorsDataAPI.sharedInstance().track("pop_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fullest pop_show form: title, four wallpaper fields and the entry point.
     */
    public static void trackPopShowWithWallpaperEntry(String popTitle, int wpTab, String wpSort, long wpId, String wpName, String wpEntry) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("wp_tab", wpTab);
            properties.put("wp_sort", wpSort);
            properties.put("wp_id", wpId);
            properties.put("wp_name", wpName);
            properties.put("wp_entry", wpEntry);
            SensorsDataAPI.sharedInstance().track("pop_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null serviceState leaves the event with no properties at all, since its only key is
     * dropped.
     */
    public static void trackWpService(String serviceState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("service_state", serviceState);
            SensorsDataAPI.sharedInstance().track("wp_service", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
