/*
 * Schedules announcement playback from the next stored schedule, one java.util.Timer at a time.
 * startTimer asks the DAO for the next schedule and arms a task for its starting time. When that
 * task fires, it shows the playing dialog, or posts a play-end event for a disabled entry, and
 * then replaces the timer with one for the following schedule, so the chain goes on until no
 * schedule is left or stopTimer clears the timer field. startActivityFinishTimer uses the same
 * timer field to finish the activity one second before the next announcement. Timer tasks run on
 * the timer's own background thread, so the rescheduling step and stopTimer lock on this object.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer.timer;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.activity.announceTimer.dialog.AnnounceTimerPlayingDialogFragment;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerPlayEndEvent;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * アナウンスタイマーの機能を操作するクラス
 */
public class AnnounceTimerAction {
    private static String CLASS_NAME = "AnnounceTimerAction";
    // アナウンスダイアログを開くためのfragmentManager
    private FragmentManager fragmentManager;
    // アナウンスのスケジュールを管理するdao
    private AnnounceScheduleDataDAO announceScheduleDataDAO;
    // アナウンス再生用の画面を開いているActivity
    private Activity activity;
    // アナウンスを定期的に起動するためのTimerタスク
    private AnnounceTimerTask timerTask;
    // アナウンス再生中のダイアログ
    private AnnounceTimerPlayingDialogFragment dialog;
    /**
     * Current Timer. Null means stopped, and a firing task checks this under the lock before it
     * schedules the next announcement.
     */
    private Timer timer;

    /**
     * Constructor for the announcement-playing path: AnnounceTimerTask passes this fragment
     * manager to the dialog's show call.
     */
    public AnnounceTimerAction(AnnounceScheduleDataDAO announceScheduleDataDAO, FragmentManager fragmentManager) {
        this.announceScheduleDataDAO = announceScheduleDataDAO;
        this.fragmentManager = fragmentManager;
    }
    /**
     * Constructor for the finish-timer path: only startActivityFinishTimer's task uses the
     * activity, and that task finishes it.
     */
    public AnnounceTimerAction(AnnounceScheduleDataDAO announceScheduleDataDAO, Activity activity) {
        this.announceScheduleDataDAO = announceScheduleDataDAO;
        this.activity = activity;
    }

    /**
     * タイマーを起動する
     * スケジュールがない場合は起動しない
     */
    public synchronized void startTimer() {
        LogUtils.d(CLASS_NAME, "startTimer", "start");
        AnnounceScheduleData nextSchedule = getNextAnnounceData();
        if (nextSchedule == null) {
            LogUtils.d(CLASS_NAME, "startTimer", "end, no schedule.");
            return;
        }

        timer = new Timer(true);
        timerTask =new AnnounceTimerTask(nextSchedule);
        // The timer is a daemon timer. If the starting time has already passed, Timer runs the
        // task at once instead of skipping it.
        timer.schedule(timerTask, nextSchedule.getStartingTime());

        LogUtils.d(CLASS_NAME, "startTimer", "announce schedule: " + nextSchedule.getAnnounceSchedule());
        LogUtils.d(CLASS_NAME, "startTimer", "announce data: " + nextSchedule);

        LogUtils.d(CLASS_NAME, "startTimer", "end");
    }

    /**
     * タイマーを停止する
     * アナウンス実行中はダイアログ表示を消さない
     */
    public synchronized void stopTimer() {
        LogUtils.d(CLASS_NAME, "stopTimer", "start");
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        LogUtils.d(CLASS_NAME, "stopTimer", "end");
    }

