/*
 * Stand-in for the mini-app runtime's region loader (com.bytedance.bdp.AddressLoadTask). The regions
 * come from the offline "address" module (OfflineZipManager): its address.json maps "province" to
 * the provinces and each region code to the regions under it, each {"name", "code"}. A load gives
 * the list (empty if none), its JSON text and its level: 0 provinces, 1 cities (under a province),
 * 2 districts. execute(key) loads in the background and hands the result to the callback;
 * loadChildren(key) loads at once.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.os.AsyncTask;

import com.tt.miniapp.offlinezip.OfflineZipManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AddressLoadTask extends AsyncTask<String, Void, List<AddressItem>> {
    private static final String PROVINCE = "province";

    public interface Callback {
        void onAddressLoaded(String content, List<AddressItem> items, int index);
    }

    private final Context context;
    private final Callback callback;
    private volatile int level;
    private volatile String content = "";

    public AddressLoadTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected List<AddressItem> doInBackground(String... keys) {
        return loadChildren(keys[0]);
    }

    @Override
    protected void onPostExecute(List<AddressItem> items) {
        callback.onAddressLoaded(content, items, level);
    }

    public List<AddressItem> loadChildren(String key) {
        JSONObject data = readData();
        JSONArray array = data.optJSONArray(key);
        List<AddressItem> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                items.add(new AddressItem(item.optString("name"), item.optString("code"), key));
            }
        }
        content = array != null ? array.toString() : "";
        level = PROVINCE.equals(key) ? 0 : isProvince(data, key) ? 1 : 2;
        return items;
    }

    public int getLevel() {
        return level;
    }

    private static boolean isProvince(JSONObject data, String code) {
        JSONArray provinces = data.optJSONArray(PROVINCE);
        for (int i = 0; provinces != null && i < provinces.length(); i++) {
            if (code.equals(provinces.optJSONObject(i).optString("code"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject readData() {
        String modulePath = OfflineZipManager.INSTANCE.getModulePath(context, "address");
        try {
            File file = new File(modulePath, "address.json");
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
