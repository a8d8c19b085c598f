/*
 * Top-level settings menu. Each of its three areas opens PreferenceSettingDetailActivity with a
 * "select" extra naming the section (appli, sound or customize) and logs a tap event. The header
 * back button closes the screen. onResume records a screen view and registers the subscription
 * checker on the default EventBus unless a call-state check says to skip, and onPause unregisters
 * it.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivityPreferenceSettingBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

//--------------------------------------------------------------
//
// 設定画面
//--------------------------------------------------------------
public class PreferenceSettingActivity extends AppCompatActivity {
	private final static String ACTIVITY_NAME = PreferenceSettingActivity.class.getSimpleName();

	private ActivityPreferenceSettingBinding binding;

	private SubscriptionCheck subscriptionCheck;

	/** オプションメニュー選択中フラグ (言語選択ダイアログが閉じると false) */
	private static boolean mOptionMenuSelectFlg;

	/**
	 * The flag is static, so a value set here is shared by every instance and outlives any single
	 * screen.
	 */
	public static void setmOptionMenuSelectFlg(boolean optionMenuSelectFlg) {
		mOptionMenuSelectFlg = optionMenuSelectFlg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityPreferenceSettingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.appliArea.setOnClickListener((v) -> {
			onClickAppli();
		});

		binding.soundArea.setOnClickListener((v) -> {
			onClickSound();
		});

		binding.customizeArea.setOnClickListener((v) -> {
			onClickCustomize();
		});

		// Phones are fixed to portrait, while tablets keep free rotation.
		if (!SCNCommonUtil.isTablet(this)) {
			// 画面を縦固定
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// ------------------------
		// ヘッダ部分の設定
		// ------------------------
		View headerBack = this.findViewById(R.id.header_a_back);
		// The header views are found by ID through the content view, so this lookup must come
		// after setContentView or the views would be null.
		headerBack.setOnClickListener((v) -> {


			finish();
		});
		AppCompatTextView headerTitle = this.findViewById(R.id.header_a_title);
		headerTitle.setText(R.string.setting_main_header_title);

		subscriptionCheck = new SubscriptionCheck(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
    if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())){
      return;
    }

		//アナリティクス計測　画面表示
		InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
		analytics.trackActivity("\u8a2d\u5b9a\u753b\u9762");

		//EventBusへ登録
		EventBus.getDefault().register(subscriptionCheck);
	}

	@Override
	protected void onPause() {
		super.onPause();

		//EventBusから登録解除
		EventBus.getDefault().unregister(subscriptionCheck);
	}


	/**
	 * アプリ設定
	 */
	protected void onClickAppli() {
		// The detail screen is started first and the tap is logged afterwards. "select" is the
		// only extra set, and it alone tells the detail screen which section to show.
		Intent intent = new Intent(this, PreferenceSettingDetailActivity.class);
		intent.putExtra("select", "appli");
		this.startActivity(intent);

    // 解析：設定 アプリ設定
    InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
    // All three handlers pass the same first string and the literal "button_tap", and differ only
    // in the second string, which names the section.
    analytics.trackEvent("\u8a2d\u5b9a", "\u30a2\u30d7\u30ea\u8a2d\u5b9a", "button_tap");

	}

	/**
	 * 音声設定
	 */
	protected void onClickSound() {
		Intent intent = new Intent(this, PreferenceSettingDetailActivity.class);
		intent.putExtra("select", "sound");
		this.startActivity(intent);

    // 解析：設定 音声設定
    InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
    // Same event shape as onClickAppli, with the sound section's string.
    analytics.trackEvent("\u8a2d\u5b9a", "\u97f3\u58f0\u8a2d\u5b9a", "button_tap");
	}

	/**
	 * カスタマイズ機能設定
	 */
	protected void onClickCustomize() {
		Intent intent = new Intent(this, PreferenceSettingDetailActivity.class);
		intent.putExtra("select", "customize");
		this.startActivity(intent);


    // 解析：設定 カスタマイズ機能設定
    InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
    // Same event shape as the other handlers, with the customize section's string.
    analytics.trackEvent("\u8a2d\u5b9a", "\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u6a5f\u80fd\u8a2d\u5b9a", "button_tap");
	}


}
