/*
 * A ViewPager whose touch paging can be switched off: while scanScroll is false, both touch
 * methods return false, so swipes neither turn the page nor are taken from child views.
 */
package com.telrotro.core.views.swiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of SwiperWithGrid; setScanScroll(false) stops paging by touch.
 */
public class SwiperViewPager extends ViewPager {

    private boolean scanScroll = true;

    public SwiperViewPager(Context context) {
        super(context);
    }

    public SwiperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // scanScroll is checked first, so the pager's own drag handling never runs while paging is
        // off; setCurrentItem still pages from code.
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }
}
