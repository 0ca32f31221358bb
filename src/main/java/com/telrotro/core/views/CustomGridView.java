/*
 * A GridView that measures itself at full content height instead of scrolling, by changing only
 * the height spec it passes on.
 */
package com.telrotro.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public String tag = "gridFormView";

    public CustomGridView(Context context)
    {
        this(context, null);
    }
    public CustomGridView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    public CustomGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Let the grid take its full content height
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Shifting MAX_VALUE right by two keeps the size inside a MeasureSpec's size bits, and
        // AT_MOST lets the grid grow as tall as its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
