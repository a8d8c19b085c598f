/*
 * Shows text with a cursor image after it by making the last character an ImageSpan that draws
 * R.drawable.text_cursor, centered on the font. The cursor is added only after the first layout
 * has recorded a width, and setText(String) and onLayout both lead to addCursor. If the drawable
 * is an AnimationDrawable, this view becomes its callback and runs its frames on its own Handler.
 * The animation is stopped and started again whenever the span is replaced, and also on attach and
 * detach.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;

/**
 * 末尾にカーソル画像を追加するカスタムTextView.
 * カーソル画像がAnimationDrawableの場合はアニメーションを開始する
 */
public class AddCursorTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Placeholder character that is appended to the text and then covered by the cursor span.
     */
    private static final String IMAGE_SPAN = "　";

    /**
     * Stays 0 until the first layout, and addCursor uses it only as a "laid out yet" flag.
     */
    private int mViewWidth;
    /**
     * Text size in pixels taken at construction, used as the cursor's height.
     */
    private float mBaseTextSize;
    /**
     * The Handler is tied to the Looper of the thread that builds the view, and animation frames
     * posted by the drawable run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until the first cursor is added, which is why the attach and detach hooks check it.
     */
    private ImageSpan imageSpan;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public AddCursorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A width of exactly 10 gives 0 here, so the cursor is not added and the next layout tries
        // again.
        if (mViewWidth == 0) {
            mViewWidth = this.getWidth() - 10;
            addCursor();
        }
    }

    public void setText(String str) {
        // This String overload appends the placeholder that addImage will cover.
        super.setText(str + IMAGE_SPAN);
        addCursor();
    }

    private void addCursor() {
        // Before the first layout nothing is drawn, and onLayout calls addCursor later.
        if (mViewWidth == 0) {
            return;
        }

        // The old drawable is stopped and unhooked before its span is replaced, so it stops
        // posting frames to this view.
        if (imageSpan != null) {
            handleAnimationDrawable(false);
        }
        addImage((int) mBaseTextSize, R.drawable.text_cursor);

        handleAnimationDrawable(true);
    }

    private void addImage(int imageSize, int imageId) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(imageId, null);
        } else {
            drawable = getResources().getDrawable(imageId);
        }
        // Keeps the drawable's own width but sets its height to the base text size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), imageSize);

        int length = this.getText().toString().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(this.getText());
        // With empty text a placeholder is added so that there is a character to cover. Otherwise
        // the last character is covered, whatever it is.
        if (length == 0) {
            builder.append(IMAGE_SPAN);
            length = builder.length();
        }
        imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                Drawable d = getDrawable();
                Rect rect = d.getBounds();
                if (fm != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    int fontHeight = fmPaint.descent - fmPaint.ascent;
                    int drHeight = rect.bottom - rect.top;
                    int centerY = fmPaint.ascent + fontHeight / 2;

                    fm.ascent = centerY - drHeight / 2;
                    fm.top = fm.ascent;
                    fm.bottom = centerY + drHeight / 2;
                    fm.descent = fm.bottom;
                }
                return rect.right;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text,
                             int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {
                // Centers the image on the font's middle relative to the baseline y. Example:
                // y=100, descent 10, ascent -30 give centerY 90, so a 20px image is translated to
                // 80.
                Drawable drawable = getDrawable();
                // Save and restore keep the translation from affecting later drawing on the
                // canvas.
                canvas.save();
                int transY = 0;
                // 垂直调整
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                int fontHeight = fm.descent - fm.ascent;
                int centerY = y + fm.descent - fontHeight / 2;
                transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;

                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            }
        };
        // The span covers only the last character.
        builder.setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The builder is a CharSequence, so the superclass setText runs here and not the String
        // overload, which would append another placeholder.
        setText(builder);
    }

    private void handleAnimationDrawable(boolean isStart) {
        Drawable drawable = imageSpan.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (isStart) {
                // The callback must be set before start, because AnimationDrawable uses it to
                // schedule its next frame.
                animationDrawable.setCallback(this);
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                animationDrawable.setCallback(null);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageSpan != null) {
            handleAnimationDrawable(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation stops before detaching so that no frames keep being posted while the view
        // is off screen.
        if (imageSpan != null) {
            handleAnimationDrawable(false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // The span's drawable lives inside the text, so the whole view is redrawn whichever
        // drawable asked.
        this.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who != null && what != null) {
            // postAtTime takes an uptime-based time, which is the clock Drawable scheduling uses.
            mHandler.postAtTime(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who != null && what != null) {
            // Removes every pending post of this runnable, whichever drawable asked.
            mHandler.removeCallbacks(what);
        }
    }
}
