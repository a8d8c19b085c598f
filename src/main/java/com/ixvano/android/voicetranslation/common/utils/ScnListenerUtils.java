/*
 * Dialog and view listeners that each carry only the values passed to them. The exit listeners
 * answer a dialog's cancel or OK button by sending a local broadcast with an app-exit action, and
 * another OK listener sends the activity's task to the background. The version-name listener saves
 * a dialog checkbox to preferences, may open the store and then dismisses a managed dialog by id.
 * The touch listener records an analytics event and scrolls a list to a section's stored position.
 * The listeners that cast their Context need it to be an Activity.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.HashMap;

public class ScnListenerUtils {
    private static final String CLASS_NAME = ScnListenerUtils.class.getSimpleName();

    /**
     * Runs when the dialog is cancelled rather than closed by a button, so cancelling leads to the
     * same exit request as the OK listener below.
     */
    public static class CancelClickAppExitListener implements DialogInterface.OnCancelListener{

        Context mContext = null;

        public CancelClickAppExitListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onCancel(DialogInterface dialog) {

            LogUtils.d(CLASS_NAME, "DialogCancelClickListener.onCancel()", "START");

            // 強制アプリ終了指定
            Intent intent = new Intent( "jp.co.ixvano.action.APPLICATION_EXIT" ) ;

            // The broadcast stays inside this process and reaches only receivers registered with
            // LocalBroadcastManager for this action; sendBroadcast queues delivery, so the exit
            // happens after onCancel returns.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            LogUtils.d(CLASS_NAME, "DialogCancelClickListener.onCancel()", "END");
        }
    }

    /**
     * Sends the same action string as the cancel listener, so one receiver handles both the OK
     * button and cancelling.
     */
    public static class OkClickAppExitListener implements DialogInterface.OnClickListener{

        Context mContext = null;

        public OkClickAppExitListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            LogUtils.d(CLASS_NAME, "DialogOkClickListener.onClick", "START");

            // 強制アプリ終了指定
            Intent intent = new Intent( "jp.co.ixvano.action.APPLICATION_EXIT" ) ;

            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            LogUtils.d(CLASS_NAME, "DialogOkClickListener.onClick", "END");
        }
    }

    /**
     * The Context must be an Activity, or the cast in onClick throws ClassCastException.
     */
    public static class OkClickAppGoBackGroundListener implements DialogInterface.OnClickListener{

        Context mContext = null;

        public OkClickAppGoBackGroundListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogUtils.d(CLASS_NAME, "OkClickAppGoBackGroundListener.onClick", "START");
            // アプリをバックグラウンドへ移動する
            ((Activity)mContext).moveTaskToBack(true);
            LogUtils.d(CLASS_NAME, "OkClickAppGoBackGroundListener.onClick", "END");
        }
    }

    /**
     * A non-static inner class, so it can only be created through an instance of the outer class.
     * setDialog must be called before any click, because onClick reads the checkbox through
     * mDialog; the no-argument constructor leaves the Context null and the dialog id 0.
     */
    public class DialogUpdateVersionNameClickListner implements View.OnClickListener {

        protected Context mContext = null;
        protected Dialog mDialog;
        protected int mDialogID;

        public DialogUpdateVersionNameClickListner() {
        }

        public DialogUpdateVersionNameClickListner(Context Context, int id) {

            this.mContext = Context;
            this.mDialogID = id;
        }

        public void setDialog(Dialog dialog) {
            this.mDialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Element 0 is this onClick frame, so the log tag is this inner class and the method
            // name is onClick.
            StackTraceElement[] sStacktraceElements = new Throwable().getStackTrace();
            LogUtils.d(sStacktraceElements[0].getClassName(), sStacktraceElements[0].getMethodName(), "START");

            // The checkbox state is saved before the switch, so every clicked button stores it,
            // not just the agree button.
            CheckBox checkBox = mDialog.findViewById(R.id.confcheckbox);
            boolean isChecked = checkBox.isChecked();
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, isChecked);

            switch (view.getId()) {
                // Only the agree button opens the store; any other view id only saves the checkbox
                // and closes the dialog.
                case R.id.confagree:
                    // PlayStore起動共通メソッドの呼び出し
                    SCNCommonUtil.goGooglePlay(mContext, false);
                    break;

                default:
                    break;
            }
            ((Activity) mContext).dismissDialog(mDialogID);
            LogUtils.d(sStacktraceElements[0].getClassName(), sStacktraceElements[0].getMethodName(), "END");
        }

    }

    /**
     * Does nothing but log, for buttons that only need to close the dialog.
     */
    public static class DialogCancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogUtils.d(CLASS_NAME, "DialogNoClickListener.onClick:START");
            LogUtils.d(CLASS_NAME, "DialogNoClickListener.onClick:END");
        }
    }

    /**
     * Scrolls the list to the position stored for one section name, which it looks up in the map
     * each time it is touched.
     */
    public static class TelSepOnTouchListener implements View.OnTouchListener {

        HashMap<String, Integer> sepInfData = null;
        ListView listView = null;
        String SepNmae = null;
        Context mContext = null;

        public TelSepOnTouchListener(
                HashMap<String, Integer> sepInfData,
                ListView listView,
                String SepNmae,
                Context mContext) {
            this.sepInfData = sepInfData;
            this.listView = listView;
            this.SepNmae = SepNmae;
            this.mContext = mContext;
        }


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The event is sent only on ACTION_DOWN, so one gesture gives one event, while the
            // scroll below runs for every event, moves and up included.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    InterpreterPhoneAnalytics.getInstance(mContext).trackEvent("電話翻訳", "インデックス");
                    break;
                default:
                    break;
            }

            // A section name that is not in the map leaves the list where it is instead of failing
            // on a null unboxing.
            if (sepInfData.get(SepNmae) != null) {
                listView.setSelection(sepInfData.get(SepNmae));
            }
            // Returning false leaves the event unconsumed, so the view's own press and click
            // handling still run.
            return false;
        }
    }

}
