// Stand-in for Android-PickerView's OnItemSelectedListener (not served): told which item a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
