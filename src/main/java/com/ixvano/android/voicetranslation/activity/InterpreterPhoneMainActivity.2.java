package com.ixvano.android.voicetranslation.activity;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.RemoteUseFragment.StateDetail;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.widget.ContentOverFrameLayout;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo.MVNOStatus;

import io.realm.Realm;
import java.util.List;

public class InterpreterPhoneMainActivity extends FragmentActivity implements
		RightToUseDialogFragment.RightToUseDialogClickListener,
		InAppBillingHelper.OnPurchaseFlowFinishedListener {

	public static boolean mMainFinishDialog;

	private boolean isInputChange = true;

	public static final String PROP_COMMON_DIALOG_FRAGMENT_FLG;

	/**
	 * 現在のMode({@link #mCurrentMode})を保存するためのプロパティキーです。
	 */
	public static final String PROP_CURRENT_MODE;

	/**
	 * ドロワーの開閉フラグを保存するためのプロパティキーです。
	 */
	public static final String PROP_DRAWER_OPEN_FLG;
	/**
	 * {@link StageFragment}のタグです。
	 */
	private static final String TAG_STAGE_FRAGMENT;
	/**
	 * コンソールとして表示するFragmentのタグです。
	 */
	private static final String TAG_CONSOLE_FRAGMENT;

	private DrawerLayout mDrawerLayout;

	private State mCurrentState = State.INITIALIZING;

	private AudioState mCurrentAudioState = AudioState.IDLE;

	private Boolean mIsInitialDrawerOpenFlg = true;

	private LockState mCurrentLockState = LockState.UNLOCKED;

	private Mode mCurrentMode = Mode.FACING_USE;

	private StageController mStageController;

	private UiController uiController;

	private DialogCleaner mDialogCleaner;

	private LanguageSelector mLanguageSelector;

	private BroadcastReceiver mApplicationExitReceiver;
	private StateChangeReceiver mStateChangeReceiver;
	private StageControllerUpdateReceiver mStageControllerUpdateReceiver;
	private YesNewNotificationReceiver mYesNewNotificationReceiver;

	private State mInitNewState;

	private NotificationDAO notificationDAO;

	private NotificationManager notificationManager;

	private Realm realm;

	private boolean mYesNewNotificationFlg;

	private CommonDialogFragment mCommonDialogFragment;

	private boolean mCommonDialogFragmentFlg;

	private List<String> selectLangListUppers;
	private List<String> selectLangListBottoms;
	private List<String> selectPhoneLanguageCallingList;
	private List<String> selectPhoneLanguageOtherList;
	private List<String> selectImageLanguageCallingList;
	private List<String> selectImageLanguageOtherList;
	private List<String> selectPhoneTranslationList;
	private List<String> selectImageTranslationList;
	private List<String> engineList;

	// Mode
	public enum Mode {
		FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION, DEBUG_USE
	}

	// LockState
	public enum LockState {
		UNLOCKED, LOCKED
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// These lists are read from resources before any branch, so both the normal and the
		// permission-exit path have them.
		this.engineList = toUnmodifiableStringListByRes(R.array.str_language_entry);
		this.selectLangListUppers= toUnmodifiableStringListByRes(R.array.select_language_list_uppers);
		this.selectLangListBottoms= toUnmodifiableStringListByRes(R.array.select_language_list_bottoms);
		this.selectPhoneLanguageCallingList = toUnmodifiableStringListByRes(R.array.select_phone_language_calling_list);
		this.selectPhoneLanguageOtherList = toUnmodifiableStringListByRes(R.array.select_phone_language_other_list);
		this.selectImageLanguageCallingList = toUnmodifiableStringListByRes(R.array.select_image_language_calling_list);
		this.selectImageLanguageOtherList = toUnmodifiableStringListByRes(R.array.select_image_language_other_list);
		this.selectPhoneTranslationList = toUnmodifiableStringListByRes(R.array.select_phone_translation_list);
		this.selectImageTranslationList = toUnmodifiableStringListByRes(R.array.select_image_translation_list);
		Intent intent = getIntent();
		Mode mode = (Mode) intent.getSerializableExtra("mode");
		if (mode != null) {
			mCurrentMode = mode;
		}
		// If OCSP setup fails, only the error dialog is shown; realm, controllers and receivers
		// stay null.
		try {
			OcspUtil.init(getApplicationContext());
		} catch (OcspParameterException e) {
			showDialog(R.string.err_00000);
			return;
		}

		realm = Realm.getDefaultInstance();
		notificationManager = new NotificationManager(this, realm);
		notificationDAO = new NotificationDAO(realm);

		boolean commonDialogFragmentFlg = false;
		if(savedInstanceState != null){
			if(savedInstanceState.containsKey(PROP_COMMON_DIALOG_FRAGMENT_FLG)) {
				commonDialogFragmentFlg = savedInstanceState.getBoolean(PROP_COMMON_DIALOG_FRAGMENT_FLG);
			}
		}

		// mMainFinishDialog is static, so once the permission-exit branch sets it, every later
		// onCreate in the same process takes that branch too; this class only ever sets it to
		// true.
		if(PermissionUtils.facingCheckPermission(getApplicationContext()).size() == 0 && !mMainFinishDialog) {
			super.onCreate(savedInstanceState);


		setContentView(R.layout.main_activity);

		dumpPlatformInfo();
		dumpDisplayInfo();
		dumpPreferences();

		// 表示中のダイアログを管理する
		mDialogCleaner = new DialogCleaner();

		// Mode(モード)をIntentから決定
		mCurrentMode = dispatchStartMode(getIntent(), isRemoteBlock());

		// 保存された状態からの復元
		if (savedInstanceState != null) {
			// Only FACING_USE, REMOTE_USE and IMAGE_USE are restored; any other saved name keeps
			// the mode from dispatchStartMode. A restored mode overrides the SMS start mode.
			if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.FACING_USE.name())){
				mCurrentMode = Mode.FACING_USE;
			}else if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.REMOTE_USE.name())){
				mCurrentMode = Mode.REMOTE_USE;
			}else if(savedInstanceState.getString(PROP_CURRENT_MODE).equals(Mode.IMAGE_USE.name())){
				mCurrentMode = Mode.IMAGE_USE;
			}

			mIsInitialDrawerOpenFlg = savedInstanceState.getBoolean(PROP_DRAWER_OPEN_FLG);
			if (!savedInstanceState.isEmpty()) {
				savedInstanceState.clear();
			}
		}

		isInputChange = SharedPreferencesUtils.getInputMode(getApplicationContext());

		// EXTRA_TEXTが指定されている場合モードを顔前翻訳にし、ドロワーを閉じる
		if (!TextUtils.isEmpty(getIntent().getStringExtra(Intent.EXTRA_TEXT))) {
			mCurrentMode = Mode.FACING_USE;
			mIsInitialDrawerOpenFlg = false;
		}
		mLanguageSelector = new LanguageSelector(this, mCurrentMode);
		mLanguageSelector.saveDefaultLanguageIfFirstBoot();

		ContentOverFrameLayout containerMain = new ContentOverFrameLayout(this);
		containerMain.setMotionEventSplittingEnabled(false);
		containerMain.attachToActivity(this);
		containerMain.addView(createContentShadow());

		uiController = new UiController();

		mStageController = new StageController(this, null, this,
				mCurrentMode);

		// The check is on the reference, not the contents, so the earlier clear() does not make
		// this true. A restore from the permission-exit branch also counts as first, because that
		// branch never added the stage or console fragment.
		boolean isFirstOnCreate = (savedInstanceState == null)
				|| commonDialogFragmentFlg;
		if (isFirstOnCreate) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.main_interpreter_container_stage,
							new StageFragment(), TAG_STAGE_FRAGMENT).commit();
			updateConsoleFragment(mCurrentMode);
		}
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(this);
		UiBroadcastManager uiBroadcastManager = UiBroadcastManager
				.getInstance(this);

		// The action string must match the one sent in ClickedErrorDialogOkButtonApplicationFinish
		// and checked in ApplicationExitReceiver. The exit receiver uses LocalBroadcastManager;
		// the others use UiBroadcastManager.
		mApplicationExitReceiver = new ApplicationExitReceiver();
		localBroadcastManager.registerReceiver(mApplicationExitReceiver,
				new IntentFilter("jp.co.ixvano.action.APPLICATION_EXIT"));
		mStateChangeReceiver = new StateChangeReceiver();
		uiBroadcastManager.registerReceiver(mStateChangeReceiver,
				mStateChangeReceiver.createFilter());
		mStageControllerUpdateReceiver = new StageControllerUpdateReceiver();
		uiBroadcastManager.registerReceiver(mStageControllerUpdateReceiver,
				mStageControllerUpdateReceiver.createFilter());

		// お知らせ受信後処理
		mYesNewNotificationReceiver = new YesNewNotificationReceiver();
		uiBroadcastManager
				.registerReceiver(mYesNewNotificationReceiver,
						mYesNewNotificationReceiver.createFilter());

		executeFromOmotenashiFunction(getIntent());

		} else {
			// Clearing the bundle before super.onCreate leaves the framework no saved fragment
			// state to restore, so only the exit dialog is shown.
			if (savedInstanceState != null) {
				savedInstanceState.clear();
			}
			super.onCreate(savedInstanceState);

			setContentView(R.layout.main_activity);

			uiController = new UiController();
			mMainFinishDialog = true;
			// Saved in onSaveInstanceState so the next onCreate re-adds the stage and console
			// fragments.
			mCommonDialogFragmentFlg = true;

			mCommonDialogFragment = new CommonDialogFragment();
			mCommonDialogFragment
					.show(getSupportFragmentManager(),
							R.string.reject_permission_app_exit,
							new ClickedErrorDialogOkButtonApplicationFinish(),
							null,
							R.string.conversations_category_close,
							0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These three keys are read back in onCreate.
		outState.putString(PROP_CURRENT_MODE, this.mCurrentMode.name());
		outState.putBoolean(PROP_DRAWER_OPEN_FLG, mIsInitialDrawerOpenFlg);
		outState.putBoolean(PROP_COMMON_DIALOG_FRAGMENT_FLG, mCommonDialogFragmentFlg);
	}

	/**
	 * SMSからの起動が指定されていれば{@code Mode#REMOTE_USE}を返却し、
	 * そうでなければ{@link #mCurrentMode}を返却する。
	 * @param intent Activity生成時に{@code getIntent}で取得できる{@link Intent}
	 * @return {@code Mode}
	 */
	private Mode dispatchStartMode(Intent intent,
	                                              boolean isRemoteBlock) {
		Mode result;
		// A STARTMODE extra of 1 forces REMOTE_USE and keeps the drawer closed. Otherwise the mode
		// from the "mode" extra, or FACING_USE, is kept.
		if (isIntendedStartModeSms(getIntent())) {
			result = Mode.REMOTE_USE;
			mIsInitialDrawerOpenFlg = false;
		} else {
			result = this.mCurrentMode;
		}
		return result;
	}

	private boolean isIntendedStartModeSms(Intent intent) {
		// A missing extra reads as 0, which is not an SMS start.
		return intent.getIntExtra("STARTMODE",0)
				== 1;
	}

	private boolean isRemoteBlock() {
		return TelephonyInfo.isRemoteBlock(getApplicationContext());
	}

	private boolean isRestrictedRemoteUse() {
		final boolean isRemoteBlock = TelephonyInfo.isRemoteBlock(getApplicationContext());
		final boolean isDocomoSim = TelephonyInfo.isDocomoSim(getApplicationContext());
		final TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
		// Any one of the four conditions is enough to restrict remote use.
		boolean isRemoteRestricted = isRemoteBlock
				|| !isDocomoSim
				|| status == TelephonyInfo.MVNOStatus.RESULT_MVNO_USER
				|| status == TelephonyInfo.MVNOStatus.RESULT_CANCELLED_DOCOMO_USER;
		return isRemoteRestricted;
	}

	private boolean isRestrictedFacingUse() {
		boolean isStartOkSim = TelephonyInfo.isStartOkSim(getApplicationContext());
		boolean isFacingRestricted = !isStartOkSim;
		return isFacingRestricted;
	}

	private View createContentShadow() {
		View v = LayoutInflater.from(this).inflate(R.layout.main_shadow, null,
				false);
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, so views under the shadow get nothing while
				// the UI is busy.
				if (uiController.isEventProcessing(v)) {
					return true;
				}
				return false;
			}
		});
		return v;
	}

	private void getNotificationMessages() {

		final int notificationMode = SharedPreferencesUtils
				.getNotificationMode(this);
		final long lastNotificationCheckDate = SharedPreferencesUtils
				.getLastNotificationCheckDate(this);
		final long currentDate = System.currentTimeMillis();

		// The icon is cleared first; it is set again only through YesNewNotificationReceiver.
		mYesNewNotificationFlg = false;
		setYesNewNotificationIcon();

		// Notifications are checked only in notification mode 0.
		if (notificationMode == 0) {
			// 24時間経っているとき
			if (lastNotificationCheckDate + 60 * 60 * 24 * 1000 < currentDate) {

				final NotificationManager.NotificationErrorListener onNotificationErrorListener = new NotificationManager.NotificationErrorListener() {

					@Override
					public void onFailure(int resId) {
						// err_7001 to err_7004 end the app on OK; err_7005 to err_7007 only
						// inform; other codes show nothing.
						if (resId == R.string.err_7001
								|| resId == R.string.err_7002
								|| resId == R.string.err_7003
								|| resId == R.string.err_7004) {
							// OK押下でアプリを終了する
							final CommonDialogFragment dialog = new CommonDialogFragment();
							dialog.show(
									getSupportFragmentManager(),
									resId,
									new ClickedErrorDialogOkButtonApplicationFinish(),
									null, R.string.dialog_button_ok, 0);
						} else if (resId == R.string.err_7005
								|| resId == R.string.err_7006
								|| resId == R.string.err_7007) {
							final CommonDialogFragment dialog = new CommonDialogFragment();
							dialog.show(getSupportFragmentManager(), resId,
									null, null, R.string.dialog_button_ok, 0);
						}
					}
				};

				notificationManager
						.loadNewlyArrivedNotifications(onNotificationErrorListener);

				// The check time is stored right after the load call, whatever its outcome, so the
				// next full load waits another day.
				SharedPreferencesUtils.setLastNotificationCheckDate(this,
						currentDate);
			} else {
				checkNewlyIcon();
			}
		}

	}

	public void checkNewlyIcon() {
		NotificationManager.NotificationErrorListener onNotificationErrorListener = new NotificationManager.NotificationErrorListener() {

			@Override
			public void onFailure(int resId) {
				// Only err_7001, err_7008 and err_7009 show a dialog, and its OK button ends the
				// app.
				if (resId == R.string.err_7001 || resId == R.string.err_7008
						|| resId == R.string.err_7009) {
					CommonDialogFragment dialog = new CommonDialogFragment();
					dialog.show(getSupportFragmentManager(), resId,
							new ClickedErrorDialogOkButtonApplicationFinish(),
							null, R.string.dialog_button_ok, 0);
				}
			}
		};

		notificationManager
				.getNewDisplayedNotifications(onNotificationErrorListener);

	}

	@Override
	public boolean onCreateOptionsMenu(@NonNull Menu menu) {
		// The popup state is captured before the custom view is replaced, and the popup is
		// dismissed at the end.
		boolean popupMenuOpenFlg = false;
		if ((mLanguageSelector != null)
				&& (mLanguageSelector.getPopupMenu() != null)) {
			popupMenuOpenFlg = true;
		}
		// Skipped entirely while the permission-exit dialog flag is set.
		if (!mMainFinishDialog) {
			ActionBar actionBar = Objects.requireNonNull(getActionBar());
			actionBar
					.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME
							| ActionBar.DISPLAY_SHOW_CUSTOM);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setHomeButtonEnabled(false);

			switch (mCurrentMode) {
			case REMOTE_USE:
				actionBar.setCustomView(R.layout.menu_lang_selector_remote);
				break;
			case IMAGE_USE:
				actionBar.setCustomView(R.layout.menu_lang_selector_image);
				break;
			case FACING_USE:
			// IMAGE_RECOGNITION and DEBUG_USE fall through to the facing layout.
			default:
				actionBar.setCustomView(R.layout.menu_lang_selector_facing);
				break;
			}

			Button drawerButton = (Button) findViewById(R.id.menu_home_button_drawer);
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

			// ドロワーの構築
			MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
			// The drawer opens only for a docomo SIM whose MVNO status is CHECKED or UNCHECKED;
			// otherwise the button is hidden, but the listener below is still attached.
			if (TelephonyInfo.isDocomoSim(getApplicationContext())
					&& (mvnoStatus == MVNOStatus.RESULT_CHECKED
							|| mvnoStatus == MVNOStatus.RESULT_UNCHECKED)) {
				drawerButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						stopVoiceOnly();
						if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
							mDrawerLayout.closeDrawer(Gravity.START);
						} else {
							mDrawerLayout.openDrawer(Gravity.START);
						}
					}
				});

				mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
				ListView listView = (ListView) findViewById(R.id.left_drawer);
				listView.setAdapter(new DrawerListAdapter(this,
						R.layout.parts_inputsetting_item));
				listView.setOnItemClickListener(new DrawerItemClickListener());

				ListView listViewOtherApp = (ListView) findViewById(R.id.left_drawer_other_app);
				listViewOtherApp.setAdapter(new DrawerOtherAppListAdapter(this,
						R.layout.parts_inputsetting_item_other_app));
				listViewOtherApp
						.setOnItemClickListener(new DrawerOtherAppItemClickListener());

				findViewById(R.id.drawer_right_blank).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDrawerLayout.closeDrawer(Gravity.START);
					}
				});
			} else {
				drawerButton.setVisibility(View.INVISIBLE);
			}

			mDrawerLayout
					.addDrawerListener(new DrawerLayout.DrawerListener() {

						public void onDrawerStateChanged(int newState) {
							stopVoiceOnly();
							MVNOStatus mvnoStatus = TelephonyInfo
									.getMVNOStatus();
							// Any drag of the drawer is undone for a non-docomo SIM or an MVNO or
							// cancelled user, and during a remote call, so the drawer cannot stay
							// open then.
							if (!TelephonyInfo
									.isDocomoSim(getApplicationContext())
									|| mvnoStatus == MVNOStatus.RESULT_MVNO_USER
									|| mvnoStatus == MVNOStatus.RESULT_CANCELLED_DOCOMO_USER) {
								mDrawerLayout.closeDrawer(Gravity.START);
							} else {
								Fragment fragment = getSupportFragmentManager()
										.findFragmentByTag(TAG_CONSOLE_FRAGMENT);
								if (fragment instanceof RemoteUseFragment) {
									StateDetail state = ((RemoteUseFragment) fragment)
											.getmCurrentStateDetail();
									if (state
											.equals(StateDetail.PROCESSING)
											|| state.equals(
													StateDetail.CALL_INITIALIZE)
											|| state.equals(
													StateDetail.CALL_INPUT_VOICE)
											|| state.equals(
													StateDetail.CALL_TRANSLATING)
											|| state.equals(
													StateDetail.CALL_TRANSLATED_VIEW_CARD)) {
										mDrawerLayout.closeDrawer(Gravity.START);
									}
								}
							}
						}

						public void onDrawerClosed(@NonNull View drawerView) {

						}

						public void onDrawerSlide(@NonNull View drawerView,
								float slideOffset) {

						}

						public void onDrawerOpened(@NonNull View drawerView) {

							// A state held back in mInitNewState is delivered once, unlocked, when
							// the drawer first opens, and then cleared.
							if (mInitNewState != null) {
								mCurrentLockState = LockState.UNLOCKED;
								notifyStateChanged(mInitNewState,
										LockState.UNLOCKED);
								mInitNewState = null;
							}

						}
					});

			mLanguageSelector.attachSelectorView(actionBar.getCustomView());
			mLanguageSelector.updateSelectorView(mCurrentMode, mCurrentState,
					mCurrentLockState, mCurrentAudioState);

			mLanguageSelector.setOmotenashi();

			// 定型文翻訳ボタンをセット
			mLanguageSelector.setPhraseBook();
			// ポップアップメニューボタンをセット
			mLanguageSelector.setOptionMenu();
			setYesNewNotificationIcon();
			if (popupMenuOpenFlg) {
				mLanguageSelector.getPopupMenu().dismiss();
			}
		}
		return true;
	}


	public class UiController {

		private boolean mIsEventProcessing;

		public UiController() {
			this.mIsEventProcessing = false;
		}

		public boolean isEventProcessing() {
			return isEventProcessing(null);
		}

		/**
		 * With a null view only the flag, the lock state and the PREPARING state are checked.
		 */
		public boolean isEventProcessing(View v) {
			boolean result = false;
			if (v != null) {
				// A disabled or not-visible view counts as busy.
				if ((!v.isEnabled()) || (v.getVisibility() != View.VISIBLE)) {
					result = true;
				}
			}
			if (mIsEventProcessing) {
				result = true;
			}
			if (mCurrentLockState != LockState.UNLOCKED) {
				result = true;
			}
			if (mCurrentState == State.PREPARING) {
				result = true;
			}
			return result;
		}

		public void setEventProcessing(boolean isProcessing) {
			this.mIsEventProcessing = isProcessing;
		}
	}


	private class DialogCleaner {
		Dialog mCurrentDialog = null;

		void setCurrentDialog(Dialog dialog) {
			this.mCurrentDialog = dialog;
		}

		void dismissCurrentDialog() {
			// The reference is dropped only when the dialog was still showing; an already
			// dismissed dialog stays referenced until replaced.
			if ((mCurrentDialog != null) && (mCurrentDialog.isShowing())) {
				this.mCurrentDialog.dismiss();
				this.mCurrentDialog = null;
			}
		}
	}

	private class ClickedErrorDialogOkButtonApplicationFinish implements
			DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
					.getInstance(getApplicationContext());
			// The broadcast also reaches this activity's own ApplicationExitReceiver; finish() is
			// called directly as well.
			localBroadcastManager.sendBroadcast(new Intent(
					"jp.co.ixvano.action.APPLICATION_EXIT"));
			mIsInitialDrawerOpenFlg = false;
			InterpreterPhoneMainActivity.this.finish();
		}
	}

	/**
	 * アプリ終了のブロードキャストを受信し、自身を終了させるレシーバです。
	 */
	private class ApplicationExitReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(intent.getAction())) {
				mFirstLaunch = true;
				// The outside-warning check status is reset so the next launch starts without it.
				FacingUseFragment.OutsideWarningDialogStatusManager.getInstance().setCheckStatus(false);
				InterpreterPhoneMainActivity.this.finish();
			}
		}
	}

	/**
	 * YesNewNotificationReceiverは何かお知らせが受信された場合受信し、内部フラグをセットする為のレシーバです。
	 */
	private class YesNewNotificationReceiver extends BroadcastReceiver {
		public IntentFilter createFilter() {
			IntentFilter result = new IntentFilter();
			result.addAction("jp.co.ixvano.action.YesNewNotification");
			return result;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("jp.co.ixvano.action.YesNewNotification"
					.equals(intent.getAction())) {
				// The flag is set before the icon refresh, which reads it.
				mYesNewNotificationFlg = true;
				setYesNewNotificationIcon();
			}
		}
	}
}
