package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;

public class RemoteUseFragment extends Fragment
        implements ActivityEventDelegator {

    /**
     * A public compile-time constant is copied into the classes that use it, so changing this
     * value needs those classes recompiled too.
     */
    public static final int APL_VERSION_CHECK = 99999999;
    static final String TAG = "RemoteUseFragment";

    private InterpreterPhoneMainActivity mInterpreterPhoneMainActivity = null;
    private ScnResponseParameters srpStartAplConnect;
    private Handler mHandler;
    private Context mContext;
    private ScnRequestParameters reqProvisionalParam;

    private static final String KEY_DIALOG = "SwitchDialog";
    private final static int REQUEST_RECONNECT = 0x01;

    private static final int TRANS_LANG_LEFT = 0;
    private static final int TRANS_LANG_RIGHT = 1;

    private static final int VERSION_NAME_DIALOG = 100000;

    private Dialog mCurrentDialog = null;

    private String mVersionInfo;

    StateChangeReceiver mStateChangeReceiver;

    private ImageView mLoadingIcon;

    private ScnResponseParameters mAplResponseParam;

    private static final String VALUE_PROVISIONAL = "Provisional";
    private static final String VALUE_RECAGREEMENT = "RecAgreement";
    private static final String VALUE_CONFIRMATION = "Confirmation";
    private static final String VALUE_HOME = "Home";

    private RemoteUseCardActionListener mRemoteUseCardActionListener;

    /**
     * Final with no initializer here, so every constructor must assign it exactly once or the
     * class will not compile. The same applies to the other blank finals below.
     */
    private final int REQUEST_NG;

    private Intent regular;

    private LanguageBean mLanguage;

    private final int[] mTranslationLanguages;

    private int progressId;
    private final int END_SLEEP_TIME;

    private final int END_WAIT_TIME;

    private enum ButtonState {
        SPEAK_ENABLED_FALSE,
        SPEAK_ENABLED_TRUE,
        FIXED,
        TRANSLATING,
        TRANSLATING_VIEW_CARD,
        SPEAK_PRESS_ENABLED_FALSE
    }

    private RemoteUseCard mDeleteRemoteUseCard;
    private ButtonState mButtontState;

    private View mInputVoiceStart;
    private View mInputVoiceFinish;

    private View mCallFinish;
    private TextView mInputVoiceFinishText;

    private View mInputStart;
    private View mProcessingInfo;

    private TextView mInputVoiceStartText;

    private View mPartnerSelect;
    private View mCallingController;

    private TextView mCallingTextView;

    public enum StateDetail {

        PROVISIONING,
        INITIALIZE,
        PROCESSING,

        CALL_INITIALIZE,
        CALL_INPUT_VOICE,
        CALL_TRANSLATING,
        CALL_TRANSLATED_VIEW_CARD,
        CALL_TERMINATION,
        INITIALIZE_DESCRIPTION

    }

    private InterpreterPhoneMainActivity.State mState;

    private Intent confirmConnect;

    private boolean guardErrorDialog;
    private boolean guardWarnDialog;

    private boolean speakingFlag;

    private Intent mProvisionalIntent;

    private ImageView mInfomationIcon;

    private TextView mInfomationText;

    private InterpreterPhoneMainActivity.UiController mUiController;

    /**
     * Blank final, so the bundle reference is set once in the constructor and never replaced. Its
     * contents can still change.
     */
    private final Bundle mDialogBundle;
    private boolean mHasSavedInstance;
    private boolean mIsFirstUnlockdOnCallInitialize;

    private long mChangeStateMills;

    private InterpreterManagerBase mRemoteUseManager = null;

    private StageController mStageController = null;

    private InterpreterPhoneMainActivity.LockState mCurrentLockState;

    private StateDetail mPreviousStateDetail;

    private StateDetail mCurrentStateDetail;

    /**
     * Both runnables are blank finals fixed at construction, so the same instances can be posted
     * and removed again later.
     */
    final private Runnable loadLayoutInfomationIcon;

    final private Runnable loadInfomationText;

    private Intent RecAgreementRegular;

    /**
     * Starts as an empty string rather than null, so it is non-null before its first assignment.
     */
    private String mOTIndicator = "";

    private String resultOld = "";

    private boolean waitingFlag;

    private boolean endEndSound;

    private boolean readyToUseFlag;

    private boolean callDisconnect;

    private boolean mReconnectFlg;

    private boolean addCallStartCard;
    private boolean addCallEndCard;

    private boolean isFromProv;

    private CardStock mCardStock;

    private boolean isActive;

    private ScnRequestParameters mRecAgreementParam;
    private boolean agreeOkFlag;
    private boolean agreeCancelFlag;

    private boolean mIsCallInitTracked;
    private boolean mIsInitTracked;
    private EditTextDialogBuilder mEditTextDialogBuilder;
    private Dialog mEditTextDialog;
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;

    private PhoneStateListener phoneStateListener = null;
    private TelephonyManager telephonyManager = null;
    private BroadcastReceiver mRecAgreementReceiver;

    private boolean isFinishing;

    /**
     * The receivers are blank finals, so each one is a single instance fixed for the fragment's
     * lifetime.
     */
    private final BroadcastReceiver mRemoteUseReceiver;

    private final BroadcastReceiver mHomeReceiver;

    private final BroadcastReceiver mConfirmationReceiver;

    private final BroadcastReceiver mProvisionalReceiver;

    /**
     * Inner, not static, so each instance keeps a reference to its enclosing fragment. It holds at
     * most one card at a time.
     */
    class CardStock {
        private Card mCard;

        /**
         * Replaces any card already stocked. Earlier cards are not kept.
         */
        void setStockCard(Card card) {
            mCard = card;
        }

        void clearStockCard() {
            mCard = null;
        }

        /**
         * Returns null before any card is stocked and after clearStockCard.
         */
        Card getStockCard() {
            return mCard;
        }
    }

}