    /**
     * Activity終了用のスケジュールをセットする
     * 次に実行されるアナウンスの1秒前にアクティビティを終了するようにタイマーを設定する
     */
    public void startActivityFinishTimer() {
        LogUtils.d(CLASS_NAME, "startActivityFinishTimer", "start");
        AnnounceScheduleData announceScheduleData = getNextAnnounceData();

        if (announceScheduleData == null) {
            LogUtils.d(CLASS_NAME, "startActivityFinishTimer", "end, no schedule.");
            return;
        }

        // Assigns the same timer field that startTimer uses, so stopTimer also cancels this finish
        // task.
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The enabled flag is read when the task fires, from the schedule object that was
                // fetched at setup.
                if (activity != null && announceScheduleData.isEnabled()) {
                    activity.finish();
                }
            }
        };
        // Worked example: a schedule starting at 10:00:00 gives a finish time of 09:59:59.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(announceScheduleData.getStartingTime());
        calendar.add(Calendar.SECOND, -1);

        timer.schedule(task, calendar.getTime());

        LogUtils.d(CLASS_NAME, "startActivityFinishTimer", "announce schedule: " + calendar.getTime());
        LogUtils.d(CLASS_NAME, "startActivityFinishTimer", "announce data: " + announceScheduleData);

        LogUtils.d(CLASS_NAME, "startActivityFinishTimer", "end");
    }

    /**
     * アナウンス用のタイマーを再起動する.
     */
    public void restartTimer() {
        // Stopping first matters because startTimer replaces the timer field without cancelling
        // it, so an old timer would otherwise keep its task armed.
        stopTimer();
        startTimer();
    }

    /**
     * 次にアナウンスが起動されるスケジュールを返す.
     * 見つからない場合はnullを返す.
     *
     * @return 次のアナウンス
     */
    private AnnounceScheduleData getNextAnnounceData() {
        // The DAO query decides which schedule counts as next, and it returns null when there is
        // none.
        return announceScheduleDataDAO.findNextSchedule();
    }

    /**
     * アナウンスを実行するためのタイマータスク.
     * アナウンスを開始するためにダイアログを起動する.
     */
    private class AnnounceTimerTask extends TimerTask {
        AnnounceScheduleData data;

        public AnnounceTimerTask(AnnounceScheduleData data) {
            this.data = data;
        }

        /**
         * ダイアログを表示するタイミングが来た時に呼ばれるメソッド.
         * ダイアログを開いて、再生を開始する.
         * また、次のアナウンスを再起動する.
         */
        @Override
        public void run() {
            LogUtils.d(CLASS_NAME, "AnnounceTimerTask#run", "start");
            // 前回開いたダイアログが閉じていれば、ダイアログ参照を解除しメモリを開放する.
            if (dialog != null && !dialog.isAdded()) {
                dialog.dismiss();
                dialog = null;
            }
            // アナウンスダイアログが起動されていなければ、ダイアログを起動する.
            if (dialog == null) {
                // Enabled状態でないアナウンスはダイアログの起動を行わない
                if (this.data.isEnabled()) {
                    dialog = new AnnounceTimerPlayingDialogFragment();
                    dialog.show(fragmentManager, this.data);
                } else {
                    EventBus.getDefault().post(new OnAnnounceTimerPlayEndEvent());
                }
            }

            // 次のアナウンスを実行するためのタイマーを再起動する.
            // Held against stopTimer on the UI thread: once it has cleared the field, nothing is
            // scheduled again.
            synchronized (AnnounceTimerAction.this) {
                // Null here means stopTimer ran while this task was working, so the chain stops.
                if (timer == null) {
                    return;
                }
                AnnounceScheduleData nextSchedule = AnnounceTimerAction.this.getNextAnnounceData();
                if (nextSchedule == null) {
                    LogUtils.d(CLASS_NAME, "AnnounceTimerTask#runn", "end, no schedule.");
                    // With no further schedule the timer is cancelled, and the chain ends until
                    // startTimer or restartTimer is called again.
                    timer.cancel();
                    return;
                }
                // Timer allows cancel from inside this task's run, and doing so makes this run the
                // last one on the old timer; a new Timer then carries the next task.
                timer.cancel();
                timer = new Timer(true);
                AnnounceTimerTask nextTask = new AnnounceTimerTask(nextSchedule);
                timer.schedule(nextTask, nextSchedule.getStartingTime());
            }

            LogUtils.d(CLASS_NAME, "AnnounceTimerTask#run", "end");
        }
    }
}
