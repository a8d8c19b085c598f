/*
 * Shows a horizontally scrolling strip of category tabs and keeps one tab selected, hiding each
 * edge arrow when the scroll view reports that edge reached. createCategoryTitle looks up the
 * child views and must run before the selection, lookup and arrow methods that use them. The
 * selection lives both in each tab's selected flag and in a static id shared by all instances, so
 * a new strip reselects the last chosen category.
 */
package com.ixvano.android.voicetranslation.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvano.android.voicetranslation.R;

import java.util.ArrayList;

public class FixedPhraseTabView extends RelativeLayout implements FixedPhraseTabScrollView.OnTabScrollViewListener,
		View.OnClickListener {

	public interface OnFixedPhraseTabViewListener {
		/**
		 * タブ選択のリスナーメソッド(サービス系)
		 * @param v
		 * @param position
		 */
		public void onTabSelected(View v, int position, int previousPosition);
	}

	private FixedPhraseTabScrollView mScrollView = null;
	private LinearLayout mTrack                  = null;
	private ImageView    mArrowRight             = null;
	private ImageView    mArrowLeft              = null;

	private OnFixedPhraseTabViewListener mListener = null;

	/** カテゴリID格納領域 */
	private ArrayList<Integer> mCategoryIdList = null;

	/**
	 * Set by createCategoryTitle so the next layout centers the selected tab without animation,
	 * then cleared so later layouts leave the scroll position alone.
	 */
	private boolean mInitScrollTo;

	/**
	 * Static, so the chosen category outlives any one instance; written only by onClick and
	 * saveSelectedCategory.
	 */
	private static int sFixedPhraseSelectedCategoryId;


	public FixedPhraseTabView(Context context) {
		super(context);
	}

	public FixedPhraseTabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public FixedPhraseTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScrollView = (FixedPhraseTabScrollView) findViewById(R.id.fixedPhraseTabScrollView);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The arrow refresh and the one-time centering wait until the scroll view has been found.
		if (mScrollView != null) {
			updateArrowIcon(mScrollView.isScrollLeftEdge(), mScrollView.isScrollRightEdge());
			if (mInitScrollTo) {
				scrollToCenter(false);
				mInitScrollTo = false;
			}
		}
	}

	/**
	 * 定型文サービスカテゴリータイトル作成
	 * @param recordList
	 */
	public void createCategoryTitle(ArrayList<?> recordList) {
		if (recordList == null) {
			return;
		}
		mScrollView = (FixedPhraseTabScrollView) findViewById(R.id.fixedPhraseTabScrollView);
		mScrollView.setOnTabScrollViewListener(this);
		mTrack = (LinearLayout)findViewById(R.id.fixedPhraseTrack);
		mArrowRight = (ImageView)findViewById(R.id.tabArrowRight);
		mArrowLeft = (ImageView)findViewById(R.id.tabArrowLeft);

		mCategoryIdList = new ArrayList<Integer>();
		mInitScrollTo = true;
	}
	
	/**カテゴリIDよりタブをSElected状態とするメソッド
	 */
	public void setCategorySelectedById() {
		boolean isSet = false;
		for (int i = 0; i < mTrack.getChildCount(); i++) {
			View v = mTrack.getChildAt(i);
			if (v.getId() == sFixedPhraseSelectedCategoryId) {
				v.setSelected(true);
				isSet = true;
			} else {
				v.setSelected(false);
			}
		}
		// When no tab carries the stored id, the first tab is selected and its id stored; with no
		// tabs, nothing is selected and the stored id is kept.
		if (!isSet) {
			View v = mTrack.getChildAt(0);
			if (v != null) {
				v.setSelected(true);
				saveSelectedCategory(v.getId());
			}
		}
	}
	/**
	 * 位置よりタブをSelected状態とするメソッド
	 */
	public void setCategorySelectedByPosition(int pos) {
		int selectId = -1;
		for (int i = 0; i < mTrack.getChildCount(); i++) {
			View v = mTrack.getChildAt(i);
			if (i==pos) {
				v.setSelected(true);
				selectId = v.getId();
				saveSelectedCategory(selectId);
			} else {
				v.setSelected(false);
			}
		}
		// A position outside 0 to count-1 matches no tab, so the first tab is used: pos 5 with
		// three tabs selects tab 0.
		if (selectId == -1) {
			View v = mTrack.getChildAt(0);
			if (v != null) {
				v.setSelected(true);
				saveSelectedCategory(v.getId());
			}
		}
	}
	
	/**
	 * Returns the first selected tab's id, or -1 when none is selected or the strip is empty.
	 */
	public int getSelectedCategoryId() {
		int selectId = -1;
		for (int i = 0; i < mTrack.getChildCount(); i++) {
			View v = mTrack.getChildAt(i);
			if (v.isSelected()) {
				selectId = v.getId();
				break;
			}
		}
		return selectId;
	}
	
	public String getSelectedCategoryText() {
		String selectedText = "";
		for (int i = 0; i < mTrack.getChildCount(); i++) {
			View v = mTrack.getChildAt(i);
			if (v.isSelected()) {
				selectedText = ((FixedPhraseTabItemView)v).getText();
				break;
			}
		}
		return selectedText;
	}

	/**
	 * Returns 0 both for a match at index 0 and when the id is absent or the list is null, so
	 * callers cannot tell these apart.
	 */
	public int getCategoryPosition(int selectId) {
		int posNo = 0;
		if (mCategoryIdList == null) {
			return posNo;
		}
		for (int i = 0; i < mCategoryIdList.size(); i++) {
			if (mCategoryIdList.get(i) == selectId) {
				posNo = i;
				break;
			}
		}
		return posNo;
	}

	public void scrollToCenter(boolean isVerificationEnable) {
		if (mTrack == null || mScrollView == null) return;
		View selectedTab = null;
		for (int i = 0; i < mTrack.getChildCount(); i++) {
			final View v = mTrack.getChildAt(i);
			if (v.isSelected()) {
				selectedTab = v;
				break;
			}
		}
		if (selectedTab != null) {
			final int centerWidth = getWidth() / 2;
			// Offset that puts the tab's middle at this view's middle: width 400 gives center 200,
			// and a tab at x 300 with width 100 gives 300 + 50 - 200 = 150.
			final int scrollX = (int) selectedTab.getX() + (selectedTab.getWidth() / 2) - centerWidth;
			// Animates only when asked and once this view has a nonzero size; otherwise jumps, as
			// the initial layout call does.
			if (isVerificationEnable && isScrollEnable()) {
				mScrollView.smoothScrollTo(scrollX, 0);
			} else {
				mScrollView.scrollTo(scrollX, 0);
			}
		}
	}

	public boolean isScrollEnable() {
		return getWidth() == 0 || getHeight() == 0 ? false : true;
	}
	public ArrayList<Integer> getCategoryIdList() {
		return mCategoryIdList;
	}

	public void setOnFixedPhraseTabViewListener(OnFixedPhraseTabViewListener listener) {
		mListener = listener;
	}

	@Override
	public void onScrollChanged(int l, int t, boolean isScrollLeftEdge, boolean isScrollRightEdge) {
		updateArrowIcon(isScrollLeftEdge, isScrollRightEdge);
	}

	private void updateArrowIcon(boolean isScrollLeftEdge, boolean isScrollRightEdge) {
		mArrowLeft.setVisibility(isScrollLeftEdge ? View.GONE : View.VISIBLE);
		mArrowRight.setVisibility(isScrollRightEdge ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Read before the static id changes, because setCategorySelectedById rewrites the selected
		// flags this lookup reads.
		final int prevSelectId = getSelectedCategoryId();

		sFixedPhraseSelectedCategoryId = v.getId();
		setCategorySelectedById();

		if (mListener != null) {
			// The second argument is the clicked tab's view id, not its index in the strip.
			mListener.onTabSelected(v, v.getId(), prevSelectId);
		}
	}


	private void saveSelectedCategory(int categoryId) {
		sFixedPhraseSelectedCategoryId = categoryId;
	}

}
