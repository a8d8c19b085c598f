package com.ixvano.android.voicetranslation.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import lombok.Data;

/**
 * 端末間通訳画面
 */
public class InterpreterPhoneMainActivity extends FragmentActivity implements
									  RightToUseDialogFragment.RightToUseDialogClickListener,
									  InAppBillingHelper.OnPurchaseFlowFinishedListener{
	/**
	 * State 列挙生定義
	 */
	/**
	 * アプリの状態列挙型
	 */
	public enum State {
		INITIALIZING,
		IDLE,
		PREPARING,
		IDLE_REMOTE,
		INPUTTING_VOICE,
		INPUTTING_TEXT,
		TRANSLATING,
		CLOSING,
		UNAVILABLE
	}

	/**
	 * 音声アウトプット状態列挙型
	 */
	public enum AudioState {
		PREPRARING,
		PLAYING,
		IDLE
	}

	/**
	 * 操作ロック状態
	 */
	public enum LockState {
		UNLOCKED,
		LOCKED
	}

	/**
	 * 種類区分
	 */
	public enum Mode {
		FACING_USE,
		REMOTE_USE,
		IMAGE_USE,
		IMAGE_RECOGNITION,
		DEBUG_USE
	}

	/**
	 * drawer列挙型
	 */
	public enum DrawerType {
		/** フレーズ翻訳画面 */
		PHRASEBOOK,
		/** お気に入り表示画面 */
		FAVORITES,
	}

	private static final String TAG_CONSOLE_FRAGMENT;
	public static final String ACTION_STATE_CHANGE;
	public static final String ACTION_LANGUAGE_STATE_CHANGE;

	/**
	 * Holds the position last drawn by the spinner adapter's getView.
	 */
	private int mSelectedId = 0;

	/**
	 * 内部変数
	 */
	private State mCurrentState = State.INITIALIZING;
	private AudioState mCurrentAudioState = AudioState.IDLE;

	private DialogCleaner mDialogCleaner;
	private DrawerLayout mDrawerLayout = null;
	private Boolean mIsInitialDrawerOpenFlg = true;
	private LanguageSelector mLanguageSelector;

	private StageController mStageController = null;
	private LockState mCurrentLockState = LockState.UNLOCKED;
	private Mode mCurrentMode = Mode.FACING_USE;
	private boolean isInputChange = true;

	private List<String> selectImageTranslationList;
	private List<String> selectLangListBottoms;
	private List<String> selectLangListUppers;
	private List<String> selectPhoneLanguageCallingList;
	private List<String> selectPhoneTranslationList;

	/**
	 * ステートを更新するブロードキャストレシーバ
	 */
	private class StateChangeReceiver extends BroadcastReceiver{

		/**
		 * One receiver handles both state and language changes.
		 */
		public IntentFilter createFilter(){
			IntentFilter filter = new IntentFilter();
			filter.addAction(ACTION_STATE_CHANGE);
			filter.addAction(ACTION_LANGUAGE_STATE_CHANGE);
			return filter;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's action and extras are ignored; both actions redraw from the current
			// fields.
			updateScreen(mCurrentMode, mCurrentState, mCurrentLockState, mCurrentAudioState);
		}

		void updateScreen(Mode mode, State state, LockState lockState, AudioState audioState){
			// Every state, INITIALIZING included, takes the same idle redraw.
			switch(state){
			case INITIALIZING:
				updateScreenToIdle(mode, state, lockState, audioState);
				break;
			default:
				updateScreenToIdle(mode, state, lockState, audioState);
			}
		}

		void updateScreenToIdle(Mode mode, State state, LockState lockState, AudioState audioState){
			mLanguageSelector.updateSelectorView(mode, state, lockState, audioState);

			// The options menu is rebuilt so its items follow the new state.
			invalidateOptionsMenu();

		}

	}

	/**
	 * 言語切り替えスイッチコントローラ
	 */
	class LanguageSelector {

		Context mContext = null;

		/**
		 * OnOptionMenuClickListener クリック処理
		 */
		private class OnOptionMenuClickListener implements PopupMenu.OnMenuItemClickListener {
			OnOptionMenuClickListener() {}

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				final int itemId = item.getItemId();
				// Any menu choice first closes an open start drawer.
				if (mDrawerLayout != null) {
					if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
						mDrawerLayout.closeDrawer(Gravity.START);
					}
				}

				Context context = getApplicationContext();
				InterpreterPhoneAnalytics.getInstance(context);

				switch (itemId) {
					case android.R.id.home:
						// ActionBar上のActionバーを処理

						showDebugDialog();
						return true;

					case R.id.menu_help:
					{
						final Intent indent = new Intent(InterpreterPhoneMainActivity.this, HelpListActivity.class);
						// Here this is the menu listener, so the extra holds that listener's
						// simple name.
						indent.putExtra("ReturnLocation", this.getClass().getSimpleName());
						startActivity(indent);
						return true;
					}
					case R.id.menu_history_clear:
					{
						View view = LayoutInflater.from(InterpreterPhoneMainActivity.this).inflate(R.layout.custom_assist_dialog, null);
						final TextView msg = (TextView) view.findViewById(R.id.assist_number);
						msg.setText(R.string.delete_history_all_message);
						final AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
						builder.setView(view);

						builder.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 履歴を全件削除
								mStageController.deleteAllHistory();
							}
						});
						builder.setNegativeButton(R.string.dialog_button_cancel, new
								DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// nop
									}
								}
						);
						final AlertDialog mDialogDublicate = builder.create();
						// The dialog is registered before it is shown, so the cleaner can dismiss
						// it later.
						InterpreterPhoneMainActivity.this.mDialogCleaner.setCurrentDialog(mDialogDublicate);
						mDialogDublicate.show();
						return true;
					}
					case R.id.menu_setting:
					{
						final Intent intent = new Intent(InterpreterPhoneMainActivity.this, PreferenceSettingActivity.class);
						intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
						intent.putExtra("setting_available", true);
						intent.putExtra("current_mode", mCurrentMode);
						// The setting-mode flag is stored before the settings screen starts; its
						// result returns with request code 101.
						SharedPreferencesUtils.setSettingMode(context, true);
						startActivityForResult(intent, 101);
						return true;
					}
					case R.id.menu_right_to_use_off:
					{
						RightToUseDialogFragment.show(getSupportFragmentManager(), InterpreterPhoneMainActivity.this);
						return true;
					}
					case R.id.menu_right_to_use_on:
					{
						View view        = LayoutInflater.from(context).inflate(R.layout.custom_assist_dialog, null);
						TextView message = (TextView) view.findViewById(R.id.assist_number);
						String st = getString(R.string.subscription_check);

						long expiration    = -2;
						// java.sql.Date takes milliseconds since the epoch; the validity shown is
						// that instant in the default locale and time zone.
						Date date = new Date(expiration);
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
						st = st + "\n" + getString(R.string.user_license_validity, sdf.format(date));
						message.setText(st);

						AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
						builder.setView(view);
						builder.setPositiveButton("OK", new
								DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
									}
								}
						);
						final AlertDialog mDialogDublicate = builder.create();
						mDialogDublicate.show();
						InterpreterPhoneMainActivity.this.mDialogCleaner.setCurrentDialog(mDialogDublicate);
						return true;
					}
					case R.id.menu_notification:
						startNotificationProgressDialog();
						return true;
					case R.id.menu_start_talk:
					{
						NotificationCard notificationCard = new NotificationCard(NotificationCard.Type.HOWTO_FACING_USE);
						notificationCard.setCardType(1);
						notificationCard.setFromLanguageId(mLanguageSelector.getOwnerLanguage());
						notificationCard.setToLanguageId(mLanguageSelector.getPartnerLanguage());
						mStageController.addCardAtLast(notificationCard);
						return true;
					}
					case R.id.menu_input_setting_text:
						// true selects text input, false selects voice input, as the next case
						// shows.
						isInputChange = true;
						((FacingUseFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT)).onInputChanged(isInputChange);
						return true;
					case R.id.menu_input_setting_sound:
						isInputChange = false;
						((FacingUseFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT)).onInputChanged(isInputChange);
						return true;
					default:
						// 特に何もせず終了
						break;
				}

				// Unmatched items are still reported as handled, so no other handler sees them.
				return true;
			}
		}

		public class LanguageSelectSpinnerAdapter extends ArrayAdapter<SpinnerData> {
			private int mLayoutID;
			private LayoutInflater mInflater;
			private int mDropdownLayoutId;
			private List<SpinnerData> mListData;
			private Spinner mSpinner;
			private Mode mMode = Mode.FACING_USE;

			public class ViewHolder{
				TextView target1;
				TextView target2;
			}

			public class DropdownViewHolder{
				TextView target1;
				TextView target2;
				TextView sendSide;
				TextView receptionSide;
			}

			public LanguageSelectSpinnerAdapter(Context context, int resource, @NonNull List<SpinnerData> objects, Mode mode) {
				super(context, resource, objects);
				mLayoutID = resource;
				mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mListData = objects;
				mMode     = mode;
			}

			@Override
			public View getView(int position,View convertView,@NonNull ViewGroup parent) {
				// Every redraw stores its position in the activity-wide mSelectedId, so the last
				// row drawn decides which entry the lookups below read.
				mSelectedId = position;
				ViewHolder holder;
				if(convertView==null){
					convertView = mInflater.inflate(mLayoutID, parent, false);
					holder = new ViewHolder();
					holder.target1=(TextView)convertView.findViewById(R.id.spinner_target1);
					holder.target2=(TextView)convertView.findViewById(R.id.spinner_target2);
					convertView.setTag(holder);
				}else {
					holder=(ViewHolder)convertView.getTag();
				}

				// TOP画面か否か判別
				if (holder.target1 != null) {
					// Row 0 is the top row, so positions from 1 up read the translation list one
					// slot lower: position 3 shows entry 2. At position 0 the list is null and
					// target1 keeps its old text.
					List<String> translationList = mSelectedId > 0 ?
							(mMode == Mode.REMOTE_USE ? selectPhoneTranslationList : selectImageTranslationList) : null;
					if (mSelectedId > 0) {
						holder.target1.setText(translationList.get(mSelectedId - 1));
						if (isSpinnerEnabled()) {
							holder.target1.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
						} else {
							holder.target1.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
						}
					}
				} else {
					// Only the low 8 bits of the stored preference are used, so language is always
					// 0 to 255.
					int language = (SharedPreferencesUtils.getFacingSelectLanguage(InterpreterPhoneMainActivity.this) & 0xff);
					// With no language chosen (0), the entry one past the position is shown:
					// position 2 reads entry 3.
					int index = language == 0 ? mSelectedId + 1 : mSelectedId;
					List<String> language_textList;
					// The bottom list is used when the default language is LANG_JP; every other
					// default uses the upper list.
					if (TelephonyInfo.getSupportedDefaultLanguage() == LanguageEnum.LANG_JP) {
						language_textList = selectLangListBottoms;
					}else {
						language_textList = selectLangListUppers;
					}

					// おやくそTOP画面
					if (mCurrentMode == Mode.FACING_USE && language == 0) {
						holder.target2.setText(language_textList.get(index));
						if (isSpinnerEnabled()) {
							holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
						} else {
							holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
						}
						// おやくそ対面
					} else if (mCurrentMode == Mode.FACING_USE) {
						// When a language is set in FACING_USE, the text always gets the enabled
						// colour, whatever isSpinnerEnabled returns.
						holder.target2.setText(language_textList.get(LanguageEnum.getSelectLanguageIndex(language)));
						holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));

					} else {
						holder.target2.setText(language_textList.get(LanguageEnum.getSelectLanguageIndex(language)));
						if (isSpinnerEnabled()) {
							holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color01));
						} else {
							holder.target2.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
						}
					}
				}

				return convertView;
			}

			@Override
			public void setDropDownViewResource(int resource) {
				super.setDropDownViewResource(resource);
				mDropdownLayoutId = resource;
			}

			@Override
			public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
				DropdownViewHolder holder;
				// TOP画面ドロップダウン先頭行
				if (mMode == Mode.REMOTE_USE && position == 0) {
					return mInflater.inflate(R.layout.spinner_tel_dropdown_top, null);
				} else if (mMode == Mode.IMAGE_USE && position == 0) {
					return mInflater.inflate(R.layout.spinner_image_dropdown_top, null);
				} else {
					convertView = mInflater.inflate(mDropdownLayoutId, null);
					holder = new DropdownViewHolder();
					holder.target1 = (TextView) convertView.findViewById(R.id.spinner_target1);
					holder.target2 = (TextView) convertView.findViewById(R.id.spinner_target2);
					holder.sendSide = (TextView) convertView.findViewById(R.id.send_side);
					holder.receptionSide = (TextView) convertView.findViewById(R.id.reception_side);
					convertView.setTag(holder);

					// Row data is read at the raw position. Row 0 of the other modes reads list
					// entry 0, unlike getView, which reads entry position minus 1.
					final SpinnerData data = mListData.get(position);

					// The first calling-list entry marks the calling side. It matches target1 for
					// a calling-party row, or target2 for an other-party row. If it matches
					// neither, both labels stay visible.
					if (mMode == Mode.REMOTE_USE) {
						final String sendSide = selectPhoneLanguageCallingList.get(0);
						if (sendSide.equals(data.getSpinnerTarget1())) {
							holder.sendSide.setText(getString(R.string.select_phone_language_calling_party));
							holder.receptionSide.setVisibility(View.GONE);
						} else if (sendSide.equals(data.getSpinnerTarget2())) {
							holder.receptionSide.setText(getString(R.string.select_phone_language_other_party));
							holder.sendSide.setVisibility(View.GONE);
						}
					}

					holder.target1.setText(data.getSpinnerTarget1());
					holder.target2.setText(data.getSpinnerTarget2());
				}
				return convertView;
			}
		}
	}

	/**
	 * スピナーに表示する言語セット
	 */
	@Data
	public class SpinnerData {
		private String spinnerTarget1;
		private String spinnerTarget2;
		private int langIndex;
		private boolean isSelected;

		public SpinnerData(String spinnerTarget1, String spinnerTarget2, int langIndex, boolean isSelected) {
			this.spinnerTarget1 = spinnerTarget1;
			this.spinnerTarget2 = spinnerTarget2;
			this.langIndex = langIndex;
			this.isSelected = isSelected;
		}

		public int getLangIndex() {
			return this.langIndex;
		}
	}

	/**
	 * UIの制御
	 */
	public class UiController {
		private boolean mIsEventProcessing = false;

		public boolean isEventProcessing() {
			return isEventProcessing(null);
		}

		public boolean isEventProcessing(View target) {
			boolean mIsDisabled = false;
			boolean mIsInvisible = false;

			if (target != null) {
				mIsDisabled = !target.isEnabled();
				mIsInvisible = !(target.getVisibility() == View.VISIBLE);
			}

			// Any one true condition makes the target count as busy: the flag is set, the target
			// is disabled or not visible, the lock is not UNLOCKED, or the state is PREPARING. A
			// null target skips the view checks.
			boolean isProcessing = mIsEventProcessing ? mIsEventProcessing : mIsDisabled;
			isProcessing = isProcessing ? isProcessing : mIsInvisible;
			isProcessing = isProcessing ? isProcessing : (mCurrentLockState != LockState.UNLOCKED);

			// 準備中はタップ不可
			isProcessing = isProcessing ? isProcessing : (mCurrentState == State.PREPARING);

			return isProcessing;
		}

		public void setEventProcessing(boolean isEventProcessing) {
			mIsEventProcessing = isEventProcessing;
		}
	}

	/**
	 * ダイアログ制御クラス
	 */
	private class DialogCleaner {
		Dialog mCurrentDialog = null;

		void setCurrentDialog(Dialog dialog) {
			mCurrentDialog = dialog;
		}

		void dismissCurrentDialog() {
			// A dialog that is not showing is neither dismissed nor cleared. setCurrentDialog
			// replaces the reference without dismissing the previous dialog.
			if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
				mCurrentDialog.dismiss();
				mCurrentDialog = null;
			}
		}
	}

	/**
	 * エラーダイアログOKボタン押下時の挙動
	 */
	private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// アプリ強制終了
			LocalBroadcastManager.getInstance(getApplicationContext())
					.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
			// The flag is cleared before finish so the closing screen does not open the drawer
			// again.
			mIsInitialDrawerOpenFlg = false;
			finish();
		}
	}

}
