/*
 * Shows the application information menu: three rows open the terms of use, the open-source
 * licenses and the about screen, and the header back button finishes the activity. A
 * SubscriptionCheck built in onCreate is registered with the default EventBus in onResume and
 * unregistered in onPause, so it receives events only while this screen is in the foreground.
 * onResume returns before the analytics call and the registration when
 * PhoneCallUtils.shouldOffHookProcess reports true.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivityApplicationInformationListBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

/**
 * アプリケーション情報画面処理Activity
 * 利用規約、オープンソースライセンス、このアプリについて を開く。
 */
public class ApplicationInformationListActivity extends AppCompatActivity {

    /**
     * 画面バインディング
     */
    private ActivityApplicationInformationListBinding binding;

    /**
     * サブスクリプション状態確認クラス
     */
    private SubscriptionCheck subscriptionCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so that its root can become the content
        // and its views can be wired to the click handlers below.
        binding = ActivityApplicationInformationListBinding.inflate(getLayoutInflater());

        /* バックグランドでボリュームコントロールを有効とするための設定 */
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(binding.getRoot());

        binding.infoUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUserAgreement();
            }
        });
        binding.infoOpenSourceLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLicense();
            }
        });
        binding.infoAboutThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAboutApp();
            }
        });
        // Tablets keep the default orientation; only phones are pinned to portrait.
        if (!SCNCommonUtil.isTablet(this)) {
            /* スマートフォンの場合は画面を縦固定とする */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding.header.headerABack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.header.headerATitle.setText(R.string.application_information);
        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("アプリケーション情報画面");
        // EventBus rejects registering the same subscriber twice, so this registration relies on
        // the unregister in onPause running between two resumes.
        EventBus.getDefault().register(subscriptionCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    /**
     * 利用規約
     */
    protected void onClickUserAgreement() {
        // Opened for reading only: with no next screen, agreeing just closes the terms again.
        Intent intent = new Intent(this, TermsOfUseActivity.class);
        intent.putExtra(TermsOfUseActivity.EXTRA_NAME_FORCE_CHECK, true);
        startActivity(intent);
    }

    /**
     * オープンソースライセンス
     */
    protected void onClickLicense() {
        // Started without extras; the license and about screens take no arguments from this menu.
        startActivity(new Intent(this, OpenLicenseActivity.class));
    }

    /**
     * このアプリについて
     */
    protected void onClickAboutApp() {
        startActivity(new Intent(this, InformationActivity.class));
    }
}
