/*
 * Shows a three-level phrase book browser (categories, subcategories, phrases) as three ListViews
 * in one layout, of which changeViewFragment shows one and records the mode. Each level is filled
 * by an AsyncTaskLoader that queries PhraseBookController, and for phrases also
 * FavoritesController, using the language pair and selected ids held in fields, so those fields
 * must be set before each load call. Tapping a phrase returns it to the host activity as result
 * extras. The star toggle adds or removes a favorite asynchronously, updating a static
 * phrase-to-favorite map and a per-session change log that is broadcast before the close buttons,
 * back key and phrase taps finish the activity.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.FavoriteState;
import com.ixvano.android.voicetranslation.bean.FavoritesInfo;
import com.ixvano.android.voicetranslation.bean.PhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * フレーズ集フラグメントです.<br>
 */
public class PhraseBookFragment extends Fragment implements ActivityEventDelegator {

    private static final String FRAGMENT_NAME = "PhraseBookFragment";

    private Context mContext = null;
    private View mRootView;
    private Activity mActivity;
    /**
     * Selected category and subcategory ids; INVALID_ID (-1) means none is chosen. The subcategory
     * and phrase loader callbacks read them when they build a loader, so they must be assigned
     * before loadSubCategoryList or loadPhraseList runs.
     */
    private long mCategoryId;
    private long mSubCategoryId;
    /**
     * Net favorite changes made in this fragment, keyed by phrase id as a Long.
     * makeFavoritesUpdateMap adds an entry on the first change to a phrase and removes it on the
     * next, and intentSetting copies the map into phraseBookUpdateInfo before broadcasting it.
     */
    private HashMap<Long, FavoriteState> favoritesUpdateMap = null;
    private PhraseBookUpdateInfo phraseBookUpdateInfo = null;
    private StateChangePhraseBookReceiver mStateChangeReceiver;
    private PhraseBookActivity mMainActivity;
    /**
     * Set value passed to getCategoryList. getDivideId supplies the default (1 or 3); tapping the
     * category whose icon is icon_phrase_category_10010.png sets it to 2, which is the value
     * onBackPressed and the right-swipe handler test before restoring the default.
     */
    private int mDividedId;

    /**
     * フレーズ集一覧表示モードです.<br>
     */
    public enum PhraseBookListMode {
        /**
         * カテゴリーリスト表示モードです.<br>
         */
        CATEGORY_LIST,

        /**
         * サブカテゴリーリスト表示モードです.<br>
         */
        SUBCATEGORY_LIST,

        /**
         * フレーズリスト表示モードです.<br>
         */
        PHRASE_LIST
    }

    /**
     * スワイプ時のコールバックを定義したインターフェースです.<br>
     */
    public interface SwipeCallback {

        /**
         * スワイプに応じたアクション処理を実行します.<br>
         *
         * @param view スワイプされたView要素
         * @param dir  {@link #RIGHT_FROM_LEFT}、{@link #LEFT_FROM_RIGHT}、{@link #TOP_FROM_BUTTON}、{@link #BUTTON_FROM_TOP}のいずれか
         */
        void onViewSwiped(View view, int dir);

        /**
         * 左から右へのスワイプ.<br>
         */
        int RIGHT_FROM_LEFT = 1 << 2;

        /**
         * 右から左へのスワイプ.<br>
         */
        int LEFT_FROM_RIGHT = 1 << 3;

        /**
         * 上から下へのスワイプ.<br>
         */
        int BUTTON_FROM_TOP = 1 << 0;

        /**
         * 下から上へのスワイプ.<br>
         */
        int TOP_FROM_BUTTON = 1 << 1;
    }

    /**
     * Slots of mTranslationLanguages: the low byte of the stored language preference goes to LEFT,
     * the next byte to RIGHT. LEFT is the source language for every query and title locale; RIGHT
     * is used only for phrase and favorite data.
     */
    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;

    /**
     * Loader ids, one per list level, so restarting one level's query does not replace the other
     * levels' loaders. INVALID_ID marks an unset category or subcategory id.
     */
    private final int CATEGORY_LIST_ID = 0;
    private final int SUBCATEGORY_LIST_ID = 1;
    private final int PHRASE_LIST_ID = 2;
    private final int INVALID_ID = -1;

    /**
     * Which of the three lists is on screen. Only changeViewFragment, through setCurrentList,
     * writes it; click handlers, the back key and the swipe handler read it to ignore input meant
     * for a hidden list and to decide which level to return to.
     */
    PhraseBookListMode mPhraseBookListMode = PhraseBookListMode.CATEGORY_LIST;

    /**
     * Left and right language preference indices, filled in onCreate. The loaders copy these
     * values when they are created, so a later change takes effect only after the next
     * restartLoader.
     */
    private final int[] mTranslationLanguages = new int[2];
    private CategoryListAdapter mCategoryAdapter = null;
    private SubCategoryListAdapter mSubCategoryAdapter = null;
    private PhraseListAdapter mPhraseAdapter = null;
    /**
     * Static map from phrase id to favorite row id, -1 meaning not a favorite. It stays null until
     * the first phrase list finishes loading and is replaced as a whole on each load; ids are
     * narrowed to int for the SparseIntArray keys and values.
     */
    private static SparseIntArray mFavoritesList = null;
    /**
     * Set when a phrase tap starts returning its result. While set, backToCategoryList and
     * backToSubCategoryList return at once, and phrase taps outside the phrase list mode are
     * dropped.
     */
    private boolean mIsEventProcessing = false;

    /**
     * Callbacks are kept as fields so initLoader and restartLoader always receive the same
     * instances; each onCreateLoader reads the fragment's current fields every time a loader is
     * created.
     */
    private final LoaderManager.LoaderCallbacks<PhraseBookController.PhraseBookResult> mCategoryLoaderCallbacks =
            new CategoryLoaderCallbacks();
    private final LoaderManager.LoaderCallbacks<PhraseBookController.PhraseBookResult> mSubCategoryLoaderCallbacks =
            new SubCategoryLoaderCallbacks();
    private final PhraseListLoaderCallbacks mPhraseLoaderCallbacks = new PhraseListLoaderCallbacks();

    private void setEventProcessing(boolean isEventProcessing) {
        mIsEventProcessing = isEventProcessing;
    }

    private boolean isEventProcessing() {
        return mIsEventProcessing;
    }

    /**
     * 初期起動時の処理です.<br>
     *
     * @param activity アクティビティ
     */
    @Override
    public void onAttach(Activity activity) {
        // Keeps the host for later use; mContext and mActivity both refer to the host activity,
        // and mActivity is what the close buttons finish.
        super.onAttach(activity);
        // コンテキスト退避.
        mContext = getActivity();
        mActivity = activity;
    }

    /**
     * 生成時の処理です.<br>
     *
     * @param savedInstanceState 保存インスタンス
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update log objects and the receiver are created here, before any view exists, so the
        // click handlers set up in onCreateView can rely on them.
        phraseBookUpdateInfo = new PhraseBookUpdateInfo();
        favoritesUpdateMap = new HashMap<>();
        mStateChangeReceiver = new StateChangePhraseBookReceiver();
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so the two
        // calls must stay paired.
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(
                mStateChangeReceiver, createStateChangeFilter());
        int selectLanguage = SharedPreferencesUtils.getFacingSelectLanguage(
                getActivity().getApplicationContext());
        // The stored preference packs both languages into one int. Example: 0x0203 gives left =
        // 0x0203 & 0xFF = 3 and right = (0x0203 >> 8) & 0xFF = 2.
        mTranslationLanguages[TRANS_LANG_LEFT] = selectLanguage & 0x000000FF;
        mTranslationLanguages[TRANS_LANG_RIGHT] = (selectLanguage >> 8) & 0x000000FF;
        // The host must be a PhraseBookActivity; any other host fails this cast with
        // ClassCastException.
        mMainActivity = (PhraseBookActivity) getActivity();
    }

    /**
     * 関心のあるブロードキャストの種別を作成します.<br>
     *
     * @return 関心のあるブロードキャストの種別
     */
    public IntentFilter createStateChangeFilter() {
        return new IntentFilter();
    }

    /**
     * 取得した設定より分割IDを即時取得して返却する処理<br>
     *
     * @return フレーズ集セットより取得した言語の分割ID
     */
    private int getDivideId() {

        LogUtils.d(FRAGMENT_NAME, "getDivideId", "START");
        int dividedId;

        // Depends only on the left language preference index: index 0 gives 1 and any other index
        // gives 3. Nothing is cached here; callers store the result in mDividedId.
        if (mTranslationLanguages[0] == 0) {
            dividedId = 1;
        } else {
            dividedId = 3;
        }

        LogUtils.d(FRAGMENT_NAME, "getDivideId", "dividedId: " + dividedId);
        LogUtils.d(FRAGMENT_NAME, "getDivideId", "END");

        return dividedId;
    }

