/*
 * A ViewPager that keeps paging as usual but reports a drag as unhandled once it has moved further
 * vertically than horizontally from the last ACTION_DOWN point.
 */
package com.telrotro.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MoveViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public MoveViewPager(@NonNull Context context) {
        super(context);
    }

    public MoveViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs on every event so the pager still tracks the drag; only the value reported
        // back is changed below.
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                // Example: down at (100,100) and a move to (110,150) give moveX 10 and moveY 50,
                // and 40 > 0, so false is returned.
                if ((moveY- moveX)>0){
                    result = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return result;
    }

}
