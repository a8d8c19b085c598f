/*
 * Shows a NumberPicker over the strings given to show and, on OK, reports the chosen index
 * together with the caller's int code. The strings, caller code and initial index are saved to the
 * instance state and restored in onCreate, so a recreated dialog shows the same content. The
 * listener is not saved. After recreation, the OK handler falls back to the host activity when
 * that activity implements the result interface.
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
import com.ixvano.android.voicetranslation.databinding.DialogNumberPickerBinding;

/**
 * ナンバーピッカーダイアログ.
 */
public class NumberPickerDialogFragment extends DialogFragment {
    // ナンバーピッカーダイアログの識別用のタグ
    private static final String TAG = "NumberPickerDialogFragment";
    /**
     * Labels shown in the picker; the picker's value is an index into this array.
     */
    private String[] pickerStrings = null;
    private NumberPickerDialogFragmentResultListener listener;
    /**
     * Code handed back unchanged with the result so one listener can tell which picker answered.
     */
    private int caller;
    /**
     * Index selected when the dialog opens; it should lie in 0..pickerStrings.length-1.
     */
    private int initialValue;

    /**
     * ダイアログを表示する.
     *
     * @param manager      フラグメントマネージャ
     * @param pickerValues 表示する文字列
     */
    public void show(FragmentManager manager, String[] pickerValues,
                     NumberPickerDialogFragmentResultListener listener, int caller, int initialValue) {
        pickerStrings = pickerValues;
        this.listener = listener;
        this.caller = caller;
        this.initialValue = initialValue;

        this.show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pickerStrings = savedInstanceState.getStringArray("pickerStrings");
            caller = savedInstanceState.getInt("caller");
            initialValue = savedInstanceState.getInt("initialValue");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("pickerStrings", pickerStrings);
        outState.putInt("caller", caller);
        outState.putInt("initialValue", initialValue);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogNumberPickerBinding binding =
                DialogNumberPickerBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        // With a null or empty array the picker is left unconfigured, and OK then reports whatever
        // default value it holds.
        if (null != pickerStrings && pickerStrings.length > 0) {
            binding.numberPicker.setMinValue(0);
            // The range is the array's indices: 3 strings give 0..2, and value 2 shows the third
            // string.
            binding.numberPicker.setMaxValue(pickerStrings.length - 1);
            binding.numberPicker.setDisplayedValues(pickerStrings);
            binding.numberPicker.setValue(initialValue);
        }

        // OKボタン
        binding.commonDialogOk.buttonAText.setText(R.string.dialog_button_ok);
        binding.commonDialogOk.buttonParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null after recreation because the listener field is not part of the saved state;
                // the activity is the fallback.
                NumberPickerDialogFragmentResultListener target = listener;
                if (target == null && getActivity() instanceof NumberPickerDialogFragmentResultListener) {
                    target = (NumberPickerDialogFragmentResultListener) getActivity();
                }
                if (target != null) {
                    // Reports the index, not the displayed string, along with the caller code.
                    target.onNumberPickerDialogFragmentResult(binding.numberPicker.getValue(), caller);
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

    public interface NumberPickerDialogFragmentResultListener {
        void onNumberPickerDialogFragmentResult(int value, int caller);
    }
}
