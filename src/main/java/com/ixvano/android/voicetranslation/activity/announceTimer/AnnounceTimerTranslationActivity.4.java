package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Announcement translation screen. Text, voice, fixed-phrase, history and favorite input all end
 * in a History that can be played back. The select button hands that History back to the caller
 * through a sticky event.
 */
public class AnnounceTimerTranslationActivity extends AppCompatActivity
    implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

  private static String CLASS_NAME = "AnnounceTimerTranslationActivity";

  /** local broadcast manager */
  private LocalBroadcastManager broadcastManager;

  private ActivityAnnounceTimerTranslationBinding binding;

  /** 編集モード */
  private Mode displayMode;

  /** 入力状態 */
  private int inputState;

  /** 入力状態切り替えからの一定時間処理中かどうかのフラグ */
  private boolean isInAnimation;

  private boolean isStartPlayHistory;

  private EventBus eventBus;

  private History history;

  /**
   * Held across the whole teardown in onPause, so the state flags, receivers and manager are reset
   * together.
   */
  private ReentrantLock lock;

  /** マネージャ */
  private FacingUseManager manager;

  /** 編集モード変更フラグ */
  private boolean modeUpdate;

  private FavoriteDAO favoriteDAO;

  private HistoryDAO historyDAO;

  /**
   * Set to 0 when the text input dialog is opened from the footer text button.
   */
  private int inputFrom = 0;

  /** パネル */
  private PanelHelper panelHelper;

  /** 定型文詳細ダイアログ */
  private SupportPhraseDialog supportPhraseDialog;

  private boolean repeat = false;

  private boolean isAnnouncement = false;

  private boolean isResumed = false;

  private History playHistory;

  /** 現在聞いている履歴のID */
  private String currentHistoryUUID;

  /**
   * 契約チェッククラス
   */
  private SubscriptionCheck subscriptionCheck;

  private int japaneseLanguageSpeakButtonMode;

  @Override
  protected void onPause() {
    LogUtils.d(CLASS_NAME, "onPause", "start");
    super.onPause();

    // The screen may sleep again once the activity is no longer in the foreground.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    try {
      lock.lock();
      isResumed = false;
      repeat = false;
      isInAnimation = false;
      releaseAudioFocus();

      // The receivers are unregistered here, so none of their callbacks run while the activity is
      // paused.
      broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
      broadcastManager.unregisterReceiver(RECEIVED_TEXT_TRANSLATION_RECEIVER);
      broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);
      stopPlayVoice();
      isAnnouncement = false;
      // In input state 2, modeUpdate is cleared before stopSpeakTranslation runs.
      if (2 == inputState) {
        modeUpdate = false;
        stopSpeakTranslation();
      }
      eventBus.unregister(this);

      if (manager != null) {
        // The manager is dropped only when it was connected. An unconnected manager is kept and
        // reused after resume.
        if (manager.isConnected()) {
          manager.disconnect();
          manager = null;
        }
      }
      // Skips the view refresh when the state is already 0.
      if (inputState != 0) {
        setInputState(0);
        setProcessingView();
      }

      enableDLProcessing(false);
      eventBus.unregister(subscriptionCheck);
    } finally {
      lock.unlock();
    }

    // Closed outside the lock. The panel is rebuilt on resume, so every later panel access checks
    // for null.
    if (panelHelper != null) {
      panelHelper.close();
      panelHelper = null;
    }
    // 現在聞いている翻訳履歴IDをSharedPreferencesに格納
    SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);
    LogUtils.d(CLASS_NAME, "onPause", "end");
  }

  @Override
  public void onBackPressed() {
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "戻る", "button_tap");
    // GA

    if ((supportPhraseDialog != null) && supportPhraseDialog.isShowing()) {
      // The dialog gets the first chance to handle back, for example to step back inside itself.
      // The activity dismisses it only when it declines.
      if (supportPhraseDialog.onBackPressed()) {
        return;
      }
      supportPhraseDialog.dismiss();
      supportPhraseDialog = null;
      return;
    }

    // Back closes, in order, the support dialog, then an open panel. Only when neither is showing
    // does it leave the screen.
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
      return;
    }
    // ここでアニメーションのカウント関連をリセットする
    SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
    SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
    back();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles only request 16 with RESULT_OK (-1). Other results and cancellations are ignored.
    if (requestCode == 16 && resultCode == -1) {
      // Posted so the work runs after the result callback returns and the activity has resumed.
      new Handler().post(
          new Runnable() {
            @Override
            public void run() {
              if (data != null) {
                Parcelable parcelable = data.getParcelableExtra("MULTI_TRANSLATION_PHRASE");
                Parcelable retranslation = data.getParcelableExtra("RE_TRANSLATION_PHRASE");
                // A multi-language phrase takes priority over a retranslation when both extras are
                // present.
                if (parcelable != null) {
                  TextPhrase phrase = Parcels.unwrap(parcelable);
                  if (phrase != null) {
                    if (panelHelper != null && panelHelper.isOpenPanel()) {
                      panelHelper.closePanel();
                    }
                    multiLanguageTranslationPhrase(phrase);
                    return;
                  }
                } else if (retranslation != null) {
                  // This local shadows the field. The fallback below still plays the field
                  // history.
                  History history = Parcels.unwrap(retranslation);
                  if (history != null) {
                    if (panelHelper != null && panelHelper.isOpenPanel()) {
                      panelHelper.closePanel();
                    }
                    if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                      // The flag is set before translating, so the result can be played
                      // automatically when it arrives in reading mode 0.
                      isStartPlayHistory = true;
                    }
                    multiLanguageTranslation(history.getOriginalPhrase());
                    return;
                  }
                }
              }
              // Reached when there is no data, no usable extra, or unwrap yields null. The view is
              // refreshed and the current history is replayed in reading mode 0.
              update(true, true);
              if (SharedPreferencesUtils.getReadingMode(getApplicationContext()) == 0) {
                playHistory(history);
              }
            }
          });
    }
  }

  /**
   * @param event
   * @return
   */
  private boolean onJapaneseSpeakButtonTouch(MotionEvent event) {
    // マイク権限を確認、ない場合はfalse
    if (!checkSpeakPermission()) {
      // Returning false on ACTION_DOWN leaves the gesture unconsumed, so no UP or CANCEL follows
      // for this press.
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: // 押下時
        // The mode is set and audio focus requested before recording starts.
        japaneseLanguageSpeakButtonMode = 1;
        requestAudioFocus();
        startJapaneseLanguageSpeakButton();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        endJapaneseLanguageSpeakButton();
        break;
      default:
        break;
    }
    return true;
  }

  private void onJapaneseTextButton() {

    // 通信チェック
    int errorId = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
    // -1 means the network check passed. Any other value is the message resource to show.
    if (errorId != -1) {
      showErrorDialog(errorId);
      return;
    }
    // 空き容量チェック
    if (!StorageUtil.isFreeStorage(getApplicationContext())) {
      String messageCode;
      // The storage error message depends on whether any card-type-3 history exists for the
      // current UUID.
      if (historyDAO.getCountByCardType(3, currentHistoryUUID) == 0) {
        messageCode = "M0610-1";
      } else {
        messageCode = "M0620-5";
      }
      showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
      return;
    }

    // Network and storage are checked before the busy check, so those errors are shown even while
    // busy.
    if (isProcessing()) {
      return;
    }
    stopPlayVoice();

    setInputState(6);
    setProcessingView();
    inputFrom = 0;
    openInputDialog();
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "テキスト（翻訳設定）");
    // GA
    // Adjust
    AdjustAnalytics.trackEvent("yr7of0");
    // Adjust
  }

  /**
   * フッターの定型文ボタンの処理<br>
   * Activityの状態と進捗状況で処理の可否を決める。
   */
  private void onFooterFixedPhraseButton() {

    // The panel opens only when the subscription check returns 1. Any other value aborts silently.
    if (SubscriptionUtils.checkUsePhrase(this) != 1) {
      return;
    }

    if (isProcessing()) {
      return;
    }
    if (panelHelper == null) {
      return;
    }
    stopPlayVoice();
    // 最終のモードを問わずモードリセットする
    inputState = 0;
    setProcessingView();

    // 定型文更新中でなければ定型文パネルを開く
    if (!checkPhraseBooks()) {
      panelHelper.openFixedPhrasePanel(
          Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
    }
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "定型文（翻訳設定）", "button_tap");
    // GA
    // Adjust
    AdjustAnalytics.trackEvent("d36otz");
    // Adjust
  }

  /**
   * フッターの履歴ボタンの処理<br>
   */
  private void onFooterHistoryButton() {
    if (isProcessing()) {
      return;
    }
    if (panelHelper == null) {
      return;
    }
    stopPlayVoice();
    // 最終のモードを問わずモードリセットする
    inputState = 0;
    setProcessingView();
    panelHelper.openHistoryPanel();
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "履歴（翻訳設定）");
    // GA
  }

  /** フッターのお気に入りボタンの処理<br> */
  private void onFooterFavoriteButton() {

    if (SubscriptionUtils.checkUseFavorite(this) != 1) {
      return;
    }

    if (isProcessing()) {
      return;
    }
    if (panelHelper == null) {
      return;
    }
    stopPlayVoice();
    // 最終のモードを問わずモードリセットする
    inputState = 0;
    setProcessingView();

    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "お気に入り（翻訳設定）", "button_tap");
    // GA

    // お気に入り登録されているものがない場合
    if (favoriteDAO.getCount() == 0) {
      CommonDialogFragment fragment = new CommonDialogFragment();
      fragment.show(
          getSupportFragmentManager(),
          R.string.favorite_panel_error_favorite_is_empty,
          CommonDialogFragment.EMPTY_LISTENER,
          null,
          R.string.dialog_button_ok,
          0);
      return;
    }

    panelHelper.openFavoritePanel(
        Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
  }

  /**
   * @param event
   * @return
   */
  private boolean onSpeakerButton(MotionEvent event) {
    // 端末の空き容量チェック
    if (!StorageUtil.isFreeStorage(getApplicationContext())) {
      // エラーダイアログへ「空き容量不足」の旨を表示
      String messageCode = displayMode == Mode.MODE_SPEAK ? "M0522-1" : "M0620-1";
      showErrorDialog(R.string.err_msg_insufficient_storage, messageCode);
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A press during repeat playback (state 5) stops it instead of starting playback again.
        if (inputState == 5) {
          // 繰り返し再生中の場合
          repeat = false;
          stopPlayVoice();

          setInputState(0);
          setProcessingView();

        } else {
          // 音声の再生開始
          if (history == null) {
            // Returns true even when nothing plays, so the gesture stays consumed and ACTION_UP
            // still arrives.
            return true;
          }
          if (isProcessing()) {
            // 何かしらの翻訳の通信処理が実行中の場合は再生しない
            return true;
          }
          // repeat stays true only while the button is held. ACTION_UP clears it.
          repeat = true;
          playHistory(history);
          // GA
          InterpreterPhoneAnalytics.getInstance(getApplicationContext())
              .trackEvent("アナウンス機能", "スピーカー（翻訳設定）", "button_tap");
          // GA
        }
        break;
      case MotionEvent.ACTION_UP:
        repeat = false;
        return false;
      default:
        return false;
    }
    return true;
  }

  /** 戻るボタンの処理 */
  private void onBackButton() {
    if (isProcessing()) {
      return;
    }
    // ここでアニメーションのカウント関連をリセットする
    SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(this);
    SharedPreferencesUtils.resetForeignSpeechAnimationCnt(this);
    back();
  }

  /** 編集モードボタン(マイク)の処理 */
  private void onModeMicButton() {

    if (isProcessing()) {
      // 進行状況の判定
      return;
    }
    // Already in speak mode: nothing is posted, so the sticky event is not re-sent.
    if (displayMode == Mode.MODE_SPEAK) {
      return;
    }
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
        .trackEvent("アナウンス機能", "音声入力モード", "button_tap");
    // GA
    stopPlayVoice();
    setInputState(0);
    // The manager is created before the view refresh and the mode event.
    createManager();
    setProcessingView();
    // Sticky, so subscribers registered later still receive the latest mode.
    eventBus.postSticky(Mode.MODE_SPEAK);
  }

  /** 編集モードボタン(テキスト入力)の処理 */
  private void onModeTextButton() {

    if (isProcessing()) {
      // 進行状況の判定
      return;
    }
    if (displayMode == Mode.MODE_TEXT) {
      return;
    }
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "テキスト入力モード");
    // GA
    stopPlayVoice();

    setInputState(0);
    setProcessingView();
    eventBus.postSticky(Mode.MODE_TEXT);
  }

  /** 選択完了ボタンの処理 */
  private void onSelectButton() {
    // GA
    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "選択（翻訳設定）");
    // GA
    if (!FacingTranslationUtil.hasAudioOrDownload(getApplicationContext(), history)) {
      LogUtils.d(CLASS_NAME, "onSelectButton", "audio not found");
      // 音声が未ダウンロードの場合
      // 通信チェック
      int errorId = FacingTranslationUtil.checkNetworkWithErrorCode(getApplicationContext());
      if (errorId != -1) {
        showErrorDialog(errorId);
        return;
      }
      downloadVoice(history);
      return;
    }
    // Sticky so the receiving screen gets the event even after this activity finishes.
    eventBus.postSticky(new OnAnnounceTimerTranslationSelectEvent(history));

    finish();
  }

  // *****************************************************************************************
  // * OnPhraseClickListener Method start *
  // *****************************************************************************************
  /**
   * 定型文をタップ TapListener<br>
   *
   * @param textPhrase 定型文オブジェクト
   * @param hist 履歴
   */
  @Override
  public void onCommonPhraseClicked(TextPhrase textPhrase, History hist) {
    // Phrases that need word completion open a dialog. Any previous dialog is dismissed first, so
    // only one is showing.
    if (textPhrase.hasCompletionSupport()) {
      if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
        supportPhraseDialog.dismiss();
      }
      //単語補完に必須情報を付与して渡す
      supportPhraseDialog = new SupportPhraseDialog(
          this,
          textPhrase,
          currentHistoryUUID,
          "定型文パネル（通常定型文タブ）",
          Constants.PhrasePanelType.ANNOUNCE,
          LanguageEnum.LANG_JP,
          LanguageEnum.LANG_MULTI
      );
      supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
    } else {
      update(true, true);

      // 会話補助回答ボタンを制御するためにデータを受け渡す
      if (textPhrase.hasAssistAnswerSupport()) {
        eventBus.postSticky(new OnCheckAssistAnswerEvent(textPhrase));
      }
      checkNetwork();
      // Reading mode 0 plays the tapped history automatically.
      if (SharedPreferencesUtils.getReadingMode(this) == 0) {
        playHistory(hist);
      }
    }
  }

  /**
   * 要翻訳定型文をタップ NeedTranslatePhraseClickListener<br>
   *
   * @param textPhrase 定型文オブジェクト
   * @param hist 履歴
   */
  @Override
  public void onNeedTranslatePhraseClicked(TextPhrase textPhrase, History hist) {
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
    }
    multiLanguageTranslation(hist.getOriginalPhrase());
  }

  /**
   * 要多言語翻訳定型文をタップ MultiTranslateCommonPhraseClicked<br>
   *
   * @param textPhrase 定型文
   */
  @Override
  public void onMultiTranslateCommonPhraseClicked(TextPhrase textPhrase) {
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
    }
    multiLanguageTranslationPhrase(textPhrase);
  }

  /**
   * ダウンロードデータタップ DownloadDataClickedListener<br>
   *
   * @param downloadData 単語補完ダウンロードデータ （不使用）
   * @param hist 履歴
   */
  @Override
  public void onDownloadDataClicked(DownloadData downloadData, History hist) {
    update(true, true);
    if (SharedPreferencesUtils.getReadingMode(this) == 0
        && hist.getToLanguageId().intValue() != 99) {
      playHistory(hist);
    }
  }

  /**
   * お気に入りテキスト定型文をタップ FavoriteTextPhraseClickedListener<br>
   *
   * @param favorite 選択されたお気に入りオブジェクト
   * @param hist 選択された履歴オブジェクト （不使用）
   */
  @Override
  public void onFavoriteTextPhraseClicked(Favorite favorite, History hist) {
    String text;
    TextPhrase textPhrase = favorite.getTextPhrase();
    // A favorite without a text phrase falls through to translating the stored or rebuilt history.
    if (textPhrase != null && textPhrase.hasCompletionSupport()) {
      if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
        supportPhraseDialog.dismiss();
      }
      supportPhraseDialog = new SupportPhraseDialog(
          this,
          textPhrase,
          currentHistoryUUID,
          "定型文パネル（お気に入りタブ）",
          Constants.PhrasePanelType.ANNOUNCE,
          LanguageEnum.LANG_JP,
          LanguageEnum.LANG_MULTI
      );
      supportPhraseDialog.showAtLocation(binding.mainContent, Gravity.CENTER, 0, 0);
    } else {
      if (panelHelper != null && panelHelper.isOpenPanel()) {
        panelHelper.closePanel();
      }

      // 会話補助回答ボタンを制御するためにデータを受け渡す
      if (textPhrase != null) {
        if (textPhrase.hasAssistAnswerSupport()) {
          // Posted on the default bus rather than the eventBus field.
          EventBus.getDefault().postSticky(new OnCheckAssistAnswerEvent(textPhrase));
        }
      }

      History history = favorite.getHistory();
      // history==nullの場合はお気に入りから履歴を作成する
      if (history == null) {
        history = createHistory(favorite);
      }
      text = history.getOriginalPhrase();
      multiLanguageTranslation(text);
      checkNetwork();
    }
  }

  /**
   * お気に入り要翻訳定型文をタップ FavoriteNeedTranslatePhraseClickedListener<br>
   *
   * @param favorite
   * @param hist
   */
  @Override
  public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History hist) {
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
    }
    multiLanguageTranslation(hist.getOriginalPhrase());
  }

  /**
   * お気に入り要多言語翻訳定型文をタップ FavoriteNeedMultiTranslatePhraseClickedListener<br>
   *
   * @param favorite
   */
  @Override
  public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
    }
    multiLanguageTranslationPhrase(favorite.getTextPhrase());
  }

  /**
   * お気に入り画像翻訳定型文をタップ FavoriteImagePhraseClickedListener<br>
   *
   * @param favorite
   * @param history 画像翻訳履歴
   */
  @Override
  public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory history) {
    if (panelHelper != null && panelHelper.isOpenPanel()) {
      panelHelper.closePanel();
    }
    Intent intent = new Intent(this, ImageRecognitionActivity.class);
    intent.putExtra("ImageHistoriesId", history.getImageHistoryId());
    startActivity(intent);
  }

  @Override
  public void onErrorDialog(FixedPhraseCheckResultData data, boolean isError) {

    LogUtils.d(CLASS_NAME, "onErrorDialog", "start");
    // A service key error (code 00005) returns early and never reopens the phrase panel.
    if ("00005".equals(data.getCode())) {
      // サービスキーErrorを受信
      enableDLProcessing(false);
      showServiceKeyErrorFromCheckResult();
      return;
    }
    // サービスキー以外のエラーを受信
    if (isError) {
      // Error types other than -2 and -1 show no dialog but still reopen the panel below.
      switch (data.getErrorType()) {
        case -2:
          // 通信エラー
          showErrorDialog(R.string.errorMsg_download_fixed_phrase_connect_failed);
          break;
        case -1:
          // サーバからのエラー
          showErrorDialog(R.string.errorMsg_download_fixed_phrase_server_error);
          break;
        default:
          break;
      }
    }
    // Reopens the fixed phrase panel after a non-key result, unless it is already open or the
    // panel was released in onPause.
    if (panelHelper != null && !panelHelper.isOpenPanel()) {
      panelHelper.openFixedPhrasePanel(
          Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_MULTI);
    }
    // エラー時は常に処理可状態にする
    enableDLProcessing(false);
  }
}
