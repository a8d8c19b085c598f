/*
 * Runs the launch screen. It starts four jobs in parallel: a one-second timer, an app version
 * check, a copy of the old cursor-based stores into Realm on a worker thread, and a fixed-phrase
 * CSV parse. It waits for all four on a CountDownLatch. When the last job counts down, taskFinish
 * posts CHECK_APP_VERSION_UP to ConcreteHandler, and checkStateUpdate walks CheckState in order:
 * version, sub-user, area, then CHECK_FINISHED; each step either posts the next state or shows a
 * dialog whose buttons continue, open the store or finish. CHECK_FINISHED may first wipe
 * service-key data flagged by validateDecryptedOfKey; transitionPage then picks the next screen
 * from the launch intent.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.ExternalEMailUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.HttpsUrlUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.keys.KeyStoreManager;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.FixedPhraseCsvParserTask;
import com.ixvano.android.voicetranslation.database.FixedPhraseCsvParserUtils;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextBoxInfoDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.Notification;
import com.ixvano.android.voicetranslation.database.entity.TextBoxInfo;
import com.ixvano.android.voicetranslation.event.OnFixedPhraseCsvParseCompleteEvent;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.FavoritesController.FavoritesResult;
import com.ixvano.android.voicetranslation.storage.FavoritesController.FavoritesResultType;
import com.ixvano.android.voicetranslation.storage.HistoriesController;
import com.ixvano.android.voicetranslation.storage.HistoriesController.HistoriesResult;
import com.ixvano.android.voicetranslation.storage.HistoriesController.HistoriesResultType;
import com.ixvano.android.voicetranslation.storage.ImageRecognitionController;
import com.ixvano.android.voicetranslation.storage.ImageRecognitionController.ImageRecognitionResultType;
import com.ixvano.android.voicetranslation.storage.IndexCursor;
import com.ixvano.android.voicetranslation.storage.NotificationController;
import com.ixvano.android.voicetranslation.storage.NotificationController.NotificationResultType;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.AppVersionCheckTask;
import com.ixvano.android.voicetranslation.versioncheck.BaseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.VersionCheckUtils;
import com.ixvano.android.voicetranslation.versioncheck.data.AppCheckResultData;

import io.realm.Realm;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * スプラッシュ画面を表示し、VersionNameチェック、データ移行、各種チェックを行うクラス.
 */
public class SplashActivity extends AppCompatActivity implements AppVersionCheckTask.Callback {

  /**
   * スプラッシュ画面の表示時間(msec)
   */
  private static final long TIME_SPLASH_SCREEN = 1000;

  /**
   * 前回VersionUPアラートを再表示するか否か取得・保存用キー
   */
  private static final String PREF_KEY_APP_VERSION_UP_DIALOG_REDISPLAY = "PREF_KEY_APP_VERSION_UP_DIALOG_REDISPLAY";

  /**
   * Only the length of this array is used: it sets the latch count, so each entry stands for one
   * taskFinish call that must happen before the checks start. A new entry without a matching
   * taskFinish call would keep the chain from ever starting.
   */
  private static final String[] TASK_LIST = new String[]{"TIMER_COUNT",
    "APP_VERSION_CHECK",
    "DATABASE_MIGRATION",
    "FIXED_PHRASE_CSV_PARSE"
  };

  /**
   * Counts the launch jobs still running; created in onCreate with the length of TASK_LIST and
   * lowered only through taskFinish.
   */
  private CountDownLatch taskCountDownLatch;
  /**
   * Filled by onPostExecuteVersionCheck and read in CHECK_APP_VERSION_UP, which can only run after
   * that callback has counted the latch down.
   */
  private AppCheckResultData appCheckResultData = null;
  /**
   * Carries CheckState messages from one step to the next; onPause, onResume and onDestroy pass
   * the lifecycle on to it.
   */
  private PauseHandler pauseHandler;
  private EventBus eventBus;
  /**
   * Owns the main-thread DAOs below and their local Realm, which dropServiceKeyData uses for its
   * transaction; closed in onDestroy.
   */
  private DAOHolder daoHolder;
  /**
   * These DAOs come from the holder and are used on the main thread; the migration thread builds
   * its own DAOs on a separate Realm instance under the same names.
   */
  private CategoryDAO categoryDAO;
  private TextPhraseDAO phraseDAO;
  private HistoryDAO historyDAO;
  private SupportPhraseDAO supportPhraseDAO;
  private FavoriteDAO favoriteDAO;
  /**
   * Read by the pre-draw listener on S and later: while false no content frame is drawn, so the
   * system splash stays. Every path that shows a dialog sets it to true first.
   */
  private boolean isCheckFinished = false;

