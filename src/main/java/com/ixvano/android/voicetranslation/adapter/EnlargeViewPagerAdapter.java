/*
 * A FragmentPagerAdapter that builds one EnlargeViewFragment per String[] entry, passing elements
 * 0 to 3 as the original text and language and the translated text and language, plus the current
 * background color. Every fragment it creates is kept in mFrag, so setColor can push a new color
 * to each fragment that is not detached. destroyItem drops a fragment from that list and also
 * removes it from its FragmentManager. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager rebuild its pages from mStringList.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.activity.EnlargeViewFragment;
import com.ixvano.android.voicetranslation.constant.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 大画面参照用ViewPagerのアダプター
 */
public class EnlargeViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each entry must have at least four elements, since getItem reads indices 0 to 3.
     */
    private List<String[]> mStringList = new ArrayList<>();
    /**
     * The fragments created by getItem and not yet destroyed, which are the ones setColor reaches.
     */
    private List<EnlargeViewFragment> mFrag = new ArrayList<>();
    /**
     * 背景色
     */
    private int mColor = Constants.ENLARGE_VIEW_WHITE;

    public EnlargeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The pager treats every page as gone on notifyDataSetChanged, so it destroys it and makes
        // a new one from the current list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        // An index past the end is clamped to the last entry. For example, with 3 entries i = 5
        // becomes 2. An empty list gives -1, and get then throws.
        if (mStringList.size() - 1 <= i) {
            i = mStringList.size() - 1;
        }
        bundle.putString("TextOriginal", mStringList.get(i)[0]);
        bundle.putString("TextOriginalLanguage", mStringList.get(i)[1]);
        bundle.putString("TextTranslated", mStringList.get(i)[2]);
        bundle.putString("TextTranslatedLanguage", mStringList.get(i)[3]);
        // New pages take the current color, so pages created after setColor still match.
        bundle.putInt("COLOR", getColor());
        EnlargeViewFragment frag = new EnlargeViewFragment();
        frag.setArguments(bundle);
        mFrag.add(frag);
        return frag;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (position <= getCount()) {
            // Besides the detach done by super, the fragment is removed from its manager, so it is
            // not kept for reattachment.
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            if (manager != null) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commit();
            }
        }

        // Keeps mFrag matching the live fragments, so setColor does not reach destroyed pages.
        if (mFrag.contains(object)) {
            mFrag.remove(object);
        }
    }

    @Override
    public int getCount() {
        return mStringList.size();
    }

    /**
     * テキストリストセット
     *
     * @param stringList 大画面参照に表示する文字列
     */
    public void setStringList(List<String[]> stringList) {
        // The list is stored by reference, and the pager is not notified here.
        this.mStringList = stringList;
    }

    /**
     * テキストリスト取得
     *
     * @return 大画面参照に表示する文字列
     */
    public List<String[]> getStringList() {
        return this.mStringList;
    }

    /**
     * 背景色セット
     */
    public void setColor(int color) {
        this.mColor = color;
        // Only fragments that already exist are updated here. Later ones read the color through
        // getColor in getItem.
        for (int i = 0; i < mFrag.size(); i++) {
            if (!mFrag.get(i).isDetached()) {
                mFrag.get(i).inversionView(color);
            }
        }
    }

    /**
     * 背景色取得
     */
    public int getColor() {
        return this.mColor;
    }

    /**
     * リスト追加
     */
    public void addItem(int position, String[] text) {
        // Inserts into the stored list, which throws for a position outside 0 to size. The pager
        // is not notified.
        this.mStringList.add(position, text);
    }

    /**
     * 全Item削除
     */
    public void destroyAllItem(ViewPager container) {
        // Covers indices 0 to getCount() - 1. An exception on one page is ignored, and the loop
        // moves on to the next.
        for (int i = 0; i < getCount(); i++) {
            try {
                Object object = instantiateItem(container, i);
                if (object != null)
                    destroyItem(container, i, object);
            } catch (Exception e) {
            }
        }

    }

    /**
     * ViewPager指定インデックスのView削除
     */
    public void destroyItem(ViewPager container, int position) {
        // instantiateItem returns the page's existing fragment or makes one through getItem, and
        // that fragment is then destroyed.
        Object item = this.instantiateItem(container, position);
        this.destroyItem(container, position, item);
    }

    public List<EnlargeViewFragment> getFragmentList() {
        return this.mFrag;
    }

    public void setFragmentList(List<EnlargeViewFragment> frag) {
        // Replaces the tracked list by reference, which changes the fragments that setColor
        // updates and that destroyItem removes from.
        this.mFrag = frag;
    }
}
