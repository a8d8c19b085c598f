/*
 * Two-tab screen for picking a call partner, with one page built from ContactRead and one from
 * KeyRead, that hands the choice back to its caller as an activity result. While resumed it is
 * registered on the default EventBus, together with a SubscriptionCheck instance. An
 * OnPartnerSelectEvent posted there is wrapped with Parcels, set as RESULT_OK data and ends the
 * screen. Resumes and tab changes are reported to analytics under the selected tab, and a ringing
 * or off-hook call, a missing contacts permission or the header close button also close the
 * screen.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.ContactRead;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.KeyRead;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnPartnerSelectEvent;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.databinding.ActivitySelectPartnerBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SelectPartnerActivity extends RemoteTranslationBaseActivity implements ViewPager.OnPageChangeListener {

	private ActivitySelectPartnerBinding binding;
	private CustomPagerAdapter pagerAdapter;
	private EventBus eventBus;

	private SubscriptionCheck subscriptionCheck;

	// 選択中タブ
	private int currentPosition = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySelectPartnerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.btnHeaderClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onHeaderCloseButtonClicked();
			}
		});

		eventBus = EventBus.getDefault();

		String[] titles = getResources().getStringArray(R.array.partner_selection_title);
		pagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(), titles);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		
		subscriptionCheck = new SubscriptionCheck(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 「連絡先へのアクセス権限」が不足している場合は終了する
		if(PermissionUtils.remotePhoneBookCheckPermission(this).size() > 0){
			// Registration below still runs after finish(), which keeps it paired with the
			// unregistration in onPause that follows.
			finish();
		}

		// Uses the tab remembered in onPageSelected, so returning to the screen reports the page
		// actually shown rather than always the first one.
		if(currentPosition == 0){
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("通話相手選択画面（電話帳）");
		} else {
			InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("通話相手選択画面（ダイヤル）");
		}

		// Registered here and unregistered in onPause so events are handled only while the screen
		// is in the foreground; the calls must stay paired, since EventBus rejects registering the
		// same subscriber twice.
		eventBus.register(this);
		eventBus.register(subscriptionCheck);
		binding.viewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		eventBus.unregister(this);
		eventBus.unregister(subscriptionCheck);
		binding.viewPager.removeOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Any incoming or answered call while resumed closes the picker without setting a result.
	 */
	@Override
	protected void onCallStateChangedRinging(String incomingNumber) {
		finish();
	}

	@Override
	protected void onCallStateChangedOffhook(String incomingNumber) {
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPartnerSelectEvent(OnPartnerSelectEvent event) {
		// The event itself is the result payload, stored under
		// OnPartnerSelectEvent.EXTRA_KEY_NAME, so a receiver must unwrap it with Parcels.
		Intent data = new Intent();
		data.putExtra(OnPartnerSelectEvent.EXTRA_KEY_NAME, Parcels.wrap(event));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Do nothing...
	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 are handled, matching the two pages the adapter can build; any
		// other position leaves currentPosition unchanged and sends nothing.
		switch (position){
			case 0:
				currentPosition = 0;
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("電話翻訳", "電話帳");
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("通話相手選択画面（電話帳）");
				break;
			case 1:
				currentPosition = 1;
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("電話翻訳", "ダイヤル");
				InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("通話相手選択画面（ダイヤル）");
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Do nothing...
	}

	// ViewPagerの処理を行うためのアダプタクラス
	private static class CustomPagerAdapter extends FragmentPagerAdapter {
		private String[] titles;
		public CustomPagerAdapter(@NonNull FragmentManager fm, String[] titles) {
			super(fm);
			this.titles = titles;
		}
		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Pages are built by position, so the titles array must hold no more than two entries:
			// getCount follows its length, and any position past 1 throws.
			switch (position){
				case 0:
					return new ContactRead();
				case 1:
					return new KeyRead();
				default:
					throw new RuntimeException("Invalid position:" + position);
			}
		}

		@Override
		public int getCount() {
			return this.titles.length;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return this.titles[position];
		}
	}

	/**
	 * Leaves through normal back handling without calling setResult, so the caller receives the
	 * default RESULT_CANCELED.
	 */
	public void onHeaderCloseButtonClicked() {
		super.onBackPressed();
	}
}
