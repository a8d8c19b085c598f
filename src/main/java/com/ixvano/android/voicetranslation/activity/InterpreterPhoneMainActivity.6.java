package com.ixvano.android.voicetranslation.activity;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.widget.LanguageSpinner;
import com.ixvano.android.voicetranslation.bean.FavoriteState;
import com.ixvano.android.voicetranslation.bean.FavoritesUpdateInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.bean.PhraseBookUpdateInfo;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InterpreterPhoneMainActivity extends FragmentActivity
		implements RightToUseDialogFragment.RightToUseDialogClickListener,
		InAppBillingHelper.OnPurchaseFlowFinishedListener {

	public enum Mode {
		FACING_USE,
		REMOTE_USE,
		IMAGE_USE,
		IMAGE_RECOGNITION,
		DEBUG_USE
	}
	public enum State {
		INITIALIZING,
		IDLE,
		PREPARING,
		IDLE_REMOTE,
		INPUTTING_VOICE,
		INPUTTING_TEXT,
		TRANSLATING,
		CLOSING,
		UNAVILABLE,
	}

	public enum LockState {
		UNLOCKED,
		LOCKED,
	}

	public enum AudioState {
		PREPRARING,
		PLAYING,
		IDLE,
	}

	private StageController mStageController;

	private UiController uiController;
	private Mode mCurrentMode = Mode.FACING_USE;
	private List<String> selectLangListUppers;
	private List<String> selectLangListBottoms;
	private List<String> selectPhoneLanguageCallingList;
	private List<String> selectPhoneLanguageOtherList;
	private List<String> selectImageLanguageCallingList;
	private List<String> selectImageLanguageOtherList;
	private DrawerLayout mDrawerLayout;

	private class ApplicationExitReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The first-launch flag is static, so it stays set for the next activity instance. The
			// warning dialog check is cleared before finishing.
			if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(intent.getAction())) {
				InterpreterPhoneMainActivity.mFirstLaunch = true;
				FacingUseFragment.OutsideWarningDialogStatusManager.getInstance().setCheckStatus(false);
				InterpreterPhoneMainActivity.this.finish();
			}
		}
	}

	private class StageControllerUpdateReceiver extends BroadcastReceiver {

		public IntentFilter createFilter() {
			final IntentFilter filter = new IntentFilter();
			filter.addAction("jp.co.ixvano.action.StageUpdate");
			return filter;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("jp.co.ixvano.action.StageUpdate".equals(intent.getAction())) {

				PhraseBookUpdateInfo phraseBookUpdateInfo = (PhraseBookUpdateInfo) intent
						.getSerializableExtra("phraseBookUpdateInfo");
				// Each of the three extras is optional and handled on its own. A block notifies
				// once after its loop and then ends event processing.
				if ( null != phraseBookUpdateInfo ) {

					Iterator<Map.Entry<Long, FavoriteState>> ite = phraseBookUpdateInfo.getFavoritesUpdateMap().entrySet()
							.iterator();
					while (ite.hasNext()) {
						Map.Entry<Long, FavoriteState> entry = ite.next();

						long id = entry.getKey();
						FavoriteState favoriteState = entry.getValue();
						long registFlag = favoriteState.getRegistFlag();

						// 0: registered as favorite, 1: released
						if (registFlag == 0L) {
							mStageController.addAllPhrasebookCardsFavorites(
									id, favoriteState.getFavoritesId(),
									getLangName(favoriteState.getLeftLang()),
									getLangName(favoriteState.getRightLang()));
						} else if (registFlag == 1L) {
							mStageController.releaseFavoritesCard(favoriteState.getFavoritesId());
						}
					}

					mStageController.notifyDataSetChanged();
					uiController.setEventProcessing(false);
				}

				FavoritesUpdateInfo favoritesUpdateInfo = (FavoritesUpdateInfo) intent
						.getSerializableExtra("favoritesUpdateInfo");

				if ( null != favoritesUpdateInfo ) {

					// Every id in this list is released; nothing is added.
					Iterator<Long> ite = favoritesUpdateInfo.getFavoritesList().iterator();
					while (ite.hasNext()) {
						long favoritesId = ite.next();
						mStageController.releaseFavoritesCard(favoritesId);
					}

					mStageController.notifyDataSetChanged();
					uiController.setEventProcessing(false);
				}

				OmotenashiPhraseBookUpdateInfo omotenashiPhraseBookUpdateInfo = (OmotenashiPhraseBookUpdateInfo) intent
						.getSerializableExtra("omotenashiPhraseBookUpdateInfo");
				if (null != omotenashiPhraseBookUpdateInfo) {

					Iterator<Map.Entry<Long, FavoriteState>> ite = omotenashiPhraseBookUpdateInfo.getFavoritesUpdateMap()
							.entrySet()
							.iterator();
					while (ite.hasNext()) {
						Map.Entry<Long, FavoriteState> entry = ite.next();
						long id = entry.getKey();

						FavoriteState favoriteState = entry.getValue();
						long registFlag = favoriteState.getRegistFlag();
						// Only flags 0 (add) and 1 (release) act; any other value leaves the card
						// as it is.
						if (registFlag == 0L) {
							mStageController.addAllPhrasebookCardsFavorites(
									id, favoriteState.getFavoritesId(), getLangName(favoriteState.getLeftLang()),
									getLangName(favoriteState.getRightLang()));
						} else if (registFlag == 1L) {
							mStageController.releaseFavoritesCard(favoriteState.getFavoritesId());
						}
					}

					mStageController.notifyDataSetChanged();
					uiController.setEventProcessing(false);
				}
			}
		}
	}

	/**
	 * Static, so it is shared by all instances of this activity and set back to true by the exit
	 * broadcast.
	 */
	public static boolean mFirstLaunch = false;

	/**
	 * Keeps the language spinner in the action bar and stores the chosen pair per mode as two
	 * packed bytes.
	 */
	class LanguageSelector {
		Context mContext;
		LanguageInfoHelper mLanguageInfo;
		boolean mOverlayed;
		int mOwnerOverlayLanguageIndex;
		int mPartnerOverlayLanguageIndex;
		View mViewSelector;
		PopupMenu mPopupMenu;
		Button mOptionMenuButton;

		LanguageSpinner.LanguageSpinnerOnClickListener mLanguageSpinnerOnClickListener =
				new LanguageSpinner.LanguageSpinnerOnClickListener() {
					@Override
					public void onClick() {
					}
				};

		/**
		 * Turns a spinner choice into an owner/partner pair, stores it for the current mode, and
		 * announces the change.
		 */
		AdapterView.OnItemSelectedListener mLanguageSelectedListener = new AdapterView.OnItemSelectedListener() {
			private static final int LANG_MASK = 0xFF;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
				// The flag is set just before each programmatic setSelection, so the callback it
				// triggers is swallowed once and nothing is saved for it.
				if (languageSpinnerView.isCalledSetSelection()) {
					languageSpinnerView.setCalledSetSelection(false);
					return;
				}

				SpinnerData data = (SpinnerData) parent.getItemAtPosition(position);
				int[] prevLanguageArray = loadLangSettings(mCurrentMode);
				// The previous pair is read first, but while overlayed the selection is dropped
				// without saving.
				if (mOverlayed) {
					return;
				}

				int[] langArray = new int[2];
				if (mCurrentMode == Mode.FACING_USE) {
					// The owner takes language index 0 unless the partner was given it
					int langOwner;
					if (data.langIndex != 0) {
						langOwner = 0;
					} else if (prevLanguageArray[0] == 0) {
						langOwner = 1;
					} else {
						langOwner = LanguageEnum.getSelectLanguageIndex(prevLanguageArray[0]);
					}

					// An unchanged pair only refreshes the menu; nothing is saved and no language
					// change is announced.
					if (LanguageEnum.getPreferencesIndex(langOwner) == prevLanguageArray[0] &&
							LanguageEnum.getPreferencesIndex(data.langIndex) == prevLanguageArray[1]) {
						invalidateOptionsMenu();
						return;
					}
					langArray[0] = langOwner;
					langArray[1] = data.langIndex;
				} else {

					// This returns a pair already in stored form, so it is compared to the stored
					// values without conversion. The facing branch instead converts through
					// getPreferencesIndex before comparing.
					int[] resultArray = getGoogleAnalyticsTrackingLang(data.langIndex);
					langArray[0] = resultArray[0];
					langArray[1] = resultArray[1];

					if (resultArray[0] == prevLanguageArray[0] && resultArray[1] == prevLanguageArray[1]) {
						invalidateOptionsMenu();
						return;
					}
				}

				saveLangSettings(mCurrentMode, langArray);

				InterpreterPhoneAnalytics.getInstance(getApplicationContext());

				notifyLanguageStateChanged();
			}

			private int[] getGoogleAnalyticsTrackingLang(int langIndex) {
				// Unlisted indexes, and any mode other than remote or image, fall through to {0,
				// 0}.
				int index1 = 0;
				int index2 = 0;

				// Remote: indexes 0-2 put 0 on the owner side, and 3-5 mirror them with 0 on the
				// partner side. Example: 1 gives {0, 4} and 4 gives {4, 0}.
				if (mCurrentMode == Mode.REMOTE_USE) {

					{

						if (langIndex == 0) {
							index1 = 0;
							index2 = 1;
						} else if (langIndex == 1) {
							index1 = 0;
							index2 = 4;
						} else if (langIndex == 2) {
							index1 = 0;
							index2 = 6;
						} else if (langIndex == 3) {
							index1 = 1;
							index2 = 0;
						} else if (langIndex == 4) {
							index1 = 4;
							index2 = 0;
						} else if (langIndex == 5) {
							index1 = 6;
							index2 = 0;
						}
					}
				} else if (mCurrentMode == Mode.IMAGE_USE) {

					{

						if (langIndex == 0) {
							index1 = 1;
							index2 = 0;
						} else if (langIndex == 1) {
							index1 = 2;
							index2 = 0;
						} else if (langIndex == 2) {
							index1 = 3;
							index2 = 0;
						} else if (langIndex == 3) {
							index1 = 4;
							index2 = 0;
						} else if (langIndex == 4) {
							index1 = 5;
							index2 = 0;
						} else if (langIndex == 5) {
							index1 = 14;
							index2 = 0;
						} else if (langIndex == 6) {
							index1 = 6;
							index2 = 0;
						} else if (langIndex == 7) {
							index1 = 7;
							index2 = 0;
						} else if (langIndex == 8) {
							index1 = 8;
							index2 = 0;
						} else if (langIndex == 9) {
							index1 = 9;
							index2 = 0;
						} else if (langIndex == 10) {
							index1 = 10;
							index2 = 0;
						} else if (langIndex == 11) {
							index1 = 11;
							index2 = 0;
						} else if (langIndex == 12) {
							index1 = 0;
							index2 = 1;
						} else if (langIndex == 13) {
							index1 = 0;
							index2 = 2;
						} else if (langIndex == 14) {
							index1 = 0;
							index2 = 3;
						} else if (langIndex == 15) {
							index1 = 0;
							index2 = 4;
						} else if (langIndex == 16) {
							index1 = 0;
							index2 = 5;
						} else if (langIndex == 17) {
							index1 = 0;
							index2 = 14;
						} else if (langIndex == 18) {
							index1 = 0;
							index2 = 6;
						} else if (langIndex == 19) {
							index1 = 0;
							index2 = 7;
						} else if (langIndex == 20) {
							index1 = 0;
							index2 = 8;
						} else if (langIndex == 21) {
							index1 = 0;
							index2 = 9;
						} else if (langIndex == 22) {
							index1 = 0;
							index2 = 10;
						} else if (langIndex == 23) {
							index1 = 0;
							index2 = 11;
						}
					}
				}

				int[] results = new int[2];
				results[0] = index1;
				results[1] = index2;

				return results;
			}

			private void saveLangSettings(Mode mode, int[] langArray) {
				int setValue = generatePairLanguagePreferenceValue(mode, langArray[0], langArray[1]);

				final Context applicationContext = getApplicationContext();
				switch (mode) {
				case REMOTE_USE:
					SharedPreferencesUtils.setRemoteSelectLanguage(applicationContext, setValue);
					break;
				case FACING_USE:
				// DEBUG_USE shares the facing slot; IMAGE_RECOGNITION writes nothing.
				case DEBUG_USE:
					SharedPreferencesUtils.setFacingSelectLanguage(applicationContext, setValue);
					break;
				case IMAGE_USE:
					SharedPreferencesUtils.setImageSelectLanguage(applicationContext, setValue);
					break;
				default:
					break;
				}
			}

			// Owner language in the low byte, partner language in the next byte
			private int generatePairLanguagePreferenceValue(Mode mode, int index1, int index2) {
				if (mode == Mode.REMOTE_USE || mode == Mode.IMAGE_USE) {

					index1 = index1 & LANG_MASK;
					index2 = (index2 & LANG_MASK) << 8;
				} else {
					index1 = LanguageEnum.getPreferencesIndex(index1) & LANG_MASK;
					index2 = (LanguageEnum.getPreferencesIndex(index2) & LANG_MASK) << 8;
				}

				return index1 | index2;
			}

			private int[] loadLangSettings(Mode mode) {
				int[] langArray = new int[2];

				// IMAGE_RECOGNITION has no slot and stays -1, so both extracted indexes come out
				// as 255.
				int value = -1;
				final Context applicationContext = getApplicationContext();
				switch (mode) {
				case REMOTE_USE:
					value = SharedPreferencesUtils.getRemoteSelectLanguage(applicationContext);
					break;
				case FACING_USE:
				case DEBUG_USE:
					value = SharedPreferencesUtils.getFacingSelectLanguage(applicationContext);
					break;
				case IMAGE_USE:
					value = SharedPreferencesUtils.getImageSelectLanguage(applicationContext);
					break;
				default:
					value = -1;
					break;
				}

				langArray[0] = extractOwnerLanguageIndex(value);
				langArray[1] = extractPartnerLanguageIndex(value);

				return langArray;
			}

			private int extractOwnerLanguageIndex(int value) {
				return value & LANG_MASK;
			}

			private int extractPartnerLanguageIndex(int value) {
				// The shift binds tighter than the mask, so this is (value >> 8) & 0xFF. An unset
				// value of -1 yields 255 here and in the owner extract.
				return value >> 8 & LANG_MASK;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};

		/**
		 * The helper is bound to one mode; updateMode replaces it when the mode changes.
		 */
		LanguageSelector(Context context, Mode mode) {
			mContext = context;
			mLanguageInfo = new LanguageInfoHelper(context, mode);
		}

		void saveDefaultLanguageIfFirstBoot() {
			// A stored facing value of -1 means no pair was ever saved. Only the facing slot is
			// seeded: the partner is English when the owner is Japanese, otherwise Japanese.
			if (SharedPreferencesUtils.getFacingSelectLanguage(getApplicationContext()) != -1)
				return;

			LanguageEnum owner = TelephonyInfo.getSupportedDefaultLanguage();
			LanguageEnum partner = owner == LanguageEnum.LANG_JP ? LanguageEnum.LANG_EN : LanguageEnum.LANG_JP;

			mLanguageInfo.savePreference(Mode.FACING_USE, owner.Index(), partner.Index());
		}

		void updateMode(Context context, Mode mode) {
			mLanguageInfo = new LanguageInfoHelper(context, mode);
		}

		void attachSelectorView(View actionBarView) {
			mViewSelector = buildLanguageSelectorView(actionBarView);

			LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
			languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
			languageSpinnerView.setLanguageSpinnerOnClickListener(mLanguageSpinnerOnClickListener);
			languageSpinnerView.setOnTouchListener(new View.OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
						if (mDrawerLayout != null && mDrawerLayout.isDrawerVisible(Gravity.START)) {
							mDrawerLayout.closeDrawer(Gravity.START);
						}
					} else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
						// Playback stops as soon as the spinner is pressed, before the drop-down
						// opens.
						stopVoice();
					}
					// Returning false leaves the touch to the spinner, so it still opens normally.
					return false;
				}
			});
		}

		void updateSelectorView(Mode mode, State state, LockState lockState, AudioState audioState) {
			// Nothing to update until attachSelectorView has built the view.
			if (mViewSelector == null)
				return;

			LanguageSpinner languageSpinnerView = (LanguageSpinner) mViewSelector.findViewById(R.id.menu_lang_spinner);
			List<SpinnerData> dataList = new ArrayList<>();

			Button omotenashiButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle);
			Button phrasebookButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
			Button optionMenuButton = (Button) mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

			// Buttons and spinner share one enabled state drawn from state, lock and audio.
			boolean enabled = isEnabledViews(state, lockState, audioState);
			omotenashiButton.setEnabled(enabled);
			phrasebookButton.setEnabled(enabled);
			optionMenuButton.setEnabled(enabled);
			languageSpinnerView.setClickable(enabled);

			switch (mode) {

				case FACING_USE: {
					// The low byte of the stored facing value is the owner preference index; it is
					// turned into a spinner index here.
					int selectLanguageIndex = LanguageEnum.getSelectLanguageIndex(
							SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff);

					// Skip the first list entry when the owner holds that language
					int path_start = 0;
					if (selectLanguageIndex == 0 || selectLanguageIndex == 256) {
						path_start = 1;
					}

					for (int i = path_start; i < selectLangListBottoms.size(); i++) {
						// The item keeps list index i as its langIndex even when the first entry
						// is skipped.
						dataList.add(new SpinnerData(selectLangListUppers.get(i), selectLangListBottoms.get(i), i, false));
					}

					final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
							mContext, R.layout.spinner_layout, dataList, mode);
					adapter.setDropDownViewResource(R.layout.spinner_dropdown);
					languageSpinnerView.setAdapter(adapter);
					mLanguageInfo.loadPreference();

					// Set just before setSelection so the listener ignores the callback this
					// selection raises. The listener is attached again after the new adapter.
					languageSpinnerView.setCalledSetSelection(true);
					languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
					// With the first entry skipped, spinner positions are one below list indexes,
					// so path_start is subtracted.
					languageSpinnerView.setSelection(mLanguageInfo.getLoadedPartnerLanguageIndex() - path_start, false);

					RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)languageSpinnerView.getLayoutParams();
					relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
					languageSpinnerView.setLayoutParams(relativeLayoutParams);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.VISIBLE);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
					changeSpinnerEnable();
				}
				break;
				case REMOTE_USE: {
					// A placeholder with no text goes first, so list entry i sits at spinner
					// position i + 1, hence the + 1 in setSelection below.
					dataList.add(new SpinnerData(null, null, 0, false));

					for (int i = 0; i < selectPhoneLanguageCallingList.size(); i++) {
						dataList.add(new SpinnerData(
								selectPhoneLanguageCallingList.get(i),
								selectPhoneLanguageOtherList.get(i), i, false));
					}

					final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
							mContext, R.layout.spinner_tel_layout, dataList, mode);
					adapter.setDropDownViewResource(R.layout.spinner_tel_dropdown);
					languageSpinnerView.setAdapter(adapter);
					mLanguageInfo.loadPreference();

					languageSpinnerView.setCalledSetSelection(true);
					languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
					languageSpinnerView.setSelection(matchingLanguageInfoToIndex() + 1, false);

					RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) languageSpinnerView.getLayoutParams();
					relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_submenu_toggle);
					languageSpinnerView.setLayoutParams(relativeLayoutParams);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.GONE);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
					changeSpinnerEnable();
				}
				break;
				case IMAGE_USE: {
					// Same placeholder layout as remote: entry i is at position i + 1.
					dataList.add(new SpinnerData(null, null, 0, false));

					for (int i = 0; i < selectImageLanguageCallingList.size(); i++) {
						dataList.add(new SpinnerData(
								selectImageLanguageCallingList.get(i),
								selectImageLanguageOtherList.get(i), i, false));
					}

					final LanguageSelectSpinnerAdapter adapter = new LanguageSelectSpinnerAdapter(
							mContext, R.layout.spinner_image_layout, dataList, mode);
					adapter.setDropDownViewResource(R.layout.spinner_image_dropdown);
					languageSpinnerView.setAdapter(adapter);
					mLanguageInfo.loadPreference();

					languageSpinnerView.setCalledSetSelection(true);
					languageSpinnerView.setOnItemSelectedListener(mLanguageSelectedListener);
					languageSpinnerView.setSelection(matchingLanguageInfoToIndexImageUse() + 1, false);

					RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) languageSpinnerView.getLayoutParams();
					relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
					languageSpinnerView.setLayoutParams(relativeLayoutParams);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle).setVisibility(View.VISIBLE);
					mViewSelector.findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle).setVisibility(View.GONE);
					changeSpinnerEnable();

				}
				break;

				default: {
					changeSpinnerEnable();

				}
				break;
			}

		}
	}


}
