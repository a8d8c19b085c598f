/*
 * Lets the user pick a call partner from a contacts tab or a keypad tab, then places the call by
 * one of two routes. A selection arrives over EventBus and is rebroadcast locally to mReceiver,
 * which uses the outGoingProcess guard to admit one sequence at a time and then calls
 * outgoingCall. For one provider area, domOutGoingSeq dials at once. For the overseas area, a
 * chain of managed dialogs runs (number, optional confirm, roaming), and its OK buttons end in
 * intlOutGoingSeq, which builds interCallInfo and starts ScnConnectService. Errors travel as
 * dialog ids, either string resource ids or codes from broadcasts and exceptions, and
 * onCreateDialog maps each id to its dialog; every ending of a sequence clears outGoingProcess so
 * the next selection can run.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.TabCustom.CustomTab;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnPartnerSelectEvent;
import com.ixvano.android.voicetranslation.bean.InterCallInfoBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.InternationalPhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.EncryptFailedException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.NumberLengthException;
import com.ixvano.android.voicetranslation.exceptions.SpecialNumberException;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the tab UI and drives the outgoing-call sequence; its fields carry state between dialog
 * callbacks, so the dialog listeners are inner classes that read and reset those fields directly.
 */
public class RemotePhoneBookActivity extends FragmentActivity {
    /**
     * Used as the log tag in most methods; methods that log ste[0].getClassName() instead show the
     * nested class name when they run inside an inner class.
     */
    private static final String ACTIVITY_NAME
                                                 = RemotePhoneBookActivity.class.getSimpleName();

    /**
     * Managed-dialog ids share one space with the string resource ids and error codes that are
     * also passed to showDialog, so these four constants must stay distinct from every id handled
     * in onCreateDialog.
     */
    private static final int NUMBER_DIALOG=100000;
    private static final int CONFIRM_DIALOG=NUMBER_DIALOG+1;
    private static final int AUTH_CONNECT_DIALOG=NUMBER_DIALOG+2;
    private static final int VERSION_NAME_DIALOG=NUMBER_DIALOG+3;

    /**
     * Holds the service start intent built by requestAuth; it is rebuilt on every request.
     */
    private Intent connect = null;

    /**
     * Created in onCreate and reused for every request; setAuthReqParams adds the auth id before
     * it goes into the service intent. It stays null when onCreate finishes early for missing
     * permissions.
     */
    private ScnRequestParameters reqParam;
    /**
     * International form of the selected number, reset to empty at the start of each outgoingCall
     * so a number that fails conversion leaves nothing stale for the NUMBER_DIALOG text or for
     * intlOutGoingSeq.
     */
    private String exIntlTelNum = "";
    private String versionInfoMessage="";
    private SubscriptionCheck subscriptionCheck;

    /**
     * Re-entrancy guard: set when mReceiver starts a sequence, and further OutGoing or
     * DialOutGoing broadcasts are ignored until an ending step (dialing, cancelling, an error
     * dialog's button, a failed service start) clears it.
     */
    private boolean outGoingProcess = false;
    /**
     * Set by intlOutGoingSeq; the AuthSync branch, requestAuth and the version-name listener read
     * its number, so those paths assume the overseas sequence has already run.
     */
    InterCallInfoBean interCallInfo = null;
    /**
     * Last state of the confirm dialog's checkbox, written by the checkbox listeners and saved to
     * preferences only when the confirm dialog's OK is pressed.
     */
    private boolean checked = false;

    // アプリ終了・認証同期・発信のイベントを受信するブロードキャスト
    private final BroadcastReceiver mReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {

            // ste[0] is the frame of onReceive itself, giving the class and method names for the
            // log lines.
            StackTraceElement[] ste = new Throwable().getStackTrace();
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"START");

