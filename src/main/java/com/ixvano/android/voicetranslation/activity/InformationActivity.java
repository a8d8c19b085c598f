/*
 * Shows the about screen and fills its version label from SCNCommonUtil.getVersionName when the
 * activity is created. No other view on the screen is set from code, so everything else comes from
 * the layout.
 */
package com.ixvano.android.voicetranslation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivityInformationBinding;

/**
 * このアプリについて画面処理Activity
 */
public class InformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInformationBinding binding = ActivityInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionName.setText(SCNCommonUtil.getVersionName(this));
    }
}
