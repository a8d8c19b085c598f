package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.AudioState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.LockState;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.Mode;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.application.InterpreterPhoneApplication;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.FacingUseList;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestInfo;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.billing.InAppBillingResult;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.FacingUseManagerStub;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Fragment for face-to-face use; it implements ActivityEventDelegator, so activity events can be
 * handed to it through that interface.
 *
 * Face-to-face interpretation screen. It reacts to service, DSR, playback and rights broadcasts
 * and drives the console state.
 *
 * Fragment for facing-use mode. It owns the facing translation manager, the console views and the
 * receivers for state, rights and audio changes.
 *
 * 対面利用画面のFragment.<br>
 *
 * 向かい合わせ利用画面
 *
 * 対面利用Fragment
 *
 * 対面利用画面(Facing use UI)を実装するクラスです。
 *
 * 対面モードの画面のメインクラスです
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    /**
     * Handled in judgeShowDialog together with err_version_name as a code that shows no dialog at
     * all; it is public, so other classes can pass it in.
     */
    public static final int APL_VERSION_CHECK = 99999999;
    /**
     * Request code for EnlargeViewActivity; onActivityResult acts only on this code with RESULT_OK
     * and then scrolls the stage to the returned cardPosition.
     */
    private static final int REQUEST_ENLARGE_VIEW = 201;
    /**
     * Log tag used by both dialog cleaner classes when they dismiss a dialog.
     */
    private static final String FRAGMENT_NAME = "FacingUseFragment";
    /**
     * Holds the same text as the literal tag that createDialog(int, Bundle) compares against
     * before it shows the version check dialog.
     */
    private static final String VALUE_VIRSION_CHECK = "VirsionCheck";


    /**
     * Names for the two slots of translation_languages; the code itself indexes that array with
     * the literals 0 and 1.
     */
    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;
    /**
     * Same text as the Bundle key written by createBundle and read by createDialog(int, Bundle).
     */
    private static final String KEY_DIALOG = "SwitchDialog";

    /**
     * Only some of these values change the screen in updateConsole; CLOSING, LANGUAGE_CHANGED and
     * RIGHTS_STATE_CHANGED fall to the default branch and leave the views as they are.
     * 録音・翻訳・読み上げの状態
     * 対面つぶやきモード状態
     * 対面利用翻訳エンジンの状態を表す定数.
     * 発話モード関連
     * 対面利用画面の状態を示す定数です。
     * ステート
     * Console states local to this fragment. They are separate from the activity's State, which is
     * sent with notifyStateChanged.
     * Console states of this screen, used by updateConsole; they are separate from the activity
     * State sent to the master.
     */
    private static enum FacingUseState {
        /**
         * 画面合成中状態
         * 初期化中状態.
         * 初期化中
         * DsR接続
         */
        INITIALIZING, // 初期化中
        /**
         * Handled by updateParameterToIdle and updateConsoleToIdle; the voice buttons are enabled
         * only when the lock is open and the audio state is IDLE.
         */
        IDLE, // 待受中
        /**
         * Resets the speaker flags when unlocked with idle audio, shows the start area, disables
         * the text decision button and posts the delayed info runnables.
         */
        PREPARING, // 開始準備中
        /**
         * Shows the decision area for the side chosen by mEditOwner and starts that side's
         * microphone animation.
         */
        INPUTTING_VOICE, // 音声入力中
        /**
         * Shows the text box, gives it focus and sets mInputtingFlag.
         */
        INPUTTING_TEXT, // 文字入力中
        /**
         * Disables both decision buttons and both speaker buttons while the request is processed,
         * and posts the delayed info runnables.
         */
        TRANSLATING, // 翻訳中
        CLOSING, // 終了中
        /**
         * Keeps the speaker buttons enabled so a tap reaches the click listeners, which show the
         * rights dialog; the info bar is hidden unless the previous state was PREPARING.
         */
        UNAVILABLE, // 対面利用不可連動状態
        LANGUAGE_CHANGED, // 言語変更時状態を想定
        RIGHTS_STATE_CHANGED, // 利用権状態変更時状態を想定
        /**
         * Hides every console area; used once in onCreateView before the listeners and state are
         * set up.
         */
        CREATE_VIEW_SETTING, //画面初期表示状態
        /**
         * Re-enables the text decision button and moves to IDLE unless the activity reports
         * INPUTTING_TEXT.
         */
        DSR_CONNECTION_SUCCESS //接続完了状態
    
    }

    /**
     * DBG Card View mode
     * Blank final fields, like the other finals declared without a value below, must be assigned
     * exactly once in every constructor and cannot be reassigned later.
     */
    public final boolean DEBUG_CARD = false;

    private final int END_SLEEP_TIME = 200;

    /***最大待機時間*/
    private final int END_WAIT_TIME = 1000;
    /**
     * fragmentのコンテキスト
     * Use context
     * コンテキスト.
     * Context
     */
    private Context mContext;

    /**
     * Fragmentを保持するActivity (参照のみを保持する).
     * Main画面
     * メインアクティビティ
     * メインのアクティビティです。
     * MainActivity
     */
    private InterpreterPhoneMainActivity mMainActivity;
    /**
     * Replaced by a new Handler each time a state that posts the info-bar runnables is entered;
     * earlier posts stay queued, and the runnables compare mChangeStateMills with the current time
     * to skip themselves after a newer state change.
     */
    private Handler mHandler;

    /**
     * カードを登録するためのコントローラ (参照のみを保持する).
     * ステージ制御
     * ステージコントローラ
     * ステージコントローラです。
     * 画面ステートコントローラ
     * CardView stage
     */
    private StageController mStageController;

    /**
     * ユーザ・インターフェースを制御するオブジェクト (参照のみを保持する).
     * ホルダ
     * 対面画面コンテンツ
     */
    private ViewHolder mHolder;

    /**
     * Card stock of wrap cards
     * 翻訳処理を中止して復元させるためにスタックしておくカード
     */
    private CardStock mCardStock;

    /**
     * ダウンロードを待機中のカード
     * ダウンロード待ちのカード
     */
    private TranslateCard mWaitVoiceFileDownloadCard = null;
    /** Activate Time */
    private Date mStartDate = new Date();

    /**
     * サービス利用可否問い合わせ実施+DSR接続シーケンス起動のローダー生成*
     * 非同期接続処理ローダーのコールバック
     */
    private final LoaderManager.LoaderCallbacks<Integer> mFacingUseConnectLoaderCallbacks =
            new LoaderManager.LoaderCallbacks<Integer>() {
        public static final int REQUEST_OK = 0;
        @Override
        public Loader<Integer> onCreateLoader(int id, Bundle args) {
            // The loader is built from the async fields, so they must be set before the loader is
            // started. The work starts when the loader manager starts the loader.
            return new FacingUseConnectLoader(
                    mContext,
                    mFacingManagerAsync,
                    mReqParamAsync,
                    mFacingUseReceiverAsync);
        }
        // The Integer returned by the manager's connect is not used here; the screen reacts only
        // to the broadcasts handled by mFacingUseReceiver.
        @Override
        public void onLoadFinished(Loader<Integer> loader, Integer data) {
        }
        // The loader holds only references set at creation, so nothing needs releasing on reset.
        @Override
        public void onLoaderReset(Loader<Integer> loader) {
        }
    };

    /**
     * 通訳言語[自分の言語,相手の言語]*
     * 翻訳言語設定
     * [0]: 第1言語情報, [1]: 第2言語情報
     * 翻訳言語のインデックス
     * 表示文言変更のため言語選択パラメータを保存
     * Preference indexes of the two languages: [0] for the left side, [1] for the right side.
     * 翻訳言語
     */
    private final int[] translation_languages = new int[2];

    /**
     * Reused for every card edit; onEdit sets its texts, target language, enter listener, title,
     * language indices, mode, state and card again each time before create is called.
     */
    private EditTextDialogBuilder mEditTextDialogBuilder;
    /**
     * Language picker linked into the edit dialog; each selection is written back into its own
     * array and copied to mEditTextDialogBuilder, so the edit sends the last pair picked.
     */
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;
    /**
     * Tracks the share-target fragment opened from the card menu so onPause can close it.
     */
    private ActionTargetSelectDialogCleaner mActionTargetSelectDialogCleaner;
    /**
     * Tracks the edit dialog so endProcess and the version dialog listener can dismiss it.
     */
    private DialogCleaner mDialogCleaner;
    /**
     * Registered with the stage controller in onCreateView and removed in onDestroy, so stage card
     * actions reach this fragment only while its view exists.
     */
    public FacingUseCardActionListener mFacingUseCardActionListener;

    /**
     * Manager of this interpretation system
     * コントローラー (参照のみを保持する).
     * 対面用翻訳マネージャー
     * サービスとのインタフェースを持つ翻訳マネージャ
     * FacingUseManagerオブジェクトです。
     * 音声翻訳
     * リソース変数
     */
    private InterpreterManagerBase mFacingManager = null;

    /**
     * 親Activityから設定される
     * Current state
     * Activityの状態.
     */
    private InterpreterPhoneMainActivity.State mState;
    /**
     * Registered in onCreate and unregistered in onDestroy; it keeps mState in step with the
     * activity and reloads languages on a language change.
     */
    private StateChangeReceiver mStateChangeReceiver;

    /**
     * UIオブジェクトのコントローラです。
     * UIコントローラ
     */
    private InterpreterPhoneMainActivity.UiController mUiController;

    /** トライアルが終了（月間上限到達）*/
    private boolean mFreeTrialFinished = false;

    /** レスポンスパラメータ*/
    private ScnResponseParameters mSrp;

    /**
     * テキスト読み、音声読みフラグ
     * 読み上げ自動モード状態
     * 読み上げモード
     * read mode*
     */
    private int mReadingMode = 0;

    /**バージョンアップ通知のバージョン名記憶*/
    private String mVersionInfo = "";

    /**
     * Boxed Boolean, so it can hold null as a third state besides true and false; unboxing it
     * while null throws NullPointerException.
     * Process error flag
     * Flag to display error dialog
     */
    private Boolean mErrDisplayFlg = false;

    /** 終了サウンド再生完了リスナ*/
    ScnPlayAudioListener mEndSoundListner = new EndSoundListner();

    /** インテントを受け取った後はステータスが不定 */
    private boolean mReadyFlag = true;

    /**
     * 第1言語を利用中かどうか
     * 初回サービス利用フラグ
     * 音声入力選択状態
     */
    private boolean mFirstLangUse = false;
    /**
     * 新しい言語での初回通訳機能利用フラグ
     * 第2言語を利用中かどうか.
     */
    private boolean mSecondLangUse  = false;

    /**
     * 他アプリからの起動*
     * インテントフラグ
     */
    private boolean mIntentFlag = false;

    /**
     * エラーダイアログの連重起動ガード
     * Error screen display guard flag.
     * Set while an error dialog is shown; it blocks the network warning dialog.
     */
    private boolean mGuardErrorDialog = false;

    /**
     * 警告ダイアログの連重起動ガード
     * Warning screen display guard flag.
     * 警告ダイアログのガードフラグです。
     * ガード警告ダイアログのフラグ
     * True while an offline warning dialog is pending. Set in OnPostedTask and cleared by the
     * dialog listeners.
     * Set while the network warning dialog is shown; cleared when OK is pressed.
     */
    private boolean mGuardWarnDialog = false;

    /**
     * 主編集権フラグ
     * 終話時にどちらのエンジンを使うかを示すフラグ.
     * true: the first-language speaker (translation_languages[0], left side) is the one inputting;
     * false: the second speaker (right side).
     * true while the left side owns the current input, false for the right side.
     */
    private boolean mEditOwner = true;

    /**
     * 誤認識フラグ
     * 翻訳修正が行われたかどうか。
     */
    private boolean mEditMisrecogniton = false;

    /**
     * 待受音声ボタンの押下の準備中フラグ
     * 初期化前かどうか.
     * Cleared when the initialization error dialog is confirmed.
     */
    private boolean mBeforeInitializing = false;
    /**
     * 文字入力中フラグ
     * 入力中フラグ
     * Boxed Boolean like mErrDisplayFlg; test it for null before using it as a plain boolean.
     * 入力中かどうか
     */
    private Boolean mInputtingFlag = false;

    /**
     * Last service intent built by startConnectService.
     */
    private Intent mConfirmConnect = null;

    /** Card Popup Menu */
    PopupMenu mPopupMenu = null;

    /** 終了効果音再生済フラグ */
    private boolean mIsPlayedEndSound = false;

    /**
     * サービス利用可否結果受信 → 課金判定 → DSR接続
     * 対面利用のブロードキャストレシーバです。
     */
    private final BroadcastReceiver mFacingUseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The extras are read once for every branch below; with a null bundle resultCode stays
            // 0, continueFlag stays false and the response parameters stay null.
            String actionStr = intent.getAction();
            Bundle dataBundle = intent.getExtras();
            int resultCode = 0;
            boolean continueFlag = false;
            ScnResponseParameters  _mSrp = null;

            if (dataBundle != null) {
                resultCode = dataBundle.getInt("Result");
                continueFlag = dataBundle.getBoolean("ContinueFlag");
                _mSrp = (ScnResponseParameters) dataBundle.getSerializable("RESPONSE_PARAM");
            }
            // statusId defaults to 40 when absent and is read only by the DSR error branch.
            int errorId = intent.getIntExtra("statusId", 40);

            //画面遷移イベント発火が未だ
            if (mReadyFlag) {
                //mReadyFlagでの除外フラグ
                boolean isNoReady = false;
                //サービス利用可否要求
                isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady".equals(actionStr);
                isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr);
                isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr);
                isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr);
                isNoReady = isNoReady || "jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr);
                //異常
                isNoReady = isNoReady || resultCode == R.string.err_0203;
                isNoReady = isNoReady || resultCode == R.string.dialog_message_http_error;
                isNoReady = isNoReady || resultCode == R.string.message_id_001;
                isNoReady = isNoReady || resultCode == R.string.message_id_002;
                isNoReady = isNoReady || resultCode == R.string.message_id_003;
                isNoReady = isNoReady || resultCode == R.string.message_id_004;

                // While mReadyFlag is still true, a result code survives only for the five
                // readiness actions or for the listed error ids; any other code is reset to 0.
                // Example: a FacingUserStartTalk broadcast carrying Result err_0105 before ready
                // is processed as a success, while one carrying err_0203 keeps its error.
                if (!isNoReady) {
                    resultCode = 0;
                }
            }

            //バージョンダイアログ表示
            if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
                    && resultCode == R.string.err_version_name) {

                // A version notice arrives as FacingUseReady with err_version_name; the text comes
                // from the response and analysisVersionInfoText narrows it to the device language.
                String infomationText = "";
                if (_mSrp != null) {
                    // サービス情報
                    infomationText = _mSrp.getVersioninfomation();
                }
                infomationText = analysisVersionInfoText(infomationText);
                if (_mSrp != null && StringUtils.isNotEmpty(infomationText)) {
                    // The dialog shows only when SCNCommonUtil allows it for this text; then the
                    // version is stored and the receiver returns at once. Otherwise
                    // err_version_name falls through to judgeShowDialog, which shows nothing for
                    // that code.
                    if (SCNCommonUtil.isViewVersionNameDialog(context, infomationText)) {
                        mVersionInfo = infomationText;
                        SharedPreferencesUtils.setLastUpdateVersion(mContext.getApplicationContext(), infomationText);
                        new ScnDialogUtils()
                        .versionNameDialog(mContext,
                                infomationText,
                                new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name),
                                new DialogUpdateVersionNameClickListener(mContext, R.string.err_version_name))
                        .show();
                        return;
                    }
                }
            }

            //resultCodeは正常時0、エラーの場合はエラー文字列IDがセットされている
            if (0 != resultCode) {
                //初回だけ特殊な処理をさせる
                if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
                        && InterpreterPhoneMainActivity.mFirstLaunch
                        && ( resultCode == R.string.err_0105
                            || resultCode == R.string.err_0115
                            || resultCode == R.string.err_0118
                            || resultCode == R.string.err_0119 )) {

                    // On the first launch, a FacingUseReady with err_0105, err_0115, err_0118 or
                    // err_0119 still takes the console to IDLE and ends the ready phase, so the
                    // screen does not stay waiting.
                    mBeforeInitializing = false;
                    mIsDsrError = false;

                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(
                            InterpreterPhoneMainActivity.State.IDLE);
                    mReadyFlag = false;

                    // With extra text from the launching intent, that text is shown instead of a
                    // dialog and mFirstLaunch stays set; otherwise the first-launch flag is
                    // cleared and the error is shown, except err_0119, which stays silent.
                    if (StringUtils.isNotEmpty(mMainActivity.getIntentExtraText())) {
                        mSrp = null;
                        mMainActivity.intentExtraView();
                    } else {
                        InterpreterPhoneMainActivity.mFirstLaunch = false;
                        // エラーコードが0119の場合はエラーダイアログを表示させない
                        if (resultCode != R.string.err_0119) {
                            judgeShowDialog(resultCode);
                        }
                    }
                } else {
                    judgeShowDialog(resultCode);
                }

                // Any card that was waiting for the connection to finish before its voice download
                // is dropped on error.
                mWaitVoiceFileDownloadCard = null;
                // continueFlag keeps the screen usable after the error by returning both the
                // console and the activity to IDLE.
                if (continueFlag) {
                    mBeforeInitializing = false;
                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(
                            InterpreterPhoneMainActivity.State.IDLE);
                }

                LogUtils.d("FacingUseFragment", "mFacingUseReceiver#onReceive", "END");
                return;
            }

            // レスポンスパラメータをmanagerに持たせる
            mFacingManager.setScnRequestParam(_mSrp);
            // This is the manager's shared request object; each later branch fills its request
            // info before calling the manager with it.
            ScnRequestParameters  mReqParam = mFacingManager.getScnRequestParam();

            if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)
                    || "jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr)
                    || "jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)
                    || "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)
                    || "jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr)) {
                //受信データを保存。
                mSrp = _mSrp;
                // The five readiness actions defer their work until the rights check answers:
                // executeRightsEvent runs the action's real step and executeRightsLostEvent
                // reports lost rights. mSrp keeps this response for ConnectDsrListener, which
                // connects with it.
                new RightsEventExecutor(mContext).execute(null, new RightsEventExecutor.RightsEventInvoker() {
                    @Override
                    public void executeRightsEvent(int rightsState) {
                        /*
                         * 権利情報取得後の適用処理を実施。
                         */
                        if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)) {
                            // A rightsState of 3 on the first launch proceeds as a completed
                            // connection only when extra text came with the intent; without it the
                            // trial-limit dialog is shown, whose OK runs ConnectDsrListener.
                            if (InterpreterPhoneMainActivity.mFirstLaunch  &&
                                    rightsState == 3) {
                                if (StringUtils.isNotEmpty(mMainActivity.getIntentExtraText())) {
                                    mSrp = null;
                                    ((FacingUseManager) mFacingManager).setConnecting(false);
                                    mMainActivity.intentExtraView();
                                    mReadyFlag = false;
                                    // The card waiting for a download is taken and the field
                                    // cleared before the request, so the card is handled once.
                                    TranslateCard card = mWaitVoiceFileDownloadCard;
                                    mWaitVoiceFileDownloadCard = null;
                                    if (card != null) {
                                        // After a DSR error that arrived before ready, both the
                                        // pre-initialization flag and the error flag are cleared
                                        // so the download starts from a normal state.
                                        if (mIsDsrError) {
                                            mBeforeInitializing = false;
                                            mIsDsrError = false;
                                        }
                                        requestVoiceFileDownLoad(card);
                                    } else {
                                        updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                                    }
                                } else {
                                    judgeShowDialog(R.string.trial_count_dialog_limit_message);
                                }
                            } else {
                                // Any other rights state, or a later launch, ends the ready phase
                                // the same way without the trial check.
                                mSrp = null;
                                ((FacingUseManager) mFacingManager).setConnecting(false);
                                mMainActivity.intentExtraView();
                                mReadyFlag = false;
                                TranslateCard card = mWaitVoiceFileDownloadCard;
                                mWaitVoiceFileDownloadCard = null;
                                if (card != null) {
                                    //エラー状態になった後の初回処理で利用
                                    if (mIsDsrError) {
                                        mBeforeInitializing = false;
                                        mIsDsrError = false;
                                    }
                                    requestVoiceFileDownLoad(card);
                                } else {
                                    updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                                }
                            }
                            if (InterpreterPhoneMainActivity.mFirstLaunch) {
                                InterpreterPhoneMainActivity.mFirstLaunch = false;
                            }
                        } else if(dataBundle != null) {
                            // This local copy from the broadcast shadows the manager's request
                            // object read above, so the deferred actions use the parameters the
                            // broadcast carried.
                            ScnRequestParameters mReqParam = (ScnRequestParameters) dataBundle.getSerializable("REQUEST_PARAM");

                            // 「第1言語」「第2言語」の判別を行う
                            String strOfEngineKey = intent.getStringExtra("EngineKey");
                            // Any EngineKey extra other than FIRST's text, including a missing
                            // one, selects the SECOND engine.
                            EngineKey keyOfEngine = (EngineKey.FIRST.toString().equals(strOfEngineKey)) ? EngineKey.FIRST : EngineKey.SECOND;

                            // Each deferred action hands the request back to the manager once
                            // rights are granted: voice start, translation statistics, translation
                            // fix or voice file download.
                            if ("jp.co.ixvano.action.FacingUseReady.voicerec".equals(actionStr)) {
                                try {
                                    // Starting talk can fail on the network state or on an engine
                                    // resource mismatch; both errors carry a message id that goes
                                    // to judgeShowDialog.
                                    mFacingManager.startTalk(keyOfEngine, mReqParam);
                                } catch (NetworkStateException e) {
                                    judgeShowDialog(e.getErrorCode());
                                } catch (DsrException e) {
                                    LogUtils.d("FacingUseFragment", "mFacingUseReceiver#onReceive", "DSREリソース不整合発生");
                                    judgeShowDialog(e.getErrorCode());
                                }
                            } else if ("jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)) {
                                mFacingManager.statisticsAuxiliary(mReqParam);
                            } else if ("jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)) {
                                mFacingManager.translationFix(mReqParam);
                            } else if ("jp.co.ixvano.action.FacingUseReady.phrasebook".equals(actionStr)) {
                                mFacingManager.startVoiceFileDownLoad(mReqParam);
                            }
                        }
                    }

                    @Override
                    public void executeRightsLostEvent() {
                        /*
                         * 権利消失時の処理を実施。
                         */
                        if ("jp.co.ixvano.action.FacingUseReady".equals(actionStr)) {

                            // Rights were lost on the ready broadcast: EXTRA_NO_NEED_FREE_TRIAL is
                            // the flag that mRightStateChangeReceiver checks to go straight to
                            // UNAVILABLE without the purchase dialog.
                            Bundle extraBundle = new Bundle();
                            extraBundle.putBoolean(InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL, true);
                            mMainActivity.notifyRightsStateChanged(
                                    InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL,
                                    extraBundle);

                            mMainActivity.notifyAudioStateChanged(
                                    InterpreterPhoneMainActivity.AudioState.IDLE);

                            if (InterpreterPhoneMainActivity.mFirstLaunch) {
                                InterpreterPhoneMainActivity.mFirstLaunch = false;
                            }

                        } else {

                            // For translation and translation fix the translating placeholder
                            // cards are removed and the stocked card is restored before the rights
                            // state is reported.
                            if ("jp.co.ixvano.action.FacingUseReady.translation".equals(actionStr)
                                    || "jp.co.ixvano.action.FacingUseReady.translation.fix".equals(actionStr)) {
                                restoreCardsOnStage();
                            }
                            mMainActivity.notifyRightsStateChanged(false);
                        }
                        // The intent's extra text is cleared on every lost-rights path so it is
                        // not shown again.
                        mMainActivity.setIntentExtraText("");
                    }
                });
            } else if ("jp.co.ixvano.action.FacingUserStartTalk".equals(actionStr)) {
                // FacingUserStartTalk connects only after the manager has a left language; with
                // any other manager type this check is skipped.
                if (mFacingManager instanceof FacingUseManager){

                    // 言語確定判定
                    boolean selectedLanguage =  ((FacingUseManager)mFacingManager).getLeftLanguage() != null;
                    if (!selectedLanguage) {
                        return;
                    }
                }

                mFacingManager.connectDsr(_mSrp, true);

            } else if ("jp.co.ixvano.action.FacingUseTransration".equals(actionStr)) {
                // FacingUseTransration drops the stocked card, updates cards from the response
                // messages as TRANSLATED, and then moves to PREPARING with audio preparing.
                if(_mSrp != null) {
                    mCardStock.clearStockCard();
                    setResponseTextForUpdate(_mSrp.getMsginfo(), TranslateCard.Type.TRANSLATED);
                }
                updateConsole(FacingUseState.PREPARING);
                mMainActivity.notifyAudioStateChanged(
                        InterpreterPhoneMainActivity.AudioState.PREPRARING);
                mBeforeInitializing = false;
                mMainActivity.notifyStateChanged(
                        InterpreterPhoneMainActivity.State.PREPARING);
            } else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE".equals(actionStr)) {
                //OSのバージョンによって処理が異なる
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On Android 9 and later a recognition result that arrives when the console is
                    // no longer TRANSLATING is discarded and the console returns to IDLE.
                    if (mCurrentFacingUseState != FacingUseState.TRANSLATING) {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(
                                InterpreterPhoneMainActivity.State.IDLE);
                        return;
                    }
                }
                //リクエスト生成
                List<MessageBean> messageBeans = new ArrayList<MessageBean>();
                // A recognition result becomes a translation request: the recognized message gets
                // a temporary id, and the target message is attached when present. This branch
                // needs the extras bundle and a DSR_RESULT_FROM message, since from is used
                // directly.
                RequestBean requestBean = new RequestBean();
                MessageBean from = (MessageBean) dataBundle.get("DSR_RESULT_FROM");
                MessageBean to = (MessageBean) dataBundle.get("DSR_RESULT_TO");
                // idtype is "1" for the left speaker and "2" for the right, chosen by mEditOwner;
                // DateUtils.createTempId builds the temporary id from it.
                String idtype = "2";
                if (mEditOwner) {
                    idtype = "1";
                }
                //テンポラリメッセージID
                String msgId = DateUtils.createTempId(idtype);
                //テンポラリのセット
                from.setMsgid(msgId);
                messageBeans.add(from);
                requestBean.setReqmsg(from);
                if (to != null) {
                    requestBean.setTransmsg(to);
                }else {
                    requestBean.setTransmsg(null);
                }
                mReqParam.setRequestInfo(requestBean);
                //ユーザが設定したテキストの読み方の設定値を取得する。

                int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                mReqParam.setGenderTerminal(genderTerminal);
                mReqParam.setReadingMode(readingMode);

                // translation works on the shared request object, so the request info and options
                // must be set before this call.
                mFacingManager.translation(mReqParam);

                // Clearing both speaker flags ends the talk; judgeDsrError then no longer treats
                // either engine as active.
                mFirstLangUse = false;
                mSecondLangUse = false;

                // translation_languages values index str_language_entry directly; for the right
                // speaker the card's languages are swapped. Example: pair [2,5] with mEditOwner
                // false gives source entry[5] and target entry[2].
                String[] languages = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
                String leftLanguage = languages[translation_languages[0]];//自分の言語
                String rigthLanguage = languages[translation_languages[1]];//相手の言語

                //レイアウトにカードを追加
                if (mEditOwner) {
                    // The placeholder card carries msgId, the same id set on the request, so a
                    // later response with that id updates it through setResponseTextForUpdate.
                    addTranslatedCard(msgId, from.getMsgtext(),"","", true, TranslateCard.Type.TRANSLATING, -1L, false, leftLanguage, rigthLanguage);
                }else {
                    addTranslatedCard(msgId, from.getMsgtext(),"","", false, TranslateCard.Type.TRANSLATING, -1L, false, rigthLanguage, leftLanguage);
                }

            } else if ("jp.co.ixvano.action.ACTION_DSR_READY".equals(actionStr)) {
                // ACTION_DSR_READY ends the ready phase: a waiting download card is started now;
                // otherwise the console shows connection success, or plain IDLE after an earlier
                // DSR error.
                String engineStrKey = intent.getStringExtra("EngineKey");
                mReadyFlag = false;
                TranslateCard card = mWaitVoiceFileDownloadCard;
                mWaitVoiceFileDownloadCard = null;

                if (card != null) {
                    if (mIsDsrError) {
                        mBeforeInitializing = false;
                        mIsDsrError = false;
                    }
                    requestVoiceFileDownLoad(card);
                } else {
                    if (!mIsDsrError) {
                        updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                    } else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(
                                InterpreterPhoneMainActivity.State.IDLE);
                    }
                }

            } else if ("jp.co.ixvano.action.ACTION_DSR_RECONNECTED".equals(actionStr)) {
                // Reconnection resumes playback with 0 for the FIRST engine and 1 for any other
                // key.
                String mEngineKey = intent.getStringExtra("EngineKey");
                int readPausedType = 0;
                if (!EngineKey.FIRST.toString().equals(mEngineKey)) {
                    readPausedType = 1;
                }
                mFacingManager.startSoundPlay(readPausedType);
            } else if ("jp.co.ixvano.action.ACTION_DSR_ERROR".equals(actionStr)) {
                // Before ready a DSR error is only remembered in mIsDsrError; the ready and
                // version branches read it when the connection completes.
                String mEngineKey = intent.getStringExtra("EngineKey");
                if (mReadyFlag) {
                    mIsDsrError = true;
                } else {
                    // An error from the engine of the speaker who is talking always shows a
                    // dialog; from the other engine only the listed codes do, and every other code
                    // is silent.
                    if (judgeDsrError(mEngineKey)){
                        judgeShowDialog(errorId);
                    }else{
                        //DSRエラー
                        switch (errorId) {
                        case R.string.err_0133:
                        case R.string.err_0134:
                        case R.string.err_0135:
                        case R.string.err_0136:
                        case R.string.err_0137:
                        case R.string.err_0138:
                        case R.string.err_0139:
                        case R.string.err_0140:
                        case R.string.err_0141:
                        case R.string.err_0142:
                        case R.string.err_0143:
                        case R.string.err_0144:
                        case R.string.err_0145:
                        case R.string.err_0146:
                        case R.string.err_0147:
                        case R.string.err_0148:
                        case R.string.err_0149:
                        case R.string.err_0150:
                        case R.string.err_0151:
                        case R.string.err_0152:
                        case R.string.err_0153:
                        case R.string.err_0154:
                        case R.string.err_0155:
                        case R.string.err_0156:
                        case R.string.err_0167:
                        case R.string.err_0168:
                        case R.string.err_9933:
                        case R.string.err_9934:
                        case R.string.err_9935:
                        case R.string.err_9936:
                        case R.string.err_9937:
                        case R.string.err_9938:
                        case R.string.err_9939:
                        case R.string.err_9940:
                        case R.string.err_9941:
                        case R.string.err_9942:
                        case R.string.err_9943:
                        case R.string.err_9944:
                        case R.string.err_9945:
                            judgeShowDialog(errorId);
                            return;
                        default:
                            //録音途中キャンセル時は待機状態に戻す
                            if (mIsCanceledRecord){
                                // A recording cancelled part-way is returned to IDLE here, since
                                // cancelRecord left the console in PREPARING.
                                updateConsole(FacingUseState.IDLE);
                                mMainActivity.notifyStateChanged(
                                        InterpreterPhoneMainActivity.State.IDLE);
                            }
                            return;
                        }
                    }
                }
            //DSRからの音声認識開始通知
            } else if ("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH".equals(actionStr)) {
                String engineStrKey = intent.getStringExtra("EngineKey");
                // On Android 9 and later, speech that starts while the application is not in the
                // foreground is cancelled instead of being shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    //アプリがバックグラウンドの場合はキャンセル処理に移行する
                    if (!((InterpreterPhoneApplication) context.getApplicationContext()).isForeground()) {
                        cancelRecord();
                        return;
                    }
                }
                updateConsole(FacingUseState.INPUTTING_VOICE);
                mMainActivity.notifyStateChanged(
                        InterpreterPhoneMainActivity.State.INPUTTING_VOICE);
            //DSRからの音声認識終了通知
            } else if ("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH".equals(actionStr)) {
                String engineStrKey = intent.getStringExtra("EngineKey");
                // On Android 9 and later an end-of-speech notice is ignored unless the console is
                // still INPUTTING_VOICE, which filters late or repeated notices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mCurrentFacingUseState != FacingUseState.INPUTTING_VOICE) {
                    return;
                }

                // The stop sound plays at most once per utterance; utteranceLeft and
                // utteranceRight reset mIsPlayedEndSound, and OnClickVoiceDecision checks the same
                // flag, so the button and this broadcast do not both play it.
                if (!mIsPlayedEndSound) {

                    ScnPlayResourceSound playSound = new ScnPlayResourceSound(mMainActivity.getApplicationContext(), 200, END_WAIT_TIME, mEndSoundListner);
                    playSound.playResource(R.raw.org_stop, 1);
                    if (ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext())) {
                        //テキスト読み上げを行う場合は呼び出し元でRelease処理をさせないように設定
                        playSound.setRelease(false);
                    }
                    playSound.setCallerInfo("FacingUseFragment.BroadcastReceiver");
                    mIsPlayedEndSound = true;
                }

                updateConsole(FacingUseState.TRANSLATING);

                mMainActivity.notifyStateChanged(
                        InterpreterPhoneMainActivity.State.TRANSLATING);

            } else if ("jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL".equals(actionStr)) {
                // A DSR cancel clears the pre-initialization flag, removes the translating
                // placeholders, restores the stocked card and returns to IDLE.
                mBeforeInitializing = false;
                restoreCardsOnStage();

                updateConsole(FacingUseState.IDLE);

                mMainActivity.notifyStateChanged(
                        InterpreterPhoneMainActivity.State.IDLE);

            } else if ("jp.co.ixvano.action.FacingUserExit".equals(actionStr)) {
                // FacingUserExit sends the local exit broadcast and finishes the activity.
                finishActivity(true);
            //PlayStatus
            } else if ("jp.co.ixvano.action.PlayStatus".equals(actionStr)) {

                // PlayStatus 1 starts, 2 ends and 3 reports a playback error for the card with
                // MsgId; other values are ignored. RepeatPosition is passed as the result
                // argument.
                int status = intent.getIntExtra("PlayStatus", 0);
                int repeatPosition = intent.getIntExtra("RepeatPosition", 0);
                String msgId = intent.getStringExtra("MsgId");

                if (1 == status) {
                    onVoicePlay(repeatPosition, msgId);
                } else if (2 == status){
                    onVoicePlayEnd(repeatPosition, msgId);
                } else if (3 == status){
                    onVoicePlayError(repeatPosition, msgId);
                }

            } else if ("jp.co.ixvano.action.OnlySendSessionIdFacing".equals(actionStr)) {
                // セッションID更新
                if (_mSrp != null && StringUtils.isNotEmpty(_mSrp.getJsessionid())) {
                    // Only a non-empty session id from the response replaces the stored one.
                    ScnRequestInfo.setJsessionId(_mSrp.getJsessionid());
                }
            } else if ("jp.co.ixvano.action.TextTranslationReady".equals(actionStr)) {
                //リクエスト生成
                List<MessageBean> messageBeans = new ArrayList<MessageBean>();
                // Text translation sends the InputText message alone as message number 1, with no
                // target message; InputText must be present in the bundle.
                RequestBean requestBean = new RequestBean();
                MessageBean from = (MessageBean) dataBundle.get("InputText");
                from.setMsgnum("1");
                messageBeans.add(from);
                requestBean.setReqmsg(from);
                requestBean.setTransmsg(null);
                mReqParam.setRequestInfo(requestBean);
                //ユーザが設定したテキストの読み方の設定値を取得する。
                int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                mReqParam.setGenderTerminal(genderTerminal);
                mReqParam.setReadingMode(readingMode);

                mFacingManager.translation(mReqParam);

                mFirstLangUse = false;
                mSecondLangUse = false;
            //音声ファイルダウンロード完了後に呼び出される
            } else if ("jp.co.ixvano.action.VoiceFileDLPhraseBook".equals(actionStr) ||
                    "jp.co.ixvano.action.VoiceFileDL".equals(actionStr)) {
                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                mHolder.layoutTextDecision.setEnabled(true);
                // A finished download re-enables text decision and, unless text input is active,
                // returns the console to IDLE, or to UNAVILABLE when the activity state says so.
                if (!mInputtingFlag) {
                    if(mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                        updateConsole(FacingUseState.UNAVILABLE);
                        mMainActivity.notifyStateChanged(
                                InterpreterPhoneMainActivity.State.UNAVILABLE);
                    }else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(
                                InterpreterPhoneMainActivity.State.IDLE);
                    }
                }

                if (readingMode == 1 && mFilePlayState != FilePlayState.RETRY_DL) {
                    mMainActivity.notifyAudioStateChanged(
                            InterpreterPhoneMainActivity.AudioState.IDLE);
                }else {
                    mMainActivity.notifyAudioStateChanged(
                            InterpreterPhoneMainActivity.AudioState.IDLE);
                }
            }
        }
    };

    /**
     * メインレスポンスレシーバ（非同期リクエスト用）
     */
    private BroadcastReceiver mFacingUseReceiverAsync = null;

    /**
     * メインリクエストオブジェクト（非同期リクエスト用）
     */
    private ScnRequestParameters mReqParamAsync = null;

    /**
     * 通訳マネージャオブジェクト（非同期リクエスト用）
     */
    private InterpreterManagerBase mFacingManagerAsync = null;

    /**
     * RETRY_DL is the only state this class checks here, and it forces reading mode 0 on download
     * requests.
     * Voice-file playback mode. A value of RETRY_DL is checked when a download finishes.
     * 音声再生の状態
     * ユーザーによる音声再生の種類を表すステート
     */
    private static enum FilePlayState {
        /**
         * 再生.
         * 再生（据え置き）
         */
        REPLAY,
        /** ダウンロード後再生（リトライ）. */
        RETRY_DL,
        /** ダウンロード後再生. */
        DL_REPLAY,
        /** 待機状態. */
        IDLE, ;
    }

    /**
     * メッセージ音声再生の状態フラグ
     * **音声ファイル再生状態*
     * ユーザーによる音声再生の種類の状態
     */
    private FilePlayState mFilePlayState = FilePlayState.IDLE;

    /** 録音、翻訳、読み上げ状態遷移（メイン状態）保持*/
    FacingUseState mPreviousFacingUseState = FacingUseState.INITIALIZING;
    /**
     * 対面利用画面モード排他処理
     * 現在の対面利用画面状態を保持します。
     * 現在のステータス
     */
    FacingUseState mCurrentFacingUseState = FacingUseState.INITIALIZING;

    /** 現在のLock状態（State : UnLocked, Locked) */
    InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;

    /**
     * 状態変更のタイミングを管理するための時間
     * Wall-clock milliseconds, set on every state change made through updateConsole(state, lock).
     */
    long mChangeStateMills = 0;

    /**
     * DSRエラーの状態
     */
    private boolean mIsDsrError = false;

    /**
     * 録音途中キャンセルフラグ
     * 録音キャンセル.
     */
    private boolean mIsCanceledRecord = false;

    /**
     * 通訳メイン画面Viewを保持するクラス。
     * コントロールパネル
     */
    private class ViewHolder {
        /**
         * テキスト入力中エリア
         * 入力レイアウト
         */
        View layoutInput;
        /**
         * メッセージレイアウト
         * 通知エリア
         */
        View layoutMessage;
        /**
         * 開始時表示レイアウト
         * 待機中エリア
         */
        View layoutStart;
        /**
         * 動作中エリア(Thinking)
         * 思考中レイアウト
         */
        View layoutThinking;

        /**
         * 入力音声ボタン （左）
         * 発話レイアウト
         * 左言語音声入力
         */
        View leftVoice;

        /**
         * 入力音声ボタン （右）
         * 右言語音声入力
         */
        View rightVoice;
        /**
         * 左側音声入力用文字列
         * 左言語表記
         */
        TextView inputVoiceLeftText;
        /**
         * 右側音声入力用文字列
         * 右言語表記
         */
        TextView inputVoiceRightText;
        // インフォメーション文字列
        TextView infomationText;
        /** 音声入力中エリア */
        View layoutDecision;

        /**
         * Enabled again after a download, after playback ends and on connection success; disabled
         * while preparing and during view creation.
         */
        Button   layoutTextDecision; //対面用テキスト翻訳の決定ボタン
        /** テキスト再翻訳ボックス */
        TextView reTranslationText;

        /**
         * Not shown or hidden by the console updates; clear() is the only method here that touches
         * it.
         */
        View layoutSwitch;

        /**
         * インフォメーションアイコン
         * 通知エリア
         */
        ImageView layoutInfomationIcon;
        /**
         * 待機中エリア無しタップ対策用
         * フォーカス逃がし場所
         */
        View focusEscapeZone;
    }

    /**
     * Holds at most one card at a time.
     * 一時保持するカード
     * 一時カード格納スタック
     */
    class CardStock {

        /** カードです */
        private Card mCard;

        /**
         * Replaces any card stored earlier; it does not queue cards.
         * カードを格納するメソッド*
         */
        void setStockCard(Card card) {
            this.mCard = card;
        }

        /**
         * Called whenever a new text or voice input starts, so a later restore cannot bring back a
         * card from an earlier input.
         */
        void clearStockCard() {
            mCard = null;
        }

        /**
         * restoreCardsOnStage reads the card here and then clears the stock.
         */
        Card getStockCard() {
            return mCard;
        }
    }

    /**
     * ダイアログを閉じる際に対象となる選択ダイアログ管理クラスです。
     * 言語選択ダイアログのクリーンアップクラス。
     * 表示中のDialogFragmentを閉じる
     */
    class ActionTargetSelectDialogCleaner {

        /**
         * 現在表示中ダイアログです。ダイアログ非表示の場合はnullとなります。
         * Package-private, so other code in the package can replace it without going through
         * setCurrentDialog.
         */
        DialogFragment mCurrentDialog = null;

        ActionTargetSelectDialogCleaner() {
            mCurrentDialog = null;
        }

        /** 現在表示するダイアログオブジェクトを渡します。 */
        void setCurrentDialog(DialogFragment currentDialog) {
            this.mCurrentDialog = currentDialog;
        }

        /** 現在表示中ダイアログを閉じます。 */
        void dismissCurrentDialog() {
            // getShowsDialog confirms the fragment is shown as a dialog; onDismiss is then called
            // with its dialog and the reference dropped, so a second call does nothing.
            if (mCurrentDialog != null && mCurrentDialog.getShowsDialog()) {
                LogUtils.d(FRAGMENT_NAME, "execute Dialog dismiss.");
                mCurrentDialog.onDismiss(mCurrentDialog.getDialog());
                mCurrentDialog = null;
            }
        }
    }

    /**
     * 表示中のダイアログを閉じるためのクラスです。
     * ダイアログのクリーンアップクラス。
     * 表示中のDialogを閉じる
     */
    class DialogCleaner {

        /** 現在表示中ダイアログです。ダイアログ非表示の場合はnullとなります。 */
        Dialog mCurrentDialog = null;

        DialogCleaner() {
            mCurrentDialog = null;
        }

        /** 現在表示するダイアログオブジェクトを渡します。 */
        void setCurrentDialog(Dialog currentDialog) {
            this.mCurrentDialog = currentDialog;
        }

        /** 現在表示中ダイアログを閉じます。 */
        void dismissCurrentDialog() {
            // Only a showing dialog is dismissed, and the reference is dropped afterwards, so
            // repeated calls have no effect.
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                LogUtils.d(FRAGMENT_NAME, "execute Dialog dismiss.");
                mCurrentDialog.dismiss();
                mCurrentDialog = null;
            }
        }
    }

    /**
     * 録音・翻訳・読み上げ中の情報テキスト表示
     * インフォメーションバーのテキスト表示処理
     */
    private final Runnable loadInfomationText = new Runnable() {

        @Override
        public void run() {
            // 指定された時間が経過する前に状態が変化した場合は描画しない
            if (System.currentTimeMillis() - mChangeStateMills < 500) {
                LogUtils.d("FacingUseFragment", "loadInfomationText", "Changed state already.");
                return;
            }

            // Preference indexes become indexes into the per-language text arrays, so each message
            // appears in both languages. Example: languageFrom 0 and languageTo 3 show array[0],
            // two spaces, then array[3].
            final int languageFrom = LanguageEnum.getSelectLanguageIndex(translation_languages[0]);
            final int languageTo = LanguageEnum.getSelectLanguageIndex(translation_languages[1]);

            switch (mCurrentFacingUseState) {
            case INITIALIZING:
            case PREPARING:
                mHolder.infomationText.setVisibility(View.VISIBLE);
                String[] preparing_texts = mContext.getResources().getStringArray(R.array.facing_use_preparing);
                mHolder.infomationText.setText(preparing_texts[languageFrom] + "  " + preparing_texts[languageTo]);
                break;
            case TRANSLATING:
                String[] translating_texts = mContext.getResources().getStringArray(R.array.facing_use_translating);
                mHolder.infomationText.setText(translating_texts[languageFrom] + "  " + translating_texts[languageTo]);
                mHolder.infomationText.setVisibility(View.VISIBLE);
                break;
            // UNAVILABLE reuses the preparing texts, and only while locked.
            case UNAVILABLE:
                // ロック解除中は表示しない
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    return;
                }
                mHolder.infomationText.setVisibility(View.VISIBLE);
                String[] unavilable_texts = mContext.getResources().getStringArray(R.array.facing_use_preparing);
                mHolder.infomationText.setText(unavilable_texts[languageFrom] + "  " + unavilable_texts[languageTo]);
                break;
            // Other states leave the information text as it is.
            default:
                break;
            }
        }
    };

    /**
     * 録音・翻訳・読み上げ中のアイコンアニメーション
     * インフォメーションバーのアイコン表示処理
     */
    private final Runnable loadLayoutInfomationIcon = new Runnable() {

        @Override
        public void run() {
            // 指定された時間が経過する前に状態が変化した場合は描画しない
            if (System.currentTimeMillis() - mChangeStateMills < 1000) {
                LogUtils.d("FacingUseFragment", "loadLayoutInfomationIcon", "Changed state already.");
                return;
            }

            // Only INITIALIZING, PREPARING, TRANSLATING and a locked UNAVILABLE reach the
            // animation; every other state returns without touching the icon.
            switch (mCurrentFacingUseState) {
            case INITIALIZING:
            case PREPARING:
                break;
            case TRANSLATING:
                break;
            case UNAVILABLE:
                // ロック解除中はアニメーションしない
                if (mCurrentLockState.equals(InterpreterPhoneMainActivity.LockState.UNLOCKED)) {
                    return;
                }
                break;
            default:
                return;
            }

            ImageView lifi = mHolder.layoutInfomationIcon;
            // The cast needs parts_preparing_animation to be an animation drawable; it is started
            // only after being set as background.
            lifi.setBackgroundResource(R.drawable.parts_preparing_animation);
            AnimationDrawable frameAnimation = (AnimationDrawable) lifi.getBackground();
            frameAnimation.start();
            mHolder.layoutInfomationIcon.setVisibility(View.VISIBLE);
        }
    };

    /** 権利状態変更通知レシーバー */
    final private BroadcastReceiver mRightStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A purchase result forwarded by the activity goes to the billing helper, and
            // PurchaseFlowFinishedListner then reports the rights or shows an error.
            boolean hasReceivedActivityResult = intent.getBooleanExtra(InterpreterPhoneMainActivity.EXTRA_GOOGLE_PLAY_FINISHED, false);
            boolean noNeedFreeTrial = intent.getBooleanExtra(InterpreterPhoneMainActivity.EXTRA_NO_NEED_FREE_TRIAL, false);

            if (hasReceivedActivityResult) {
                 int responseCode = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_RESULT_CODE, -1);
                 int requestCode = intent.getIntExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_REQUEST_CODE, -1);
                 Intent dataIntent = intent.getParcelableExtra(InterpreterPhoneMainActivity.EXTRA_ACTIVITY_RESULT_DATA);
                 PurchaseFlowFinishedListner listner = new PurchaseFlowFinishedListner();
                 InAppBillingHelper.getInstance().handleActivityResult(requestCode, responseCode, dataIntent, listner);
            } else if (intent.getBooleanExtra("is_billing", false)) {
                endProcess();
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.FACING_USE);
            } else if (InterpreterPhoneMainActivity.mFirstLaunch || noNeedFreeTrial) {
                updateConsole(FacingUseState.UNAVILABLE);
                mMainActivity.notifyStateChanged(
                        InterpreterPhoneMainActivity.State.UNAVILABLE);
            } else {
                // Otherwise the rights dialog with the trial-finished message is shown and the
                // console is set to a locked UNAVILABLE before the state is reported.
                RightToUseDialogFragment.show(getFragmentManager(), R.string.trial_count_finish_dialog_message, (InterpreterPhoneMainActivity)getActivity());
                updateConsole(FacingUseState.UNAVILABLE, InterpreterPhoneMainActivity.LockState.LOCKED);
                if (mCurrentFacingUseState == FacingUseState.PREPARING) {
                    updateConsole(FacingUseState.UNAVILABLE, InterpreterPhoneMainActivity.LockState.LOCKED);
                    mMainActivity.notifyStateChanged(
                            InterpreterPhoneMainActivity.State.UNAVILABLE,
                            InterpreterPhoneMainActivity.LockState.LOCKED);
                } else {
                    updateConsole(FacingUseState.UNAVILABLE);
                    mMainActivity.notifyStateChanged(
                            InterpreterPhoneMainActivity.State.UNAVILABLE);
                }
            }
        }
    };

    /** オーディオステータス変更通知リシーバー */
    private final BroadcastReceiver mAudioStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The audio state arrives as an enum name string; valueOf throws if it is missing or
            // unknown. The console is redrawn with its stored state and lock and this audio state.
            InterpreterPhoneMainActivity.AudioState currentAudioState =
            InterpreterPhoneMainActivity.AudioState.valueOf(intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_AUDIO_STATE));
            updateConsoleByAudioState(currentAudioState);
        }
    };

    /** Class constructor */
    public FacingUseFragment() {
        super();
    }
    
    /** 再生完了イベント
     */
    private class EndSoundListner implements ScnPlayAudioListener{

        /**
         * The stop sound needs no follow-up, so every callback is empty.
         */
        @Override
        public void onPlay() {
        }

        @Override
        public void onPlayEnd() {
        }

        @Override
        public void onPlayError(int errorCode) {
        }
    }
    /**
     * 購入フロー完了リスナー
     * 課金終了リスナ
     */
    private class PurchaseFlowFinishedListner 
        implements InAppBillingHelper.OnPurchaseFlowFinishedListener {
        
        @Override
        public void onPurchaseFlowFinished( 
                                final InAppBillingResult result,
                                final int requestCode,
                                final long requestId
        ) {
            
            /*エラーコード*/
            int errCode = 0;
            /*成功*/
            if( result.getResponse() == 0 ){
                /*権利化成功*/
                mMainActivity.notifyRightsStateChanged(true);
                
                /*エラーコードを保存*/
                errCode = 0;
            } 
            else {
                // A failed flow takes its message id from the result; err_4010 is treated as
                // holding rights and shows no dialog.
                errCode = result.getErrorCode();
                
                if (errCode == R.string.err_4010) {
                    mMainActivity.notifyRightsStateChanged(true);
                    return; // この場合は、エラーメッセージを出さない。
                }
            }

            if( errCode != 0 ) {
                judgeShowDialog( errCode );
            }
        }
    }

    /**
     * テキストボックスのフォーカス変更でソフトキーボードを表示/非表示にする
     */
    class OnFocusChangeInputtingTextBox implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The keyboard follows the text box focus; on focus loss the keyboard hides and focus
            // moves to the escape zone so no field keeps it.
            InputMethodManager imm = (InputMethodManager) FacingUseFragment.this.mMainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(view, 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                FacingUseFragment.this.mHolder.focusEscapeZone.requestFocus();
            }
        }
    }

    /**
     * 音声終了ボタンのタッチで音声認識アニメーションの表示を切り替える
     */
    class OnTouchVoiceDecision implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            LogUtils.d("FacingUseFragment", "layoutDecision#onTouch", "action=" + event.getAction());
            // One listener serves both decision buttons, so it looks for the left animation icon
            // first and falls back to the right one.
            ImageView animationIcon = (ImageView) view.findViewById(R.id.icon_voice_recog_animation_l);
            if (animationIcon == null) {
                animationIcon = (ImageView) view.findViewById(R.id.icon_voice_recog_animation_r);
            }
            // The icon hides while pressed and shows again on ACTION_OUTSIDE; returning false lets
            // the click listener still run.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animationIcon.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                animationIcon.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    /**
     * Set by the activity for a launch from another app; onEdit then takes languages from
     * preferences and uses the intent edit title, and the edit dialog clears the flag when closed.
     */
    public boolean isIntentFlag() {
        return mIntentFlag;
    }

    public void setIntentFlag(boolean intentFlag) {
        mIntentFlag = intentFlag;
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity is stored as the context before onCreate runs, since the dialog builders
		// are created there with it.
		mContext = this.getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new ScnRequestParameters(this.getActivity().getApplicationContext());

        mStateChangeReceiver = new StateChangeReceiver();

        mDialogCleaner = new DialogCleaner();
        mActionTargetSelectDialogCleaner = new ActionTargetSelectDialogCleaner();

        // ブロードキャストレシーバー初期化
        UiBroadcastManager broadcastManager = UiBroadcastManager.getInstance(this.getActivity());
        // State and language changes share one receiver; rights and audio changes each have their
        // own filter. All three are unregistered in onDestroy.
        broadcastManager.registerReceiver(mStateChangeReceiver, setStateChangeFilter());
        broadcastManager.registerReceiver(mRightStateChangeReceiver, new IntentFilter(InterpreterPhoneMainActivity.ACTION_RIGHTS_STATE_CHANGE));
        broadcastManager.registerReceiver(mAudioStateChangeReceiver, new IntentFilter(InterpreterPhoneMainActivity.ACTION_AUDIO_STATE_CHANGE));

        // 言語を設定
        int record = SharedPreferencesUtils.getFacingSelectLanguage(this.getActivity().getApplicationContext());
        // The preference packs the pair into one int: the low byte is the left language, the next
        // byte the right. Example: 0x0502 gives [0]=2 and [1]=5.
        translation_languages[0] = record & 255;
        translation_languages[1] = (record >> 8) & 255;
        // The manager is built for the current pair; a language change replaces it in
        // onLanguageChanged.
        mFacingManager = InterpreterManagerFactory.createInstance("FacingUseMode", this.getActivity().getApplicationContext(), translation_languages);
		mEditTextDialogBuilder = new EditTextDialogBuilder(mContext);
		mLanguageSelectDialogBuilder = new EditTextLanguageSelectDialogBuilder(this.getActivity());
        mCardStock = new CardStock();
	}
	/**
	 * Filter for StateChangeReceiver, covering both state and language changes.
	 */
	public IntentFilter setStateChangeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE);
        filter.addAction(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE);
        return filter;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // layout
        View layout = inflater.inflate(R.layout.parts_facinguse_console,null);
        mHolder = new ViewHolder();
        mHolder.layoutStart = layout.findViewById(R.id.parts_facinguse_manipulator_normal);
        mHolder.layoutDecision = layout.findViewById(R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish);
        mHolder.layoutInput = layout.findViewById(R.id.parts_facinguse_manipulator_text);
        mHolder.layoutTextDecision = (Button) layout.findViewById(R.id.parts_facinguse_manipulator_text_bt_ok);

        mHolder.layoutThinking = layout.findViewById(R.id.parts_common_manipulator_processing_info);
        mHolder.layoutMessage = layout.findViewById(R.id.parts_infomation_bar);
        mHolder.layoutSwitch = layout.findViewById(R.id.parts_facinguse_console);
        mHolder.layoutInfomationIcon = (ImageView) layout.findViewById(R.id.parts_infomation_bar_iv_icon);
        mHolder.leftVoice = layout.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
        mHolder.rightVoice = layout.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);

        mHolder.infomationText = (TextView) layout.findViewById(R.id.parts_infomation_bar_tv_message);
        mHolder.reTranslationText = (TextView) layout.findViewById(R.id.parts_facinguse_manipulator_text_et_box);
        // Autofill is turned off for the text box on Android 8 and later, where that call exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mHolder.reTranslationText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        mHolder.focusEscapeZone = layout.findViewById(R.id.parts_facinguse_manipulator_text_focus_escape_zone);
        mHolder.inputVoiceLeftText = (TextView) layout.findViewById(R.id.text_input_voice_l);
        mHolder.inputVoiceRightText = (TextView) layout.findViewById(R.id.text_input_voice_r);

        // fragment 生成のセットアップ
        /* Create new instances */
        mMainActivity = (InterpreterPhoneMainActivity)this.getActivity();
        // The controllers come from the hosting activity, so this needs the fragment attached to
        // an InterpreterPhoneMainActivity.
        mUiController =mMainActivity.getUiController();
        mStageController = mMainActivity.getStageController();
        mFacingUseCardActionListener = new FacingUseCardActionListener();
        // Stage card actions such as repeat, edit, menu, post and enlarge reach this fragment
        // through this listener.
        mStageController.addStageCardActionListener(mFacingUseCardActionListener);
        // 読み上げ自動モード状態を保持
        mReadingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());

        // 言語設定する
        mStageController.setStageLanguage(translation_languages[0],translation_languages[1]);
        // コンソールを更新
        updateConsole(FacingUseState.CREATE_VIEW_SETTING);

        // 音声開始を登録
        mHolder.leftVoice.setOnClickListener(new OnClickLeftVoiceStart());
        mHolder.rightVoice.setOnClickListener(new OnClickRightVoiceStart());
        // 音声終了を登録
        View lDecision = mHolder.layoutDecision.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
        View rDecision = mHolder.layoutDecision.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);
        lDecision.setOnClickListener(new OnClickVoiceDecision());
        rDecision.setOnClickListener(new OnClickVoiceDecision());
        // 音声解析状況変更リスナー登録
        lDecision.setOnTouchListener(new OnTouchVoiceDecision());
        rDecision.setOnTouchListener(new OnTouchVoiceDecision());
        // テキスト確定を登録
        mHolder.layoutTextDecision.setOnClickListener(new OnClickTextDecision());
        // テキストボックスの設定
        mHolder.reTranslationText.setOnFocusChangeListener(new OnFocusChangeInputtingTextBox());



        ///////////////////// 以下、非同期処理担当
            mFacingManagerAsync = mFacingManager;
            // The loader reads these fields when it is created, so they are set first. Loader id 0
            // is started on the first view and restarted when it already exists, for example after
            // the view is recreated.
            mReqParamAsync = new ScnRequestParameters(mContext);
            mFacingUseReceiverAsync = mFacingUseReceiver;

            //非同期処理起動
            Loader loader = getLoaderManager().getLoader(0);
            if( null == loader ) {
                getLoaderManager().initLoader(0, null, mFacingUseConnectLoaderCallbacks);
            }
            else {
                getLoaderManager().restartLoader(0, null, mFacingUseConnectLoaderCallbacks);
            }
        ///////////////////// 以上、非同期処理担当


        // 復帰時は全止めからスタート
        if(((InterpreterPhoneMainActivity) this.getActivity()).isInputChange()) {
            // Returning in voice mode resets audio and playback to idle; text mode only updates
            // the button icons and labels.
            onInputChanged(true);
            //update Audio
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            mFilePlayState = FilePlayState.IDLE;
        } else {
            onInputChanged(false);
        }
        // Reloads the language pair and start time before the console goes to IDLE.
        updateParameterToInitializing();
        updateConsole(FacingUseState.IDLE);
        mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

        // パラメータ初期化
        mBeforeInitializing = true;
        // From here the readiness filter in mFacingUseReceiver no longer clears result codes.
        mReadyFlag = false;

        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without result data there is no position to scroll to.
        if (data == null) return;

        if (REQUEST_ENLARGE_VIEW == requestCode && Activity.RESULT_OK == resultCode) {

            // cardPosition defaults to 0, so a missing extra scrolls to the first card.
            int targetPosition = data.getIntExtra("cardPosition", 0);

            //選択したカードの位置までスクロールする
            mStageController.scrollToPosition(targetPosition);
        }

    }

    /**
     * 遠隔利用モードへ切り替える
     */
    private void changeModeToRemoteUse() {
        LogUtils.d("FacingUseFragment", "OnClickSwitchRemoteUse.changeModeToRemoteUse", "START");
        // ブロードキャストレシーバー登録解除
        UiBroadcastManager broadcastManager = UiBroadcastManager.getInstance(this.getActivity());
        // The rights, audio and face-to-face receivers are dropped before the mode switch; the
        // state receiver stays registered until onDestroy.
        broadcastManager.unregisterReceiver(mRightStateChangeReceiver);
        broadcastManager.unregisterReceiver(mAudioStateChangeReceiver);
        LocalBroadcastManager.getInstance(mMainActivity).unregisterReceiver(mFacingUseReceiver);
        mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
        LogUtils.d("FacingUseFragment", "OnClickSwitchRemoteUse.changeModeToRemoteUse", "END");
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		// Clears the event-processing flag set by onEdit, onMenu, onEnlargeView and the text
		// decision, so they accept input again after the fragment resumes.
		mUiController.setEventProcessing(false);



		// runMode is read before the call check and set to true after it, so this check sees the
		// value stored by an earlier run.
		final boolean runMode = SharedPreferencesUtils.getRunMode(this.getActivity().getApplicationContext());

		    TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
            // While a phone call is off-hook, the SIM and MVNO checks pass, remote use is not
            // blocked and runMode is true, STARTMODE 1 is put on the intent and the mode switches
            // to remote use.
            if (TelephonyManager.CALL_STATE_OFFHOOK == TelephonyInfo.getCallStatus(getActivity()) && TelephonyInfo.isDocomoSim(mContext) && (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED || status == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED) && !TelephonyInfo.isRemoteBlock(mContext) && runMode) {
                Intent intent = mMainActivity.getIntent();
                intent.putExtra("STARTMODE", 1);
                mMainActivity.setIntent(intent);
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            }



		super.onResume();
        SharedPreferencesUtils.setRunMode(this.getActivity().getApplicationContext(), true);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Playback stops and the share chooser closes when the screen leaves the foreground.
		stopVoice();
		mActionTargetSelectDialogCleaner.dismissCurrentDialog();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only if some view still has focus and a window token.
		if ( imm!=null && this.getActivity().getCurrentFocus() != null && this.getActivity().getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
		}
        // 音声入力中であれば録音を取り消す
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later an ongoing voice input is cancelled on pause.
            if(mCurrentFacingUseState == FacingUseState.INPUTTING_VOICE)
            {
                cancelRecord();
            }
        }
	}
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// スレッドを終了
		endProcess();

        // ブロードキャストレシーバー登録解除
        UiBroadcastManager broadcastManager = UiBroadcastManager.getInstance(this.getActivity());
        // Matches the three receivers registered in onCreate.
        broadcastManager.unregisterReceiver(mStateChangeReceiver);
        broadcastManager.unregisterReceiver(mRightStateChangeReceiver);
        broadcastManager.unregisterReceiver(mAudioStateChangeReceiver);
        LocalBroadcastManager.getInstance(this.getActivity());
        // The card listener added in onCreateView is removed so the stage no longer calls into
        // this fragment.
        mStageController.removeStageCardActionListener(mFacingUseCardActionListener);
		super.onDestroy();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open card popup closes on a configuration change; its dismiss listener clears
        // mPopupMenu.
        if (mPopupMenu != null)
        {
            mPopupMenu.dismiss();
        }
    }

    @Override
	public void onDetach() {
		super.onDetach();
	}

    @Override
    public Dialog createDialog(final int msgId) {
        // The builder created here is discarded; the switch below builds the dialog that is
        // returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Hello Dialog World");
        builder.create();

        ScnDialogUtils utils = new ScnDialogUtils();
        // msgId is a string resource id, with 503 and the Constants codes as extra cases; each id
        // picks one dialog family: usage, exit, warning, reset, no-move, unlock, update, progress
        // or trial connect.
        switch (msgId) {
        case R.string.warning_phone_translation:
            return createWarningDialogNotRemoteLang(R.string.ttl_000004, msgId);
        case R.string.telephone_translation_wifi_error:
            return warningDialogNoMove(0, msgId);

        case R.string.err_0102:
            return createWarningDialogWithSwitchRemoteUse(
                    R.string.ttl_000004, msgId);

        case R.string.err_0101:
        case R.string.err_0105:
        case R.string.err_0113:
        case R.string.err_0115:
        case R.string.err_0116:
        case R.string.err_0118:
        case R.string.err_0119:
        case R.string.err_9902:
        case R.string.err_9917:
        case R.string.dialog_message_http_error:
        case R.string.dialog_message_error_tts_failed_connect:
            // Usage dialogs set mErrDisplayFlg; their OK returns the console to IDLE, restores the
            // stocked card and releases the warning guard.
            return usageDialog(0, msgId, false);

        case R.string.err_0106:
        case R.string.err_0201:
        case R.string.err_0202:
        case R.string.err_0202_1:
        case R.string.err_0202_2:
        case R.string.err_0202_3:
        case R.string.err_0202_4:
        case R.string.err_0202_5:
        case R.string.err_0202_6:
        case R.string.err_0202_7:
        case R.string.err_0202_8:
        case R.string.err_0202_9:
        case R.string.err_0202_10:
        case R.string.err_0202_11:
        case R.string.err_0202_12:
        case R.string.err_0203:
        case R.string.err_0213:
        case R.string.err_0216:
        case R.string.err_0217:
        case R.string.err_3005:
        case R.string.err_3008:
        case R.string.err_3009:
        case R.string.err_3010:
        case R.string.err_5001:
        case R.string.err_5006:
        case R.string.err_5009:
        case R.string.err_5010:
        case R.string.err_5011:
        case R.string.err_9101:
        case R.string.err_9103:
        case R.string.err_9104:
        case R.string.err_9907:
        case R.string.err_9911:
        case R.string.message_id_001:
            // Error dialogs finish the activity on OK and cannot be cancelled.
            return errorDialog(R.string.ttl_000004, msgId, false);

        case R.string.err_0117:
        case R.string.err_0133:
        case R.string.err_0134:
        case R.string.err_0135:
        case R.string.err_0136:
        case R.string.err_0137:
        case R.string.err_0138:
        case R.string.err_0139:
        case R.string.err_0140:
        case R.string.err_0141:
        case R.string.err_0142:
        case R.string.err_0143:
        case R.string.err_0144:
        case R.string.err_0145:
        case R.string.err_0146:
        case R.string.err_0147:
        case R.string.err_0148:
        case R.string.err_0149:
        case R.string.err_0150:
        case R.string.err_0151:
        case R.string.err_0152:
        case R.string.err_0153:
        case R.string.err_0154:
        case R.string.err_0155:
        case R.string.err_0156:
        case R.string.err_0167:
        case R.string.err_0168:
        case R.string.err_0204:
        case R.string.err_0206:
        case R.string.err_0219:
        case R.string.err_0220:
        case R.string.err_30315:
        case R.string.err_40001:
        case R.string.err_9904:
        case R.string.err_9908:
        case R.string.err_9918:
        case R.string.err_9919:
        case R.string.err_9920:
        case R.string.message_id_002:
        case R.string.message_id_003:
        case R.string.message_id_004:
            // Warning dialogs release the warning guard on OK and, unless text input is active,
            // return to IDLE and restore the stocked card.
            return warningDialog(R.string.ttl_000004, msgId);

        case R.string.err_4002:
        case R.string.err_4005:
        case R.string.err_4006:
        case R.string.err_4007:
        case R.string.err_4008:
        case R.string.err_4009:
        case R.string.err_4010:
            // The same exit dialog with cancel allowed; back runs the exit listener as well.
            return errorDialog(R.string.ttl_000004, msgId, true);

        case R.string.err_4003:
            return warningDialogToReset(R.string.ttl_000004, msgId);

        case R.string.err_4004:
        case R.string.err_9301:
            return warningDialogNoMove(R.string.ttl_000004, msgId);

        case R.string.err_0218:
            return errorTopBackDialog(R.string.ttl_000004, msgId);

        case R.string.err_0215:
        case R.string.err_00000:
            return utils.aplExitErrorDialog(mContext, msgId);

        // 503 is shown as err_0213 in the exit dialog.
        case 503:
            return utils.aplExitErrorDialog(mContext, R.string.err_0213);

        case Constants.COMMON_ERR_9922:
            return warningDialog(R.string.ttl_000004, R.string.err_9922);

        case R.string.err_9201:
            return updateAplDialog(msgId);

        case R.string.err_9914:
        case R.string.err_9933:
        case R.string.err_9934:
        case R.string.err_9935:
        case R.string.err_9936:
        case R.string.err_9937:
        case R.string.err_9938:
        case R.string.err_9939:
        case R.string.err_9940:
        case R.string.err_9941:
        case R.string.err_9942:
        case R.string.err_9943:
        case R.string.err_9944:
        case R.string.err_9945:
            // For these ids the message id also serves as the title.
            return errorDialog(msgId, msgId, true);

        case R.string.err_9922:
            return warningDialogToUnlock(R.string.ttl_000004, msgId);

        case R.string.dialog_title_wait_message:
            return utils.getProgressDialog(mContext, msgId, true, false);

        case R.string.trial_count_dialog_limit_message:
            return warningDialogToConnectDsr();

        default:
            // DSRのエラーコードはメッセージIDに変換して表示する
            if (msgId == Constants.DSRE_COMMON_ERR_9915) {
                return errorTopBackDialog(R.string.ttl_000004,
                        SCNCommonUtil.getDsreErrMsgId(msgId));
            }
            return usageDialog(R.string.ttl_000004,
                    SCNCommonUtil.getDsreErrMsgId(msgId), false);
        }
    }

    /**
     * 録音停止処理.
     */
    private void cancelRecord() {
        // Only the side that is recording is cancelled; with neither flag set nothing happens. The
        // side's decision button is disabled, the console goes to PREPARING, and mIsCanceledRecord
        // lets the next silent DSR error return to IDLE.
        if (mFirstLangUse) {
            View input = mHolder.layoutDecision
                    .findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
            ImageView img = (ImageView) input
                    .findViewById(R.id.icon_voice_recog_animation_l);
            input.setEnabled(false);
            img.setVisibility(View.INVISIBLE);
            updateConsole(FacingUseState.PREPARING);
            mMainActivity
            .notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);
            mIsCanceledRecord = true;
            // endTalk picks the engine by mEditOwner, which the voice start listeners set for the
            // same side.
            mFacingManager.endTalk(mEditOwner ? EngineKey.FIRST : EngineKey.SECOND);
        } else if (mSecondLangUse) {
            View input = mHolder.layoutDecision
                    .findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);
            ImageView img = (ImageView) input
                    .findViewById(R.id.icon_voice_recog_animation_r);
            input.setEnabled(false);
            img.setVisibility(View.INVISIBLE);
            updateConsole(FacingUseState.PREPARING);
            mMainActivity
            .notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);
            mIsCanceledRecord = true;
            mFacingManager.endTalk(mEditOwner ? EngineKey.FIRST : EngineKey.SECOND);
        }
    }

    /** version情報のテキストから端末の言語に対応する部分を取り出す */
    private String analysisVersionInfoText(final String text) {
        String rt = text;
        // Maps each supported device language to its slot in an underscore-separated text; the
        // three English variants share slot 1.
        Map<Object, Integer> items = new HashMap<>();
        items.put(LanguageEnum.LANG_JP, 0);
        items.put(LanguageEnum.LANG_EN, 1);
        items.put(LanguageEnum.LANG_EN_AU, 1);
        items.put(LanguageEnum.LANG_EN_GB, 1);
        items.put(LanguageEnum.LANG_ZH, 2);
        items.put(LanguageEnum.LANG_ZH_TW, 3);
        items.put(LanguageEnum.LANG_KO, 4);
        items.put(LanguageEnum.LANG_FR, 5);
        items.put(LanguageEnum.LANG_PT, 6);
        items.put(LanguageEnum.LANG_DE, 7);
        items.put(LanguageEnum.LANG_IT, 8);
        items.put(LanguageEnum.LANG_ES, 9);
        items.put(LanguageEnum.LANG_TH, 10);
        items.put(LanguageEnum.LANG_ID, 11);
        // Text without an underscore is returned unchanged. Example: "a_b_c" on a device language
        // in slot 1 gives "b"; an unmapped language or too few parts gives an empty string. [LF]
        // markers become line breaks.
        if (text != null && text.contains("_")) {
            String[] result = text.split("_", -1);
            Integer index = items.get(TelephonyInfo
                    .getSupportedDefaultLanguage());
            rt = (index != null && result.length > index ? result[index] : "")
                    .replaceAll("\\[LF\\]", "\n");
        }
        return rt;
    }

    /**
     * @param msgId
     *            message id
     * @return メッセージIDに一致するカードがあるか
     *            **/
    private boolean checkMsgId(final String msgId) {
        // False for blank ids and for ids that match no card of the five searched types.
        return getCardFromMsgId(msgId) != null;
    }

    /**
     * メッセージIDに一致するカードを取得する.
     *
     * @param msgId
     *            message id
     * @return 一致するカード、無い場合はnull
     */
    private Card getCardFromMsgId(final String msgId) {
        // Blank ids never match. Cards are scanned from position 0 and the first card of a listed
        // type with an equal message id is returned; cards of any other type are skipped.
        if (StringUtils.isNotBlank(msgId)) {
            for (int i = 0; i < mStageController.getCountCards(); i++) {
                Card card = mStageController.getCardAt(i);
                if (card instanceof FacingUseCard) {
                    FacingUseCard facingUseCard = (FacingUseCard) card;
                    if (facingUseCard.getMessageId() != null && facingUseCard.getMessageId().equals(msgId)) {
                        return card;
                    }
                } else if (card instanceof RemoteUseCard) {
                    RemoteUseCard remoteUseCard = (RemoteUseCard) card;
                    if (remoteUseCard.getMessageId() != null && remoteUseCard.getMessageId().equals(msgId)) {
                        return card;
                    }
                } else if (card instanceof PhraseBookCard) {
                    PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                    if (phraseBookCard.getMessageId() != null && phraseBookCard.getMessageId().equals(msgId)) {
                        return card;
                    }
                } else if (card instanceof OmotenashiCard) {
                    OmotenashiCard omotenashiCard = (OmotenashiCard) card;
                    if (omotenashiCard.getMessageId() != null && omotenashiCard.getMessageId().equals(msgId)) {
                        return card;
                    }
                } else if (card instanceof FavoritesCard) {
                    FavoritesCard favoritesCard = (FavoritesCard) card;
                    if (favoritesCard.getMessageId() != null && favoritesCard.getMessageId().equals(msgId)) {
                        return card;
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * 音声の再生が開始された場合にコールされる.<br>
     *
     * @param result
     *            result
     * @param msgId
     *            message id
     */
    public void onVoicePlay(final int result, final String msgId) {
        // Playback for an unknown card is ignored; otherwise the play state becomes DL_REPLAY, so
        // a later error shows a dialog instead of retrying.
        if (!checkMsgId(msgId)) {
            LogUtils.d("FacingUseFragment", "onVoicePlay", "メッセージIDがない為終了");
            LogUtils.d("FacingUseFragment", "onVoicePlay", "END");
            return;
        }

        mFilePlayState = FilePlayState.DL_REPLAY;
    }

    /**
     * 音声の再生が終了した場合にコールされる.<br>
     *
     * @param result
     *            result
     * @param msgId
     *            message id
     */
    public void onVoicePlayEnd(final int result, final String msgId) {
        if (!checkMsgId(msgId)) {
            return;
        }

        if (result == -1) {
            mStageController.getCountCards();

        }

        // 音声再生 - 再生完了後
        mMainActivity
        .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
        // After playback the audio and play states return to idle and text decision is enabled
        // again; unless text input is active or the activity is UNAVILABLE, the console goes to
        // IDLE.
        mFilePlayState = FilePlayState.IDLE;
        mBeforeInitializing = false;
        mHolder.layoutTextDecision.setEnabled(true);
        if (!mInputtingFlag
                && mState != InterpreterPhoneMainActivity.State.UNAVILABLE) {
            updateConsole(FacingUseState.IDLE);
            mMainActivity
            .notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

        }
    }

    /**
     * 音声再生でエラーが発生したことを示す.<br>
     * 再生中のエラーは、音声ファイルをダウンロードして再生し直す.
     *
     * @param result int
     * @param msgId
     *            msg
     */
    public void onVoicePlayError(final int result, final String msgId) {
        LogUtils.d("FacingUseFragment", "onVoicePlayError", "START");
        Card card = getCardFromMsgId(msgId);
        if (card == null) {
            LogUtils.d("FacingUseFragment", "onVoicePlayError", "メッセージIDがない為終了");
            LogUtils.d("FacingUseFragment", "onVoicePlayError", "END");
            return;
        }

        // An error during a plain replay retries once by downloading the file, and RETRY_DL makes
        // that request use reading mode 0; an error in any other state, the retry included, shows
        // err_9902.
        if (mFilePlayState == FilePlayState.REPLAY
                && card instanceof TranslateCard) {
            // 音声再生 - ダウンロード後に再生
            mMainActivity
            .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.PREPRARING);
            mFilePlayState = FilePlayState.RETRY_DL;
            requestVoiceFileDownLoad((TranslateCard) card);
            return;
        } else {

            // ダウンロード後再生が失敗した場合はエラーダイアログを表示
            judgeShowDialog(R.string.err_9902);
            // 音声再生
            mMainActivity
            .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            mFilePlayState = FilePlayState.IDLE;
        }
    }

    /***
     * moduleNumberが利用中の言語のエンジンか判断
     *
     * @param moduleNumber
     *            moduleネームバー
     * @return 利用中の言語のエンジンの場合true
     */
    private boolean judgeDsrError(final String moduleNumber) {
        // Example: the FIRST key text with mFirstLangUse true gives true; the FIRST key with only
        // mSecondLangUse set gives false; a null key never matches.
        return ((EngineKey.FIRST.toString().equals(moduleNumber)
                && this.mFirstLangUse) || (EngineKey.SECOND.toString().equals(moduleNumber) && this.mSecondLangUse));
    }

    /**
     * Set broadcast receiver intent filter.
     *
     * @return Intent filter
     */
    private IntentFilter setIntentFilter() {
        // Actions for mFacingUseReceiver; actions with no branch of their own in onReceive still
        // go through its common result-code handling.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.FacingUseReady");
        filter.addAction("jp.co.ixvano.action.FacingUseReady.voicerec");
        filter.addAction("jp.co.ixvano.action.FacingUseReady.translation");
        filter.addAction("jp.co.ixvano.action.FacingUseReady.translation.fix");
        filter.addAction("jp.co.ixvano.action.FacingUseReady.phrasebook");
        filter.addAction("jp.co.ixvano.action.FacingUseTransration");
        filter.addAction("jp.co.ixvano.action.FacingUseTransrationPhraseBook");
        filter.addAction("jp.co.ixvano.action.FacingUseTransrationProg");
        filter.addAction("jp.co.ixvano.action.FacingUserStartTalk");
        filter.addAction("jp.co.ixvano.action.VoiceSynthesize");
        filter.addAction("jp.co.ixvano.action.VoiceFileDL");
        filter.addAction("jp.co.ixvano.action.VoiceFileDLPhraseBook");
        filter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        filter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_UPDATE");
        filter.addAction("jp.co.ixvano.action.FacingUserExit");
        filter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_CANCEL");
        filter.addAction("jp.co.ixvano.action.AUDIO_PLAY_END");
        filter.addAction("jp.co.ixvano.action.AUDIO_PLAY_START");
        filter.addAction("jp.co.ixvano.action.NO_AUDIO_ERR");
        filter.addAction("jp.co.ixvano.action.NO_SAVE_ERR");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        filter.addAction("jp.co.ixvano.action.OnlySendSessionIdFacing");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
        filter.addAction("jp.co.ixvano.action.PlayStatus");
        filter.addAction("jp.co.ixvano.action.TextTranslationReady");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_READY");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_RECONNECTED");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_ERROR");
        return filter;
    }
    

    /**
     * キャンセル時にクリックリスナのネガティブボタン押下として処理するリスナ
     */
    private class DialogCancelProxyListener implements DialogInterface.OnCancelListener {
        final DialogInterface.OnClickListener mListener;

        DialogCancelProxyListener(DialogInterface.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Back or an outside touch runs the wrapped click listener as if the negative button
            // were pressed.
            mListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * 言語なし確認ダイアログのリスナ（リモート利用へ切り替え）
     */
    private class DialogNotRemoteLangListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // ダイアログを閉じる
            dialog.dismiss();
            // リモート利用へ切り替え
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
        }
    }

    /**
     * RemoteUseモードに変更するDialogリスナ
     */
    private class DialogMsgClickToSwitchRemoteUseListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // The switch unregisters this fragment's receivers before the mode changes, then the
            // warning guard is released.
            changeModeToRemoteUse();
            mGuardWarnDialog = false;
        }
    }

    /**
     * ロック解除ダイアログリスナ
     */
    private class UnlockClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // OK on the lock warning reports UNAVILABLE with the lock open and releases the guard.
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.UNAVILABLE,
                    InterpreterPhoneMainActivity.LockState.UNLOCKED);
            mGuardWarnDialog = false;

        }
    }

    /**
     * 異常状態のリセット時のリスナ
     */
    private class ResetClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // 現在の状態が[発話中]の場合、[停止中]に変更する
            if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                // Playing audio is reported idle before the connection ends and face-to-face mode
                // restarts.
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }

            // 処理を終了する
            endProcess();

            // トップ画面に遷移する
            mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.FACING_USE);
            mGuardWarnDialog = false;
        }
    }

    /**
     * 移動なしで警告ダイアログを閉じるリスナ
     */
    private class NoMoveClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            // Closing the no-move warning only releases the guard; the console is left as it is.
            mGuardWarnDialog = false;
        }
    }

    /**
     * dialog Click Event　No move
     */
    private class DialogMsgClickToListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            dialog.dismiss();
            mGuardWarnDialog = false;
            // While text input is active the console and cards are left alone, so the typed text
            // stays.
            if (!mInputtingFlag) {
                // 現在の状態が[発話中]の場合、[待機中]に変更する
                if (mMainActivity.getCurrentAudioState() != InterpreterPhoneMainActivity.AudioState.IDLE) {
                    mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
                }
                updateConsole(FacingUseState.IDLE);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                // カードをステージに復帰する
                restoreCardsOnStage();
            }
        }
    }

    /**
     * 無料D-SRサービス開始のListener
     * トライアル回数が残っている場合はコネクト処理を発行する
     */
    private class ConnectDsrListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            
            // The trial count is read again at click time; with none left, rights are reported
            // lost and audio idle instead of connecting with mSrp.
            int trialCount = InAppBillingHelper.getInstance().getFreeTrialCount();
            // トライアル回数が１回以上ある場合
            if (trialCount > 0) {
                // connect
                mFacingManager.connectDsr(mSrp, false);
            } else {
            	mMainActivity.notifyRightsStateChanged(false);
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            }
            mGuardWarnDialog = false;
        }
    }

    /**
     * エラーダイアログ(アプリ終了)クリックリスナ
     */
    private class DialogErrFinClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int whitch) {
            finishActivity(true);
        }
    }

    /**
     * エラーダイアログ(アプリ終了)クリックリスナ
     */
    private class DialogErrTopBackClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            finishActivity(true);
        }
    }

    @Override
    public Dialog createDialog(int id, Bundle args) {
        // args must not be null; only the VirsionCheck tag produces a dialog, and every other tag
        // returns null.
        String dialogTag = args.getString("SwitchDialog", "");
        Dialog resultDialog = null;

        if (dialogTag.equals("VirsionCheck")) {

            resultDialog = showVersionCheckDialog(id, resultDialog);
        }

        return resultDialog;
    }

    /**
     * アプリバージョンチェック結果ダイアログ表示
     * 
     * @param id エラーコード
     * @param resultDialog ダイアログ結果表示
     * @return Dialog ダイアログ
     */
    private Dialog showVersionCheckDialog(int id, Dialog resultDialog) {
        // Only err_0113 gets a dialog, and only when no error dialog is showing; the guard then
        // stays set, since that dialog's OK finishes the activity.
        if (id == R.string.err_0113) {
            // エラーダイアログ表示中ではない場合
            if (!mGuardErrorDialog) {
                LogUtils.d("FacingUseFragment", "showVirsionCheckDialog", "エラーダイアログ表示");
                // バージョンエラーダイアログ表示
                mGuardErrorDialog = true;
                resultDialog = errorDialog(R.string.ttl_000004, id, false);
            }
        }
        return resultDialog;
    }

    /**
     * 言語設定をSRPに設定<br/>
     * 
     * @param srp SRP構造体
     */
    private void setSelectLang(ScnRequestParameters srp) {
        // translation_languages must already hold the current pair; updateParameterToInitializing
        // loads it just before calling this.
        int idFirstLangIndex = translation_languages[0];
        int idSecondLangIndex = translation_languages[1];
        String[] languageEntryJp = mMainActivity.getResources().getStringArray(R.array.language_entry_jp);
        String lang1Jp = languageEntryJp[idFirstLangIndex];
        String lang2Jp = languageEntryJp[idSecondLangIndex];
        String lang1Value = null;
        String lang2Value = null;
        if (idFirstLangIndex < languageEntryJp.length) {
            if (idFirstLangIndex == 3) {
                lang1Jp = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            } else {
                lang1Jp = languageEntryJp[idFirstLangIndex];
            }
        }
        if (idSecondLangIndex < languageEntryJp.length) {
            if (idSecondLangIndex == 3) {
                lang2Jp = mMainActivity.getResources().getString(R.string.setting_language_enAu);
            } else {
                lang2Jp = languageEntryJp[idSecondLangIndex];
            }
        }

        String[] languageEntryValues = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
        lang1Value = languageEntryValues[idFirstLangIndex];
        lang2Value = languageEntryValues[idSecondLangIndex];
        if (idSecondLangIndex < languageEntryValues.length) {
            if (idFirstLangIndex == 0) {
                lang2Value = languageEntryValues[idSecondLangIndex];
            } else {
                lang2Value = languageEntryValues[idFirstLangIndex];
            }
        }

        srp.setX_FromLang(lang1Value);
        srp.setX_ToLang(lang2Value);
    }

    /**
     * 表示するダイアログを決める
     * 
     * @param resultCode 結果コード
     */
    void judgeShowDialog(int resultCode) {
        // Ids fall into groups: managed error dialogs behind the error guard, exit dialogs shown
        // directly, the wait message and every other id as warnings blocked by either guard.
        // err_version_name and APL_VERSION_CHECK show nothing, and err_V26_1d posts a SIM dialog.
        switch (resultCode) {

            case R.string.err_0201:
            case R.string.err_0202:
            case R.string.err_0202_1:
            case R.string.err_0202_10:
            case R.string.err_0202_11:
            case R.string.err_0202_12:
            case R.string.err_0202_2:
            case R.string.err_0202_3:
            case R.string.err_0202_4:
            case R.string.err_0202_5:
            case R.string.err_0202_6:
            case R.string.err_0202_7:
            case R.string.err_0202_8:
            case R.string.err_0202_9:
            case R.string.err_0203:
            case R.string.err_0215:
            case R.string.err_0216:
            case R.string.err_0217:
            case R.string.err_0218:
            case R.string.err_3008:
            case R.string.err_3009:
            case R.string.err_3010:
            case R.string.err_4005:
            case R.string.err_4006:
            case R.string.err_4007:
            case R.string.err_4008:
            case R.string.err_4009:
            case R.string.err_4010:
            case R.string.err_5001:
            case R.string.err_5009:
            case R.string.err_5010:
            case R.string.err_5011:
            case R.string.err_9103:
            case R.string.err_9104:
            case R.string.err_9201:
            case 503:
            case Constants.DSRE_COMMON_ERR_9915:
            case R.string.err_0213:
            case R.string.err_3005:
            case R.string.err_4002:
            case R.string.err_5006:
            case R.string.err_9101:
            case R.string.err_9907:
            case R.string.err_9911:
            case R.string.message_id_001:
                // エラーダイアログ表示中ではない場合
                if (!mGuardErrorDialog) {
                    // The error guard is set before showing; nothing in this class sets
                    // mGuardErrorDialog back to false, so once set it blocks later error and
                    // warning dialogs.
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "エラーダイアログ表示");
                    mGuardErrorDialog = true;
                    // Any open common or check-box dialog fragment closes first, so one dialog
                    // stays on screen.
                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    // removeDialog drops the cached managed dialog, so showDialog builds it again
                    // through the activity's onCreateDialog with the current state.
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;

            // These ids show the exit dialog straight away instead of through the managed dialog,
            // and set the error guard.
            case R.string.err_9933:
            case R.string.err_9934:
            case R.string.err_9935:
            case R.string.err_9936:
            case R.string.err_9937:
            case R.string.err_9938:
            case R.string.err_9939:
            case R.string.err_9940:
            case R.string.err_9941:
            case R.string.err_9942:
            case R.string.err_9943:
            case R.string.err_9944:
            case R.string.err_9945:
            case R.string.err_9914:
                // 死亡時ダイアログ以外の場合
                if (!mGuardErrorDialog) {
                    // 死亡時ダイアログ表示あり
                    mGuardErrorDialog = true;
                    // 死亡リソースIDを元にダイアログを作成して表示
                    new ScnDialogUtils().aplExitErrorDialog(mContext, resultCode).show();
                }
                break;

            case R.string.dialog_title_wait_message:
                // エラーダイアログ表示中ではなかった場合
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    // The wait message needs both guards clear but sets neither of them.
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "その他ダイアログ表示");

                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;
            case R.string.err_version_name:
            case APL_VERSION_CHECK:
                break;
            // The SIM dialog is posted to the current thread's looper and shown after this call
            // returns; its button handlers are replaced after show.
            case R.string.err_V26_1d:
                // SIMエラーダイアログを表示する
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ScnDialogUtils utils = new ScnDialogUtils();
                        Dialog dialog = utils.simErrorDialog(R.string.err_V26_1d, getActivity());
                        dialog.show();
                        utils.simErrorDialogBtnClickEventRePlace(dialog, getActivity());
                    }
                });
                break;
            default:
                // エラーダイアログ表示中ではなかった場合
                if (!mGuardErrorDialog && !mGuardWarnDialog) {
                    // Default warnings set the warning guard, and each warning listener releases
                    // it on OK or cancel.
                    LogUtils.d("FacingUseFragment", "judgeShowDialog", "警告ダイアログ表示");
                    mGuardWarnDialog = true;
                    CommonDialogFragment fragment = (CommonDialogFragment) getFragmentManager().findFragmentByTag(
                            "CommonDialogFragment");
                    if (fragment != null && fragment.getShowsDialog()) {
                        fragment.dismiss();
                    }
                    CheckBoxDialogFragment fragmentCheck = (CheckBoxDialogFragment) getFragmentManager()
                            .findFragmentByTag("CheckBoxDialogFragment");
                    if (fragmentCheck != null && fragmentCheck.getShowsDialog()) {
                        fragmentCheck.dismiss();
                    }
                    getActivity().removeDialog(resultCode);
                    getActivity().showDialog(resultCode);
                }
                break;
        }
    }

    /**
     * エラーダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog errorDialog(int title, int msg, boolean mEnableCancel) {

        // The listener finishes the activity; when cancel is allowed, back runs the same listener
        // through the proxy.
        DialogErrFinClickListener listner = new DialogErrFinClickListener();
        Dialog booterErrdialog = new ScnDialogUtils().commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert, title, msg, R.string.dialog_button_confirm, 0, false, listner, null);

        if (mEnableCancel) {
            DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listner);
            booterErrdialog.setCancelable(true);
            booterErrdialog.setOnCancelListener(exitListner);
        }
        return booterErrdialog;
    }

    /**
     * エラーダイアログ(TopBack対応)
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog errorTopBackDialog(int title, int msg) {

        // ダイアログ
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_confirm, 0, false, new DialogErrTopBackClickListener(), null);
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialog(int title, int msg) {
        // ダイアログ
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_confirm, 0, false, new DialogMsgClickToListener(), null);
    }

    /**
     * カードを末尾に追加する
     * 
     * @param card 追加するカード
     */
    private void addCardAtLast(Card card) {
        LogUtils.d("FacingUseFragment", "addCardAtLast", "START");
        mStageController.addCardAtLast(card);
        LogUtils.d("FacingUseFragment", "addCardAtLast", "END");
    }

    /**
     * 移動なしのWarning Dialog
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogNoMove(int title, int msg) {
        // A cancelable no-move warning; OK and cancel both release the warning guard.
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_confirm, 0, true, new NoMoveClickToListener(), null);
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mGuardWarnDialog = false;
            }
        });
        return warningDialog;
    }

    /**
     * リセット用ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogToReset(int title, int msg) {
        // OK and cancel both run the reset, which idles audio, ends the connection and restarts
        // face-to-face mode.
        DialogInterface.OnClickListener listeners = new ResetClickToListener();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_confirm, 0, false, listeners, null);

        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listeners);
        warningDialog.setCancelable(true);
        warningDialog.setOnCancelListener(exitListner);
        return warningDialog;
    }

    /**
     * DSR開始ダイアログ
     * 
     * @return ダイアログ
     */
    private Dialog warningDialogToConnectDsr() {
        // The remaining trial count is shown in a custom view; OK and cancel both run
        // ConnectDsrListener, which reads the count again.
        InAppBillingHelper billHelper = InAppBillingHelper.getInstance();
        int leftoverCount = billHelper.getFreeTrialCount();

        DialogInterface.OnClickListener listener = new ConnectDsrListener();

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conView = inflater.inflate(R.layout.custom_trial_count_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setNeutralButton(R.string.dialog_button_ok, listener);

        // 残り回数のテキストを表示
        TextView leftCountText = (TextView) conView.findViewById(R.id.left_count_text);
        leftCountText.setText(getString(R.string.trial_count_dialog_left_count, String.valueOf(leftoverCount)));

        builder.setView(conView);

        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listener);
        builder.setCancelable(true);
        builder.setOnCancelListener(exitListner);
        return builder.create();
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog warningDialogToUnlock(int title, int msg) {

        // Click and cancel each get their own UnlockClickToListener; both behave the same.
        DialogInterface.OnClickListener listeners = new UnlockClickToListener();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                title, msg, R.string.dialog_button_ok, 0, false, new UnlockClickToListener(), null);

        DialogCancelProxyListener exitListner = new DialogCancelProxyListener(listeners);
        warningDialog.setCancelable(true);
        warningDialog.setOnCancelListener(exitListner);
        return warningDialog;
    }

    /**
     * ワーニングダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog createWarningDialogWithSwitchRemoteUse(int title, int msg) {
        // OK switches to remote use; cancel only releases the warning guard.
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert, title, msg,
                R.string.dialog_button_ok, 0, false, new DialogMsgClickToSwitchRemoteUseListener(), null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mGuardWarnDialog = false;
                    }
                });
    }

    /**
     * 「利用規約」画面表示
     * 
     * @param title ダイアログタイトル
     * @param msgId ダイアログメッセージ
     * @param checkFlg DialogMsgClickListenerに渡すフラグ
     * @return ダイアログ
     */
    private Dialog usageDialog(int title, int msgId, boolean checkFlg) {

        // エラーダイアログありを設定
        mErrDisplayFlg = true;
        // ダイアログ
        return new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_info,
                title, msgId, R.string.dialog_button_ok, 0, false,
                new DialogMsgClickListener(checkFlg, true), null);
    }

    /**
     * アプリ更新ダイアログ
     * 
     * @return ダイアログ
     */
    private Dialog updateAplDialog(int msg) {

        //Frameworkの機能を利用し、アラートダイアログを表示する。
        return new ScnDialogUtils().commonCreateDialog(mContext,
                android.R.drawable.ic_dialog_alert,
                0,msg,
                R.string.version_error_dialog_button_update
                ,R.string.version_error_dialog_button_after, true,
                new DialogUpdateAplOkClickListener(),
                //APL更新版ありの場合の同じ動作に移る。
                new DialogUpdateAplOkClickListener(),
                new ScnListenerUtils.CancelClickAppExitListener(mContext.getApplicationContext()));
    }

    /**
     * 言語なし確認ダイアログ
     * 
     * @param title ダイアログタイトル
     * @param msg ダイアログメッセージ
     * @return ダイアログ
     */
    private Dialog createWarningDialogNotRemoteLang(int title, int msg) {
        // The message is the given text, a blank line, then the supported-language note;
        // line.separator supplies the platform line break.
        String resStr = getString(msg);
        String lineSeparator = System.getProperty("line.separator");
        String msgStr = getString(R.string.warning_support_phone_translation_language);
        StringBuilder builder = new StringBuilder();
        builder.append(resStr).append(lineSeparator).append(lineSeparator).append(msgStr);
        resStr = builder.toString();
        // ダイアログ
        Dialog warningDialog = new ScnDialogUtils().commonCreateDialog(mContext, android.R.drawable.ic_dialog_alert,
                "", resStr, R.string.dialog_button_confirm, 0, true, new DialogNotRemoteLangListener(), null);
        // Cancel also switches to remote use, so closing this dialog any way leaves face-to-face
        // mode.
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                // リモート利用へ切り替え
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            }
        });
        return warningDialog;
    }

    /**
     * アプリ終了<br/>
     * 
     * @param finished true：アプリ終了ブロードキャスト送信して終了/false：なし
     */
    private void finishActivity(boolean finished) {
        // With true the local APPLICATION_EXIT broadcast is sent and then the activity finishes;
        // false does nothing.
        if (finished) {
            // アプリ終了ブロードキャスト送信
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(
            		new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));

            // メインアクティビティ終了
            mMainActivity.finish();
        }
    }
    
    /**
     * Tags a dialog request for createDialog(int, Bundle) under the SwitchDialog key.
     */
    private Bundle createBundle(String dialogName) {
        Bundle bundle = new Bundle();
        bundle.putString("SwitchDialog", dialogName);
        return bundle;
    }

    /**
     * 各Viewの画像を解除します。
     *
     * @param view 操作対象のView
     */
    private void cleanupView(View view) {

        // Viewがnullの場合はここで終了する。
        if (null == view) {
            return;
        }

        // Image drawables are removed from image buttons and image views, and view groups are
        // walked recursively, so the whole subtree is cleared.
        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0, count = group.getChildCount(); idx < count; idx++) {
                cleanupView(group.getChildAt(idx));
            }
        }
    }

    /**
     * 各種Viewから画像を削除します。
     */
    private void clear() {
        // Clears images from the console views and from icon views found through the activity; a
        // view that is not found is skipped by the null check.
        cleanupView(mHolder.layoutDecision);
        cleanupView(mHolder.layoutInput);
        cleanupView(mHolder.layoutMessage);
        cleanupView(mHolder.layoutStart);
        cleanupView(mHolder.layoutSwitch);
        cleanupView(mHolder.layoutTextDecision);
        cleanupView(mHolder.layoutThinking);
        cleanupView(mHolder.leftVoice);
        cleanupView(mHolder.rightVoice);
        cleanupView(mHolder.infomationText);
        cleanupView(mHolder.reTranslationText);

        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice_n_l));
        cleanupView(mMainActivity.findViewById(R.id.text_input_voice_l));
        cleanupView(mMainActivity.findViewById(R.id.text_input_voice_r));
        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice_n_r));
        cleanupView(mMainActivity.findViewById(R.id.icon_input_voice));
        cleanupView(mMainActivity.findViewById(R.id.parts_common_manipulator_processing_info_iv_loading));
    }

    /*
     * (非 Javadoc)
     * @see com.ixvano.android.voicetranslation.activity.ActivityEventDelegator#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        ScnDialogUtils dialogUtils = new ScnDialogUtils();

        // In lock task mode back only finishes the activity. Otherwise back first leaves text
        // input, going to INITIALIZING before ready or IDLE after, and empties the box; a second
        // back ends the connection and exits.
        if (!dialogUtils.isLockTaskMode(mMainActivity)) {
            if (mInputtingFlag) {
                mInputtingFlag = false;
                if (mReadyFlag) {
                    updateConsole(FacingUseState.INITIALIZING);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
                    mHolder.reTranslationText.setText("");
                } else {
                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    mHolder.reTranslationText.setText("");
                }
            } else {
                endProcess(); // 処理終了
                finishActivity(true); // 本アクティビティ終了
            }
        } else {
            mMainActivity.finish();
        }
    }

    /**
     * フラグメント一覧表示に翻訳の翻訳カード表示
     *
     * @param textOriginal 原文
     * @param textTranslated 翻訳文
     * @param textReverseTranslated 再翻訳文
     * @param isOwner 自分の翻訳メッセージかどうか
     * @param type　カードに表示するアイコンの種別
     */
    private void addTranslatedCard(
            final String messageId,
            final String textOriginal,
            final String textTranslated,
            final String textReverseTranslated,
            final boolean isOwner,
            final TranslateCard.Type type,
            final long favoritesId,
            final boolean isFavorited,
            final String sourceLang,
            final String targetLang) {
        // Builds a replayable facing card from the given texts, languages and favorite data and
        // appends it; isOwner picks the owner or partner card type.
        int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
        // 翻訳カード
        FacingUseCard card = new FacingUseCard();
        card.setMessageId(messageId);
        card.setTextOriginal(textOriginal);
        card.setTextTranslated(textTranslated);
        card.setTextReverseTranslated(textReverseTranslated);
        card.setOwner(isOwner);
        card.setType(type);
        card.setFavoritesId(favoritesId);
        card.setFavorited(isFavorited);
        card.setReplayable(true);
        card.setFromLanguage(sourceLang);
        card.setToLanguage(targetLang);
        // Gender端末フラグ対応
        card.setGenderTerminal(SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext()));
        card.setReadingMode(readingMode);
        int cardType = isOwner ? Constants.CARD_TYPE_FACING_USE_OWNER_CARD : Constants.CARD_TYPE_FACING_USE_PARTNER_CARD;
        card.setCardType(cardType);
        mStageController.addCardAtLast(card);
    }

    /**
     * 画像用Intentの送信
     * @param card ImageUseCard
     */
    private void sendImageRecognitionIntent(ImageUseCard card) {
        // Opens the image recognition screen as a new task with the card's history id.
        Intent intent = new Intent(getActivity(), ImageRecognitionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ImageHistoriesId", card.getImageHistoryId());
        getActivity().startActivity(intent);
    }

    /**
     * 左言語発話.左言語としての「対面翻訳開始」要求を行う
     */
    private void utteranceLeft() {
        // Resets the end-sound flag and marks the left side as speaking before starting the FIRST
        // engine; setLanguage(0) fills the shared request with left-to-right languages, and start
        // errors become dialogs.
        ScnRequestParameters scnRequestParam = null;

        mIsPlayedEndSound = false;

        mFirstLangUse = true;
        mSecondLangUse = false;
        scnRequestParam = setLanguage(0);
        try {
            mFacingManager.startTalk(EngineKey.FIRST, scnRequestParam);
        } catch (NetworkStateException ne) {
            judgeShowDialog(ne.getErrorCode());
        } catch (DsrException e) {
            LogUtils.d("FacingUseFragment", "utteranceLeft", "FIRST DSREリソース不整合発生");
            judgeShowDialog(e.getErrorCode());
        }
    }

    /**
     * 右言語発話.右言語としての「対面翻訳開始」要求を行う
     */
    private void utteranceRight() {
        // Mirror of utteranceLeft for the right side and the SECOND engine, with right-to-left
        // languages.
        ScnRequestParameters scnRequestParam = null;

        mIsPlayedEndSound = false;

        mFirstLangUse = false;
        mSecondLangUse = true;
        scnRequestParam = setLanguage(1);
        try {
            mFacingManager.startTalk(EngineKey.SECOND, scnRequestParam);
        } catch (NetworkStateException ne) {
            judgeShowDialog(ne.getErrorCode());
        } catch (DsrException e) {
            LogUtils.d("FacingUseFragment", "utteranceRight", "FIRST DSREリソース不整合発生");
            judgeShowDialog(e.getErrorCode());
        }
    }


    /**
     * 発話位置に応じて翻訳元・翻訳先言語を設定します。
     * @param position 枠位置
     * @return 言語を設定したリクエストパラメータ
     */
    private ScnRequestParameters setLanguage(int position) {
        // Reads the pair from preferences rather than translation_languages. Position 0 sends left
        // to right, any other position right to left; an index past the array end falls back to
        // entries 0 and 1. Example: packed 0x0502 with position 1 gives from entry[5] and to
        // entry[2].
        LogUtils.d("FacingUseFragment", "setLanguage", "START");
        int value = SharedPreferencesUtils.getFacingSelectLanguage(getActivity().getApplicationContext());
        int translate1 = value & 0xFF;
        int translate2 = (value >> 8) & 0xFF;
        String arrays[] = mMainActivity.getResources().getStringArray(R.array.str_language_entry);

        String fromLang =  arrays[0];
        String toLang = arrays[1];
        if (position == 0) {
            fromLang =  arrays[0];
            toLang = arrays[1];
            if (translate1 < arrays.length) {
                fromLang = arrays[translate1];
            }
            if (translate2 < arrays.length) {
                toLang = arrays[translate2];
            }
        } else {
            fromLang = arrays[1];
            toLang = arrays[0];
            if (translate2 < arrays.length) {
                fromLang = arrays[translate2];
            }
            if (translate1 < arrays.length) {
                toLang = arrays[translate1];
            }
        }
        ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
        scnRequestParam.init();

        scnRequestParam.setX_FromLang(fromLang);
        scnRequestParam.setX_ToLang(toLang);
        LogUtils.d("FacingUseFragment", "setLanguage", "END");
        return scnRequestParam;
    }

    /**
     * Responseを元に  カード表示を更新する。
     * @param messages Message
     * @param type Type
     */
    private void setResponseTextForUpdate(List<MessageBean> messages, final TranslateCard.Type type) {
        // Each message updates the facing card with its msgid: from sets the original, to the
        // translation, reverse the reverse translation, and the type is set in every case. A
        // message with no match becomes a new partner card without an id. Only the last matched
        // card goes to history, then the list refreshes and scrolls to the end.
        FacingUseCard movedCard = null;
        for (MessageBean message : messages) {
            boolean isExist = false;
            String msgid = message.getMsgid();
            String msgtype = message.getMsgtype();
            String msgtext = message.getMsgtext();
            for (int i = 0; i < mStageController.getCountCards(); ++i) {
                Card card = mStageController.getCardAt(i);
                if (card instanceof FacingUseCard) {
                    FacingUseCard cardTemp = (FacingUseCard) card;
                    if (null != cardTemp.getMessageId() && cardTemp.getMessageId().equals(msgid)) {
                        if ("from".equals(msgtype)) {
                            cardTemp.setTextOriginal(msgtext);
                        } else if ("to".equals(msgtype)) {
                            cardTemp.setTextTranslated(msgtext);
                        } else if ("reverse".equals(msgtype)) {
                            cardTemp.setTextReverseTranslated(msgtext);
                        }
                        cardTemp.setType(type);
                        movedCard = cardTemp;
                        isExist = true;
                        break;
                    }
                }
            }

            if (!isExist) {
                // 該当カードが無い場合は新規追加
                FacingUseCard card = new FacingUseCard();
                if ("from".equals(msgtype)) {
                    card.setTextOriginal(msgtext);
                } else if ("to".equals(msgtype)) {
                    card.setTextTranslated(msgtext);
                } else if ("reverse".equals(msgtype)) {
                    card.setTextReverseTranslated(msgtext);
                }
                card.setType(type);
                card.setCardType(Constants.CARD_TYPE_FACING_USE_PARTNER_CARD);
                mStageController.addCardAtLast(card);
            }

        }
        if (null != movedCard) {
            mStageController.addHistory(movedCard, false);
        }
        mStageController.notifyDataSetChanged();
        mStageController.scrollToLast();
    }

    /**
     * @return 自分のメッセージの場合にtrue
     */
    private boolean isOwner() {
        // Owner means the request's source language equals the manager's first language; the
        // source language must be set, since equals is called on it.
        ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
            // 翻訳元言語と一致しているか?
        if (scnRequestParam.getX_FromLang().equals(mFacingManager.getLanguages().get(0).getLang())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 読み上げモード対応
     * @param facingUseList
     * @param repeat
     */
    private void setRepeatMode(FacingUseList facingUseList, boolean repeat) {
        // Reading mode 0 copies the repeat flag to the list; any other mode hides the speaker view
        // instead.
        if (mReadingMode == 0) {
            if (repeat) {
                facingUseList.setRepeatMode(true);
            } else {
                facingUseList.setRepeatMode(false);
            }
        } else {
            facingUseList.setSpeakerView(Constants.SpeakerView.GONE);
        }
    }

    /**
     * レスポンスの言語を設定します。
     *
     * @param result レスポンスパラメータ
     */
    private void setLanguage(ScnResponseParameters result) {
        // Puts the Japanese names of both languages, left first, into the response's language
        // list.
        int one = translation_languages[0];
        int two = translation_languages[1];
        String arrays[] = mMainActivity.getResources().getStringArray(R.array.language_entry_jp);

        String oneNativeLanguage = arrays[one];
        String twoNativeLanguage = arrays[two];

        ArrayList<LanguageBean> languages = new ArrayList<LanguageBean>();
        LanguageBean languageBean1 = new LanguageBean();
        LanguageBean languageBean2 = new LanguageBean();

        languageBean1.setLang(oneNativeLanguage);
        languages.add(languageBean1);
        languageBean2.setLang(twoNativeLanguage);
        languages.add(languageBean2);

        result.setLang(languages);
    }

    /**
     * SCN側との接続可否電文送信<br>
     *
     * @param type 接続種別
     * @return サービスを開始できた場合にtrue
     */
    private boolean startConnectService(final RequestEnum type) {
        // Languages here come from LanguageEnum by ordinal rather than from the string arrays used
        // elsewhere. Any exception from startService is caught and reported as false.
        ScnRequestParameters scnRequestParameters = new ScnRequestParameters(mContext);
        int one = translation_languages[0];
        int two = translation_languages[1];
        LanguageEnum[] languages = LanguageEnum.values();
        String fromLang = languages[one].Language();
        String toLang = languages[two].Language();
        scnRequestParameters.setX_FromLang(fromLang);
        scnRequestParameters.setX_ToLang(toLang);

        mConfirmConnect = new Intent(mContext, ScnConnectService.class);
        mConfirmConnect.putExtra("ConnectType", type);
        mConfirmConnect.putExtra("REQUEST_PARAM", scnRequestParameters);

        boolean result = false;

        try {
            mContext.startService(mConfirmConnect);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 指定されたリソースIDの名称を取得します。
     *
     * @param resourceId 名称を取得するリソースID
     * @return リソースIDの名称
     */
    private String getResourceEntryNameById(int resourceId) {
        // Returns the entry name, or an empty string when the id is not found.
        String name = "";

        Resources res = getResources();

        if (null != res) {
            try {
                name = res.getResourceEntryName(resourceId);
            } catch (Resources.NotFoundException nfe) {
            }
        }

        return name;
    }

    /**
     * 音声ファイルのダウンロードを要求します。<br>
     * 接続中の場合はダウンロード待ちのカードとして保持します。
     *
     * @param mWaitVoiceFileDownloadCard 対象のカード
     * @return 再生不可またはダウンロード開始NGの場合にfalse
     */
    private boolean requestVoiceFileDownLoad( TranslateCard mWaitVoiceFileDownloadCard) {

        // The parameter shares its name with the field; the field is only written in the final
        // else. A card that is not replayable is refused at once.
        if( !mWaitVoiceFileDownloadCard.isReplayable() ){
            return false;
        }

        boolean isConnected = true;

        // A real manager reports whether it is still connecting; a stub counts as not connecting,
        // and any other type as connecting.
        if ( mFacingManager instanceof FacingUseManager )  {
            isConnected = ((FacingUseManager) mFacingManager).isConnecting();
        } else if (mFacingManager instanceof FacingUseManagerStub) {
            isConnected = false;
        }

        // When not connecting the download is requested now; when connecting the card is parked in
        // the field and started by whichever broadcast or dialog ends the ready phase.
        if ( !isConnected ) {
            RequestBean request = new RequestBean();

            MessageBean requestmsg = new MessageBean();
            MessageBean ttsmsg = new MessageBean();

            // Phrase-book, OmotenashiCard and favorite cards send their original text as the
            // request message; facing and remote cards send their translation.
            if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextOriginal());
            }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                requestmsg.setMsgid(card.getMessageId());
                requestmsg.setMsgtext(card.getTextTranslated());
            }

            requestmsg.setMsgnum("1");
            request.setReqmsg(requestmsg);

            // A translation message is added only when the right language index is 6; for any
            // other index none is sent.
            if (6 == translation_languages[1]) {
                MessageBean transmsg = new MessageBean();

                if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                    PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                    OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                    FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                    FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                    RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                    transmsg.setMsgid(card.getMessageId());
                    transmsg.setMsgtext(card.getTextTranslated());
                }

                transmsg.setMsgnum("1");
                request.setTransmsg(transmsg);

            } else {
                request.setTransmsg(null);
            }

            // The speech message carries the translated text for every card type.
            if (mWaitVoiceFileDownloadCard instanceof PhraseBookCard) {
                PhraseBookCard card = (PhraseBookCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof OmotenashiCard) {
                OmotenashiCard card = (OmotenashiCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof FavoritesCard) {
                FavoritesCard card = (FavoritesCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof FacingUseCard) {
                FacingUseCard card = (FacingUseCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }else if (mWaitVoiceFileDownloadCard instanceof RemoteUseCard) {
                RemoteUseCard card = (RemoteUseCard) mWaitVoiceFileDownloadCard;

                ttsmsg.setMsgid(card.getMessageId());
                ttsmsg.setMsgtext(card.getTextTranslated());
            }

            ttsmsg.setMsgnum("1");
            request.setTtsmsg(ttsmsg);

            ScnRequestParameters scnRequestParam = mFacingManager.getScnRequestParam();
            scnRequestParam.setRequestInfo(request);
            // Gender端末フラグ対応
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
            int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
            scnRequestParam.setGenderTerminal(genderTerminal);
            scnRequestParam.setReadingMode(readingMode);
            // The languages come from the card itself, so a replay keeps the pair the card was
            // made with.
            scnRequestParam.setX_FromLang(mWaitVoiceFileDownloadCard.getFromLanguage());
            scnRequestParam.setX_ToLang(mWaitVoiceFileDownloadCard.getToLanguage());
            // A retry download forces reading mode 0 over the preference value.
            if (mFilePlayState == FilePlayState.RETRY_DL) {
                scnRequestParam.setReadingMode(0);
            }

            int retval = -1;
            if (mFacingManager instanceof FacingUseManager) {
                retval = ((FacingUseManager) mFacingManager).startVoiceFileDownLoad(scnRequestParam);
            } else if (mFacingManager instanceof FacingUseManagerStub) {
                retval = ((FacingUseManagerStub) mFacingManager).startVoiceFileDownLoad(scnRequestParam);
            }
            // A nonzero return means the download did not start; the console is left as it was and
            // false tells the caller.
            if (0 != retval) {// ダウンロード開始NG
                return false ;
            }

            // A started download clears the speaker flags and shows PREPARING until the download
            // broadcast arrives.
            mFirstLangUse = false;
            mSecondLangUse = false;

            updateConsole(FacingUseState.PREPARING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);

        } else {
            // Only one card can wait; a newer request replaces an earlier one.
            this.mWaitVoiceFileDownloadCard = mWaitVoiceFileDownloadCard;
        }

        return true;
    }

    /*
     * =====================メソッド定義===================
     */

    /**
     * 処理状態を表す状態変数を操作
     *
     */
    private void updateConsole(FacingUseState facingUseState) {
        // The one-argument form always opens the lock.
        mCurrentLockState = LockState.UNLOCKED;
        // The two-argument overload records the previous and new states, sets the lock again and
        // reads the audio state from the activity.
        updateConsole(facingUseState, LockState.UNLOCKED);
    }

    private void updateConsole(FacingUseState facingUseState, LockState lockState) {
        // The previous state is kept for updateConsoleToUnavailable, and the timestamp lets the
        // delayed info runnables skip themselves when the state changed in the meantime.
        mPreviousFacingUseState = mCurrentFacingUseState;
        mCurrentFacingUseState = facingUseState;
        mCurrentLockState = lockState;
        mChangeStateMills = System.currentTimeMillis();
        // The audio state is read from the activity at every change.
        updateConsole(facingUseState, lockState, mMainActivity.getCurrentAudioState());
    }

    /**
     * 排他処理のためのロック状態を含めたUI更新ロジック
     * 
     * @param facingUseState -以下のステータスのいずれか INITIALIZING IDLE PREPARING
     *               INPUTTING_VOICE INPUTTING_TEXT TRANSLATING UNAVILABLE
     *               CREATE_VIEW_SETTING DSR_CONNECTION_SUCCESS
     * @param lockState
     * @param currentAudioType
     */
    private void updateConsole(FacingUseState facingUseState, LockState lockState, AudioState currentAudioType) {
        // IDLE and PREPARING update flags before drawing; the other handled states only lay out
        // views.
        switch (facingUseState) {
            case INITIALIZING :
                updateConsoleToInitializing();
                break;
            case IDLE :
                updateParameterToIdle(lockState, currentAudioType);
                updateConsoleToIdle(lockState, currentAudioType);
                break;
            case PREPARING :
                updateParameterToPrepare(lockState, currentAudioType);
                updateConsoleToPrepare(lockState, currentAudioType);
                break;
            case INPUTTING_VOICE :
                updateConsoleToInputtingVoice();
                break;
            case INPUTTING_TEXT :
                updateConsoleToInputtingText();
                break;
            case TRANSLATING :
                updateConsoleToTranslating();
                break;
            case UNAVILABLE :
                updateConsoleToUnavailable();
                break;
            case CREATE_VIEW_SETTING :
                updateConsoleToCreateViewSetting();
                break;
            case DSR_CONNECTION_SUCCESS:
                updateConsoleToDsrConnectionSuccess();
                break;
            default :
                break;
        }
    }

    /**
     * 画面表示(初期化中画面表示)
     */
    private void updateConsoleToInitializing() {
        // layoutStart:開始タップエリア表示, layoutDecision:録音終了エリア非表示, layoutInput:文字入力画面非表示
        mHolder.layoutStart.setVisibility(View.VISIBLE);
        mHolder.layoutDecision.setVisibility(View.INVISIBLE);
        mHolder.layoutDecision.setEnabled(false);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);

        // In voice mode the speaker buttons are disabled while initializing; in text mode they
        // stay usable.
        if (mMainActivity.isInputChange()) {
            mHolder.leftVoice.setEnabled(false);
            mHolder.rightVoice.setEnabled(false);
        } else {
            mHolder.leftVoice.setEnabled(true);
            mHolder.rightVoice.setEnabled(true);
        }

        // Text after 500 ms and icon after 1000 ms, matching the thresholds those runnables
        // compare against mChangeStateMills.
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, 500);
        mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
    }

    /**
     * 初期化中処理のパラメータを更新
     */
    private void updateParameterToInitializing() {
        LogUtils.d("FacingUseFragment", "updateParameterToInitializing", "START");
        int facingSelectLanguage = SharedPreferencesUtils.getFacingSelectLanguage(
                mMainActivity.getApplicationContext());
        // Same packing as in onCreate: low byte left, next byte right.
        translation_languages[0] = facingSelectLanguage & 0x000000ff;
        translation_languages[1] = (facingSelectLanguage >> 8) & 0x000000ff;
        setSelectLang(new ScnRequestParameters(getActivity().getApplicationContext()));
        mStartDate = new Date();
        LogUtils.d("FacingUseFragment", "updateParameterToInitializing", "END");
    }

    /**
     * 待受中処理のパラメータを更新（ステート毎に処理を実装）
     *
     * @param lockState
     * @param currentAudioState
     */
    private void updateParameterToIdle(LockState lockState, AudioState currentAudioState) {

        /* 音声ボタン押下のチェックフラグ初期化 */
        if (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) {
            // The speaker and cancel flags reset only when unlocked with idle audio; otherwise
            // they keep describing the talk still under way.
            mFirstLangUse = false;
            mSecondLangUse = false;

            // "録音中にテキスト入力画面を開いたとき、録音をキャンセルする"ためのフラグ初期化
            mIsCanceledRecord = false;
        }

        return;
    }

    /**
     * 待受中画面表示
     *
     * @param lockState
     *            ロック状態
     * @param currentAudioState
     *            音声処理状態
     */
    private void updateConsoleToIdle(LockState lockState, AudioState currentAudioState) {
        // The voice buttons work only when unlocked with idle audio, for example not while a card
        // is playing.
        boolean lockUnlocked = (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) ? true : false;

        // 各画面コンポーネントの表示・非表示
        mHolder.layoutStart.setVisibility(View.VISIBLE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);
        mHolder.infomationText.setVisibility(View.VISIBLE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);
        mHolder.layoutStart.setEnabled(true);

        // 録音ボタンの有効/無効
        mHolder.leftVoice.setEnabled(lockUnlocked);
        mHolder.rightVoice.setEnabled(lockUnlocked);
        

        // テキスト入力ボタンの有効/無効
        mHolder.layoutTextDecision.setEnabled(true);

        // 録音通知バー表示
        mHolder.infomationText.setText("");
        // When the activity state is UNAVILABLE the IDLE layout is replaced right away by the
        // UNAVILABLE one, which records IDLE as its previous state.
        if (mState == State.UNAVILABLE) {
            updateConsole(FacingUseState.UNAVILABLE);
        }
    }

    /*
     * 開始準備中処理のパラメータを更新（ステート毎に処理を実装）
     */
    private void updateParameterToPrepare(LockState lockState, AudioState currentAudioState) {

        /* 音声ボタン押下のチェックフラグ初期化 */
        if (lockState == LockState.UNLOCKED && currentAudioState == AudioState.IDLE) {
            mFirstLangUse = false;
            mSecondLangUse = false;
        }

        return;
    }

    /**
     * 開始準備中画面表示
     *
     * @param lockState
     *            ロック状態
     * @param currentAudioState
     *            音声処理状態
     */
    private void updateConsoleToPrepare(LockState lockState, AudioState currentAudioState) {
        boolean lockUnlocked = (lockState == LockState.UNLOCKED && currentAudioState == AudioState.PREPRARING) ? true
                : false;

        // 各画面コンポーネントの表示・非表示
        mHolder.layoutStart.setVisibility(View.VISIBLE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);
        mHolder.infomationText.setVisibility(View.GONE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);
        mHolder.layoutStart.setEnabled(true);

        
        
        // 録音ボタンの有効/無効
        if (mMainActivity.isInputChange()) {
            // Voice mode disables the speaker buttons during preparation.
            mHolder.leftVoice.setEnabled(false);
            mHolder.rightVoice.setEnabled(false);
        } else {
            mHolder.leftVoice.setEnabled(true);
            mHolder.rightVoice.setEnabled(true);
        }
        
        // テキスト入力ボタンの有効/無効
        mHolder.layoutTextDecision.setEnabled(false);
        // 録音通知バー表示
        mHolder.infomationText.setText("");
        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, 500);
        mHandler.postDelayed(loadLayoutInfomationIcon, 1000);
        // Same UNAVILABLE override as in the IDLE layout.
        if (mState == State.UNAVILABLE) {
            updateConsole(FacingUseState.UNAVILABLE);
        }
    }


    /**
     * 音声入力中画面表示
     */
    private void updateConsoleToInputtingVoice() {
        mHolder.layoutStart.setVisibility(View.GONE);
        mHolder.layoutDecision.setVisibility(View.VISIBLE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);
        mHolder.infomationText.setVisibility(View.VISIBLE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);

        mHolder.layoutDecision.setEnabled(true);

        // 音声入力中表示テキストの指定
        String[] recog = mContext.getResources().getStringArray(R.array.facing_use_please_speak);
        // The prompt is shown in both languages of the pair, left first.
        String recogleft = recog[LanguageEnum.getSelectLanguageIndex(this.translation_languages[0])];
        String recogright = recog[LanguageEnum.getSelectLanguageIndex(this.translation_languages[1])];
        mHolder.infomationText.setText(recogleft + "  " + recogright);

        // 音声入力中表示テキストの指定
        String[] recogl = mContext.getResources().getStringArray(R.array.speak_done);
        String[] recogli = mContext.getResources().getStringArray(R.array.speak_start);

        View viewAlign_l = mHolder.layoutDecision.findViewById(
                R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
        View viewAlign_r = mHolder.layoutDecision.findViewById(
                R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);

        
        TextView textColorLeft;
        TextView textColorRight;

        AnimationDrawable frameAnimation = null;

        // The speaking side's button stays enabled and animates while the other is disabled. For
        // the right speaker the two text views swap, so the speaking side gets the done text in
        // its own language and the other side the start text in its language.
        if (mEditOwner) {

            textColorLeft = (TextView)viewAlign_l.findViewById(R.id.text_input_voice_l);
            textColorRight = (TextView)viewAlign_r.findViewById(R.id.text_input_voice_r);

            viewAlign_l.setEnabled(true);
            viewAlign_r.setEnabled(false);

            viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l).setVisibility(View.VISIBLE);
            viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r).setVisibility(View.INVISIBLE);

            /* アニメーション表示のドロワー */
            frameAnimation = (AnimationDrawable)viewAlign_l.findViewById(
                R.id.icon_voice_recog_animation_l).getBackground();
        } else {

            textColorRight = (TextView)viewAlign_l.findViewById(R.id.text_input_voice_l);
            textColorLeft = (TextView)viewAlign_r.findViewById(R.id.text_input_voice_r);

            viewAlign_l.setEnabled(false);
            viewAlign_r.setEnabled(true);

            viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l).setVisibility(View.INVISIBLE);
            viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r).setVisibility(View.VISIBLE);

            /* アニメーション表示のドロワー */
            frameAnimation = (AnimationDrawable)viewAlign_r.findViewById(
                R.id.icon_voice_recog_animation_r).getBackground();
        }

        int src;
        int dst;

        // 入力中の話者側を src とする
        if (mEditOwner) {
            // src is the speaking side's language index and dst the listening side's.
            src = translation_languages[0];
            dst = translation_languages[1];
        } else {
            src = translation_languages[1];
            dst = translation_languages[0];
        }
        int selectLanguageSrc = LanguageEnum.getSelectLanguageIndex(src);
        int selectLanguageDst = LanguageEnum.getSelectLanguageIndex(dst);

        // setTextLocale exists from API 17; each view gets the locale of the language it displays.
        if (Build.VERSION.SDK_INT >= 17) {
            Locale src_locale = LanguageEnum.preferencesIndexToLocale(src);
            Locale dst_locale = LanguageEnum.preferencesIndexToLocale(dst);

            if (src_locale != null) {
                textColorLeft.setTextLocale(src_locale);
            }
            if (dst_locale != null) {
                textColorRight.setTextLocale(dst_locale);
            }
        }

        textColorLeft.setText(recogl[selectLanguageSrc]);
        textColorRight.setText(recogli[selectLanguageDst]);

        /* アイコンアニメーション開始 */
        frameAnimation.start();
    }

    /**
     * テキスト入力中画面表示
     */
    private void updateConsoleToInputtingText() {
        mHolder.layoutStart.setVisibility(View.GONE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.VISIBLE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.GONE);
        mHolder.infomationText.setVisibility(View.VISIBLE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);
        mHolder.reTranslationText.requestFocus();
        // mInputtingFlag marks text input as active until back, the UNAVILABLE layout or a
        // submitted text clears it.
        mInputtingFlag = true;

        String[] recogl = mContext.getResources().getStringArray(R.array.text_input_done_button);
        // The done button uses the typing side's language. Example: mEditOwner false with pair
        // [2,5] uses index 5.
        int selectSrc = translation_languages[mEditOwner ? 0 : 1];
        int selectLanguageIndex = LanguageEnum.getSelectLanguageIndex(selectSrc);
        if (Build.VERSION.SDK_INT >= 17) {
            Locale locale = LanguageEnum.preferencesIndexToLocale(selectSrc);
            if (locale != null) {
                mHolder.layoutTextDecision.setTextLocale(locale);
                mHolder.layoutTextDecision.setTextLocale(locale);
            }
        }
        mHolder.layoutTextDecision.setText(recogl[selectLanguageIndex]);
    }

    /**
     * 翻訳中画面表示
     */
    private void updateConsoleToTranslating() {
        mHolder.layoutStart.setVisibility(View.VISIBLE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);

        View viewAlign_l = mHolder.layoutDecision.findViewById(
                R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
        View viewAlign_r = mHolder.layoutDecision.findViewById(
                R.id.parts_facinguse_manipulator_normal_bt_input_voice_dst);

        // Both decision buttons and their microphone icons are turned off so a second stop cannot
        // be sent.
        viewAlign_l.setEnabled(false);
        viewAlign_r.setEnabled(false);

        ImageView micColor_l = (ImageView)viewAlign_l.findViewById(R.id.icon_voice_recog_animation_l);
        ImageView micColor_r = (ImageView)viewAlign_r.findViewById(R.id.icon_voice_recog_animation_r);

        micColor_l.setVisibility(View.INVISIBLE);
        micColor_r.setVisibility(View.INVISIBLE);

        mHolder.infomationText.setVisibility(View.GONE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);

        /* 翻訳処理中ボタン無効化 */
        mHolder.leftVoice.setEnabled(false);
        mHolder.rightVoice.setEnabled(false);

        // The info bar is looked up through the fragment's view, so this needs the view created.
        RelativeLayout relativeLayout = (RelativeLayout)getView().findViewById(R.id.parts_infomation_bar);
        relativeLayout.setVisibility(View.VISIBLE);

        mHandler = new Handler();
        mHandler.postDelayed(loadInfomationText, 500);
        mHandler.postDelayed(loadLayoutInfomationIcon, 1000);

    }

    /**
     * 操作不可画面表示
     */
    private void updateConsoleToUnavailable() {
        mHolder.layoutStart.setVisibility(View.VISIBLE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.VISIBLE);
        if (mPreviousFacingUseState != FacingUseState.PREPARING) {
            // 開始準備中以外からの遷移の場合はインフォメーションを非表示にする
            mHolder.infomationText.setVisibility(View.GONE);
            mHolder.layoutInfomationIcon.setVisibility(View.GONE);
        }
        mHolder.layoutStart.setEnabled(true);

        // Buttons stay enabled so a tap reaches the click listeners, which show the rights dialog
        // while the activity is UNAVILABLE.
        mHolder.leftVoice.setEnabled(true);
        mHolder.rightVoice.setEnabled(true);

        // Text input ends here, so download and playback ends may move the console to IDLE again.
        mInputtingFlag = false;
    }

    private Card createDebugCard() {
        DebugCard card = new DebugCard();
        card.setDebugButton("【テスト用】30秒間　利用権を購入", new View.OnClickListener() {
            @Override
            public void onClick(View v) { /* 何もしない */ }
        });
        return card;
    }

    private void updateConsoleToCreateViewSetting() {
        // Every area stays hidden until onCreateView finishes binding and moves to IDLE.
        mHolder.layoutStart.setVisibility(View.GONE);
        mHolder.layoutDecision.setVisibility(View.GONE);
        mHolder.layoutInput.setVisibility(View.GONE);
        mHolder.layoutThinking.setVisibility(View.GONE);
        mHolder.layoutMessage.setVisibility(View.GONE);
        mHolder.infomationText.setVisibility(View.GONE);
        mHolder.layoutInfomationIcon.setVisibility(View.GONE);
        mHolder.layoutTextDecision.setEnabled(false);
    }
    private void updateConsoleToDsrConnectionSuccess() {
        // Connection success leaves the text box on screen when the activity is in INPUTTING_TEXT;
        // otherwise the console goes to IDLE.
        mHolder.layoutTextDecision.setEnabled(true);
        if (mState != State.INPUTTING_TEXT) {
            updateConsole(FacingUseState.IDLE);
            mMainActivity.notifyStateChanged(State.IDLE);
        }
    }
    private void updateConsoleByAudioState(AudioState audioState) {
        // Redraws with the stored state and lock and the new audio state; the state fields are not
        // changed.
        updateConsole(mCurrentFacingUseState, mCurrentLockState, audioState);
    }

    /**
     * src and dst are text-array indexes, converted back to preference indexes for the locales.
     * Voice mode labels come from speak_start, text mode from input_text_start.
     */
    private void updateConsoleByLanguage(int src, int dst, boolean isInitialSetting) {
        String[] startButtonText;
        if (((InterpreterPhoneMainActivity)getActivity()).isInputChange()) {
            startButtonText = mContext.getResources().getStringArray(R.array.speak_start);
        } else {
            startButtonText = mContext.getResources().getStringArray(R.array.input_text_start);
        }

        if (Build.VERSION.SDK_INT >= 17) {
            Locale src_locale = LanguageEnum.preferencesIndexToLocale(LanguageEnum.getPreferencesIndex(src));
            Locale dst_locale = LanguageEnum.preferencesIndexToLocale(LanguageEnum.getPreferencesIndex(dst));
            if (src_locale != null && mHolder.inputVoiceLeftText != null) {
                mHolder.inputVoiceLeftText.setTextLocale(src_locale);
            }
            if (dst_locale != null && mHolder.inputVoiceRightText != null) {
                mHolder.inputVoiceRightText.setTextLocale(dst_locale);
            }
        }

        mHolder.inputVoiceLeftText.setText(startButtonText[src]);
        mHolder.inputVoiceRightText.setText(startButtonText[dst]);

        // 初期設定時のみ準備中テキストを表示する
        if (isInitialSetting) {
            String[] preparingText = mContext.getResources().getStringArray(R.array.facing_use_preparing);
            mHolder.infomationText
                    .setText(preparingText[src] + "  " + preparingText[dst]);
        }
    }

    /**
     * 翻訳フローを終了する共通処理
     */
    private void endProcess() {
        // エンドポイント開放
        if (null != mFacingManager) {
            // The manager disconnects before the edit dialog closes; a null manager is skipped.
            mFacingManager.disconnect();
        }
        mDialogCleaner.dismissCurrentDialog();
    }

    // 翻訳中カードを削除する
    private void deleteTranslatingCardsOnStage() {
        // Removes every TranslateCard still in TRANSLATING, whichever side it belongs to.
        mStageController.deleteCards(new StageController.CardCondition() {
            @Override public boolean isMatch(Card card) {
                if (card instanceof TranslateCard) {
                    TranslateCard translateCard = (TranslateCard) card;
                    return (translateCard.getTranslateType()
                            == TranslateCard.Type.TRANSLATING);
                }
                return false;
            }
        });
    }

    // 翻訳中カードを削除し、ストックしていたカードを復元する
    private void restoreCardsOnStage() {
        // Placeholders are removed first, so the restored card ends up last.
        deleteTranslatingCardsOnStage();
        Card stockedCard = mCardStock.getStockCard();
        if (stockedCard != null) {
            mStageController.addCardAtLast(stockedCard);
            mCardStock.clearStockCard();
        }
    }

    /**
     * 入力方法の変更時のアップデート処理
     *
     * @param inputMode
     */

    public void onInputChanged(boolean inputMode) {
        // true shows the voice icons and false the text icons on both sides; the button labels
        // follow and the mode is saved to preferences.
        ImageView isVoiceVisible_l = (ImageView)mHolder.leftVoice.findViewById(R.id.icon_input_voice_n_l);
        ImageView isTextVisible_l = (ImageView)mHolder.leftVoice.findViewById(R.id.icon_input_text_n_l);
        ImageView isVoiceVisible_r = (ImageView)mHolder.rightVoice.findViewById(R.id.icon_input_voice_n_r);
        ImageView isTextVisible_r = (ImageView)mHolder.rightVoice.findViewById(R.id.icon_input_text_n_r);

        if (inputMode) {
            isVoiceVisible_l.setVisibility(View.VISIBLE);
            isTextVisible_l.setVisibility(View.GONE);
            isVoiceVisible_r.setVisibility(View.VISIBLE);
            isTextVisible_r.setVisibility(View.GONE);

        } else {
            isVoiceVisible_l.setVisibility(View.GONE);
            isTextVisible_l.setVisibility(View.VISIBLE);
            isVoiceVisible_r.setVisibility(View.GONE);
            isTextVisible_r.setVisibility(View.VISIBLE);
        }

        int idxSrc = LanguageEnum.getSelectLanguageIndex(translation_languages[0]);
        int idxDst = LanguageEnum.getSelectLanguageIndex(translation_languages[1]);
        updateConsoleByLanguage(idxSrc, idxDst, false);

        SharedPreferencesUtils.setInputMode(mContext.getApplicationContext(), inputMode);
    }

    /**
     * A card that is not a TranslateCard gives an empty string.
     */
    private String getTextOriginal(Card card) {
        if (card instanceof TranslateCard) {
            TranslateCard transCard = (TranslateCard)card;
            return transCard.getTextOriginal();
        }
        return "";
    }

    private String getTextTranslated(Card card) {
        if (card instanceof TranslateCard) {
            TranslateCard transCard = (TranslateCard)card;
            return transCard.getTextTranslated();
        }
        return "";
    }

    /** お気に入り管理の結果タイプを対面利用画面のエラーIDに変換します。 */
    int getErrorCodeByOnCreateResult(FavoritesController.FavoritesResultType type) {
        int errorCode = R.string.err_3010;
        switch (type) {
            case ERROR_DISK_FULL:
                errorCode = R.string.err_3008;
                break;
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_3009;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_3005;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /** 対面利用画面のOnCreateでのエラーをDB結果タイプより<br/>対面利用画面のエラーIDに変換します。 */
    private int getErrorCodeByOnCreateResult(DBResultType type) {
        int errorCode = R.string.err_5010;
        switch (type) {
            case ERROR_DISK_FULL:
                errorCode = R.string.err_5009;
                break;
            case ERROR_DB_CORRUPTED:
                errorCode = R.string.err_5001;
                break;
            case ERROR_MEMORY_FULL:
                errorCode = R.string.err_5006;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /** 対面利用画面のOnQueryでのエラーをDBクエリーの結果タイプより<br/>対面利用画面のエラーIDに変換します。 */
    private int getErrorCodeByOnQueryResult(DBResultType type) {
        // Switches on the ordinal, so reordering DBResultType changes the mapping; ordinals 2 and
        // 7 map to their ids and every other ordinal to err_5011.
        int errorCode = R.string.err_5011;
        // DBResultTypeの序数で判定
        switch (type.ordinal()) {
            case 2:
                errorCode = R.string.err_5001;
                break;
            case 7:
                errorCode = R.string.err_5006;
                break;
            default:
                break;
        }
        return errorCode;
    }

    /** 対面利用の接続処理をバックグラウンドで行うローダです。 */
    private static class FacingUseConnectLoader extends AsyncTaskLoader<Integer> {

        /** 対面利用マネージャオブジェクト */
        private InterpreterManagerBase mFacingManager = null;

        private ScnRequestParameters mReqParam = null;

        /** 結果 */
        private Integer mResult;

        /** レシーバクラス */
        private BroadcastReceiver mFacingUseReceiver = null;

        /**
         * コンストラクタです。
         */
        public FacingUseConnectLoader(
                Context context,
                InterpreterManagerBase facingManager,
                ScnRequestParameters reqParam,
                BroadcastReceiver facingUseReceiver) {
            super(context);
            mFacingManager = facingManager;
            mReqParam = reqParam;
            mFacingUseReceiver = facingUseReceiver;
        }

        /**
         * After a reset results are dropped; otherwise the latest result is cached and delivered.
         */
        @Override
        public void deliverResult(Integer data) {
            // リセット時には何もしない
            if (isReset()) {
                return;
            }

            // 結果保持
            mResult = data;

            super.deliverResult(mResult);
        }

        @Override
        protected void onStartLoading() {
            // A cached result is delivered again on start, and a new load runs only without a
            // cached result or after a content change, so connect runs once per loader until it is
            // reset.
            if (mResult != null) {
                deliverResult(mResult);
            }

            if (takeContentChanged() || mResult == null) {
                forceLoad();
            }
        }

        @Override
        protected void onReset() {
            super.onReset();

            // Loaderを停止、結果を破棄
            onStopLoading();
            mResult = null;
        }

        @Override
        public Integer loadInBackground() {
            // Runs on a background thread and hands the request parameters and the receiver to the
            // manager's connect.
            return mFacingManager.connect(mReqParam, mFacingUseReceiver);
        }
    }

    /** 音声停止ボタンを押下された場合の処理です。 */
    public void stopVoice() {
        // For any other manager type nothing is stopped, but audio is still reported idle.
        if (mFacingManager instanceof FacingUseManager) {
            FacingUseManager facingUseManager = (FacingUseManager) mFacingManager;
            facingUseManager.stopVoice();
        } else if (mFacingManager instanceof FacingUseManagerStub) {
            ((FacingUseManagerStub) mFacingManager).stopVoice();
        }

        // ・ActiveモードのスタートボタンをPassive状態に更新
        mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
    }

    /** 音声のみを停止します。オーディオ状態の通知は行いません。 */
    public void stopVoiceOnly() {
        if (mFacingManager instanceof FacingUseManager) {
            FacingUseManager facingUseManager = (FacingUseManager) mFacingManager;
            facingUseManager.stopVoice();
        } else if (mFacingManager instanceof FacingUseManagerStub) {
            ((FacingUseManagerStub) mFacingManager).stopVoice();
        }
    }

    /**
     * お気に入りカードの編集結果から翻訳修正を行うリスナークラスです。
     */
    class FavoritesEnterListener
            implements EditTextDialogBuilder.OnEnterListener, RightsEventExecutor.RightsEventInvoker {

        /** コンテキストカードです。 */
        private final Card mCard;

        /** 言語情報(0):入力元言語(1):入力先言語 */
        private int[] mSelectedLanguageIndices;

        /** 修正後テキスト */
        private String mAfterEditText;

        /**
         * コンストラクタです。
         */
        FavoritesEnterListener(Card card) {
            mCard = card;
        }

        /**
         * 選択された言語と変更されたテキストを引数にお気に入りを用いた変更処理に遷移します。
         */
        @Override
        public boolean onEnter(int[] languages, String text) {

            // 連打防止
            mUiController.setEventProcessing(false);
            // The flag is cleared just above, so only the state test can stop the edit: it applies
            // only while the console is IDLE, and otherwise returns true without acting.
            if (mUiController.isEventProcessing() ||
                    FacingUseState.IDLE != mCurrentFacingUseState) {
                return true;
            }

            mSelectedLanguageIndices = languages;
            mAfterEditText = EmojiFilter.replaceEmoji(text);

            // 遷移が行われる可能性が発生したら自身のガードを解除
            mGuardWarnDialog = false;

            //入力チェック(空文字チェック)
            if (StringUtils.isBlank(mAfterEditText)) {
                // err_9301 maps to the no-move warning, whose OK or cancel releases the warning
                // guard set by judgeShowDialog.
                judgeShowDialog(R.string.err_9301);
                return false;
            }

            // ・翻訳中状態へ遷移
            updateConsole(FacingUseState.TRANSLATING);

            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // ・利用権実行呼び出し
            RightsEventExecutor executor = new RightsEventExecutor(
                    mMainActivity.getApplicationContext());
            // The rights check calls back executeRightsEvent on success or executeRightsLostEvent
            // on loss.
            executor.execute(null, this);

            return true;
        }

        @Override
        public void executeRightsEvent(int eventId) {
            ScnRequestParameters reqParam = mFacingManager.getScnRequestParam();
            reqParam.init();

            // カードのタイプが端末ユーザの編集イベント(isOwner)なら"1"、対面者なら"2"
            String msgId = DateUtils.createTempId(
                    ((TranslateCard) mCard).isOwner() ? "1" : "2");

            // 翻訳修正(不一致)メッセージのみ指定
            MessageBean reqMsg = new MessageBean();
            MessageBean transMsg = new MessageBean();

            reqMsg.setMsgid(msgId);
            transMsg.setMsgid(msgId);
            reqMsg.setMsgnum("1");
            transMsg.setMsgnum("1");

            String[] stringsOfLanguageList =
                    mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            // The dialog's language indices index str_language_entry. Example: [0,1] gives entries
            // 0 and 1 as source and target.
            String fromLanguage = stringsOfLanguageList[mSelectedLanguageIndices[0]];
            String toLanguage = stringsOfLanguageList[mSelectedLanguageIndices[1]];
            reqMsg.setMsgtext(mAfterEditText);
            // onEdit pairs this listener only with favorite cards, so the casts to FavoritesCard
            // hold.
            transMsg.setMsgtext(((FavoritesCard) mCard).getTextOriginal());

            RequestBean reqInfo = new RequestBean();

            reqInfo.setReqmsg(reqMsg);
            reqInfo.setTransmsg(transMsg);

            // SCNリクエストパラメータを指定
            reqParam.setRequestInfo(reqInfo);
            reqParam.setX_FromLang(fromLanguage);
            reqParam.setX_ToLang(toLanguage);

            // オプションのパラメーターを追加で指定
            int gender = SharedPreferencesUtils.
                    getGenderTerminal(mMainActivity.getApplicationContext());
            int reading =
                    SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
            reqParam.setGenderTerminal(gender);
            reqParam.setReadingMode(reading);

            // ・翻訳修正(不一致)送信
            mFacingManager.translationFix(reqParam);

            // カード編集中の誤認識修正のフラグをfalseにする
            mEditMisrecogniton = false;

            // ・翻訳中カード生成
            FacingUseCard newCard = new FacingUseCard();

            // 受け取ったパラメータ内のメッセージIDを使用する
            newCard.setMessageId(msgId);

            // ・自身の発話者の名前は既存のカードの値と同じなので取得して設定
            newCard.setUserName(((FavoritesCard) mCard).getUserName());

            // ・ 遷移元のMessageNumberを設定
            newCard.setMessageNumber(((FavoritesCard) mCard).getMessageNumber());

            // 機能コード、発話者の言語、テキスト言語
            newCard.setFromLanguage(fromLanguage);
            newCard.setToLanguage(toLanguage);
            newCard.setTextOriginal(mAfterEditText);
            newCard.setTextTranslated(((FavoritesCard) mCard).getTextTranslated());
            newCard.setTextReverseTranslated(((FavoritesCard) mCard).getTextReverseTranslated());

            // Typeを翻訳中にして追加
            newCard.setType(TranslateCard.Type.TRANSLATING);

            // 日付
            newCard.setDateTime(((FavoritesCard) mCard).getDateTime());

            // 性別、読み方
            newCard.setGenderTerminal(gender);
            newCard.setReadingMode(reading);

            // 完了状態、お気に入り状態、発話者状態
            newCard.setIsCompleted(((FavoritesCard) mCard).isCompleted());
            // The new card starts unfavorited even when the source card was a favorite.
            newCard.setFavorited(false);
            newCard.setOwner(((FavoritesCard) mCard).isOwner());
            newCard.setReplayable(true);

            // 音声、成功状態
            newCard.setIsSuccessed(((FavoritesCard) mCard).isSuccessed());

            // CardType
            newCard.setCardType((((FavoritesCard) mCard)).isOwner()
                    ? Constants.CARD_TYPE_FACING_USE_OWNER_CARD : Constants.CARD_TYPE_FACING_USE_PARTNER_CARD);

            // 対面利用のカードを追加
            mStageController.addCardAtLast(newCard);

            // 自身の遷移ガードを閉じる
            mGuardWarnDialog = false;
        }

        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "FavoritesEnterListener.executeRightsLostEvent()", "START");
            // 利用権状態更新
            mMainActivity.notifyRightsStateChanged(false);

            // The console stays in TRANSLATING here; only rights and audio are reported.
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            LogUtils.d("FacingUseFragment", "FavoritesEnterListener.executeRightsLostEvent()", "END");
            return;
        }
    }

    /**
     * おもてなしフレーズカードの編集結果から翻訳修正を行うリスナークラスです。
     */
    class OmotenashiPhraseBookEnterListener
            implements EditTextDialogBuilder.OnEnterListener, RightsEventExecutor.RightsEventInvoker {

        /** コンテキストカードです。 */
        private final Card mCard;

        /** 言語情報(0):入力元言語(1):入力先言語 */
        private int[] mSelectedLanguageIndices;

        /** 修正後テキスト */
        private String mAfterEditText;

        /**
         * コンストラクタです。
         */
        OmotenashiPhraseBookEnterListener(Card card) {
            mCard = card;
        }

        /**
         * 選択された言語と変更されたテキストを引数におもてなしフレーズブックを用いた変更処理に遷移します。
         */
        @Override
        public boolean onEnter(int[] languages, String text) {

            // 連打防止
            mUiController.setEventProcessing(false);
            // Same guard and rights flow as FavoritesEnterListener, applied to OmotenashiCard
            // sources.
            if (mUiController.isEventProcessing()
                    || FacingUseState.IDLE != mCurrentFacingUseState) {
                LogUtils.d("FacingUseFragment", "OmotenashiPhraseBookEnterListener.onEnter()", "END");
                return true;
            }

            mSelectedLanguageIndices = languages;
            mAfterEditText = EmojiFilter.replaceEmoji(text);

            // 遷移が行われる可能性が発生したら自身のガードを解除
            mGuardWarnDialog = false;

            //入力チェック(空文字チェック)
            if (StringUtils.isBlank(mAfterEditText)) {
                judgeShowDialog(R.string.err_9301);
                return false;
            }

            // ・翻訳中状態へ遷移
            updateConsole(FacingUseState.TRANSLATING);

            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // ・利用権実行呼び出し
            RightsEventExecutor executor = new RightsEventExecutor(
                    mMainActivity.getApplicationContext());
            executor.execute(null, this);
            return true;
        }

        @Override
        public void executeRightsEvent(int eventId) {
            ScnRequestParameters reqParam = mFacingManager.getScnRequestParam();
            reqParam.init();

            // カードのタイプが端末ユーザの編集イベント(isOwner)なら"1"、対面者なら"2"
            String msgId = DateUtils.createTempId(
                    ((TranslateCard) mCard).isOwner() ? "1" : "2");

            // 翻訳修正(不一致)メッセージのみ指定
            MessageBean reqMsg = new MessageBean();
            MessageBean transMsg = new MessageBean();

            reqMsg.setMsgid(msgId);
            transMsg.setMsgid(msgId);
            reqMsg.setMsgnum("1");
            transMsg.setMsgnum("1");

            String[] stringsOfLanguageList =
                    mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            String fromLanguage = stringsOfLanguageList[mSelectedLanguageIndices[0]];
            String toLanguage = stringsOfLanguageList[mSelectedLanguageIndices[1]];
            reqMsg.setMsgtext(mAfterEditText);
            // onEdit pairs this listener only with OmotenashiCard cards, so these casts hold.
            transMsg.setMsgtext(((OmotenashiCard) mCard).getTextOriginal());

            RequestBean reqInfo = new RequestBean();

            reqInfo.setReqmsg(reqMsg);
            reqInfo.setTransmsg(transMsg);

            // SCNリクエストパラメータを指定
            reqParam.setRequestInfo(reqInfo);
            reqParam.setX_FromLang(fromLanguage);
            reqParam.setX_ToLang(toLanguage);

            // オプションのパラメーターを追加で指定
            int gender = SharedPreferencesUtils.
                    getGenderTerminal(mMainActivity.getApplicationContext());
            int reading =
                    SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
            reqParam.setGenderTerminal(gender);
            reqParam.setReadingMode(reading);

            // ・翻訳修正(不一致)送信
            mFacingManager.translationFix(reqParam);

            // カード編集中の誤認識修正のフラグをfalseにする
            mEditMisrecogniton = false;

            // ・翻訳中カード生成
            FacingUseCard newCard = new FacingUseCard();

            // 受け取ったパラメータ内のメッセージIDを使用する
            newCard.setMessageId(msgId);

            // ・自身の発話者の名前は既存のカードの値と同じなので取得して設定
            newCard.setUserName(((OmotenashiCard) mCard).getUserName());


            // ・ 遷移元のMessageNumberを設定
            newCard.setMessageNumber(((OmotenashiCard) mCard).getMessageNumber());

            // 機能コード、発話者の言語、テキスト言語
            newCard.setFromLanguage(fromLanguage);
            newCard.setToLanguage(toLanguage);
            newCard.setTextOriginal(mAfterEditText);
            newCard.setTextTranslated(((OmotenashiCard) mCard).getTextTranslated());
            newCard.setTextReverseTranslated(((OmotenashiCard) mCard).getTextReverseTranslated());

            // Typeを翻訳中にして追加
            newCard.setType(TranslateCard.Type.TRANSLATING);

            // 日付
            newCard.setDateTime(((OmotenashiCard) mCard).getDateTime());

            // 性別、読み方
            newCard.setGenderTerminal(gender);
            newCard.setReadingMode(reading);

            // 完了状態、お気に入り状態、発話者状態
            newCard.setIsCompleted(((OmotenashiCard) mCard).isCompleted());
            newCard.setFavorited(false);
            newCard.setOwner(((OmotenashiCard) mCard).isOwner());
            newCard.setReplayable(true);

            // 音声、成功状態
            newCard.setIsSuccessed(((OmotenashiCard) mCard).isSuccessed());

            // CardType
            newCard.setCardType((((OmotenashiCard) mCard)).isOwner()
                    ? Constants.CARD_TYPE_FACING_USE_OWNER_CARD : Constants.CARD_TYPE_FACING_USE_PARTNER_CARD);

            // 対面利用のカードを追加
            mStageController.addCardAtLast(newCard);

            // 自身の遷移ガードを閉じる
            mGuardWarnDialog = false;

        }

        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "OmotenashiPhraseBookEnterListener.executeRightsLostEvent()", "START");
            // 利用権状態更新
            mMainActivity.notifyRightsStateChanged(false);

            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            LogUtils.d("FacingUseFragment", "OmotenashiPhraseBookEnterListener.executeRightsLostEvent()", "END");
            return;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false leaves every key event to the activity.
        return false;
    }


    
    
    
     
        /**
         * 定型文カードの編集確定リスナー
         *
         */
        class PhraseBookEnterListener
                                    implements EditTextDialogBuilder.OnEnterListener,
                                                RightsEventExecutor.RightsEventInvoker {
            
            private int[] mSelectedLanguageIndices;
            private final Card mCard;
            private String mAfterEditText;

            PhraseBookEnterListener(final Card card) {
                mCard = card;
            }
            
            @Override
            public boolean onEnter( 
                                    int[] lang,
                                    String text ) {
                mUiController.setEventProcessing(false);
                
                // Same guard and rights flow as the other edit listeners: edits apply only while
                // the console is IDLE.
                if( mUiController.isEventProcessing() 
                        || mCurrentFacingUseState != FacingUseState.IDLE ){
                    LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.onEnter()", "END");
                    return true;
                }
                
                
                mSelectedLanguageIndices = lang;
                
                mAfterEditText = EmojiFilter.replaceEmoji(text);
                
                mGuardWarnDialog = false;
                
                if( StringUtils.isBlank( mAfterEditText ) ){
                    judgeShowDialog( R.string.err_9301 );
                    return false;
                }
                
                updateConsole(FacingUseState.TRANSLATING);
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
                
                RightsEventExecutor le = new RightsEventExecutor(mMainActivity.getApplicationContext());
                le.execute(null, this);
                
                return true;
            }

            /**
             * 権利化後の処理
             */
            @Override
            public void executeRightsEvent(
                    final int rightsCount
            ) {
                ScnRequestParameters scnRqstParam = mFacingManager.getScnRequestParam();
                scnRqstParam.init();
                
                
                String msgId = DateUtils.createTempId(
                                ((TranslateCard) mCard).isOwner() ? "1" : "2" );
                String msgnum = "1";

                MessageBean reqmsg = new MessageBean();
                MessageBean transmsg = new MessageBean();
                reqmsg.setMsgid(msgId);
                transmsg.setMsgid(msgId);
                reqmsg.setMsgnum(msgnum);
                transmsg.setMsgnum(msgnum);
                
                String[] langKey = mMainActivity.getResources().getStringArray(R.array.str_language_entry );
                String fromLang = langKey[mSelectedLanguageIndices[0]];
                String toLang = langKey[mSelectedLanguageIndices[1]];
                
                /* 編集後の文章と元の原文を設定 */
                reqmsg.setMsgtext( mAfterEditText );
                // onEdit pairs this listener only with phrase-book cards, so these casts hold.
                transmsg.setMsgtext( ((PhraseBookCard) mCard ).getTextOriginal() );
                
                RequestBean rb = new RequestBean();
                rb.setReqmsg( reqmsg );
                rb.setTransmsg( transmsg );
                
                scnRqstParam.setRequestInfo( rb );
                scnRqstParam.setX_FromLang( fromLang );
                scnRqstParam.setX_ToLang( toLang );
                
                int genderTerminal = SharedPreferencesUtils.getGenderTerminal(mMainActivity.getApplicationContext());
                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                scnRqstParam.setGenderTerminal( genderTerminal );
                scnRqstParam.setReadingMode( readingMode );

                mFacingManager.translationFix( scnRqstParam );
                
                mEditMisrecogniton = false;
                
                // カード追加
                FacingUseCard card = new FacingUseCard();
                card.setMessageId( msgId );
                card.setUserName( ((PhraseBookCard) mCard).getUserName() );
                card.setMessageNumber( ((PhraseBookCard) mCard ).getMessageNumber() );
                card.setFromLanguage( fromLang );
                card.setToLanguage( toLang );
                card.setTextOriginal( mAfterEditText );
                card.setTextTranslated(((PhraseBookCard) mCard ).getTextTranslated() );
                card.setTextReverseTranslated(((PhraseBookCard) mCard ).getTextReverseTranslated() );
                card.setType( TranslateCard.Type.TRANSLATING );
                card.setDateTime( ((PhraseBookCard) mCard ).getDateTime() );
                card.setGenderTerminal( genderTerminal );
                card.setReadingMode( readingMode );

                card.setIsCompleted(((PhraseBookCard) mCard ).isCompleted() );
                card.setFavorited( false );
                card.setOwner( ((PhraseBookCard) mCard ).isOwner() );
                card.setReplayable( true );
                card.setIsSuccessed( ((PhraseBookCard) mCard ).isSuccessed() );
                card.setCardType( ((PhraseBookCard) mCard ).isOwner() ? 
                        Constants.CARD_TYPE_FACING_USE_OWNER_CARD :
                            Constants.CARD_TYPE_FACING_USE_PARTNER_CARD );

                mStageController.addCardAtLast( card );

                mGuardWarnDialog = false;
            }

            /**
             * 権利化出来なかった場合に呼ばれるメソッド
             */
            @Override
            public void executeRightsLostEvent() {
                LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.executeRightsLostEvent()", "START");
                mMainActivity.notifyRightsStateChanged(false);
                
                mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

                LogUtils.d("FacingUseFragment", "PhraseBookEnterListener.executeRightsLostEvent()", "END");
            }
        }

    
    
    /**
     * カードの編集確定リスナー
     */
    class EnterListener
                            implements	EditTextDialogBuilder.OnEnterListener,
                                        RightsEventExecutor.RightsEventInvoker
    {
        private int[] mSelectedLanguageIndices;
        private final Card mCard;
        private String mAfterEditText;
        
        EnterListener(final Card card) {
            mCard = card;
        }
        
        @Override
        public boolean onEnter( 
                                int[] lang,
                                String text ) {
            
            mUiController.setEventProcessing(false);

            if( mUiController.isEventProcessing() 
                    || mCurrentFacingUseState != FacingUseState.IDLE ){
                return true;
            }
            

            mSelectedLanguageIndices = lang;
            mAfterEditText = EmojiFilter.replaceEmoji(text);
            boolean mainFlg = mIntentFlag;
            
            /*ガードダイアログフラグ*/
            mGuardWarnDialog = false;

            if( StringUtils.isBlank( mAfterEditText ) ){
                judgeShowDialog( R.string.err_9301 );
                return false;
            }

            updateConsole(FacingUseState.TRANSLATING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);
            
            RightsEventExecutor le = new RightsEventExecutor(mMainActivity.getApplicationContext());
            le.execute(null, this);

            return true;
        }

        /**
         * 権利化後の処理
         */
        @Override
        public void executeRightsEvent(
                final int rightsCount
        ) {
            ScnRequestParameters scnRqstParam = mFacingManager.getScnRequestParam();
            scnRqstParam.init();

            String msgId = DateUtils.createTempId(
                    ((TranslateCard) mCard).isOwner() ? "1" : "2" );
            String msgnum = "1";

            MessageBean reqmsg = new MessageBean();
            MessageBean transmsg = new MessageBean();
            reqmsg.setMsgid(msgId);
            transmsg.setMsgid(msgId);
            reqmsg.setMsgnum(msgnum);
            transmsg.setMsgnum(msgnum);
            
            String[] langKey = mMainActivity.getResources().getStringArray(R.array.str_language_entry );
            String fromLang = langKey[mSelectedLanguageIndices[0]];
            String toLang = langKey[mSelectedLanguageIndices[1]];
            
            // Works for facing and remote cards through their common TranslateCard type.
            String bkTxt = ((TranslateCard) mCard).getTextOriginal();
            
            /* 編集後の文章と元の原文を設定 */
            reqmsg.setMsgtext( mAfterEditText );
            transmsg.setMsgtext( bkTxt );
            
            RequestBean rb = new RequestBean();
            rb.setReqmsg( reqmsg );
            rb.setTransmsg( transmsg );
            
            scnRqstParam.setRequestInfo( rb );
            scnRqstParam.setX_FromLang( fromLang );
            scnRqstParam.setX_ToLang( toLang );
            
            /*性別、読み上げモードを取得*/
            Context con = mMainActivity.getApplicationContext();
            int genderTerminal = SharedPreferencesUtils.getGenderTerminal( con );
            int readingMode = SharedPreferencesUtils.getReadingMode( con );
            
            scnRqstParam.setGenderTerminal( genderTerminal );
            scnRqstParam.setReadingMode( readingMode );

            /*翻訳確定送信*/
            mFacingManager.translationFix( scnRqstParam );
            mEditMisrecogniton = false;
            
            // The copy keeps the source card's fields, then gets the new id, languages, edited
            // text, TRANSLATING type and current gender and reading mode.
            FacingUseCard duplicatedCard = duplicateFacingUseCard( (TranslateCard) mCard );
            duplicatedCard.setFromLanguage( fromLang );
            duplicatedCard.setToLanguage( toLang );
            duplicatedCard.setMessageId(msgId);
            duplicatedCard.setTextOriginal(mAfterEditText);
            duplicatedCard.setType( TranslateCard.Type.TRANSLATING );
            duplicatedCard.setGenderTerminal( genderTerminal );
            duplicatedCard.setReadingMode( readingMode );
            duplicatedCard.setFavorited( false );
            
            LogUtils.d("FacingUseFragment", "", "oldCard=" + mCard.toString());
            LogUtils.d("FacingUseFragment", "", "newCard=" + duplicatedCard.toString());

            /*カードを追加*/
            mStageController.addCardAtLast( duplicatedCard );

            /*ガードダイアログフラグ*/
            mGuardWarnDialog = false;
        }
        
        /**
         * カードを生成
         * @param card - コピー元のカード
         * @return コピー元のカードの内容を設定した対面カード
         */
        FacingUseCard duplicateFacingUseCard( final TranslateCard card ) {
            // Facing cards copy every field; remote cards copy all but date, gender, reading mode
            // and the completion and success flags; any other type gives a blank card with no card
            // type.
            FacingUseCard newCard = new FacingUseCard();
            if( card instanceof FacingUseCard ){
                FacingUseCard typedCard = (FacingUseCard) card;
                newCard.setDateTime( typedCard.getDateTime() );
                newCard.setFavorited( typedCard.isFavorited() );
                newCard.setFavoritesId( typedCard.getFavoritesId() );
                newCard.setGenderTerminal( typedCard.getGenderTerminal() );
                newCard.setIsCompleted( typedCard.isCompleted() );
                newCard.setIsSuccessed( typedCard.isSuccessed() );
                newCard.setMessageId( typedCard.getMessageId() );
                newCard.setMessageNumber( typedCard.getMessageNumber() );
                newCard.setOwner( typedCard.isOwner() );
                newCard.setPendingToDelete( typedCard.isPendingToDelete() );
                newCard.setReadingMode( typedCard.getReadingMode() );
                newCard.setReplayable( typedCard.isReplayable() );
                
                newCard.setTextOriginal( typedCard.getTextOriginal() );
                newCard.setTextReverseTranslated( typedCard.getTextReverseTranslated() );
                newCard.setTextTranslated( typedCard.getTextTranslated() );
                newCard.setType( typedCard.getTranslateType() );

                newCard.setUserName( typedCard.getUserName() );
                newCard.setCardType( typedCard.isOwner() ? 
                        Constants.CARD_TYPE_FACING_USE_OWNER_CARD : Constants.CARD_TYPE_FACING_USE_PARTNER_CARD );
                
            }else if( card instanceof RemoteUseCard){
                RemoteUseCard typedCard = (RemoteUseCard)card;
                newCard.setFavorited( typedCard.isFavorited() );
                newCard.setFavoritesId( typedCard.getFavoritesId() );
                newCard.setMessageId( typedCard.getMessageId() );
                newCard.setMessageNumber( typedCard.getMessageNumber() );
                newCard.setOwner( typedCard.isOwner() );
                newCard.setPendingToDelete( typedCard.isPendingToDelete() );
                newCard.setReplayable( typedCard.isReplayable() );
                
                newCard.setTextOriginal( typedCard.getTextOriginal() );
                newCard.setTextReverseTranslated( typedCard.getTextReverseTranslated() );
                newCard.setTextTranslated( typedCard.getTextTranslated() );
                newCard.setType( typedCard.getTranslateType() );
                
                newCard.setUserName( typedCard.getUserName() );
                
                newCard.setCardType( typedCard.isOwner() ? 
                        Constants.CARD_TYPE_FACING_USE_OWNER_CARD : Constants.CARD_TYPE_FACING_USE_PARTNER_CARD );
                
            }
            
            return newCard;
        }

        /**
         * 権利化出来なかった場合に呼ばれるメソッド
         */
        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "OnEnterListener.executeRightsLostEvent()", "START");
            mMainActivity.notifyRightsStateChanged(false);
            
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

            LogUtils.d("FacingUseFragment", "OnEnterListener.executeRightsLostEvent()", "END");
        }

    }
    
    
    
    
    /**
     * 各カードのリスナー
     */
    class FacingUseCardActionListener implements StageCardActionListener {
        /** カード位置リスト */
        ArrayList<Integer> mCardPositionList = null;
        /** 原文リスト */
        ArrayList<String> mCardTextOriginalList = null;
        /** 原文言語種別リスト */
        ArrayList<String> mCardTextOriginalLanguageList = null;
        /** 翻訳リスト */
        ArrayList<String> mCardTextTranslatedList = null;
        /** 翻訳言語種別リスト */
        ArrayList<String> mCardTextTranslatedLanguageList = null;
        /**
         * Replay fills the shared request from the card: languages and message for every type,
         * gender and reading mode for all but remote cards; other card types return without
         * playing.
         */
        @Override
        public void onRepeat( final Card card /* VoiceCard */ ) {

            // 再生
            if( card instanceof TranslateCard ){
                
                ScnRequestParameters parameter = mFacingManager.getScnRequestParam();
                MessageBean requestMsg = new MessageBean();

                if( card instanceof FacingUseCard ){
                    FacingUseCard facingUseCard = (FacingUseCard) card;
                    parameter.setX_FromLang( facingUseCard.getFromLanguage() );
                    parameter.setX_ToLang( facingUseCard.getToLanguage() );
                    parameter.setGenderTerminal( facingUseCard.getGenderTerminal() );
                    parameter.setReadingMode( facingUseCard.getReadingMode() );
                    requestMsg.setMsgid( facingUseCard.getMessageId() );
                    requestMsg.setMsgtext( facingUseCard.getTextTranslated() );
                }
                else if( card instanceof RemoteUseCard ){
                    RemoteUseCard remoteUseCard = (RemoteUseCard) card;
                    parameter.setX_FromLang( remoteUseCard.getFromLanguage() );
                    parameter.setX_ToLang( remoteUseCard.getToLanguage() );
                    requestMsg.setMsgid( remoteUseCard.getMessageId() );
                    requestMsg.setMsgtext( remoteUseCard.getTextTranslated() );
                }
                else if( card instanceof PhraseBookCard ){
                    PhraseBookCard phraseBookCard = (PhraseBookCard) card;
                    parameter.setX_FromLang( phraseBookCard.getFromLanguage() );
                    parameter.setX_ToLang( phraseBookCard.getToLanguage() );
                    parameter.setGenderTerminal( phraseBookCard.getGenderTerminal() );
                    parameter.setReadingMode( phraseBookCard.getReadingMode() );
                    requestMsg.setMsgid( phraseBookCard.getMessageId() );
                    requestMsg.setMsgtext( phraseBookCard.getTextTranslated() );
                }
                else if( card instanceof OmotenashiCard ){
                    OmotenashiCard omotenashiCard = (OmotenashiCard) card;
                    parameter.setX_FromLang( omotenashiCard.getFromLanguage() );
                    parameter.setX_ToLang( omotenashiCard.getToLanguage() );
                    parameter.setGenderTerminal( omotenashiCard.getGenderTerminal() );
                    parameter.setReadingMode( omotenashiCard.getReadingMode() );
                    requestMsg.setMsgid( omotenashiCard.getMessageId() );
                    requestMsg.setMsgtext( omotenashiCard.getTextTranslated() );
                }
                else if( card instanceof FavoritesCard ){
                    FavoritesCard favoritesCard = (FavoritesCard) card;
                    parameter.setX_FromLang( favoritesCard.getFromLanguage() );
                    parameter.setX_ToLang( favoritesCard.getToLanguage() );
                    parameter.setGenderTerminal( favoritesCard.getGenderTerminal() );
                    parameter.setReadingMode( favoritesCard.getReadingMode() );
                    requestMsg.setMsgid( favoritesCard.getMessageId() );
                    requestMsg.setMsgtext( favoritesCard.getTextTranslated() );
                }
                else{
                    return;
                }
                
                RequestBean rb = new RequestBean();
                rb.setReqmsg( requestMsg );
                parameter.setRequestInfo( rb );

                int position = mStageController.getCardPosition( card );
                
                // REPLAY is set before rePlay, so a later play error retries through a download.
                mFilePlayState = FilePlayState.REPLAY;

                // A -1 from rePlay marks audio preparing and downloads the card again as RETRY_DL.
                if ( -1 == mFacingManager.rePlay( position, parameter ) &&
                        card instanceof TranslateCard ) {
                    mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.PREPRARING);
                    
                    mFilePlayState = FilePlayState.RETRY_DL;
                    /*リトライ・ダウンロード*/
                    requestVoiceFileDownLoad( (TranslateCard) card );
                }
  
            }
        }

        @Override
        public void onEdit(Card card) {

            if (!(card instanceof TranslateCard)) {
                return;
            }

            // One edit at a time: the flag set here is cleared by the enter listeners or by
            // onResume.
            if (mUiController.isEventProcessing()) {
                return;
            }

            mUiController.setEventProcessing(true);

            if (card instanceof FacingUseCard) {
                // mEditOwner follows the card's side for facing and favorite cards and is true for
                // the others.
                mEditOwner = ((FacingUseCard) card).isOwner();
                mEditTextDialogBuilder.setTextOriginal(((FacingUseCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((FacingUseCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new EnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((FacingUseCard) card).getToLanguage());
            } else if (card instanceof RemoteUseCard) {
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((RemoteUseCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((RemoteUseCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new EnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((RemoteUseCard) card).getToLanguage());
            } else if (card instanceof PhraseBookCard) {
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((PhraseBookCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((PhraseBookCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new PhraseBookEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((PhraseBookCard) card).getToLanguage());
            } else if (card instanceof OmotenashiCard) {
                mEditOwner = true;
                mEditTextDialogBuilder.setTextOriginal(((OmotenashiCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((OmotenashiCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new OmotenashiPhraseBookEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((OmotenashiCard) card).getToLanguage());
            } else if (card instanceof FavoritesCard) {
                mEditOwner = ((FavoritesCard) card).isOwner();
                mEditTextDialogBuilder.setTextOriginal(((FavoritesCard) card).getTextOriginal());
                mEditTextDialogBuilder.setTextTranslated(((FavoritesCard) card).getTextTranslated());
                mEditTextDialogBuilder.setEnterButton(new FavoritesEnterListener(card));
                mEditTextDialogBuilder.setToLanguageOriginal(((FavoritesCard) card).getToLanguage());
            } else {
                mUiController.setEventProcessing(false);
                return;
            }

            String[] mLanguageNameArray = mContext.getResources().getStringArray(
                    R.array.str_language_entry);

            int[] mLangIndices = new int[2];

            // Without an intent launch, the pair is found by matching the card's language strings
            // in str_language_entry, with index 0 when nothing matches; with one, it comes from
            // the packed preference. Example: packed 0x0502 gives [2,5].
            if (!mIntentFlag) {
                int mBindLeftCardToIndex = 0;
                for (int index = 0; index < mLanguageNameArray.length; index++) {
                    if (mLanguageNameArray[index].equals(((TranslateCard) card).getFromLanguage())) {
                        mBindLeftCardToIndex = index;
                        break;
                    }
                }

                int mBindRightCardToIndex = 0;
                for (int index = 0; index < mLanguageNameArray.length; index++) {
                    if (mLanguageNameArray[index].equals(((TranslateCard) card).getToLanguage())) {
                        mBindRightCardToIndex = index;
                        break;
                    }
                }

                mLangIndices[0] = mBindLeftCardToIndex;
                mLangIndices[1] = mBindRightCardToIndex;
            } else {
                // low byte: source language index, next byte: target language index
                int langIndices = SharedPreferencesUtils.getFacingSelectLanguage(getActivity()
                        .getApplicationContext());
                mLangIndices[0] = langIndices & 0x00FF;
                mLangIndices[1] = (langIndices & 0xFF00) >> 8;
            }

            // The done button text follows the device's default language, not the card's.
            LanguageEnum mLeftLanguage = TelephonyInfo.getSupportedDefaultLanguage();

            int mResourceIdTitleName;

            if (mIntentFlag) {
                mResourceIdTitleName = R.string.translation_card_intent_edit_title;
            } else {
                mResourceIdTitleName = R.string.translation_card_target_edit_title;
            }

            String mTitleInputTitle = mContext.getResources().getString(mResourceIdTitleName);
            mEditTextDialogBuilder.setTitle(mTitleInputTitle);

            mEditTextDialogBuilder.setLangIndices(mLangIndices);
            mEditTextDialogBuilder.setCancelButtonText(mContext.getResources().getString(
                    R.string.dialog_button_cancel));
            String[] mTextInputButtons = mContext.getResources().getStringArray(
                    R.array.text_input_done_button);
            int mTextInputButtonIndex = LanguageEnum.getSelectLanguageIndex(mLeftLanguage.Index());
            mEditTextDialogBuilder.setDoneButtonText(mTextInputButtons[mTextInputButtonIndex]);
            mEditTextDialogBuilder.setMode(mMainActivity.getCurrentMode());
            mEditTextDialogBuilder.setState(mState);

            mLanguageSelectDialogBuilder.setSelectedLanguageIndices(mLangIndices);
            mLanguageSelectDialogBuilder
                    .setOnLanguageSelectedListener(new EditTextLanguageSelectDialogBuilder.OnLanguageSelectedListener() {
                        @Override
                        public void onLanguageSelected(int targetLanguage) {
                            // The picker's array is changed in place and set back on both
                            // builders.
                            final int[] mSelectedLanguageIndices = mLanguageSelectDialogBuilder
                                    .getSelectedLanguageIndices();
                            mSelectedLanguageIndices[1] = targetLanguage;
                            mLanguageSelectDialogBuilder
                                    .setSelectedLanguageIndices(mSelectedLanguageIndices);
                            mEditTextDialogBuilder.setLangIndices(mSelectedLanguageIndices);
                        }

                        @Override
                        public void onLanguageIntentEditSelected(int leftLanguage,
                                int targetLanguage) {
                            final int[] mSelectedLanguageIndices = mLanguageSelectDialogBuilder
                                    .getSelectedLanguageIndices();
                            mSelectedLanguageIndices[0] = leftLanguage;
                            mSelectedLanguageIndices[1] = targetLanguage;
                            mLanguageSelectDialogBuilder
                                    .setSelectedLanguageIndices(mSelectedLanguageIndices);
                            mEditTextDialogBuilder.setLangIndices(mSelectedLanguageIndices);
                        }
                    });

            mEditTextDialogBuilder.setCard(card);
            mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
            mEditTextDialogBuilder.setEditLanguageDialogBuilder(mLanguageSelectDialogBuilder);

            Dialog mDialog = mEditTextDialogBuilder.create();
            // Registered so endProcess can close the dialog.
            mDialogCleaner.setCurrentDialog(mDialog);

            // Dismiss and cancel both clear the intent flag, so the next edit uses the card's own
            // languages.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIntentFlag = false;
                    mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
                }
            });

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mIntentFlag = false;
                    mEditTextDialogBuilder.setIntentFlag(mIntentFlag);
                }
            });

            mDialog.show();
        }

        @Override
        public void onDelete(Card card) {
        }

        @Override
        public void onAdded(Card card) {
        }

        @Override
        public void onPosted(Card card) {
            if (card instanceof PhraseBookCard || card instanceof OmotenashiCard
                    || card instanceof FavoritesCard || card instanceof FacingUseCard
                    || card instanceof ImageUseCard) {

                // Posted cards of these types go through OnPostedTask, which appends image cards
                // at once.
                new OnPostedTask().onEvent(card);
            }

        }

        @Override
        public void onMenu(Card card, View anchorView) {
            if (!(card instanceof TranslateCard)) {
                return;
            }

            if (mUiController.isEventProcessing()) {
                return;
            }

            mUiController.setEventProcessing(true);

            // The lists are rebuilt on each menu open and kept in fields for
            // onClickMenuEnlargedDisplay.
            mCardPositionList = new ArrayList<Integer>();
            mCardTextOriginalList = new ArrayList<String>();
            mCardTextOriginalLanguageList = new ArrayList<String>();
            mCardTextTranslatedList = new ArrayList<String>();
            mCardTextTranslatedLanguageList = new ArrayList<String>();

            final int mCountCards = mStageController.getCountCards();
            final int mCardPosition = mStageController.getCardPosition(card);
            int selectedCardPosition = 0;
            // Pending-delete and image cards are skipped; selectedCardPosition is the index in the
            // filtered list. Example: cards at 0, 1 (image) and 2 with the menu on card 2 give
            // lists of size 2 and index 1.
            for (int position = 0; position < mCountCards; ++position) {
                final Card callbackCard = mStageController.getCardAt(position);
                if (callbackCard instanceof TranslateCard) {
                    final TranslateCard translateCard = (TranslateCard) callbackCard;

                    if (translateCard.isPendingToDelete()) {
                        continue;
                    }

                    if (callbackCard instanceof ImageUseCard) {
                        continue;
                    }

                    mCardPositionList.add(position);
                    mCardTextOriginalList.add(getTextOriginal(callbackCard));
                    mCardTextOriginalLanguageList.add(translateCard.getFromLanguage());
                    mCardTextTranslatedList.add(getTextTranslated(callbackCard));
                    mCardTextTranslatedLanguageList.add(translateCard.getToLanguage());

                    if (mCardPosition == position) {
                        selectedCardPosition = mCardTextOriginalList.size() - 1;
                    }
                }
            }

            final PopupMenu mPopup = new PopupMenu(mContext, anchorView);

            // Image cards get their own menu, which carries the image recognition item.
            if (card instanceof ImageUseCard) {
                mPopup.getMenuInflater().inflate(R.menu.card_sub_menu_popup_image_use_cards,
                        mPopup.getMenu());
            } else {
                mPopup.getMenuInflater().inflate(R.menu.card_sub_menu_popup, mPopup.getMenu());
            }

            mPopup.setOnMenuItemClickListener(new OnCardMenuClickListener(card,
                    selectedCardPosition));

            mPopup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu popupMenu) {
                    mPopupMenu = null;
                }
            });

            mPopupMenu = mPopup;

            // In UNAVILABLE the first menu item is disabled.
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                mPopup.getMenu().getItem(0).setEnabled(false);
            }

            mPopup.show();
        }

        @Override
        public void onEnlargeView(Card card) {
            if (!(card instanceof TranslateCard)) {
                return;
            }

            // The flag is set before the enlarge screen opens; onResume clears it on return.
            mUiController.setEventProcessing(true);

            final ArrayList<Integer> cardPositionList = new ArrayList<Integer>();
            final ArrayList<String> cardTextOriginalList = new ArrayList<String>();
            final ArrayList<String> cardTextOriginalLanguageList = new ArrayList<String>();
            final ArrayList<String> cardTextTranslatedList = new ArrayList<String>();
            final ArrayList<String> cardTextTranslatedLanguageList = new ArrayList<String>();

            final int countCards = mStageController.getCountCards();
            final int cardPosition = mStageController.getCardPosition(card);
            int selectedCardPosition = 0;
            for (int position = 0; position < countCards; ++position) {
                final Card callbackCard = mStageController.getCardAt(position);
                if (callbackCard instanceof TranslateCard) {
                    final TranslateCard translateCard = (TranslateCard) callbackCard;

                    if (translateCard.isPendingToDelete()) {
                        continue;
                    }

                    if (callbackCard instanceof ImageUseCard) {
                        continue;
                    }

                    cardPositionList.add(position);
                    cardTextOriginalList.add(getTextOriginal(callbackCard));
                    cardTextOriginalLanguageList.add(translateCard.getFromLanguage());
                    cardTextTranslatedList.add(getTextTranslated(callbackCard));
                    cardTextTranslatedLanguageList.add(translateCard.getToLanguage());

                    if (cardPosition == position) {
                        selectedCardPosition = cardTextOriginalList.size() - 1;
                    }
                }
            }

            final Intent intent = new Intent(mContext, EnlargeViewActivity.class);
            intent.putExtra("currentItem", selectedCardPosition);
            intent.putIntegerArrayListExtra("positionList", cardPositionList);
            intent.putStringArrayListExtra("textOriginalList", cardTextOriginalList);
            intent.putStringArrayListExtra("textOriginalLanguageList",
                    cardTextOriginalLanguageList);
            intent.putStringArrayListExtra("textTranslatedList", cardTextTranslatedList);
            intent.putStringArrayListExtra("textTranslatedLanguageList",
                    cardTextTranslatedLanguageList);

            // The returned position scrolls the stage through onActivityResult.
            startActivityForResult(intent, REQUEST_ENLARGE_VIEW);
        }

        @Override
        public void onSendDetail(Card card) {
            if (!(card instanceof ImageUseCard)) {
                return;
            }

            ImageUseCard imageUseCard = (ImageUseCard) card;
            sendImageRecognitionIntent(imageUseCard);
        }

        class OnCardMenuClickListener implements PopupMenu.OnMenuItemClickListener {
            Card mCard = null;
            int mPosition = 0;

            OnCardMenuClickListener(Card card , int position){
                mCard = card;
                mPosition = position;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item returns false; mPopupMenu is cleared here as well as in the dismiss
                // listener.
                switch (item.getItemId()) {
                case R.id.card_popup_sub_menu_enlarged_display:
                    onClickMenuEnlargedDisplay();
                    break;

                case R.id.card_popup_sub_menu_shared:
                    onClickMenuShared();
                    break;

                case R.id.card_popup_sub_menu_delete_this_card:
                    onClickMenuDeleteCard();
                    break;

                case R.id.card_popup_sub_menu_start_image_recognition:
                    if (mCard instanceof ImageUseCard) {
                        sendImageRecognitionIntent((ImageUseCard) mCard);
                    }
                    break;

                default:
                    //do nothing
                    break;

                }
                mPopupMenu = null;
                return false;
            }

            @SuppressWarnings("deprecation")
            private void onClickMenuShared() {
                boolean isTranslateCard = mCard instanceof TranslateCard;
                boolean flag = SharedPreferencesUtils.getSettingApp(getActivity());
                String appActivityName = SharedPreferencesUtils.getPrefApp(getActivity());
                //start intent
                Intent nowIntent = new Intent(Intent.ACTION_SEND);
                nowIntent.setType("text/plain");
                //get Activity
                List<ResolveInfo> resInfoList = mMainActivity.getPackageManager().queryIntentActivities(nowIntent, 0);

                // This app's own activities are removed from the targets, going backwards so
                // removals keep the remaining indexes valid.
                for (int i = resInfoList.size() - 1 ; i >= 0 ;i--){
                    if(resInfoList.get(i).activityInfo.packageName.equals(mMainActivity.getPackageName())){
                        resInfoList.remove(i);
                    }
                }
                // With a saved preferred app the text goes straight to it; when that app is no
                // longer listed the preference is cleared and the chooser, or the no-target
                // warning, is used instead.
                if(flag) {
                    getActivity().getPackageManager();
                    String packageName = "";
                    String className = "";
                    for(int i=0;i<resInfoList.size(); i++){
                        if(appActivityName.equals(resInfoList.get(i).activityInfo.name)) {
                            packageName = resInfoList.get(i).activityInfo.packageName;
                            className = resInfoList.get(i).activityInfo.name;
                        }
                    }
                    if (StringUtils.isNotEmpty(packageName)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.setClassName(packageName, className);
                        intent.putExtra(Intent.EXTRA_TEXT, ((TranslateCard) mCard).getTextTranslated());
                        getActivity().startActivityForResult(intent, 0);
                    } else {
                        SharedPreferencesUtils.setSettingApp(getActivity(), false);
                        SharedPreferencesUtils.setPrefApp(getActivity(), null);
                        // No targets at all shows the COMMON_ERR_9922 warning.
                        if (resInfoList.size() == 0) {
                            judgeShowDialog(Constants.COMMON_ERR_9922);
                        } else {
                            sendActionTarget(resInfoList);
                        }
                    }
                }else{
                    if (resInfoList.size() == 0) {
                        judgeShowDialog(Constants.COMMON_ERR_9922);
                    } else {
                        sendActionTarget(resInfoList);
                    }
                }
            }

            /**
             * The chooser fragment is tracked so onPause can close it.
             */
            private void sendActionTarget(List<ResolveInfo> resInfoList) {
                ActionTargetSelectDialogFragment dialog = new ActionTargetSelectDialogFragment();
                dialog.setAppList(resInfoList);
                dialog.setSendText(
                        ((TranslateCard) mCard).getTextTranslated());
                dialog.show(getFragmentManager(), "test");
                mActionTargetSelectDialogCleaner.setCurrentDialog(dialog);
            }

            @SuppressWarnings("deprecation")
            private void onClickMenuEnlargedDisplay() {
                boolean isTranslateCard = mCard instanceof TranslateCard;
                Intent  i = new Intent(mContext,
                        EnlargeViewActivity.class);

                i.putExtra("currentItem", mPosition);

                i.putIntegerArrayListExtra("positionList", mCardPositionList);
                i.putStringArrayListExtra("textOriginalList", mCardTextOriginalList);
                i.putStringArrayListExtra("textOriginalLanguageList", mCardTextOriginalLanguageList);
                i.putStringArrayListExtra("textTranslatedList", mCardTextTranslatedList);
                i.putStringArrayListExtra("textTranslatedLanguageList", mCardTextTranslatedLanguageList);

                startActivityForResult(i,
                        REQUEST_ENLARGE_VIEW);
            }
            private void onClickMenuDeleteCard() {
                boolean isTranslateCard = mCard instanceof TranslateCard;

                // dismissCardAt removes the card at its current stage position.
                int cardPosition = mStageController.getCardPosition(mCard);
                mStageController.dismissCardAt(cardPosition);
            }
        }

        class OnPostedTask implements RightsEventExecutor.RightsEventInvoker {
            Card mCard;

            /**
             * Image cards are appended at once; the other types mark audio preparing and wait for
             * the rights check before being appended and downloaded.
             */
            public void onEvent(Card card) {
                //filtering Card type
                if (card instanceof PhraseBookCard
                        || card instanceof OmotenashiCard
                        || card instanceof FavoritesCard
                        || card instanceof FacingUseCard
                        || card instanceof ImageUseCard) {
                } else {
                    return;
                }

                mCard = card;

                if(card instanceof ImageUseCard) {
                    // ImageUseCard post card before download voice file
                    addCardAtLast(card);
                    return;
                }

                // Call audio speaker
                mReadingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                mMainActivity.notifyAudioStateChanged(AudioState.PREPRARING);

                RightsEventExecutor executor = new RightsEventExecutor(mMainActivity.getApplicationContext());
                executor.execute(null , this);
            }

            @Override
            public void executeRightsEvent(int result) {
                try {
                    if (mCard instanceof PhraseBookCard
                            || mCard instanceof OmotenashiCard
                            || mCard instanceof FavoritesCard
                            || mCard instanceof FacingUseCard) {

                        // The card is appended first; phrase-book, OmotenashiCard and favorite
                        // cards then check the network, and a network exception skips the
                        // download.
                        addCardAtLast(mCard);
                        if (mCard instanceof PhraseBookCard
                                || mCard instanceof OmotenashiCard
                                || mCard instanceof FavoritesCard) {
                            NetworkStateUtils.getNwState(mContext, 1);
                        }

                        // A refused download returns audio to idle.
                        if (!requestVoiceFileDownLoad((TranslateCard) mCard)) {
                            dumpScreenState();
                            mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                        }
                    }
                } catch (NetworkStateException err) {
                    //if return from outside, network state could be changed.
                    switch (err.getErrorCode()) {
                    case R.string.err_0118:
                    case R.string.err_0119:

                        // Offline errors show one warning at a time, with err_0169 text for
                        // phrase-book and favorite cards. When the do-not-show check is set, the
                        // state returns to IDLE without a dialog.
                        if(!mGuardErrorDialog && !mGuardWarnDialog) {
                            mGuardWarnDialog = true;
                            OutsideWarningDialogStatusManager dialogStatusManager = OutsideWarningDialogStatusManager
                                    .getInstance();
                            DialogInterface.OnClickListener listener = new OutsideDialogOnClickListener();
                            DialogInterface.OnCancelListener cancelListener = new OutsideDialogOnCancelListner();
                            int messageRes = err.getErrorCode();
                            if (mCard instanceof PhraseBookCard
                                    || mCard instanceof FavoritesCard) {
                            	messageRes = R.string.err_0169;
                            }

                            if (!dialogStatusManager.isChecked()) {
                                // display error
                                FragmentManager fm = getFragmentManager();
                                new CommonDialogFragment().show(fm,
                                        messageRes, listener,
                                        null, cancelListener,
                                        R.string.dialog_button_ok, 0);
                            } else {
                                mGuardWarnDialog = false;
                                // notify migration of idle status
                                mMainActivity.notifyStateChanged(State.IDLE);
                                mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                            }
                        }
                        break;
                    default:
                        // Other network errors still try the download.
                        if (!requestVoiceFileDownLoad((TranslateCard) mCard)) {
                            mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                        }
                        break;
                    }
                    dumpScreenState();
                }

            }

            @Override
            public void executeRightsLostEvent() {
                LogUtils.d("FacingUseFragment", "OnPostedTask.executeRightsLostEvent", "START");
                // Rights loss is reported only when not already UNAVILABLE, and the card is still
                // appended to the stage.
                if (mState != InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    mMainActivity.notifyRightsStateChanged(false);
                }
                mMainActivity.notifyAudioStateChanged(AudioState.IDLE);

                try {
                    if (mCard instanceof PhraseBookCard
                            || mCard instanceof OmotenashiCard
                            || mCard instanceof FavoritesCard
                            || mCard instanceof FacingUseCard) {
                        
                        addCardAtLast(mCard);
                        if (mCard instanceof PhraseBookCard
                                || mCard instanceof OmotenashiCard
                                || mCard instanceof FavoritesCard) {
                            NetworkStateUtils.getNwState(mContext, 1);
                        }
                    }
                } catch (NetworkStateException err) {
                    //if return from outside, network state could be changed.
                    if(!mGuardErrorDialog && !mGuardWarnDialog) {
                        // The guard is set only when a dialog is shown, and its OK listener clears
                        // it.
                        switch (err.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            OutsideWarningDialogStatusManager dialogStatusManager = OutsideWarningDialogStatusManager
                                    .getInstance();
                            if (!dialogStatusManager.isChecked()) {
                                mGuardWarnDialog = true;
                                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mGuardWarnDialog = false;
                                    }
                                };
                                // display error
                                FragmentManager fm = getFragmentManager();
                                // Shown only while the outside-warning check box is unset. Its OK
                                // listener clears mGuardWarnDialog.
                                new CheckBoxDialogFragment().show(fm,
                                        err.getErrorCode(), listener,
                                        R.string.dialog_button_ok,
                                        R.string.avoid_regeneration_message);
                            }
                            break;
                        default:
                            break;
                        }
                    }
                    dumpScreenState();
                }
                LogUtils.d("FacingUseFragment", "OnPostedTask.executeRightsLostEvent", "END");
            }

            void dumpScreenState() {
            }


            /**
             * OK and cancel both release the guard and move to UNAVILABLE or IDLE, following the
             * activity state, with idle audio.
             */
            private class OutsideDialogOnClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mGuardWarnDialog = false;

                    if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                        updateConsole(FacingUseState.UNAVILABLE);
                        mMainActivity.notifyStateChanged(State.UNAVILABLE);
                    } else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(State.IDLE);
                    }

                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }
            }


            private class OutsideDialogOnCancelListner implements DialogInterface.OnCancelListener {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mGuardWarnDialog = false;

                    if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                        updateConsole(FacingUseState.UNAVILABLE);
                        mMainActivity.notifyStateChanged(State.UNAVILABLE);
                    } else {
                        updateConsole(FacingUseState.IDLE);
                        mMainActivity.notifyStateChanged(State.IDLE);
                    }

                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }
            }

        }
    }

    private class DialogMsgClickListener implements DialogInterface.OnClickListener {

        /**get information about exit*/
        private boolean mode = false ;
        /**get information about initializing*/
        private boolean init = false ;

        public DialogMsgClickListener(boolean mode , boolean init){
            this.mode = mode ;
            this.init = init ;
        }
        /**
         * implementation of click the word "OK".<BR>
         * display procedure of the dialog says contents of Error<BR>
         */
        public void onClick(DialogInterface dialog, int which){
        	// init returns everything to IDLE and restores the stocked card; mode true exits the
        	// app, false only releases the warning guard.
        	dialog.dismiss();
            mErrDisplayFlg = false;
            if(init){
                if(mMainActivity.getCurrentAudioState() != AudioState.IDLE) {
                    mMainActivity.notifyAudioStateChanged(AudioState.IDLE);
                }

                mBeforeInitializing = false;

                updateConsole( FacingUseState.IDLE );

                mMainActivity.notifyStateChanged(State.IDLE);

                restoreCardsOnStage();
            }

            if(mode) {
                finishActivity(true);
            } else {
                mGuardWarnDialog = false;
            }
        }
    }

    /**
     * 外部警告ダイアログのチェック状態を保持するシングルトン
     * transition overlay dialog
     */
    public static class OutsideWarningDialogStatusManager {
        private static OutsideWarningDialogStatusManager sInstance;

        /**
         * Process-wide do-not-show flag; this class only reads it.
         */
        private boolean mIsChecked = false;

        /**
         * constructor
         */
        private OutsideWarningDialogStatusManager() {}

        /**
         * Creation is serialized on the class lock, so only one instance is ever created.
         * get instance
         * @return instance of object
         */
        public static synchronized OutsideWarningDialogStatusManager getInstance() {
            if (sInstance == null) {
                sInstance = new OutsideWarningDialogStatusManager();
            }
            return sInstance;
        }

        /**
         * get check status of dialog
         * @return true - checked, false - not checked
         * */
        public boolean isChecked() {
            return mIsChecked;
        }

        /**
         * set check status of dialog
         * @param isChecked true - checked, false - not checked
         * */
        public void setCheckStatus(boolean mIsChecked) {
            this.mIsChecked = mIsChecked;
        }
    }


    private class DialogUpdateAplOkClickListener implements DialogInterface.OnClickListener {
        /**
         * Getting the network state <BR>
         * error with starting google play <BR>
         */
        public void onClick(DialogInterface d, int which){

            boolean exitFlag = true;
            // Positive checks the network first: offline shows a dialog whose OK exits, and
            // returns. Otherwise the store page opens and the app exits when that call returns
            // true. Negative exits at once.
            if ( ( DialogInterface.BUTTON_POSITIVE == which ) ) {
                try {
                    //get network state
                    NetworkStateUtils.getNwState(mContext, 3);
                } catch (NetworkStateException e) {
                    switch (e.getErrorCode()) {
                        case R.string.err_0118:
                        case R.string.err_0119:
                            //The offline error dialog
                            new CommonDialogFragment().show(getActivity().getSupportFragmentManager(),
                                    e.getErrorCode(),
                                    new ScnListenerUtils.OkClickAppExitListener(mContext), null,
                                   R.string.dialog_button_ok, 0);
                            return;
                        default:
                            break;
                    }
                }
                //Starting Google Play
                exitFlag = SCNCommonUtil.goGooglePlay(mContext, true);
            }
            //Exit App.
            if (exitFlag) {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                        new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
            }

        }
    }
    private class DialogUpdateVersionNameClickListener extends ScnListenerUtils.DialogUpdateVersionNameClickListner {
        public DialogUpdateVersionNameClickListener(Context context, int dialogType) {
            // The qualified super call runs the inner superclass constructor with a new
            // ScnListenerUtils as its enclosing instance.
            new ScnListenerUtils().super(context, dialogType);
        }

        @Override
        public void onClick(View view) {
            // The check box value is saved for either button.
            CheckBox chkBox = (CheckBox) mDialog.findViewById(R.id.confcheckbox);
            boolean checked = chkBox.isChecked();
            SharedPreferencesUtils.setVersionNameDialogCheck(mContext, checked);
            switch (view.getId()) {
                // Cancel ends the ready phase the same way ACTION_DSR_READY does.
                case R.id.confcancel:
                    updateConsole(FacingUseState.IDLE);
                    mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                    mReadyFlag = false;
                    TranslateCard card = mWaitVoiceFileDownloadCard;
                    mWaitVoiceFileDownloadCard = null;

                    if (card != null) {
                        if (mIsDsrError) {
                            mBeforeInitializing = false;
                            mIsDsrError =false;
                        }
                        requestVoiceFileDownLoad(card);
                    }  else {
                        if (mIsDsrError == false) {
                            updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                        } else {
                            updateConsole(FacingUseState.IDLE);
                            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                        }
                    }
                    break;
                // Agree opens the store page after a network check; offline errors instead show a
                // dialog whose OK ends the ready phase.
                case R.id.confagree:
                    try {
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        //3G/LTE圏外チェック
                        //0118,0119以外の場合は他のエラーと同じハンドリングを行う
                        int err =  e.getErrorCode();
                        if (err == R.string.err_0118 || err ==  R.string.err_0119) {
                            mDialogCleaner.dismissCurrentDialog();
                            CommonDialogFragment dialog = new CommonDialogFragment();
                            dialog.show(getActivity().getSupportFragmentManager(),
                                    e.getErrorCode(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mReadyFlag = false;
                                    TranslateCard card = mWaitVoiceFileDownloadCard;
                                    mWaitVoiceFileDownloadCard = null;

                                    if (card != null) {
                                        if (mIsDsrError) {
                                            mBeforeInitializing = false;
                                            mIsDsrError =false;
                                        }
                                        requestVoiceFileDownLoad(card);
                                    }  else {
                                        if (mIsDsrError == false) {
                                            updateConsole(FacingUseState.DSR_CONNECTION_SUCCESS);
                                        } else {
                                            updateConsole(FacingUseState.IDLE);
                                            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                                        }
                                    }
                                }
                            }, null, R.string.dialog_button_ok, 0);
                            return;
                        }
                    }
                    SCNCommonUtil.goGooglePlay(mContext, false);
                    break;
            }
            // The tracked dialog is dismissed after either button, except when the offline branch
            // returned early.
            mDialogCleaner.dismissCurrentDialog();
        }
    }

    class OnClickSwitchRemoteUse implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LogUtils.d("FacingUseFragment", "functionSwitchRemoteUse.setOnClickListener.onClick", "START");

            // isEventProcessing(view) blocks repeated taps; the flag is set before the switch.
            if(mUiController.isEventProcessing(view)){
                return;
            } else {
                mUiController.setEventProcessing(true);
            }
            changeModeToRemoteUse();
            LogUtils.d("FacingUseFragment", "functionSwitchRemoteUse.setOnClickListener.onClick", "END");
        }
    }

    class OnClickVoiceDecision implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // 処理中の場合は何もせずに返す。
            if (mUiController.isEventProcessing(view)) {
                return;
            }

            if (!mIsPlayedEndSound) {
                // 音声入力終了時の効果音を鳴らす
                ScnPlayResourceSound endSound = new ScnPlayResourceSound(
                        mMainActivity.getApplicationContext(),
                        200L, 1000L, mEndSoundListner);
                endSound.playResource(R.raw.org_stop, 1);

                int readingMode = SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext());
                if (ReadTextEnum.READ.getValue() == readingMode) {
                    endSound.setRelease(false);
                }
                endSound.setCallerInfo("FacingUseFragment.OnClickVoiceDecision#onClick");
                mIsPlayedEndSound = true;
            }

            // The pressed button is disabled and the console set to TRANSLATING before endTalk, so
            // on Android 9 and later the recognition result is accepted.
            view.setEnabled(false);
            updateConsole(FacingUseState.TRANSLATING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            mFacingManager.endTalk(mEditOwner ? EngineKey.FIRST : EngineKey.SECOND);
        }
    }
    class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unknown state strings leave mState as it was, and a missing extra throws on equals.
            // The icons and the stage state follow mState after every state broadcast.
            String action = intent.getAction();
            if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE)) {
                String state = intent.getStringExtra(InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE);
                if (state.equals(InterpreterPhoneMainActivity.State.INITIALIZING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INITIALIZING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.IDLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.IDLE;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_TEXT.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_TEXT;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.INPUTTING_VOICE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.INPUTTING_VOICE;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.TRANSLATING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.TRANSLATING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.CLOSING.toString())) {
                    mState = InterpreterPhoneMainActivity.State.CLOSING;
                } else  if (state.equals(InterpreterPhoneMainActivity.State.UNAVILABLE.toString())) {
                    mState = InterpreterPhoneMainActivity.State.UNAVILABLE;
                }
                onButtonIconChanged();
                mStageController.setState(mState);
            }
            else if (action != null && action.equals(InterpreterPhoneMainActivity.ACTION_LANGUAGE_STATE_CHANGE)) {
                onLanguageChanged(context);
                ((InterpreterPhoneMainActivity)getActivity()).changeSpinnerEnable();
            }
        }
        private void onButtonIconChanged() {
            ImageView voiceLImg = (ImageView) mHolder.leftVoice.findViewById(R.id.icon_input_voice_n_l);
            ImageView textLImg = (ImageView) mHolder.leftVoice.findViewById(R.id.icon_input_text_n_l);
            ImageView voiceRImg = (ImageView) mHolder.rightVoice.findViewById(R.id.icon_input_voice_n_r);
            ImageView textRImg = (ImageView) mHolder.rightVoice.findViewById(R.id.icon_input_text_n_r);

            // UNAVILABLE shows lock icons on both sides; any other state shows the normal
            // selectors.
            if( mState == InterpreterPhoneMainActivity.State.UNAVILABLE ) {
                voiceLImg.setImageResource(R.drawable.icon_input_voice_lock);
                textLImg.setImageResource(R.drawable.icon_input_text_lock);
                voiceRImg.setImageResource(R.drawable.icon_input_voice_lock);
                textRImg.setImageResource(R.drawable.icon_input_text_lock);
            } else {
                voiceLImg.setImageResource(R.drawable.icon_input_voice_selector);
                textLImg.setImageResource(R.drawable.bt_input_text_l_selector);
                voiceRImg.setImageResource(R.drawable.icon_input_voice_selector);
                textRImg.setImageResource(R.drawable.bt_input_text_l_selector);
            }
        }

        /**
         * A language change reloads the pair, rebuilds the manager, restarts the connect loader
         * with it, and shows INITIALIZING until the new connection reports back.
         */
        private void onLanguageChanged(Context context) {
            int facingLang = SharedPreferencesUtils.getFacingSelectLanguage(mMainActivity.getApplicationContext());
            translation_languages[0] = facingLang & 0x00ff;
            translation_languages[1] = (facingLang >> 8) & 0x00ff;
            mStageController.setStageLanguage(translation_languages[0], translation_languages[1]);
            mHolder.infomationText.setText("");
            boolean isChecked = ((InterpreterPhoneMainActivity)getActivity()).isInputChange();
            onInputChanged(isChecked);
            mFacingManager = InterpreterManagerFactory.createInstance(
                    "FacingUseMode", getActivity().getApplicationContext(), translation_languages);
            ScnRequestParameters srp = new ScnRequestParameters(context);
            mFacingManagerAsync = mFacingManager;
            mReqParamAsync = srp;
            mFacingUseReceiverAsync = mFacingUseReceiver;
            getLoaderManager().restartLoader(0, null, mFacingUseConnectLoaderCallbacks);

            updateConsole(FacingUseState.INITIALIZING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INITIALIZING);
        }
    }

    class OnClickRightTextStart implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "RightonClick(View v)", "START");

            //多重起動制御
            if(mUiController.isEventProcessing(v) == true){
                return;
            }


            // Starts text input for the right speaker and drops any stocked card.
            mEditOwner = false;
            mCardStock.clearStockCard();
            updateConsole(FacingUseState.INPUTTING_TEXT);

            //マスタクラス状態通知
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_TEXT);

            LogUtils.d("FacingUseFragment", "RightonClick(View v)", "END");
        }
    }

    class OnClickLeftTextStart implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "LeftonClick(View v)", "START");

            //多重起動制御
            if(mUiController.isEventProcessing(v) == true){
                return;
            }

            // Starts text input for the left speaker and drops any stocked card.
            mEditOwner = true;
            mCardStock.clearStockCard();
            updateConsole(FacingUseState.INPUTTING_TEXT);

            //マスタクラス状態通知
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_TEXT);

            LogUtils.d("FacingUseFragment", "LeftonClick(View v)", "END");
        }
    }

    /**
     * Voice button click listener
     */
    class OnClickRightVoiceStart implements View.OnClickListener, RightsEventExecutor.RightsEventInvoker {

        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.onClick", "START");


            // 1.read stop message
            stopVoice();

            // 2.利用不可状態の場合、使用権不足ダイアログを表示
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                // While the activity is UNAVILABLE only the rights dialog is shown.
                RightToUseDialogFragment.show(getFragmentManager(), (InterpreterPhoneMainActivity) getActivity());
                LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.onClick", "END");
                return;
            }

            //文字入力に切り替わっているか判定
            final InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity) getActivity();
            // Voice mode locks the console in PREPARING and starts talk after the rights check;
            // text mode checks the network and opens the text box.
            if(activity.isInputChange()){

                updateConsole(FacingUseState.PREPARING,InterpreterPhoneMainActivity.LockState.LOCKED);        //サービス操作不可

                //マスタクラス状態通知
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING, InterpreterPhoneMainActivity.LockState.LOCKED);

                //利用権取得開始
                RightsEventExecutor executor = new RightsEventExecutor(mMainActivity.getApplicationContext());

                //利用権獲得
                executor.execute(null, this);

            } else {

                try {
                    // Offline shows a guarded warning whose OK returns the activity to IDLE.
                    NetworkStateUtils.getNwState(mContext, 1);
                } catch (final NetworkStateException e) {
                    if (!mGuardErrorDialog && !mGuardWarnDialog) {
                        final CommonDialogFragment dialog = new CommonDialogFragment();
                        mGuardWarnDialog = true;
                        dialog.show(getFragmentManager(), e.getErrorCode(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                mGuardWarnDialog = false;
                                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                            }
                        }, null, R.string.dialog_button_ok, 0);
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // 3.入力音声ボタンを押すと、入力文字列の言語をテキストビューに設定
                    final Locale locate = LanguageEnum.preferencesIndexToLocale(translation_languages[1]);
                    if (locate != null && mHolder.reTranslationText != null) {
                        mHolder.reTranslationText.setTextLocale(locate);
                    }
                }
                // 4.フラグを変更し、対面テキスト入力モードに入れる
                mEditOwner = false;
                // 対面分の入力テキストをクリア
                mCardStock.clearStockCard();
                updateConsole(FacingUseState.INPUTTING_TEXT);

                //マスタクラス状態通知
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_TEXT);

            }

            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.onClick", "END");
        }

        @Override
        public void executeRightsEvent(final int result) {
            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.executeRightsEvent", "START");

            //フラグ更新
            mEditOwner = false;

            // The side and the stock are set only once rights are granted, just before talk
            // starts.
            mCardStock.clearStockCard();

            //音声認識開始
            utteranceRight();

            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.executeRightsEvent", "END");
        }

        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.executeRightsLostEvent", "START");
            //マスタクラス状態通知
            mMainActivity.notifyRightsStateChanged(false);
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

            LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.executeRightsLostEvent", "END");
        }
    }

    /**
     * Voice button click listener
     */
    class OnClickLeftVoiceStart implements View.OnClickListener, RightsEventExecutor.RightsEventInvoker {

        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.onClick", "START");

            // 1.read stop message
            stopVoice();

            // 2.利用不可状態の場合、使用権不足ダイアログを表示
            if (mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                RightToUseDialogFragment.show(getFragmentManager(), (InterpreterPhoneMainActivity) getActivity());
                LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.onClick", "END");
                return;
            }

            //文字入力に切り替わっているか判定
            final InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity) getActivity();
            // Mirror of the right button with mEditOwner true and the left language.
            if(activity.isInputChange()){

                updateConsole(FacingUseState.PREPARING,InterpreterPhoneMainActivity.LockState.LOCKED);        //サービス操作不可

                //マスタクラス状態通知
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING, InterpreterPhoneMainActivity.LockState.LOCKED);

                //利用権取得開始
                RightsEventExecutor executor = new RightsEventExecutor(mMainActivity.getApplicationContext());

                //利用権獲得
                executor.execute(null, this);

            } else {

                try {
                    NetworkStateUtils.getNwState(mContext, 1);
                } catch (final NetworkStateException e) {
                    if (!mGuardErrorDialog && !mGuardWarnDialog) {
                        final CommonDialogFragment dialog = new CommonDialogFragment();
                        mGuardWarnDialog = true;
                        dialog.show(getFragmentManager(), e.getErrorCode(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                mGuardWarnDialog = false;
                                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                            }
                        }, null, R.string.dialog_button_ok, 0);
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // 3.入力音声ボタンを押すと、入力文字列の言語をテキストビューに設定
                    final Locale locate = LanguageEnum.preferencesIndexToLocale(translation_languages[0]);
                    if (locate != null && mHolder.reTranslationText != null) {
                        mHolder.reTranslationText.setTextLocale(locate);
                    }
                }
                // 4.フラグを変更し、対面テキスト入力モードに入れる
                mEditOwner = true;
                // 対面分の入力テキストをクリア
                mCardStock.clearStockCard();
                updateConsole(FacingUseState.INPUTTING_TEXT);

                //マスタクラス状態通知
                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.INPUTTING_TEXT);

            }

            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.onClick", "END");
        }

        @Override
        public void executeRightsEvent(final int result) {
            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.executeRightsEvent", "START");

            //フラグ更新
            mEditOwner = true;

            // The side and the stock are set only once rights are granted, just before talk
            // starts.
            mCardStock.clearStockCard();

            //音声認識開始
            utteranceLeft();

            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.executeRightsEvent", "END");
        }

        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.executeRightsLostEvent", "START");

            //マスタクラス状態通知
            mMainActivity.notifyRightsStateChanged(false);
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

            LogUtils.d("FacingUseFragment", "OnClickLeftVoiceStart.executeRightsLostEvent", "END");
        }
    }

    /**
     * 決定ボタンクリック
     */
    class OnClickTextDecision implements View.OnClickListener, RightsEventExecutor.RightsEventInvoker {

        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "OnClickTextDecision.onClick", "START");

            //多重起動制御
            if(mUiController.isEventProcessing(v) == true){
                return;
            }

            // Set here; nothing in this listener clears it, onResume does.
            mUiController.setEventProcessing(true);

            final String inputText = EmojiFilter.replaceEmoji(mHolder.reTranslationText.getText().toString());
            if (StringUtils.isBlank(inputText)) {
                judgeShowDialog(R.string.err_9301);
                return;
            }

            //効果音と読み上げ
            final ScnPlayResourceSound reading = new ScnPlayResourceSound(mMainActivity.getApplicationContext(), 200L, 1000L, mEndSoundListner);
            reading.playResource(R.raw.org_stop, 1);
            if(ReadTextEnum.READ.getValue() == SharedPreferencesUtils.getReadingMode(mMainActivity.getApplicationContext())){
                //読み上げonの時、効果音を待たせる
                reading.setRelease(false);
            }
            reading.setCallerInfo("FacingUseFragment.OnClickTextDecision#onClick");

            //翻訳中に変更
            updateConsole(FacingUseState.TRANSLATING);
            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // 5.利用権申請開始
            final RightsEventExecutor executor = new RightsEventExecutor(mMainActivity.getApplicationContext());
            executor.execute(null, this);

            LogUtils.d("FacingUseFragment", "OnClickTextDecision.onClick", "END");
        }

        @Override
        public void executeRightsEvent(final int result) {
            LogUtils.d("FacingUseFragment", "OnClickTextDecision.executeRightsEvent", "START");


            // The text is read again from the box when rights are granted, so it is the box
            // content at that moment that is sent.
            final String inputText = EmojiFilter.replaceEmoji(mHolder.reTranslationText.getText().toString());
            String fromLang;
            String toLang;
            final String[] languages = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            if (mEditOwner) {
                fromLang = languages[translation_languages[0]];
                toLang = languages[translation_languages[1]];
            } else {
                fromLang = languages[translation_languages[1]];
                toLang = languages[translation_languages[0]];
            }
            // The id prefix and the direction follow mEditOwner; the placeholder card and the
            // request share the id.
            final String msgId = DateUtils.createTempId(mEditOwner ? "1" : "2");


            // 翻訳中カードを追加
            addTranslatedCard(msgId, inputText, StringUtils.EMPTY, StringUtils.EMPTY, mEditOwner,
                    TranslateCard.Type.TRANSLATING, -1L, false, fromLang, toLang);

            // 7.1共通リクエストに言語を設定
            final ScnRequestParameters facingParameters = mFacingManager.getScnRequestParam();
            facingParameters.setX_FromLang(fromLang);
            facingParameters.setX_ToLang(toLang);

            final MessageBean messageBean = new MessageBean();
            messageBean.setMsgtext(inputText);
            messageBean.setMsgid(msgId);

            final RequestBean requestBean = new RequestBean();
            requestBean.setReqmsg(messageBean);

            facingParameters.setRequestInfo(requestBean);

            // 統計情報
            if (mFacingManager instanceof FacingUseManager) {
                ((FacingUseManager) mFacingManager).statisticsAuxiliary(facingParameters);
            }else if(mFacingManager instanceof FacingUseManagerStub){
                ((FacingUseManagerStub) mFacingManager).statisticsAuxiliary(facingParameters);
            }

            // 这里直接清空输入框中的输入内容
            mHolder.reTranslationText.setText("");
            // With mInputtingFlag false, download and playback ends can move the console back to
            // IDLE.
            mInputtingFlag = false;

            LogUtils.d("FacingUseFragment", "OnClickTextDecision.executeRightsEvent", "END");
        }

        @Override
        public void executeRightsLostEvent() {
            LogUtils.d("FacingUseFragment", "OnClickTextDecision.executeRightsLostEvent", "START");

            //マスタクラス状態通知
            mMainActivity.notifyRightsStateChanged(false);
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);

            LogUtils.d("FacingUseFragment", "OnClickTextDecision.executeRightsLostEvent", "END");
        }
    }
}
