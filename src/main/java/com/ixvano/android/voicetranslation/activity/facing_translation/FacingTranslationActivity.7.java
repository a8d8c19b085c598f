package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.LanguageSelectActivity;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.IntentUtils;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Screen for facing and continuous translation. Most button handlers share one preamble: return
 * while isProcessing(), stop playback, set inputState to 0 and refresh with setProcessingView().
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener,
        FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    /**
     * 選択状態
     */
    private LanguageDataSelector selector;

    /**
     * 入力状態
     */
    private int inputState;
    /**
     * 入力元
     */
    private int inputFrom;
    // 日本語ボタン押下状態
    private int japaneseLanguageSpeakButtonMode;

    // 外国語ボタン押下状態
    private int foreignLanguageSpeakButtonMode;

    // 連続ボタン押下状態
    private int autoSpeakButtonMode;


    private Mode mode;

    private History history;
    private History playHistory;

    private boolean repeat;

    private LanguageEnum oldLanguageEnum;
    private List<Integer> oldAnnounceList;

    private PanelHelper helper;


    private HistoryDAO historyDAO;

    private String currentHistoryUUID;
    private DownloadDataDAO downloadDataDAO;

    private FavoriteDAO favoriteDAO;

    private EventBus eventBus;

    private ActivityFacingTranslationBinding binding;




    public void onForeignTextButton() {
        // -1 means no network error; any other value is passed to the error dialog as it stands.
        int resultCode = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
        if (resultCode != -1) {
            showErrorDialog(resultCode);
            return;
        }

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The error code depends on whether the current history UUID has any entries of card
            // type 3: none gives "M0610-2", otherwise "M0620-6".
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , historyDAO.getCountByCardType(3, currentHistoryUUID) == 0 ? "M0610-2" : "M0620-6");
            return;
        }

        // Network and storage errors are reported even while processing, because isProcessing is
        // only checked after them.
        if (isProcessing()) return;
        stopPlayVoice();

        // inputState 6 and inputFrom 1 are set, and the view refreshed, before the input dialog
        // opens.
        inputState = 6;
        setProcessingView();
        inputFrom = 1;

        openInputDialog();

        // 対面翻訳
        // (テキスト入力)
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", new int[] {
                selector.getSelectData().getLanguage().Index() ,
                LanguageEnum.LANG_JP.Index()
        },"(テキスト入力)");

        AdjustAnalytics.trackEvent("cx6sgn");

    }


    /**
     * Returns false without handling the event when a permission is missing. The mode field is set
     * to 1 on ACTION_DOWN and never reset in this method.
     */
    public boolean onJapaneseSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                japaneseLanguageSpeakButtonMode = 1;
                requestAudioFocus();
                startJapaneseLanguageSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endJapaneseLanguageSpeakButton();
                break;
            default:
                // nop
                break;
        }
        return true;
    }

    public boolean onForeignSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                foreignLanguageSpeakButtonMode = 1;
                requestAudioFocus();
                startForeignLanguageSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endForeignLanguageSpeakButton();
                break;
            default:
                // nop
                break;
        }
        return true;
    }

    public boolean onAutoSpeakButtonTouch(final MotionEvent event) {
        if (!checkSpeakPermission()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                autoSpeakButtonMode = 1;
                requestAudioFocus();

                // 連続翻訳
                // (音声入力)
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "Auto", "button_tap");
                startAutoSpeakButton();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endAutoSpeakButton();
                // 連続翻訳
                // (音声入力終了)
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "Auto音声入力終了", "button_tap");
                break;
            default:
                // nop
                break;
        }

        return true;
    }

    /**
     * Any missing permission opens PermissionActivity with checkpoint 7 and exit-on-failure off.
     * It runs on every touch event that reaches the handlers.
     */
    private boolean checkSpeakPermission() {
        List<String> permission = PermissionUtils.facingCheckPermission(this);
        if (permission.size() > 0) {
            Intent intent = new Intent(FacingTranslationActivity.this, PermissionActivity.class);
            intent.putExtra("checkpoint", 7);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            startActivity(intent);
            return false;
        }

        return true;
    }

    public void onFooterFixedPhraseButton() {
        // A download entitlement alone is not enough; at least one saved download must also exist.
        boolean bFlag = SubscriptionUtils.checkUsePhrase(this) == 1 ||
                SubscriptionUtils.checkUseFavorite(this) == 1 ||
                (SubscriptionUtils.checkDownload(this) && downloadDataDAO.getCount() > 0) ;

        if (!bFlag) {
            return;
        }

        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        // The fixed phrase panel only opens when checkPhraseBooks() returns false.
        if (!checkPhraseBooks()) {
            helper.openFixedPhrasePanel();
        }

        // 対面翻訳
        // (定型文)
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "定型文");
        AdjustAnalytics.trackEvent("d36otz");
    }

    public void onFooterHistoryButton() {
        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        if (mode == Mode.MODE_CONTINUOUS) {
            helper.openHistoryContinuousPanel();

            // 連続翻訳
            // 履歴(連続)
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "履歴(連続)");
        } else {
            helper.openHistoryPanel();

            // 対面翻訳
            // 履歴
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "履歴");
        }
    }

    public void onFooterFavoriteButton() {
        boolean isCheckUseFavorite = SubscriptionUtils.checkUseFavorite(this) == 1;
        if (!isCheckUseFavorite){
            return;
        }

        if (isProcessing()) return;
        if (helper == null) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "お気に入り");

        // By this point playback is stopped and inputState reset, even though the panel will not
        // open.
        if (favoriteDAO.getCount() == 0) {
            new CommonDialogFragment().show(getSupportFragmentManager()
                    , R.string.favorite_panel_error_favorite_is_empty
                    , CommonDialogFragment.EMPTY_LISTENER
                    , null, R.string.dialog_button_ok, 0);
            return;
        }

        helper.openFavoritePanel();
    }

    public boolean onSpeakerButton(final MotionEvent event) {
        // This storage check runs on every motion event, not only ACTION_DOWN, so a release also
        // shows the error and returns false.
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-1" : "M0620-1");
            return false;
        }

        final int motionEvent = event.getAction();
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            // Acts as a toggle: pressing while inputState is 5 stops playback and returns to state
            // 0 instead of starting another playback.
            if (inputState == 5) {
                repeat = false;
                stopPlayVoice();
                setInputState(0);
                setProcessingView();
            } else {
                // NULLチェック
                if (history == null) {
                    return true;
                }

                // 処理中チェック
                if (isProcessing()) {
                    return true;
                }

                // 二重起動チェック
                if (getInputState() == 5) {
                    return true;
                }
                // The repeat flag is set before playHistory starts. It is cleared again on
                // release, or when a later press stops playback.
                repeat = true;
                playHistory(history);
                // 対面翻訳
                // スピーカー押下
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "スピーカー");
            }
        } else {
            // Every event other than ACTION_DOWN is reported as not consumed. ACTION_UP also
            // clears the repeat flag that ACTION_DOWN set.
            if (motionEvent == MotionEvent.ACTION_UP) {
                repeat = false;
            }
            return false;
        }

        return true;
    }


    public void onDownloadButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-2" : "M0620-2");
            return;
        }

        // カード種別が未設定または10の場合は何もしない
        Integer cardType = history.getCardType();
        // The null test must come first, because comparing the Integer with 10 unboxes it and
        // would throw on null.
        if (cardType == null || cardType == 10) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "ダウンロード","button_tap");

        // ダウンロードされているか
        if (history.getDownloadDataId() == -1L) {

            // ダウンロードしていないので、制限数でないか確認
            if (downloadDataDAO.isMax()) {
                showErrorDialog(R.string.message_download_max
                        , new DialogInterface.OnClickListener() {
                            // OKボタン押下時
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                sendDownloadLimitEvent();
                            }
                        }
                        , new DialogInterface.OnCancelListener() {
                            // Cancel押下時
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                sendDownloadLimitEvent();
                            }
                        }
                );
                return;
            }

            // ダウンロードしていないので、音声データがあるか確認
            if (!FacingTranslationUtil.hasAudio(getApplicationContext(), history)) {

                // 音声データがないので、ダウンロードを行う。
                LogUtils.d("FTA", "onDownloadButton", "audio not found");
                downloadVoice(history);
                return;
            }

            // ダウンロードしていないが、音声データがあるので保存を行う。
            saveDownloadItem();

        } else {

            // ダウンロード済み
            if (!SharedPreferencesUtils.isDeleteDownloadRedisplay(getApplicationContext())) {
                deleteDownloadItem();
            } else {
                // The dialog is only shown while the redisplay preference is true. Ticking the box
                // stores false, so later deletes skip the dialog.
                final CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                // Captured before trackActivity changes the current view, so both dialog buttons
                // can restore it.
                final String previousView = InterpreterPhoneAnalytics.getCurrentView();
                if (mode.getId() == Mode.MODE_SPEAK.getId()) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - ダウンロード削除");
                } else {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("ダウンロード済みの音声データの削除確認ダイアログ");
                }
                checkBoxDialogFragment.show(getSupportFragmentManager()
                        , R.string.confirm_delete_download_item
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean aBoolean = !checkBoxDialogFragment.isChecked();
                                SharedPreferencesUtils.setDeleteDownloadRedisplay(getApplicationContext(), aBoolean);

                                deleteDownloadItem();
                                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(previousView);
                                dialog.dismiss();
                            }
                        }
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean aBoolean = !checkBoxDialogFragment.isChecked();
                                SharedPreferencesUtils.setDeleteDownloadRedisplay(getApplicationContext(), aBoolean);

                                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity(previousView);
                                dialog.dismiss();
                            }
                        }
                        , R.string.delete_button
                        , R.string.dialog_button_cancel
                        , R.string.avoid_regeneration_message
                );
            }
        }
    }

    public void onShareButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;

        // カード種別が未設定または10の場合は何もしない
        Integer cardType = history.getCardType();
        if (cardType == null || cardType == 10) return;

        String text = FacingTranslationUtil.createCopyText(history);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // When no app can take the share intent, err_9922 is shown. The share analytics event is
        // still sent afterwards.
        try {
            startActivity(IntentUtils.createChooserExcludeMe(
                    getApplicationContext(), intent));
        } catch (ActivityNotFoundException e) {
            showErrorDialog(R.string.err_9922);
        }

        // 対面翻訳
        // 共有
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "共有");
    }

    public void onFavoriteButton() {
        if (history == null) {
            return;
        }

        if (isProcessing()) return;

        stopPlayVoice();

        inputState = 0;
        setProcessingView();

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "お気に入り");

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage
                    , mode == Mode.MODE_SPEAK ? "M0522-3" : "M0620-3");
            return;
        }

        // すでにお気に入りになっているか
        Long favoriteId = history.getFavoriteId();
        // A stored id whose favorite is no longer alive falls through to registration, so the
        // stale id gets replaced by a new one.
        if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
            // The history's link is cleared with -1 and saved before the favorite row is deleted.
            history.setFavoriteId(-1L);
            historyDAO.update(history);

            favoriteDAO.deleteById(favoriteId);
        } else {
            // お気に入りになっていないので登録

            // MAXならエラーダイアログを表示
            if (favoriteDAO.isFavoriteMax()) {
                DialogUtils.showOkDialog(getSupportFragmentManager(), R.string.err_3012);
                return;
            }

            Favorite favorite = favoriteDAO.newInstance();
            // The history takes the new favorite's id and is updated before the favorite is
            // inserted. Both rows then point at each other.
            history.setFavoriteId(favorite.getFavoriteId());
            favorite.setFromLanguageId(history.getFromLanguageId());
            favorite.setToLanguageId(history.getToLanguageId());
            favorite.setOriginalPhrase(history.getOriginalPhrase());
            favorite.setTranslatedPhrase(history.getTranslatedPhrase());
            favorite.setReTranslatedPhrase(history.getReTranslatedPhrase());
            favorite.setCardType(history.getCardType());
            favorite.setSubCategoryId(-1L);
            favorite.setPhraseId(-1L);
            favorite.setImageHistoryId(-1L);
            favorite.setImageHistory(null);
            favorite.setHistoryId(history.getHistoryId());
            favorite.setCreateDate(new Date());
            favorite.setThumbnail(history.getThumbnail());
            favorite.setHistory(history);

            historyDAO.update(history);
            favoriteDAO.insertOrUpdate(favorite);
        }

        // Reached after both a removal and an addition; only the favorite-limit error returns
        // without it.
        setHistory(history);
    }

    public void onSelectLanguage() {
        if (isProcessing()) return;

        // With a JP locale and language-select preference 0, the full selection screen opens.
        // Otherwise, with a JP locale, the popup opens only if not already showing. With no JP
        // locale, nothing happens.
        if (FacingTranslationUtil.isJp()
                && SharedPreferencesUtils.getLanguageSelect(this) == 0) {

            Intent intent = new Intent(this, LanguageSelectActivity.class);
            intent.putExtra("move_to_faicing_translation_activity", true);
            intent.putExtra("HISTORY_UUID", currentHistoryUUID);
            startActivity(intent);
            if (mode == Mode.MODE_CONTINUOUS) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 言語選択画面");
            } else {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("言語選択画面");
            }
        } else if(!selector.isShowing() && FacingTranslationUtil.isJp()){
            // The previous language and announce list are saved before the popup opens.
            oldLanguageEnum = selector.getSelectData().getLanguage();
            oldAnnounceList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());

            binding.selectLanguage.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            binding.popupClosable.setVisibility(View.VISIBLE);

            selector.show(binding.selectLanguage, LanguageDataSelector.SelectLanguage.TO);

            if (mode == Mode.MODE_CONTINUOUS) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("連続翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("連続翻訳画面 - 言語選択画面");
            } else {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳", "言語切り替え", "button_tap");
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("言語選択画面");
            }
        }
    }

    public void onBackButton() {
        if (isProcessing()) return;

        // Both speech animation counters are reset before leaving.
        SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
        SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
        back();
    }

    public void onModeMicButton() {
        if (isProcessing()) return;

        // Does nothing if the screen is already in speak mode.
        if (mode != Mode.MODE_SPEAK) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent(getAnalyticsCategory(), "音声入力モード切り替え");

            stopPlayVoice();
            inputState = 0;

            if (!FacingTranslationUtil.isJp()) {
                // -1 means the system locale has no position in the selector, so the selection is
                // left unchanged.
                int position = getSystemLocalePositionForSelector();
                if (position != -1) {
                    selector.setPosition(position);
                }
            }

            // Continuous history is validated before createManager and before the view refresh.
            validateContinuousHistoryResult();
            createManager();

            setProcessingView();
            // Posted sticky, so subscribers that register later still receive MODE_SPEAK.
            eventBus.postSticky(Mode.MODE_SPEAK);
        }
    }
}
