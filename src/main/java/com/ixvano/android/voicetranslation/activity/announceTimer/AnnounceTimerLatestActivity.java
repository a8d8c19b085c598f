/*
 * Shows upcoming and already played announcements in two tabs and keeps an announcement timer
 * running while the screen is in the foreground. onCreate builds the tab pager, a DAO holder and
 * the timer action. onResume starts the timer, registers for EventBus events and attaches
 * analytics to tab changes, and onPause stops the timer and unregisters. When an
 * OnAnnounceTimerPlayEndEvent arrives, the pager adapter is told to refresh its data.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerPlayEndEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.timer.AnnounceTimerAction;
import com.ixvano.android.voicetranslation.adapter.AnnounceTimerLatestPagerAdapter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerLatestBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnnounceTimerLatestActivity extends AppCompatActivity {

  /**
   * Pager adapter behind the tabs, and also the target of play-end refresh requests.
   */
  private AnnounceTimerLatestPagerAdapter adapter;

  private ActivityAnnounceTimerLatestBinding binding;

  private AnnounceTimerAction announceTimerAction;

  /**
   * The DAO handed to announceTimerAction comes from this holder, which is closed only in
   * onDestroy, after onPause has already stopped the timer.
   */
  private DAOHolder holder;

  private EventBus eventBus;

  /**
   * Registered on the same EventBus as this activity and for the same span, from onResume to
   * onPause.
   */
  private SubscriptionCheck subscriptionCheck;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAnnounceTimerLatestBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Set fixed portrait for smartphone.
    if (!SCNCommonUtil.isTablet(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Set the action for return button.
    binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          finish();
      }
    });

    adapter = new AnnounceTimerLatestPagerAdapter(getSupportFragmentManager(), getApplicationContext());
    binding.viewPager.setAdapter(adapter);
    // Creates one tab per adapter page, titled from the adapter.
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    holder = new DAOHolder();
    AnnounceScheduleDataDAO announceScheduleDataDAO = holder.get(AnnounceScheduleDataDAO.class);
    // Built once per activity instance, then started in onResume and stopped in onPause.
    announceTimerAction = new AnnounceTimerAction(announceScheduleDataDAO, getSupportFragmentManager());
    eventBus = EventBus.getDefault();

    subscriptionCheck = new SubscriptionCheck(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("再生予定のアナウンス確認画面 - 10件分のアナウンスの予定");
    // Position 0 is the next-play tab and 1 is the played tab, as the analytics labels show. Any
    // other position logs nothing.
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab logs only the tap event, not a screen view.
        switch(tab.getPosition()) {
          case 0:
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackEvent("アナウンス機能","次の再生","button_tap");
            break;
          case 1:
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackEvent("アナウンス機能","再生済み","button_tap");
            break;
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab logs the tap and also a screen view for that tab's screen.
        switch(tab.getPosition()) {
          case 0:
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackEvent("アナウンス機能","次の再生","button_tap");
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackActivity("再生予定のアナウンス確認画面 - 10件分のアナウンスの予定");
            break;
          case 1:
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackEvent("アナウンス機能","再生済み","button_tap");
            InterpreterPhoneAnalytics.getInstance(AnnounceTimerLatestActivity.this.getApplicationContext()).trackActivity("再生済みのアナウンス確認画面 - 10件分のアナウンスの履歴");
            break;
        }
      }
    });

    // Finish activity when transition to foreign mode.
    if (FacingTranslationUtil.isForeign()) {
      // finish() does not return early, so the timer start and registrations below still run. The
      // onPause that follows finish then stops and unregisters them again.
      finish();
    }
    announceTimerAction.startTimer();
    // greenrobot EventBus throws if a subscriber is registered twice, so these calls rely on
    // onPause unregistering every time.
    eventBus.register(this);
    eventBus.register(subscriptionCheck);
  }

  @Override
  protected void onPause() {
    super.onPause();
    announceTimerAction.stopTimer();
    eventBus.unregister(this);
    eventBus.unregister(subscriptionCheck);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing the field after close keeps the holder from being closed twice.
    if (holder != null) {
      holder.close();
      holder = null;
    }
  }

  /**
   * Delivered only between onResume and onPause, while this activity is registered. It asks the
   * pager adapter to reload its announcement data.
   */
  @Subscribe
  public void onAnnounceTimerPlayEndEvent(OnAnnounceTimerPlayEndEvent event) {
    adapter.notifyAnnounceDataChange();
  }
}
