package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.Locale;

/**
 * Class for remote mode
 */
public class RemoteUseFragment extends Fragment implements
        ActivityEventDelegator {

    /** 表示切り替え時の状態保持 */
    private Dialog mCurrentDialog;

    /** アクティビティフラグ */
    private boolean isActive;

    /** プロビジョニング経由で開始したか */
    private boolean isFromProv;

    /** 実行状態を管理するManager */
    private InterpreterManagerBase mRemoteUseManager = null;

    /**
     * This is null until updateConsole first sets it.
     */
    private StateDetail mCurrentStateDetail;

    private boolean mHasSavedInstance;

    public StateDetail getmCurrentStateDetail() {
        return mCurrentStateDetail;
    }

    /** アプリコンテキスト */
    private Context mContext;

    /** remoteuse用 (言語1/言語2) */
    private final int[] mTranslationLanguages;

    /**
     * ステージクラス(表示条件と表示内容)
     */
    private StageController mStageController = null;

    /**
     * カードストック
     */
    private CardStock mCardStock;

    /**
     * アクティビティのハンドル保持用
     */
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;

    /**
     * アプリコントロール
     */
    private InterpreterPhoneMainActivity.UiController mUiController;

    /**
     * 音声認識ボタン
     */
    private View mInputVoiceStart;
    /** 音声認識ボタンの表示文字 */
    private TextView mInputVoiceStartText;
    /**
     * 音声出力ボタン
     */
    private View mInputVoiceFinish;
    /** 音声出力ボタンの表示文字 */
    private TextView mInputVoiceFinishText;

    /** 処理中表示 */
    private View mProcessingInfo;


    /**相手の選択*/
    private View mPartnerSelect;

    // インフォメーション情報
    private TextView mInfomationText;
    private ImageView mInfomationIcon;

    /** スタートボタン */
    private View mInputStart;

    //remote only ----------
    /**コントローラー（通話中）領域*/
    private View mCallingController;
    /** 通話ステータス表示 */
    private TextView mCallingTextView;
    /** 通話終了ボタン */
    private View mCallFinish;

    /** 同意規約ダイアログのビルダー */
    private EditTextDialogBuilder mEditTextDialogBuilder;

    private TelephonyManager telephonyManager = null;
    private PhoneStateListener phoneStateListener = null;

    /** 言語の選択ダイアログのビルダー */
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;

    // カード追加
    private RemoteUseCardActionListener mRemoteUseCardActionListener;

    StateChangeReceiver mStateChangeReceiver;

    /** Home部 */
    private final BroadcastReceiver mHomeReceiver;

    /** 確認ダイアログ */
    private final BroadcastReceiver mConfirmationReceiver;

    /** プロビジョニング */
    private final BroadcastReceiver mProvisionalReceiver;
    
    /**
     * These are the console states passed to updateConsole. The current one is kept in
     * mCurrentStateDetail.
     */
    public enum StateDetail {
        PROVISIONING, INITIALIZE, PROCESSING, CALL_INITIALIZE, CALL_INPUT_VOICE, CALL_TRANSLATING, CALL_TRANSLATED_VIEW_CARD, CALL_TERMINATION, INITIALIZE_DESCRIPTION
    }

    /**
     * カードストッククラス
     * <p>
     * 音声出力時に使用するカードを格納する。
     */
    class CardStock {

        /** ストックカード */
        private Card mCard;

        /**
         * カードデータ格納
         * 
         * @param stockCard
         *            カードデータ
         */
        void setStockCard(Card stockCard) {
            mCard = stockCard;
        }

        /**
         * 格納カードデータの削除（クリア）
         */
        void clearStockCard() {
            mCard = null;
        }

        /**
         * 格納カードデータの取得
         * 
         * @return 格納されているカードデータを返す。格納していない場合はnullを返す。
         */
        Card getStockCard() {
            return mCard;
        }
    }

    /**
     * アクティビティにアタッチされた場合の処理
     * 
     */
    @Override
    public void onAttach(Activity activity) {
        // Context is taken from the attached activity and is kept until detach.
        super.onAttach(activity);
        // アプリコンテキストハンドル
        mContext = getActivity();
    }

    /**
     * クリエイト処理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 親の保持
        mInterpreterPhoneMainActivity = (InterpreterPhoneMainActivity) getActivity();

        // Manager関係の生成
        mRemoteUseManager = InterpreterManagerFactory.createInstance(
                "RemoteUseMode", mContext,
                mTranslationLanguages);

        // 同意規約ダイアログビルダーの生成
        mEditTextDialogBuilder = new EditTextDialogBuilder(mContext);

        // BroadcastReceiver生成とブロードキャストへの登録
        mStateChangeReceiver = new StateChangeReceiver();
        // The state receiver goes through UiBroadcastManager, while the other three receivers use
        // LocalBroadcastManager.
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(mStateChangeReceiver, setFilter());
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(mHomeReceiver, setHomeIntentFilter());
        // 確認ダイアログ
        localBroadcastManager.registerReceiver(mConfirmationReceiver, setConfirmationIntentFilter());
        // プロビジョニング
        localBroadcastManager.registerReceiver(mProvisionalReceiver, setProvisionalIntentFilter());

        // リモートモードの選択言語を取得する（下位8ビット：言語1、次の8ビット：言語2）
        int remoteSelectLanguage = SharedPreferencesUtils.getRemoteSelectLanguage(mContext);
        // The stored value packs two language indexes: the low 8 bits are language 1 and the next
        // 8 bits are language 2. For example, 0x0302 gives language 1 = 2 and language 2 = 3.
        mTranslationLanguages[0] = (remoteSelectLanguage & 0xff) ;
        // The shift happens before the mask, so any bits above bit 15 are dropped.
        mTranslationLanguages[1] = (remoteSelectLanguage >> 0x08) & 0xff;

        // カードストッククラスの生成
        mCardStock = new CardStock();

        // 言語の選択ダイアログビルダーの生成
        mLanguageSelectDialogBuilder = new EditTextLanguageSelectDialogBuilder(
                getActivity());
    }

    /**
     * The filter matches the state, language-overlay and language change actions for
     * StateChangeReceiver.
     */
    public IntentFilter setFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE);
        filter.addAction(InterpreterPhoneMainActivity.ACTION_LANGUAGE_OVERLAY_STATE_CHANGE);
        filter.addAction(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE);
        return filter;
    }
    

    /**
     * GUI表示処理（ビューの作成と取り出し）
     * 
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.parts_remoteuse_console, null);
    }

    /**
     * 通話中コントローラーのセット
     * 
     * @param view
     *            画面ビュー
     */
    public void setRemoteusePartnerCallingController(View view) {
        // 通話中コントローラー
        mCallingController = view;
        // 通話中ステータステキスト
        mCallingTextView = (TextView) view
                .findViewById(R.id.parts_remoteuse_partner_calling_controller_tv_partner_info);
        // 通話終了ボタン
        mCallFinish = view
                .findViewById(R.id.parts_remoteuse_partner_calling_controller_bt_call_finish);
        // 通話終了ボタンリスナ追加
        mCallFinish.setOnClickListener(new CallFinishClickListener());
    }

    /**
     * アクティビティ生成後の処理
     * 
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The flag suppresses the automatic switch to remote mode in onResume after a
            // re-creation.
            mHasSavedInstance = true;
        }

        // 認識・発話状態を戻す
        mInterpreterPhoneMainActivity
                .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

        // 音声認識ボタンセット
        mInputVoiceStart = getActivity().findViewById(
                R.id.parts_common_manipulator_voice_start_bt_input_voice_start);
        mInputVoiceStartText = (TextView)getActivity().findViewById(R.id.text_speak_start);
        
        // 音声出力ボタンセット
        mInputVoiceFinish = getActivity()
                .findViewById(
                        R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish);
        mInputVoiceFinishText = (TextView)getActivity().findViewById(R.id.text_speak_finish);
        
        // 処理中表示
        mProcessingInfo = getActivity().findViewById(
                R.id.parts_common_manipulator_processing_info);

        // 相手の選択
        mPartnerSelect = getActivity().findViewById(
                R.id.parts_remoteuse_partner_selector_bt_partner_select);

        // インフォメーション情報セット
        mInfomationText = (TextView) getActivity().findViewById(
                R.id.parts_infomation_bar_tv_message);        
        mInfomationIcon =  (ImageView) getActivity().findViewById(
                R.id.parts_infomation_bar_iv_icon);
        // スタートボタンをセット
        mInputStart = getActivity().findViewById(
                R.id.parts_phone_input_start_bt_input_start);

        // イベントリスナセット
        mPartnerSelect.setOnClickListener(new RemoteUsePartnerClickListener());
        mInputVoiceStart.setOnClickListener(new VoiceStartClickListener());
        mInputStart.setOnClickListener(new StartClickListener());

        // 音声出力タッチリスナセット
        mInputVoiceFinish.setOnTouchListener(new VoiceFinishTouchListener());
        // 音声出力リスナセット
        mInputVoiceFinish.setOnClickListener(new VoiceFinishClickListener());

        // ステージオブジェクトをセット
        mStageController = mInterpreterPhoneMainActivity.getStageController();
        // カードリスナをセット
        mRemoteUseCardActionListener =
                new RemoteUseCardActionListener();
        mStageController
                .addStageCardActionListener(mRemoteUseCardActionListener);

        // UIコントローラのセット
        mUiController = mInterpreterPhoneMainActivity.getUiController();

        telephonyManager = (TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE);
        // Both comparisons are between fixed literals and are always false, so the call-state
        // listener is always registered.
        if ("DEBUG".equals("NORMAL") || "DEBUG2".equals("NORMAL")) {
            // NONE
        } else { // NORMAL
            // 通話状態の監視
            phoneStateListener = new CallPhoneStateListener();
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }

        int selfLang = getSelfLang();
        // ボタンの表示ロケールを自言語に合わせる
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            // setTextLocale exists only from API 17. A null locale leaves the system locale in
            // place.
            Locale locale = LanguageEnum.preferencesIndexToLocale(selfLang);
            if (null != locale) {
                mInputVoiceStartText.setTextLocale(locale);
                mInputVoiceFinishText.setTextLocale(locale);
            }
        }
       
        String strings[]  = mContext.getResources().getStringArray(R.array.speak_start);
        // The string arrays need an entry for every index that getSelectLanguageIndex can return.
        // Otherwise this indexing throws.
        mInputVoiceStartText.setText(strings[LanguageEnum.getSelectLanguageIndex(selfLang)]);
        int index = selfLang;
        String strings2[]  = mContext.getResources().getStringArray(R.array.speak_done);
        mInputVoiceFinishText.setText(strings2[LanguageEnum.getSelectLanguageIndex(index)]);

        mInterpreterPhoneMainActivity
        .notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
        
        // スタートモード取得
        int startMode = getActivity().getIntent().getIntExtra("STARTMODE",
                0);

        // Intentを一旦、初期状態に戻す
        getActivity().setIntent(new Intent());

        // スタートモード指定ありで通話中の場合
        if ((startMode != 0)
                && (2 == TelephonyInfo.getCallStatus(mContext))) {
            // Only start mode 1 starts the service. Other non-zero modes during a call do nothing
            // further here.
            if (startMode == 1) {
                // 削除禁止領域を設定する
                setDeleteDisable();
                
                startAplConnectService();
            }
        } else {
            // Any start that is not an in-call start with a mode counts as coming through
            // provisioning.
            isFromProv = true;
            // Wi-Fi未接続またはテザリング中の場合は、ここでダイアログを表示する
                int wifiStatus = TelephonyInfo.getWifiStatus(mContext);
                if (wifiStatus == 0
                        || wifiStatus == 1
                        || TelephonyInfo.isTethering(mContext)) { 
                    // The dialog is removed before it is shown so the activity builds it again
                    // with the new "Home" bundle instead of reusing a cached one.
                    getActivity().removeDialog(R.string.err_0102);
                    getActivity().showDialog(R.string.err_0102, createBundle("Home"));
                    // Returning here skips provisioning. The console state is then left as it was.
                    return;
                } 
                // プロビジョニングを開始
                updateConsole(StateDetail.PROVISIONING);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * アプリが前面に来た場合の処理
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        

        // ビジー状態の解除
        mUiController.setEventProcessing(false);

        // mCurrentStateDetail must already be set by updateConsole. Calling equals on it while it
        // is null throws.
        if (mCurrentStateDetail.equals(StateDetail.INITIALIZE)
                || mCurrentStateDetail.equals(StateDetail.CALL_TERMINATION)) {
            // The fragment restarts in remote mode only when a call is active and it was not
            // restored from saved state. STARTMODE 1 is then read in onActivityCreated.
            if (2 == TelephonyInfo.getCallStatus(getActivity()) && !mHasSavedInstance) {
                // 通話中の場合はリモートモードで再開する
                Intent startIntent = mInterpreterPhoneMainActivity.getIntent();
                startIntent.putExtra("STARTMODE", 1);
                mInterpreterPhoneMainActivity.setIntent(startIntent);
                mInterpreterPhoneMainActivity
                    .changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            } else if (mCurrentStateDetail.equals(StateDetail.INITIALIZE)
                    && (2 != TelephonyInfo.getCallStatus(getActivity()))) {
                updateConsole(StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity
                        .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            }
        }
        
        // The flag is set after the resume checks and is cleared again in onStop.
        isActive = true;
 
    }

    /**
     * アプリがバックグラウンドに回った場合の処理
     *
     */
    @Override
    public void onPause() {
        super.onPause();
    }
    

    /**
     * 画面から消えた場合の処理
     *
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // フラグを更新
        isActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * フラグメントがアクティビティと切り離された際の処理
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The restored-state flag is cleared so that a later attach decides afresh whether to
        // resume remote mode.
        mHasSavedInstance = false;
        
        
        finishApplicationProcess();
        // 通話状態の監視を解除
        if (null != telephonyManager && null != phoneStateListener) {
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneStateListener = null;
        }

        // カード追加イベントリスナ解除
        mStageController
                .removeStageCardActionListener(mRemoteUseCardActionListener);
    }

    
    /**
     * ダイアログ作成
     */
    @Override
    public Dialog createDialog(int id) {
        Dialog dialog = null;
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (id) {
        case R.string.err_0001:
            // 説明ダイアログを表示
            dialog = new ExplanDialog(mContext, id);
            break;

        case R.string.err_0002:
        case R.string.err_0209:
            // 失敗ダイアログ表示
            dialog = failedDialog(0, id);
            break;
        // エラーとする
        case R.string.err_0114:
        case R.string.err_0112:
        case R.string.err_0101:
        case R.string.err_9103:
        case R.string.err_9104:
        case R.string.err_0106:
        case R.string.err_9101:
        case R.string.err_0107:
        case R.string.err_0108:
        case R.string.err_0208:
        case R.string.err_0203:
            // エラーダイアログの表示
            dialog = errorDialog(0, id);
            break;
        // warningとする
        case R.string.err_0204:
        case R.string.err_0205:
        case R.string.err_0206:
        case R.string.err_0207:
        case R.string.err_9301:
        case R.string.err_9904:
        case R.string.err_9905:
        case R.string.err_9906:
            dialog = warningDialog(0, id);
            break;
        case 503:
            // バックグラウンドへ移行するダイアログ
            dismissWaitDialog();
            dialog = scnDialogUtils.aplGoBackGroundErrorDialog(mContext,
                    R.string.err_0214,
                    new OkClickAppGoBackGroundListener(mContext));
            break;
        case R.string.err_9911:
            // アプリ終了ダイアログを表示
            dialog = scnDialogUtils.aplExitErrorDialog(mContext, id);
            break;
        case R.string.err_9912:
        case R.string.err_9913:
            dismissWaitDialog();
            dialog = scnDialogUtils.aplGoBackGroundErrorDialog(mContext, id,
                    new OkClickAppGoBackGroundListener(mContext));
            break;
        case R.string.dialog_title_wait_message:
            // プログレスバー表示
            dialog = scnDialogUtils.getProgressDialog(mContext, 0, true,
                    false);
            // The back key on the wait dialog asks whether to end remote mode instead of
            // dismissing it. Returning true consumes the key.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                        KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        judgeShowDialog(R.string.dialog_title_remote_end);
                        return true;
                    }
                    return false;
                }
            });
            break;
        case R.string.dialog_title_remote_end:
            dialog = finishDialog();
            break;

        // No dialog is built for this id. mCurrentDialog is then set to null.
        case 99999999:
            // ダイアログを表示しない
            break;
        default:
            dismissWaitDialog();
            // Id 9916 gets an error dialog without a title. Every other unlisted id gets a failed
            // dialog titled ttl_000004. Both map the id through getDsreErrMsgId.
            if (id != 9916) {
                dialog = failedDialog(R.string.ttl_000004,
                        SCNCommonUtil.getDsreErrMsgId(id));
                break;
            }
            dialog = errorDialog(0,
                    SCNCommonUtil.getDsreErrMsgId(id));
            break;
        }

        // This records the most recently built dialog, including null, so it always reflects the
        // last request.
        mCurrentDialog = dialog;
        return dialog;
    }

    /**
     * The key "SwitchDialog" is what createDialog(int, Bundle) reads to pick a dialog.
     */
    private Bundle createBundle(String switchDialog) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("SwitchDialog", switchDialog);
        return dialogBundle;
    }

    private String getResourceEntryNameById(int id) {
        String ret = "";
        Resources r = getResources();
        if (null != r) {
            try {
                ret = r.getResourceEntryName(id);
            } catch (android.content.res.Resources.NotFoundException e) {
                // A missing resource yields an empty string instead of an exception. A null
                // Resources does too.
                ret = "";
            }
        }
        return ret;
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        Dialog dialog = null;
        // An args of null throws here. An unknown or missing SwitchDialog value yields a null
        // dialog.
        String resId = args.getString("SwitchDialog", "");
        if (resId.equals("Confirmation")) {
            dialog = showConfirmationDialog(id, dialog);
        } else if (resId.equals("Provisional")) {
            dialog = showProvisionalDialog(id, dialog);
        } else if (resId.equals("RecAgreement")) {
            dialog = showRecAgreementDialog(id, dialog);
        } else if (resId.equals("Home")) {
            dialog = showHomeDialog(id, dialog);
        }
        mCurrentDialog = dialog;
        return dialog;
    }

    // 開始ボタン処理用
    private class StartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // イベント処理中の場合
            if (mUiController.isEventProcessing(v)) {
                return;
            }
            // ボタンを操作不可能にする
            updateConsole(StateDetail.INITIALIZE_DESCRIPTION,
                    InterpreterPhoneMainActivity.LockState.LOCKED);

            // 規約同意処理
            ((RemoteUseManager)mRemoteUseManager).startAgreement(1);
            // The flag is set after the agreement request, not when the agreement completes.
            agreeOkFlag = true;
        }
    }

 
    // 音声入力（音声認識）用
    private class VoiceStartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // イベント処理中の場合
            if (mUiController.isEventProcessing(v)) {
                return;
            }
            // ストックしているカードを破棄する
            mCardStock.clearStockCard();

            // 音声認識処理
            utterance(mContext, v);
        }

    }

    // 音声出力用
    private class VoiceFinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // イベント処理中の場合
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            // 発話処理
            utterance(mContext, v);
        }
    }

    private class VoiceFinishTouchListener implements View.OnTouchListener {
     
        private ImageView imageView;
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            ImageView selectorView = (ImageView)view.findViewById(R.id.bt_voice_recog_selector);
             
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                selectorView.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                selectorView.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the event unconsumed, so the click listener on the same
            // button still runs the speak action.
            return false;
        }
    }

    // 相手選択ボタン
    private class RemoteUsePartnerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // イベント処理中の場合
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            // The console is locked before the phone book opens so that repeated taps cannot start
            // it twice.
            updateConsole(StateDetail.INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);

            mInterpreterPhoneMainActivity
                    .notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);

            // 電話帳表示
            startPhoneBook();
        }
    }

    // 通話終了ボタン
    private class CallFinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // イベント処理中の場合
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            judgeShowDialog(R.string.dialog_title_remote_end);
        }
    }
}