    /**
     * ビュー生成時の処理です.<br>
     *
     * @param inflater           レイアウトインフレータ
     * @param container          コンテナ
     * @param savedInstanceState 保存インスタンス
     * @return フラグメントのメイン画面(View要素)
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // メインビューを生成
        mRootView = inflater.inflate(R.layout.parts_phrasebook, null);

        // リスナー設定
        final View.OnTouchListener touchCallback =
                mSwipeGestureListener;

        // One SwipeGestureListener instance is attached to the root and to all three lists, so
        // they share a single recorded touch origin. The listener returns false, so the lists
        // still scroll and deliver item clicks.
        mRootView.setOnTouchListener(touchCallback);

        ListView listView;

        // Each list starts with an adapter holding no cursor; cursors arrive later from the
        // loaders. The adapters are kept in fields because the enterTo methods and the loader
        // callbacks swap their cursors.
        listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_category_list_lv_list);
        listView.setAdapter(mCategoryAdapter = new CategoryListAdapter(mContext, null, true));
        listView.setOnTouchListener(touchCallback);

        listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list_lv_list);
        listView.setAdapter(mSubCategoryAdapter = new SubCategoryListAdapter(mContext, null, true));
        listView.setOnTouchListener(touchCallback);

        listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_lv_list);
        listView.setAdapter(mPhraseAdapter = new PhraseListAdapter(mContext, null, true));
        listView.setOnTouchListener(touchCallback);

        final ImageView categoryBackButton = (ImageView) mRootView.findViewById(R.id.parts_phrasebook_category_list_bt_back);
        categoryBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the nested category set: restores the default from getDivideId, hides
                // this arrow, puts back the generic category title and reloads. onBackPressed
                // reaches these same steps through callOnClick.
                mDividedId = getDivideId();
                categoryBackButton.setVisibility(View.GONE);
                final TextView titleView = (TextView) mRootView.findViewById(R.id.parts_phrasebook_category_list_tv_title);
                final String[] categoryTitles = mContext.getResources().getStringArray(R.array.conversations_category_title);
                // TextView.setTextLocale exists only from API 17 (JELLY_BEAN_MR1), so older
                // devices keep the default locale; a null locale from preferencesIndexToLocale
                // also leaves it unchanged. The same guard recurs wherever a locale is applied.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                    if(locale != null) {
                        titleView.setTextLocale(locale);
                    }
                }
                // The title array is indexed through LanguageEnum.getSelectLanguageIndex of the
                // left language, not by the raw preference index, so the array order must follow
                // that mapping.
                titleView.setText(categoryTitles[LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[0])]);
                enterToCategoryList();
            }
        });
        // The back arrow is shown only after the category whose icon is
        // icon_phrase_category_10010.png is tapped.
        categoryBackButton.setVisibility(View.GONE);
        final ImageView subcategoryBackButton = (ImageView) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list_bt_back);
        subcategoryBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToCategoryList();
            }
        });
        final ImageView phraseBackButton = (ImageView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_bt_back);
        phraseBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToSubCategoryList();
            }
        });

        final TextView titleView = (TextView) mRootView.findViewById(R.id.parts_phrasebook_category_list_tv_title);
        final int mainLanguageIndex = LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[0]);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
            if(locale != null) {
                titleView.setTextLocale(locale);
            }
        }
        // Initial category title; the back arrow and the right-swipe handler repeat this same
        // lookup when they leave the nested set.
        titleView.setText(mContext.getResources().getStringArray(R.array.conversations_category_title)[mainLanguageIndex]);
        // 画面初期状態をカテゴリーリスト表示とする.
        changeViewFragment(PhraseBookListMode.CATEGORY_LIST);

        final Button categoryCloseButton = (Button) mRootView.findViewById(R.id.parts_phrasebook_category_list_item_close);
        categoryCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three close buttons broadcasts the favorite change log before
                // finishing the activity, without setting a result.
                intentSetting();
                mActivity.finish();
            }
        });

        final Button subCoursecloseButton = (Button) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list_item_close);
        subCoursecloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetting();
                mActivity.finish();
            }
        });

        final Button closeButton = (Button) mRootView.findViewById(R.id.parts_phrasebook_list_item_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetting();
                mActivity.finish();
            }
        });

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
            if(locale != null) {
                categoryCloseButton.setTextLocale(locale);
                subCoursecloseButton.setTextLocale(locale);
                closeButton.setTextLocale(locale);
            }
        }
        // Close labels come from a per-language array indexed like the title array, so all three
        // buttons show the same string.
        final String[] CourseCloseTitles = mContext.getResources().getStringArray(R.array.conversations_category_close);
        categoryCloseButton.setText(CourseCloseTitles[mainLanguageIndex]);
        subCoursecloseButton.setText(CourseCloseTitles[mainLanguageIndex]);
        closeButton.setText(CourseCloseTitles[mainLanguageIndex]);

        return mRootView;
    }

    /**
     * Snapshots the change log into phraseBookUpdateInfo and broadcasts it under the StageUpdate
     * action. Every caller invokes it before finishing the activity or hiding this fragment.
     */
    private void intentSetting() {
        Bundle bundle = new Bundle();
        phraseBookUpdateInfo.setFavoritesUpdateMap(favoritesUpdateMap);
        bundle.putSerializable("phraseBookUpdateInfo", phraseBookUpdateInfo);

        sendBroadcastSyncByAction("jp.co.ixvano.action.StageUpdate" , bundle);
    }

    /**
     * 指定されたアクションのインテントを同期ブロードキャストします.<br>
     *
     * @param action 指定されたアクション
     * @param bundle データ(省略可)
     */
    private void sendBroadcastSyncByAction(String action, Bundle bundle) {
        // The bundle is optional; with null the intent carries only its action. The intent goes
        // through UiBroadcastManager's sendBroadcastSync rather than a system-wide broadcast.
        final Intent intent = new Intent(action);
        if(bundle != null) {
            intent.putExtras(bundle);
        }

        UiBroadcastManager.getInstance(mContext).sendBroadcastSync(intent);
    }

