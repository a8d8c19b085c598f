/*
 * Shows one help article. The title and body string resource ids arrive as Intent extras, and the
 * body id also selects an optional logo image and an analytics label. The screen closes at once
 * when no body id is given. The constructor fills the label map before onCreate stores the body id
 * that onResume later looks up. The page view is tracked only on the first resume of a fresh
 * instance, and a SubscriptionCheck stays registered on the default EventBus from onResume until
 * onPause.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.HelpDescriptionBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

/**
 * ヘルプ説明画面
 */
public class HelpActivity extends AppCompatActivity {

    /**
     * Analytics用の画面名クラス名
     */
    private static final String ACTIVITY_NAME = "HelpActivity";

    /**
     * HelpDescriptionBinding
     */
    private HelpDescriptionBinding binding;

    /**
     * 画面初期化フラグ
     */
    private boolean isInitialized = true;

    /**
     * 選択されたBodyId
     */
    private int selectedBodyId;

    /**
     * Analytics用 メッセージラベル
     */
    private SparseArray<String> analyticsLabel = new SparseArray<>();

    /**
     * サブスクリプション状態確認クラス
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * 初期設定
     *
     * @param savedInstanceState 保存画面状態
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HelpDescriptionBinding.inflate(getLayoutInflater());

        /* バックグランドでボリュームコントロールを有効とするための設定 */
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The content view must be set before the findViewById calls below, because the header
        // views are looked up in the displayed layout rather than through the binding.
        setContentView(binding.getRoot());

        // Only phones are locked to portrait; tablets keep whatever orientation the system
        // chooses.
        boolean isTablet = SCNCommonUtil.isTablet(this);
        if (!isTablet) {
            /* スマートフォンの場合は画面を縦固定とする */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        // The title falls back to the generic help button text when no "HelpTitle" extra is sent.
        // The body defaults to 0, which no generated resource id takes, so 0 means the extra is
        // missing.
        int titleId = intent.getIntExtra("HelpTitle", R.string.help_button);
        selectedBodyId = intent.getIntExtra("HelpBody", 0);
        if (selectedBodyId == 0) {
            /* 本文IDが指定されていない場合は画面を終了する */
            finish();
            // Because finish() is called inside onCreate, Android goes straight to onDestroy
            // without running onResume or onPause, so the still-null subscriptionCheck is never
            // handed to EventBus.
            return;
        }

        ((TextView) findViewById(R.id.header_a_title)).setText(titleId);
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setText(int) treats selectedBodyId as a string resource id, so the sender must pass an
        // R.string value, for example R.string.help_detail_setting from HelpListActivity.
        binding.helpBody.setText(selectedBodyId);

        // Only these two body ids show a logo. Any other body id hides the image view with GONE,
        // so it takes no layout space.
        if (selectedBodyId == R.string.help_detail_image_use) {
            /* 画像Logoを表示 */
            binding.presentedBy.setVisibility(View.VISIBLE);
            binding.presentedBy.setImageResource(R.drawable.poweredbyabbyy);
        } else if(selectedBodyId == R.string.help_detail_facing_use) {
            /* 画像Logoを表示 */
            binding.presentedBy.setVisibility(View.VISIBLE);
            binding.presentedBy.setImageResource(R.drawable.logo_deepl);
        } else {
            /* 画像Logoを非表示 */
            binding.presentedBy.setVisibility(View.GONE);
        }
        // This is true only on a fresh start. After a recreation with saved state it is false, so
        // the analytics page view is not counted a second time for the same visit.
        isInitialized = savedInstanceState == null;
        subscriptionCheck = new SubscriptionCheck(this);
    }

    /**
     * 画面再開子処理
     */
    @Override
    protected void onResume() {
        super.onResume();

        // When PhoneCallUtils reports the off-hook case, onResume returns before both analytics
        // tracking and EventBus registration.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        if (isInitialized) {
            // The label is looked up by the same body id used for the text; SparseArray.get
            // returns null for an id that was never put in the constructor's map.
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity(analyticsLabel.get(selectedBodyId));
            // Cleared so later resumes, such as returning from another app, do not track the page
            // again.
            isInitialized = false;
        }
        // Pairs with the unregister in onPause, so subscription events reach subscriptionCheck
        // only while this screen is in the foreground.
        EventBus.getDefault().register(subscriptionCheck);
    }

    /**
     * 画面停止子処理
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    /**
     * 画面戻るボタン押下処理
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * コンストラクタ
     */
    public HelpActivity() {

        // This runs at construction, before onCreate, so the map is ready by the first onResume.
        // The keys are the help body string ids that HelpListActivity sends, and the values are
        // the Japanese page labels used for analytics.
        analyticsLabel.put(R.string.help_detail_setting, "ヘルプ詳細画面（設定）");
        analyticsLabel.put(R.string.help_detail_facing_use, "ヘルプ詳細画面（対面翻訳）");
        analyticsLabel.put(R.string.help_detail_remote_use, "ヘルプ詳細画面（電話翻訳）");
        analyticsLabel.put(R.string.help_detail_image_use, "ヘルプ詳細画面（うつして翻訳）");
        analyticsLabel.put(R.string.help_detail_phrase, "ヘルプ詳細画面（定型文）");
        analyticsLabel.put(R.string.help_detail_history, "ヘルプ詳細画面（履歴）");
        analyticsLabel.put(R.string.help_detail_favorite, "ヘルプ詳細画面（お気に入り）");
        analyticsLabel.put(R.string.help_detail_share, "ヘルプ詳細画面（翻訳結果の共有）");
        analyticsLabel.put(R.string.help_detail_tips_on_use, "ヘルプ詳細画面（使う時のポイント）");
        analyticsLabel.put(R.string.help_detail_cannot_tap_buttons, "ヘルプ詳細画面（ボタンが押せない、押しても変わらない）");
        analyticsLabel.put(R.string.help_detail_error_displayed, "ヘルプ詳細画面（エラーが表示された）");
        analyticsLabel.put(R.string.help_detail_slow_display_results, "ヘルプ詳細画面（結果の表示が遅い）");
        analyticsLabel.put(R.string.help_detail_not_recognized_spoken_words, "ヘルプ詳細画面（話した言葉が認識されない）");
        analyticsLabel.put(R.string.help_detail_frozen_and_unmovable, "ヘルプ詳細画面（固まったまま動かない）");
        analyticsLabel.put(R.string.help_detail_cannot_hear_party_voice_or_sound, "ヘルプ詳細画面（うつして翻訳の結果が表示されない）");
        analyticsLabel.put(R.string.help_detail_contact_information, "ヘルプ詳細画面（お問い合せ）");

    }
}
