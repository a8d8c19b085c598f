/*
 * Base activity that finishes when started by a user other than the device owner. On API 23 and
 * later it also redirects to PermissionActivity if any of three runtime permissions is missing. It
 * rehides the navigation bar on resume and on regaining focus, routes the volume keys to the music
 * stream, and consumes the menu and back keys. It keeps an in-progress flag that every resume
 * resets to false.
 */
package com.ixvano.android.voicetranslation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.UserManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.ixvano.android.voicetranslation.common.utils.DeviceUtil;

@SuppressWarnings("deprecation")
public class CustomActivity extends FragmentActivity {
  /**
   * Set by subclasses and cleared on each onResume.
   */
  private boolean isInProgress;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    UserManager userManager = (UserManager) this.getSystemService(Context.USER_SERVICE);
    // finish() does not return from onCreate, so the permission check below still runs for
    // non-owner users.
    if(userManager.getSerialNumberForUser(Process.myUserHandle()) != 0) {
      // If user other than owner starts the application.
      finish();
    }

    // permission check (more than M OS version)
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Missing any one of the three permissions is enough to redirect.
      if(checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        finish();
        Intent intent = new Intent(this, PermissionActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task, so PermissionActivity becomes its
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
    }
  }

  protected void onResume() {
    super.onResume();
    DeviceUtil.hideNavigationBar(getWindow());
    setInProgress(false);
  }

  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if(hasFocus) {
      DeviceUtil.hideNavigationBar(getWindow());
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
    switch(keyCode) {
    case KeyEvent.KEYCODE_VOLUME_UP:
      // Always adjusts STREAM_MUSIC by one step, whatever volume control stream was set.
      // FLAG_SHOW_UI shows the system volume panel, and returning true consumes the key.
      am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, AudioManager.FLAG_SHOW_UI);
      return true;
    case KeyEvent.KEYCODE_VOLUME_DOWN:
      am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamVolume(AudioManager.STREAM_MUSIC) - 1, AudioManager.FLAG_SHOW_UI);
      return true;
    default:
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The menu key is consumed before it reaches any view or handler.
    if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
      return true;
    }
    // Back returns true through short-circuit without dispatch, so it never reaches onKeyDown or
    // onBackPressed; only other keys go to super.
    return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
  }

  public boolean isInProgress() {
    return isInProgress;
  }

  public void setInProgress(boolean isInProgress) {
    this.isInProgress = isInProgress;
  }

  /**
   * Activity refresh.
   */
  @SuppressLint("NewApi")
  void updateConfiguration() {
    // recreate runs the lifecycle again, so resources reload under the current configuration.
    recreate();
  }
}
