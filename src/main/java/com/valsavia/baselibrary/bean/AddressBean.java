package com.valsavia.baselibrary.bean;

import java.util.List;

import unnamed.PickerItem;

public class AddressBean implements PickerItem {
    public String name;
    public int id;
    public String identifier;
    /**
     * Nested level of the same type; the picker shows name at every level.
     */
    public List<AddressBean> children;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
