package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the user cannot swipe: its page is set by the code (setCurrentItem) only.
 */
public class HoldViewPager extends ViewPager {

    public HoldViewPager(Context context) {
        super(context);
    }

    public HoldViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
