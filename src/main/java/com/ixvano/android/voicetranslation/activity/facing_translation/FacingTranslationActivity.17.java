package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener,
        FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    private Mode mode;

    private ActivityFacingTranslationBinding binding;

    private LanguageDataSelector selector;

    private int inputFrom;
    private LocaleGuide localeGuide;

    private ContinuousTranslationHistoryDAO continuousTranslationDAO;

    private ContinuousTranslationHistory continuousTranslationHistory = null;

    private FacingContinuousTranslationFragment continuousFragment = null;

    private boolean isContinuousLayout = false;

    private int autoJudgeStack = 0;

    /**
     * 連続翻訳モードで、保存された翻訳結果がすべてエラーの場合、
     * その翻訳履歴を削除する
     */
    private void validateContinuousHistoryResult() {
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        if (continuousTranslationHistory == null) {
            return;
        }
        /* エラーでない結果が一つでもあれば、履歴を残す */
        for (ContinuousTranslationResult continuousTranslationResult : continuousTranslationHistory.getTranslationResultsRealmList()) {
            if (StringUtils.isEmpty(continuousTranslationResult.getErrorCode())) {
                return;
            }
        }
        // An empty result list also reaches this point, so a history with no results is deleted
        // too. The field is then cleared so the deleted history is not used again.
        continuousTranslationDAO.delete(continuousTranslationHistory.getHistoryId());
        continuousTranslationHistory = null;
    }

    /**
     * Continuous mode reports under its own category, and every other mode shares the face-to-face
     * one.
     */
    private String getAnalyticsCategory() {
        return (mode == Mode.MODE_CONTINUOUS ? "連続翻訳" : "対面翻訳");
    }


    @Override
    public void onDownloadDataTrashed(DownloadData data) {
    }

    /**
     * Shrinks mainContent so the operation guidance area does not cover the talk list. This
     * happens only in continuous mode, and only once the empty layout is no longer visible.
     */
    private void updateContinuousTalkingLayout() {
        // The flag stops the shrink from being applied twice. Without it, each call would subtract
        // the margin again from the already reduced height.
        if (isContinuousLayout) {
            return;
        }
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        View emptyLayout = findViewById(com.ixvano.android.voicetranslation.R.id.empty_layout);
        if (emptyLayout != null) {
            if (emptyLayout.getVisibility() != View.VISIBLE) {
                isContinuousLayout = true;
                /* 操作案内エリアの高さと上下マージンの合計を計算 */
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.operationSuggestiveArea.getLayoutParams();
                // Example: a guidance area 100px high with 8px top and bottom margins gives 116. A
                // 1000px mainContent then becomes 884px.
                final int mainContentBottomMargin = binding.operationSuggestiveArea.getHeight()
                        + params.topMargin + params.bottomMargin;
                /* メインコンテントの高さをその分縮める */
                LogUtils.d("========================= binding.mainContent.getHeight(): " + binding.mainContent.getHeight());
                binding.mainContent.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.mainContent.getHeight() - mainContentBottomMargin));
                // The scroll has to wait for the next layout pass, because the new height is not
                // applied until then. continuousFragment must be set by the time that pass runs.
                binding.mainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        continuousFragment.scrollTalkingLayout(mainContentBottomMargin);
                        // The listener removes itself, so the scroll runs once per shrink and not
                        // on every later layout.
                        binding.mainContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                LogUtils.d("========================= mainContentBottomMargin: " + mainContentBottomMargin);
                LogUtils.d("========================= binding.mainContent.getHeight(): " + binding.mainContent.getHeight());

            }

        }

    }

    /**
     * Undoes updateContinuousTalkingLayout by giving mainContent the full parent height again.
     */
    private void revertContinuousTalkingLayout() {
        if (!isContinuousLayout) {
            return;
        }
        if (mode != Mode.MODE_CONTINUOUS) {
            return;
        }
        View emptyLayout = findViewById(com.ixvano.android.voicetranslation.R.id.empty_layout);
        if (emptyLayout != null) {
            if (emptyLayout.getVisibility() != View.VISIBLE) {
                // The flag is cleared only on the path that restores the height. The next update
                // call will then shrink it again.
                isContinuousLayout = false;
                /* メインコンテントの高さを元に戻す */
                binding.mainContent.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

            }

        }

    }

    /**
     * The parameter shadows the mode field, so the layout follows the argument, not the current
     * field value.
     */
    private void changeButtonFieldLayout(Mode mode) {
        if (mode == Mode.MODE_CONTINUOUS) {
            // 外国語の音声入力が自動判定の場合
            if (FacingTranslationUtil.isAutoJudge(selector.getSelectData().getLanguage())) {
                // With automatic language judgement, the footer wraps its content and only the
                // auto buttons are shown.
                binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.japaneseLanguageSpeakButton.setVisibility(View.GONE);
                binding.foreignLanguageSpeakButton.setVisibility(View.GONE);

                binding.japaneseLanguageAutoButton.setVisibility(View.VISIBLE);
                binding.foreignLanguageAutoButton.setVisibility(View.VISIBLE);
                binding.autoSpeakButton.setVisibility(View.VISIBLE);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                        "連続翻訳画面 - 自動言語判定初期画面");
            }
            // 外国語の音声入力が自動判定じゃない場合
            else {
                // getDimension returns pixels as a float. The int cast drops the fraction, so 52dp
                // at a density of 2.625 gives 136 instead of 136.5.
                binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) this.getResources().getDimension(com.ixvano.android.voicetranslation.R.dimen.size_52dp)));
                binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
                binding.japaneseLanguageSpeakButton.setBackgroundResource(com.ixvano.android.voicetranslation.R.drawable.button_translate_speak_selector);
                binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButton.setBackgroundResource(com.ixvano.android.voicetranslation.R.drawable.button_translate_speak_selector);
                binding.japaneseLanguageAutoButton.setVisibility(View.GONE);
                binding.foreignLanguageAutoButton.setVisibility(View.GONE);
                binding.autoSpeakButton.setVisibility(View.GONE);

                binding.japaneseLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButtonImage.setVisibility(View.VISIBLE);
                binding.foreignLanguageSpeakButtonImage.setImageResource(com.ixvano.android.voicetranslation.R.drawable.translate_translation_mic_blue);
                resetForeignSpeakButtonTextSize();
            }

        } else {
            binding.footerButtonSpeakArea.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) this.getResources().getDimension(com.ixvano.android.voicetranslation.R.dimen.size_52dp)));
            binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
            binding.japaneseLanguageAutoButton.setVisibility(View.GONE);
            binding.foreignLanguageAutoButton.setVisibility(View.GONE);
            binding.autoSpeakButton.setVisibility(View.GONE);

            binding.foreignLanguageSpeakButtonImage.setImageResource(com.ixvano.android.voicetranslation.R.drawable.translate_translation_mic);
            resetForeignSpeakButtonTextSize();
        }
    }

    /**
     * Counts overlapping auto-judge requests and swaps the guidance text between the "please
     * speak" and "translating" prompts. It is synchronized because the counter is read and changed
     * in several steps.
     */
    private synchronized void calcAutoJudgeStack(boolean flagUp) {
        LogUtils.d("===================== calcAutoJudgeStack");

        // Only counts when inputFrom is 2. For any other value the counter and the guidance text
        // are left unchanged.
        if (inputFrom != 2) {
            return;
        }

        // フラグを上
        if ((flagUp)) {
            autoJudgeStack++;
        }
        // フラグダウン
        else {
            autoJudgeStack--;
            // The counter is clamped at zero, so an extra flag-down cannot push it negative. A
            // later flag-up then moves it straight back to 1.
            if (autoJudgeStack < 0) {
                autoJudgeStack = 0;
            }
        }

        LogUtils.d("===================== autoJudgeStack: " + autoJudgeStack);

        // The "please speak" prompt is shown only once every raised flag has been lowered. Any
        // count above zero keeps the "translating" prompt.
        if (autoJudgeStack == 0) {
            Locale key = selector.getSelectData().getLanguage().Locale();
            localeGuide.entry(key, new LocaleGuide.Traveler() {
                @Override
                public void onStay(Context context, Resources resources) {
                    binding.operationSuggestiveText.setText("お話しください\n" + resources.getString(com.ixvano.android.voicetranslation.R.string.face_to_face_translation_toking_about));
                }
            });
        } else {
            Locale key = selector.getSelectData().getLanguage().Locale();
            localeGuide.entry(key, new LocaleGuide.Traveler() {
                @Override
                public void onStay(Context context, Resources resources) {
                    binding.operationSuggestiveText.setText("翻訳中\n" + resources.getString(com.ixvano.android.voicetranslation.R.string.face_to_face_translation_foreign_translating_message));
                }
            });
        }

    }

    @Override
    public void onLinkPhraseClicked(LinkPhrase phrase) {

    }

    @Override
    public void onImagePhraseClicked(ImagePhrase phrase) {

    }

    private class ConnectionReceiver extends BroadcastReceiver {
        private final ScnRequestParameters params;

        public ConnectionReceiver(ScnRequestParameters parameters) {
            this.params = parameters;
        }
    }
}
