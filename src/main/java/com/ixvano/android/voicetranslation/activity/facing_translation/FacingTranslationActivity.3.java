package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEndAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnWaitRepeatAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.bean.MultiLanguageTranslationResultInfo;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;

/**
 * Drives the face-to-face translation screen and reacts to play-status broadcasts by switching
 * input state, showing the announce dialog and scheduling repeats.
 */
public class FacingTranslationActivity extends FragmentActivity implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    /**
     * レジューム中フラグ
     */
    private boolean resumed;
    private boolean isPlayGuideClose;
    private EventBus eventBus;
    private Mode mode;
    private boolean repeat;
    private int settingRepeat;
    private History history;
    private History playHistory;
    private AnnounceDialogFragment announceDialogFragment;
    private ReentrantLock lock;

    private ContinuousTranslationHistory continuousTranslationHistory = null;
    private boolean isStartPlaySupportColumn = false;
    private ArrayList<InterpreterManagerBase.MultiLangTransReqMsg> multiTranslationList = null;
    private List<MultiLanguageTranslationResultInfo> multiTranslationResults = null;
    private SupportPhraseInputInfo supportPhraseInputInfo = null;
    private Iterator<String> supportPhraseTranslationIterator = null;
    private String supportPhraseTranslationCurrent = null;
    private Iterator<LanguageEnum> supportPhraseTranslationLanguageIterator = null;
    private LanguageEnum supportPhraseTranslationLanguageCurrent = null;

    /*
     * 翻訳結果リピート再生で使用
     */
    private int repeatCount = 0;
    /**
     * -1 means repeat without limit. Any other value is the number of extra plays after the first.
     */
    private int settingRepeatCount = 0;
    private boolean isAnnouncement = false;

    /**
     * The handler binds to the looper of the thread creating the activity, so repeatPlay runs on
     * that thread.
     */
    private Handler repeatHandler = new Handler();
    private Runnable repeatPlay = new Runnable() {
        @Override
        public void run() {
            // The delayed replay may fire after the activity has paused, so it does nothing unless
            // resumed.
            if (!resumed) {
                return;
            }
            setInputState(0);
            setProcessingView();
            if (history.getToLanguageId() == 99) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackAnnounceEvent("アナウンス再生", 2, history.getOriginalPhrase(), null);
            }
            playHistory(history);
        }
    };

    private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // The body runs under this lock, and every early return still passes through
                // finally, so the lock is always released.
                lock.lock();
                if (!resumed) {
                    return;
                }

                // A broadcast with no action throws here. The catch below rethrows it only while
                // resumed.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case "jp.co.ixvano.action.PlayStatus":
                        // 再生状態を取得
                        switch (intent.getIntExtra("PlayStatus", 0)) {
                            case 1: // 再生開始
                                // Once the guide is closing, playback is stopped as soon as it
                                // starts.
                                if (isPlayGuideClose) {
                                    stopPlayVoice();
                                    return;
                                }
                                // While support-column playback runs, start events are left to
                                // that flow. The return still unlocks.
                                if (isStartPlaySupportColumn) {
                                    return;
                                }

                                requestAudioFocus();

                                if (mode != Mode.MODE_CONTINUOUS && history.getToLanguageId() == 99) {
                                    // The flag makes the announce dialog and its analytics event
                                    // happen once per announcement rather than on every play
                                    // start. It is cleared only when a play-end event posts
                                    // OnEndAnnounceEvent.
                                    if (!isAnnouncement) {
                                        isAnnouncement = true;
                                        setInputState(0);
                                        setProcessingView();
                                        List<MultiLanguageTranslation> multiLanguageTranslationList = history.getMultiLanguageTranslationList();
                                        // The flag stays set even when there is no translation
                                        // list, so no dialog appears until the announcement ends.
                                        if (multiLanguageTranslationList != null && !multiLanguageTranslationList.isEmpty()) {
                                            announceDialogFragment = new AnnounceDialogFragment();
                                            announceDialogFragment.setSrcText(history.getOriginalPhrase());
                                            announceDialogFragment.setMultiLanguageTranslationList(multiLanguageTranslationList);
                                            announceDialogFragment.show(getSupportFragmentManager(), AnnounceDialogFragment.TAG);
                                            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackAnnounceEvent("アナウンス再生", 2, history.getOriginalPhrase(), null);
                                        }
                                    }
                                } else {
                                    setInputState(5);
                                    setProcessingView();
                                }
                                break;
                            case 3: // リピート待ちを解除して入力待ちに戻す
                                // Cancelling the pending replay and zeroing the counter makes the
                                // next repeat sequence count from the start.
                                if (repeatHandler != null) {
                                    repeatHandler.removeCallbacks(repeatPlay);
                                    repeatCount = 0;
                                }
                                setInputState(0);
                                setProcessingView();
                                break;
                            case 2: // 再生終了: リピート設定に応じて次の再生を決める
                                // End events during support-column playback also return early, so
                                // audio focus is kept and no repeat is scheduled.
                                if (isStartPlaySupportColumn) {
                                    return;
                                }
                                releaseAudioFocus();
                                // In continuous mode, or with settingRepeat non-zero, input is
                                // re-enabled at once. Outside continuous mode, a replay follows
                                // immediately only when repeat is set.
                                if (mode == Mode.MODE_CONTINUOUS || settingRepeat != 0) {
                                    setInputState(0);
                                    setProcessingView();
                                    if (mode != Mode.MODE_CONTINUOUS) {
                                        if (history.getToLanguageId() == 99) {
                                            eventBus.post(new OnEndAnnounceEvent());
                                            isAnnouncement = false;
                                        } else {
                                            if (repeat) {
                                                playHistory(history);
                                            }
                                        }
                                    }
                                } else {
                                    if (SharedPreferencesUtils.getIntervalMode(FacingTranslationActivity.this)) {
                                        long interval = SharedPreferencesUtils.getIntervalTime(FacingTranslationActivity.this);
                                        // The wait event is posted only for a positive interval on
                                        // a history with target language id 99.
                                        if (interval > 0 && history.getToLanguageId() == 99) {
                                            eventBus.post(new OnWaitRepeatAnnounceEvent());
                                        }
                                        // -1 は無制限リピート
                                        if (settingRepeatCount == -1) {
                                            // postDelayed takes milliseconds, so the stored
                                            // interval is used as milliseconds.
                                            repeatHandler.postDelayed(repeatPlay, interval);
                                            return;
                                        }
                                        // A limit of 2 gives three plays in all. After the first
                                        // play the counter goes 0 to 1, after the second 1 to 2,
                                        // and after the third 2 >= 2 stops and resets it.
                                        if (repeatCount >= settingRepeatCount) {
                                            repeatCount = 0;
                                            setInputState(0);
                                            setProcessingView();
                                            if (history.getToLanguageId() == 99) {
                                                eventBus.post(new OnEndAnnounceEvent());
                                                isAnnouncement = false;
                                            }
                                            return;
                                        }
                                        repeatCount++;
                                        repeatHandler.postDelayed(repeatPlay, interval);
                                    } else {
                                        // With interval mode off, the history replays straight
                                        // away with no counter limit.
                                        setInputState(0);
                                        setProcessingView();
                                        playHistory(history);
                                    }
                                }
                                break;
                            case 5:
                                setInputState(4);
                                setProcessingView();
                        }
                }
            } catch (Throwable e) {
                // レジューム中でなければ例外を握りつぶす
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }
    };

    private int multiLanguageTranslationIndex = 0;

    private FacingContinuousTranslationFragment continuousFragment = null;
    private boolean isSpeakContinuous = false;
    private boolean isAutoInitialized = false;
    private Handler longTouchHandler = new Handler();
    private boolean isContinuousLayout = false;

    //自動判定スタック
    private int autoJudgeStack = 0;
}
