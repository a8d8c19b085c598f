/*
 * Shows a panel that slides up from the bottom, with phrase categories as tabs over a ViewPager;
 * each page is a child phrase fragment built by the inner adapter. checkBound does the main work:
 * it reads the language pair, a stored company value, the download count and the subscription
 * checks, queries categories, adds favorite, download, image and link tabs in front when allowed,
 * and installs a new adapter and current page. It always rebuilds from onViewCreated; when called
 * from onResume or changeLanguage it rebuilds only if the language, the company value or download
 * presence changed. Between onResume and onPause the fragment listens on the default EventBus,
 * copying favorite changes into FavoriteDAO and taking a new phrase listener and history id.
 * onPause stores the visible category id so the next rebuild reopens that tab.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelFragment;
import com.ixvano.android.voicetranslation.activity.common.panel.ResetPanelEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.ImagePhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.PartsFixedPhrasePanelBinding;
import com.ixvano.android.voicetranslation.event.OnFavoriteDbNotifyDataSetChangedEvent;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定型文パネルを表示するFragmentクラスです。
 */
public class FixedPhrasePanelFragment extends PanelFragment
		implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/** 画面種別の識別キー */
	private static final String PHRASE_PANEL_TYPE = "PHRASE_PANEL_TYPE";
	/** 前回選択カテゴリIDの未設定値 */
	private static final long FIRST_OPEN_FIXED_PHRASE = 0;
	/** 定型文遷移元の識別キー */
	private static final String PHRASE_PATTERN_TYPE = "PHRASE_PATTERN_TYPE";
	/** 定型文の種類＝お気に入りリスト */
	private static final int PHRASE_PATTERN_TYPE_FAVORITE = 1;
	/** 定型文の種類＝定型文リスト */
	private static final int PHRASE_PATTERN_TYPE_PHRASE = 2;

	/** 翻訳結果IDの識別キー */
	private static final String HISTORY_UUID = "HISTORY_UUID";
	/** カテゴリ名の解析イベントを送信しない場合の位置 */
	private static final int NO_SEND_TRACKING = -1;
	/** 左言語名の識別キー */
	private static final String FROM_LANGUAGE_ENUM = "FROM_LANGUAGE_ENUM";
	/** 右言語名の識別キー */
	private static final String TO_LANGUAGE_ENUM = "TO_LANGUAGE_ENUM";

	/** databindingのリンク先インスタンス */
	private PartsFixedPhrasePanelBinding binding;

	/** 定型文パネルに表示するカテゴリリスト */
	private List<Category> categoryList = new ArrayList<Category>();

	/** コンテキスト */
	private Context context;
	/** CategoryDAO */
	private CategoryDAO categoryDAO;
	/** FavoriteDAO */
	private FavoriteDAO favoriteDAO;
	/** ImagePhraseDAO */
	private ImagePhraseDAO imagePhraseDAO;
	/** LinkPhraseDAO */
	private LinkPhraseDAO linkPhraseDAO;
	/** DownloadDataDAO */
	private DownloadDataDAO downloadDataDAO;

	/**
	 * 初回起動判定
	 */
	private boolean isInitialized = true;
	/**
	 * ViewPagerアダプタ
	 */
	private CustomFragmentPagerAdapter pagerAdapter;

	/**
	 * DAOホルダー
	 */
	private DAOHolder holder;

	/**
	 * EventBusリンク先
	 */
	private EventBus eventBus;

	/**
	 * 定型文タップイベントハンドラ
	 */
	private OnPhraseClickListener onPhraseClickListener = null;
	/**
	 * 画面種別
	 */
	private Constants.PhrasePanelType phrasePanelType = Constants.PhrasePanelType.NORMAL;
	/**
	 * 左言語
	 */
	private LanguageEnum fromLanguageEnum = null;
	/**
	 * 右言語
	 */
	private LanguageEnum toLanguageEnum = null;
	/**
	 * 履歴ID
	 */
	private String historyUUID;

	/**
	 * ダウンロードデータの有無
	 */
	private boolean hasDownload = false;
	/**
	 * タブの再構築が必要?<br>
	 */
	private boolean isLanguageChanged = false;

	/** 遷移元種類 */
	private int type;

	/**
	 * FixedPhrasePanelFragmentを生成します。
	 * (お気に入り)
	 *
	 * @param historyUUID 翻訳履歴ID
	 * @param phrasePanelType 画面種別
	 * @param fromLanguageEnum 左側言語
	 * @param toLanguageEnum 右側言語
	 * @return 生成したFragmentクラス
	 */
	public static FixedPhrasePanelFragment createFavoritePhrasePanel(String historyUUID, Constants.PhrasePanelType phrasePanelType,
			LanguageEnum fromLanguageEnum, LanguageEnum toLanguageEnum) {
		// The arguments are read back in onViewCreated. PHRASE_PATTERN_TYPE_FAVORITE makes
		// checkBound skip both the tab offset count and the saved-tab restore, so the pager opens
		// at index 0, which is the favorite tab whenever checkUseFavorite returns 1.
		FixedPhrasePanelFragment f = new FixedPhrasePanelFragment();
		Bundle args = new Bundle();
		args.putInt(PHRASE_PATTERN_TYPE, PHRASE_PATTERN_TYPE_FAVORITE);
		args.putString(HISTORY_UUID, historyUUID);
		args.putSerializable(PHRASE_PANEL_TYPE, phrasePanelType);
		args.putSerializable(FROM_LANGUAGE_ENUM, fromLanguageEnum);
		args.putSerializable(TO_LANGUAGE_ENUM, toLanguageEnum);
		f.setArguments(args);
		return f;
	}

	/**
	 * FixedPhrasePanelFragmentを生成します。
	 * (通常定型文リスト)
	 *
	 * @param historyUUID 翻訳履歴ID
	 * @param phrasePanelType 画面種別
	 * @param fromLanguageEnum 左側言語
	 * @param toLanguageEnum 右側言語
	 * @return 生成したFragmentクラス
	 */
	public static FixedPhrasePanelFragment createPhrasePhrasePanel(String historyUUID, Constants.PhrasePanelType phrasePanelType,
			LanguageEnum fromLanguageEnum, LanguageEnum toLanguageEnum) {
		// Same arguments as the favorite variant except PHRASE_PATTERN_TYPE_PHRASE, which makes
		// checkBound open on the saved category or, if none is saved, on the first tab after the
		// special tabs added in front.
		FixedPhrasePanelFragment f = new FixedPhrasePanelFragment();
		Bundle args = new Bundle();
		args.putInt(PHRASE_PATTERN_TYPE, PHRASE_PATTERN_TYPE_PHRASE);
		args.putString(HISTORY_UUID, historyUUID);
		args.putSerializable(PHRASE_PANEL_TYPE, phrasePanelType);
		args.putSerializable(FROM_LANGUAGE_ENUM, fromLanguageEnum);
		args.putSerializable(TO_LANGUAGE_ENUM, toLanguageEnum);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Used for DAO queries, preference access and resource lookups, and set to null in
		// onDetach, so those calls belong between attach and detach.
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.eventBus = EventBus.getDefault();
		// Every DAO below comes from this one holder, which onDestroy closes and sets to null.
		this.holder = new DAOHolder();
		this.categoryDAO = holder.get(CategoryDAO.class);
		this.favoriteDAO = holder.get(FavoriteDAO.class);
		this.imagePhraseDAO = holder.get(ImagePhraseDAO.class);
		this.linkPhraseDAO = holder.get(LinkPhraseDAO.class);
		this.downloadDataDAO = holder.get(DownloadDataDAO.class);
		// True only on a fresh creation, so onResume sends the first-view analytics once and does
		// not send them again after a state restore.
		this.isInitialized = savedInstanceState == null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		this.binding = PartsFixedPhrasePanelBinding.inflate(inflater, parent, false);
		// All four buttons forward to the shared onClick, which dispatches on the view id.
		this.binding.fixedPhrasePanelCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FixedPhrasePanelFragment.this.onClick(v);
			}
		});
        this.binding.fixedPhrasePanelSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FixedPhrasePanelFragment.this.onClick(v);
			}
		});
		this.binding.categoryTabPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FixedPhrasePanelFragment.this.onClick(v);
			}
		});
		this.binding.categoryTabNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FixedPhrasePanelFragment.this.onClick(v);
			}
		});
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tab titles come from the adapter's getPageTitle, so the tab row follows each new adapter
		// that checkBound installs.
		this.binding.fixedPhraseCategoryTab.setupWithViewPager(this.binding.fixedPhraseViewPager);
        Bundle bundle = getArguments();
        // Without arguments the phrase-list behaviour applies and the other fields keep their
        // initial values: NORMAL panel, null languages and a null history id.
        type = PHRASE_PATTERN_TYPE_PHRASE;
		if (bundle != null) {
	        type = bundle.getInt(PHRASE_PATTERN_TYPE, PHRASE_PATTERN_TYPE_PHRASE);
	        historyUUID = bundle.getString(HISTORY_UUID, History.EMPTY_HISTORY_UUID);
	        phrasePanelType = (Constants.PhrasePanelType)bundle.getSerializable(PHRASE_PANEL_TYPE);
	        fromLanguageEnum = (LanguageEnum)bundle.getSerializable(FROM_LANGUAGE_ENUM);
	        toLanguageEnum = (LanguageEnum)bundle.getSerializable(TO_LANGUAGE_ENUM);
		}
        // フリープラン時は、検索ボタンを非表示
        if (SubscriptionUtils.checkUsePhrase(context) != 1) {
        	// Any checkUsePhrase result other than 1 hides and disables search; checkBound uses
        	// the same test to decide whether database categories are kept.
        	binding.fixedPhrasePanelSearchButton.setVisibility(View.INVISIBLE);
        	binding.fixedPhrasePanelSearchButton.setEnabled(false);
        }
        // getRealSize reports the full display, including areas taken by system decorations.
        Display disp = getActivity().getWindowManager().getDefaultDisplay();
        Point realSize = new Point(0, 0);
        disp.getRealSize(realSize);

        // 端末のディスプレイ縦幅
        final int dispHeight = realSize.y;
        // View操作
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // HeaderViewに描画された領域の取得
                // リスナーは不要なので削除
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener was removed just above, so the pager height is set once from the
                // first complete layout, and later layout passes do not resize it.
                int spaceHeight = binding.space.getHeight();
                int headerViewHeight = binding.headerView.getHeight();
                int categoryTabLayoutHeight = binding.categoryTabLayout.getHeight();
                // フラグメント本体の表示領域(Dialog)
                int dialogHeight = view.getHeight();
                // ディスプレイ縦幅 - 画面上部の余白 - ヘッダービュー - タブレイアウト - 画面下部の余白
                ViewPager vp = binding.fixedPhraseViewPager;
                // The two dispHeight terms cancel, leaving the view height minus the space, header
                // and tab row. For example, a view of 1800 with space 100, header 150 and tabs 120
                // gives 1800 - 370 = 1430 px for the pager.
                dialogHeight = dispHeight - (spaceHeight + headerViewHeight + categoryTabLayoutHeight + (dispHeight - dialogHeight));
                vp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight));
            }
        });
        // Forced, because the new binding has no adapter yet.
        this.checkBound(true);
    }


    /**
     * 言語を変更します。
     *
     * @param fromLanguageEnum 左側言語
     * @param toLanguageEnum 右側言語
     */
    public void changeLanguage(LanguageEnum fromLanguageEnum, LanguageEnum toLanguageEnum) {
    	boolean isLanguageChange = false;

    	// Enum values compare by identity. A change on either side marks the tabs for a rebuild,
    	// while the same pair is only stored again.
    	if ((this.fromLanguageEnum != fromLanguageEnum) || (this.toLanguageEnum != toLanguageEnum)) {
    		isLanguageChange = true;
    	}
    	this.fromLanguageEnum = fromLanguageEnum;
    	this.toLanguageEnum = toLanguageEnum;

        if (isLanguageChange) {
        	this.isLanguageChanged = true;
        	// When the fragment is not resumed only the flag is set; the next onResume calls
        	// checkBound(false), which sees the flag and rebuilds then.
        	if (this.isResumed()) {
        		this.checkBound(false);
        	}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undone in onPause, so favorite and reset events arrive only while the fragment is
        // resumed.
        this.eventBus.register(this);
        this.binding.fixedPhraseViewPager.addOnPageChangeListener(this);
        // Rebuilds only if something changed since the last build, for example a language change
        // while paused, or downloads added or all removed elsewhere.
        this.checkBound(false);

        // 初回表示時のみ解析データを送信する
        if (this.isInitialized && !this.categoryList.isEmpty()) {
	        // getItem builds a new fragment for the current category, used here only for its type
	        // in the analytics choice. The one-argument overload passes NO_SEND_TRACKING, so no
	        // category-name event is sent.
	        this.sendTrackViewAnalytics(this.pagerAdapter.getItem(this.binding.fixedPhraseViewPager.getCurrentItem()));
	        this.isInitialized = false;
        }
    }

    /**
     * 選択中のカテゴリIDを保存し、イベントの受信を停止します。
     */
    @Override
    public void onPause() {
        super.onPause();
        this.eventBus.unregister(this);
        // Mirrors the add in onResume, so the page-change callback is not registered twice across
        // pause and resume cycles.
        this.binding.fixedPhraseViewPager.removeOnPageChangeListener(this);

        if (this.categoryList.isEmpty()) {
        	// With no tabs there is no current item to read, and the previously saved id stays in
        	// preferences.
        	return;
        }

        // checkBound matches the stored value against category ids rather than positions, so the
        // tab is found again even when special tabs appear or disappear in front of it.
        long lastId = this.categoryList.get(binding.fixedPhraseViewPager.getCurrentItem()).getCategoryId();
        SharedPreferencesUtils.setPhrasePanelSelectedCategoryId(this.context, lastId);
    }

    /**
     * アニメーション処理を持つ画面のみ実装する。
     *
     * @param transit FragmentTransact の setTransition で設定された移動方向を表す int 値
     * @param enter 画面の遷移方向
     * 呼び出すメソッド(show / hide / remove / replace)によってboolean値が変わるので注意
     * @param nextAnim 設定されたアニメーション
     * @return Animation
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an opening enter slides in from the bottom, and only a closing exit slides out.
        // Every other combination falls back to the superclass.
        Animation anim = null;
		switch (transit) {
    		case FragmentTransaction.TRANSIT_FRAGMENT_OPEN:
    			if (enter) {
    				anim = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_bottom);
    			}
    			break;

    		case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE:
    			if (!enter) {
    				anim = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_bottom);
    			}
    			break;
		}
        return (anim != null) ? anim : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting a null adapter makes ViewPager destroy its current pages through the old adapter
        // while the binding still exists.
        this.binding.fixedPhraseViewPager.setAdapter(null);
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    	// Favorites still waiting for removal are physically deleted at teardown. The returned
    	// list is ignored, so unlike onPageSelected no deletion event is posted here.
    	this.favoriteDAO.physicalDelete();

        if (this.holder != null) {
        	this.holder.close();
        	this.holder = null;
        }
        // The adapter holds the same list object as categoryList, so its onDestroy already empties
        // categoryList, and the later clear finds it empty.
        this.pagerAdapter.onDestroy();
        this.pagerAdapter = null;
        this.categoryList.clear();
    }

   @Override
   public void onDetach() {
       super.onDetach();
       this.context = null;
   }

   /**
    * 定型文のお気に入り登録・解除・削除イベントが発生したときに呼ばれます。
    *
    * 本メソッドでは、UIスレッドで実行するように priority と threadMode を設定しています。
    *
    */
   @Subscribe(priority = Integer.MAX_VALUE - 1, threadMode = ThreadMode.MAIN)
   public void onFavoriteDbNotifyDataSetChanged(OnFavoriteDbNotifyDataSetChangedEvent event) {
   	// Codes 1 and 2 both insert or update each target, code 3 deletes each target by id, and any
   	// other code is ignored. A priority just below Integer.MAX_VALUE makes this handler receive
   	// the event before lower-priority subscribers.
   	switch (event.getEvent()) {
    	case 1:
    	case 2:
    		for (Favorite favorite : event.getTargets()) {
    			this.favoriteDAO.insertOrUpdate(favorite);
    		}
    		break;

    	case 3:
    		for (Favorite favorite : event.getTargets()) {
    			this.favoriteDAO.deleteById(favorite.getFavoriteId());	// 物理削除
    		}
    		break;
    	}
   }

    /**
     * 定型文をタップしたときのコールバックリスナーをセットします。
     *
     * @param listener 通知先
     */
    public void setOnPhraseClickListener(OnPhraseClickListener listener) {
    	// getItem hands this listener to each page it creates afterwards; pages already built are
    	// not updated here.
    	this.onPhraseClickListener = listener;
    }

    /**
     * ボタン押下時に呼ばれます。
     */
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {

    	case R.id.fixedPhrasePanelCloseButton:
    		this.close();
    		break;

    	case R.id.fixedPhrasePanelSearchButton:
    		// Only reachable when onViewCreated left the button enabled, meaning checkUsePhrase
    		// returned 1.
    		this.search();
    		InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "定型文検索");
    		break;

    	// Prev and Next move one tab from the selected tab. At either end the index becomes -1 or
    	// the tab count, which ViewPager clamps into range, so the page stays where it is.
    	case R.id.categoryTabPrev:
    		// 選択タブの変更
    		this.binding.fixedPhraseViewPager.setCurrentItem(this.binding.fixedPhraseCategoryTab.getSelectedTabPosition() - 1);
    		break;

    	case R.id.categoryTabNext:
    		// 選択タブの変更
    		this.binding.fixedPhraseViewPager.setCurrentItem(this.binding.fixedPhraseCategoryTab.getSelectedTabPosition() + 1);
    		break;
    	}
    }

    /**
     * Required by OnPageChangeListener; only onPageSelected acts on page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 選択ページが変更されたときに呼ばれます。
     */
    @Override
    public void onPageSelected(int position) {
    	// The arrows are updated before the null check, so they match the new position even if no
    	// fragment comes back.
    	this.changeTabState(position);

		FixedPhraseFragment current = this.pagerAdapter.getItem(position);
		if (current == null) {
			return;
		}

		// Passing the position also sends the category-name event when the page is an ordinary
		// text phrase tab.
		this.sendTrackViewAnalytics(current, position);

		// お気に入りリスト以外へ遷移した場合は、削除予定のお気に入りを削除する
		if (this.isFavoriteList(current) == false) {
			// Leaving the favorite tab commits the pending favorite removals. The removed rows are
			// posted with code 3, so other subscribers drop them too, and this fragment's own
			// handler deletes them again by id.
			List<Favorite> list = this.favoriteDAO.physicalDelete();
			if (! list.isEmpty()) {
				this.eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(
						list.toArray(new Favorite[list.size()]), 3));
			}
		}
    }

    /**
     * パネルのリセット要求を受け取ります。
     *
     * @param event リセット要求イベント
     */
    @SuppressWarnings("unused")
	@Subscribe
    public void onResetPanelEvent(ResetPanelEvent event) {
    	// Only pages created after this event see the new values, since getItem reads both fields
    	// when it builds a page.
    	this.onPhraseClickListener = event.getOnPhraseClickListener();
    	this.historyUUID = event.getHistoryUUID();
    }


    /**
     * タブ表示状態切替
     * @param index 選択状態のタブ番号
     */
    private void changeTabState(int index) {
		// Previousボタン
		if (index == 0) {
			// The first tab uses tab_left_enable and every other tab uses tab_left_able; the right
			// arrow follows the same rule for the last tab.
			this.binding.categoryTabPrev.setImageResource(R.drawable.tab_left_enable);
		} else {
			this.binding.categoryTabPrev.setImageResource(R.drawable.tab_left_able);
		}
		// Nextボタン
		if (index + 1 == this.binding.fixedPhraseCategoryTab.getTabCount()) {
			// With 5 tabs, index 4 gives 4 + 1 == 5 and selects the last-tab image.
			this.binding.categoryTabNext.setImageResource(R.drawable.tab_right_enable);
		} else {
			this.binding.categoryTabNext.setImageResource(R.drawable.tab_right_able);
		}
    }

    /**
     * システムの言語設定に関わらず、指定した言語の文字列を取得する。
     *
     * @param locale 言語
     * @param resourceId strings.xmlのID
     * @return 文字列
     */
    private String getLocaleString(Locale locale, int resourceId) {
        // The Configuration returned by getResources is changed in place and used to build a
        // context for that locale; createCategory sets its locale back afterwards.
        Configuration config = this.context.getResources().getConfiguration();
        config.setLocale(locale);
        return this.context.createConfigurationContext(config).getResources().getString(resourceId);
    }

    /**
     * 各言語のカテゴリ名を持つカテゴリを生成する。
     *
     * @param categoryId カテゴリID
     * @param categoryNameResourceId カテゴリ名を示すstring.xmlのプロパティID
     * @return 生成したカテゴリ
     */
    private Category createCategory(long categoryId, int categoryNameResourceId) {
        Category cate = new Category();
        // The special tabs are told apart from database categories only by this id, both in
        // analytics and in the saved-tab lookup.
        cate.setCategoryId(categoryId);
        // 指定した言語の文字列を取得
        cate.setLanguageJp(getLocaleString(new Locale("ja", "JP"), categoryNameResourceId));
        cate.setLanguageZh(getLocaleString(new Locale("zh", "CN"), categoryNameResourceId));
        cate.setLanguageTw(getLocaleString(new Locale("zh", "TW"), categoryNameResourceId));
        cate.setLanguageKo(getLocaleString(new Locale("ko", "KR"), categoryNameResourceId));
        cate.setLanguageEn(getLocaleString(new Locale("en", "US"), categoryNameResourceId));
        cate.setLanguageTh(getLocaleString(new Locale("th", "TH"), categoryNameResourceId));
        cate.setLanguageId(getLocaleString(new Locale("in", "ID"), categoryNameResourceId));
        cate.setLanguageFr(getLocaleString(new Locale("fr", "FR"), categoryNameResourceId));
        cate.setLanguageDe(getLocaleString(new Locale("de", "DE"), categoryNameResourceId));
        cate.setLanguageIt(getLocaleString(new Locale("it", "IT"), categoryNameResourceId));
        cate.setLanguageEs(getLocaleString(new Locale("es", "ES"), categoryNameResourceId));
        cate.setLanguagePt(getLocaleString(new Locale("pt", "PT"), categoryNameResourceId));
        cate.setLanguageRu(getLocaleString(new Locale("ru", "RU"), categoryNameResourceId));
        cate.setLanguageVi(getLocaleString(new Locale("vi", "VN"), categoryNameResourceId));
        cate.setLanguageMy(getLocaleString(new Locale("my", "MM"), categoryNameResourceId));
        cate.setLanguageNe(getLocaleString(new Locale("ne", "NE"), categoryNameResourceId));
        cate.setLanguageTl(getLocaleString(new Locale("fil", "PH"), categoryNameResourceId));
        // システム言語リソースをシステム言語で戻す
        this.context.getResources().getConfiguration().setLocale(Locale.getDefault());
        return cate;
    }

    /**
     * 言語・利用会社・ダウンロード状態に応じてカテゴリタブを再構築する。
     *
     * @param isForce 変更がなくても再構築する場合はtrue
     */
	private void checkBound(boolean isForce) {
        LanguageEnum aboutLanguageEnum;
        if (this.fromLanguageEnum == null) {
        	// Both the company rule and the tab titles follow the left language, or the device
        	// locale when no left language was given.
        	aboutLanguageEnum = LanguageEnum.localeToLanguageEnum(Locale.getDefault());
        } else {
        	aboutLanguageEnum = this.fromLanguageEnum;
        }
        int companyId = SharedPreferencesUtils.getCompanyOfUse(this.context);
        // This local copy lets the field be cleared at the end of every call, while the company
        // and download rules below can still trigger this rebuild.
        boolean isLanguageChanged = this.isLanguageChanged;
        // A single-pass loop used as a block that can be left with break, so at most one rewrite
        // applies. Non-Japanese with 3 becomes 0, and Japanese with 0 becomes 3. Each rewrite is
        // saved to preferences and forces a rebuild.
        do {
            // 日本語以外で利用会社が3の場合は0に変更する
            if ((aboutLanguageEnum != LanguageEnum.LANG_JP) && (companyId == 3)) {
            	isLanguageChanged = true;
                companyId = 0;
                SharedPreferencesUtils.setCompanyOfUse(this.context, companyId);
                break;
            }
            // 日本語で利用会社が0の場合は3に変更する
            if ((aboutLanguageEnum == LanguageEnum.LANG_JP) && (companyId == 0)) {
            	isLanguageChanged = true;
                companyId = 3;
                SharedPreferencesUtils.setCompanyOfUse(this.context, companyId);
                break;
            }
        } while (false);

        // ダウンロード存在判定
        boolean hasDownload;
        // Only a move between no downloads and some downloads forces a rebuild; a count going from
        // 2 to 5 does not.
        if (this.downloadDataDAO.getCount() == 0L) {
        	hasDownload = false;
        } else {
        	hasDownload = true;
        }
        if ((this.hasDownload == true) && (hasDownload == false)) {
        	// ダウンロードして、全て削除
        	this.hasDownload = false;
        	isLanguageChanged = true;
        } else if ((this.hasDownload == false) && (hasDownload == true)) {
        	// ダウンロードデータが新たに存在する場合
        	this.hasDownload = true;
        	isLanguageChanged = true;
        }

        // The column pair decides which categories the query returns: the Japanese column and the
        // other language's column, with the valid and match roles swapped by direction.
        if (isForce || isLanguageChanged) {
        	String validColName;
        	String matchColName;
        	// NORMAL panels decide the direction with FacingTranslationUtil.isJp(), and other
        	// panel types by whether the left language is Japanese.
        	if (this.phrasePanelType == Constants.PhrasePanelType.NORMAL) {
	        	if (FacingTranslationUtil.isJp()) {
	        		validColName = "languageJp";
		        	matchColName = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(this.toLanguageEnum);
	        	} else {
	        		validColName = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(this.fromLanguageEnum);
	    			matchColName = "languageJp";
	        	}
        	} else {
	        	if (LanguageEnum.LANG_JP.equals(this.fromLanguageEnum)) {
	        		// 日本語→xxのタブ
	        		validColName = "languageJp";
		        	matchColName = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(this.toLanguageEnum);
	        	} else {
	        		// xx→日本語のタブ
	        		validColName = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(this.fromLanguageEnum);
	    			matchColName = "languageJp";
	        	}
        	}
            // The query runs even on the free plan, where its results are then dropped.
            Result<Category> futures = this.categoryDAO.findByLocaleExistsAndMatchPhraseType(
            		this.context, validColName, matchColName, companyId);
        	if (SubscriptionUtils.checkUsePhrase(getContext()) == 1) {
        		this.categoryList = futures.getResults();
        	} else {
        		// フリープラン時は、カテゴリ0件
        		this.categoryList = null;
        	}
            // 取得できなかった場合は空のリストにする
        	if (this.categoryList == null) {
        		// Covers both the free plan and a query that returned null.
        		this.categoryList = new ArrayList<Category>();
        	}

            boolean isRemote = false;
            // REMOTE panels get no link, image or download tabs, but the favorite tab is added for
            // every panel type.
            if (this.phrasePanelType == Constants.PhrasePanelType.REMOTE) {
                isRemote = true;
            }
            // リモコン画面の場合は、画像/リンク/ダウンロードのタブは表示しない
            // 各タブはデータが1件以上ある場合のみ表示する
            int addCount = 0;
            if (SubscriptionUtils.checkUsePhrase(getContext()) == 1) {
				// フリープラン時は除外
	            if ((! isRemote) && (this.linkPhraseDAO.getCount() > 0L)) {
	            	// Each special tab is inserted at index 0, so later insertions end up first.
	            	// With all four present the order is favorite, download, image, link, then the
	            	// database categories, and addCount is 4.
	            	this.categoryList.add(0, this.createCategory(Long.MAX_VALUE - 3, R.string.panel_link));
	            	if (type == PHRASE_PATTERN_TYPE_PHRASE) {
	            		addCount++;
	            	}
	            }
	            if ((! isRemote) && (this.imagePhraseDAO.getCount() > 0L)) {
	            	this.categoryList.add(0, this.createCategory(Long.MAX_VALUE - 2, R.string.panel_image));
	            	if (type == PHRASE_PATTERN_TYPE_PHRASE) {
	            		addCount++;
	            	}
	            }
        	}
        	// Gated by checkDownload rather than checkUsePhrase, so this tab can appear even when
        	// the database categories were dropped.
        	if (SubscriptionUtils.checkDownload(getContext())) {
        		// フリープラン・リモコン画面は除外
	            if ((! isRemote) && (this.downloadDataDAO.getCount() > 0L)) {
	            	this.categoryList.add(0, this.createCategory(Long.MAX_VALUE - 1, R.string.panel_download));
	            	// Setting the field here keeps the next unforced call from seeing a
	            	// new-download change right after this build.
	            	this.hasDownload = true;
	            	if (type == PHRASE_PATTERN_TYPE_PHRASE) {
	            		addCount++;
	            	}
	            }
        	}
            // フリープラン時は除外
        	if (SubscriptionUtils.checkUseFavorite(getContext()) == 1) {
        		this.categoryList.add(0, this.createCategory(Long.MAX_VALUE, R.string.panel_favorite));
            	if (type == PHRASE_PATTERN_TYPE_PHRASE) {
            		addCount++;
            	}
        	}

            // A new adapter on every rebuild. It shares categoryList, so that list changes only
            // together with a new adapter.
            CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(this.getChildFragmentManager(), this.categoryList);
            this.pagerAdapter = adapter;
            this.binding.fixedPhraseViewPager.setAdapter(adapter);

            // 前回開いていたタブ位置を表示する
            if (this.type == PHRASE_PATTERN_TYPE_PHRASE) {
	            // A saved id of 0 or less means none was saved. If the saved id is no longer in
	            // the list, addCount keeps its default.
	            long lastId = SharedPreferencesUtils.getPhrasePanelSelectedCategoryId(this.context);
	            if (lastId > FIRST_OPEN_FIXED_PHRASE) {
	                // 前回選択タブが保存されている場合のみ処理
	                int index = 0;
	                for (Category category : this.categoryList) {
	                    if (category.getCategoryId() == lastId) {
	                        // The position found replaces the default; for example, a saved
	                        // category at index 6 opens page 6.
	                        addCount = index;
	                        break;
	                    }
	                    index++;
	                }
	            }
            }
            // On an empty list ViewPager ignores the requested item.
            binding.fixedPhraseViewPager.setCurrentItem(addCount);
            // Read back from the pager rather than taken from addCount, because the pager clamps
            // or ignores out-of-range values.
            this.changeTabState(this.binding.fixedPhraseViewPager.getCurrentItem());
            // Set after the adapter is attached. The new adapter starts at the Japanese index, so
            // for Japanese no notifyDataSetChanged is needed.
            this.pagerAdapter.setLanguage(aboutLanguageEnum);
        }
        // Cleared after every call, including unforced calls that found nothing to change.
        this.isLanguageChanged = false;
	}

	/**
     * 選択されているTabのフラグメントを取得、解析データを送信
	 *
	 * @param currentFragment 表示中のフラグメント
	 */
	private void sendTrackViewAnalytics(FixedPhraseFragment currentFragment) {
		// NO_SEND_TRACKING suppresses the category-name event for text phrase tabs.
		this.sendTrackViewAnalytics(currentFragment, NO_SEND_TRACKING);
	}

	/**
	 * 表示中のタブに応じて解析データを送信する
	 *
	 * @param currentFragment 表示中のフラグメント
	 * @param position 選択位置
	 */
	private void sendTrackViewAnalytics(FixedPhraseFragment currentFragment, int position) {

		// The checks run in order and the first match wins; a fragment of none of these types
		// sends nothing.
		if (this.isFavoriteList(currentFragment)) {
			// お気に入りリスト
			InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型文パネル（お気に入りタブ）");
		} else if (currentFragment instanceof ImagePhraseListFragment) {
			// 画像リスト
			InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型分パネル（画像タブ）");
		} else if (currentFragment instanceof LinkPhraseListFragment) {
			// リンクリスト
			InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型分パネル（リンクタブ）");
		} else if (currentFragment instanceof DownloadDataListFragment) {
			// ダウンロード済みリスト
			InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型文パネル（ダウンロード済タブ）");
		} else if (currentFragment instanceof TextPhraseListFragment) {
			// 定型文リスト,各カテゴリIDのデータ取得
			InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("定型文パネル（通常定型文タブ）");

			if (position != NO_SEND_TRACKING) {
				// The category id comes from the adapter's list at this position, the same list
				// the page was built from.
				InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "カテゴリ名-" + this.pagerAdapter.getCategoryId(position));
				}
		}
	}

	/**
	 * お気に入りリストのフラグメントかどうかを返す
	 *
	 * @param currentFragment 表示中フラグメント
	 * @return お気に入りリストの場合はtrue、それ以外はfalse
	 */
	private boolean isFavoriteList(FixedPhraseFragment currentFragment) {
		// お気に入りリストのフラグメントかどうかを判断
		if (currentFragment instanceof FavoriteListFragment) {
			// A null fragment gives false, since instanceof is false for null.
			return true;
		} else {
			return false;
		}
	}

    /**
     * 定型文ページのFragmentStatePagerAdapterです。
     */
    private class CustomFragmentPagerAdapter extends FragmentStatePagerAdapter {

        /** 定型文カテゴリリスト */
        final private List<Category> data;

    	/** 定型文の言語パラメータ */
        private int languageIndex = LanguageEnum.LANG_JP.Index();

        /**
         * コンストラクタ
         *
         * @param fragmentManager 子フラグメントのマネージャ
         * @param data 定型文カテゴリリスト
         */
        CustomFragmentPagerAdapter(FragmentManager fragmentManager, List<Category> data) {
			super(fragmentManager);
            // Keeps the caller's list object itself, so onDestroy's clear also empties the
            // fragment's categoryList.
            this.data = data;
		}

		@Override
		public FixedPhraseFragment getItem(int position) {
            // Builds a new page on each call from the category id and the current outer fields, so
            // changes to historyUUID, the listener or the languages reach only pages created
            // afterwards.
            FixedPhraseFragment fragment = FixedPhraseFragment.newInstance(this.data.get(position).getCategoryId()
            		, historyUUID, phrasePanelType, fromLanguageEnum, toLanguageEnum);
            fragment.setOnPhraseClickListener(onPhraseClickListener);
            return fragment;
		}

		@Override
		public int getCount() {
			// Zero pages on the free plan when no download or favorite tab was added.
			return this.data.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The title depends on languageIndex, which stays Japanese until setLanguage changes
			// it.
			return this.data.get(position).getTitle(this.languageIndex);
		}

		/**
         * 本クラス破棄
		 */
		public void onDestroy() {
            // Clears the list shared with the fragment, which ends the page count at zero.
            this.data.clear();
		}

        /**
         * 指定位置のカテゴリIDを返す
         *
         * @param position 位置
         * @return カテゴリID
         */
        public long getCategoryId(int position){
            // List.get throws IndexOutOfBoundsException for a position outside the list.
            return this.data.get(position).getCategoryId();
        }

        /**
         * 表示言語の切り替え
         *
         * @param languageEnum 言語
         */
        public synchronized void setLanguage(LanguageEnum languageEnum) {
        	// The enum overload passes the enum's index to the int overload; both are synchronized
        	// on the adapter.
        	this.setLanguage(languageEnum.Index());
        }

        /**
         * 表示言語の切り替え
         *
         * @param languageIndex 言語
         */
        public synchronized void setLanguage(int languageIndex) {
            if (this.languageIndex != languageIndex) {
                this.languageIndex = languageIndex;
                // Notifying only on an actual change avoids refreshing when the same language is
                // set again; the TabLayout linked to this pager then reads the titles again.
                this.notifyDataSetChanged(); // ViewPager#getPageTitle()が更新される
            }
        }
	}
}
