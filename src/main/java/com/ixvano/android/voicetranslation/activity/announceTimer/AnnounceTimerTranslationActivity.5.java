package com.ixvano.android.voicetranslation.activity.announceTimer;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptySpeakTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.EmptyTextTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingHistoryTranslationFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputTextDismissEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPageScrollStateChangeEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPauseAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnResumeAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnSelectPageEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnStopAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";

    private ActivityAnnounceTimerTranslationBinding binding;
    private PanelHelper panelHelper;
    private Mode displayMode;
    private int inputFrom = 0;
    private EventBus eventBus;
    private HistoryDAO historyDAO;
    private History history;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private String currentHistoryUUID;
    private String postedMsgId;
    private int inputState;

    private boolean modeUpdate;
    /* true : トグル動作中 */
    private boolean isInAnimation;

    private boolean isAnnouncement = false;
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = new ArrayList<>();

    private android.os.Handler repeatHandler = new android.os.Handler();

    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            // The argument order must match execute(this, data): the activity comes first, then
            // the check result. The update runs off the main thread.
            AnnounceTimerTranslationActivity activity = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) params[1];
            activity.updateCSVPhraseFromBusinessDL(data);
            return null;
        }
    }

    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            // The argument order must match execute(this, data): the activity comes first, then
            // the check result.
            AnnounceTimerTranslationActivity activity = (AnnounceTimerTranslationActivity) params[0];
            FixedPhraseCheckResultData data = (FixedPhraseCheckResultData) params[1];
            activity.updateCSVPhraseFromConsumerDL(data);
            return null;
        }
    }

    @Override
    public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "onBusinessDLSuccessDialog", "start");
        BusinessPhraseUpdateTask task = new BusinessPhraseUpdateTask();
        task.execute(this, data);
    }

    @Override
    public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "onConsumerDLSuccessDialog", "start");
        ConsumerPhraseUpdateTask task = new ConsumerPhraseUpdateTask();
        task.execute(this, data);
    }

    @Override
    public void onCloseButtonClicked() {
        // The panel helper may not exist yet, so close only when it is present and open.
        if ((panelHelper != null) && panelHelper.isOpenPanel()) {
            panelHelper.closePanel();
        }
    }

    @Override
    public void onSearchButtonClicked() {
        Intent intent = new Intent(AnnounceTimerTranslationActivity.this, SearchTextPhraseActivity.class);
        intent.putExtra("KEY_HISTORY_UUID", currentHistoryUUID);
        intent.putExtra("TRANSITION_SOURCE_ACTIVITY",
                "AnnounceTimerTranslationActivity");
        // Request code 16 identifies this search when its result comes back.
        startActivityForResult(intent, 16);
    }

    /**
     * モード変更イベント
     *
     * @param displayMode the display mode to set
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setDisplayMode(Mode displayMode) {

        // Reaching this event ends any toggle that was in progress.
        isInAnimation = false;

        // Sticky events are re-delivered to every subscriber that registers later. Removing it
        // here stops a later register from replaying this mode switch and rebuilding the fragments
        // a second time.
        eventBus.removeStickyEvent(displayMode);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The number of card type 3 rows for this UUID decides between the empty screen and the
        // history list.
        long count = historyDAO.getCountByCardType(3, currentHistoryUUID);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.mainContent.getLayoutParams();
        switch (displayMode) {
            case MODE_SPEAK:
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction.replace(R.id.main_content, EmptySpeakTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale()));
                } else {
                    // The history fragment is replaced only if it is not already showing, so an
                    // existing list is not recreated. The transaction is still committed even when
                    // it is empty.
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }
                // 他言語画面設定
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.VISIBLE);
                binding.footerButtonTextArea.setVisibility(View.GONE);
                // フッター領域設定
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedPhraseButton.setEnabled(true);
                // Every footer button is first enabled, then disabled unless its subscription
                // check returns exactly 1.
                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUsePhrase(this) != 1) {
                    binding.footerFixedPhraseButton.setEnabled(false);
                }
                // 発声ボタン画像設定
                binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
                changeButtonFieldLayout();
                // ヘッダー領域設定
                binding.headerModeMicButton.setImageResource(R.drawable.header_mode_mic_selected);
                binding.headerModeTextButton.setImageResource(R.drawable.header_mode_text_unselected);
                binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));
                // 上段ボタンレイアウト
                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                params.setMargins(0, (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);
                binding.mainContent.setLayoutParams(params);
                break;
            case MODE_TEXT:
                if (inputState == 2) {
                    // 発声翻訳動作中
                    modeUpdate = true;
                    stopSpeakTranslation();
                }
                if (count == 0) {
                    checkAndUpdateHistoryButtons();
                    transaction.replace(R.id.main_content, EmptyTextTranslationFragment.newInstance(LanguageEnum.LANG_MULTI.Locale()));
                } else {
                    if (!(fragmentManager.findFragmentById(R.id.main_content) instanceof FacingHistoryTranslationFragment)) {
                        checkAndUpdateHistoryButtons();
                        transaction.replace(R.id.main_content, new FacingHistoryTranslationFragment());
                    }
                }
                // 他言語画面設定
                binding.languageSwitchingRightText.setVisibility(View.VISIBLE);
                binding.footerButtonSpeakArea.setVisibility(View.GONE);
                binding.footerButtonTextArea.setVisibility(View.VISIBLE);
                // フッター領域設定
                binding.footerFavoriteButton.setEnabled(true);
                binding.footerHistoryButton.setEnabled(true);
                binding.footerFixedPhraseButton.setEnabled(true);
                if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                    binding.footerFavoriteButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUseHistoryFacing(this) != 1) {
                    binding.footerHistoryButton.setEnabled(false);
                }
                if (SubscriptionUtils.checkUsePhrase(this) != 1) {
                    binding.footerFixedPhraseButton.setEnabled(false);
                }
                // ヘッダー領域設定
                binding.headerModeMicButton.setImageResource(R.drawable.header_mode_mic_unselected);
                binding.headerModeTextButton.setImageResource(R.drawable.header_mode_text_selected);
                binding.operationSuggestiveText.setTextColor(getResources().getColor(R.color.common_red, null));

                // 上段ボタンレイアウト
                binding.topButtonGroupLayout.setVisibility(View.VISIBLE);
                params.setMargins(0, (int) getResources().getDimension(R.dimen.size_56dp), 0, 0);
                binding.mainContent.setLayoutParams(params);
                break;
            default:
        }
        // This also runs for the default branch, so an unknown mode still commits, is saved and
        // becomes the current mode.
        transaction.commit();

        /* 最終モードを保持 */
        FacingTranslationUtil.saveMode(this, displayMode.getId());
        this.displayMode = displayMode;
    }

    /**
     * 複数言語同時翻訳完了イベント
     *
     * @param event 複数言語翻訳結果イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageTranslationCompleteEvent(OnMultiLanguageTranslationCompleteEvent event) {
        LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent",
                String.valueOf(multiTranslationResults));
        // 処理終了の場合、結果があればDB登録する
        if (multiTranslationResults != null && !multiTranslationResults.isEmpty()) {
            History history = historyDAO.newInstance(currentHistoryUUID);
            // Child ids are handed out one after another from this starting value. For example, a
            // start of 40 with three results gives ids 40, 41 and 42.
            long id = historyDAO.nextMultiLanguageTranslationId();

            for (MultiLanguageTranslationResultInfo result : multiTranslationResults) {
                List<MessageBean> message = result.getMessages();
                MultiLanguageTranslation mlt = multiLanguageTranslationDAO.newInstance(id);
                // Each result must carry at least two messages. Index 0 gives the source msgid,
                // and index 1 gives the translated text; fewer messages throws
                // IndexOutOfBoundsException.
                mlt.setMsgId(message.get(0).getMsgid());
                mlt.setToLanguageId(result.getToLanguageId());
                mlt.setTranslatedPhrase(message.get(1).getMsgtext());
                history.addMultiLanguageTranslationList(mlt);
                id++;
            }

            LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent", history.toString());

            history.setMsgId(postedMsgId);
            // The source language and original phrase come from the first result only, so every
            // result is expected to share the same source.
            int fromLang = multiTranslationResults.get(0).getFromLanguageId();
            history.setFromLanguageId(fromLang);
            // The per-language translations live in the attached child list, so this parent row
            // stores 99 and empty translated text rather than one target language.
            history.setToLanguageId(99);
            history.setOriginalPhrase(multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
            history.setTranslatedPhrase("");
            history.setReTranslatedPhrase("");
            history.setRegDate(new Date());
            // Card type 3 is the same type counted in setDisplayMode and queried below, so the new
            // row changes the empty or history choice and appears in the refreshed list.
            history.setCardType(3);
            history.setFavoriteId(-1L);
            history.setUndoFlg(0);
            historyDAO.insert(history);

            multiTranslationResults.clear();
            // The field is set to null, not just cleared, so the guard at the top turns any
            // further completion event into a no-op until the list is assigned again.
            multiTranslationResults = null;

            // 空画面表示中の場合は履歴画面に切り替える
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (currentFragment instanceof EmptySpeakTranslationFragment || currentFragment instanceof EmptyTextTranslationFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
            }

            setInputState(0);
            setProcessingView();

            Result<History> results = historyDAO.findByCardTypeAndUUID(3,
                    currentHistoryUUID,
                    3L);
            // Set the latest history item as the current history.
            setHistory(results.get(results.size() - 1));
            // Trigger the OnUpdateHistoryEvent for the FacingHistoryTranslationFragment to update
            // its list.
            eventBus.postSticky(new OnUpdateHistoryEvent(results.getResults()));
        }
    }

    /**
     * 複数言語同時翻訳完了イベント（アナウンス言語リスト順に登録）
     *
     * @param event 複数言語翻訳結果イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageSupportTranslationCompleteEvent(OnMultiLanguageSupportTranslationCompleteEvent event) {
        LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent",
                String.valueOf(multiTranslationResults));
        // 処理終了の場合、結果があればDB登録する
        if (multiTranslationResults != null && !multiTranslationResults.isEmpty()) {
            History history = historyDAO.newInstance(currentHistoryUUID);
            long id = historyDAO.nextMultiLanguageTranslationId();

            // The rows are stored in announce-language-list order, not arrival order. Results
            // whose language is not in the list are dropped. A language listed twice gives
            // duplicate rows, and ids advance only for matched results.
            List<Integer> langList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
            for (int lid : langList) {
                for (MultiLanguageTranslationResultInfo result : multiTranslationResults) {
                    if (lid == result.getToLanguageId()) {
                        List<MessageBean> message = result.getMessages();
                        MultiLanguageTranslation mlt = multiLanguageTranslationDAO.newInstance(id);
                        mlt.setMsgId(message.get(0).getMsgid());
                        mlt.setToLanguageId(result.getToLanguageId());
                        mlt.setTranslatedPhrase(message.get(1).getMsgtext());
                        history.addMultiLanguageTranslationList(mlt);
                        id++;
                    }
                }
            }

            LogUtils.d(CLASS_NAME, "onMultiLanguageTranslationCompleteEvent", history.toString());

            history.setMsgId(postedMsgId);
            int fromLang = multiTranslationResults.get(0).getFromLanguageId();
            history.setFromLanguageId(fromLang);
            history.setToLanguageId(99);
            history.setOriginalPhrase(multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
            history.setTranslatedPhrase("");
            history.setReTranslatedPhrase("");
            history.setRegDate(new Date());
            history.setCardType(3);
            history.setFavoriteId(-1L);
            history.setUndoFlg(0);
            historyDAO.insert(history);

            multiTranslationResults.clear();
            multiTranslationResults = null;

            // 空画面表示中の場合は履歴画面に切り替える
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (currentFragment instanceof EmptySpeakTranslationFragment || currentFragment instanceof EmptyTextTranslationFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new FacingHistoryTranslationFragment()).commit();
            }

            setInputState(0);
            setProcessingView();

            Result<History> results = historyDAO.findByCardTypeAndUUID(3,
                    currentHistoryUUID,
                    3L);
            // Set the latest history item as the current history.
            setHistory(results.get(results.size() - 1));
            // Trigger the OnUpdateHistoryEvent for the FacingHistoryTranslationFragment to update
            // its list.
            eventBus.postSticky(new OnUpdateHistoryEvent(results.getResults()));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnSelectPageEvent event) {
        // History is updated with the appropriate History
        long id = event.getHistoryId();
        setHistory(historyDAO.findBy(id));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnPageScrollStateChangeEvent event) {
        // History is updated with the appropriate History
        // ページスクロールで発声画面リセットを行う
        // 音声再生を停止する
        stopPlayVoice();
        inputState = 0;
        setProcessingView();

        long id = event.getHistoryId();
        setHistory(historyDAO.findBy(id));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEditSourceEvent(OnEditSourceEvent event) {
        // Edit requests are ignored while processing is under way.
        if (isProcessing()) return;

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent(
                        "\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd",
                        "\u7de8\u96c6\u753b\u9762\u8868\u793a\uff08\u7ffb\u8a33\u8a2d\u5b9a\uff09");
        // 音声再生を停止する
        stopPlayVoice();
        inputState = 0;
        setProcessingView();

        // 空き容量をチェックする。
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The error code shown depends on the current mode.
            String errorCode = (displayMode == Mode.MODE_SPEAK) ? "M0522-4" : "M0620-4";
            showErrorDialog(R.string.err_msg_insufficient_storage, errorCode);
            return;
        }

        // 処理状態を変更
        inputState = 6;
        setProcessingView();

        Bundle args = new Bundle();
        Long id = event.getHistoryId();
        History history = Objects.requireNonNull(historyDAO.findBy(id));
        args.putParcelable("KEY_HISTORY", Parcels.wrap(history));

        inputFrom = 0;

        // Dialog id 1 marks an edit of an existing phrase. Id 0, used in openInputDialog, marks a
        // new input.
        JpInputTextDialogFragment fragment = JpInputTextDialogFragment.newInstanceAnnounceOnly(
                1,
                history.getOriginalPhrase());

        fragment.show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputResultEvent(OnInputResultEvent event) {
        int errorCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        // -1 means the network is usable. Any other code aborts before the input state is touched.
        if (errorCode != -1) {
            showErrorDialog(errorCode);
            return;
        }

        // 編集でない入力の場合、現在の履歴の翻訳元言語を確認する
        if (!event.isUpdateText() && event.getId() == 1) {
            if (history != null) {
                int fromLang = history.getFromLanguageId();
                int toLang = history.getToLanguageId();
                int to = FacingTranslationUtil.getToLanguage(this).Index();
                if (fromLang != LanguageEnum.LANG_JP.Index()) {
                    if (fromLang == to) {
                        // 日本語以外で現在の翻訳先言語と同じ場合は処理を破棄する
                        return;
                    }
                }
            }
        }

        String msg = event.getResult();
        if (msg == null) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Text made only of emoji and spaces becomes empty here and is rejected like null.
        msg = EmojiFilter.replaceEmoji(msg).trim();
        if (TextUtils.isEmpty(msg)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        switch (event.getId()) {
            // Case 0 deliberately falls through, so new input and edited input take the same
            // translation path.
            case 0:
                // 入力処理
            case 1:
                // State 3 is set before translating and goes back to 0 once the completion handler
                // stores the result.
                setInputState(3);
                setProcessingView();
                // 多言語翻訳
                multiLanguageTranslation(msg);
                break;
            default:
                break;
        }
    }

    private void setInputState(int inputState) {
        this.inputState = inputState;
    }

    private void openInputDialog() {
        JpInputTextDialogFragment fragment = JpInputTextDialogFragment.newInstanceAnnounceOnly(
                0, "");

        fragment.show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputTextDismiss(OnInputTextDismissEvent event) {
        // 最終処理状態が入力ダイアログ表示中の場合は解除処理を行う
        if (inputState == 6) {
            // 処理状態を変更
            inputState = 0;
            setProcessingView();
        }
    }

    /**
     * 発声再開イベント
     *
     * @param event 発声再開イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResumeAnnounce(OnResumeAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onResumeAnnounce", "START");
        if (repeatHandler != null) {
            // A pending repeat is removed so it cannot fire alongside the resumed playback.
            repeatHandler.removeCallbacks(repeatPlay);
        }
        int index = event.getPosition();
        // This resumes from the given position of the current history, which may still be null if
        // no page has been selected.
        resumeMultiLanguageTranslationHistory(history, index);
    }

    /**
     * 一時停止イベント
     *
     * @param event 一時停止イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPauseAnnounce(OnPauseAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onPauseAnnounce", "START");
        pausePlayVoice();
        inputState = 0;
        setProcessingView();
    }

    /**
     * 発声停止イベント
     *
     * @param event 発声停止イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStopAnnounce(OnStopAnnounceEvent event) {
        LogUtils.d(CLASS_NAME, "onStopAnnounce", "START");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        // Only stop clears the announcement flag. Pause leaves it set so playback can resume.
        isAnnouncement = false;
    }

}
