/*
 * Feeds a list of History records to a ViewPager, one FacingHistoryItemFragment page per record,
 * and caches each created fragment by its position. Calling set replaces the records, drops the
 * cache and notifies the pager. getItemPosition then makes the pager rebuild its pages from the
 * new records.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvano.android.voicetranslation.activity.facing_translation.FacingHistoryItemFragment;
import com.ixvano.android.voicetranslation.database.entity.History;

import java.util.ArrayList;
import java.util.List;

public class FacingViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<History> histories = new ArrayList<>(3);

    /**
     * Holds fragments by page position. It is valid only for the current histories, which is why
     * set clears it alongside them.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>(3);

    public FacingViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public FacingViewPagerAdapter set(List<History> l) {
        histories.clear();
        histories.addAll(l);
        // Without this clear, getItem would hand back fragments built from the previous records at
        // the same positions.
        fragments.clear();
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as gone, so each notifyDataSetChanged rebuilds all pages through
        // getItem instead of keeping the old ones.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // 少しでもコストかからないように生成済みのものを使い回す
        Fragment f = fragments.get(position);
        if (f == null) {
            // Throws IndexOutOfBoundsException if position is not below getCount().
            f = FacingHistoryItemFragment.newInstance(histories.get(position));
            fragments.append(position, f);
        }
        return f;
    }

    public History getHistory(int position) {
        return histories.get(position);
    }

}
