/*
 * Scroll view whose height never exceeds maxHeight pixels. The limit is read from the first
 * attribute of its styleable, with 200 px when that attribute is absent.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ixvano.android.voicetranslation.R;

// Scrollable View which can be used when a max height is specified.
public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    /**
     * Without attrs, init is skipped and maxHeight takes the 200 px fallback.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
        maxHeight = 200;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context,attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context,attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs,defStyleAttr,defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A constructor given null attrs leaves maxHeight at its default of 0.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightScrollView);
            maxHeight =  array.getDimensionPixelSize(0, 200);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, not combined. Even an exact height becomes an
        // upper bound of maxHeight, so shorter content shrinks the view and taller content scrolls
        // within maxHeight.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
