package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.announceTimer.dialog.AnnounceTimerHowToUseDialog;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEndAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnWaitRepeatAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerTranslationBinding;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class AnnounceTimerTranslationActivity extends AppCompatActivity implements OnPhraseClickListener, FixedPhraseVersionCheckListener, ActionCallback {

    private static String CLASS_NAME = AnnounceTimerTranslationActivity.class.getSimpleName();

    /**
     * DB
     */
    private DAOHolder holder;
    private HistoryDAO historyDAO;
    private HistoriesDAO historiesDAO;
    private FavoriteDAO favoriteDAO;
    private TextPhraseDAO textPhraseDAO;
    private CategoryDAO categoryDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;


    /**
     * ロケール取得用クラス
     */
    private LocaleGuide localeGuide;

    /**
     * イベントバス
     */
    private EventBus eventBus;

    private Uri scheme;
    private CommonDialogFragment mShowConfirmDialog;

    private List<String> engineList;

    /**
     * 表示モード
     */
    private Mode displayMode;

    private boolean isStartPlaySupportColumn = false;
    private int settingRepeat;
    /**
     * -1 means repeat without limit. Otherwise it is the number of extra plays allowed.
     */
    private int settingRepeatCount = 0;

    private boolean isAnnouncement = false;

    /**
     * 使い方ダイアログを表示済みかチェックするフラグ
     */
    private boolean isAlreadyShowHowToDialog = false;
    private boolean isShowErrorDialog = false;
    private CommonDialogFragment mShowErrorDialog;

    private List<ViewGroup> alphas;
    private boolean isResumed = false;
    /**
     * 音声再生の前後で待機時間を設ける為のハンドラ
     */
    private Handler repeatHandler = new Handler();
    /**
     * Counts repeats already scheduled in the current announcement. It is reset at the end, on
     * cancel and on resume.
     */
    private int repeatCount = 0;

    private History history;
    private History playHistory;

    private ReentrantLock lock;

    /**
     * 履歴に表示するUUID
     */
    private String currentHistoryUUID;

    /**
     * 画面状態を示すフラグ
     */
    private int inputState;
    private AnnounceDialogFragment announceDialogFragment;
    private SubscriptionCheck subscriptionCheck;
    private LocalBroadcastManager broadcastManager;
    private ActivityAnnounceTimerTranslationBinding binding;
    private PanelHelper panelHelper;
    private boolean isPlayGuideClose;

    /**
     * Handles playback state changes under the lock. It acts only while the screen is resumed.
     */
    private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
        /**
         * 音声再生状態の変化を受け取る
         * @param context    context
         * @param intent    intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The lock is created in onCreate. This receiver is registered in onResume, so it
            // never runs before the lock exists. Every early return still passes through finally
            // and unlocks.
            try {
                lock.lock();
                if (!isResumed) {
                    return;
                }

                // A broadcast with no action makes requireNonNull throw. The catch below handles
                // it.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "jp.co.ixvano.action.PlayStatus": {
                        // A missing PlayStatus extra gives 0, which matches no case, so the
                        // broadcast is ignored.
                        int playState = intent.getIntExtra("PlayStatus", 0);
                        switch (playState) {
                            case 5:
                                setInputState(4);
                                setProcessingView();
                                break;
                            case 1:
                                // While isPlayGuideClose is true, this state stops playback
                                // instead of starting an announcement.
                                if (isPlayGuideClose) {
                                    stopPlayVoice();
                                } else {
                                    // While support column playback is running, this state changes
                                    // nothing.
                                    if (isStartPlaySupportColumn) {
                                        return;
                                    }

                                    requestAudioFocus();
                                    // Repeats come back through this case with isAnnouncement
                                    // still true, so the announce dialog is built once per
                                    // announcement. The flag is cleared only where the
                                    // announcement ends.
                                    if (!isAnnouncement) {
                                        isAnnouncement = true;
                                        setInputState(0);
                                        setProcessingView();
                                        List<MultiLanguageTranslation> multiLanguageTranslationList = history.getMultiLanguageTranslationList();
                                        // The dialog is shown only for a non-empty translation
                                        // list. isAnnouncement is already true either way.
                                        if (multiLanguageTranslationList != null && !multiLanguageTranslationList.isEmpty()) {
                                            announceDialogFragment = new AnnounceDialogFragment();
                                            announceDialogFragment.setSrcText(history.getOriginalPhrase());
                                            announceDialogFragment.setMultiLanguageTranslationList(multiLanguageTranslationList);

                                            announceDialogFragment.show(getSupportFragmentManager(), AnnounceDialogFragment.TAG);
                                        }
                                    }
                                }

                                break;
                            case 2:
                                if (isStartPlaySupportColumn) {
                                    return;
                                }

                                releaseAudioFocus();
                                // A nonzero repeat mode ends the announcement after one playback.
                                // The interval and count logic runs only when settingRepeat is 0.
                                if (settingRepeat != 0) {
                                    setInputState(0);
                                    setProcessingView();

                                    eventBus.post(new OnEndAnnounceEvent());
                                    isAnnouncement = false;
                                } else {
                                    if (SharedPreferencesUtils.getIntervalMode(getApplicationContext())) {
                                        long waitTime = SharedPreferencesUtils.getIntervalTime(getApplicationContext());
                                        // The wait event is posted only for a positive wait and
                                        // toLanguageId 99. The delayed repeat below is scheduled
                                        // either way.
                                        if (waitTime > 0 && history.getToLanguageId() == 99) {
                                            eventBus.post(new OnWaitRepeatAnnounceEvent());
                                        }

                                        if (settingRepeatCount == -1) {
                                            // 回数無制限で繰り返す
                                            repeatHandler.postDelayed(repeatPlay, waitTime);
                                        } else if (repeatCount >= settingRepeatCount) {
                                            // Reached once repeatCount >= settingRepeatCount.
                                            // Counting starts at 0 and goes up by one before each
                                            // repeat, so a setting of 2 plays 3 times in all (ends
                                            // at 0→1, 1→2, then stop), and a setting of 0 plays
                                            // once.
                                            repeatCount = 0;
                                            setInputState(0);
                                            setProcessingView();

                                            eventBus.post(new OnEndAnnounceEvent());
                                            isAnnouncement = false;
                                        } else {
                                            // 設定回数まで繰り返す
                                            repeatCount++;
                                            repeatHandler.postDelayed(repeatPlay, waitTime);
                                        }
                                    } else {
                                        // Without interval mode, playback starts again at once
                                        // with no count limit.
                                        setInputState(0);
                                        setProcessingView();

                                        playHistory(history);
                                    }
                                }
                                break;
                            case 3:
                                // Any pending delayed repeat is cancelled so it cannot fire after
                                // this state. The counter starts over from 0.
                                if (repeatHandler != null) {
                                    repeatHandler.removeCallbacks(repeatPlay);
                                    repeatCount = 0;
                                }

                                setInputState(0);
                                setProcessingView();

                                break;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Throwable e) {
                // 画面停止後に発生した例外は無視する
                if (isResumed) {
                    // A Throwable is rethrown only while the screen is resumed. In either case
                    // finally releases the lock.
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LogUtils.d(CLASS_NAME, "onCreate", "start");

        super.onCreate(savedInstanceState);

        binding = ActivityAnnounceTimerTranslationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        alphas = Arrays.asList(
                binding.headerLayout,
                binding.languageSwitchingLayout,
                binding.topButtonGroupLayout,
                binding.mainContent,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton,
                binding.footerLayout
        );

        binding.japaneseLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        binding.japaneseLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJapaneseTextButton();
            }
        });
        binding.footerFixedPhraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterFixedPhraseButton();
            }
        });
        binding.footerHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterHistoryButton();
            }
        });
        binding.footerFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterFavoriteButton();
            }
        });

        binding.translateSpeakerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSpeakerButton(event);
            }
        });
        binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButton();
            }
        });
        binding.headerModeMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeMicButton();
            }
        });
        binding.headerModeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeTextButton();
            }
        });
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectButton();
            }
        });

        // Only phones are locked to portrait. Tablets keep rotating.
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        holder = new DAOHolder();
        historyDAO = holder.get(HistoryDAO.class);
        historiesDAO = new HistoriesDAO(historyDAO, holder.get(ImageHistoryDAO.class));
        favoriteDAO = holder.get(FavoriteDAO.class);
        textPhraseDAO = holder.get(TextPhraseDAO.class);
        categoryDAO = holder.get(CategoryDAO.class);
        supportPhraseDAO = holder.get(SupportPhraseDAO.class);
        multiLanguageTranslationDAO = holder.get(MultiLanguageTranslationDAO.class);
        eventBus = EventBus.getDefault();
        localeGuide = new LocaleGuide(this);
        lock = new ReentrantLock();
        historyDAO.setContext(getApplicationContext());

        Intent intent = getIntent();
        scheme = (Uri) intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");
        engineList = FacingTranslationUtil.toUnmodifiableStringListByRes(getApplicationContext(), R.array.str_language_entry);

        // A UUID passed in continues that history. Otherwise a new one is made. Either way it is
        // saved to SharedPreferences.
        if (intent.hasExtra("HISTORY_UUID")) {
            currentHistoryUUID = intent.getStringExtra("HISTORY_UUID");
        } else {
            currentHistoryUUID = historyDAO.newUUID();
        }
        SharedPreferencesUtils.setHistoryUUID(this, currentHistoryUUID);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        subscriptionCheck = new SubscriptionCheck(this);

        // If OCSP init fails and checkShowErrorDialog reports true, onCreate returns here:
        // displayMode stays null, and the audio output and reading speed setup are skipped. The
        // lock and DAOs are already set above, so the receiver and onResume can still use them.
        try {
            OcspUtil.init(this);
        } catch (OcspParameterException e) {
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                return;
            }

            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            // The callback clears the flag and the reference so a later failure can show the
            // dialog again.
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.err_0168, (DialogInterface dialog, int which) -> {
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }, null, R.string.dialog_button_ok, 0);
        }

        displayMode = Mode.MODE_SPEAK;

        // Audio output follows whether external audio is connected when the screen is created.
        VoiceTranslationAudioManager.setOutputState(this, ExternalAudioStateReceiver.isConnecting());

        setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        LogUtils.d(CLASS_NAME, "onCreate", "end");
    }

    @Override
    protected void onResume() {

        LogUtils.d(CLASS_NAME, "onResume", "start");

        super.onResume();
        Intent intent;

        // The how-to dialog appears at most once per activity instance, and only while its
        // preference check is unset.
        if (!isAlreadyShowHowToDialog) {

            if (!SharedPreferencesUtils.getAnnounceTimerUseGuideDialogCheck(getApplicationContext())) {
                AnnounceTimerHowToUseDialog dialog = new AnnounceTimerHowToUseDialog();
                dialog.show(getSupportFragmentManager(), "AnnounceTimerHowToUseDialog");

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 使い方");

                isAlreadyShowHowToDialog = true;
            }
        }

        // Returning here skips EventBus and receiver registration and leaves isResumed false, so
        // audio status broadcasts stay ignored.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }

        // finish() does not return, so the rest of onResume still runs and registers listeners.
        if (FacingTranslationUtil.isForeign()) {
            finish();
        }

        // EventBus.register throws if the subscriber is already registered, so each resume needs a
        // matching unregister.
        eventBus.register(subscriptionCheck);

        // Dialogs left over from before the pause are closed on resume.
        if (announceDialogFragment != null && announceDialogFragment.getShowsDialog()) {
            announceDialogFragment.dismiss();
        }

        if (mShowConfirmDialog != null && mShowConfirmDialog.getShowsDialog()) {
            mShowConfirmDialog.dismiss();
            mShowConfirmDialog = null;
        }

        //言語切替ボタン、入力切替ボタンの縦横対応
        FacingTranslationUtil.verticalAndHorizontalCorrespondence(getApplicationContext(),
                binding.footerButtonSpeakArea,
                binding.footerButtonTextArea,
                binding.japaneseLanguageSpeakButton,
                binding.japaneseLanguageTextButton);

        // A new PanelHelper is made on each resume, bound to the current history UUID.
        panelHelper = new PanelHelper(this, this, currentHistoryUUID, getApplicationContext());
        eventBus.register(this);
        createManager();

        // Unregistering first stops this receiver from being registered twice.
        // LocalBroadcastManager would otherwise deliver each broadcast to it twice.
        broadcastManager.unregisterReceiver(RECEIVED_VOICE_TRANSLATION_RECEIVER);
        broadcastManager.registerReceiver(
                RECEIVED_VOICE_TRANSLATION_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE",
                        "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED"
                )
        );

        broadcastManager.registerReceiver(
                RECEIVED_TEXT_TRANSLATION_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.CheckServiceKey",
                        "jp.co.ixvano.action.FacingUseTransration",
                        "jp.co.ixvano.action.FacingUseTranslationMultiLanguage",
                        "jp.co.ixvano.action.FacingUseTransrationSupportPhrase",
                        "jp.co.ixvano.action.FacingUseTranslationMultiPhrase",
                        "jp.co.ixvano.action.FacingUseTranslationMultiPhraseUnnecessary",
                        "jp.co.ixvano.action.FacingUseTranslationMultiLanguageUnnecessary",
                        "jp.co.ixvano.action.FacingUseContinuousTranslation"
                )
        );

        broadcastManager.registerReceiver(
                RECEIVED_AUDIO_STATUS_RECEIVER,
                getActionFilter(
                        "jp.co.ixvano.action.PlayStatus"
                )
        );

        // Any input state left from before the pause goes back to 0.
        if (inputState != 0) {
            setInputState(0);
            setProcessingView();
        }

        // The audio status receiver ignores broadcasts until this is true.
        isResumed = true;

        // Repeat settings are read again on each resume so changed preferences take effect. The
        // repeat counter starts over too.
        settingRepeat = SharedPreferencesUtils.getRepeatMode(getApplicationContext());
        settingRepeatCount = SharedPreferencesUtils.getIntervalCount(getApplicationContext());
        repeatCount = 0;

        // Sticky, so subscribers that register later still get the current mode.
        eventBus.postSticky(displayMode);

        // Looks up history for the current UUID. Whether any exists decides the sticky history
        // update and which screen name is tracked.
        com.ixvano.android.voicetranslation.database.Result<History> history = historyDAO.findByCardTypeAndUUID(
                3,
                currentHistoryUUID,
                3L);
        if (!history.isEmpty()) {
            eventBus.postSticky(new OnUpdateHistoryEvent(history.getResults(), true));
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳後");
        } else {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("翻訳設定画面 - 翻訳前");
        }

        intent = getIntent();
        boolean serviceCheck = false;
        // Clearing the flag in the intent means the network check and the support phrase
        // translation run on one resume only. The TRANSLATION_SUPPORT_PHRASE extra is left in
        // place but is not used again, because serviceCheck stays false.
        if (intent.getBooleanExtra("CHECK_CONNECTION", false)) {
            intent.putExtra("CHECK_CONNECTION", false);
            serviceCheck = checkNetwork();
        }
        Parcelable parcelable = getIntent().getParcelableExtra("TRANSLATION_SUPPORT_PHRASE");
        if (serviceCheck && parcelable != null) {
            SupportPhraseInputInfo inputInfo = (SupportPhraseInputInfo)Parcels.unwrap(parcelable);

            if (inputInfo != null) {
                // Posted rather than called directly, so the translation starts after onResume has
                // returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        supportPhraseTranslation(inputInfo);
                    }
                });
            }
        }
        LogUtils.d(CLASS_NAME, "onResume", "end");
    }
}
