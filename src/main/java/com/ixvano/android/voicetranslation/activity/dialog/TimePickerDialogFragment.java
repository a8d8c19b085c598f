/*
 * Shows a 24-hour TimePicker set to the hour and minute given to show, and on OK reports the
 * picked time to a listener. The starting hour and minute are saved to and restored from the
 * instance state. The listener is not saved, so after recreation OK falls back to the host
 * activity when it implements the result interface.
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
import com.ixvano.android.voicetranslation.databinding.DialogTimePickerBinding;

/**
 * タイムピッカーダイアログ.
 */
public class TimePickerDialogFragment extends DialogFragment {
    // ダイアログの識別用のタグ
    private static final String TAG = "NumberPickerDialogFragment";
    /**
     * Saved-state keys for the starting hour and minute.
     */
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";
    private TimePickerDialogFragmentResultListener listener;
    private int hour;
    private int minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field is passed as the default, so a missing key keeps the value from
            // show.
            hour = savedInstanceState.getInt(KEY_HOUR, hour);
            minute = savedInstanceState.getInt(KEY_MINUTE, minute);
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogTimePickerBinding binding =
                DialogTimePickerBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        binding.timePicker.setHour(hour);
        binding.timePicker.setMinute(minute);
        // 24-hour mode, so hours range over 0..23 with no AM/PM.
        binding.timePicker.setIs24HourView(true);

        // OKボタン
        binding.commonDialogOk.buttonAText.setText(R.string.dialog_button_ok);
        binding.commonDialogOk.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null after recreation, so the activity is tried instead.
                TimePickerDialogFragmentResultListener target = listener;
                if (target == null && getActivity() instanceof TimePickerDialogFragmentResultListener) {
                    target = (TimePickerDialogFragmentResultListener) getActivity();
                }
                if (target != null) {
                    target.onTimePickerDialogFragmentResult(binding.timePicker.getHour(),
                            binding.timePicker.getMinute());
                }
                dialog.dismiss();
            }
        });

        // Cancelボタン
        binding.commonDialogCancel.buttonAText.setText(R.string.dialog_button_cancel);
        binding.commonDialogCancel.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the values passed to show; picker changes are not written back to these fields, so
        // a recreated dialog restarts from them.
        outState.putInt(KEY_HOUR, hour);
        outState.putInt(KEY_MINUTE, minute);
    }

    /**
     * ダイアログを表示する.
     *
     * @param manager フラグメントマネージャ
     */
    public void show(FragmentManager manager, TimePickerDialogFragmentResultListener
            listener, int hour, int minute) {
        // The listener is called on OK; after recreation the host activity is called instead.
        this.listener = listener;
        this.hour = hour;
        this.minute = minute;

        this.show(manager, TAG);
    }

    /**
     * Receives the hour (0..23) and minute picked when OK is pressed.
     */
    public interface TimePickerDialogFragmentResultListener {
        // TimePickerの結果を返す
        void onTimePickerDialogFragmentResult(int hour, int minute);
    }
}
