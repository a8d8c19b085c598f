/*
 * A HorizontalScrollView that reports each scroll change to one optional listener, together with
 * whether its first child is at the left or right edge. Both edge checks expect that child to be
 * present.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 *
 * 定型文画面 上部タブ用スクロールビュークラス
 *
 */
public class FixedPhraseTabScrollView extends HorizontalScrollView {

    private OnTabScrollViewListener mListener;

    public FixedPhraseTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedPhraseTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedPhraseTabScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (null != mListener) {
            // The edge flags are recomputed on every scroll change from the current scroll offset.
            mListener.onScrollChanged(l, t, isScrollLeftEdge(), isScrollRightEdge());
        }
    }

    /**
     * 本クラスのListener設定.
     * @param listener 設定するListener
     */
    public void setOnTabScrollViewListener(OnTabScrollViewListener listener) {
        mListener = listener;
    }

    /**
     * 左端にスクロールしているかを判定する.
     * @return 左端の場合true
     */
    public boolean isScrollLeftEdge() {

        View view = getChildAt(0);

        // True when scrolled to 0 with content wider than the view, or when the content is
        // narrower than the view. For example, a child right of 300 in a 400-wide view counts as
        // at the left edge, while equal widths give false.
        return (0 == getScrollX() && view.getRight() > getWidth())
                || view.getRight() < getWidth();
    }

    public boolean isScrollRightEdge() {

        View view = getChildAt(0);

        // True once the visible right edge reaches the child's right edge. For example, child
        // right 1000, width 400 and scrollX 600 give true.
        return view.getRight() <= (getWidth() + getScrollX());
    }

    /**
     * 本クラス用Listener.
     */
    public interface OnTabScrollViewListener {
        /**
         * ビューがスクロールした場合に呼ばれるメソッド.
         * @param l 左位置
         * @param t 上位置
         * @param isLeftEdge 左端にスクロールしたフラグ
         * @param isRightEdge 右端にスクロールしたフラグ
         */
        void onScrollChanged(int l, int t, boolean isLeftEdge, boolean isRightEdge);
    }
}
