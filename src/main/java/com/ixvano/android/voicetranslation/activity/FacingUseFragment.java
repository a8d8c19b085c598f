package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import java.util.Date;

/**
 * Fragment for face-to-face use; it implements ActivityEventDelegator, so activity events can be
 * handed to it through that interface.
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    public static final int APL_VERSION_CHECK = 99999999;
    private static final int REQUEST_ENLARGE_VIEW = 201;
    private static final String FRAGMENT_NAME = "FacingUseFragment";
    private static final String VALUE_VIRSION_CHECK = "VirsionCheck";


    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;
    private static final String KEY_DIALOG = "SwitchDialog";


    private enum FacingUseState {
        INITIALIZING,
        IDLE,
        PREPARING,
        INPUTTING_VOICE,
        INPUTTING_TEXT,
        TRANSLATING,
        CLOSING,
        UNAVILABLE,
        LANGUAGE_CHANGED,
        RIGHTS_STATE_CHANGED,
        CREATE_VIEW_SETTING,
        DSR_CONNECTION_SUCCESS
    }

    /**
     * Blank final fields, like the other finals declared without a value below, must be assigned
     * exactly once in every constructor and cannot be reassigned later.
     */
    public final boolean DEBUG_CARD;
    private final int END_SLEEP_TIME;
    private final int END_WAIT_TIME;

    private Context mContext;
    private InterpreterPhoneMainActivity mMainActivity;
    private Handler mHandler;
    private StageController mStageController;
    private ViewHolder mHolder;
    private CardStock mCardStock;
    private TranslateCard mWaitVoiceFileDownloadCard;
    private Date mStartDate;

    private final LoaderManager.LoaderCallbacks<Integer> mFacingUseConnectLoaderCallbacks;
    private final int[] translation_languages;

    private EditTextDialogBuilder mEditTextDialogBuilder;
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;
    private ActionTargetSelectDialogCleaner mActionTargetSelectDialogCleaner;
    private DialogCleaner mDialogCleaner;
    public FacingUseCardActionListener mFacingUseCardActionListener;
    private InterpreterManagerBase mFacingManager;
    private InterpreterPhoneMainActivity.State mState;
    private StateChangeReceiver mStateChangeReceiver;
    private InterpreterPhoneMainActivity.UiController mUiController;
    private boolean mFreeTrialFinished;
    private ScnResponseParameters mSrp;
    private int mReadingMode;

    private String mVersionInfo;
    /**
     * Boxed Boolean, so it can hold null as a third state besides true and false; unboxing it
     * while null throws NullPointerException.
     */
    private Boolean mErrDisplayFlg;

    ScnPlayAudioListener mEndSoundListner;

    private boolean mReadyFlag;

    private boolean mFirstLangUse;
    private boolean mSecondLangUse;
    private boolean mIntentFlag;

    private boolean mGuardErrorDialog;
    private boolean mGuardWarnDialog;

    private boolean mEditOwner;
    private boolean mEditMisrecogniton;
    private boolean mBeforeInitializing;
    /**
     * Boxed Boolean like mErrDisplayFlg; test it for null before using it as a plain boolean.
     */
    private Boolean mInputtingFlag;

    private Intent mConfirmConnect;

    PopupMenu mPopupMenu;




    private boolean mIsPlayedEndSound;

    private final BroadcastReceiver mFacingUseReceiver;

    private BroadcastReceiver mFacingUseReceiverAsync;

    private ScnRequestParameters mReqParamAsync;

    private InterpreterManagerBase mFacingManagerAsync;

    private enum FilePlayState {
        REPLAY,
        /**
         * 音声DLのリトライを行う。
         */
        RETRY_DL,
        /**
         * 音声ファイルダウンロード成功後再生する。
         */
        DL_REPLAY,
        /**
         * アイドル状態。
         */
        IDLE
    }

    private FilePlayState mFilePlayState;


    FacingUseState mPreviousFacingUseState;
    FacingUseState mCurrentFacingUseState;
    InterpreterPhoneMainActivity.LockState mCurrentLockState;
    long mChangeStateMills;
    private boolean mIsDsrError;
    private boolean mIsCanceledRecord;


    /**
     * 通訳メイン画面Viewを保持するクラス。
     */
    private class ViewHolder {
        // 入力レイアウト
        View layoutInput;
        // メッセージレイアウト
        View layoutMessage;
        // 開始時表示レイアウト
        View layoutStart;
        // 思考中レイアウト
        View layoutThinking;
        // 発話レイアウト
        View leftVoice;
        View rightVoice;
        // 左側音声入力用文字列
        TextView inputVoiceLeftText;
        // 右側音声入力用文字列
        TextView inputVoiceRightText;
        // インフォメーション文字列
        TextView infomationText;
        View layoutDecision;
        Button layoutTextDecision;
        TextView reTranslationText;

        View layoutSwitch;

        // インフォメーションアイコン
        ImageView layoutInfomationIcon;

        View focusEscapeZone;
    }

    /**
     * Holds at most one card at a time.
     */
    class CardStock {
        private Card mCard;

        /**
         * Replaces any card stored earlier; it does not queue cards.
         */
        void setStockCard(final Card card) {
            mCard = card;
        }

        void clearStockCard() {
            mCard = null;
        }

        /**
         * Returns null before the first set and after clearStockCard.
         */
        Card getStockCard() {
            return mCard;
        }
    }

    /**
     * 言語選択ダイアログのクリーンアップクラス。
     */
    class ActionTargetSelectDialogCleaner {
        /**
         * Package-private, so other code in the package can replace it without going through
         * setCurrentDialog.
         */
        DialogFragment mCurrentDialog;

        ActionTargetSelectDialogCleaner() {
            mCurrentDialog = null;
        }

        void setCurrentDialog(final DialogFragment dialog) {
            mCurrentDialog = dialog;
        }

        void dismissCurrentDialog() {
            // The reference is released only for a fragment currently shown as a dialog; otherwise
            // it stays held until the next setCurrentDialog. Calling with nothing set does
            // nothing.
            if (mCurrentDialog != null && mCurrentDialog.getShowsDialog()) {
                LogUtils.d(FRAGMENT_NAME, "execute Dialog dismiss.");
                mCurrentDialog.onDismiss(mCurrentDialog.getDialog());
                mCurrentDialog = null;
            }
        }
    }

    /**
     * ダイアログのクリーンアップクラス。
     */
    class DialogCleaner {
        Dialog mCurrentDialog;

        DialogCleaner() {
            mCurrentDialog = null;
        }

        void setCurrentDialog(final Dialog dialog) {
            mCurrentDialog = dialog;
        }

        void dismissCurrentDialog() {
            // Only a dialog that is still showing is dismissed and released; one that is already
            // hidden keeps its reference until setCurrentDialog replaces it.
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                LogUtils.d(FRAGMENT_NAME, "execute Dialog dismiss.");
                mCurrentDialog.dismiss();
                mCurrentDialog = null;
            }
        }
    }

    private final Runnable loadInfomationText;

    private final Runnable loadLayoutInfomationIcon;

    private final BroadcastReceiver mRightStateChangeReceiver;

    private final BroadcastReceiver mAudioStateChangeReceiver;
}
