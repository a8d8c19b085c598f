/*
 * Shows a four-page tutorial in a ViewPager with a tab indicator, and each page is a
 * PagerItemFragment built from a layout id. It reports each selected page to analytics and posts
 * OnPageScrolledEvent on the default EventBus when the scroll position changes. The host activity
 * drives it through onBackPressed, getCurrentPage and setCurrentPage, which all use the view
 * binding created in onCreateView. The page listener is attached only between onResume and
 * onPause.
 */
package com.ixvano.android.voicetranslation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.PartsTutorialPagerBinding;
import com.ixvano.android.voicetranslation.event.OnPageScrolledEvent;

import org.greenrobot.eventbus.EventBus;

public class TutorialFragment extends Fragment implements ViewPager.OnPageChangeListener {

	/**
	 * Indexed by page position, so it needs an entry for every layout in PAGER_ITEM_LAYOUT_IDS;
	 * both arrays hold four.
	 */
	private static final String[] PAGER_ITEM_ANALYTICS_IDS = new String[]{
			"初回起動チュートリアル1ページ目",
			"初回起動チュートリアル2ページ目",
			"初回起動チュートリアル3ページ目",
			"初回起動チュートリアル4ページ目"
	};

	/**
	 * Last position posted on the EventBus. It starts at the first page, so no event is sent until
	 * the pager moves elsewhere.
	 */
	private int prevPageNum = 0;

	private PartsTutorialPagerBinding binding;

	private CustomPagerAdapter pagerAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = PartsTutorialPagerBinding.inflate(inflater);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The child fragment manager makes the page fragments belong to this fragment rather than
		// to the activity.
		pagerAdapter = new CustomPagerAdapter(getChildFragmentManager());

		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// The page listener is added only in onResume, so the first page is tracked here.
		InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity(PAGER_ITEM_ANALYTICS_IDS[0]);
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPause() {
		binding.viewPager.removeOnPageChangeListener(this);
		super.onPause();
	}

	/**
	 * 戻るボタン・押下イベント
	 */
	public boolean onBackPressed() {
		// Returns true on the first page so the activity handles back; otherwise it steps back one
		// page and returns false, for example page 2 goes to page 1.
		if (getCurrentPage() == 0) {
			return true;
		} else {
			binding.viewPager.setCurrentItem(getCurrentPage() - 1);
		}
		return false;
	}

	public int getCurrentPage() {
		return binding.viewPager.getCurrentItem();
	}

	public void setCurrentPage(int pagerPosition) {
		binding.viewPager.setCurrentItem(pagerPosition);
	}

	public int getPageCount() {
		return pagerAdapter.getCount();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, @SuppressWarnings("unused") int positionOffsetPixels) {
		// onPageScrolled fires many times during a drag. Comparing against prevPageNum posts once
		// per position change; for example, a swipe from page 0 to page 1 posts 1 once.
		if (position != prevPageNum) {
			EventBus.getDefault().post(new OnPageScrolledEvent(position));
			prevPageNum = position;
		}
	}

	@Override
	public void onPageSelected(int position) {
		InterpreterPhoneAnalytics.getInstance(this.getContext()).trackActivity(PAGER_ITEM_ANALYTICS_IDS[position]);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private static class CustomPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The array order sets the page order, and getCount returns its length.
		 */
		private static final int PAGER_ITEM_LAYOUT_IDS[] = new int[]{
				R.layout.parts_tutorial_item1,
				R.layout.parts_tutorial_item2,
				R.layout.parts_tutorial_item3,
				R.layout.parts_tutorial_item4
		};

		CustomPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			return PagerItemFragment.newInstance(PAGER_ITEM_LAYOUT_IDS[position]);
		}

		@Override
		public int getCount() {
			return PAGER_ITEM_LAYOUT_IDS.length;
		}
	}
}
