/*
 * Drives a three-column province, city and district picker over AddressItem values.
 * loadAddressData prepares the offline "address" module when its path is empty, then runs a
 * province load whose ProvinceLoadCallback, CityLoadCallback and DistrictLoadCallback chain fills
 * the columns in turn and picks rows matching defaultValues. Later scrolls reach onItemWheeled,
 * which loads the chosen item's children and rewrites the columns below it. The selected fields
 * hold what getSelectedItems returns, and the callbacks read placeholderItem and defaultValues
 * when the data arrives.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;
import com.tt.miniapp.offlinezip.OnZipReadyListener;

import java.util.ArrayList;
import java.util.List;

public class AddressWheelPicker extends WheelPickerBase<AddressItem> implements AddressLoadTask.Callback {
    /**
     * When set, an extra first row standing for no choice; withPlaceholder prepends it to each
     * loaded list.
     */
    AddressItem placeholderItem = null;
    /**
     * Default names in province, city, district order; while null, the province callback starts no
     * city or district load.
     */
    String[] defaultValues = null;
    AddressItem selectedProvince = new AddressItem("", "", "");
    AddressItem selectedCity = new AddressItem("", "", "");
    AddressItem selectedDistrict = new AddressItem("", "", "");
    /**
     * Last wheel and row handled by onItemWheeled; -2 matches no real wheel tag or row, so the
     * first event always runs.
     */
    private int lastWheelIndex = -2;
    private int lastPosition = -2;

    public AddressWheelPicker(Activity activity) {
        super(activity, null);
        items = new ArrayList<>();
        items.add(new ArrayList<AddressItem>());
        items.add(new ArrayList<AddressItem>());
        items.add(new ArrayList<AddressItem>());
        setItems(items);
    }

    private void loadAddressData(final int provinceIndex, final int cityIndex, final int districtIndex) {
        final AddressLoadTask provinceLoader =
                new AddressLoadTask(activity, new ProvinceLoadCallback(this, provinceIndex, cityIndex, districtIndex));
        com.tt.miniapp.offlinezip.OfflineZipManager offlineZip =
                com.tt.miniapp.offlinezip.OfflineZipManager.INSTANCE;
        if (TextUtils.isEmpty(offlineZip.getModulePath(activity, "address"))) {
            offlineZip.prepare(activity, new OnZipReadyListener() {
                @Override
                public void onReady(boolean result) {
                    // A failed prepare starts no province load, so the wheels stay as they were.
                    if (result) {
                        provinceLoader.execute(new String[] { "province" });
                    }
                }
            }, "address");
        } else {
            provinceLoader.execute(new String[] { "province" });
        }
    }

    /**
     * With a placeholder P, [A, B] becomes a new list [P, A, B] and null becomes [P], which shifts
     * every real item down one row; without a placeholder the argument is returned as is.
     */
    final List<AddressItem> withPlaceholder(List<AddressItem> wheelItems) {
        if (placeholderItem != null) {
            List<AddressItem> tmp = new ArrayList<>();
            tmp.add(placeholderItem);
            if (wheelItems != null) {
                tmp.addAll(wheelItems);
            }
            return tmp;
        }
        return wheelItems;
    }

    public AddressItem[] getSelectedItems() {
        return new AddressItem[] { selectedProvince, selectedCity, selectedDistrict };
    }

    public void reload() {
        loadAddressData(0, 0, 0);
    }

    @Override
    public void onAddressLoaded(String content, List<AddressItem> provinces, int index) {
        updateWheelItems(index, provinces, 0);
    }


    @Override
    protected void onItemWheeled(WheelView wheelView, int itemIndex) {
        super.onItemWheeled(wheelView, itemIndex);
        int index = (Integer) wheelView.getTag();
        // A repeated report of the same wheel and row is dropped, so children aren't reloaded for
        // an unchanged choice.
        if (itemIndex != lastPosition || index != lastWheelIndex) {
            lastWheelIndex = index;
            lastPosition = itemIndex;
        } else {
            return;
        }

        // Row 0 is the placeholder, so the wheeled column and every column below it take the
        // placeholder, and the lower wheels show only it, with nothing loaded.
        if (itemIndex == 0 && placeholderItem != null) {
            List<AddressItem> innerPlaceHolder = new ArrayList<>();
            innerPlaceHolder.add(placeholderItem);
            if (index == 0) {
                selectedProvince = placeholderItem;
                selectedCity = placeholderItem;
                selectedDistrict = placeholderItem;
                this.updateWheelItems(1, innerPlaceHolder, 0);
                this.updateWheelItems(2, innerPlaceHolder, 0);
            }

            if (index == 1) {
                selectedCity = placeholderItem;
                selectedDistrict = placeholderItem;
                this.updateWheelItems(2, innerPlaceHolder, 0);
            }

            if (index == 2) {
                selectedDistrict = placeholderItem;
            }
        } else {
            final AddressLoadTask loader = new AddressLoadTask(activity, this);
            synchronized (items) {
                List<AddressItem> wheelItems = items.get(index);
                if (!wheelItems.isEmpty() && wheelItems.size() > itemIndex) {
                    final AddressItem selectedItem = wheelItems.get(itemIndex);
                    wheelItems = withPlaceholder(loader.loadChildren(selectedItem.getCode()));
                    switch (index) {
                        case 0:
                            selectedProvince = selectedItem;
                            // Province changed: the city wheel resets to row 0, that row becomes
                            // the city, and its children fill the next wheel, also at row 0.
                            this.wheelViews.get(1).setSelectedIndex(0);
                            selectedCity = wheelItems.get(0);
                            final int level = loader.getLevel();
                            // The loader's level picks which wheel receives the children; the
                            // district column is the one after it.
                            this.updateWheelItems(level, wheelItems, 0);
                            wheelItems = withPlaceholder(loader.loadChildren(this.selectedCity.getCode()));
                            selectedDistrict = wheelItems.get(0);
                            this.updateWheelItems(level + 1, wheelItems, 0);
                            break;
                        case 1:
                            this.wheelViews.get(2).setSelectedIndex(0);
                            selectedDistrict = wheelItems.get(0);

                            selectedCity = selectedItem;
                            this.updateWheelItems(loader.getLevel(), wheelItems, 0);
                            break;
                        case 2:
                            selectedDistrict = selectedItem;
                    }
                }

            }
        }
    }

    public void setPlaceholder(String p) {
        if (p != null) {
            placeholderItem = new AddressItem(p, "", "");
            selectedCity = new AddressItem(p, "", "");
            selectedDistrict = new AddressItem(p, "", "");
        }

    }

    /**
     * Always stores three slots, dropping extras and leaving missing ones null, so {"A"} becomes
     * {"A", null, null}; with a placeholder set, the load callbacks select it for a null slot.
     */
    public void setDefaultValues(@NonNull String[] defaultValues) {
        this.defaultValues = new String[3];
        for (int i = 0; i < defaultValues.length && i < this.defaultValues.length; i++) {
            this.defaultValues[i] = defaultValues[i];
        }
    }
}
