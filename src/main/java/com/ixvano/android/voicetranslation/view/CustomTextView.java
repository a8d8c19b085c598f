/*
 * Fits its text within getMaxLines lines by trying pixel sizes from the base size downward, one at
 * a time. Text with spaces is wrapped greedily by this class, with its own line breaks. This runs
 * on every measure and every layout. Each attempt that fits sets the text and size and asks for a
 * new layout, which starts the adjustment again.
 */
package com.ixvano.android.voicetranslation.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * レイアウトの範囲で文字を調整するカスタムTextView.
 */
public class CustomTextView extends TextView {
    private static final String SPACE = " ";
    private static final String NEWLINE = "\n";

    /**
     * Pixel size taken at construction. Every adjustment starts from it.
     */
    private float mBaseTextSize;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs 属性情報
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getText() here may hold line breaks from an earlier pass, and doAdjust removes them
        // first.
        doAdjust(getText());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        doAdjust(getText());
    }

    /**
     * 文字列のサイズを調整する.
     *
     * @param text 文字列
     */
    private void doAdjust(@Nullable CharSequence text) {
        if (text != null && getMeasuredWidth() > 0) {
            float textSize = mBaseTextSize;

            // Removing inserted breaks gives back the original words. Each broken line ends in a
            // space before its newline, so single spacing remains.
            String strText = text.toString().replace(NEWLINE, "");
            // One base text size of width is held back as a margin. Example: a measured width of
            // 500 with a base size of 40 gives 460.
            float maxWidth = getMeasuredWidth() - textSize;

            // Stops at the first size that fits. If none down to 1 fits, the text and size are
            // left as they are.
            while (textSize > 0) {
                if (setTextSize(strText, maxWidth, textSize)) {
                    break;
                }
                textSize--;
            }
        }
    }

    /**
     * 文字サイズを変更する.
     *
     * @param text 文字列
     * @param maxWidth 表示する幅
     * @param textSize 文字サイズ
     * @return true=一行の場合に幅に入るか/二行以上の場合に行数に入るか（表示できるか）
     */
    private boolean setTextSize(String text, float maxWidth, float textSize) {
        Paint paint = new Paint();
        StringBuilder lineStr;
        StringBuilder mixStr = new StringBuilder();
        // Consecutive spaces give empty words, which are measured as one space. Trailing empty
        // strings are dropped by split, and text made only of spaces gives an empty array, so
        // neither branch runs.
        String[] strLine = text.split(SPACE);
        // Text with no spaces is left to the TextView's own wrapping and fits if its total width
        // is at most maxWidth times maxLines. Example: 900 against 460 × 2 = 920 fits.
        if (strLine.length == 1) {
            // 文字に空白がない
            if (getTextWidth(paint, text, textSize) > maxWidth * getMaxLines()) {
                // 改行しても入らない
                return false;
            } else {
                setText(text);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } else if (strLine.length > 1) {
            float lineWidth = 0;
            int index = 1;
            lineStr = new StringBuilder();

            for (int i = 0; i < strLine.length; ) {
                // Each word is measured with its trailing space.
                float wordWidth = getTextWidth(paint, strLine[i] + " ", textSize);
                lineWidth += wordWidth;
                // The comparison is strict, so a line that reaches exactly maxWidth starts a new
                // line.
                if (lineWidth < maxWidth) {
                    lineStr.append(strLine[i]).append(" ");
                } else {
                    // index counts lines used, and going past getMaxLines rejects this size.
                    index++;
                    if (index > getMaxLines()) {
                        return false;
                    }
                    // If the first word alone is too wide, an empty line is added before it.
                    mixStr.append(lineStr.toString()).append(NEWLINE);
                    lineStr = new StringBuilder().append(strLine[i]).append(" ");
                    lineWidth = wordWidth;
                }

                // 最後の単語で残りの行を追加
                if (strLine.length == ++i) {
                    mixStr.append(lineStr.toString());
                }
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setText(mixStr.toString());
        }

        // This leads to a new measure and layout, which run doAdjust again on the text just set.
        requestLayout();
        return true;
    }

    /**
     * テキストのサイズと設定したい幅から必要な幅を取得.
     *
     * @param paint Paint
     * @param str 文字列
     * @param size 文字サイズ
     * @return 幅
     */
    private float getTextWidth(Paint paint, CharSequence str, float size) {
        // The size is applied to the shared paint before each measurement.
        paint.setTextSize(size);
        return paint.measureText(str.toString());
    }
}
