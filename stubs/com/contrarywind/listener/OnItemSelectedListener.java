// Stands in for Android-PickerView's OnItemSelectedListener (com.contrarywind.listener): the
// item a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