    /**
     * Activity生成完了時の処理です.<br>
     *
     * @param savedInstanceState 保存インスタンス
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mDividedId must be computed before the first load, since
        // CategoryLoaderCallbacks.onCreateLoader reads it. This runs after onCreateView, so the
        // adapters that enterToCategoryList clears already exist.
        mDividedId = getDivideId();

        onStartedPhrasebookDatabase();
    }

    private void onStartedPhrasebookDatabase() {
        enterToFirstList();
    }

    /**
     * 開始時の処理です.<br>
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 再開時の処理です.<br>
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 中断時の処理です.<br>
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 停止時の処理です.<br>
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 破棄時の処理です.<br>
     */
    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; getActivity() still returns the host here
        // because onDestroy comes before onDetach.
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStateChangeReceiver);
        super.onDestroy();
    }

    /**
     * アクティビティ切断時の処理です.<br>
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * フラグメント切替処理<br>
     *
     * @param mode フレーズ集のモード
     */
    private void changeViewFragment(PhraseBookListMode mode) {
        LinearLayout categoryListLinearLayout;
        LinearLayout subcategoryListLinearLayout;
        LinearLayout phraseListLinearLayout;

        // The three containers are looked up on every call; the visible one together with the
        // recorded mode forms the navigation state.
        categoryListLinearLayout = (LinearLayout) mRootView.findViewById(R.id.parts_phrasebook_category_list);
        subcategoryListLinearLayout = (LinearLayout) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list);
        phraseListLinearLayout = (LinearLayout) mRootView.findViewById(R.id.parts_phrasebook_phrase_list);

        switch (mode) {
            case CATEGORY_LIST:
                categoryListLinearLayout.setVisibility(View.VISIBLE);
                subcategoryListLinearLayout.setVisibility(View.GONE);
                phraseListLinearLayout.setVisibility(View.GONE);
                break;
            case SUBCATEGORY_LIST:
                categoryListLinearLayout.setVisibility(View.GONE);
                subcategoryListLinearLayout.setVisibility(View.VISIBLE);
                phraseListLinearLayout.setVisibility(View.GONE);
                break;
            case PHRASE_LIST:
                categoryListLinearLayout.setVisibility(View.GONE);
                subcategoryListLinearLayout.setVisibility(View.GONE);
                phraseListLinearLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The mode is recorded right after the visibility change, so handlers checking
        // getCurrentList see the level now on screen.
        setCurrentList(mode);
    }

    /**
     * リストビュー制御フラグに表示モードを設定します.<br>
     *
     * @param mode フレーズ集リストのモード
     */
    private void setCurrentList(PhraseBookListMode mode) {
        mPhraseBookListMode = mode;
    }

    /**
     * 現在のリスト種別を取得します.<br>
     *
     * @return リスト種別
     */
    private PhraseBookListMode getCurrentList() {
        return mPhraseBookListMode;
    }

    /**
     * カテゴリー一覧ロード
     */
    private void loadCategoryList() {
        Loader<?> categoryLoader;
        // initLoader on the first call; later calls use restartLoader so onCreateLoader builds a
        // new loader from the current fields. Calling initLoader again would hand back the
        // existing loader and its old result.
        categoryLoader = getLoaderManager().getLoader(CATEGORY_LIST_ID);
        if (categoryLoader == null) {
            getLoaderManager().initLoader(CATEGORY_LIST_ID, null, mCategoryLoaderCallbacks);
        } else {

            getLoaderManager().restartLoader(CATEGORY_LIST_ID, null, mCategoryLoaderCallbacks);
        }
    }

    /**
     * サブカテゴリー一覧ロード
     */
    private void loadSubCategoryList() {
        Loader<?> subcategoryLoader;
        // Same init-or-restart pattern as loadCategoryList; restarting is what makes the query use
        // a newly chosen mCategoryId.
        subcategoryLoader = getLoaderManager().getLoader(SUBCATEGORY_LIST_ID);
        if (subcategoryLoader == null) {
            getLoaderManager().initLoader(SUBCATEGORY_LIST_ID, null, mSubCategoryLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(SUBCATEGORY_LIST_ID, null, mSubCategoryLoaderCallbacks);
        }
    }

    /**
     * フレーズ一覧ロード
     */
    private void loadPhraseList() {
        Loader<?> PhraseLoader;
        // Restarting makes the query use the current mSubCategoryId and language pair rather than
        // those of the previous loader.
        PhraseLoader = getLoaderManager().getLoader(PHRASE_LIST_ID);
        if (PhraseLoader == null) {
            getLoaderManager().initLoader(PHRASE_LIST_ID, null, mPhraseLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(PHRASE_LIST_ID, null, mPhraseLoaderCallbacks);
        }
    }

    /**
     * フレーズカード生成<br>
     *
     * @param fromLangIndex        翻訳元言語のインデックス
     * @param toLangIndex          翻訳先言語のインデックス
     * @param originalSentence     翻訳前文章
     * @param translatedSentence   翻訳後文章
     * @param favoritesId          お気に入りテーブルのID
     * @param selectedSubcategoryId サブカテゴリーID
     * @param phraseId              フレーズID
     * @return PhraseBookCard あらかじめデータベースから取得したデータを入れたフレーズカード
     */
    private PhraseBookCard createPhraseCard(int fromLangIndex, int toLangIndex,
                                            String originalSentence, String translatedSentence, final long favoritesId,
                                            final long selectedSubcategoryId, final long phraseId) {
        String fromLangText;
        String toLangText;
        final String fromLang;
        final String toLang;
        // Language labels come from str_language_entry indexed directly by the raw preference
        // indices, unlike titles, which go through getSelectLanguageIndex.
        final String[] languageEntries = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
        fromLang = languageEntries[fromLangIndex];
        toLang = languageEntries[toLangIndex];

        fromLangText = originalSentence;
        toLangText = translatedSentence;

        final PhraseBookCard card = new PhraseBookCard();
        card.setMessageId(DateUtils.createTempId("2"));
        card.setTextOriginal(fromLangText);
        card.setTextTranslated(toLangText);
        card.setTextReverseTranslated("");
        card.setCardType(Constants.CARD_TYPE_PHRASE_BOOK_CARD);
        card.setSubCategoryId(selectedSubcategoryId);
        card.setPhraseId(phraseId);
        card.setOwner(true);
        card.setType(TranslateCard.Type.TRANSLATED);
        // お気に入りに登録しているかを設定.
        card.setFavorited(favoritesId != -1);
        card.setFavoritesId(favoritesId);
        card.setReplayable(true);
        card.setFromLanguage(fromLang);
        card.setToLanguage(toLang);
        // Gender and reading mode are read from shared preferences when the card is built, so the
        // card reflects the settings in force at the moment of the tap.
        card.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(
                mMainActivity.getApplicationContext()));
        card.setReadingMode(SharedPreferencesUtils.getReadingMode(
                mMainActivity.getApplicationContext()));

        return card;
    }

    /**
     * フレーズ集の最初の一覧画面（カテゴリー一覧）へ遷移<br>
     */
    private void enterToFirstList() {
        enterToCategoryList();
    }

    /**
     * カテゴリー一覧画面へ遷移<br>
     */
    private void enterToCategoryList() {

        // Returning to the top level discards both selections and, since changeCursor closes the
        // previous cursor, releases all three lists' data, so the lower lists are reloaded next
        // time.
        mCategoryId = INVALID_ID;
        mSubCategoryId = INVALID_ID;

        mCategoryAdapter.changeCursor(null);
        mSubCategoryAdapter.changeCursor(null);
        mPhraseAdapter.changeCursor(null);

        changeViewFragment(PhraseBookListMode.CATEGORY_LIST);

        loadCategoryList();
    }

    /**
     * サブカテゴリー一覧画面へ遷移<br>
     *
     * @param categoryId    カテゴリーId
     * @param categoryTitle カテゴリータイトル
     */
    private void enterToSubCategoryList(final long categoryId,
                                        final String categoryTitle) {

        // mCategoryId is set before loadSubCategoryList because the subcategory loader is built
        // from it; the subcategory id is reset since nothing in the new category is chosen yet.
        mCategoryId = categoryId;
        mSubCategoryId = INVALID_ID;

        mSubCategoryAdapter.changeCursor(null);
        mPhraseAdapter.changeCursor(null);

        // The old rows are cleared at once so they are not visible while the new query runs.
        mSubCategoryAdapter.notifyDataSetChanged();
        mPhraseAdapter.notifyDataSetChanged();

        final TextView SubCategoryListTitle = (TextView) mRootView.findViewById(
                R.id.parts_phrasebook_subcategory_list_tv_title);

        // The tapped row's text serves as a provisional title, and a null title shows as empty;
        // SubCategoryLoaderCallbacks replaces it with result.getTitle() once the query succeeds.
        if(categoryTitle != null) {
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                if(locale != null) {
                    SubCategoryListTitle.setTextLocale(locale);
                }
            }
            SubCategoryListTitle.setText(categoryTitle);
        } else {
            SubCategoryListTitle.setText("");
        }
        changeViewFragment(PhraseBookListMode.SUBCATEGORY_LIST);

        loadSubCategoryList();
    }

    /**
     * フレーズ一覧画面へ遷移<br>
     *
     * @param subCategoryId    サブカテゴリーID
     * @param subCategoryTitle サブカテゴリータイトル
     */
    private void enterToPhraseList(final long subCategoryId,
                                   final String subCategoryTitle) {

        // Only the subcategory id changes; mCategoryId and the subcategory cursor are kept, so
        // backToSubCategoryList can show that list again without a reload.
        mSubCategoryId = subCategoryId;

        mPhraseAdapter.changeCursor(null);

        final TextView phraseListTitle = (TextView) mRootView.findViewById(
                R.id.parts_phrasebook_phrase_list_tv_title);

        if(subCategoryTitle != null) {
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                if(locale != null) {
                    phraseListTitle.setTextLocale(locale);
                }
            }
            phraseListTitle.setText(subCategoryTitle);
        } else {
            phraseListTitle.setText("");
        }

        changeViewFragment(PhraseBookListMode.PHRASE_LIST);

        loadPhraseList();
    }

    /**
     * 子画面からカテゴリーリストへ戻ります.<br>
     */
    private void backToCategoryList() {

        // Ignored while a phrase tap is returning its result, and when the category list is
        // already showing.
        if (isEventProcessing() == true) return;

        if (getCurrentList() == PhraseBookListMode.CATEGORY_LIST) return;
        changeViewFragment(PhraseBookListMode.CATEGORY_LIST);
        // The category cursor is kept while drilling down, so the list normally reappears as it
        // was; it reloads only if the cursor has been cleared.
        if (mCategoryAdapter.getCursor() == null) {
            loadCategoryList();
        }
        Loader<?> subcategoryLoader;
        subcategoryLoader = getLoaderManager().getLoader(CATEGORY_LIST_ID);
        if (subcategoryLoader != null)
            getLoaderManager().destroyLoader(1);
    }

    /**
     * 子画面からサブカテゴリーリストへ戻ります.<br>
     */
    private void backToSubCategoryList() {
        // Mirrors backToCategoryList one level down: the subcategory cursor kept by
        // enterToPhraseList is reused, and a reload happens only if it is gone.
        if (isEventProcessing() == true) return;
        if (getCurrentList() == PhraseBookListMode.SUBCATEGORY_LIST) return;
        changeViewFragment(PhraseBookListMode.SUBCATEGORY_LIST);
        if (mSubCategoryAdapter.getCursor() == null) {
            loadSubCategoryList();
        }
        Loader<?> phraseLoader;
        phraseLoader = getLoaderManager().getLoader(CATEGORY_LIST_ID);
        if (phraseLoader != null)
            getLoaderManager().destroyLoader(2);
    }

    /**
     * お気に入り登録<br>
     * favoritesInfoの必須項目にデータを追加してfavoritesInfoにセットしていること
     *
     * @param favoritesInfo お気に入り登録の際の必要な情報を持つオブジェクト
     */
    private void addFavorites(final FavoritesInfo favoritesInfo) {
        // The count limit is checked synchronously first. When full, the insert is skipped,
        // err_3012 is chosen, and notifyDataSetChanged rebinds the rows so the toggle the user
        // just flipped is reset from mFavoritesList.
        final FavoritesController favoritesController =
                FavoritesController.getInstance(mContext);

        // MAXのかを検査
        if (favoritesController.isFavoritesMax()) {
            // お気に入り上限件数のエラーを出す
            final int errorCode = getErrorCodeByOnFavoritesRegisterResult(
                    FavoritesController.FavoritesResultType.ERROR_COUNTS_MAX);
            showDialogById(errorCode);
            mPhraseAdapter.notifyDataSetChanged();
            return;
        }

        favoritesController.insertFavoritesDataAsync(favoritesInfo,
                new FavoritesController.FavoritesEventLisner() {

                    @Override
                    public void onSuccess(final long _ID, final long phrase_id) {
                        // The new row id is stored for the callback's phrase id, so the toggle
                        // stays checked on rebind, and the change log records a registration or
                        // cancels an earlier removal.
                        putFavoritesList(phrase_id, _ID);
                        makeFavoritesUpdateMap(phrase_id, _ID, true);
                    }

                    @Override
                    public void onFailure(final long _ID, final long phrase_id,
                                          final FavoritesController.FavoritesResultType code) {

                        final int errorCode = getErrorCodeByOnFavoritesRegisterResult(code);
                        showDialogById(errorCode);
                        // Rebinding restores every toggle from mFavoritesList, which still holds
                        // the state before the click because the map changes only on success.
                        mPhraseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * お気に入りから削除<br>
     *
     * @param phraseId      フレーズID
     * @param favoritesId SQLiteの主キー
     */
    private void deleteFavorites(final long phraseId, final long favoritesId) {
        final FavoritesController favoritesController =
                FavoritesController.getInstance(mContext);

        // Deletion goes by favorite row id. On success the phrase's map entry becomes -1 and the
        // change log records a removal, or cancels an earlier add of the same phrase.
        favoritesController.deleteFavoritesDataAsync(favoritesId, 5L,
                new FavoritesController.FavoritesEventLisner() {

                    @Override
                    public void onSuccess(final long _ID, final long phrase_id) {
                        putFavoritesList(phraseId, -1);
                        makeFavoritesUpdateMap(phraseId, _ID, false);
                    }

                    @Override
                    public void onFailure(final long _ID, final long phrase_id,
                                          final FavoritesController.FavoritesResultType code) {
                        final int errorCode = getErrorCodeByOnFavoritesUnregisterResult(code);
                        showDialogById(errorCode);
                        mPhraseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * お気に入りのリストから対象のフレーズのID取得<br>
     *
     * @param phrase_id フレーズID
     * @return お気に入り登録済みならそのID 未登録なら-1
     */
    private int getFavorites(final long phrase_id) {

        // Returns -1 when the phrase id is not in the map. The long id is narrowed to int to match
        // the SparseIntArray keys, and mFavoritesList must already have been loaded.
        return mFavoritesList.get((int) phrase_id, -1);

    }

    /**
     * お気に入りのリストのput<br>
     * <p>
     * お気に入りのリストにお気に入りを登録したIDを追加
     *
     * @param phrase_id フレーズID
     * @param _ID       お気に入りのSQLite上の主キー
     */
    private void putFavoritesList(long phrase_id, long _ID) {
        // Ignored before the first phrase load and for negative phrase ids; otherwise the entry is
        // overwritten or created.
        if (mFavoritesList == null || phrase_id < 0) return;
        mFavoritesList.put((int) phrase_id, (int) _ID);
    }

    /**
     * お気に入りのリストの置換<br>
     * <p>
     * お気に入りのリストに例外の際のUI差し替えのためお気に入りを登録したIDを追加
     *
     * @param phrase_id フレーズID
     * @param _ID       お気に入りのSQLite上の主キー
     */
    private void replaceFavoritesList(long phrase_id, long _ID) {
        // Unlike putFavoritesList, only an existing key is overwritten; a phrase not already in
        // the map is never added.
        if (mFavoritesList == null || phrase_id < 0 || mFavoritesList.indexOfKey((int) phrase_id) < 0)
            return;
        mFavoritesList.put((int) phrase_id, (int) _ID);
    }

    /**
     * お気に入りのリストから削除<br>
     * <p>
     * お気に入りのリストからお気に入りを削除したIDを削除
     *
     * @param _ID お気に入りの一覧のID配列
     */
    private void deleteFavoritesList(long[] _ID) {
        if (mFavoritesList == null || _ID == null) return;
        for (long id : _ID) {
            // indexOfValue returns only the first matching entry, so for each favorite id at most
            // one phrase is reset to -1; ids not present are skipped.
            int index = mFavoritesList.indexOfValue((int) id);
            if (index >= 0) {
                int key = mFavoritesList.keyAt(index);
                mFavoritesList.put(key, -1);
            }
        }
    }

    /**
     * お気に入りリストの登録・削除に応じて対応させる共通処理
     *
     * @param result true 登録 false 削除
     * @param phrase_id フレーズID
     * @param _ID お気に入り登録後のIDリスト
     */
    private void updateFavoritesList(final boolean result, final long phrase_id, final long[] _ID) {
        if (mFavoritesList == null) return;
        if (result == true) {
            // A registration is applied only with a positive phrase id and a first id other than
            // -1; for a removal every id in the array is cleared through deleteFavoritesList.
            if (phrase_id <= 0 || _ID.length < 1 || _ID[0] == -1) return;
            replaceFavoritesList(phrase_id, _ID[0]);
        } else {
            deleteFavoritesList(_ID);
        }
    }

    /**
     * バックボタンイベント応答処理<br>
     */
    @Override
    public void onBackPressed() {
        // Walks up one level: phrase list to subcategory list, subcategory list to category list.
        // At the top level it leaves the nested set if that is showing, and otherwise broadcasts
        // the change log and closes the activity.
        final PhraseBookListMode mode = getCurrentList();
        switch (mode) {
            case CATEGORY_LIST:
                if(mDividedId == 2) {
                    // Same steps as the category back arrow.
                    mRootView.findViewById(R.id.parts_phrasebook_category_list_bt_back).callOnClick();
                } else {
                    intentSetting();
                    mMainActivity.finish();
                }
                break;
            case SUBCATEGORY_LIST:
                backToCategoryList();
                break;
            case PHRASE_LIST:
                backToSubCategoryList();
                break;
            default:
                break;
        }
    }

    /**
     * 操作メッセージ・動作中のエラーダイアログ （タイトル無し、OKボタン）
     *
     * @param errCode エラーコード
     */
    private Dialog createWarningDialog(final int errCode) {

        Dialog dialog = null;

        // The OK listener and the cancel listener both do nothing, so dismissing a warning leaves
        // the phrase book as it is.
        final ScnDialogUtils dialogUtils = new ScnDialogUtils();
        dialog = dialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, -1, errCode,
                R.string.dialog_button_ok, 0, true,
                new WarningDialogOnClickToEmptyListener(), null);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
            }
        });

        return dialog;
    }

    /**
     * 動作異常のエラーダイアログ （タイトルあり、OKボタン）<br>
     *
     * @param errCode エラーコード
     */
    private Dialog createErrorDialog(final int errCode) {

        // Error dialogs differ from warnings in the arguments passed to commonCreateDialog and in
        // their OK listener, ErrorDialogOnOkToAppFinishListener, which broadcasts APPLICATION_EXIT
        // and finishes the activity.
        final ScnDialogUtils dialogUtils = new ScnDialogUtils();

        return dialogUtils.commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, 0, errCode,
                R.string.dialog_button_ok, 0, false,
                new ErrorDialogOnOkToAppFinishListener(), null);

    }

    private void showDialogById(final int errCode) {
        new Bundle();
    }

    /**
     * ダイアログ生成<br>
     *
     * @param dgl ダイアログの種別 (R.string.xxx形式)
     */
    @Override
    public Dialog createDialog(int dgl) {
        // Ids listed here get the error dialog; any other id gets the warning dialog. Example:
        // err_2007, chosen for an empty phrase book result, is listed and so gets the dialog whose
        // OK closes the app, while err_3012, the favorite limit code, is not listed and only
        // warns.
        final int[] errorCodes = {
                R.string.err_3005,
                R.string.err_5001,
                R.string.err_2001,
                R.string.err_2002,
                R.string.err_2003,
                R.string.err_2004,
                R.string.err_2005,
                R.string.err_2006,
                R.string.err_2007,
                R.string.err_3008,
                R.string.err_3009,
                R.string.err_3010,
                R.string.err_3011
        };

        boolean isErrorCode = false;
        for (int errorCode : errorCodes) {
            if (dgl == errorCode) {
                isErrorCode = true;
                break;
            }
        }

        if (isErrorCode) {
            return createErrorDialog(dgl);
        } else {
            return createWarningDialog(dgl);
        }
    }

    /**
     * ダイアログ生成<br>
     *
     * @param dgl ダイアログの種別 (R.string.xxx形式)
     * @param arg 追加の情報
     */
    @Override
    public Dialog createDialog(int dgl, Bundle arg) {
        // The extra bundle is not used; the dialog depends on the id alone.
        return createDialog(dgl);
    }

    /**
     * キーイベント処理<br>
     * メニューキーのみ処理済みとして扱います.<br>
     *
     * @param e イベント
     * @return true:メニューキー false:通常処理
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent e) {
        // The menu key is reported as handled so nothing else reacts to it; the home key and all
        // other keys return false and are processed normally.
        final int key = e.getKeyCode();
        switch (key) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_HOME:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * リソースIDに該当するリソースのエントリ名を返す処理
     *
     * @param languageIndex リソースID
     * @return リソースのエントリ名 見つからない場合は空文字
     */
    private String getResourceEntryNameById(final int languageIndex) {

        // getResourceEntryName throws NotFoundException for an id with no resource; that case,
        // like a null Resources, yields the empty string.
        final Resources resources = getResources();

        if (resources != null) {
            try {
                return resources.getResourceEntryName(languageIndex);

            } catch (final Resources.NotFoundException e) {
            }
        }

        return "";
    }

    /**
     * フレーズ集検索結果に応じたエラーコードを返します.<br>
     *
     * @param type 検索結果
     * @return エラーコード (R.string.xxx形式)
     */
    private int getErrorCodeByOnQueryResult(final PhraseBookController.PhraseBookResultType type) {
        // Result types without a case map to err_2006. Example: ERROR_DB_CORRUPTED maps to
        // err_2004 and ERROR_EMPTY_RESULT to err_2007.
        int errorCode = R.string.err_2006;
        switch (type) {
            case ERROR_EMPTY_RESULT:
                errorCode = R.string.err_2007;
                break;
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_2004;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_2002;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * お気に入り検索結果に応じたエラーコードを返します.<br>
     *
     * @param type 検索結果
     * @return エラーコード (R.string.xxx形式)
     */
    private int getErrorCodeByOnQueryResult(final FavoritesController.FavoritesResultType type) {
        // Favorite query failures; types without a case map to err_3011. The two overloads are
        // chosen by the argument's enum type.
        int errorCode = R.string.err_3011;
        switch (type) {
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                errorCode = R.string.err_3008;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_3005;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * お気に入り登録結果に応じたエラーコードを返します.<br>
     *
     * @param type 登録結果
     * @return エラーコード (R.string.xxx形式)
     */
    private int getErrorCodeByOnFavoritesRegisterResult(final FavoritesController.FavoritesResultType type) {
        // Register failures: ERROR_COUNTS_MAX, which addFavorites also passes from its own limit
        // check, maps to err_3012; types without a case fall back to err_3001.
        int errorCode = R.string.err_3001;
        switch (type) {
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                errorCode = R.string.err_3006;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_3003;
                break;
            case ERROR_DB_SIZE_FULL:
                errorCode = R.string.err_3013;
                break;
            case ERROR_COUNTS_MAX:
                errorCode = R.string.err_3012;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * お気に入り削除結果に応じたエラーコードを返します.<br>
     *
     * @param type 削除結果
     * @return エラーコード (R.string.xxx形式)
     */
    private int getErrorCodeByOnFavoritesUnregisterResult(final FavoritesController.FavoritesResultType type) {
        // Delete failures have their own disk-full and memory-full codes; DB corruption shares
        // err_3009 with the other favorite mappings, and types without a case give err_3002.
        int errorCode = R.string.err_3002;
        switch (type) {
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                errorCode = R.string.err_3007;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_3004;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * お気に入りの更新情報を記録します.<br>
     * 同じフレーズの更新情報が既にある場合は打ち消しとして削除します.<br>
     *
     * @param phrase_id フレーズID
     * @param _ID       お気に入りのSQLite上の主キー
     * @param regist    true 登録 false 削除
     */
    private void makeFavoritesUpdateMap(final long phrase_id, final long _ID, final boolean regist) {
        // A phrase changed twice is back at its starting state, so the second change drops the
        // entry instead of storing it. Example: adding phrase 42 stores a state with flag 0;
        // removing it again removes key 42, and nothing about phrase 42 is reported. The flag is 0
        // for a registration and 1 for a removal, stored with both languages.
        if (favoritesUpdateMap.get(phrase_id) == null) {
            final FavoriteState state = new FavoriteState();
            state.setFavoritesId(_ID);
            if (regist) {
                state.setRegistFlag(0);
            } else {
                state.setRegistFlag(1);
            }
            state.setLeftLang(mTranslationLanguages[TRANS_LANG_LEFT]);
            state.setRightLang(mTranslationLanguages[TRANS_LANG_RIGHT]);
            favoritesUpdateMap.put(phrase_id, state);
        } else {
            // The key must be boxed as a Long; the map is HashMap<Long, ...>, so an Integer key
            // would never match.
            favoritesUpdateMap.remove(Long.valueOf(phrase_id));
        }
    }

    private class WarningDialogOnClickToEmptyListener
            implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
        }
    }

    /**
     * Attached to error dialogs: sends the APPLICATION_EXIT action through LocalBroadcastManager,
     * then finishes the host activity.
     */
    class ErrorDialogOnOkToAppFinishListener
            implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            final Intent intent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            mMainActivity.finish();
        }
    }

    class StateChangePhraseBookReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
        }

        private void actionStateChanged(final Intent intent) {
            mPhraseAdapter.notifyDataSetChanged();
        }

        private void actionFavoitesChanged(final Intent intent) {
            final PhraseBookListMode mode = getCurrentList();
        }

        /**
         * 言語設定が変化
         *
         */
        private void actionLanguageChanged() {

            // Re-reads the packed language preference with the same byte split as onCreate; lists
            // already loaded keep their old language until they are reloaded.
            int selectLanguage = SharedPreferencesUtils.getFacingSelectLanguage(
                    getActivity().getApplicationContext());
            mTranslationLanguages[TRANS_LANG_LEFT] = selectLanguage & 0x000000FF;
            mTranslationLanguages[TRANS_LANG_RIGHT] = (selectLanguage >> 8) & 0x000000FF;
        }
    }

    /**
     * Binds phrase rows: each row shows the source text, keeps the translation in its holder and
     * carries a star toggle. Row views are recycled, so every bind resets id, texts and toggle
     * state from the cursor and mFavoritesList.
     */
    private class PhraseListAdapter extends CursorAdapter {

        private final LayoutInflater mInflater;

        /**
         * コンストラクタ<br>
         *
         * @param context    コンテキスト
         * @param c          カーソル
         * @param autoRequery 自動更新
         */
        public PhraseListAdapter(final Context context, final Cursor c,
                                 final boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * カーソルに応じたビューをシーンコンティナに作成し、ビューへのレファレンスを返却します.<br>
         *
         * @param context コンテキスト
         * @param cursor  カーソル
         * @param parent  シーンコンテナ
         * @return 作成したビューへのレファレンス
         */
        @Override
        public View newView(final Context context, final Cursor cursor,
                            final ViewGroup parent) {

            final View view = mInflater.inflate(
                    R.layout.parts_phrasebook_phrase_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.fromLangText = (TextView) view
                    .findViewById(R.id.parts_phrasebook_phrase_list_item_tv_src);
            // The translation TextView is created in code and never added to the row layout; it
            // only holds the bound translation so the click handlers can read it from the holder.
            holder.toLangText = new TextView(context);
            holder.favorites = (ToggleButton) view
                    .findViewById(R.id.parts_phrasebook_phrase_list_item_tb_favorites);

            // Listeners receive the row view and read its holder at click time, so after recycling
            // they act on whichever phrase is currently bound to the row.
            holder.favorites.setOnClickListener(new OnClickFavorites(view));
            view.setOnClickListener(new OnClickPhraseBookPost(view));
            view.setTag(holder);

            return view;
        }

        /**
         * カーソルに応じたリスト表示を作成します.<br>
         *
         * @param view    ビュー
         * @param context コンテキスト
         * @param cursor  カーソル
         */
        @Override
        public void bindView(final View view, final Context context, final Cursor cursor) {

            ViewHolder holder = (ViewHolder) view.getTag();
            // _id is read as an int and widened to long; this value is the key into mFavoritesList
            // and the phrase id placed on the returned card.
            final long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            final String fromLang = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));
            final String toLang = cursor.getString(cursor.getColumnIndexOrThrow("toLang"));
            holder.id = id;
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale fromLocale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                Locale toLocale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[1]);
                if(fromLocale != null) {
                    holder.fromLangText.setTextLocale(fromLocale);
                }
                if(toLocale != null) {
                    holder.toLangText.setTextLocale(toLocale);
                }
            }
            holder.fromLangText.setText(fromLang);
            holder.toLangText.setText(toLang);
            // The toggle state comes only from the map and is never kept in the view, which is
            // what lets notifyDataSetChanged undo a user flip after a failed favorite operation.
            holder.favoritesId = getFavorites(id);
            if (holder.favoritesId == -1) {
                holder.favorites.setChecked(false);
            } else {
                holder.favorites.setChecked(true);
            }
            holder.position = cursor.getPosition();
        }

        class ViewHolder {
            long id;
            TextView fromLangText;
            TextView toLangText;
            ToggleButton favorites;
            int position;
            long favoritesId;
        }


        /**
         * Returns the tapped phrase: builds a PhraseBookCard, copies its fields into result
         * extras, broadcasts the change log and finishes the activity with RESULT_OK.
         */
        class OnClickPhraseBookPost implements View.OnClickListener {

            private final View mView;

            OnClickPhraseBookPost(final View view) {
                mView = view;
            }

            @Override
            public void onClick(final View e) {
                // Dropped only when an event is already running and the phrase list is not the
                // current mode; within the phrase list a tap is always handled.
                if ((isEventProcessing() == true) && (getCurrentList() != PhraseBookListMode.PHRASE_LIST))
                    return;
                // Marks the event as running, which also makes the back-to-list methods return
                // early while the activity finishes.
                setEventProcessing(true);
                ViewHolder holder = (ViewHolder) mView.getTag();
                final long phrase_id = holder.id;
                // Looked up again from the map rather than taken from the holder, so a favorite
                // added or removed since the last bind is reflected in the card.
                final long favorites_id = getFavorites(holder.id);
                final PhraseBookCard card = createPhraseCard(
                        mTranslationLanguages[TRANS_LANG_LEFT], mTranslationLanguages[TRANS_LANG_RIGHT],
                        holder.fromLangText.getText().toString(), holder.toLangText.getText().toString(),
                        favorites_id, mSubCategoryId, holder.id);
                final Intent intent = new Intent();
                final Bundle bundle = new Bundle();
                bundle.putString("messageId", card.getMessageId());
                bundle.putString("textOriginal", card.getTextOriginal());
                bundle.putString("textTranslated", card.getTextTranslated());
                bundle.putString("textReverseTranslated", card.getTextReverseTranslated());
                bundle.putInt("cardType", card.getCardType());
                bundle.putLong("subCategoryId", card.getSubCategoryId());
                bundle.putLong("phraseId", card.getPhraseId());
                bundle.putBoolean("owner", true);
                bundle.putLong("favoritesId", card.getFavoritesId());
                bundle.putBoolean("favorited", card.isFavorited());
                bundle.putBoolean("replayable", true);
                bundle.putString("fromLanguage", card.getFromLanguage());
                bundle.putString("toLanguage", card.getToLanguage());
                bundle.putInt("genderTerminal", card.getGenderTerminal());
                bundle.putInt("readingMode", card.getReadingMode());
                bundle.putInt("cardType", card.getCardType());
                // The change log goes out in its own broadcast, separate from the result intent,
                // before setResult and finish.
                Bundle sync_bundle = new Bundle();
                phraseBookUpdateInfo.setFavoritesUpdateMap(favoritesUpdateMap);
                sync_bundle.putSerializable("phraseBookUpdateInfo", phraseBookUpdateInfo);

                sendBroadcastSyncByAction("jp.co.ixvano.action.StageUpdate" , sync_bundle);

                intent.putExtras(bundle);
                // The caller receives the card fields under the keys set above; the activity
                // closes right after.
                mMainActivity.setResult(Activity.RESULT_OK, intent);
                mMainActivity.finish();
            }
        }

        class OnClickFavorites implements View.OnClickListener {

            private final View mView;


            OnClickFavorites(final View view) {
                mView = view;
            }

            @Override
            public void onClick(final View e) {

                // Add or delete is decided from mFavoritesList, not from the toggle's new checked
                // state.
                ViewHolder holder = (ViewHolder) mView.getTag();
                final long favorites_id = getFavorites(holder.id);
                if (favorites_id == -1) {
                    // お気に入り追加処理
                    final FavoritesInfo favoritesInfo = new FavoritesInfo();
                    favoritesInfo.setFromLanguageId(mTranslationLanguages[TRANS_LANG_LEFT]);
                    favoritesInfo.setToLanguageId(mTranslationLanguages[TRANS_LANG_RIGHT]);
                    favoritesInfo.setOriginalPhrase(holder.fromLangText.getText().toString());
                    favoritesInfo.setTranslatedPhrase(holder.toLangText.getText().toString());
                    favoritesInfo.setReverseTranslatedPhrase(null);
                    // The current subcategory id and the row's phrase id are stored with the
                    // favorite; the reverse translation is left null.
                    favoritesInfo.setSubcategoryId(mSubCategoryId);
                    favoritesInfo.setPhraseId(holder.id);
                    favoritesInfo.setCardType(Constants.CARD_TYPE_PHRASE_BOOK_CARD);
                    addFavorites(favoritesInfo);
                } else {
                    // 登録済みのお気に入り削除処理
                    deleteFavorites(holder.id, favorites_id);
                }

            }
        }
    }

    /**
     * フレーズ一覧コールバック<br>
     */
    class PhraseListLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<PhraseListLoaderResult> {

        boolean mRunning = false;

        @Override
        public Loader<PhraseListLoaderResult> onCreateLoader(
                final int id, final Bundle args) {

            // The loader captures the language pair and mSubCategoryId now; later changes to those
            // fields need a restartLoader to take effect.
            final PhraseListLoader phraseListLoader = new PhraseListLoader(mContext,
                    mTranslationLanguages[TRANS_LANG_LEFT], mTranslationLanguages[TRANS_LANG_RIGHT], mSubCategoryId);
            // The AsyncTaskLoader subclasses here do not override onStartLoading, so forceLoad is
            // what starts loadInBackground; the other callbacks do the same.
            phraseListLoader.forceLoad();
            mRunning = true;

            return phraseListLoader;
        }

        @Override
        public void onLoadFinished(
                final Loader<PhraseListLoaderResult> loader, final PhraseListLoaderResult result) {
            FavoritesController.FavoritesResult favoritesResult = result.getFavoritesResult();
            PhraseBookController.PhraseBookResult phraseBookResult = result.getPhraseBookResult();
            // The favorites query is checked first. On either failure the adapter keeps its
            // current cursor, already cleared by enterToPhraseList, and the rows are only rebound.
            if (favoritesResult.getResultType() != FavoritesController.FavoritesResultType.SUCCESS) {
                final int errorCode = getErrorCodeByOnQueryResult(
                        favoritesResult.getResultType());
                showDialogById(errorCode);
                mPhraseAdapter.notifyDataSetChanged();
            } else if (phraseBookResult.getResultType() != PhraseBookController.PhraseBookResultType.SUCCESS) {
                final int errorCode = getErrorCodeByOnQueryResult(
                        phraseBookResult.getResultType());
                showDialogById(errorCode);
                mPhraseAdapter.notifyDataSetChanged();
            } else {
                final Cursor phraseBookCursor = phraseBookResult.getCursor();
                final Cursor favoritesCursor = favoritesResult.getCursor();
                SparseIntArray favoritesList
                        = getFavoritesListMap(phraseBookCursor, favoritesCursor);
                // The favorites cursor is needed only to build the map and is closed here; the
                // phrase cursor is handed to the adapter, which closes it when it is replaced.
                favoritesCursor.close();
                // The favourites map must be in place before changeCursor. bindView looks up every
                // row in mFavoritesList, and rows are bound only once a cursor is set.
                // mFavoritesList is static, so the map is shared by every instance of this
                // fragment.
                mFavoritesList = favoritesList;
                mPhraseAdapter.changeCursor(phraseBookCursor);
                mPhraseAdapter.notifyDataSetChanged();
                final ListView listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_lv_list);
                // Scrolls back to the first row, since the same ListView is reused for every
                // subcategory.
                listView.setSelection(0);
                TextView title;
                title = (TextView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_tv_title);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    final Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                    if (locale != null) {
                        title.setTextLocale(locale);
                    }
                }
                // The title from the query result replaces the provisional one set by
                // enterToPhraseList.
                title.setText(phraseBookResult.getTitle());
                mRunning = false;
            }
        }

        @Override
        public void onLoaderReset(Loader<PhraseListLoaderResult> loader) {
            // Dropping the cursor here keeps the adapter from reading data the loader is
            // releasing.
            mPhraseAdapter.changeCursor(null);
            mRunning = false;
        }

        /**
         * Builds the phrase-to-favorite map in two passes: every phrase id starts at -1, then each
         * favorite row sets its phrase's entry to the favorite row id. Example: phrases 10, 11, 12
         * and one favorite row (phrase_id 11, _id 7) give {10: -1, 11: 7, 12: -1}. A favorite
         * whose phrase is not in the cursor still gets an entry.
         */
        private SparseIntArray getFavoritesListMap(Cursor phrasebook, Cursor favorites) {
            SparseIntArray map = new SparseIntArray();
            // Both cursors are walked from the first row; afterwards the phrase cursor sits past
            // its last row, which CursorAdapter handles by moving to each position it binds.
            phrasebook.moveToFirst();
            while (phrasebook.isAfterLast() == false) {
                int id = phrasebook.getInt(phrasebook.getColumnIndexOrThrow("_id"));
                map.put(id, -1);
                phrasebook.moveToNext();
            }
            favorites.moveToFirst();
            while (favorites.isAfterLast() == false) {
                // Column indexes are looked up on every row; getColumnIndexOrThrow throws
                // IllegalArgumentException if either column is missing.
                int phrase_id = favorites.getColumnIndexOrThrow("phrase_id");
                int _id = favorites.getColumnIndexOrThrow("_id");
                map.put(favorites.getInt(phrase_id), favorites.getInt(_id));
                favorites.moveToNext();
            }

            return map;
        }
    }

    /**
     * Runs the phrase and favorite queries for one subcategory on the loader's background thread
     * and returns both results together.
     */
    private static class PhraseListLoader
            extends AsyncTaskLoader<PhraseListLoaderResult> {

        int mFromLang;
        int mToLang;
        long mSubCategoryId;
        Context mContext;

        public PhraseListLoader(
                final Context context, final int fromLang, final int toLang, final long subCategoryId) {
            super(context);
            mContext = context;
            mFromLang = fromLang;
            mToLang = toLang;
            mSubCategoryId = subCategoryId;

            // ZH_HK is queried as ZH_TW on both sides; the mapping is done once, when the loader
            // is built.
            if (LanguageEnum.LANG_ZH_HK.Index() == fromLang) {
                mFromLang = LanguageEnum.LANG_ZH_TW.Index();
            }
            if (LanguageEnum.LANG_ZH_HK.Index() == toLang) {
                mToLang = LanguageEnum.LANG_ZH_TW.Index();
            }
        }

        @Override
        public PhraseListLoaderResult loadInBackground() {
            // Both queries run even if the first fails; PhraseListLoaderCallbacks inspects the two
            // result types.
            PhraseBookController.PhraseBookResult phraseBookResult
                    = PhraseBookController.getInstance(mContext).getPhraseList(mFromLang, mToLang, mSubCategoryId);
            FavoritesController.FavoritesResult favoritesResult
                    = FavoritesController.getInstance(mContext).getFavoritesList(mFromLang, mToLang, mSubCategoryId);
            return new PhraseListLoaderResult(phraseBookResult, favoritesResult);
        }

    }

    /**
     * Pairs the two results so one loader can deliver both to onLoadFinished.
     */
    private static class PhraseListLoaderResult {

        PhraseBookController.PhraseBookResult mPhraseBookResult;
        FavoritesController.FavoritesResult mFavoritesResult;

        PhraseListLoaderResult(PhraseBookController.PhraseBookResult phraseBookResult,
                               FavoritesController.FavoritesResult favoritesResult) {
            mPhraseBookResult = phraseBookResult;
            mFavoritesResult = favoritesResult;
        }

        PhraseBookController.PhraseBookResult getPhraseBookResult() {
            return mPhraseBookResult;
        }

        FavoritesController.FavoritesResult getFavoritesResult() {
            return mFavoritesResult;
        }
    }

    /**
     * Binds subcategory rows; tapping a row opens its phrase list with the row text as the
     * provisional title.
     */
    private class SubCategoryListAdapter extends CursorAdapter {

        private final LayoutInflater mInflater;

        public SubCategoryListAdapter(final Context context,
                                      final Cursor c, final boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View newView(final Context context, final Cursor cursor,
                            final ViewGroup parent) {

            final View view = mInflater.inflate(
                    R.layout.parts_phrasebook_subcategory_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.text = (TextView) view
                    .findViewById(R.id.parts_phrasebook_subcategory_list_item_tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View e) {

                    // Taps count only while the subcategory list is the current mode.
                    if (getCurrentList() != PhraseBookListMode.SUBCATEGORY_LIST) {
                        return;
                    }


                    ViewHolder holder = (ViewHolder) view.getTag();

                    // The holder is read at click time, so the id is that of the row currently
                    // bound to this recycled view.
                    final long clicked_pid = holder.id;
                    final String title = holder.text.getText().toString();
                    enterToPhraseList(clicked_pid, title);
                }
            });

            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(final View view, final Context context, final Cursor cursor) {

            ViewHolder holder = (ViewHolder) view.getTag();
            final long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            // The name is read from the fromLang column, the same column the category list uses.
            final String text = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));
            holder.id = id;
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                if(locale != null) {
                    holder.text.setTextLocale(locale);
                }
            }
            holder.text.setText(text);
        }

        class ViewHolder {
            long id;
            TextView text;
        }
    }

    /**
     * サブカテゴリー一覧コールバック<br>
     */
    class SubCategoryLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<PhraseBookController.PhraseBookResult> {

        @Override
        public Loader<PhraseBookController.PhraseBookResult> onCreateLoader(
                final int id, final Bundle args) {

            // Only the left language and mCategoryId go into the subcategory query.
            final SubCategoryListLoader subcategoryListLoader = new SubCategoryListLoader(mContext,
                    mTranslationLanguages[TRANS_LANG_LEFT], mCategoryId);
            subcategoryListLoader.forceLoad();

            return subcategoryListLoader;
        }

        @Override
        public void onLoadFinished(
                final Loader<PhraseBookController.PhraseBookResult> loader,
                final PhraseBookController.PhraseBookResult result) {
            // On failure an error code is chosen and the adapter keeps its cursor, which both
            // callers of loadSubCategoryList have left null.
            if (result.getResultType() != PhraseBookController.PhraseBookResultType.SUCCESS) {
                final int errorCode = getErrorCodeByOnQueryResult(
                        result.getResultType());
                showDialogById(errorCode);
            } else {
                final Cursor c = result.getCursor();
                // changeCursor closes the previous cursor, if any, before the new rows are shown.
                mSubCategoryAdapter.changeCursor(c);
                mSubCategoryAdapter.notifyDataSetChanged();
                // リストの先頭に戻す
                final ListView listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list_lv_list);
                listView.setSelection(0);
                //タイトルセット
                TextView title;
                title = (TextView) mRootView.findViewById(R.id.parts_phrasebook_subcategory_list_tv_title);
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                    if(locale != null) {
                        title.setTextLocale(locale);
                    }
                }
                // The query's title replaces the one taken from the tapped category row.
                title.setText(result.getTitle());
            }
        }

        @Override
        public void onLoaderReset(Loader<PhraseBookController.PhraseBookResult> loader) {
            mSubCategoryAdapter.changeCursor(null);
        }
    }

    private static class SubCategoryListLoader
            extends AsyncTaskLoader<PhraseBookController.PhraseBookResult> {

        int mFromLang;
        long mCategoryId;
        Context mContext;

        public SubCategoryListLoader(
                final Context context, final int fromLang, final long categoryId) {
            super(context);
            mContext = context;
            mFromLang = fromLang;
            mCategoryId = categoryId;
        }

        @Override
        public PhraseBookController.PhraseBookResult loadInBackground() {

            // ZH_HK is queried as ZH_TW. The field is rewritten in place, so a second run finds it
            // already mapped and leaves it as ZH_TW.
            if (LanguageEnum.LANG_ZH_HK.Index() == mFromLang) {
                mFromLang = LanguageEnum.LANG_ZH_TW.Index();
            }
            return PhraseBookController.getInstance(mContext).getSubCategoryList(mFromLang, mCategoryId);
        }
    }

    private class CategoryListAdapter extends CursorAdapter {

        /**
         * Maps the icon file name stored in each category row to a bundled drawable. Names outside
         * this map, including null, show no icon.
         */
        private final Map<String, Integer> iconMap = new HashMap<String, Integer>() {{
            put("icon_list_phrase_favorite.png", R.drawable.icon_list_phrase_favorite);
            put("icon_phrase_category_10001.png", R.drawable.icon_phrase_category_10001);
            put("icon_phrase_category_10002.png", R.drawable.icon_phrase_category_10002);
            put("icon_phrase_category_10003.png", R.drawable.icon_phrase_category_10003);
            put("icon_phrase_category_10004.png", R.drawable.icon_phrase_category_10004);
            put("icon_phrase_category_10005.png", R.drawable.icon_phrase_category_10005);
            put("icon_phrase_category_10006.png", R.drawable.icon_phrase_category_10006);
            put("icon_phrase_category_10007.png", R.drawable.icon_phrase_category_10007);
            put("icon_phrase_category_10008.png", R.drawable.icon_phrase_category_10008);
            put("icon_phrase_category_10009.png", R.drawable.icon_phrase_category_10009);
            put("icon_phrase_category_10010.png", R.drawable.icon_phrase_category_10010);
            put("icon_phrase_category_20001.png", R.drawable.icon_phrase_category_20001);
            put("icon_phrase_category_20002.png", R.drawable.icon_phrase_category_20002);
            put("icon_phrase_category_20003.png", R.drawable.icon_phrase_category_20003);
            put("icon_phrase_category_20004.png", R.drawable.icon_phrase_category_20004);
            put("icon_phrase_category_20005.png", R.drawable.icon_phrase_category_20005);
            put("icon_phrase_category_20006.png", R.drawable.icon_phrase_category_20006);
            put("icon_phrase_category_20007.png", R.drawable.icon_phrase_category_20007);
            put("icon_phrase_category_20008.png", R.drawable.icon_phrase_category_20008);
            put("icon_phrase_category_20009.png", R.drawable.icon_phrase_category_20009);
            put("icon_phrase_category_20010.png", R.drawable.icon_phrase_category_20010);
            put("icon_phrase_category_20011.png", R.drawable.icon_phrase_category_20011);
            put("icon_phrase_category_20012.png", R.drawable.icon_phrase_category_20012);
            put("icon_phrase_category_30001.png", R.drawable.icon_phrase_category_30001);
            put("icon_phrase_category_30002.png", R.drawable.icon_phrase_category_30002);
            put("icon_phrase_category_30003.png", R.drawable.icon_phrase_category_30003);
            put("icon_phrase_category_30004.png", R.drawable.icon_phrase_category_30004);
            put("icon_phrase_category_30005.png", R.drawable.icon_phrase_category_30005);
            put("icon_phrase_category_30006.png", R.drawable.icon_phrase_category_30006);
            put("icon_phrase_category_30007.png", R.drawable.icon_phrase_category_30007);
            put("icon_phrase_category_30008.png", R.drawable.icon_phrase_category_30008);
            put("icon_phrase_category_30009.png", R.drawable.icon_phrase_category_30009);
        }};
        private final LayoutInflater mInflater;

        public CategoryListAdapter(final Context context, final Cursor c, final boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void bindView(final android.view.View view, final android.content.Context context,
                             final Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            final long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            final String text = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));
            // The icon name is kept in the holder because the click handler uses it to pick out
            // the special categories.
            final String iconText = cursor.getString(cursor.getColumnIndexOrThrow("category_icon_name"));
            holder.id = id;
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                if(locale != null) {
                    holder.text.setTextLocale(locale);
                }
            }
            holder.text.setText(text);
            holder.iconName = iconText;
            // Checked twice so a missing name never unboxes a null Integer from the map.
            if (iconText != null && iconMap.get(iconText) != null) {
                holder.icon.setBackgroundResource(iconMap.get(iconText));
            } else {
                // Resource 0 clears the background, so a recycled row never keeps the previous
                // row's icon.
                holder.icon.setBackgroundResource(0);
            }
        }

        @Override
        public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
            final View view = mInflater.inflate(
                    R.layout.parts_phrasebook_category_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.text = (TextView) view
                    .findViewById(R.id.parts_phrasebook_category_list_item_tv_name);
            holder.icon = (ImageView) view
                    .findViewById(R.id.parts_phrasebook_category_list_item_iv_icon);
            // カテゴリーリストでアイテムをクリックした時の処理.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View e) {

                    // Taps count only while the category list is the current mode.
                    if (getCurrentList() != PhraseBookListMode.CATEGORY_LIST) {
                        return;
                    }

                    ViewHolder holder = (ViewHolder) view.getTag();
                    final long clicked_pid = holder.id;
                    final String title = holder.text.getText().toString();
                    // カテゴリ画面で「お気に入り」が押下されたことを通知
                    if ("icon_list_phrase_favorite.png".equals(holder.iconName)) {
                        // The favourites category reports the net changes, shows the favourites
                        // list and hides this fragment; it does not load a list here.
                        intentSetting();
                        final FragmentManager fm = getFragmentManager();
                        final FragmentTransaction ft = fm.beginTransaction();
                        ft.add(R.id.phrasebook_fragment_stage, new FavoritesFragment(), FavoritesFragment.class.getSimpleName());
                        ft.hide(PhraseBookFragment.this);
                        ft.commit();
                    } else if("icon_phrase_category_10010.png".equals(holder.iconName)) {
                        // This category does not open a subcategory list. It reloads the category
                        // list with mDividedId 2, shows the back arrow and uses this category's
                        // own name as the title. The back arrow, onBackPressed and a right swipe
                        // all return to the set from getDivideId by resetting mDividedId from it
                        // before reloading.
                        mDividedId = 2;
                        TextView titleView = (TextView) mRootView.findViewById(R.id.parts_phrasebook_category_list_tv_title);
                        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                            if(locale != null) {
                                titleView.setTextLocale(locale);
                            }
                        }
                        titleView.setText(title);
                        ImageView categoryBackButton = (ImageView) mRootView.findViewById(R.id.parts_phrasebook_category_list_bt_back);
                        categoryBackButton.setVisibility(View.VISIBLE);
                        enterToCategoryList();
                    } else if("icon_phrase_category_30009.png".equals(holder.iconName)) {
                        intentSetting();
                        final FragmentManager fm = getFragmentManager();
                        final FragmentTransaction ft = fm.beginTransaction();
                        // The target fragment is reused by tag when it already exists, keeping its
                        // state; otherwise it is added to phrasebook_fragment_stage. In both cases
                        // this fragment is hidden rather than removed, so it keeps its lists.
                        final Fragment fragment = fm.findFragmentByTag("OmotenashiPhraseBookFragment");
                        if (fragment != null) {
                            ft.show(fragment);
                        } else {
                            OmotenashiPhraseBookFragment omotenashiPhraseBookFragment = new OmotenashiPhraseBookFragment();
                            ft.add(R.id.phrasebook_fragment_stage, omotenashiPhraseBookFragment, "OmotenashiPhraseBookFragment");
                            ft.show(omotenashiPhraseBookFragment);
                        }
                        ft.hide(PhraseBookFragment.this);
                        ft.commit();
                    } else {
                        // Every other category opens its subcategory list.
                        enterToSubCategoryList(clicked_pid, title);
                    }
                }
            });

            view.setTag(holder);

            return view;
        }

        class ViewHolder {
            long id;
            TextView text;
            ImageView icon;
            String iconName;
        }
    }

    /**
     * カテゴリー一覧コールバック<br>
     */
    class CategoryLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<PhraseBookController.PhraseBookResult> {

        @Override
        public Loader<PhraseBookController.PhraseBookResult> onCreateLoader(
                final int id, final Bundle args) {

            // mDividedId is read here, so it must be set before loadCategoryList; both the nested
            // set (2) and the default set are loaded through this loader.
            final CategoryListLoader categoryListLoader = new CategoryListLoader(mContext,
                    mTranslationLanguages[TRANS_LANG_LEFT], mDividedId);
            categoryListLoader.forceLoad();

            return categoryListLoader;
        }

        @Override
        public void onLoadFinished(
                final Loader<PhraseBookController.PhraseBookResult> loader,
                final PhraseBookController.PhraseBookResult result) {
            if (result.getResultType() != PhraseBookController.PhraseBookResultType.SUCCESS) {
                final int errorCode = getErrorCodeByOnQueryResult(
                        result.getResultType());
                showDialogById(errorCode);
            } else {
                final Cursor c = result.getCursor();
                // changeCursor closes the previous cursor; the list is scrolled to the top since
                // the same ListView shows both category sets.
                mCategoryAdapter.changeCursor(c);
                mCategoryAdapter.notifyDataSetChanged();
                // リストの先頭に戻す
                final ListView listView = (ListView) mRootView.findViewById(R.id.parts_phrasebook_category_list_lv_list);
                listView.setSelection(0);
            }
        }

        @Override
        public void onLoaderReset(Loader<PhraseBookController.PhraseBookResult> loader) {
            mCategoryAdapter.changeCursor(null);
        }
    }

    private static class CategoryListLoader
            extends AsyncTaskLoader<PhraseBookController.PhraseBookResult> {

        int mFromLang;
        int mDividedId;
        Context mContext;

        public CategoryListLoader(
                final Context context, final int fromLang, final int dividiedId) {
            super(context);
            mContext = context;
            mFromLang = fromLang;
            mDividedId = dividiedId;
        }

        @Override
        public PhraseBookController.PhraseBookResult loadInBackground() {

            // ZH_HK is queried as ZH_TW, as in the other loaders.
            if (LanguageEnum.LANG_ZH_HK.Index() == mFromLang) {
                mFromLang = LanguageEnum.LANG_ZH_TW.Index();
            }
            // Categories depend only on the left language and the set value.
            return PhraseBookController.getInstance(mContext).getCategoryList(mFromLang, mDividedId);
        }
    }

    /**
     * SwipeGestureListener Class<br>
     */
    public class SwipeGestureListener implements View.OnTouchListener {
        // スワイプと判定する最小移動距離.
        public static final float MIN_MOVE = 200;

        /**
         * Swipe callback
         */
        SwipeCallback mCallback;

        /**
         * Touch origin in raw screen coordinates; both at 0 means no origin is recorded.
         */
        private float mDownX;
        private float mDownY;

        /**
         * コンストラクタ<br>
         * フラグメント側へのコールバックのため、 {@link SwipeGestureListener} を生成します。 <br>
         *
         * @param cb {@link SwipeCallback}インスタンス
         */
        public SwipeGestureListener(final SwipeCallback cb) {
            super();
            mCallback = cb;
        }

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            boolean result = false;
            // DOWN and MOVE only record the origin; UP and CANCEL decide the swipe. The result is
            // always false, so the touched view still handles the event.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    result = handleDownMoveEvent(view, event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    result = handleUpCancelEvent(view, event);
                    break;
                default:
                    break;
            }

            return result;
        }

        private boolean handleDownMoveEvent(final View v, final MotionEvent event) {
            // Only the first event after a reset sets the origin, so MOVE events do not drag it
            // along. A DOWN at exactly (0, 0) counts as unset, and the next MOVE then becomes the
            // origin.
            if (mDownX == 0 && mDownY == 0) {
                mDownX = event.getRawX();
                mDownY = event.getRawY();
            }
            return false;
        }

        private boolean handleUpCancelEvent(final View v, final MotionEvent event) {

            final float upX = event.getRawX();
            final float upY = event.getRawY();

            final float dx = upX - mDownX;
            final float dy = upY - mDownY;

            // A swipe needs a straight-line distance over MIN_MOVE (200 raw pixels); shorter
            // gestures only reset the origin.
            if (Math.sqrt(dx * dx + dy * dy) > MIN_MOVE) {
                // atan2(dx, dy) measures the angle from the downward y axis; dividing by pi/4
                // gives a value in [-4, 4] split into quarter turns. Example: dx = 300, dy = 0
                // gives pi/2, direction 2, so RIGHT_FROM_LEFT; dx = 0, dy = 300 gives 0, so
                // BUTTON_FROM_TOP; dx = 0, dy = -300 gives 4, so TOP_FROM_BUTTON.
                final double direction
                        = Math.atan2(dx, dy) / (Math.PI / (double) 4);

                int dir = 0;

                if (-3 > direction) {
                    dir = SwipeCallback.TOP_FROM_BUTTON;
                } else if (-1 > direction) {
                    dir = SwipeCallback.LEFT_FROM_RIGHT;
                } else if (1 > direction) {
                    dir = SwipeCallback.BUTTON_FROM_TOP;
                } else if (3 > direction) {
                    dir = SwipeCallback.RIGHT_FROM_LEFT;
                } else {
                    dir = SwipeCallback.TOP_FROM_BUTTON;
                }
                // The callback gets the view the listener is attached to; mSwipeCallback ignores
                // it and acts on the current mode.
                mCallback.onViewSwiped(v, dir);

            }
            // Cleared after every UP or CANCEL so the next gesture records a new origin.
            mDownX = 0;
            mDownY = 0;
            return false;
        }
    }

    /**
     * リスナー
     * スワイプ方向に応じた画面遷移処理を行う。<br>
     */
    SwipeCallback mSwipeCallback = new SwipeCallback() {
        @Override
        public void onViewSwiped(View view, int dir) {
            // Only a left-to-right swipe acts: it climbs one level, and at the category list it
            // leaves the nested set the same way the category back arrow does. Other directions
            // are ignored.
            switch (dir) {
                case SwipeCallback.RIGHT_FROM_LEFT:
                    if(mPhraseBookListMode == PhraseBookListMode.SUBCATEGORY_LIST) {
                        backToCategoryList();
                    } else if(mPhraseBookListMode == PhraseBookListMode.PHRASE_LIST) {
                        backToSubCategoryList();
                    } else if(mPhraseBookListMode == PhraseBookListMode.CATEGORY_LIST) {
                        // At the default set there is no level above, so the swipe does nothing;
                        // unlike the back key it never closes the activity.
                        if(mDividedId == 2) {
                            mDividedId = getDivideId();
                            ImageView categoryBackButton = (ImageView) mRootView.findViewById(R.id.parts_phrasebook_category_list_bt_back);
                            categoryBackButton.setVisibility(View.GONE);
                            final TextView titleView = (TextView) mRootView.findViewById(R.id.parts_phrasebook_category_list_tv_title);
                            final String[] categoryTitles = mContext.getResources().getStringArray(R.array.conversations_category_title);
                            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
                                if(locale != null) {
                                    titleView.setTextLocale(locale);
                                }
                            }
                            titleView.setText(categoryTitles[LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[0])]);
                            enterToCategoryList();
                        }
                    }
                    break;
                case SwipeCallback.LEFT_FROM_RIGHT:
                    break;
                case SwipeCallback.BUTTON_FROM_TOP:
                    break;
                case SwipeCallback.TOP_FROM_BUTTON:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Field initializers run in textual order, so mSwipeCallback already exists when it is passed
     * here, and both exist before onCreateView attaches the listener.
     */
    SwipeGestureListener mSwipeGestureListener
            = new SwipeGestureListener(mSwipeCallback);
}