            String action = intent.getAction();
            String phoneNumber = "";
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"Action:"+action);

            //Response Parameters
            int errorCode = 0;
            // Broadcasts from onPartnerSelectEvent carry only "telno", so Result reads as 0 for
            // them; APPLICATION_EXIT from the dialogs carries no extras, leaving bundle null,
            // errorCode 0 and phoneNumber empty.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                errorCode = bundle.getInt("Result");
                phoneNumber = bundle.getString("telno");
                ScnResponseParameters params = (ScnResponseParameters)bundle.getSerializable("RESPONSE_PARAM");
                LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"result:"+errorCode);
                LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"ScnResponseParameters:"+(params == null ? "" : params.toString()));
            }

            // Whatever the action, the auth progress dialog is removed first, so no broadcast
            // reply or error leaves it on screen.
            dismissAuthConnectDialog();

                // A nonzero Result is used as a dialog id and takes precedence over the action;
                // for example, an AuthSync broadcast with Result err_9101 shows the warning dialog
                // and skips the dial.
                if ( errorCode != 0 ){
                    showDialog(errorCode);
                    LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"END");
                    return;
                }

            if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(action)){
                finish();
            }else if ("jp.co.ixvano.action.AuthSync".equals(action)){
                // The sequence ends here: the guard is cleared, then the phone app opens with the
                // number prepared by intlOutGoingSeq.
                outGoingProcess = false;
                PhoneCallUtils p_util = new PhoneCallUtils(context);
                p_util.startPhoneApl(interCallInfo.getTel_number());
            }else if ("jp.co.ixvano.action.OutGoing".equals(action)){
                // A contact pick passes isConfirm false, so the overseas route first shows
                // NUMBER_DIALOG with the converted number; the call is skipped while the guard is
                // set or PhoneStateUtils.isOffHook reports true for the intent.
                if ( outGoingProcess == true || PhoneStateUtils.isOffHook(intent) ){
                }else{
                    outGoingProcess = true;
                    outgoingCall(phoneNumber,false);
                }
            }else if ("jp.co.ixvano.action.DialOutGoing".equalsIgnoreCase(action)){
                // A keypad entry passes isConfirm true, so the overseas route skips the number
                // dialog and goes straight to the confirm or roaming dialog.
                if ( outGoingProcess == true || PhoneStateUtils.isOffHook(intent) ){
                }else{
                    outGoingProcess = true;
                    outgoingCall(phoneNumber,true);
                }
            }
            LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(), "END");
        }
    };

    /**
     * removeDialog rather than dismissDialog drops the cached progress dialog, so the next
     * showDialog(AUTH_CONNECT_DIALOG) builds a new one; it does nothing when no such dialog was
     * shown.
     */
    private void dismissAuthConnectDialog() {
        removeDialog(AUTH_CONNECT_DIALOG);
    }

    /**
     * Chooses the route from TelephonyInfo.getProvider, then either dials at once or opens the
     * first dialog of the overseas chain; on the dialog paths outGoingProcess stays set until the
     * listener that ends the chain clears it.
     */
    private void outgoingCall(final String phoneNumber,boolean isConfirm){
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"START");

        Context context = getApplicationContext();
        // Checked before the provider, so airplane mode always yields err_0101, a warning dialog
        // whose OK clears outGoingProcess through DialogMsgClickListener.
        if ( TelephonyInfo.isAirplaneMode(context) == true ){
            //機内モード
            showDialog(R.string.err_0101);
            return;
        }

        int nwInfo = TelephonyInfo.getProvider(context);
        exIntlTelNum = "";
        if ( nwInfo == Constants.AREA_OVERSEAS){
            LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"Overseas Route.");
            try {
                // Conversion runs before any dialog, so a number rejected as special or of the
                // wrong length shows dialog_cannot_call_number instead of the number dialog.
                exIntlTelNum = new PhoneCallUtils(context).getInternationalPhoneAddress(phoneNumber);
                // For a keypad entry, a stored confirm preference of true leads straight to
                // R.string.inter_roaming; otherwise CONFIRM_DIALOG comes first.
                if (isConfirm) {
                    if ( !SharedPreferencesUtils.getConfirmDialogCheck(context ) ) {
                        showDialog(CONFIRM_DIALOG);
                    } else {
                        showDialog(R.string.inter_roaming);
                    }
                } else {
                    showDialog(NUMBER_DIALOG);
                }
            } catch (SpecialNumberException e) {
                LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(), e);
                showDialog(R.string.dialog_cannot_call_number);
            } catch (NumberLengthException e) {
                LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(), e);
                showDialog(R.string.dialog_cannot_call_number);
            }

        }else if ( nwInfo == Constants.AREA_DOCOMO){
            LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(), "docomo Route.");
            try {
                // getNwState throws NetworkStateException when its check fails; the exception's
                // error code is then shown as a dialog id and the dial is skipped.
                NetworkStateUtils.getNwState(getApplicationContext(), RequestEnum.ID_AUTH_SYNC_REQUEST);
                domOutGoingSeq(phoneNumber);

            } catch (NetworkStateException e) {
                int errorCode=e.getErrorCode();
                showDialog(errorCode);
            }
        }else{
            // Any provider area other than the two handled above gets err_0105.
            showDialog(R.string.err_0105);
        }
        LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"END");
    }

    /**
     * Places the call through PhoneCallUtils.startPhoneCall with LANG_JP and LANG_EN as the
     * language pair; the finally clears outGoingProcess whether the call starts or the number is
     * rejected, because this route has no later dialog to do it.
     */
    private void domOutGoingSeq(String phoneNumber) {
        StackTraceElement[] ste = new Throwable().getStackTrace();
        PhoneCallUtils p_util = new PhoneCallUtils(getApplicationContext());
        try {
            p_util.startPhoneCall(phoneNumber, LanguageEnum.LANG_JP,
                    LanguageEnum.LANG_EN);
        } catch (SpecialNumberException e) {
            LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(), e);
            showDialog(R.string.dialog_cannot_call_number);
        } catch (NumberLengthException e) {
            LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(), e);
            showDialog(R.string.dialog_cannot_call_number);
        }finally {
            outGoingProcess = false;
        }
    }

    /**
     * Reached from the roaming dialog's OK: checks the network, builds interCallInfo from
     * exIntlTelNum, stores its auth id in reqParam and starts the service. On an exception it
     * shows an error dialog instead; for the ids handled by warningDialog, such as err_9909, that
     * dialog's button clears outGoingProcess.
     */
    private void intlOutGoingSeq() {
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(),
                "海外発信シーケンス実施");
        //国際コール
        try {
            //ネットワーク状態チェック
            NetworkStateUtils.getNwState(getApplicationContext(),
                    RequestEnum.ID_AUTH_SYNC_REQUEST);
            interCallInfo = InternationalPhoneCallUtils.createCallInfo(
                    getApplicationContext(), exIntlTelNum,
                    0, 1);
            // Must follow createCallInfo, because the auth id comes from the new interCallInfo.
            InternationalPhoneCallUtils.setAuthReqParams(this,reqParam,interCallInfo.getAuth_id());
            startConnectService();
        } catch (NetworkStateException e) {
            LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(),e);
            showDialog(e.getErrorCode());
        } catch (EncryptFailedException e) {
            LogUtils.e(ACTIVITY_NAME, ste[0].getMethodName(),e);
            showDialog(R.string.err_9909);
        }
    }

    /**
     * 海外路線発信セットアップシーケンス
     */
    private boolean startConnectService() {
        // Thin wrapper whose result is requestAuth's.
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"START");
        boolean isStart = requestAuth();
        LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"END");
        return isStart;
    }

    /**
     * Sends reqParam to ScnConnectService with the request type taken from interCallInfo. For
     * ID_AUTH_SYNC_REQUEST it shows the progress dialog and leaves outGoingProcess set, so the
     * dial is left to mReceiver's AuthSync branch; for ID_AUTH_REQUEST it opens the phone app
     * right after starting the service and clears the flag.
     */
    private boolean requestAuth(){
        boolean isStart = false;
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ACTIVITY_NAME,ste[0].getMethodName(),"START");
        RequestEnum connectType = interCallInfo.getRequest_id();
        SharedPreferencesUtils.getRemoteSelectLanguage(getApplicationContext());

        connect = new Intent(this, ScnConnectService.class);
        connect.putExtra("ConnectType", connectType);
        connect.putExtra("REQUEST_PARAM", reqParam);

        try{
            if ( RequestEnum.ID_AUTH_SYNC_REQUEST.equals(connectType)){
                // Shown before startService; mReceiver removes it on the next broadcast, and the
                // catch below removes it if starting fails.
                showDialog(AUTH_CONNECT_DIALOG);
            }
            startService(connect);
            isStart = true;

            if ( RequestEnum.ID_AUTH_REQUEST.equals(connectType)){
                outGoingProcess = false;
                PhoneCallUtils p_util = new PhoneCallUtils(RemotePhoneBookActivity.this);
                p_util.startPhoneApl(interCallInfo.getTel_number());
            }

        }catch(Exception e){
            // A failed start undoes the UI state: the progress dialog goes and the guard is
            // cleared so another selection can start.
            dismissAuthConnectDialog();
            outGoingProcess = false;
            LogUtils.e(ACTIVITY_NAME,ste[0].getMethodName(),e);
            isStart = false;
        }
        return isStart;
    }

    /**
     * Without every permission that PermissionUtils.remotePhoneBookCheckPermission lists, the
     * activity finishes at once, and no UI, reqParam, receiver or subscriptionCheck is created;
     * because finish() is called inside onCreate, onResume and onPause do not run, so their
     * EventBus calls never meet the null subscriptionCheck.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i(ACTIVITY_NAME, "onCreate()", "START");

        //画面表示方向設定
        SCNCommonUtil.changeScreenRotationType(this);

        Context context = getApplicationContext();
        // パーミッションチェック
        if (0 != PermissionUtils.remotePhoneBookCheckPermission(context).size()) {
            // パーミッションがない場合
            if (savedInstanceState != null) {
                // The saved state is emptied before super.onCreate, so nothing is restored into an
                // activity that is about to finish.
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);
            finish();
        } else {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView, and setFeatureInt for the
            // custom title after it, as these lines do.
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            setContentView(R.layout.phonebook);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_remote_title);
            setTitle(getString(R.string.select_perty_title));

            // FragmentTabHost swaps the ContactRead and KeyRead fragments into the tabcontent
            // container; tab 0, the contacts tab, opens first.
            FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
            tabHost.setup(this,getSupportFragmentManager(),android.R.id.tabcontent);

            TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("tab1");
            // CustomTabクラスのビューを生成してインジケータを設定
            tabSpec1.setIndicator(new CustomTab(this,
                    R.drawable.icon_phone_address, R.string.phonebook_button,
                    2));
            tabHost.addTab(tabSpec1,ContactRead.class,null);

            TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("tab3");
            tabSpec2.setIndicator(new CustomTab(this, R.drawable.icon_phone_dial, R.string.dial_button, 3));
            tabHost.addTab(tabSpec2,KeyRead.class,null);
            tabHost.setCurrentTab(0);

            // Built once here; intlOutGoingSeq adds the auth id to it on each overseas call.
            reqParam = new ScnRequestParameters(getApplicationContext());

            IntentFilter recieverFilter = new IntentFilter();
            recieverFilter.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
            recieverFilter.addAction("jp.co.ixvano.action.AuthSync");
            recieverFilter.addAction("jp.co.ixvano.action.OutGoing");
            recieverFilter.addAction("jp.co.ixvano.action.DialOutGoing");
            // Registered with LocalBroadcastManager, so only broadcasts sent in-process through
            // the same manager reach mReceiver; onDestroy unregisters it.
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,recieverFilter);

            // Registered on EventBus in onResume and unregistered in onPause.
            subscriptionCheck = new SubscriptionCheck(this);
            LogUtils.i(ACTIVITY_NAME, "onCreate()", "END");
        }
    }

    /**
     * A back key press (ACTION_DOWN) closes the activity and consumes the event; the key-up and
     * all other keys go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.i(ACTIVITY_NAME, "dispatchKeyEvent()", "START");
        boolean ret = false;

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            ret = true;
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        LogUtils.i(ACTIVITY_NAME, "dispatchKeyEvent()", "END");
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregisters in onPause, so the subscribers only receive events while this
        // activity is in the foreground.
        EventBus.getDefault().register(subscriptionCheck);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(subscriptionCheck);
        EventBus.getDefault().unregister(this);
    }

    /** A contact is handed to mReceiver as OutGoing, a keypad number as DialOutGoing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPartnerSelectEvent(OnPartnerSelectEvent event) {
        // Rebroadcasting instead of calling outgoingCall directly sends both tabs through
        // mReceiver's guard, so a second selection during a sequence is dropped;
        // LocalBroadcastManager delivers it later on the main thread, not inside this call.
        Intent intent = new Intent(event.isDial() ? "jp.co.ixvano.action.DialOutGoing" : "jp.co.ixvano.action.OutGoing");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent.putExtra("telno", event.getNumber()));
    }

    @Override
    public void onDestroy() {

        LogUtils.i(ACTIVITY_NAME, "onDestroy()", "START");
        try {
            // Wrapped so that a failed unregister is only logged and super.onDestroy still runs.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        } catch (Exception e) {
            LogUtils.e(ACTIVITY_NAME, "onDestroy()", "Broadcast Reciever解除失敗");
        }
        super.onDestroy();
        LogUtils.i(ACTIVITY_NAME, "onDestroy()", "END");
    }

    /**
     * showDialog calls this once per id and caches the result until removeDialog, so content that
     * changes per call belongs in onPrepareDialog. Ids not matched here return super's result
     * unchanged.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = super.onCreateDialog(id);
        switch (id) {
            case NUMBER_DIALOG:
                dialog = createNumberDialog(id);
                break;

            case R.string.inter_roaming:
                dialog = roamingOutCheckDialog();
                break;

            // The literal id 503 gets an app-exit error dialog with the message err_0213.
            case 503:
            {
                dialog = new ScnDialogUtils().aplExitErrorDialog(this,
                        R.string.err_0213);
            }
            break;
            case CONFIRM_DIALOG:
                dialog = createOutGoingConfirmDialog(id);
                break;

            // Each of these ids builds the same warning dialog with its own message, and that
            // dialog's button clears outGoingProcess.
            case R.string.err_0210:
            case R.string.err_0211:
            case R.string.dialog_cannot_call_number:
            case R.string.err_9101:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_0104:
            case R.string.err_9909:
            case R.string.err_9910:
            case R.string.err_0107:
            case R.string.err_0114:
            case R.string.err_0101:
                //本アプリ機内モード
            case R.string.err_0105:
            case R.string.err_0111:
                dialog = warningDialog(id);
                break;

            // err_9911 exits the app instead of only warning.
            case R.string.err_9911:
                dialog = new ScnDialogUtils().aplExitErrorDialog(this,
                        id);
                break;
            case R.string.err_9201:
                dialog = versionErrDialog(id);
                break;
            // A progress dialog with no buttons; back is intercepted to broadcast
            // APPLICATION_EXIT, which mReceiver turns into finish(), and returning true keeps the
            // dialog itself from handling the key.
            case AUTH_CONNECT_DIALOG:
                dialog = new ScnDialogUtils().getProgressDialog(this,
                        R.string.dialog_title_wait_message,false,false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (KeyEvent.KEYCODE_BACK == keyCode){
                            Intent intent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
                            manager.sendBroadcast(intent);
                            return true;
                        }
                        return false;
                    }
                });
                break;
            // Both listeners are the same type, and its onClick tells the buttons apart by view
            // id.
            case VERSION_NAME_DIALOG:
                //新しいバージョンアップ先
                dialog = new ScnDialogUtils().versionNameDialog(this,
                        versionInfoMessage,
                        new DialogUpdateVersionNameClickListner(this,VERSION_NAME_DIALOG),
                        new DialogUpdateVersionNameClickListner(this,VERSION_NAME_DIALOG));
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * ダイアログ表示処理<br>
     * 電話番号入力ダイアログ表示を行う<br>
     *
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Runs on every showDialog, so the cached number dialog always shows the current
        // exIntlTelNum, formatted into remote_use_confirm_dial_number_message.
        if (NUMBER_DIALOG == id) {
            TextView exMsg = dialog.findViewById(R.id.assist_number);
            exMsg.setText(getString(R.string.remote_use_confirm_dial_number_message, exIntlTelNum));
        }
        super.onPrepareDialog(id, dialog);
    }

    /**
     * The two branches differ only in the boolean passed to commonCreateDialog, which is true just
     * for dialog_cannot_call_number.
     */
    private Dialog warningDialog(int messageId) {
        ScnDialogUtils dg = new ScnDialogUtils();
        if(R.string.dialog_cannot_call_number == messageId) {
            return dg.commonCreateDialog(this, android.R.drawable.ic_dialog_alert, 0, messageId,
                    R.string.dialog_button_ok, 0, true,
                    new DialogMsgClickListener(messageId), null);
        } else {
            return dg.commonCreateDialog(this, android.R.drawable.ic_dialog_alert, 0, messageId,
                    R.string.dialog_button_ok, 0, false,
                    new DialogMsgClickListener(messageId), null);
        }

    }

    /**
     * Both buttons use DialogUpdateAplOkClickListener, which tells them apart by its which
     * argument.
     */
    private Dialog versionErrDialog(int messageId) {
        ScnDialogUtils dg = new ScnDialogUtils();
        return dg.commonCreateDialog(this, android.R.drawable.ic_dialog_alert, 0, messageId,
                R.string.version_error_dialog_button_update, R.string.version_error_dialog_button_after, false,
                new DialogUpdateAplOkClickListener(), new DialogUpdateAplOkClickListener());
    }
    /**
     * The id is handed to the button listeners so they can dismiss this dialog by id, and
     * dismissDialog keeps it cached for reuse. Back cancels and runs DialogCancelListner to clear
     * the guard, while a touch outside does nothing.
     */
    private Dialog createNumberDialog(int messageId){

        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.custom_assist_dialog,null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        builder.setPositiveButton(R.string.dialog_button_ok,
                new NumberDialogOkClickListener(messageId));
        builder.setNegativeButton(R.string.dialog_button_cancel,
                new NumberDialogCancelClickListener(messageId));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        //戻るボタンでキャンセル可能に
        dialog.setCancelable(true);
        //キャンセルリスナーの登録
        dialog.setOnCancelListener(new DialogCancelListner());
        return dialog;
    }

    /**
     * Builds the same number dialog as a plain Dialog whose layout buttons get the listeners
     * directly, which is why the number listeners also implement View.OnClickListener.
     */
    @Deprecated
    private Dialog numberDialog(final int messageId) {
        LogUtils.d(ACTIVITY_NAME, "zaikenDialog()", "START");
        Dialog dialog = new Dialog(this);
        // Please set FEATURE_NO_TITLE before calling setContentView().
        //ダイアログには、タイトルバーは不要
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_assist_dialog);
        //OKボタン
        TextView btn = dialog.findViewById(R.id.confagree);
        btn.setOnClickListener(new NumberDialogOkClickListener(messageId));
        //キャンセルボタン
        btn = dialog.findViewById(R.id.confcancel);
        btn.setOnClickListener(new NumberDialogCancelClickListener(messageId));
        dialog.setCanceledOnTouchOutside(false);
        //戻るボタンでキャンセル可能に
        dialog.setCancelable(true);
        //キャンセルリスナーの登録
        dialog.setOnCancelListener(new DialogCancelListner());
        LogUtils.d(ACTIVITY_NAME, "zaikenDialog()", "END");
        return dialog;
    }

    /**
     * Only an OK button is added: OK saves checked and moves on to the roaming dialog, and back
     * cancels and clears the guard. The checkbox is looked up as a TextView, but its listener
     * casts the clicked view to CheckBox.
     */
    private Dialog createOutGoingConfirmDialog(int id){
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.custom_hassin_dialog,null);
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setView(v);
        builder.setPositiveButton(R.string.dialog_button_ok,
                new OutGoingConfirmDialogButtonListener(id));
        AlertDialog dialog = builder.create();
        TextView text = v.findViewById(R.id.trans_text);
        text.setText(R.string.dial_out_going_confirmation_message);

        TextView checkbox = v.findViewById(R.id.confcheckbox);
        checkbox.setText(R.string.avoid_regeneration_message);
        checkbox.setOnClickListener(new OutGoingConfirmDialogChkOnClickListener());
        //ダイアログ外部をタッチされた場合、ダイアログを消さない
        dialog.setCanceledOnTouchOutside(false);
        //戻るボタンでキャンセル可能に
        dialog.setCancelable(true);

        dialog.setOnCancelListener(new DialogCancelListner());

        return dialog;
    }

    /**
     * 海外発信確認ダイアログ表示
     */
    @Deprecated
    public Dialog outGoingConfirmDialog(final int messageId) {
        // Plain-Dialog form of the confirm dialog, with the layout's checkbox and agree button
        // wired directly.
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"START");
        Dialog dialog = new Dialog(this);
        // Please set FEATURE_NO_TITLE before calling setContentView().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_hassin_dialog);

        TextView text = dialog.findViewById(R.id.trans_text);
        text.setText(R.string.avoid_regeneration_message);

        CheckBox checkbox = dialog.findViewById(R.id.confcheckbox);
        checkbox.setText(R.string.avoid_regeneration_message);
        checkbox.setOnClickListener(new OutGoingConfirmDialogChkOnClickListener());

        Button btn = dialog.findViewById(R.id.confagree);
        btn.setText(R.string.dialog_button_ok);
        btn.setOnClickListener(new OutGoingConfirmDialogButtonListener(messageId));

        //ダイアログ外部をタッチされた場合、ダイアログを消さない
        dialog.setCanceledOnTouchOutside(false);
        //戻るボタンでキャンセル可能に
        dialog.setCancelable(true);

        dialog.setOnCancelListener(new DialogCancelListner());
        LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"END");
        return dialog;
    }

    /**
     * 海外ローミングアウト確認ダイアログ表示
     */
    private Dialog roamingOutCheckDialog() {
        // The roaming dialog is the last step before intlOutGoingSeq: OK starts the sequence,
        // Cancel saves run mode as false and clears the guard, and back only clears the guard.
        StackTraceElement[] ste = new Throwable().getStackTrace();
        LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(), "START");

        ScnDialogUtils dg = new ScnDialogUtils();
        Dialog dlg = dg.commonCreateDialog(this, android.R.drawable.ic_dialog_info, 0, R.string.inter_roaming,
                R.string.dialog_button_ok, R.string.dialog_button_cancel, false, new RoamingOutOkClickListener(), new
                        RoamingOutCancelClickListener());
        //戻るボタンでキャンセル可能に
        dlg.setCancelable(true);
        //キャンセルリスナーの登録
        dlg.setOnCancelListener(new DialogCancelListner());

        LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(), "END");
        return dlg;
    }

    /**
     * Serves both version-error buttons. Positive checks the network first: err_0118 or err_0119
     * show a fragment dialog whose OK exits the app, and the method returns there; any other
     * network error falls through to goGooglePlay. The negative button keeps isFinish true and so
     * broadcasts APPLICATION_EXIT; after goGooglePlay, its result decides.
     */
    private class DialogUpdateAplOkClickListener implements
            android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            //アプリ更新
            boolean isFinish = true;
            if (DialogInterface.BUTTON_POSITIVE == which) {

                try {
                    NetworkStateUtils.getNwState(RemotePhoneBookActivity.this,
                            3);
                } catch (NetworkStateException e) {
                    int errcode = e.getErrorCode();
                    if (errcode == R.string.err_0118) {
                        new CommonDialogFragment().show(getSupportFragmentManager(),
                                e.getErrorCode(), new ScnListenerUtils.OkClickAppExitListener(RemotePhoneBookActivity.this),
                                null, R.string.dialog_button_ok, 0);
                        return;
                    } else if (errcode == R.string.err_0119) {
                        new CommonDialogFragment().show(getSupportFragmentManager(),
                                e.getErrorCode(), new ScnListenerUtils.OkClickAppExitListener(RemotePhoneBookActivity.this),
                                null, R.string.dialog_button_ok, 0);
                        return;
                    }
                }
                isFinish = SCNCommonUtil.goGooglePlay(RemotePhoneBookActivity.this,true);

            }

            if ( isFinish ){
                LocalBroadcastManager manager =
                        LocalBroadcastManager.getInstance(RemotePhoneBookActivity.this);
                Intent intent = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                manager.sendBroadcast(intent);
            }
        }
    }

    /**
     * 警告ダイアログ：ボタン押下時処理<br>
     * <br>
     */
    private class DialogMsgClickListener implements DialogInterface.OnClickListener {
        private final int messageId;

        public DialogMsgClickListener(int messageId) {
            this.messageId = messageId;
        }

        @Override
        public void onClick(final DialogInterface dialog, int which) {
            StackTraceElement[] ste = new Throwable().getStackTrace();
            LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(), "START");

            // Closing any warning dialog also clears outGoingProcess, so an error shown during a
            // sequence frees the guard once the user acknowledges it.
            dialog.dismiss();
            //国際コールフラグを「" 0（未通話）"」に戻す
            outGoingProcess = false;

            LogUtils.d(ACTIVITY_NAME, ste[0].getMethodName(),
                    "END");
        }
    }

    /**
     * Cancel listener shared by the number, confirm and roaming dialogs; cancelling any of them by
     * back ends the sequence.
     */
    private class DialogCancelListner implements DialogInterface.OnCancelListener{
        @Override
        public void onCancel(DialogInterface dialog){
            StackTraceElement[] ste = new Throwable().getStackTrace();
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"START");
            //国際コールフラグを「" 0（未通話）"」に戻す
            outGoingProcess = false;
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"END");
        }
    }
    /**
     * Handles both the View form used by the plain Dialog and the DialogInterface form used by the
     * AlertDialog; each saves checked, dismisses the confirm dialog by id and opens the roaming
     * dialog, leaving the guard set.
     */
    public class OutGoingConfirmDialogButtonListener implements
            View.OnClickListener,android.content.DialogInterface.OnClickListener{
        private final int mDialogId;
        public OutGoingConfirmDialogButtonListener(int dialogId){
            mDialogId =dialogId;
        }

        @Override
        public void onClick(View v){
            SharedPreferencesUtils
                    .setConfirmDialogCheck(getApplicationContext(),checked);
            dismissDialog(mDialogId);
            showDialog(R.string.inter_roaming);
        }

        @Override
        public void onClick(DialogInterface dialog,int which){
            SharedPreferencesUtils
                    .setConfirmDialogCheck(getApplicationContext(),checked);
            dismissDialog(mDialogId);
            showDialog(R.string.inter_roaming);
        }
    }
    /**
     * Records the checkbox state on each click; nothing is saved until OK.
     */
    private class OutGoingConfirmDialogChkOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            CheckBox checkbox = (CheckBox) v;
            checked = checkbox.isChecked();

        }
    }

    /**
     * OK on the number dialog dismisses it, then shows CONFIRM_DIALOG unless the stored preference
     * says to skip it, in which case the roaming dialog comes next. The DialogInterface form
     * delegates with a null view, which the View form never reads.
     */
    public class NumberDialogOkClickListener implements
            View.OnClickListener,android.content.DialogInterface.OnClickListener{
        private final int mDialogId;
        public NumberDialogOkClickListener(int dialogId){
            mDialogId = dialogId;
        }

        @Override
        public void onClick(View v){
            dismissDialog(mDialogId);
            if (!SharedPreferencesUtils.getConfirmDialogCheck(getApplicationContext())) {
                showDialog(CONFIRM_DIALOG);
            } else {
                showDialog(R.string.inter_roaming);
            }

        }

        @Override
        public void onClick(DialogInterface dialog,int which){
            onClick(null);
        }
    }
    //Cancel側の処理
    public class NumberDialogCancelClickListener implements
            View.OnClickListener,android.content.DialogInterface.OnClickListener{
        private final int mDialogId;
        public NumberDialogCancelClickListener(int dialogId){
            mDialogId =dialogId;
        }
        @Override
        public void onClick(View paramView){
            // Cancel ends the sequence, so the guard is cleared before the dialog is dismissed.
            outGoingProcess = false;
            dismissDialog(mDialogId);
        }

        @Override
        public void onClick(DialogInterface paramDialogInterface,int which){
            onClick(null);
        }
    }
    //チェックボタン処理
    public class NumberDialogChkOnClickListener implements View.OnClickListener{
        /**
         * Writes the same checked field as the confirm dialog's checkbox listener.
         */
        @Override
        public void onClick(View v){
            CheckBox checkbox = (CheckBox)v;
            checked = checkbox.isChecked();
        }
    }

    /**
     * Extends an inner class of ScnListenerUtils, so its constructor needs an enclosing instance;
     * new ScnListenerUtils().super(...) supplies one for the superclass constructor.
     */
    private class DialogUpdateVersionNameClickListner extends ScnListenerUtils.DialogUpdateVersionNameClickListner{
        public DialogUpdateVersionNameClickListner(Context context,int msgType){
            new ScnListenerUtils().super(context,msgType);
        }
        @Override
        public void onClick(View v){
            StackTraceElement[] ste = new Throwable().getStackTrace();
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"START");
            super.onClick(v);
            //国際コールフラグを「" 0（未通話）"」に戻す
            outGoingProcess = false;
            // Only confcancel opens the phone app, with interCallInfo's number, which
            // intlOutGoingSeq must already have set.
            if ( v.getId() == R.id.confcancel ){
                //電話アプリ起動

                PhoneCallUtils p_util = new PhoneCallUtils(getApplicationContext());
                p_util.startPhoneApl(interCallInfo.getTel_number());
            }
            LogUtils.d(ste[0].getClassName(),ste[0].getMethodName(),"END");
        }
    }

    private class RoamingOutOkClickListener
            implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            // Dismissed first, so the progress or error dialog from intlOutGoingSeq appears on its
            // own.
            dialog.dismiss();

            //海外発信シーケンス
            intlOutGoingSeq();
        }
    }

    private class RoamingOutCancelClickListener
            implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            // 通常モードで保存
            SharedPreferencesUtils.setRunMode(getApplicationContext(), false);
            // The run mode is saved as false before closing, and the guard is cleared so a new
            // selection can start.
            dialog.dismiss();

            outGoingProcess = false;
        }
    }
}
