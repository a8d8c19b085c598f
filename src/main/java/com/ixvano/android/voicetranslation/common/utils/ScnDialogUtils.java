/*
 * Builds the app's dialogs and returns them unshown, so each caller must call show() itself. The
 * dialogs are a full-width progress spinner, one- or two-button message dialogs on custom layouts,
 * exit and error dialogs, version prompts built with AlertDialog.Builder, and a SIM error dialog.
 * The SIM error dialog's back key and OK button behave differently in lock task (screen pinning)
 * mode. The only instance state is mLoadingIcon, which getProgressDialog sets and its show
 * listener reads. The SIM error flow is simErrorDialog, then simErrorCreateDialog, and optionally
 * simErrorDialogBtnClickEventRePlace to swap the OK handler; both OK handlers start another
 * package's launch intent and then broadcast an exit action.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;

/**
 * The class has no static state apart from TAG; instances carry mLoadingIcon, so a progress
 * dialog's animation depends on the instance that built it.
 */
public class ScnDialogUtils {
	static final String TAG = "ScnDialogUtils";
	/**
	 * Set by getProgressDialog and read later by that dialog's show listener, so it must still
	 * point at that dialog's icon when the dialog is shown.
	 */
	private ImageView mLoadingIcon;

	public Dialog getProgressDialog(Context context, int messageID, boolean isCancelable, boolean canceledOnTouchOutside) {
		Dialog pd = new Dialog(context);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of the layout being set.
		pd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		pd.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pd.setContentView(R.layout.custom_replaced_progress_dialog);
		// A transparent window background leaves only what the layout itself draws visible around
		// the spinner.
		pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pd.setCanceledOnTouchOutside(canceledOnTouchOutside);
		pd.setCancelable(isCancelable);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		WindowManager.LayoutParams layoutParams = pd.getWindow().getAttributes();
		// Stretches the window to the display width in pixels; on a display 1080 pixels wide, the
		// width becomes 1080.
		layoutParams.width = dm.widthPixels;
		pd.getWindow().setAttributes(layoutParams);
		mLoadingIcon = pd.findViewById(R.id.progress_icon);
		pd.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				// The icon's background must be an AnimationDrawable or this cast throws; the
				// animation starts when the dialog is shown rather than when it is built.
				AnimationDrawable background = (AnimationDrawable)mLoadingIcon.getBackground();
				background.start();
			}
		});
		int id = messageID;
		// A messageID of 0 means no message was given, so the generic wait string is shown
		// instead.
		if(messageID == 0) {
			id = R.string.dialog_title_wait_message;
		}
		TextView textMessage = pd.findViewById(R.id.progress_text);
		textMessage.setText(context.getString(id));
		return pd;
	}

	public Dialog commonCreateDialog(final Context context, int title, int message, int button_A_Name, int button_B_Name,
									 int style, boolean cancellable, final DialogInterface.OnClickListener positiveListener,
									 final DialogInterface.OnClickListener negativeListener) {
		// The caller's simple class name, for example an activity's name, tags the log lines so
		// the entries show which screen built the dialog.
		String className = context.getClass().getSimpleName();

		LogUtils.d(className, "commonCreateDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// A null negative listener selects the one-button layout, and the cancel button wiring
		// below is skipped for the same reason.
		if (negativeListener == null) {
			dialog.setContentView(R.layout.common_custom_one_button_dialog);
		} else {
			dialog.setContentView(R.layout.common_custom_two_button_dialog);
		}

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		// A message of 0 leaves whatever text the layout defines in the message view.
		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d(className, "commonCreateDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener gets this dialog and a which value of 0, so it cannot tell the
				// buttons apart by which.
				if (positiveListener != null) {
					positiveListener.onClick(dialog, 0);
				} else {
					DialogInterface.OnClickListener defaultListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					defaultListener.onClick(dialog, 0);
				}
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(button_A_Name);

		if (negativeListener != null) {
			View zcButton = dialog.findViewById(R.id.common_dialog_cancel);
			zcButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					negativeListener.onClick(dialog, 0);
				}
			});
			AppCompatTextView textBButton = zcButton.findViewById(R.id.button_a_text);
			textBButton.setText(button_B_Name);
		}

		// A cancellable dialog closes on the back key, but touches outside never close it because
		// of the next line.
		dialog.setCancelable(cancellable);
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d(className, "commonCreateDialog()", "END");
		return dialog;
	}

	public Dialog commonCreateDialog(final Context context, int title, String message, String message_detail, int button_A_Name, int button_B_Name,
									 boolean cancellable, final DialogInterface.OnClickListener positiveListener,
									 final DialogInterface.OnClickListener negativeListener) {

		String className = context.getClass().getSimpleName();

		LogUtils.d(className, "commonCreateDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		if (negativeListener == null) {
			dialog.setContentView(R.layout.common_custom_one_button_dialog);
		} else {
			dialog.setContentView(R.layout.common_custom_two_button_dialog);
		}

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		// Unlike the int variant, the detail text is set even when it is null or empty; the
		// message argument is not displayed.
		TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
		textMessage.setText(message_detail);
		LogUtils.d(className, "commonCreateDialog()", message_detail);

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (positiveListener != null) {
					positiveListener.onClick(dialog, 0);
				} else {
					DialogInterface.OnClickListener defaultListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					defaultListener.onClick(dialog, 0);
				}
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(button_A_Name);

		if (negativeListener != null) {
			View zcButton = dialog.findViewById(R.id.common_dialog_cancel);
			zcButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					negativeListener.onClick(dialog, 0);
				}
			});
			AppCompatTextView textBButton = zcButton.findViewById(R.id.button_a_text);
			textBButton.setText(button_B_Name);
		}

		dialog.setCancelable(cancellable);
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d(className, "commonCreateDialog()", "END");
		return dialog;
	}

	/**
	 * ダイアログ作成（キャンセル時リスナー設定あり）
	 *
	 * @param context            コンテキスト
	 * @param title              タイトル
	 * @param message            メッセージ
	 * @param button_A_Name      ボタンA文字列
	 * @param button_B_Name      ボタンB文字列
	 * @param style              スタイル
	 * @param cancellable        キャンセル設定
	 * @param positiveListener   ボタンAリスナー
	 * @param negativeListener   ボタンBリナー
	 * @param cancelOnTouchListener　キャンセル時リスナー（キャンセル可能時のみ設定）
	 * @return ダイアログ
	 */
	public Dialog commonCreateDialog(final Context context, int title, int message, int button_A_Name, int button_B_Name,
									 int style, boolean cancellable, final DialogInterface.OnClickListener positiveListener,
									 final DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelOnTouchListener) {

		// This overload logs under a fixed tag instead of the caller's class name.
		LogUtils.d("ScnDialogUtils", "commonCreateDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		if (negativeListener == null) {
			dialog.setContentView(R.layout.common_custom_one_button_dialog);
		} else {
			dialog.setContentView(R.layout.common_custom_two_button_dialog);
		}

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d("ScnDialogUtils", "commonCreateDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (positiveListener != null) {
					positiveListener.onClick(dialog, 0);
				} else {
					DialogInterface.OnClickListener defaultListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					defaultListener.onClick(dialog, 0);
				}
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(button_A_Name);

		if (negativeListener != null) {
			View zcButton = dialog.findViewById(R.id.common_dialog_cancel);
			zcButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					negativeListener.onClick(dialog, 0);
				}
			});
			AppCompatTextView textBButton = zcButton.findViewById(R.id.button_a_text);
			textBButton.setText(button_B_Name);
		}

		dialog.setCancelable(cancellable);
		// The cancel listener is attached only when the dialog can be cancelled and a listener was
		// given; otherwise a back-key cancel runs no callback.
		if( true == cancellable && null != cancelOnTouchListener ){
			dialog.setOnCancelListener(cancelOnTouchListener);
		}

		// Outside touches stay disabled, so a cancel here comes from the back key or a call to
		// cancel().
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d("ScnDialogUtils", "commonCreateDialog()", "END");
		return dialog;
	}

	public Dialog aplGoBackGroundErrorDialog(Context context, int message,
											 final ScnListenerUtils.OkClickAppGoBackGroundListener listener) {
		String className = context.getClass().getSimpleName();

		LogUtils.d(className, "congestionDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_custom_one_button_dialog);

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d(className, "congestionDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);

		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener must not be null, since it is called unchecked; it receives which =
				// 0 and decides whether to dismiss.
				listener.onClick(dialog, 0);
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(R.string.dialog_button_ok);

		// Neither the back key nor an outside touch closes this dialog, so the OK handler is the
		// only way out through the user.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d(className, "congestionDialog()", "END");
		return dialog;
	}

	public Dialog aplExitErrorDialog(final Context context, int message) {
		String className = context.getClass().getSimpleName();

		LogUtils.d(className, "congestionDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_custom_one_button_dialog);

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d(className, "congestionDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);

		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each OK press builds a new exit listener bound to the context given when the
				// dialog was created.
				new ScnListenerUtils.OkClickAppExitListener(context).onClick(dialog, 0);
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(R.string.dialog_button_confirm);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d(className, "congestionDialog()", "END");
		return dialog;
	}

	public Dialog aplForceExitErrorDialog(final Context context, int message) {

		LogUtils.d("ScnDialogUtils", "aplForceExitErrorDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_custom_one_button_dialog);

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d("ScnDialogUtils", "aplForceExitErrorDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);

		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ScnListenerUtils.OkClickAppExitListener(context).onClick(dialog, 0);
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(R.string.dialog_button_confirm);

		// Unlike aplExitErrorDialog, this dialog can be cancelled with the back key, which runs
		// the cancel exit listener rather than the OK one.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new ScnListenerUtils.CancelClickAppExitListener(context));
		dialog.setCanceledOnTouchOutside(false);

		LogUtils.d("ScnDialogUtils", "aplForceExitErrorDialog()", "END");
		return dialog;
	}

	/**
	 * バージョンチェックダイアログ設定
	 *
	 * @param context　コンテキスト
	 * @param message　ダイアログに表示するテキスト
	 * @param l_button ダイアログボタンのリスナー
	 */
	public AlertDialog aplVersionCheckDialog(Context context, String message, DialogInterface.OnClickListener l_button) {
		// Element 0 of a fresh stack trace is this method itself, so its class and method names
		// serve as the log tag and label.
		StackTraceElement[] stlst = new Throwable().getStackTrace();
		LogUtils.d(stlst[0].getClassName(), stlst[0].getMethodName(), "START");
		AlertDialog.Builder dlg_ad = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);

		dlg_ad.setIcon(android.R.drawable.ic_dialog_info);
		dlg_ad.setMessage(message);
		// With a null listener, the dialog has no button, and because it is also not cancellable,
		// only code can dismiss it.
		if (l_button != null) {
			dlg_ad.setPositiveButton(R.string.dialog_button_ok, l_button);
		}
		dlg_ad.setCancelable(false);

		AlertDialog aldg = dlg_ad.create();
		// The dialog is not cancellable through the builder, and outside touches are disabled as
		// well.
		aldg.setCanceledOnTouchOutside(false);
		LogUtils.d(stlst[0].getClassName(), stlst[0].getMethodName(), "END");
		return aldg;
	}

	/**
	 * 確認ダイアログ作成
	 *
	 * @param context　コンテキスト
	 * @param text                   メッセージテキスト
	 * @param updateClickListener    OKボタンリスナー
	 * @param cancelButtonListener   キャンセルボタンクリックリスナー
	 */
	public Dialog versionNameDialog(final Context context, String text, final ScnListenerUtils.DialogUpdateVersionNameClickListner updateClickListener,
									final ScnListenerUtils.DialogUpdateVersionNameClickListner cancelButtonListener) {

		String[] crPair = {"CR", "\r"};
		String[] lfPair = {"LF", "\n"};
		String[] bracketPair = {"[(\\[)(\\])]", ""};

		View view = ((LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_ninshou_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);

		//ＯＫボタン
		builder.setPositiveButton(
				R.string.version_error_dialog_button_update,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// A throwaway View carries the button: the tag holds the platform's which
						// value (-1 for positive, -2 for negative) and the id marks agree or
						// cancel, so one listener type can handle both buttons.
						View _view = new View(context);
						_view.setTag(id);
						_view.setId(R.id.confagree);
						updateClickListener.onClick(_view);
					}
				});
		//キャンセルボタン
		builder.setNegativeButton(
				R.string.dialog_button_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						View _view = new View(context);
						_view.setTag(id);
						_view.setId(R.id.confcancel);
						cancelButtonListener.onClick(_view);
					}
				});
		// A back-key cancel closes the dialog without calling cancelButtonListener, since
		// cancelling does not go through the negative button.
		builder.setCancelable(true);
		builder.setView(view);
		TextView textView = view.findViewById(R.id.ninshou_text);
		textView.setText(text);
		CheckBox checkBox = view.findViewById(R.id.confcheckbox);
		checkBox.setText(R.string.avoid_regeneration_message);
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		// Both listeners are given the dialog only after create() has built it, so they can close
		// it from onClick.
		cancelButtonListener.setDialog(dialog);
		updateClickListener.setDialog(dialog);
		return dialog;
	}

	/**
	 * SIMエラーダイアログ作成
	 *
	 * @param resIdMessage ダイアログ表示文字列リソースID
	 * @param activity     アクティビティ
	 * @return ダイアログオブジェクト
	 */
	public Dialog simErrorDialog(int resIdMessage, final Activity activity) {
		// A title of 0 is passed but not displayed; the OK button is wired to
		// SimErrDialogBtnClickToListener for this activity.
		Dialog mDialog = simErrorCreateDialog(activity, 0,
				resIdMessage,
				R.string.dialog_btn_simerr_end,
				new SimErrDialogBtnClickToListener(activity));
		// Cancelling, which here means the back key outside lock task mode, finishes the hosting
		// activity.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				activity.finish();
			}
		});
		return mDialog;
	}

	public Dialog simErrorCreateDialog(final Context context, int title, int message,
									   int button_A_Name, final DialogInterface.OnClickListener positiveListener) {
		String className = context.getClass().getSimpleName();

		LogUtils.d(className, "commonCreateDialog()", "START");

		final Dialog dialog = new Dialog(context);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.common_custom_one_button_dialog);

		dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));

		if (message != 0) {
			TextView textMessage = dialog.findViewById(R.id.common_dialog_message);
			textMessage.setText(message);
			LogUtils.d(className, "commonCreateDialog()", context.getString(message));
		}

		View acceptButton = dialog.findViewById(R.id.common_dialog_ok);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (positiveListener != null) {
					positiveListener.onClick(dialog, 0);
				} else {
					DialogInterface.OnClickListener defaultListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					};
					defaultListener.onClick(dialog, 0);
				}
			}
		});
		AppCompatTextView textAButton = acceptButton.findViewById(R.id.button_a_text);
		textAButton.setText(button_A_Name);

		// The dialog is cancellable, but the key listener below can intercept the back key before
		// a cancel happens.
		dialog.setCancelable(true);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
				// In lock task mode, returning true consumes the back key so the dialog stays
				// open; otherwise false lets the normal cancel go ahead.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (isLockTaskMode(context)) {
						return true;
					}
				}
				return false;
			}
		});
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	/**
	 * SIMエラーダイアログ　イベント設定
	 *
	 * @param simerrdialog ダイアログオブジェクト
	 */
	public void simErrorDialogBtnClickEventRePlace(final Dialog simerrdialog, final Context context) {
		// A null dialog is ignored, leaving nothing to rewire.
		if (simerrdialog != null) {
			// ダイアログのボタン押下のイベントを設定し直す。
			View btn = simerrdialog.findViewById(R.id.common_dialog_ok);
			// This replaces the OK handler set by simErrorCreateDialog with one that checks lock
			// task mode first.
			btn.setOnClickListener(new View.OnClickListener() {
				/**
				 * メッセージダイアログのボタン押下時処理
				 */
				@Override
				public void onClick(View v) {

					// While the app is in lock task mode, pressing OK does nothing and the dialog
					// stays open.
					if (isLockTaskMode(context) == false) { // 画面固定中は動作しない
						simerrdialog.dismiss();
						if (context != null) {
							simErrDialogBtnClickEvent(context);
						} else {
							LogUtils.d(TAG, "simErrorDialogBtnClickEventRePlace:context is null");
						}
					}

				}
			});
		}

	}

	/**
	 * SIMエラーダイアログ作成　押下時イベント実行
	 *
	 * @param context　コンテキスト
	 */
	private void simErrDialogBtnClickEvent(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			// If the package has no launch intent or the start fails, the exception sends control
			// to the catch branch.
			Intent i = manager.getLaunchIntentForPackage("com.ixvano.android.voicetranslationglobal");
			context.startActivity(i);

			LocalBroadcastManager mbroadcastMgr = LocalBroadcastManager.getInstance(context);
			Intent lgmIntent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
			// The exit broadcast goes out only after the launch call returned;
			// LocalBroadcastManager delivers it only within this process.
			mbroadcastMgr.sendBroadcast(lgmIntent);
		} catch (Exception e) {
			// Google Play起動
			if(SCNCommonUtil.goGooglePlay(context, true, "com.ixvano.android.voicetranslationglobal")){
				// On the fallback path, the exit broadcast is sent only when
				// SCNCommonUtil.goGooglePlay returned true.
				LocalBroadcastManager mbroadcastMgr = LocalBroadcastManager.getInstance(context);
				Intent lgmIntent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
				mbroadcastMgr.sendBroadcast(lgmIntent);
			}
		}
	}


	/**
	 *  SIMエラーダイアログ ボタン押下時の処理を定義
	 */
	private static class SimErrDialogBtnClickToListener implements DialogInterface.OnClickListener{
		/**
		 * The context captured when the listener is built; it is used to start the launch intent
		 * and to get the broadcast manager.
		 */
		Context mContext;
		SimErrDialogBtnClickToListener(Context context){
			mContext = context;
		}

		/**
		 * Repeats simErrDialogBtnClickEvent's steps using the captured context: it launches, then
		 * broadcasts, and on any exception it falls back and broadcasts only if the fallback
		 * returns true.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// ダイアログのボタンを押下した際の動作を記載する
			try {
				PackageManager manager = mContext.getPackageManager();
				Intent i = manager.getLaunchIntentForPackage("com.ixvano.android.voicetranslationglobal");
				mContext.startActivity(i);

				LocalBroadcastManager mbroadcastMgr = LocalBroadcastManager.getInstance(mContext);
				Intent lgmIntent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
				mbroadcastMgr.sendBroadcast(lgmIntent);
			} catch (Exception e) {
				// Google Play起動
				if(SCNCommonUtil.goGooglePlay(mContext, true, "com.ixvano.android.voicetranslationglobal")){
					LocalBroadcastManager mbroadcastMgr = LocalBroadcastManager.getInstance(mContext);
					Intent lgmIntent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
					mbroadcastMgr.sendBroadcast(lgmIntent);
				}
			}

		}
	};

	/**
	 * 権限剥奪アラートダイアログ作成
	 *
	 * @param context
	 * @param text    メッセージ用テキスト
	 * @param l       OKボタンリスナー
	 */
	public Dialog losingRightsAlartDialog(final Context context, String text, View.OnClickListener l) {
		// The layout is inflated with no parent, and the builder attaches it as the dialog's
		// content view.
		View view = ((LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_ninshou_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);

		builder.setCancelable(true);
		builder.setView(view);
		TextView textView = view.findViewById(R.id.ninshou_text);
		textView.setText(text);
		CheckBox checkBox = view.findViewById(R.id.confcheckbox);
		checkBox.setText(R.string.avoid_regeneration_message);
		// The built dialog has no buttons; it closes with the back key because it is cancellable,
		// while outside touches do not close it.
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}



	/**
	 * アプリケーションが画面固定モードか取得する
	 *
	 * @param context
	 * @return true 画面固定モード  false 非画面固定モード
	 */
	public boolean isLockTaskMode(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		boolean bret = false;
		// From API 23, the lock task state is read, and any state other than NONE counts as
		// locked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int mode = am.getLockTaskModeState();
			if (mode == ActivityManager.LOCK_TASK_MODE_NONE) {
				// 固定モードではない
				bret = false;
			} else {
				// 固定モード中
				bret = true;
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 and 22, the older boolean query answers directly.
			bret = am.isInLockTaskMode();
		}
		// Below API 21, the method keeps its initial false.
		return bret;
	}
}
