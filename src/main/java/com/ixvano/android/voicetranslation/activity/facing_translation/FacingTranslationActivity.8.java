package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.ForeignInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputCancelEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnIntentInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnOpenLanguageSelectEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPageScrollStateChangeEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPauseAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnRequestPlaySupportPhraseEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnResumeAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnSelectPageEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnStopAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.language.OnCloseLanguageSelectorEvent;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.event.OnFavoriteDbNotifyDataSetChangedEvent;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private Mode mode;
    private ActivityFacingTranslationBinding binding;
    private LanguageDataSelector selector;
    private List<LanguageData> languageList;
    private EventBus eventBus;
    /**
     * Input state: 0 is idle, 3 is translating, 6 means the edit dialog is open.
     */
    private int inputState;
    /**
     * Input side: 0 is Japanese, 1 is foreign.
     */
    private int inputFrom;
    private HistoryDAO historyDAO;
    private History history;
    private PanelHelper helper;
    private String currentHistoryUUID;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity.
     */
    private Handler repeatHandler = new Handler();
    private SupportColumn playSupportColumn;
    private boolean isAnnouncement = false;
    private boolean isStartPlayHistory;
    private PopupWindow menuWindow;
    private List<Integer> oldAnnounceList;

    public void onModeTextButton() {
        if (isProcessing()) {
            return;
        }

        if(mode!=Mode.MODE_TEXT) {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent(getAnalyticsCategory(), "テキスト入力モード切り替え");
            stopPlayVoice();
            inputState = 0;
            // When FacingTranslationUtil.isJp() is false, the selector follows the system locale.
            // A position of -1 means no match, and the current selection is kept.
            if (!FacingTranslationUtil.isJp()) {
                int pos = getSystemLocalePositionForSelector();
                if(pos!=-1) {
                    selector.setPosition(pos);
                }
            }
            validateContinuousHistoryResult();
            setProcessingView();
            eventBus.postSticky(Mode.MODE_TEXT);
        }
    }

    public void onModeContinuousButton() {
        if (isProcessing()) return;
        if(mode!=Mode.MODE_CONTINUOUS){
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent(getAnalyticsCategory(), "連続翻訳モード切り替え");

            stopPlayVoice();
            inputState = 0;
            // The multi-language target cannot be used in continuous mode. The error is shown,
            // then English is selected, saved and the manager rebuilt, so the mode switch still
            // completes.
            if (selector.getSelectData().getLanguage() == LanguageEnum.LANG_MULTI) {
                showErrorDialog(R.string.facing_continuous_translation_cannot_use_announce);
                InterpreterPhoneAnalytics
                        .getInstance(getApplicationContext())
                        .trackActivity("連続翻訳画面 - アナウンス利用制限エラー画面");
                //選択言語を多言語から英語にする。
                LanguageData lgData = new LanguageData();
                lgData.setLanguage(LanguageEnum.LANG_EN);
                selector.setPosition(lgData);
                setProcessingView();
                FacingTranslationUtil.saveToLanguage(this, LanguageEnum.LANG_EN);
                createManager();
            }
            setEnabledForeignButton(true);

            binding.autoSpeakButton.setEnabled(true);

            eventBus.postSticky(Mode.MODE_CONTINUOUS);
            // Clearing the selected history makes the history buttons reflect that nothing is
            // selected in continuous mode.
            history=null;
            checkAndUpdateHistoryButtons();
        }
    }

    /**
     * The close event is posted even if neither popup was showing. This activity receives it too,
     * so onItemSelected runs on every call.
     */
    public void onPopupClosable() {

        if (menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
        }
        if (selector.isShowing()) {
            selector.dismiss();
        }
        eventBus.post(new OnCloseLanguageSelectorEvent(LanguageDataSelector.OpenedView.FACING_TRANSLATION));
        binding.popupClosable.setVisibility(View.GONE);
    }

    public void onOptionButton(View v)  {
        if (isProcessing()) {
            return;
        }

        if (mode == Mode.MODE_CONTINUOUS) {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent("連続翻訳", "オプションメニュー（連続）");
        }
        else {
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackEvent("対面翻訳", "オプションメニュー（対面）");
        }
        // menuClose() returns true when it closed an open menu, so the button toggles. A second
        // tap closes the menu and only resets the icon.
        if(!menuClose()) {
            binding.headerOptionButton.setImageResource(R.drawable.header_option_selected);
            menuWindow = new PopupWindow(getApplicationContext());

            LayoutInflater inflater = getLayoutInflater();
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.face_to_face_translation_header_option_popupwindow, null, false);
            layout.findViewById(R.id.header_option_how_to_use_layout).setOnClickListener(OPEN_HOW_TO_USE_DIALOG);
            menuWindow.setContentView(layout);
            menuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            menuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
            menuWindow.showAsDropDown(v);

            binding.popupClosable.setVisibility(View.VISIBLE);
            InterpreterPhoneAnalytics
                    .getInstance(getApplicationContext())
                    .trackActivity("対面翻訳オプションメニュー画面");
        }
        else {
            binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnSelectPageEvent event) {
        Long historyId = event.getHistoryId();
        setHistory(historyDAO.findBy(historyId));
    }

    /**
     * スクロール完了イベント取得
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSelectPageEvent(OnPageScrollStateChangeEvent event) {
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        Long historyId = event.getHistoryId();
        setHistory(historyDAO.findBy(historyId));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEditSourceEvent(OnEditSourceEvent event) {
        if (isProcessing()) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "編集");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The message code depends on the mode: M0522-4 in speak mode, M0620-4 otherwise.
            showErrorDialog(R.string.err_msg_insufficient_storage, mode == Mode.MODE_SPEAK ? "M0522-4" : "M0620-4");
            return;
        }
        // State 0 is set first, so a storage failure leaves the screen idle. State 6 marks that
        // the edit dialog is open.
        inputState = 6;
        setProcessingView();
        Bundle fragmentArgs = new Bundle();
        Long historyId = event.getHistoryId();
        // Throws if the history row is gone, instead of opening a dialog with no source phrase.
        History history = Objects.requireNonNull(historyDAO.findBy(historyId));
        fragmentArgs.putParcelable("KEY_HISTORY", Parcels.wrap(history));
        // Open the input dialog for the side the original phrase was spoken on
        if (history.getFromLanguageId() == LanguageEnum.LANG_JP.Index()) {
            inputFrom = 0;
            JpInputTextDialogFragment.newInstance(1, history.getOriginalPhrase(), selector.getPosition(), languageList, fragmentArgs, null).show(getSupportFragmentManager(), JpInputTextDialogFragment.TAG);
        } else {
            inputFrom = 1;
            ForeignInputTextDialogFragment.newInstance(1, history.getOriginalPhrase(), selector.getPosition(), languageList, fragmentArgs, null).show(getSupportFragmentManager(), ForeignInputTextDialogFragment.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputResultEvent(OnInputResultEvent event) {
        // A value of -1 means no network error. Any other value is the message resource to show.
        int errResult = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errResult != -1) {
            showErrorDialog(errResult);
            return;
        }
        int id = event.getId();
        // A language or announce change starts a new history session. The new UUID is saved and
        // handed to the panel helper before the manager is rebuilt, so later entries are filed
        // under it.
        if (event.isLanguageChanged() || event.isAnnounceChanged()) {
            currentHistoryUUID = historyDAO.newUUID();
            SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
            helper.resetRegister(this, currentHistoryUUID);
            LanguageData lgData = event.getData();
            FacingTranslationUtil.saveToLanguage(this, lgData.getLanguage());
            selector.setPosition(event.getPosition());
            binding.languageSwitchingRightText.setAutoText(lgData.getUpperName());
            createManager();
        }
        // An unchanged edit of the current history needs no new translation
        if (!event.isUpdateText()&&id==1&&history!=null){
            int fromId=history.getFromLanguageId();
            int toId=history.getToLanguageId();
            int posId=FacingTranslationUtil.getToLanguage(this).Index();

            // Both return paths apply only to an unchanged edit (id 1) of a loaded history. A
            // Japanese source already translated into the multi-language target needs nothing new
            // unless the announce set changed. A foreign source that already matches the saved
            // target needs nothing new either.
            if(fromId==LanguageEnum.LANG_JP.Index()&&toId==posId&&posId==LanguageEnum.LANG_MULTI.Index() && !event.isAnnounceChanged()) {
                return;
            }

            if(fromId!=LanguageEnum.LANG_JP.Index() && fromId==posId) {
                return;
            }
        }
        // A display index of -1 sends the text to multi-language translation, and the foreign-side
        // button stays disabled for that selection.
        if (event.getData().getDisplayIndex() == -1) {
            setEnabledForeignButton(false);
        } else {
            setEnabledForeignButton(true);
        }
        String result = event.getResult();
        if (result == null) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Emoji are replaced before trimming, so input made only of emoji and spaces also ends as
        // empty and reports err_9301.
        result = EmojiFilter.replaceEmoji(result);
        result= result.trim();
        if (TextUtils.isEmpty(result)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        // Id 0 is fresh input and translates. Id 1 is the edit dialog, opened with 1 in
        // onEditSourceEvent, and re-translates the existing entry. Other ids do nothing after the
        // button state update.
        switch (id) {
            case 0:
                setInputState(3);
                setProcessingView();
                if (event.getData().getDisplayIndex() == -1) {
                    multiLanguageTranslation(result);
                } else {
                    translation(result);
                }
                break;
            case 1:
                setInputState(3);
                setProcessingView();
                if(event.getData().getDisplayIndex() == -1) {
                    multiLanguageTranslation(result);
                }
                else {
                    reTranslation(result);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onIntentInputResultEvent(OnIntentInputResultEvent event) {
        int errResult = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (errResult != -1) {
            showErrorDialog(errResult);
            return;
        }
        LanguageData lgData1 = event.getFromData();
        LanguageData lgData2 = event.getToData();
        LanguageEnum lgFrom;
        // A Japanese source means the input came from the Japanese side (inputFrom 0). Otherwise
        // the foreign side is the source (inputFrom 1).
        boolean flg1 = lgData1.getLanguage() == LanguageEnum.LANG_JP;
        // The foreign side of the pair becomes the selected target language
        LanguageData lgData = flg1 ? lgData2 : lgData1;
        lgFrom = lgData.getLanguage();
        inputFrom = flg1 ? 0 : 1;
        FacingTranslationUtil.saveToLanguage(this, lgData.getLanguage());
        selector.setPosition(lgData);
        binding.languageSwitchingRightText.setAutoText(lgData.getUpperName());
        createManager();
        // Input that arrives by intent always puts the screen into text mode.
        eventBus.postSticky(Mode.MODE_TEXT);
        String result = event.getResult();
        // Unlike an empty result, a null result only resets the state and shows no error.
        if (result == null) {
            inputState = 0;
            setProcessingView();
            return;
        }
        result = EmojiFilter.replaceEmoji(result);
        result= result.trim();
        if (TextUtils.isEmpty(result)) {
            inputState = 0;
            setProcessingView();
            showErrorDialog(R.string.err_9301);
            return;
        }
        setInputState(3);
        // The processing view is shown in the source language's locale.
        setProcessingView(lgFrom.Locale());
        translation(result);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInputCancelEvent(OnInputCancelEvent event) {
        // A cancelled dialog still reapplies the selection when the language changed, or when the
        // multi-language target's announce set changed.
        if(event.isLanguageChanged()) {
            onItemSelected(selector.getPosition(), selector.getSelectData(),true);
        }
        else {
            LanguageEnum lang = FacingTranslationUtil.getToLanguage(getApplicationContext());
            if(LanguageEnum.LANG_MULTI.equals(lang)) {
                if(event.isAnnounceChanged()) {
                    onItemSelected(selector.getPosition(), selector.getSelectData(),true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCloseLanguageSelectorEvent(OnCloseLanguageSelectorEvent event) {
        // The selector is shared between screens, so close events opened from other screens are
        // ignored.
        if (!LanguageDataSelector.OpenedView.FACING_TRANSLATION.equals(event.getOpenedView())) return;

        // For the multi-language target, a new history session starts only when the announce list
        // differs from oldAnnounceList.
        if(selector.getSelectData().getLanguage().equals(LanguageEnum.LANG_MULTI)){
            if (FacingTranslationUtil.isAnnounceChanged(getApplicationContext(), oldAnnounceList)){
                currentHistoryUUID = historyDAO.newUUID();
                SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
                helper.resetRegister(this, currentHistoryUUID);
            }
        }
        onItemSelected(selector.getPosition(), selector.getSelectData());
        binding.selectLanguage.setBackgroundResource(R.color.bg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onOpenLanguageSelectEvent(OnOpenLanguageSelectEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The selector opens only when it is not already showing and
                // FacingTranslationUtil.isJp() is true.
                if (!selector.isShowing() && FacingTranslationUtil.isJp()) {
                    // Continuous mode cannot use the multi-language target, so English is
                    // preselected before the list opens.
                    if (mode == Mode.MODE_CONTINUOUS) {
                        LanguageEnum lang = FacingTranslationUtil.getToLanguage(getApplicationContext());
                        if(lang.equals(LanguageEnum.LANG_MULTI)) {
                            LanguageData lgData = new LanguageData();
                            lgData.setLanguage(LanguageEnum.LANG_EN);
                            selector.setPosition(lgData);
                            setProcessingView();
                        }
                    }
                    binding.selectLanguage.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
                    binding.popupClosable.setVisibility(View.VISIBLE);
                    selector.show(binding.selectLanguage, LanguageDataSelector.SelectLanguage.TO);
                    InterpreterPhoneAnalytics
                            .getInstance(getApplicationContext())
                            .trackActivity("言語選択画面");
                }
            }
        });
        // The event is sticky, so it is removed here; otherwise every later registration would
        // receive it again and reopen the selector. The UI work runs inside runOnUiThread because
        // POSTING delivers on whatever thread posted.
        EventBus.getDefault().removeStickyEvent(OnOpenLanguageSelectEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnFavoriteDbNotifyDataSetChangedEvent event) {
        update(false, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnRequestPlaySupportPhraseEvent event) {
        // The history buttons are refreshed before the support phrase starts playing.
        checkAndUpdateHistoryButtons();
        playSupportColumn(event.getColumn());
        InterpreterPhoneAnalytics
                .getInstance(getApplicationContext())
                .trackEvent("対面翻訳", "選択肢");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResumeAnnounce(OnResumeAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onResumeAnnounce", "START");
        // Pending repeat playback is cancelled so it cannot overlap playback resumed from the
        // given position.
        if (repeatHandler!=null) repeatHandler.removeCallbacks(repeatPlay);
        int position = event.getPosition();
        resumeMultiLanguageTranslationHistory(history, position);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPauseAnnounce(OnPauseAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onPauseAnnounce", "START");
        pausePlayVoice();
        inputState = 0;
        setProcessingView();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStopAnnounce(OnStopAnnounceEvent event) {
        LogUtils.d("FacingTranslationActivity", "onStopAnnounce", "START");
        stopPlayVoice();
        inputState = 0;
        setProcessingView();
        // Only stop clears the announcement flag. Pause keeps it so a later resume can continue.
        isAnnouncement = false;
    }

    public void setPlayHistory(boolean value) {
        isStartPlayHistory = value;
    }

}
