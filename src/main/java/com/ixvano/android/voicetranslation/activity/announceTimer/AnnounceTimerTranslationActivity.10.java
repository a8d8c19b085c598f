package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

	private static String CLASS_NAME = "AnnounceTimerTranslationActivity";
	private EventBus eventBus;
	private History history;
	private ReentrantLock lock;
	private CommonDialogFragment mShowErrorDialog;
	private FacingUseManager manager;
	private History playHistory;
	private SupportColumn playSupportColumn;
	private ScnResponseParameters srp;
	private boolean isShowErrorDialog = false;
	private boolean isResumed = false;
	private Handler repeatHandler = new Handler();
	private int repeatCount = 0;

	private class ConnectionReceiver extends BroadcastReceiver {

		private final ScnRequestParameters params;

		public ConnectionReceiver(ScnRequestParameters params) {
			this.params = params;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtils.d(
					CLASS_NAME,
					"ConnectionReceiver#onReceive",
					"START: " + intent.getAction());

			// Holding the lock keeps this handler from running at the same time as other holders
			// of it; broadcasts that arrive while the activity is not resumed are dropped without
			// being handled.
			lock.lock();
			try {
				if (!isResumed) {
					return;
				}

				final String action = Objects.requireNonNull(intent.getAction());
				if (intent.hasExtra("RESPONSE_PARAM")) {
					srp = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
				}
				// Any nonzero Result is first checked as an invalid service key, using srp, which
				// keeps the previous response when this intent carries none.
				if (intent.getIntExtra("Result", 0) != 0) {
					// 無効なサービスキーの場合のエラーチェック確認処理
					boolean shouldReturn = CheckInvalidServiceKeyUtil.checkInvalidServiceKey(srp);
					if (shouldReturn) {
						// When the helper reports true, return without opening a second error
						// dialog.
						if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog))
							return;
						showServiceKeyErrorFromTranslation();
						setInputState(0);
						setProcessingView();
						return;
					}
				}
				switch (action) {
					case "jp.co.ixvano.action.FacingUseReady":
					case "jp.co.ixvano.action.FacingUseReady.voicerec":
					case "jp.co.ixvano.action.FacingUseReady.translation":
					case "jp.co.ixvano.action.FacingUseReady.translation.fix":
					case "jp.co.ixvano.action.FacingUseReady.phrasebook": {
						// Only the plain ready action clears the stored response; the other ready
						// variants read their own extras.
						if ("jp.co.ixvano.action.FacingUseReady".equals(action)) {
							srp = null;
						} else {
							ScnRequestParameters requestParam = (ScnRequestParameters) intent.getSerializableExtra("REQUEST_PARAM");
							ScnResponseParameters responseParam = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
							String engineKey = intent.getStringExtra("EngineKey");
							EngineKey key;
							// Any other EngineKey string, including a missing one, selects SECOND.
							if (EngineKey.FIRST.toString().equals(engineKey)) {
								key = EngineKey.FIRST;
							} else {
								key = EngineKey.SECOND;
							}
							if ("jp.co.ixvano.action.FacingUseReady.voicerec".equals(action)) {
								// A missing response passes; only a response whose X_Result is not
								// "00" is treated as an error.
								if (responseParam != null && !"00".equals(responseParam.getX_Result())) {
									if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog))
										return;
									// Set before showing so later broadcasts see the dialog as
									// open and skip it.
									isShowErrorDialog = true;
									mShowErrorDialog = new CommonDialogFragment();
									mShowErrorDialog.show(getSupportFragmentManager(), R.string.telephone_translation_wifi_error, new DialogInterface.OnClickListener() {
										@Override public void onClick(DialogInterface dialog, int which) {
											isShowErrorDialog = false;
											mShowErrorDialog.dismiss();
											mShowErrorDialog = null;
											// Confirming this error closes the whole screen, not
											// just the dialog.
											finish();
										}
									}, null, R.string.dialog_button_ok, 0);
									return;
								}
								setInputState(2);
								setProcessingView();
							}
						}
						// 再生待ちの場合、エラー結果を処理する
						if (playHistory != null ||  playSupportColumn != null) {
							int result = intent.getIntExtra("Result", 0);
							if (result != 0) {
								playHistory = null;
								playSupportColumn = null;
								showErrorDialog(result);
							}
						}
						break;
					}
					case "jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH": {
						break;
					}
					case "jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH": {
						stopSpeakTranslation();
						break;
					}
					case "jp.co.ixvano.action.FacingUserStartTalk": {
						// 左側の言語が未定の場合はなにもしない
						if (manager.getLeftLanguage() == null) {
							return;
						}
						break;
					}
					case "jp.co.ixvano.action.ACTION_DSR_RECONNECTED": {
						// 履歴再生中の場合、再生処理を行う
						if (playHistory != null) {
							// Clear the pending item before replaying it, so it is replayed once
							// and the replay can store a new pending item.
							History history = playHistory;
							playHistory = null;
							playHistory(history);
						} else if (playSupportColumn != null) {
							SupportColumn supportColumn = playSupportColumn;
							playSupportColumn = null;
							playSupportColumn(supportColumn);
						} else {
							setInputState(2);
							setProcessingView();
						}
						break;
					}
					case "jp.co.ixvano.action.VoiceFileDLPhraseBook": {
						setInputState(0);
						setProcessingView();
						// ステータスコードのチェック
						ScnResponseParameters scnParams = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
						String statusCode = scnParams.getStatusCode();
						if (Objects.equals(statusCode, "200")) {
							// 成功の場合、マネージャーを作成しなおす
							createManager();
							// 履歴再生中の場合、再生処理を行う
							if (playHistory != null) {
								History history = playHistory;
								playHistory = null;
								playHistory(history);
							}
						} else {
							playHistory = null;
							showErrorDialog(R.string.err_30315);
						}
						break;
					}
					case "jp.co.ixvano.action.VoiceFileDLComplete": {
						setInputState(0);
						setProcessingView();
						int result = intent.getIntExtra("Result", 0);
						if (intent.getIntExtra("Result", 0) != 0) {
							showErrorDialog(result);
							return;
						}
						// The select event is posted and the screen closed only when the audio is
						// available; otherwise the screen stays open.
						if (FacingTranslationUtil.hasAudioOrDownload(getApplicationContext(), history)) {
							eventBus.postSticky(new OnAnnounceTimerTranslationSelectEvent(history));
							finish();
						}
						break;
					}
					case "jp.co.ixvano.action.FacingUseVoicePlayError":{
						// Stop repeated playback
						if(repeatHandler != null) {
							// Cancel any queued repeat and reset the counter so a later playback
							// starts repeating from zero.
							repeatHandler.removeCallbacks(repeatPlay);
							repeatCount = 0;
						}
						// Error handling
						setInputState(0);
						setProcessingView();
						int result = intent.getIntExtra("Result", 0);
						if (result != 0) {
							showErrorDialog(result);
						}
						break;
					}
				}
			} catch (Throwable e) {
				// 一時停止中に発生した例外は破棄する
				if (isResumed) {
					// isResumed is read again here, so a failure while resumed is rethrown and
					// only failures after pausing are dropped.
					throw e;
				}
			} finally {
				// Runs on every early return as well, so the lock is always released.
				lock.unlock();
			}
		}
	}
}
