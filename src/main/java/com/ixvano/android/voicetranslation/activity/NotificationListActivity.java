/*
 * Lists stored notifications and opens NotificationDetailActivity for a tapped row. It stays
 * registered with EventBus from onCreate to onDestroy, so update and empty events arrive even
 * while paused, and isPause keeps the list from being rebuilt then. If NotificationManager reports
 * a load in progress at creation, isShowingNotificationProgress makes onResume show a progress
 * dialog instead of loading; either event handler later clears the flag, reloads if resumed and
 * dismisses the dialog. Each load builds a new NotificationAdapter from
 * NotificationManager.loadNotificationList, and a row tap writes the read state to the database
 * before refreshing that adapter.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.adapter.NotificationAdapter;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.database.entity.Notification;
import com.ixvano.android.voicetranslation.event.OnNotificationEmptyEvent;
import com.ixvano.android.voicetranslation.event.OnNotificationUpdatedEvent;
import com.ixvano.android.voicetranslation.manager.NotificationManager;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationListActivity extends ListFragmentActivity {
	private static final String ACTIVITY_NAME = "NotificationListActivity";
	/**
	 * True between onPause and onResume; the event handlers check it so the adapter is not rebuilt
	 * while the screen is not in front.
	 */
	private boolean isPause = false;

	private NotificationAdapter mNotificationAdapter = null;
	private NotificationDAO notificationDAO;
	private NotificationManager notificationManager;
	private Realm realm;
	/**
	 * True while waiting for the notification database update; set in onCreate or showProgress,
	 * cleared by either event handler or by the dialog's cancel button.
	 */
	private boolean isShowingNotificationProgress;
	private CommonProgressDialogFragment mNotificationProgressDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		realm = Realm.getDefaultInstance();
		notificationDAO = new NotificationDAO(realm);
		notificationManager = new NotificationManager(this, realm);
		// Registration happens before the progress flag is set below, so a sticky
		// OnNotificationEmptyEvent delivered during this call finds the flag still false and is
		// ignored.
		EventBus.getDefault().register(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_notification_list);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 縦固定
		if (!SCNCommonUtil.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// 戻るボタンOnClickリスナー
		findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(); // Acitivity終了
			}
		});

		// ヘッダのタイトル
		((AppCompatTextView)findViewById(R.id.header_a_title)).setText(R.string.notification_title);

		// お知らせ読み込み中ならプログレス表示待ちにする
		if (NotificationManager.isLoading()) {
			isShowingNotificationProgress = true;
		}
	}

	@Override
	protected void onListItemClick(final ListView listView, final View view, final int position, final long id) {
		mNotificationAdapter.autoLock();
		super.onListItemClick(listView, view, position, id);

		// タッチしたアイテムを取得
		Notification notification = mNotificationAdapter.getItem(position);
		// A null item for the tapped position means the tap is ignored.
		if (null == notification) {
			return;
		}

		// MessageId
		final long messageId = notification.getMessageId();

		// 日付
		final String startDate = DateUtils.createStringToNotificationMessageFormat(notification.getStartDate().getTime());

		// タイトル
		final String title = notification.getTitle();

		// 本文
		final String body = notification.getBody();

		// 既読フラグ
		final int readFlg = notification.getReadFlg();

		// 既読に更新
		notification.setReadFlg(1);
		// readFlg was captured before setReadFlg(1), so the detail screen receives the old value
		// and calls changeNotificationRead only when it was 0.
		notification.setDisplayedFlg(1);
		// リスト画面で既読状態を表示するにはAdapterを再生成する必要があるのでここでDBを書き換えておく
		notificationDAO.insertOrUpdate(notification);

		// The adapter is refilled from a fresh database query so the row's read state shows at
		// once; if the query fails, the old items stay.
		Result<Notification> result = notificationDAO.getNotificationList();
		if (result != null && result.getType() == DBResultType.SUCCESS) {
			List<Notification> notificationList = result.getResults();
			mNotificationAdapter.clear();
			mNotificationAdapter.addAll(notificationList);
		}

		// タグ発行
		String notificationMessageId = String.format("お知らせ情報-%08d", messageId);
		// The event label pads the message id to eight digits; for example id 42 gives
		// お知らせ情報-00000042.
		InterpreterPhoneAnalytics.getInstance(getApplicationContext())
				.trackEvent("お知らせ", notificationMessageId);

		// お知らせ詳細画面に遷移
		final Intent intent = new Intent(this, NotificationDetailActivity.class);
		// These extra keys and types must match what NotificationDetailActivity reads in onCreate.
		intent.putExtra("NotificationMessageId", messageId);
		intent.putExtra("NotificationDate", startDate);
		intent.putExtra("NotificationTitle", title);
		intent.putExtra("NotificationBody", body);
		intent.putExtra("NotificationReadFlg", readFlg);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With a load pending only the progress dialog appears; the list itself is built when an
		// event handler receives completion.
		isPause = false;

		// お知らせローカルDB更新の受信待ち中か判定
		if (isShowingNotificationProgress) {
			// お知らせローカルDB更新中
			showProgress();
		}
		else {
			// お知らせローカルDB更新完了
			loadNotificationList();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed on pause, but isShowingNotificationProgress stays set, so
		// onResume shows a new one.
		isPause = true;

		dismissProgress();
	}

	@Override
	protected void onDestroy() {
		// Unregistering first means no handler runs against the adapter after it is nulled and the
		// Realm closed.
		EventBus.getDefault().unregister(this);

		mNotificationAdapter = null;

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

	/**
	 * The waiting flag and dialog are cleared even for an error event, but the list is reloaded
	 * only for a successful update while resumed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotificationLoad(OnNotificationUpdatedEvent event){
		// お知らせ取得完了イベントを受信
		if(!event.isError() && !isPause){
			// お知らせリスト画面更新
			loadNotificationList();
		}


		isShowingNotificationProgress = false;

		// お知らせDB更新中モーダル消去
		dismissProgress();
	}

	/**
	 * As a sticky subscriber it also receives an empty event posted before registration; it acts
	 * only while a load is awaited, then behaves like a successful update.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onNotificationEmpty(final OnNotificationEmptyEvent event){
		// お知らせ取得完了イベント受信中フラグが立っている場合だけ処理する
		if (!isShowingNotificationProgress) {
			return;
		}

		if (!isPause) {
			loadNotificationList();
		}

		// お知らせ取得完了イベント受信中フラグを折る
		isShowingNotificationProgress = false;

		// お知らせDB更新中モーダル消去
		dismissProgress();
	}

	private void loadNotificationList() {
		// リスト取得
		List<Notification> notificationList = notificationManager.loadNotificationList(new NotificationManager.NotificationErrorListener() {
			@Override
			public void onFailure(@StringRes final int errorCode) {
				// err_7001, err_7008 and err_7009 offer an OK button that broadcasts the
				// application-exit action and finishes this screen; err_7005 to err_7007 use
				// CommonDialogFragment.EMPTY_LISTENER; other codes show nothing.
				if (errorCode == R.string.err_7001 || errorCode == R.string.err_7008 || errorCode == R.string.err_7009) {
					new CommonDialogFragment().show(getSupportFragmentManager(), errorCode,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									// sendExitBroadCast
									LocalBroadcastManager.getInstance(getApplicationContext())
											.sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
									NotificationListActivity.this.finish();
								}
							}, null,
							R.string.dialog_button_ok, 0);
				}
				else if (errorCode == R.string.err_7005 ||
						errorCode == R.string.err_7006 ||
						errorCode == R.string.err_7007) {
					new CommonDialogFragment().show(getSupportFragmentManager(), errorCode,
							CommonDialogFragment.EMPTY_LISTENER, null,
							R.string.dialog_button_ok, 0);
				}
			}
		});

		// Adapter生成
		mNotificationAdapter = new NotificationAdapter(NotificationListActivity.this,
				R.layout.notification_row, notificationList);
		// Every load replaces the adapter with a new one; onListItemClick uses
		// mNotificationAdapter, which is set only after a load has run.
		setListAdapter(mNotificationAdapter);

		InterpreterPhoneAnalytics.getInstance(getApplicationContext())
				.trackActivity("お知らせ一覧画面");
	}

	private void showProgress() {
		mNotificationProgressDialog = new CommonProgressDialogFragment();
		// Cancelling asks NotificationManager to stop server access and clears the waiting flag,
		// so the next onResume loads the list directly.
		mNotificationProgressDialog.show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				NotificationManager.stopServerAccess();
				dialog.dismiss();
				isShowingNotificationProgress = false;
			}
		});

		isShowingNotificationProgress = true;

		InterpreterPhoneAnalytics.getInstance(getApplicationContext())
				.trackActivity("お知らせ一覧画面（ロード中）");
	}

	private void dismissProgress() {
		// getDialog is null until the fragment's dialog exists, so both checks must pass before
		// dismiss is called.
		if (mNotificationProgressDialog != null && mNotificationProgressDialog.getDialog() != null && mNotificationProgressDialog.getDialog().isShowing()) {
			mNotificationProgressDialog.dismiss();
		}
	}
}
