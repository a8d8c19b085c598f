package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.common.utils.InternationalPhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.service.ScnRegularService;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * リモート使用画面
 *
 */
public class RemoteUseFragment extends Fragment implements ActivityEventDelegator {

    /** HOME画面(InterpreterPhoneMainActivity)の参照変数 */
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
    /** HOME画面表示の作成、管理用 */
    private StageController mStageController = null;

    /** APL接続応答パラメータ */
    private ScnResponseParameters mAplResponseParam;

    /**
     * Holds the response taken from the StartAplConnect intent. Its session id feeds the agreement
     * request.
     */
    private ScnResponseParameters srpStartAplConnect;

    /** 発着信種別 */
    private String mOTIndicator = "";

    /** 同意更新リクエストパラメータ */
    private ScnRequestParameters mRecAgreementParam;

    /**
     * 通訳電話モード 待機状態の詳細状態を定義
     */
    public enum StateDetail {
        /** 未設定 */
        PROVISIONING,
        /** 初期状態 */
        INITIALIZE,
        /** 処理中状態 */
        PROCESSING,
        /** 利用開始状態 */
        CALL_INITIALIZE,
        /** 音声入力中 */
        CALL_INPUT_VOICE,
        /** 翻訳中 */
        CALL_TRANSLATING,
        /** 翻訳済み表示中 */
        CALL_TRANSLATED_VIEW_CARD,
        /** 利用終了(切断した状態) */
        CALL_TERMINATION,
        /** 利用開始案内状態 */
        INITIALIZE_DESCRIPTION
    }

    /**
     * 利用終了(切断した状態)に遷移するためのコンソール更新を行う。
     */
    private void updateConsoleToCallTermination() {
        // The state and its change time are recorded before the views are updated.
        mCurrentStateDetail = StateDetail.CALL_TERMINATION;
        mChangeStateMills = System.currentTimeMillis();

        // 「通訳スタート」ボタンを非表示にする。
        mInputStart.setEnabled(false);
        mInputStart.setVisibility(View.GONE);

        // 「通訳音声」ボタンを無効な状態で表示する。
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);

