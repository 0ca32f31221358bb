// Stand-in for Android-PickerView 4.x (not served by any registry here): one to three linked option columns that report the chosen rows on 确定.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    /**
     * Up to three NumberPicker columns; any column not used stays null and is reported as row 0.
     */
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
    }

    public void setPicker(List<T> items1) {
        setPicker(items1, null, null);
    }

    /** Columns 2 and 3 follow the row chosen to their left. */
    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items2 = items2;
        this.items3 = items3;
        clearWheels();
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            columns[i] = i < count ? addWheel(0, 0) : null;
            if (i < count - 1) {
                columns[i].setOnValueChangedListener((p, o, n) -> linkColumns());
            }
        }
        fill(columns[0], items1);
        linkColumns();
    }

    private void linkColumns() {
        if (items2 != null) {
            fill(columns[1], items2.get(columns[0].getValue()));
        }
        if (items3 != null) {
            fill(columns[2], items3.get(columns[0].getValue()).get(columns[1].getValue()));
        }
    }

    private static void fill(NumberPicker column, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] rows = new String[Math.max(size, 1)];
        rows[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            rows[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMaxValue(rows.length - 1);
        column.setDisplayedValues(rows);
    }

    private int selected(int i) {
        return columns[i] == null ? 0 : columns[i].getValue();
    }

    @Override
    void onConfirm(View v) {
        listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
    }
}
