/*
 * Shows one saved continuous-translation or remote-session history as a list of balloons. From
 * this screen the user can replay a balloon's translated speech, copy a translation with a long
 * press, or export the history as TSV. onCreate loads the history through a DAO chosen by the
 * panel mode and places the balloon fragment. onStart fills the balloons once, and onResume builds
 * a playback manager and registers a play-status receiver. Balloon taps arrive through EventBus
 * and either replay cached audio or start a download. The broadcast receivers and onPause share
 * one lock around the resumed flag, the playing flag and the manager.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.panel.HistoryContinuousPanelFragment;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.ContinuousTranslationUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.RemoteTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.interfaces.IContinuousHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;
import com.ixvano.android.voicetranslation.databinding.ActivityContinuousTranslationHistoryDetailBinding;
import com.ixvano.android.voicetranslation.event.OnBalloonClickEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonLongClickEvent;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Module for preview and sharing of search history.</p>
 */
public class ContinuousTranslationHistoryDetailActivity extends AppCompatActivity {

	/**
	 * <p>Activity name for log.</p>
	 */
	private static final String ACTIVITY_NAME = ContinuousTranslationHistoryDetailActivity.class.getSimpleName();

	/**
	 * <p>Object for View Binding.</p>
	 */
	private ActivityContinuousTranslationHistoryDetailBinding binding;

	/**
	 * <p>Continuous translation screen mode.</p>
	 */
	private HistoryContinuousPanelFragment.PanelMode panelMode;

	/**
	 * <p>Database access object holder.</p>
	 */
	private DAOHolder holder;

	/**
	 * <p>Facing use manager.</p>
	 */
	private FacingUseManager manager;

	/**
	 * <p>Locks for mutual exclusion.</p>
	 */
	private ReentrantLock lock;

	/**
	 * <p>Whether the application is in foreground.</p>
	 */
	private boolean resumed;

	/**
	 * <p>EventBus.</p>
	 */
	private EventBus eventBus;

	/**
	 * <p>Subscription Check.</p>
	 */
	private SubscriptionCheck subscriptionCheck;

	/**
	 * <p>Broadcast Manager.</p>
	 */
	private LocalBroadcastManager broadcastManager;

	/**
	 * <p>Flag indicating if initialization has been done.</p>
	 */
	private boolean isInitialized = false;

	/**
	 * <p>Target fragment.</p>
	 */
	private FacingContinuousTranslationFragment continuousFragment = null;

	/**
	 * <p>Target history.</p>
	 */
	private IContinuousHistory history = null;

	/**
	 * <p>Display processing such as between dialog display.</p>
	 */
	private boolean isShowErrorDialog = false;

	/**
	 * <p>Dialogue for error display.</p>
	 */
	private CommonDialogFragment mShowErrorDialog;

	/**
	 * <p>Translation result during playback.</p>
	 */
	private IContinuousResult playHistory = null;

	/**
	 * <p>During playback.</p>
	 */
	private boolean isPlaying = false;

	/**
	 * <p>All engine lists.</p>
	 */
	private List<String> engineList;

