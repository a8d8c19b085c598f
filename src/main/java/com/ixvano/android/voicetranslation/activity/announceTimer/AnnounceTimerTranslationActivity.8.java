package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PhraseUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.ZipExpansionException;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.PhraseFileParser;
import com.ixvano.android.voicetranslation.versioncheck.PhraseParsedData;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AnnounceTimerTranslationActivity extends AppCompatActivity
        implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {
    private static String CLASS_NAME = "AnnounceTimerTranslationActivity";
    private ActivityAnnounceTimerTranslationBinding binding;
    private int inputState;
    private String currentHistoryUUID;
    private History history;
    private int settingRepeat;
    private DAOHolder holder;
    private Mode displayMode;
    /**
     * カテゴリDAO
     */
    private CategoryDAO categoryDAO;
    /**
     * SupportPhraseDAO
     */
    private SupportPhraseDAO supportPhraseDAO;
    /**
     * TextPhraseDAO
     */
    private TextPhraseDAO textPhraseDAO;
    /**
     * HistoryDAO
     */
    private HistoryDAO historyDAO;
    private PanelHelper panelHelper;
    /** 最新定型文DL中ダイアログ */
    private CommonProgressDialogFragment downloadingDialog;

    /**
     * Updates the speaker icon and the speed label colour to match the loaded history and the
     * playback state. Without a history, the label uses the disabled colour.
     */
    private void checkAndUpdateHistoryButtons() {
        if (history != null) {
            // In state 5, settingRepeat 0 shows the stop icon, and any other value shows the
            // pressed icon.
            if (inputState == 5) {
                if (settingRepeat == 0) {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_stop);
                } else {
                    binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
                }
            } else {
                binding.translateSpeakerButton.setImageResource(R.drawable.btn_translate_speaker_selector);
            }
            setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text));
        } else {
            binding.translateSpeakerButton.setImageResource(R.drawable.translate_speaker_pressed);
            setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
            binding.translateSpeakerReadSpeedText.setTextColor(ContextCompat.getColor(this, R.color.ft_read_speed_text_disable));
        }
    }

    /**
     * Sets the footer speak area to a fixed 52dp height and shows both speak buttons with the
     * microphone image.
     */
    private void changeButtonFieldLayout() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.size_52dp));
        binding.footerButtonSpeakArea.setLayoutParams(lp);

        binding.japaneseLanguageSpeakButton.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButton.setVisibility(View.VISIBLE);
        binding.foreignLanguageSpeakButtonImage.setImageResource(R.drawable.translate_translation_mic);
    }

    private void setReadSpeedText(int rate) {
        // Without a registered service key, the speed label is always hidden.
        boolean isRegisteredKey = !TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("SERVICE_KEY_COMPARE", null));
        // The rate is a percentage, and 100 is the default speed, so no label is shown.
        boolean needInitialize = (rate == 100);

        if (!isRegisteredKey || needInitialize) {
            binding.translateSpeakerReadSpeedText.setVisibility(View.GONE);
        } else {
            // Shown as a multiplier. For example, a rate of 150 is formatted as 1.5.
            String text = getString(R.string.download_read_speed_rate, (float) rate / 100);
            binding.translateSpeakerReadSpeedText.setText(text);
            binding.translateSpeakerReadSpeedText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 認証登録済みで有料定型文の契約があれば有料定型文を、それ以外は無料定型文のアップデートを確認する。
     *
     * @return 定型文ロード中フラグ true：ロード中 false：ネットワーク未接続、またはアップデート不要の場合
     */
    private boolean checkPhraseBooks() {
        // With no network, nothing is checked and false is returned.
        try {
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            return false;
        }

        // Users with a registered service key and a business subscription get the business file
        // checked first. The business flow then chains into the consumer check, so consumer files
        // are not skipped.
        if (PasswordSetting.isRegisteredSettingServiceKey(this) && SubscriptionUtils.checkFixedPhraseForB(this)) {
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), false)) {
                downloadCustomPhrase();
            } else {
                if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                    downloadConsumerPhrase();
                } else {
                    return false;
                }
            }
        } else {
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
            } else {
                return false;
            }
        }

        // True also when a download was refused for low storage, because a storage error dialog is
        // shown in that case.
        return true;
    }

    /**
     * 有料定型文更新ダウンロード開始
     */
    private void downloadCustomPhrase() {
        LogUtils.d(CLASS_NAME, "downloadCustomPhrase", "start");
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // The message id depends on the display mode and on whether the current history
            // already has entries of card type 3. For modes other than speak and text it stays
            // empty.
            long historyCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String messageId = "";
            switch (displayMode) {
                case MODE_SPEAK:
                    if (historyCount == 0) {
                        messageId = "M0521-3";
                    } else {
                        messageId = "M0522-7";
                    }
                    break;
                case MODE_TEXT:
                    if (historyCount == 0) {
                        messageId = "M0610-3";
                    } else {
                        messageId = "M0620-7";
                    }
                    break;
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageId);
        } else {
            // The progress dialog is shown before the check starts. Every result path later calls
            // enableDLProcessing(false).
            enableDLProcessing(true);
            FixedPhraseVersionCheck phraseVersionCheck = new FixedPhraseVersionCheck();
            // true selects the business file check. downloadConsumerPhrase passes false for the
            // consumer file. This activity receives the result as the listener.
            phraseVersionCheck.startVersionCheck(this, this, true);
        }

    }

    /**
     * 無料定型文(コンシューマ版)更新ダウンロード開始
     */
    private void downloadConsumerPhrase() {
        LogUtils.d(CLASS_NAME, "downloadConsumerPhrase", "start");
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            long historyCount = historyDAO.getCountByCardType(3, currentHistoryUUID);
            String messageId = "";
            switch (displayMode) {
                case MODE_SPEAK:
                    if (historyCount == 0) {
                        messageId = "M0521-3";
                    } else {
                        messageId = "M0522-7";
                    }
                    break;
                case MODE_TEXT:
                    if (historyCount == 0) {
                        messageId = "M0610-3";
                    } else {
                        messageId = "M0620-7";
                    }
                    break;
            }
            showErrorDialog(R.string.err_msg_insufficient_storage, messageId);
        } else {
            enableDLProcessing(true);
            FixedPhraseVersionCheck phraseVersionCheck = new FixedPhraseVersionCheck();
            phraseVersionCheck.startVersionCheck(this, this, false);
        }

    }

    /**
     * Imports the business file, then offers the consumer update. On failure, it reopens the
     * phrase panel when it is not already open.
     */
    private void updateCSVPhraseFromBusinessDL(FixedPhraseCheckResultData data) {
        LogUtils.d(CLASS_NAME, "updateCSVPhraseFromBusinessDL", "start");
        // Only errorType 1 imports data, and errorType 0 records the check time. Any other value
        // skips both and falls through to the success dialog below.
        if (data.getErrorType() == 1) {
            PhraseParsedData parsedData;

            //有料定型文ファイル(成功)
            try {
                parsedData = excludeZip(data.getData(), 2);
            } catch (ZipExpansionException e) {
                showUpdateCSVPhraseDialog(e.getMErrorCode());
                enableDLProcessing(false);
                return;
            }

            //DBアクセス開始
            Realm realm = holder.getLocalRealms();
            try {
                realm.beginTransaction();
                // The business file is imported as appKind 2, with a dialog shown per error.
                boolean isUpdateSuccess = updateCSVPhrase(parsedData, 2, true);

                if (isUpdateSuccess) {
                    // The timestamps, version and company of use below are written only after a
                    // successful commit.
                    realm.commitTransaction();
                } else {
                    realm.cancelTransaction();

                    //ファイル更新失敗
                    if (panelHelper != null && !panelHelper.isOpenPanel()) {
                        panelHelper.openFixedPhrasePanel(
                                Constants.PhrasePanelType.NORMAL,
                                LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                    }
                    enableDLProcessing(false);
                    return;
                }

                //最終ダウンロード日時・バージョンを書き込む
                SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
                SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
                SharedPreferencesUtils.setFixedPhraseFileVersion(this, data.getMsgVersion());
                // 2 matches the appKind used for the business import above.
                SharedPreferencesUtils.setCompanyOfUse(this, 2);

            } catch (RealmException e) {
                showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                // Cancelling rolls back the deletes made in updateCSVPhrase, so the existing
                // phrases are kept.
                realm.cancelTransaction();

                //ファイル更新失敗
                if (panelHelper != null && !panelHelper.isOpenPanel()) {
                    panelHelper.openFixedPhrasePanel(
                            Constants.PhrasePanelType.NORMAL,
                            LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                }
                enableDLProcessing(false);
                return;
            }

        } else if (data.getErrorType() == 0) {
            //有料定型文ファイル(失敗)
            //前回ダウンロードの日付を今回の日付にする
            SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
            enableDLProcessing(false);

            //無料定型文ダウンロードへ
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
            } else {
                if (panelHelper != null && !panelHelper.isOpenPanel()) {
                    panelHelper.openFixedPhrasePanel(
                            Constants.PhrasePanelType.NORMAL,
                            LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                }
            }
            return;

        }
        // Reached after a committed business import. The consumer update check runs only after the
        // user confirms this dialog, so the two downloads never overlap.
        enableDLProcessing(false);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.show(getSupportFragmentManager(), R.string.successMsg_fixed_email,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //無料定型文ダウンロードへ
                        if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                            downloadConsumerPhrase();
                        } else {
                            if (panelHelper != null && !panelHelper.isOpenPanel()) {
                                panelHelper.openFixedPhrasePanel(
                                        Constants.PhrasePanelType.NORMAL,
                                        LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                            }
                        }
                    }
                }, null,
                R.string.dialog_button_ok, 0);
    }


    /**
     * Imports the free phrase kinds and then always reopens the phrase panel, whether or not the
     * import succeeded.
     */
    private void updateCSVPhraseFromConsumerDL(FixedPhraseCheckResultData resultData) {
        LogUtils.d(CLASS_NAME, "updateCSVPhraseFromConsumerDL", "start");
        if (resultData.getErrorType() == 1) {
            PhraseParsedData phraseParsedData;
            PhraseParsedData miscParsedData;
            PhraseParsedData supportParsedData;

            //無料定型文ファイル(成功)
            try {
                phraseParsedData = excludeZip(resultData.getData(), 1);
                miscParsedData = excludeZip(resultData.getData(), 0);
                supportParsedData = excludeZip(resultData.getData(), 3);
            } catch (ZipExpansionException e) {
                enableDLProcessing(false);
                panelHelper.openFixedPhrasePanel(
                        Constants.PhrasePanelType.NORMAL,
                        LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
                return;
            }

            // If any of the three results is null, the database step is skipped and no consumer
            // timestamp or version is written. The panel below still opens.
            if (miscParsedData != null && phraseParsedData != null && supportParsedData != null) {
                //DBアクセス開始
                Realm realm = holder.getLocalRealms();
                try {
                    // Kinds 1, 0 and 3 are imported in one transaction, so either all three
                    // replace the old data or none do. They run without dialogs (isShowDialog
                    // false).
                    realm.beginTransaction();
                    if (!updateCSVPhrase(phraseParsedData, 1, false)
                            || !updateCSVPhrase(miscParsedData, 0, false)
                            || !updateCSVPhrase(supportParsedData, 3, false)) {
                        // The first failing kind short-circuits the others.
                        realm.cancelTransaction();
                    } else {
                        realm.commitTransaction();

                        //最終ダウンロード日時・バージョンを書き込む
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
                        SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(this, resultData.getMsgVersion());
                    }

                } catch (RealmException e) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                    realm.cancelTransaction();
                }
            }

        } else if (resultData.getErrorType() == 0) {
            //最終ダウンロード日時を書き込む
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
        }
        enableDLProcessing(false);

        panelHelper.openFixedPhrasePanel(
                Constants.PhrasePanelType.NORMAL,
                LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
    }

    /**
     * CSVファイル(zip)展開処理
     *
     * @param data         展開対象データ
     * @param appKindMulti 定型文種別
     * @return 展開後データ
     */
    private PhraseParsedData excludeZip(final byte[] data, final int appKindMulti) throws ZipExpansionException {
        // Returns null without throwing when the parser gives no data and an error code not listed
        // below. Callers must handle both outcomes.
        PhraseFileParser zipParser = new PhraseFileParser(this);
        try {
            PhraseParsedData phraseParsedData;

            //Zipファイル展開
            phraseParsedData = zipParser.zipToCSVData(data, appKindMulti);
            if (phraseParsedData != null) {
                return phraseParsedData;
            }

            int errorMessage = zipParser.getErrorMessage();

            if (errorMessage == 701) {
                throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_writing_failed);
            } else if (errorMessage == 702) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_empty);
            } else if (errorMessage == 712) {
                throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_unfold_failed);
            } else if (errorMessage == 704) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_not_found);
            } else if (errorMessage == 700) {
                throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_format_failed);
            }
        } finally {
            // The parser is closed whether the expansion succeeded, threw or returned null.
            if (Collections.singletonList(zipParser).get(0) != null) {
                zipParser.close();
            }
        }
        return null;

    }

    /**
     * 各CSV取込、DB書込処理
     *
     * @param parsedData   取り込みデータ
     * @param appKind      定型文種別
     * @param isShowDialog エラー時にダイアログを表示するか
     * @return 処理結果
     */
    private boolean updateCSVPhrase(PhraseParsedData parsedData, int appKind, boolean isShowDialog) throws RealmException {
        // 取得したデータをDB(Realm DataBase)の以下テーブルに格納する
        // ①サポート定型文
        // ②定型文
        // ③カテゴリ

        // 取込み済みのカテゴリ & 定型文 & サポート定型文データを削除する
        categoryDAO.deleteByPhraseType(appKind);
        // All rows of this appKind are deleted before import. The caller wraps this method in a
        // Realm transaction and cancels it when false is returned, so a failed import leaves the
        // previous data in place instead of an empty table.
        textPhraseDAO.deleteByPhraseType(appKind);
        supportPhraseDAO.deleteByPhraseType(appKind);

        // サポート定型文
        final List<String[]> supportCsv = parsedData.getSupportPhrases();
        // Support phrases are imported first because each phrase row below looks up its support
        // phrases by supportId and appKind, so those must already be stored. Categories come last
        // for the same reason, since each one collects its stored phrases.
        int size = supportCsv.size();

        for (int i = 0; i < size; i++) {
            final String[] datas = supportCsv.get(i);
            try {
                int errorCode = supportPhraseDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 708:
                                // The row number shown is 1-based. For example, the third CSV row
                                // (i = 2) is reported as row 3.
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_support_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_support, i + 1);
                                break;
                            case 711:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_value_support_category, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }
                    // The first invalid row stops the whole import. Any non-zero code aborts it,
                    // even one with no dialog mapped in the switch.
                    return false;
                }

                SupportPhrase support = supportPhraseDAO.create(datas, appKind);
                // Support phrases with a choice number above 10 are parsed and validated but not
                // stored, and the import still continues.
                if (support.getChoiceNo() <= 10) {
                    supportPhraseDAO.insertOrUpdate(support);
                }
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable e) {
                //DBエラー処理
                if (isShowDialog) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                }
                return false;
            }
        }

        // 定型文
        final List<String[]> phrasesCsv = parsedData.getPhrases();
        size = phrasesCsv.size();
        for (int i = 0; i < size; i++) {
            final String[] datas = phrasesCsv.get(i);
            try {
                int errorCode = textPhraseDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_phrase_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_phrase_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_phrase);
                                break;
                            case 709:
                                showErrorDialog(R.string.errorMsg_uptake_phrasefile_error_invalid_category_id, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }

                    return false;
                }
                // 定型文を挿入
                TextPhrase phrase = textPhraseDAO.create(datas, appKind);
                // サポート定型文有り時、選択肢情報を取得
                long supportId = phrase.getSupportId();
                // A supportId of 0 means the phrase has no choices. Otherwise the first matching
                // support phrase and the full list are both attached.
                if (supportId != 0) {
                    //選択肢有り
                    SupportPhrase firstSupportPhrase = supportPhraseDAO.findBySupportIdAndPhraseType(supportId, appKind);
                    phrase.setSupportPhrase(firstSupportPhrase);

                    RealmList<SupportPhrase> resultList = new RealmList<>();
                    resultList.addAll(supportPhraseDAO.findAllBySupportIdAndPhraseType(supportId, appKind).getResults());
                    phrase.setSupportPhrases(resultList);
                }
                // At most 1000 phrases are stored per category and appKind. The count includes
                // rows already inserted in this same import, so the 1001st phrase for one category
                // is skipped without an error.
                if (textPhraseDAO.getCountByCategoryIdAndPhraseType(phrase.getParentId(), appKind) < 1000L) {
                    textPhraseDAO.insertOrUpdate(phrase);
                }
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable e) {
                if (isShowDialog) {
                    //DBエラー処理
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
                }
                return false;
            }
        }

        // カテゴリ
        final List<String[]> categoriesCsv = parsedData.getCategories();
        size = categoriesCsv.size();
        for (int i = 0; i < size; i++) {
            final String[] datas = categoriesCsv.get(i);
            try {
                int errorCode = categoryDAO.checkErrorOnCreate(datas, appKind);
                if (errorCode != 0) {
                    if (isShowDialog) {
                        switch (errorCode) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_category_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_category_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_category, i + 1);
                                break;
                            default:
                                // do nothing.
                        }
                    }

                    return false;
                }

                // カテゴリ情報を挿入
                Category category = categoryDAO.create(datas, appKind);

                RealmList<TextPhrase> results = new RealmList<>();
                // Phrases are matched by category id and appKind, so only phrases of this appKind
                // that survived the limit above are linked.
                results.addAll(textPhraseDAO.findByCategoryId(category.getCategoryId(), appKind).getResults());

                category.setTextPhrases(results);

                categoryDAO.insertOrUpdate(category);
            } catch (CsvParseException e) {
                // CSV形式エラー
                if (isShowDialog) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            }
        }
        // True only when every row of all three lists was accepted.
        return true;
    }

    /**
     * ダウンロード中はプログレスバーを表示して処理をロックする
     *
     * @param enable ダイアログ表示を有効/無効
     */
    private void enableDLProcessing(boolean enable) {
        if (enable) {
            // A new dialog is created only when none is showing, so repeated calls do not stack
            // dialogs.
            if (downloadingDialog == null || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();
                downloadingDialog.show(getSupportFragmentManager(), getString(R.string.downloading_phrase_csv), null);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");
            }
        } else {
            // Safe to call when no dialog is held. Clearing the field lets the next enable create
            // a fresh one.
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

}
