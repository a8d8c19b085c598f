/*
 * Lets the user pick the partner's language from a swipeable row of flags before opening
 * face-to-face translation. Three view pagers move together: page changes on the flag pager drive
 * a welcome-text pager and a select-language-text pager to the same position. On resume the start
 * position comes from a kept instance state if there is one, else from the stored target language.
 * This activity and a subscription checker are registered on EventBus only between onResume and
 * onPause. A flag-select event stores the chosen language, decides whether the conversation
 * history id carries over, and starts the translation activity.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.adapter.FlagViewPagerAdapter;
import com.ixvano.android.voicetranslation.adapter.TextViewPagerAdapter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.SettingUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.event.OnFlagSelectEvent;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.view.HoldViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 言語選択画面（新しい会話開始時のアクティビティ）
 *
 */
public class LanguageSelectActivity extends AppCompatActivity {

    // ログ出力TAG
    private static final String TAG = "LanguageSelectActivity";
    // SaveInstanceState用key
    private static final String LANGUAGE_POSITION = "languagePosition";

    private ViewPager welcomeTextViewPager;
    /**  言語選択テキストビュー */
    private HoldViewPager selectLanguageTextViewPager;
    /**  旗ビュー */
    private ViewPager flagViewPager;
    /**  旗ビューPagerアダプタ */
    private FlagViewPagerAdapter flagViewPagerAdapter;
    /**  状態保持 */
    private Bundle mSavedInstanceState;
    /** 表示中の"ようこそ"用傾向ID */
    private int currentWelcomeTextId;
    /** 初期表示フラグ */
    private boolean isInitialized = true;

    /**  Event Bus */
    private EventBus eventBus;
    /**  チェッククラス */
    private SubscriptionCheck subscriptionCheck;

    /** "言語選択”　画面で画面遷移する方の言語 */
    private int langNowSelectPos;

    /** 言語選択イベントリスナー */
    private final OnLanguageSelectListener onLanguageSelectListener = new OnLanguageSelectListener();

