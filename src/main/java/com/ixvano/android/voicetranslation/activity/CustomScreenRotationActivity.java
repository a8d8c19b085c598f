/*
 * Extends CustomActivity to hold the screen orientation given by the rotation setting and to apply
 * the customer language. On each resume it sets a system UI visibility listener that forwards to
 * an overridable hook. If the current orientation does not match the setting, it then calls
 * setScreenDirection: a true setting wants portrait, a false setting wants landscape.
 * setScreenDirection logs the requested orientation and requests the set one. attachBaseContext
 * swaps in a context with the chosen locale. onDestroy stores the configuration change mask that
 * isOrientation compares against.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil;

public class CustomScreenRotationActivity extends CustomActivity {
  /**
   * Captured once in onCreate; later rotations do not update it.
   */
  private int screenOrientation;
  /**
   * isOrientation needs an exact match, so a change of orientation together with locale gives a
   * different mask and reads as false.
   */
  private static final int ORIENTATION_FLAG = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
  /**
   * Stays 0 until onDestroy runs.
   */
  private  int  isConfigurations = 0;
  /**
   *  Here 'screenOrientation' will be horizontal or vertical
   *  param.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenOrientation = getResources().getConfiguration().orientation;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Set on every resume, replacing the previous listener.
    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
        new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int arg0) {
              onSystemUiVisibilityChanged();
            }
        });



    //change screen orientation

    if(new SettingUtil(this).getScreenRotation()) {
      // A true setting asks for portrait, so only a non-portrait configuration is corrected.
      if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) //portrait
      {
        setScreenDirection();
      }
    } else{
      if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)  //Landscape
      {
        setScreenDirection();
      }
    }
  }

  /**
   * On system UI visibility changed.
   * It will override from parent class.
   */
  public void onSystemUiVisibilityChanged() {

  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // getChangingConfigurations gives the mask of changes that caused this destroy, and 0 for an
    // ordinary finish.
    isConfigurations = getChangingConfigurations();
  }
  /**
   * Set Activity orientation.
   * @return boolean, true: actiiivity recreated, false: activity not recreated
   */


  public boolean setScreenDirection(){
    final SettingUtil settingUtil =  new SettingUtil(this);
    LogUtils.d("ScreenDirection","changeScreenDirection:" + settingUtil.getScreenRotation());

    String s;
    // Used only for the log line below; the result does not depend on it.
    switch (getRequestedOrientation()) {
      case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
        s = "SCREEN_ORIENTATION_LANDSCAPE";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
        s = "SCREEN_ORIENTATION_PORTRAIT";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
        s = "SCREEN_ORIENTATION_BEHIND";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
        s = "SCREEN_ORIENTATION_FULL_SENSOR";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
        s = "SCREEN_ORIENTATION_NOSENSOR";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
        s = "SCREEN_ORIENTATION_REVERSE_LANDSCAPE";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
        s = "SCREEN_ORIENTATION_REVERSE_PORTRAIT";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
        s = "SCREEN_ORIENTATION_SENSOR";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
        s = "SCREEN_ORIENTATION_SENSOR_LANDSCAPE";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
        s = "SCREEN_ORIENTATION_SENSOR_PORTRAIT";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
        s = "SCREEN_ORIENTATION_UNSPECIFIED";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_USER:
        s = "SCREEN_ORIENTATION_USER";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
        s = "SCREEN_ORIENTATION_USER_LANDSCAPE";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
        s = "SCREEN_ORIENTATION_USER_PORTRAIT";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_FULL_USER:
        s = "SCREEN_ORIENTATION_FULL_USER";
        break;
      case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
        s = "SCREEN_ORIENTATION_LOCKED";
        break;
      default:
        s = "other orientation";
    }


    LogUtils.d("CustomScreenRotationActivity#setScreenDirection","getRequestedOrientation:" + s);


    if(settingUtil.getScreenRotation()) {
      // Returns true only when the current configuration is not yet portrait, that is, when the
      // request still has to take effect.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      if(getResources().getConfiguration().orientation !=Configuration.ORIENTATION_PORTRAIT)
      {
          LogUtils.d("CustomScreenRotationActivity","changeScreenDirection:PORTRAIT "+getResources().getConfiguration().orientation);

        return true;
      }

    }else{

      // SENSOR_LANDSCAPE allows either landscape direction, and both report ORIENTATION_LANDSCAPE
      // in the check below.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

      if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) //Landscape
      {
          LogUtils.d("CustomScreenRotationActivity","changeScreenDirection:LANDSCAPE "+getResources().getConfiguration().orientation);
        return true;
      }
    }

    // False means the configuration already matched the setting.
    return false;
  }
  public int getScreenOrientation() {
    return screenOrientation;
  }


  /**
   * Screen direction change judgment.
   *
   * @return true, if is orientation
   */
  public boolean isOrientation() {
    // For example, a mask of CONFIG_ORIENTATION alone, without CONFIG_SCREEN_SIZE, returns false.
    return ORIENTATION_FLAG == isConfigurations;
  }

  /**
   * Update the application language.
   *
   * @param newBase The context
   */
  @Override
  protected void attachBaseContext(Context newBase) {

      // attachBaseContext runs before onCreate, so the setting is read through newBase rather than
      // this activity.
      SettingUtil settingUtil = new SettingUtil(newBase);
      // Only the locale is set on the override, so the other configuration values come from
      // newBase.
      Configuration configuration = new Configuration();
      configuration.setLocale(settingUtil.getCustomerLanguage().getLocale().Locale());
      super.attachBaseContext(newBase.createConfigurationContext(configuration));

  }
}
