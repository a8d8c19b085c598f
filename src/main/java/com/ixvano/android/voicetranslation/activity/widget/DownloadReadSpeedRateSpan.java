/*
 * Replaces the spanned text with a small bold grey label drawn inside a rounded outline. The
 * Context constructor converts the dp and sp constants to pixels once. getSize reserves width for
 * a margin and a padding on each side of the text. draw shrinks the paint's text size to three
 * quarters, strokes the border, then fills the text. With the no-argument constructor, margin and
 * padding stay at 30 px while the colours, border width and radius stay at zero.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadReadSpeedRateSpan extends ReplacementSpan {
    /**
     * Factor that draw applies to the incoming paint's text size; for example, 40 px becomes 30
     * px.
     */
    private static final float TEXT_SIZE_SCALE = 0.75f;
    private static final String BORDER_COLOR = "#909090";
    private static final String TEXT_COLOR = "#909090";

    private static final int BORDER_WIDTH = 1;
    private static final int BORDER_RADIUS = 5;
    private static final int TEXT_SIZE_DIFF = 12;
    private static final int TEXT_SIZE = 12;
    private static final int PADDING_X = 6;
    private static final int PADDING_Y = 4;
    private static final int MARGIN = 12;

    private Context mContext = null;
    private int mMargin = 30;
    private int mPaddingX = 30;
    private int mPaddingY = 30;
    private int mBorderColor;
    private int mBorderWidth;
    private int mBorderRadius;
    private int mTextSizeDiff;
    private int mTextColor;
    private int mTextSize;

    public DownloadReadSpeedRateSpan() {
        super();
    }

    public DownloadReadSpeedRateSpan(Context context) {
        super();

        mContext = context;
        mMargin = (int)convertDp2Px(MARGIN, mContext);
        mPaddingX = (int)convertDp2Px(PADDING_X, mContext);
        mPaddingY = (int)convertDp2Px(PADDING_Y, mContext);
        mBorderColor = Color.parseColor(BORDER_COLOR);
        mBorderWidth = (int)convertDp2Px(BORDER_WIDTH, mContext);
        mBorderRadius = (int)convertDp2Px(BORDER_RADIUS, mContext);
        mTextColor = Color.parseColor(TEXT_COLOR);
        mTextSize = (int)convertSp2Px(TEXT_SIZE, mContext);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Total width is margin + padding + text width + padding + margin, measured with the paint
        // before draw scales it. At density 2, the 12 dp margin and 6 dp padding add 24 + 12 + 12
        // + 24 = 72 px. fm is left untouched, so the line height is unchanged.
        return (int)(mMargin + mPaddingX + paint.measureText(text.subSequence(start, end).toString()) + mPaddingX + mMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Overwrites mTextSize with the scaled size so the border height below matches the drawn
        // text. The shared paint is changed in place.
        paint.setTextSize(mTextSize = (int) (paint.getTextSize() * TEXT_SIZE_SCALE));

        float textWidth = paint.measureText(text.subSequence(start, end).toString());

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBorderWidth);
        // The box is anchored to the line bottom. Its height is the text size plus two vertical
        // paddings plus the border width, and its width is the text width plus two horizontal
        // paddings plus the border, offset right by the margin.
        RectF rect = new RectF(x + mMargin,
                bottom - mTextSize - (2 * mPaddingY) - mBorderWidth,
                x + textWidth + (2 * mPaddingX) + mBorderWidth + mMargin,
                bottom - mBorderWidth);
        paint.setColor(mBorderColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, mBorderRadius, mBorderRadius, paint);

        paint.setColor(mTextColor);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setStyle(Paint.Style.FILL);
        // The baseline is the integer midpoint of bottom - 2*paddingY - border and bottom -
        // border, raised by one border width. With bottom 100, padding 8 and border 2, that is (82
        // + 98) / 2 - 2 = 88.
        canvas.drawText(text, start, end, x + mMargin + mPaddingX,
                ( (bottom - (2 * mPaddingY) - mBorderWidth  + bottom - mBorderWidth) / 2 ) - mBorderWidth, paint);
    }

    private static float convertDp2Px(float dp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Multiplies by scaledDensity, which includes the user's font scale, so 12 sp becomes 24 px
     * when scaledDensity is 2.0.
     */
    public float convertSp2Px(float sp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
