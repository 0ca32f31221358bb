// Stand-in for Android-PickerView 4.x (not served by any registry here): told the row chosen in each column of an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
