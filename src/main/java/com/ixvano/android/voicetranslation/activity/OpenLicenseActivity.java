/*
 * Shows a scrolling list of open-source license texts. onCreate adds one item view per numbered
 * string resource into a container below a header whose back button closes the screen. onResume
 * records a screen-view analytics event and registers a subscription checker on the default
 * EventBus, unless a phone-call check says to skip. onPause unregisters that checker.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.databinding.ActivityOpenLicenseBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

//--------------------------------------------------------------
//
// オープンソースライセンス画面クラス
//
//--------------------------------------------------------------
public class OpenLicenseActivity extends AppCompatActivity {

  /**
   * Count of license string resources to show. The loop reads license1_body through
   * license27_body, so adding a license resource also means raising this number.
   */
  private static int LICENSE_COUNT = 27;
  private final static String ACTIVITY_NAME = OpenLicenseActivity.class.getSimpleName();

  private ActivityOpenLicenseBinding binding;


  private SubscriptionCheck subscriptionCheck;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    binding = ActivityOpenLicenseBinding.inflate(getLayoutInflater());

    // While this screen is in front, the hardware volume keys adjust the media stream.
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

    setContentView(binding.getRoot());

    binding.header.headerABack.setOnClickListener((v) -> {


      finish();
    });

    binding.header.headerATitle.setText(R.string.open_source_license);

    LayoutInflater inflater = getLayoutInflater();
    Resources res = this.getResources();
    String packageName = getPackageName();

    // license1_body ～ licenseN_body の文字列リソースを順に表示する
    for (int i = 1; i <= LICENSE_COUNT; ++i) {
      String strTargetId = "license" + i + "_body";
      // getIdentifier finds the resource by name at runtime and returns 0 when no such string
      // exists. setText with 0 cannot resolve a string, so every index up to LICENSE_COUNT needs a
      // matching resource.
      int resId = res.getIdentifier(strTargetId, "string", packageName);

      // The item is inflated with a null parent and gets its layout params only when addView
      // attaches it, in loop order.
      View layout = inflater.inflate(R.layout.license_item, null);
      AppCompatTextView tv = layout.findViewById(R.id.license_body);
      tv.setText(resId);
      binding.licenseContainer.addView(layout);
    }

    subscriptionCheck = new SubscriptionCheck(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // When the call-state check asks to skip, analytics and EventBus registration are both left
    // out.
    if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())){
      return;
    }

    //アナリティクス計測　画面表示
    InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
    analytics.trackActivity("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u60c5\u5831\u8a73\u7d30\u753b\u9762\uff08\u30aa\u30fc\u30d7\u30f3\u30bd\u30fc\u30b9\u30e9\u30a4\u30bb\u30f3\u30b9\uff09");

    //EventBusへ登録
    EventBus.getDefault().register(subscriptionCheck);
  }

  @Override
  protected void onPause() {
    super.onPause();

    //EventBusから登録解除
    EventBus.getDefault().unregister(subscriptionCheck);
  }

}
