/*
 * Last step of the load chain: it shows the loaded districts in wheel 2 and selects the row whose
 * name matches defaultValues[2].
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.List;

class DistrictLoadCallback implements AddressLoadTask.Callback {
    final CityLoadCallback cityCallback;

    DistrictLoadCallback(CityLoadCallback cityLoadCallback) {
        this.cityCallback = cityLoadCallback;
    }

    @Override
    public void onAddressLoaded(String content, List<AddressItem> districts, int index) {
        AddressWheelPicker picker = this.cityCallback.provinceCallback.picker;
        int districtIndex = this.cityCallback.provinceCallback.districtIndex;
        List<AddressItem> wheelItems = picker.withPlaceholder(districts);

        // Without a match, only selectedDistrict falls back to the first row; districtIndex keeps
        // the start position from the province callback.
        for (int i = 0; i < wheelItems.size(); ++i) {
            if (wheelItems.get(i).name.equals(picker.defaultValues[2])) {
                picker.selectedDistrict = wheelItems.get(i);
                districtIndex = i;
                break;
            }

            if (picker.placeholderItem == null || !picker.placeholderItem.name
                    .equals(picker.defaultValues[2])) {
                picker.selectedDistrict = wheelItems.get(0);
            } else {
                picker.selectedDistrict = picker.placeholderItem;
            }
        }

        // With a placeholder, a null default or one naming the placeholder overrides any match and
        // selects row 0.
        if (picker.placeholderItem != null && (picker.placeholderItem.name
                .equals(picker.defaultValues[2]) || picker.defaultValues[2] == null)) {
            districtIndex = 0;
            picker.selectedDistrict = picker.placeholderItem;
        }

        picker.updateWheelItems(2, wheelItems, districtIndex);
    }
}
