/*
 * Provides a phone-number keypad screen. Each of the twelve pad buttons appends its view tag to a
 * number string shown in a display view, and the delete button trims that string back. The call
 * button looks the number up in the device contacts and posts a partner-selection event on the
 * default EventBus, carrying the found name and photo or else the raw number. On each resume, for
 * an overseas provider, it shows a nested dialog asking for a country code unless the user earlier
 * ticked its checkbox and confirmed; that choice is kept in shared preferences, which later
 * resumes read.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnPartnerSelectEvent;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class KeyRead extends Fragment {

    private static final String FRAGMENT_NAME = KeyRead.class.getSimpleName();
    private TextView telDisplay;
    /**
     * Count of key presses not yet deleted; pushDelbt cuts mTelNo to this many characters, so it
     * matches the text length only while each key's tag is a single character.
     */
    private int telcount;
    private String mTelNo;
    private FragmentActivity mActivity;
    /**
     * The twelve pad buttons in the layout share one listener, and what a press appends is the
     * button's tag, not its id.
     */
    private static final int[] ID_TEN_KEY = new int[]{R.id.Onebt, R.id.Twobt, R.id.Threebt, R.id.Fourbt, R.id.Fivebt, R.id.Sixbt, R.id.Sevenbt, R.id.Eightbt, R.id.Ninebt, R.id.Astbt, R.id.Zerobt, R.id.Sharpbt};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d(FRAGMENT_NAME, "onCreate", "START");
        SCNCommonUtil.changeScreenRotationType(getActivity());
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Hardware volume keys then adjust the media stream while the host activity is shown.
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LogUtils.d(FRAGMENT_NAME, "onCreate", "END");
    }

    /*
    *  レイアウトからViewを生成し、そのViewに含まれる各オブジェクトを論理名で検索して変数にセットする。
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.keyread, null);

        telDisplay = view.findViewById(R.id.numdis);
        // Counter and number are reset whenever the view is built, so a rebuilt view starts with
        // an empty number and a display in step with it.
        telcount = 0;
        mTelNo = "";

        view.findViewById(R.id.delbt).setOnClickListener(mDeleteButtonClickListener);
        for (int id : ID_TEN_KEY) {
            view.findViewById(id).setOnClickListener(mTenKeyButtonClickListener);
        }
        view.findViewById(R.id.Orgbt).setOnClickListener(mOriginationButtonClickListener);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        LogUtils.i(FRAGMENT_NAME, methodName, "START");

        LogUtils.i(FRAGMENT_NAME, methodName, "END");
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = mActivity.getApplicationContext();
        // The prompt appears only for an overseas provider and only while the stored do-not-show
        // flag is false.
        if (TelephonyInfo.getProvider(context) == Constants.AREA_OVERSEAS
            && !SharedPreferencesUtils.getSokushinDialogCheck(context)) {
            // Looking the dialog up by its tag first keeps a second copy from stacking when resume
            // runs again while one is showing or has been restored.
            Fragment f = getFragmentManager().findFragmentByTag(SokushinDialogFragment.class.getSimpleName());
            if (f == null) {
                new SokushinDialogFragment().show(getFragmentManager(), SokushinDialogFragment.class.getSimpleName());
            }
        }
    }

    private final View.OnClickListener mTenKeyButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text appended comes from the button's tag as set in the layout, cast to String.
            pushNumbt((String) v.getTag());
        }
    };

    private final View.OnClickListener mDeleteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pushDelbt();
        }
    };

    private final View.OnClickListener mOriginationButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens for a blank or whitespace-only number, or when the fragment has no
            // context.
            if (getContext() != null && StringUtils.isNotBlank(mTelNo)) {
                String callerName = mTelNo;
                String callerPhotoUri = "";
                String[] projection = new String[]{
                        ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Data.PHOTO_URI
                };
                // 連絡先から電話番号を比較し、名前と写真を取得
                Cursor cursor = getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, "replace(data1,'-','') = ?", new String[] { mTelNo }, null);
                // Only the first matching row is used; with no match the name falls back to the
                // typed number and the photo URI stays empty.
                if (cursor != null && cursor.moveToFirst()) {
                    callerName = cursor.getString(0);
                    callerPhotoUri = cursor.getString(1);
                }
                // The cursor is closed whether or not a row matched.
                if (cursor != null) {
                    cursor.close();
                }
                OnPartnerSelectEvent partnerSelected = new OnPartnerSelectEvent(callerName, mTelNo, callerPhotoUri, true);
                EventBus.getDefault().post(partnerSelected);
            }
        }
    };

    /*
    * 削除ボタン押下時処理
    * */
    private void pushDelbt() {
        LogUtils.d(FRAGMENT_NAME, "pushDelbt", "START");

        //カウントが0の場合、処理なし
        if (telcount != 0) {
            String tmpMTelNo = mTelNo.toString();
            mTelNo = "";
            telcount--;
            mTelNo = tmpMTelNo.substring(0, telcount);
            setTelNumtext();
        }

        LogUtils.d(FRAGMENT_NAME, "pushDelbt", "END");
    }

    /*
    * 数字ボタン押下時処理
    * */
    private void pushNumbt(String number) {
        // Count and text grow together, one press at a time.
        telcount++;
        mTelNo += number;

        setTelNumtext();
    }

    /*
    *入力された文字列を表示
    */
    private void setTelNumtext() {
        telDisplay.setText(mTelNo);
    }

    public static class SokushinDialogFragment extends DialogFragment {
        private static final String KEY_CHECKED = "key_checked";
        /**
         * Mirrors the checkbox; it is written to the bundle in onSaveInstanceState and read back
         * in onCreate, so a recreated dialog keeps the tick.
         */
        private boolean mChecked = false;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                mChecked = savedInstanceState.getBoolean(KEY_CHECKED);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean(KEY_CHECKED, mChecked);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_hassin_dialog, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(customView);
            // Only this confirm button stores the flag; closing with back goes through onCancel
            // and stores nothing.
            builder.setPositiveButton(R.string.dialog_button_confirm, new SokushinDialogButtonListener());

            AlertDialog alertDialog = builder.create();

            TextView dialogTextView = customView.findViewById(R.id.trans_text);
            dialogTextView.setText(R.string.remote_use_input_country_code_dialog_message);

            TextView confCheckboxView = customView.findViewById(R.id.confcheckbox);
            confCheckboxView.setText(R.string.avoid_regeneration_message);
            confCheckboxView.setOnClickListener(new SokushinDialogChkOnClickListener());

            // Taps outside the dialog do not close it, so the user has to confirm or press back.
            alertDialog.setCanceledOnTouchOutside(false);

            // アナリティクス連携
            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面（番号入力促進）");

            return alertDialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            final StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            LogUtils.d(stackTraceElements[0].getClassName(), stackTraceElements[0].getMethodName(), "START");
            dialog.dismiss();
            LogUtils.d(stackTraceElements[0].getClassName(), stackTraceElements[0].getMethodName(), "END");
        }

        private class SokushinDialogChkOnClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox)v;
                // The view registered here is the checkbox, so its state after the click is
                // copied.
                mChecked = checkBox.isChecked();
            }
        }

        private class SokushinDialogButtonListener implements DialogInterface.OnClickListener {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing true makes later resumes of KeyRead skip this dialog; storing false
                // keeps it appearing.
                SharedPreferencesUtils.setSokushinDialogCheck(
                        getActivity().getApplicationContext(), mChecked);
                dialog.dismiss();
            }
        }
    }
}
