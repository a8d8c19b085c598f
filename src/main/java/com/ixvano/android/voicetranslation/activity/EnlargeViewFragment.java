/*
 * Renders one card of the enlarged view: original text above and translated text below, each with
 * a text locale from its language when one maps. Arguments supply the texts and the color. The
 * view is inflated once and kept, so later onCreateView calls return the same hierarchy with its
 * zoom intact. Pinch gestures on the scroll view resize the translated text between dp limits
 * fixed on first creation, relative to the layout's own text size, which starts at three times
 * that size. inversionView recolors the page and reapplies the last pinched size.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.util.Locale;

/** 拡大表示、ViewPagerのフラグメント. */
public class EnlargeViewFragment extends Fragment {
    @SuppressWarnings("unused")
    private static final String TAG = "EnlargeViewFragment";

    /** 初期の拡大率. */
    private static final float ENLARGE_TEXT_INITIAL_SCALE = 3.0F;
    /** 拡大率の閾値min. */
    private static final float ENLARGE_TEXT_MIN_SCALE = 0.5F;
    /** 拡大率の閾値max. */
    private static final float ENLARGE_TEXT_MAX_SCALE = 4.0F;

    /** 原文内容. */
    private String mTextOriginal;
    /** 原文言語. */
    private String mTextOriginalLanguage;
    /** 訳文内容. */
    private String mTextTranslated;
    /** 訳文言語. */
    private String mTextTranslatedLanguage;
    /** 表示色. */
    private int mColor;
    /** Viewオブジェクト. */
    private View mView = null;

    /** 訳文表示用TextView. */
    private TextView mTextView = null;
    /** 訳文表示用LinearLayout. */
    private LinearLayout mLinearLayoutFg;
    /** 背景用LinearLayout. */
    private View mLinearLayoutBg;
    /** Divider用View. */
    private View mDividerView;
    /** Scroll用ScrollView. */
    private ScrollView mScrollView;
    /** 原文表示用TextView. */
    private TextView mTextOriginalView;

    /** ストレッチイベント処理. */
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Last text size in px set by a pinch; it stays 0 until the first pinch, and inversionView
     * reapplies it only when positive.
     */
    private float mProduct = 0;
    /**
     * Pinch limits in dp, computed once in the first onCreateView.
     */
    private int mThresholdDpMin = 0;
    private int mThresholdDpMax = 0;
    /**
     * Size in px and in dp before the last in-range pinch step; mBkSize is restored while a limit
     * flag blocks further change.
     */
    private float mBkSize = 0;
    private int mBkDp = 0;
    /**
     * Set once the size has passed the max (ceil) or min (floor) limit; while set, growth or
     * shrinking respectively is blocked until the pinch reverses direction.
     */
    private boolean mCeilFlag = false;
    private boolean mFroorFlag = false;

