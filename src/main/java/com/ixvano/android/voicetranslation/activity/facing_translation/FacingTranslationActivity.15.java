package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnChangeState;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Face-to-face translation screen. It holds the current history entry and the error dialog that is
 * showing, and it also handles repeat playback and text passed in from other apps. Only one error
 * dialog is tracked at a time, through isShowErrorDialog and mShowErrorDialog.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback, LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener, DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    private DAOHolder holder;

    private TextPhraseDAO phraseDAO;

    private FavoriteDAO favoriteDAO;

    private HistoryDAO historyDAO;

    // 履歴
    private History history;

    private PanelHelper helper;

    private List<LanguageData> languageList;

    private LanguageData jpData;


    private EventBus eventBus;


    // UUID
    private String currentHistoryUUID;

    private boolean isShowErrorDialog = false;
    private CommonDialogFragment mShowErrorDialog;

    // 入力状態
    private int inputState;

    // 履歴のダウンロード
    private DownloadDataDAO downloadDataDAO;

    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;

    // 繰り返し再生関係
    private Handler repeatHandler = new Handler();
    /**
     * Pausing keeps this count and stopping resets it to 0, so after a pause the repeat count
     * carries on from where it was.
     */
    private int repeatCount = 0;    // 繰り返し再生中の0始まりの回数。未再生は0


    private FacingUseManager manager;

    private ActivityFacingTranslationBinding binding;

    // 外部アプリ連携中かどうか
    private boolean isIntentCoop = false;

    // 外部アプリから連携されたテキスト
    private String extraText;

    /**
     * ネットワークに接続出来ているかチェックする
     *
     * @return true:接続できている false:接続できていない
     */
    public boolean checkNetwork() {
        // 回線情報チェック
        int errCode = -1;
        // errCode stays -1 when getNwState does not throw, so the check below fails and the method
        // returns true.
        try {
            // アクティブ回線の取得
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            // 回線エラーが発生した
            errCode = e.getErrorCode();
        }

        // Only these two error codes count as disconnected. Any other NetworkStateException is
        // ignored and the method returns true.
        if (errCode == R.string.err_0118 || errCode == R.string.err_0119) {
            // 回線エラーの場合はエラーダイアログを表示する
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                // While an error dialog is already up, this returns true without showing a second
                // one.
                return true;
            }
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(),
                    R.string.err_0169,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both the OK and cancel paths clear the flag and the field, so a
                            // later check can open a fresh dialog.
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
            return false;
        }
        return true;
    }


    /**
     * ユーザーDBの例外からエラーコードを返す
     */
    private @StringRes
    int getErrorCodeByOnCreateResult(DBResultType result) {
        // Switching on a null enum throws NullPointerException, so result must be non-null. Any
        // value not listed here, including a success value, maps to err_2005.
        switch (result) {
            case ERROR_DB_CREATE:
                return R.string.err_2001;
            case ERROR_MEMORY_FULL:
                return R.string.err_2002;
            case ERROR_DISK_FULL:
                return R.string.err_2003;
            case ERROR_DB_CORRUPTED:
                return R.string.err_2004;
            default:
                return R.string.err_2005;
        }
    }


    // 入力状態取得
    private int getInputState() {
        return inputState;
    }


    // 入力状態設定
    private void setInputState(int state) {
        inputState = state;
        // An event is posted on every call, even when the state has not changed. eventBus must be
        // set before the first call.
        eventBus.post(new OnChangeState(state));
    }

    /**
     * 再生処理を一時停止する
     */
    private void pausePlayVoice() {
        if (repeatHandler != null) {
            // Removing the pending repeatPlay callback first stops a queued repeat from starting
            // playback again after the stop.
            repeatHandler.removeCallbacks(repeatPlay);
        }
        if (manager != null) {
            manager.stopVoice();
        }
    }

    /**
     * 再生処理を停止する
     */
    private void stopPlayVoice() {
        if (repeatHandler != null) {
            repeatHandler.removeCallbacks(repeatPlay);
            repeatCount = 0;
        }
        if (manager != null) {
            manager.stopVoice();
        }
    }

    /**
     * intentTextDialog open.
     */
    private void openIntentTextDialog() {
        // Null or empty text does nothing. extraText is cleared before the dialog opens, so each
        // delivered text opens the dialog only once.
        if (!TextUtils.isEmpty(extraText)) {
            isIntentCoop = true;
            final String text = extraText;
            extraText = null;
            //外国語のみ表示
            List<LanguageData> selectableForeignLanguageList = new ArrayList<>();
            for (int i = 0; i < languageList.size(); i++) {
                // The multi-language entry is left out because this dialog picks a single target
                // language.
                if (languageList.get(i).getLanguage() != LanguageEnum.LANG_MULTI) {
                    selectableForeignLanguageList.add(languageList.get(i));
                }
            }
            //日本語を最初の要素に追加
            selectableForeignLanguageList.add(0, jpData);

            IntentInputTextDialogFragment dialog = IntentInputTextDialogFragment.newInstance(
                    2, text,
                    selectableForeignLanguageList, null);

            dialog.show(getSupportFragmentManager(), IntentInputTextDialogFragment.TAG);
        }
    }

    /**
     * 外国語テキスト入力・音声入力ボタンの有効化/無効化を切り替える
     *
     * @param enabled 有効/無効
     */
    private void setEnabledForeignButton(boolean enabled) {
        binding.foreignLanguageTextButton.setEnabled(enabled);
        binding.foreignLanguageSpeakButton.setEnabled(enabled);

        if (enabled) {
            binding.foreignLanguageTextButton.setAlpha(1.0f);
            binding.foreignLanguageTextButtonText.setVisibility(View.VISIBLE);
            binding.foreignLanguageSpeakButton.setAlpha(1.0f);
            binding.foreignLanguageSpeakButtonText.setVisibility(View.VISIBLE);
        } else {
            binding.foreignLanguageTextButton.setAlpha(0.2f);
            // GONE rather than INVISIBLE, so the labels give up their space while the buttons are
            // dimmed to 0.2 alpha.
            binding.foreignLanguageTextButtonText.setVisibility(View.GONE);
            binding.foreignLanguageSpeakButton.setAlpha(0.2f);
            binding.foreignLanguageSpeakButtonText.setVisibility(View.GONE);
        }
    }

    /**
     * 外国語音声入力ボタンのテキストのレイアウトをレイアウト確定後に設定し直す
     */
    private void resetForeignSpeakButtonTextSize() {
        // レイアウトが確定した後に実行したいので、ViewTreeObserverで連携
        binding.foreignLanguageSpeakButtonText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 一度だけ
                binding.foreignLanguageSpeakButtonText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // These fresh params replace the ones from the layout. Any weight or margins set
                // there are dropped, because new LinearLayout params have weight 0 and no margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                binding.foreignLanguageSpeakButtonText.setLayoutParams(params);
            }
        });
    }


    private History createHistory(Favorite favorite) {

        // A favorite that already has a history is reused as is. The fields below are only built
        // when there is none.
        History restoredHistory = favorite.getHistory();
        if (restoredHistory != null) {
            return restoredHistory;
        }

        History entity = historyDAO.newInstance(this.currentHistoryUUID);

        // 現在選択中の言語ID
        int toId = FacingTranslationUtil.getToLanguage(this).Index();

        String msgId = DateUtils.createTempId("1");
        entity.setMsgId(msgId);
        // The source language is always 0 here and the target comes from the saved to-language
        // setting.
        entity.setFromLanguageId(0);
        entity.setToLanguageId(toId);

        String org = favorite.getOriginalPhrase();
        String translated = null;

        // reTranslatedPhrase には originalPhrase を設定
        String retranslated = favorite.getOriginalPhrase();

        int cardType = favorite.getCardType();

        // Only card type 3 tries the phrase title in the target language. For every other type,
        // and when the title is null or empty, the favorite's stored translation is used.
        if (cardType == 3) { // カード種別が3の場合は定型文のタイトルを訳文として使う
            TextPhrase phrase = favorite.getTextPhrase();
            if (phrase != null) {
                String title = phrase.getTitle(toId);
                translated = title;
            }
        }

        // タイトルが取れなかった場合はお気に入りの訳文を使う
        if (TextUtils.isEmpty(translated)) {
            translated = favorite.getTranslatedPhrase();
        }

        entity.setOriginalPhrase(org);
        entity.setTranslatedPhrase(translated);
        entity.setReTranslatedPhrase(retranslated);

        entity.setRegDate(new Date());
        entity.setCardType(favorite.getCardType());
        entity.setUndoFlg(0);

        // サムネイル管理情報
        entity.setThumbnail(favorite.getThumbnail());

        return entity;
    }

    private void saveDownloadItem() {
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        Integer downloadToLangId = this.history.getToLanguageId();
        DownloadData download = downloadDataDAO.newInstance();
        download.setMsgId(this.history.getMsgId());
        download.setFromLanguageId(this.history.getFromLanguageId());
        download.setToLanguageId(downloadToLangId);
        download.setOriginalPhrase(this.history.getOriginalPhrase());
        download.setTranslatedPhrase(this.history.getTranslatedPhrase());
        download.setReTranslatedPhrase(this.history.getReTranslatedPhrase());
        download.setSubCategoryId(this.history.getSubCategoryId());
        download.setRegDate(new Date());
        download.setRate(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        // The history takes the new download id before any copying happens.
        this.history.setDownloadDataId(download.getDownloadDataId());

        try {
            // Id 99 takes the per-language branch. Each MultiLanguageTranslation gets its own
            // audio copy, keyed by its own msgId.
            if (downloadToLangId.intValue() == 99) {
                // 多言語モードで翻訳した後、ダウンロードしようしている場合。
                List<MultiLanguageTranslation> items = this.history.getMultiLanguageTranslationList();
                // 新しいリストを作成して、ダウンロード処理後に、DBに保存する。
                List<MultiLanguageTranslation> newItems = new ArrayList<>();
                // Ids are handed out in sequence from a single nextId() call. For example,
                // nextId() = 40 with three items gives 40, 41 and 42. New objects tied to the
                // download id are made instead of reusing the history's items.
                long nextDownloadDetailId = multiLanguageTranslationDAO.nextId();
                long index = 0;
                for (MultiLanguageTranslation item : items) {
                    MultiLanguageTranslation newItem = multiLanguageTranslationDAO.newInstance(
                            (nextDownloadDetailId + index), item);
                    newItem.setDownloadDataId(download.getDownloadDataId());
                    newItems.add(newItem);
                    index++;
                }
                download.setMultiLanguageTranslationList(newItems);

                // 多言語リストを走査して、音声データ個別にダウンロードフォルダにコピーする。
                for (MultiLanguageTranslation multiItem : newItems) {
                    audioDataController.copyAudioDataToDownload(
                            getApplicationContext(), multiItem.getMsgId());
                }

            } else {
                // 空リストを指定する
                download.setMultiLanguageTranslationList(new ArrayList<MultiLanguageTranslation>());
                audioDataController.copyAudioDataToDownload(
                        getApplicationContext(), this.history.getMsgId());
            }

            // This point is reached only after every audio copy has succeeded. If a copy throws
            // IOException, neither the history update nor the download insert runs, and only
            // err_9946 is shown.
            historyDAO.update(this.history);
            downloadDataDAO.insert(download);

            setHistory(this.history);

            boolean enabled = false;
            // The footer button is enabled if phrases or favorites are usable (checks return 1).
            // Otherwise it is enabled only when downloading is allowed and at least one download
            // row exists.
            if (SubscriptionUtils.checkUsePhrase(this) == 1) {
                // 定型文が有効
                enabled = true;
            } else if (SubscriptionUtils.checkUseFavorite(this) == 1) {
                // お気に入りが有効
                enabled = true;
            } else {
                // ダウンロードが行える場合で、ダウンロード情報が存在するならば「定型文」ボタンを有効化する
                if (SubscriptionUtils.checkDownload(this)) {
                    if (downloadDataDAO.getCount() > 0) {
                        enabled = true;
                    }
                }
            }
            binding.footerFixedphraseButton.setEnabled(enabled);

        } catch (IOException e) {
            showErrorDialog(R.string.err_9946);
        }
    }

    private void deleteDownloadItem() {
        ScnAudioDataController audioDataController = new ScnAudioDataController();
        int downloadToLangId = this.history.getToLanguageId();
        // A single-language entry has one audio file under its own msgId. Id 99 instead deletes
        // one file per translation in the list, and a null list deletes none.
        if (downloadToLangId != 99) {
            audioDataController.deleteDownloadAudioData(getApplicationContext(), this.history.getMsgId());
        } else {
            List<MultiLanguageTranslation> items = this.history.getMultiLanguageTranslationList();

            if (items != null) {
                for (MultiLanguageTranslation translation : items) {
                    audioDataController.deleteDownloadAudioData(getApplicationContext(), translation.getMsgId());
                }
            }
        }
        downloadDataDAO.delete(this.history.getDownloadDataId());
        // -1 marks the history as having no download.
        this.history.setDownloadDataId(-1L);
        setHistory(this.history);

        boolean enabled = false;
        if (SubscriptionUtils.checkUsePhrase(this) == 1) {
            // 定型文が有効
            enabled = true;
        } else if (SubscriptionUtils.checkUseFavorite(this) == 1) {
            // お気に入りが有効
            enabled = true;
        } else {
            // ダウンロードが行える場合で、ダウンロード情報が存在するならば「定型文」ボタンを有効化する
            if (SubscriptionUtils.checkDownload(this)) {
                // The count is taken after the delete. Removing the last download therefore
                // disables the footer button unless phrases or favorites are usable.
                if (downloadDataDAO.getCount() > 0) {
                    enabled = true;
                }
            }
        }
        binding.footerFixedphraseButton.setEnabled(enabled);
    }


    /**
     * サービスキーと関連する定型文データ・設定を削除する
     */
    private void dropServiceKeyData() {
        // The key and the reading speed (reset to 100) are dropped before the transaction, so they
        // stay dropped even if the Realm work fails.
        PasswordSetting.dropServiceKey(getApplicationContext());
        SharedPreferencesUtils.setReadingSpeed(getApplicationContext(),
                100);

        // 定型文データ削除
        Realm localRealm = holder.getLocalRealms();
        try {
            // Deleting the type-2 phrases and updating favorites are committed together. A
            // Throwable thrown between begin and commit cancels both.
            localRealm.beginTransaction();
            phraseDAO.deleteByPhraseType(2);
            favoriteDAO.fixedPhrase();
            localRealm.commitTransaction();

            SharedPreferencesUtils.dropFixedPhraseUpdateTime(getApplicationContext());
            SharedPreferencesUtils.dropFixedPhraseUpdateDate(getApplicationContext());
            SharedPreferencesUtils.dropFixedPhraseFileVersion(getApplicationContext());

            // Company-of-use 2 falls back to 1 once the service key is gone.
            if (SharedPreferencesUtils.getCompanyOfUse(getApplicationContext()) == 2) {
                SharedPreferencesUtils.setCompanyOfUse(getApplicationContext(),
                        1);
            }

            // A multi-language target is not kept after the key is dropped, so the target switches
            // to English.
            if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
            }

            SubscriptionUtils.resetSelectFunctionData(getApplicationContext());
        } catch (Throwable t) {
            localRealm.cancelTransaction();
        }
    }

    /**
     * Confirmation dialog shown after a service key check fails. OK drops the key data and then
     * opens the phrase panel. Cancel closes the screen.
     */
    private void showServiceKeyErrorFromCheckResult() {
        // サービスキー削除確認画面
        isShowErrorDialog = true;

        InterpreterPhoneAnalytics.getInstance(
                getApplicationContext()).trackActivity("サービスキー削除確認画面");

        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(),
                R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The data is dropped before the completion dialog appears.
                        // isShowErrorDialog stays true until that second dialog is dismissed.
                        dropServiceKeyData();
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        InterpreterPhoneAnalytics.getInstance(
                                getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(),
                                R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        // The phrase panel opens only when no panel is already
                                        // open.
                                        if (helper != null && !helper.isOpenPanel()) {
                                            helper.openFixedPhrasePanel();
                                        }
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                        // 画面終了
                        finish();
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * Same confirmation as the check-result variant, but the outcomes are reversed. OK drops the
     * data and closes the screen after the completion dialog. Cancel keeps the screen open.
     */
    private void showServiceKeyErrorFromTranslation() {
        // サービスキー削除確認画面
        isShowErrorDialog = true;

        InterpreterPhoneAnalytics.getInstance(
                getApplicationContext()).trackActivity("サービスキー削除確認画面");

        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(),
                R.string.confirm_service_key_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dropServiceKeyData();
                        mShowErrorDialog.dismiss();
                        InterpreterPhoneAnalytics.getInstance(
                                getApplicationContext()).trackActivity("サービスキー削除完了画面");
                        mShowErrorDialog = new CommonDialogFragment();
                        mShowErrorDialog.show(getSupportFragmentManager(),
                                R.string.service_key_deleted,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowErrorDialog = false;
                                        mShowErrorDialog.dismiss();
                                        mShowErrorDialog = null;
                                        // 画面終了
                                        finish();
                                    }
                                }, null, R.string.dialog_button_ok, 0);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowErrorDialog = false;
                        mShowErrorDialog.dismiss();
                        mShowErrorDialog = null;
                    }
                }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
    }

    /**
     * 端末の向きに応じて、日本語ボタン左右のスペースのweightを設定する。
     */
    public void moveTopButtonGroupJapanese() {
        // In landscape the left spacer takes all the spare width. In portrait both spacers get
        // weight 0 and take none.
        if (SCNCommonUtil.isLandscape(this)) {
            // 横向きの場合は左側のスペースだけを広げる
            LinearLayout.LayoutParams paramSpaceLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramSpaceLeft.weight = 1.0f;
            // setLayoutParams is called again so the changed weight is applied in a new layout
            // pass.
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramSpaceLeft);

            LinearLayout.LayoutParams paramSpaceRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramSpaceRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramSpaceRight);
        } else {
            // 縦向きの場合は左右どちらのスペースも広げない
            LinearLayout.LayoutParams paramSpaceLeft = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceLeft.getLayoutParams();
            paramSpaceLeft.weight = 0.0f;
            binding.topButtonGroupSpaceLeft.setLayoutParams(paramSpaceLeft);

            LinearLayout.LayoutParams paramSpaceRight = (LinearLayout.LayoutParams) binding.topButtonGroupSpaceRight.getLayoutParams();
            paramSpaceRight.weight = 0.0f;
            binding.topButtonGroupSpaceRight.setLayoutParams(paramSpaceRight);
        }
    }
}