  /**
   * Sets up analytics and version state, starts the four launch jobs and returns; the checks
   * themselves begin later from taskFinish. Early returns leave some fields null, which onDestroy
   * allows for.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    int flags = intent.getFlags();
    // A launch that only brings an existing task to the front finishes at once, before EventBus
    // registration, the handler or any job is created.
    if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }

    // On S and later the system splash is installed and a pre-draw listener returns false,
    // skipping each frame, until isCheckFinished becomes true; it then removes itself so later
    // frames draw normally.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      SplashScreen.installSplashScreen(this);
      View content = findViewById(android.R.id.content);
      content.getViewTreeObserver().addOnPreDrawListener(
          new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              if ( isCheckFinished ) {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
              } else {
                return false;
              }
            }
          }
      );
    }
    setContentView(R.layout.activity_splash);

    // The layout's own icon and logo views are hidden on S and later, where the system splash
    // installed above is shown instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      findViewById(R.id.splash_app_icon)
          .setVisibility(View.GONE);
      findViewById(R.id.splash_docomo_logo)
          .setVisibility(View.GONE);
    }

    // Phones are locked to portrait; tablets keep any orientation.
    if (!SCNCommonUtil.isTablet(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // Analytics collection follows the voice-log setting: on only when it equals
    // SEND_VOICE_LOG_ON, off for every other value.
    if (SharedPreferencesUtils.getSendVoiceLogMode(getApplicationContext()) == Constants.SEND_VOICE_LOG_ON) {
      /** 音声認識ログを送信する設定 **/
      /** Analyticsの収集を許可 **/
      FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(true);
    } else {
      /** 音声認識ログを送信しない設定 **/
      /** Analyticsの収集を許可しない **/
      FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(false);
    }

    // When the stored version name is anything other than this literal, the image-use guide flag
    // is cleared and the version name is saved, so the reset happens once per change of stored
    // value.
    if(!"15.40.0".equals(SharedPreferencesUtils
        .getSavedVersionName(getApplicationContext()))) {
      SharedPreferencesUtils.setImageUseGuideDialogCheck(getApplicationContext(), false);
      // 現在のバージョンを保存する
      SharedPreferencesUtils.setSavedVersionName(getApplicationContext());
    }

    // Stored audio data is deleted on each launch, before any job starts.
    ScnAudioDataController audioController = new ScnAudioDataController();
    audioController.deleteAudioData(getApplicationContext());

    // Registration is needed for onFixedPhraseCsvParseCompleted to receive the parser's event;
    // onDestroy unregisters.
    this.eventBus = EventBus.getDefault();
    this.eventBus.register(this);

    this.pauseHandler = new ConcreteHandler(this);

    // The latch is created before DAO setup; when setup throws, no job starts and the latch never
    // reaches zero, so only the error dialog's button can end the activity.
    this.taskCountDownLatch = new CountDownLatch(TASK_LIST.length);
    try {
      // Any Throwable from creating the holder or a DAO is mapped through DAOErrorHandler to a
      // DBResultType and then to a message id; for example ERROR_DB_CORRUPTED shows err_2004.
      daoHolder = new DAOHolder();
      categoryDAO = daoHolder.get(CategoryDAO.class);
      phraseDAO = daoHolder.get(TextPhraseDAO.class);
      historyDAO = daoHolder.get(HistoryDAO.class);
      favoriteDAO = daoHolder.get(FavoriteDAO.class);
      supportPhraseDAO = daoHolder.get(SupportPhraseDAO.class);
    } catch (Throwable e) {
      e.printStackTrace();
      this.showDBErrorDialog(this.getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(e)));
      return;
    }

    // サービスキー暗号化情報の検証
    validateDecryptedOfKey();

    // スプラッシュ画面表示時間経過タイマー
    Timer timer = new Timer();
    // The TimerTask runs once on the Timer's own thread after TIME_SPLASH_SCREEN ms, so even when
    // the other jobs end sooner the checks start no earlier than one second after this point.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        SplashActivity.this.taskFinish();
      }
    }, TIME_SPLASH_SCREEN);

    // バージョンチェック
    try {
      // The task reports back through onPostExecuteVersionCheck. An IOException while obtaining it
      // is rethrown from onCreate as a RuntimeException carrying the message.
      AppVersionCheckTask versionCheckTask = VersionCheckUtils.obtainAppVersionCheckTask(
          this, HttpsUrlUtil.getApplicationVersionUrl());
      versionCheckTask.setCallback(this);
      versionCheckTask.executeOnExecutor(AppVersionCheckTask.THREAD_POOL_EXECUTOR);
    } catch (IOException pathError) {
      throw new RuntimeException("AppVersionCheckのパラメータが不正:" + pathError.getMessage());
    }

    //マイグレーション処理
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Realm instances belong to the thread that opened them, so this worker opens its own
        // default instance for its DAOs and closes it before counting down.
        Realm backUpRealm = Realm.getDefaultInstance();

        ImageHistoryDAO imageHistoryDAO = new ImageHistoryDAO(backUpRealm);
        FavoriteDAO favoriteDAO = new FavoriteDAO(backUpRealm);
        HistoryDAO historyDAO = new HistoryDAO(backUpRealm);
        NotificationDAO notificationDAO = new NotificationDAO(backUpRealm);
        TextBoxInfoDAO textBoxInfoDAO = new TextBoxInfoDAO(backUpRealm);

        // Order matters: image recognition data is copied before histories because
        // migrationHistory looks up each row's image_history_id among ImageHistory entries already
        // written by migrationImageRecognition.
        SplashActivity.this.addDefaultNotificationData(notificationDAO);
        //お気に入り情報のマイグレーション処理
        migrationFavorite(favoriteDAO);
        //画像翻訳情報のマイグレーション処理
        migrationImageRecognition(imageHistoryDAO, textBoxInfoDAO);
        //翻訳履歴情報のマイグレーション処理
        migrationHistory(historyDAO, imageHistoryDAO);
        //お知らせのマイグレーション処理
        migrationNotification(notificationDAO);

        // The migrate steps above report errors through dialogs and return normally, so these
        // deletions of the legacy history and notification databases and the countdown still run.
        HistoriesController historiesController = HistoriesController.getInstance(SplashActivity.this);
        if (historiesController.isCreated()) {
          historiesController.deleteDatabase();
        }
        NotificationController notificationController = NotificationController.getInstance(SplashActivity.this);
        if (notificationController.isCreated()) {
          notificationController.deleteDatabase();
        }
        // Closed on the thread that opened it, before taskFinish lets the checks begin on the
        // handler.
        backUpRealm.close();
        SplashActivity.this.taskFinish();
      }
    }).start();

    //固定フレーズ解析
    if (FixedPhraseCsvParserUtils.getDbStatus(getApplicationContext()) != 0) {
      new FixedPhraseCsvParserTask(this)
          .executeOnExecutor(FixedPhraseCsvParserTask.THREAD_POOL_EXECUTOR);
    } else {
      taskFinish();
    }
  }

  /**
   * Paired with onPause below; both only forward the lifecycle to the handler.
   */
  @Override
  protected void onResume() {
    super.onResume();
    this.pauseHandler.resume();
  }

  /**
   * Forwarded to PauseHandler; ConcreteHandler.storeMessage answers true only for check-state
   * messages.
   */
  @Override
  protected void onPause() {
    super.onPause();
    this.pauseHandler.pause();
  }

  /**
   * Each field is null-checked because onCreate can return before it is set; dispose clears the
   * handler's activity so any later message does nothing.
   */
  @Override
  protected void onDestroy() {
    if (this.eventBus != null) {
      this.eventBus.unregister(this);
    }
    if (this.pauseHandler != null) {
      this.pauseHandler.dispose();
    }
    if (this.daoHolder != null) {
      this.daoHolder.close();
    }
    super.onDestroy();
  }

  /**
   * The result is stored before the countdown so it is in place when the last countdown posts
   * CHECK_APP_VERSION_UP.
   */
  @Override
  public void onPostExecuteVersionCheck(AppCheckResultData result) {
    appCheckResultData = result;
    taskFinish();
  }

  /**
   * Delivered on the main thread. Only success counts the latch down, after saving the DB version.
   * A null throwable, IOException or CsvParseException is rethrown as RuntimeException, and a
   * RealmError shows the DB error dialog; none of these count down.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFixedPhraseCsvParseCompleted(OnFixedPhraseCsvParseCompleteEvent event) {
    if (event.isSuccess()) {
      FixedPhraseCsvParserUtils.saveDbVersion(getApplicationContext());
      taskFinish();
    } else {
      if (event.getThrowable() == null) {
        throw new RuntimeException("Unexpected error");
      }
      Throwable throwable = event.getThrowable();
      if (throwable instanceof IOException) {
        throw new RuntimeException(throwable);
      } else if (throwable instanceof CsvParseException) {
        throw new RuntimeException(throwable.toString());
      } else if (throwable instanceof RealmError) {
        // A RealmError is mapped the same way as the DAO setup error in onCreate; for example
        // ERROR_DISK_FULL gives err_9946.
        DBResultType type = DAOErrorHandler.getDBResultType(throwable);
        showDBErrorDialog(this.getErrorCodeByOnCreateResult(type));
      }
    }
  }

  /**
   * スプラッシュ画面経過時間・バージョンチェック・マイグレーション・固定フレーズ解析の終了待ち処理.
   */
  private synchronized void taskFinish() {
    // Synchronized because the Timer thread, the migration thread and the main thread all call it.
    // Example: the latch starts at 4; three calls leave 1 and return early; the fourth takes it to
    // 0 and posts the first check.
    taskCountDownLatch.countDown();
    if (taskCountDownLatch.getCount() > 0) {
      return;
    }
    // The chain starts through the handler rather than by a direct call, so it does not run on
    // whichever background thread made the last countdown.
    pauseHandler.sendMessage(pauseHandler.obtainMessage(
        ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_APP_VERSION_UP));
  }

  /**
   * チェック処理内容更新.
   *
   * @param state CheckState
   */
  private void checkStateUpdate(CheckState state) {
    // Runs one step per message. Each step ends by posting the next state, showing a dialog whose
    // buttons continue or finish, or calling transitionPage; checkAreaOverseas's OK button calls
    // this method directly with CHECK_FINISHED.
    switch (state) {
      case CHECK_APP_VERSION_UP:
        // Only RESULT_SUCCESS and RESULT_ERROR move on; for any other error type no message is
        // posted.
        if (appCheckResultData.getErrorType() == BaseVersionCheck.RESULT_SUCCESS) {
          checkAppVersionSuccess(appCheckResultData);
        } else if (appCheckResultData.getErrorType() == BaseVersionCheck.RESULT_ERROR) {
          checkAppVersionError(appCheckResultData);
        }
        break;
      case CHECK_SUB_USER:
        checkSubUser();
        break;
      case CHECK_AREA_OVERSEAS:
        checkAreaOverseas();
        break;
      case CHECK_FINISHED:
        // validateDecryptedOfKey stores 1 when decryption returned null and 2 when it threw; -1
        // means there is nothing to handle.
        int type = SharedPreferencesUtils.getDroppedServiceKey(getApplicationContext());
        if(type != -1) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isCheckFinished = true;
          }

          // For 1 the user chooses: the first button clears the flag, wipes the service-key data
          // and continues; the second clears the flag and removes the whole task. Resetting to -1
          // keeps this dialog from returning on the next launch unless validation flags the key
          // again.
          if(type == 1) {
            // ⑤サービスキーの暗号化処理確認
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getSupportFragmentManager(),
                R.string.decrypted_service_key_error,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    SharedPreferencesUtils.setDroppedServiceKey(getApplicationContext(), -1);
                    dropServiceKeyData();
                    transitionPage(SplashActivity.this.getIntent());
                  }
                },
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    SharedPreferencesUtils.setDroppedServiceKey(getApplicationContext(), -1);
                    finishAndRemoveTask();
                  }
                }, R.string.re_register_service_key, R.string.screen_lock);
          } else {
            // Any other flagged value wipes the data and clears the flag before the dialog, which
            // has only an OK button leading to transitionPage.
            dropServiceKeyData();
            SharedPreferencesUtils.setDroppedServiceKey(getApplicationContext(), -1);
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getSupportFragmentManager(),
                R.string.splash_mail_extension_service_key_delete,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    transitionPage(SplashActivity.this.getIntent());
                  }
                }, null, R.string.dialog_button_ok, 0);
          }
        } else {
          // No flag: straight to the next screen, which finishes this activity.
          transitionPage(SplashActivity.this.getIntent());
        }
        break;
      default:
        break;
    }
  }

  /**
   * Builds the next screen's intent from the launch intent and finishes this activity on every
   * path. Cases are tried in order: facing-translation parameters, then a process-text extra (both
   * only once terms are agreed), then the tutorial, permission or top screen.
   */
  private void transitionPage(Intent intent) {
    Uri intentData = intent.getData();
    String type = intent.getType();
    String text = intent.getStringExtra(Intent.EXTRA_TEXT);
    // EXTRA_PROCESS_TEXT, when present, replaces any EXTRA_TEXT; its CharSequence is turned into a
    // String.
    if (intent.hasExtra(Intent.EXTRA_PROCESS_TEXT)) {
      text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString();
    }

    // True when the term-of-use status is 0; false sends the user to TutorialActivity and skips
    // both facing-translation branches.
    boolean eula = TermOfUseVersionCheckUtils.getTermOfUseStatus(getApplicationContext()) == 0;

    // Opens FacingTranslationActivity with an empty HISTORY_UUID; setFlags replaces all flags with
    // NO_HISTORY alone. Text goes along only with type "text/plain": for example type "text/plain"
    // with text "hi" adds both, while an empty text adds neither.
    if (eula && FacingTranslationUtil.checkFacingParameter(intent)) {
      Intent linkIntent = new Intent(SplashActivity.this, FacingTranslationActivity.class);
      linkIntent.putExtra("HISTORY_UUID", "");
      linkIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      if (intentData != null) {
        linkIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", intentData);
      }
      if (Objects.equals(type, "text/plain") && !TextUtils.isEmpty(text)) {
        linkIntent.setType("text/plain");
        linkIntent.putExtra(Intent.EXTRA_TEXT, text);
      }

      startActivity(linkIntent);
      finish();
      return;
    }

    // Builds the same intent as the branch above, reached when the facing parameters fail but a
    // process-text extra is present.
    if ( eula && intent.hasExtra(Intent.EXTRA_PROCESS_TEXT)) {
      Intent linkIntent = new Intent(SplashActivity.this,
          FacingTranslationActivity.class);
      linkIntent.putExtra("HISTORY_UUID", "");
      linkIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      if (intentData != null) {
        linkIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", intentData);
      }
      if (Objects.equals(type, "text/plain") && !TextUtils.isEmpty(text)) {
        linkIntent.setType("text/plain");
        linkIntent.putExtra(Intent.EXTRA_TEXT, text);
      }
      startActivity(linkIntent);
      finish();
      return;
    }
    // ⑦⑧⑨EULA画面・パーミッション画面またはトップ画面へ遷移
    Intent nextIntent = null;
    // Tutorial path: forwards the URI and plain text like the branches above and, when the launch
    // carries an external CSV zip, saves it and passes the file path; a null file only skips the
    // path.
    if (!eula) {
      // ⑦未同意の場合、EULA画面へ
      nextIntent = new Intent(SplashActivity.this, TutorialActivity.class);
      if (intentData != null) {
        nextIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", intentData);
      }
      if (Objects.equals(type, "text/plain") && !TextUtils.isEmpty(text)) {
        nextIntent.setType("text/plain");
        nextIntent.putExtra(Intent.EXTRA_TEXT, text);
      }
      if (ExternalEMailUtil.isLaunchExternalCSVZip(intent)) {
        File csvZipFile = ExternalEMailUtil.saveToFile(SplashActivity.this, intent);
        if (csvZipFile != null) {
          ExternalEMailUtil.setExternalCSVFilePath(nextIntent, csvZipFile);
        }
      }
    } else {
      // Permission path: carries the same URI, text and CSV data, plus a checkpoint marker and
      // TopActivity's class name as the activity to open after the permission checks succeed.
      if(!SharedPreferencesUtils.isFirstPermissionAgreed(getApplicationContext())) {
        //PermissionActivity未通過
        Intent permissionIntent = new Intent(SplashActivity.this, PermissionActivity.class);
        if (intentData != null) {
          permissionIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", intentData);
        }
        if (Objects.equals(type, "text/plain") && !TextUtils.isEmpty(text)) {
          permissionIntent.setType("text/plain");
          permissionIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (ExternalEMailUtil.isLaunchExternalCSVZip(intent)) {
          File csvZipFile = ExternalEMailUtil.saveToFile(SplashActivity.this, intent);
          if (csvZipFile != null) {
            ExternalEMailUtil.setExternalCSVFilePath(permissionIntent, csvZipFile);
          }
        }
        permissionIntent.putExtra("checkpoint", Constants.START_FROM_PERMISSION_EXPLAIN);
        permissionIntent.putExtra("EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY",
            TopActivity.class.getName());
        nextIntent = permissionIntent;
      } else {
        // ⑨パーミッション同意済みの場合、トップ画面へ
        nextIntent = new Intent(SplashActivity.this, TopActivity.class);
        // The top screen path forwards only the CSV zip path, not the URI or text.
        if (ExternalEMailUtil.isLaunchExternalCSVZip(intent)) {
          File csvZipFile = ExternalEMailUtil.saveToFile(SplashActivity.this, intent);
          if (csvZipFile != null) {
            ExternalEMailUtil.setExternalCSVFilePath(nextIntent, csvZipFile);
          }
        }
      }

    }
    // Every branch above assigns nextIntent before this start.
    startActivity(nextIntent);
    finish();
  }

  /**
   * VersionNameチェック成功時の処理.
   *
   * @param result AppCheckResultData
   */
  private void checkAppVersionSuccess(
      @NonNull com.ixvano.android.voicetranslation.versioncheck.data.AppCheckResultData result) {
    // Without a network connection the version type is not looked at and the chain moves on to the
    // sub-user check.
    if (NetworkUtil.isConnect(this)) {
      switch (result.getVersionType()) {
        // NONE moves on at once. OPTION shows a skippable dialog unless the user earlier chose not
        // to see it again. FORCE offers only update or leaving. Any other type posts nothing.
        case AppCheckResultData.VERSION_UP_STATUS_NONE:
          // ⑩versionNameチェックがOKだった場合 → ①サブユーザチェック処理へ進む。
          pauseHandler.sendMessage(
              pauseHandler.obtainMessage(
                  ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
          break;
        case AppCheckResultData.VERSION_UP_STATUS_OPTION:
          // ⑯VersionUP要求で任意更新の場合は更新するか選択する。
          if (!appVersionUpDialogRedisplay()) {
            // ⑯「今後、表示しない」がチェックON状態ならVersionUPアラートを表示しない
            pauseHandler.sendMessage(
                pauseHandler.obtainMessage(
                    ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
          } else {
            // Each exit (update, cancel, back) saves the inverse of the checkbox as the redisplay
            // flag: a checked box stores false, so the next OPTION result skips the dialog.
            final CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              isCheckFinished = true;
            }
            checkBoxDialogFragment.show(getSupportFragmentManager(),
                R.string.update_app_version_normal_message,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    boolean avoidRegeneration = !checkBoxDialogFragment.isChecked();
                    saveAppVersionUpDialogRedisplay(avoidRegeneration);
                    // The store link uses the package name with every ".dev" removed, for example
                    // "com.example.app.dev" becomes "com.example.app".
                    startGooglePlayStore(getPackageName().replace(".dev", ""));
                  }
                }, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    boolean avoidRegeneration = !checkBoxDialogFragment.isChecked();
                    saveAppVersionUpDialogRedisplay(avoidRegeneration);
                    // ①へ
                    pauseHandler.sendMessage(
                        pauseHandler.obtainMessage(
                            ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
                  }
                }, new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialog) {
                    boolean avoidRegeneration = !checkBoxDialogFragment.isChecked();
                    saveAppVersionUpDialogRedisplay(avoidRegeneration);
                    // ①へ
                    pauseHandler.sendMessage(
                        pauseHandler.obtainMessage(
                            ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
                  }
                }, R.string.update_app_version_update_button,
                R.string.dialog_button_cancel, R.string.avoid_regeneration_message);
            // analyticsで画面名を送信
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("VersionNameチェック画面");
          }
          break;
        case AppCheckResultData.VERSION_UP_STATUS_FORCE:
          // ⑯VersionUP要求で必須更新の場合は更新するか選択する。
          CommonDialogFragment dialog = new CommonDialogFragment();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isCheckFinished = true;
          }
          // No forced-update exit continues the chain: update opens the store, while cancel and
          // back finish the activity.
          dialog.show(getSupportFragmentManager(),
              R.string.update_app_version_force_message,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // ⑮GooglePlayへ
                  startGooglePlayStore(getPackageName().replace(".dev", ""));
                }
              }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // アプリ終了
                  finish();
                }
              }, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                  // アプリ終了
                  finish();
                }
              }, R.string.update_app_version_update_button,
              R.string.update_app_version_cancel_button);
          // analyticsで画面名を送信
          InterpreterPhoneAnalytics.getInstance(getApplicationContext())
              .trackActivity("アップデート促進画面");
          break;
        default:
          break;
      }
    } else {
      pauseHandler.sendMessage(
          pauseHandler.obtainMessage(
              ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
    }
  }

  /**
   * VersionNameチェックに失敗した場合、サブユーザーチェックへ進む.
   *
   * @param result AppCheckResultData
   */
  private void checkAppVersionError(
      @NonNull com.ixvano.android.voicetranslation.versioncheck.data.AppCheckResultData result) {
    // ①サブユーザーチェック処理へ進む
    pauseHandler.sendMessage(
        pauseHandler.obtainMessage(
            ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_SUB_USER));
  }

  /**
   * ①サブユーザーチェック.
   */
  private void checkSubUser() {
    // A null UserManager skips this check and goes to the area check.
    UserManager um = (UserManager) this.getSystemService(Context.USER_SERVICE);
    if (um == null) {
      // ③に進む
      pauseHandler.sendMessage(
          pauseHandler.obtainMessage(
              ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_AREA_OVERSEAS));
      return;
    }
    // A serial number other than 0 for the running user counts as a sub user; the warning dialog
    // only finishes the activity, whether confirmed or cancelled.
    long serial = um.getSerialNumberForUser(android.os.Process.myUserHandle());
    if (serial != 0) {
      // ①サブユーザーとしてアクセスしていた場合
      CommonDialogFragment dialog = new CommonDialogFragment();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        isCheckFinished = true;
      }
      dialog.show(this.getSupportFragmentManager(), R.string.multiuser_warning_message,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          }, null, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              finish();
            }
          }, R.string.dialog_button_confirm, 0);
      // analyticsで画面名を送信
      InterpreterPhoneAnalytics.getInstance(getApplicationContext())
          .trackActivity("サブユーザ警告画面");
    } else {
      // ③に進む
      pauseHandler.sendMessage(
          pauseHandler.obtainMessage(
              ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_AREA_OVERSEAS));
    }
  }

  /**
   * ③国内海外を判断し、該当する場合は費用案内を表示する.
   */
  private void checkAreaOverseas() {
    // The cost notice appears only when the provider value is 1 and the SIM check passes; OK calls
    // checkStateUpdate directly with CHECK_FINISHED, while cancel or back finish. Any other case
    // posts CHECK_FINISHED through the handler.
    if (1 == TelephonyInfo.getProvider(this) && TelephonyInfo.isDocomoSim(this)) {
      // 国内発番のドコモSIMのみ費用案内を出力
      CommonDialogFragment dialog = new CommonDialogFragment();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        isCheckFinished = true;
      }
      dialog.show(getSupportFragmentManager(),
          R.string.inter_roaming,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              checkStateUpdate(CheckState.CHECK_FINISHED);
            }
          }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              finish();
            }
          }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
      // analyticsで画面名を送信
      InterpreterPhoneAnalytics.getInstance(getApplicationContext())
          .trackActivity("注意喚起画面");
    } else {
      pauseHandler.sendMessage(
          pauseHandler.obtainMessage(
              ConcreteHandler.MSG_WHAT_CHECK_STATE, CheckState.CHECK_FINISHED));
    }
  }

  /**
   * VersionUPダイアログの再表示フラグを保存する.
   *
   * @param isRedisplay VersionUPダイアログの再表示フラグ
   */
  private void saveAppVersionUpDialogRedisplay(boolean isRedisplay) {
    // Kept in the default shared preferences under the same key appVersionUpDialogRedisplay reads;
    // apply writes in the background.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(PREF_KEY_APP_VERSION_UP_DIALOG_REDISPLAY, isRedisplay);
    editor.apply();
  }

  /**
   * VersionUPダイアログの再表示フラグを取得する.
   *
   * @return VersionUPダイアログの再表示フラグ
   */
  private boolean appVersionUpDialogRedisplay() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Defaults to true, so the optional update dialog is shown until a choice has been saved.
    return preferences.getBoolean(PREF_KEY_APP_VERSION_UP_DIALOG_REDISPLAY, true);
  }

  /**
   * GooglePlayStoreを開く.
   *
   * @param packageName アプリのパッケージ名
   */
  private void startGooglePlayStore(String packageName) {
    // A market URI is opened with ACTION_VIEW and this activity finishes once it starts. When no
    // app handles it, ActivityNotFoundException leads to an err_9922 dialog whose OK finishes.
    try {
      // GooglePlayへ
      startActivity(
          new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + packageName)));
      finish();
    } catch (ActivityNotFoundException activityNotFoundException) {
      activityNotFoundException.printStackTrace();
      // エラーメッセージを表示する
      CommonDialogFragment dialog = new CommonDialogFragment();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        isCheckFinished = true;
      }
      dialog.show(getSupportFragmentManager(), R.string.err_9922,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              SplashActivity.this.finish();
            }
          }, null, R.string.dialog_button_ok, 0);
    }
  }

  /**
   * チェック処理内容.
   */
  private enum CheckState {
    /**
     * VersionNameチェック
     */
    CHECK_APP_VERSION_UP,

    /**
     * サブユーザーチェック
     */
    CHECK_SUB_USER,

    /**
     * 国内海外チェック
     */
    CHECK_AREA_OVERSEAS,

    /**
     * 画面遷移
     */
    CHECK_FINISHED
  }

  /**
   * Handler定義.
   */
  private static class ConcreteHandler extends PauseHandler {

    /**
     * 処理内容更新を要求する用
     */
    private static final int MSG_WHAT_CHECK_STATE = 1;
    /**
     * Cleared by dispose so processMessage ignores messages that arrive after onDestroy.
     */
    private SplashActivity activity;

    /**
     * コンストラクタ.
     *
     * @param activity SplashActivity
     */
    ConcreteHandler(SplashActivity activity) {
      this.activity = activity;
    }

    @Override
    protected boolean storeMessage(Message message) {
      return message.what == MSG_WHAT_CHECK_STATE;
    }

    @Override
    protected void processMessage(Message msg) {
      // After dispose the activity is null and every message is dropped; msg.obj must hold a
      // CheckState for the cast below.
      if (this.activity == null) {
        return;
      }
      if (msg.what == MSG_WHAT_CHECK_STATE) {
        CheckState state = (CheckState) msg.obj;
        this.activity.checkStateUpdate(state);
      }
    }

    @Override
    public void dispose() {
      this.activity = null;
    }
  }

  /**
   * Runs on the migration thread. Inserts notification 1 only when findBy(1L) finds nothing, so
   * later launches leave it alone. Start and end use the fixed calendar date; the time of day
   * comes from getInstance, because set(year, month, day) leaves the other fields as they were.
   */
  private void addDefaultNotificationData(NotificationDAO notificationDAO) {
    //先頭お知らせの存在チェック
    if (notificationDAO.findBy(1L) != null) {
      //登録済み
      return;
    }

    Calendar calendar = Calendar.getInstance();
    calendar.set(2019, Calendar.APRIL, 1);

    final DBResultType resultType =
        notificationDAO.insertOrUpdate(
            new Notification(
                1L,
                getString(R.string.default_notification_title),
                getString(R.string.default_notification_body),
                calendar.getTime(),
                calendar.getTime(),
                0,
                0));

    // Errors map to notification message ids: memory full to err_7003, disk full to err_7005,
    // anything else to err_7004; the dialog is posted to the UI thread.
    if (resultType != DBResultType.SUCCESS) {
      int resultCode;
      switch (resultType) {
        case ERROR_MEMORY_FULL:
          resultCode = R.string.err_7003;
          break;
        case ERROR_DISK_FULL:
          resultCode = R.string.err_7005;
          break;
        default:
          resultCode = R.string.err_7004;
      }
      this.showDBErrorDialog(resultCode);
    }
  }

  /**
   * Copies each legacy favorite row into Realm under its old _id. resultType starts as the
   * openDatabase result and becomes the list query result only when the database exists, opened
   * and has the table; a final value other than SUCCESS shows a favorites error dialog.
   */
  private void migrationFavorite(FavoriteDAO dao) {
    FavoritesController favoritesController = FavoritesController.getInstance(SplashActivity.this);
    FavoritesResultType openDatabaseResult = favoritesController.openDatabase();
    FavoritesResultType resultType = openDatabaseResult;
    if (favoritesController.exists()) {
      // OpenDatabase実行
      if (openDatabaseResult == FavoritesResultType.SUCCESS) {
        // テーブル存在チェック
        if (favoritesController.existsTable()) {
          FavoritesResult favoritesList = favoritesController.getFavoritesList();
          resultType = favoritesList.getResultType();
          if (resultType == FavoritesResultType.SUCCESS) {
            IndexCursor cursor = new IndexCursor(favoritesList.getCursor());
            // Column indexes are looked up once before the loop and reused for every row.
            int indexID = cursor.getColumnIndexOrThrow("_id");
            int indexFromLanguageId = cursor.getColumnIndexOrThrow("from_language_id");
            int indexToLanguageId = cursor.getColumnIndexOrThrow("to_language_id");
            int indexOriginalPhrase = cursor.getColumnIndexOrThrow("original_phrase");
            int indexTranslatedPhrase = cursor.getColumnIndexOrThrow("translated_phrase");
            int indexReTranslatedPhrase = cursor.getColumnIndexOrThrow("reverse_translated_phrase");
            int indexCardType = cursor.getColumnIndexOrThrow("card_type");
            int indexSubCategoryId = cursor.getColumnIndexOrThrow("subcategory_id");
            int indexPhraseId = cursor.getColumnIndexOrThrow("phrase_id");
            int indexThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            int indexCreateDate = cursor.getColumnIndexOrThrow("create_date");
            int indexImageHistoryId = cursor.getColumnIndexOrThrow("image_history_id");
            int indexOrder = cursor.getColumnIndexOrThrow("sort_id");
            while (cursor.moveToNext()) {
              long itemId = cursor.getLong(indexID);
              Favorite favorite = dao.newInstance(itemId);
              favorite.setFromLanguageId(cursor.getInt(indexFromLanguageId));
              favorite.setToLanguageId(cursor.getInt(indexToLanguageId));
              favorite.setOriginalPhrase(cursor.getString(indexOriginalPhrase));
              favorite.setTranslatedPhrase(cursor.getString(indexTranslatedPhrase));
              favorite.setReTranslatedPhrase(cursor.getString(indexReTranslatedPhrase));
              favorite.setCardType(cursor.getInt(indexCardType));
              favorite.setSubCategoryId(cursor.getLong(indexSubCategoryId));
              favorite.setPhraseId(cursor.getLong(indexPhraseId));
              favorite.setThumbnail(cursor.getBlob(indexThumbnail));
              favorite.setCreateDate(cursor.getDate(indexCreateDate));
              favorite.setImageHistoryId(cursor.getLong(indexImageHistoryId));
              favorite.setOrder(cursor.getLong(indexOrder));
              // Written with insertOrUpdate and no primary-key catch, unlike the history and image
              // migrations, which use insert.
              dao.insertOrUpdate(favorite);
            }
            cursor.close();
          }
        }
      }
    }
    if (resultType != FavoritesResultType.SUCCESS) {
      showDBErrorDialog(getErrorCodeByOnFavoriteCreateResult(resultType));
    }
  }

  /**
   * For each legacy row, when image_history_id is not -1 and that ImageHistory was already
   * migrated, the row updates that ImageHistory; otherwise a new History with EMPTY_HISTORY_UUID
   * is inserted.
   */
  private void migrationHistory(HistoryDAO historyDAO, ImageHistoryDAO imageHistoryDAO) {
    HistoriesController historiesController = HistoriesController.getInstance(SplashActivity.this);
    HistoriesResultType openDatabaseResult = historiesController.openDatabase();
    HistoriesResultType resultType = openDatabaseResult;
    if (historiesController.exists()) {
      // OpenDatabase実行
      if (openDatabaseResult == HistoriesResultType.SUCCESS) {
        // テーブル存在チェック
        if (historiesController.existsTable()) {
          HistoriesResult historiesList = historiesController.getHistoriesList();
          resultType = historiesList.getResultType();
          if (resultType == HistoriesResultType.SUCCESS) {
            IndexCursor cursor = new IndexCursor(historiesList.getCursor());
            int indexID = cursor.getColumnIndexOrThrow("_id");
            int indexFromLanguageId = cursor.getColumnIndexOrThrow("from_language_id");
            int indexToLanguageId = cursor.getColumnIndexOrThrow("to_language_id");
            int indexOriginalPhrase = cursor.getColumnIndexOrThrow("original_phrase");
            int indexTranslatedPhrase = cursor.getColumnIndexOrThrow("translated_phrase");
            int indexReTranslatedPhrase = cursor.getColumnIndexOrThrow("reverse_translated_phrase");
            int indexSubCategoryId = cursor.getColumnIndexOrThrow("subcategory_id");
            int indexRegDate = cursor.getColumnIndexOrThrow("reg_date");
            int indexPhoneStartDate = cursor.getColumnIndexOrThrow("phone_start_date");
            int indexPhoneEndDate = cursor.getColumnIndexOrThrow("phone_end_date");
            int indexCardType = cursor.getColumnIndexOrThrow("card_type");
            int indexFavoriteId = cursor.getColumnIndexOrThrow("favorites_id");
            int indexUndoFlg = cursor.getColumnIndexOrThrow("undo_flg");
            int indexOrder = cursor.getColumnIndexOrThrow("sort_id");
            int indexImageHistoryId = cursor.getColumnIndexOrThrow("image_history_id");
            int indexThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            while (cursor.moveToNext()) {
              // Example: a row with image_history_id 7 whose ImageHistory 7 exists sets that
              // entry's languages, favorite id and order; a row with -1 skips the lookup and
              // becomes a History.
              long imageHistoryID = cursor.getLong(indexImageHistoryId);
              ImageHistory imageHistory = null;
              if(imageHistoryID != -1)
                imageHistory = imageHistoryDAO.findBy(imageHistoryID);
              if (imageHistory == null){
                try{
                  long itemId = cursor.getLong(indexID);
                  History history = historyDAO.newInstance(itemId, History.EMPTY_HISTORY_UUID);
                  // Nullable integer columns are copied only when not NULL, so a NULL leaves the
                  // entity's own value in place.
                  if(!cursor.isNull(indexFromLanguageId))
                    history.setFromLanguageId(cursor.getInt(indexFromLanguageId));
                  if(!cursor.isNull(indexToLanguageId))
                    history.setToLanguageId(cursor.getInt(indexToLanguageId));
                  history.setOriginalPhrase(cursor.getString(indexOriginalPhrase));
                  history.setTranslatedPhrase(cursor.getString(indexTranslatedPhrase));
                  history.setReTranslatedPhrase(cursor.getString(indexReTranslatedPhrase));
                  if(!cursor.isNull(indexSubCategoryId))
                    history.setSubCategoryId(cursor.getLong(indexSubCategoryId));
                  history.setRegDate(cursor.getDate(indexRegDate));
                  history.setPhoneStartDate(cursor.getDate(indexPhoneStartDate));
                  history.setPhoneEndDate(cursor.getDate(indexPhoneEndDate));
                  if(!cursor.isNull(indexCardType))
                    history.setCardType(cursor.getInt(indexCardType));
                  if(!cursor.isNull(indexFavoriteId))
                    history.setFavoriteId(cursor.getLong(indexFavoriteId));
                  if(!cursor.isNull(indexUndoFlg))
                    history.setUndoFlg(cursor.getInt(indexUndoFlg));
                  history.setOrder(cursor.getLong(indexOrder));
                  history.setThumbnail(cursor.getBlob(indexThumbnail));
                  historyDAO.insert(history);
                } catch (RealmPrimaryKeyConstraintException e) {
                  LogUtils.e("history migration primary error");
                }
              } else {
                try {
                  if(!cursor.isNull(indexFromLanguageId))
                    imageHistory.setFromLanguageId(cursor.getInt(indexFromLanguageId));
                  if(!cursor.isNull(indexToLanguageId))
                    imageHistory.setToLanguageId(cursor.getInt(indexToLanguageId));
                  if(!cursor.isNull(indexFavoriteId))
                    imageHistory.setFavoriteId(cursor.getLong(indexFavoriteId));
                  imageHistory.setOrder(cursor.getLong(indexOrder));
                } catch (RealmPrimaryKeyConstraintException e) {
                  LogUtils.e("history migration primary error");
                }
              }
            }
            cursor.close();
          }
        }
      }
    }
    // As with favorites, only the final result type decides whether the history error dialog
    // appears.
    if (resultType != HistoriesResultType.SUCCESS) {
      showDBErrorDialog(getErrorCodeByOnHistoryCreateResult(resultType));
    }
  }

  /**
   * Copies image histories first, then text boxes, both under their old _id values. resultType
   * takes the image-history list result; a failed text-box list overwrites it, but a successful
   * one keeps an earlier failure. Example: image list ERROR_DISK_FULL and text boxes SUCCESS still
   * shows err_9946.
   */
  private void migrationImageRecognition(ImageHistoryDAO imageHistoryDAO, TextBoxInfoDAO textBoxInfoDAO) {
    ImageRecognitionController imageRecognitionController = ImageRecognitionController
        .getInstance(SplashActivity.this);
    ImageRecognitionResultType openDatabaseResult = imageRecognitionController.openDatabase();
    ImageRecognitionResultType resultType = openDatabaseResult;
    if (imageRecognitionController.exists()) {
      // OpenDatabase実行
      if (openDatabaseResult == ImageRecognitionResultType.SUCCESS) {
        //imageHistoryのマイグレーション処理
        ImageRecognitionController.ImageRecognitionResult list = imageRecognitionController
            .getImageHistoriesList();
        resultType = list.getResultType();
        if (resultType == ImageRecognitionResultType.SUCCESS) {
          IndexCursor cursor = new IndexCursor(list.getCursor());
          int indexID = cursor.getColumnIndexOrThrow("_id");
          int indexOriginalPhraseAll = cursor.getColumnIndexOrThrow("original_phrase_all");
          int indexTranslatedPhraseAll = cursor.getColumnIndexOrThrow("translated_phrase_all");
          int indexCreateDate = cursor.getColumnIndexOrThrow("create_date");
          int indexHorizontal = cursor.getColumnIndexOrThrow("horizontal");
          int indexOriginalImage = cursor.getColumnIndexOrThrow("original_image");
          int indexRegDateAll = cursor.getColumnIndexOrThrow("reg_date_all");
          int indexScreenRotate = cursor.getColumnIndexOrThrow("screen_rotate");
          while (cursor.moveToNext()) {
            try {
              long itemId = cursor.getLong(indexID);
              ImageHistory history = imageHistoryDAO.newInstance(itemId);
              history.setOriginalPhraseAll(cursor.getString(indexOriginalPhraseAll));
              history.setTranslatedPhraseAll(cursor.getString(indexTranslatedPhraseAll));
              history.setCreateDate(cursor.getDate(indexCreateDate));
              history.setHorizontal(cursor.getInt(indexHorizontal));
              history.setOriginalImage(cursor.getBlob(indexOriginalImage));
              history.setRegDateAll(cursor.getDate(indexRegDateAll));
              history.setScreenRotate(cursor.getInt(indexScreenRotate));
              imageHistoryDAO.insert(history);
            } catch (RealmPrimaryKeyConstraintException e) {
              LogUtils.e("imageHistory migration primary error");
            }
          }
          cursor.close();
        }

        //imageTextBoxInfoのマイグレーション処理
        list = imageRecognitionController
            .getImageTextBoxInfoList();
        if (list.getResultType() == ImageRecognitionResultType.SUCCESS) {
          IndexCursor cursor = new IndexCursor(list.getCursor());
          int indexID = cursor.getColumnIndexOrThrow("_id");
          int indexImageHistoryId = cursor.getColumnIndexOrThrow("image_history_id");
          int indexOriginalPhrase = cursor.getColumnIndexOrThrow("original_phrase");
          int indexTranslatedPhrase = cursor.getColumnIndexOrThrow("translated_phrase");
          int indexLeft = cursor.getColumnIndexOrThrow("left");
          int indexTop = cursor.getColumnIndexOrThrow("top");
          int indexRight = cursor.getColumnIndexOrThrow("right");
          int indexBottom = cursor.getColumnIndexOrThrow("bottom");
          int indexRegDate = cursor.getColumnIndexOrThrow("reg_date");
          while (cursor.moveToNext()) {
            try {
              long itemId = cursor.getLong(indexID);
              TextBoxInfo history = textBoxInfoDAO.newInstance(itemId);
              history.setImageHistoryId(cursor.getLong(indexImageHistoryId));
              history.setOriginalPhrase(cursor.getString(indexOriginalPhrase));
              history.setTranslatedPhrase(cursor.getString(indexTranslatedPhrase));
              history.setLeft(cursor.getInt(indexLeft));
              history.setTop(cursor.getInt(indexTop));
              history.setRight(cursor.getInt(indexRight));
              history.setBottom(cursor.getInt(indexBottom));
              history.setRegDate(cursor.getDate(indexRegDate));
              textBoxInfoDAO.insert(history);
            } catch (RealmPrimaryKeyConstraintException e) {
              LogUtils.e("textBoxInfo migration primary error");
            }
          }
          cursor.close();
        } else {
          resultType = list.getResultType();
        }
      }
    }
    if (resultType != ImageRecognitionResultType.SUCCESS) {
      showDBErrorDialog(getErrorCodeByOnImageRecognitionCreateResult(resultType));
    }
  }

  /**
   * resultType starts as the first openDatabase result; the exists branch opens again and, on
   * SUCCESS, takes the list result. Each row is written with insertOrUpdate under its old _id.
   */
  private void migrationNotification(NotificationDAO notificationDAO) {
    NotificationController notificationController = NotificationController
        .getInstance(SplashActivity.this);
    NotificationResultType openDatabaseResult = notificationController.openDatabase();
    NotificationResultType resultType = openDatabaseResult;
    if (notificationController.exists()) {
      // OpenDatabase実行
      if (notificationController.openDatabase() == NotificationResultType.SUCCESS) {
        NotificationController.NotificationResult notificationListAll =
            notificationController.getNotificationListAll();
        resultType = notificationListAll.getResultType();
        if (resultType == NotificationResultType.SUCCESS) {
          IndexCursor cursor = new IndexCursor(notificationListAll.getCursor());
          int indexID = cursor.getColumnIndexOrThrow("_id");
          int indexTitle = cursor.getColumnIndexOrThrow("title");
          int indexBody = cursor.getColumnIndexOrThrow("body");
          int indexStartDate = cursor.getColumnIndexOrThrow("start_date");
          int indexEndDate = cursor.getColumnIndexOrThrow("end_date");
          int indexReadFlg = cursor.getColumnIndexOrThrow("read_flg");
          int indexDisplayedFlg = cursor.getColumnIndexOrThrow("displayed_flg");
          while (cursor.moveToNext()) {
            long itemId = cursor.getLong(indexID);
            notificationDAO.insertOrUpdate(
                new Notification(itemId,
                    cursor.getString(indexTitle),
                    cursor.getString(indexBody),
                    cursor.getDate(indexStartDate),
                    cursor.getDate(indexEndDate),
                    cursor.getInt(indexReadFlg),
                    cursor.getInt(indexDisplayedFlg)));
          }
          cursor.close();
        }
      }
    }
    if (resultType != NotificationResultType.SUCCESS) {
      showDBErrorDialog(getErrorCodeByNotificationCreateResult(resultType));
    }
  }

  /**
   * Runs once in onCreate and records its finding as the dropped-key flag read at CHECK_FINISHED.
   * With no stored comparison value nothing is recorded; a null decryption stores 1; any exception
   * stores 2. Both cases report the same analytics screen name.
   */
  private void validateDecryptedOfKey() {
    try {
      SharedPreferences preferences = PreferenceManager
          .getDefaultSharedPreferences(this.getApplicationContext());
      String encryptCompare = preferences.getString("SERVICE_KEY_COMPARE", null);
      if(encryptCompare == null) {
        return;
      }

      // Only a null result or an exception is acted on; a non-null decrypted value is not used
      // further.
      String decryptCompare = KeyStoreManager.newInstance(this.getApplicationContext()).decryptString(encryptCompare);
      if(decryptCompare == null) {
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
            .trackActivity("サービスキー自動削除完了画面");
        SharedPreferencesUtils.setDroppedServiceKey(getApplicationContext(), 1);
      }
    } catch (Exception e) {
      InterpreterPhoneAnalytics.getInstance(getApplicationContext())
          .trackActivity("サービスキー自動削除完了画面");
      SharedPreferencesUtils.setDroppedServiceKey(getApplicationContext(), 2);
    }
  }

  /**
   * サービスキーデータの削除処理.
   * サービスキー、読み上げ速度、固定フレーズ、固定フレーズ更新情報、利用会社設定、
   * 対面翻訳の翻訳先言語、サブスクリプション情報を初期化する。
   */
  private void dropServiceKeyData() {
    // Clears the service key and sets the reading speed to 100 before touching Realm.
    PasswordSetting.dropServiceKey(getApplicationContext());
    SharedPreferencesUtils.setReadingSpeed(getApplicationContext(), 100);
    // Uses the holder's local Realm so the deletions through phraseDAO and favoriteDAO share one
    // transaction; a Throwable anywhere in the block goes to cancelTransaction and is not
    // rethrown.
    Realm backUpRealm = daoHolder.getLocalRealms();
    try {
      backUpRealm.beginTransaction();
      phraseDAO.deleteByPhraseType(2);//固定フレーズ画面のデータを削除する。
      favoriteDAO.fixedPhrase();
      backUpRealm.commitTransaction();
      SharedPreferencesUtils.dropFixedPhraseUpdateTime(getApplicationContext());//固定フレーズ更新情報を削除する。
      SharedPreferencesUtils.dropFixedPhraseUpdateDate(getApplicationContext());//固定フレーズ更新情報を削除する。
      SharedPreferencesUtils.dropFixedPhraseFileVersion(getApplicationContext());//固定フレーズ更新情報を削除する。
      // A company-of-use value of 2 is reset to 1; other values stay.
      if(SharedPreferencesUtils.getCompanyOfUse(getApplicationContext()) == 2) {
        SharedPreferencesUtils.setCompanyOfUse(getApplicationContext(), 1);
      }

      // A multi-language target for facing translation falls back to English.
      if(FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
        FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
      }

      SubscriptionUtils.resetSelectFunctionData(getApplicationContext());
      SubscriptionUtils.removeSubscriptionData(getApplicationContext());
    } catch (Throwable e) {
      backUpRealm.cancelTransaction();
    }
  }

  /**
   * Returns true only when the status code is not "200" and the error message parses as JSON whose
   * error.errorInfo.code is "01001". Example: {"error":{"errorInfo":{"code":"01001"}}} gives true;
   * a missing key makes getJSONObject or getString throw JSONException, which is logged and gives
   * false.
   */
  public boolean checkInvalidServiceKey(ScnResponseParameters param) {

    if(param.getStatusCode().equals("200")) {
      return false;
    }

    String errorMessage = param.getErrorMessage();

    try {
      JSONObject jsonObject = new JSONObject(errorMessage);
      JSONObject error = jsonObject.getJSONObject("error");
      if(error == null) {
        return false;
      }
      JSONObject errorInfo = error.getJSONObject("errorInfo");
      if(errorInfo == null) {
        return false;
      }
      String code = errorInfo.getString("code");
      return code.equals("01001");
    } catch (JSONException e) {
      LogUtils.e(e.getMessage(), e);
      return false;
    }
  }

  /**
   * DBのエラーダイアログを表示します
   *
   * @param messageId messageId
   */
  private void showDBErrorDialog(final int messageId) {
    // Posted with runOnUiThread because the migration thread calls this too. isCheckFinished is
    // set first on S and later so the system splash lets the dialog draw; confirming finishes the
    // activity.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          isCheckFinished = true;
        }
        dialog.show(getSupportFragmentManager(),
            messageId,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SplashActivity.this.finish();
              }
            }, null, R.string.dialog_button_confirm, 0);
      }
    });
  }

  /**
   * Maps a DBResultType from DAO setup or a RealmError to a message id; disk full gives err_9946,
   * shared by every mapper here, and unlisted types fall back to err_2005.
   */
  private int getErrorCodeByOnCreateResult(DBResultType sqliteResultType) {
    int result;
    switch (sqliteResultType) {
      case ERROR_MEMORY_FULL:
        result = R.string.err_2002;
        break;
      case ERROR_DB_CREATE:
        result = R.string.err_2001;
        break;
      case ERROR_DISK_FULL:
        result = R.string.err_9946;
        break;
      case ERROR_DB_CORRUPTED:
        result = R.string.err_2004;
        break;
      default:
        result = R.string.err_2005;
        break;
    }
    return result;
  }

  /**
   * Favorites mapping; unlisted types give err_3001.
   */
  private int getErrorCodeByOnFavoriteCreateResult(FavoritesResultType sqliteResultType) {
    int result;
    switch (sqliteResultType) {
      case ERROR_DB_CORRUPTED:
        result = R.string.err_3009;
        break;
      case ERROR_DISK_FULL:
        result = R.string.err_9946;
        break;
      case ERROR_MEMORY_FULL:
        result = R.string.err_3003;
        break;
      default:
        result = R.string.err_3001;
        break;
    }
    return result;
  }

  /**
   * Image recognition mapping, package-private unlike the others; unlisted types give err_8004.
   */
  int getErrorCodeByOnImageRecognitionCreateResult(ImageRecognitionResultType sqliteResultType) {
    int result;
    switch (sqliteResultType) {
      case ERROR_DB_CORRUPTED:
        result = R.string.err_8001;
        break;
      case ERROR_DISK_FULL:
        result = R.string.err_9946;
        break;
      case ERROR_MEMORY_FULL:
        result = R.string.err_8003;
        break;
      default:
        result = R.string.err_8004;
        break;
    }
    return result;
  }

  /**
   * History mapping; unlisted types give err_5010.
   */
  private int getErrorCodeByOnHistoryCreateResult(HistoriesResultType sqliteResultType) {
    int result;
    switch (sqliteResultType) {
      case ERROR_DB_CORRUPTED:
        result = R.string.err_5001;
        break;
      case ERROR_DISK_FULL:
        result = R.string.err_9946;
        break;
      case ERROR_MEMORY_FULL:
        result = R.string.err_5006;
        break;
      default:
        result = R.string.err_5010;
        break;
    }
    return result;
  }

  /**
   * Notification mapping; its memory-full and fallback ids match addDefaultNotificationData, but
   * disk full gives err_9946 here and err_7005 there.
   */
  private int getErrorCodeByNotificationCreateResult(NotificationResultType sqliteResultType) {
    int result;
    switch (sqliteResultType) {
      case ERROR_DB_CORRUPTED:
        result = R.string.err_7001;
        break;
      case ERROR_DISK_FULL:
        result = R.string.err_9946;
        break;
      case ERROR_MEMORY_FULL:
        result = R.string.err_7003;
        break;
      default:
        result = R.string.err_7004;
        break;
    }
    return result;
  }
}