    /**
     * getArguments must be non-null; a missing COLOR key reads as 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mTextOriginal = bundle.getString("TextOriginal");
        mTextOriginalLanguage = bundle.getString("TextOriginalLanguage");
        mTextTranslated = bundle.getString("TextTranslated");
        mTextTranslatedLanguage = bundle.getString("TextTranslatedLanguage");
        mColor = bundle.getInt("COLOR");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across onCreateView calls, so a page the pager recreates keeps
        // its text, zoom and colors.
        if (mView == null) {
            mView = inflater.inflate(R.layout.parts_enlarge_page, container, false);
        }

        mLinearLayoutBg = mView.findViewById(R.id.enlarge_viewpager_parent_view_bg);
        mLinearLayoutFg = (LinearLayout) mView.findViewById(R.id.enlarge_viewpager_parent_view_fg);
        mDividerView = mView.findViewById(R.id.enlarge_view_divider);
        mScrollView = (ScrollView) mView.findViewById(R.id.enlarge_scrollview);

        mTextOriginalView = (TextView) mView.findViewById(R.id.enlarge_view_text_source);
        // The text locale is set only on API 17 and later, and only when the language maps to a
        // Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale oriLocale = LanguageEnum.languageToLocale(mTextOriginalLanguage);
            if (oriLocale != null) {
                mTextOriginalView.setTextLocale(oriLocale);
            }
        }
        mTextOriginalView.setText(mTextOriginal);

        // A null mTextView marks the first creation; later calls only recolor and return early, so
        // the thresholds and the initial scaling run once.
        boolean firstCreate = mTextView == null;
        if (mTextView == null) {
            mTextView = (TextView) mView.findViewById(R.id.enlarge_textview);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale translateLocale = LanguageEnum.languageToLocale(mTextTranslatedLanguage);
                if (translateLocale != null) {
                    mTextView.setTextLocale(translateLocale);
                }
            }
            mTextView.setText(mTextTranslated);
            mTextView.setTextColor(Color.BLACK);

            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Scale state is sampled before and after feeding the event, so the whole
                    // pinch is consumed, including the events that start and end it; other touches
                    // return false and scroll the ScrollView.
                    boolean isScaleEvent = mScaleGestureDetector.isInProgress();
                    mScaleGestureDetector.onTouchEvent(event);
                    if (isScaleEvent || mScaleGestureDetector.isInProgress()) {
                        return true;
                    }
                    return false;
                }
            });
            // Building the detector after the listener is attached works because the listener uses
            // it only when a touch arrives.
            mScaleGestureDetector = new ScaleGestureDetector(getActivity(), new EnlargeOnScaleGestureListener());
        }

        inversionView(mColor);
        if (!firstCreate) {
            return mView;
        }

        // Example: a layout size of 20 px at density 2.0 gives (int)(10 + 0.5) = 10 dp, so the
        // limits become 40 dp and 5 dp, and the initial size is 60 px, or 30 dp.
        float currentSize = mTextView.getTextSize();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int currentTextSize = (int) (currentSize / dm.density + 0.5f);
        mThresholdDpMax = (int) (ENLARGE_TEXT_MAX_SCALE * currentTextSize);
        mThresholdDpMin = (int) (currentTextSize * ENLARGE_TEXT_MIN_SCALE);

        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (currentSize * ENLARGE_TEXT_INITIAL_SCALE));
        return mView;
    }

    /**
     * 表示切替.
     *
     * @param color 表示色(0:白、1:黒)
     */
    public void inversionView(int color) {
        // Needs the views bound in onCreateView; any color value other than white or black leaves
        // the colors unchanged.
        Resources resources = getResources();
        if (color == Constants.ENLARGE_VIEW_WHITE) {
            mLinearLayoutBg.setBackgroundResource(R.drawable.parts_enlarge_line_bg_white);
            mLinearLayoutFg.setBackgroundColor(resources.getColor(R.color.step4_color02));
            mDividerView.setBackgroundColor(resources.getColor(R.color.step4_color06));
            mTextView.setTextColor(Color.BLACK);
            mTextView.setBackgroundColor(Color.WHITE);
        } else if (color == Constants.ENLARGE_VIEW_BLACK) {
            mLinearLayoutBg.setBackgroundResource(R.drawable.parts_enlarge_line_bg_black);
            mLinearLayoutFg.setBackgroundColor(resources.getColor(R.color.step4_color01));
            mDividerView.setBackgroundColor(resources.getColor(R.color.step4_color03));
            mTextView.setTextColor(Color.WHITE);
            mTextView.setBackgroundColor(Color.BLACK);
        }
        // Reapplies the last pinched size so a recolor doesn't lose the zoom.
        if (mProduct > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mProduct);
        }
    }

    /** スケール用リスナー. */
    public class EnlargeOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            // Returning true accepts every pinch.
            return true;
        }

        /**
         * Returning true marks each step as handled, so the next scaleFactor is relative to this
         * event. The range test uses the size before scaling, so one step can land past a limit,
         * and only the next call sets the flag.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float size = mTextView.getTextSize();
            float scaleFactor = detector.getScaleFactor();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float dencity = metrics.density;

            // 下限到達後は縮小せず、直前のサイズを維持する
            if (mFroorFlag && scaleFactor <= 1.0F) {
                // With the floor flag set and a shrinking pinch, the last in-range size is
                // restored at factor 1.0; a growing pinch clears the flag instead.
                size = mBkSize;
                scaleFactor = 1.0F;
            } else if (mFroorFlag && scaleFactor > 1.0F) {
                mFroorFlag = false;
            }
            // 上限到達後は拡大せず、直前のサイズを維持する
            if (mCeilFlag && scaleFactor >= 1.0F) {
                size = mBkSize;
                scaleFactor = 1.0F;
            } else if (mCeilFlag && scaleFactor < 1.0F) {
                mCeilFlag = false;
            }

            // Converts px to dp, rounded to the nearest whole dp.
            int currentTextSize = (int) (size / dencity + 0.5f);

            // Trace with max 40 dp at density 2: at 78 px (39 dp) and factor 1.1, 85.8 px is
            // applied. The next call sees 43 dp and sets the ceil flag. A further growing step
            // then restores 78 px at factor 1.0.
            if (mThresholdDpMin <= currentTextSize && mThresholdDpMax >= currentTextSize) {
                mProduct = size * scaleFactor;
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mProduct);
                mBkSize = size;
                mBkDp = currentTextSize;
            } else {
                if (mThresholdDpMin > currentTextSize) {
                    mFroorFlag = true;
                }
                if (mThresholdDpMax < currentTextSize) {
                    mCeilFlag = true;
                }
            }

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

    }

    /** スクロール用リスナー. */
    public class EnlargeOnScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Returning false leaves scroll events unhandled.
            return false;
        }

    }
}
