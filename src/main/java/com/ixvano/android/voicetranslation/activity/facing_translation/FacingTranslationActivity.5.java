package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.TutorialGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentTranslationGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Facing translation screen. Receivers, EventBus subscriptions and the PanelHelper are set up in
 * onResume and released in onPause, except the voice receiver, which lives until onDestroy.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private int repeatCount = 0;
    private int settingRepeatCount = 0;
    private boolean isAnnouncement = false;
    private AnnounceDialogFragment announceDialogFragment;
    private ActivityFacingTranslationBinding binding;
    private LocalBroadcastManager broadcastManager;
    private LanguageData jpData;
    private List<LanguageData> languageList;
    private EventBus eventBus;
    private FacingUseManager manager;
    private Mode mode;
    private boolean modeUpdate;
    private PanelHelper helper;
    private DAOHolder holder;
    private HistoryDAO historyDAO;
    private List<String> engineList;
    private String currentHistoryUUID;
    private History history;
    private History playHistory;
    private ReentrantLock lock;
    private boolean resumed;
    private boolean repeat;
    private int settingRepeat;
    private boolean fromIntent;
    private boolean isInAnimation;
    private boolean isPlayGuideClose;
    private boolean isStartPlayHistory;
    private CommonDialogFragment mShowConfirmDialog;
    private Uri scheme;
    private LanguageDataSelector selector;
    private SubscriptionCheck subscriptionCheck;

    @Override
    protected void onResume() {
        super.onResume();
        final boolean isOnHook;
        // This check runs before the off-hook return below, so the error dialog and the reset to
        // English happen even when the rest of onResume is skipped. isOnHook carries the result to
        // the analytics call at the end.
        if (FacingTranslationUtil.getToLanguage(this, null).equals(LanguageEnum.LANG_MULTI)
                && Mode.MODE_CONTINUOUS == mode) {
            showErrorDialog(R.string.facing_continuous_translation_cannot_use_announce);
            FacingTranslationUtil.saveToLanguage(this, LanguageEnum.LANG_EN);
            isOnHook = true;
        } else {
            isOnHook = false;
        }
        // Returning here skips all setup below, including receiver and EventBus registration and
        // resumed = true.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext()))
            return;

        eventBus.register(subscriptionCheck);

        if (announceDialogFragment != null) {
            if (announceDialogFragment.getShowsDialog()) {
                announceDialogFragment.dismiss();
            }
        }
        if (mShowConfirmDialog != null) {
            if (mShowConfirmDialog.getShowsDialog()) {
                mShowConfirmDialog.dismiss();
                mShowConfirmDialog = null;
            }
        }
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),
                binding.footerButtonSpeakArea,
                binding.footerButtonTextArea,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton);

        // Outside Japan, the saved target language is overwritten with the device locale on every
        // resume.
        if (!FacingTranslationUtil.isJp()) {
            LanguageEnum saveLang = LanguageEnum.getLanguage(Locale.getDefault());
            FacingTranslationUtil.saveToLanguage(this, saveLang);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String serviceKey = preferences.getString("SERVICE_KEY_COMPARE", null);
        LanguageEnum[] enums = LanguageEnum.getViewSelectLang(1);
        List<String> uppers = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.select_language_list_uppers);
        List<String> bottoms = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.select_language_list_bottoms);
        languageList = new ArrayList<>();
        engineList = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.str_language_entry);
        String lang = "";
        // The toLang link parameter is read only in Japan. An empty or Japanese value is reset to
        // "". Japanese is never added to languageList.
        if (scheme != null && FacingTranslationUtil.isJp()) {
            lang = scheme.getQueryParameter("toLang");

            String param = LanguageEnum.LANG_JP.ParamLang();

            if (TextUtils.isEmpty(lang) || param.equalsIgnoreCase(lang))
                lang = "";
        }
        LanguageEnum savedLanguage = FacingTranslationUtil.getToLanguage(this, null);

        // Index in languageList of the entry matching toLang. It stays -1 when nothing matches.
        int schemaIndex = -1;
        for (LanguageEnum e : enums) {
            int index = e.Index();
            int displayIndex = e.DisplayIndex();
            String engineStr;
            String uppersStr;
            String bottomsStr;
            // The entry with index 99 is listed only in Japan, with a service key stored and
            // checkAnnounceFunction true. It takes row 20 of all three resource arrays.
            if (index == 99) {  // アナウンスリクエスト特殊処理
                if (FacingTranslationUtil.isJp()) {
                    if (!TextUtils.isEmpty(serviceKey)) {
                        if (SubscriptionUtils.checkAnnounceFunction(this)) {
                            engineStr = engineList.get(20);
                            uppersStr = uppers.get(20);
                            bottomsStr = bottoms.get(20);
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            } else {
                // The engine name is looked up by Index(), and the display names by
                // DisplayIndex(). Each array must have an entry at both positions.
                engineStr = engineList.get(index);
                uppersStr = uppers.get(displayIndex);
                bottomsStr = bottoms.get(displayIndex);
            }
            // Japanese is kept apart in jpData and never appears in the selector list.
            if (e == LanguageEnum.LANG_JP) {  // 日本語の場合はリストから外す。
                jpData = new LanguageData(index, engineStr, uppersStr, bottomsStr, displayIndex, e);
            } else {
                languageList.add(new LanguageData(index, engineStr, uppersStr, bottomsStr, displayIndex, e));
                if (e.matchParamLangCode(lang)) {
                    schemaIndex = languageList.size() - 1;
                }
            }
        }
        // ソートする。
        Collections.sort(languageList, new Comparator<LanguageData>() {
            @Override
            public int compare(LanguageData tar_1, LanguageData tar_2) {
                Integer i1 = tar_1.getDisplayIndex();
                Integer i2 = tar_2.getDisplayIndex();
                return i1.compareTo(i2);
            }
        });

        // 最後に選択していた言語を取得する。
        int savePosition = 0;
        int position = 0;
        for (LanguageData data : languageList) {
            if (data.getLanguage() == savedLanguage) {
                savePosition = position;
            }
            position++;
        }
        if (schemaIndex != -1) {
            savePosition = schemaIndex;
        }

        selector = new LanguageDataSelector(this, languageList, this, this, LanguageDataSelector.OpenedView.FACING_TRANSLATION);
        selector.setPosition(savePosition);
        LanguageData data = selector.getSelectData();
        binding.languageSwitchingRightText.setAutoText(data.getUpperName());
        setEnabledForeignButton(!(data.getLanguage() == LanguageEnum.LANG_MULTI));

        // 履歴再入力判定
        Intent intent = getIntent();
        // ネット接続チェック
        boolean checkOk = false;
        // The flag is cleared on the intent so a later resume does not check again. checkOk gates
        // the re-translation and phrase extras handled further down.
        if (intent.getBooleanExtra("CHECK_CONNECTION", false)) {
            intent.putExtra("CHECK_CONNECTION", false);
            checkOk = checkNetwork();
        }
        helper = new PanelHelper(this, this, currentHistoryUUID, getApplicationContext());
        eventBus.register(this);
        createManager();
        // Unregistering first keeps this receiver from being registered twice, because it is not
        // released in onPause.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        broadcastManager.registerReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE",
                "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED"));
        broadcastManager.registerReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.CheckServiceKey",
                "jp.co.ixvano.action.FacingUseTransration",
                "jp.co.ixvano.action.FacingUseTranslationMultiLanguage",
                "jp.co.ixvano.action.FacingUseTransrationSupportPhrase",
                "jp.co.ixvano.action.FacingUseTranslationMultiPhrase",
                "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary",
                "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary",
                "jp.co.ixvano.action.FacingUseContinuousTranslation"
        ));
        broadcastManager.registerReceiver(RECEIVED_AUDIO_STATUS_RECEIVER, getActionFilter(
                "jp.co.ixvano.action.PlayStatus"
        ));

        // Posted sticky so subscribers that register later still receive the current mode.
        eventBus.postSticky(mode);
        // 音声認識処理キャンセル
        if (getInputState() != 0) {
            setInputState(0);
            setProcessingView();
        }

        // 連続翻訳の履歴を通知する。
        Result<History> result = historyDAO.findByCardTypeAndUUID(
                3, currentHistoryUUID, 3L);
        if (!result.isEmpty()) {
            OnUpdateHistoryEvent event = new OnUpdateHistoryEvent(result.getResults(), true);
            eventBus.postSticky(event);
        }

        // チュートリアル用
        if (!SharedPreferencesUtils.isFacingTranslationGuideShown(this)) {
            TutorialGuideDialogFragment tutorialDiaFrag = new TutorialGuideDialogFragment();
            tutorialDiaFrag.show(getSupportFragmentManager(), 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferencesUtils.setFacingTranslationGuideShown(FacingTranslationActivity.this, true);
                    if (scheme != null || fromIntent) {
                        IntentTranslationGuideDialogFragment.showIfNeed(FacingTranslationActivity.this, new IntentTranslationGuideDialogFragment.OnClickListener() {
                            @Override
                            public void onClick() {
                                openIntentTextDialog();
                            }
                        });
                    }
                    if (isPlayGuideClose) {
                        isPlayGuideClose = false;
                        playHistory(history);
                    }
                }
            });
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "\u5bfe\u9762\u7ffb\u8a33\u521d\u56de\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u753b\u9762");
        } else if (scheme != null || fromIntent) {
            // When showIfNeed returns false, the text dialog is opened at once instead of from the
            // guide's click.
            if (!IntentTranslationGuideDialogFragment.showIfNeed(this, new IntentTranslationGuideDialogFragment.OnClickListener() {
                @Override
                public void onClick() {
                    FacingTranslationActivity.this.openIntentTextDialog();
                }
            })) {
                openIntentTextDialog();
            }
        }

        // For a non-Japanese device locale, the target language switch is disabled and greyed. The
        // selector moves to the system locale entry if one exists.
        if (!FacingTranslationUtil.isJp(Locale.getDefault())) {
            binding.languageSwitchingRightText.setEnabled(false);
            binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(this, R.color.gray_medium));

            int position2 = getSystemLocalePositionForSelector();
            if (position2 != -1) {
                selector.setPosition(position2);
            }
        } else {
            binding.languageSwitchingRightText.setEnabled(true);
            binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(this, R.color.common_red));
        }
        resumed = true;

        // Repeat settings are reloaded on each resume, and the repeat counter restarts from 0.
        settingRepeat = SharedPreferencesUtils.getRepeatMode(getApplicationContext());
        settingRepeatCount = SharedPreferencesUtils.getIntervalCount(getApplicationContext());

        repeatCount = 0;

        // isStartPlayHistory is set in onActivityResult when reading mode is 0. It is consumed
        // once here.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }

        if (checkOk) { // 履歴再入力
            final Parcelable parcelable = getIntent().getParcelableExtra("RE_TRANSLATION_HISTORY");
            if (parcelable != null) {
                History history = Parcels.unwrap(parcelable);

                if (history != null) {
                    renewTranslation(history);
                }
            }
        }

        Parcelable parcPhrase = getIntent().getParcelableExtra("MULTI_TRANSLATION_PHRASE");
        if (checkOk && parcPhrase != null) {
            TextPhrase phrase = Parcels.unwrap(parcPhrase);
            if (phrase != null) {
                multiLanguageTranslationPhrase(phrase);
            }
        }

        Parcelable parcSupportPhrase = getIntent().getParcelableExtra("TRANSLATION_SUPPORT_PHRASE");
        if (checkOk && parcSupportPhrase != null) {
            final SupportPhraseInputInfo inputInfo = Parcels.unwrap(parcSupportPhrase);
            if (inputInfo != null) {
                // Posted to the handler so the translation starts after onResume has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        supportPhraseTranslation(inputInfo);
                    }
                });
            }
        }

        // Outside Japan, reading speed is reset to 100 on every resume.
        if (!FacingTranslationUtil.isJp()) {
            SharedPreferencesUtils.setReadingSpeed(getApplicationContext(), 100);
            setReadSpeedText(100);
        }

        // In continuous mode, both speak buttons, both auto buttons and the auto speak button are
        // enabled again.
        if (mode == Mode.MODE_CONTINUOUS) {
            binding.japaneseLanguageSpeakButton.setEnabled(true);
            binding.japaneseLanguageAutoButton.setEnabled(true);

            binding.foreignLanguageSpeakButton.setEnabled(true);
            binding.foreignLanguageAutoButton.setEnabled(true);

            binding.autoSpeakButton.setEnabled(true);
        }

        if (isOnHook) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(
                    "\u9023\u7d9a\u7ffb\u8a33\u753b\u9762 - \u30a2\u30ca\u30a6\u30f3\u30b9\u5229\u7528\u5236\u9650\u30a8\u30e9\u30fc\u753b\u9762");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All teardown runs while holding the lock. unlock is in finally, so an exception here
        // does not leave it held.
        try {
            lock.lock();
            resumed = false;
            repeat = false;
            isInAnimation = false;
            broadcastManager.unregisterReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER);
            broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);
            stopPlayVoice();
            isAnnouncement = false;
            //音声取得中
            if (2 == getInputState()) {
                // While voice is being captured, translation is stopped the way that matches the
                // current mode.
                modeUpdate = false;
                // 音声翻訳を停止する。
                if (Mode.MODE_CONTINUOUS == mode) {
                    stopContinuousSpeakTranslation();
                } else {
                    stopSpeakTranslation();
                }
            }
            final LanguageEnum language = selector.getSelectData().getLanguage();
            // Mode and selected language are saved so the next resume can restore them.
            FacingTranslationUtil.save(this, mode.getId(), language);
            eventBus.unregister(this);
            // 接続中のManagerを終了する。
            if (manager != null && manager.isConnected()) {
                manager.disconnect();
                manager = null;
            }
            if (mode == Mode.MODE_CONTINUOUS) {
                validateContinuousHistoryResult();
            }
            if (getInputState() != 0) {
                setInputState(0);
                setProcessingView();
            }
            enableDLProcessing(false);
            eventBus.unregister(subscriptionCheck);
        } finally {
            lock.unlock();
        }
        // Closed outside the lock. A new helper is created on the next onResume.
        if (helper != null) {
            helper.close();
            helper = null;
        }

        // Persisting the UUID keeps the same history across pause and resume.
        SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sticky mode and history events so they are not delivered to a later instance.
        eventBus.removeAllStickyEvents();
        // Registered in onResume and kept through onPause, so it is released only here.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        if (holder != null) {
            holder.close();
            holder = null;
        }
        ScnAudioDataController controller = new ScnAudioDataController();
        controller.deleteAudioData(getApplicationContext());

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 16 is the one used by onSearchButtonClicked.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (data != null) {
                        Parcelable parcPhrase = data.getParcelableExtra("MULTI_TRANSLATION_PHRASE");
                        Parcelable parcReTrans = data.getParcelableExtra("RE_TRANSLATION_PHRASE");
                        // A phrase takes precedence over a re-translation history. If the extra
                        // unwraps to null, control falls through to update below.
                        if (parcPhrase != null) {
                            TextPhrase phrase = Parcels.unwrap(parcPhrase);

                            if (phrase != null) {

                                if (helper != null && helper.isOpenPanel()) {
                                    helper.closePanel();
                                }
                                multiLanguageTranslationPhrase(phrase);
                                return;
                            }
                        } else if (parcReTrans != null) {

                            History history = Parcels.unwrap(parcReTrans);
                            if (history != null) {

                                if (helper != null && helper.isOpenPanel()) {
                                    helper.closePanel();
                                }
                                // Reading mode 0 marks the re-translated history for playback on
                                // the next resume.
                                if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                                    isStartPlayHistory = true;
                                }
                                renewTranslation(history);
                                return;
                            }
                        }
                    }
                    // Reached with no result data or with nothing unwrapped. The view is
                    // refreshed, and the current history is played when reading mode is 0.
                    update(true, true);
                    if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                        playHistory(history);
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                // Without an AudioManager, the key goes to the default handling.
                if (manager == null) {
                    break;
                }

                // Volume keys change STREAM_MUSIC by one step, for example 5 to 6, and show the
                // system UI. The event is consumed.
                int index = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    index++;
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    index--;
                }

                manager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCloseButtonClicked() {
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
    }

    @Override
    public void onSearchButtonClicked() {
        final Intent intent = new Intent(FacingTranslationActivity.this, SearchTextPhraseActivity.class);
        // The current history UUID is passed along, and the result comes back in onActivityResult
        // with code 16.
        intent.putExtra("KEY_HISTORY_UUID", currentHistoryUUID);
        startActivityForResult(intent, 16);
    }

}
