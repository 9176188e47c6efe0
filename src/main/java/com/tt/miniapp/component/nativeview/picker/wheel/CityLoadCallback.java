/*
 * Second step of the default-value load chain: it places the loaded cities in wheel 1, selects the
 * one named by defaultValues[1], and starts the district load for that city with a
 * DistrictLoadCallback. The picker and the start indices come from the ProvinceLoadCallback that
 * created it, which does so only once defaultValues is set.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.os.AsyncTask;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.ArrayList;
import java.util.List;

class CityLoadCallback implements AddressLoadTask.Callback {
    final ProvinceLoadCallback provinceCallback;

    CityLoadCallback(ProvinceLoadCallback provinceLoadCallback) {
        this.provinceCallback = provinceLoadCallback;
    }

    @Override
    public void onAddressLoaded(String content, List<AddressItem> cities, int index) {
        AddressWheelPicker picker = this.provinceCallback.picker;
        int cityIndex = this.provinceCallback.cityIndex;

        List<AddressItem> wheelItems = picker.withPlaceholder(cities);

        // The first name match selects that city and stops; each non-matching row before it resets
        // the choice to the placeholder (when the default names it) or to the first row, which is
        // what remains if nothing matches.
        for (int i = 0; i < wheelItems.size(); ++i) {
            if (wheelItems.get(i).name.equals(picker.defaultValues[1])) {
                picker.selectedCity = wheelItems.get(i);
                cityIndex = i;
                break;
            }

            if (picker.placeholderItem != null && picker.placeholderItem.name
                    .equals(picker.defaultValues[1])) {
                picker.selectedCity = picker.placeholderItem;
            } else {
                picker.selectedCity = wheelItems.get(0);
            }
        }

        // Taken when there is no placeholder, or when the default city is set and isn't the
        // placeholder; otherwise the placeholder is chosen and the district wheel shows only it.
        if (picker.placeholderItem == null || !picker.placeholderItem.name
                .equals(picker.defaultValues[1]) && picker.defaultValues[1] != null) {
            picker.updateWheelItems(1, wheelItems, cityIndex);
            AsyncTask districtLoader;
            if (picker.defaultValues != null && picker.defaultValues.length >= 3) {
                districtLoader = new AddressLoadTask(picker.activity, new DistrictLoadCallback(this));
                if (picker.placeholderItem != null) {
                    // cities has no placeholder entry, so the wheel position shifts down one. Below
                    // zero means the placeholder is chosen, so no districts load.
                    --cityIndex;
                    if (cityIndex < 0) {
                        List<AddressItem> placeholderOnly = new ArrayList<>();
                        placeholderOnly.add(picker.placeholderItem);
                        picker.updateWheelItems(2, placeholderOnly, 0);
                        return;
                    }
                }

                // For example, with a placeholder, cities [A, B] and default B: wheel row 2
                // becomes index 1, so B's code is loaded.
                String[] params = new String[]{cities.get(cityIndex).getCode()};
                districtLoader.execute(params);
            }
        } else {
            picker.selectedCity = picker.placeholderItem;
            picker.updateWheelItems(1, wheelItems, 0);
            List<AddressItem> placeholderOnly = new ArrayList<>();
            placeholderOnly.add(picker.placeholderItem);
            picker.updateWheelItems(2, placeholderOnly, 0);
        }

    }
}
