/*
 * Base activity that finishes when a local exit broadcast arrives and decides on each resume
 * whether the screen may stay or must hand off. onResume reads the stored run mode, the license
 * check, the call state and the SIM and MVNO status. From these it finishes, opens the voice
 * translation main screen, shows the tutorial, or calls the subclass hook eachRoad. All of this is
 * skipped when InterpreterPhoneMainActivity.mMainFinishDialog is true. The routing also reads that
 * activity's static sCurrentState.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

/**
 * <P>
 * Description:Base Activity <br>
 * <p>
 * <P>
 */
public class BaseActivity extends FragmentActivity {
  private static final String ACTIVITY_NAME = "BaseActivity";
  /**
   * Subclasses can set this to false to skip the routing in onResume; the run mode is still stored
   * as true.
   */
  protected boolean runFlg = true;
  protected boolean isBootIcon = false;
  /** Application end notification receiver. */

  private final BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Only the exit action finishes the activity; any other action is ignored.
      if("jp.co.ixvano.action.APPLICATION_EXIT".equals(intent.getAction())) {
        finish();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the static flag is true, neither the volume stream nor the exit receiver is set up.
    if(InterpreterPhoneMainActivity.mMainFinishDialog == false) {
      try {
        // Defaults to STREAM_MUSIC when the launching intent has no "StreamType" extra; any
        // exception leaves the volume control stream unchanged.
        int streamType = this.getIntent().getIntExtra("StreamType", AudioManager.STREAM_MUSIC);
        setVolumeControlStream(streamType);
      } catch(Exception e) {
      }
      // Register the broadcast receiver.(Application exit)
      final IntentFilter filter = new IntentFilter();
      filter.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
      // Registered through LocalBroadcastManager, so only broadcasts sent through the same manager
      // in this process reach it.
      LocalBroadcastManager.getInstance(this).registerReceiver(mBroadCastReceiver, filter);
    }

  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(InterpreterPhoneMainActivity.mMainFinishDialog == false) {
      // Read before the write at the end of this method, so a false value stored elsewhere skips
      // the routing for exactly one resume.
      boolean clickCancel = SharedPreferencesUtils.getRunMode(this.getApplicationContext());
      if(runFlg && clickCancel) {
        if(SCNCommonUtil.isLicenseChk(this.getApplicationContext())) {
          // During an active call the screen may only hand off to the main screen, and only under
          // the SIM conditions below.
          if(TelephonyManager.CALL_STATE_OFFHOOK == TelephonyInfo.getCallStatus(this.getApplicationContext())) {
            final TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
            // Finishes unless all of these hold: isDocomoSim passes, the MVNO status is
            // RESULT_CHECKED or RESULT_UNCHECKED, and isRemoteBlock is false.
            if(!TelephonyInfo.isDocomoSim(this) || (status != TelephonyInfo.MVNOStatus.RESULT_CHECKED && status != TelephonyInfo.MVNOStatus.RESULT_UNCHECKED) || TelephonyInfo.isRemoteBlock(this)) {
              finish();
            } else {
              // Text shared in during a call finishes this activity instead of opening the main
              // screen.
              if(!Intent.ACTION_SEND.equals(this.getIntent().getAction())) {
                startProvisional();
              } else {
                finish();
              }
            }
          } else {
            if(Intent.ACTION_SEND.equals(this.getIntent().getAction())) {
              // 翻訳中に別のアプリから共有した時は音声入力画面は出さず、当該アプリのみを終了する。
              if(InterpreterPhoneMainActivity.sCurrentState != InterpreterPhoneMainActivity.State.INITIALIZING && InterpreterPhoneMainActivity.sCurrentState != InterpreterPhoneMainActivity.State.PREPARING && InterpreterPhoneMainActivity.sCurrentState != InterpreterPhoneMainActivity.State.INPUTTING_VOICE && InterpreterPhoneMainActivity.sCurrentState != InterpreterPhoneMainActivity.State.INPUTTING_TEXT && InterpreterPhoneMainActivity.sCurrentState != InterpreterPhoneMainActivity.State.TRANSLATING) {
                eachRoad();
              } else {
                finish();
              }
            } else {
              eachRoad();
            }
          }
        } else {
          viewTutorial();
        }
      }
      // Stored as true after every resume while the flag is false, whether or not the checks ran.
      SharedPreferencesUtils.setRunMode(this.getApplicationContext(), true);
    }
  }

  /**
   * Runs only the framework's onResume, skipping this class's checks.
   */
  protected void onEmptyResume() {
    // A subclass onResume can call this in place of super.onResume() to meet the framework's
    // requirement that the superclass onResume be called, without routing.
    super.onResume();
  }


  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // The receiver is final and never null. LocalBroadcastManager returns without effect when
    // asked to unregister a receiver it does not hold, which happens when onCreate skipped
    // registration.
    if(mBroadCastReceiver != null)
      LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCastReceiver);
    super.onDestroy();
  }

  /**
   * Hook that does nothing here. It runs when the license passes and no call is off-hook; for
   * shares, it also requires the main screen to be idle.
   */
  protected void eachRoad() {

  }

  /**
   * Show tutorial.
   */
  private void viewTutorial() {
    try {
      // This screen is finished first and the tutorial then opened; EXTRA_TEXT is forwarded so
      // shared text is not lost.
      this.finish();

      final Intent intent = new Intent(this, TutorialActivity.class);
      intent.putExtra("isStart", true);
      intent.putExtra(Intent.EXTRA_TEXT, this.getIntent().getStringExtra(Intent.EXTRA_TEXT));
      this.startActivity(intent);
    } catch(Exception e) {
      LogUtils.e(ACTIVITY_NAME, "onReceive", "Illegal intent parameter received." + e);
    }
  }

  /**
   * Start Provisional.
   */
  private void startProvisional() {

    try {
      this.finish();
      final Intent intent = new Intent(this, InterpreterPhoneMainActivity.class);
      // CLEAR_TOP brings an existing main activity forward and closes the activities above it in
      // the task.
      intent.putExtra("STARTMODE", 1);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra(Intent.EXTRA_TEXT, this.getIntent().getStringExtra(Intent.EXTRA_TEXT));
      // 音声翻訳起動
      this.startActivity(intent);
    } catch(Exception e) {
      LogUtils.e(ACTIVITY_NAME, "onReceive", "Illegal intent parameter received." + e);
    }
  }

}
