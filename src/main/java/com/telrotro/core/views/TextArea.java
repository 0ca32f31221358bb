package com.telrotro.core.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line text input whose text starts at the top left.
 */
public class TextArea extends AppCompatEditText {

    public TextArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setSingleLine(false);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
