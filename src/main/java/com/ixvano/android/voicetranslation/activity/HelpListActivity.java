/*
 * Presents the help menu. Each item's click listener forwards to a handler method that opens
 * HelpActivity with a title and body string id pair and then logs an analytics event. The
 * startup-guide item differs: it opens an external web page instead. All detail items converge on
 * showHelpDetail, which packs the two ids into the "HelpTitle" and "HelpBody" extras that
 * HelpActivity reads. The screen logs its own page view on every resume that passes the off-hook
 * check, and keeps a SubscriptionCheck registered on the default EventBus between onResume and
 * onPause.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.HttpsUrlUtil;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivityHelpListBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;

/**
 * ヘルプ画面処理Activity
 */
public class HelpListActivity extends AppCompatActivity {
    /**
     * Analytics用画面名 クラス名
     */
    private static final String ACTIVITY_NAME = "HelpListActivity";

    /**
     * 画面バインディング
     */
    private ActivityHelpListBinding binding;

    /**
     * サブスクリプション状態確認クラス
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * onCreate
     *
     * @param savedInstanceState Instance State
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpListBinding.inflate(getLayoutInflater());

            /* バックグランドでボリュームコントロールを有効とするための設定 */
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // The content view must be in place before the findViewById calls for the header
            // further down.
            setContentView(binding.getRoot());