        // 「入力終了」ボタンを非表示にする。
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);

        // 「処理中」ボタンを非表示にする。
        mProcessingInfo.setVisibility(View.GONE);

        // 「通話中インタフェース」を非表示にする。
        mCallingController.setVisibility(View.GONE);

        // 「相手選択」ボタンを表示する。
        mPartnerSelect.setVisibility(View.VISIBLE);
        // 「相手選択」ボタンを有効な状態にする。
        mPartnerSelect.setEnabled(true);

        // 「インフォメーションアイコン」を非表示にする。
        mInfomationIcon.setVisibility(View.GONE);

        // 「インフォメーションテキスト」を表示にする。
        mInfomationText.setVisibility(View.VISIBLE);
        // 「インフォメーションテキスト」を相手選択メッセージに更新する。
        mInfomationText.setText(mContext.getResources().getString(R.string.select_perty_message));

        // 「通話終了案内カード」を設置する。
        addCallEndCard();

        // This runs after the end card is added, so that card is included.
        setDeleteable();
    }

    /**
     * コンソール更新処理（利用開始案内状態化）
     *
     * @param currentLockState
     *            状態を切り替えた時点での本体側のロック状態を示す値
     */
    private void updateConsoleToInitializeDescription(InterpreterPhoneMainActivity.LockState currentLockState) {
        // ロック状態で分岐
        if (InterpreterPhoneMainActivity.LockState.UNLOCKED.equals(currentLockState)) {
            // 「通訳音声」ボタンを無効な状態にする。
            mInputVoiceStart.setEnabled(false);
            // 「通訳スタート」ボタンを表示する。
            mInputStart.setVisibility(View.VISIBLE);
            // 「通訳スタート」ボタンを有効な状態で表示する。
            mInputStart.setEnabled(true);

            // 「相手選択」ボタンを非表示にする。
            mPartnerSelect.setEnabled(false);
            mPartnerSelect.setVisibility(View.GONE);

            // 「インフォメーションテキスト」を表示にする。
            mInfomationText.setVisibility(View.VISIBLE);
            // 「インフォメーションテキスト」を「利用開始案内テキスト（リモート使用）」に更新する。
            mInfomationText.setText(mContext.getResources().getString(R.string.usage_remote_use_service_how_to_use));

            // 「インフォメーションアイコン」を非表示にする。
            mInfomationIcon.setVisibility(View.GONE);

            // The how-to card is appended at the end of the stage only in the unlocked branch.
            NotificationCard notificationCard = new NotificationCard(NotificationCard.Type.HOWTO_REMOTE_USE);
            notificationCard.setCardType(2);
            mStageController.addCardAtLast(notificationCard);

        } else {
            // 「通訳スタート」ボタンを無効な状態で表示する。
            mInputStart.setEnabled(false);

            // 「インフォメーションテキスト」を非表示にする。
            mInfomationText.setVisibility(View.GONE);

            // 「インフォメーションアイコン」を非表示にする。
            mInfomationIcon.setVisibility(View.GONE);

            // A new Handler replaces the field. Callbacks posted on an earlier handler are not
            // removed here.
            mHandler = new Handler();
            // 500ms 後にインフォメーションテキストロード
            mHandler.postDelayed(loadInfomationText, 500);
            // 1000ms 後にインフォメーションアイコンロード
            mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
        }
    }

    /**
     * インフォメーションテキストを表示する
     */
    private final Runnable loadInfomationText;

    /**
     * インフォメーションアイコンを表示する
     */
    private final Runnable loadLayoutInfomationIcon;

    /** 接続サービス起動用インテント */
    private Intent confirmConnect;

    /**
     * 画面のスクリーンアイテムを持つ変数
     */
    /** 通訳スタートボタン */
    private View mInputStart = null;
    /** 通訳音声ボタン */
    private View mInputVoiceStart = null;
    /** 入力終了ボタン */
    private View mInputVoiceFinish = null;
    /** 処理中ボタン */
    private View mProcessingInfo = null;
    /** 通話中コントローラ */
    private View mCallingController = null;
    /** 相手選択ボタン */
    private View mPartnerSelect = null;
    /** 「インフォメーションテキスト」 */
    private TextView mInfomationText = null;
    /** 「インフォメーションアイコン」 */
    private ImageView mInfomationIcon = null;

    /**
     * 状態
     */
    private StateDetail mCurrentStateDetail;
    /**
     * 状態変更時のミリ秒
     */
    private long mChangeStateMills;

    /** ビジー */
    private boolean waitingFlag;

    /**
     * Index 0 is the source language and index 1 is the target.
     */
    private final int[] mTranslationLanguages;

    /**
     * Set once the start card has been added; addCallEndCard depends on it.
     */
    private boolean addCallStartCard;
    private boolean addCallEndCard;

    private Intent RecAgreementRegular;
    private Handler mHandler;
    private Context mContext;



    /**
     * HOME画面用のインテントフィルタを生成する
     *
     * @return HOME画面用のインテントフィルタ<br>
     */
    private IntentFilter setHomeIntentFilter() {
        // インテントフィルタ生成
        IntentFilter filter = new IntentFilter();
        // Action strings must match the sending broadcasts character for character.
        filter.addAction("jp.co.ixvano.action.AplStartVersionConfirm");
        filter.addAction("jp.co.ixvano.action.FaceUseCloudConfirm");

        return filter;
    }

    /**
     * 確認電文応答通知のインテントフィルタを生成する
     *
     * @return 確認電文応答通知のインテントフィルタ<br>
     */
    private IntentFilter setConfirmationIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // Action strings must match the sending broadcasts character for character.
        filter.addAction("jp.co.ixvano.action.AuthSyncNoAT");
        filter.addAction("jp.co.ixvano.action.BerforeUseVersionConfirm");

        return filter;
    }

    private BroadcastReceiver mRecAgreementReceiver;

    /**
     * ActivityResult 受信処理
     *
     * 権限が不足していれば要求する
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5 with RESULT_OK continues to the phone book permission check. Other
        // results just pass through to super.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

            ArrayList<String> permissionlist = PermissionUtils.remotePhoneBookCheckPermission(getActivity().getApplicationContext());

            if (permissionlist.size() > 0) {
                PermissionUtils.requestPermissions(this, permissionlist, 0);
            }
        }

    }

    /*
     * （非 Javadoc）
     *
     * @see android.support.v4.app.Fragment#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays, which the platform delivers when the request is interrupted, are handled
        // the same way as a denial.
        if (permissions.length > 0 && grantResults.length > 0) {
            boolean loop = true;
            // A single denied permission is enough to show the rejection dialog.
            for (int grantResult : grantResults) {

                if (PackageManager.PERMISSION_DENIED == grantResult) {
                    loop = false;
                    break;
                }
            }

            // Permission NG
            if (!loop) {
                // 権限拒否ダイアログ表示
                new CommonDialogFragment().show(getActivity().getSupportFragmentManager(), R.string.reject_permission_return, null, null,
                        R.string.conversations_category_close, 0);
            } else {
                // Permissions are checked again after a grant. The phone book opens only when
                // nothing is still missing; otherwise the remaining permissions are requested with
                // code 0.
                ArrayList<String> permissionlist = PermissionUtils.remotePhoneBookCheckPermission(getActivity().getApplicationContext());

                if (permissionlist.size() > 0) {
                    PermissionUtils.requestPermissions(this, permissionlist, 0);
                } else {
                    Intent intent = new Intent(mContext, RemotePhoneBookActivity.class);
                    mContext.startActivity(intent);
                }
            }
        } else {
            new CommonDialogFragment().show(getActivity().getSupportFragmentManager(), R.string.reject_permission_return, null, null,
                    R.string.conversations_category_close, 0);
        }
    }

    /**
     * テキスト文字列内のバージョン情報を言語コードに従って解析する。
     * 該当する要素が無い場合は空文字列、分割できない場合は元の文字列を返す。[LF] は改行に置き換える。
     * @param versionInfoText 解析対象のバージョン情報の文字列
     * @return 解析されたバージョン情報文字列
     */
    private String analysisVersionInfoText(String versionInfoText) {
        Map<LanguageEnum, Integer> languageIndexSet = new HashMap<LanguageEnum, Integer>();
        languageIndexSet.put(LanguageEnum.LANG_JP, 0);
        languageIndexSet.put(LanguageEnum.LANG_EN, 1);
        languageIndexSet.put(LanguageEnum.LANG_EN_AU, 1);
        languageIndexSet.put(LanguageEnum.LANG_EN_GB, 1);
        languageIndexSet.put(LanguageEnum.LANG_ZH, 2);
        languageIndexSet.put(LanguageEnum.LANG_ZH_TW, 3);
        languageIndexSet.put(LanguageEnum.LANG_KO, 4);
        languageIndexSet.put(LanguageEnum.LANG_FR, 5);
        languageIndexSet.put(LanguageEnum.LANG_PT, 6);
        languageIndexSet.put(LanguageEnum.LANG_DE, 7);
        languageIndexSet.put(LanguageEnum.LANG_IT, 8);
        languageIndexSet.put(LanguageEnum.LANG_ES, 9);
        languageIndexSet.put(LanguageEnum.LANG_TH, 10);
        languageIndexSet.put(LanguageEnum.LANG_ID, 11);

        // Text without "_" is returned unchanged, null included, and its [LF] markers are not
        // replaced; only the split branch converts them.
        if (versionInfoText != null && versionInfoText.contains("_")) {
            // The limit of -1 keeps trailing empty fields, so "a_b_" splits into three entries
            // rather than two and each language index keeps its position.
            String[] analysisedList = versionInfoText.split("_", -1);
            Integer index = languageIndexSet.get(TelephonyInfo.getSupportedDefaultLanguage());
            String response = "";
            // An unmapped language (null index) or too few fields gives an empty string. For
            // example, "x_y" has two fields, so Chinese (index 2) yields "".
            if (index != null && analysisedList.length > index) {
                response = analysisedList[index];
            }
            response = response.replaceAll("\\[LF\\]", "\n");
            return response;
        } else {
            return versionInfoText;
        }
    }

    /**
     * リモート使用の電話帳の利用可否チェック<br>
     * 成功→リモート使用の電話帳画面遷移<br>
     * 失敗→ダイアログ表示<br>
     */
    private void startPhoneBook() {
        try {
            NetworkStateUtils.getNwState(mContext, 1);
        } catch (NetworkStateException e) {
            // 特定のエラーコードの場合、エラーダイアログを表示する。
            int errorCode = e.getErrorCode();
            // Only these two codes stop the flow with the area warning. Any other
            // NetworkStateException is swallowed and the provider check below still runs.
            if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                new CommonDialogFragment().show(getFragmentManager(),
                                            e.getErrorCode(),
                                            new areaCheckWarningDialogOKClickListener(0),
                                            null,
                                            new areaCheckWarningDialogCancelListener(0),
                                            R.string.dialog_button_ok,
                                            0);

                // The console and state are reset before returning. Pressing OK or cancelling the
                // warning later moves the state to IDLE.
                updateConsole(StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
                return;
            }
        }

        // Provider 1 opens the phone book directly or asks about roaming. Provider 0 runs the
        // before-use version confirmation. Any other value only shows err_0105.
        int ret = TelephonyInfo.getProvider(mContext);
        if (ret == 1) {
            if (TelephonyInfo.isUseAtCommand(mContext)) {
                Intent intent = new Intent(mContext, RemotePhoneBookActivity.class);
                mContext.startActivity(intent);
            } else {
                // 海外選択ダイアログ
                getActivity().removeDialog(R.string.inter_roaming);
                getActivity().showDialog(R.string.inter_roaming, createBundle("Home"));
            }
        } else if (ret == 0) {
            // 確認中ダイアログを表示し、接続サービスを起動する
            getActivity().removeDialog(R.string.dialog_title_wait_message);
            getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Confirmation"));
            startConnectService(RequestEnum.ID_BEFORE_USE_VERSION_CONFIRM_REQUEST, false);
        } else {
            // エラーダイアログ表示
            getActivity().removeDialog(R.string.err_0105);
            getActivity().showDialog(R.string.err_0105, createBundle("Confirmation"));
        }
    }

    /**
     * 接続サービスを起動する
     *
     * @param id 接続種別
     * @param status trueの場合、認証IDを空にする
     * @return 起動できた場合true
     */
    private boolean startConnectService(RequestEnum id, boolean status) {
        ScnRequestParameters srp = new ScnRequestParameters(mContext);

        // mTranslationLanguages must hold at least two entries: index 0 is the source language and
        // index 1 is the target.
        int mSourceLanguage = mTranslationLanguages[0];
        int mTargetLanguage = mTranslationLanguages[1];

        LanguageEnum langSource = LanguageEnum.indexToLanguageEnum(mSourceLanguage);
        LanguageEnum langTarget = LanguageEnum.indexToLanguageEnum(mTargetLanguage);

        String srcLang = langSource.Language();
        String tgtLang = langTarget.Language();

        srp.setX_FromLang(srcLang);
        srp.setX_ToLang(tgtLang);

        // Recording mode 1 is set only for source language index 4 or 6. Every other source leaves
        // the default.
        if (mSourceLanguage == 4 || mSourceLanguage == 6) {

            srp.setRecordingMode(1);
        }

        // true clears the auth ID. The roaming OK path uses this together with
        // ID_AUTH_CANNOT_AT_REQUEST.
        if (status) {
            srp.setX_AuthID("");
        }

        RequestBean requestBody = new RequestBean();

        TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
        // The initial value is overwritten in both branches. "5" is used only for a docomo SIM
        // whose MVNO status is CHECKED or UNCHECKED; every other case sends "20".
        String applicationType = "5";
        if (TelephonyInfo.isDocomoSim(mContext)
                && ((mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_CHECKED)
                || (mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED))) {
            // docomo SIM かつ MVNOチェック結果がRESULT_CHECKEDまたはRESULT_UNCHECKEDの場合
            applicationType = "5";
        } else {
            // 上記以外の場合
            applicationType = "20";
        }
        requestBody.setApplicationType(applicationType);
        requestBody.setCarrierInformation(null);
        srp.setRequestInfo(requestBody);

        confirmConnect = new Intent(mContext, ScnConnectService.class);

        confirmConnect.putExtra("ConnectType", id);

        confirmConnect.putExtra("REQUEST_PARAM", srp);

        // Any exception from startService is turned into a false return instead of propagating.
        try {
            mContext.startService(confirmConnect);
            return true;
        } catch (Exception e) {
            // 起動失敗時はfalseを返す
        }

        return false;
    }

    /**
     * 発信側でなく、プロバイダ種別が0であるかを判定する
     *
     * @return true：該当する<br>
     *         false：該当しない<br>
     */
    private boolean isDomTerm() {
        // The "Org" indicator always yields false, whatever the provider is.
        if ("Org".equals(mOTIndicator)) {
            return false;
        }

        return TelephonyInfo.getProvider(mContext) == 0;
    }

    /**
     * 特番へ発信する
     */
    private void receiveAuth() {
        // 言語コード(下位バイト: 発話言語、上位バイト: 翻訳言語)
        int langCode = ((mTranslationLanguages[1]) << 8) & 0xff00 | mTranslationLanguages[0];
        // 特番生成
        String partnerTel = InternationalPhoneCallUtils.createSpecialTelNumber(mContext, 0, langCode);

        // 電話アプリ起動
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + partnerTel)));
    }

    /**
     * 通話開始時カードをセットする。
     */
    private void addCallStartCard() {
        // The flag allows only one start card per fragment instance, even if this is called
        // repeatedly.
        if (!addCallStartCard) {
            addCallStartCard = true;
            // 通話開始案内カードを表示する。
            CallInformationCard callInformationCard = new CallInformationCard(CallInformationCard.Type.CALL_START_INFORMATION);
            Date d = new Date();
            callInformationCard.setCallInformationDateMillis(d.getTime());
            // "kk" is the 1-24 hour field, so a time of 00:05 is shown as "24:05". The default
            // locale and time zone apply.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy'/'MM'/'dd' 'kk':'mm");
            callInformationCard.setCallInformationDate(formatter.format(d));
            mStageController.addCardAtLast(callInformationCard);

            // When the activity has no window focus, the stage is moved to the new last card.
            if (!getActivity().hasWindowFocus()) {
                mStageController.selectToLast();
            }
        }
    }

    /**
     * 通話終了時カードをセットする。
     */
    private void addCallEndCard() {
        // An end card is added only after a start card exists, and at most once.
        if (addCallStartCard && !addCallEndCard) {
            addCallEndCard = true;
            // 通話終了案内カードを表示する。
            CallInformationCard callInformationCard = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
            Date d = new Date();
            callInformationCard.setCallInformationDateMillis(d.getTime());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy'/'MM'/'dd' 'kk':'mm");
            callInformationCard.setCallInformationDate(formatter.format(d));
            mStageController.addCardAtLast(callInformationCard);
        }
    }

    /**
     *
     * リモート使用同意更新のインテントフィルタを生成する
     *
     * @param nProvider プロバイダ種別
     * @return リモート使用同意更新のインテントフィルタ<br>
     *
     */
    private IntentFilter setIntentFilter(int nProvider) {
        IntentFilter filter = new IntentFilter();

        // RemoteUseAgreement is listened for only when the provider is not 0. APPLICATION_EXIT is
        // always registered.
        if (nProvider != 0) {
            filter.addAction("jp.co.ixvano.action.RemoteUseAgreement");
        }

        filter.addAction("jp.co.ixvano.action.APPLICATION_EXIT");

        return filter;
    }

    /**
     *
     * リモート使用同意更新の定期電文通知から判断する
     *
     * <BR>
     * @param mNotice 受信した通知<BR>
     *
     */
    private void judgeActRemoteUseRegularRsp(Constants.Notice mNotice) {
        // These three notices clear the busy flag first, then process the stored APL response.
        switch (mNotice) {
            case NOTICE_TALK_INFO:
            case NOTICE_CALLING_RELEASE:
            case NOTICE_HOLDING_RELEASE:
                waitingFlag = false;
                aplConnectResProcessor(mAplResponseParam);
                break;
            case NOTICE_REG_REQ_ILLEGAL:
            case NOTICE_RETRY_OUT:
// リトライオーバー
            case NOTICE_REG_TIMEOUT:
// タイムアウト
                getActivity().removeDialog(R.string.err_9911);
                getActivity().showDialog(R.string.err_9911, createBundle("RecAgreement"));
                break;
            case NOTICE_HTTP_RESP_ERROR:
// HTTPレスポンスエラー
                getActivity().removeDialog(R.string.err_0208);
                getActivity().showDialog(R.string.err_0208, createBundle("RecAgreement"));
                break;
            case NOTICE_APL_FINISH:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     *
     * リモート使用同意更新の取得データから判断する
     *
     * <BR>
     * @param responseParam 応答パラメータ<BR>
     *
     */
    private void judgeActRemoteUseAgreementRsp(ScnResponseParameters responseParam) {
        String statusCode = responseParam.getStatusCode();
        // Status codes are compared as strings. Statuses other than 200 and 404 do nothing.
        if (String.valueOf(200).equals(statusCode)) {
            // 正常時
            String rsCode = responseParam.getX_Result();
            // Results 00, 04 and 05 continue into the call; each other result shows its own error
            // dialog.
            if ("00".equals(rsCode) || "04".equals(rsCode) || "05".equals(rsCode)) {
                updateConsole(StateDetail.CALL_INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);
                aplConnectResProcessor(mAplResponseParam);
            } else if ("01".equals(rsCode)) {
                getActivity().removeDialog(R.string.err_0202_7);
                getActivity().showDialog(R.string.err_0202_7,
                        createBundle("RecAgreement"));
            } else if ("03".equals(rsCode)) {
                getActivity().removeDialog(R.string.err_0202_8);
                getActivity().showDialog(R.string.err_0202_8,
                        createBundle("RecAgreement"));
            } else {
                getActivity().removeDialog(R.string.err_0202_9);
                getActivity().showDialog(R.string.err_0202_9,
                        createBundle("RecAgreement"));
            }
        } else if (String.valueOf(404).equals(statusCode)) {
// 404の場合は終了する
            getActivity().finish();
        }
    }

    /**
     *
     * 同意更新(リモート使用)を開始する
     *
     * <BR>
     * @param data 応答パラメータを格納したインテント<BR>
     *
     */
    private void startRecAgreement(Intent data) {
        // A new request object replaces any earlier one on each start.
        mRecAgreementParam = new ScnRequestParameters(mContext);

        // The session id must be stored in mRecAgreementParam before the regular service starts,
        // because that service intent reads it from there. It is also copied into the static
        // ScnRequestInfo.
        srpStartAplConnect = (ScnResponseParameters) data.getSerializableExtra("RESPONSE_PARAM");
        mRecAgreementParam.setJsessionId(srpStartAplConnect.getJsessionid());
        ScnRequestInfo.setJsessionId(srpStartAplConnect.getJsessionid());
        int nProvider = TelephonyInfo.getProvider(mContext);

        IntentFilter filter = setIntentFilter(nProvider);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRecAgreementReceiver, filter);

        // With provider 0 the agreement is driven by the regular service. With any other provider
        // the receiver waits for the RemoteUseAgreement broadcast added in setIntentFilter.
        if (nProvider == 0) {
            startRecAgreementRegularService();
        }
    }

    /**
     * 同意更新定期電文サービスを起動する。
     */
    private void startRecAgreementRegularService() {
        // If the network check fails, its error code is used as the dialog id and the regular
        // service is not started.
        try {
            NetworkStateUtils.getNwState(mContext, RequestEnum.ID_REGULAR_REQUEST);
        } catch (NetworkStateException e) {
            // 通信不可の場合はエラーダイアログを表示する。
            getActivity().removeDialog(e.getErrorCode());
            getActivity().showDialog(e.getErrorCode(), createBundle("RecAgreement"));
            return;
        }

// 同意更新定期電文を開始する
        RecAgreementRegular = new Intent(mContext, ScnRegularService.class);

        RecAgreementRegular.putExtra("JsessionId", mRecAgreementParam.getJsessionId());
        try {
            // From Android O a background app must use startForegroundService. The started service
            // must then call startForeground promptly or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(RecAgreementRegular);
            } else {
                getActivity().startService(RecAgreementRegular);
            }
        } catch (Exception e) {
            LogUtils.d("RemoteUseFragment", "Exception", e.toString());
        }
    }

    /**
     * 同意更新定期電文サービスを停止する。
     */
    private void stopRecAgreementRegularService() {
        try {
            // The intent is cleared after stopping, so a second call does nothing.
            if (RecAgreementRegular != null) {
                getActivity().stopService(RecAgreementRegular);
                RecAgreementRegular = null;
            }
        } catch (Exception e) {
            LogUtils.d("RemoteUseFragment", "Exception", e.toString());
        }
    }

    /**
     *
     * APL接続開始時のインテントフィルタを生成する
     *
     * @return APL接続開始時のインテントフィルタ<br>
     *
     */
    private IntentFilter setProvisionalIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // StartAplConnect and RemoteUseAplReConnect share this filter with APPLICATION_EXIT.
        filter.addAction("jp.co.ixvano.action.StartAplConnect");
        filter.addAction("jp.co.ixvano.action.RemoteUseAplReConnect");
        filter.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
        return filter;
    }

    private class areaCheckWarningDialogOKClickListener implements DialogInterface.OnClickListener {

        private int usmode = 0;

        /**
         * コンストラクタ
         * @param usmode モード値
         */
        public areaCheckWarningDialogOKClickListener(int usmode) {
            this.usmode = usmode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Both OK and cancel lead to the same reset to INITIALIZE and IDLE.
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    private class areaCheckWarningDialogCancelListener implements DialogInterface.OnCancelListener {

        private int usmode = 0;

        /**
         * コンストラクタ
         * @param usmode モード値
         */
        public areaCheckWarningDialogCancelListener(int usmode) {
            this.usmode = usmode;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    /**
     * 利用開始案内画面での海外選択ダイアログでキャンセルが選択された場合の処理
     */
    private class ServiceDescriptionRoamingOutCancelClickListener implements DialogInterface.OnClickListener,
            DialogInterface.OnCancelListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Cancelling the roaming question on the description screen ends the activity.
            getActivity().finish();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            getActivity().finish();
        }
    }

    /**
     * 相手選択画面での海外選択ダイアログでOKが選択された場合の処理
     */
    private class PartnerSelectionRoamingOutOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A wait dialog is shown, then connection restarts with an empty auth ID.
            getActivity().removeDialog(R.string.dialog_title_wait_message);
            getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Confirmation"));
            startConnectService(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, true);
        }
    }

    /**
     * 相手選択画面での海外選択ダイアログでキャンセルが選択された場合の処理
     */
    private class PartnerSelectionRoamingOutCancelClickListener implements DialogInterface.OnClickListener,
            DialogInterface.OnCancelListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    /**
     * 相手選択画面での海外選択ダイアログ
     */
    private Dialog partnerSelectionRoamingOutCheckDialog() {
        // AlertDialog作成
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info,
                0, R.string.inter_roaming, R.string.dialog_button_ok, R.string.dialog_button_cancel, false,
                new PartnerSelectionRoamingOutOkClickListener(), new PartnerSelectionRoamingOutCancelClickListener());

        // Being cancelable with this listener makes the back key reset the console the same way
        // the cancel button does.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new PartnerSelectionRoamingOutCancelClickListener());

        return dialog;
    }

    /**
     * 利用開始案内画面での海外選択ダイアログ
     */
    private Dialog serviceDescriptionRoamingOutCheckDialog() {
        // AlertDialog作成
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        Dialog dialog = scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info,
                0, R.string.inter_roaming, R.string.dialog_button_ok, R.string.dialog_button_cancel, false,
                new ServiceDescriptionRoamingOutOkClickListener(), new ServiceDescriptionRoamingOutCancelClickListener());

        // Back key and cancel button both finish the activity.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new ServiceDescriptionRoamingOutCancelClickListener());

        return dialog;
    }
}
