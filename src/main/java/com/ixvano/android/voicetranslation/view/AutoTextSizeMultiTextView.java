/*
 * Inflates two single-line texts around a center icon and shrinks both to one shared size until
 * their combined width, plus the icon's width and margins, fits the view. The width is recorded
 * once at the first layout, and setText changes both texts and then resizes again.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;

/**
 * TextViewフォントサイズ調整用カスタムクラス.
 * (複数テキスト)
 */
public class AutoTextSizeMultiTextView extends LinearLayout {

    private TextView mLeftText;
    private TextView mRightText;
    private int mViewWidth;
    private float mBaseTextSize;
    /**
     * Used only for measuring. It carries the text size but not the TextViews' typeface or other
     * paint settings.
     */
    private Paint mPaint = new Paint();

    private ImageView mIconImage;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public AutoTextSizeMultiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context)
                .inflate(R.layout.auto_textsize_multi_textview, this);

        mIconImage = findViewById(R.id.centerMsgImage);

        mLeftText = findViewById(R.id.leftMsgText);
        mRightText = findViewById(R.id.rightMsgText);

        mLeftText.setSingleLine(true);
        mRightText.setSingleLine(true);
        // Base size in pixels, taken from the left text and used for both texts.
        mBaseTextSize = mLeftText.getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mViewWidth == 0) {
            // Recorded only once, so later changes to the view's width do not change the fitting
            // limit.
            mViewWidth = this.getWidth() - 10;
            resizeTextSize();
        }
    }

    /**
     * テキスト設定後にTextSizeを再設定.
     *
     * @param leftText  左テキスト
     * @param rightText 右テキスト
     */
    public void setText(String leftText, String rightText) {
        mLeftText.setText(leftText);
        mRightText.setText(rightText);

        resizeTextSize();
    }

    /**
     * TextSizeを調整.
     */
    private void resizeTextSize() {
        if (mViewWidth == 0) {
            return;
        }

        // Each call starts again from the base size, so shorter text can grow back.
        float size = mBaseTextSize;
        mPaint.setTextSize(size);
        float length = mPaint.measureText(mLeftText.getText().toString()) + mPaint.measureText(mRightText.getText().toString());

        LayoutParams params = (LayoutParams) mIconImage.getLayoutParams();
        // The icon's width is read at call time and is 0 if the icon has not been laid out yet.
        float iconSize = params.getMarginStart() + params.getMarginEnd() + mIconImage.getWidth();

        // Shrinks one pixel at a time and never goes below 1. Example: a limit of 300 with texts
        // of 280 and an icon space of 40 gives 320, so the size drops until the texts measure 260
        // or less.
        while (mViewWidth < length + iconSize && size > 1) {
            size--;
            mPaint.setTextSize(size);
            length = mPaint.measureText(mLeftText.getText().toString()) + mPaint.measureText(mRightText.getText().toString());
        }

        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