        // Each listener only delegates to a protected handler, so the per-item behaviour lives in
        // methods that a subclass can override.
        binding.helpUsingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpSetting();
            }
        });

        binding.helpUsingFaceToFaceTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpFaceToFaceTranslation();
            }
        });

        binding.helpUsingTelephoneTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpTelephoneTranslation();
            }
        });

        binding.helpUsingImageTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpImageTranslation();
            }
        });

        binding.helpUsingPhraseBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpPhraseBook();
            }
        });

        binding.helpUsingHistories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpHistories();
            }
        });

        binding.helpUsingFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpFavorites();
            }
        });

        // The view helpUsingOverseaGuide calls onClickHelpOverseaGuide, whose body opens the
        // sharing help page.
        binding.helpUsingOverseaGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpOverseaGuide();
            }
        });

        // Unlike the other items, this one leaves the app for a web page rather than opening
        // HelpActivity.
        binding.helpStartupGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpStartupGuide();
            }
        });

        binding.helpTipsOnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpTips();
            }
        });

        binding.helpCannotTapButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpCannotTapButtons();
            }
        });

        binding.helpErrorDisplayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpErrorDisplayed();
            }
        });

        binding.helpSlowDisplayResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpSlowDisplay();
            }
        });

        binding.helpNotRecognizedSpokenWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpNotRecognized();
            }
        });

        binding.helpFrozenAndUnmovable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpFrozen();
            }
        });

        binding.helpCannotHearPartyVoiceOrSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHelpCannotHear();
            }
        });

        binding.helpContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only handler that receives the clicked view.
                onClickHelpContact(v);
            }
        });
        // Phones are locked to portrait and tablets follow the system orientation, matching what
        // HelpActivity does.
        boolean isTablet = SCNCommonUtil.isTablet(this);
        if (!isTablet) {
            /* スマートフォンの場合は画面を縦固定とする */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The header back arrow and the system back key both simply finish(), returning to
        // whichever screen opened the help menu.
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((AppCompatTextView) findViewById(R.id.header_a_title)).setText(R.string.help_main_header_title);
        // Created here and registered in onResume. onPause unregisters it, so it receives EventBus
        // events only while this screen is in the foreground.
        subscriptionCheck = new SubscriptionCheck(this);
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // In the off-hook case, onResume returns before both the page-view tracking and the
        // EventBus registration.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // There is no first-resume flag here, unlike HelpActivity. The page view is tracked on
        // every resume, including each return from a detail screen.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("ヘルプ画面");
        EventBus.getDefault().register(subscriptionCheck);
    }

    /**
     * onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 設定
     */
    protected void onClickHelpSetting() {
        // Every detail handler follows the same order: first open HelpActivity, then log an event
        // with category "ヘルプ" and the item's label. This item reuses the settings screen's header
        // string as its title.
        showHelpDetail(R.string.setting_main_header_title, R.string.help_detail_setting);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "設定");
    }

    /**
     * 対面翻訳
     */
    protected void onClickHelpFaceToFaceTranslation() {
        // This body id is one of the two that HelpActivity pairs with a logo image; the other is
        // the image translation body.
        showHelpDetail(R.string.using_face_to_face_translation, R.string.help_detail_facing_use);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "対面翻訳");
    }

    /**
     * 電話翻訳
     */
    protected void onClickHelpTelephoneTranslation() {
        showHelpDetail(R.string.using_telephone_translation, R.string.help_detail_remote_use);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "電話翻訳");
    }

    /**
     * うつして翻訳
     */
    protected void onClickHelpImageTranslation() {
        // The body id sent here makes HelpActivity show its logo image. The label passed to
        // trackEvent matches the label HelpActivity uses for the page view.
        showHelpDetail(R.string.using_image_translation, R.string.help_detail_image_use);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "うつして翻訳");
    }

    /**
     * 定型文
     */
    protected void onClickHelpPhraseBook() {
        showHelpDetail(R.string.using_phrase_book, R.string.help_detail_phrase);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "定型文");
    }

    /**
     * 履歴
     */
    protected void onClickHelpHistories() {
        showHelpDetail(R.string.using_history, R.string.help_detail_history);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "履歴");
    }

    /**
     * お気に入り
     */
    protected void onClickHelpFavorites() {
        showHelpDetail(R.string.using_favorites, R.string.help_detail_favorite);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "お気に入り");
    }

    /**
     * 翻訳結果の共有
     */
    protected void onClickHelpOverseaGuide() {
        // The title and body are the sharing strings, and the event label is the sharing label,
        // despite the method and view names.
        showHelpDetail(R.string.using_share, R.string.help_detail_share);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "翻訳結果の共有");
    }

    /**
     * 使い方詳細
     */
    protected void onClickHelpStartupGuide() {
        // The URL comes from HttpsUrlUtil and is handed to whatever app handles ACTION_VIEW for
        // it. This event passes a third argument, "button_tap", which the two-argument detail
        // events do not.
        Uri uri = Uri.parse(HttpsUrlUtil.getDetailedUsageUri());
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browseIntent);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("ヘルプ", "使い方詳細（外部サイト）", "button_tap");
    }

    /**
     * 使うときのポイント
     */
    protected void onClickHelpTips() {
        showHelpDetail(R.string.tips_on_use_title, R.string.help_detail_tips_on_use);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "使う時のポイント");
    }

    /**
     * ボタンが押せない、押しても変わらない
     */
    protected void onClickHelpCannotTapButtons() {
        // Like every troubleshooting item, this pairs a dedicated title string with a help_detail
        // body id that HelpActivity also uses as its analytics map key.
        showHelpDetail(R.string.cannot_tap_buttons_title, R.string.help_detail_cannot_tap_buttons);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "ボタンが押せない、押しても変わらない");
    }

    /**
     * エラーが表示された
     */
    protected void onClickHelpErrorDisplayed() {
        showHelpDetail(R.string.error_displayed_title, R.string.help_detail_error_displayed);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "エラーが表示された");
    }

    /**
     * 結果の表示が遅い
     */
    protected void onClickHelpSlowDisplay() {
        showHelpDetail(R.string.slow_display_results_title, R.string.help_detail_slow_display_results);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "結果の表示が遅い");
    }

    /**
     * 話した言葉が認識されない
     */
    protected void onClickHelpNotRecognized() {
        // The body id must appear in HelpActivity's label map for the detail screen to resolve a
        // page-view label.
        showHelpDetail(R.string.not_recognized_spoken_words_title, R.string.help_detail_not_recognized_spoken_words);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "話した言葉が認識されない");
    }

    /**
     * 固まったまま動かない
     */
    protected void onClickHelpFrozen() {
        showHelpDetail(R.string.frozen_and_unmovable_title, R.string.help_detail_frozen_and_unmovable);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "固まったまま動かない");
    }

    /**
     * うつして翻訳の結果が表示されない
     */
    protected void onClickHelpCannotHear() {
        // The title, body and event label are passed exactly as shown; HelpActivity displays
        // whatever body string this id resolves to.
        showHelpDetail(R.string.cannot_hear_party_voice_or_sound_title, R.string.help_detail_cannot_hear_party_voice_or_sound);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "うつして翻訳の結果が表示されない");
    }

    /**
     * お問い合わせ
     *
     * @param view View
     */
    protected void onClickHelpContact(View view) {
        // The contact page is shown in HelpActivity like the other items, with the
        // contact_information string as its title.
        showHelpDetail(R.string.contact_information, R.string.help_detail_contact_information);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("ヘルプ", "お問い合せ");
    }

    /**
     * ヘルプ詳細画面表示処理
     *
     * @param titleId ヘルプタイトルID
     * @param bodyId  ヘルプ本文ID
     */
    private void showHelpDetail(int titleId, int bodyId) {
        // 詳細表示画面へ遷移
        Intent intent = new Intent(this, HelpActivity.class);
        // These keys must match the strings HelpActivity reads. The body id must be non-zero,
        // because HelpActivity finishes immediately when "HelpBody" is 0.
        intent.putExtra("HelpTitle", titleId);
        intent.putExtra("HelpBody", bodyId);
        // startActivity leaves this list on the back stack, so finishing the detail screen returns
        // here and triggers onResume and its page-view tracking again.
        startActivity(intent);
    }
}
