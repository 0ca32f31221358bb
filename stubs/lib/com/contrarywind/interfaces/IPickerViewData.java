// Stand-in for Android-PickerView 4.x (not served by any registry here): the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