	/**
	 * <p>Called at the start of activity.</p>
	 */
	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		binding = ActivityContinuousTranslationHistoryDetailBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		// The header buttons are wired through the view binding, while the title, arrow and line
		// views further down are looked up with findViewById.
		binding.header.headerBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				onBackButtonClicked();
			}
		});

		binding.header.headerTsvButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				onTsvButtonClicked();
			}
		});
		// Whether it is a tablet or not
		if (!SCNCommonUtil.isTablet(this)) {
			// Do not change to landscape for phones
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Put all engines language names in the list
		engineList = this.toUnmodifiableStringListByRes(R.array.str_language_entry);
		// The activity is registered here and unregistered in onDestroy, so balloon events reach
		// it for its whole life. This includes the case where onCreate calls finish(), because
		// onDestroy still runs then.
		eventBus = EventBus.getDefault();
		eventBus.register(this);
		// This one lock is shared by onPause and both broadcast receivers. Receiver callbacks
		// therefore never run halfway through the teardown that clears resumed and disconnects the
		// manager.
		lock = new ReentrantLock();
		broadcastManager = LocalBroadcastManager.getInstance(this);
		// subscriptionCheck is created once, but it is only registered on the EventBus between
		// onResume and onPause.
		subscriptionCheck = new SubscriptionCheck(this);

		Intent intent = getIntent();
		// A missing extra yields -1, which is still passed to findBy; a null result then closes
		// the screen just below.
		long historyId = intent.getLongExtra("continuousTranslationHistoryId", -1L);
		// The mode chosen here selects the DAO, the language index mapping, the arrow design and
		// every analytics label on this screen.
		panelMode = (HistoryContinuousPanelFragment.PanelMode)intent
				.getSerializableExtra("continuousPanelMode");

		holder = new DAOHolder();
		// When no history is found, the screen closes: finish() here skips onStart and onResume.
		history = getHistoryDAO(panelMode).findBy(historyId);
		if (history == null) {
			finish();
			return;
		}

		FragmentManager fraManager = getSupportFragmentManager();
		FragmentTransaction ft = fraManager.beginTransaction();

		// Restoration of language display by screen mode
		LanguageEnum main;
		// In continuous mode the ids are display indexes. If the target maps to Japanese, the
		// source language is used instead, so when Japanese is one side the fragment receives the
		// other language. Remote mode does the same with indexToLanguageEnum.
		if (panelMode.equals(HistoryContinuousPanelFragment.PanelMode.CONTINUOUS)) {
			// Continuous Translation Search History-> Converted by display index
			main = LanguageEnum.displayIndexToLanguageEnum(history.getToLanguageId());
			// In case of main = Japanese
			if (main.equals(LanguageEnum.LANG_JP)) {
				main = LanguageEnum.displayIndexToLanguageEnum(history.getFromLanguageId());
			}
		} else {
			// Remote session history-> Converted by NTCIF index
			main = LanguageEnum.indexToLanguageEnum(history.getToLanguageId());
			// In the case of Japanese
			if (main.equals(LanguageEnum.LANG_JP)) {
				main = LanguageEnum.indexToLanguageEnum(history.getFromLanguageId());
			}
		}

		// Screen transition
		ft.replace(R.id.main_content, continuousFragment = FacingContinuousTranslationFragment.newInstance(main.Locale()));
		// commit() only schedules the transaction. The balloons are therefore added in onStart,
		// after super.onStart() has run the pending fragment work, and not here.
		ft.commit();

		// Transition display set date
		TextView headerTitle = (TextView)findViewById(R.id.header_title);
		if (headerTitle != null) {
			// The date pattern comes from a string resource and is formatted with the device's
			// default locale.
			SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.format_continuous_date), Locale.getDefault());
			String date = sdf.format(history.getCreatedDate());
			headerTitle.setText(date);
		}

		// Change language message display
		binding.languageSwitchingLeftText.setText(history.getDisplayFromLanguage(getApplicationContext()));
		binding.languageSwitchingRightText.setText(history.getDisplayToLanguage(getApplicationContext()));

		// arrow design = (vertical line: right-pointing arrows 1:1)
		if (panelMode == HistoryContinuousPanelFragment.PanelMode.CONTINUOUS) {
			// Continuous mode shows the vertical line and hides the two-way arrow; remote mode
			// does the opposite.
			findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
			findViewById(R.id.arrow_both_button).setVisibility(View.GONE);
		} else {
			findViewById(R.id.vertical_line).setVisibility(View.GONE);
			findViewById(R.id.arrow_both_button).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// isInitialized stops the balloons from being added again each time the activity returns
		// from the background and onStart runs a second time.
		if (!isInitialized && continuousFragment != null) {
			isInitialized = true;

			// Automatic scroll control
			continuousFragment.setAutoScrollToBottom(false);

			// Get translation result from search history
			List<? extends IContinuousResult> results = history.getTranslationResultsList();
			// Exactly one balloon is created per result, in list order. The click handlers depend
			// on this, because they use a balloon's view index as the result's list position.
			for (IContinuousResult tmp : results) {
				// Languages are JP or other balloons
				int index = 1;
				// Example: a result whose source id equals the Japanese index goes on side 0; a
				// result in any other source language goes on side 1.
				if (tmp.getFromLanguageId() == LanguageEnum.LANG_JP.Index()) {
					index = 0;
				}

				// Add balloons
				continuousFragment.createBalloon(index);

				// Update the balloon just added
				int lastBalloonIndex = continuousFragment.getLastBalloonIndex();
				// A null or empty error code gives a full balloon with the original, translated
				// and reverse-translated text plus the message id. Otherwise only the original
				// text is set and the balloon is marked as an error.
				if (StringUtils.isEmpty(tmp.getErrorCode())) {
					continuousFragment.updateBalloon(tmp.getOriginalPhrase(), tmp.getTranslatedPhrase()
							, tmp.getReverseTranslatedPhrase(), lastBalloonIndex, tmp.getMessageId());
				} else {
					continuousFragment.updateBalloon(tmp.getOriginalPhrase());
					continuousFragment.updateErrorBalloon();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// During a call this returns early. The receiver is not registered, no new manager is
		// built and resumed stays false, so broadcast callbacks return without acting.
		if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
			return;
		}
		eventBus.register(subscriptionCheck);

		// The language of translation destination is NTCIF support language, to be able to reproduce
		List<? extends IContinuousResult> results = history.getTranslationResultsList();
		if (results.size() > 0) {
			IContinuousResult result = results.get(0);

			createManager(LanguageEnum.indexToLanguageEnum(result.getToLanguageId()));
		}

		// This receiver is registered on every resume and unregistered in onPause.
		broadcastManager.registerReceiver(RECEIVED_AUDIO_STATUS_RECEIVER, getActionFilter("jp.co.ixvano.action.PlayStatus"));

		resumed = true;

		// Analytics measurement
		if (panelMode == HistoryContinuousPanelFragment.PanelMode.CONTINUOUS) {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 履歴詳細画面");
		} else {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("電話翻訳画面 - 履歴詳細画面");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		eventBus.unregister(subscriptionCheck);
		// resumed is cleared while the lock is held. Any callback already running finishes first,
		// and callbacks that come later see resumed as false and return.
		try {
			lock.lock();
			resumed = false;

			broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);

			// Stop reproduction
			stopPlayVoice();

			// Disconnect Manager
			if (manager != null && manager.isConnected()) {
				manager.disconnect();
				manager = null;
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than volume up and down go to the default handling.
		if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
			return super.onKeyDown(keyCode, event);
		}

		AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager == null) {
			return super.onKeyDown(keyCode, event);
		}

		// Moves the music-stream volume by one step, for example from 5 to 6 on volume up, and
		// shows the system volume panel. Returning true consumes the key, so the default volume
		// handling does not also run. The default case cannot be reached, because other keys
		// returned earlier.
		int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			vol++;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			vol--;
			break;
		default:
			break;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, AudioManager.FLAG_SHOW_UI);
		return true;
	}

	/**
	 * <p>Event for return button operation.</p>
	 */
	public void onBackButtonClicked() {
		finish();
	}

	/**
	 * <p>Event for tsv button operation.</p>
	 */
	public void onTsvButtonClicked() {
		// Only the analytics label depends on the mode; the export runs in both modes.
		if (panelMode == HistoryContinuousPanelFragment.PanelMode.CONTINUOUS) {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "エクスポート(連続翻訳履歴詳細)");
		} else {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("電話翻訳", "エクスポート(電話翻訳履歴詳細)");
		}

		// tsv processing
		ContinuousTranslationUtils.exportTsv(this, history);
	}

	/**
	 * <p>Event for balloon click.</p>
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBalloonClickEvent(OnBalloonClickEvent event) {
		if (panelMode == HistoryContinuousPanelFragment.PanelMode.CONTINUOUS) {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "吹き出しタップ(連続翻訳履歴詳細)");
		} else {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("電話翻訳", "吹き出しタップ(電話翻訳履歴詳細)");
		}

		// operation of clicked balloon
		int index = continuousFragment.getBalloonViewIndex(event.getView());
		IContinuousResult result = history.getTranslationResultsList().get(index);
		// Only entries with no error code can be played. Tapping while playing stops playback
		// instead of starting another; with no manager (during a phone call) nothing plays.
		if (result != null && result.getErrorCode() == null) {
			if (isPlaying) {
				stopPlayVoice();
			} else if (manager != null) {
				playTranslationHistory(result);
			}
		}
	}

	/**
	 * <p>Event for balloon long tap.</p>
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBalloonLongClickEvent(OnBalloonLongClickEvent event) {
		// Balloon operation when long tapped
		int index = continuousFragment.getBalloonViewIndex(event.getView());
		IContinuousResult result = history.getTranslationResultsList().get(index);
		if (result != null && result.getErrorCode() == null) {
			if (panelMode == HistoryContinuousPanelFragment.PanelMode.CONTINUOUS) {
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "吹き出し長押し(連続翻訳履歴詳細)");
			} else {
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("電話翻訳", "吹き出し長押し(電話翻訳履歴詳細)");
			}

			// Only the translated phrase is copied, not the original. An OK-only dialog then
			// confirms the copy.
			ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text_data", result.getTranslatedPhrase());
			clipboard.setPrimaryClip(clip);

			CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
			commonDialogFragment.show(getSupportFragmentManager(),
					R.string.copy_to_clipboard,
					null,
					null,
					R.string.dialog_button_ok,
					0);
		}
	}

	/**
	 * <p>Get DAO according to the screen mode.</p>
	 */
	private IContinuousHistoryDAO getHistoryDAO(HistoryContinuousPanelFragment.PanelMode panelMode) {

		// A null mode falls back to the continuous DAO. Only the CONTINUOUS case also gives that
		// DAO a context.
		if (panelMode == null) {
			return holder.get(ContinuousTranslationHistoryDAO.class);
		}

		switch (panelMode) {
		case CONTINUOUS:
			final ContinuousTranslationHistoryDAO dao = holder.get(ContinuousTranslationHistoryDAO.class);
			dao.setContext(this);
			return dao;

		case REMOTE:
			return holder.get(RemoteTranslationHistoryDAO.class);

		default:
			return holder.get(ContinuousTranslationHistoryDAO.class);
		}
	}

	/**
	 * <p>Stop Playback.</p>
	 */
	private void stopPlayVoice() {
		// isPlaying is cleared at once, so the next tap starts playback again without waiting for
		// the play-end broadcast.
		isPlaying = false;
		if (manager != null) {
			// Audio device release is done by broadcast receiver
			manager.stopVoice();
		}
	}

	/**
	 * <p>Get values defined in arrays.xml as a list of strings.</p>
	 *
	 * @param id Identifier of string array
	 * @return Retrieved string list
	 */
	private List<String> toUnmodifiableStringListByRes(final int id) {
		// The list positions double as language ids: playTranslationHistory and
		// downloadTemporaryVoice index into it with a result's from and to language ids.
		return Collections.unmodifiableList(Arrays.asList(getResources().getStringArray(id)));
	}

	/**
	 * <p>Create a manager for playback. </p>
	 * <p>Japanese and any languages are set</p>
	 *
	 * @param language Reproduction language
	 */
	private void createManager(LanguageEnum language) {
		// Disconnecting first keeps a single manager connection even though onResume calls this on
		// every resume.
		if (manager != null) {
			manager.disconnect();
			manager = null;
		}

		// Manager creation
		int fromIndex = LanguageEnum.LANG_JP.Index();
		int toIndex = language.Index();
		// The manager is created for the language pair Japanese to the given language, passed as
		// their indexes.
		this.manager = (FacingUseManager)InterpreterManagerFactory.createInstance(
				"FacingUseMode", this, new int[] {fromIndex, toIndex});

		ScnRequestParameters req = new ScnRequestParameters(this);
		// The connection outcome is delivered to a new ConnectionReceiver, which shows any error
		// dialogs.
		this.manager.connect(req, new ConnectionReceiver(req));
	}

	/**
	 * <p>Play the old translation result.</p>
	 *
	 * @param result Old translation result
	 */
	private synchronized void playTranslationHistory(IContinuousResult result) {
		// Called on the main thread, since the balloon click handler subscribes with
		// ThreadMode.MAIN.
		ScnRequestParameters req = new ScnRequestParameters(this);
		RequestBean bean = new RequestBean();
		MessageBean reqBean = new MessageBean();

		int gender = SharedPreferencesUtils.getGenderTerminal(this);
		int readingPosition = SharedPreferencesUtils.getReadingMode(this);

		// Example: a source id of 0 selects the first entry of the language array. An id at or
		// beyond the array size throws IndexOutOfBoundsException.
		req.setX_FromLang(engineList.get(result.getFromLanguageId()));
		req.setX_ToLang(engineList.get(result.getToLanguageId()));
		req.setGenderTerminal(gender);
		req.setReadingMode(readingPosition);
		req.setRequestInfo(bean);

		reqBean.setMsgid(result.getMessageId());
		// The replay request carries only the message id and the translated text.
		reqBean.setMsgtext(result.getTranslatedPhrase());

		bean.setReqmsg(reqBean);
		req.setRequestInfo(bean);

		// Start voice reproduction conditions
		if (manager.rePlay(0, req) != 0) {
			downloadTemporaryVoice(result);
		}
	}

	/**
	 * <p>Download audio for reproduction.</p>
	 *
	 * @param result Old translation result
	 */
	private void downloadTemporaryVoice(IContinuousResult result) {
		// The result is recorded before the connection check. In the reconnect branch only a
		// connection is started, and no download is requested in this call.
		playHistory = result;
		if (!manager.isConnected()) {
			ScnRequestParameters req = new ScnRequestParameters(this);
			manager.connect(req, new ConnectionReceiver(req));
		} else {
			ScnRequestParameters req = new ScnRequestParameters(this);
			RequestBean bean = new RequestBean();
			MessageBean reqBean = new MessageBean();
			MessageBean messageBean = new MessageBean();
			MessageBean ttsBean = new MessageBean();

			int gender = SharedPreferencesUtils.getGenderTerminal(this);
			int readingPosition = SharedPreferencesUtils.getReadingMode(this);
			int fromIndex = result.getFromLanguageId();
			int toIndex = result.getToLanguageId();

			// Set the language of the history
			manager.setLanguage(engineList, fromIndex, toIndex);

			req.setX_FromLang(engineList.get(fromIndex));
			req.setX_ToLang(engineList.get(toIndex));
			req.setGenderTerminal(gender);
			req.setReadingMode(readingPosition);
			req.setRequestInfo(bean);

			reqBean.setMsgid(result.getMessageId());
			// The request message carries the original phrase and the TTS message carries the
			// translated phrase. Both share the result's message id and the message number "1".
			reqBean.setMsgtext(result.getOriginalPhrase());
			reqBean.setMsgnum("1");

			bean.setReqmsg(reqBean);

			ttsBean.setMsgid(result.getMessageId());
			ttsBean.setMsgtext(result.getTranslatedPhrase());
			ttsBean.setMsgnum("1");

			bean.setTtsmsg(ttsBean);

			// Playback of the downloaded audio is reported back through the PlayStatus broadcast,
			// like a replay.
			manager.startVoiceFileDownLoad(req);
		}
	}

	/**
	 * <p>Check for error dialogs to be displayed.</p>
	 *
	 * @return true: error dialogue already displayed / false: error dialogue not displayed
	 */
	private boolean checkShowErrorDialog() {
		// Error dialogue already displayed
		if (mShowErrorDialog != null && mShowErrorDialog.getDialog() != null && mShowErrorDialog.getDialog().isShowing()) {
			return true;
		}

		if (isShowErrorDialog) {
			return true;
		}
		return false;
	}

	/**
	 * <p>Service key error dialog processing.</p>
	 */
	private void showServiceKeyErrorFromTranslation() {
		// The flag stays set through the whole confirm-then-deleted chain, which suppresses other
		// error dialogs. It is cleared only by Cancel or by the final OK, which also finishes the
		// activity.
		isShowErrorDialog = true;
		InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除確認画面");
		mShowErrorDialog = new CommonDialogFragment();
		mShowErrorDialog.show(this.getSupportFragmentManager(), R.string.confirm_service_key_delete,
				new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialogInterface, int i) {
						// The deletion runs as soon as the user confirms, before the "deleted"
						// dialog is shown.
						dropServiceKeyData();
						mShowErrorDialog.dismiss();
						InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("サービスキー削除完了画面");
						mShowErrorDialog = new CommonDialogFragment();
						mShowErrorDialog.show(getSupportFragmentManager(), R.string.service_key_deleted,
								new DialogInterface.OnClickListener() {
									@Override public void onClick(DialogInterface dialogInterface, int i) {
										isShowErrorDialog = false;
										mShowErrorDialog.dismiss();
										mShowErrorDialog = null;
										finish();
									}
								}, null, R.string.dialog_button_ok,
								0);
					}
				},
				new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialogInterface, int i) {
						isShowErrorDialog = false;
						mShowErrorDialog.dismiss();
						mShowErrorDialog = null;
					}
				},
				R.string.dialog_button_ok, R.string.dialog_button_cancel);
	}

	/**
	 * <p>Service key deletion process.</p>
	 */
	private void dropServiceKeyData() {
		// The service key is dropped before, and outside, the Realm transaction, so it stays
		// dropped even if the transaction is cancelled below.
		PasswordSetting.dropServiceKey(getApplicationContext());
		Realm localRealm = holder.getLocalRealms();
		TextPhraseDAO textPhraseDao = holder.get(TextPhraseDAO.class);
		FavoriteDAO favoriteDAO = holder.get(FavoriteDAO.class);

		try {
			// Both DAO changes share one transaction, so they are committed together or cancelled
			// together.
			localRealm.beginTransaction();

			textPhraseDao.deleteByPhraseType(2);
			favoriteDAO.fixedPhrase();

			localRealm.commitTransaction();
			SharedPreferencesUtils.dropFixedPhraseUpdateTime(getApplicationContext());
			SharedPreferencesUtils.dropFixedPhraseUpdateDate(getApplicationContext());
			SharedPreferencesUtils.dropFixedPhraseFileVersion(getApplicationContext());

			// Reset the company of use from 2 back to 1
			if (SharedPreferencesUtils.getCompanyOfUse(getApplicationContext()) == 2) {
				SharedPreferencesUtils.setCompanyOfUse(getApplicationContext(), 1);
			}
			// A saved target of the multi-language option is reset to English.
			if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
				FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
			}
			SubscriptionUtils.resetSelectFunctionData(getApplicationContext());

		} catch (Throwable ignore) {
			localRealm.cancelTransaction();
		}
	}

	/**
	 * <p>Error Dialog Processing.</p>
	 */
	private void showErrorDialog(int msgId) {
		// While another error dialog is showing or pending, this error is dropped rather than
		// queued.
		if (checkShowErrorDialog()) {
			return;
		}
		isShowErrorDialog = true;
		mShowErrorDialog = new CommonDialogFragment();
		// Both OK and cancel clear the flag and the dialog field, so the next error can be shown.
		mShowErrorDialog.show(getSupportFragmentManager(), msgId, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialogInterface, int i) {
						isShowErrorDialog = false;
						mShowErrorDialog.dismiss();
						mShowErrorDialog = null;
					}
				}, null, new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface dialog) {
						isShowErrorDialog = false;
						mShowErrorDialog.dismiss();
						mShowErrorDialog = null;
					}
				},
				R.string.dialog_button_ok, 0);
	}

	/**
	 * Handles the intents from the manager's connect call, with one instance per call. Work is
	 * done under the shared lock and is skipped entirely once the activity is no longer resumed.
	 */
	private class ConnectionReceiver extends BroadcastReceiver {

		private final ScnRequestParameters params;

		public ConnectionReceiver(ScnRequestParameters params) {
			this.params = params;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtils.d("FacingTranslationActivity", "ConnectionReceiver#onReceive", "START: " + intent.getAction());

			try {
				lock.lock();
				if (!resumed) {
					// Not in foreground
					return;
				}
				String action = Objects.requireNonNull(intent.getAction());

				// Service key authentication error check
				ScnResponseParameters param = (intent.hasExtra("RESPONSE_PARAM"))
						? (ScnResponseParameters)intent.getSerializableExtra("RESPONSE_PARAM")
						: null;
				// This check applies to every action. A nonzero Result plus an invalid-key
				// response opens the service-key dialog, unless one is already up, and stops.
				// param is null when the extra is missing.
				if (intent.getIntExtra("Result", 0) != 0 && CheckInvalidServiceKeyUtil.checkInvalidServiceKey(param)) {
					if (checkShowErrorDialog()) {
						return;
					}
					showServiceKeyErrorFromTranslation();
					return;
				}

				switch (action) {
				case "jp.co.ixvano.action.FacingUseVoicePlayError":
					int result = intent.getIntExtra("Result", 0);
					// Example: a Result of 0 shows nothing, and any other value is passed straight
					// through as the dialog's message argument.
					if (result != 0) {
						// Error processing
						showErrorDialog(result);
					}
					break;

				default:
					break;
				}
			} finally {
				lock.unlock();
			}
		}
	}

	/**
	 * The same instance is used to request and to abandon focus, because abandonAudioFocus matches
	 * the listener that requested it.
	 */
	private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// React to audio focus changes
			switch (focusChange) {

			// Transient loss has no break and falls into full loss, so both release focus and stop
			// playback. All other focus changes are ignored.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				// Stop temporarily
			case AudioManager.AUDIOFOCUS_LOSS:
				// Release voice reproduction resources
				releaseAudioFocus();
				stopPlayVoice();

				break;
			default:
				break;
			}// switch
		}// onAudioFocusChange
	};

	/**
	 * Registered in onResume for the play-status action and unregistered in onPause. It keeps
	 * isPlaying and audio focus in step with the manager's playback.
	 */
	private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				lock.lock();
				if (!resumed) {
					return;
				}

				switch (Objects.requireNonNull(intent.getAction())) {
				case "jp.co.ixvano.action.PlayStatus":
					int status = intent.getIntExtra("PlayStatus", 0);
					switch (status) {
					// Normal end and error are treated the same way: playing stops and focus is
					// released.
					case Constants.ON_PLAY_END:
						/* no break */
					case Constants.ON_PLAY_ERR:
						// Playback ended
						isPlaying = false;
						// Release voice reproduction resources
						releaseAudioFocus();
						break;

					// Focus is requested when playback actually starts, not on the tap. Setting
					// isPlaying here makes the next tap stop playback.
					case Constants.ON_PLAY:
						// Playback started
						isPlaying = true;
						// Request voice reproduction resources
						requestAudioFocus();
						break;

					default:
						break;
					}
					break;

				default:
					break;
				}

			} finally {
				lock.unlock();
			}
		}
	};

	/**
	 * With no actions the filter is empty and matches no intents.
	 */
	private IntentFilter getActionFilter(String... actions) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		return filter;
	}

	/**
	 * <p>Request the focus of voice reproduction resources to release voice reproduction resources held by other apps.</p>
	 *
	 */
	private void requestAudioFocus() {
		AudioManager manager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

		// Do nothing if can not get AudioManager
		if (manager == null) {
			return;
		}

		// Requests permanent focus for the music stream; the returned grant result is not checked.
		manager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	/**
	 * <p>Release the focus of the voice reproduction resource.</p>
	 *
	 */
	private void releaseAudioFocus() {
		AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		if (manager == null) {
			return;
		}

		manager.abandonAudioFocus(audioFocusChangeListener);
	}
}
