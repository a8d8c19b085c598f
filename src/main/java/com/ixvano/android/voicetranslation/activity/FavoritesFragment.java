/*
 * Shows the saved favorites in a list, lets the user uncheck entries to delete them, and returns
 * to the phrase book. Returning either finishes PhraseBookActivity or swaps in PhraseBookFragment.
 * onCreate opens a Realm shared by the favorite and image-history DAOs and registers a
 * state-change receiver; onDestroy releases both. onCreateView fills CustomListAdapter through
 * updateFavoritesList. The OK button, back image, right swipe, back key and item clicks all go
 * through closeFavorites. It deletes the unchecked ids, then builds the activity result and stage
 * broadcast in intentSetting. Database error types map to string ids, which also serve as dialog
 * ids for createDialog.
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
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.support.v4.widget.CursorAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.FavoritesUpdateInfo;
import com.ixvano.android.voicetranslation.bean.HistoriesInfo;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Favorites Fragment class
 */
public class FavoritesFragment extends Fragment
		implements ActivityEventDelegator, AdapterView.OnItemClickListener {
	/**
	 * Stored under EXTRA_DIALOG_CREATOR in showDialogById, so each dialog request carries this
	 * fragment's name.
	 */
	private static final String FRAGMENT_NAME = "FavoritesFragment";
	private Context mContext;
	/**
	 * Host activity, cast in onCreate; it supplies resources, setResult, finish and dialogs, so
	 * this fragment only works inside a PhraseBookActivity.
	 */
	private PhraseBookActivity mMainActivity;
	private View mRootView;
	private static final int TRANS_LANG_LEFT = 0; // 左言語
	private static final int TRANS_LANG_RIGHT = 1; // 右言語
	private final int[] mTranslationLanguages = new int[2]; // 選択言語
	private StateChangeFavoritesReceiver mStateChangeReceiver;
	/**
	 * Cursor-backed adapter built in onCreateView with a null cursor; its rows toggle ids in
	 * mFavoritesList, and the receiver and error path call notifyDataSetChanged on it.
	 */
	private FavoritesListAdapter mFavoritesAdapter = null;
	/**
	 * Adapter set on the ListView; it holds the Favorite rows and which of them stay checked,
	 * which decides what closeFavorites deletes.
	 */
	private CustomListAdapter listAdapter = null;
	/**
	 * Ids toggled by FavoritesListAdapter.selectFavorites; sent in the stage broadcast and treated
	 * by intentSetting as removed favorites.
	 */
	private List<Long> mFavoritesList = null;
	private FavoritesUpdateInfo favoritesUpdateInfo = null;

	private Realm realm;
	private FavoriteDAO favoriteDAO;
	private ImageHistoryDAO imageHistoryDAO;
	/**
	 * Set by closeFavorites only when the chosen image card is among the rows being deleted, so
	 * intentSetting can still attach its history.
	 */
	private ImageHistory imageHistory;

	SwipeCallback mSwipeCallback = new SwipeCallback() {
		@Override
		public void onViewSwiped(View view, int swipeStatus) {
			// a swipe to the right closes the favorites screen
			if (swipeStatus == SwipeCallback.RIGHT_FROM_LEFT) {
				closeFavorites(null, false);
			}
		}
	};
	/**
	 * One listener instance is set on both the root view and the ListView, so both feed the same
	 * recorded start point.
	 */
	SwipeGestureListener mSwipeGestureListener = new SwipeGestureListener(mSwipeCallback);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The DAOs below share this Realm, so it must be opened before they are built; onDestroy
		// closes it.
		realm = Realm.getDefaultInstance();
		favoriteDAO = new FavoriteDAO(realm);
		imageHistoryDAO = new ImageHistoryDAO(realm);

		favoritesUpdateInfo = new FavoritesUpdateInfo();

		mStateChangeReceiver = new StateChangeFavoritesReceiver();
		IntentFilter stateChangeFilter = setStateChangeFilter();
		// Registered here and unregistered in onDestroy, so it receives broadcasts for the whole
		// life of the fragment, not only while it is visible.
		UiBroadcastManager.getInstance(getActivity()).registerReceiver(
				mStateChangeReceiver, stateChangeFilter);

		final int selectTranslationLanguage = SharedPreferencesUtils
				.getFacingSelectLanguage(getActivity().getApplicationContext());
		// The preference packs two language indices: the low byte is the left language, the next
		// byte the right; for example 0x0203 gives left 3 and right 2.
		mTranslationLanguages[TRANS_LANG_LEFT] = selectTranslationLanguage & 0xFF;
		mTranslationLanguages[TRANS_LANG_RIGHT] = (selectTranslationLanguage >> 8)
				& 0xFF;

		// Throws ClassCastException if the hosting activity is of any other type.
		mMainActivity = (PhraseBookActivity) getActivity();
	}

	/**
	 * Filter setting
	 */
	public IntentFilter setStateChangeFilter() {
		// Matches both actions that StateChangeFavoritesReceiver handles.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE);
		intentFilter
				.addAction(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE);
		return intentFilter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.parts_favorites, null);
		// Touches on the root and on the list both go to the swipe detector; only a right swipe
		// acts, closing the fragment without finishing the activity.
		mRootView.setOnTouchListener(mSwipeGestureListener);

		ListView listItems = (ListView) mRootView
				.findViewById(R.id.parts_favorites_lv_list);
		mFavoritesAdapter = new FavoritesListAdapter(mContext, null, true);
		// Starts empty; updateFavoritesList at the end of this method fills it from the database.
		listAdapter = new CustomListAdapter(mContext, new ArrayList<Favorite>());
		listItems.setAdapter(listAdapter);
		listItems.setOnTouchListener(mSwipeGestureListener);
		listItems.setOnItemClickListener(this);

		TextView textview = (TextView) mRootView
				.findViewById(R.id.parts_favorites_header_normal_tv_title);
		// setTextLocale exists from API 17; older devices keep the default locale for the title.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Locale locale = LanguageEnum
					.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
			if (locale != null) {
				textview.setTextLocale(locale);
			}
		}
		// The title comes from a per-language string array indexed by the left language, not from
		// the device locale.
		textview.setText(mContext.getResources().getStringArray(
				R.array.favorite_title)[LanguageEnum
				.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT])]);

		View emptryView = mRootView.findViewById(R.id.favorites_emptyview);
		TextView tv = (TextView) emptryView.findViewById(R.id.fav_ill_text);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Locale locale = LanguageEnum
					.preferencesIndexToLocale(mTranslationLanguages[TRANS_LANG_LEFT]);
			if (locale != null) {
				tv.setTextLocale(locale);
			}
		}
		tv.setText(mContext.getResources().getStringArray(
				R.array.phrase_favorite_notify)[LanguageEnum
				.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT])]);
		// Stays hidden until updateFavoritesList finds no favorites.
		emptryView.setVisibility(View.GONE);

		mFavoritesList = new ArrayList<Long>();

		Button favoritesOkBtn = (Button) mRootView
				.findViewById(R.id.parts_favorites_header_normal_bt_ok);
		favoritesOkBtn
				.setText(mContext.getResources().getStringArray(
						R.array.conversations_category_close)[LanguageEnum
						.getSelectLanguageIndex(mTranslationLanguages[TRANS_LANG_LEFT])]);
		favoritesOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The OK button finishes the whole activity; the back image only swaps back to the
				// phrase book fragment.
				closeFavorites(null, true);
			}
		});
		ImageView imageview = (ImageView) mRootView
				.findViewById(R.id.parts_favorite_list_bt_back);
		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeFavorites(null, false);
			}
		});

		// Must run after listAdapter and mRootView are set, because it fills the adapter and
		// switches the list and empty views.
		updateFavoritesList();

		return mRootView;
	}

	/**
	 * intent setting
	 */
	private void intentSetting(final FavoritesCard card) {
		final Intent resIntent = new Intent();
		final Bundle bundle = new Bundle();
		final Bundle stageBundle = new Bundle();

		// Stays RESULT_CANCELED when no card was chosen; the stage broadcast is still sent and an
		// empty result intent is set.
		int resulltCode = Activity.RESULT_CANCELED;

		favoritesUpdateInfo.setFavoritesList(mFavoritesList);
		stageBundle.putSerializable("favoritesUpdateInfo", favoritesUpdateInfo);
		if (card != null) {
			// A card counts as removed if its id is among listAdapter's unchecked rows or in
			// mFavoritesList; for example, unchecked ids [7] and card id 7 make it removed.
			boolean isRemoveFavorites = listAdapter.getDeleteTargetList()
					.contains(card.getFavoritesId());
			for (Long favoriteID : mFavoritesList) {
				if (favoriteID.equals(card.getFavoritesId())) {
					isRemoveFavorites = true;
					break;
				}
			}
			if (isRemoveFavorites) {
				// A removed card goes back as an unfavorited card with favorites id -1.
				card.setFavoritesId(-1);
				card.setFavorited(false);

				if (card.getCardType() == Constants.CARD_TYPE_PHRASE_BOOK_CARD
						|| card.getCardType() == Constants.CARD_TYPE_OMOTENASHI_CARD
						|| card.getCardType() == Constants.CARD_TYPE_IMAGE_CARD){
					// No change
				} else {
					// Other card types become a facing card, owner or partner depending on the
					// isOwner value decided in createFavoritesCard.
					card.setCardType(Constants.CARD_TYPE_FACING_USE_OWNER_CARD);
					if (!card.isOwner()) { // not active card
						card.setCardType(Constants.CARD_TYPE_FACING_USE_PARTNER_CARD);
					}
				}
			}
			// These keys become the result intent's extras through setResult at the end.
			bundle.putString("messageId", card.getMessageId());
			bundle.putString("textOriginal", card.getTextOriginal());
			bundle.putString("textTranslated", card.getTextTranslated());
			bundle.putString("textReverseTranslated",
					card.getTextReverseTranslated());
			bundle.putInt("cardType", card.getCardType());
			bundle.putLong("subCategoryId", card.getSubCategoryId());
			bundle.putLong("phraseId", card.getPhraseId());
			bundle.putString("fromLanguage", card.getFromLanguage());
			bundle.putString("toLanguage", card.getToLanguage());
			bundle.putInt("genderTerminal", card.getGenderTerminal());
			bundle.putInt("readingMode", card.getReadingMode());
			bundle.putLong("favoritesId", card.getFavoritesId());
			bundle.putBoolean("favorited", card.isFavorited());
			bundle.putBoolean("owner", card.isOwner());
			bundle.putLong("imageHistoryId", card.getImageHistoryId());

			// image translation card
			if (!card.isFavorited() && card.getCardType() == Constants.CARD_TYPE_IMAGE_CARD
					&& imageHistory != null){
				bundle.putParcelable("ImageHistoriesInfo", Parcels.wrap(ImageHistory.class, imageHistory));
			}

			resulltCode = Activity.RESULT_OK;
		}

		// Sent whether or not a card was chosen, and carries the toggled id list inside
		// favoritesUpdateInfo.
		sendBroadcastSyncByAction(
				"jp.co.ixvano.action.StageUpdate", stageBundle);

		resIntent.putExtras(bundle);
		mMainActivity.setResult(resulltCode, resIntent);
	}

	/**
	 * Broadcast message transmission process
	 *
	 * @param action
	 *            broadcast message type
	 * @param stageBundle
	 *            Data to record in the broadcast message
	 */
	private void sendBroadcastSyncByAction(String action, Bundle stageBundle) {
		final Intent stageIntent = new Intent(action);

		// Extras are copied only when a bundle is given; a null bundle sends the bare action.
		if (null != stageBundle) {
			stageIntent.putExtras(stageBundle);
		}
		UiBroadcastManager.getInstance(mContext).sendBroadcastSync(
				stageIntent);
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
		// Nulled after closing so a repeated call skips it; the receiver registered in onCreate is
		// also released here.
		if (null != realm && !realm.isClosed()) {
			realm.close();
			realm = null;
		}
		UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				mStateChangeReceiver);
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Rows come from listAdapter, so the position indexes its Favorite list directly; a null
		// item is ignored.
		Favorite cardInfo = listAdapter.getItem(position);

		if (cardInfo == null) {
			return;
		}

		final String origin;
		final String translated;
		final FavoritesCard favCard;

		// image translation card
		if (cardInfo.getCardType() == Constants.CARD_TYPE_IMAGE_CARD) {
			// Image cards have no phrase text, so the title string and the formatted creation date
			// are used as original and translated text, matching what getView shows.
			origin = getString(R.string.image_translation_title);
			translated = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(cardInfo.getCreateDate());
		} else {
			origin = cardInfo.getOriginalPhrase();
			translated = cardInfo.getTranslatedPhrase();
		}

		favCard = createFavoritesCard(
				cardInfo.getFromLanguageId(),
				cardInfo.getToLanguageId(),
				origin,
				translated,
				cardInfo.getReTranslatedPhrase(),
				cardInfo.getCardType(),
				cardInfo.getFavoriteId(),
				cardInfo.getSubCategoryId(),
				cardInfo.getPhraseId(),
				cardInfo.getImageHistoryId());

		// Item clicks finish the activity and return the card through setResult.
		closeFavorites(favCard, true);
	}


	private void updateFavoritesList() {
		Result<Favorite> result = favoriteDAO.findAll();

		// A null result is ignored and leaves the list as it is.
		if (result == null) {
			return;
		}

		final DBResultType type = result.getType();

		if (type != DBResultType.SUCCESS) {
			// On failure the type maps to an error string id, which showDialogById also uses as
			// the dialog id; the list contents are left unchanged.
			showDialogById(getErrorCodeByOnQueryResult(type));
			mFavoritesAdapter.notifyDataSetChanged();
			listAdapter.notifyDataSetChanged();
			return;
		}

		final List<Favorite> list = result.getResults();
		// Clear then refill also resets the checked-id list, so every loaded favorite starts
		// checked, meaning kept.
		listAdapter.clear();
		listAdapter.addAll(list);
		listAdapter.notifyDataSetChanged();
		// With no favorites the empty view replaces the list; otherwise the list scrolls back to
		// the first row.
		if (list.size() == 0) {
			View countDisplay = mRootView
					.findViewById(R.id.favorites_emptyview);
			ListView listItems = (ListView) mRootView
					.findViewById(R.id.parts_favorites_lv_list);
			countDisplay.setVisibility(View.VISIBLE);
			listItems.setVisibility(View.GONE);
		} else {
			ListView lv = (ListView) mRootView
					.findViewById(R.id.parts_favorites_lv_list);
			lv.setSelection(0);
		}
	}

	/**
	 * FavoritesCard creation request
	 */
	private FavoritesCard createFavoritesCard(final int fromLanguageId,
	                                          final int toLanguageId, final String textOriginal,
	                                          final String textTranslated, final String textReverseTranslated,
	                                          final int cardType, final long favoritesId,
	                                          final long subCategoryId, final long phraseId, final long imageHistoryId) {
		// Language ids index str_language_entry directly; an id outside the array throws
		// ArrayIndexOutOfBoundsException.
		final String rawFromLang = mMainActivity.getResources()
				.getStringArray(R.array.str_language_entry)[fromLanguageId];
		final String rawToLang = mMainActivity.getResources().getStringArray(
				R.array.str_language_entry)[toLanguageId];
		final FavoritesCard card = new FavoritesCard();
		card.setMessageId(DateUtils.createTempId("2"));
		card.setTextOriginal(textOriginal);
		card.setTextTranslated(textTranslated);
		card.setTextReverseTranslated(textReverseTranslated);
		card.setCardType(cardType);
		// The card is the owner's if either side matches the selected pair; with left 3 and right
		// 2, from 3 to 5 is owner, and from 2 to 3 is not.
		if (fromLanguageId == this.mTranslationLanguages[TRANS_LANG_LEFT]
				|| toLanguageId == this.mTranslationLanguages[TRANS_LANG_RIGHT]) { // active card
			card.setOwner(true);
		} else { // not active card
			card.setOwner(false);
		}
		card.setType(TranslateCard.Type.TRANSLATED);
		// Any id other than -1 marks the card as favorited.
		card.setFavorited(favoritesId != -1 ? true : false);
		card.setFavoritesId(favoritesId);
		card.setSubCategoryId(subCategoryId);
		card.setPhraseId(phraseId);
		card.setReplayable(true);
		card.setFromLanguage(rawFromLang);
		card.setToLanguage(rawToLang);
		// Gender and reading mode come from the current preferences, not from the stored favorite.
		card.setGenderTerminal(SharedPreferencesUtils
				.getGenderTerminal(mMainActivity.getApplicationContext()));
		card.setReadingMode(SharedPreferencesUtils
				.getReadingMode(mMainActivity.getApplicationContext()));
		card.setImageHistoryId(imageHistoryId);
		return card;
	}

	/**
	 * Favorites screen processing
	 */
	private void closeFavorites(final FavoritesCard card,
			final boolean finishActivity) {
		// Ids of rows the user unchecked; the database delete runs only when at least one exists.
		List<Long> list = listAdapter.getDeleteTargetList();
		if (!list.isEmpty()) {
			// History is loaded only when a chosen image card is itself among the deleted rows, so
			// intentSetting can attach it to the unfavorited card.
			if (card != null
					&& card.getCardType() == Constants.CARD_TYPE_IMAGE_CARD
					&& list.contains(card.getFavoritesId())) {
				imageHistory = imageHistoryDAO.findImageHistoryData(card.getImageHistoryId()); // keep image history of the deleted favorite
			}
			favoriteDAO.deleteByIds(listAdapter.getDeleteTargetList());
		}
		// The result and broadcast are prepared before the screen goes away, on both the finish
		// path and the fragment path.
		intentSetting(card);

		if (finishActivity) {
			mMainActivity.finish();
		} else {
			// commit throws IllegalStateException once the activity has saved its state; a fresh
			// transaction is then built and committed allowing state loss, rather than retrying
			// the one that threw.
			try {
				getTransactionToCloseFavorites().commit();
			} catch (IllegalStateException e) {
				getTransactionToCloseFavorites().commitAllowingStateLoss();
			}
		}
	}

	private FragmentTransaction getTransactionToCloseFavorites() {
		// Reuses the PhraseBookFragment found by tag, or adds a new one into
		// phrasebook_fragment_stage, and removes this fragment in the same transaction.
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Fragment prevScreen = fragmentManager.findFragmentByTag("PhraseBookFragment");
		if (prevScreen != null) {
			transaction.show(prevScreen);
		} else {
			PhraseBookFragment fragment = new PhraseBookFragment();
			transaction.add(R.id.phrasebook_fragment_stage, fragment, "PhraseBookFragment");
			transaction.show(fragment);
		}
		transaction.remove(this);
		return transaction;
	}

	@Override
	public void onBackPressed() {
		// The back key closes like the back image: the fragment is swapped and the activity stays.
		closeFavorites(null, false);
	}

	/**
	 * FavoritesListAdapter class
	 */
	private class FavoritesListAdapter extends CursorAdapter {
		private final LayoutInflater mInflater;

		public FavoritesListAdapter(Context context, Cursor c,
				boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// Bundle data
			ViewHolder holder = (ViewHolder) view.getTag();

			// Every column read here must exist in the cursor; getColumnIndexOrThrow raises
			// IllegalArgumentException otherwise.
			int columnIndexId = cursor
					.getColumnIndexOrThrow("_id");
			long favoriteID = cursor.getInt(columnIndexId);
			int colmnIndexFromLangId = cursor
					.getColumnIndexOrThrow("from_language_id");
			long fromLangId = cursor.getInt(colmnIndexFromLangId);

			int columnIndexToLangId = cursor
					.getColumnIndexOrThrow("to_language_id");
			long toLangId = cursor.getInt(columnIndexToLangId);

			int columnIndexOrgPhrase = cursor
					.getColumnIndexOrThrow("original_phrase");
			String originalPhrase = cursor.getString(columnIndexOrgPhrase);

			int columnIndexTranslatedPhrase = cursor
					.getColumnIndexOrThrow("translated_phrase");
			String translatedPhrase = cursor
					.getString(columnIndexTranslatedPhrase);

			int columnIndexReverseTranslatedPhrase = cursor
					.getColumnIndexOrThrow("reverse_translated_phrase");
			String reTranslatedPhrase = cursor
					.getString(columnIndexReverseTranslatedPhrase);

			int columnIndexCardType = cursor
					.getColumnIndexOrThrow("card_type");
			int cardType = cursor.getInt(columnIndexCardType);

			int columnIndexSubCategoryId = cursor
					.getColumnIndexOrThrow("subcategory_id");
			long subCategoryId = cursor.getInt(columnIndexSubCategoryId);

			int columnIndexPhraseId = cursor
					.getColumnIndexOrThrow("phrase_id");
			long phraseId = cursor.getInt(columnIndexPhraseId);

			// Set data
			holder.id = favoriteID;
			holder.fromLangId = fromLangId;
			holder.toLangId = toLangId;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Locale convertedFromLocale = LanguageEnum
						.preferencesIndexToLocale((int) fromLangId);
				Locale convertedToLocale = LanguageEnum
						.preferencesIndexToLocale((int) toLangId);
				if (convertedFromLocale != null) {
					holder.mFirstLine.setTextLocale(convertedFromLocale);
				}
				if (convertedToLocale != null) {
					holder.mSecondLine.setTextLocale(convertedToLocale);
				}
			}
			holder.reverseTranslatedPhrase = reTranslatedPhrase;
			holder.cardType = cardType;
			holder.subCategoryId = subCategoryId;
			holder.phraseId = phraseId;

			// image translation card
			if (cardType == Constants.CARD_TYPE_IMAGE_CARD) {
				// Image rows also need the thumbnail, create_date and image_history_id columns.
				int columnThumbnail = cursor
						.getColumnIndexOrThrow("thumbnail");
				byte[] bytes = cursor.getBlob(columnThumbnail);
				final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				holder.mFavoritesListItemImage.setImageBitmap(bitmap);

				holder.mFirstLine.setText(R.string.image_translation_title);

				int columnCreateDate = cursor.getColumnIndexOrThrow("create_date");
				final long date = cursor.getLong(columnCreateDate);
				final String showDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);

				holder.mSecondLine.setText(showDate);

				int columnHistoryIndex = cursor
						.getColumnIndexOrThrow("image_history_id");
				holder.mImageHistoryId = cursor.getLong(columnHistoryIndex);

				holder.mFavoritesListItemImage.setVisibility(View.VISIBLE);
			} else {
				holder.mFavoritesListItemImage.setVisibility(View.GONE);
				holder.mFirstLine.setText(originalPhrase);
				holder.mSecondLine.setText(translatedPhrase);
			}
			holder.favoritesListItem
					.setBackgroundResource(R.color.parts_phrasebook_listitem_background);
			holder.favoritesListItemBtDel.setVisibility(View.VISIBLE);

			// Checked means kept: a row is checked unless its id is in mFavoritesList.
			if (mFavoritesList.indexOf(holder.id) == -1) {
				holder.deleteButton.setChecked(true);
			} else {
				holder.deleteButton.setChecked(false);
			}
			holder.mFirstLine.setSelected(false);
			holder.mSecondLine.setSelected(false);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			final ViewHolder holder = new ViewHolder();

			int columnIndexCardType = cursor
					.getColumnIndexOrThrow("card_type");
			cursor.getInt(columnIndexCardType);

			// Every row uses the image layout; text rows only hide the image view in bindView.
			final View view = mInflater.inflate(R.layout.parts_favorites_list_item_image, null);

			holder.favoritesListItem = (LinearLayout) view
					.findViewById(R.id.parts_favorites_list_item_image);
			holder.mFavoritesListItemImage = (ImageView) view
					.findViewById(R.id.parts_favorites_list_item_tv_image);
			holder.mFirstLine = (TextView) view
					.findViewById(R.id.parts_favorites_image_title);
			holder.mSecondLine = (TextView) view
					.findViewById(R.id.parts_favorites_recognition_date);
			holder.deleteButton = (ToggleButton) view
					.findViewById(R.id.parts_favorites_list_item_bt_delete);
			holder.favoritesListItemBtDel = (RelativeLayout) view
					.findViewById(R.id.parts_favorites_list_item_rl_delete);

			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					// Reads the holder from the tag at click time, so a recycled view acts on the
					// row it currently shows.
					ViewHolder holder = (ViewHolder) view.getTag();
					selectFavorites(holder);
				}
			});

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					final HistoriesInfo historiesInfo = new HistoriesInfo();
					final long regDate = System.currentTimeMillis();

					final FavoritesCard card;

					if (holder.subCategoryId >= 1) {
						historiesInfo.setFromLanguageId((int) holder.fromLangId);
						historiesInfo.setToLanguageId((int) holder.toLangId);
						historiesInfo.setOriginalPhrase(holder.mFirstLine
								.getText().toString());
						historiesInfo.setTranslatedPhrase(holder.mSecondLine
								.getText().toString());
						historiesInfo
								.setReverseTranslatedPhrase(holder.reverseTranslatedPhrase);
						historiesInfo.setCardType(holder.cardType);
						historiesInfo.setSubCategoryId(holder.subCategoryId);
						historiesInfo.setPhraseId(holder.phraseId);
						historiesInfo.setRegDate(regDate);
						historiesInfo.setFavoritesId(holder.id);
						historiesInfo.setUndoFlg(0);
					} else {
						historiesInfo.setFromLanguageId((int) holder.fromLangId);
						historiesInfo.setToLanguageId((int) holder.toLangId);
						historiesInfo.setOriginalPhrase(holder.mFirstLine
								.getText().toString());
						historiesInfo.setTranslatedPhrase(holder.mSecondLine
								.getText().toString());
						historiesInfo
								.setReverseTranslatedPhrase(holder.reverseTranslatedPhrase);
						historiesInfo.setCardType(holder.cardType);
						historiesInfo
								.setSubCategoryId(-1L);
						historiesInfo
								.setPhraseId(-1L);
						historiesInfo.setRegDate(regDate);
						historiesInfo.setFavoritesId(holder.id);
						historiesInfo.setUndoFlg(0);
						historiesInfo.setImageHistoryId(holder.mImageHistoryId);
					}

					// create FavCard
					card = createFavoritesCard(
							(int) holder.fromLangId,
							(int) holder.toLangId,
							holder.mFirstLine.getText().toString(),
							holder.mSecondLine.getText().toString(),
							holder.reverseTranslatedPhrase, holder.cardType,
							holder.id, holder.subCategoryId, holder.phraseId,
							holder.mImageHistoryId);

					closeFavorites(card, true);
				}
			});

			view.setTag(holder);
			return view;
		}

		/**
		 * select favorites
		 */
		private void selectFavorites(ViewHolder holder) {
			// Toggles membership. An absent id is added and its button unchecked; a present id is
			// removed and its button checked. Clicking row 7 twice leaves mFavoritesList as it
			// was.
			int idx = mFavoritesList.indexOf(holder.id);
			if (idx == -1) {
				mFavoritesList.add(holder.id);
				holder.deleteButton.setChecked(false);
			} else {
				mFavoritesList.remove(idx);
				holder.deleteButton.setChecked(true);
			}
		}

		class ViewHolder {
			long id;
			long fromLangId;
			long toLangId;
			String reverseTranslatedPhrase;
			int cardType;
			long subCategoryId;
			long phraseId;
			LinearLayout favoritesListItem;
			TextView mFirstLine; // first row
			TextView mSecondLine; // second row
			ImageView mFavoritesListItemImage;
			ToggleButton deleteButton;
			RelativeLayout favoritesListItemBtDel;
			long mImageHistoryId;
		}
	}

	/**
	 * Swipe callback interface
	 */
	public interface SwipeCallback {
		int TOP_FROM_BUTTON = 2; // Bottom to the top (up)
		int BUTTON_FROM_TOP = 1; // Top to the bottom (down)
		int RIGHT_FROM_LEFT = 4; // Left to right (right)
		int LEFT_FROM_RIGHT = 8; // Right to the left (left)

		// called when a swipe is detected
		void onViewSwiped(final View view, final int swipeStatus);

	}

	/**
	 * Swipe gesture listener class
	 */
	public class SwipeGestureListener implements View.OnTouchListener {
		/**
		 * Minimum straight-line distance, in raw screen pixels, between the start and end points
		 * for a gesture to count as a swipe.
		 */
		public static final float MIN_MOVE = 200.0f;
		SwipeCallback mCallback;
		private float mDownX, mDownY;

		public SwipeGestureListener(SwipeCallback swipeCallback) {
			mCallback = swipeCallback;
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionevent) {

			switch (motionevent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Zero in both coordinates means no start point yet, so the first DOWN or MOVE
				// sets it and later MOVEs keep it.
				if (mDownX != 0 || mDownY != 0) {
					break;
				} else {
					mDownX = motionevent.getRawX();
					mDownY = motionevent.getRawY();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				handleUpCancelEvent(view, motionevent);
				break;

			default:
				break;
			}

			// Never consumes the event, so the list still scrolls and handles clicks.
			return false;
		}

		/**
		 * Process at event end (Cancel event and event with contents)
		 */
		private void handleUpCancelEvent(View view, MotionEvent motionevent) {
			// Raw screen coordinates make the distance the same whichever of the two views
			// received the event.
			final float dx = motionevent.getRawX() - mDownX;
			final float dy = motionevent.getRawY() - mDownY;
			if (MIN_MOVE < Math.sqrt(dx * dx + dy * dy)) {
				// atan2(dx, dy) measures the angle from the downward axis; dividing by π/4 gives
				// units of 45°: about 0 is down, 2 right, -2 left, ±4 up. dx 300 and dy 0 give 2,
				// a right swipe.
				final double rad = Math.atan2(dx, dy) / (Math.PI / 4);
				// Up is the default; it covers rad below -3 and rad of 3 or more.
				int val = SwipeCallback.TOP_FROM_BUTTON;
				if (-3 > rad) {
					// None
				} else if (-1 > rad) {
					val = SwipeCallback.LEFT_FROM_RIGHT;
				} else if (1 > rad) {
					val = SwipeCallback.BUTTON_FROM_TOP;
				} else if (3 > rad) {
					val = SwipeCallback.RIGHT_FROM_LEFT;
				}
				mCallback.onViewSwiped(view, val);
			}
			// The reset makes the next gesture record a new start point.
			mDownX = mDownY = 0;
		}
	}

	/**
	 * BroadcastReceiver class
	 */
	class StateChangeFavoritesReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null
					&& action
							.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
				/** notify adapter of the state change **/
				mFavoritesAdapter.notifyDataSetChanged();
			} else if (action != null
					&& action
							.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
				mFavoritesAdapter.notifyDataSetChanged();
				onLanguageChanged();
			} else {
				// Do nothing
			}
		}

		private void onLanguageChanged() {
			final int selectTranslationLanguage = SharedPreferencesUtils
					.getFacingSelectLanguage(getActivity()
							.getApplicationContext());
			// Same unpacking as in onCreate. Later createFavoritesCard calls use the new pair to
			// decide the owner; texts already set are not updated.
			mTranslationLanguages[TRANS_LANG_LEFT] = selectTranslationLanguage & 0xFF;
			mTranslationLanguages[TRANS_LANG_RIGHT] = (selectTranslationLanguage >> 8) & 0xFF;
		}
	}

	/**
	 * Convert a query result type to a string id.
	 *
	 * @param type
	 *            a result type
	 * @return a string id for display to user
	 */
	int getErrorCodeByOnQueryResult(final DBResultType type) {
		// Unlisted types, including SUCCESS, fall back to err_3011.
		int errID = R.string.err_3011;
		switch (type) {
		case ERROR_DISK_FULL:
			errID = R.string.err_3008;
			break;

		case ERROR_MEMORY_FULL:
			errID = R.string.err_3005;
			break;

		case ERROR_DB_CORRUPTED:
			errID = R.string.err_3009;
			break;

		default:
			break;
		}

		return errID;
	}

	/**
	 * Convert a favorites unregister result type to a string id.
	 *
	 * @param type
	 *            A result type
	 * @return a string id for display to user
	 */
	private int getErrorCodeByOnFavoritesUnregisterResult(
			final FavoritesController.FavoritesResultType type) {
		int errId = R.string.err_3002;
		switch (type) {
		case ERROR_DISK_FULL:
			errId = R.string.err_3007;
			break;
		case ERROR_MEMORY_FULL:
			errId = R.string.err_3004;
			break;
		case ERROR_DB_CORRUPTED:
			errId = R.string.err_3009;
		default:
			break;
		}
		return errId;
	}

	/**
	 * Create a specified kind of dialog to notify the user of the error.
	 *
	 * @param messageId
	 *            message string id to display on dialog box
	 * @return a dialog instance
	 */
	Dialog createErrorDialog(final int messageId) {
		// Used for the serious error ids in createDialog; its OK button ends the app through
		// ErrorDialogListener.
		ErrorDialogListener listener = null;
		Dialog dialog = null;
		// Create alert dialog
		ScnDialogUtils dialogUtils = new ScnDialogUtils();

		listener = new ErrorDialogListener();
		dialog = dialogUtils.commonCreateDialog(mContext,
				android.R.drawable.ic_dialog_alert, 0, messageId,
				R.string.dialog_button_ok, 0, false, listener, null);

		return dialog;
	}

	/**
	 * Error dialog button listener.
	 */
	class ErrorDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// notify application exit
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(
					new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
			mMainActivity.finish();
		}
	}

	/**
	 * Create warning dialog widget.
	 */
	private Dialog createWarningDialog(final int id) {
		// The same listener handles clicks and cancel, so OK and cancel both finish the activity.
		final WarningDialogListener listener = new WarningDialogListener();
		final Dialog dialog;
		final ScnDialogUtils utils = new ScnDialogUtils();

		dialog = utils.commonCreateDialog(mContext, 0, -1, id,
				R.string.dialog_button_ok, 0, true, listener, null);
		dialog.setOnCancelListener(listener);

		return dialog;
	}

	/**
	 * An OnClickListener implementation class.
	 */
	private class WarningDialogListener implements DialogInterface.OnClickListener,
			DialogInterface.OnCancelListener {
		@Override
		public void onClick(final DialogInterface dialog, final int which) {
			mMainActivity.finish();
		}

		@Override
		public void onCancel(final DialogInterface dialog) {
			mMainActivity.finish();
		}
	}

	/**
	 * Show dialog to notify error
	 *
	 * @param id
	 *            A dialog ID
	 */
	void showDialogById(final int id) {
		Bundle bundle = new Bundle();
		bundle.putString(InterpreterPhoneMainActivity.EXTRA_DIALOG_CREATOR,
				FRAGMENT_NAME);

		// Removing first makes the activity build the dialog again, instead of reusing one it
		// cached for the same id.
		mMainActivity.removeDialog(id);
		mMainActivity.showDialog(id, bundle);
	}

	@Override
	public Dialog createDialog(final int id) {
		final Dialog dialog;

		// Dialog ids are string ids. The first group gets warning dialogs, which finish the
		// activity. The second gets error dialogs, which also broadcast an exit. Any other id
		// yields null.
		switch (id) {
		case R.string.err_3001:
		case R.string.err_3002:
		case R.string.err_3003:
		case R.string.err_3004:
		case R.string.err_3006:
		case R.string.err_3007:

		case R.string.err_3012:
		case R.string.err_3013:
			dialog = createWarningDialog(id);
			break;

		case R.string.err_3005:
		case R.string.err_3008:
		case R.string.err_3009:
		case R.string.err_3010:
		case R.string.err_3011:
			dialog = createErrorDialog(id);
			break;

		default:
			dialog = null;
			break;
		}

		return dialog;
	}

	@Override
	public Dialog createDialog(final int id, final Bundle bundle) {
		// The bundle from showDialogById is not needed to build the dialog.
		return createDialog(id);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		boolean result = false;

		// The menu key is consumed; every other key returns false so the activity handles it.
		switch (keyEvent.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			result = true;
			break;

		default:
			break;
		}

		return result;
	}

	/**
	 * Get a resource ID entry name from the given resources.
	 * If a correct value cannot be obtained, returns an empty string. (Must not return null)
	 *
	 * @param resourceId a resource ID
	 * @return a resource ID entry name
	 */
	private String getResourceEntryNameById(final int resourceId) {
		final Resources resources = getResources();
		String result = "";

		if (null != resources) {
			try {
				result = resources.getResourceEntryName(resourceId);
			} catch (Resources.NotFoundException e) {
				result = "";
			}
		}

		return result;
	}

	/**
	 * Array adapter over Favorite rows; favoriteIdList holds the ids whose delete toggle is
	 * checked, meaning kept, and getDeleteTargetList returns the rest.
	 */
	static class CustomListAdapter extends ArrayAdapter<Favorite> {
		private final LayoutInflater inflater;
		private List<Favorite> data;
		private List<Long> favoriteIdList = new ArrayList<>();

		CustomListAdapter(@NonNull Context context, @NonNull List<Favorite> data) {
			super(context, 0, data);
			this.inflater = LayoutInflater.from(context);
			// The same list is handed to ArrayAdapter, so data and the adapter's items are one
			// list.
			this.data = data;
			// Every starting row begins checked.
			for (Favorite favorite : data) {
				favoriteIdList.add(favorite.getFavoriteId());
			}
		}

		@Override
		public
		@NonNull
		View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
			final ViewHolder holder;

			// A row is inflated only when none is recycled; the ButterKnife-bound ViewHolder
			// travels in the view tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.parts_favorites_list_item_image, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final Favorite item = getItem(position);
			if (item == null) {
				return holder.view;
			}
			// Locales follow each favorite's own languages, not the selected pair; a null locale
			// leaves that line's current locale.
			final Locale convertedFromLocale = LanguageEnum
					.preferencesIndexToLocale(item.getFromLanguageId());
			final Locale convertedToLocale = LanguageEnum
					.preferencesIndexToLocale(item.getToLanguageId());
			if (convertedFromLocale != null) {
				holder.firstLine.setTextLocale(convertedFromLocale);
			}
			if (convertedToLocale != null) {
				holder.secondLine.setTextLocale(convertedToLocale);
			}
			// image translation card
			if (item.getCardType() == Constants.CARD_TYPE_IMAGE_CARD) {
				final byte[] bytes =item.getThumbnail();
				// Image rows decode the stored thumbnail bytes; if decoding fails the bitmap is
				// null and the image view shows nothing.
				final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				holder.favoritesListItemImage.setImageBitmap(bitmap);

				holder.firstLine.setText(R.string.image_translation_title);

				final String showDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(item.getCreateDate());

				holder.secondLine.setText(showDate);

				holder.favoritesListItemImage.setVisibility(View.VISIBLE);
			} else {
				holder.favoritesListItemImage.setVisibility(View.GONE);
				holder.firstLine.setText(item.getOriginalPhrase());
				holder.secondLine.setText(item.getTranslatedPhrase());
			}
			holder.favoritesListItem
					.setBackgroundResource(R.color.parts_phrasebook_listitem_background);
			holder.favoritesListItemBtDel.setVisibility(View.VISIBLE);

			// detach the listener of a recycled row before restoring the checked state
			holder.deleteButton.setOnCheckedChangeListener(null);
			// Position in favoriteIdList; any index of 0 or more means the favorite is kept.
			final long index = favoriteIdList.indexOf(item.getFavoriteId());
			holder.deleteButton.setChecked(index >= 0);

			holder.deleteButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					long favoriteId = item.getFavoriteId();
					if (isChecked) {
						favoriteIdList.add(favoriteId);
					} else {
						// Removes by value: the long is boxed to Long, so remove(Object) runs
						// rather than remove(int).
						favoriteIdList.remove(favoriteId);
					}
				}
			});

			return holder.view;
		}

		@Override
		public void clear() {
			// Both lists are emptied, so no stale checked ids survive a reload.
			synchronized (this) {
				data.clear();
				favoriteIdList.clear();
			}
			super.clear();
		}

		@Override
		public void addAll(@NonNull Collection<? extends Favorite> collection) {
			// data is the adapter's own list, so super.addAll fills it
			synchronized (this) {
				for (Favorite favorite : collection) {
					favoriteIdList.add(favorite.getFavoriteId());
				}
			}
			super.addAll(collection);
		}

		List<Long> getDeleteTargetList() {
			// Returns a new list on each call, in data order. Data ids [5, 7, 9] with 7 unchecked
			// give [7]; with nothing unchecked the list is empty.
			List<Long> result = new ArrayList<>();
			for (Favorite favorite : this.data) {
				if (!this.favoriteIdList.contains(favorite.getFavoriteId())) {
					result.add(favorite.getFavoriteId());
				}
			}
			return result;
		}

		/**
		 * Its fields are filled by the generated binding in ButterKnife.bind, and every id must
		 * exist in the row layout.
		 */
		class ViewHolder {
			@BindView(R.id.parts_favorites_list_item_image)
			View favoritesListItem;
			@BindView(R.id.parts_favorites_image_title)
			TextView firstLine;
			@BindView(R.id.parts_favorites_recognition_date)
			TextView secondLine;
			@BindView(R.id.parts_favorites_list_item_tv_image)
			ImageView favoritesListItemImage;
			@BindView(R.id.parts_favorites_list_item_bt_delete)
			ToggleButton deleteButton;
			@BindView(R.id.parts_favorites_list_item_rl_delete)
			View favoritesListItemBtDel;
			View view;

			ViewHolder(View itemView) {
				ButterKnife.bind(this, itemView);
				this.view = itemView;
			}
		}
	}
}
