/*
 * Shows the languages customers can select in a ViewPager, one page each, with a language-name
 * label above a country-name label. The constructor walks Language.values() once and fills three
 * parallel lists, so one page position indexes the Language and both label ids. Tapping a page's
 * selector posts an OnFlagSelectEvent carrying that page's Language on the default EventBus.
 * setPrimaryItem moves the activated highlight from the previous primary page to the current one.
 * initialPosition holds the index found for Language.DEFAULT, and callers may overwrite it.
 */
package com.ixvano.android.voicetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil.Language;
import com.ixvano.android.voicetranslation.event.OnFlagSelectEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * フラグリスト用アダプタクラス
 *
 */
public class FlagViewPagerAdapter extends PagerAdapter {
	private WeakReference<Context> mContext;

	/** アップラベルリスト */
	private final List<Integer> mUpperIds = new ArrayList<Integer>();

	/** ロウラベルリスト */
	private final List<Integer> mLowerIds = new ArrayList<Integer>();

	/** レイアウトインフレータ */
	private final LayoutInflater inflater;

	/** 前回選択したView */
	private View oldView;

	/** 選択されたposition */
	private int initialPosition;

	/** 言語リスト */
	private final ArrayList<Language> languages = new ArrayList<Language>();

	/**
	 * コンストラクタ
	 * @param context
	 */
	public FlagViewPagerAdapter(Context context) {
		// 言語リストを解析
		for (Language lang : Language.values()) {
			// Languages that are not selectable are skipped, so positions count only selectable
			// ones; with values A (selectable), B (not) and C (selectable), C sits at position 1.
			if (lang.isCustomerSelectable()) {
				languages.add(lang);
				mUpperIds.add(lang.getLanguageNameTextId());
				mLowerIds.add(lang.getCountryNameTextId());
			}
			if (lang == Language.DEFAULT) {
				// This runs after the add, so it is DEFAULT's own index when DEFAULT is
				// selectable; otherwise it is the last selectable index before it, or -1 if there
				// is none.
				initialPosition = languages.size() - 1;
			}
		}

		mContext = new WeakReference<Context>(context);
		// The inflater is fetched once from the context passed in and is used for every page.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 言語数を取得する。
	 */
	@Override
	public int getCount() {
		return languages.size();
	}

	/**
	 * ページのレイアウトをセットする
	 * @param container
	 * @param position フラグリスト位置選択
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The page is inflated without a parent and added to the container by hand below; the view
		// itself is returned as the page key.
		final LinearLayout inLayout = (LinearLayout) inflater.inflate(R.layout.lang_flag_view, null);

		TextView upper = (TextView) inLayout.findViewById(R.id.lang_upper);
		TextView lower = (TextView) inLayout.findViewById(R.id.lang_lower);
		upper.setText(mUpperIds.get(position));
		lower.setText(mLowerIds.get(position));
		// Every page starts inactive, and only setPrimaryItem activates one.
		inLayout.setActivated(false);
		View selector = inLayout.findViewById(R.id.lang_selector);

		selector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// position is captured per page, so each listener reports the language at its own
				// page.
				EventBus.getDefault().post(new OnFlagSelectEvent(getLanguage(position)));
			}
		});

		container.addView(inLayout);

		return inLayout;
	}

	/**
	 * ページを変えたときににハイライトの位置を変更する。
	 * @param container
	 * @param position
	 * @param object
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// 前回選択したViewの選択状態を解除する
		if (oldView != null) {
			oldView.setActivated(false);
		}

		// The current page is remembered so the next call can deactivate it; repeated calls with
		// the same page just reactivate it.
		oldView = (View) object;
		oldView.setActivated(true);

		super.setPrimaryItem(container, position, object);
	}

	/**
	 * @param  container
	 * @param  position
	 * @param  object
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;

		container.removeView(view);
	}

	/**
	 * 指定位置の言語を取得する
	 * @param position 選択されたposition
	 */
	public Language getLanguage(int position) {
		return languages.get(position);
	}

	/**
	 * @return initialPosition
	 */
	public int getInitialPosition() {
		return initialPosition;
	}

	/**
	 * @param initialPosition セットする initialPosition
	 */
	public void setInitialPosition(int initialPosition) {
		this.initialPosition = initialPosition;
	}

	/**
	 * @return POSITION_NONE
	 */
	@Override
	public int getItemPosition(Object object)
	{
	    // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
	    // so pages are destroyed and rebuilt instead of kept.
	    return POSITION_NONE;
	}

	/**
	 * @return true/false
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Page keys are the views themselves, so an identity comparison is enough.
		return arg0 == arg1;
	}
}
