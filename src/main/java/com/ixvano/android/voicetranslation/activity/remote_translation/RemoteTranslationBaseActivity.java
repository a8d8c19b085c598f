/*
 * Base activity for the remote translation screens that ties call-state handling to the visible
 * lifecycle. onResume sets the resume flag, starts listening for call-state changes and, if a call
 * is already off-hook, finishes unless checkTelephonyStatus passes. onPause clears the flag and
 * stops listening. The listener forwards idle, off-hook and ringing states to three empty hooks
 * that subclasses override, but only while resume is true.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

public abstract class RemoteTranslationBaseActivity extends AppCompatActivity {

	public static final String EXTRA_NAME_CALLED_FLAG = "EXTRA_NAME_CALLED_FLAG";

	protected static final String EXTRA_NAME_FROM_LANGUAGE = "EXTRA_NAME_FROM_LANGUAGE";
	protected static final String EXTRA_NAME_TO_LANGUAGE = "EXTRA_NAME_TO_LANGUAGE";

	/** 画面がresume中か示すフラグ<br>
	 * 画面がresume中でない時に電話の着信があった場合はPhoneStateListener#onCallStateChangedがコールされるが、
	 * resume中でない時はfinishが既にコールされているのにfinishがコールされたり、エラーダイアログが表示されてしまうため、
	 * 本フラグを参照し処理を切り分ける。。。
	 */
	protected boolean resume = false;

	
	/**
	 * The same instance is passed to listen in onResume and in onPause, so it must stay one field
	 * for LISTEN_NONE in onPause to remove it.
	 */
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String phoneNumber) {
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE: {
					if (resume) {
						onCallStateChangedIdle(phoneNumber);
					}
					break;
				}
				case TelephonyManager.CALL_STATE_OFFHOOK: {
					// resume中の時だけ通知
					if (resume) {
						onCallStateChangedOffhook(phoneNumber);
					}
					break;
				}
				case TelephonyManager.CALL_STATE_RINGING: {
					if (resume) {
						onCallStateChangedRinging(phoneNumber);
					}
					break;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.resume = true;

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Stays -1 when no TelephonyManager is available, which matches no call state, so the
		// off-hook check below is skipped.
		int callState = -1;
		if (telephonyManager != null) {
			telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			callState = telephonyManager.getCallState();
		}
		if (callState == TelephonyManager.CALL_STATE_OFFHOOK) {
			// 通話中の場合、docomoの回線条件を満たさなければ終了
			if (!checkTelephonyStatus(this)) {
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.resume = false;

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	/**
	 * Returns true only when TelephonyInfo reports the SIM check as passing and the MVNO status is
	 * RESULT_CHECKED or RESULT_UNCHECKED; any other status fails the check.
	 */
	protected boolean checkTelephonyStatus(Context context) {
		TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
		return (TelephonyInfo.isDocomoSim(context)
				&& (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED
				|| status == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED));
	}
	
	/**
	 * Empty defaults, so a subclass overrides only the call states it reacts to.
	 */
	protected void onCallStateChangedIdle(String incomingNumber) {
	}

	protected void onCallStateChangedOffhook(String incomingNumber) {
	}
	
	protected void onCallStateChangedRinging(String incomingNumber) {
	}
}
