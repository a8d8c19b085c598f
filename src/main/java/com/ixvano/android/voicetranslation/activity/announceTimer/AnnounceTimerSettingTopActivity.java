/*
 * Shows the saved announcement schedules as a list and lets the user add, edit, enable or disable,
 * and delete them, while a timer runs only when the screen is in the foreground. onCreate sets up
 * the DAOs, view binding, click handlers and timer action. onResume rebuilds the row list from the
 * database, registers with EventBus and starts the timer; onPause clears the rows, detaches the
 * adapter, stops the timer and unregisters, so each resume starts from fresh data. Rows are an
 * optional latest-played row, then a counter row, then one detail row per schedule. Adapter
 * callbacks look rows up in the same listData by position.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerPlayEndEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.timer.AnnounceTimerAction;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.adapter.AnnounceTimerAdapter;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListAbstractInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListCounterInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListDetailInfo;
import com.ixvano.android.voicetranslation.bean.announceTimer.AnnounceTimerListLatestInfo;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerSettingTopBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * アナウンス予約機能画面クラス
 */
public class AnnounceTimerSettingTopActivity extends AppCompatActivity implements AnnounceTimerAdapter.AnnounceScheduleDetailViewClickListener {
    /**
     * 読み取り表示状態
     */
    static public int VIEW_MODE_VIEW = 0;
    /**
     * 変更表示状態
     */
    static public int VIEW_MODE_EDIT = 1;
    /**
     * アナウンス予約機能画面.binding
     */
    private ActivityAnnounceTimerSettingTopBinding binding;
    /**
     * DAO 一括化
     */
    private DAOHolder holder;
    /**
     * アナウンススケジュール情報DAO
     */
    private AnnounceScheduleDAO announceScheduleDAO;
    /**
     * アナウンス情報DAO
     */
    private AnnounceScheduleDataDAO announceScheduleDataDAO;
    /**
     * 編集モードか
     */
    private boolean isEditMode = false;
    /**
     * 一覧情報
     */
    private List<AnnounceTimerListAbstractInfo> listData;
    /**
     * 一覧アダプタ
     */
    private RecyclerView.Adapter adapter;
    /**
     * アナウンスタイマアクションクラス
     */
    private AnnounceTimerAction announceTimerAction;
    /**
     * Subscription状態拡張クラス.
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * Both DAOs come from one DAOHolder, which onDestroy closes, so they stay usable for the whole
     * life of the activity. The timer action is built once here and is then started and stopped on
     * each resume and pause.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // アナウンススケジュール情報DAO取得
        holder = new DAOHolder();
        announceScheduleDAO = holder.get(AnnounceScheduleDAO.class);
        announceScheduleDataDAO = holder.get(AnnounceScheduleDataDAO.class);

        // 画面描画
        binding = ActivityAnnounceTimerSettingTopBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // 画面回転可否（スマートフォンのみ）
        if (!SCNCommonUtil.isTablet(this)) {
            // Phones are locked to portrait; tablets keep the system orientation behaviour.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // ヘッダレイアウトを設定
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.header.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header action button switches between view and edit mode; its label and
                // visibility are set by changeEditMode, changeViewMode and createAnnounceList.
                clickHeaderActionButton((AppCompatTextView)v);
            }
        });

        // 「＋(自動アナウンスの登録)」押下
        binding.addAnnounceTimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddAnnounceTimerButton();
            }
        });

        // Fixed size lets RecyclerView skip relayout of the list itself when row contents change.
        binding.announceList.setHasFixedSize(true);
        binding.announceList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        announceTimerAction = new AnnounceTimerAction(announceScheduleDataDAO, getSupportFragmentManager());
        subscriptionCheck = new SubscriptionCheck(this);
    }

    /**
     * The list is rebuilt on every resume, so changes saved in the detail screen show up on
     * return. Registration here is paired with unregistration in onPause, because registering the
     * same subscriber twice with EventBus throws.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // アナリクス
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("\u30a2\u30ca\u30a6\u30f3\u30b9\u4e88\u7d04\u6a5f\u80fd\u753b\u9762");

        // finish only asks for the activity to close, so the steps below still run, and onPause
        // later stops the timer and unregisters as usual.
        if (FacingTranslationUtil.isForeign()) {
            finish();
        }
        createAnnounceList();
        EventBus.getDefault().register(this);
        EventBus.getDefault().register(subscriptionCheck);
        announceTimerAction.startTimer();
    }

    /**
     * Rows and adapter are dropped here because createAnnounceList makes a new list and adapter on
     * the next resume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        listData.clear();
        adapter = null;
        binding.announceList.setAdapter(null);
        announceTimerAction.stopTimer();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DAO
        if (null != holder) {
            // Setting holder to null after closing means a repeated call cannot close it a second
            // time.
            holder.close();
            holder = null;
        }
    }

    /**
     * アナウンス一覧行データを設定する
     */
    private void createAnnounceList() {
        listData = new ArrayList<>();

        // This order by update time is also the order of the detail rows added below.
        List<AnnounceSchedule> schedules = announceScheduleDAO.findAllOrderByUpdateTime();
        // スケジュール設定があるか
        if (schedules.size() > 0) {
            Realm realm = announceScheduleDAO.getRealm();
            // Every expired schedule is disabled inside one Realm transaction; for example, a
            // schedule whose last scheduled time was yesterday is set disabled. If any step
            // throws, the transaction is cancelled and none of these changes are kept.
            try {
                realm.beginTransaction();
                Date now = new Date();
                for (AnnounceSchedule schedule : schedules) {
                    if (schedule.getLastScheduledTime().compareTo(now) < 0) {
                        schedule.setEnabled(false);
                        announceScheduleDAO.update(schedule);
                    }
                }
                realm.commitTransaction();
            } catch (Exception exp) {
                realm.cancelTransaction();
            }
        }
        List<AnnounceScheduleData> playedData = announceScheduleDAO.findPlayed();
        // The latest-played row appears when schedules exist or something has been played. For
        // example, with every schedule deleted but one played entry left, the rows are latest plus
        // a counter of 0.
        if (schedules.size() > 0 || playedData.size() > 0) {
            AnnounceTimerListLatestInfo info = new AnnounceTimerListLatestInfo();
            listData.add(info);
        }

        // アナウンス件数行データ追加
        AnnounceTimerListCounterInfo counterInfo = new AnnounceTimerListCounterInfo(schedules.size());
        listData.add(counterInfo);

        for (AnnounceSchedule schedule : schedules) {
            AnnounceTimerListDetailInfo info = new AnnounceTimerListDetailInfo(schedule);
            listData.add(info);
        }
        // This activity is passed as the row click listener, so the adapter calls onChangeEnabled,
        // onEdit and onDelete with positions into listData.
        adapter = new AnnounceTimerAdapter(this, listData, this);
        binding.announceList.setAdapter(adapter);

        // When the list is rebuilt while editing, for example after a play-end event, edit mode is
        // applied again, which also removes the latest row.
        if (isEditMode) {
            changeEditMode();
        } else {
            // With no schedules there is nothing to edit, so the edit button is hidden.
            if (schedules.size() == 0) {
                binding.header.actionButton.setVisibility(View.GONE);
            } else {
                binding.header.actionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 「編集(完了)」押下
     * @param view 押下されたボタン
     */
    private void clickHeaderActionButton(AppCompatTextView view) {
        if (isEditMode) {
            // アナリクス
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd", "\u5b8c\u4e86\uff08\u7de8\u96c6\uff09", "button_tap");
            changeViewMode();
        } else {
            // アナリクス
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd", "\u7de8\u96c6\uff08\u4e00\u89a7\uff09", "button_tap");
            // 緊急停止中
            if (!SharedPreferencesUtils.getMultiLanguageMode(getApplicationContext())
                    || !SubscriptionUtils.checkAnnounceFunction(getApplicationContext())) {
                CommonDialogFragment dlg = new CommonDialogFragment();
                dlg.show(getSupportFragmentManager(),
                        R.string.announce_setting_announce_translation_disable,
                        CommonDialogFragment.EMPTY_LISTENER,
                        null,
                        R.string.dialog_button_ok,
                        0);
            } else {
                changeEditMode();
            }
        }
    }

    /**
     * 「＋(自動アナウンスの登録)」押下
     */
    private void clickAddAnnounceTimerButton() {
        // アナリクス
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd", "\u30a2\u30ca\u30a6\u30f3\u30b9\u767b\u9332", "button_tap");

        int errorTextId = 0;
        if (!SharedPreferencesUtils.getMultiLanguageMode(getApplicationContext())
                || !SubscriptionUtils.checkAnnounceFunction(getApplicationContext())) {
            //  アナウンス緊急停止中

            // アナリクス
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("\u30a2\u30ca\u30a6\u30f3\u30b9\u4e88\u7d04\u6a5f\u80fd\u753b\u9762 - \u4f7f\u7528\u4e0d\u53ef\u30a8\u30e9\u30fc\u753b\u9762");

            errorTextId = R.string.announce_setting_announce_translation_disable;
        } else {
            int count = announceScheduleDAO.findAllOrderByUpdateTime().size();
            // 登録上限数
            if (count >= 100) {
                // アナリクス
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u30a2\u30ca\u30a6\u30f3\u30b9\u4e88\u7d04\u6a5f\u80fd\u753b\u9762 - \u8a2d\u5b9a\u6570\u4e0a\u9650\u30a8\u30e9\u30fc\u753b\u9762");

                errorTextId = R.string.announce_setting_maximum_limit;
            }
        }
        if (errorTextId != 0) {
            CommonDialogFragment dlg = new CommonDialogFragment();
            dlg.show(getSupportFragmentManager(),
                    errorTextId,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    R.string.dialog_button_ok,
                    0);
        } else {
            // The detail screen is opened without an announce id here, unlike onEdit, which passes
            // one.
            startActivity(new Intent(getApplicationContext(), AnnounceTimerSettingDetailActivity.class));
        }
    }

    /**
     * リストボタンを押下
     */
    public void clickShowLatest() {
        // アナリクス
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("\u30a2\u30ca\u30a6\u30f3\u30b9\u6a5f\u80fd", "\u30ea\u30b9\u30c8\uff08\u4e00\u89a7\uff09", "button_tap");

        // Opens the screen listing the latest played announcements.
        startActivity(new Intent(getApplicationContext(), AnnounceTimerLatestActivity.class));
    }

    /**
     * 変更モードに変更
     */
    private void changeEditMode() {
        // アナリクス
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("\u30a2\u30ca\u30a6\u30f3\u30b9\u4e88\u7d04\u6a5f\u80fd\u753b\u9762 - \u7de8\u96c6");

        isEditMode = true;
        binding.header.actionButton.setText(R.string.announce_setting_done_btn_text);
        binding.header.actionButton.setVisibility(View.VISIBLE);
        binding.addAnnounceTimerButton.setVisibility(View.GONE);
        // 一覧データなしの場合アナウンス件数行データは存在しない
        if (listData.size() == 0) {
            return;
        }
        // 1行目が最新アナウンス行データかを確認する
        if (listData.get(0).getViewType() == 0) {
            // 最新アナウンス行データを削除
            listData.remove(0);
        }
        // Every remaining row is flagged so the adapter draws its edit controls.
        for (AnnounceTimerListAbstractInfo info : listData) {
            info.setViewMode(VIEW_MODE_EDIT);
        }
        // A full refresh is used because a row may have been removed and every row's mode changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 読み取りモードに変更
     */
    private void changeViewMode() {
        // Puts the screen back in view mode.
        isEditMode = false;
        binding.header.actionButton.setText(R.string.announce_setting_edit_btn_text);
        // The button is hidden first and shown again below only if schedules remain.
        binding.header.actionButton.setVisibility(View.GONE);
        binding.addAnnounceTimerButton.setVisibility(View.VISIBLE);
        // 一覧データなしの場合アナウンス件数行データは存在しない
        if (listData.size() == 0) {
            return;
        }
        // The database is queried again because deletions made in edit mode may have changed
        // whether a latest row or the edit button is needed.
        List<AnnounceSchedule> schedules = announceScheduleDAO.findAllOrderByUpdateTime();
        List<AnnounceScheduleData> playedData = announceScheduleDAO.findPlayed();
        if (schedules.size() > 0 || playedData.size() > 0) {
            AnnounceTimerListLatestInfo info = new AnnounceTimerListLatestInfo();
            // The latest row goes back in at index 0, which is where createAnnounceList places it.
            listData.add(0, info);
        }

        if (schedules.size() > 0) {
            binding.header.actionButton.setVisibility(View.VISIBLE);
        }
        for (AnnounceTimerListAbstractInfo info : listData) {
            info.setViewMode(VIEW_MODE_VIEW);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeEnabled(boolean isEnabled, int position) {
        AnnounceTimerListAbstractInfo info = listData.get(position);
        if (!(info instanceof AnnounceTimerListDetailInfo)) {
            return;
        }
        AnnounceSchedule schedule = ((AnnounceTimerListDetailInfo) info).getSchedule();
        schedule.setEnabled(isEnabled);
        List<AnnounceScheduleData> datas = schedule.getScheduleData();
        for (AnnounceScheduleData data : datas) {
            // Only entries whose starting time is still in the future follow the new setting;
            // entries already past keep their state.
            if ((new Date()).before(data.getStartingTime())) {
                data.setEnabled(isEnabled);
            }
        }
        announceScheduleDAO.update(schedule);
        // The timer is restarted so it reflects the changed enabled state.
        announceTimerAction.restartTimer();
    }

    @Override
    public void onEdit(int position) {
        AnnounceTimerListAbstractInfo info = listData.get(position);
        if (!(info instanceof AnnounceTimerListDetailInfo)) {
            return;
        }

        Intent intent = new Intent(getApplicationContext(), AnnounceTimerSettingDetailActivity.class);
        // The schedule's announce id under this key tells the detail screen which schedule to
        // edit.
        intent.putExtra("KEY_EDIT_ANNOUNCE_ID",
                ((AnnounceTimerListDetailInfo) info).getSchedule().getAnnounceId());
        startActivity(intent);
    }

    @Override
    public void onDelete(final int position) {
        CommonDialogFragment dlg = new CommonDialogFragment();
        dlg.show(getSupportFragmentManager(),
                R.string.announce_setting_delete_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnnounceTimerListAbstractInfo info = listData.get(position);
                        if (info instanceof AnnounceTimerListDetailInfo) {
                            // The schedule is looked up again by announce id before deleting,
                            // rather than deleting the object held by the row.
                            AnnounceSchedule schedule = announceScheduleDAO
                                    .findByAnnounceId(((AnnounceTimerListDetailInfo) info).getSchedule().getAnnounceId());
                            announceScheduleDAO.delete(schedule);
                            // Removing the row shifts every later row down by one position.
                            listData.remove(position);
                        }
                        List<AnnounceSchedule> schedules = announceScheduleDAO.findAllOrderByUpdateTime();
                        // The count is refreshed only when row 0 is the counter row, which holds
                        // in edit mode once the latest row has been removed.
                        info = listData.get(0);
                        if (info instanceof AnnounceTimerListCounterInfo) {
                            ((AnnounceTimerListCounterInfo) info).setCount(schedules.size());
                        }
                        dialog.dismiss();
                        adapter.notifyDataSetChanged();
                        // The timer is restarted so a deleted schedule is no longer played.
                        announceTimerAction.restartTimer();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel);
        // アナリクス
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("\u30a2\u30ca\u30a6\u30f3\u30b9\u4e88\u7d04\u6a5f\u80fd\u753b\u9762 - \u524a\u9664\u78ba\u8a8d");
    }

    /**
     * Delivered on the main thread, and only while the screen is registered between onResume and
     * onPause, so the list is rebuilt after a play finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnounceTimerPlayEndEvent(OnAnnounceTimerPlayEndEvent event) {
        createAnnounceList();
    }
}
