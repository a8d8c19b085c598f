/*
 * Shows a three-level phrase book that lists areas, then the categories and shops of one area,
 * then the phrases of one shop, all inside one fragment whose root holds three list layouts that
 * are shown one at a time. Each level is filled by its own loader, keyed by a fixed id, and its
 * callbacks read the current area or shop id from fields that the enter methods set just before
 * starting the loader. Moving back goes one level up, or, from the area list, hands the screen to
 * the phrase book fragment. Tapping a phrase packs it into the activity result and finishes the
 * activity. Favorite toggles are cached in a static sparse array, and the net changes are kept in
 * a map that is broadcast whenever the user leaves.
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
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.FavoriteState;
import com.ixvano.android.voicetranslation.bean.FavoritesInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCommon;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class OmotenashiPhraseBookFragment extends Fragment implements ActivityEventDelegator {
    private static final String FRAGMENT_NAME = "OmotenashiPhraseBookFragment";
    private static final int INVALID_ID = -1;
    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;
    private static final int AREA_LIST_ID = 0;
    private static final int SHOP_LIST_ID = 1;
    private static final int PHRASE_LIST_ID = 2;
    /**
     * Cache from phrase id (narrowed to int) to favorites id, with -1 for a phrase known not to be
     * a favorite. It is static, so every instance of this fragment shares it. It is created or
     * cleared each time a phrase list finishes loading, and it must exist before any phrase row
     * binds.
     */
    private static SparseIntArray sFavoritesList;
    /**
     * Net favorite changes made on this screen, keyed by phrase id. A later toggle of the same
     * phrase removes its entry again, and the map is attached to the update info sent out when the
     * user leaves.
     */
    private HashMap<Long, FavoriteState> mFavoritesUpdateMap = null;
    private OmotenashiPhraseBookUpdateInfo mPhraseBookUpdateInfo = null;
    /**
     * Which of the three list layouts is visible. Back handling, swipes and row clicks all branch
     * on it, and it is changed only through changeViewFragment.
     */
    private OmotenashiPhraseBookListMode mPhraseBookListMode = OmotenashiPhraseBookListMode.AREA_LIST;
    private Context mContext = null;
    private Activity mActivity = null;
    private View mRootView = null;
    /**
     * Index 0 holds the source (left) language and index 1 the target (right) language, both
     * unpacked from one stored preference value.
     */
    private final int[] mTranslationLanguages = new int[2];
    private AreaListAdapter mAreaAdapter = null;
    private ShopListAdapter mShopAdapter = null;
    private PhraseListAdapter mPhraseAdapter = null;
    /**
     * True while a dialog opened by this fragment is showing, so a second request does not stack
     * another one. Each dialog button or cancel listener sets it back to false.
     */
    private boolean mGuardDialog = false;
    /**
     * Ids captured by a long press and used later by the delete confirmation. A category delete
     * uses only the area id, while a shop delete uses all three.
     */
    private long mDeleteAreaId = -1;
    private long mDeleteCategoryId = -1;
    private long mDeleteShopId = -1;
    /**
     * Set just before a phrase tap finishes the activity. While it is true, further phrase taps
     * and the back-to-list steps do nothing.
     */
    private boolean mIsEventProcessing = false;
    private final LoaderManager.LoaderCallbacks<OmotenashiController.Result> mAreaLoaderCallbacks = new AreaLoaderCallbacks();
    private final LoaderManager.LoaderCallbacks<OmotenashiController.Result> mShopLoaderCallbacks = new ShopLoaderCallbacks();
    private final PhraseListLoaderCallbacks mPhraseLoaderCallbacks = new PhraseListLoaderCallbacks();
    /**
     * Current area and shop. The loader callbacks read them in onCreateLoader, so they must be set
     * before a load starts; -1 means none is chosen.
     */
    private long mAreaId;
    private long mShopId;
    private StateChangePhraseBookReceiver mStateChangeReceiver;
    private PhraseBookActivity mMainActivity;

    /**
     * Only a right-from-left swipe is acted on. In the area list it leaves for the phrase book
     * fragment, and in the deeper lists it goes up one level, matching onBackPressed.
     */
    SwipeCallback mSwipeCallback = new SwipeCallback() {
        @Override
        public void onViewSwiped(View view, int direction) {
            if (direction == SwipeCallback.RIGHT_FROM_LEFT) {
                if (mPhraseBookListMode == OmotenashiPhraseBookListMode.AREA_LIST) {
                    // The pending favorite changes are broadcast before the phrase book fragment
                    // is shown, so that screen gets them before it becomes visible again.
                    intentSetting();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment targetFragment = fm.findFragmentByTag("PhraseBookFragment");
                    if (null != targetFragment) {
                        ft.show(targetFragment);
                    } else {
                        targetFragment = new PhraseBookFragment();
                        ft.add(R.id.phrasebook_fragment_stage, targetFragment, "PhraseBookFragment");
                        ft.show(targetFragment);
                    }

                    ft.hide(OmotenashiPhraseBookFragment.this);
                    ft.commit();
                } else if (mPhraseBookListMode == OmotenashiPhraseBookListMode.SHOP_LIST) {
                    backToAreaList();
                } else if (mPhraseBookListMode == OmotenashiPhraseBookListMode.PHRASE_LIST) {
                    backToShopList();
                }
            }
        }
    };
    /**
     * One instance is attached to the root view and to all three lists, so the touch-down position
     * it records is shared by all of them.
     */
    SwipeGestureListener mSwipeGestureListener = new SwipeGestureListener(mSwipeCallback);

    private void setEventProcessing(boolean isEventProcessing) {
        mIsEventProcessing = isEventProcessing;
    }

    private boolean isEventProcessing() {
        return mIsEventProcessing;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getActivity();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhraseBookUpdateInfo = new OmotenashiPhraseBookUpdateInfo();
        mFavoritesUpdateMap = new HashMap<>();
        mStateChangeReceiver = new StateChangePhraseBookReceiver();
        // The receiver is registered here and unregistered in onDestroy, and the two must stay
        // paired.
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(mStateChangeReceiver, createStateChangeFilter());

        int language = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
        // The preference packs both languages into one int: the low byte is the source and the
        // next byte is the target. For example, 0x0201 gives left 1 and right 2.
        mTranslationLanguages[0] = language & 0xFF;
        mTranslationLanguages[1] = (language >> 8) & 0xFF;
        // A Hong Kong Chinese choice is read as Taiwan Chinese on either side, so every later
        // lookup by language index uses the Taiwan entries.
        if (mTranslationLanguages[0] == LanguageEnum.LANG_ZH_HK.Index()) {
            mTranslationLanguages[0] = LanguageEnum.LANG_ZH_TW.Index();
        }
        if (mTranslationLanguages[1] == LanguageEnum.LANG_ZH_HK.Index()) {
            mTranslationLanguages[1] = LanguageEnum.LANG_ZH_TW.Index();
        }

        mMainActivity = (PhraseBookActivity)getActivity();
    }

    public IntentFilter createStateChangeFilter() {
        return new IntentFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree keeps all three list layouts, and changeViewFragment toggles their
        // visibility instead of swapping fragments.
        mRootView = inflater.inflate(R.layout.parts_omotenashi_phrasebook, null);

        mRootView.setOnTouchListener(mSwipeGestureListener);

        View emptyView = mRootView.findViewById(R.id.omotenashi_phrasebook_emptyview);
        TextView ill = emptyView.findViewById(R.id.omotenashi_ill_text);

        String[] temp = mContext.getResources().getStringArray(R.array.phrase_download_notify);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
            if (locale != null) ill.setTextLocale(locale);
        }
        // The empty-view message comes from a string array with one entry per UI language, picked
        // by the index of the source language.
        ill.setText(temp[LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT])]);
        // Starts hidden; the area loader shows it when there are no areas or none has a title in
        // the source language.
        emptyView.setVisibility(View.GONE);

        // 観光エリアリスト
        ListView list_area = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
        // Starts with no cursor; the area and phrase loaders swap cursors in when their queries
        // finish.
        mAreaAdapter = new AreaListAdapter(mContext, null, true);
        list_area.setAdapter(mAreaAdapter);
        list_area.setOnTouchListener(mSwipeGestureListener);

        // ショップリスト + 定型文カテゴリリスト
        ListView list_shop = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_lv_list);
        // No adapter is set here, because ShopLoaderCallbacks builds a new ShopListAdapter from
        // each load result.
        list_shop.setOnTouchListener(mSwipeGestureListener);

        // 定型文リスト
        ListView list_phrase = (ListView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_lv_list);
        mPhraseAdapter = new PhraseListAdapter(mContext, null, true);
        list_phrase.setAdapter(mPhraseAdapter);
        list_phrase.setOnTouchListener(mSwipeGestureListener);

        ImageView back_area = mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_bt_back);
        back_area.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                intentSetting();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment targetFragment = fm.findFragmentByTag("PhraseBookFragment");
                if (null != targetFragment) {
                    ft.show(targetFragment);
                } else {
                    targetFragment = new PhraseBookFragment();
                    ft.add(R.id.phrasebook_fragment_stage, targetFragment, "PhraseBookFragment");
                    ft.show(targetFragment);
                }

                ft.hide(OmotenashiPhraseBookFragment.this);
                ft.commit();

            }
        });

        ImageView back_shop = mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_bt_back);
        back_shop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                backToAreaList();
            }
        });

        ImageView back_phrase = mRootView.findViewById(R.id.parts_phrasebook_phrase_list_bt_back);
        back_phrase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                backToShopList();
            }
        });

        TextView areaTitle = mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_tv_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
            if (locale != null) areaTitle.setTextLocale(locale);
        }
        String[] fastPhraseCategory = mContext.getResources().getStringArray(R.array.omotenashi_title);
        areaTitle.setText(fastPhraseCategory[LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT])]);

        // Any extras on the launching intent select the direct mode. enterToFirstList then checks
        // that the needed ids are really present before skipping straight to a shop's phrases.
        if (getActivity().getIntent().getExtras() != null) {
            changeViewFragment(OmotenashiPhraseBookListMode.DIRECT_PHRASE_LIST);
        } else {
            changeViewFragment(OmotenashiPhraseBookListMode.AREA_LIST);
        }

        Button area_close_button = (Button) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_item_close);
        area_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each close button broadcasts the pending favorite changes first, then finishes
                // the host activity.
                intentSetting();
                mActivity.finish();
            }
        });
        Button shop_close_button = (Button) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_item_close);
        shop_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetting();
                mActivity.finish();
            }
        });

        Button phrase_close_button = (Button) mRootView.findViewById(R.id.parts_phrasebook_list_item_close);
        phrase_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSetting();
                mActivity.finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
            if (locale != null) {
                area_close_button.setTextLocale(locale);
                shop_close_button.setTextLocale(locale);
                phrase_close_button.setTextLocale(locale);
            }
        }
        // One close label per UI language, picked with the same source-language index as the
        // titles.
        String[] stringArray = mContext.getResources().getStringArray(R.array.conversations_category_close);
        int langIdx = LanguageEnum.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT]);
        area_close_button.setText(stringArray[langIdx]);
        shop_close_button.setText(stringArray[langIdx]);
        phrase_close_button.setText(stringArray[langIdx]);

        return mRootView;
    }

    /**
     * Wraps the current favorites change map in the update info and broadcasts it with the
     * stage-update action, so whoever listens learns which phrases were added to or removed from
     * favorites.
     */
    private void intentSetting() {
        Bundle b = new Bundle();
        mPhraseBookUpdateInfo.setFavoritesUpdateMap(mFavoritesUpdateMap);
        b.putSerializable("omotenashiPhraseBookUpdateInfo", mPhraseBookUpdateInfo);
        sendBroadcastSyncByAction("jp.co.ixvano.action.StageUpdate", b);
    }

    /**
     * Builds an intent for the action, copying the extras when they are given, and sends it
     * through the app's UI broadcast manager with its synchronous send.
     */
    private void sendBroadcastSyncByAction(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        UiBroadcastManager.getInstance(mContext).sendBroadcastSync(intent);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first list is chosen here and not in onCreateView. The loaders need the fragment's
        // loader manager, and the direct path reads the activity intent.
        onStartedPhrasebookDatabase();
    }

    private void onStartedPhrasebookDatabase() {
        enterToFirstList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered, before the fragment is torn down.
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStateChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Dialog createDialog(int id) {
        return null;
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        return null;
    }

    /**
     * Makes exactly one list layout visible for the mode and records the mode. The direct mode
     * shares the phrase list layout.
     */
    private void changeViewFragment(OmotenashiPhraseBookListMode mode) {
        LinearLayout areaListLayout = (LinearLayout) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list);
        LinearLayout shopListLayout = (LinearLayout) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list);
        LinearLayout phraseListLayout = (LinearLayout) mRootView.findViewById(R.id.parts_phrasebook_phrase_list);

        switch (mode) {
            case AREA_LIST:
                areaListLayout.setVisibility(View.VISIBLE);
                shopListLayout.setVisibility(View.GONE);
                phraseListLayout.setVisibility(View.GONE);
                break;
            case SHOP_LIST:
                areaListLayout.setVisibility(View.GONE);
                shopListLayout.setVisibility(View.VISIBLE);
                phraseListLayout.setVisibility(View.GONE);
                break;
            case PHRASE_LIST:
            case DIRECT_PHRASE_LIST:
                areaListLayout.setVisibility(View.GONE);
                shopListLayout.setVisibility(View.GONE);
                phraseListLayout.setVisibility(View.VISIBLE);
                break;
            default:
                /* do nothing */
                break;
        }

        setCurrentList(mode);
    }

    private void setCurrentList(OmotenashiPhraseBookListMode mode) {
        mPhraseBookListMode = mode;
    }

    private OmotenashiPhraseBookListMode getCurrentList() {
        return mPhraseBookListMode;
    }

    /**
     * A loader that already exists is restarted instead of reused, so onCreateLoader runs again
     * and takes the current ids. initLoader alone would hand back the old loader and its old data.
     */
    private void loadAreaList() {
        Loader loader = getLoaderManager().getLoader(AREA_LIST_ID);

        if (loader == null) {
            getLoaderManager().initLoader(AREA_LIST_ID, null, mAreaLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(AREA_LIST_ID, null, mAreaLoaderCallbacks);
        }
    }

    private void loadShopList() {
        Loader loader = getLoaderManager().getLoader(SHOP_LIST_ID);

        if (loader == null) {
            getLoaderManager().initLoader(SHOP_LIST_ID, null, mShopLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(SHOP_LIST_ID, null, mShopLoaderCallbacks);
        }
    }

    private void loadPhraseList() {
        Loader loader = getLoaderManager().getLoader(PHRASE_LIST_ID);

        if (loader == null) {
            getLoaderManager().initLoader(PHRASE_LIST_ID, null, mPhraseLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(PHRASE_LIST_ID, null, mPhraseLoaderCallbacks);
        }
    }

    /**
     * Builds the card passed back to the caller. The language indexes are turned into names
     * through a string array, so each index must be a valid position in that array.
     */
    private OmotenashiCard createPhraseCard(int fromLang, int toLang, String srcString, String destString, long favoritesId, long subCategoryId, long phraseId) {
        String[] languageEntryName = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
        String fromLanguage = languageEntryName[fromLang];
        String toLanguage = languageEntryName[toLang];

        OmotenashiCard card = new OmotenashiCard();
        card.setMessageId(DateUtils.createTempId("2"));
        card.setTextOriginal(srcString);
        card.setTextTranslated(destString);
        card.setTextReverseTranslated("");
        card.setCardType(Constants.CARD_TYPE_OMOTENASHI_CARD);
        card.setSubCategoryId(subCategoryId);
        card.setPhraseId(phraseId);
        card.setOwner(true);
        card.setType(TranslateCard.Type.TRANSLATED);
        // A favorites id of -1 is the "not a favorite" marker used across this fragment, so any
        // other value marks the card as favorited.
        card.setFavorited(favoritesId != -1L);
        card.setFavoritesId(favoritesId);
        card.setReplayable(true);
        card.setFromLanguage(fromLanguage);
        card.setToLanguage(toLanguage);
        card.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext()));
        card.setReadingMode(SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext()));

        return card;
    }

    /**
     * Picks the first visible list. Only the direct mode with all three ids present can skip
     * ahead; every other case starts at the area list.
     */
    private void enterToFirstList() {
        // 遷移先確認
        if (this.getCurrentList() == OmotenashiPhraseBookListMode.DIRECT_PHRASE_LIST) {
            // パラメータ取得
            Intent getintent = getActivity().getIntent();
            String areaId = getintent.getStringExtra("areaId");
            String shopCategoryId = getintent.getStringExtra("categoryId");
            String shopId = getintent.getStringExtra("shopId");

            // An id that is missing or empty sends the user to the area list instead of the phrase
            // list.
            if ((areaId == null || areaId.isEmpty())
                    || (shopCategoryId == null || shopCategoryId.isEmpty())
                    || (shopId == null || shopId.isEmpty())) {
                enterToAreaList();
            } else {
                // Saving the area here lets a later back step reload the shops of this area, even
                // though the area list was never shown.
                mAreaId = Long.valueOf(areaId);
                mShopId = Long.valueOf(shopId);

                OmotenashiController omotenashiController = OmotenashiController.getInstance(mContext);
                // Reads the shop record synchronously on the calling thread and takes its first
                // row for the title.
                OmotenashiController.Result ret = omotenashiController.getOmotenashiShopInfo(areaId, shopCategoryId, shopId);

                Cursor c = ret.getCursor();

                c.moveToFirst();

                String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
                String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

                String curLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();
                LogUtils.d(FRAGMENT_NAME, "AreaListAdapter#bindView", "fromLangIndex" + curLang);

                String title = "";

                int j = 0;
                // Each row holds one column per language. The two arrays from OmotenashiCommon are
                // parallel, so the column at position j belongs to the language at position j, and
                // the column matching the source language supplies the title.
                for (String key : languageEntryName) {
                    String value = c.getString(c.getColumnIndexOrThrow(key));
                    if (languageEntryIndex[j++].equals(curLang)) {
                        LogUtils.d(FRAGMENT_NAME, "AreaListAdapter#bindView", "title : " + value);
                        title = value;
                    }
                }

                c.close();

                // With no title in the source language, the phrase list is skipped and the area
                // list is shown.
                if (!title.isEmpty()) {
                    enterToPhraseList(Long.valueOf(shopId), title);
                } else {
                    enterToAreaList();
                }

                // The ids are removed once used, so the same intent does not drive this jump
                // again.
                getintent.removeExtra("areaId");
                getintent.removeExtra("categoryId");
                getintent.removeExtra("shopId");
                getintent.removeExtra("phrasebookId");
            }
        } else {
            enterToAreaList();
        }
    }

    /**
     * Clears the current ids and the cursors of both cursor adapters, so a later list cannot show
     * rows of an older area or shop while the new load runs.
     */
    private void enterToAreaList() {
        mAreaId = -1;
        mShopId = -1;

        mAreaAdapter.swapCursor(null);
        mPhraseAdapter.swapCursor(null);

        changeViewFragment(OmotenashiPhraseBookListMode.AREA_LIST);
        loadAreaList();
    }

    /**
     * The area title is carried over from the tapped row. The old phrase rows are cleared because
     * they belong to a shop of an earlier area.
     */
    private void enterToShopList(long areaId, String title) {
        mAreaId = areaId;
        mShopId = -1;

        mPhraseAdapter.swapCursor(null);
        mPhraseAdapter.notifyDataSetChanged();

        TextView shopListTitle = (TextView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_tv_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
            if (locale != null) shopListTitle.setTextLocale(locale);
        }
        if (title != null) {
            shopListTitle.setText(title);
        } else {
            shopListTitle.setText("");
        }

        changeViewFragment(OmotenashiPhraseBookListMode.SHOP_LIST);
        loadShopList();
    }

    /**
     * The mode becomes PHRASE_LIST even when reached from the direct path, so back handling then
     * works as for a normal visit.
     */
    private void enterToPhraseList(long shopId, String title) {
        mShopId = shopId;
        mPhraseAdapter.swapCursor(null);

        TextView phraseListTitle = (TextView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_tv_title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
            if (locale != null) phraseListTitle.setTextLocale(locale);
        }
        if (title != null) {
            phraseListTitle.setText(title);
        } else {
            phraseListTitle.setText("");
        }

        changeViewFragment(OmotenashiPhraseBookListMode.PHRASE_LIST);
        loadPhraseList();
    }

    /**
     * Ignored while a phrase tap is finishing the activity, or when the area list is already
     * showing.
     */
    private void backToAreaList() {
        if (isEventProcessing()
                || OmotenashiPhraseBookListMode.AREA_LIST == getCurrentList()) {
            return;
        }
        changeViewFragment(OmotenashiPhraseBookListMode.AREA_LIST);
        // The area cursor is empty when the user came in through the direct path, so the area list
        // is loaded only then.
        if (mAreaAdapter.getCursor() == null) {
            loadAreaList();
        }
        // The shop loader is dropped so that a later visit builds a new one for the chosen area.
        Loader loader = getLoaderManager().getLoader(AREA_LIST_ID);
        if (loader != null) {
            getLoaderManager().destroyLoader(SHOP_LIST_ID);
        }
    }

    /**
     * Always reloads the shops for mAreaId. In the direct path this is the first time the shop
     * list is filled.
     */
    private void backToShopList() {
        if (isEventProcessing()
                || OmotenashiPhraseBookListMode.SHOP_LIST == getCurrentList()) {
            return;
        }
        changeViewFragment(OmotenashiPhraseBookListMode.SHOP_LIST);
        loadShopList();
        Loader loader = getLoaderManager().getLoader(AREA_LIST_ID);
        if (loader != null) {
            getLoaderManager().destroyLoader(PHRASE_LIST_ID);
        }
    }

    /**
     * Checks the favorites limit before writing. The insert runs asynchronously, and its listener
     * updates the cache and the change map.
     */
    private void addFavorites(FavoritesInfo f_info) {
        FavoritesController controller = FavoritesController.getInstance(mContext);
        // お気に入りの登録上限確認
        if (controller.isFavoritesMax()) {
            final int errCode = getErrorCodeByOnFavoritesRegisterResult(FavoritesController.FavoritesResultType.ERROR_COUNTS_MAX);
            showDialogById(errCode);
            // Rebinding the rows resets each toggle from the cache, so the toggle the user just
            // flipped goes back to its stored state.
            mPhraseAdapter.notifyDataSetChanged();
            return;
        }
        controller.insertFavoritesDataAsync(f_info, new FavoritesController.FavoritesEventLisner() {

            @Override
            public void onSuccess(long favoritesId, long locationId) {
                // On success the phrase's cache entry takes the new favorites id, and the change
                // is recorded as an add.
                putFavoritesList(locationId, favoritesId);
                makeFavoritesUpdateMap(locationId, favoritesId, true);
            }

            @Override
            public void onFailure(long favoritesId, long locationId, FavoritesController.FavoritesResultType resultType) {
                final int errCode = getErrorCodeByOnFavoritesRegisterResult(resultType);
                showDialogById(errCode);
                mPhraseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Removes a favorite asynchronously. On success the cache entry for the phrase goes back to -1
     * and the change is recorded as a removal.
     */
    private void deleteFavorites(final long locationId, long favoritesId) {
        FavoritesController controller = FavoritesController.getInstance(mContext);
        controller.deleteFavoritesDataAsync(favoritesId, 9L, new FavoritesController.FavoritesEventLisner() {

            @Override
            public void onSuccess(long deletedFavoritesId, long deletedLocationId) {
                putFavoritesList(locationId, -1);
                makeFavoritesUpdateMap(locationId, deletedFavoritesId, false);
            }

            @Override
            public void onFailure(long failedFavoritesId, long failedLocationId, FavoritesController.FavoritesResultType resultType) {
                // Picks the unregister error, shows its dialog, and rebinds the rows so the toggle
                // shows the stored state again.
                final int errCode = getErrorCodeByOnFavoritesUnregisterResult(resultType);
                showDialogById(errCode);
                mPhraseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the favorites id for a phrase, or -1 when it is not a favorite. It uses the cache
     * when it can and otherwise queries the favorites store for the current language pair and
     * shop. A successful query fills the cache, storing -1 when no row matches.
     */
    private int getFavorites(long locationId) {
        int ret = -1;

        int index = sFavoritesList.indexOfKey((int) locationId);
        if (0 < index) {
            ret = sFavoritesList.valueAt(index);
        } else {
            FavoritesController controller = FavoritesController.getInstance(mContext);
            FavoritesController.FavoritesResult c_ret = controller.getFavoritesInfo(mTranslationLanguages[TRANS_LANG_LEFT]
                    , mTranslationLanguages[TRANS_LANG_RIGHT]
                    , mShopId
                    , locationId);
            if (c_ret.getResultType() != FavoritesController.FavoritesResultType.SUCCESS) {
                final int errCode = getErrorCodeByOnQueryResult(c_ret.getResultType());
                // This runs while rows are being bound, so the error dialog is posted to run later
                // on this thread's looper. The method then returns -1 and caches nothing.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        showDialogById(errCode);
                    }
                });
            } else {
                Cursor c = c_ret.getCursor();

                // カーソルが0件のときはお気に入り登録情報なし
                if (c.moveToNext()) {
                    ret = c.getInt(c.getColumnIndexOrThrow("favorites_id"));
                    // Only the first matching favorites row is used.
                    sFavoritesList.put((int) locationId, ret);
                } else {
                    sFavoritesList.put((int) locationId, -1);
                }
                c.close();
            }
        }

        return ret;
    }

    /**
     * Stores the favorites id for a phrase. Nothing is stored when the cache does not exist yet or
     * the phrase id is negative.
     */
    private void putFavoritesList(long locationId, long favoritesId) {
        if ((null != sFavoritesList) && (0 <= locationId)) {
            sFavoritesList.put((int) locationId, (int) favoritesId);
        }
    }

    /**
     * Like putFavoritesList, but it only overwrites a phrase that already has a cache entry and
     * never adds a new key.
     */
    private void replaceFavoritesList(long locationId, long favoritesId) {
        if ((null != sFavoritesList) && (0 <= locationId)
                && (0 <= sFavoritesList.indexOfKey((int) locationId))) {
            sFavoritesList.put((int) locationId, (int) favoritesId);
        }
    }

    /**
     * For each given favorites id, finds a cache entry holding that id and marks its phrase as not
     * a favorite (-1). Ids not in the cache are skipped.
     */
    private void deleteFavoritesList(long[] favoritesId) {
        if ((null != sFavoritesList) && (null != favoritesId)) {
            for (long id : favoritesId) {
                int index = sFavoritesList.indexOfValue((int) id);
                if (0 <= index) {
                    int key = sFavoritesList.keyAt(index);
                    sFavoritesList.put(key, -1);
                }
            }
        }
    }

    /**
     * With regist true, stores the first favorites id for the phrase when the phrase id is
     * positive, the array is not empty and the id is not -1. Otherwise it clears every listed id
     * from the cache.
     */
    private void updateFavoritesList(boolean regist, long locationId, long[] favoritesId) {
        if (null == sFavoritesList) {
            return;
        }

        if (regist) {
            if ((0 < locationId) && (0 < favoritesId.length) && (-1 != favoritesId[0])) {
                replaceFavoritesList(locationId, favoritesId[0]);
            }
        } else {
            deleteFavoritesList(favoritesId);
        }
    }

    /**
     * BACKキー処理のときにコールされる。
     */
    @Override
    public void onBackPressed() {
        // Mirrors the right-from-left swipe. The area list hands off to the phrase book fragment,
        // and the deeper lists go up one level. The direct mode only lasts until enterToFirstList
        // replaces it, so it reaches the default case.
        switch (getCurrentList()) {
            case AREA_LIST:
                intentSetting();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment targetFragment = fm.findFragmentByTag("PhraseBookFragment");
                if (null != targetFragment) {
                    ft.show(targetFragment);
                } else {
                    targetFragment = new PhraseBookFragment();
                    ft.add(R.id.phrasebook_fragment_stage, targetFragment, "PhraseBookFragment");
                    ft.show(targetFragment);
                }

                ft.hide(this);
                ft.commit();

                break;
            case SHOP_LIST:
                backToAreaList();
                break;
            case PHRASE_LIST:
                backToShopList();
                break;
            default:
                /* do nothing */
                break;
        }
    }

    /**
     * Offers delete and cancel buttons. The confirm listener reads the mode at click time to
     * decide what is deleted.
     */
    private void showDeleteConfirmDialog(int id) {
        if (mGuardDialog == false) {
            mGuardDialog = true;

            /* delete confirm dialog */
            new CommonDialogFragment().show(
                    getFragmentManager(),
                    id,
                    new DeleteConfirmDialogOnClickListener(),
                    new DeleteCancelDialogOnClickListener(),
                    new CancelListener(),
                    R.string.delete_button,
                    R.string.dialog_button_cancel
            );
        }
    }

    /**
     * Shows a single OK button that only clears the dialog guard.
     */
    private void showWarningDialog(int id) {
        if (mGuardDialog == false) {
            mGuardDialog = true;

            /* warning dialog */
            new CommonDialogFragment().show(
                    getFragmentManager(),
                    id,
                    new WarningDialogOnClickToEmptyListener(),
                    null,
                    new CancelListener(),
                    R.string.dialog_button_ok,
                    0
            );
        }
    }

    /**
     * The OK button of this dialog broadcasts the application exit and finishes the activity.
     */
    private void showErrorDialog(int id) {
        if (mGuardDialog == false) {
            mGuardDialog = true;

            new CommonDialogFragment().show(
                    getFragmentManager(),
                    id,
                    new ErrorDialogOnOkToAppFinishListener(),
                    null,
                    R.string.dialog_button_ok,
                    0
            );
        }
    }

    /**
     * Sends each message id to one of three dialog kinds. For example, err_2006 (the default query
     * error) opens the exit dialog, while err_3012 (favorites limit) is not listed and opens a
     * plain warning.
     */
    private void showDialogById(int id) {
        switch (id) {
            case R.string.confirm_delete_phrase:
            case R.string.confirm_delete_category:
                // 削除確認ダイアログ
                showDeleteConfirmDialog(id);
                break;
            case R.string.err_3005:
            case R.string.err_5001:
            case R.string.err_2001:
            case R.string.err_2002:
            case R.string.err_2003:
            case R.string.err_2004:
            case R.string.err_2005:
            case R.string.err_2006:
            case R.string.err_2007:
            case R.string.err_3008:
            case R.string.err_3009:
            case R.string.err_3010:
            case R.string.err_3011:
                // 終了リスナのエラーダイアログ
                showErrorDialog(id);
                break;
            default:
                // OKリスナのワーニングダイアログ
                showWarningDialog(id);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Returns the resource entry name for an id, or an empty string when the id is unknown or no
     * resources are available.
     */
    private String getResourceEntryNameById(int id) {
        String ret = "";
        Resources resources = this.getResources();
        if (null != resources) {
            try {
                ret = resources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                // 見つからない場合は空文字を返す
            }
        }

        return ret;
    }

    /**
     * Maps a phrase-data query failure to a message id. Any type not listed, including one with no
     * specific case, falls back to err_2006.
     */
    private int getErrorCodeByOnQueryResult(OmotenashiController.OmotenashiResultType resultType) {
        int ret = R.string.err_2006;
        switch (resultType) {
            case ERROR_DB_CORRUPTED:
                ret = R.string.err_2004;
                break;
            case ERROR_MEMORY_FULL:
                ret = R.string.err_2002;
                break;
            case ERROR_EMPTY_RESULT:
                ret = R.string.err_2007;
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * The favorites version of the query mapping, which falls back to err_3011. Every result here
     * is on the exit-dialog list in showDialogById.
     */
    private int getErrorCodeByOnQueryResult(FavoritesController.FavoritesResultType resultType) {
        int ret = R.string.err_3011;
        switch (resultType) {
            case ERROR_MEMORY_FULL:
                ret = R.string.err_3005;
                break;
            case ERROR_DB_CORRUPTED:
                ret = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                ret = R.string.err_3008;
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * Maps a favorites insert failure to a message id, falling back to err_3001. Only the
     * corrupted-database case (err_3009) leads to the exit dialog; the rest show warnings.
     */
    private int getErrorCodeByOnFavoritesRegisterResult(FavoritesController.FavoritesResultType resultType) {
        int ret = R.string.err_3001;
        switch (resultType) {
            case ERROR_MEMORY_FULL:
                ret = R.string.err_3003;
                break;
            case ERROR_DB_CORRUPTED:
                ret = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                ret = R.string.err_3006;
                break;
            case ERROR_COUNTS_MAX:
                ret = R.string.err_3012;
                break;
            case ERROR_DB_SIZE_FULL:
                ret = R.string.err_3013;
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * Maps a favorites delete failure to a message id, falling back to err_3002. The
     * corrupted-database case shares err_3009 with the other favorites mappings.
     */
    private int getErrorCodeByOnFavoritesUnregisterResult(FavoritesController.FavoritesResultType resultType) {
        int ret = R.string.err_3002;
        switch (resultType) {
            case ERROR_MEMORY_FULL:
                ret = R.string.err_3004;
                break;
            case ERROR_DB_CORRUPTED:
                ret = R.string.err_3009;
                break;
            case ERROR_DISK_FULL:
                ret = R.string.err_3007;
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * Maps a phrase-data delete failure to a message id, falling back to err_6002. None of these
     * ids are on the exit list, so they show warnings.
     */
    private int getErrorCodeByOnDeleteResult(OmotenashiController.OmotenashiResultType resultType) {
        int ret = R.string.err_6002;
        switch (resultType) {
            case ERROR_MEMORY_FULL:
                ret = R.string.err_6004;
                break;
            case ERROR_DB_CORRUPTED:
                ret = R.string.err_6009;
                break;
            case ERROR_DISK_FULL:
                ret = R.string.err_6007;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Keeps only net changes per phrase. The first change stores the favorites id, a flag of 1 for
     * an add or 0 for a removal, and the current languages. A second change for the same phrase
     * removes the entry, so adding and then removing phrase 42 leaves nothing recorded for it.
     */
    private void makeFavoritesUpdateMap(long locationId, long fovoritesId, boolean add_flag) {
        FavoriteState favState = mFavoritesUpdateMap.get(locationId);
        if (favState == null) {
            favState = new FavoriteState();
            favState.setFavoritesId(fovoritesId);
            if (add_flag) {
                favState.setRegistFlag(1);
            } else {
                favState.setRegistFlag(0);
            }

            int leftLang = mTranslationLanguages[TRANS_LANG_LEFT];
            int rightLang = mTranslationLanguages[TRANS_LANG_RIGHT];

            favState.setLeftLang(leftLang);
            favState.setRightLang(rightLang);

            mFavoritesUpdateMap.put(locationId, favState);
        } else {
            mFavoritesUpdateMap.remove(locationId);
        }
    }

    /**
     * Loads every area on a background thread. The returned result carries both a status and a
     * cursor.
     */
    private static class AreaListLoader extends AsyncTaskLoader<OmotenashiController.Result> {
        Context mContext = null;
        int mFromLang = 0;

        public AreaListLoader(Context context, int fromLang) {
            super(context);

            mContext = context;
            mFromLang = fromLang;
        }

        @Override
        public OmotenashiController.Result loadInBackground() {
            OmotenashiController controller = OmotenashiController.getInstance(mContext);
            return controller.getOmotenashiAreaList();
        }
    }

    /**
     * The four display states. DIRECT_PHRASE_LIST is used only between onCreateView and
     * enterToFirstList, while the fragment decides whether it can open a shop's phrases straight
     * away.
     */
    public enum OmotenashiPhraseBookListMode {
        AREA_LIST,
        SHOP_LIST,
        PHRASE_LIST,
        DIRECT_PHRASE_LIST
    }

    /**
     * Loads the shops of one area, taking the area id as it was when the loader was built.
     */
    private static class ShopListLoader extends AsyncTaskLoader<OmotenashiController.Result> {
        Context mContext = null;
        int mFromLang = 0;
        long mAreaId = -1;

        public ShopListLoader(Context context, int fromLang, long id) {
            super(context);

            mContext = context;
            mFromLang = fromLang;
            mAreaId = id;
        }

        @Override
        public OmotenashiController.Result loadInBackground() {
            OmotenashiController controller = OmotenashiController.getInstance(mContext);
            // The query is sorted, and the grouping in ShopLoaderCallbacks relies on rows of the
            // same category being next to each other.
            return controller.getSortedOmotenashiShopList(String.valueOf(mAreaId));
        }
    }

    /**
     * Loads the phrases of one shop, taking the shop id as it was when the loader was built.
     */
    private static class PhraseListLoader extends AsyncTaskLoader<OmotenashiController.Result> {
        private Context mContext = null;
        private int mFromLang = 0;
        private int mToLang = 0;
        private long mShopId = -1;

        public PhraseListLoader(Context context, int fromLang, int toLang, long id) {
            super(context);

            mContext = context;
            mFromLang = fromLang;
            mToLang = toLang;
            mShopId = id;
        }

        @Override
        public OmotenashiController.Result loadInBackground() {
            OmotenashiController controller = OmotenashiController.getInstance(mContext);
            return controller.getOmotenashiPhraseList(String.valueOf(mShopId));
        }
    }

    class StateChangePhraseBookReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }

        /**
         * Rebinds the phrase rows, so their texts and favorite toggles are read again.
         */
        private void actionStateChanged() {
            mPhraseAdapter.notifyDataSetChanged();
        }

        private void actionFavoritesChanged(Intent intent) {
            switch (getCurrentList()) {
                default:
                    break;
            }
        }


        /**
         * Reads the packed language preference again, with the same byte split and Hong Kong
         * mapping as onCreate.
         */
        private void actionLanguageChanged() {
            int language = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
            mTranslationLanguages[0] = language & 0xFF;
            mTranslationLanguages[1] = (language >> 8) & 0xFF;
            if (mTranslationLanguages[0] == LanguageEnum.LANG_ZH_HK.Index()) {
                mTranslationLanguages[0] = LanguageEnum.LANG_ZH_TW.Index();
            }
            if (mTranslationLanguages[1] == LanguageEnum.LANG_ZH_HK.Index()) {
                mTranslationLanguages[1] = LanguageEnum.LANG_ZH_TW.Index();
            }
        }
    }

    class ErrorDialogOnOkToAppFinishListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mGuardDialog = false;

            // Tells the app to exit through a local broadcast, then finishes the host activity.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                    new Intent("jp.co.ixvano.action.APPLICATION_EXIT")
            );
            mMainActivity.finish();
        }
    }

    private class DeleteCancelDialogOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mGuardDialog = false;
        }
    }

    /**
     * Deletes either an area's phrase data or one shop's, depending on the list showing when the
     * user confirms. In any other mode nothing is deleted.
     */
    private class DeleteConfirmDialogOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            final OmotenashiController controller = OmotenashiController.getInstance(mContext);

            mGuardDialog = false;

            if (getCurrentList() == OmotenashiPhraseBookListMode.AREA_LIST) {
                // エリア配下の定型文カテゴリを削除
                controller.deletePhrasebooksWhereAreaIdDataAsync(mDeleteAreaId, new OmotenashiController.PhrasebooksEventListener() {
                    @Override
                    public void onSuccess() {
                        // The area list is requeried at once, not through the loader, and the new
                        // cursor is swapped into the adapter.
                        Cursor cs = controller.getOmotenashiAreaList().getCursor();
                        mAreaAdapter.swapCursor(cs);
                        mAreaAdapter.notifyDataSetChanged();

                        // When the last area is gone, the empty message replaces the list.
                        if (cs.getCount() == 0) {
                            View emptyView = mRootView.findViewById(R.id.omotenashi_phrasebook_emptyview);
                            ListView om_list = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
                            emptyView.setVisibility(View.VISIBLE);
                            om_list.setVisibility(View.GONE);
                        }

                        // ダウンロード状態の変更を通知
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                                new Intent("jp.co.ixvano.action.OMOTENASHI_PHRASE_DELETE")
                        );
                    }

                    @Override
                    public void onFailure(OmotenashiController.OmotenashiResultType resultType) {
                        int id = getErrorCodeByOnDeleteResult(resultType);
                        showDialogById(id);
                        mAreaAdapter.notifyDataSetChanged();
                    }
                });

            } else if (getCurrentList() == OmotenashiPhraseBookListMode.SHOP_LIST) {
                // ショップ配下の定型文を削除
                controller.deletePhrasebooksWhereShopIdDataAsync(mDeleteAreaId, mDeleteCategoryId, mDeleteShopId, new OmotenashiController.PhrasebooksEventListener() {
                    @Override
                    public void onSuccess() {
                        // Reloading the shop list also handles the last shop being deleted,
                        // because an empty result sends the user back to the area list.
                        loadShopList();

                        // ダウンロード状態の変更を通知
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                                new Intent("jp.co.ixvano.action.OMOTENASHI_PHRASE_DELETE")
                        );
                    }

                    @Override
                    public void onFailure(OmotenashiController.OmotenashiResultType resultType) {
                        int id = getErrorCodeByOnDeleteResult(resultType);
                        showDialogById(id);
                        mPhraseAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            mGuardDialog = false;
        }
    }

    private class WarningDialogOnClickToEmptyListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mGuardDialog = false;
        }
    }

    /**
     * Turns a press and release into one of four swipe directions. It always returns false, so
     * taps, clicks and list scrolling still reach the views.
     */
    public class SwipeGestureListener implements View.OnTouchListener {
        /**
         * Minimum straight-line travel in raw pixels. A swipe of 150 across and 150 down is about
         * 212, so it counts as a swipe.
         */
        public final static float MIN_MOVE = 200.f;

        SwipeCallback mCallback = null;

        /**
         * Zero on both axes means no start point has been recorded yet, so a gesture that starts
         * exactly at screen position (0,0) gets recorded on the next move event.
         */
        private float mDownX = 0;
        private float mDownY = 0;

        public SwipeGestureListener(SwipeCallback callback) {
            mCallback = callback;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    //  no break.
                case MotionEvent.ACTION_MOVE:
                    // Keeps the first point of the gesture. Later move events do not overwrite it
                    // until the up or cancel handler resets both values to zero.
                    if ((0 == mDownX) && (0 == mDownY)) {
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                    }
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    //  no break.
                case MotionEvent.ACTION_UP: {
                    handleUpCancelEvent(v, event);
                    return false;
                }
                default:
                    return false;
            }
        }

        private void handleUpCancelEvent(View v, MotionEvent event) {
            float x = event.getRawX() - mDownX;
            float y = event.getRawY() - mDownY;

            // Shorter movements are dropped, but the start point is still reset below.
            if (MIN_MOVE < Math.sqrt(x * x + y * y)) {
                int direction = 0;

                // atan2 is given (x, y), so the angle is measured from the downward axis and then
                // divided into 45-degree units. A move of (300, 0) gives 2, which is
                // RIGHT_FROM_LEFT; (-300, 0) gives -2, LEFT_FROM_RIGHT; (0, 300) gives 0,
                // BOTTOM_FROM_TOP; and (0, -300) gives 4 or -4, TOP_FROM_BOTTOM.
                double quadrant = Math.atan2(x, y) / (Math.PI / 4);    // 45.f

                if (!(-3 > quadrant)) {
                    if (!(-1 > quadrant)) {
                        if (!(1 > quadrant)) {
                            if (!(3 > quadrant)) {
                                direction = SwipeCallback.TOP_FROM_BOTTOM;
                            } else {
                                direction = SwipeCallback.RIGHT_FROM_LEFT;
                            }
                        } else {
                            direction = SwipeCallback.BOTTOM_FROM_TOP;
                        }
                    } else {
                        direction = SwipeCallback.LEFT_FROM_RIGHT;
                    }
                } else {
                    direction = SwipeCallback.TOP_FROM_BOTTOM;
                }

                mCallback.onViewSwiped(v, direction);
            }

            // Resetting to zero makes the next touch-down record a new start point.
            mDownY = 0;
            mDownX = 0;
        }
    }

    /**
     * The direction codes are distinct powers of two. The fragment's callback only acts on
     * RIGHT_FROM_LEFT.
     */
    public interface SwipeCallback {
        int RIGHT_FROM_LEFT = 4;
        int TOP_FROM_BOTTOM = 2;
        int LEFT_FROM_RIGHT = 8;
        int BOTTOM_FROM_TOP = 1;

        void onViewSwiped(View view, int direction);
    }

    /**
     * Binds phrase rows. A tap on a row returns that phrase to the caller, and a tap on its toggle
     * adds or removes the favorite.
     */
    private class PhraseListAdapter extends CursorAdapter {
        private final LayoutInflater mInflater;

        public PhraseListAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
            final View view = mInflater.inflate(R.layout.parts_phrasebook_phrase_list_item, null);

            PhraseListAdapter.ViewHolder holder = new PhraseListAdapter.ViewHolder();

            holder.fromLangText = (TextView) view.findViewById(R.id.parts_phrasebook_phrase_list_item_tv_src);
            // The target-language text is kept in a TextView that is not part of the row layout.
            // It only carries the translated phrase for the card and the favorite, and the user
            // never sees it.
            holder.toLangText = new TextView(context);
            holder.favorites = (ToggleButton) view.findViewById(R.id.parts_phrasebook_phrase_list_item_tb_favorites);
            // The listeners keep a reference to the row view and read its holder when clicked, so
            // they always see the phrase most recently bound to that recycled row.
            holder.favorites.setOnClickListener(new PhraseListAdapter.OnClickFavorites(view));
            view.setOnClickListener(new PhraseListAdapter.OnClickPhraseBookPost(view));

            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            PhraseListAdapter.ViewHolder holder = (PhraseListAdapter.ViewHolder) view.getTag();

            // The id is read as an int and widened to long. It is the key used for the favorites
            // cache and the phrase id on the card.
            long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

            String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
            String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

            String curFromLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();
            String curToLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_RIGHT]).Language();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale fromLocale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
                Locale toLocale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_RIGHT]);
                if (fromLocale != null) {
                    holder.fromLangText.setTextLocale(fromLocale);
                }
                if (toLocale != null) {
                    holder.toLangText.setTextLocale(toLocale);
                }
            }

            // One pass over the language columns fills both texts: the column for the source
            // language goes to the visible text, and the column for the target language goes to
            // the hidden one.
            int i = 0;
            for (String key : languageEntryName) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(key));

                String lang = languageEntryIndex[i++];
                if (lang.equals(curFromLang)) {
                    LogUtils.d(FRAGMENT_NAME, "AreaListAdapter#bindView", "title : " + value);
                    holder.fromLangText.setText(value);
                }

                if (lang.equals(curToLang)) {
                    holder.toLangText.setText(value);
                }
            }

            holder.id = id;

            // The toggle is set from the cache or store, never from its own earlier state. This is
            // why rebinding after a failed favorite change puts it right again.
            holder.favoritesId = getFavorites(id);
            if (-1L == holder.favoritesId) {
                holder.favorites.setChecked(false);
            } else {
                holder.favorites.setChecked(true);
            }

            holder.position = cursor.getPosition();
        }

        class OnClickPhraseBookPost implements View.OnClickListener {
            private final View mView;

            OnClickPhraseBookPost(View view) {
                mView = view;
            }

            @Override
            public void onClick(View v) {
                // Only the first tap is acted on. The flag stays set while the activity finishes,
                // which also blocks the back-to-list steps.
                if (isEventProcessing()) {
                    return;
                }

                setEventProcessing(true);

                PhraseListAdapter.ViewHolder holder = (PhraseListAdapter.ViewHolder) mView.getTag();

                // The favorite id is read again instead of taken from the holder, so a toggle
                // changed after the row was bound is included.
                long favoritesId = getFavorites(holder.id);

                OmotenashiCard card = createPhraseCard(
                        mTranslationLanguages[TRANS_LANG_LEFT],
                        mTranslationLanguages[TRANS_LANG_RIGHT],
                        holder.fromLangText.getText().toString(),
                        holder.toLangText.getText().toString(),
                        favoritesId,
                        mShopId,
                        holder.id);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();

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

                Bundle bundleUpdateInfo = new Bundle();
                mPhraseBookUpdateInfo.setFavoritesUpdateMap(mFavoritesUpdateMap);
                bundleUpdateInfo.putSerializable("omotenashiPhraseBookUpdateInfo", mPhraseBookUpdateInfo);
                // The favorite changes are broadcast before the result is set and the activity is
                // finished.
                sendBroadcastSyncByAction("jp.co.ixvano.action.StageUpdate", bundleUpdateInfo);

                intent.putExtras(bundle);
                // The caller gets the phrase as a result bundle of plain values whose keys match
                // the card's fields.
                mMainActivity.setResult(Activity.RESULT_OK, intent);
                mMainActivity.finish();
            }
        }

        private class OnClickFavorites implements View.OnClickListener {
            private final View mView;

            OnClickFavorites(View view) {
                mView = view;
            }

            @Override
            public void onClick(View view) {
                PhraseListAdapter.ViewHolder holder = (PhraseListAdapter.ViewHolder) mView.getTag();

                // The current favorite state picks the action: -1 means the phrase is not a
                // favorite yet, and any other value is the favorites id to delete.
                long magicNumber = getFavorites(holder.id);

                if (-1L == magicNumber) {
                    FavoritesInfo f_info = new FavoritesInfo();
                    f_info.setFromLanguageId(mTranslationLanguages[TRANS_LANG_LEFT]);
                    f_info.setToLanguageId(mTranslationLanguages[TRANS_LANG_RIGHT]);
                    f_info.setOriginalPhrase(holder.fromLangText.getText().toString());
                    f_info.setTranslatedPhrase(holder.toLangText.getText().toString());
                    f_info.setReverseTranslatedPhrase(null);

                    // サブカテゴリID
                    f_info.setSubcategoryId(mShopId);

                    // 定型文IDを設定
                    f_info.setPhraseId(holder.id);

                    // カードタイプ
                    f_info.setCardType(Constants.CARD_TYPE_OMOTENASHI_CARD);

                    // The shop id is stored as the favorite's sub-category and the phrase's row id
                    // as its phrase id, the same two values put on the returned card.
                    addFavorites(f_info);
                } else {
                    // お気に入りから削除処理
                    deleteFavorites(holder.id, magicNumber);
                }
            }
        }

        /**
         * Filled in newView and bindView and attached to the row as its tag.
         */
        private class ViewHolder {
            public TextView fromLangText;
            public TextView toLangText;
            public ToggleButton favorites;
            public long id;
            public long favoritesId;
            public int position;
        }
    }

    /**
     * Builds the shop list. This is the only place that creates the shop adapter, and it does so
     * again for each finished load.
     */
    class ShopLoaderCallbacks implements LoaderManager.LoaderCallbacks<OmotenashiController.Result> {
        @Override
        public Loader<OmotenashiController.Result> onCreateLoader(int i, Bundle bundle) {
            ShopListLoader loader = new ShopListLoader(mContext, mTranslationLanguages[TRANS_LANG_LEFT], mAreaId);
            // These loaders do not override onStartLoading, so forceLoad is what starts the
            // background query once the loader is built.
            loader.forceLoad();

            return loader;
        }

        @Override
        public void onLoadFinished(Loader<OmotenashiController.Result> loader, OmotenashiController.Result result) {
            if (result.getResultType() != OmotenashiController.OmotenashiResultType.SUCCESS) {
                final int errCode = getErrorCodeByOnQueryResult(result.getResultType());
                // The error dialog is posted to run later on this thread, not opened from inside
                // the loader callback.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        showDialogById(errCode);
                    }
                });
            } else {
                Cursor c = result.getCursor();
                // Starts at -1 so the first row always opens a category header.
                int categoryId = -1;
                ArrayList<CategoryShopListData> list = new ArrayList<>();

                while (c.moveToNext()) {
                    int id = c.getInt(c.getColumnIndexOrThrow("category_id"));

                    // A category header entry (type 1) is added each time category_id changes
                    // between rows. Rows (cat 5, shop 10), (cat 5, shop 11), (cat 7, shop 12)
                    // give: header 5, shop 10, shop 11, header 7, shop 12.
                    if (categoryId != id) {
                        categoryId = id;

                        String title = "";

                        String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
                        String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

                        String curLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();

                        int j = 0;
                        for (String key : languageEntryName) {
                            String value = c.getString(c.getColumnIndexOrThrow(key));
                            if (languageEntryIndex[j++].equals(curLang)) {
                                LogUtils.d(FRAGMENT_NAME, "ShopLoaderCallbacks#onLoadFinished", "title : " + value);
                                title = value;
                            }
                        }

                        // A category entry has type 1, shop id 0 and only a category text.
                        CategoryShopListData categoryData = new CategoryShopListData(1, id, 0, title, null);
                        list.add(categoryData);
                    }

                    int shopId = c.getInt(c.getColumnIndexOrThrow("shop_id"));

                    String title = "";

                    String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
                    String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

                    String curLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();

                    int j = 0;
                    for (String key : languageEntryName) {
                        String value = c.getString(c.getColumnIndexOrThrow(key));
                        if (languageEntryIndex[j++].equals(curLang)) {
                            LogUtils.d(FRAGMENT_NAME, "ShopLoaderCallbacks#onLoadFinished", "title : " + value);
                            title = value;
                        }
                    }

                    // Every row also adds a shop entry of type 0 with its category and shop ids
                    // and only a shop text.
                    CategoryShopListData shopData = new CategoryShopListData(0, id, shopId, null, title);
                    list.add(shopData);
                }

                // An area with no shops left, for example after its last shop was deleted, reloads
                // the area list and goes back to it.
                if (c.getCount() == 0) {
                    loadAreaList();
                    backToAreaList();
                } else {
                    ListView list_shop = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_lv_list);
                    // The list entries are built from the cursor above, so the adapter never uses
                    // the cursor and it can be closed afterwards.
                    mShopAdapter = new ShopListAdapter(mContext, list);
                    list_shop.setAdapter(mShopAdapter);

                    // Title
                    TextView title = (TextView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_tv_title);

                    String titleString = title.getText().toString();

                    // The title is still empty when this list was reached through the direct path,
                    // so it is looked up from the area record in the source language.
                    if ((null == titleString) || (titleString.isEmpty())) {
                        OmotenashiController omotenashiController = OmotenashiController.getInstance(mContext);
                        OmotenashiController.Result ret1 = omotenashiController.getOmotenashiAreaInfo(String.valueOf(mAreaId));

                        Cursor c1 = ret1.getCursor();

                        c1.moveToFirst();

                        String currTitle = "";

                        String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
                        String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

                        String curLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
                            if (locale != null) title.setTextLocale(locale);
                        }

                        int j = 0;
                        for (String key : languageEntryName) {
                            String value = c1.getString(c1.getColumnIndexOrThrow(key));
                            if (languageEntryIndex[j++].equals(curLang)) {
                                LogUtils.d(FRAGMENT_NAME, "ShopLoaderCallbacks#onLoadFinished", "title : " + value);
                                currTitle = value;
                            }
                        }
                        title.setText(currTitle);
                        c1.close();
                    }

                    // Each new load scrolls back to the top.
                    list_shop.setSelection(0);
                }
                c.close();
            }
        }

        @Override
        public void onLoaderReset(Loader<OmotenashiController.Result> loader) {
        }
    }

    /**
     * Shows category headers and shop rows from one list of entries. Only shop rows respond to
     * taps and long presses.
     */
    private class ShopListAdapter extends ArrayAdapter<CategoryShopListData> {
        private final LayoutInflater mInflater;
        private Context mContext = null;

        private ArrayList<CategoryShopListData> mListData;

        public ShopListAdapter(Context context, ArrayList<CategoryShopListData> list) {
            super(context, 0, list);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContext = context;
            mListData = list;
        }

        // ショップ行とカテゴリ行でレイアウトが異なるため、再利用ビューを種別ごとに分ける
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * The entry type is 0 or 1, which stays inside the two view types declared above.
         */
        @Override
        public int getItemViewType(int position) {
            return mListData.get(position).getType();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CategoryShopListData data = mListData.get(position);

            // Type 0 is a shop row; any other type is drawn as a category header.
            if (data.getType() == 0) {
                ViewHolder holder;

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.parts_omotenashi_phrasebook_shop_list_item, null);

                    holder = new ViewHolder();

                    holder.text = (TextView) convertView.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_item_tv_name);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
                    if (locale != null) holder.text.setTextLocale(locale);
                }

                holder.text.setText(data.getShopName());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Taps are ignored unless the shop list is showing, so a tap that arrives
                        // during a level change is dropped.
                        if (getCurrentList() != OmotenashiPhraseBookListMode.SHOP_LIST) {
                            return;
                        }

                        final int shopId = data.getShopId();
                        final String shopName = data.getShopName();

                        enterToPhraseList(shopId, shopName);
                    }
                });
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long press reads the entry at this position and saves the current
                        // area, its category and its shop for the delete dialog.
                        CategoryShopListData dataLong = mListData.get(position);
                        mDeleteAreaId = mAreaId;
                        mDeleteCategoryId = dataLong.getCategoryId();
                        mDeleteShopId = dataLong.getShopId();
                        showDialogById(R.string.confirm_delete_phrase);
                        return true;
                    }
                });
            } else {
                ViewHolder holder;

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.parts_omotenashi_phrasebook_category_list_item, null);

                    holder = new ViewHolder();

                    holder.text = (TextView) convertView.findViewById(R.id.parts_omotenashi_phrasebook_category_list_item_tv_name);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
                    if (locale != null) holder.text.setTextLocale(locale);
                }

                holder.text.setText(data.getCategoryName());
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView text;
            public long id;
        }
    }

    /**
     * One shop-list entry. Only the text that matches its type is set; the other is null.
     */
    private class CategoryShopListData {
        int mType;
        int mCategoryId;
        int mShopId;
        String mCategoryText;
        String mShopText;

        CategoryShopListData(int type, int categoryId, int shopId, String categoryText, String shopText) {
            mType = type;
            mCategoryId = categoryId;
            mShopId = shopId;
            mCategoryText = categoryText;
            mShopText = shopText;
        }

        public int getType() {
            return mType;
        }

        public int getCategoryId() {
            return mCategoryId;
        }

        public int getShopId() {
            return mShopId;
        }

        public String getCategoryName() {
            return mCategoryText;
        }

        public String getShopName() {
            return mShopText;
        }
    }

    /**
     * Fills the phrase list. A successful load resets the favorites cache before the new cursor is
     * swapped in, so that the first bind has a cache to use.
     */
    private class PhraseListLoaderCallbacks implements LoaderManager.LoaderCallbacks<OmotenashiController.Result> {
        @Override
        public Loader<OmotenashiController.Result> onCreateLoader(int i, Bundle bundle) {
            PhraseListLoader loader = new PhraseListLoader(mContext, mTranslationLanguages[TRANS_LANG_LEFT], mTranslationLanguages[TRANS_LANG_RIGHT], mShopId);
            loader.forceLoad();

            return loader;
        }

        @Override
        public void onLoadFinished(Loader<OmotenashiController.Result> loader, OmotenashiController.Result result) {
            if (result.getResultType() != OmotenashiController.OmotenashiResultType.SUCCESS) {
                final int errCode = getErrorCodeByOnQueryResult(result.getResultType());
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        showDialogById(errCode);
                    }
                });
                // On failure the rows are rebound as they are, and the cursor is left in place.
                mPhraseAdapter.notifyDataSetChanged();
            } else {
                Cursor c = result.getCursor();

                // Cache entries for the previous shop's phrases are removed, and the first load
                // creates the cache.
                if (null != sFavoritesList) {
                    sFavoritesList.clear();
                } else {
                    sFavoritesList = new SparseIntArray();
                }

                mPhraseAdapter.swapCursor(c);
                mPhraseAdapter.notifyDataSetChanged();

                ListView list = (ListView) mRootView.findViewById(R.id.parts_phrasebook_phrase_list_lv_list);
                list.setSelection(0);
            }
        }

        @Override
        public void onLoaderReset(Loader<OmotenashiController.Result> loader) {
            // The phrase adapter's cursor is removed when the loader is reset.
            mPhraseAdapter.swapCursor(null);
        }
    }

    /**
     * Fills the area list and decides whether to show the empty message instead.
     */
    class AreaLoaderCallbacks implements LoaderManager.LoaderCallbacks<OmotenashiController.Result> {
        @Override
        public Loader<OmotenashiController.Result> onCreateLoader(int i, Bundle bundle) {
            AreaListLoader loader = new AreaListLoader(mContext, mTranslationLanguages[TRANS_LANG_LEFT]);
            loader.forceLoad();

            return loader;
        }

        @Override
        public void onLoadFinished(Loader<OmotenashiController.Result> loader, OmotenashiController.Result result) {
            if (result.getResultType() != OmotenashiController.OmotenashiResultType.SUCCESS) {
                final int errCode = getErrorCodeByOnQueryResult(result.getResultType());
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        showDialogById(errCode);
                    }
                });
            } else {
                Cursor c = result.getCursor();
                // The replaced cursor is closed here, because swapCursor hands it back without
                // closing it.
                Cursor oldCursor = mAreaAdapter.swapCursor(c);
                if (oldCursor != null) {
                    oldCursor.close();
                }
                mAreaAdapter.notifyDataSetChanged();
                // Shows the empty message when there are no areas.
                if (c.getCount() <= 0) {
                    // 空の場合
                    View emptyView = mRootView.findViewById(R.id.omotenashi_phrasebook_emptyview);
                    ListView om_list = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
                    emptyView.setVisibility(View.VISIBLE);
                    om_list.setVisibility(View.GONE);
                } else {

                    String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
                    String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

                    String curLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();

                    int j = 0;
                    boolean titleCheck = false;
                    // Scans every row for a non-empty title in the source language. The cursor is
                    // left after its last row, but CursorAdapter moves it to each row's position
                    // before binding that row.
                    while (c.moveToNext()) {
                        j = 0;
                        for (String key : languageEntryName) {
                            if (languageEntryIndex[j++].equals(curLang)
                                    && !c.getString(c.getColumnIndexOrThrow(key)).isEmpty()) {
                                titleCheck = true;
                            }
                        }
                    }

                    // When no area has a title in the source language, the empty message is shown
                    // even though rows exist.
                    if (titleCheck) {
                        ListView list = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
                        list.setSelection(0);
                    } else {
                        // 空の場合
                        View emptyView = mRootView.findViewById(R.id.omotenashi_phrasebook_emptyview);
                        ListView om_list = (ListView) mRootView.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
                        emptyView.setVisibility(View.VISIBLE);
                        om_list.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<OmotenashiController.Result> loader) {
            mAreaAdapter.swapCursor(null);
        }
    }

    /**
     * Binds area rows. A tap opens the shops of that area, and a long press asks to delete the
     * area's phrase data.
     */
    private class AreaListAdapter extends CursorAdapter {
        private final LayoutInflater mInflater;

        public AreaListAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
            final View view = mInflater.inflate(R.layout.parts_phrasebook_category_list_item, null);

            AreaListAdapter.ViewHolder holder = new AreaListAdapter.ViewHolder();

            holder.text = (TextView) view.findViewById(R.id.parts_phrasebook_category_list_item_tv_name);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Taps are ignored unless the area list is showing.
                    if (getCurrentList() != OmotenashiPhraseBookListMode.AREA_LIST) {
                        return;
                    }

                    AreaListAdapter.ViewHolder holder = (AreaListAdapter.ViewHolder) view.getTag();

                    long id = holder.id;
                    String areaName = holder.text.getText().toString();

                    enterToShopList(id, areaName);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The area id comes from the holder, so it belongs to the area most recently
                    // bound to this recycled row.
                    AreaListAdapter.ViewHolder holder = (AreaListAdapter.ViewHolder) view.getTag();
                    mDeleteAreaId = holder.id;
                    showDialogById(R.string.confirm_delete_category);
                    return true;
                }
            });
            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            AreaListAdapter.ViewHolder holder = (AreaListAdapter.ViewHolder) view.getTag();

            // The holder id is set only inside the language loop below, so a row without a column
            // for the source language keeps the id and text it was bound with before.
            long id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

            String[] languageEntryName = OmotenashiCommon.getLanguageEntryName();
            String[] languageEntryIndex = OmotenashiCommon.getLanguageEntryIndex();

            String curFromLang = LanguageEnum.indexToLanguageEnum(mTranslationLanguages[TRANS_LANG_LEFT]).Language();
            LogUtils.d(FRAGMENT_NAME, "AreaListAdapter#bindView", "fromLangIndex" + curFromLang);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
                if (locale != null) holder.text.setTextLocale(locale);
            }

            int j = 0;
            // The column for the source language becomes the row text and also sets the id that
            // the click handlers use.
            for (String key : languageEntryName) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(key));
                if (languageEntryIndex[j++].equals(curFromLang)) {
                    LogUtils.d(FRAGMENT_NAME, "AreaListAdapter#bindView", "title : " + value);
                    holder.id = id;
                    holder.text.setText(value);
                }
            }
        }

        private class ViewHolder {
            public long id;
            public TextView text;
        }
    }
}
