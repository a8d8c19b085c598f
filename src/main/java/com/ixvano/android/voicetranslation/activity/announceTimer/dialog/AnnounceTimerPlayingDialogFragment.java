/*
 * Plays a scheduled announcement aloud in a non-cancelable dialog and repeats it as many times as
 * the schedule asks before closing. onCreate starts the first playback through a FacingUseManager
 * and marks the schedule as played in the database. After that, each speak-end event from EventBus
 * either replays the announcement and advances the counter or dismisses the dialog. Playback
 * status broadcasts drive audio focus: focus is requested when a play starts and released when it
 * ends, and a play error closes the dialog. Losing focus, or pausing the fragment, also stops
 * playback and closes it, and every dismissal posts a play-end event.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerPlayEndEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerSpeakEndEvent;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.databinding.DialogAnnounceTimerPlayingBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * アナウンスタイマー再生ダイアログ
 */
public class AnnounceTimerPlayingDialogFragment extends DialogFragment {
    /**
     * Serves both as the fragment tag passed to show and as the log tag.
     */
    public static final String TAG = AnnounceTimerPlayingDialogFragment.class.getSimpleName();

    private FacingUseManager facingUseManager;

    private DialogAnnounceTimerPlayingBinding binding;
    private LocalBroadcastManager broadcastManager;
    /**
     * Must be set through show(FragmentManager, AnnounceScheduleData) before the fragment is
     * created, because onCreate and onCreateDialog read it without a null check.
     */
    private AnnounceScheduleData data = null;

    /**
     * Serializes the broadcast receiver's handling. It is created in onCreate.
     */
    private ReentrantLock lock;
    private DAOHolder holder;
    private AnnounceScheduleDataDAO announceScheduleDataDAO;
    private EventBus eventBus;

    /**
     * The total number of plays including the first one. It is used only as the denominator of the
     * counter text.
     */
    private int maxRepeatCount;

    /**
     * The number of replays already started after the first play. stopPlayVoice resets it to 0.
     */
    private int repeatCount = 0;

    /**
     * Stores the schedule before showing under TAG. Calling the inherited show(fm, tag) directly
     * would leave data null.
     */
    public void show(FragmentManager fragmentManager, AnnounceScheduleData scheduleData) {
        data = scheduleData;
        show(fragmentManager, TAG);
    }

    @Override
    @Nullable
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // トラッキング
        InterpreterPhoneAnalytics.getInstance(activity.getApplicationContext()).trackActivity("アナウンス再生ダイア"
                + "ログ");

        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DialogAnnounceTimerPlayingBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        binding.announceTitleText.setText(data.getAnnounceSchedule().getTitle());
        binding.announceSpeakText.setText(data.getAnnounceSchedule().getOriginalText());

        // 最大リピート回数
        maxRepeatCount = data.getAnnounceSchedule().getSoundRepeatCount() + 1;
        // For example, a soundRepeatCount of 2 gives a maxRepeatCount of 3, so the counter starts
        // at "1/3" for the play that onCreate has already started.
        String repeatCount = "1/" + maxRepeatCount;
        binding.announceRepeatCounter.setText(repeatCount);

        binding.buttonAInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // トラッキング
                InterpreterPhoneAnalytics.getInstance(getActivity().getApplicationContext()).trackEvent("アナウンス機能", "終了（アナウンス再生）", "button_tap");
                // The close button just dismisses. onDismiss then posts the play-end event.
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel paths off, the dialog closes only through the button, the end of the
        // repeats, a play error, audio focus loss or onPause.
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered here, before playback starts below, so status broadcasts for
        // the first play have a listener.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());

        // 音声再生状態変更のブロードキャストレシーバー
        broadcastManager.registerReceiver(RECEIVED_AUDIO_STATUS_RECEIVER, getActionFilter("jp.co.ixvano.action.PlayStatus"));
        // 翻訳音声再生
        facingUseManager =
                (FacingUseManager) InterpreterManagerFactory.createInstance("FacingUseMode",
                        getActivity().getApplicationContext(), new int[]{LanguageEnum.LANG_JP.Index(), LanguageEnum.LANG_MULTI.Index()});
        // The factory result is cast, so the "FacingUseMode" name must yield a FacingUseManager.
        // The manager is set up for the announce timer before the first continuous play.
        facingUseManager.setAnnounceTimer(true);
        facingUseManager.setContinuousVoicePlayIntentFilter();
        // The first play starts here, before the dialog view exists. Every later play is started
        // from onAnnounceTimerSpeakEndEvent.
        facingUseManager.playVoiceContinuous(data.getAnnounceSchedule());

        InterpreterPhoneAnalytics.getInstance(getContext()).trackAnnounceEvent("アナウンス予約再生",
                3,
                data.getAnnounceSchedule().getOriginalText(),
                data.getAnnounceSchedule().getMultiTranslationSoundData());

        lock = new ReentrantLock();

        holder = new DAOHolder();
        announceScheduleDataDAO = holder.get(AnnounceScheduleDataDAO.class);

