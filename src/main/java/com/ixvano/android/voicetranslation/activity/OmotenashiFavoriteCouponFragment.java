/*
 * Shows the user's favorite coupons in a list and lets them unstar entries before leaving the
 * screen. A loader reads the favorite ids off the UI thread and hands its cursor to a cursor
 * adapter. For each row, bindView then runs a second, synchronous query for the shop name, coupon
 * title, URL and image. Tapping a star records the row's favorite id and coupon master id in two
 * pending-removal lists. The header button, the back key and a row tap all go through
 * closeOmotenashiFavoriteCouponActivity, which deletes the pending ids asynchronously before
 * finishing with the chosen coupon URL; query and delete failures surface through a single guarded
 * error or warning dialog.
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
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponShopList;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment hosted by OmotenashiFavoriteCouponActivity; dispatchKeyEvent, onBackPressed and both
 * createDialog methods are its ActivityEventDelegator overrides.
 */
public class OmotenashiFavoriteCouponFragment extends Fragment
		implements ActivityEventDelegator{
	/**
	 * Tag passed to LogUtils by getResourceEntryNameById.
	 */
	private static final String FRAGMENT_NAME = "OmotenashiFavoriteCouponFragment";
	/**
	 * Application context taken in onAttach; it is used for the adapter, the controller and the
	 * loader, and it outlives the host activity.
	 */
	private Context mContext = null;

	/**
	 * Set by a cast in onCreate, which throws ClassCastException if the fragment is attached to
	 * any other activity; the dialog listeners and the no-deletion close branch finish it.
	 */
	private OmotenashiFavoriteCouponActivity mActivity = null;
	private ListView mListView = null;
	/**
	 * Shown only when a load returns zero rows; it starts hidden in onCreateView.
	 */
	private View mEmptyView = null;

    /**
     * Indices into mTranslationLanguages for the left and right languages unpacked from the
     * facing-select preference.
     */
    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;
	private final int mTranslationLanguages[] = new int[2];

	private OmotenashiFavoritesCouponListAdapter mOmotenashiFavoritesCouponListAdapter = null;

	/**
	 * Used only by selectFavorites when a star is turned back on.
	 */
	private OmotenashiCouponShopList mOmotenashiCouponList = null;

	/**
	 * Set by the first showErrorDialog or showWarningDialog call and never cleared here, so at
	 * most one of these dialogs appears per fragment instance.
	 */
	private boolean mGuardErrorDialog = false;

	/**
	 * Favorite-coupon row ids (_id) the user has unstarred and that are pending deletion; whether
	 * it is empty decides which close branch runs.
	 */
	private List<Long> mOmotenashiFavoritesCouponList = null;
	/**
	 * Coupon master ids paired with the pending rows, kept without duplicates and passed together
	 * with them to deleteFavoriteCouponsListAsync.
	 */
	private List<Long> mOmotenashiCouponInfoList = null;

	/**
	 * Registered in onCreate and unregistered in onDestroy through the same UiBroadcastManager.
	 */
	protected StateChangeFavoritesReceiver mStateChangeReceiver;
	/**
	 * Loader id; updateFavoritesCouponList also uses it to choose between initLoader and
	 * restartLoader.
	 */
	private static final int FAVORITES_LIST_ID = 0;
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		mContext = getActivity().getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		mActivity = (OmotenashiFavoriteCouponActivity) getActivity();
		
		mStateChangeReceiver = new StateChangeFavoritesReceiver();
		UiBroadcastManager.getInstance(getActivity()).registerReceiver(
			mStateChangeReceiver, setStateChangeFilter());
	
		{
			// The preference packs two language indices: the low byte is the left one and the next
			// byte is the right one. For example, 0x0301 gives left 1 and right 3.
			int fslang = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
			mTranslationLanguages[TRANS_LANG_LEFT] = fslang & 0xff;
			mTranslationLanguages[TRANS_LANG_RIGHT] = (fslang >> 8) & 0xff;

			// treat ZH_HK as ZH_TW
	    	if(mTranslationLanguages[TRANS_LANG_LEFT] == LanguageEnum.LANG_ZH_HK.Index()) {
	    		mTranslationLanguages[TRANS_LANG_LEFT] = LanguageEnum.LANG_ZH_TW.Index();
	    	}
	    	if(mTranslationLanguages[TRANS_LANG_RIGHT] == LanguageEnum.LANG_ZH_HK.Index()) {
	    		mTranslationLanguages[TRANS_LANG_RIGHT] = LanguageEnum.LANG_ZH_TW.Index();
	    	}
		}
	}

    public IntentFilter setStateChangeFilter() {
        return new IntentFilter();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		View view = inflater.inflate(R.layout.parts_omotenashi_favorite_coupon, null);
		//ListView
		mListView = view.findViewById(R.id.parts_omotenashi_favorites_coupon_lv_list);
		// The adapter starts with no cursor; onLoadFinished supplies one through swapCursor.
		mOmotenashiFavoritesCouponListAdapter = new OmotenashiFavoritesCouponListAdapter(mContext, null, true);
		mListView.setAdapter(mOmotenashiFavoritesCouponListAdapter);

		// declaration favorites coupon list
		mOmotenashiFavoritesCouponList = new ArrayList<Long>();
		mOmotenashiCouponInfoList = new ArrayList<Long>();

		mOmotenashiCouponList = new OmotenashiCouponShopList();

		// setting header
		Button headerButton = (Button) view.findViewById(R.id.parts_omotenash_favorites_coupon_header_normal_bt_ok);
		headerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing from the header passes an empty URL because no coupon was chosen.
				closeOmotenashiFavoriteCouponActivity("");
			}
        });
		// empty view
        mEmptyView = view.findViewById(R.id.omotenashi_favorite_coupon_emptyview);
        mEmptyView.setVisibility(View.GONE);

        // Must run after the list, adapter and empty view are assigned, because onLoadFinished
        // uses all three.
        updateFavoritesCouponList();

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
	public void onDestroy(){
		// Matches the registration made in onCreate.
		UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(mStateChangeReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onDetach(){
		super.onDetach();
	}

	//KeyCode
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// Returns true only for KEYCODE_MENU and false for every other key; the value goes back to
		// the delegator's caller.
		boolean isContinue = false;
		if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU){
			isContinue = true;
		}
		return isContinue;
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same close path, so pending unstarred favorites are deleted before
		// finishing.
		closeOmotenashiFavoriteCouponActivity("");
	}

	/**
	 * Opens the database synchronously, shows the error dialog and stops if it was not created,
	 * and otherwise starts or reloads the favorites loader.
	 */
	private void updateFavoritesCouponList(){
		OmotenashiController controller = OmotenashiController.getInstance(mContext);

		//openDatabase(Sync)
		controller.openDatabase();
		if(!controller.isCreated()){
			showErrorDialog(R.string.err_6110);
			return;
		}

		// restartLoader discards an existing loader's data and queries again, whereas initLoader
		// would only reuse what the existing loader already holds.
		Loader loader = getLoaderManager().getLoader(FAVORITES_LIST_ID);
		if (loader == null) {
			getLoaderManager().initLoader(FAVORITES_LIST_ID, null, mFavoriteCouponListLoaderCallbacks);
		} else {
			getLoaderManager().restartLoader(FAVORITES_LIST_ID, null, mFavoriteCouponListLoaderCallbacks);
		}
	}

	/**
	 * Static nested loader, so it keeps no reference to the fragment; it queries favorite coupon
	 * ids for the device's supported default language on a background thread.
	 */
	private static class FavoriteCouponListLoader extends AsyncTaskLoader<OmotenashiController.Result> {
		Context mContext = null;

		public FavoriteCouponListLoader(Context context) {
			super(context);
			mContext = context;
		}

		@Override
		public OmotenashiController.Result loadInBackground() {
			OmotenashiController.Result result = OmotenashiController.getInstance(mContext)
					.getFavoriteCouponIdsList(TelephonyInfo.getSupportedDefaultLanguage());
			return result;
		}
	}

	private final LoaderManager.LoaderCallbacks<OmotenashiController.Result> mFavoriteCouponListLoaderCallbacks =
		new LoaderManager.LoaderCallbacks<OmotenashiController.Result>() {
		@Override
		public Loader<OmotenashiController.Result> onCreateLoader(int id, Bundle args) {
			FavoriteCouponListLoader loader = new FavoriteCouponListLoader(mContext);
			// An AsyncTaskLoader's default onStartLoading does not load, so forceLoad is what
			// actually starts the background query.
			loader.forceLoad();
			return loader;
		}

		@Override
		public void onLoadFinished(Loader<OmotenashiController.Result> loader, OmotenashiController.Result result) {
			OmotenashiController.OmotenashiResultType resultType = result.getResultType();
			if(resultType != OmotenashiController.OmotenashiResultType.SUCCESS){
				// Maps the failure to a message before posting, because the error dialog is shown
				// on a later Handler pass instead of inside the loader callback, where fragment
				// transactions can throw IllegalStateException.
				final int id =  getErrorCodeByOnQueryResult(resultType);
				new Handler().post(
					new Runnable() {
						@Override
						public void run() {
							// showErrorDialog
							showErrorDialog(id);
						}
					});
				// On failure the adapter keeps whatever cursor it already had.
				mOmotenashiFavoritesCouponListAdapter.notifyDataSetChanged();

				return;
			}
			final Cursor cursor = result.getCursor();
			
			// swapCursor returns the previous cursor without closing it, unlike changeCursor, so
			// it is closed here unless the loader returned the same object.
			Cursor oldCursor = mOmotenashiFavoritesCouponListAdapter.swapCursor(cursor);
			if (oldCursor != null && oldCursor != cursor) {
				oldCursor.close();
			}
			mOmotenashiFavoritesCouponListAdapter.notifyDataSetChanged();

			// Zero rows shows the empty view; otherwise the list scrolls back to the first item.
			if (cursor.getCount() == 0) {
				mEmptyView.setVisibility(View.VISIBLE);
			} else {
				mListView.setSelection(0);
			}

		}

		@Override
		public void onLoaderReset(Loader<OmotenashiController.Result> loader) {
			// Releases the adapter's cursor when the loader is reset.
			Cursor oldCursor = mOmotenashiFavoritesCouponListAdapter.swapCursor(null);
			if (oldCursor != null) {
				oldCursor.close();
			}
		}
	};

	/**
	 * Finishes the host with the given URL in OMOTENASHI_SAVE_URL. When favorites are pending
	 * removal, it deletes them first and finishes only if the deletion succeeds.
	 */
	private void closeOmotenashiFavoriteCouponActivity(final String url){
		// if FAVORITE has data
		if(!mOmotenashiFavoritesCouponList.isEmpty()){
			// delete the unstarred favorites
			OmotenashiController oc = OmotenashiController.getInstance(mContext);
			oc.deleteFavoriteCouponsListAsync(mOmotenashiFavoritesCouponList, mOmotenashiCouponInfoList, new OmotenashiController.FavoritesCouponEventListener(){
				@Override
				public void onSuccess(ArrayList<Long> id_list) {
					Intent intent = new Intent();
					intent.putExtra("OMOTENASHI_SAVE_URL", url);
					Activity activity = getActivity();
					// The delete callback can arrive after the fragment is detached; getActivity
					// then returns null and nothing is finished.
					if (activity == null) {
						return;
					}
					// RESULT_FIRST_USER marks the branch where deletions were made, as opposed to
					// RESULT_CANCELED in the branch with nothing to delete.
					activity.setResult(Activity.RESULT_FIRST_USER, intent);
					activity.finish();
				}

				@Override
				public void onFailure(OmotenashiController.FavoriteAccessKind kind, OmotenashiController.OmotenashiResultType result) {
					// Cleared on failure so a later close skips the delete and takes the
					// RESULT_CANCELED branch.
					mOmotenashiFavoritesCouponList.clear();

					int resultCode = getErrorCodeByOnFavoritesUnregisterResult(result);

					// Only err_6109 gets the error dialog, which also broadcasts the exit action;
					// every other failure gets the warning dialog, which just finishes the
					// activity.
					if (resultCode == R.string.err_6109) {
						showErrorDialog(resultCode);	// DB corrupted
					} else {
						showWarningDialog(resultCode);
					}
				}
            });
        } else {
        	// if FAVORITE has no data
			Intent intent = new Intent();

			// pass the coupon URL back
			intent.putExtra("OMOTENASHI_SAVE_URL", url);

			// set result
			getActivity().setResult(Activity.RESULT_CANCELED, intent);

        	mActivity.finish();
		}
	}

	/**
	 * createDialog
	 * @param id // dialog id
	 */
	@Override
	public Dialog createDialog(int id) {
		// This fragment builds no dialogs here; its dialogs are shown through
		// CommonDialogFragment.
		return null;
	}

    @Override
    public Dialog createDialog(int id, Bundle args) {
        return null;
    }

	/**
	 * getErrorCodeByOnQueryResult
	 * @param result
	 */
	private int getErrorCodeByOnQueryResult(OmotenashiController.OmotenashiResultType result) {
		// Fallback message for any result type not listed below.
		int errorCode = R.string.err_6111;

		// For example, ERROR_DISK_FULL yields err_6108, and any unlisted type keeps err_6111.
		switch(result){
			case ERROR_MEMORY_FULL:
				errorCode = R.string.err_6105;	// memory full
				break;
			case ERROR_DISK_FULL:
				errorCode = R.string.err_6108;	// disk full
				break;
			case ERROR_DB_CORRUPTED:
				errorCode = R.string.err_6109;	// DB corrupted
				break;
			default:
				break;
		}
		
		return errorCode;
	}

	/**
	 * getErrorCodeByOnFavoritesUnregisterResult
	 * @param result
	 */
	private int getErrorCodeByOnFavoritesUnregisterResult(OmotenashiController.OmotenashiResultType result) {
		// Same mapping shape as getErrorCodeByOnQueryResult with different messages, except that
		// DB corruption shares err_6109, which the close path checks to choose the error dialog.
		int errorCode = R.string.err_6102;

		switch(result){
			case ERROR_MEMORY_FULL:
				errorCode = R.string.err_6104;	// memory full
				break;
			case ERROR_DISK_FULL:
				errorCode = R.string.err_6107;	// disk full
				break;
			case ERROR_DB_CORRUPTED:
				errorCode = R.string.err_6109;	// DB corrupted
				break;
			default:
				break;
		}
		
		return errorCode;
	}

	/**
	 * ErrorDialogListener
	 */
	class ErrorDialogListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
        	
			// Broadcasts the application exit action locally before finishing the host activity.
			Intent intent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
			
			mActivity.finish();
        }
    }

	/**
	 * Both pressing the button and cancelling the dialog finish the activity.
	 */
	private class WarningDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			mActivity.finish();
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			mActivity.finish();
		}
	}
	
	/**
	 * showErrorDialog
	 * @param codeId // message resource id
	 */
	private void showErrorDialog(int codeId){
		// Only the first call per instance shows a dialog; later calls build a listener and do
		// nothing else.
		ErrorDialogListener listener = new ErrorDialogListener();

		if (!mGuardErrorDialog) {
			mGuardErrorDialog = true;
			new CommonDialogFragment().show(getFragmentManager(), codeId, listener, null, R.string.dialog_button_ok, 0);	
		}

	}

	/**
	 * showWarningDialog
	 * @param codeId // message resource id
	 */
	private void showWarningDialog(int codeId) {
		WarningDialogListener listener = new WarningDialogListener();

		if (!mGuardErrorDialog) {
			mGuardErrorDialog = true;

			new CommonDialogFragment().show(getFragmentManager(), codeId, listener, null, R.string.dialog_button_ok, 0);
		}

	}
	
	/**
	 * Returns the entry name of a resource, or an empty string if it cannot be found.
	 * @param resourceId // resource id
	 */
	private String getResourceEntryNameById(int resourceId) {
		String resourceEntryName = "";
		
		Resources resources = getResources();

		if ( resources != null ) {
			try {
				resourceEntryName = resources.getResourceEntryName(resourceId);
			} catch ( Resources.NotFoundException e ) {
				// The lookup failure is only logged at debug level.
				LogUtils.d(FRAGMENT_NAME, "getResourceEntryNameById", "Cannot get ResourceEntryName.");
			}				
		}
		
		return resourceEntryName;
	}

	/**
	 * OmotenashiFavoritesCouponListAdapter
	 */
	private class OmotenashiFavoritesCouponListAdapter extends CursorAdapter {

		/**
		 * Taken from the layout inflater system service of the context given to the constructor.
		 */
		private final LayoutInflater mInflater;
		
		public OmotenashiFavoritesCouponListAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {

			// The tag is set in newView, so bindView relies on the view having been created by
			// this adapter.
			final ViewHolder holder = (ViewHolder) view.getTag();
			OmotenashiCouponInfo coupon = new OmotenashiCouponInfo();

			// Rows are recycled and a previous bind may have hidden these views, so they are made
			// visible again before every bind.
			holder.mCouponTitle.setVisibility(View.VISIBLE);
			holder.mSpace.setVisibility(View.VISIBLE);
			holder.mCouponInfo.setVisibility(View.VISIBLE);

			// for keys 
			long favCouponId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			long shopId = cursor.getInt(cursor.getColumnIndexOrThrow("shop_id"));
			long couponId = cursor.getInt(cursor.getColumnIndexOrThrow("coupon_id"));

			OmotenashiController controller = OmotenashiController.getInstance(context);
			String[] langKey = OmotenashiCommon.getLanguageEntryJson();

			// getFavoritelist
			OmotenashiController.Result result = controller.getFavoriteCouponInfo(Long.toString(shopId), Long.toString(couponId));
			if (result.getResultType() == OmotenashiController.OmotenashiResultType.SUCCESS) {
				Cursor cur = result.getCursor();
				// Only the first row of the result is read.
				cur.moveToFirst();
				long ret_id = cur.getInt(cur.getColumnIndexOrThrow("master_id"));

				// set shop infomation
				holder.mMapShopTitle = new HashMap<String, String>();
				// The shop-name columns and langKey are parallel arrays: the value of the column
				// at position i is stored under langKey[i], so the second column's text goes under
				// langKey[1]. Null columns are skipped, so the map holds only the languages that
				// have text.
				String[] str1Tbl = OmotenashiCommon.getLanguageEntryShopName();
				int i = 0;
				for (String key : str1Tbl) {
					String key2 = langKey[i];
					i++;
					Object tmp = cur.getString(cur.getColumnIndexOrThrow(key));
					if (tmp != null) {
						holder.mMapShopTitle.put(key2, (String) tmp);
					}
				}

				// set coupon infomation
				String[] str2Tbl = OmotenashiCommon.getLanguageEntryCouponName();
				i = 0;
				for (String key : str2Tbl) {
					String key2 = langKey[i];
					i++;
					Object tmp = cur.getString(cur.getColumnIndexOrThrow(key));
					if (tmp != null) {
						coupon.setCouponTitle(key2, (String) tmp);
					}
				}

				String couponUrl = cur.getString(cur.getColumnIndexOrThrow("coupon_url"));
				coupon.setCouponUrl(couponUrl);

				String couponHeader = cur.getString(cur.getColumnIndexOrThrow("coupon_image_header"));
				coupon.setCouponImageHeader(couponHeader);

				byte couponImage[] = cur.getBlob(cur.getColumnIndexOrThrow("coupon_image"));
				coupon.setCouponImage(couponImage);
				// Closed only after the image blob has been read.
				cur.close();

				// A device language outside the six listed is shown in English; for example, a
				// group language of LANG_KO stays LANG_KO.
				LanguageEnum langSetting = LanguageEnum.getGroupLanguage(TelephonyInfo.getSupportedDefaultLanguage());

				// 端末言語をサポート言語に変換
				if (langSetting != LanguageEnum.LANG_JP
						&& langSetting != LanguageEnum.LANG_EN
						&& langSetting != LanguageEnum.LANG_ZH_TW
						&& langSetting != LanguageEnum.LANG_ZH
						&& langSetting != LanguageEnum.LANG_KO
						&& langSetting != LanguageEnum.LANG_TH) {
					langSetting = LanguageEnum.LANG_EN;		// Englishに言語を変換
				}

				// 端末言語をJsonKeyに変換
				String language = OmotenashiCommon.exchangeLanguageIndexToJsonKey(langSetting.Language());
				String shopTitle = null;
				// shop title
				if (holder.mMapShopTitle.size() != 0) {
					shopTitle = holder.mMapShopTitle.get(language);
				}
				// A missing shop title hides the title and the spacer.
				if (shopTitle == null) {
					holder.mCouponTitle.setVisibility(View.GONE);
					holder.mSpace.setVisibility(View.GONE);
				}

				// coupon title
				String couponInfo = null;
				if (coupon.getCouponTitleSize() != 0) {
					couponInfo = coupon.getCouponTitle(language);
				}
				// The spacer stays visible only when both the shop title and the coupon title
				// exist.
				if (couponInfo == null) {
					holder.mCouponInfo.setVisibility(View.GONE);
					holder.mSpace.setVisibility(View.GONE);
				}

				byte[] thumbnailData = null;
				thumbnailData = coupon.getCouponImage();

				// set viewHolder
				holder.mFavoritesCouponMasterId = favCouponId;
				holder.mCouponInfoMasterId = ret_id;
				holder.mCouponTitle.setText(shopTitle);
				holder.mCouponInfo.setText(couponInfo);

				if (thumbnailData != null) {
					// Decoded again on every bind; decodeByteArray returns null for data it cannot
					// decode, which clears the image.
					holder.mCouponImage.setImageBitmap(BitmapFactory.decodeByteArray(thumbnailData, 0, thumbnailData.length));
				} else {
					holder.mCouponImage.setImageDrawable(null);
				}

				holder.mCouponUrl = coupon.getCouponUrl();

				// starred state: items marked for removal are unchecked
				int starredIndex = mOmotenashiFavoritesCouponList.indexOf(holder.mFavoritesCouponMasterId);

				holder.mOmotenashiFavoritesCouponListItem.setBackgroundResource(R.color.parts_phrasebook_listitem_background);
				holder.mOmotenashiFavoritesCouponListItemButtonStarred.setVisibility(View.VISIBLE);
				if (starredIndex == -1) {
					holder.mStarredButton.setChecked(true);
				} else {
					holder.mStarredButton.setChecked(false);
				}

				holder.mCouponTitle.setSelected(false);
				holder.mCouponInfo.setSelected(false);
			} else {
				// On a query failure the row keeps the views reset above and whatever text and
				// image it last showed.
				int resultCode = getErrorCodeByOnQueryResult(result.getResultType());
				showErrorDialog(resultCode);
			}
		}
	
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			final View view = mInflater.inflate(R.layout.parts_omotenashi_favorites_coupon_list_item, null);
			final ViewHolder holder = new ViewHolder();

			holder.mOmotenashiFavoritesCouponListItem = (LinearLayout) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_list_item);

			holder.mOmotenashiFavoritesCouponListItemButtonStarred = (RelativeLayout) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_list_item_rl_delete);
			holder.mStarredButton = (ToggleButton) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_item_bt_delete);

			holder.mCouponImage = (ImageView) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_item_image);
			holder.mCouponTitle = (TextView) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_list_item_title);
			holder.mCouponInfo = (TextView) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_list_item_info);

			holder.mSpace = (Space) view
					.findViewById(R.id.parts_omotenashi_favorites_coupon_list_item_space);

			holder.mCouponTitle.setText("");
			holder.mCouponInfo.setText("");


			// Reads the holder from the tag at click time, so it uses the values from the latest
			// bindView rather than those present when the view was created.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = ((ViewHolder) view.getTag()).mCouponUrl;
					closeOmotenashiFavoriteCouponActivity(url);
				}
			});

			// Also takes the holder from the tag at click time, for the same reason.
			holder.mStarredButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewHolder holder = (ViewHolder) view.getTag();
					selectFavorites(holder);
				}
			});
			view.setTag(holder);
			return view;
		}

		/**
		 * Toggles the row between starred and pending removal. With an empty list, the first tap
		 * adds the favorite id (and the master id if absent) and unchecks the star; a second tap
		 * removes both by index and checks it again.
		 */
		private void selectFavorites(final ViewHolder holder) {
        	int starredIndex = mOmotenashiFavoritesCouponList.indexOf(holder.mFavoritesCouponMasterId);
			int infoIndex = mOmotenashiCouponInfoList.indexOf(holder.mCouponInfoMasterId);
        	if (starredIndex == -1) {
        		mOmotenashiFavoritesCouponList.add(holder.mFavoritesCouponMasterId);
				if (infoIndex == -1) {
					mOmotenashiCouponInfoList.add(holder.mCouponInfoMasterId);
				}
        		holder.mStarredButton.setChecked(false);
			} else {
				// Index-based remove(int) is used because the list holds Long objects and the
				// index came from indexOf.
				mOmotenashiFavoritesCouponList.remove(starredIndex);
				if (infoIndex != -1) {
					mOmotenashiCouponInfoList.remove(infoIndex);
				}
				mOmotenashiCouponList.removeCouponInfo(holder.mShopId, holder.mCouponId);
				holder.mStarredButton.setChecked(true);
			}
        }
		
		/**
		 * Per-row views and the ids bindView stored for the click handlers.
		 */
		private class ViewHolder{
			public LinearLayout mOmotenashiFavoritesCouponListItem;

			public RelativeLayout mOmotenashiFavoritesCouponListItemButtonStarred;
			public ToggleButton mStarredButton;
			public ImageView mCouponImage;
			public TextView mCouponTitle;
			public Space mSpace;
			public TextView mCouponInfo;
			public Map<String, String> mMapShopTitle;
			public String mCouponUrl;
			/**
			 * The favorite-coupon row's _id, which is the key used in the pending-removal list.
			 */
			public long mFavoritesCouponMasterId;
			/**
			 * The master_id from the coupon info query, tracked in mOmotenashiCouponInfoList.
			 */
			public long mCouponInfoMasterId;
			public OmotenashiCouponInfo mOmotenashiCouponInfo;
			public String mShopId;
			public String mCouponId;
		}
	}

	/**
	 * 
	 * StateChangeFavoritesReceiver
	 *
	 */
    private class StateChangeFavoritesReceiver  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
       }

        /**
         * Repeats onCreate's unpacking of the facing-select preference, including the ZH_HK to
         * ZH_TW mapping.
         */
        private void onLanguageChanged() {
            int fslang = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
        	mTranslationLanguages[TRANS_LANG_LEFT] = fslang & 0xff;
        	mTranslationLanguages[TRANS_LANG_RIGHT] = (fslang >> 8) & 0xff;

			// treat ZH_HK as ZH_TW
        	if(mTranslationLanguages[TRANS_LANG_LEFT] == LanguageEnum.LANG_ZH_HK.Index())
    			mTranslationLanguages[TRANS_LANG_LEFT] = LanguageEnum.LANG_ZH_TW.Index();
        	if(mTranslationLanguages[TRANS_LANG_RIGHT] == LanguageEnum.LANG_ZH_HK.Index())
    			mTranslationLanguages[TRANS_LANG_RIGHT] = LanguageEnum.LANG_ZH_TW.Index();
       }


    }
}
