/*
 * Screen that creates a new announcement schedule or, when started with KEY_EDIT_ANNOUNCE_ID,
 * edits or deletes an existing one. The picker dialogs report back through the three result
 * callbacks, which write formatted text into the views. The date and time are later parsed back
 * out of that text, while the repeat counts, weekday flags and date/week mode are kept in fields.
 * A translation chosen on AnnounceTimerTranslationActivity arrives as a sticky EventBus event,
 * delivered when onResume registers this activity. On register, the inputs are validated, the
 * chosen translation's audio is copied under new message ids, and the schedule is written in one
 * Realm transaction together with its list of concrete play times.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.timer.AnnounceTimerAction;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.DatePickerDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.NumberPickerDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.TimePickerDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.databinding.ActivityAnnounceTimerSettingDetailBinding;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * アナウンス予約機能
 * アナウンス予約設定画面
 * 登録、更新をするActivity
 * </pre>
 */
public class AnnounceTimerSettingDetailActivity extends AppCompatActivity implements
        NumberPickerDialogFragment.NumberPickerDialogFragmentResultListener,
        TimePickerDialogFragment.TimePickerDialogFragmentResultListener,
        DatePickerDialogFragment.DatePickerDialogFragmentResultListener{

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before any picker callback runs.
     */
    private ActivityAnnounceTimerSettingDetailBinding binding;
    /**
     * Default EventBus; this activity is registered only between onResume and onPause, so the
     * sticky translation event reaches it only while it is resumed.
     */
    EventBus eventBus;
    /**
     * Source of the DAOs used here; clickRegister fetches its DAOs from it again at save time.
     */
    private DAOHolder holder;

    private AnnounceScheduleDAO announceScheduleDAO;
    private SubscriptionCheck subscriptionCheck;

    /**
     * 音声リピート回数設定のピッカー
     */
    private static final int PICKER_VOICE_REPEAT = 1;
    /**
     * 曜日指定のリピート回数設定のピッカー
     */
    private static final int PICKER_WEEK_REPEAT = 2;
    /**
     * 編集するアナウンス予約IDのIntentキー
     */
    public static final String KEY_EDIT_ANNOUNCE_ID = "KEY_EDIT_ANNOUNCE_ID";

    /**
     * Set true by any edit, including text changes, picker results, weekday taps and a translation
     * selection; doBack asks for confirmation only when it is true. onCreate resets it at the end
     * because filling in the initial values goes through the same callbacks.
     */
    private boolean isChanged = false;
    /**
     * One flag per weekday, toggled by the weekday buttons or set by setWeekView.
     * getInputWeekToString, getStartWeek and createWeekList all read them in Sunday-to-Saturday
     * order.
     */
    private boolean isMonday  = false;
    private boolean isTuesday = false;
    private boolean isWednesday = false;
    private boolean isThursday = false;
    private boolean isFriday   = false;
    private boolean isSaturday = false;
    private boolean isSunday   = false;

    /**
     * Translation history picked on the selection screen; it stays null until the sticky event
     * arrives. In edit mode, null means the saved text and audio are kept.
     */
    private History selectHistory = null;
    /**
     * Index chosen in the voice-repeat picker, 0 to 10, where 0 is shown as none; it is also the
     * picker's initial position when the picker is reopened.
     */
    private int soundRepeatCount = 0;
    /**
     * Index chosen in the week-repeat picker, 0 to 50. The weekday scheduler creates
     * weekRepeatCount + 1 weekly rounds, so 0 still produces one round.
     */
    private int weekRepeatCount  = 0;
    /**
     * Switched only by selectSpecifiedWeek and selectSpecifiedDay; it decides which validation
     * rule applies and which scheduler createAnnounceScheduleData uses.
     */
    private int specifiedType    = 0; //0なら曜日指定、1なら日付指定

    /**
     * モデルデータ
     * 編集モードになるときはここに値が入る。
     */
    private AnnounceSchedule editAnnounceSchedule = null;

    /**
     * Its timer is started in onResume and stopped in onPause.
     */
    private AnnounceTimerAction announceTimerAction;

    /**
     * Tap guard used by startTransition; onResume sets it back to true so that returning from
     * another screen never leaves the buttons blocked.
     */
    private boolean canTransition = true;

    /**
     * 日付の構造体
     */
    private static class InnerDate{
        private int year;
        /**
         * Holds the 1-based month as displayed or stored (for example 3 for March), not the
         * 0-based Calendar month; callers subtract 1 before handing it to a picker or a calendar.
         */
        private int month;
        private int day;

        private InnerDate(int year, int month, int day){
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * 時間の構造体
     */
    private static class InnerTime{
        private int hour;
        private int minute;

        private InnerTime(int hour, int minute){
            this.hour = hour;
            this.minute = minute;
        }
    }


    /**
     * onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //データバインディング設定
        binding = ActivityAnnounceTimerSettingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //タブレット以外の場合は縦画面に固定
        if (!SCNCommonUtil.isTablet(this)) {
            // Phones are locked to portrait; tablets keep the default orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // イベントバスオブジェクト作成
        eventBus = EventBus.getDefault();

        // Registered and unregistered on the event bus together with this activity in onResume and
        // onPause.
        subscriptionCheck = new SubscriptionCheck(this);

        //データアクセスオブジェクト取得
        this.holder = new DAOHolder();
        // The schedule-data DAO fetched here is only handed to AnnounceTimerAction at the end of
        // onCreate.
        this.announceScheduleDAO = this.holder.get(AnnounceScheduleDAO.class);
        AnnounceScheduleDataDAO dao = this.holder.get(AnnounceScheduleDataDAO.class);

        //日付を、現在の日付に初期化
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The date label must always hold parseable text, because getInputDate and buildInputTime
        // read it back. Calendar.MONTH is 0-based, which is what the callback expects.
        onDatePickerDialogFragmentResult(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        //アナウンス予約IDを受け取った場合は編集動作
        Intent intent = getIntent();
        if (intent != null) {

            // -1 is the sentinel for a missing extra; any other value switches the screen into
            // edit mode.
            long editAnnounceId = intent.getLongExtra(KEY_EDIT_ANNOUNCE_ID, -1);
            if (editAnnounceId != -1) {
                //編集動作
                this.editAnnounceSchedule = this.announceScheduleDAO.findByAnnounceId(editAnnounceId);

                //値を入れる
                binding.titleEditText.setText(this.editAnnounceSchedule.getTitle());
                // The original text is shown in the same red used after a fresh selection, while
                // selectHistory stays null so the saved audio is reused unless another translation
                // is picked.
                binding.selectTranslationTextView.setText(this.editAnnounceSchedule.getOriginalText());
                binding.selectTranslationTextView.setTextColor(getResources().getColor(R.color.common_red, null));
                // Saved values are pushed through the picker callbacks so that the fields and the
                // labels are filled the same way as after a user choice.
                onNumberPickerDialogFragmentResult(this.editAnnounceSchedule.getSoundRepeatCount(), PICKER_VOICE_REPEAT);
                onTimePickerDialogFragmentResult(this.editAnnounceSchedule.getStartingTimeHour(), this.editAnnounceSchedule.getStartingTimeMinute());
                // For type 0 the saved weekday string and week repeat count are restored; for type
                // 1 the saved date is restored.
                if (this.editAnnounceSchedule.getSpecifiedType() == 0) {
                    setWeekView(this.editAnnounceSchedule.getSpecifiedWeek());
                    onNumberPickerDialogFragmentResult(this.editAnnounceSchedule.getWeekRepeatCount(), PICKER_WEEK_REPEAT);
                } else {
                    // The radio-group listener is attached only later in onCreate, so toggling
                    // here does not fire it. That is why selectSpecifiedDay is called explicitly
                    // to switch the views and set specifiedType.
                    binding.dayRadioButton.toggle();
                    selectSpecifiedDay();
                    // The stored day uses ':' as separator, as written by getInputDateToString, so
                    // for example "2025:03:05" parses to year 2025, month 3, day 5. The month is
                    // then reduced by 1, because the date callback adds 1 when it formats the
                    // label.
                    InnerDate inputDate = getInputDate(this.editAnnounceSchedule.getSpecifiedDay(), Pattern.compile(":"));
                    onDatePickerDialogFragmentResult(inputDate.year, inputDate.month - 1, inputDate.day);
                }

                // Only edit mode changes the action label and shows the trash button, which is the
                // only path to deleteAnnounceTimer.
                binding.txtActionState.setText("更新");
                binding.header.trashButton.setVisibility(View.VISIBLE);
            }
        }

        //入力項目について値の変化を監視します。
        binding.titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the title counts as unsaved input, including the setText made in
                // edit mode; onCreate resets the flag afterwards.
                isChanged = true;
            }
        });

        //戻るボタンタップ
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        //アクションボタン非表示
        binding.header.actionButton.setVisibility(View.GONE);

        //削除ボタンタップ
        binding.header.trashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTrashButton();
            }
        });

        //翻訳文選択ボタンタップ
        binding.selectTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectTranslation();
            }
        });

        //繰り返し回数設定ボタンタップ
        binding.voiceRepeatSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickVoiceRepeatSetting();
            }
        });

        //時間設定ボタンタップ
        binding.playTime.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                clickPlayTime();
            }
        });

        //日付のタイプ選択
        binding.specifiedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch(checkId){
                    case R.id.day_radio_button:
                        selectSpecifiedDay();
                        break;
                    case R.id.week_radio_button:
                        selectSpecifiedWeek();
                        break;
                }
            }
        });

        //月曜ボタンタップ
        binding.mondayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMonday = !isMonday;
                clickWeekButton(binding.mondayButtonBg, isMonday);
            }
        });

        //火曜ボタンタップ
        binding.tuesdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTuesday = !isTuesday;
                clickWeekButton(binding.tuesdayButtonBg, isTuesday);
            }
        });

        //水曜ボタンタップ
        binding.wednesdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWednesday = !isWednesday;
                clickWeekButton(binding.wednesdayButtonBg, isWednesday);
            }
        });

        //木曜ボタンタップ
        binding.thursdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isThursday = !isThursday;
                clickWeekButton(binding.thursdayButtonBg, isThursday);
            }
        });

        //金曜ボタンタップ
        binding.fridayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFriday = !isFriday;
                clickWeekButton(binding.fridayButtonBg, isFriday);
            }
        });

        //土曜ボタンタップ
        binding.saturdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSaturday = !isSaturday;
                clickWeekButton(binding.saturdayButtonBg, isSaturday);
            }
        });

        //日曜ボタンタップ
        binding.sundayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSunday = !isSunday;
                clickWeekButton(binding.sundayButtonBg, isSunday);
            }
        });

        //日設定ボタンタップ
        binding.daySettingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDaySetting();
            }
        });

        //繰り返し設定ボタンタップ
        binding.repeatSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRepeatSetting();
            }
        });

        //登録ボタンタップ
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRegister();
            }
        });

        // Built here, after the DAO lookup, because onResume starts its timer and may run right
        // after onCreate.
        this.announceTimerAction = new AnnounceTimerAction(dao, this);
        // Cancels the isChanged = true set by the initialisation calls above, so that leaving an
        // untouched screen does not ask for confirmation.
        this.isChanged = false;
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Clears any tap guard still pending from before the screen was left.
        canTransition = true;

        if(isModifyMode()) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 変更");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 新規設定");
        }

        binding.titleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - タイトル入力（端末キーボード）");
            }
        });

        // When FacingTranslationUtil.isForeign() is true the screen finishes, but execution
        // continues. The registration below still runs, so the unregister in onPause has a
        // matching register.
        if (FacingTranslationUtil.isForeign()) {
            //ここで終了させる。
            finish();
        }

        //subscribe to eventbus
        eventBus.register(this);
        // Registering this activity delivers any sticky OnAnnounceTimerTranslationSelectEvent at
        // once on the main thread, which is how a selection returns from the translation screen.
        eventBus.register(subscriptionCheck);

        // Started on every resume and stopped in onPause, so the timer runs only while the screen
        // is in the foreground.
        this.announceTimerAction.startActivityFinishTimer();
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Unregistering here mirrors onResume; without it, the next onResume would register the
        // same subscriber a second time.
        eventBus.unregister(this);
        this.announceTimerAction.stopTimer();
        eventBus.unregister(subscriptionCheck);
    }

    @Override
    protected void onDestroy(){
        // Removes every sticky event on the default bus, not only the translation selection, so a
        // later instance of this screen does not receive an old selection.
        super.onDestroy();
        //remove stick event
        eventBus.removeAllStickyEvents();
    }

    /**
     * BackKey押下イベント Override
     */
    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * 戻るボタンタップ
     */
    private void doBack(){
        // An unchanged screen closes at once; otherwise OK discards the input and closes, and
        // Cancel only dismisses the dialog.
        if(!isChanged){
            this.finish();
            return;
        }

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), R.string.announce_setting_input_back,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AnnounceTimerSettingDetailActivity.this.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
        }, R.string.dialog_button_ok, R.string.dialog_button_cancel);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 未設定");
    }

    /**
     * 削除ボタンタップ
     */
    private void clickTrashButton(){

        // The same 500 ms guard is used by every button that opens a dialog or a screen, so a
        // double tap opens only one.
        if(!startTransition())
            return;

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), R.string.announce_setting_delete_confirm,
                new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The schedule and its audio are deleted before finish, and
                                    // only when OK is pressed.
                                    deleteAnnounceTimer();
                                    dialog.dismiss();
                                    AnnounceTimerSettingDetailActivity.this.finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, R.string.dialog_button_ok, R.string.dialog_button_cancel);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "削除（変更）", "button_tap");
    }

    /**
     * 翻訳文を選択ボタンタップ
     */
    private void clickSelectTranslation(){
        if(!startTransition())
            return;

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "翻訳文選択（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "翻訳文選択（新規）", "button_tap");
        }

        //履歴表示画面に遷移する
        Intent intent = new Intent(getApplicationContext(), AnnounceTimerTranslationActivity.class);
        // No result is returned through the Intent; the chosen history comes back as a sticky
        // event handled by onAnnounceTimerTranslationSelectEvent.
        startActivity(intent);
    }

    /**
     * 音声リピート設定タップ
     */
    private void clickVoiceRepeatSetting(){

        if(!startTransition())
            return;

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "音声リピート設定（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "音声リピート設定（新規）", "button_tap");
        }

        // Position 0 is "なし" and position i is "i回", so the picked index is the repeat count
        // itself, from 0 to 10.
        List list = new ArrayList();
        list.add("なし");
        for(int i = 1; i <= 10; i++){
            list.add(i + "回");
        }
        NumberPickerDialogFragment npf = new NumberPickerDialogFragment();
        // The current soundRepeatCount is passed as the picker's initial position, and
        // PICKER_VOICE_REPEAT tells onNumberPickerDialogFragmentResult which field to update.
        npf.show(getSupportFragmentManager(), (String []) list.toArray(new String[0]), this, PICKER_VOICE_REPEAT, this.soundRepeatCount);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 音声リピート設定（ドラムロール）");
    }

    /**
     * 再生時間設定タップ
     */
    private void clickPlayTime(){
        if(!startTransition())
            return;

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "時間設定（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "時間設定（新規）", "button_tap");
        }

        // The time picker starts from the time currently shown, parsed from the "HH:mm" label.
        InnerTime inputTime = getInputTime();
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        fragment.show(getSupportFragmentManager(), this, inputTime.hour, inputTime.minute);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 時間設定（ドラムロール）");
    }

    /**
     * 指定タイプ選択（曜日指定）
     */
    private void selectSpecifiedWeek(){

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "曜日指定（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "曜日指定（新規）", "button_tap");
        }

        // Week mode shows the weekday buttons and re-enables the week-repeat row that day mode
        // greys out.
        binding.daySetting.setVisibility(View.GONE);
        binding.weekSetting.setVisibility(View.VISIBLE);
        binding.repeatSetting.setAlpha(1.0f);
        binding.repeatSetting.setEnabled(true);
        // Weekday flags and weekRepeatCount are kept while switching modes; clickRegister stores
        // them only when this value is 0.
        this.specifiedType = 0;
    }

    /**
     * 指定タイプ選択（日指定）
     */
    private void selectSpecifiedDay(){

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "日付指定（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "日付指定（新規）", "button_tap");
        }

        binding.daySetting.setVisibility(View.VISIBLE);
        binding.weekSetting.setVisibility(View.GONE);
        // Day mode schedules a single play, so the week-repeat row is dimmed and disabled;
        // clickRegister saves 0 repeats for it.
        binding.repeatSetting.setAlpha(0.3f);
        binding.repeatSetting.setEnabled(false);
        this.specifiedType = 1;
    }

    /**
     * 曜日ボタンタップ
     * @param iv
     * @param isSelected
     */
    private void clickWeekButton(ImageView iv, boolean isSelected){

        // The caller flips the flag first and passes the new value; this only swaps the circle
        // image and marks the form as changed.
        iv.setImageResource(isSelected ? R.drawable.button_announce_timer_week_circle_selected : R.drawable.button_announce_timer_week_circle);
        this.isChanged = true;

    }

    /**
     * 日設定ボタンタップ
     */
    private void clickDaySetting(){
        if(!startTransition())
            return;

        // The date is read back from its label, so the picker opens at the currently shown day.
        InnerDate inputDate = getInputDate();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        //カレンダー表示の月と、DatePickerの月は一個ずれているのでマイナスしておく。
        fragment.show(getSupportFragmentManager(), this, inputDate.year, inputDate.month -1,inputDate.day);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 日付設定（ドラムロール）");
    }

    /**
     * 繰り返し設定タップ
     */
    private void clickRepeatSetting(){

        if(!startTransition())
            return;

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "繰り返し（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "繰り返し（新規）", "button_tap");
        }

        // Position 0 means no repeat and position i means i weeks, so the index is stored directly
        // as weekRepeatCount, from 0 to 50.
        List list = new ArrayList();
        list.add("繰り返さない");
        for(int i = 1; i <= 50; i++){
            list.add(i + "週");
        }
        NumberPickerDialogFragment npf = new NumberPickerDialogFragment();
        npf.show(getSupportFragmentManager(), (String[]) list.toArray(new String[0]), this, PICKER_WEEK_REPEAT, this.weekRepeatCount);

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 -繰り返し設定（ドラムロール）");
    }

    /**
     * 登録ボタンタップ
     */
    private void clickRegister(){

        if(!startTransition())
            return;

        if(isModifyMode()){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "更新（変更）", "button_tap");
        }else{
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("アナウンス機能", "登録（新規）", "button_tap");
        }

        // Each failed rule adds one message; the messages are joined under a heading, one per
        // line, in a single dialog, and nothing is saved.
        List<CharSequence> errorMessages = validateInputs();

        if(!errorMessages.isEmpty()){

            StringBuilder errorMessageBuilder = new StringBuilder(getText(R.string.announce_setting_input_error));
            errorMessageBuilder.append("\n");
            for(CharSequence errorMessage : errorMessages){
                errorMessageBuilder.append("\n");
                errorMessageBuilder.append(errorMessage);
            }

            CommonDialogFragment fragment = new CommonDialogFragment();

            fragment.show(getSupportFragmentManager(), errorMessageBuilder.toString(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.dismiss();
                        }
                    }, null, R.string.dialog_button_ok, 0);
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("アナウンス予約機能画面 - 設定エラー");
            return;
        }

        //DBからデータ取得
        AnnounceScheduleDataDAO dao = this.holder.get(AnnounceScheduleDataDAO.class);
        // If any DAO is missing the method returns without saving and the screen stays open.
        MultiLanguageTranslationDAO translationDAO = this.holder.get(MultiLanguageTranslationDAO.class);
        if(this.announceScheduleDAO == null || dao == null || translationDAO == null)
            return;

        Realm realm = announceScheduleDAO.getRealm();
        try{
            // A transaction already open on this Realm is reused, and only a transaction begun
            // here is committed at the end.
            boolean isRealmTransaction = realm.isInTransaction();
            if(!isRealmTransaction) {
                realm.beginTransaction();
            }

            // Null when no new translation was selected; in edit mode it is then never used.
            RealmList<MultiLanguageTranslation> copiedList;
            try {
                //ここでアナウンス音声をコピーする。
                copiedList = copyAnnounceVoiceData(translationDAO);
            }catch(IOException e){
                // A failed audio copy aborts the whole save, and the error dialog is shown
                // instead.
                realm.cancelTransaction();
                CommonDialogFragment fragment = new CommonDialogFragment();
                fragment.show(getSupportFragmentManager(), R.string.err_9946,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }, R.string.dialog_button_ok, 0);

                // This returns before the finish() at the end, so the user stays on the screen
                // with the input intact.
                return;
            }

            // New mode builds a fresh object from the DAO; edit mode works on a detached copy of
            // the stored schedule, which announceScheduleDAO.update writes back later.
            AnnounceSchedule insertAnnounceSchedule;
            InnerTime inputTime = getInputTime();
            // One timestamp is used for both createTime and updateTime, so a new schedule has
            // equal values.
            Date now = new Date();

            //アナウンススケジュール作成
            if(this.editAnnounceSchedule == null){
                //登録

                //アナウンススケジュールに保存
                insertAnnounceSchedule = this.announceScheduleDAO.newInstance();
                //原文
                insertAnnounceSchedule.setOriginalText(selectHistory.getOriginalPhrase());
                //音声データ
                insertAnnounceSchedule.setSoundData(copiedList);

                //作成日表示
                insertAnnounceSchedule.setCreateTime(now);
            }else{
                //更新

                insertAnnounceSchedule = realm.copyFromRealm(this.editAnnounceSchedule);
                // In edit mode, without a new selection the saved original text and sound data
                // stay as they were.
                if(selectHistory != null) {
                    //原文
                    insertAnnounceSchedule.setOriginalText(selectHistory.getOriginalPhrase());
                    //音声データ
                    insertAnnounceSchedule.setSoundData(copiedList);
                }
            }

            //タイトル
            insertAnnounceSchedule.setTitle(binding.titleEditText.getText().toString());
            //音声リピート回数設定
            insertAnnounceSchedule.setSoundRepeatCount(this.soundRepeatCount);
            //時間設定
            insertAnnounceSchedule.setStartingTimeHour(inputTime.hour);
            insertAnnounceSchedule.setStartingTimeMinute(inputTime.minute);
            //指定タイプ
            insertAnnounceSchedule.setSpecifiedType(this.specifiedType);

            // Week mode saves the weekday list (for example "2,4" for Monday and Wednesday) and
            // the repeat count; day mode saves a "yyyy:MM:dd" day string instead.
            if(this.specifiedType == 0){
                //曜日指定の場合
                insertAnnounceSchedule.setSpecifiedWeek(getInputWeekToString());
                insertAnnounceSchedule.setWeekRepeatCount(this.weekRepeatCount);
                // The field of the mode not in use is cleared, so a record never holds both a
                // weekday list and a day.
                insertAnnounceSchedule.setSpecifiedDay("");

            }else{
                //日付指定の場合
                insertAnnounceSchedule.setSpecifiedWeek("");
                // Day mode always saves 0 week repeats, whatever the picker last showed.
                insertAnnounceSchedule.setWeekRepeatCount(0);
                insertAnnounceSchedule.setSpecifiedDay(getInputDateToString());
            }
            //有効無効
            insertAnnounceSchedule.setEnabled(true);
            //更新日表示
            insertAnnounceSchedule.setUpdateTime(now);

            //予定リスト作成
            if(this.editAnnounceSchedule == null) {
                //登録

                RealmList<AnnounceScheduleData> insertAnnounceScheduleList = createAnnounceScheduleData(dao, insertAnnounceSchedule.getAnnounceId());

                insertAnnounceSchedule.setAnnounceScheduleData(insertAnnounceScheduleList);

                // Finds the latest startingTime among the generated entries; for example, plays on
                // Monday and Wednesday give Wednesday. It stays null only if the list is empty.
                Date lastScheduledTime = null;
                for(AnnounceScheduleData e : insertAnnounceScheduleList){
                    if(lastScheduledTime != null){
                        if(lastScheduledTime.compareTo(e.getStartingTime()) < 0)
                        {
                            lastScheduledTime = e.getStartingTime();
                        }
                    }else{
                            lastScheduledTime = e.getStartingTime();
                        }
                }
                insertAnnounceSchedule.setLastScheduledTime(lastScheduledTime);

                // New schedules are inserted only after their schedule data and last scheduled
                // time are attached.
                this.announceScheduleDAO.insert(insertAnnounceSchedule);

            }else{
                //更新
                List<AnnounceScheduleData> editAnnounceScheduleDataList = insertAnnounceSchedule.getScheduleData();
                // Rebuilds the entry list so that history survives while pending plays are
                // replaced by ones matching the new settings.
                RealmList<AnnounceScheduleData> insertAnnounceScheduleList = new RealmList<>();
                for(AnnounceScheduleData editAnnounceScheduleData : editAnnounceScheduleDataList){
                    // Entries already played, or whose errorCode differs from the -1 given to new
                    // entries, are kept as they are.
                    if(editAnnounceScheduleData.isPlayed() || editAnnounceScheduleData.getErrorCode() != -1 ){
                        insertAnnounceScheduleList.add(editAnnounceScheduleData);
                        continue;
                    }
                    // Pending entries are deleted, because createAnnounceScheduleData regenerates
                    // them from the current input.
                    dao.delete(editAnnounceScheduleData);
                }

                // New entries follow the kept ones, so the last scheduled time is computed over
                // both old and new entries.
                insertAnnounceScheduleList.addAll(createAnnounceScheduleData(dao, insertAnnounceSchedule.getAnnounceId()));
                insertAnnounceSchedule.setAnnounceScheduleData(insertAnnounceScheduleList);

                Date lastScheduledTime = null;
                for(AnnounceScheduleData e : insertAnnounceScheduleList){
                    if(lastScheduledTime != null){
                        if(lastScheduledTime.compareTo(e.getStartingTime()) < 0)
                        {
                            lastScheduledTime = e.getStartingTime();
                        }
                    }else{
                        lastScheduledTime = e.getStartingTime();
                    }
                }

                insertAnnounceSchedule.setLastScheduledTime(lastScheduledTime);

                this.announceScheduleDAO.update(insertAnnounceSchedule);
            }

            // Commits only the transaction begun above; a transaction begun by the caller is left
            // to the caller.
            if(!isRealmTransaction){
                realm.commitTransaction();
            }

        }catch(Exception e){
            //トランザクションのロールバック
            realm.cancelTransaction();
            // After a rollback the error is only logged, and the screen still closes.
            e.printStackTrace();
        }

        // Reached after a successful save or after the exception path above; the validation and
        // IOException paths return earlier.
        finish();
    }

    /**
     * 登録時の入力チェック
     * @return
     */
    private List<CharSequence> validateInputs(){
        List list = new ArrayList();
        // The title must be non-empty; whitespace alone passes this test.
        if(TextUtils.isEmpty(binding.titleEditText.getText())){
            list.add(getText(R.string.announce_setting_input_error_title));
        }
        // A new schedule needs a selected translation, while an edited one can keep the saved one.
        if(this.selectHistory == null && this.editAnnounceSchedule == null){
            list.add(getText(R.string.announce_setting_input_error_translation));
        }

        // Week mode needs at least one weekday. Day mode needs a date and time in the future, so a
        // time equal to now or earlier fails.
        if( this.specifiedType == 0 && !isMonday && !isTuesday && !isWednesday && !isThursday && !isFriday && !isSaturday && !isSunday){
            list.add(getText(R.string.announce_setting_input_error_week));
        }else if(this.specifiedType == 1 && new Date().after(buildInputTime())){
            list.add(getText(R.string.announce_setting_input_error_past));
        }

        return list;
    }

    /**
     * NumberPickerダイアログ OK時の処理
     * 音声リピート回数か、繰り返し回数どちらかの処理
     * @param res
     * @param key
     */
    @Override
    public void onNumberPickerDialogFragmentResult(int res, int key) {
        String text;
        switch (key){
            case PICKER_VOICE_REPEAT:
                // res is the picker position, so 0 reads "なし" and 3 reads "3回"; the same int is
                // stored as the count.
                text = (res == 0) ? "なし" : res + "回";
                binding.voiceRepeatTextView.setText(text);
                this.soundRepeatCount = res;
                this.isChanged = true;
                break;

            case PICKER_WEEK_REPEAT:
                // For example, 0 reads "繰り返さない" and 4 reads "4週".
                text = (res == 0) ? "繰り返さない" : res + "週";
                binding.repeatTextview.setText(text);
                this.weekRepeatCount = res;
                this.isChanged = true;
                break;
        }
    }

    /**
     * 時間選択ダイアログOK時の処理
     * @param hour
     * @param minute
     */
    @Override
    public void onTimePickerDialogFragmentResult(int hour, int minute) {

        // Writes zero-padded "HH:mm" (9 and 5 become "09:05"), which is the only form getInputTime
        // can split and parse.
        String text = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        binding.timeTextView.setText(text);
        this.isChanged = true;
    }

    /**
     * 日付選択ダイアログ OK時の処理
     * @param year
     * @param month
     * @param day
     */
    @Override
    public void onDatePickerDialogFragmentResult(int year, int month, int day) {
        //カレンダーと月がずれているので +1しておく。
        //(****年**月**日)

        String text = String.format(Locale.getDefault(),"%04d年%02d月%02d日", year, month + 1, day);
        // The month arrives 0-based from the picker and Calendar, and the label shows it 1-based,
        // for example 2 becomes "03月". Every reader of this label subtracts 1 again.
        binding.daySettingTextView.setText(text);
        this.isChanged = true;
    }

    /**
     * 翻訳文選択画面で選択された翻訳履歴取得
     * @param eventData
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnounceTimerTranslationSelectEvent(OnAnnounceTimerTranslationSelectEvent eventData) {
        // Being sticky, this also runs at registration for a selection posted while the screen was
        // paused. The history replaces any earlier selection.
        this.selectHistory = eventData.getHistory();
        binding.selectTranslationTextView.setText(this.selectHistory.getOriginalPhrase());
        binding.selectTranslationTextView.setTextColor(getResources().getColor(R.color.common_red, null));
        this.isChanged = true;
    }

    /**
     * 選択された翻訳文に紐づいている音声データを目的のファイル名にコピーする。
     */
    private RealmList<MultiLanguageTranslation> copyAnnounceVoiceData(MultiLanguageTranslationDAO translationDAO) throws IOException {

        // No new selection means nothing to copy; clickRegister then keeps the existing sound data
        // or, in new mode, has already failed validation.
        if(this.selectHistory == null)
            return null;

        ScnAudioDataController controller = new ScnAudioDataController();

        List<MultiLanguageTranslation> list = this.selectHistory.getMultiLanguageTranslationList();

        RealmList<MultiLanguageTranslation> rList = new RealmList<>();

        // The copies get consecutive ids starting at translationDAO.nextId(); for example, a next
        // id of 40 and three translations give 40, 41 and 42.
        long cnt = 0;
        long msgId = translationDAO.nextId();
        for(MultiLanguageTranslation mlt : list){
            rList.add(translationDAO.newInstance(msgId + cnt, mlt));
            cnt++;
        }

        for(MultiLanguageTranslation rmlt : rList){
            // The audio is copied per new message id after all records exist; an IOException here
            // propagates to clickRegister, which cancels the transaction.
            controller.copyAudioDataToAnnounceTimer(getApplicationContext(), rmlt.getMsgId());
        }
        return rList;
    }

    /**
     * 入力された時間の日付型を作る。
     * @return
     */
    private Date buildInputTime(){
        //入力値取得
        InnerDate inputDate = getInputDate();
        InnerTime inputTime = getInputTime();

        // The label month is 1-based while GregorianCalendar wants 0-based, hence the -1. Seconds
        // are left at 0 by this constructor.
        GregorianCalendar cal = new GregorianCalendar(inputDate.year,inputDate.month -1 , inputDate.day, inputTime.hour, inputTime.minute);

        return cal.getTime();
    }

    /**
     * 入力された日付の取得
     * @return
     */
    private InnerDate getInputDate(){
        //入力値取得
        String dateText = binding.daySettingTextView.getText().toString();

        // Splitting on 年, 月 and 日 turns a label such as "2025年03月05日" into "2025", "03" and "05";
        // Pattern.split drops the empty trailing part after 日.
        Pattern p = Pattern.compile("([年月日])");
        return getInputDate(dateText, p);
    }

    private InnerDate getInputDate(String dateText, Pattern p) {

        String [] splitedDate = p.split(dateText);

        // parseInt accepts the leading zeros, so "03" becomes month 3 (1-based). This throws if
        // the text has fewer than three numeric parts.
        return new InnerDate(Integer.parseInt(splitedDate[0]), Integer.parseInt(splitedDate[1]), Integer.parseInt(splitedDate[2]));
    }

    /**
     * 年月日を : でつなげた文字列に変換して返す。
     * @return
     */
    private String getInputDateToString(){
        //入力値取得
        String dateText = binding.daySettingTextView.getText().toString();

        Pattern p = Pattern.compile("([年月日])");
        String [] splitedDate = p.split(dateText);

        // Joins the same three parts with ':', giving for example "2025:03:05". onCreate parses
        // this form back with a ':' pattern.
        return StringUtils.join(splitedDate, ":");
    }

    /**
     * 入力された時間の取得
     * @return
     */
    private InnerTime getInputTime(){
        // Expects "HH:mm" as written by onTimePickerDialogFragmentResult; "09:05" gives hour 9 and
        // minute 5.
        String [] splitedTime = binding.timeTextView.getText().toString().split(":");

        return new InnerTime(Integer.parseInt(splitedTime[0]),Integer.parseInt(splitedTime[1]));
    }

    /**
     * 入力された曜日を , でつなげた文字列にして返す。
     * @return
     */
    private String getInputWeekToString(){
        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so Monday and Wednesday
        // become "2,4".
        List<Integer> list = new ArrayList();
        //日1 から 土7 まで

        if(this.isSunday){
            list.add(Calendar.SUNDAY);
        }
        if(this.isMonday){
            list.add(Calendar.MONDAY);
        }
        if(this.isTuesday){
            list.add(Calendar.TUESDAY);
        }
        if(this.isWednesday){
            list.add(Calendar.WEDNESDAY);
        }
        if(this.isThursday){
            list.add(Calendar.THURSDAY);
        }
        if(this.isFriday){
            list.add(Calendar.FRIDAY);
        }
        if(this.isSaturday){
            list.add(Calendar.SATURDAY);
        }
        return StringUtils.join(list, ",");
    }

    /**
     * 曜日指定一覧にチェックをする。
     * @param week
     */
    private void setWeekView(String week){
        // Each weekday is a single digit from 1 to 7, so contains() on the comma-joined string
        // finds it. Only flags found are set; absent ones keep their previous value.
        if(week.contains(String.valueOf(Calendar.SUNDAY))){
            this.isSunday = true;
            clickWeekButton(binding.sundayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.MONDAY))){
            this.isMonday = true;
            clickWeekButton(binding.mondayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.TUESDAY))){
            this.isTuesday = true;
            clickWeekButton(binding.tuesdayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.WEDNESDAY))){
            this.isWednesday = true;
            clickWeekButton(binding.wednesdayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.THURSDAY))){
            this.isThursday = true;
            clickWeekButton(binding.thursdayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.FRIDAY))){
            this.isFriday = true;
            clickWeekButton(binding.fridayButtonBg, true);
        }
        if(week.contains(String.valueOf(Calendar.SATURDAY))){
            this.isSaturday = true;
            clickWeekButton(binding.saturdayButtonBg, true);
        }
    }

    /**
     * アナウンス予約スケジュールを作成する。
     * @param dao
     * @param announceId
     * @return
     */
    private RealmList<AnnounceScheduleData> createAnnounceScheduleData(AnnounceScheduleDataDAO dao, long announceId){
        // Week mode produces one entry per selected weekday per round, and day mode produces
        // exactly one entry.
        return (this.specifiedType == 0) ? createAnnounceScheduleDataTypeWeek(dao, announceId) : createAnnounceScheduleDataTypeDay(dao, announceId);
    }

    /**
     * 日付指定タイプのアナウンス予約スケジュールを作成する。
     * @param dao
     * @param announceId
     * @return
     */
    private RealmList<AnnounceScheduleData> createAnnounceScheduleDataTypeDay(AnnounceScheduleDataDAO dao, long announceId){

        RealmList<AnnounceScheduleData> rList = new RealmList<>();

        // The single entry plays at the date and time from the labels, which validateInputs has
        // already checked to be in the future.
        AnnounceScheduleData newAnnounceData = dao.newInstance();
        newAnnounceData.setAnnounceId(announceId);
        newAnnounceData.setStartingTime(buildInputTime());
        newAnnounceData.setPlayed(false);
        newAnnounceData.setEnabled(true);
        // -1 marks an entry with no error; clickRegister keeps entries whose code differs from it.
        newAnnounceData.setErrorCode(-1);

        rList.add(newAnnounceData);

        return rList;
    }

    /**
     * 曜日指定タイプのアナウンス予約スケジュールを作成する。
     * @param dao
     * @param announceId
     * @return
     */
    private RealmList<AnnounceScheduleData> createAnnounceScheduleDataTypeWeek(AnnounceScheduleDataDAO dao, long announceId) {
        // Entries are built with the AnnounceScheduleData constructor and ids counted up from
        // dao.nextId(), not through dao.newInstance.
        RealmList<AnnounceScheduleData> rList = new RealmList<>();
        //スケジュール作成
        Calendar cal = Calendar.getInstance();

        //入力時刻が今日すでに過ぎているかを判定する。
        boolean isDaySincePassed = false;
        // Today counts as passed unless the input time is strictly later than the current hour and
        // minute; equal times count as passed.
        InnerTime inputTime = getInputTime();

        // Example: at 10:30, input 11:00 or 10:45 is still ahead, while 10:30 or 09:00 has passed.
        if(inputTime.hour > cal.get(Calendar.HOUR_OF_DAY)){
            isDaySincePassed = false;
        }else if ((inputTime.hour == cal.get(Calendar.HOUR_OF_DAY) && inputTime.minute > cal.get(Calendar.MINUTE))){
            isDaySincePassed = false;
        }else{
            isDaySincePassed = true;
        }

        //次の日付を設定するリスト
        List<Integer> weekList = createWeekList(getStartWeek(cal.get(Calendar.DAY_OF_WEEK), isDaySincePassed));

        //次の曜日
        cal = Calendar.getInstance();

        //過ぎてなかったら、一度巻き戻す。
        if(!isDaySincePassed) {
            //過ぎてない場合

            //一旦曜日を巻き戻す。
            cal.add(Calendar.DAY_OF_WEEK, -1);
        }

            //入力された時間に変更
            cal.set(Calendar.HOUR_OF_DAY, inputTime.hour);
            // The working calendar is today, or yesterday when today's time is still ahead, set to
            // the input time with zero seconds. The next-day step then lands on today rather than
            // a week later.
            cal.set(Calendar.MINUTE, inputTime.minute);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

        // Ids continue from dao.nextId(), one per entry, in creation order.
        long scheduleDataId = dao.nextId();
        // Runs weekRepeatCount + 1 rounds; for example, 2 repeats with Monday and Wednesday
        // selected give six entries.
        for (int j = 0; j <= this.weekRepeatCount; j++) {

            for (int e : weekList) {
                AnnounceScheduleData newAnnounceData = new AnnounceScheduleData(scheduleDataId);
                newAnnounceData.setAnnounceId(announceId);
                // getNextDayTime moves cal forward in place, so each entry starts from the
                // previous one. Example: today is Wednesday at 10:00, the input is 11:00 and
                // Wednesday and Monday are selected. cal starts on Tuesday, the first step adds 1
                // day to today, and the next adds 5 days to the coming Monday.
                newAnnounceData.setStartingTime(getNextDayTime(cal, e));
                newAnnounceData.setPlayed(false);
                newAnnounceData.setEnabled(true);
                newAnnounceData.setErrorCode(-1);

                rList.add(newAnnounceData);
                scheduleDataId++;
            }
        }

        return rList;
    }

    /**
     * 開始曜日を求める。
     * @param startIndex
     * @param isDaySincePassed
     * @return
     */
    private int getStartWeek(int startIndex, boolean isDaySincePassed){

        // Index d - 1 holds the flag for Calendar weekday d, for example weeks[1] is Monday.
        Boolean [] weeks = new Boolean[]{this.isSunday, this.isMonday, this.isTuesday, this.isWednesday, this.isThursday, this.isFriday, this.isSaturday};

        int result = startIndex;

        //最大7回回る。曜日が選択されていない場合は次に進む。
        int i;
        // Walks forward from today, wrapping Saturday to Sunday, and stops at the first selected
        // weekday. Example: Thursday with only Monday selected goes Thursday, Friday, Saturday,
        // Sunday, Monday.
        for(i = 0; i < 7; i++){
            if(weeks[result - 1]){
                break;
            }
            //次の曜日
            result = (result == Calendar.SATURDAY) ? Calendar.SUNDAY: ++result;
        }
        //選択されている曜日がない場合は日曜から
        if(i >= 7){
            // With no weekday selected the scan ends after seven steps and falls back to Sunday;
            // clickRegister never reaches this case because validation requires a weekday.
            result = Calendar.SUNDAY;
        }

        //時刻を過ぎている場合に調整する。
        if(!isDaySincePassed || result != startIndex){
            // Another weekday, or today while its time is still ahead, is used as the start as it
            // is.
            return result;
        }else{
            //Saturday の場合は最初まで巻き戻して来週にする。Saturday以外は次の曜日から開始日を始める
            result = (result == Calendar.SATURDAY) ? Calendar.SUNDAY: ++result;
            // Today is selected but its time has passed, so the start moves to tomorrow (Saturday
            // wraps to Sunday). createWeekList then puts today last, so it is scheduled next week.
            return result;
        }
    }

    /**
     * 予約曜日リストを作成する。
     * @return
     */
    private List<Integer> createWeekList(int startIndex){
        // Lists the selected weekdays in the order they next occur from the start day, for example
        // start 5 (Thursday) with Monday and Wednesday selected gives [2, 4].
        List<Integer> weekList = new ArrayList();
        int cnt = startIndex;

        Boolean [] weeks = new Boolean[]{this.isSunday, this.isMonday, this.isTuesday, this.isWednesday, this.isThursday, this.isFriday, this.isSaturday};
        //7回回る。
        for(int i = 0; i < 7; i++){
            // Every weekday is visited exactly once across the seven steps, so each selected
            // weekday appears once in the list.
            if(weeks[cnt - 1]) {
                weekList.add(cnt);
            }
            //次の曜日
            cnt = (cnt == Calendar.SATURDAY) ? Calendar.SUNDAY: ++cnt;
        }

        return weekList;
    }

    /**
     * 次の予約予定日時を取得する。
     * @param cal
     * @param week
     * @return
     */
    private Date getNextDayTime(Calendar cal, int week){
        // Advances to the next occurrence of the weekday, never staying on the same day. Example:
        // from Wednesday (4) to Monday (2) diff is -2, so 5 days are added; for the same weekday
        // diff is 0, so 7 days are added.
        int diff = week - cal.get(Calendar.DAY_OF_WEEK);
        // cal is changed in place and its time of day is unchanged, so successive calls give
        // increasing dates at the input time.
        cal.add(Calendar.DATE, (diff <= 0) ? 7 + diff : diff);

        return cal.getTime();
    }

    /**
     * タイマー削除処理
     */
    private void deleteAnnounceTimer(){

        ScnAudioDataController controller = new ScnAudioDataController();

        // Audio for every stored translation is removed first, then the schedule record; a null
        // list skips the file step.
        List<MultiLanguageTranslation> list = this.editAnnounceSchedule.getMultiTranslationSoundData();
        if(list != null){
            for(MultiLanguageTranslation mlt : list){
                controller.deleteAnnounceTimerAudioData(getApplicationContext(), mlt.getMsgId());
            }
        }
        // Called only from the trash dialog, which is visible only in edit mode, so
        // editAnnounceSchedule is set here.
        this.announceScheduleDAO.delete(this.editAnnounceSchedule);
    }

    /**
     * 編集動作かどうか
     * @return
     */
    private boolean isModifyMode(){
        // Edit mode is decided only by whether a schedule was loaded in onCreate; it selects the
        // analytics labels and the save path.
        return (this.editAnnounceSchedule != null);
    }

    /**
     * 画面遷移の連続タップを防ぐ
     * @return
     */
    private boolean startTransition() {
        // A second tap within 500 ms of an accepted one is ignored and returns false.
        if (!this.canTransition) {
            return false;
        }

        // The flag is cleared at once and reset on the main thread after 500 ms, or earlier by
        // onResume.
        canTransition = false;

        // 遷移完了時間後に、flagをtrueに切り替える
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canTransition = true;
            }
        }, 500);

        return true;
    }
}
