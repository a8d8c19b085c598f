/*
 * Shows a titled single-choice list with OK and cancel buttons. Item taps store the index in the
 * adapter, and OK passes the adapter's position to the listener. show puts the title in the
 * arguments but keeps the listener and adapter only in fields, so onCreate dismisses an instance
 * recreated from saved state, which would lack them.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.PreferenceSettingDetailActivity;

// 音声翻訳用のカスタムダイアログ
public class RadioDialogFragment extends DialogFragment {

    // 音声翻訳用のダイアログを識別するためのタグ
    public static final String TAG = RadioDialogFragment.class.getSimpleName();

    // TITLE_ID取得用のキー
    private static final String TITLE_ID = "TITLE_ID";

    // タイトル文言ID
    private int mTitleStringResId;

    // 確定ボタン押下処理
    private OnClickPositionListener dialogOkListener;

    /**
     * Selection holder shared with the caller: taps write its index and OK reads it back with
     * getPosition.
     */
    private PreferenceSettingDetailActivity.SingleChoiceAdapter radioAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            // Arguments are set only by show, so the fragment must be displayed through it.
            throw new IllegalArgumentException("Arguments is null");
        }

        mTitleStringResId = args.getInt(TITLE_ID);
        // The listener and the adapter live only in fields, so a recreated dialog is closed.
        if (savedInstanceState != null && dialogOkListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);

        //タイトルなし
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //カスタムレイアウト読み込み
        dialog.setContentView(R.layout.custom_radio_dialog);
        //背景色を透過設定
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable
                .transparent));

        AppCompatTextView titleText = dialog.findViewById(R.id.radio_title_text);
        View okButton = dialog.findViewById(R.id.radio_ok);
        View cancelButton = dialog.findViewById(R.id.radio_cancel);
        final ListView radioItems = dialog.findViewById(R.id.radio_item_list);

        titleText.setText(this.mTitleStringResId);

        //確定ボタン
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 選択位置を通知
                dialogOkListener.onClick(radioAdapter.getPosition());
                getDialog().dismiss();
            }
        });
        AppCompatTextView okText = okButton.findViewById(R.id.button_a_text);
        okText.setText(R.string.dialog_button_ok);

        //キャンセルボタン
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the listener.
                getDialog().dismiss();
            }
        });
        AppCompatTextView cancelText = cancelButton.findViewById(R.id.button_a_text);
        cancelText.setText(R.string.dialog_button_cancel);

        // 選択肢設定
        radioItems.setAdapter(radioAdapter);
        radioItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping only updates the adapter; the listener is not told until OK.
                radioAdapter.setSelectedIndex(i);

            }
        });
        return dialog;
    }


    /**
     * viewId is used as the title string resource id.
     */
    public void show(FragmentManager manager, int viewId, OnClickPositionListener listener
            , PreferenceSettingDetailActivity.SingleChoiceAdapter singleChoiceAdapter) {

        Bundle args = new Bundle();
        args.putInt(TITLE_ID, viewId);
        setArguments(args);

        this.dialogOkListener = listener;
        this.radioAdapter = singleChoiceAdapter;

        show(manager, TAG);
    }

    public interface OnClickPositionListener {
        void onClick(int position);
    }

}
