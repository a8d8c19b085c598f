/*
 * Shows the user's favorite shops in a list and lets them unstar entries, which are deleted from
 * storage only when the screen closes. A loader fetches the favorite-shop cursor in the background
 * and hands it to a CursorAdapter. For each row, bindView looks up that shop's details. Starring
 * toggles only edit three in-memory collections that the close path passes to an asynchronous
 * delete. The activity result then says whether favorites changed and carries the URL of any
 * tapped shop. Failures open one error or warning dialog that finishes the activity; the error
 * path also broadcasts an application-wide exit.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.OmotenashiCommon;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopList;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment of favorites shop list activity
 *
 */
public class OmotenashiFavoriteShopFragment extends Fragment implements ActivityEventDelegator {

    /** The fragment name for logging */
    private static final String FRAGMENT_NAME = "OmotenashiFavoriteShopFragment";
    /** The loader id of favorite shop list */
    private static final int FAVORITES_LIST_ID = 0;
    /** The translation language index at the left */
    private static final int TRANS_LANG_LEFT = 0;
    /** The translation language index at the right */
    private static final int TRANS_LANG_RIGHT = 1;

    /** The application context */
    private Context mContext = null;
    /** The omotenashi activity */
    private OmotenashiFavoriteShopActivity mActivity = null;
    /** The list view of favorite shops */
    private ListView mListView = null;
    /** The empty view of favorite shops */
    private View mEmptyView = null;
    /** The translation language array */
    private final int[] mTranslationLanguages = new int[2];
    /** The adapter of favorite shop list */
    private OmotenashiFavoritesShopListAdapter mOmotenashiFavoritesShopListAdapter = null;
    /** The list of favorites shops master id */
    private List<Long> mOmotenashiFavoritesShopList = null;
    /** The list of shop info master id */
    private List<Long> mOmotenashiShopInfoList = null;
    /** The shop info of the selected favorites shops */
    private OmotenashiShopList mOmotenashiShopList = null;
    /** Broadcast receiver for dealing with the change of state of application */
    private StateChangeFavoritesReceiver mStateChangeReceiver;
    /** The warning / error dialog can be shown one time.
     * true : The dialog is showing.
     * false : The dialog isn't showing.
     */
    private boolean mGuardErrorDialog = false;

