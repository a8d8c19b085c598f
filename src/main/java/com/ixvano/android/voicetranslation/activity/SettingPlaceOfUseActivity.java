package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.manager.KeyBoardManager;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.view.CustomEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Place of use setting screen class.
 */
public class SettingPlaceOfUseActivity extends AppCompatActivity {

	/** Keyboard manager that controls resizing while the keyboard is shown. */
	private KeyBoardManager mKeyBoardMgr;

	/** Text box for entering the place of use. */
	private CustomEditText mPlaceOfUse;
	private SubscriptionCheck subscriptionCheck;

	/**
	 * Events that occur when Activity is created.
	 * @param savedInstanceState Used to communicate with Android system.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_place_of_use);
		// Only phones are locked to portrait; tablets keep the orientation the system gives.
		if (!SCNCommonUtil.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Enable layout resizing while the keyboard is shown.
		mKeyBoardMgr = new KeyBoardManager(this, R.id.detectKeyboardLayout);
		mKeyBoardMgr.setEnableAdjustResize(true);

		// Pressing the back button quits this screen.
		findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});
		AppCompatTextView title = findViewById(R.id.header_a_title);
		title.setText(R.string.setting_place_of_use_main_title);

		// Place of use input, limited to 75 characters.
		mPlaceOfUse = findViewById(R.id.setting_place_of_use_place_of_use);
		// setFilters replaces the whole filter array, so any filter declared in the layout is
		// dropped in favour of this 75-character limit.
		mPlaceOfUse.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});

		String getText = PasswordSetting.getUseLocation(this);
		// A null or empty saved location leaves the box untouched; otherwise the text is restored
		// with the cursor after its last character.
		if (!TextUtils.isEmpty(getText)) {
			mPlaceOfUse.setText(getText);
			mPlaceOfUse.setSelection(mPlaceOfUse.getText().length());
		}

		// Display register button.
		View button = findViewById(R.id.setting_place_of_use_register);
		AppCompatTextView buttonText = button.findViewById(R.id.button_b_text);
		buttonText.setText(R.string.common_register);
		// Determine pressed button.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				onRegister();
				InterpreterPhoneAnalytics.getInstance(getApplicationContext())
						.trackEvent("設定", "利用場所");
			}
		});
		subscriptionCheck = new SubscriptionCheck(SettingPlaceOfUseActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// In the off-hook case both the analytics call and the subscription registration are
		// skipped.
		if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
			return;
		}
		InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
				.trackActivity("利用場所設定画面");
		EventBus.getDefault().register(subscriptionCheck);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(subscriptionCheck);
	}

	/**
	 * This method is called when the device's back button is pressed.
	 */
	@Override
	public void onBackPressed() {
		// Terminate the activity.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the adjust-resize enabled in onCreate.
		mKeyBoardMgr.setEnableAdjustResize(false);
	}

	/**
	 * Execute when register button is pressed.
	 */
	public void onRegister() {
		// Processing stops if there is not enough free storage.
		if (!StorageUtil.isFreeStorage(getApplicationContext())) {
			// Display an error message for insufficient storage capacity and complete processing.
			new CommonDialogFragment().show(getSupportFragmentManager(),
					getString(R.string.err_msg_insufficient_storage, "M0290-1"),
					null,
					null,
					R.string.dialog_button_yes, 0);
			return;
		}

		// Save the place of use and display a completion message.
		PasswordSetting.saveUseLocation(this, mPlaceOfUse.getString());

		// Navigation happens only when the completion dialog's button is pressed; the location is
		// already saved by then.
		new CommonDialogFragment().show(getSupportFragmentManager(),
				R.string.setting_register_success_message
				, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						Intent intent = new Intent(SettingPlaceOfUseActivity.this, PreferenceSettingDetailActivity.class);
						intent.putExtra("select", "customize");
						// CLEAR_TOP with SINGLE_TOP returns to an existing settings detail screen
						// in the task, removing this screen above it and handing the intent to
						// that instance instead of creating a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				},
				null,
				R.string.dialog_button_yes, 0);

		InterpreterPhoneAnalytics.getInstance(getApplicationContext())
				.trackActivity("利用場所設定登録完了画面");
	}

}
