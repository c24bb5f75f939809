/*
 * Tree of named places for a picker: each node nests its children, and the picker shows each
 * node's name.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class AddressBean implements IPickerViewData {
    public String name;
    public int id;
    public String identifier;
    public List<AddressBean> children;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
