/*
 * A Spinner that also notifies one optional click listener after a handled performClick. It
 * carries a boolean flag that callers set and read themselves.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class LanguageSpinner extends Spinner {


    private LanguageSpinnerOnClickListener mOnClickListener = null;
    private boolean mIsCalledSetSelection = false;

    public LanguageSpinner(Context context) {
        super(context);
    }

    public LanguageSpinner(Context context, int mode) {
        super(context, mode);
    }

    public LanguageSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LanguageSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LanguageSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public void setLanguageSpinnerOnClickListener(LanguageSpinnerOnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * The listener runs only when the framework's performClick returned true, after the spinner
     * has handled the click.
     */
    public boolean performClick() {
        boolean ret = super.performClick();

        if ((ret) && (mOnClickListener != null)) {
            mOnClickListener.onClick();
        }

        return ret;
    }

    /**
     * The flag is only stored here; nothing else in this class reads or changes it.
     */
    public void setCalledSetSelection(boolean flag) {
        mIsCalledSetSelection = flag;
    }

    public boolean isCalledSetSelection() {
        return mIsCalledSetSelection;
    }

    /**
     * クリックするときのイベント。
     *
     */
    public interface LanguageSpinnerOnClickListener {
        /**
         * クリックするときに、コールバックされる関数。
         *
         */
        void onClick();
    }
}
