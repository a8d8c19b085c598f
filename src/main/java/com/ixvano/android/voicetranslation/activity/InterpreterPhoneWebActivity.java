/*
 * Shows a web page in a WebView, taking the URL and a header title string resource from the
 * launching Intent, with a back button that closes the screen. Phones are locked to portrait. The
 * screen-view analytics event is sent once per fresh creation. A SubscriptionCheck is registered
 * on the default EventBus in onResume, unless the off-hook check returns early, and is
 * unregistered in onPause.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

/**
 * 指定されたURLをWebViewで表示するActivity
 */

public class InterpreterPhoneWebActivity extends AppCompatActivity {

    /**
     * Set from savedInstanceState in onCreate, so a recreated activity does not report the screen
     * again. It is cleared after the first report.
     */
    private boolean isInitialized = true;
    private SubscriptionCheck subscriptionCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpreter_phone_web);
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // インテントを受け取る
        Intent intent = getIntent();
        // Falls back to the app name resource when the extra is missing.
        int webHeaderTitle = intent.getIntExtra("webHeaderTitle", R.string.app_name);
        // 前画面から受け取ったURLを読み込む
        String TransitionURL = intent.getStringExtra("TransitionURL");
        WebView webView = (WebView) findViewById(R.id.personal_data_webview);
        // With a WebViewClient set, link navigation stays inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        // javaScriptを有効にする
        webView.getSettings().setJavaScriptEnabled(true);


        ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(webHeaderTitle);
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        webView.loadUrl(TransitionURL);
        isInitialized = (savedInstanceState == null);
        subscriptionCheck = new SubscriptionCheck(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // When this check holds, neither the analytics event nor the EventBus registration
        // happens.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {

            return;
        }

        if (isInitialized) {
            // Analytics
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("同意事項説明画面");
            isInitialized = false;
        }
        EventBus.getDefault().register(subscriptionCheck);
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
