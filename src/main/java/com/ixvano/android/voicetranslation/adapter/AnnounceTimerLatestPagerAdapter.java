/*
 * Pager adapter for two fixed pages that keeps references to the fragments actually attached, so
 * notifyAnnounceDataChange reaches the live instances. getItem hands out the pre-built fragments,
 * and instantiateItem replaces the fields with whatever fragment the FragmentManager returns. Only
 * the current page is resumed.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerLatestScheduleFragment;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerPlayedFragment;

/**
 * The two tabs of the latest-announcement screen: page 0 the upcoming announcements, page 1 the
 * played ones.
 */
public class AnnounceTimerLatestPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    /**
     * Created up front as the default; replaced in instantiateItem when the FragmentManager
     * already holds a restored fragment for this page.
     */
    private AnnounceTimerLatestScheduleFragment scheduleFragment = new AnnounceTimerLatestScheduleFragment();

    private AnnounceTimerPlayedFragment playedFragment = new AnnounceTimerPlayedFragment();

    public AnnounceTimerLatestPagerAdapter(FragmentManager fragmentManager, Context context) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? scheduleFragment : playedFragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return an existing fragment found by tag instead of calling getItem,
        // e.g. after the activity is re-created. The fields are therefore updated from its result,
        // so later notifications do not go to a fragment that was never attached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            scheduleFragment = (AnnounceTimerLatestScheduleFragment) fragment;
        } else {
            playedFragment = (AnnounceTimerPlayedFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.announce_latest_tab_schedule : R.string.announce_latest_tab_played);
    }

    /**
     * Reloads both tabs after an announcement has played; a tab whose view is not made yet loads
     * when it is.
     */
    public void notifyAnnounceDataChange() {
        // getView is null before onCreateView and after onDestroyView, and such a fragment is
        // skipped.
        if (scheduleFragment.getView() != null) {
            scheduleFragment.notifyAnnounceDataChange();
        }
        if (playedFragment.getView() != null) {
            playedFragment.notifyAnnounceDataChange();
        }
    }
}
