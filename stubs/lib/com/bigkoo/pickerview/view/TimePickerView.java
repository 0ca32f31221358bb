// Stand-in for Android-PickerView 4.x (not served by any registry here): a date picker (year, month, day from today) that reports the date on 确定.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, String title, OnTimeSelectListener listener) {
        super(context, title);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        // Year, month and day are NumberPicker columns here, not the library's WheelView.
        year = addWheel(1900, 2100);
        month = addWheel(1, 12);
        day = addWheel(1, 31);
        year.setValue(now.get(Calendar.YEAR));
        month.setValue(now.get(Calendar.MONTH) + 1);
        NumberPicker.OnValueChangeListener fit = (p, o, n) -> fitDays();
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        fitDays();
        day.setValue(now.get(Calendar.DAY_OF_MONTH));
    }

    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    void onConfirm(View v) {
        listener.onTimeSelect(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), v);
    }
}
