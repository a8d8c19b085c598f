/*
 * Supplies a ViewPager with one page per customer-selectable language, showing either that
 * language's selection label or its two-line welcome text, depending on the layout resource passed
 * to the constructor. The constructor collects string resource IDs from SettingUtil.Language in
 * enum order. instantiateItem inflates the layout, fills its text views from those IDs by position
 * and adds the view to the container. The returned view is itself the page key, matched by
 * identity in isViewFromObject and removed in destroyItem.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil;

import java.util.ArrayList;

/**
 * This class defines the viewpager adapter for showing the language selection
 * or welcome text of each selectable language.
 */
public class TextViewPagerAdapter extends PagerAdapter {

    /**
     * These are the two layoutID values the constructor handles, and any other value leaves both
     * ID lists empty, so getCount returns 0.
     */
    public static final int LAYOUT_SELECT_LANGUAGE = R.layout.lang_select_text_view;
    public static final int LAYOUT_WELCOME = R.layout.lang_welcome_text_view;

    private final LayoutInflater inflator;
    private final ArrayList<Integer> mTextIDs;
    private final ArrayList<Integer> mWelcomeTextIDs;
    private final Context context;
    private final int layoutID;

    public TextViewPagerAdapter(Context context, int layoutID) {
        this.context = context;
        this.layoutID = layoutID;
        mTextIDs = new ArrayList<>();
        mWelcomeTextIDs = new ArrayList<>();

        switch (layoutID) {
            case LAYOUT_SELECT_LANGUAGE:
                for (SettingUtil.Language language : SettingUtil.Language.values()) {
                    if (language.isCustomerSelectable()) {
                        mTextIDs.add(language.getSelectLanguageTextID());
                    }
                }
                break;
            case LAYOUT_WELCOME:
                for (SettingUtil.Language language : SettingUtil.Language.values()) {
                    if (language.isCustomerSelectable()) {
                        // Both lists are filled in the same loop, so index i in each refers to the
                        // same language.
                        mTextIDs.add(language.getWelcomeTextFirstLineID());
                        mWelcomeTextIDs.add(language.getWelcomeTextID());
                    }
                }
                break;
        }

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mTextIDs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is inflated with no parent, and the container.addView call below attaches it.
        View v = inflator.inflate(layoutID, null);

        switch (layoutID) {
            case LAYOUT_SELECT_LANGUAGE:
                TextView langText = (TextView) v.findViewById(R.id.lang_text);
                langText.setText(mTextIDs.get(position));
                break;
            case LAYOUT_WELCOME:
                TextView welcomeFirstText = (TextView) v.findViewById(R.id.welcome_first_text);
                welcomeFirstText.setText(mTextIDs.get(position));

                TextView welcomeText = (TextView) v.findViewById(R.id.welcome_text);
                welcomeText.setText(mWelcomeTextIDs.get(position));

                // On short screens both texts shrink to fixed sp sizes.
                if (isDisplaySizeSmall() == true) {
                    welcomeFirstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                break;
        }

        container.addView(v);

        return v;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the ID from mTextIDs: the language label for the selection layout, or the first
     * welcome line for the welcome layout.
     */
    public int getTextId(int position) {
        return mTextIDs.get(position);
    }

    /**
     * Reads the default display's size in pixels and reports small when the height is under 854,
     * so a height of 800 gives true and a height of 1280 gives false.
     */
    private boolean isDisplaySizeSmall() {
        boolean ret = false;

        Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        if (size.y < 854) {
            ret =  true;
        }

        return ret;
    }
}
