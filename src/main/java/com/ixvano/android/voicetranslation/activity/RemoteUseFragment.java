package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.CallInformationCard;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.InternationalPhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.service.ScnRegularService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * リモート運営画面（通訳モード）
 *
 * Class for remote mode
 *
 * Screen for remote use. It maps error and message resource IDs to dialogs and drives the console,
 * button and card stage through a remote translation.
 *
 * This fragment drives the remote translation screen. A single StateDetail value decides which
 * console controls are shown and enabled.
 *
 * リモート使用画面
 */
public class RemoteUseFragment extends Fragment
        implements ActivityEventDelegator {

    /**
     * Not a resource ID. createDialog(int) returns null for it, so asking for it shows nothing,
     * and judgeShowDialog groups it with the wait and end dialogs, which are only requested while
     * neither guard flag is set.
     */
    public static final int APL_VERSION_CHECK = 99999999;
    static final String TAG = "RemoteUseFragment";

    /**
     * HOME画面(InterpreterPhoneMainActivity)の参照変数
     * リモート運用用電話通訳画面(リモート運用待受画面など)
     * アクティビティのハンドル保持用
     * 呼び出し元のActivity
     */
    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;

    /**
     * Response parameters read again from the intent in startRecAgreement. Only the session ID is
     * taken from it, for both the agreement request parameters and the shared ScnRequestInfo.
     */
    private ScnResponseParameters srpStartAplConnect;
    /**
     * Replaced by a new Handler each time a console update posts the delayed information
     * runnables. Runnables posted earlier stay queued on the same looper and are not removed, so
     * they rely on their own timestamp check to do nothing when a newer state change has happened
     * since.
     */
    private Handler mHandler;

    /**
     * アプリコンテキスト
     * コンテキスト
     */
    private Context mContext;
    /**
     * First built by startAplConnectService for connectApl, then replaced in mProvisionalReceiver
     * by the result of initialize, which is the object that mRemoteUseManager.connect receives
     * together with mRemoteUseReceiver.
     */
    private ScnRequestParameters reqProvisionalParam;

    /**
     * Holds the same key string that createBundle writes and createDialog(int, Bundle) reads.
     * Those two methods use the literal "SwitchDialog" rather than this constant, so both must
     * change together if the key ever changes.
     */
    private static final String KEY_DIALOG = "SwitchDialog";
    private final static int REQUEST_RECONNECT = 0x01;

    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;

    /**
     * Dialog id for the version information dialog. It is always shown with a "Home" bundle, so
     * showHomeDialog builds it from mVersionInfo, and both version receivers assign mVersionInfo
     * just before asking for it, after saving the reported version name.
     */
    private static final int VERSION_NAME_DIALOG = 100000;

    /**
     * 現在のダイアログ
     * 表示切り替え時の状態保持
     */
    private Dialog mCurrentDialog = null;

    // バージョン情報
    private String mVersionInfo = "";

    /**
     * Registered with UiBroadcastManager in onCreate and unregistered in finishApplicationProcess,
     * which onDetach calls; between those points it keeps mState and the stage languages in step
     * with the activity.
     */
    StateChangeReceiver mStateChangeReceiver;

    /**
     * Assigned by the ExplanDialog constructor and read by that dialog's show listener, which
     * starts the icon's frame animation once the dialog is on screen. Each new explanation dialog
     * overwrites it.
     */
    private ImageView mLoadingIcon;
    /** APL接続応答パラメータ */
    private ScnResponseParameters mAplResponseParam = null;

    /**
     * These four strings equal the literals passed to createBundle. createDialog(int, Bundle)
     * compares against the same literals to choose the confirmation, provisional, agreement or
     * home dialog table, and any other value yields a null dialog.
     */
    private static final String VALUE_PROVISIONAL = "Provisional";
    private static final String VALUE_RECAGREEMENT = "RecAgreement";
    private static final String VALUE_CONFIRMATION = "Confirmation";
    private static final String VALUE_HOME = "Home";

    // カード追加
    private RemoteUseCardActionListener mRemoteUseCardActionListener;

    private final int REQUEST_NG = -1;

    /**
     * Intent used to start ScnRegularService. stopRegularService stops the service with it and
     * then sets it back to null, so calling the stop a second time does nothing until
     * startRegularService builds a new one.
     */
    private Intent regular = null;

    /**
     * 選択言語
     * 選択されている言語
     */
    private LanguageBean mLanguage = null;
    /**
     * Index 0 is the source language and index 1 the target language.
     * remoteuse用 (言語1/言語2)
     * Index 0 is the speech language and index 1 the translation language, both as positions in
     * str_language_entry and LanguageEnum indices. setTranslationLanguage maps ja, en, zh-hans and
     * ko to 0, 1, 4 and 6.
     * Index 0 is the source language and index 1 is the target.
     */
    private final int[] mTranslationLanguages = new int[2];

    // 説明ダイアログ用ID
    private int progressId;

    /** サウンド再生ウェイト時間(ミリ秒): 200ミリ秒 */
    private final int END_SLEEP_TIME = 200;

    /** 音終了まで待つ時間。ｍsec */
    private final int END_WAIT_TIME = 3000;

    /**
     * Button states passed to setButtonState. This fragment uses SPEAK_ENABLED_TRUE to return to
     * idle and TRANSLATING while a request is out.
     * The speak/Done button states. Broadcast handling checks FIXED and TRANSLATING to tell
     * whether an utterance is in progress.
     * ボタンの状態
     * These are the button modes passed to setButtonState. They are independent of StateDetail.
     */
    private enum ButtonState {
        /**
         * 喋りかけボタンで処理中のカード誤認識ボタン非活性
         */
        SPEAK_ENABLED_FALSE, /* 話す ガード有(disable) */
        /**
         * Setting this value through setButtonState also removes the wait dialog and clears
         * speakingFlag. utterance starts a talk, or reports that a result is still awaited, only
         * when the button holds this value.
         */
        SPEAK_ENABLED_TRUE, /* 話す ガード無(enable) */
        FIXED, /* Done ガード無(enable) */
        TRANSLATING, /* Done ガード有(clickable) */
        /**
         * setButtonState stores SPEAK_ENABLED_TRUE for this value, so mButtontState never holds
         * it. Unlike passing SPEAK_ENABLED_TRUE directly, it leaves the wait dialog and
         * speakingFlag untouched, which is how viewResponseText re-enables speaking after a
         * reverse result.
         */
        TRANSLATING_VIEW_CARD, /* 話す ガード有(disable) */
        /**
         * Stored as SPEAK_ENABLED_FALSE by setButtonState. After utterance starts a talk the
         * button therefore sits in SPEAK_ENABLED_FALSE until a start-of-talk or start-of-speech
         * broadcast sets FIXED, or a dialog or reset returns it to SPEAK_ENABLED_TRUE.
         */
        SPEAK_PRESS_ENABLED_FALSE /* 話す プレス有ガード有(disable) */
    
    }
    /**
     * Card removed through onDelete while its misrecognition request is outstanding.
     * repreMisrecogButton appends it back to the end of the stage and clears this field when
     * certain errors arrive; a second delete before that replaces it, so at most one deleted card
     * can come back.
     */
    private RemoteUseCard mDeleteRemoteUseCard = null;

    // 振る舞い
    private ButtonState mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
    /**
     * 通訳音声ボタン
     * 音声認識ボタン
     * -- 遠隔翻訳インフレート済みの画面View
     * 音声入力を開始するボタン
     */
    private View mInputVoiceStart = null;
    /**
     * 入力終了ボタン
     * 音声出力ボタン
     * 音声入力を終了するボタン
     */
    private View mInputVoiceFinish = null;
    /**
     * 通話終了ボタン
     * 翻訳機能を終了するボタン
     */
    private View mCallFinish = null;
    /** 音声出力ボタンの表示文字 */
    private TextView mInputVoiceFinishText = null;

    /**
     * 画面のスクリーンアイテムを持つ変数
     * 通訳スタートボタン
     * スタートボタン
     * 利用開始ボタン
     */
    private View mInputStart = null;
    /**
     * 処理中ボタン
     * 処理中表示
     * 話しかけ準備完了 処理中View
     */
    private View mProcessingInfo = null;
    /** 音声認識ボタンの表示文字 */
    private TextView mInputVoiceStartText = null;
    /**
     * 相手選択ボタン
     * 相手の選択
     * 相手選択
     */
    private View mPartnerSelect = null;
    /**
     * 通話中コントローラ
     * remote only ----------
     * コントローラー（通話中）領域
     * IN CALL表示
     */
    private View mCallingController = null;
    /**
     * 通話ステータス表示
     * IN CALL 固定文言TextView
     */
    private TextView mCallingTextView = null;

    /**
     * Console states passed to updateConsole. The CALL_ values cover one round of input,
     * translation and display.
     * The detailed screen state read by the information text and icon runnables.
     * These are the console states passed to updateConsole. The current one is kept in
     * mCurrentStateDetail.
     * 画面状態
     * 状態
     * 通訳電話モード 待機状態の詳細状態を定義
     */
    public enum StateDetail {
        /**
         * 未設定
         * 与信
         */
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
     * Activity state taken from the latest state-change broadcast. StateChangeReceiver hands it to
     * the stage controller on every such broadcast, and a state string it does not recognise
     * leaves the previous value in place.
     */
    private InterpreterPhoneMainActivity.State mState;
    /** 接続サービス起動用インテント */
    private Intent confirmConnect = null;
    /**
     * Set when judgeShowDialog shows an error-group dialog while the fragment is active, and
     * cleared only by OkClickAppGoBackGroundListener. While it is set, judgeShowDialog shows no
     * dialog of any group, so error dialogs that exit the app leave it set for the rest of the
     * fragment.
     */
    private boolean guardErrorDialog = false;
    /**
     * Set when judgeShowDialog shows a warning from its default branch, and cleared by
     * FailedDialogClickListener and DialogMsgClickListener when their OK is pressed. While set,
     * further warnings and the wait, end and explanation dialogs routed through judgeShowDialog
     * are skipped, but error-group dialogs are still shown.
     */
    private boolean guardWarnDialog = false;
    /**
     * True from the moment utterance asks for a talk until setButtonState(SPEAK_ENABLED_TRUE) or a
     * recognition result clears it. A DSR connection failure while it is true shows the failure
     * and resets the console; while false, the failure only retries the terminal-mode start.
     */
    private boolean speakingFlag = false;
    /**
     * Latest intent seen by mProvisionalReceiver, stored before any check. The roaming dialog's OK
     * listener later passes it to startRecAgreement, which reads RESPONSE_PARAM from it a second
     * time.
     */
    private Intent mProvisionalIntent = null;
    /**
     * 「インフォメーションアイコン」
     * 情報アイコン
     */
    private ImageView mInfomationIcon = null;
    /**
     * 「インフォメーションテキスト」
     * インフォメーション情報
     * 情報テキスト
     */
    private TextView mInfomationText = null;

    /**
     * アプリコントロール
     */
    private InterpreterPhoneMainActivity.UiController mUiController;
    private final Bundle mDialogBundle = null;
    /**
     * Set when the activity was recreated from saved state. onResume then does not switch back
     * into remote mode for a call that is still off-hook, and onDetach clears it again.
     */
    private boolean mHasSavedInstance = false;
    /** 初回の解錠だったか判定フラグ */
    private boolean mIsFirstUnlockdOnCallInitialize = false;
    /**
     * The time of the last state change, used by the runnables to skip stale runs.
     * Wall-clock milliseconds of the last state change that was not CALL_TRANSLATING to
     * CALL_TRANSLATING.
     * 状態変更時のミリ秒
     */
    private long mChangeStateMills = 0L;

    /**
     * 実行状態を管理するManager
     * リモート運用管理クラス
     */
    private InterpreterManagerBase mRemoteUseManager = null;

    /**
     * ステージクラス(表示条件と表示内容)
     * 画面を操作するクラス
     * HOME画面表示の作成、管理用
     */
    private StageController mStageController = null;
    /**
     * Lock state passed to the last updateConsole call. The delayed runnables read it, so in
     * CALL_INITIALIZE and INITIALIZE_DESCRIPTION the preparing text and icon appear only while
     * LOCKED; in other states it has no effect on them.
     */
    private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    /**
     * State held before the last updateConsole call. updateConsoleToCallTranslating returns at
     * once when it was already CALL_TRANSLATING, and updateConsole keeps the old timestamp for
     * that same repeated transition.
     */
    private StateDetail mPreviousStateDetail = StateDetail.PROVISIONING;
    /**
     * This is null until updateConsole first sets it.
     * 状態
     */
    private StateDetail mCurrentStateDetail = StateDetail.PROVISIONING;

    /**
     * Both runnables are blank finals fixed at construction, so the same instances can be posted
     * and removed again later.
     * 情報アイコンの遅延表示
     * インフォメーションアイコンを表示する
     */
    private final Runnable loadLayoutInfomationIcon = new Runnable() {

        // Runs about 1000 ms after it is posted and shows the animated icon only if no further
        // state change happened during the last second. Example: a change at 0 ms posts this for
        // 1000 ms; if another change lands at 400 ms, the run at 1000 ms measures 600 ms and
        // returns. It acts on the state current at run time, not the state that posted it.
        @Override
        public void run() {
            if (System.currentTimeMillis() - mChangeStateMills < 1000) {
                // 1000ミリ秒以内に変更された場合は何もしない
                LogUtils.d("RemoteUseFragment", "loadLayoutInfomationIcon", "Changed state already.");
                return;
            }

            switch (mCurrentStateDetail) {
            // The background is set again and started in every showing case; an AnimationDrawable
            // shows only its first frame until start is called, and the cast requires the resource
            // to be an animation drawable.
            case PROVISIONING:
                // 起動前状態時にインフォメーションアイコンを表示する
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            case INITIALIZE_DESCRIPTION:
            case CALL_INITIALIZE:
                // 待受状態時はロック中のみインフォメーションアイコンを表示する
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    break;
                }
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            case PROCESSING:
            case CALL_TRANSLATING:
                // 処理中、翻訳中状態時にインフォメーションアイコンを表示する
                mInfomationIcon.setBackgroundResource(R.drawable.parts_preparing_animation);
                ((AnimationDrawable)mInfomationIcon.getBackground()).start();
                mInfomationIcon.setVisibility(View.VISIBLE);
                break;
            // Input and termination, and also INITIALIZE and CALL_TRANSLATED_VIEW_CARD through the
            // default branch, change nothing, because those console updates manage the icon
            // themselves.
            case CALL_INPUT_VOICE:
                break;
            case CALL_TERMINATION:
                break;
            default:
                break;
            }
        }
    };

    /**
     * 情報テキストの遅延表示
     * インフォメーションテキストを表示する
     */
    private final Runnable loadInfomationText = new Runnable() {

        @Override
        public void run() {
            // The window here is 500 ms, equal to LOAD_INFOMATION_TEXT_DELAY, so this text can
            // appear half a second before the icon that was posted with it. Example: a change at 0
            // ms and no later one lets this run at 500 ms pass the check.
            if (System.currentTimeMillis() - mChangeStateMills < 500) {
                // 500ミリ秒以内に変更された場合は何もしない
                LogUtils.d("RemoteUseFragment", "loadInfomationText", "Changed state already.");

                return;
            }

            switch (mCurrentStateDetail) {
            case PROVISIONING:
                // 起動前状態時に準備中テキストを表示する
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case INITIALIZE_DESCRIPTION:
            case CALL_INITIALIZE:
                // 待受状態時はロック中のみ準備中テキストを表示する
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    break;
                }
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            // PROCESSING shows the preparing text without the lock check that the standby states
            // apply.
            case PROCESSING:
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_preparing));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            // Only CALL_TRANSLATING uses the translating text. If the time check skips this run,
            // the text stays INVISIBLE as updateConsoleToCallTranslating left it.
            case CALL_TRANSLATING:
                // 翻訳中状態時に翻訳中テキストを表示する
                mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_translating));
                mInfomationText.setVisibility(View.VISIBLE);
                break;
            case CALL_INPUT_VOICE:
                break;
            case CALL_TERMINATION:
                break;
            default:
                break;
            }

        }
    };
    /**
     * Intent of the ScnRegularService started for the agreement phase. It is tracked apart from
     * regular; both start the same service class, and each stop method checks and clears only its
     * own field.
     */
    private Intent RecAgreementRegular = null;

    /**
     * Starts as an empty string rather than null, so it is non-null before its first assignment.
     * 自分のインジケータ
     * デバイス：Term or アプリ：Org
     * 発着信種別
     * The indicator starts empty and is only replaced by a non-empty server value.
     */
    private String mOTIndicator = "";

    /**
     * X_Result of the last connect response, copied in initialize; the isDomTerm paths overwrite
     * it with "00" before branching. aplConnectResProcessor and startTerminalRecModeUse react only
     * to "04", "00" and "05", and for any other value they only run their regular-service step.
     */
    private String resultOld = "";// 終端表示遷移用

    /**
     * Set by a "05" result and cleared by talk notices other than holding.
     * ビジー
     */
    private boolean waitingFlag = false;

    // 終了音再生済みフラグ
    private boolean endEndSound = false;
    // デバイス内で使用可能状態となったか確認するフラグ
    private boolean readyToUseFlag = false;
    /** ScnCallDisconnect済みフラグ */
    private boolean callDisconnect = false;

    /**
     * Set by utterance when startTalk returns 1, right after the wait dialog is shown. The next
     * DSR connection success then only clears it and plays the start sound instead of running
     * startTerminalRecModeUse.
     */
    private boolean mReconnectFlg = false;
    /**
     * 通話開始カードが追加済みか否か
     * Set once the start card has been added; addCallEndCard depends on it.
     */
    private boolean addCallStartCard = false;
    /**
     * Set once addCallEndCard has placed the end card, so repeated terminations add at most one
     * end card per fragment.
     */
    private boolean addCallEndCard = false;
    /** プロビジョニング経由で開始したか */
    private boolean isFromProv = false;
    /**
     * カードストック
     */
    private CardStock mCardStock;
    /** アクティビティフラグ */
    private boolean isActive = false;

    /** 同意更新リクエストパラメータ */
    private ScnRequestParameters mRecAgreementParam = null;
    /**
     * Set when the start button sends the agreement. Back and finish in the description state skip
     * the refusal when it is set, and finishApplicationProcess uses it with agreeCancelFlag to
     * decide whether a description-state exit disconnects the call-side connection.
     */
    private boolean agreeOkFlag = false;
    /**
     * Set when a back press or finish in INITIALIZE_DESCRIPTION sends the refusal through
     * startAgreement(0) because start was never pressed.
     */
    private boolean agreeCancelFlag = false;
    private boolean mIsCallInitTracked = false;
    private boolean mIsInitTracked = false;

    /** 同意規約ダイアログのビルダー */
    private EditTextDialogBuilder mEditTextDialogBuilder;

    /** 通信Exception */
    private Dialog mEditTextDialog = null;

    /** 言語の選択ダイアログのビルダー */
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;

    /**
     * Both are set in onActivityCreated and released together in onDetach, which stops listening
     * with LISTEN_NONE before clearing the references.
     */
    private PhoneStateListener phoneStateListener = null;
    private TelephonyManager telephonyManager = null;

    /**
     * 確認画面中の確認応答受信
     * 録音同意の結果を受信するブロードキャスト.
     */
    private BroadcastReceiver mRecAgreementReceiver = null;
    /**
     * Makes finishActivity run its teardown at most once per fragment instance, even when a
     * call-end event and a dialog both ask for it.
     */
    private boolean isFinishing = false;

    /**
     * リモート運用からの戻り値を受信するブロードキャスト.
     * The receivers are blank finals, so each one is a single instance fixed for the fragment's
     * lifetime.
     */
    private final BroadcastReceiver mRemoteUseReceiver = new BroadcastReceiver() {
        // For every action, Result, ContinueFlag and RESPONSE_PARAM are read first, and when
        // extras exist the response goes to setScnRequestParam before any branching. A nonzero
        // Result is handled next; only err_0001 and err_0002 go on to the action branches. This
        // receiver is handed to mRemoteUseManager.connect from the provisional receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            ScnResponseParameters mScnResParam = null;
            String mIntentAction = intent.getAction();
            int mResultCode = 0;
            boolean continueFlag = false;
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // getInt returns 0 when the key is missing, and 0 is the no-error value throughout
                // this receiver, so an intent without extras skips the error handling.
                mResultCode = mBundle.getInt("Result");
                continueFlag = mBundle
                        .getBoolean("ContinueFlag");
                mScnResParam = (ScnResponseParameters) mBundle
                        .getSerializable("RESPONSE_PARAM");
                mRemoteUseManager.setScnRequestParam(mScnResParam);
            }
            // The shared session ID changes only when the response carries a non-empty one, so
            // responses without it keep the previous session for later requests.
            if (mScnResParam != null && StringUtils.isNotEmpty(mScnResParam.getJsessionid())) {
                ScnRequestInfo.setJsessionId(mScnResParam.getJsessionid());
            }

            // A "05" result always sets waitingFlag, which makes utterance refuse a new talk. On a
            // regular notice while the button is not idle it is also turned into err_0002, so the
            // wait dialog is shown by the error handling below and the regular branch still runs
            // afterwards.
            if (mScnResParam != null && "05".equals(mScnResParam.getX_Result())) {
                if ("jp.co.ixvano.action.RemoteUseRegular".equals(mIntentAction) 
                    && !mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE)) {
                    dismissexplanDialog();
                    mResultCode = R.string.err_0002;
                }
                waitingFlag = true;
            }

            // Example: err_0208 with ContinueFlag true closes an open edit dialog, shows the error
            // through judgeShowDialog, resets button and console to remote idle and returns.
            // err_0002 instead shows its warning and then still reaches the action branches.
            if (mResultCode != 0) {
                if ("jp.co.ixvano.action.RemoteUserMisTalken".equals(mIntentAction) 
                    && mResultCode == R.string.err_0002) {
                    // A waiting result on a misrecognition request puts the card removed by
                    // onDelete back at the end of the stage.
                    repreMisrecogButton();
                }

                finishEditTextActivity(mResultCode);
                judgeShowDialog(mResultCode);
                if (mResultCode != R.string.err_0001 && mResultCode != R.string.err_0002) {
                    if (continueFlag) {
                        buttonAndDialoginit();
                    }
                    return;
                }
            }
            // After a recognition response the DSR connection is opened with that response, except
            // when err_0002 came with ContinueFlag, which only resets the console to remote idle.
            if ("jp.co.ixvano.action.RemoteUseVoiceReco".equals(mIntentAction)) {
                if (mResultCode == R.string.err_0002 && continueFlag) {
                    buttonAndDialoginit();
                } else {
                    mRemoteUseManager.connectDsr(mScnResParam, false);
                }

            } else if ("jp.co.ixvano.action.RemoteUserStartTalk".equals(mIntentAction)) {

                // Start of talk moves the button to FIXED, the state that the Done press,
                // end-of-talk and end-of-speech handling require before moving on to translating.
                setButtonState(ButtonState.FIXED);
                updateConsole(StateDetail.CALL_INPUT_VOICE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_VOICE);

            } else if ("jp.co.ixvano.action.RemoteUseEndTalk".equals(mIntentAction)) {

                // Doneボタンが押された時のみ変更
                if (mButtontState.equals(ButtonState.FIXED)) {
                    setButtonState(ButtonState.TRANSLATING);
                    updateConsole(StateDetail.CALL_TRANSLATING);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                }

            } else if ("jp.co.ixvano.action.RemoteUseRegular".equals(mIntentAction)) {
                // 定期リクエスト
                Constants.Notice noticeInfo = (Constants.Notice) intent.getSerializableExtra("Notice");
                // While the agreement description is shown, regular notices go to
                // judgeActRemoteUseRegularRsp, which can start the call phase from the saved
                // connect response, instead of the in-call handling below.
                if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                    judgeActRemoteUseRegularRsp(noticeInfo);
                } else {
                    switch (noticeInfo) {
                    case NOTICE_TALK_INFO:
                    case NOTICE_CALLING_RELEASE:
                    case NOTICE_HOLDING:
                    case NOTICE_HOLDING_RELEASE:
                        // msgcount arrives as text, and Integer.valueOf throws
                        // NumberFormatException for non-numeric text; a numeric count above zero,
                        // such as "2", renders the response's messages as cards.
                        if (StringUtils.isNotBlank(mScnResParam.getMsgcount()) 
                            && Integer.valueOf(mScnResParam.getMsgcount()) > 0) {
                            viewResponseText(mScnResParam);
                        }
                        // A holding notice keeps waitingFlag, so a "05" wait survives holding;
                        // every other talk notice listed here lets the user speak again.
                        if (noticeInfo != Constants.Notice.NOTICE_HOLDING) {
                            waitingFlag = false;
                        }
                        // Release notices also remove any explanation dialog and return button,
                        // console and activity to remote idle, because the other side has released
                        // the line.
                        if (noticeInfo == Constants.Notice.NOTICE_CALLING_RELEASE 
                            || noticeInfo == Constants.Notice.NOTICE_HOLDING_RELEASE) {
                            dismissexplanDialog();
                            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                            // ステータスの変更
                            updateConsole(StateDetail.CALL_INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                        break;
                    // A retry-out matters only while a talk is in progress, which FIXED or
                    // TRANSLATING show; in idle states the notice is ignored and no dialog
                    // appears.
                    case NOTICE_RETRY_OUT:
                        if (mButtontState.equals(ButtonState.TRANSLATING) 
                            || mButtontState.equals(ButtonState.FIXED)) {
                            judgeShowDialog(R.string.err_0207);
                            // ボタンの活性化
                            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                            // ステータスの変更
                            updateConsole(StateDetail.CALL_INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                        break;
                    // A regular timeout during a talk resets like a retry-out but without a
                    // dialog, and also removes translating cards and puts back a stocked card
                    // through restoreCardsOnStage.
                    case NOTICE_REG_TIMEOUT:
                        if (mButtontState.equals(ButtonState.TRANSLATING) 
                            || mButtontState.equals(ButtonState.FIXED)) {
                            // ボタンの活性化
                            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                            // ステータスの変更
                            updateConsole(StateDetail.CALL_INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                            restoreCardsOnStage();
                        }
                        break;
                    // finishActivity(true) tears the connection down but keeps the activity,
                    // leaving the screen in CALL_TERMINATION with the end card.
                    case NOTICE_APL_FINISH:
                        finishActivity(true);
                        break;
                    case NOTICE_HTTP_RESP_ERROR:
                        finishEditTextActivity(R.string.err_0208);
                        judgeShowDialog(R.string.err_0208);
                        break;
                    case NOTICE_REG_REQ_ILLEGAL:
                        finishEditTextActivity(R.string.err_9912);
                        judgeShowDialog(R.string.err_9912);
                        break;
                    default:
                        break;
                    }
                }

            } else if ("jp.co.ixvano.action.RemoteUseTransration".equals(mIntentAction)
                    || "jp.co.ixvano.action.RemoteUserExit".equals(mIntentAction)) {
                // 何もしない

            } else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE".equals(mIntentAction)) {
                // The recognition result becomes a translation request built on the manager's
                // stored parameters. This branch reads DSR_RESULT_FROM and DSR_RESULT_TO from
                // mBundle, so the action is expected to carry extras and a from message.
                ScnRequestParameters mScnReqParam = mRemoteUseManager.getScnRequestParam();
                if (mScnResParam != null) {
                    mScnReqParam.setJsessionId(mScnResParam.getJsessionid());
                }
                RequestBean mRequestBean = new RequestBean();
                final List mReqMsgList = new ArrayList();
                MessageBean mReqMsgBean = (MessageBean) mBundle.get("DSR_RESULT_FROM");
                MessageBean mTransMsgBean = (MessageBean) mBundle.get("DSR_RESULT_TO");

                // The own type is "1" for an "Org" indicator and "2" for anything else, including
                // the initial empty string.
                String mSelfType = ("Org".equals(mOTIndicator)) ? "1" : "2";
                // リクエスト電文作成
                String mMsgId = createMsgId();
                // The from message gets a fresh ID from createMsgId. The same ID becomes the
                // card's message ID, so a later regular response naming this msgid finds and fills
                // this card.
                mReqMsgBean.setMsgid(mMsgId);
                mRequestBean.setReqmsg(mReqMsgBean);
                // The list holds only this message. The owner check below compares
                // msgid.substring(18) with the own type, so it is true only when the ID is exactly
                // 19 characters long and ends in that digit; an ID shorter than 18 characters
                // throws StringIndexOutOfBoundsException.
                mReqMsgList.add(mReqMsgBean);

                // A missing translation message is stored as an explicit null transmsg rather than
                // left from an earlier request.
                if (mTransMsgBean != null) {
                    mRequestBean.setTransmsg(mTransMsgBean);
                } else {
                    mRequestBean.setTransmsg((MessageBean) null);
                }
                mScnReqParam.setRequestInfo(mRequestBean);

                // カード作成
                // メッセージIDの末尾が自分の種別と一致すれば自分のカード
                boolean isOwner = mSelfType.equals(((MessageBean) mReqMsgList.get(0)).getMsgid().substring(18));

                // Card languages come from the selected pair, index 0 as from and index 1 as to,
                // converted through LanguageEnum into the language strings the cards store.
                int mFromLanguageIndex = mTranslationLanguages[0];
                int mToLanguageIndex = mTranslationLanguages[1];

                // 言語 from/to
                LanguageEnum languageEnumFrom = LanguageEnum.indexToLanguageEnum(mFromLanguageIndex);
                LanguageEnum languageEnumTo = LanguageEnum.indexToLanguageEnum(mToLanguageIndex);
                String fromLang = languageEnumFrom.Language();
                String toLang = languageEnumTo.Language();
                // The card starts as TRANSLATING. deleteTranslatingCardsOnStage removes it when
                // the attempt is abandoned, and viewResponseText fills its texts and marks it
                // TRANSLATED when a response carries the same msgid.
                RemoteUseCard remoteUseCard = new RemoteUseCard();
                remoteUseCard.setMessageId(mMsgId);
                remoteUseCard.setOwner(isOwner);
                remoteUseCard.setType(TranslateCard.Type.TRANSLATING);
                remoteUseCard.setFavoritesId(-1L);
                remoteUseCard.setFavorited(false);
                remoteUseCard.setReplayable(true);
                remoteUseCard.setFromLanguage(fromLang);
                remoteUseCard.setToLanguage(toLang);
                remoteUseCard.setCardType(isOwner ? Constants.CARD_TYPE_REMOTE_USE_OWNER_CARD : Constants.CARD_TYPE_REMOTE_USE_PARTNER_CARD);
                mStageController.addCardAtLast(remoteUseCard);

                // Clearing speakingFlag first means a DSR connection failure after this point is
                // handled as outside speech, retrying the terminal start only while readyToUseFlag
                // is false, instead of showing an error.
                speakingFlag = false;
                mRemoteUseManager.translation(mScnReqParam);

                // ボタンの非活性化
                setButtonState(ButtonState.TRANSLATING);

                updateConsole(StateDetail.CALL_TRANSLATING);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            } else if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS".equals(mIntentAction)) {

                dismissWaitDialog();

                // The flag shows the connection was opened for a talk that utterance started; only
                // the start sound plays, and which one depends on whether this side is "Org".
                if (mReconnectFlg) {
                    // 再接続フラグをクリア
                    mReconnectFlg = false;

                    if ("Org".equals(mOTIndicator)) {
                        mRemoteUseManager.startSoundPlay(R.raw.org_start);
                    } else {
                        mRemoteUseManager.startSoundPlay(R.raw.term_start);
                    }
                } else {
                    // Without the flag this is the first connection, so the terminal-mode start
                    // runs and chooses the idle state from resultOld.
                    startTerminalRecModeUse();
                }

            } else if ("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH".equals(mIntentAction)) {
                // getTimeOnly marks a broadcast that must not change the screen; it defaults to
                // false when the extra is absent.
                boolean mCallPreCheck = intent.getBooleanExtra("getTimeOnly", false);
                if (!mCallPreCheck) {
                    setButtonState(ButtonState.FIXED);
                    updateConsole(StateDetail.CALL_INPUT_VOICE);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_VOICE);
                }
            } else if ("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH".equals(mIntentAction)) {
                boolean mCallPreCheck = intent.getBooleanExtra("getTimeOnly", false);
                if (!mCallPreCheck) {
                    // endEndSound keeps the stop sound to one play per utterance; utterance resets
                    // it before each talk. The player is built with END_SLEEP_TIME and
                    // END_WAIT_TIME, and its listener ignores start, end and errors.
                    if (endEndSound == false) {
                        // 終了音再生
                        endEndSound = true;
                        ScnPlayResourceSound mScnPlayResourceSound = new ScnPlayResourceSound(
                                mContext, END_SLEEP_TIME, END_WAIT_TIME, new EndSoundListner());
                        if ("Org".equals(mOTIndicator)) {
                             mScnPlayResourceSound.playResource(R.raw.org_stop, 2);
                        } else {
                            mScnPlayResourceSound.playResource(R.raw.term_stop, 2);
                        }
                        // Doneボタンが押された時のみ変更
                        if (mButtontState.equals(ButtonState.FIXED)) {
                            setButtonState(ButtonState.TRANSLATING);
                            updateConsole(StateDetail.CALL_TRANSLATING);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

                        }
                    }
                }

            } else if ("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED".equals(mIntentAction)) {

                // statusId defaults to 40 when absent and is used as a dialog id only while
                // speaking. Outside speech the failure retries startTerminalRecModeUse until
                // readyToUseFlag is set, and after that it is ignored.
                int mCommStatusId = intent.getIntExtra("statusId", 40);
                if (speakingFlag) {
                    judgeShowDialog(mCommStatusId);
                    buttonAndDialoginit();
                } else {
                    if (!readyToUseFlag) {
                        startTerminalRecModeUse();
                    }
                }
            } else if ("jp.co.ixvano.action.RemoteUserMisTalken".equals(mIntentAction)) {
            }
        }
    };

    /**
     * ホーム画面からのバージョン確認を受信するブロードキャスト.
     * Home部
     * Homeキー監視
     */
    private final BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {

        // Handles the version checks on the home side. Every path, including those that show a
        // dialog or send another version request, reaches the shared INITIALIZE and IDLE update
        // after the branches, so the console always ends on partner selection here.
        public void onReceive(Context context, Intent intent) {
            ScnResponseParameters mResParamParam = null;
            String mIntentAction = intent.getAction();
            int mResultCode = 0;
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                mResultCode = mBundle.getInt("Result");
                mResParamParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
            }
            if ("jp.co.ixvano.action.FaceUseCloudConfirm".equals(mIntentAction)) {
                // A nonzero Result other than err_version_name is shown as a confirmation-phase
                // dialog. err_version_name is treated like success and falls to the response
                // checks, where it also skips the "97" and "96" check.
                if (mResultCode != 0 && mResultCode != R.string.err_version_name) {
                    getActivity().removeDialog(mResultCode);
                    getActivity().showDialog(mResultCode, createBundle("Confirmation"));
                    updateConsole(StateDetail.INITIALIZE);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                } else if (mResParamParam != null) {
                    String mVersionInfoText = mResParamParam.getVersioninfomation();
                    String mIdentificationResult = mResParamParam.getX_Result();
                    final String vText = analysisVersionInfoText(mVersionInfoText);

                    // 受信テキストにより出力
                    if (StringUtils.isNotBlank(mIdentificationResult) 
                        && mResultCode != R.string.err_version_name) {
                        // Results "97" and "96" both show err_0215, which the confirmation table
                        // builds as an application-exit dialog.
                        if (mIdentificationResult.equals("97") 
                            || mIdentificationResult.equals("96")) {
                            getActivity().removeDialog(R.string.err_0215);
                            getActivity().showDialog(R.string.err_0215, createBundle("Confirmation"));
                            updateConsole(StateDetail.INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                        }
                    }

                    // Non-blank text for the device language means version information exists.
                    // isViewVersionNameDialog decides whether to show it, and the reported version
                    // name is saved before the dialog is requested.
                    if (StringUtils.isNotBlank(vText)) {
                        // バージョンチェックOK
                        if (SCNCommonUtil.isViewVersionNameDialog(context, mResParamParam.getX_VersionName())) {
                            mVersionInfo = vText;
                            SharedPreferencesUtils.setLastUpdateVersion(getActivity().getApplicationContext(), mResParamParam.getX_VersionName());
                            getActivity().removeDialog(VERSION_NAME_DIALOG);
                            getActivity().showDialog(VERSION_NAME_DIALOG, createBundle("Home"));
                            updateConsole(StateDetail.INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                        }
                    } else {
                        // Without version text a new version request is sent at most once per
                        // calendar day, because judgeVersionConfirm stores today's date whenever
                        // it returns true.
                        if (judgeVersionConfirm()) {
                            ScnRequestParameters mScn = new ScnRequestParameters(mContext);
                            mRemoteUseManager.startVersionConfirm(mScn);
                        } else {
                            updateConsole(StateDetail.INITIALIZE);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                        }
                    }

                } else {
                    if (judgeVersionConfirm()) {
                        ScnRequestParameters mScn = new ScnRequestParameters(mContext);
                        mRemoteUseManager.startVersionConfirm(mScn);
                    } else {
                        updateConsole(StateDetail.INITIALIZE);
                        mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    }

                }
            } else if ("jp.co.ixvano.action.AplStartVersionConfirm".equals(mIntentAction)) {

                // Same result and version checks as above, but without the result-code handling
                // and without console steps inside; the trailing update after the branches still
                // sets INITIALIZE.
                if (mResParamParam != null) {
                    String mIDInfo = mResParamParam.getVersioninfomation();
                    String mIdentificationResult = mResParamParam.getX_Result();
                    final String vText = analysisVersionInfoText(mIDInfo);

                    // 受信テキストにより出力
                    if (StringUtils.isNotBlank(mIdentificationResult)) {
                        if (mIdentificationResult.equals("97") 
                            || mIdentificationResult.equals("96")) {
                            getActivity().removeDialog(R.string.err_0215);
                            getActivity().showDialog(R.string.err_0215, createBundle("Confirmation"));
                        }
                    }

                    if (StringUtils.isNotBlank(vText)) {
                        // バージョンチェックOK
                        if (SCNCommonUtil.isViewVersionNameDialog(context, mResParamParam.getX_VersionName())) {
                            mVersionInfo = vText;
                            SharedPreferencesUtils.setLastUpdateVersion(getActivity().getApplicationContext(), mResParamParam.getX_VersionName());
                            getActivity().removeDialog(VERSION_NAME_DIALOG);
                            getActivity().showDialog(VERSION_NAME_DIALOG, createBundle("Home"));
                        }
                    }
                }
            }
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    };

    /**
     * DSR接続前のバージョン確認、認証結果を受信する.
     * 確認ダイアログ
     * 確認応答受信
     */
    private final BroadcastReceiver mConfirmationReceiver = new BroadcastReceiver() {

        // Always removes the wait dialog first, even when the intent carries no extras. A nonzero
        // Result is shown with a confirmation-phase dialog and ends the handling, so neither
        // action below runs.
        @Override
        public void onReceive(Context context, Intent intent) {
            String mIntentAction = intent.getAction();
            int mResultCode = 0;
            ScnResponseParameters mParamParam = null;

            Bundle mBundle = intent.getExtras();
            dismissWaitDialog();
            if (mBundle != null) {
                mResultCode = mBundle.getInt("Result");
                mParamParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
                if (mResultCode != 0) {
                    getActivity().removeDialog(mResultCode);
                    getActivity().showDialog(mResultCode, createBundle("Confirmation"));
                    return;
                }
                // Authentication success places the phone call to the number receiveAuth builds
                // from the language pair.
                if ("jp.co.ixvano.action.AuthSyncNoAT".equals(mIntentAction)) {
                    receiveAuth();
                } else if ("jp.co.ixvano.action.BerforeUseVersionConfirm".equals(mIntentAction)) {
                    // 起動前のバージョンチェック
                    // 電話帳の権限確認
                    if (PermissionUtils.remotePhoneBookCheckPermission(getActivity().getApplicationContext()).size() > 0
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // API23以上の権限許可によるダイアログを表示する
                        Intent mPermissionIntent = new Intent(getActivity(), PermissionActivity.class);
                        // Request code 5 ties this launch to onActivityResult, which then requests
                        // whatever phone-book permissions are still missing. Below API 23 the SDK
                        // check keeps this branch from running, so the phone book opens directly.
                        mPermissionIntent.putExtra("checkpoint", "remotephonebook");
                        startActivityForResult(mPermissionIntent, 5);
                    } else {
                        // 電話帳画面へ遷移
                        Intent mIntent = new Intent(mContext, RemotePhoneBookActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            }
        }
    };

    /**
     * プロビジョニング
     * 暫定与信関連のイベントハンドリング
     */
    private final BroadcastReceiver mProvisionalReceiver = new BroadcastReceiver() {

        // Records the intent and clears callDisconnect for every action, so the new connection can
        // be disconnected again later. A nonzero Result shows a provisional-phase dialog, and only
        // err_0001 continues past it.
        @Override
        public void onReceive(final Context context, final Intent intent) {

            String mIntentAction = intent.getAction();
            Bundle mBundle = intent.getExtras();
            int mResultCode = 0;
            mProvisionalIntent = intent;

            callDisconnect = false;

            if (mBundle != null) {
                mResultCode = mBundle.getInt("Result");

            }
            if (mResultCode != 0) {
                getActivity().removeDialog(mResultCode);
                getActivity().showDialog(mResultCode, createBundle("Provisional"));
                if (mResultCode != R.string.err_0001) {
                    return;
                }
            }

            if ("jp.co.ixvano.action.StartAplConnect".equals(mIntentAction) ||
                    "jp.co.ixvano.action.RemoteUseAplReConnect".equals(mIntentAction)) {
                // Without an off-hook call the connection result is dropped: the wait dialog is
                // removed and the console moves to CALL_TERMINATION with the activity IDLE.
                final int mMainCallStatus = TelephonyInfo.getCallStatus(getActivity());
                if (TelephonyManager.CALL_STATE_OFFHOOK != mMainCallStatus) {
                    getActivity().removeDialog(R.string.dialog_title_wait_message); // 処理中ダイアログを消す
                    updateConsole(StateDetail.CALL_TERMINATION);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    return;
                }
            }

            if ("jp.co.ixvano.action.StartAplConnect".equals(mIntentAction) ||
                    "jp.co.ixvano.action.RemoteUseAplReConnect".equals(mIntentAction)) {
                // A missing response shows the err_9911 exit dialog after removing the wait
                // dialog, and stops before any connection is made.
                mAplResponseParam = (ScnResponseParameters) mBundle.getSerializable("RESPONSE_PARAM");
                if (mAplResponseParam == null) {
                    dismissWaitDialog();
                    getActivity().removeDialog(R.string.err_9911);
                    getActivity().showDialog(R.string.err_9911, createBundle("Provisional"));
                    return;
                }

                reqProvisionalParam = new ScnRequestParameters(mContext);
                // initialize sets the session ID, the language pair, resultOld, the indicator and
                // mLanguage from the response, and returns the request parameters used for connect
                // below.
                reqProvisionalParam = initialize(mAplResponseParam);

                // The overlay receives the pair that setTranslationLanguage just derived from the
                // response, so it must come after initialize.
                mInterpreterPhoneMainActivity.attachOverlayLanguage(mTranslationLanguages[0], mTranslationLanguages[1]);

                // リモートの入力促し及び完了ボタン文字言語を変更します
                int selectedLanguageIndex = getSelfLang();
                // setTextLocale exists from API 17, so older devices keep the default locale for
                // these labels while the texts below still change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale locale = LanguageEnum.preferencesIndexToLocale(selectedLanguageIndex);
                    if (null != locale) {
                        mInputVoiceStartText.setTextLocale(locale);
                        mInputVoiceFinishText.setTextLocale(locale);
                    }
                }
                // Labels come from the facing-mode language given by getSelfLang, not from the
                // remote pair; for example a facing language of 5 picks the same label as 4.
                String[] start_labs = mContext.getResources().getStringArray(R.array.speak_start);
                mInputVoiceStartText.setText(start_labs[LanguageEnum.getSelectLanguageIndex(selectedLanguageIndex)]);
                String[] done_labs = mContext.getResources().getStringArray(R.array.speak_done);
                mInputVoiceFinishText.setText(done_labs[LanguageEnum.getSelectLanguageIndex(selectedLanguageIndex)]);

                // mRemoteUseReceiver is passed here to receive the remote-use results of this
                // connection.
                mRemoteUseManager.connect(reqProvisionalParam, mRemoteUseReceiver);
                
                // For an "Org" side the response is processed at once. Otherwise a "00" result
                // goes on unless the provider is overseas, and any other result leads to the
                // description and agreement exchange or to the roaming dialog.
                if ("Org".equalsIgnoreCase(mAplResponseParam.getXOTIndicator())) {
                    isFromProv = true;

                    aplConnectResProcessor(mAplResponseParam);

                } else {
                    if ("00".equals(mAplResponseParam.getX_Result())) {
                        // Overseas provider: the roaming dialog's OK listener later repeats this
                        // same "00" split with mAplResponseParam.
                        if (TelephonyInfo.getProvider(mContext) == Constants.AREA_OVERSEAS) {
                            // ローミング
                            getActivity().removeDialog(R.string.inter_roaming);
                            getActivity().showDialog(R.string.inter_roaming, createBundle("Provisional"));
                        } else {
                            isFromProv = true;

                            aplConnectResProcessor(mAplResponseParam);
                        }
                    } else {
                        dismissWaitDialog();
                        if (TelephonyInfo.getProvider(mContext) == Constants.AREA_OVERSEAS) {
                            // ローミング
                            getActivity().removeDialog(R.string.inter_roaming);
                            getActivity().showDialog(R.string.inter_roaming, createBundle("Provisional"));
                        }else{
                            // Not "00" and not overseas: show the remote-use description and start
                            // the agreement exchange with this intent's response.
                            updateConsole(StateDetail.INITIALIZE_DESCRIPTION);
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                            startRecAgreement(intent);
                        }
                    }
                }
            } else if ("jp.co.ixvano.action.APPLICATION_EXIT".equals(mIntentAction)) {
                // Exit broadcasts sent by the dialogs end the activity here.
                getActivity().finish();

            }
        }
    };

    /**
     * Inner, not static, so each instance keeps a reference to its enclosing fragment. It holds at
     * most one card at a time.
     * カードストッククラス
     * <p>
     * 音声出力時に使用するカードを格納する。
     * The stock holds at most one card. Setting a card replaces the previous one, and
     * restoreCardsOnStage consumes it.
     */
    class CardStock {

        /** ストックカード */
        private Card mCard;

        /**
         * Replaces any card already stocked. Earlier cards are not kept.
         * カードデータ格納
         * @param stockCard
         * カードデータ
         */
        void setStockCard(Card card) {
            mCard = card;
        }

        /**
         * 格納カードデータの削除（クリア）
         */
        void clearStockCard() {
            // Called when a new voice input starts, when an own result arrives and after
            // restoreCardsOnStage re-adds the card, so a stocked card survives only until one of
            // these happens.
            mCard = null;
        }

        /**
         * Returns null before any card is stocked and after clearStockCard.
         * 格納カードデータの取得
         * @return 格納されているカードデータを返す。格納していない場合はnullを返す。
         */
        Card getStockCard() {
            return mCard;
        }
    }

    /**
     * Every callback is empty, so the end sound's completion and errors have no effect on the
     * screen.
     * internal class
     * play end sound listener
     */
    private final class EndSoundListner implements ScnPlayAudioListener {

        @Override
        public void onPlay() {
        }

        @Override
        public void onPlayError(int errorId) {
        }

        @Override
        public void onPlayEnd() {
        }

        public EndSoundListner() {
        }
    }

    /**
     * Returns PROVISIONING until the first updateConsole call, and afterwards the last state
     * passed to it.
     */
    public StateDetail getmCurrentStateDetail() {
        return mCurrentStateDetail;
    }

    /**
     * アクティビティにアタッチされた場合の処理
     * 
     */
    @Override
    public void onAttach(Activity activity) {
        // mContext is the host activity, not the application context; later code casts it to
        // Activity for removeDialog and finish, so it must stay an activity.
        super.onAttach(activity);
        // アプリコンテキストハンドル
        mContext = getActivity();
    }

    /**
     * クリエイト処理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The manager is created with the mTranslationLanguages array before that array is filled
        // from preferences a few lines below.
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
        // These four receivers stay registered until finishApplicationProcess unregisters them
        // from onDetach; the agreement receiver is registered separately in startRecAgreement.
        UiBroadcastManager.getInstance(getActivity()).registerReceiver(mStateChangeReceiver, setFilter());
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(mHomeReceiver, setHomeIntentFilter());
        // 確認ダイアログ
        localBroadcastManager.registerReceiver(mConfirmationReceiver, setConfirmationIntentFilter());
        // プロビジョニング
        localBroadcastManager.registerReceiver(mProvisionalReceiver, setProvisionalIntentFilter());

        // リモートモードの選択言語を取得する（下位8ビット：言語1、次の8ビット：言語2）
        int remoteSelectLanguage = SharedPreferencesUtils.getRemoteSelectLanguage(mContext);
        // Example: a stored value of 0x0401 gives 1 from the low byte and 4 from the next byte, so
        // the pair becomes {1, 4}.
        mTranslationLanguages[0] = (remoteSelectLanguage & 0xff) ;
        mTranslationLanguages[1] = (remoteSelectLanguage >> 0x08) & 0xff;

        // カードストッククラスの生成
        mCardStock = new CardStock();

        // 言語の選択ダイアログビルダーの生成
        mLanguageSelectDialogBuilder = new EditTextLanguageSelectDialogBuilder(
                getActivity());
    }

    /**
     * Actions for StateChangeReceiver: activity state, overlay language and language setting
     * changes.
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
        // With a null parent the layout root's layout_ attributes have no parent to apply to; the
        // fragment manager attaches the returned view to its container.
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
        // Remembered so onResume does not restart remote mode after a recreation.
        if (savedInstanceState != null) {
            mHasSavedInstance = true;
        }

        // 認識・発話状態を戻す
        mInterpreterPhoneMainActivity
                .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

        // 音声認識ボタンセット
        mInputVoiceStart = getView().findViewById(
                R.id.parts_common_manipulator_voice_start_bt_input_voice_start);
        // These lookups need the view from onCreateView, so every console update and label change
        // depends on this method having run first.
        mInputVoiceStartText = (TextView)getView().findViewById(R.id.text_speak_start);
        
        // 音声出力ボタンセット
        mInputVoiceFinish = getView()
                .findViewById(
                        R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish);
        mInputVoiceFinishText = (TextView)getView().findViewById(R.id.text_speak_finish);
        
        // 処理中表示
        mProcessingInfo = getView().findViewById(
                R.id.parts_common_manipulator_processing_info);

        // 相手の選択
        mPartnerSelect = getView().findViewById(
                R.id.parts_remoteuse_partner_selector_bt_partner_select);

        // インフォメーション情報セット
        mInfomationText = (TextView) getView().findViewById(
                R.id.parts_infomation_bar_tv_message);        
        mInfomationIcon =  (ImageView) getView().findViewById(
                R.id.parts_infomation_bar_iv_icon);
        // スタートボタンをセット
        mInputStart = getView().findViewById(
                R.id.parts_phone_input_start_bt_input_start);

        // イベントリスナセット
        mPartnerSelect.setOnClickListener(new RemoteUsePartnerClickListener());
        mInputVoiceStart.setOnClickListener(new VoiceStartClickListener());
        // The Done button gets both a touch listener, which hides its selector image on press, and
        // a click listener that runs utterance.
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
        // Removed again in onDetach, so card events reach this fragment only while it is attached.
        mStageController
                .addStageCardActionListener(mRemoteUseCardActionListener);

        // UIコントローラのセット
        mUiController = mInterpreterPhoneMainActivity.getUiController();

        telephonyManager = (TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE);
        // Both literal comparisons are false, so the else branch always runs and call-state
        // changes are always watched.
        if ("DEBUG".equals("NORMAL") || "DEBUG2".equals("NORMAL")) {
            // NONE
        } else { // NORMAL
            // 通話状態の監視
            phoneStateListener = new CallPhoneStateListener();
            telephonyManager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }

        // The button labels and their locale follow the facing-mode language from getSelfLang.
        int selfLang = getSelfLang();
        // ボタンの表示ロケールを自言語に合わせる
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            Locale locale = LanguageEnum.preferencesIndexToLocale(selfLang);
            if (null != locale) {
                mInputVoiceStartText.setTextLocale(locale);
                mInputVoiceFinishText.setTextLocale(locale);
            }
        }
       
        String strings[]  = mContext.getResources().getStringArray(R.array.speak_start);
        mInputVoiceStartText.setText(strings[LanguageEnum.getSelectLanguageIndex(selfLang)]);
        int index = selfLang;
        String strings2[]  = mContext.getResources().getStringArray(R.array.speak_done);
        mInputVoiceFinishText.setText(strings2[LanguageEnum.getSelectLanguageIndex(index)]);

        // INITIALIZING is announced before the start mode decides between connecting and
        // provisioning.
        mInterpreterPhoneMainActivity
        .notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
        
        // スタートモード取得
        int startMode = getActivity().getIntent().getIntExtra("STARTMODE",
                0);

        // Intentを一旦、初期状態に戻す
        getActivity().setIntent(new Intent());

        // スタートモード指定ありで通話中の場合
        if ((startMode != 0)
                && (TelephonyManager.CALL_STATE_OFFHOOK == TelephonyInfo.getCallStatus(mContext))) {
            // Only start mode 1 during an off-hook call connects: existing cards become
            // undeletable and the connect request starts. Any other nonzero mode during a call
            // does nothing here, and the console stays unchanged.
            if (startMode == 1) {
                // 削除禁止領域を設定する
                setDeleteDisable();
                
                startAplConnectService();
            }
        } else {
            // No start mode, or no call: a Wi-Fi status of 0 or 1, or tethering, shows err_0102
            // first, and both its OK and its cancel move to PROVISIONING later. Otherwise
            // provisioning starts at once.
            isFromProv = true;
            // Wi-Fi未接続またはテザリング中の場合は、ここでダイアログを表示する
                int wifiStatus = TelephonyInfo.getWifiStatus(mContext);
                if (wifiStatus == 0
                        || wifiStatus == 1
                        || TelephonyInfo.isTethering(mContext)) { 
                    getActivity().removeDialog(R.string.err_0102);
                    getActivity().showDialog(R.string.err_0102, createBundle("Home"));
                    // Returning leaves the console as it is until the Wi-Fi dialog is answered.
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

        // Only the home and termination states are checked on resume. An off-hook call, when the
        // activity was not recreated, switches to remote mode with start mode 1 put into the
        // activity intent, which onActivityCreated reads. Without a call, INITIALIZE is redrawn
        // unlocked.
        if (mCurrentStateDetail.equals(StateDetail.INITIALIZE)
                || mCurrentStateDetail.equals(StateDetail.CALL_TERMINATION)) {
            if (TelephonyManager.CALL_STATE_OFFHOOK == TelephonyInfo.getCallStatus(getActivity()) && !mHasSavedInstance) {
                // 通話中の場合はリモートモードで再開する
                Intent startIntent = mInterpreterPhoneMainActivity.getIntent();
                startIntent.putExtra("STARTMODE", 1);
                mInterpreterPhoneMainActivity.setIntent(startIntent);
                mInterpreterPhoneMainActivity
                    .changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            } else if (mCurrentStateDetail.equals(StateDetail.INITIALIZE)
                    && (TelephonyManager.CALL_STATE_OFFHOOK != TelephonyInfo.getCallStatus(getActivity()))) {
                updateConsole(StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity
                        .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            }
        }
        
        // isActive gates error-group dialogs in judgeShowDialog; while it is false they are not
        // shown and guardErrorDialog is not set, so the next error can still appear.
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
        // Teardown runs here: receivers, services and connection first, then the call-state
        // listener and the stage listener.
        super.onDetach();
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
        // Chooses a dialog for ids shown without a bundle. The result is stored in mCurrentDialog
        // even when it is null, so dismissCurrentDialog only ever sees the latest one.
        Dialog dialog = null;
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (id) {
        // The explanation dialog records this id in progressId, which dismissexplanDialog later
        // removes.
        case R.string.err_0001:
            // 説明ダイアログを表示
            dialog = new ExplanDialog(mContext, id);
            break;

        // Failure dialogs reset button, console and cards when OK is pressed.
        case R.string.err_0002:
        case R.string.err_0209:
            // 失敗ダイアログ表示
            dialog = failedDialog(0, id);
            break;
        // エラーとする
        case R.string.err_0114:
        // Error dialogs broadcast application exit and finish the activity when OK is pressed.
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
        // The literal 503 shows the err_0214 message with the go-background listener, whose OK
        // also clears guardErrorDialog.
        case 503:
            // バックグラウンドへ移行するダイアログ
            dismissWaitDialog();
            dialog = scnDialogUtils.aplGoBackGroundErrorDialog(mContext,
                    R.string.err_0214,
                    new OkClickAppGoBackGroundListener(mContext));
            break;
        // err_9911 exits the application and clears no guard.
        case R.string.err_9911:
            // アプリ終了ダイアログを表示
            dialog = scnDialogUtils.aplExitErrorDialog(mContext, id);
            break;
        // These also go through OkClickAppGoBackGroundListener, so OK runs the base behaviour and
        // then resets to remote idle.
        case R.string.err_9912:
        case R.string.err_9913:
            dismissWaitDialog();
            dialog = scnDialogUtils.aplGoBackGroundErrorDialog(mContext, id,
                    new OkClickAppGoBackGroundListener(mContext));
            break;
        // The back key on the wait dialog asks whether to end the remote use instead of closing
        // it; returning true consumes the key.
        case R.string.dialog_title_wait_message:
            // プログレスバー表示
            dialog = scnDialogUtils.getProgressDialog(mContext, 0, true,
                    false);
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

        // Returning null means the activity shows nothing for this id.
        case APL_VERSION_CHECK:
            // ダイアログを表示しない
            break;
        // Any other id is treated as a DSR error code mapped to a message by getDsreErrMsgId;
        // DSRE_COMMON_ERR_9916 becomes an exit dialog, every other code a failure dialog with a
        // title.
        default:
            dismissWaitDialog();
            if (id != Constants.DSRE_COMMON_ERR_9916) {
                dialog = failedDialog(R.string.ttl_000004,
                        SCNCommonUtil.getDsreErrMsgId(id));
                break;
            }
            dialog = errorDialog(0,
                    SCNCommonUtil.getDsreErrMsgId(id));
            break;
        }

        mCurrentDialog = dialog;
        return dialog;
    }

    /**
     * Bundles passed to showDialog carry the phase name that createDialog(int, Bundle) switches
     * on.
     */
    private Bundle createBundle(String switchDialog) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("SwitchDialog", switchDialog);
        return dialogBundle;
    }

    /**
     * Returns an empty string when resources are unavailable or the id has no entry name.
     */
    private String getResourceEntryNameById(int id) {
        String ret = "";
        Resources r = getResources();
        if (null != r) {
            try {
                ret = r.getResourceEntryName(id);
            } catch (android.content.res.Resources.NotFoundException e) {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * The SwitchDialog value picks the table; an unknown or missing value leaves the dialog null,
     * and args must not be null.
     */
    @Override
    public Dialog createDialog(int id, Bundle args) {
        Dialog dialog = null;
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

        /**
         * Pressing start locks the description screen and sends the agreement; agreeOkFlag then
         * stops later exits from sending a refusal.
         */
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
            agreeOkFlag = true;
        }
    }

 
    // 音声入力（音声認識）用
    private class VoiceStartClickListener implements View.OnClickListener {

        /**
         * A new voice input drops any stocked card, so a later reset no longer restores an edited
         * card.
         */
        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            mCardStock.clearStockCard();
            utterance(mContext, v);
        }
    }

    // 音声出力用
    private class VoiceFinishClickListener implements View.OnClickListener {
        /**
         * The Done button runs the same utterance method; with mButtontState FIXED it ends the
         * talk.
         */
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
        /**
         * Touch down hides the selector image and ACTION_OUTSIDE shows it again. Returning false
         * leaves the event to the click listener, which still runs utterance.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            ImageView selectorView = (ImageView)view.findViewById(R.id.bt_voice_recog_selector);
             
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                selectorView.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                selectorView.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    // 相手選択ボタン
    private class RemoteUsePartnerClickListener implements View.OnClickListener {

        /**
         * The console is locked in INITIALIZE before startPhoneBook runs its network and provider
         * checks.
         */
        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            updateConsole(StateDetail.INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
            startPhoneBook();
        }
    }

    /**
     * call end button
     * 通話終了ボタン
     */
    private class CallFinishClickListener implements View.OnClickListener {

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {
            if (mUiController.isEventProcessing(v)) {
                return;
            }

            // The end confirmation goes through judgeShowDialog, so it is not shown while an error
            // or warning guard is set.
            judgeShowDialog(R.string.dialog_title_remote_end);
        }
    }

    /**
     * Confirmation phase: area and network warnings reset to INITIALIZE on OK, the exit group
     * closes the app, and err_9201 and err_9202 offer an update. Unknown ids give null.
     */
    private Dialog showConfirmationDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0107):
            case (R.string.err_0111):
            case (R.string.err_9101):
            case (R.string.err_9903):
            case (R.string.err_0104):
            case (R.string.err_0105):
            case (R.string.err_0113):
            case (R.string.err_0114):
            case (R.string.err_0133):
            case (R.string.err_0134):
            case (R.string.err_0135):
            case (R.string.err_0136):
            case (R.string.err_0137):
            case (R.string.err_0138):
            case (R.string.err_0139):
            case (R.string.err_0140):
            case (R.string.err_0141):
            case (R.string.err_0142):
            case (R.string.err_0143):
            case (R.string.err_0144):
            case (R.string.err_0145):
            case (R.string.err_0146):
            case (R.string.err_0147):
            case (R.string.err_0148):
            case (R.string.err_0149):
            case (R.string.err_0150):
            case (R.string.err_0151):
            case (R.string.err_0152):
            case (R.string.err_0153):
            case (R.string.err_0154):
            case (R.string.err_0155):
            case (R.string.err_0156):
            case (R.string.err_0167):
            case (R.string.err_0168):
            case (R.string.err_0210):
            case (R.string.err_0211):
            case (R.string.err_0212):
            case (R.string.err_9103):
            case (R.string.err_9104):
            case (R.string.err_9910):
                createdialog = areaCheckWarningDialog(R.string.how_to_use, errKindID, 0);
                break;

            case (R.string.err_0215):
            case (R.string.err_0216):
            case (R.string.err_0217):
            case (R.string.err_0218):
            case (R.string.err_9911):
            case (R.string.err_9933):
            case (R.string.err_9934):
            case (R.string.err_9935):
            case (R.string.err_9936):
            case (R.string.err_9937):
            case (R.string.err_9938):
            case (R.string.err_9939):
            case (R.string.err_9940):
            case (R.string.err_9941):
            case (R.string.err_9942):
            case (R.string.err_9943):
            case (R.string.err_9944):
            case (R.string.err_9945):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;

            case (R.string.err_9201):
            case (R.string.err_9202):
                // Cancelling the update dialog exits the application through the exit broadcast.
                createdialog = updataAplDialog(errKindID);
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                        Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                        localBroadcastManager.sendBroadcast(i);
                    }
                });
                break;

            // The literal 503 shows the err_0213 message in an exit dialog, as in the provisional
            // and agreement tables.
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;

            // Here the back key exits the application, unlike the wait dialog of createDialog(int)
            // and the provisional table, which asks for confirmation first.
            case (R.string.dialog_title_wait_message):
                createdialog = scnDialogUtils.getProgressDialog(mContext, errKindID, false, false);
                createdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key exits the application
                        if (KeyEvent.KEYCODE_BACK == keyCode) {
                            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                            Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                            localBroadcastManager.sendBroadcast(i);
                            return true;
                        }
                        return false;
                    }
                });
                break;

            case (R.string.err_9914):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            // This case returns null; a posted runnable builds and shows a separate dialog after
            // this call returns and replaces its button handling.
            case (R.string.err_V26_1d):
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
                        Dialog dialog = scnDialogUtils.simErrorDialog(R.string.err_V26_1d,getActivity());
                        dialog.show();
                        scnDialogUtils.simErrorDialogBtnClickEventRePlace(dialog,getActivity());
                    }
                });
                break;

            default:
                break;
        }

        return createdialog;
    }

    /**
     * Provisional phase: most errors exit; err_9201 offers an update, the wait dialog's back key
     * asks to end, and roaming uses the description-screen dialog.
     */
    private Dialog showProvisionalDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0104):
            case (R.string.err_0107):
            case (R.string.err_0108):
            case (R.string.err_0112):
            case (R.string.err_0114):

            case (R.string.err_0201):
            case (R.string.err_0202):
            case (R.string.err_0202_1):
            case (R.string.err_0202_2):
            case (R.string.err_0202_3):
            case (R.string.err_0202_4):
            case (R.string.err_0202_5):
            case (R.string.err_0202_6):
            case (R.string.err_0202_7):
            case (R.string.err_0202_8):
            case (R.string.err_0202_9):
            case (R.string.err_0202_10):
            case (R.string.err_0202_11):
            case (R.string.err_0202_12):

            case (R.string.err_9101):
            case (R.string.err_9103):
            case (R.string.err_9104):

            case (R.string.err_9911):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            case (R.string.err_9201):
                createdialog = updataAplDialog(errKindID);
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                        Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
                        localBroadcastManager.sendBroadcast(i);


                    }
                });

                break;
            case (R.string.dialog_title_wait_message):
                createdialog = scnDialogUtils.getProgressDialog(mContext, 0, true, false);

                createdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (KeyEvent.KEYCODE_BACK == keyCode) {

                            judgeShowDialog(R.string.dialog_title_remote_end);
                            return true;

                        }
                        return false;

                    }

                });
                break;
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;

            case (R.string.inter_roaming):
                createdialog = serviceDescriptionRoamingOutCheckDialog();
                break;

            default:
                break;
        }

        return createdialog;
    }

    /**
     * Agreement phase: every listed error exits the application, and any other id gives null.
     */
    private Dialog showRecAgreementDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            case (R.string.err_0101):
            case (R.string.err_0112):
            case (R.string.err_0114):
            case (R.string.err_0208):
            case (R.string.err_0106):
            case (R.string.err_0107):
            case (R.string.err_0108):
            case (R.string.err_0201):
            case (R.string.err_0202):
            case (R.string.err_0202_1):
            case (R.string.err_0202_2):
            case (R.string.err_0202_3):
            case (R.string.err_0202_4):
            case (R.string.err_0202_5):
            case (R.string.err_0202_6):
            case (R.string.err_0202_7):
            case (R.string.err_0202_8):
            case (R.string.err_0202_9):
            case (R.string.err_0202_10):
            case (R.string.err_0202_11):
            case (R.string.err_0202_12):
            case (R.string.err_9101):
            case (R.string.err_9103):
            case (R.string.err_9104):
            case (R.string.err_9911):
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, errKindID);
                break;
            case 503:
                createdialog = scnDialogUtils.aplExitErrorDialog(mContext, R.string.err_0213);
                break;
            default:
                break;
        }

        return createdialog;
    }

    /**
     * Dialog choice on the home screen. VERSION_NAME_DIALOG (100000) is not a resource ID and
     * selects the version check dialog.
     */
    private Dialog showHomeDialog(int errKindID, Dialog createdialog) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        switch (errKindID) {
            // Both OK and cancel of the Wi-Fi dialog retry provisioning, which again sends the
            // cloud or version request.
            case R.string.err_0102:
                createdialog = scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, 0,
                        errKindID, R.string.dialog_button_ok, 0, true, new DialogWifiMsgClickListener(), null);
                createdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        updateConsole(StateDetail.PROVISIONING);
                    }
                });

                break;
            case (R.string.inter_roaming):
                createdialog = partnerSelectionRoamingOutCheckDialog();
                break;

            case VERSION_NAME_DIALOG:
                createdialog = aplVersionCheckDialog(errKindID);
                break;


            default:
                break;
        }

        return createdialog;
    }

    private class DialogWifiMsgClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int arg1) {
            dialog.dismiss();
            updateConsole(StateDetail.PROVISIONING);
        }
    }

    private Dialog areaCheckWarningDialog(int dialogTitle, int msgId,final int usmode) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        // usmode is passed on, but the listener's OK always resets to INITIALIZE and IDLE.
        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info, dialogTitle, msgId, R.string.dialog_button_ok, 0, true, new areaCheckWarningDialogOKClickListener(usmode), null);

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

        @SuppressWarnings("deprecation")
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            updateConsole(StateDetail.INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
        }
    }

    /**
     * The wait dialog is removed while the failure dialog is built, so the two are never shown
     * together.
     */
    private Dialog failedDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_info, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new FailedDialogClickListener(), null);
    }

    /**
     * Clears guardWarnDialog, then returns button, console and activity to remote idle and puts
     * the stocked cards back on stage.
     * failed dialog yes button listener
     */
    private class FailedDialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            guardWarnDialog = false;
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            restoreCardsOnStage();

        }
        public FailedDialogClickListener() {
        }
    }

    private Dialog warningDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new DialogMsgClickListener(true), null);

    }

    private Dialog errorDialog(int dialogTitle, int msgId) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();

        dismissWaitDialog();

        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, dialogTitle, msgId, R.string.dialog_button_ok, 0, false, new DialogErrClickListener(), null);
    }

    /**
     * The exit broadcast is sent before finishActivity(false). This dialog does not dismiss
     * itself.
     * OK button の処理
     */
    private class DialogErrClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            Intent i = new Intent("jp.co.ixvano.action.APPLICATION_EXIT");
            localBroadcastManager.sendBroadcast(i);
            // finishActivity(false) tears down once and then finishes the activity.
            finishActivity(false);
        }
    }

    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        private boolean init = false;

        public DialogMsgClickListener(boolean init) {
            super();
            this.init = init;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            guardWarnDialog = false;

            // Every use in this file passes true, so OK always also returns to remote idle and
            // restores cards.
            if (init) {
                dismissWaitDialog();
                setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                updateConsole(StateDetail.CALL_INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                restoreCardsOnStage();
            }

        }
    }

    private Dialog aplVersionCheckDialog(int errKindID) {

        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        dismissWaitDialog();

        // The same listener type handles both buttons and tells them apart by view id.
        return scnDialogUtils.versionNameDialog(mContext, mVersionInfo, new DialogUpdateVersionNameClickListner(mContext, errKindID), new DialogUpdateVersionNameClickListner(mContext, errKindID));
    }

    private Dialog updataAplDialog(int msgId) {
        ScnDialogUtils scnDialogUtils = new ScnDialogUtils();
        // One listener instance per button; it reads which to tell update from later.
        return scnDialogUtils.commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, 0, msgId, R.string.version_error_dialog_button_update, R.string.version_error_dialog_button_after,
                true, new DialogUpdateAplOkClickListener(), new DialogUpdateAplOkClickListener());
    }

    /**
     * Resends an edited card's text for translation: the original card is stocked and removed, a
     * TRANSLATING copy with a new ID is appended, and the console enters translating before the
     * request goes out.
     */
    private void onClickEditMistalken(String editString, Card cardClicked) {

        if (cardClicked instanceof RemoteUseCard) {
            RemoteUseCard remoteUseCard = (RemoteUseCard) cardClicked;

            ScnRequestParameters rmtPara = mRemoteUseManager.getScnRequestParam();
            // init clears the stored request parameters before the edited message and its
            // languages are set.
            rmtPara.init();

            String _fromLang = remoteUseCard.getFromLanguage();
            String _toLang = remoteUseCard.getToLanguage();
            String msgId = createMsgId();

            MessageBean msg = new MessageBean();
            msg.setMsgid(msgId);
            msg.setMsgnum("1");
            msg.setMsgtext(editString);

            RequestBean rmtRequestBean = new RequestBean();

            rmtRequestBean.setReqmsg(msg);
            rmtPara.setRequestInfo(rmtRequestBean);
            rmtPara.setX_FromLang(_fromLang);
            rmtPara.setX_ToLang(_toLang);


            // The copy keeps the original's texts and names, then gets the new ID and is reset to
            // an unfavourited translating card.
            RemoteUseCard newCard = duplicateRemoteUseCard(remoteUseCard);
            newCard.setMessageId(msgId);
            newCard.setFromLanguage(_fromLang);
            newCard.setToLanguage(_toLang);
            newCard.setFavoritesId(-1L);
            newCard.setType(TranslateCard.Type.TRANSLATING);
            newCard.setFavorited(false);
            newCard.setReplayable(true);

            // Stocked so a failure dialog, a timeout or termination can put the original back
            // through restoreCardsOnStage.
            mCardStock.setStockCard(cardClicked);
            int editionPosition = mStageController.getCardPosition(cardClicked);

            mStageController.deleteCardAt(editionPosition);
            mStageController.addCardAtLast(newCard);

            setButtonState(ButtonState.TRANSLATING);
            updateConsole(StateDetail.CALL_TRANSLATING);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
            int ret = mRemoteUseManager.translationFix(rmtPara);

            // -1: the translation request failed, return to idle
            if (ret == -1) {
                setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
                updateConsole(StateDetail.CALL_INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            }

        }
    }

    /**
     * Copies only the listed fields; card type, deletable and undoable are not copied, so the new
     * card keeps RemoteUseCard's own values for them.
     */
    RemoteUseCard duplicateRemoteUseCard(RemoteUseCard card) {
        RemoteUseCard c = new RemoteUseCard();
        c.setFavorited(card.isFavorited());
        c.setFavoritesId(card.getFavoritesId());
        c.setFromLanguage(card.getFromLanguage());
        c.setMessageId(card.getMessageId());
        c.setMessageNumber(card.getMessageNumber());
        c.setOwner(card.isOwner());
        c.setPendingToDelete(card.isPendingToDelete());
        c.setReplayable(card.isReplayable());
        c.setTextOriginal(card.getTextOriginal());
        c.setTextReverseTranslated(card.getTextReverseTranslated());
        c.setTextTranslated(card.getTextTranslated());
        c.setType(card.getTranslateType());
        c.setToLanguage(card.getToLanguage());
        c.setUserName(card.getUserName());
        return c;
    }

    /**
     * Thirteen actions. RemoteUserAddMessage and OnlySendSessionIdRemote have no branch in
     * mRemoteUseReceiver, so they only pass through its Result handling.
     */
    private IntentFilter setRemoteUseIntentFilter() {

        IntentFilter mfilter = new IntentFilter();

        mfilter.addAction("jp.co.ixvano.action.RemoteUserStartTalk");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseEndTalk");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseVoiceReco");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseRegular");
        mfilter.addAction("jp.co.ixvano.action.RemoteUserMisTalken");
        mfilter.addAction("jp.co.ixvano.action.RemoteUseTransration");
        mfilter.addAction("jp.co.ixvano.action.RemoteUserAddMessage");
        mfilter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        mfilter.addAction("jp.co.ixvano.action.OnlySendSessionIdRemote");
        mfilter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");

        return mfilter;

    }

    /**
     * Messages whose msgid starts with "0" (the isDownloading case) always sort first and tie with
     * each other; the rest sort by type, with "misrecog" (1) after every other type (0). Example:
     * types "misrecog" and "text" give 1 - 0 = 1, so the misrecog message follows. A null msgid
     * throws here.
     * msgidが0始まりのものを先頭に、誤認識を後ろに並べる
     */
    private class MessageComparator implements Comparator<MessageBean> {
        @Override
        public int compare(MessageBean obj1, MessageBean obj2) {

            String msgid1 = obj1.getMsgid();
            String msgid2 = obj2.getMsgid();

            boolean msgidflg1 = msgid1.startsWith("0");
            boolean msgidflg2 = msgid2.startsWith("0");

            if (msgidflg1 && msgidflg2) {
                return 0;
            } else if (msgidflg1) {
                return -1;
            } else if (msgidflg2) {
                return 1;
            }

            int msgtype1 = convMegType(obj1.getMsgtype());
            int msgtype2 = convMegType(obj2.getMsgtype());

            return msgtype1 - msgtype2;
        }

        /**
         * Null and every type other than misrecog count as 0.
         */
        private int convMegType(String type) {
            if ("misrecog".equals(type)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    // 翻訳言語設定(発話,翻訳)
    private void setTranslationLanguage(ScnResponseParameters scnResParameters) {

        // Without a response the pair comes from preferences, low byte first. With one, the
        // response languages are copied into the stored request and six pairs are mapped; any
        // other pair, such as en to ko, leaves the array unchanged.
        Context context = mContext;

        if (scnResParameters == null) {
            /* SharedPreferencesに保持されている言語の取得 */
            int langCode = SharedPreferencesUtils.getRemoteSelectLanguage(context);

            mTranslationLanguages[0] = langCode & 0xff; // 発話言語
            mTranslationLanguages[1] = (langCode >> 8) & 0xff; // 翻訳言語
        } else {

            /** 取得後保存箇所 **/
            ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
            reqParameters.setX_FromLang(scnResParameters.getX_FromLang());
            reqParameters.setX_ToLang(scnResParameters.getX_ToLang());

            if ("ja".equals(reqParameters.getX_FromLang()) && "en".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 1;
            } else if ("ja".equals(reqParameters.getX_FromLang())
                    && "zh-hans".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 4;
            } else if ("ja".equals(reqParameters.getX_FromLang())
                    && "ko".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 0;
                mTranslationLanguages[1] = 6;
            } else if ("en".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 1;
                mTranslationLanguages[1] = 0;
            } else if ("zh-hans".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 4;
                mTranslationLanguages[1] = 0;
            } else if ("ko".equals(reqParameters.getX_FromLang())
                    && "ja".equals(reqParameters.getX_ToLang())) {
                mTranslationLanguages[0] = 6;
                mTranslationLanguages[1] = 0;
            }

        }
    }

    /**
     * Turns the pair into entries of str_language_entry for the request. Indices come from byte
     * masks or the fixed mapping and are never negative, so only the upper bound is checked; an
     * index past the end falls back to entry 0 or 1.
     */
    private ScnRequestParameters showSelectLang(
            ScnRequestParameters msgConsoleDataParam) {
        int conf0 = mTranslationLanguages[0];
        int conf1 = mTranslationLanguages[1];

        String[] languages = this.getResources().getStringArray(
                R.array.str_language_entry);

        String conf0St = languages[0]; // 既定の発話言語
        String conf1St = languages[1]; // 既定の結果言語

        if (conf0 < languages.length) {
            conf0St = languages[conf0];//発話言語
        }

        if (conf1 < languages.length) {
            conf1St = languages[conf1];//結果言語
        }

        msgConsoleDataParam.setX_FromLang(conf0St);
        msgConsoleDataParam.setX_ToLang(conf1St);

        return msgConsoleDataParam;
    }

    // 利用開始等の通信モードレスポンス処理
    private void aplConnectResProcessor(ScnResponseParameters aplConnectResList) {

        // Chooses the idle state from the connect result. A status other than "200", or a result
        // other than "04", "00" and "05", changes no screen state, but the regular-service step
        // still runs.
        String httpStatus = aplConnectResList.getStatusCode();

        if (isDomTerm()) {
            resultOld = "00";// ダミーで正常をセット
            LogUtils.d("RemoteUseFragment", "resultOld : " , resultOld + ":正常をセット");
        }

        dismissWaitDialog();// ダイアログ非表示

        // On "04" only the "Org" side reacts: it stays locked in CALL_INITIALIZE and shows the
        // explanation dialog.
        if ("200".equals(httpStatus) && "04".equals(resultOld) && "Org".equals(mOTIndicator)) {
            // 他の端末が利用中
            updateConsole(StateDetail.CALL_INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);// コンソール更新
            judgeShowDialog(R.string.err_0001);
        } else if ("200".equals(httpStatus) && "00".equals(resultOld)) {
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);

            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

        } else if ("200".equals(httpStatus) && "05".equals(resultOld)) {
            // Like "00", and also sets waitingFlag, so utterance shows err_0002 until a talk
            // notice clears it.
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

            // 翻訳結果の待ち受け（中断復帰）
            waitingFlag = true;
        }

        /* 定期接続開始 */
        if (isDomTerm() && !isFromProv) {// 初期化画面経由でない場合は準備完了のみ
            // With isDomTerm true and isFromProv false only the ready flag is set; every other
            // case starts the regular service, which also sets it when the start succeeds.
            readyToUseFlag = true;
        } else {
            startRegularService();
        }

    }

    // ボタン状態の設定
    private void setButtonState(ButtonState mButtontState) {
        // The parameter shadows the field, so each case writes this.mButtontState.
        switch (mButtontState) {
            case SPEAK_ENABLED_FALSE:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
            case SPEAK_ENABLED_TRUE:
                dismissWaitDialog();
                speakingFlag = false;
                this.mButtontState = ButtonState.SPEAK_ENABLED_TRUE;
                break;
            case FIXED:
                this.mButtontState = ButtonState.FIXED;
                break;
            case TRANSLATING:
                this.mButtontState = ButtonState.TRANSLATING;
                break;
            case TRANSLATING_VIEW_CARD:
                // 翻訳結果カード表示後は発話可能に戻す
                this.mButtontState = ButtonState.SPEAK_ENABLED_TRUE;
                break;
            case SPEAK_PRESS_ENABLED_FALSE:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
            default:
                this.mButtontState = ButtonState.SPEAK_ENABLED_FALSE;
                break;
        }
    }

    // 通信モード起動
    private void startTerminalRecModeUse() {

        // Runs on DSR connection events. Same result split as aplConnectResProcessor but without
        // the status code, and "04" on a non-"Org" side leaves everything as it is.
        if (isDomTerm()) {
            resultOld = "00";// ダミーで正常をセット
            LogUtils.d("RemoteUseFragment", "resultOld : " , resultOld + ":正常をセット");
        }

        // 通信モード制御
        if ("04".equals(resultOld)) {

            if ("Org".equalsIgnoreCase(mOTIndicator)) {
                judgeShowDialog(R.string.err_0001);

            }

        } else if ("00".equals(resultOld)) {
            /* Ui表示 */
            dismissWaitDialog();
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);

            updateConsole(StateDetail.CALL_INITIALIZE);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);// Ui表示

        } else if ("05".equals(resultOld)) {
            /* Ui表示 */
            dismissWaitDialog();
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);

            // 翻訳結果の待ち受け（中断復帰）
            waitingFlag = true;
        }

        /* 定期接続開始 */
        if (isDomTerm() && !isFromProv) {// 初期化画面経由でない場合は準備完了のみ
            readyToUseFlag = true;
        } else {
            startRegularService();
        }
    }

    // サービスを開始
    private void startRegularService() {
        // A failed network check only shows its dialog; the service is still started below.
        try {
            NetworkStateUtils.getNwState(mContext, RequestEnum.ID_REGULAR_REQUEST);
        } catch (NetworkStateException exp) {
            judgeShowDialog(exp.getErrorCode());
        }

        /* 定期接続開始 */
        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        regular = new Intent(mContext, ScnRegularService.class);
        regular.putExtra("JsessionId", reqParameters.getJsessionId());
        try {
            // From API 26 a background start has to be a foreground service start, hence
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= 26) {// android 8.0 以上の対応
                mContext.startForegroundService(regular);
            } else {
                mContext.startService(regular);
            }

            // Reached only when the start call did not throw; a thrown exception is swallowed and
            // leaves readyToUseFlag unchanged.
            readyToUseFlag = true;
        } catch (Exception e) {
        }

    }

    // サービスを停止
    private void stopRegularService() {
        try {
            if (regular != null) {
                mContext.stopService(regular);
                regular = null;
            }
        } catch (Exception e) {
        }
    }

    // 取り消した誤認識カードを戻す
    private void repreMisrecogButton() {

        if (mDeleteRemoteUseCard != null) {
            mStageController.addCardAtLast(mDeleteRemoteUseCard);
            mDeleteRemoteUseCard = null;
        }

    }

    // ダイアログ禁止フラグをチェックし、ダイアログを表示する。
    private void judgeShowDialog(int id) {

        // Example: err_0205 with no guard set sets guardWarnDialog, restores the deleted card and
        // shows the warning; a second err_0205 while that guard is set shows nothing but still
        // restores a pending card. err_9913 restores the card even when the fragment is inactive.
        switch (id) {
            // エラーダイアログ用
            case 503:
            case Constants.DSRE_COMMON_ERR_9916:
            case R.string.err_0101:
            case R.string.err_0106:
            case R.string.err_0107:
            case R.string.err_0108:
            case R.string.err_0112:
            case R.string.err_0114:
            case R.string.err_0203:
            case R.string.err_0208:
            case R.string.err_9101:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case R.string.err_9912:
            case R.string.err_9913:
                // 既にエラーダイアログを出力させている場合は表示しない
                if (!guardErrorDialog) {
                    if (isActive) {
                        guardErrorDialog = true;
                        getActivity().removeDialog(id);
                        getActivity().showDialog(id);
                    }

                    // 誤認識カードを戻す
                    if (id == R.string.err_9913) {
                        repreMisrecogButton();
                    }

                }
                break;

            // 待ち受け、終端ダイアログ用
            case APL_VERSION_CHECK:
            case R.string.dialog_title_remote_end:
            case R.string.dialog_title_wait_message:
            case R.string.err_0001:
                // Wait, end and explanation dialogs set no guard of their own, so they can be
                // shown again and again.
                if (!guardErrorDialog && !guardWarnDialog) {
                    getActivity().removeDialog(id);
                    getActivity().showDialog(id);
                }
                break;

            // ワーンダイアログ用
            default:
                if (!guardErrorDialog && !guardWarnDialog) {
                    guardWarnDialog = true;
                    if (id == R.string.err_0205 || id == R.string.err_9906) {
                        repreMisrecogButton();
                    }
                    getActivity().removeDialog(id);
                    getActivity().showDialog(id);
                    break;
                }
                if (guardWarnDialog && (id == R.string.err_0205 || id == R.string.err_9906)) {
                    repreMisrecogButton();
                }
                break;

        }
    }

    // 発話イベント制御
    private void utterance(Context context, View v) {

        // Clears any request body left from an earlier request, then decides what the press means:
        // start a talk, report waiting or end the talk. Presses in any other button state do
        // nothing.
        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        reqParameters.setRequestInfo(null);

        // スマートフォン発話部分
        if (mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE) && !waitingFlag) {

            // 発話処理開始
            // 発話イベントにより、喋りかけボタン文言を変更する。
            setButtonState(ButtonState.SPEAK_PRESS_ENABLED_FALSE);

            // The console locks while the talk connection is set up; start-of-speech broadcasts
            // then unlock it into CALL_INPUT_VOICE.
            updateConsole(StateDetail.CALL_INITIALIZE, InterpreterPhoneMainActivity.LockState.LOCKED);// コンソール更新
            mInterpreterPhoneMainActivity
                    .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE,
                            InterpreterPhoneMainActivity.LockState.LOCKED);

            // 再接続か初発話か判断するため
            mReconnectFlg = false;
            endEndSound = false;// 終了音を未だ
            speakingFlag = true;// 通話中
            try {
                // A return of 1 shows the wait dialog and marks the reconnect, so the connection
                // success plays the start sound. Network and DSR exceptions become dialogs, and
                // the console stays locked until something resets it.
                if (mRemoteUseManager.startTalk(EngineKey.FIRST, reqParameters) == 1) {
                    getActivity().removeDialog(R.string.dialog_title_wait_message);
                    getActivity().showDialog(R.string.dialog_title_wait_message);
                    mReconnectFlg = true;
                }
            } catch (NetworkStateException exp) {
                judgeShowDialog(exp.getErrorCode());// エラーはダイアログを表示する
            } catch (DsrException exp) {
                judgeShowDialog(exp.getErrorCode());
            }

        } else if (mButtontState.equals(ButtonState.SPEAK_ENABLED_TRUE) && waitingFlag) {

            // 翻訳結果を待っています。
            judgeShowDialog(R.string.err_0002);

        } else if (mButtontState.equals(ButtonState.FIXED)) {

            // 発話終了処理開始
            // ボタン翻訳中・遷移
            setButtonState(ButtonState.TRANSLATING);
            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // The pressed view is disabled so a second Done press cannot send another endTalk.
            v.setEnabled(false);
            ((RemoteUseManager) mRemoteUseManager).endTalk(reqParameters);
        }

    }

    // 編集ダイアログを閉じる
    private void finishEditTextActivity(int which) {

        // Only these three ids close an open edit dialog; other errors leave the edit in place.
        if (which == 503 || which == R.string.err_0208
                || which == R.string.err_9912) {

            dismissEditTextDialog();// 編集画面表示を閉じる

        }
    }

    private String createMsgId() {

        // The "Term" side passes "2" and any other indicator "1" to createTempId.
        return (mOTIndicator.equals("Term")) ? DateUtils
                .createTempId("2") : DateUtils.createTempId("1");

    }

    /**
     * Renders a regular response. Messages are sorted so system errors come first and
     * misrecognitions last, then each message updates the card with the same msgid or creates a
     * new one. A partner's misrecognition marks an existing card for removal, and a system error
     * shows err_0209 after the loop.
     */
    private void viewResponseText(ScnResponseParameters scnResParameters) {

        ScnRequestParameters reqParameters = mRemoteUseManager.getScnRequestParam();
        /** カード削除判断フラグ **/
        boolean misdelete = false;// 誤認識判定
        int deletecount = 0;// 削除カード位置

        boolean isOwnCard = false;// 自分の発話カードか
        boolean errorFlg = false;// システムエラー受信フラグ
        String UTstr;

        if ("Org".equals(mOTIndicator)) {
            UTstr = "1";
        } else {
            UTstr = "2";
        }

        /** 配列ソート **/
        List msginfoAry = scnResParameters.getMsginfo();
        // Collections.sort is stable, so messages of equal rank keep their received order.
        Collections.sort(msginfoAry, new MessageComparator());

        // コンテンツカード
        RemoteUseCard card = null;

        /** カードの生成処理 **/
        for (Iterator iterator = msginfoAry.iterator(); iterator.hasNext(); ) {
            MessageBean rpParamsBean = (MessageBean) iterator.next();

            String msgid = rpParamsBean.getMsgid();
            // Characters from index 18 on name the speaking side, and the first character marks
            // system errors; each msgid must be at least 18 characters long.
            String thisUT = msgid.substring(18);
            String senderId = msgid.substring(0, 1);
            String msgtypestr = rpParamsBean.getMsgtype();
            String msgtextstr = rpParamsBean.getMsgtext();

            // msgidが0始まりはシステムエラー
            if (!"0".equals(senderId)) {
                // 表示中のカードから同じmsgidのカードを探す。
                int cSize = mStageController.getCountCards();
                boolean exists = false;// 存在フラグ

                // The search visits every card, so when several cards share the msgid the last one
                // becomes card.
                for (int i = 0; i < cSize; i++) {
                    Card divecard = mStageController.getCardAt(i);
                    if (divecard instanceof RemoteUseCard) {
                        RemoteUseCard remoteCard = (RemoteUseCard) divecard;
                        if (remoteCard.getMessageId().equals(msgid)) {

                            // 既に誤認識カードが存在される場合
                            if ("misrecog".equals(msgtypestr) && !UTstr.equals(thisUT)) {
                                deletecount = mStageController.getCardPosition(divecard);

                                // カードリストに存在場合
                                if (deletecount != -1) {
                                    misdelete = true;// 削除を認める
                                }

                            }

                            // 自分の発話の最終通知の場合
                            if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                                if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                                    setButtonState(ButtonState.TRANSLATING);
                                    updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                                    mInterpreterPhoneMainActivity
                                            .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                                } else if ("reverse".equals(msgtypestr)) {
                                    setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                                    updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                                }
                            }

                            card = remoteCard;
                            exists = true;
                        }
                    }
                }

                // 存在したら
                if (exists && !"misrecog".equals(msgtypestr)) {

                    // An own card takes the request's language order, a partner card the reverse
                    // order.
                    if (UTstr.equals(thisUT)) {
                        card.setFromLanguage(reqParameters.getX_FromLang());// 翻訳結果
                        card.setToLanguage(reqParameters.getX_ToLang());
                        card.setCardType(Constants.CARD_TYPE_REMOTE_USE_OWNER_CARD);

                        // An own result disables deletion of earlier cards and empties the card
                        // stock. The deletable and owner flags then follow isOwnCard, which is true
                        // only for own cards.
                        setDeleteDisable();
                        mCardStock.clearStockCard();
                        isOwnCard = true;

                    } else {
                        card.setFromLanguage(reqParameters.getX_ToLang());// 翻訳結果
                        card.setToLanguage(reqParameters.getX_FromLang());
                        card.setCardType(Constants.CARD_TYPE_REMOTE_USE_PARTNER_CARD);
                        isOwnCard = false;
                    }
                    card.setDeletable(isOwnCard);
                    card.setUndoable(false);
                    card.setOwner(isOwnCard);

                    card.setMessageId(msgid);
                    card.setType(TranslateCard.Type.TRANSLATED);

                    // Only the text named by this message's type is replaced.
                    if ("from".equals(msgtypestr)) {
                        card.setTextOriginal(msgtextstr);
                    } else if ("to".equals(msgtypestr)) {
                        card.setTextTranslated(msgtextstr);
                    } else if ("reverse".equals(msgtypestr)) {
                        card.setTextReverseTranslated(msgtextstr);

                    }

                    // ボタン制御
                    // 自分の発話の最終通知の場合
                    if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                        if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                            setButtonState(ButtonState.TRANSLATING);
                            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                            mInterpreterPhoneMainActivity
                                    .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                        } else if ("reverse".equals(msgtypestr)) {
                            setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                            updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                    }

                } else if (!exists && !"misrecog".equals(msgtypestr)) {
                    // 存在しない場合
                    // 出力カード
                    card = new RemoteUseCard();
                    // A new card collects from, to and reverse text from every message in the
                    // response, not only those with this msgid, so later messages of the same type
                    // overwrite earlier ones.
                    card.setMessageId(msgid);

                    // 全部のデータを使用して処理
                    for (Iterator it = msginfoAry.iterator(); it.hasNext(); ) {
                        MessageBean rpParams = (MessageBean) it.next();

                        if ("from".equals(rpParams.getMsgtype())) {
                            card.setTextOriginal(rpParams.getMsgtext());

                        } else if ("to".equals(rpParams.getMsgtype())) {
                            card.setTextTranslated(rpParams.getMsgtext());

                        } else if ("reverse".equals(rpParams.getMsgtype())) {
                            card.setTextReverseTranslated(rpParams.getMsgtext());
                        }

                    }

                    // 個別処理（カードの構造）
                    int conf1 = mTranslationLanguages[1];// 結果言語
                    int conf0 = mTranslationLanguages[0];// 発話言語
                    LanguageEnum language1 = LanguageEnum.indexToLanguageEnum(conf1);
                    LanguageEnum language0 = LanguageEnum.indexToLanguageEnum(conf0);

                    String fstLang = language1.Language(); // 言語名
                    String sencLang = language0.Language();// 言語名

                    // カードにセットする値を設定する。
                    card.setType(TranslateCard.Type.TRANSLATED);// 翻訳済み状態
                    card.setFavoritesId(-1L);
                    card.setFavorited(false);// お気に入り

                    card.setReplayable(true);

                    card.setFromLanguage(fstLang);
                    card.setToLanguage(sencLang);
                    card.setCardType(Constants.CARD_TYPE_REMOTE_USE_PARTNER_CARD);

                    if (UTstr.equals(thisUT)) {
                        card.setFromLanguage(reqParameters.getX_FromLang());// 発話言語
                        card.setToLanguage(reqParameters.getX_ToLang());    // 翻訳言語
                        card.setCardType(Constants.CARD_TYPE_REMOTE_USE_OWNER_CARD);// 自己

                        setDeleteDisable();
                        mCardStock.clearStockCard();
                        isOwnCard = true;

                    } else {
                        card.setFromLanguage(reqParameters.getX_ToLang());
                        card.setToLanguage(reqParameters.getX_FromLang());
                        card.setCardType(Constants.CARD_TYPE_REMOTE_USE_PARTNER_CARD);// 相手
                        isOwnCard = false;
                    }
                    card.setDeletable(isOwnCard);
                    card.setUndoable(false);
                    card.setOwner(isOwnCard);
                    card.setMessageId(msgid);
                    card.setType(TranslateCard.Type.TRANSLATED);

                    if ("from".equals(msgtypestr)) {
                        card.setTextOriginal(msgtextstr);
                    } else if ("to".equals(msgtypestr)) {
                        card.setTextTranslated(msgtextstr);
                    } else if ("reverse".equals(msgtypestr)) {
                        card.setTextReverseTranslated(msgtextstr);
                    }

                    // ボタン制御
                    // 自分の発話の最終通知の場合
                    if (UTstr.equals(thisUT) && "Last".equalsIgnoreCase(rpParamsBean.getNoticetype())) {
                        if ("from".equals(msgtypestr) && mButtontState.equals(ButtonState.FIXED)) {
                            setButtonState(ButtonState.TRANSLATING);
                            updateConsole(StateDetail.CALL_TRANSLATING);// コンソール更新
                            mInterpreterPhoneMainActivity
                                    .notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                        } else if ("reverse".equals(msgtypestr)) {
                            setButtonState(ButtonState.TRANSLATING_VIEW_CARD);
                            updateConsole(StateDetail.CALL_TRANSLATED_VIEW_CARD);// コンソール更新
                            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
                        }
                    }

                    // カードを追加
                    mStageController.addCardAtLast(card);
                }
            } else {
                // System errors make no card; the dialog is shown once after the loop.
                errorFlg = true;
            }
        } // end for

        // Only the last recorded position is deleted, after all cards have been updated.
        if (misdelete) {
            mStageController.deleteCardAt(deletecount);
        }

        // リストを更新する。
        mStageController.notifyDataSetChanged();
        // リストの最後まで移動する。
        mStageController.scrollToLast();

        // err_0209 goes through judgeShowDialog, and the console resets even if the dialog is
        // suppressed.
        if (errorFlg) {
            // システムエラーの返送あり
            judgeShowDialog(R.string.err_0209);
            buttonAndDialoginit();
        }

    }

    /**
     * The delays equal the time windows checked in loadInfomationText and
     * loadLayoutInfomationIcon.
     */
    private final static int LOAD_INFOMATION_TEXT_DELAY = 500;
    private final static int LOAD_LAYOUT_INFOMATION_ICON_DELAY = 1000;

    /**
     * Marks every remote card on the stage undeletable; used when a call starts and when an own
     * result arrives.
     */
    private void setDeleteDisable() {
        int count = mStageController.getCountCards();
        for (int i = 0; i < count; i++) {
            Card card = mStageController.getCardAt(i);

            if (card instanceof RemoteUseCard) {
                ((RemoteUseCard) card).setDeletable(false);
            }
        }
        mStageController.notifyDataSetChanged();
    }

    /**
     * Makes all remote cards deletable again once the call has ended.
     */
    private void setDeleteable() {
        int count = mStageController.getCountCards();
        for (int i = 0; i < count; i++) {
            Card card = mStageController.getCardAt(i);

            if (card instanceof RemoteUseCard) {
                ((RemoteUseCard) card).setDeletable(true);
            }
        }
        mStageController.notifyDataSetChanged();
    }

    /**
     * Removes every translate card still of type TRANSLATING, such as a card whose translation was
     * abandoned.
     */
    private void deleteTranslatingCardsOnStage() {
        mStageController.deleteCards(new StageController.CardCondition() {
            @Override
            public boolean isMatch(Card card) {
                return (card instanceof TranslateCard &&
                        ((TranslateCard) card).getTranslateType() == TranslateCard.Type.TRANSLATING);
            }
        });
    }

    /**
     * ボタンとダイアログを呼び出し状態に戻す
     */
    private void buttonAndDialoginit() {
        // Removes the wait dialog and returns button, console and activity to remote idle; unlike
        // the dialog listeners it does not restore stocked cards.
        dismissWaitDialog();
        setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
        updateConsole(StateDetail.CALL_INITIALIZE);
        mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
    }

    /**
     * 言語設定
     * @param parameters
     */
    private ScnRequestParameters initialize(ScnResponseParameters parameters) {
        // setTranslationLanguage has to run before showSelectLang, which reads the pair it sets.
        // The button starts disabled until the result is processed.
        ScnRequestParameters sendParams = new ScnRequestParameters(mContext);

        // JSESSIONIDセット
        sendParams.setJsessionId(parameters.getJsessionid());
        ScnRequestInfo.setJsessionId(parameters.getJsessionid());

        // 翻訳言語の設定
        setTranslationLanguage(parameters);

        //言語選択ダイアログの表示
        sendParams = showSelectLang(sendParams);

        setButtonState(ButtonState.SPEAK_ENABLED_FALSE);

        // result格納
        resultOld = parameters.getX_Result();

        // X-OTIndicator設定
        if (StringUtils.isNotEmpty(parameters.getXOTIndicator())) {
            mOTIndicator = parameters.getXOTIndicator();
        }

        // Only the first language in the response is kept.
        if (parameters.getLang() != null && !parameters.getLang().isEmpty())
            mLanguage = parameters.getLang().get(0);


        return sendParams;
    }

    @Override
    public void onBackPressed() {
    	// In-call states ask before ending; states before a call exit at once.
    	switch (mCurrentStateDetail) {
			case CALL_INITIALIZE:
            case CALL_INPUT_VOICE:
            case CALL_TRANSLATING:
            case CALL_TRANSLATED_VIEW_CARD:
            case PROCESSING:
            	judgeShowDialog(R.string.dialog_title_remote_end);
	            break;
			case PROVISIONING:
            case INITIALIZE:
            case INITIALIZE_DESCRIPTION:
            case CALL_TERMINATION:
                if (mCurrentStateDetail
                        .equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                    // In the description state the agreement receiver and its service stop before
                    // exiting, and a refusal goes out unless start was already pressed.
                    if (mRecAgreementReceiver != null) {
                        LocalBroadcastManager.getInstance(mContext)
                                .unregisterReceiver(mRecAgreementReceiver);
                        mRecAgreementReceiver = null;
                    }
                    stopRecAgreementRegularService();
                    if (!agreeOkFlag) {
                        // 不同意を通知
                        agreeCancelFlag = true;
                        mRemoteUseManager.startAgreement(0);
                    }
        		}
                // アプリ終了を通知
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                //アプリケーション終了
                ((Activity)mContext).finish();
			 	break;
			default://それ以外の状態におけるバックキー処理
                break;
        }
    }

    /**
     * アクティビティ終了処理
     */
    private void finishActivity(boolean isRemoteUseFinished) {
        // The call-side connection is disconnected only during an off-hook call and only once;
        // without a call the connect service is shut down instead.
        if (!isFinishing) {
        	isFinishing = true;
        	stopRegularService();

            // マネージャクラスを破棄
            mRemoteUseManager.disconnect();

            ScnRequestInfo.initAllItems();

            if (!callDisconnect) {
            	TelephonyManager tManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tManager.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
	                RemoteUseManager remoteUseManager = (RemoteUseManager)mRemoteUseManager;
	                remoteUseManager.disconnectApl();
	                callDisconnect = true;
	                break;
                default:
                    ScnConnectService.shutdown();
                    break;
				}
            }

            // true keeps the activity and leaves the terminated console; false finishes the
            // activity.
            if (isRemoteUseFinished) {
                dismissCurrentDialog();
                dismissEditTextDialog();
                restoreCardsOnStage();
                updateConsole(StateDetail.CALL_TERMINATION);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                mInterpreterPhoneMainActivity.detachOverlayLanguage();
            } else {
                getActivity().finish();
            }

            // Run mode is cleared in both cases.
            SharedPreferencesUtils.setRunMode(getActivity().getApplicationContext(), false);
        }
    }

    /**
     * 現在のダイアログを消す
     */
    private void dismissCurrentDialog() {
        // The reference is cleared only when the dialog was showing.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
            mCurrentDialog = null;
        }
    }

    /**
     * 通信Exceptionのダイアログを消す
     */
    private void dismissEditTextDialog() {
        if (mEditTextDialog != null && mEditTextDialog.isShowing()) {
            mEditTextDialog.dismiss();
            mEditTextDialog = null;
        }
    }

    /**
     * 終了ダイアログを作成する
     * @return Dialog
     */
    private Dialog finishDialog() {
        // The quit button runs DialogOkClickListener, which ends the remote use but keeps the
        // activity.
        return new ScnDialogUtils().commonCreateDialog(mContext, 0, 0,
                R.string.dialog_title_remote_end, R.string.call_end_confirmation_dialog_button_quit, R.string.dialog_button_cancel,
                true, new DialogOkClickListener(), new ScnListenerUtils.DialogCancelClickListener());
    }

    /**
     * 説明ダイアログを消す
     */
    private void dismissexplanDialog() {
        ((Activity) mContext).removeDialog(progressId);
    }

    /**
     * 待ち受け中ダイアログを消す
     */
    private void dismissWaitDialog() {
        ((Activity) mContext).removeDialog(R.string.dialog_title_wait_message);
    }

    /**
     * Unregisters every receiver, disconnects and stops both regular services. Example for an
     * off-hook call in INITIALIZE_DESCRIPTION: after start was pressed the call side is
     * disconnected; before that it is disconnected unless a refusal was already sent.
     */
    private void finishApplicationProcess() {
        // 疎通状態変更レシーバー削除
        UiBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                mStateChangeReceiver);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
        instance.unregisterReceiver(mConfirmationReceiver);

        instance.unregisterReceiver(mProvisionalReceiver);

        instance.unregisterReceiver(mRecAgreementReceiver);
        instance.unregisterReceiver(mHomeReceiver);
        mRemoteUseManager.disconnect();
        stopRegularService();
        stopRecAgreementRegularService();

        if (!callDisconnect) {
            TelephonyManager tManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            switch (tManager.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // States from PROCESSING through the result view mean a live connection, so
                    // the call side is disconnected.
                    if (mCurrentStateDetail.equals(StateDetail.PROCESSING)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_INITIALIZE)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_INPUT_VOICE)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_TRANSLATING)
                            || mCurrentStateDetail
                                    .equals(StateDetail.CALL_TRANSLATED_VIEW_CARD)) {
                        RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                        remoteUseManager.disconnectApl();
                        callDisconnect = true;
                    } else if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                        if (agreeOkFlag) {
                            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                            remoteUseManager.disconnectApl();
                            callDisconnect = true;
                        } else if (!agreeCancelFlag) {
                            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
                            remoteUseManager.disconnectApl();
                            callDisconnect = true;
                        }
                    }
                    break;
                default:
                    ScnConnectService.shutdown();
                    break;
            }
        }
    }

    /** アップデート要求確認 */
    private boolean judgeVersionConfirm() {

        // 本日確認済みなら再確認しない
        String date = SharedPreferencesUtils.getLastUpdateCheckDate(mContext);

        // Example: a stored date equal to today compares as 0 and returns false; yesterday's date
        // compares as positive, stores today and returns true. A stored date after today also
        // returns false, and an unparsable one counts as not yet checked.
        if (StringUtils.isNotBlank(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                Date d = sdf.parse(date);
                Date currentDate = sdf.parse(sdf.format(new Date()));
                int cmp = currentDate.compareTo(d);
                if (cmp <= 0) {
                    return false;
                }
            } catch (ParseException e) {
                // 何もしない
            }
        }
        // 今日の日付を設定
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        SharedPreferencesUtils.setLastUpdateCheckDate(mContext, currentDate);
        return true;
    }

    /**
     * アプリ終了時に呼び、リソースを開放
     */
    private void clearResource() {
    	// Removes the images from the console views and the three containers so their drawables
    	// are released.
    	cleanupView(mInputVoiceStart);
    	cleanupView(mInputVoiceFinish);
    	cleanupView(mCallFinish);
    	cleanupView(mProcessingInfo); 
    	cleanupView(mPartnerSelect);
    	cleanupView(mInputStart);
    	cleanupView(mCallingController);
    	cleanupView(mCallingTextView);
    	cleanupView(mInfomationIcon);
    	cleanupView(mInfomationText);
        
    	cleanupView(getActivity().findViewById(R.id.parts_remoteuse_partner_controller));
    	cleanupView(getActivity().findViewById(R.id.parts_infomation_bar));
    	cleanupView(getActivity().findViewById(R.id.parts_remoteuse_controller));
    	
    }
    
    /**
     * 再帰的にViewの子Viewに含まれるDrawableをnullにする
     * 
     * @param v
     */
    private void cleanupView(final View v) {
    	// ImageButton is an ImageView, so both branches do the same; children are cleared
    	// recursively.
    	if (v == null) {
    		return;
    	}
    	
    	if (v instanceof ImageButton) {
    		((ImageButton)v).setImageDrawable(null);
    	} else if (v instanceof ImageView) {
    		((ImageView)v).setImageDrawable(null);
    	}

    	if (v instanceof ViewGroup) {
    		ViewGroup vg = (ViewGroup)v;
    		final int count = vg.getChildCount();
    		for (int i = 0; i < count; i++) {
    			cleanupView(vg.getChildAt(i));
    		}
    	}
    }

    /**
     * 呼び出し中のボタン表示の動的変更を行う。状況に応じて状態を変更する
     * 
     * @param stateDetail
     *            状態
     */
    private void updateConsole(final StateDetail stateDetail) {
        // Callers that give no lock state get UNLOCKED.
        updateConsole(stateDetail, InterpreterPhoneMainActivity.LockState.UNLOCKED);
    }

    private void updateConsole(final StateDetail stateDetail, InterpreterPhoneMainActivity.LockState lockState) {
        // State and lock are recorded before the per-state method runs, so the runnables it posts
        // read the new values.
        mPreviousStateDetail = mCurrentStateDetail;
        mCurrentStateDetail = stateDetail;
        mCurrentLockState = lockState;
        
        // Example: two CALL_TRANSLATING updates in a row keep the first timestamp, so the
        // runnables posted by the first still pass their time check.
        if (mPreviousStateDetail != StateDetail.CALL_TRANSLATING || mCurrentStateDetail != StateDetail.CALL_TRANSLATING) {
            mChangeStateMills = System.currentTimeMillis();
        }

        switch (stateDetail) {
            case PROVISIONING:
                updateConsoleToProvisioning();
                break;

            case INITIALIZE:
                updateConsoleToInitialize(lockState);
                break;

            case INITIALIZE_DESCRIPTION:
                updateConsoleToInitializeDescription(lockState);
                break;

            case CALL_TERMINATION:
                updateConsoleToCallTermination();
                break;

            case CALL_INITIALIZE:
                updateConsoleToCallInitialize(lockState);
                break;

            case CALL_INPUT_VOICE:
                updateConsoleToCallInputtingVoice();
                break;

            case CALL_TRANSLATING:
                updateConsoleToCallTranslating();
                break;

            case CALL_TRANSLATED_VIEW_CARD:
                updateConsoleToCallViewCard();
                break;

            case PROCESSING:
                updateConsoleToProcessing();
                break;

            default:
                break;
        }
    }

    /**
     * 処理中表示の状態
     */
    private void updateConsoleToProcessing() {
        // With an empty information text the text is hidden and nothing is posted; otherwise both
        // runnables are posted and the text waits INVISIBLE.
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mProcessingInfo.setVisibility(View.GONE);
        mPartnerSelect.setVisibility(View.GONE);
        if (mInfomationText.getText().length() <= 0) {
            mInfomationText.setVisibility(View.GONE);
        } else {
            mHandler = new Handler();
            mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
            mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
            mInfomationText.setVisibility(View.INVISIBLE);
        }
    }

    /** 与信状態 */
    private void updateConsoleToProvisioning() {
        // Disables input, shows the delayed preparing text and icon, and sends the first request.
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mProcessingInfo.setVisibility(View.GONE);
        mPartnerSelect.setEnabled(false);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setVisibility(View.INVISIBLE);
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
        mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);

        // With a server time and an MVNO status other than RESULT_UNCHECKED, a version check runs
        // at most once a day, else the console moves straight to INITIALIZE; without them the
        // cloud request goes out first.
        if (InAppBillingHelper.getInstance().isSetServerResponseTime()
                && !TelephonyInfo.MVNOStatus.RESULT_UNCHECKED.equals(TelephonyInfo.getMVNOStatus())) {
            if (judgeVersionConfirm()) {
                ScnRequestParameters sendParams = new ScnRequestParameters(mContext);
                mRemoteUseManager.startVersionConfirm(sendParams);
            } else {
                updateConsole(RemoteUseFragment.StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity
                        .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            }
        } else {
            ScnRequestParameters sendParams = new ScnRequestParameters(mContext);
            RemoteUseManager remoteUseManager = (RemoteUseManager) mRemoteUseManager;
            remoteUseManager.startCloudRequest(sendParams);
        }
    }

    /*
     * 未起動状態 相手検索画面
     */
    private void updateConsoleToInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // Unlocked shows the partner selection prompt; locked hides the information area.
        if (InterpreterPhoneMainActivity.LockState.UNLOCKED.equals(lockState)) {
            if (!mIsInitTracked) {
                mIsInitTracked = true;
            }

            mPartnerSelect.setEnabled(true);
            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.VISIBLE);
            mInfomationText.setText(mContext.getResources().getString(R.string.select_perty_message));
        } else {
            mPartnerSelect.setEnabled(false);
            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.GONE);
        }
    }

    /**
     * 利用開始前の状態
     */
    private void updateConsoleToCallInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // The start button is always hidden once the call phase begins.
        mInputStart.setEnabled(false);
        mInputStart.setVisibility(View.GONE);

        if (InterpreterPhoneMainActivity.LockState.UNLOCKED.equals(lockState)) {
            if (!mIsCallInitTracked) {
                mIsCallInitTracked = true;
            }

            mInputVoiceStart.setEnabled(true);
            mInputVoiceStart.setVisibility(View.VISIBLE);
            mInputVoiceFinish.setEnabled(false);
            mInputVoiceFinish.setVisibility(View.GONE);
            
            mProcessingInfo.setVisibility(View.GONE);
            mInfomationIcon.setVisibility(View.GONE);
            mPartnerSelect.setVisibility(View.GONE);

            mCallingController.setVisibility(View.VISIBLE);
            String callingText = mContext.getResources().getString(R.string.call_busy);
            mCallingTextView.setText(callingText);

            mInfomationText.setVisibility(View.VISIBLE);
            mInfomationText.setText(mContext.getResources().getString(R.string.remote_use_please_speak));
        } else {
            // Locked: input shows disabled, and the information text waits for the delayed
            // runnables.
            mCallingController.setVisibility(View.VISIBLE);
            String callingText = mContext.getResources().getString(R.string.call_busy);
            mCallingTextView.setText(callingText);
            
            mPartnerSelect.setVisibility(View.GONE);
            mPartnerSelect.setEnabled(false);

            mInputVoiceStart.setVisibility(View.VISIBLE);
            mInputVoiceStart.setEnabled(false);

            mInfomationIcon.setVisibility(View.GONE);
            mInfomationText.setVisibility(View.INVISIBLE);
            mHandler = new Handler();
            mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
            mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
        }
        // The start card is added only once per fragment, so repeated updates do not duplicate it.
        addCallStartCard();
        
        // 初回の解錠時は末尾のカードまでスクロールする
        if ("Org".equals(mOTIndicator) && isFirstUnlockOnCallInitialize(lockState)) {
            mStageController.scrollToLast();
        }
    }

    // 初回の解錠か判定
    private boolean isFirstUnlockOnCallInitialize(InterpreterPhoneMainActivity.LockState lockState) {
        // Returns true for the first unlocked call only.
        if (InterpreterPhoneMainActivity.LockState.UNLOCKED == lockState && !mIsFirstUnlockdOnCallInitialize) {
            mIsFirstUnlockdOnCallInitialize = true;
            return true;
        } else {
            return false;
        }
    }

    /** 話しかけ状態 */
    private void updateConsoleToCallInputtingVoice() {
        // Input state: Done is the only enabled button, and its selector animation starts.
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.GONE);
        mInputVoiceFinish.setEnabled(true);
        mInputVoiceFinish.setVisibility(View.VISIBLE);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setText(mContext.getResources().getString(R.string.facing_use_please_speak));
        mInfomationText.setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) mInputVoiceFinish.findViewById(R.id.bt_voice_recog_selector);
        icon.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) icon.getBackground();
        animationDrawable.start();
    }

    /** 翻訳状態 */
    private void updateConsoleToCallTranslating() {

        // A repeated translating update leaves the console and the posted runnables as they are.
        if (mPreviousStateDetail.equals(RemoteUseFragment.StateDetail.CALL_TRANSLATING)) {
            return;
        }

        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mInputVoiceStart.setEnabled(false);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, LOAD_INFOMATION_TEXT_DELAY);
        mHandler.postDelayed(loadLayoutInfomationIcon, LOAD_LAYOUT_INFOMATION_ICON_DELAY);
        mInfomationText.setVisibility(View.INVISIBLE);
        mInfomationIcon.setVisibility(View.GONE);
    }

    /**
     * 翻訳履歴閲覧状態
     */
    private void updateConsoleToCallViewCard() {
        // Result view: input is enabled again and the speak prompt shows.
        RemoteUseFragment.StateDetail before = mPreviousStateDetail;
        RemoteUseFragment.StateDetail after = mCurrentStateDetail;

        mInputVoiceStart.setEnabled(true);
        mInputVoiceStart.setVisibility(View.VISIBLE);
        mInputVoiceFinish.setEnabled(false);
        mInputVoiceFinish.setVisibility(View.GONE);
        mInfomationIcon.setVisibility(View.GONE);
        mInfomationText.setText(mContext.getResources().getString(R.string.remote_use_please_speak));
        mInfomationText.setVisibility(View.VISIBLE);
    }

    /**
     * 利用終了(切断した状態)に遷移するためのコンソール更新を行う。
     */
    private void updateConsoleToCallTermination() {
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

        // Cards become deletable again once the call has ended.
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

            // Each unlocked entry into this state adds another how-to card at the end of the
            // stage.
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

            // Locked: the delays are written as literals equal to LOAD_INFOMATION_TEXT_DELAY and
            // LOAD_LAYOUT_INFOMATION_ICON_DELAY.
            mHandler = new Handler();
            // 500ms 後にインフォメーションテキストロード
            mHandler.postDelayed(loadInfomationText, 500);
            // 1000ms 後にインフォメーションアイコンロード
            mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
        }
    }



    /**
     * HOME画面用のインテントフィルタを生成する
     *
     * @return HOME画面用のインテントフィルタ<br>
     */
    private IntentFilter setHomeIntentFilter() {
        // インテントフィルタ生成
        IntentFilter filter = new IntentFilter();
        // Read by mHomeReceiver.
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
        // Read by mConfirmationReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.AuthSyncNoAT");
        filter.addAction("jp.co.ixvano.action.BerforeUseVersionConfirm");

        return filter;
    }

    /**
     * ActivityResult 受信処理
     *
     * 権限が不足していれば要求する
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 matches the PermissionActivity launch from mConfirmationReceiver;
        // permissions still missing are requested with code 0.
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
        // Any denied permission shows the rejection dialog. If all were granted, the list is
        // checked again and either requested again or the phone book opens. An empty result also
        // counts as rejected.
        if (permissions.length > 0 && grantResults.length > 0) {
            boolean loop = true;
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
        // Indices give the position of each language's text in the underscore-separated version
        // string; the English variants share index 1. Example: "A_B_C" for LANG_EN returns "B",
        // while LANG_FR's index 5 is past the end and returns an empty string. split with -1 keeps
        // empty trailing parts, so "A_" yields two entries.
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

        if (versionInfoText != null && versionInfoText.contains("_")) {
            String[] analysisedList = versionInfoText.split("_", -1);
            Integer index = languageIndexSet.get(TelephonyInfo.getSupportedDefaultLanguage());
            String response = "";
            if (index != null && analysisedList.length > index) {
                response = analysisedList[index];
            }
            // Each [LF] marker becomes a newline.
            response = response.replaceAll("\\[LF\\]", "\n");
            return response;
        } else {
            // Text without an underscore, or null, is returned unchanged.
            return versionInfoText;
        }
    }

    /**
     * リモート使用の電話帳の利用可否チェック<br>
     * 成功→リモート使用の電話帳画面遷移<br>
     * 失敗→ダイアログ表示<br>
     */
    private void startPhoneBook() {
        // The network check comes first: err_0118 and err_0119 show a warning and return to
        // INITIALIZE; other network errors fall through to the provider check.
        try {
            NetworkStateUtils.getNwState(mContext, 1);
        } catch (NetworkStateException e) {
            // 特定のエラーコードの場合、エラーダイアログを表示する。
            int errorCode = e.getErrorCode();
            if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                new CommonDialogFragment().show(getFragmentManager(),
                                            e.getErrorCode(),
                                            new areaCheckWarningDialogOKClickListener(0),
                                            null,
                                            new areaCheckWarningDialogCancelListener(0),
                                            R.string.dialog_button_ok,
                                            0);

                updateConsole(StateDetail.INITIALIZE);
                mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
                return;
            }
        }

        int ret = TelephonyInfo.getProvider(mContext);
        // Overseas: the phone book opens directly when AT commands can be used, else the roaming
        // dialog asks. The next branch shows the wait dialog and sends a before-use version
        // confirmation; other providers see err_0105.
        if (ret == Constants.AREA_OVERSEAS) {
            if (TelephonyInfo.isUseAtCommand(mContext)) {
                Intent intent = new Intent(mContext, RemotePhoneBookActivity.class);
                mContext.startActivity(intent);
            } else {
                // 海外選択ダイアログ
                getActivity().removeDialog(R.string.inter_roaming);
                getActivity().showDialog(R.string.inter_roaming, createBundle("Home"));
            }
        } else if (ret == Constants.AREA_DOCOMO) {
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
        // Builds and sends one request to ScnConnectService with the current language pair.
        // Returns false only when startService throws.
        ScnRequestParameters srp = new ScnRequestParameters(mContext);

        int mSourceLanguage = mTranslationLanguages[0];
        int mTargetLanguage = mTranslationLanguages[1];

        LanguageEnum langSource = LanguageEnum.indexToLanguageEnum(mSourceLanguage);
        LanguageEnum langTarget = LanguageEnum.indexToLanguageEnum(mTargetLanguage);

        String srcLang = langSource.Language();
        String tgtLang = langTarget.Language();

        srp.setX_FromLang(srcLang);
        srp.setX_ToLang(tgtLang);

        // Source languages 4 and 6 set recording mode 1, as in startAplConnectService.
        if (mSourceLanguage == 4 || mSourceLanguage == 6) {

            srp.setRecordingMode(1);
        }

        // status true sends an empty auth ID, as the roaming OK listener does.
        if (status) {
            srp.setX_AuthID("");
        }

        RequestBean requestBody = new RequestBean();

        TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
        String applicationType = "5";
        // Application type "5" needs both the SIM check and an MVNO status of RESULT_CHECKED or
        // RESULT_UNCHECKED; anything else sends "20".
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
        // The "Org" side is never this case; any other indicator, including an empty one, depends
        // only on the provider.
        if ("Org".equals(mOTIndicator)) {
            return false;
        }

        return TelephonyInfo.getProvider(mContext) == Constants.AREA_DOCOMO;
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
        // Runs once; the card shows the current time in the format below.
        if (!addCallStartCard) {
            addCallStartCard = true;
            // 通話開始案内カードを表示する。
            CallInformationCard callInformationCard = new CallInformationCard(CallInformationCard.Type.CALL_START_INFORMATION);
            Date d = new Date();
            callInformationCard.setCallInformationDateMillis(d.getTime());
            // "HH" is the 0-23 hour field, so a time of 00:05 is shown as "00:05". The default
            // locale and time zone apply.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm");
            callInformationCard.setCallInformationDate(formatter.format(d));
            mStageController.addCardAtLast(callInformationCard);

            // When the window lacks focus the stage selects the last card.
            if (!getActivity().hasWindowFocus()) {
                mStageController.selectToLast();
            }
        }
    }

    /**
     * 通話終了時カードをセットする。
     */
    private void addCallEndCard() {
        // Needs the start card first, and adds the end card only once.
        if (addCallStartCard && !addCallEndCard) {
            addCallEndCard = true;
            // 通話終了案内カードを表示する。
            CallInformationCard callInformationCard = new CallInformationCard(CallInformationCard.Type.CALL_END_INFORMATION);
            Date d = new Date();
            callInformationCard.setCallInformationDateMillis(d.getTime());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm");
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
        // For providers other than the area value compared here the agreement action is added; the
        // exit action is always added, but the agreement receiver ignores it.
        IntentFilter filter = new IntentFilter();

        if (nProvider != Constants.AREA_DOCOMO) {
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
        // Talk and release notices start the call phase from the saved connect response; failures
        // show agreement-phase dialogs.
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
        // Only status 200 and 404 are handled; any other status does nothing.
        String statusCode = responseParam.getStatusCode();
        if (String.valueOf(200).equals(statusCode)) {
            // 正常時
            String rsCode = responseParam.getX_Result();
            // The console locks first, then the saved connect response decides the idle state.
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
        // Reads the session ID from the intent, registers the agreement receiver and, for a
        // provider value of 0, starts the regular agreement requests.
        mRecAgreementParam = new ScnRequestParameters(mContext);

        srpStartAplConnect = (ScnResponseParameters) data.getSerializableExtra("RESPONSE_PARAM");
        mRecAgreementParam.setJsessionId(srpStartAplConnect.getJsessionid());
        ScnRequestInfo.setJsessionId(srpStartAplConnect.getJsessionid());
        int nProvider = TelephonyInfo.getProvider(mContext);

        IntentFilter filter = setIntentFilter(nProvider);
        // The receiver is created once and reused; it is registered again on each call.
        if (mRecAgreementReceiver == null) {
            mRecAgreementReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle bundle = intent.getExtras();
                    // Only the agreement action with extras is handled; exit broadcasts in this
                    // filter are ignored here.
                    if (!"jp.co.ixvano.action.RemoteUseAgreement".equals(intent.getAction()) || bundle == null) {
                        return;
                    }
                    int resultCode = bundle.getInt("Result");
                    if (resultCode != 0) {
                        getActivity().removeDialog(resultCode);
                        getActivity().showDialog(resultCode, createBundle("RecAgreement"));
                        return;
                    }
                    ScnResponseParameters responseParam = (ScnResponseParameters) bundle.getSerializable("RESPONSE_PARAM");
                    if (responseParam != null) {
                        judgeActRemoteUseAgreementRsp(responseParam);
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRecAgreementReceiver, filter);

        if (nProvider == 0) {
            startRecAgreementRegularService();
        }
    }

    /**
     * 同意更新定期電文サービスを起動する。
     */
    private void startRecAgreementRegularService() {
        // Unlike startRegularService, a failed network check shows the dialog and does not start
        // the service.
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
        // Read by mProvisionalReceiver, which also handles the exit action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.StartAplConnect");
        filter.addAction("jp.co.ixvano.action.RemoteUseAplReConnect");
        filter.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
        return filter;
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

        @SuppressWarnings("deprecation")
        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling resets the same way OK does.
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
            // Both paths finish the activity.
            dialog.dismiss();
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
            // Shows the wait dialog and sends the auth request with an empty auth ID.
            getActivity().removeDialog(R.string.dialog_title_wait_message);
            getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Confirmation"));
            startConnectService(RequestEnum.ID_AUTH_CANNOT_AT_REQUEST, true);
        }
   }

   /**
    * The button and the back/cancel path both reset the console to INITIALIZE and the state to
    * IDLE. Only the button dismisses explicitly, because a cancel has already closed the dialog.
    * 相手選択画面での海外選択ダイアログでキャンセルが選択された場合の処理
    */
   private class PartnerSelectionRoamingOutCancelClickListener implements
           DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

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

        // setCancelable(true) after creation makes the dialog cancelable whatever the helper set,
        // so back runs the cancel listener.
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

        // Same as above; here cancelling finishes the activity.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new ServiceDescriptionRoamingOutCancelClickListener());

        return dialog;
    }

   /**
    *  Processing method of Provisional.
    */
   private void startAplConnectService() {
       // Shuts down any running connect service, then builds the connect parameters, asks the
       // manager to connect and shows the processing console and wait dialog.
       ScnConnectService.shutdown();
       reqProvisionalParam = new ScnRequestParameters(mContext);
       int SelectGender = SharedPreferencesUtils.getGenderTerminal(mContext);

       reqProvisionalParam.setReadingMode(1);
       reqProvisionalParam.setGenderTerminal(SelectGender);
       // Languages 4 and 6 use recording mode.
       if ((mTranslationLanguages[0] == 4)
               || (mTranslationLanguages[0] == 6)) {
           reqProvisionalParam.setRecordingMode(1);
       }

       ((RemoteUseManager)mRemoteUseManager).connectApl(reqProvisionalParam);

       updateConsole(StateDetail.PROCESSING);

       mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
       getActivity().removeDialog(R.string.dialog_title_wait_message);
       getActivity().showDialog(R.string.dialog_title_wait_message, createBundle("Provisional"));
   }

   /**
    * Removes translating cards first, then appends the stocked card and clears the stock, so a
    * second call restores nothing.
    */
   private void restoreCardsOnStage() {
       // Delete translation in progress.
       deleteTranslatingCardsOnStage();

       // If there is card information in CardStock, set it in stage.
       Card stockCard = mCardStock.getStockCard();
       if (stockCard != null) {
           mStageController.addCardAtLast(stockCard);
           mCardStock.clearStockCard();
       }
   }

   /**
    * Returns an empty string for cards that are not one of the four translate card types.
    */
   private String getTextOriginal(Card card) {
       String text = "";
       if (card instanceof TranslateCard) {
           if (card instanceof FacingUseCard) {
               FacingUseCard facingCard = (FacingUseCard) card;
               text = facingCard.getTextOriginal();
           } else if (card instanceof PhraseBookCard) {
               PhraseBookCard phraseBookCard = (PhraseBookCard) card;
               text = phraseBookCard.getTextOriginal();
           } else if (card instanceof FavoritesCard) {
               FavoritesCard favoritesCard = (FavoritesCard) card;
               text = favoritesCard.getTextOriginal();
           } else if (card instanceof RemoteUseCard) {
               RemoteUseCard remoteUseCard = (RemoteUseCard) card;
               text = remoteUseCard.getTextOriginal();
           }
       }

       return text;
   }

   private String getTextTranslated(Card card) {
       String text = "";
       if (card instanceof TranslateCard) {
           if (card instanceof FacingUseCard) {
               FacingUseCard facingCard = (FacingUseCard) card;
               text = facingCard.getTextTranslated();
           } else if (card instanceof PhraseBookCard) {
               PhraseBookCard phraseBookCard = (PhraseBookCard) card;
               text = phraseBookCard.getTextTranslated();
           } else if (card instanceof FavoritesCard) {
               FavoritesCard favoritesCard = (FavoritesCard) card;
               text = favoritesCard.getTextTranslated();
           } else if (card instanceof RemoteUseCard) {
               RemoteUseCard remoteUseCard = (RemoteUseCard) card;
               text = remoteUseCard.getTextTranslated();
           }
       }

       return text;
   }

   /**
    * Example: a facing language of 5 or 14 becomes 4, 7 becomes 1, and 0 to 3 and 6 stay as they
    * are.
    */
   private int getSelfLang() {
       int lang = SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff;

       switch (lang) {
       case 0:
           // Fall
       case 1:
           // Fall
       case 2:
           // Fall
       case 3:
           // Fall
       case 6:
           break;
       case 4:
           // Fall
       case 5:
           // Fall
       case 14:
           lang = 4;
           break;
       default:
           lang = 1;
           break;
       }

       return lang;
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
       // Returns false, so key events are never consumed here.
       return false;
   }

   class StateChangeReceiver extends BroadcastReceiver {
       @Override
       public void onReceive(Context context, Intent intent) {
           String action = intent.getAction();

           if ((action != null) && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
               String state =
                       intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);

               // An unknown state string keeps the previous mState, which is still sent to the
               // stage.
               if (state.equals(InterpreterPhoneMainActivity.State.INITIALIZING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INITIALIZING;
               } else if (state.equals(InterpreterPhoneMainActivity.State.IDLE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.IDLE;
               } else if (state.equals(InterpreterPhoneMainActivity.State.IDLE_REMOTE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.IDLE_REMOTE;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.INPUTTING_TEXT.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INPUTTING_TEXT;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.INPUTTING_VOICE.toString())) {
                   mState = InterpreterPhoneMainActivity.State.INPUTTING_VOICE;
               } else if (state.equals(
                       InterpreterPhoneMainActivity.State.TRANSLATING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.TRANSLATING;
               } else if (state.equals(InterpreterPhoneMainActivity.State.CLOSING.toString())) {
                   mState = InterpreterPhoneMainActivity.State.CLOSING;
               }
               mStageController.setState(mState);
           } else if ((action != null) && action.equals(
                   InterpreterPhoneMainActivity.ACTION_LANGUAGE_OVERLAY_STATE_CHANGE)) {
               // Missing extras give -1 for either language.
               int ownerLanguage = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_OWNER_LANGUAGE,
                       -1);
               int partnerLanguage =
                       intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_PARTNER_LANGUAGE, -1);
               mStageController.setStageLanguage(ownerLanguage, partnerLanguage);
           } else if ((action != null) &&
                   action.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
               onLanguageChanged();
           }
       }

       /**
        * Reloads the pair from preferences, low byte first, and passes it to the stage. The label
        * locale follows index 0 of the pair, while the label text follows getSelfLang.
        */
       void onLanguageChanged() {
           int langSelect = SharedPreferencesUtils.getRemoteSelectLanguage(mContext);
           mTranslationLanguages[0] = langSelect & 0xff;
           mTranslationLanguages[1] = (langSelect >> 8) & 0xff;

           mStageController.setStageLanguage(mTranslationLanguages[0],
                   mTranslationLanguages[1]);

           int selfLang = getSelfLang();
           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
               Locale locale = LanguageEnum.preferencesIndexToLocale(mTranslationLanguages[0]);
               if (null != locale) {
                   mInputVoiceStartText.setTextLocale(locale);
                   mInputVoiceFinishText.setTextLocale(locale);
               }
           }
           String[] startStr = mContext.getResources().getStringArray(R.array.speak_start);
           mInputVoiceStartText.setText(startStr[LanguageEnum.getSelectLanguageIndex(selfLang)]);
           String[] doneStr = mContext.getResources().getStringArray(R.array.speak_done);
           mInputVoiceFinishText.setText(doneStr[LanguageEnum.getSelectLanguageIndex(selfLang)]);
       }
   }

   class RemoteUseCardActionListener implements StageCardActionListener {
       @Override
       public void onEdit(Card card) {
           // Only one edit at a time: the event flag set here is cleared again by EnterListener or
           // onResume.
           if (mUiController.isEventProcessing()) {
               return;
           }
           // Start processing.
           mUiController.setEventProcessing(true);

           final RemoteUseCard editRemoteUseCard = (RemoteUseCard) card;

           // To set onclick listener to edit button.
           mEditTextDialogBuilder.setEnterButton(new EnterListener(editRemoteUseCard));

           String[] languageEntry = mContext.getResources().getStringArray(R.array.str_language_entry);

           int langIndexOwner = 0;
           int langIndexPartner = 0;

           // The first matching entry wins; with no match the index stays 0.
           for (int ii = 0; ii < languageEntry.length; ii++) {
               if (languageEntry[ii].equals(editRemoteUseCard.getFromLanguage())) {
                   langIndexOwner = ii;
                   break;
               }
           }

           for (int ii = 0; ii < languageEntry.length; ii++) {
               if (languageEntry[ii].equals(editRemoteUseCard.getToLanguage())) {
                   langIndexPartner = ii;
                   break;
               }
           }

           int[] langList = {langIndexOwner, langIndexPartner,};

           String[] cancelBtnTxtS = mContext.getResources().getStringArray(R.array.dialog_button_cancel);
           String[] enterBtnTxtS = mContext.getResources().getStringArray(R.array.text_input_done_button);

           // Send information to be displayed on dialog.
           mEditTextDialogBuilder.setTitle(mContext.getResources().getString(
                   R.string.translation_card_target_edit_title));
           mEditTextDialogBuilder.setTextOriginal(editRemoteUseCard.getTextOriginal());
           mEditTextDialogBuilder.setTextTranslated(editRemoteUseCard.getTextTranslated());
           mEditTextDialogBuilder.setToLanguageOriginal(editRemoteUseCard.getToLanguage());
           // Button texts come from arrays indexed by the owner language.
           mEditTextDialogBuilder.setCancelButtonText(cancelBtnTxtS[langIndexOwner]);
           mEditTextDialogBuilder.setDoneButtonText(enterBtnTxtS[langIndexOwner]);
           mEditTextDialogBuilder.setMode(mInterpreterPhoneMainActivity.getCurrentMode());

           // Create dialog object.
           Dialog editDialog = mEditTextDialogBuilder.create();
           mEditTextDialog = editDialog;
           editDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
               @Override
               public void onCancel(DialogInterface dialog) {
                   // Do nothing.
               }
           });
           editDialog.show();

           final int saveIndexPertner = langIndexPartner;

           mLanguageSelectDialogBuilder.setSelectedLanguageIndices(langList);
           mLanguageSelectDialogBuilder.setOnLanguageSelectedListener(
                   new EditTextLanguageSelectDialogBuilder.OnLanguageSelectedListener() {
                       @Override
                       public void onLanguageSelected(int index) {
                           // Only a partner choice different from the card's original partner
                           // updates index 1 of the selection.
                           if (index != saveIndexPertner) {
                               int[] array = mLanguageSelectDialogBuilder.getSelectedLanguageIndices();
                               array[1] = index;

                               mLanguageSelectDialogBuilder.setSelectedLanguageIndices(array);
                               mEditTextDialogBuilder.setLangIndices(array);
                           }
                       }

                       @Override
                       public void onLanguageIntentEditSelected(int facing, int remote) {
                           // Do nothing.
                       }
                   });
           mEditTextDialogBuilder.setEditLanguageDialogBuilder(mLanguageSelectDialogBuilder);
       }

       @Override
       public void onAdded(Card card) {
           // Do nothing.
       }

       @Override
       public void onEnlargeView(Card card) {
           // Do nothing.
       }

       @Override
       public void onPosted(Card card) {
           LogUtils.d("RemoteUseFragment", "onPosted", "START");
           LogUtils.d("RemoteUseFragment", "onPosted", "END");
       }

       @Override
       public void onSendDetail(Card card) {
           LogUtils.d("RemoteUseFragment", "onSendDetail", "START");
           LogUtils.d("RemoteUseFragment", "onSendDetail", "END");
       }

       @Override
       public void onDelete(Card card) {
           // Set card.
           if (card instanceof RemoteUseCard) {
               // The card is remembered before the request, so err_0002, err_0205, err_9906 or
               // err_9913 can put it back.
               mDeleteRemoteUseCard = (RemoteUseCard) card;
               MessageBean msgBean = new MessageBean();
               RequestBean reqBeanSend = new RequestBean();
               msgBean.setMsgid(mDeleteRemoteUseCard.getMessageId());
               reqBeanSend.setReqmsg(msgBean);
               ScnRequestParameters param = mRemoteUseManager.getScnRequestParam();
               param.setRequestInfo(reqBeanSend);
               mRemoteUseManager.mistaken(param);
           }
       }

       @Override
       public void onMenu(Card card, View view) {
           // Do nothing.
       }

       @Override
       public void onRepeat(Card card) {
           // Do nothing.
       }
   }

   private class ServiceDescriptionRoamingOutOkClickListener implements DialogInterface.OnClickListener {
       @Override
       public void onClick(DialogInterface dialog, int id) {
           dialog.dismiss();

           // Same split as mProvisionalReceiver for a non-"Org" side.
           if ("00".equals(mAplResponseParam.getX_Result())) {
               isFromProv = true;
               aplConnectResProcessor(mAplResponseParam);
           } else {
               updateConsole(StateDetail.INITIALIZE_DESCRIPTION);
               mInterpreterPhoneMainActivity.notifyStateChanged(
                       InterpreterPhoneMainActivity.State.IDLE_REMOTE);
               startRecAgreement(mProvisionalIntent);
           }
       }
   }

   class EnterListener implements EditTextDialogBuilder.OnEnterListener {
       private final Card mCard;

       EnterListener(Card card) {
           mCard = card;
       }

       @Override
       public boolean onEnter(int[] langIndices, String text) {
           // The flag set in onEdit is cleared first, whatever text was entered.
           mUiController.setEventProcessing(false);
           if (mUiController.isEventProcessing()) {
               return true;
           }
           // Emoji are replaced before the blank check; blank text shows err_9301 and returns
           // false, otherwise the text is resent.
           text = EmojiFilter.replaceEmoji(text);
           if (StringUtils.isBlank(text)) {
               judgeShowDialog(R.string.err_9301);
               return false;
           } else {
               onClickEditMistalken(text, mCard);
           }
           return true;
       }
    }

    private class DefaultLanguageDispatcher {
        /**
         * Detail entries have a country, group entries only a language; "in" and "id" both map to
         * LANG_ID.
         */
        Map<Locale, LanguageEnum> createMap() {
            Map<Locale, LanguageEnum> map = new HashMap<Locale, LanguageEnum>();
            map.put(new Locale("ja", ""), LanguageEnum.LANG_JP);
            map.put(new Locale("en", ""), LanguageEnum.LANG_EN);
            map.put(new Locale("en", "AU"), LanguageEnum.LANG_EN_AU);
            map.put(new Locale("en", "GB"), LanguageEnum.LANG_EN_GB);
            map.put(new Locale("ko", ""), LanguageEnum.LANG_KO);
            map.put(new Locale("zh", "CN"), LanguageEnum.LANG_ZH);
            map.put(new Locale("zh", "TW"), LanguageEnum.LANG_ZH_TW);
            map.put(new Locale("fr", ""), LanguageEnum.LANG_FR);
            map.put(new Locale("pt", ""), LanguageEnum.LANG_PT);
            map.put(new Locale("de", ""), LanguageEnum.LANG_DE);
            map.put(new Locale("it", ""), LanguageEnum.LANG_IT);
            map.put(new Locale("es", ""), LanguageEnum.LANG_ES);
            map.put(new Locale("th", ""), LanguageEnum.LANG_TH);
            map.put(new Locale("in", ""), LanguageEnum.LANG_ID);
            map.put(new Locale("id", ""), LanguageEnum.LANG_ID);
            map.put(new Locale("su", "ID"), LanguageEnum.LANG_ID);
            return map;
        }

        Map<Locale, LanguageEnum> buildDetailMap(Map<Locale, LanguageEnum> map) {
            Map<Locale, LanguageEnum> result = new HashMap<Locale, LanguageEnum>();
            for (Iterator<Locale> it = map.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                String country = key.getCountry();
                if (country == null) {
                    continue;
                } else if (!country.isEmpty()) {
                    result.put(key, map.get(key));
                }
            }
            return result;
        }

        Map<Locale, LanguageEnum> buildGroupMap(Map<Locale, LanguageEnum> map) {
            Map<Locale, LanguageEnum> result = new HashMap<Locale, LanguageEnum>();
            for (Iterator<Locale> it = map.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                String country = key.getCountry();
                if (country == null) {
                    continue;
                } else if (country.isEmpty()) {
                    result.put(key, map.get(key));
                }
            }
            return result;
        }

        /**
         * Example: en_GB matches a detail entry and gives LANG_EN_GB; en_US has none, so the group
         * entry en gives LANG_EN; a language with no entry gives null.
         */
        LanguageEnum findSupportedLanguage(Locale locale) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            LanguageEnum priority = null;
            LanguageEnum secondly = null;

            Map<Locale, LanguageEnum> map = createMap();
            Map<Locale, LanguageEnum> detailMap = buildDetailMap(map);
            Map<Locale, LanguageEnum> groupMap = buildGroupMap(map);

            for (Iterator<Locale> it = detailMap.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                if (key.getLanguage().equals(language) && key.getCountry().equals(country)) {
                    priority = map.get(key);

                    break;
                }
            }

            if (priority != null) {
                return priority;
            }

            for (Iterator<Locale> it = groupMap.keySet().iterator(); it.hasNext();) {
                Locale key = it.next();
                if (key.getLanguage().equals(language)) {
                    secondly = map.get(key);

                    break;
                }
            }

            return secondly;
        }

        /**
         * Falls back to LANG_EN when the default locale has no match.
         */
        public LanguageEnum getDefaultLanguage() {
            LanguageEnum langEnum = findSupportedLanguage(Locale.getDefault());

            if (langEnum == null) {
                return LanguageEnum.LANG_EN;
            } else {
                return langEnum;
            }
        }
    }

    /**
     * Same cleanup as a back press in the description state, then the exit broadcast and finish.
     */
    private class FinishOkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // while the agreement description is shown, stop the agreement service and cancel the agreement
            if (mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                if (mRecAgreementReceiver != null) {
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRecAgreementReceiver);
                    mRecAgreementReceiver = null;
                }
                stopRecAgreementRegularService();
                if (!agreeOkFlag) {
                    agreeCancelFlag = true;
                    ((RemoteUseManager) mRemoteUseManager).startAgreement(0);
                }
            }

            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            ((Activity) mContext).finish();
        }
    }

    // OK button の処理
    private class DialogOkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Removing the dialogs may throw; the error is logged and teardown continues.
            try {
                dismissWaitDialog();
                dismissexplanDialog();
            } catch (Exception e) {
                LogUtils.e("RemoteUseFragment", "DialogOkClickListener#onClick", e);
            }
            mRemoteUseManager.disconnect();
            stopRegularService();
            TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int state = mgr.getCallState();
            // The call side is disconnected at most once during an off-hook call.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (!callDisconnect) {
                    ((RemoteUseManager) mRemoteUseManager).disconnectApl();
                    callDisconnect = true;
                }
            }
            // The screen ends in termination with cards restored and made deletable; the activity
            // stays open.
            restoreCardsOnStage();
            updateConsole(StateDetail.CALL_TERMINATION);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
            mInterpreterPhoneMainActivity.detachOverlayLanguage();
            setDeleteable();
        }
    }

    // app update confirmation
    private class DialogUpdateAplOkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            boolean isCompleted = true;
            // The update button checks the network first; err_0118 and err_0119 show an exit
            // dialog and stop. Otherwise goGooglePlay runs, and the exit broadcast follows only if
            // it reports success. The later button sends the exit at once.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                try {
                    NetworkStateUtils.getNwState(mContext.getApplicationContext(), 3);
                } catch (NetworkStateException e) {
                    switch (e.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                            commonDialogFragment.show(getFragmentManager(),
                                    e.getErrorCode(),
                                    new ScnListenerUtils.OkClickAppExitListener(mContext.getApplicationContext()),
                                    null,
                                    R.string.dialog_button_ok,
                                    0);
                            return;
                        default:
                            break;
                    }
                }
                // open google store case
                isCompleted = SCNCommonUtil.goGooglePlay(mContext.getApplicationContext(), true);
            }

            if (isCompleted) {
                LocalBroadcastManager.getInstance(mContext.getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            }
        }
    }

    private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Broadcasts exit before finishing.
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            getActivity().finish();
        }
    }

    @SuppressWarnings("deprecation")
    private class OkClickAppGoBackGroundListener extends ScnListenerUtils.OkClickAppGoBackGroundListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The base class runs first, then the error guard is cleared and the screen returns to
            // remote idle with cards restored.
            super.onClick(dialog, which);

            guardErrorDialog = false;
            setButtonState(ButtonState.SPEAK_ENABLED_TRUE);
            updateConsole(StateDetail.CALL_INITIALIZE);
            mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE_REMOTE);
            restoreCardsOnStage();
        }

        public OkClickAppGoBackGroundListener(Context applicationContext) {
            super(applicationContext);
        }
    }

    private class CallPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // When the call ends, dialogs close and the regular service stops in every state;
            // in-call and description states also restore cards and finish the remote use.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    dismissWaitDialog();
                    dismissexplanDialog();
                    stopRegularService();
                    if (mCurrentStateDetail.equals(StateDetail.PROCESSING)
                            || mCurrentStateDetail.equals(StateDetail.CALL_INITIALIZE)
                            || mCurrentStateDetail.equals(StateDetail.CALL_INPUT_VOICE)
                            || mCurrentStateDetail.equals(StateDetail.CALL_TRANSLATING)
                            || mCurrentStateDetail.equals(StateDetail.CALL_TRANSLATED_VIEW_CARD)
                            || mCurrentStateDetail.equals(StateDetail.INITIALIZE_DESCRIPTION)) {
                        restoreCardsOnStage();
                        // finishActivity(true) restores cards again and finds the stock already
                        // empty.
                        finishActivity(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                default:
                    break;
            }
        }
    }

    private class DialogUpdateVersionNameClickListner extends ScnListenerUtils.DialogUpdateVersionNameClickListner {

        public DialogUpdateVersionNameClickListner(Context context, int dialogId) {
            // The qualified super call supplies an ScnListenerUtils instance as the enclosing
            // object that the inner base class needs.
            new ScnListenerUtils().super(context, dialogId);
        }

        @Override
        public void onClick(View v) {
            // The checkbox value is saved for either button.
            CheckBox check = (CheckBox) mDialog.findViewById(R.id.confcheckbox);
            boolean isCheck = check.isChecked();
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, isCheck);

            switch (v.getId()) {
                // Agree runs goGooglePlay unless the network check fails with err_0118 or
                // err_0119, which close this dialog and show a message instead.
                case R.id.confagree:
                    // To see if network is connected
                    try {
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        int errorcode = e.getErrorCode();
                        switch (errorcode) {
                            case R.string.err_0118:
                            case R.string.err_0119:
                                ((Activity) mContext).dismissDialog(mDialogID);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                                commonDialogFragment.show(fm, errorcode,
                                        null, null,
                                        R.string.dialog_button_ok, 0);
                                return;
                            default:
                                break;
                        }
                    }

                    SCNCommonUtil.goGooglePlay(mContext, false);

                    break;
                // Cancel returns to partner selection; both paths then dismiss the dialog.
                case R.id.confcancel:
                    updateConsole(StateDetail.INITIALIZE);
                    mInterpreterPhoneMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    break;
                default:
                    break;
            }

            ((Activity) mContext).dismissDialog(mDialogID);

        }
    }

    private class ExplanDialog extends Dialog {

        /**
         * progressId is set here, so dismissexplanDialog removes whichever explanation dialog was
         * built last.
         */
        public ExplanDialog(Context context, int progressBarId) {
            super(context);
            progressId = progressBarId;
            // requestFeature has to come before setContentView, or the window throws.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.custom_replaced_progress_dialog);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The dialog spans the full screen width.
            params.width = metrics.widthPixels;
            getWindow().setAttributes(params);

            mLoadingIcon = (ImageView) findViewById(R.id.progress_icon);
            setOnShowListener(new OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    AnimationDrawable mAnimation = (AnimationDrawable) mLoadingIcon.getBackground();
                    mAnimation.start();
                }
            });
            TextView progressText = (TextView) this.findViewById(R.id.progress_text);
            progressText.setText(context.getString(progressBarId));
        }

        @Override
        public void onBackPressed() {
            getActivity().removeDialog(R.string.dialog_title_remote_end);
            judgeShowDialog(R.string.dialog_title_remote_end);
        }
    }
}
