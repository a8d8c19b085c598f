/*
 * Shows a date picker limited to January 1 of the current year through December 31 of next year,
 * reporting the chosen date when OK is pressed. `show` stores the listener and the initial date in
 * fields, then displays the fragment. `onCreateDialog` reads those fields and swaps an initial
 * date before the range start for today. It then wires OK to deliver year, month and day to the
 * listener, or to the host activity if it implements the interface, and Cancel to dismiss only.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.DialogDatePickerBinding;

public class DatePickerDialogFragment extends DialogFragment {

    private static final String TAG = DatePickerDialogFragment.class.getSimpleName();

    /**
     * Set only by `show`; it may be null, and the OK handler then falls back to the activity.
     */
    private DatePickerDialogFragmentResultListener listener;
    private int year;
    /**
     * Zero-based month as in `java.util.Calendar`, where January is 0; both `Calendar.set` and the
     * picker use it that way.
     */
    private int month;
    private int day;

    public interface DatePickerDialogFragmentResultListener {
        void onDatePickerDialogFragmentResult(int year, int month, int day);
    }

    public void show(FragmentManager manager,
                     DatePickerDialogFragmentResultListener datePickerDialogFragmentResultListener,
                     int targetYear, int targetMonth, int targetDay) {
        this.listener = datePickerDialogFragmentResultListener;
        this.year = targetYear;
        this.month = targetMonth;
        this.day = targetDay;
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final DialogDatePickerBinding binding = DialogDatePickerBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());

        // background を transparent にセット
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        // 日付の範囲を指定（来年末まで）
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // 現在日付を設定
        java.util.Date now = new java.util.Date();
        // `calendar` holds the current instant; its year, month and day are the fallback initial
        // date.
        calendar.setTime(now);
        int nowYear = calendar.get(java.util.Calendar.YEAR);
        // 開始日付、年始め、1/1を設定
        java.util.Calendar minCalendar = java.util.Calendar.getInstance();
        // `set(year, month, day)` leaves the time of day from `getInstance`, so all three
        // calendars share roughly the current clock time and the comparison below is in effect a
        // date comparison.
        minCalendar.set(nowYear, java.util.Calendar.JANUARY, 1);
        // 終了日付、来年末、12/31を設定
        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        // If the current year is Y, the selectable range runs from January 1 of Y to December 31
        // of Y+1.
        maxCalendar.set(nowYear + 1, java.util.Calendar.DECEMBER, 31);
        // 日付を初期化
        java.util.Calendar inputCalendar = java.util.Calendar.getInstance();
        // `Calendar` is lenient by default, so month 12 rolls into January of the next year and
        // day 0 becomes the last day of the previous month.
        inputCalendar.set(year, month, day);
        // Only the lower bound is checked here; a target in any earlier year is replaced wholesale
        // by today's year, month and day.
        if (inputCalendar.getTime().compareTo(minCalendar.getTime()) < 0) {
            // 今年より前の日付は選択させないようにする
            year = nowYear;
            month = calendar.get(java.util.Calendar.MONTH);
            day = calendar.get(java.util.Calendar.DATE);
        }
        // With a null change listener, intermediate selections are ignored and values are read
        // only when OK is clicked.
        binding.datePicker.init(year, month, day, null);
        binding.datePicker.setMinDate(minCalendar.getTimeInMillis());
        binding.datePicker.setMaxDate(maxCalendar.getTimeInMillis());

        // OKボタン
        binding.commonDialogOk.buttonAText.setText(R.string.dialog_button_ok);
        // The picker is read at click time, so the result reflects the user's final selection.
        binding.commonDialogOk.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After recreation the listener is the host activity; it receives a zero-based month.
                DatePickerDialogFragmentResultListener target = listener;
                // Without a stored listener, the host activity receives the result only if it
                // implements the interface; otherwise nothing is delivered.
                if (target == null && getActivity() instanceof DatePickerDialogFragmentResultListener) {
                    target = (DatePickerDialogFragmentResultListener) getActivity();
                }
                if (target != null) {
                    target.onDatePickerDialogFragmentResult(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
                }
                // The dismiss happens after delivery, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });

        // Cancelボタン
        binding.commonDialogCancel.buttonAText.setText(R.string.dialog_button_cancel);
        binding.commonDialogCancel.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without any callback, so callers get no signal that the dialog
                // was closed.
                dialog.dismiss();
            }
        });


        return dialog;
    }

}
