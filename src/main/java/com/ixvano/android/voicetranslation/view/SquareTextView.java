package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// TextView that is measured as a square.
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(final Context context) {
        super(context);
    }

    // public constructor
    public SquareTextView(final Context context,
                          final AttributeSet attrs) {
        super(context, attrs);
    }

    // public constructor
    public SquareTextView(final Context context,
                          final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Uses the larger of the measured width and height for both sides.
    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        // super runs first so the measured width and height are available.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int maxSize = Math.max(width, height);
        // The parent's specs are not re-checked, so the square can exceed them. Example: 120x40
        // becomes 120x120.
        setMeasuredDimension(maxSize, maxSize);
    }
}
