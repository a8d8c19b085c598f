/*
 * Shows a dialog with an on/off switch for the incoming-call setting and a single-choice language
 * list that the switch enables or greys out. show puts the title resource into the arguments and
 * keeps the OK listener and adapter in fields; setIncomingFlag and setSettingIncomingCall must be
 * called before the dialog is built. On OK, the switch becomes "1" or "0", and the adapter
 * position becomes a language entry from a string array or "all"; both go to the listener.
 * Cancelling by button or device key re-enables the settings row.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.PreferenceSettingDetailActivity;

import java.util.List;

// 音声翻訳用のカスタムダイアログ
public class IncomingSettingRadioDialogFragment extends DialogFragment {

    // 音声翻訳用のダイアログを識別するためのタグ
    public static final String TAG = IncomingSettingRadioDialogFragment.class.getSimpleName();

    // TITLE_ID取得用のキー
    private static final String TITLE_ID = "TITLE_ID";

    /**
     * Kept in a field so the switch listener can enable or disable the list after onCreateDialog
     * returns.
     */
    private ListView radioItems;

    // タイトル文言ID
    private int mTitleStringResId;

    // 確定ボタン押下処理
    private OnClickPositionListener dialogOkListener;

    /**
     * Comes from show and holds the selected index: item taps write it and OK reads it.
     * setObjEnable recolors its title views.
     */
    private PreferenceSettingDetailActivity.SingleChoiceAdapter radioAdapter;
    // 着信切り替えスイッチ
    private Switch incomingCallSwitch;
    /**
     * Initial switch state from setIncomingFlag; it is applied only inside onCreateDialog, so a
     * later call has no effect on a dialog already built.
     */
    private boolean incomingFlag;

    /**
     * Row re-enabled by both cancel paths; it must be set through setSettingIncomingCall before
     * either runs.
     */
    private RelativeLayout settingIncomingCall;

    // ラジオの選択肢
    private static final int POS_ENGLISH = 0;
    private static final int POS_CHINESE = 1;
    private static final int POS_KOREAN = 2;
    /**
     * Position 3 has no analytics label in getSelectionLanguage and is sent as the literal "all"
     * on OK.
     */
    private static final int POS_ALL = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments are set only by show, so creating this fragment any other way fails here.
        if (args == null) {
            throw new IllegalArgumentException("Arguments is null");
        }

        // Resource id used for the title text; 0 if the key is absent.
        mTitleStringResId = args.getInt(TITLE_ID);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The adapter, the listener and the setting row live only in fields, so a recreated dialog
        // is closed.
        if (radioAdapter == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);

        //タイトルなし
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //カスタムレイアウト読み込み
        dialog.setContentView(R.layout.custom_incoming_call_radio_dialog);
        //背景色を透過設定
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        AppCompatTextView titleText = dialog.findViewById(R.id.radio_title_text);
        final View okButton = dialog.findViewById(R.id.radio_ok);
        View cancelButton = dialog.findViewById(R.id.radio_cancel);
        radioItems = dialog.findViewById(R.id.radio_item_list);

        titleText.setText(this.mTitleStringResId);

        //確定ボタン
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String incomingFlag,
                        flagName;
                // Listener receives "1" when the switch is on and "0" when it is off.
                if (incomingCallSwitch.isChecked()) {
                    incomingFlag = "1";

                } else {
                    incomingFlag = "0";

                }

                // Maps list position to a str_language_entry index: 0 to 1, 1 to 4, 2 to 6. For
                // example, position 1 sends the array's fifth entry. Any position outside 0..3
                // falls back to index 1, as for position 0.
                switch (radioAdapter.getPosition()) {
                    case POS_ENGLISH: // 英語
                        flagName =
                                getResources().getStringArray(R.array.str_language_entry)[1];
                        break;
                    case POS_CHINESE: // 中国語
                        flagName =
                                getResources().getStringArray(R.array.str_language_entry)[4];
                        break;
                    case POS_KOREAN: // 韓国語
                        flagName =
                                getResources().getStringArray(R.array.str_language_entry)[6];
                        break;
                    case POS_ALL: // すべて
                        flagName = "all";
                        break;
                    default:
                        flagName =
                                getResources().getStringArray(R.array.str_language_entry)[1];
                        break;

                }

                // 着信切り替えイベント
                dialogOkListener.onClick(incomingFlag, flagName);
                // The listener is called before the dialog is dismissed, so it still runs while
                // this fragment is attached.
                getDialog().dismiss();
            }
        });
        AppCompatTextView okText = okButton.findViewById(R.id.button_a_text);
        okText.setText(R.string.dialog_button_ok);

        //キャンセルボタン
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                // A plain dismiss does not reach onCancel, so the cancel button re-enables the
                // settings row itself.
                settingIncomingCall.setEnabled(true);
            }
        });
        AppCompatTextView cancelText = cancelButton.findViewById(R.id.button_a_text);
        cancelText.setText(R.string.dialog_button_cancel);

        // 選択肢設定
        radioItems.setAdapter(radioAdapter);
        radioItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Label for the analytics event; position 3 gets getSelectionLanguage's empty
                // fallback.
                String incomingFlag = getSelectionLanguage(i);
                // アナリティクス
                InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent(
                        "\u8a2d\u5b9a",
                        incomingFlag,
                        "button_tap");
                // Tapping only records the index in the adapter; nothing is reported until OK
                // reads it back.
                radioAdapter.setSelectedIndex(i);
            }
        });

        //着信切り替えボタン
        incomingCallSwitch = dialog.findViewById(R.id.setting_preference_incoming_call_enabled);

        // Registered before setChecked below, so when the initial flag differs from the layout's
        // state, this listener fires once during setup and also logs an analytics event.
        incomingCallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String incomingFlag = b ? "\u96fb\u8a71\u7ffb\u8a33\u7740\u4fe1\u8d77\u52d5ON"
                        : "\u96fb\u8a71\u7ffb\u8a33\u7740\u4fe1\u8d77\u52d5OFF";
                // アナリティクス
                InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent(
                        "\u8a2d\u5b9a",
                        incomingFlag,
                        "button_tap");
                setObjEnable(b, radioItems, radioAdapter);
            }

        });

        // 設定値を反映
        incomingCallSwitch.setChecked(incomingFlag);
        // Called explicitly because setChecked fires no listener when the state does not change,
        // and the list must still match the switch.
        setObjEnable(incomingCallSwitch.isChecked(), radioItems, radioAdapter);

        return dialog;
    }

    // 端末キーでキャンセルした際に設定項目を有効に戻す
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Covers the back key or an outside touch, which go through onCancel rather than the
        // cancel button.
        settingIncomingCall.setEnabled(true);
        super.onCancel(dialog);
    }

    /**
     * Only the title goes into the arguments; the listener and adapter stay in fields and are gone
     * after the fragment is recreated, which onCreateDialog handles by dismissing.
     */
    public void show(@NonNull FragmentManager manager, int titleResId,
                     OnClickPositionListener listener,
                     PreferenceSettingDetailActivity.SingleChoiceAdapter singleChoiceAdapter) {

        Bundle args = new Bundle();
        args.putInt(TITLE_ID, titleResId);
        setArguments(args);

        this.dialogOkListener = listener;
        this.radioAdapter = singleChoiceAdapter;

        show(manager, TAG);
    }


    /**
     * When on, the adapter's title views are set to the dark gray color resource and the list
     * accepts taps. When off, the titles are set to Color.GRAY and the disabled list ignores taps.
     * The title views come from the radioAdapter field.
     */
    private void setObjEnable(boolean b, ListView listView, PreferenceSettingDetailActivity
            .SingleChoiceAdapter
            singleChoiceAdapter) {
        List<AppCompatTextView> paramNames = radioAdapter.getTitles();
        if (b) {
            for (AppCompatTextView paramName : paramNames) {
                paramName.setTextColor(getResources().getColor(R.color.common_gray_dark, null));
            }
            listView.setEnabled(true);
        } else {
            for (AppCompatTextView paramName : paramNames) {
                paramName.setTextColor(Color.GRAY);
            }
            listView.setEnabled(false);
        }
    }

    public interface OnClickPositionListener {
        void onClick(String incomingFlag, String flagName);
    }

    public boolean getIncomingFlag() {
        // Reads the live switch, so it works only after onCreateDialog has assigned
        // incomingCallSwitch.
        return incomingCallSwitch.isChecked();
    }

    public void setIncomingFlag(boolean incomingFlag) {
        this.incomingFlag = incomingFlag;
    }

    public void setSettingIncomingCall(RelativeLayout settingIncomingCall) {
        this.settingIncomingCall = settingIncomingCall;
    }

    /**
     * 選択ボタン
     *
     * @param position ボタンのポジション
     */
    private String getSelectionLanguage(int position) {

        // Returns an analytics label only for positions 0 to 2; any other position, including 3,
        // gets the empty string below.
        switch (position) {
            case POS_ENGLISH: // 英語
                return "\u82f1\u8a9e\u7ffb\u8a33";
            case POS_CHINESE: // 中国語
                return "\u4e2d\u56fd\u8a9e\u7ffb\u8a33";
            case POS_KOREAN: // 韓国語
                return "\u97d3\u56fd\u8a9e\u7ffb\u8a33";
        }
        return "";
    }
}
