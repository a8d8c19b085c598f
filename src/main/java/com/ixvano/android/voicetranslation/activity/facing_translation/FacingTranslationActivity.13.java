package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PhraseUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.ZipExpansionException;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.PhraseParsedData;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import io.realm.Realm;
import io.realm.exceptions.RealmException;
import java.util.Date;

/**
 * 対面翻訳画面
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback, LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    private ActivityFacingTranslationBinding binding;

    private ContinuousTranslationHistoryDAO continuousTranslationDAO;

    private String currentHistoryUUID;

    private DownloadDataDAO downloadDataDAO;

    private FavoriteDAO favoriteDAO;

    private PanelHelper helper;

    private History history;

    private HistoryDAO historyDAO;

    private DAOHolder holder;

    private int inputFrom;

    private boolean isStartPlayHistory;

    private CommonDialogFragment mShowErrorDialog;

    private Mode mode;

    private History playHistory;

    private int settingRepeat;

    /**
     * Runs updateCSVPhraseFromConsumerDL on a background thread. The class is static, so it holds
     * no implicit activity reference; the activity arrives as the first parameter instead.
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            // Parameter order must match execute(this, result) in onConsumerDLSuccessDialog;
            // swapping the two throws ClassCastException.
            FacingTranslationActivity activity = (FacingTranslationActivity) params[0];
            FixedPhraseCheckResultData result = (FixedPhraseCheckResultData) params[1];
            activity.updateCSVPhraseFromConsumerDL(result);
            return null;
        }
    }

    /**
     * Same pattern as ConsumerPhraseUpdateTask, but for the business phrase result passed from
     * onBusinessDLSuccessDialog.
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            FacingTranslationActivity activity = (FacingTranslationActivity) params[0];
            FixedPhraseCheckResultData result = (FixedPhraseCheckResultData) params[1];
            activity.updateCSVPhraseFromBusinessDL(result);
            return null;
        }
    }

    private boolean isShowErrorDialog = false;

    /**
     * 履歴ボタンのイメージを更新
     */
    private void checkAndUpdateHistoryButtons() {

        int drawableId;
        int readSpeed;

        // With no history selected, every action button shows its inactive image, and the read
        // speed is still shown in the disabled color.
        if (history != null) {
            // スピーカーボタンのイメージ
            if (getInputState() == 5) {
                // リピートなしの場合はストップボタン
                if (settingRepeat == 0) {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_stop);
                } else {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);  // 何もしないスピーカーボタン
                }
            } else {
                binding.translateSpeakerButton.setImageResource(R.drawable.btn_translate_speaker_selector);
            }
            // シェアのイメージ
            binding.translateShareButton.setImageResource(R.drawable.button_translate_share_selector);

            // お気に入りのイメージ
            drawableId = R.drawable.button_translate_favorite_off_selector;
            Long favoriteId = history.getFavoriteId();
            if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
                drawableId = R.drawable.button_translate_favorite_on_selector;
            }

            binding.translateFavoriteButton.setImageResource(drawableId);

            // This must follow the image set just above so the inactive image wins when favorites
            // are not available. The button is only disabled here, never re-enabled.
            if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
                binding.translateFavoriteButton.setEnabled(false);
            }

            // ダウンロードのイメージ
            long downloadDataId = history.getDownloadDataId();
            drawableId = R.drawable.button_translate_download_selector;
            // The speed defaults to the saved preference and is replaced by the rate of the
            // download record only when that record exists and findBy returns it.
            readSpeed = SharedPreferencesUtils.getReadingSpeed(getApplicationContext());

            // -1 means the history has no download data; exists is checked before findBy.
            if (downloadDataId != -1L && downloadDataDAO.exists(downloadDataId)) {
                drawableId = R.drawable.icon_downloaded;
                DownloadData downloadData = downloadDataDAO.findBy(downloadDataId);
                if (downloadData != null)
                    readSpeed = downloadData.getRate();
            }

            binding.translateDownloadButton.setImageResource(drawableId);
            setReadSpeedText(readSpeed);
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text));
        } else {
            binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
            binding.translateShareButton.setImageResource(R.drawable.translate_share_pressed);
            binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
            binding.translateDownloadButton.setImageResource(R.drawable.icon_download_pressed);
            // 未選択時でも速度表示を出したいのでグレーで突っ込む
            readSpeed = SharedPreferencesUtils.getReadingSpeed(getApplicationContext());
            setReadSpeedText(readSpeed);
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text_disable));
        }
    }

    /**
     * 履歴をセット
     *
     * @param history 表示する履歴（null可）
     */
    private void setHistory(History history) {
        // Assigned first because checkAndUpdateHistoryButtons reads this.history.
        this.history = history;
        if (history != null) {
            // お気に入りのイメージ
            int drawableId = R.drawable.button_translate_favorite_off_selector;
            Long favoriteId = history.getFavoriteId();
            if (favoriteId != null && favoriteDAO.isAliveFavorite(favoriteId)) {
                drawableId = R.drawable.button_translate_favorite_on_selector;
            }

            binding.translateFavoriteButton.setImageResource(drawableId);

            if (SubscriptionUtils.checkUseFavorite(this) != 1) {
                binding.translateFavoriteButton.setImageResource(R.drawable.translate_favorite_pressed);
                binding.translateFavoriteButton.setEnabled(false);
            }

            // ダウンロードのイメージ
            long downloadDataId = history.getDownloadDataId();
            drawableId = R.drawable.button_translate_download_selector;

            if (downloadDataId != -1L && downloadDataDAO.exists(downloadDataId)) {
                drawableId = R.drawable.icon_downloaded;
            }

            binding.translateDownloadButton.setImageResource(drawableId);

            // mode must already be set here; it is dereferenced whenever history is non-null.
            if (this.mode.getId() == Mode.MODE_SPEAK.getId()) {
                InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackActivity("対面翻訳画面（音声モード） - 入力済み");
            } else {
                InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackActivity("対面翻訳画面（テキストモード）入力済み画面");
            }
        }
        this.checkAndUpdateHistoryButtons();
        // One-shot flag: it is cleared before playHistory so a nested setHistory call does not
        // replay. A null history leaves the pending request in place.
        if (isStartPlayHistory && history != null) {
            isStartPlayHistory = false;
            playHistory(history);
        }
    }

    // 会話履歴
    private ContinuousTranslationHistory continuousTranslationHistory = null;

    /**
     * 会話履歴の作成
     */
    private void createContinuousHistory() {
        // Idempotent: only the first call creates and inserts the conversation record. Later
        // results are appended to the same instance.
        if (continuousTranslationHistory == null) {
            // The source language is always the Japanese index, while the target uses
            // DisplayIndex() of the current target language.
            continuousTranslationHistory = continuousTranslationDAO.newInstance(LanguageEnum.LANG_JP.Index(), FacingTranslationUtil.getToLanguage(this).DisplayIndex());

            continuousTranslationDAO.insert(continuousTranslationHistory);
        }
    }

    /**
     * 会話履歴結果の作成
     *
     * @param messageId      メッセージID
     * @param from           翻訳元の文
     * @param to             翻訳後の文
     * @param reverse        逆翻訳の文
     * @param fromLanguageId 翻訳元の言語ID
     * @param toLanguageId   翻訳先の言語ID
     */
    private void createContinuousHistoryResult(String messageId, String from, String to, String reverse, int fromLanguageId, int toLanguageId) {
        //翻訳結果(正常時)を作成
        ContinuousTranslationResult result = continuousTranslationDAO.newContinuousResultInstance();

        result.setMessageId(messageId);
        result.setFromLanguageId(fromLanguageId);
        result.setToLanguageId(toLanguageId);
        result.setOriginalPhrase(from);
        result.setTranslatedPhrase(to);
        result.setReverseTranslatedPhrase(reverse);

        // Requires createContinuousHistory to have run first; continuousTranslationHistory is null
        // until then.
        continuousTranslationHistory.addTranslationResult(result);
        continuousTranslationDAO.update(continuousTranslationHistory);
    }

    /**
     * 会話履歴結果の作成(エラー)
     *
     * @param errorCode エラーコード
     */
    private void createErrorContinuousHistoryResult(String errorCode) {
        //翻訳結果(エラー)を作成
        int fromLanguageId;
        int toLanguageId;

        // inputFrom 1 reverses the direction: the target language becomes the source and the other
        // side is recorded as id 0.
        if (inputFrom != 1) {
            fromLanguageId = 0;
            toLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
        } else {
            fromLanguageId = FacingTranslationUtil.getToLanguage(this).Index();
            toLanguageId = 0;
        }

        // Error results carry only the language ids and the error code; no message id or phrases
        // are set.
        ContinuousTranslationResult result = continuousTranslationDAO.newContinuousResultInstance();


        result.setFromLanguageId(fromLanguageId);
        result.setToLanguageId(toLanguageId);
        result.setErrorCode(errorCode);

        continuousTranslationHistory.addTranslationResult(result);
        continuousTranslationDAO.update(continuousTranslationHistory);
    }

    /**
     * ネットワーク状態を判定してサーバーから定型文データを取得
     */
    private boolean checkPhraseBooks() {
        // 定型文サービスの契約をしているかを確認する
        int refUseUsePhrase = SubscriptionUtils.checkUsePhrase(this);
        // Returns true only when a download was started. It returns false when the phrase service
        // is not contracted, the network is unavailable, or nothing needs updating.
        if (refUseUsePhrase != 1) {
            return false;
        }
        // ネットワーク状態を取得（接続できない場合は例外）
        try {
            // Throws when no connection is possible; the argument 3 is passed through as is.
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            // コネクションが不可能な場合は更新の必要があるかの確認はスキップしてfalse
            return false;
        }

        // With a service key and the business contract, business phrases take priority. Consumer
        // phrases are checked here only when business needs no update; otherwise the consumer
        // check is chained from updateCSVPhraseFromBusinessDL.
        if (PasswordSetting.isRegisteredSettingServiceKey(this)) {
            if (SubscriptionUtils.checkFixedPhraseForB(this)) {
                // 法人向け定型文更新の必要可否の判定
                boolean isCompanyPhraseUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), false);
                // 法人向け定型文更新
                if (isCompanyPhraseUpdate) {
                    downloadCustomPhrase();
                } else {
                    boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                    if (isConsumerUpdate) {
                        downloadConsumerPhrase();
                    } else {
                        return false;
                    }
                }
            } else {
                boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                if (isConsumerUpdate) {
                    downloadConsumerPhrase();
                } else {
                    return false;
                }
            }
        } else {
            boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
            //コンシューマーの定型文更新のみをチェックする
            if (isConsumerUpdate) {
                downloadConsumerPhrase();
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * 法人向け定型文ダウンロード
     */
    private void downloadCustomPhrase() {
        LogUtils.d("FacingTranslationActivity", "downloadCustomPhrase", "start");
        // 1. ストレージ残量確認
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The number of type-3 history cards for the current conversation selects the message
            // code: zero versus non-zero, per mode.
            long Id = historyDAO.getCountByCardType(
                    3,
                    this.currentHistoryUUID
            );

            String messageCode = "";

            // mode must be non-null. Any other mode leaves messageCode empty.
            switch (mode) {
                case MODE_SPEAK: // 音声モード
                    if (Id == 0L) {
                        messageCode = "M0521-3";
                    } else {
                        messageCode = "M0522-7";
                    }
                    break;
                case MODE_TEXT: // テキストモード
                    if (Id == 0L) {
                        messageCode = "M0610-3";
                    } else {
                        messageCode = "M0620-7";
                    }
                    break;
            }

            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
            return;
        }

        // 4. メッセージ履歴バインダーの定型文挿入部分のローディングを表示する
        // →ローディング中は、定型文挿入ボタンの無効化
        enableDLProcessing(true);

        // レスポンスが、BLが完了した場合は、onBusinessDLSuccessDialogの処理を行う、
        // -> または、戻り値を受けてバインダー側を更新する
        // -> updateCSVPhraseをコール
        FixedPhraseVersionCheck fixedPhraseVersionCheck = new FixedPhraseVersionCheck();
        // The final true requests the business check; downloadConsumerPhrase passes false.
        fixedPhraseVersionCheck.startVersionCheck(
                this,
                this,
                true
        );

    }

    /**
     * コンシューマ向け定型文のダウンロード
     */
    private void downloadConsumerPhrase() {
        LogUtils.d("FacingTranslationActivity", "downloadConsumerPhrase", "start");

        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            long Id = historyDAO.getCountByCardType(
                    3,
                    this.currentHistoryUUID
            );

            String messageCode = "";

            switch (mode) {
                case MODE_SPEAK: // 音声モード
                    if (Id == 0L) {
                        messageCode = "M0521-3";
                    } else {
                        messageCode = "M0522-7";
                    }
                    break;
                case MODE_TEXT: // テキストモード
                    if (Id == 0L) {
                        messageCode = "M0610-3";
                    } else {
                        messageCode = "M0620-7";
                    }
                    break;
            }

            showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);

            return;
        }

        // 4. メッセージ履歴バインダーの定型文挿入部分のローディングを表示する
        // →ローディング中は、定型文挿入ボタンの無効化
        enableDLProcessing(true);
        // レスポンスが、BLが完了した場合は、onConsumerDLSuccessDialogの処理を行う
        // -> または、戻り値を受けてバインダー側を更新する、
        // -> updateCSVPhraseをコール
        FixedPhraseVersionCheck fixedPhraseVersionCheck = new FixedPhraseVersionCheck();
        fixedPhraseVersionCheck.startVersionCheck(
                this,
                this,
                false
        );
    }

    @Override
    public void onErrorDialog(
            FixedPhraseCheckResultData result,
            boolean isLocalizedTerm
    ) {
        LogUtils.d("FacingTranslationActivity", "onErrorDialog", "start");
        // Code "00005" is handled before everything else: the service key error is shown and the
        // panel is not reopened.
        if ("00005".equals(result.getCode())) {
            enableDLProcessing(false);
            showServiceKeyErrorFromCheckResult();
            return;
        }
        // Dialogs appear only when isLocalizedTerm is true. -2 means a connection failure and -1 a
        // server error; any other type shows nothing. The panel opens in every case.
        if (isLocalizedTerm) {
            int errorType = result.getErrorType();
            switch (errorType) {
                case -2:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_connect_failed);
                    break;
                case -1:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_server_error);
                    break;
            }
        }
        if (helper != null) {
            if (!helper.isOpenPanel()) {
                helper.openFixedPhrasePanel();
            }
        }
        enableDLProcessing(false);
    }

    @Override
    public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "onBusinessDLSuccessDialog", "start");
        // The update runs off the main thread through a static task that receives the activity as
        // a parameter.
        new BusinessPhraseUpdateTask().execute(this, result);
    }

    @Override
    public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "onConsumerDLSuccessDialog", "start");
        new ConsumerPhraseUpdateTask().execute(this, result);
    }


    /*
    * 法人向け定型文DL結果の反映
    * */
    private void updateCSVPhraseFromBusinessDL(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "updateCSVPhraseFromBusinessDL", "start");
        // Error type 1 means new data arrived and is applied. Type 0 means no update is needed, so
        // only the check time and date are refreshed, not the file version.
        if (result.getErrorType() == 1) {
            // 1. ZIP圧縮ファイルの解凍
            PhraseParsedData fixed;
            try {
                // A failure to expand the archive shows its error code and stops before any
                // database write.
                fixed = excludeZip(result.getData(), 2);
            } catch (ZipExpansionException e) {
                showUpdateCSVPhraseDialog(e.getMErrorCode());
                enableDLProcessing(false);
                return;
            }

            Realm realms = holder.getLocalRealms();

            try {
                // All writes from updateCSVPhrase share this transaction, so a failed parse leaves
                // the stored phrases unchanged.
                realms.beginTransaction(); // トランザクション開始


                // 2. csvファイル解析とレコード追加・更新処理
                if (updateCSVPhrase(
                        fixed,
                        2,
                        true
                )) {
                    // Preferences are written only after the commit, so a rolled-back update never
                    // records the new version. The company of use is set to 2.
                    realms.commitTransaction();
                    SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
                    SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
                    SharedPreferencesUtils.setFixedPhraseFileVersion(this, result.getMsgVersion());
                    SharedPreferencesUtils.setCompanyOfUse(this, 2);
                } else {
                    realms.cancelTransaction(); // 更新に失敗してトランザクションキャンセル
                    if (helper != null) {
                        if (!helper.isOpenPanel()) {
                            helper.openFixedPhrasePanel();
                        }
                    }
                    enableDLProcessing(false);
                    return;
                }
            } catch (RealmException e) {
                // The error dialog is shown before the rollback. The panel reopens and the loading
                // state is cleared as on other failures.
                showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                realms.cancelTransaction();
                if (helper != null) {
                    if (!helper.isOpenPanel()) {
                        helper.openFixedPhrasePanel();
                    }
                }
                enableDLProcessing(false);
                return;
            }
        } else if (result.getErrorType() == 0) {
            // 更新の必要がない場合の処理
            SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());

            enableDLProcessing(false);
            // After the business step the consumer check always follows: immediately here, or
            // after the user closes the success dialog below.
            boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
            //コンシューマの方の更新判定をする
            if (isConsumerUpdate) {
                downloadConsumerPhrase();
            } else {
                if (helper != null) {
                    if (!helper.isOpenPanel()) {
                        helper.openFixedPhrasePanel();
                    }
                }
            }
            return;
        }
        enableDLProcessing(false);
        // 更新終了  dialog表示
        new CommonDialogFragment().show(getSupportFragmentManager(), R.string.successMsg_fixed_email, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Same consumer chaining as the no-update path, deferred until the success dialog
                // is dismissed.
                boolean isConsumerUpdate = PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true);
                //コンシューマの方の更新判定をする
                if (isConsumerUpdate) {
                    downloadConsumerPhrase();
                } else {
                    if (helper != null) {
                        if (!helper.isOpenPanel()) {
                            helper.openFixedPhrasePanel();
                        }
                    }
                }
            }
        }, null, R.string.dialog_button_ok, 0);
    }

    /*
     * コンシューマー向け定型文DL結果の反映
     * */

    private void updateCSVPhraseFromConsumerDL(FixedPhraseCheckResultData result) {
        LogUtils.d("FacingTranslationActivity", "updateCSVPhraseFromConsumerDL", "start");
        if (result.getErrorType() == 1) {
            PhraseParsedData viewTravelTalk;
            PhraseParsedData defaultPhrase;
            PhraseParsedData viewTravelRestaurant;

            try {
                // All three archives come from the same data, as types 1, 0 and 3. Any expansion
                // failure ends silently, without a dialog.
                viewTravelTalk = excludeZip(result.getData(), 1);
                defaultPhrase = excludeZip(result.getData(), 0);
                viewTravelRestaurant = excludeZip(result.getData(), 3);
            } catch (ZipExpansionException e) {
                // エラーダイアログを出さず、そのまま終了
                enableDLProcessing(false);
                helper.openFixedPhrasePanel();
                return;
            }

            // 2. csvファイル解析とレコード追加・更新処理
            if (defaultPhrase != null && viewTravelTalk != null && viewTravelRestaurant != null) {
                Realm realms = holder.getLocalRealms();

                try {
                    // トランザクション開始
                    realms.beginTransaction();
                    boolean updateFlg;
                    // The three sets are applied in one transaction. The first failure cancels it
                    // and skips the rest, so either all three are stored or none.
                    updateFlg = updateCSVPhrase(
                            viewTravelTalk,
                            1,
                            false
                    );

                    if (!updateFlg) {
                        realms.cancelTransaction();
                    } else {
                        updateFlg = updateCSVPhrase(
                                defaultPhrase,
                                0,
                                false
                        );

                        if (!updateFlg) {
                            realms.cancelTransaction();
                        } else {
                            updateFlg = updateCSVPhrase(
                                    viewTravelRestaurant,
                                    3,
                                    false
                            );
                            if (!updateFlg) {
                                realms.cancelTransaction();
                            } else {
                                // Consumer timestamps and version are saved only after a
                                // successful commit.
                                realms.commitTransaction();
                                // コンシューマーの更新日時を更新
                                SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
                                SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
                                SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(this, result.getMsgVersion());
                            }
                        }
                    }
                } catch (RealmException e) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                    realms.cancelTransaction();
                }
            }

        } else if (result.getErrorType() == 0) {
            // 更新の必要がない場合の処理
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
        }
        // 9. メッセージ履歴バインダーの定型文挿入部分のローディングを非表示にする
        // →ローディング中のボタンの無効化解除
        enableDLProcessing(false);
        // Reached after every outcome except the archive failure, which opens the panel itself.
        helper.openFixedPhrasePanel();
    }

    private void showErrorDialog(int resId) {
        // Only one error dialog is shown at a time. The flag is set before show, and both the OK
        // and cancel handlers clear it so later errors can be displayed.
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) return;
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), resId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, null, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, R.string.dialog_button_ok, 0);
    }

    /**
     * Unlike the one-argument form, clearing isShowErrorDialog and mShowErrorDialog is left to the
     * supplied listeners.
     */
    private void showErrorDialog(int resId, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) return;
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), resId, onOkClickListener, null, onCancelListener, R.string.dialog_button_ok, 0);
    }

}
