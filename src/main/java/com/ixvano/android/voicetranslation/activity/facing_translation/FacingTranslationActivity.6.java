package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.SettingAnnounceActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageSupportTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnMultiLanguageTranslationCompleteEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FacingTranslationActivity extends FragmentActivity
        implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener,
        OnPhraseClickListener,
        FixedPhraseVersionCheckListener,
        LocaleGuide.Traveler {

    private PanelHelper helper;
    private ActivityFacingTranslationBinding binding;
    /** 入力状態 */
    private int inputState;
    /** 入力元 */
    private int inputFrom;
    /** 履歴UUID */
    private String currentHistoryUUID;
    /** 言語データセレクター */
    private LanguageDataSelector selector;
    private HistoryDAO historyDAO;
    private Mode mode;
    /** 再生する履歴 */
    private History playHistory;
    /** 履歴 */
    private History history;
    /** 以前の言語種 */
    private LanguageEnum oldLanguageEnum;
    private EventBus eventBus;
    private SupportPhraseDialog supportPhraseDialog;
    private String postedMsgId;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private ContinuousTranslationHistory continuousTranslationHistory = null;

    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = null;
    private CommonDialogFragment mShowConfirmDialog;

    @Override
    public void onCommonPhraseClicked(TextPhrase textPhrase, History history) {
        // Phrases with completion support open the support dialog instead of being translated
        // directly.
        if (textPhrase.hasCompletionSupport()) {
            // Any dialog already open is dismissed first, so only one support dialog is ever on
            // screen.
            if (supportPhraseDialog != null) {
                if (supportPhraseDialog.isShowing()) {
                    supportPhraseDialog.dismiss();
                }
            }
            supportPhraseDialog = new SupportPhraseDialog(this, textPhrase, currentHistoryUUID, "定型文パネル（通常定型文タブ）");
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            update(true, true);
            if (textPhrase.hasAssistAnswerSupport()) {
                // This is sticky so that the assist-answer check reaches a subscriber that
                // registers later.
                eventBus.postSticky(new OnCheckAssistAnswerEvent(textPhrase));
            }
            checkNetwork();
            // Playback starts on its own only when reading mode is 0.
            if (SharedPreferencesUtils.getReadingMode(this) == 0) {
                playHistory(history);
            }
        }
    }

    @Override
    public void onNeedTranslatePhraseClicked(TextPhrase textPhrase, History history) {
        // The panel is closed before the retranslation so the result is not hidden behind it.
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        renewTranslation(history);
    }

    @Override
    public void onMultiTranslateCommonPhraseClicked(TextPhrase textPhrase) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        multiLanguageTranslationPhrase(textPhrase);
    }

    @Override
    public void onFavoriteTextPhraseClicked(Favorite favorite, History history) {
        final TextPhrase textPhrase = favorite.getTextPhrase();
        // A favorite without a text phrase skips the support dialog and the assist-answer check,
        // but is still translated.
        if (textPhrase != null && textPhrase.hasCompletionSupport()) {
            if (supportPhraseDialog != null) {
                if (supportPhraseDialog.isShowing()) {
                    supportPhraseDialog.dismiss();
                }
            }
            supportPhraseDialog = new SupportPhraseDialog(this, textPhrase, currentHistoryUUID, "定型文パネル（お気に入りタブ）");
            supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
        } else {
            if (helper != null) {
                if (helper.isOpenPanel()) {
                    helper.closePanel();
                }
            }
            if (textPhrase != null) {
                if (textPhrase.hasAssistAnswerSupport()) {
                    EventBus.getDefault().postSticky(new OnCheckAssistAnswerEvent(textPhrase));
                }
            }

            History favoriteHistory = favorite.getHistory();
            // Favorites saved without a history get one built from the favorite, so
            // renewTranslation always receives a history.
            if (favoriteHistory == null) {
                favoriteHistory = createHistory(favorite);
            }
            renewTranslation(favoriteHistory);
            checkNetwork();
        }

    }

    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        multiLanguageTranslationPhrase(favorite.getTextPhrase());
    }

    @Override
    public void onDownloadDataClicked(DownloadData downloadData, History history) {
        update(true, true);
        if (SharedPreferencesUtils.getReadingMode(this) == 0) {
            // Multi-language cards (to-language 99) are not played.
            if (history.getToLanguageId().intValue() != 99) {
                playHistory(history);
            }
        }
    }

    @Override
    public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History history) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        renewTranslation(history);
    }

    @Override
    public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory history) {
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
            }
        }
        // Image favorites are reopened in the image recognition screen by their history ID, not
        // translated here.
        Intent intent = new Intent(this, ImageRecognitionActivity.class);
        intent.putExtra("ImageHistoriesId", history.getImageHistoryId());
        startActivity(intent);
    }

    @Override
    public void onItemSelected(int id, LanguageData data) {
        onItemSelected(id, data, false);
    }

    /**
     * When t is true, a new session starts even if the language has not changed. Nothing happens
     * while the selector is still showing.
     */
    public void onItemSelected(int id, LanguageData data, boolean t) {
        if (selector.isShowing()) {
            return;
        }
        setAnalyticsView();
        binding.popupClosable.setVisibility(View.GONE);
        binding.languageSwitchingRightText.setAutoText(data.getUpperName());
        // A language change opens a new session. Continuous mode only drops its running history.
        // Other modes create a new history UUID, persist it, and re-register the panel with that
        // UUID.
        if (t || !data.getLanguage().equals(oldLanguageEnum)) {
            if (mode == Mode.MODE_CONTINUOUS) {
                continuousTranslationHistory = null;
            } else {
                this.currentHistoryUUID = this.historyDAO.newUUID();
                SharedPreferencesUtils.setHistoryUUID(this, this.currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);
            }
        }
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        createManager();
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        // Foreign-language input is disabled for the multi-language choice.
        setEnabledForeignButton(data.getLanguage() != LanguageEnum.LANG_MULTI);
        FacingTranslationUtil.saveToLanguage(this, data.getLanguage());
        historyDAO.findByCardTypeAndUUID(3, currentHistoryUUID, 3L);

        update(true, false);
    }

    @Override
    public void onStartSettingMultiLanguage() {
        //アナリティクス　アナウンス設定ボタン
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).
                trackEvent("言語選択（対面）アナウンス設定ボタン", "アナウンス設定");
        Intent intent = new Intent(this, SettingAnnounceActivity.class);
        intent.putExtra("KEY_FACING_START", true);
        startActivity(intent);
        // The selector is dismissed after the settings screen has been started.
        selector.dismiss();
    }

    @Override
    public void onClick(DialogInterface d, int id) {
        d.dismiss();
    }

    /**
     * Each press closes only the topmost open layer and then returns. The order is: option menu,
     * support phrase dialog, panel, language selector, continuous-mode confirmation. The activity
     * is left only when none of these is open.
     */
    @Override
    public void onBackPressed() {
        if (menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
            binding.popupClosable.setVisibility(View.GONE);
            return;
        }
        if (supportPhraseDialog != null) {
            if (supportPhraseDialog.isShowing()) {
                // The dialog may consume back itself. It is dismissed only when it does not.
                if (!supportPhraseDialog.onBackPressed()) {
                    supportPhraseDialog.dismiss();
                    supportPhraseDialog = null;
                }
                return;
            }
        }
        if (helper != null) {
            if (helper.isOpenPanel()) {
                helper.closePanel();
                return;
            }
        }
        if (selector != null) {
            if (selector.isShowing()) {
                selector.dismiss();
                binding.popupClosable.setVisibility(View.GONE);
                return;
            }
        }
        // In continuous mode, while inputState is 2, back first asks for confirmation. The null
        // check keeps a second dialog from stacking on top of one already open.
        if (mode == Mode.MODE_CONTINUOUS && mShowConfirmDialog == null && inputState == 2) {
            mShowConfirmDialog = new CommonDialogFragment();
            mShowConfirmDialog.show(getSupportFragmentManager(),
                    R.string.continuous_translation_confirm_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // mShowConfirmDialog is still set while onBackPressed runs again. The
                            // guard above therefore skips the dialog and falls through to back().
                            // The field is cleared only afterwards.
                            mShowConfirmDialog.dismiss();
                            onBackPressed();
                            mShowConfirmDialog = null;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShowConfirmDialog.dismiss();
                            mShowConfirmDialog = null;
                        }
                    },
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mShowConfirmDialog.dismiss();
                            mShowConfirmDialog = null;
                        }
                    },
                    R.string.dialog_button_ok, R.string.dialog_button_cancel);
            return;
        }

        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        back();
    }

    @Override
    public void onStay(Context context, Resources resources) {
        binding.foreignLanguageSpeakButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
        binding.foreignLanguageSpeakAutoButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_voice_input_button));
        resetForeignSpeakButtonTextSize();
        binding.foreignLanguageTextButtonText.setText(resources.getString(R.string.face_to_face_translation_foreign_text_input_button));
        binding.translatingForeignMessage.setText(resources.getString(R.string.face_to_face_translation_foreign_translating_message));
    }

    /**
     * Stores one finished multi-language translation as a single history card and moves the screen
     * on to the history view. This runs only if multiTranslationResults holds results. Each result
     * must carry at least two messages. Message 0 supplies the msgId and the original text, and
     * message 1 supplies the translated text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageTranslationCompleteEvent(OnMultiLanguageTranslationCompleteEvent event) {
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", String.valueOf(this.multiTranslationResults));
        if (this.multiTranslationResults == null || this.multiTranslationResults.isEmpty()) {
            return;
        }
        // IDs are given out one after another, starting at nextMultiLanguageTranslationId. For
        // example, with three results and a next ID of 10, the rows get 10, 11 and 12.
        History h = this.historyDAO.newInstance(this.currentHistoryUUID);
        long matId = historyDAO.nextMultiLanguageTranslationId();
        List<MultiLanguageTranslation> list = new ArrayList<>();
        for (MultiLanguageTranslationResultInfo r : this.multiTranslationResults) {
            List<MessageBean> messageList = r.getMessages();
            MultiLanguageTranslation mat = this.multiLanguageTranslationDAO.newInstance(matId);
            mat.setMsgId(messageList.get(0).getMsgid());
            mat.setToLanguageId(r.getToLanguageId());
            mat.setTranslatedPhrase(messageList.get(1).getMsgtext());
            h.addMultiLanguageTranslationList(mat);
            matId++;
        }
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", h.toString());
        h.setMsgId(postedMsgId);
        // The source language and original text of the whole card come from the first result only.
        // The other results are assumed to share them.
        h.setFromLanguageId(this.multiTranslationResults.get(0).getFromLanguageId());
        // 99 marks the card as a multi-language entry. onDownloadDataClicked skips playback for
        // this value, and onJapaneseTextButton treats it as the announce case.
        h.setToLanguageId(99);
        h.setOriginalPhrase(this.multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
        h.setTranslatedPhrase("");
        h.setReTranslatedPhrase("");
        h.setRegDate(new Date());
        h.setCardType(3);
        h.setFavoriteId(-1L);
        h.setUndoFlg(0);
        this.historyDAO.insert(h);
        // The list is cleared and set to null so that a repeated or late event finds nothing to
        // store, and the card is not inserted twice.
        this.multiTranslationResults.clear();
        this.multiTranslationResults = null;
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // While the session is still showing an empty placeholder, it is swapped for the history
        // list so the new card becomes visible.
        if ((fragment instanceof EmptySpeakTranslationFragment) ||
                fragment instanceof EmptyTextTranslationFragment) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment()
                    ).commit();
        }
        setInputState(0);
        setProcessingView();
        Result<History> r = this.historyDAO.findByCardTypeAndUUID(3, this.currentHistoryUUID, 3L);
        // The lookup is expected to include the card just inserted, so its last entry becomes the
        // current history.
        setHistory(r.get(r.size()-1));
        // This is posted sticky so that a subscriber registering after this point still receives
        // the updated list.
        eventBus.postSticky(new OnUpdateHistoryEvent(r.getResults()));
    }

    /**
     * Same as onMultiLanguageTranslationCompleteEvent, except the rows follow the order of the
     * announce language setting, not the order in which results arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLanguageSupportTranslationCompleteEvent(OnMultiLanguageSupportTranslationCompleteEvent event) {
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", String.valueOf(this.multiTranslationResults));
        if (this.multiTranslationResults == null || this.multiTranslationResults.isEmpty()) {
            return;
        }
        History h = this.historyDAO.newInstance(this.currentHistoryUUID);
        long matId = historyDAO.nextMultiLanguageTranslationId();
        // Keep the order of the announce language setting
        for (int to : SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext())) {
            for (MultiLanguageTranslationResultInfo r : this.multiTranslationResults) {
                if (to == r.getToLanguageId()) {
                    List<MessageBean> messageList = r.getMessages();
                    MultiLanguageTranslation mat = this.multiLanguageTranslationDAO.newInstance(matId);
                    mat.setMsgId(messageList.get(0).getMsgid());
                    mat.setToLanguageId(r.getToLanguageId());
                    mat.setTranslatedPhrase(messageList.get(1).getMsgtext());
                    h.addMultiLanguageTranslationList(mat);
                    matId++;
                }
            }
        }
        LogUtils.d("FacingTranslationActivity", "onMultiLanguageTranslationCompleteEvent", h.toString());
        h.setMsgId(postedMsgId);
        h.setFromLanguageId(this.multiTranslationResults.get(0).getFromLanguageId());
        h.setToLanguageId(99);
        h.setOriginalPhrase(this.multiTranslationResults.get(0).getMessages().get(0).getMsgtext());
        h.setTranslatedPhrase("");
        h.setReTranslatedPhrase("");
        h.setRegDate(new Date());
        h.setCardType(3);
        h.setFavoriteId(-1L);
        h.setUndoFlg(0);
        this.historyDAO.insert(h);
        this.multiTranslationResults.clear();
        this.multiTranslationResults = null;
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.main_content);
        if ((fragment instanceof EmptySpeakTranslationFragment) ||
                fragment instanceof EmptyTextTranslationFragment) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.main_content,
                            new FacingHistoryTranslationFragment()
                    ).commit();
        }
        setInputState(0);
        setProcessingView();
        Result<History> r = this.historyDAO.findByCardTypeAndUUID(3, this.currentHistoryUUID, 3L);
        setHistory(r.get(r.size()-1));
        eventBus.postSticky(new OnUpdateHistoryEvent(r.getResults()));


    }

    /**
     * Starts Japanese text input. Checks run in this order: network, free storage, then an input
     * already in progress. The first failure stops the flow.
     */
    public void onJapaneseTextButton() {
        int error = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        // -1 means the network check found no error.
        if (error != -1) {
            showErrorDialog(error);
            return;
        }
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            String messageCode = "M0610-1";
            // A different message code is shown when the current session already holds type-3
            // cards.
            if(historyDAO.getCountByCardType(3, currentHistoryUUID) != 0L) {
                messageCode = "M0620-5";
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return;
        }

        if (isProcessing()) {
            return;
        }
        stopPlayVoice();
        // Input state and view are set before the dialog opens, so isProcessing blocks a second
        // start.
        inputState = 6;
        setProcessingView();
        inputFrom = 0;
        openInputDialog();

        // 99 selects the announce analytics event instead of the language-pair one.
        if (selector.getSelectData().getLanguage().Index() != 99) {
            //アナリティクス　テキスト入力（対面）ユーザ操作
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", new int[]{LanguageEnum.LANG_JP.Index(), selector.getSelectData().getLanguage().Index()},
                            "(テキスト入力)");
        } else {
            //アナリティクス　アナウンステキスト入力（対面）ユーザ操作
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", "アナウンス（テキスト入力）");
        }
        AdjustAnalytics.trackEvent("yr7of0");
    }
}
