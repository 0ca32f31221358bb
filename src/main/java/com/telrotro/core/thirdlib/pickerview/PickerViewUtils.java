/*
 * Makes date and option picker builders from the pickerview library and reads text assets, such as
 * the JSON a picker lists. The builders are returned unbuilt, so callers add their own settings
 * and call build themselves.
 */
package com.telrotro.core.thirdlib.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Builders for the date and option pickers, and the reader of their asset data.
 */
public class PickerViewUtils {

    public static TimePickerBuilder getTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        return new TimePickerBuilder(context, listener);
    }

    public static OptionsPickerBuilder getOptionsPickerBuilider(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener);
    }

    public static OptionsPickerBuilder getOptionsPickerBuilider(Context context, OnOptionsSelectListener listener, String title) {
        return new OptionsPickerBuilder(context, listener).setTitleText(title);
    }

    /** The text of an asset file, e.g. province.json ("" if it cannot be read). */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // fails; the bytes are decoded as UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line break and none is added back, so the lines [1, and 2]
                // join to [1,2], which suits JSON but runs plain text lines together.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
