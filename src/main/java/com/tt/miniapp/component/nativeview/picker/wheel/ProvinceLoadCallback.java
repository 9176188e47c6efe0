/*
 * First step of the default-value load chain started by loadAddressData: it fills wheel 0 with
 * provinces and selects the default province. It then loads that province's cities through a
 * CityLoadCallback, which reads back the picker and the start indices stored here.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.ArrayList;
import java.util.List;

class ProvinceLoadCallback implements AddressLoadTask.Callback {
    final AddressWheelPicker picker;
    final int provinceIndex;
    final int cityIndex;
    final int districtIndex;

    ProvinceLoadCallback(AddressWheelPicker picker, int provinceIndex, int cityIndex, int districtIndex) {
        this.picker = picker;
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.districtIndex = districtIndex;
    }

    @Override
    public void onAddressLoaded(String content, List<AddressItem> provinces, int index) {
        // The task's own index is replaced by the start position given at construction.
        index = this.provinceIndex;

        List<AddressItem> wheelItems = this.picker.withPlaceholder(provinces);

        // Runs only when defaults exist; the first name match wins, and without a match the first
        // row stays selected while index keeps the start position.
        for (int i = 0; i < wheelItems.size() && this.picker.defaultValues != null &&
                this.picker.defaultValues.length >= 1; ++i) {
            if (wheelItems.get(i).name.equals(this.picker.defaultValues[0])) {
                this.picker.selectedProvince = wheelItems.get(i);
                index = i;
                break;
            }

            this.picker.selectedProvince = wheelItems.get(0);
        }

        // The placeholder is selected at position 0 when the default names it or is null, or when
        // no defaults were set.
        if (this.picker.placeholderItem != null && (this.picker.defaultValues == null || this.picker.placeholderItem.name
                .equals(this.picker.defaultValues[0]) || this.picker.defaultValues[0] == null)) {
            this.picker.selectedProvince = this.picker.placeholderItem;
            index = 0;
        }

        this.picker.updateWheelItems(0, wheelItems, index);
        // Without defaults, only the province column is filled and no city load starts.
        if (this.picker.defaultValues != null && this.picker.defaultValues.length >= 2) {
            AddressLoadTask loader = new AddressLoadTask(this.picker.activity, new CityLoadCallback(this));
            if (this.picker.placeholderItem != null) {
                // Provinces lack the placeholder row, so the wheel row shifts down one: a
                // placeholder, provinces [X, Y] and default Y give row 2 and list index 1. Below
                // zero, the placeholder is chosen and both lower wheels show only it.
                --index;
                if (index < 0) {
                    List<AddressItem> placeholderOnly = new ArrayList<>();
                    placeholderOnly.add(this.picker.placeholderItem);
                    this.picker.updateWheelItems(1, placeholderOnly, 0);
                    this.picker.updateWheelItems(2, placeholderOnly, 0);
                    return;
                }
            }

            String[] params = new String[] { provinces.get(index).getCode() };
            loader.execute(params);
        }

    }
}
