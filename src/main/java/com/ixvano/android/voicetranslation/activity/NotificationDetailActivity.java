/*
 * Shows one notification's title, date and body, all read from the launching intent's extras, and
 * turns the body into tappable links. When the read-flag extra is 0 it asks NotificationManager to
 * mark the message read, showing error dialogs for selected resource codes. Link taps arrive as
 * OnClickUrlTextEvent through EventBus, which is registered in onResume and unregistered in
 * onPause. Mail and phone links open directly; other links pass a network check and then a URL
 * verification on a worker thread before a viewer activity is started. The Realm instance and
 * manager opened in onCreate are closed in onDestroy.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.event.OnClickUrlTextEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.view.listener.MutableLinkMovementMethod;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationDetailActivity extends AppCompatActivity {
	private static final String ACTIVITY_NAME = "NotificationDetailActivity";
	private NotificationManager notificationManager;
	private EventBus eventBus;
	/**
	 * Read in onClickUrlEvent to drop taps while a verification thread is running; volatile
	 * because that worker thread writes it while the event thread reads it.
	 */
	private volatile boolean mGuardWebView = false;
	private Realm realm;

	private SubscriptionCheck subscriptionCheck;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The same Realm instance is handed to NotificationManager, so both stay usable until
		// onDestroy closes them.
		realm = Realm.getDefaultInstance();
		notificationManager = new NotificationManager(this, realm);
		eventBus = EventBus.getDefault();
		subscriptionCheck = new SubscriptionCheck(this);

		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.notification_description);


		Intent intent = this.getIntent();

		// 戻るボタンOnClickリスナー
		findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(); // Acitivity終了
			}
		});

		// ヘッダのタイトル
		((AppCompatTextView)findViewById(R.id.header_a_title)).setText(R.string.notification_title);

		// タイトル
		String notificationTitle = intent.getStringExtra("NotificationTitle");
		((TextView)findViewById(R.id.notification_title)).setText(notificationTitle);

		// 日付
		String notificationDate = intent.getStringExtra("NotificationDate");
		((TextView)findViewById(R.id.notification_date)).setText(notificationDate);

		// 本文
		String notificationBody = intent.getStringExtra("NotificationBody");
		TextView notificationBodyView = (TextView)findViewById(R.id.notification_body);
		// Html.fromHtml treats a raw newline as ordinary whitespace, so each \n is first turned
		// into <br/>; for example "a\nb" becomes "a<br/>b" and renders on two lines.
		Pattern newlineCode = Pattern.compile("\n");
		Matcher matcher = newlineCode.matcher(notificationBody);
		String notificationBodyHtml = matcher.replaceAll("<br/>");

		// URLリンクに変換する
		if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
			notificationBodyView.setText(Html.fromHtml(notificationBodyHtml, Html.FROM_HTML_MODE_LEGACY));
		} else {
			notificationBodyView.setText(Html.fromHtml(notificationBodyHtml));
		}

		// Without a movement method the links parsed by fromHtml are drawn but do not react to
		// taps.
		notificationBodyView.setMovementMethod(new MutableLinkMovementMethod());
		// A missing read-flag extra defaults to 0, so the message counts as unread; a missing id
		// becomes -1 and is still passed to changeNotificationRead.
		int readFlg = intent.getIntExtra("NotificationReadFlg", 0);
		if (readFlg == 0) {
			long messageId = intent.getLongExtra("NotificationMessageId", -1);
			notificationManager.changeNotificationRead(messageId, new NotificationManager.NotificationErrorListener() {
				@Override
				public void onFailure(@StringRes final int errorCode) {
					// err_7001 gets an OK button that broadcasts the application-exit action and
					// finishes this screen; err_7005 to err_7007 get a plain OK dialog; any other
					// code shows nothing.
					if (errorCode == R.string.err_7001) {
						new CommonDialogFragment().show(getSupportFragmentManager(), errorCode,
								new ClickedErrorDialogOkButtonApplicationFinish(), null,
								R.string.dialog_button_ok, 0);
					}
					else if (errorCode == R.string.err_7005 ||
							errorCode == R.string.err_7006 ||
							errorCode == R.string.err_7007) {
						new CommonDialogFragment().show(getSupportFragmentManager(), errorCode, null, null,
								R.string.dialog_button_ok, 0);
					}
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When shouldOffHookProcess returns true the method returns before registering with
		// EventBus, so link-tap events are not delivered while resumed in that state.
		if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
			return;
		}
		InterpreterPhoneAnalytics.getInstance(getApplicationContext())
				.trackActivity("お知らせ詳細画面");
		// subscriptionCheck is registered and unregistered together with this activity, so both
		// receive events only between onResume and onPause.
		eventBus.register(this);
		eventBus.register(this.subscriptionCheck);
	}

	@Override
	protected void onPause() {
		super.onPause();
		eventBus.unregister(this);
		eventBus.unregister(this.subscriptionCheck);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Realmをclose
		if(realm != null && !realm.isClosed()) {
			realm.close();
			realm = null;
		}

		//managerのClose
		if (notificationManager != null) {
			notificationManager.close();
			notificationManager = null;
		}
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onClickUrlEvent(final OnClickUrlTextEvent event) {
		final Uri uri = event.getUri();

		// The flag is set before the worker thread below starts and cleared in its finally block.
		if (mGuardWebView) {
			// すぐにクリックするとダイアログが複数個表示されるのでガードする
			return;
		}

		// Mail and phone links bypass the network check, the guard flag and URL verification,
		// handing the URI straight to the system with ACTION_SENDTO or ACTION_VIEW.
		if (uri.toString().startsWith("mailto:")) { // mailto:
			final Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
			startActivity(sendIntent);
			return;
		}
		else if (uri.toString().startsWith("tel:")) { // tel:
			Intent intent_call = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent_call);
			return;
		}

		// ネットワーク状態チェック
		try {
			// Only err_0118 and err_0119 stop the tap with a dialog; a NetworkStateException with
			// any other code falls through and the link is still verified.
			NetworkStateUtils.getNwState(this, 3);
		} catch (NetworkStateException nwException) {
			final int errorCode = nwException.getErrorCode();
			if ((errorCode == R.string.err_0118) || (errorCode == R.string.err_0119)) {
				new CommonDialogFragment().show(getSupportFragmentManager(), errorCode, null, null,
						R.string.dialog_button_ok, 0);

				return;
			}
		}

		mGuardWebView = true;
		// The URL check runs on a new thread rather than the one that delivered the event; each
		// outcome below either starts the viewer or shows one dialog, and the finally block
		// reopens the guard in every case.
		Thread webview = new Thread(new Runnable(){
			@Override
			public void run() {
				final int errorCodeDialog;
				try {
					Intent web = new Intent(Intent.ACTION_VIEW, uri);

					// OCSP対策
					errorCodeDialog = NetworkStateUtils.verifyUrl(web.getDataString(), true);
					// A verification result of 0 starts the viewer; any nonzero result shows
					// err_0168 instead.
					if (errorCodeDialog == 0) {
						// 問題なし
						startActivity(web);

					} else {
						// 想定外のエラーコード
						new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_0168,
								null, null, R.string.dialog_button_ok, 0);
					}
				}
				catch (OcspResponseException | OcspRequestException ex) {
					// OCSPレスポンス、リクエスト不正
					new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_0167,
							null, null, R.string.dialog_button_ok, 0);
				}
				catch (OcspParameterException ex) {
					// OCSPパラメータ不正
					new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_9945,
							new DialogInterface.OnClickListener() {
								// Same exit behaviour as
								// ClickedErrorDialogOkButtonApplicationFinish: broadcast the
								// application-exit action, then finish this activity.
								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									// sendExitBroadCast
									LocalBroadcastManager.getInstance(getApplicationContext())
											.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
									NotificationDetailActivity.this.finish();
								};
							}, null, R.string.dialog_button_ok, 0);
				}
				catch (Exception ex) {
					// Any other exception, including a runtime failure from startActivity, ends in
					// the generic err_9922 dialog.
					new CommonDialogFragment().show(
							getSupportFragmentManager(),
							R.string.err_9922,
							null, null,
							R.string.dialog_button_ok, 0);
				}
				finally {
					mGuardWebView = false;
				}
			}
		});
		webview.start();

	}

	/**
	 * OK-button listener for err_7001 when marking the message read fails: it sends the
	 * application-exit local broadcast and then finishes this activity.
	 */
	private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			// sendExitBroadCast
			LocalBroadcastManager.getInstance(getApplicationContext())
					.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
			NotificationDetailActivity.this.finish();
		}
	}
}
