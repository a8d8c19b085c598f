/*
 * Decides whether the app may start and then hands control to InterpreterPhoneMainActivity.
 * onCreate makes sure the needed permissions are granted first, through PermissionActivity and the
 * system prompt, unless a finish dialog in the main or Omotenashi activity is pending, in which
 * case it just finishes. startInterpreterPhoneMainActivity then checks OCSP setup, the task root,
 * the device user, the SIM and roaming, and each failure ends in a dialog or in finish. Only a
 * clean pass sets mStartChk and mBillingStartChk, and onResume needs both of them before it runs
 * the full resume once.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.BuildConfig;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.ArrayList;
import java.util.Set;

public class InterpreterPhoneStartActivity extends BaseActivity {
    /**
     * Tag passed to LogUtils for this activity's log lines.
     */
    private static final String ACTIVITY_NAME = "InterpreterPhoneStartActivity";
    private final BroadcastReceiver mStartReceiver = null;
    /**
     * Set only when the SIM checks pass and no roaming prompt is needed. onResume resets it to
     * false, so every later resume goes to onEmptyResume.
     */
    private boolean mStartChk = false;
    /**
     * Copied from mStartChk at the end of the start checks. onResume needs both flags to be true.
     */
    private boolean mBillingStartChk = false;
    /**
     * The two property keys below and their values of "0" are written together in
     * startInterpreterPhoneMainActivity, before the background server check starts.
     */
    private static final String PROP_NETWORKADDRESS_CACHE_TTL = "networkaddress.cache.ttl";
    private static final String PROP_NETWORKADDRESS_CACHE_NEGATIVE_TTL = "networkaddress.cache.negative.ttl";
    private static final String VALUE_NETWORKADDRESS_CACHE_TTL = "0";
    private static final String VALUE_NETWORKADDRESS_CACHE_NEGATIVE_TTL = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Screen rotation is set before super.onCreate on all three paths.
        SCNCommonUtil.changeScreenRotationType(this);
        // facingCheckPermission returns the permissions that are still missing. A non-empty list
        // means the permission flow must run before anything else.
        if (PermissionUtils.facingCheckPermission(this.getApplicationContext()).size() > 0) {
            // super.onCreate still has to run before finish, because the platform requires it in
            // onCreate.
            if (InterpreterPhoneMainActivity.mMainFinishDialog || OmotenashiActivity.mOmotenashiFinishDialog) {
                super.onCreate(savedInstanceState);
                finish();
            } else {
                // Clearing the bundle makes super.onCreate start with no restored state while the
                // permission screen is shown.
                if (savedInstanceState != null) {
                    savedInstanceState.clear();
                }
                super.onCreate(savedInstanceState);
                // The same constant is the request code that onActivityResult checks, so the two
                // must stay in step.
                int checkpoint = Constants.START_FROM_PERMISSION_EXPLAIN;
                Intent nextIntent = new Intent(this, PermissionActivity.class);
                nextIntent.putExtra("checkpoint", checkpoint);
                startActivityForResult(nextIntent, checkpoint);
            }
        } else {
            super.onCreate(savedInstanceState);
            startInterpreterPhoneMainActivity();
        }
    }

    /**
     * Sets the inherited isBootIcon only for a plain launcher start. That means action MAIN,
     * exactly one category and that category LAUNCHER, and flags exactly equal to NEW_TASK plus
     * RESET_TASK_IF_NEEDED. Because the two flags are separate bits, the sum equals their bitwise
     * OR, so any extra flag bit leaves isBootIcon unchanged. Nothing here ever sets it back to
     * false.
     */
    private void checkBootIcon(Intent i) {
        String what = i.getAction();
        Set<String> categories = i.getCategories();
        int flag = i.getFlags();

        if (!Intent.ACTION_MAIN.equals(what)) {
            return;
        }
        // getCategories returns null when the intent has no categories.
        if (categories == null) {
            return;
        }
        final int categoriesSize = categories.size();
        boolean isLauncher = categories.contains(Intent.CATEGORY_LAUNCHER);
        if (categoriesSize != 1 || !isLauncher) {
            return;
        }
        if (Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED != flag) {
            return;
        }
        isBootIcon = true;
    }

    /**
     * Only the user whose serial number is 0 counts as the main user; any other serial makes the
     * start show the multi-user warning.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isMainUser(Context context) {
        UserManager manager = (UserManager) getSystemService(Context.USER_SERVICE);
        long userSerial = manager.getSerialNumberForUser(android.os.Process.myUserHandle());

        if (userSerial == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the full inherited resume once, and only after the start checks have set both flags.
     * Before that, and on every resume after it, onEmptyResume runs instead.
     */
    @Override
    protected void onResume() {
        if (mStartChk && mBillingStartChk) {
            mStartChk = false;
            super.onResume();
        } else {
            super.onEmptyResume();
        }
    }

    /**
     * Lets the roaming OK button run the full inherited resume directly, without the flag check in
     * onResume.
     */
    protected void startResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            if (this.mStartReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mStartReceiver);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * OK goes to DialogOkClickListener, which broadcasts the application exit action and finishes
     * this activity.
     */
    private Dialog errorDialog(int titleId, int dialogId) {
        ScnDialogUtils dialogUtil = new ScnDialogUtils();

        return dialogUtil.commonCreateDialog(this,
                android.R.drawable.ic_dialog_alert,
                titleId,
                dialogId,
                R.string.dialog_button_ok,
                0,
                false,
                new DialogOkClickListener(),
                null);
    }

    public Dialog finishActivityDialog(int dialogId) {
        ScnDialogUtils dialogUtils = new ScnDialogUtils();
        return dialogUtils.aplForceExitErrorDialog(this, dialogId);
    }

    /**
     * OK continues the start through startResume, and Cancel finishes the activity. The extra
     * listener from ScnListenerUtils is passed as the dialog's last argument.
     */
    public Dialog roamingOutDialog() {
        ScnDialogUtils dialogUtil = new ScnDialogUtils();

        return dialogUtil.commonCreateDialog(this,
                android.R.drawable.ic_dialog_info,
                0,
                R.string.inter_roaming,
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel,
                true,
                new RoamingOutOkClickListener(),
                new RoamingOutCancelClickListener(),
                new ScnListenerUtils.CancelClickAppExitListener(this.getApplicationContext()));
    }

    /**
     * Maps each id passed to showDialog to a builder. The multi-user warning, err_4001 and
     * err_9103 get the forced-exit dialog, roaming gets the OK/Cancel prompt, and err_9101 gets an
     * error with a fixed title. err_00000, shown when OCSP setup fails, is not listed, so its
     * dialog comes from the base class.
     */
    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog = super.onCreateDialog(dialogId);

        switch (dialogId) {
            case R.string.multiuser_warning_message:
            case R.string.err_4001:
            case R.string.err_9103:
                dialog = finishActivityDialog(dialogId);
                break;
            case R.string.inter_roaming:
                dialog = roamingOutDialog();
                break;
            case R.string.err_9101:
                dialog = errorDialog(R.string.ttl_000004, dialogId);
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Passes the launch intent's EXTRA_TEXT and isBootIcon on to InterpreterPhoneMainActivity.
     * CLEAR_TOP removes any activities above an existing instance of that activity in the task.
     */
    @Override
    protected void eachRoad() {
        String text = null;
        try {
            text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        } catch (Error e) {
            LogUtils.e(ACTIVITY_NAME, "onReceive", "Illegal intent parameter received." + e);
        }

        try {
            // finish only marks this activity to close, so the startActivity below still runs.
            finish();
            Intent intent = new Intent(this, InterpreterPhoneMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isBootIcon", isBootIcon);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(ACTIVITY_NAME, "onReceive", "Illegal intent parameter received." + e);
        }
    }

    /**
     * Empty permissions or result arrays, as the platform returns when the request is interrupted,
     * are treated the same as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        boolean hasAllGranted = true;

        if ((permissions.length > 0) && (grantResults.length > 0)) {
            // A single denied permission is enough to show the exit dialog.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    hasAllGranted = false;
                    break;
                }
            }

            if (!hasAllGranted) {
                new CommonDialogFragment().show(this.getSupportFragmentManager(),
                        R.string.reject_permission_app_exit,
                        new ClickedErrorDialogOkButtonApplicationFinish(),
                        null,
                        R.string.conversations_category_close,
                        0);
            } else {
                // Even when everything was granted, the missing list is checked again. Anything
                // still missing is requested with code 0, which leads back to this method, and
                // only an empty list moves the start on.
                ArrayList<String> retPermission = PermissionUtils.facingCheckPermission(this.getApplicationContext());
                if (retPermission.size() > 0) {
                    int checkpoint = 0;
                    PermissionUtils.requestPermissions(this, retPermission, checkpoint);
                } else {
                    startInterpreterPhoneMainActivity();
                }
            }

        } else {
            new CommonDialogFragment().show(this.getSupportFragmentManager(),
                    R.string.reject_permission_app_exit,
                    new ClickedErrorDialogOkButtonApplicationFinish(),
                    null,
                    R.string.conversations_category_close,
                    0);
        }
    }

    /**
     * Used by both denial dialogs: it sends the application exit action through the local
     * broadcast manager and then finishes this activity.
     */
    private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Context context = InterpreterPhoneStartActivity.this.getApplicationContext();

            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            InterpreterPhoneStartActivity.this.finish();
        }
    }

    /**
     * The start continues only on an OK result from the permission explanation screen. Any other
     * request code or result, including the user backing out with RESULT_CANCELED, finishes the
     * activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == Constants.START_FROM_PERMISSION_EXPLAIN && resultCode == PermissionActivity.RESULT_OK) {
            ArrayList<String> retPermission = PermissionUtils.facingCheckPermission(this.getApplicationContext());
            if (retPermission.size() > 0) {
                int checkpoint = 0;
                PermissionUtils.requestPermissions(this, retPermission, checkpoint);
            } else {
                startInterpreterPhoneMainActivity();
            }
            return;
        }
        finish();
    }

    private class RoamingOutOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            startResume();
        }
    }

    private class RoamingOutCancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            InterpreterPhoneStartActivity.this.finish();
        }
    }

    /**
     * Runs the start checks in order. OCSP setup, a non-root MAIN launch and a secondary user each
     * stop the method at once. A SIM or roaming problem only leaves mStartChk false, and the
     * clean-up steps at the end still run.
     */
    private void startInterpreterPhoneMainActivity() {
        Intent it = getIntent();

        String action = it.getAction();
        boolean isTaskRoot = isTaskRoot();
        int startmode = 0;
        try {
            // STARTMODE defaults to 0. Only a value of 1 lets a MAIN launch continue when this
            // activity is not the task root.
            startmode = it.getIntExtra("STARTMODE", startmode);
        } catch (Exception e) {
        }
        try {
            // If OCSP setup fails, err_00000 is shown and no other check runs.
            OcspUtil.init(getApplicationContext());
        } catch (OcspParameterException e) {
            showDialog(R.string.err_00000);
            return;
        }
        // For example, a MAIN launch while the app already has a task, so this activity is not its
        // root, sets runFlg to false and finishes, unless STARTMODE is 1.
        if (!isTaskRoot && Intent.ACTION_MAIN.equals(action) && startmode != 1) {
            runFlg = false;
            finish();
            return;
        }

        //check main user
        Context context = this.getApplicationContext();

        // The user check runs only on API 17 and later, because myUserHandle and
        // getSerialNumberForUser need that level.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (!this.isMainUser(context))) {
            this.showDialog(R.string.multiuser_warning_message);
            return;
        }
        //check SimCard
        if (TelephonyInfo.getSimCardStatus(this.getApplicationContext()) && (TelephonyInfo.isStartOkSim(context))) {
            //check Roaming
            if (1 == TelephonyInfo.getProvider(context) && TelephonyInfo.isDocomoSim(context) && SCNCommonUtil.isLicenseChk(context)) {
                // The prompt appears only when the provider code is 1 and both SIM and license
                // checks pass. mStartChk then stays false, and the user's OK resumes through
                // startResume instead.
                showDialog(R.string.inter_roaming);
            } else {
                this.mStartChk = true;
            }
        } else {
            // The SIM error dialog is posted to this thread's looper instead of being shown at
            // once. The code below still runs before the dialog appears.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ScnDialogUtils dialogUtils = new ScnDialogUtils();
                    Dialog dialog = dialogUtils.simErrorDialog(R.string.err_V26_1d,
                            InterpreterPhoneStartActivity.this);
                    dialog.show();
                    dialogUtils.simErrorDialogBtnClickEventRePlace(dialog, InterpreterPhoneStartActivity.this);
                }
            });
        }

        // mBillingStartChk ends up true only when mStartChk was set just above.
        if (mStartChk) {
            mBillingStartChk = true;
        }

        // Both cache time-to-live properties are set to 0 for successful and failed address
        // lookups. This happens before checkSslState starts its server checks.
        System.setProperty(PROP_NETWORKADDRESS_CACHE_TTL, VALUE_NETWORKADDRESS_CACHE_TTL);
        System.setProperty(PROP_NETWORKADDRESS_CACHE_NEGATIVE_TTL, VALUE_NETWORKADDRESS_CACHE_NEGATIVE_TTL);

        // Stored audio is deleted and run mode is set even when the SIM check failed or the
        // roaming prompt is showing, because only the earlier checks return.
        ScnAudioDataController mDataController = new ScnAudioDataController();
        mDataController.deleteAudioData(getApplicationContext());
        SharedPreferencesUtils.setRunMode(getApplicationContext(), true);
        checkBootIcon(it);
        checkSslState();
    }

    /**
     * Same exit path as the permission denial listener, except it gets the local broadcast manager
     * from the activity instead of the application context.
     */
    private class DialogOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Context context = InterpreterPhoneStartActivity.this;

            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            InterpreterPhoneStartActivity.this.finish();

        }
    }

    /**
     * The domain list is reset on the calling thread. One background thread then checks each
     * BuildConfig.SERVER_LIST entry in turn, printing any exception and moving on to the next.
     * Nothing waits for this thread, so the start carries on without the results.
     */
    private void checkSslState() {
        NetworkStateUtils.setSslConductCheckDomainList("",true);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : BuildConfig.SERVER_LIST) {
                    try {
                        NetworkStateUtils.verifyUrl(url, true);
                    } catch (OcspResponseException e) {
                        e.printStackTrace();
                    } catch (OcspRequestException e) {
                        e.printStackTrace();
                    } catch (OcspParameterException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }
}