    /**  引継ぎhistory_uuid */
    private String currentHistoryUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG + "#onCreate", "called");
        setContentView(R.layout.activity_language_select);
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Null when the extra is absent; it is forwarded only when the chosen language equals the
        // previous one.
        currentHistoryUUID = getIntent().getStringExtra("HISTORY_UUID");
        ((AppCompatTextView) findViewById(R.id.header_a_title)).setText("");

        // タブレット以外は縦画面に固定する
        if (!SCNCommonUtil.isTablet(getApplicationContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Event Bus
        eventBus = EventBus.getDefault();

        // 本文のTextViewと、「相手の言語を選択してください」のTextViewの設定
        welcomeTextViewPager = findViewById(R.id.welcomeText);
        // Both text pagers are set to the same index as the flag pager, so their page order has to
        // line up with the flag adapter's.
        welcomeTextViewPager.setAdapter(new TextViewPagerAdapter(this, R.layout.lang_welcome_text_view));

        selectLanguageTextViewPager = findViewById(R.id.selectLanguageText);
        selectLanguageTextViewPager.setAdapter(new TextViewPagerAdapter(this, R.layout.lang_select_text_view));

        // 旗部分(ViewPager)の定義と設定
        flagViewPager = findViewById(R.id.nationalFlagViewPager);
        flagViewPagerAdapter = new FlagViewPagerAdapter(this);
        // This listener only records the selected page in the adapter, and onWindowFocusChanged
        // reads that back to restore the page after rebinding.
        flagViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(flagViewPagerAdapter != null){
                    flagViewPagerAdapter.setInitialPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Kept for onResume, which reads it on the first resume after creation.
        mSavedInstanceState = savedInstanceState;

        // 未契約チェッククラスの生成
        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag page saved here is read back in onResume under the same key.
        outState.putInt(LANGUAGE_POSITION, flagViewPager.getCurrentItem());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d("onWindowFocusChanged", "call!");

        //左右のラジオボタンが画面内に収まるように画像設定
        View flag = findViewById(R.id.flagSelector);
        if(flag != null){
            // 言語選択レイアウトの縦幅・・・ラジオボタン（左右）の当たり判定を画面内に設定
            int peekWidth = flag.getHeight() * 2;

            // 画面サイズ取得
            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // 表示するFlagImg総計
            int imgAmount = 2;
            // （画面サイズ-表示するFlagImg）x-1（画像Margin）＝画像のpageMargin（＝中央寄せ用）
            flagViewPager.setPageMargin(-(metrics.widthPixels-peekWidth+(int)(20 * metrics.density))/(imgAmount-1));
        }

        // On losing focus, the adapter is rebound and its remembered page reapplied. The one
        // listener is re-added, so it stays registered once.
        if (hasFocus == false) {
            // The page to restore is read before the pager is rebound, and its Language ordinal is
            // used as the pager index, so the adapter's order must follow that enum.
            SettingUtil.Language initialAddonPosition = flagViewPagerAdapter.getLanguage(flagViewPagerAdapter.getInitialPosition());

            flagViewPager.setAdapter(flagViewPagerAdapter);
            flagViewPager.removeOnPageChangeListener(onLanguageSelectListener);
            flagViewPager.addOnPageChangeListener(onLanguageSelectListener);
            // Every flag page is kept alive rather than rebuilt on swipe.
            flagViewPager.setOffscreenPageLimit(flagViewPagerAdapter.getCount());

            flagViewPager.setCurrentItem(initialAddonPosition.ordinal());
            flagViewPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG + "#onResume", "called");

        // オフフック処理が必要な場合は何もしない
        if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())){
            return;
        }

        // By default the pagers start at the index of the stored target language.
        int welcomeCurrentPosition = SettingUtil.Language.getLanguageByLanguageEnum(FacingTranslationUtil.getToLanguage(getApplicationContext()));

        // 保存された選択位置があれば復元する
        if (mSavedInstanceState != null) {
            // -1 marks a bundle without a saved position, in which case the stored language stays.
            int savedPosition = mSavedInstanceState.getInt(LANGUAGE_POSITION, -1);
            if (savedPosition != -1) {
                welcomeCurrentPosition = savedPosition;
            }

            // A restored activity counts as already shown, so the screen view below is not tracked
            // again; dropping the bundle makes later resumes use the stored language.
            isInitialized = false;
            mSavedInstanceState = null;
        }

        flagViewPager.setAdapter(flagViewPagerAdapter);

        // false jumps straight to the page without animating.
        welcomeTextViewPager.setCurrentItem(welcomeCurrentPosition, false);
        selectLanguageTextViewPager.setCurrentItem(welcomeCurrentPosition, false);

        flagViewPager.removeOnPageChangeListener(onLanguageSelectListener);
        flagViewPager.addOnPageChangeListener(onLanguageSelectListener);
        flagViewPager.setOffscreenPageLimit(flagViewPagerAdapter.getCount());

        flagViewPager.setCurrentItem(welcomeCurrentPosition, false);
        flagViewPagerAdapter.notifyDataSetChanged();

        // True only on the first resume of a fresh activity, so the screen view is tracked once.
        if (isInitialized) {
            // アナリティクス連携
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("相手言語選択画面");
            isInitialized = false;
        }

        // Registration here is paired with onPause so events arrive only while the screen is in
        // front; EventBus rejects registering the same subscriber twice.
        eventBus.register(this);
        eventBus.register(subscriptionCheck);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG + "#onPause", "called");

        eventBus.unregister(this);
        eventBus.unregister(subscriptionCheck);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * POSTING delivers the event on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectLanguageEvent(final OnFlagSelectEvent onFlagSelectEvent) {

        // アナリティクス連携
        String label = getFirebaseSentCountryName(onFlagSelectEvent.getLanguage().getCountryNameTextId());
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("対面翻訳", label);

        // 前回選択した言語を取得
        final LanguageEnum preSelected = FacingTranslationUtil.getToLanguage(getApplicationContext());

        // 選択した言語を保存する
        FacingTranslationUtil.saveToLanguage(getApplicationContext(), onFlagSelectEvent.getLanguage().getLocale());

        final Intent intent = new Intent(this, FacingTranslationActivity.class);

        // 前回と言語が同じであれば、履歴を引き継ぐ
        if (preSelected.equals(onFlagSelectEvent.getLanguage().getLocale())) {
            intent.putExtra("HISTORY_UUID", currentHistoryUUID);
        } else {
            intent.putExtra("HISTORY_UUID", "");
        }

        // CLEAR_TOP brings back an existing translation activity in the task instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // When this screen was opened from the translation activity it closes after starting it.
        if (getIntent().getBooleanExtra("move_to_faicing_translation_activity", false)) {
            finish();
        }
    }

    /**
     * ファイアベース言語名設定<br/>
     * @param countryNameTextId
     * @return　ファイアベース言語名
     */
    private String getFirebaseSentCountryName(final int countryNameTextId) {
        // The Australian English flag always gets a fixed label; every other flag sends its
        // country-name string.
        if (countryNameTextId == SettingUtil.Language.EN_AU.getCountryNameTextId()) {
            return "英語(オーストラリア)";
        } else {
            return getString(countryNameTextId);
        }
    }

    protected void back() {
        // The welcome pager is moved to the last flag page selected before leaving.
        welcomeTextViewPager.setCurrentItem(langNowSelectPos);

        // Opened from the translation activity it simply closes; otherwise it returns to
        // TopActivity, clearing the activities above it.
        if (getIntent().getBooleanExtra("move_to_faicing_translation_activity", false)){
            finish();
        } else {
            Intent intent =
                    new Intent(this, TopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 言語選択イベントリスナー
     */
    private class OnLanguageSelectListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            // Remembered so that back() can move the welcome pager to it.
            langNowSelectPos = position;

            boolean translationEventFlg = true;
            int newLangTextId = ((TextViewPagerAdapter) welcomeTextViewPager.getAdapter()).getTextId(position);
            // The text pagers animate only when the welcome text changes, so two positions sharing
            // a text id switch without animation.
            if (newLangTextId == currentWelcomeTextId) {
                translationEventFlg = false;
            }
            currentWelcomeTextId = newLangTextId;

            welcomeTextViewPager.setCurrentItem(position, translationEventFlg);

            selectLanguageTextViewPager.setCurrentItem(position, translationEventFlg);

            // The language at the selected flag position is logged by name.
            LogUtils.d("language", ((FlagViewPagerAdapter)flagViewPager.getAdapter()).getLanguage(position).name());
        }
    }
}
