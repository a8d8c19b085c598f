package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnChangeState;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonClickEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonLongClickEvent;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    /** 対面翻訳マネージャ. */
    private FacingUseManager manager;
    /** パネル制御. */
    private PanelHelper helper;

    /** MODE. */
    private Mode mode;

    /** データバインディング. */
    private ActivityFacingTranslationBinding binding;

    /** 履歴DAO. */
    private HistoryDAO historyDAO;

    /** 言語選択. */
    private LanguageDataSelector selector;

    /** 現在の履歴. */
    private String currentHistoryUUID;

    /** エンジン種別. */
    private List<String> engineList;

    /** 翻訳の入力系の状態. */
    private int inputState;

    /** アニメーション制御フラグ. */
    private boolean isInAnimation;

    /** モード切り替えフラグ. */
    private boolean modeUpdate;

    /** DownloadDataDAO. */
    private DownloadDataDAO downloadDataDAO;

    /** 言語別リソース切り替え. */
    private LocaleGuide localeGuide;

    /** EventBus. */
    private EventBus eventBus;

    /** 再生対象の履歴. */
    private History playHistory;

    /** エラーダイアログ表示中フラグ. */
    private boolean isShowErrorDialog = false;

    /** Error時のダイアログ. */
    private CommonDialogFragment mShowErrorDialog;

    /** 連続翻訳履歴 */
    private ContinuousTranslationHistory continuousTranslationHistory = null;

    /** サポートコラム再生開始フラグ. */
    private boolean isStartPlaySupportColumn = false;

    /** 連続翻訳フラグメント */
    private FacingContinuousTranslationFragment continuousFragment = null;

    public void update(final boolean fromOther, final boolean moveToAutoScroll) {

        if (moveToAutoScroll) {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
        }

        if(mode == Mode.MODE_CONTINUOUS){

            // A fresh continuous fragment is created only when no continuous history is being
            // viewed. Otherwise the fragment on screen stays untouched.
            if(continuousTranslationHistory == null){
                continuousFragment = FacingContinuousTranslationFragment.newInstance(selector.getSelectData()
                        .getLanguage().Locale());
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_content, continuousFragment)
                        .commit();
            }

            Locale locale = selector.getSelectData().getLanguage().Locale();
            this.localeGuide.entry(locale, this);
            eventBus.postSticky(
                    new OnLanguageUpdateEvent(locale)
            );

        } else {
            // The phrase button is usable if the phrase or favorite check returns 1, or if
            // downloads are allowed and at least one downloaded entry exists.
            final boolean isUsePhrase = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                    SubscriptionUtils.checkUseFavorite(this) == 1 ||
                    (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0);

            binding.footerFixedphraseButton.setEnabled(isUsePhrase);

            final com.ixvano.android.voicetranslation.database.Result<History> result =
                    historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);

            if (!result.isEmpty()) { // 履歴あり

                final FragmentManager fragmentManager = getSupportFragmentManager();
                // The history fragment is not recreated if it is already shown. Its contents are
                // refreshed by the sticky event posted below instead.
                if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                    final FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // MODE_SPEAK falls through to MODE_TEXT because both use the same history
                    // fragment. Any other mode commits an empty transaction.
                    switch (mode) {

                        case MODE_SPEAK:

                        case MODE_TEXT:
                            transaction.replace(R.id.main_content,
                                    new FacingHistoryTranslationFragment());
                            break;
                        default:
                            break;
                    }
                    transaction.commit();
                }
                // Posted sticky so a history fragment created by the transaction above still
                // receives the entries when it registers.
                eventBus.postSticky(new OnUpdateHistoryEvent(result.getResults(), fromOther));
            } else { // 無履歴

                setHistory(null);
                final FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();

                switch (mode) {
                    case MODE_SPEAK:
                        transaction
                                .replace(R.id.main_content,
                                        EmptySpeakTranslationFragment.newInstance(selector.getSelectData()
                                                .getLanguage().Locale()))
                                .commit();
                        break;

                    case MODE_TEXT:
                        transaction
                                .replace(R.id.main_content,
                                        EmptyTextTranslationFragment.newInstance(selector.getSelectData()
                                                .getLanguage().Locale()))
                                .commit();
                        break;
                    default:
                        break;
                }

                // Posted sticky so the empty-state fragment just committed gets the selected
                // language once it registers.
                Locale locale = selector.getSelectData().getLanguage().Locale();
                this.localeGuide.entry(locale, this);
                eventBus.postSticky(
                        new OnLanguageUpdateEvent(locale)
                );
            }
        }
    }

    /**
     * 連続翻訳画面に戻ってくるメソッド
     * @param targetHistoryId 対象の履歴ID(-1 は常に対象)
     * @param moveToEndFlg パネルを閉じるかどうか
     */
    public void updateContinuous(long targetHistoryId, boolean moveToEndFlg){

        if (moveToEndFlg) {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
        }

        // With no continuous history on screen there is nothing to return from, though the panel
        // may already have been closed above.
        if(continuousTranslationHistory == null)return;

        if(continuousTranslationHistory.getHistoryId() == targetHistoryId || targetHistoryId == ((long) -1)){
            // Only a matching history id, or -1 for any, leaves the shown continuous history.
            // setMode then starts a fresh continuous session.
            continuousTranslationHistory = null;

            setMode(Mode.MODE_CONTINUOUS);
        }
    }
    /**
     * モードを設定する.
     *
     * @param selectMode
     *            選択されたモード
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setMode(final Mode selectMode) {

        // アニメーション完了通知
        isInAnimation = false;
        // setMode is a sticky subscriber, so the event is removed here. Otherwise it would be
        // delivered again on the next register and rerun the switch, which in continuous mode
        // starts another history session.
        eventBus.removeStickyEvent(selectMode);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The count for the current session decides between the empty-state and history fragments,
        // and also picks the analytics label.
        final long count = historyDAO.getCountByCardType(3, currentHistoryUUID);

        final FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.mainContent.getLayoutParams();

        // Computed once before the switch. Only the speak and text branches use it; continuous
        // mode always disables the phrase button.
        final boolean isUsePhrase = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                SubscriptionUtils.checkUseFavorite(this) == 1 ||
                (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0);

        switch (selectMode) {

            case MODE_SPEAK:
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction
                            .replace(R.id.main_content,
                                    EmptySpeakTranslationFragment.newInstance(selector.getSelectData()
                                            .getLanguage().Locale()));
                } else {
                    final boolean isUseHistory;
                    // The history fragment is replaced only if another fragment is showing. An
                    // existing one keeps its state and gets new entries through
                    // OnUpdateHistoryEvent.
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        isUseHistory = true;
                        // 履歴表示中でない場合のみ差し替える
                    } else {
                        isUseHistory = false; // 履歴表示中
                    }
                    if (isUseHistory) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }

                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);

                // All three buttons are enabled first and then disabled per subscription. Buttons
                // turned off in continuous mode come back on when switching to speak or text.
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedphraseButton.setEnabled(true);

                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (!isUsePhrase) {
                    binding.footerFixedphraseButton.setEnabled(false);
                }

                binding.foreignLanguageSpeakButtonImage
                        .setImageResource(R.drawable.translate_translation_mic);
                // The button label is read from resources for the selected foreign language, not
                // the device locale.
                localeGuide.entry(selector.getSelectData().getLanguage().Locale(), new LocaleGuide.Traveler() {
                    @Override
                    public void onStay(Context context, Resources res) {
                        final String str =
                                res.getString(R.string.face_to_face_translation_foreign_voice_input_button);
                        binding.foreignLanguageSpeakButtonText.setText(str);
                        binding.foreignLanguageSpeakAutoButtonText.setText(str);
                    }
                });

                changeButtonFieldLayout(Mode.MODE_SPEAK);
                resetForeignSpeakButtonTextSize();

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_selected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_unselected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_unselected);

                binding.operationSuggestiveText.setTextColor(getResources().getColor(
                        R.color.common_red, null));

                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                // The 56dp top margin leaves room for topButtonGroupLayout. Continuous mode hides
                // that group and sets the margin to 0.
                layoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                if (count == 0) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 初期画面");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（音声モード） - 入力済み");
                }

                break;
            case MODE_TEXT:

                /**
                 * 音声入力中にテキストモードへ切り替えた場合、音声翻訳を停止します。
                 */
                final int inputState = getInputState();
                // This local inputState shadows the field. modeUpdate is raised before
                // stopSpeakTranslation runs, and continuous mode clears it again.
                if (inputState == 2) {
                    modeUpdate = true;
                    stopSpeakTranslation();
                }
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction
                            .replace(R.id.main_content,
                                    EmptyTextTranslationFragment.newInstance(selector.getSelectData()
                                            .getLanguage().Locale()));
                } else {
                    final boolean isUseHistory;
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        isUseHistory = true;
                    } else {
                        isUseHistory = false;
                    }
                    if (isUseHistory) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }

                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.GONE);
                binding.footerButtonTextArea.setVisibility(View.VISIBLE);

                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedphraseButton.setEnabled(true);

                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (!isUsePhrase) {
                    binding.footerFixedphraseButton.setEnabled(false);
                }

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_selected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_unselected);

                binding.operationSuggestiveText.setTextColor(getResources().getColor(
                        R.color.common_red, null));

                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                if (count == 0) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（テキストモード）初期画面");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("対面翻訳画面（テキストモード）入力済み画面");
                }

                break;

            case MODE_CONTINUOUS:
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - 初期画面");

                // Continuous mode always opens a new session. The new UUID is saved and registered
                // with the panel helper, so the history query is scoped to a session with no
                // entries yet.
                currentHistoryUUID = historyDAO.newUUID();
                modeUpdate = false;
                SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);

                binding.languageSwitchingRightText.setAutoText(selector.getSelectData().getUpperName());
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);

                binding.footerFavoriteButton.setEnabled(false);
                binding.footerHistoryButton.setEnabled(true);

                if (SubscriptionUtils.checkUseHistoryContinuous(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }

                binding.footerFixedphraseButton.setEnabled(false);

                changeButtonFieldLayout(Mode.MODE_CONTINUOUS);

                binding.headerModeMicButton
                        .setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton
                        .setImageResource(R.drawable.header_mode_text_unselected);
                binding.headerModeContinuousButton
                        .setImageResource(R.drawable.header_mode_continuous_selected);

                binding.topButtonGroupLayout.setVisibility(View.INVISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);

                binding.mainContent.setLayoutParams(layoutParams);

                // The assignment inside replace keeps continuousFragment pointing at the fragment
                // on screen. The balloon handlers read balloon ids and text from it.
                transaction.replace(R.id.main_content,(continuousFragment = FacingContinuousTranslationFragment.newInstance(selector.getSelectData()
                        .getLanguage().Locale())));
                // Cleared so update() treats continuous mode as live and rebuilds its fragment.
                continuousTranslationHistory = null;
                break;
            default:
                break;

        }

        // This commits even when no branch added a replace. That happens when the history fragment
        // is already shown, and the commit then changes nothing.
        transaction.commit();
        // モード永続データ保存
        FacingTranslationUtil.saveMode(this, selectMode.getId());

        // The field is assigned only after the switch and the commit, so during the switch `mode`
        // still holds the previous mode.
        mode = selectMode;

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChangeState(OnChangeState aEvent) {
        aEvent.getInputState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioExceptionEvent(OnAudioExceptionEvent aEvent) {
        // Only type 1 shows a dialog. Every type is removed from the sticky store at the end.
        if (aEvent.getType() == 1) {

            // This keeps a second error dialog from opening while one is already showing.
            if( FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog) ){
                return;
            }
            isShowErrorDialog = true;

            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.on_bluetooth_connection_error, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {

                    // Pressing OK resets the voice output preference to 0. It then recomputes the
                    // output route from the current external audio connection state.
                    SharedPreferencesUtils.setVoiceOutput(FacingTranslationActivity.this, 0);
                    VoiceTranslationAudioManager.setOutputState(FacingTranslationActivity.this, ExternalAudioStateReceiver.isConnecting());

                    isShowErrorDialog = false;
                    mShowErrorDialog.dismiss();
                    // Cleared so the next type 1 event can show a new dialog.
                    mShowErrorDialog = null;
                }
            }, null,
                    R.string.dialog_button_ok,
                    0);

        }
        // Removed whatever the type, so a stale error is not redelivered when the activity
        // registers again.
        EventBus.getDefault().removeStickyEvent(aEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onBalloonClickEvent(OnBalloonClickEvent aEvent) {
        // 再生中なら停止する
        if(getInputState() == 5){
            // A tap during playback (state 5) only stops it and returns to 0. It never starts
            // another playback in the same tap.
            stopPlayVoice();
            setInputState(0);
            return;
        }

        // Any other non-idle state ignores the tap.
        if (inputState != 0){
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳","吹き出しタップ(連続)");

        // This relies on continuousFragment having been set by update() or by setMode in
        // continuous mode.
        final String historyId = continuousFragment.getBalloonMessageId(aEvent.getView());
        // An empty id means the tapped view has no history entry, so nothing plays.
        if (!StringUtils.isEmpty(historyId)) {
            playContinuousHistory(historyId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalloonLongClickEvent(OnBalloonLongClickEvent aEvent) {

        // Copying to the clipboard is allowed only while idle.
        if (inputState != 0){
            return;
        }

        String text = "";

        text= continuousFragment.getBalloonText(aEvent.getView());
        if (!StringUtils.isEmpty(text)) {

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳","吹き出し長押し(連続)");

            final ClipboardManager clipboardManager =
                    (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("text_data", text);
            clipboardManager.setPrimaryClip(clip);
            new CommonDialogFragment().show(
                    getSupportFragmentManager(), R.string.copy_to_clipboard, null, null,
                    R.string.dialog_button_ok, 0);

        }
    }

    /**
     * 履歴を再生する.
     *
     * @param history
     *            再生する履歴
     */
    private void playHistory(final History history) {

        // The guards run in order: processing, null history, already playing. Any of them skips
        // playback without touching the support column flag.
        if (isProcessing()) {
            return;
        }

        if (history == null) {
            return;
        }

        if (getInputState() == 5){
            return;
        }

        // Reset before each playback.
        isStartPlaySupportColumn = false;

        // 99 は多言語翻訳
        if (history.getToLanguageId() != 99) {
            playTranslationHistory(history);
        } else {
            playMultiLanguageTranslationHistory(history);
        }
    }

    /**
     * 通常の履歴を再生する.
     *
     * @param history
     *            再生する履歴
     */
    private synchronized void playTranslationHistory(final History history) {

        final ScnRequestParameters scnRequestParameters = new ScnRequestParameters(this);
        final RequestBean requestBean = new RequestBean();
        final MessageBean messageBean = new MessageBean();

        final int gender = SharedPreferencesUtils.getGenderTerminal(this);
        final int readingMode = SharedPreferencesUtils.getReadingMode(this);

        // engineList is indexed by language id, so ids must be valid indices or get() throws
        // IndexOutOfBoundsException.
        scnRequestParameters.setX_FromLang(engineList.get(history.getFromLanguageId()));
        scnRequestParameters.setX_ToLang(engineList.get(history.getToLanguageId()));
        scnRequestParameters.setGenderTerminal(gender);
        scnRequestParameters.setReadingMode(readingMode);
        scnRequestParameters.setRequestInfo(requestBean);
        messageBean.setMsgid(history.getMsgId());
        messageBean.setMsgtext(history.getTranslatedPhrase());
        requestBean.setReqmsg(messageBean);
        scnRequestParameters.setRequestInfo(requestBean);

        // 入力系の状態を処理中とする
        setInputState(5);
        // The state is set to 5 before rePlay. That way further taps hit the state 5 checks in
        // playHistory and onBalloonClickEvent and are rejected or turned into a stop.
        setProcessingView();

        // 再生できなければ音声をダウンロードする
        final int aRet = manager.rePlay(0, scnRequestParameters);
        // Any nonzero result is treated as "not playable locally" and falls back to downloading
        // the voice for this history.
        if (aRet != 0) {
            downloadTemporaryVoice(history);
        }
    }

}
