/*
 * Stand-in for the mini-app runtime's region entry (com.bytedance.bdp.AddressItem): a province, city
 * or district with its region code and the code of the region above it.
 */
package com.bytedance.bdp;

public class AddressItem implements WheelItem {
    public final String name;
    public final String code;
    public final String parentCode;

    public AddressItem(String name, String code, String parentCode) {
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