    /**
     * Keeps the application context rather than the activity, so the adapter, the loader and the
     * controller calls never hold on to the activity instance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStateChangeReceiver = new StateChangeFavoritesReceiver();
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
        // receiver outlives the fragment.
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(mStateChangeReceiver, setStateChangeFilter());
        // The stored value packs two language indexes: the low byte is the left language and the
        // next byte is the right one. For example, 0x0302 gives left 2 and right 3.
        int facingSelectLang = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
        // Translation language on the left
        mTranslationLanguages[TRANS_LANG_LEFT] = facingSelectLang & 0xFF;
        // Translation language on the right
        mTranslationLanguages[TRANS_LANG_RIGHT] = (facingSelectLang >> 8) & 0xFF;
        // Convert Traditional Chinese. there is no HK turn yet.
        if (mTranslationLanguages[TRANS_LANG_LEFT] == LanguageEnum.LANG_ZH_HK.Index()) {
            // A Hong Kong index is replaced by the Traditional Chinese (Taiwan) index, so each
            // side keeps a language the rest of the screen supports.
            mTranslationLanguages[TRANS_LANG_LEFT] = LanguageEnum.LANG_ZH_TW.Index();
        }
        if (mTranslationLanguages[TRANS_LANG_RIGHT] == LanguageEnum.LANG_ZH_HK.Index()) {
            mTranslationLanguages[TRANS_LANG_RIGHT] = LanguageEnum.LANG_ZH_TW.Index();
        }
        // The cast assumes this fragment is only hosted by OmotenashiFavoriteShopActivity; any
        // other host throws ClassCastException here.
        mActivity = (OmotenashiFavoriteShopActivity) getActivity();
    }

    public IntentFilter setStateChangeFilter() {
        return new IntentFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parts_omotenashi_favorite_shop, null);
        // Create list view
        mListView = (ListView) view.findViewById(R.id.parts_omotenashi_favorites_shop_lv_list);
        // The adapter starts with no cursor. The loader callback supplies one through swapCursor
        // once the background query completes.
        mOmotenashiFavoritesShopListAdapter = new OmotenashiFavoritesShopListAdapter(mContext, null, true);
        mListView.setAdapter(mOmotenashiFavoritesShopListAdapter);
        // These collections must exist before any row is bound or the close button is pressed,
        // because bindView, selectFavorites and closeOmotenashiFavoritesShopActivity all read
        // them.
        mOmotenashiFavoritesShopList = new ArrayList<Long>();
        mOmotenashiShopInfoList = new ArrayList<Long>();
        mOmotenashiShopList = new OmotenashiShopList();
        // Create the listener to close the favorites shop activity
        Button closeActivityButton = (Button)view.findViewById(R.id.parts_omotenash_favorites_shop_header_normal_bt_ok);
        closeActivityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty URL means no shop was chosen; the result intent still carries the
                // extra.
                closeOmotenashiFavoritesShopActivity("");
            }
        });
        mEmptyView = view.findViewById(R.id.omotenashi_favorite_shop_emptyview);
        // Kept hidden until the loader reports zero rows, so the empty message does not flash
        // while loading.
        mEmptyView.setVisibility(View.GONE);
        // Starts the background load; the rows appear later, in onLoadFinished.
        updateFavoritesShopList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // Balances the registration in onCreate.
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStateChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Consumes the menu key so it has no effect on this screen. Returning false for every
        // other key lets the activity handle it normally.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    /**
     * This method is called to close the activity
     */
    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so pending unstars are also applied when leaving
        // with back.
        closeOmotenashiFavoritesShopActivity("");
    }

    /**
     * Update the favorites shop list
     */
    private void updateFavoritesShopList() {
        // Check if OmotenashiController was created
        if (!OmotenashiController.getInstance(mContext).isCreated()) {
            // Without an initialized controller the query cannot run, so an error dialog is shown
            // and no loader is started.
            showErrorDialog(R.string.err_6210);
            return;
        }
        // Update the favorites shop list
        if (getLoaderManager().getLoader(FAVORITES_LIST_ID) == null) {
            // The first call creates the loader. Later calls restart it so a fresh query runs
            // instead of redelivering the cached result.
            getLoaderManager().initLoader(FAVORITES_LIST_ID, null, mFavoriteShopLoaderCallbacks);
        } else {
            getLoaderManager().restartLoader(FAVORITES_LIST_ID, null, mFavoriteShopLoaderCallbacks);
        }
    }

    /**
     * Receives the state changes of the application
     *
     */
    private class StateChangeFavoritesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }

        /**
         * onLanguageChanged
         * This method is called to change the view which is linked language
         */
        private void onLanguageChanged() {
            int facingSelectLang = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
            // Translation language on the left
            mTranslationLanguages[TRANS_LANG_LEFT] = facingSelectLang & 0xFF;
            // Translation language on the right
            mTranslationLanguages[TRANS_LANG_RIGHT] = (facingSelectLang >> 8) & 0xFF;
            // Convert Traditional Chinese. there is no HK turn yet.
            if (mTranslationLanguages[TRANS_LANG_LEFT] == LanguageEnum.LANG_ZH_HK.Index()) {
                mTranslationLanguages[TRANS_LANG_LEFT] = LanguageEnum.LANG_ZH_TW.Index();
            }
            if (mTranslationLanguages[TRANS_LANG_RIGHT] == LanguageEnum.LANG_ZH_HK.Index()) {
                mTranslationLanguages[TRANS_LANG_RIGHT] = LanguageEnum.LANG_ZH_TW.Index();
            }
        }
    }

    /**
     * A class to get List which was saved in Cursor
     */
    private class OmotenashiFavoritesShopListAdapter extends CursorAdapter {
        /**
         * Obtained once in the constructor and reused for every row in newView.
         */
        private final LayoutInflater mInflater;

        /**
         * @param context The "Context" of Activity
         * @param c The saved "Cursor"
         * @param autoRequery Auto-Reload data when changing data
         */
        public OmotenashiFavoritesShopListAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Class "ViewHolder" associated with List which
         * is responsible for managing the data required
         * to display a list of favorites shops
         */
        private class ViewHolder {
            public long mFavoritesShopsMasterId;
            public long mShopInfoMasterId;
            public long mShopId;
            public OmotenashiShopInfo mOmotenashiShopInfo;
            public LinearLayout mOmotenashiFavoritesShopListItem;
            public RelativeLayout mOmotenashiFavoritesShopListItemButtonStarred;
            public ImageView mShopImage;
            public TextView mShopTitle;
            public TextView mShopInfo;
            public Space mSpace;
            public ToggleButton mStarredButton;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Get ViewHolder component of the items to display in List
            ViewHolder holder = (ViewHolder) view.getTag();
            // A fresh info object per bind; it is stored in the holder so the row click and the
            // star toggle use this row's data.
            OmotenashiShopInfo omotenashiShopInfo = new OmotenashiShopInfo();
            holder.mShopTitle.setVisibility(View.VISIBLE);
            holder.mShopInfo.setVisibility(View.VISIBLE);
            holder.mSpace.setVisibility(View.VISIBLE);
            // The favorites cursor provides only the favorite row id and the shop id; everything
            // displayed comes from the per-shop query below.
            long favoritesShopsMasterId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            long shopId = cursor.getInt(cursor.getColumnIndexOrThrow("shop_id"));
            OmotenashiController omotenashiController = OmotenashiController.getInstance(context);
            String[] language2Char = OmotenashiCommon.getLanguageEntryJson();
            OmotenashiController.Result resultOfShopInfo =
                    omotenashiController.getFavoriteShopInfo(Long.toString(shopId));
            // On a failed lookup, a dialog is requested and the row's holder fields and texts are
            // left as they were.
            if (resultOfShopInfo.getResultType() != OmotenashiController.OmotenashiResultType.SUCCESS) {
                int errorCode = getErrorCodeByOnQueryResult(resultOfShopInfo.getResultType());
                showErrorDialog(errorCode);
            } else {
                Cursor cursorShopInfo = resultOfShopInfo.getCursor();
                cursorShopInfo.moveToFirst();
                // master_id of the shop-info row, kept so a deletion can also name the shop-info
                // record.
                long shopInfoMasterId = cursorShopInfo.getInt(cursorShopInfo.getColumnIndexOrThrow("master_id"));
                // Get the Title
                String[] title = OmotenashiCommon.getLanguageEntryShopName();
                int i = 0;
                // The column-name array and language2Char are read in parallel: the i-th column
                // holds the title for the i-th language key. The two arrays must have the same
                // order and length.
                for (String portTitle : title) {
                    omotenashiShopInfo.setShopTitle(language2Char[i], cursorShopInfo.getString(cursorShopInfo.getColumnIndexOrThrow(portTitle)));
                    i++;
                }
                // Get the Info
                String[] info = OmotenashiCommon.getLanguageEntryShopSummary();
                i = 0;
                for (String portInfo : info) {
                    omotenashiShopInfo.setShopSummary(language2Char[i], cursorShopInfo.getString(cursorShopInfo.getColumnIndexOrThrow(portInfo)));
                    i++;
                }
                // Get the shop url
                omotenashiShopInfo.setShopUrl(cursorShopInfo.getString(cursorShopInfo.getColumnIndexOrThrow("shop_url")));
                // Get the shop header image
                omotenashiShopInfo.setShopImageHeader(cursorShopInfo.getString(cursorShopInfo.getColumnIndexOrThrow("shop_image_header")));
                // Get the image
                omotenashiShopInfo.setShopImage(
                        cursorShopInfo.getBlob(cursorShopInfo.getColumnIndexOrThrow("shop_image")));
                // Get the default selected language, English if it is not supported
                LanguageEnum language = LanguageEnum.getGroupLanguage(TelephonyInfo.getSupportedDefaultLanguage());
                // Only six language groups have shop text; any other device language falls back to
                // English. For example, a French device gets English titles.
                if (language != LanguageEnum.LANG_JP && language != LanguageEnum.LANG_EN
                        && language != LanguageEnum.LANG_ZH_TW && language != LanguageEnum.LANG_ZH
                        && language != LanguageEnum.LANG_KO && language != LanguageEnum.LANG_TH) {
                    language = LanguageEnum.LANG_EN;
                }
                String selectLanguage = OmotenashiCommon.exchangeLanguageIndexToJsonKey(language.Language());
                String shopTitle = omotenashiShopInfo.getShopTitle(selectLanguage);

                // A missing title hides both the title and the spacer, so the summary moves up. A
                // missing summary below does the same for the summary line.
                if (shopTitle == null) {
                    holder.mShopTitle.setVisibility(View.GONE);
                    holder.mSpace.setVisibility(View.GONE);
                }
                String shopInfo = omotenashiShopInfo.getShopSummary(selectLanguage);
                if (shopInfo == null) {
                    holder.mShopInfo.setVisibility(View.GONE);
                    holder.mSpace.setVisibility(View.GONE);
                }
                byte[] blob = omotenashiShopInfo.getShopImage();
                holder.mFavoritesShopsMasterId = favoritesShopsMasterId;
                holder.mShopInfoMasterId = shopInfoMasterId;
                holder.mShopId = shopId;
                holder.mShopTitle.setText(shopTitle);
                holder.mShopInfo.setText(shopInfo);
                // With no image blob, the ImageView keeps whatever it showed before, which for a
                // recycled row may be another shop's image.
                if (blob != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                    holder.mShopImage.setImageBitmap(bitmap);
                }
                holder.mOmotenashiShopInfo = omotenashiShopInfo;
                // mOmotenashiFavoritesShopList holds the favorites the user has unstarred in this
                // session. Not found (-1) means still a favorite, so the star shows checked; found
                // means pending removal, so it shows unchecked.
                final int index = mOmotenashiFavoritesShopList.indexOf(holder.mFavoritesShopsMasterId);
                holder.mOmotenashiFavoritesShopListItem.setBackgroundResource(R.color.parts_phrasebook_listitem_background);
                holder.mOmotenashiFavoritesShopListItemButtonStarred.setVisibility(View.VISIBLE);
                if (index == -1) {
                    holder.mStarredButton.setChecked(true);
                } else {
                    holder.mStarredButton.setChecked(false);
                }
                holder.mShopTitle.setSelected(false);
                holder.mShopInfo.setSelected(false);
                // The per-shop cursor is closed once its values are copied into the info object;
                // only the adapter's own cursor stays open.
                cursorShopInfo.close();
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // newView only builds the row and caches its child views in a holder; bindView fills
            // in the data each time the row is reused.
            final View view = mInflater.inflate(R.layout.parts_omotenashi_favorites_shop_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.mOmotenashiFavoritesShopListItem = (LinearLayout)view.findViewById(R.id.parts_omotenashi_favorites_shop_list_item);
            holder.mOmotenashiFavoritesShopListItemButtonStarred = (RelativeLayout)view.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_rl_delete);
            holder.mStarredButton = (ToggleButton)view.findViewById(R.id.parts_omotenashi_favorites_shop_item_bt_delete);
            holder.mShopImage = (ImageView)view.findViewById(R.id.parts_omotenashi_favorites_shop_item_image);
            holder.mShopTitle = (TextView)view.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_title);
            holder.mShopInfo = (TextView)view.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_info);
            holder.mSpace = (Space)view.findViewById(R.id.parts_omotenashi_favorites_shop_list_item_space);
            holder.mShopTitle.setText("");
            holder.mShopInfo.setText("");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close the Favorites shop view
                    ViewHolder holder = (ViewHolder)view.getTag();
                    String shopUrl = holder.mOmotenashiShopInfo.getShopUrl();
                    closeOmotenashiFavoritesShopActivity(shopUrl);
                }
            });
            holder.mStarredButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Add or Delete the item in favorites shop
                    ViewHolder holder = (ViewHolder)view.getTag();
                    selectFavorites(holder);
                }
            });
            view.setTag(holder);
            return view;
        }

        /**
         * selectFavorites
         * @param holder ViewHolder object
         */
        private void selectFavorites(ViewHolder holder) {
            // Toggles the row between still-favorite and pending-removal. Both id lists and the
            // shop map change together so the delete call receives matching data.
            final int index = mOmotenashiFavoritesShopList.indexOf(holder.mFavoritesShopsMasterId);
            final int indexShop = mOmotenashiShopInfoList.indexOf(holder.mShopInfoMasterId);
            // If the item not found in mOmotenashiFavoritesShopList
            if (index == -1) {
                // The first toggle marks the row for deletion and unchecks the star. Its shop-info
                // id is added only if absent, so the list has no duplicates.
                mOmotenashiFavoritesShopList.add(Long.valueOf(holder.mFavoritesShopsMasterId));
                if (indexShop == -1) {
                    mOmotenashiShopInfoList.add(Long.valueOf(holder.mShopInfoMasterId));
                }
                mOmotenashiShopList.setShopInfo(holder.mShopId, holder.mOmotenashiShopInfo);
                holder.mStarredButton.setChecked(false);
            } else {
                // Removal is by position (int index), not by value, so exactly the entry found
                // above is dropped.
                mOmotenashiFavoritesShopList.remove(index);
                if (indexShop != -1) {
                    mOmotenashiShopInfoList.remove(indexShop);
                }
                mOmotenashiShopList.removeShopInfo(holder.mShopId);
                // Toggling again restores the star; the shop's entry is removed from the pending
                // map.
                holder.mStarredButton.setChecked(true);
            }
        }
    }

    /**
     * Callbacks of the favorites shop list loader
     */
    private final LoaderManager.LoaderCallbacks<OmotenashiController.Result> mFavoriteShopLoaderCallbacks =
                                                                                                            new LoaderManager.LoaderCallbacks<OmotenashiController.Result>() {

        @Override
        public Loader<OmotenashiController.Result> onCreateLoader(int id, Bundle args) {
            FavoritesShopListLoader loader = new FavoritesShopListLoader(mContext);
            // AsyncTaskLoader does not start a load by itself unless onStartLoading is overridden,
            // so the load is forced here when the loader is created.
            loader.forceLoad();
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<OmotenashiController.Result> loader, OmotenashiController.Result resultOfShopInfoIdsList) {
            final OmotenashiController.OmotenashiResultType omotenashiResultType =
                    resultOfShopInfoIdsList.getResultType();
            if (omotenashiResultType != OmotenashiController.OmotenashiResultType.SUCCESS) {
                final int errorCode = getErrorCodeByOnQueryResult(omotenashiResultType);
                // Posting defers the dialog until after the loader callback returns, because the
                // fragment manager does not allow fragment transactions during onLoadFinished.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorDialog(errorCode);
                    }
                });
                // On error no cursor is swapped in, so the list keeps whatever it showed before.
                mOmotenashiFavoritesShopListAdapter.notifyDataSetChanged();
                return;
            }
            Cursor cursorFavoritesShop = resultOfShopInfoIdsList.getCursor();
            // swapCursor returns the previous cursor without closing it, so it is closed here
            // unless it is the same object as the new one.
            Cursor oldCursor = mOmotenashiFavoritesShopListAdapter.swapCursor(cursorFavoritesShop);
            if (oldCursor != null && oldCursor != cursorFavoritesShop) {
                oldCursor.close();
            }
            mOmotenashiFavoritesShopListAdapter.notifyDataSetChanged();
            // Zero favorites shows the empty view; otherwise the list scrolls to the first row.
            if (cursorFavoritesShop.getCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                // Move the focus to the first item in the Favorites shop list
                mListView.setSelection(0);
            }
        }

        @Override
        public void onLoaderReset(Loader<OmotenashiController.Result> loader) {
            // Detaching the cursor before closing it keeps the adapter from reading a closed
            // cursor.
            Cursor oldCursor = mOmotenashiFavoritesShopListAdapter.swapCursor(null);
            if (oldCursor != null) {
                oldCursor.close();
            }
        }
    };

    /**
     * Static so the background loader holds no reference to the fragment; it receives only the
     * application context.
     */
    private static class FavoritesShopListLoader extends AsyncTaskLoader<OmotenashiController.Result> {
        Context mContext;

        public FavoritesShopListLoader(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public OmotenashiController.Result loadInBackground() {
            OmotenashiController.Result com = null;
            // The query uses the device's supported default language and returns a Result holding
            // either a cursor or an error type.
            com = OmotenashiController.getInstance(mContext)
                    .getFavoriteShopIdsList(TelephonyInfo.getSupportedDefaultLanguage());
            // Return the list of favorites shop Id
            return com;
        }
    }


    /**
     * Close OmotenashiFavoritesShopActivity
     */
    private void closeOmotenashiFavoritesShopActivity(final String url) {
        // With pending unstars, the activity finishes only after the asynchronous delete succeeds.
        // With none, it finishes at once with RESULT_CANCELED.
        if (!mOmotenashiFavoritesShopList.isEmpty()) {
            OmotenashiController.getInstance(mContext).deleteFavoriteShopsListAsync(
                                                                                                mOmotenashiFavoritesShopList,
                                                                                                mOmotenashiShopInfoList,
                                                                                                new OmotenashiController.FavoritesShopEventListener() {
                @Override
                public void onSuccess(ArrayList<Long> arrayList) {
                    Intent intent = new Intent();
                    intent.putExtra("OMOTENASHI_SAVE_URL", url);
                    // Close OmotenashiFavoritesShopActivity after the unselected favorites were deleted
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // RESULT_FIRST_USER tells the caller that favorites were changed; the tapped
                    // shop URL goes back in the same intent.
                    activity.setResult(Activity.RESULT_FIRST_USER, intent);
                    activity.finish();
                }
                @Override
                public void onFailure(OmotenashiController.FavoriteAccessKind accessKind, OmotenashiController.OmotenashiResultType omotenashiResultType) {
                    // Clearing the pending list means a later close no longer tries to delete
                    // these entries.
                    mOmotenashiFavoritesShopList.clear();
                    final int errorCode = getErrorCodeByOnFavoritesUnregisterResult(omotenashiResultType);
                    // A corrupted database maps to err_6209 and gets the error dialog, which also
                    // triggers the application-wide exit. Other failures only show a warning that
                    // finishes this activity.
                    if (errorCode == R.string.err_6209) {
                        showErrorDialog(errorCode);
                    } else {
                        showWarningDialog(errorCode);
                    }
                }
            });
        } else {
            Intent intent = new Intent();
            intent.putExtra("OMOTENASHI_SAVE_URL", url);
            // Close OmotenashiFavoritesShopActivity without changes to the favorites
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
            mActivity.finish();
        }
    }

    /**
     * This method is called to get the error code when the onQueryResult was occurred.
     * @param omotenashiResultType OmotenashiResultType
     * @return The error code
     */
    private int getErrorCodeByOnQueryResult(final OmotenashiController.OmotenashiResultType omotenashiResultType) {
        // Query failures default to err_6211; only corruption, full disk and full memory get their
        // own codes.
        int errorCode = R.string.err_6211;
        switch (omotenashiResultType) {
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_6209;
                break;
            case ERROR_DISK_FULL:
                errorCode = R.string.err_6208;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_6205;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * This method is called to get the error code when unregistering the favorites failed.
     * @param omotenashiResultType OmotenashiResultType
     * @return The error code
     */
    private int getErrorCodeByOnFavoritesUnregisterResult(final OmotenashiController.OmotenashiResultType omotenashiResultType) {
        // Delete failures default to err_6202. Corruption maps to the same err_6209 as the query
        // path, which the failure handler uses to choose the error dialog.
        int errorCode = R.string.err_6202;
        switch (omotenashiResultType) {
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_6209;
                break;
            case ERROR_DISK_FULL:
                errorCode = R.string.err_6207;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_6204;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /**
     * This method is called to show the error dialog.
     * @param errorCode Error code.
     */
    private void showErrorDialog(final int errorCode) {
        ErrorDialogListener listener = new ErrorDialogListener();
        // Error and warning dialogs share this flag, so only the first request opens a dialog and
        // any later request is dropped.
        if (!mGuardErrorDialog) {
            mGuardErrorDialog = true;
            new CommonDialogFragment().show(getFragmentManager(), errorCode, listener, null,
                    R.string.dialog_button_ok, 0);
        }
    }

    /**
     * This method is called to show the warning dialog.
     * @param errorCode Error code.
     */
    private void showWarningDialog(final int errorCode) {
        WarningDialogListener listener = new WarningDialogListener();
        if (!mGuardErrorDialog) {
            mGuardErrorDialog = true;
            new CommonDialogFragment().show(getFragmentManager(), errorCode, listener, null,
                    R.string.dialog_button_ok, 0);
        }
    }

    /**
     * Both the OK button and a cancel, such as back or an outside touch, finish the activity, so
     * the warning cannot be dismissed while staying on the screen.
     */
    private class WarningDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Close the activity
            mActivity.finish();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Close the activity
            mActivity.finish();
        }

    }


    /**
     * This class prcess the event of Dialog and Button.
     */
    class ErrorDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Close all activity of the application.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            // Close the activity
            mActivity.finish();
        }
    }

    /**
     * This method is called to get Resource Entry Name by ID.
     * @param id The ID of Resource Entry
     * @return The Resource Entry String
     */
    private String getResourceEntryNameById(int id) {
        String resourceEntryString = "";
        Resources res = getResources();
        if (res != null) {
            try {
                resourceEntryString = res.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                LogUtils.d(FRAGMENT_NAME, "getResourceEntryNameById", "Cannot get ResourceEntryName.");
            }
        }
        return resourceEntryString;
    }

    @Override
    public Dialog createDialog(final int i) {
        return null;
    }

    @Override
    public Dialog createDialog(final int i, final Bundle bundle) {
        return null;
    }
}