        eventBus = EventBus.getDefault();
        // The schedule is flagged as played and saved as soon as the fragment is created, so a
        // playback that fails or is dismissed early still leaves it marked as played.
        data.setPlayed(true);
        announceScheduleDataDAO.update(data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The receiver and the event bus subscription are attached while the fragment is resumed.
        // onPause detaches both.
        broadcastManager.registerReceiver(RECEIVED_AUDIO_STATUS_RECEIVER, getActionFilter("jp.co.ixvano.action.PlayStatus"));

        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen ends the announcement rather than suspending it. The voice stops and
        // the counter resets first, then the dialog is dismissed (which posts the end event), then
        // audio focus is released and the listeners are detached.
        stopPlayVoice();
        dismiss();
        releaseAudioFocus();

        broadcastManager.unregisterReceiver(RECEIVED_AUDIO_STATUS_RECEIVER);

        eventBus.unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Because this runs on dismissal, every closing path announces the end of playback to
        // subscribers on the default bus.
        eventBus.post(new OnAnnounceTimerPlayEndEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view. The speak-end handler writes to binding, so it
        // relies on the bus having been unregistered in onPause.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any voice still playing, undoes the continuous-play filter set in onCreate and
        // drops the manager. Closing the holder means the DAO must not be used after this point.
        facingUseManager.stopVoice();
        facingUseManager.removeContinuousVoicePlayIntentFilter();
        facingUseManager = null;

        holder.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnounceTimerSpeakEndEvent(OnAnnounceTimerSpeakEndEvent event) {
        // Trace with soundRepeatCount 2: the first event moves repeatCount from 0 to 1, shows
        // "2/3" and replays; the second moves it to 2, shows "3/3" and replays; the third fails 2
        // > 2 and dismisses. A count of 0 therefore dismisses after the single play.
        if (data.getAnnounceSchedule().getSoundRepeatCount() > repeatCount) {
            repeatCount++;
            String text = (repeatCount +1 ) + "/" + maxRepeatCount;
            binding.announceRepeatCounter.setText(text);
            facingUseManager.playVoiceContinuous(data.getAnnounceSchedule());
            InterpreterPhoneAnalytics.getInstance(getContext()).trackAnnounceEvent("アナウンス予約再生",
                    3,
                    data.getAnnounceSchedule().getOriginalText(),
                    data.getAnnounceSchedule().getMultiTranslationSoundData());
        } else {
            dismiss();
        }
    }

    /**
     * 音声再生状態通知イベント
     */
    private BroadcastReceiver RECEIVED_AUDIO_STATUS_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The lock is taken inside try, so the finally block releases it even when
                // handling throws.
                lock.lock();
                String action = Objects.requireNonNull(intent.getAction());
                LogUtils.d(TAG, "RECEIVED_AUDIO_STATUS_RECEIVER#onReceive", "action: " + action);

                switch (action) {
                    case "jp.co.ixvano.action.PlayStatus": {
                        // A missing extra reads as 0. Any status code other than the three handled
                        // below is ignored.
                        int statusCode = intent.getIntExtra("PlayStatus", 0);
                        LogUtils.d(TAG, "RECEIVED_AUDIO_STATUS_RECEIVER#onReceive", "playStatus: " + statusCode);
                        switch (statusCode) {
                            case Constants.ON_PLAY:
                                // 音声再生開始通知
                                requestAudioFocus();
                                break;
                            case Constants.ON_PLAY_END:
                                // 音声再生完了通知
                                releaseAudioFocus();
                                break;
                            case Constants.ON_PLAY_ERR:
                                // 音声再生の強制終了要求
                                dismiss();
                                break;
                        }
                        break;
                    }
                    default: {
                        // no action
                    }
                }
            } catch (Throwable e) {
                // Any throwable from handling is logged with its stack trace and is not rethrown
                // from onReceive.
                LogUtils.d(TAG, "AnnounceTimerPlayingDialogFragment#RECEIVED_AUDIO_STATUS_RECEIVER",
                        "error: " + Arrays.toString(e.getStackTrace()));
            } finally {
                lock.unlock();
            }
        }
    };

    /**
     * Adds each given action to a new filter. Called with no arguments, it returns a filter that
     * matches no action.
     */
    private IntentFilter getActionFilter(String... actions) {
        IntentFilter filter = new IntentFilter();

        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * オーディオフォーカス変更リスナー
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                // Only transient and permanent focus loss end playback. Gaining focus and can-duck
                // loss are only logged, and the playback state is left as it is.
                public void onAudioFocusChange(int focusChange) {
                    LogUtils.d(TAG, "onAudioFocusChange", " focusChange=" + focusChange);

                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        // 一時的なフォーカスの損失
                        LogUtils.d(TAG, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");
                        // The voice is stopped and the counter reset before dismissing, so the
                        // play-end event follows stopped audio.
                        stopPlayVoice();
                        dismiss();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // フォーカスを獲得
                        LogUtils.d(TAG, "onAudioFocusChange", " focusChange=AUDIOFOCUS_GAIN");
                    } else if(focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // 恒久的なフォーカスの損失
                        LogUtils.d(TAG, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS");
                        stopPlayVoice();
                        dismiss();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        // Ducking：音量下げ：聞こえる音量に下げる（startおよびstop不要）
                        LogUtils.d(TAG, "onAudioFocusChange",
                                "focusChange=AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    }
                }
            };

    /**
     * オーディオフォーカスを取得
     */
    private void requestAudioFocus() {
        // The method returns silently when the audio service is unavailable. The request result is
        // only logged, and playback goes on whether or not focus is granted.
        AudioManager am = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE));
        if (am == null) {
            return;
        }

        // オーディオフォーカスを要求
        if (am.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtils.i(TAG, "requestAudioFocus", "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    /**
     * オーディオフォーカスを解放
     */
    private void releaseAudioFocus() {
        AudioManager am = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE));
        if (am == null) {
            return;
        }

        // Focus is abandoned with the same listener instance that was used to request it, which is
        // how AudioManager matches the request.
        am.abandonAudioFocus(afChangeListener);
    }

    private void stopPlayVoice() {
        // Resetting the counter means any later play sequence restarts at the first repeat. The
        // null check covers calls made after onDestroy has cleared facingUseManager.
        repeatCount = 0;
        if (facingUseManager != null) {
            facingUseManager.stopVoice();
        }
    }
}
