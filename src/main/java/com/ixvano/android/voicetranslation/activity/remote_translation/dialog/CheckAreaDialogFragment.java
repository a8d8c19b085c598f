/*
 * Shows a non-cancelable dialog with a two-choice radio group and OK/Cancel buttons, and reports
 * the result over the default EventBus rather than through a listener. onCreateDialog builds the
 * view from the binding and wires both buttons to onClick. onClick reads the checked radio button,
 * posts an OnButtonClickEvent holding the pressed button and the chosen area, then dismisses. The
 * context kept by onAttach must be set before onCreateDialog runs, and the binding is cleared in
 * onDestroyView.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.databinding.DialogCheckAreaBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog asking whether the app is being used domestically or overseas.
 */
public class CheckAreaDialogFragment extends DialogFragment {

    /**
     * Held only between onAttach and onDetach; onCreateDialog needs it non-null for both the
     * inflater and the Dialog.
     */
    private Context context;

    private DialogCheckAreaBinding binding;

    TextView okButton;
    TextView cancelButton;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context=null;
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogCheckAreaBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        binding.btnDialogOk.getRoot().setOnClickListener(this::onClick);
        binding.btnDialogCancel.getRoot().setOnClickListener(this::onClick);

        Dialog dialog = new Dialog(this.context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        if(dialog.getWindow()!=null) {
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        }

        okButton = binding.btnDialogOk.buttonAText;
        cancelButton = binding.btnDialogCancel.buttonAText;

        binding.txtDialogMessage.setText("今、どちらでご利用されていますか？");
        okButton.setText(R.string.dialog_button_ok);
        cancelButton.setText(R.string.dialog_button_cancel);

        // Back press and outside touch cannot close the dialog, so the user leaves it through the
        // buttons wired to onClick.
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onClick(View view){
        // With nothing checked the id is -1, which matches neither case, so area keeps its
        // DOMESTIC default; an untouched group therefore still reports DOMESTIC.
        final int checkedId = binding.radioGroupArea.getCheckedRadioButtonId();
        int area = OnButtonClickEvent.DOMESTIC;
        if (checkedId == R.id.radio_domestic) {
            area = OnButtonClickEvent.DOMESTIC;
        } else if (checkedId == R.id.radio_oversea) {
            area = OnButtonClickEvent.OVERSEA;
        }

        final int id = view.getId();
        // Cancel still posts an event carrying the current area, so subscribers must check
        // getWhich before trusting getArea; an unmatched view id posts nothing, but the dialog is
        // still dismissed.
        switch (id) {
            case R.id.btn_dialog_ok:
                EventBus.getDefault().post(new OnButtonClickEvent(OnButtonClickEvent.OK, area));
                break;
            case R.id.btn_dialog_cancel:
                EventBus.getDefault().post(new OnButtonClickEvent(OnButtonClickEvent.CANCEL, area));
                break;
            default: break;
        }
        this.dismiss();
    }

    /**
     * Event posted by onClick: which is OK or CANCEL, and area is DOMESTIC or OVERSEA.
     */
    public static class OnButtonClickEvent {
        public static final int OK = 0;
        public static final int CANCEL = 1;
        public static final int DOMESTIC = 0x10;
        public static final int OVERSEA = 0x20;

        private int which;

        private int area;

        public OnButtonClickEvent(int which, int area) {
            this.which = which;
            this.area = area;
        }

        public int getWhich() {
            return which;
        }

        public int getArea() {
            return area;
        }
    }

}
