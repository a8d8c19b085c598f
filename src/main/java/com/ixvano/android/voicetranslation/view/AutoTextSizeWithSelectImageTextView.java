/*
 * A single-line TextView that, while enabled, appends a placeholder character and shrinks the text
 * until it fits. It then covers that last character with a square selection image sized to the
 * final text size. The resized flag makes sure each newly set text gets exactly one placeholder.
 * Disabling the view re-sets the text as plain text, which removes the image span, and enabling it
 * again draws the image stored in mImageId. Fitting starts only after the first layout has
 * recorded a width.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;

/**
 * TextViewフォントサイズ調整用カスタムクラス.
 */
public class AutoTextSizeWithSelectImageTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Placeholder character that the selection image is drawn over.
     */
    private static final String IMAGE_SPAN = "　";

    /**
     * Stays 0 until a layout with a width above 10, and no resizing happens while it is 0.
     */
    private int mViewWidth;
    private float mBaseTextSize;
    private Paint mPaint = new Paint();

    /**
     * True once the current text has its placeholder. Each setAutoText resets it.
     */
    private boolean resized;

    /**
     * The selection image most recently attached while enabled.
     */
    private int mImageId = R.drawable.translate_pulldown;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public AutoTextSizeWithSelectImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every resize starts from this pixel size.
        mBaseTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mViewWidth == 0) {
            // Math.max stops the width from going negative. A width of 10 or less stays 0, and the
            // next layout tries again.
            mViewWidth = Math.max(0, this.getWidth() - 10);
            // The first layout always uses the pulldown image, so an image passed to setAutoText
            // before layout is not shown at this point.
            resizeTextSize(R.drawable.translate_pulldown);
        }
    }

    /**
     * テキスト設定後にTextSizeを再設定(文字列リソース指定).
     *
     * @param str 文字列リソースID
     */
    public void setAutoText(int str) {
        super.setText(str);
        // Cleared so that the new text gets its own placeholder.
        resized = false;

        resizeTextSize(R.drawable.translate_pulldown);
    }

    /**
     * テキスト設定後にTextSizeを再設定(文字列指定).
     *
     * @param str 文字列
     */
    public void setAutoText(String str) {
        super.setText(str);
        resized = false;

        resizeTextSize(R.drawable.translate_pulldown);
    }

    /**
     * テキスト設定後にTextSizeを再設定(文字列指定・画像指定).
     *
     * @param str 文字列
     * @param drawable 選択画像ID
     */
    public void setAutoText(String str, int drawable) {
        super.setText(str);
        resized = false;

        resizeTextSize(drawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The superclass runs first so that isEnabled already gives the new state inside
        // resizeTextSize.
        super.setEnabled(enabled);

        if (enabled) {
            resizeTextSize(mImageId);
        } else {
            // The disabled branch never reads imageId and does not overwrite mImageId, so enabling
            // again brings back the last image.
            resizeTextSize(0);
        }
    }

    /**
     * TextSizeを調整.
     *
     * @param imageId 選択画像ID
     */
    private void resizeTextSize(int imageId) {
        if (mViewWidth == 0) {
            return;
        }

        float size = mBaseTextSize;
        mPaint.setTextSize(size);

        // mImageId is updated only here, while the view is enabled.
        if (this.isEnabled()) {
            mImageId = imageId;
            if (!resized) {
                // This appends the placeholder only once per text, even though resizing repeats on
                // setEnabled.
                setText(getText().toString() + IMAGE_SPAN);
                resized = true;
            }

            // The measured width includes the placeholder character.
            float length = mPaint.measureText(getText().toString());

            // Shrinks one pixel per step. Example: a limit of 200 and text measuring 230 at 40px
            // keep shrinking until the text measures 200 or less.
            while (mViewWidth < length) {
                size--;
                mPaint.setTextSize(size);
                length = mPaint.measureText(getText().toString());
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            // The image is a square whose side is the final text size.
            addImage((int) size, imageId);
        } else {
            // Setting the plain string drops the image span but keeps the placeholder, and resized
            // stays true so it is not appended again.
            setText(getText().toString());

            float length = mPaint.measureText(getText().toString());
            while (mViewWidth < length) {
                size--;
                mPaint.setTextSize(size);
                length = mPaint.measureText(getText().toString());
            }
        }
    }

    private void addImage(int imageSize, int imageId) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(imageId, null);
        } else {
            drawable = getResources().getDrawable(imageId);
        }
        // Square bounds, unlike the cursor view, which keeps the drawable's own width.
        drawable.setBounds(0, 0, imageSize, imageSize);

        // The placeholder makes the text at least one character long, so length - 1 is never
        // negative.
        int length = this.getText().toString().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(this.getText());

        // getSize returns the image width and centers the image's height on the font's middle by
        // moving the line metrics.
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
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
                // Translates to the point where the image is centered on the font's middle,
                // measured from the baseline y.
                Drawable drawable = getDrawable();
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
        }, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Replaces the text with the spanned copy, so the image is shown.
        setText(builder);
    }
}
