/*
 * Shows the terms of use and, when the agree button is pressed, saves the agreed version and can
 * start a follow-up activity named by class in the launching intent, clearing the task. The OCSP
 * helper is set up in onCreate before any link is checked. Tapped links arrive as
 * OnClickUrlTextEvent posts on the default EventBus. The activity registers for them in onResume,
 * unless the phone-call check returns early, and unregisters in onPause. A link opens only after a
 * network-state check and a background URL verification succeed, and a volatile flag keeps a
 * second verification from starting while one runs.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.databinding.ActivityTermsOfUseBinding;
import com.ixvano.android.voicetranslation.event.OnClickUrlTextEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TermsOfUseActivity extends AppCompatActivity {

	private static final String ACTIVITY_NAME = "TermsOfUseActivity";
	/**
	 * When true, back ends this activity with finish() instead of the superclass back handling.
	 */
	public static final String EXTRA_NAME_FORCE_CHECK = "EXTRA_NAME_FORCE_CHECK";
	/**
	 * Fully qualified class name of the activity to start after agreement; it is resolved with
	 * Class.forName, so an unknown name makes agreeing throw.
	 */
	public static final String EXTRA_NAME_NEXT_ACTIVITY = "EXTRA_NAME_NEXT_ACTIVITY";

	private ActivityTermsOfUseBinding binding;

	private boolean forceCheck;
	private String nextActivityName;
	private EventBus eventBus;
	/**
	 * True while a link's verification thread runs; volatile because the worker thread clears it
	 * and the event-posting thread reads it.
	 */
	private volatile boolean mGuardWebView = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityTermsOfUseBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.btnAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TermsOfUseActivity.this.onAgreeButtonClicked(v);
			}
		});
		// Phones are locked to portrait; tablets keep free rotation.
		if (!SCNCommonUtil.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}


		// If the OCSP parameters are rejected, an error dialog is shown but the screen still
		// loads.
		try {
			OcspUtil.init(this);
		} catch (OcspParameterException e) {
			new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_0168, null, null, R.string.dialog_button_ok, 0);
		}

		final Intent intent = getIntent();
		// Missing extras default to false and null; with a null next activity, agreeing only saves
		// the version and finishes.
		forceCheck = intent.getBooleanExtra(EXTRA_NAME_FORCE_CHECK, false);
		nextActivityName = intent.getStringExtra(EXTRA_NAME_NEXT_ACTIVITY);

		eventBus = EventBus.getDefault();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the phone-call check says so, analytics and event registration are skipped for this
		// resume.
		if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
			return;
		}
		InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("ＡＰＰ・利用規約画面");
		eventBus.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		eventBus.unregister(this);
	}

	@Override
	public void onBackPressed() {
		if(forceCheck){
			finish();
		}else{
			super.onBackPressed();
		}
	}

	public void onAgreeButtonClicked(View view) {

		// The version is saved before navigation, so agreement is recorded even if the next class
		// cannot be found.
		TermOfUseVersionCheckUtils.saveVersion(this.getApplicationContext());
		if (StringUtils.isNotEmpty(nextActivityName)) {
			try {
				final Class<?> nextClass = Class.forName(nextActivityName);
				final Intent intent = new Intent(this, nextClass);
				// PermissionActivity gets the same checkpoint and follow-up target that
				// TutorialActivity sets, so after the permission check the user lands on
				// TopActivity.
				if (PermissionActivity.class.getName().equals(nextActivityName)) {
					intent.putExtra("checkpoint", Constants.START_FROM_PERMISSION_EXPLAIN);
					intent.putExtra("EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY", TopActivity.class.getName());
				}
				// NEW_TASK with CLEAR_TASK drops the existing back stack, so back from the next
				// screen does not return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("Not found activity name:" + nextActivityName);
			}
		}
		finish();
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onClickUrlEvent(OnClickUrlTextEvent event) {
		final Uri uri = event.getUri();

		// A tap during an ongoing verification is dropped, not queued.
		if (mGuardWebView) {
			return;
		}

		try {
			// Only err_0118 and err_0119 stop the link here; any other NetworkStateException falls
			// through and verification still runs.
			NetworkStateUtils.getNwState(this, 3);

		} catch (NetworkStateException e) {
			int returnCode = e.getErrorCode();

			if (returnCode == R.string.err_0118 || returnCode == R.string.err_0119) {
				showErrorDialog(returnCode, null);
				return;
			}
		}

		// The flag is set before the thread starts so that taps posted meanwhile are rejected; the
		// finally block clears it whatever the outcome.
		mGuardWebView = true;
		new Thread(new Runnable() {
			public void run() {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					String urlWithTimeout = intent.getDataString();
					int verificationCode;
					// Only a result of 0 opens the link. Any other code shows err_0168. OCSP
					// request or response failures, parameter failures and all other exceptions
					// each map to their own message.
					verificationCode = NetworkStateUtils.verifyUrl(urlWithTimeout, true);
					if (verificationCode == 0) {
						startActivity(intent);
					} else {
						showErrorDialog(R.string.err_0168, null);
					}
				} catch (OcspResponseException | OcspRequestException e) {
					showErrorDialog(R.string.err_0167, null);
				} catch (OcspParameterException e) {
					showErrorDialog(R.string.err_9945, null);
				} catch (Exception e) {
					showErrorDialog(R.string.err_9922, null);
				} finally {
					mGuardWebView = false;
				}
			}
		}).start();
	}

	/**
	 * Shows a one-button dialog for the given message resource; the click listener may be null.
	 */
	private void showErrorDialog(int messageId, DialogInterface.OnClickListener ionClickListener) {
		final CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.show(getSupportFragmentManager(), messageId, ionClickListener, null, R.string.dialog_button_ok, 0);
	}
}
