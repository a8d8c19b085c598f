package com.ixvano.android.voicetranslation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextLanguageSelectDialogBuilder;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

/**
 * Fragment for facing-use mode. It owns the facing translation manager, the console views and the
 * receivers for state, rights and audio changes.
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {
    private ActionTargetSelectDialogCleaner mActionTargetSelectDialogCleaner;
    private CardStock mCardStock;
    private DialogCleaner mDialogCleaner;
    private EditTextDialogBuilder mEditTextDialogBuilder;
    public FacingUseCardActionListener mFacingUseCardActionListener;
    private EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;
    private InterpreterPhoneMainActivity mMainActivity;
    private StageController mStageController;
    private StateChangeReceiver mStateChangeReceiver;
    private InterpreterPhoneMainActivity.UiController mUiController;

	/**
	 * 翻訳言語設定
	 * [0]: 第1言語情報, [1]: 第2言語情報
	 */
	private final int[] translation_languages;

	/** 対面用翻訳マネージャー */
    private InterpreterManagerBase mFacingManager;

    /** 読み上げ自動モード状態 */
    private int mReadingMode;
    private boolean mIntentFlag;
    private boolean mBeforeInitializing;
    private boolean mReadyFlag;

    private ScnRequestParameters mReqParamAsync;
    private BroadcastReceiver mFacingUseReceiverAsync;
    private InterpreterManagerBase mFacingManagerAsync;

    private FilePlayState mFilePlayState;
    FacingUseState mCurrentFacingUseState;
    private final BroadcastReceiver mFacingUseReceiver;
    private final BroadcastReceiver mRightStateChangeReceiver;
    private final BroadcastReceiver mAudioStateChangeReceiver;

    /**
     * 非同期接続処理ローダーのコールバック
     */
    private final LoaderManager.LoaderCallbacks<Integer> mFacingUseConnectLoaderCallbacks;

    /**
     * 一時保持するカード
     */
    class CardStock {
        private Card mCard;

        void setStockCard(Card card) {
            this.mCard = card;
        }

        void clearStockCard() {
            mCard = null;
        }

        Card getStockCard() {
            return mCard;
        }
    }

    /**
     * 表示中のDialogFragmentを閉じる
     */
    class ActionTargetSelectDialogCleaner {
        DialogFragment mCurrentDialog = null;

        void setCurrentDialog(DialogFragment currentDialog) {
            this.mCurrentDialog = currentDialog;
        }

        void dismissCurrentDialog() {
            // The dialog is dismissed only while it is shown. Otherwise the reference is kept.
            if (mCurrentDialog != null && mCurrentDialog.getShowsDialog()) {
                LogUtils.d("FacingUseFragment", "execute Dialog dismiss.");
                mCurrentDialog.onDismiss(mCurrentDialog.getDialog());
                // Clearing the reference makes a second call a no-op.
                mCurrentDialog = null;
            }
        }
    }

    /**
     * 表示中のDialogを閉じる
     */
    class DialogCleaner {
        Dialog mCurrentDialog = null;

        void setCurrentDialog(Dialog currentDialog) {
            this.mCurrentDialog = currentDialog;
        }

        void dismissCurrentDialog() {
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                LogUtils.d("FacingUseFragment", "execute Dialog dismiss.");
                mCurrentDialog.dismiss();
                // Clearing the reference makes a second call a no-op. A dialog that is not showing
                // stays referenced.
                mCurrentDialog = null;
            }
        }
    }

    /**
     * テキストボックスのフォーカス変更でソフトキーボードを表示/非表示にする
     */
    class OnFocusChangeInputtingTextBox implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // mMainActivity is assigned in onCreateView before this listener is attached.
            InputMethodManager imm = (InputMethodManager) FacingUseFragment.this.mMainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                imm.showSoftInput(view, 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Once the keyboard is hidden, focus is handed to the escape zone.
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
            // The same listener is attached to both decision buttons. It looks for the left icon
            // first and falls back to the right one.
            ImageView animationIcon = (ImageView) view.findViewById(R.id.icon_voice_recog_animation_l);
            if (animationIcon == null) {
                animationIcon = (ImageView) view.findViewById(R.id.icon_voice_recog_animation_r);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animationIcon.setVisibility(View.INVISIBLE);
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                animationIcon.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the event unconsumed, so the click listener on the same
            // button still fires.
            return false;
        }
    }

    private enum FilePlayState{
        REPLAY,
        RETRY_DL,
        DL_REPLAY,
        IDLE
    }

    /**
     * 対面つぶやきモード状態
     */
    private enum FacingUseState
    {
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
     * コントロールパネル
     */
    private class ViewHolder {
        /** 通知エリア */
        ImageView layoutInfomationIcon;
        TextView infomationText;
        /** 右言語音声入力 */
        View rightVoice;
        /** 左言語音声入力 */
        View leftVoice;
        /** テキスト再翻訳ボックス */
        TextView reTranslationText;
        /** 左言語表記 */
        TextView inputVoiceLeftText;
        /** 右言語表記 */
        TextView inputVoiceRightText;
        /** 待機中エリア */
        View layoutStart;
        /** 音声入力中エリア */
        View layoutDecision;
        /** テキスト入力中エリア */
        View layoutInput;
        View layoutSwitch;
        Button layoutTextDecision;
        /** 動作中エリア(Thinking) */
        View layoutThinking;
        /** 通知エリア */
        View layoutMessage;
        /** 待機中エリア無しタップ対策用 */
        View focusEscapeZone;
    }
    private ViewHolder mHolder;
    /** fragmentのコンテキスト */
    private Context mContext;

    public boolean isIntentFlag() {
        return mIntentFlag;
    }

    public void setIntentFlag(boolean intentFlag) {
        mIntentFlag = intentFlag;
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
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
        // These three receivers are registered in onCreate and unregistered in onDestroy.
        broadcastManager.registerReceiver(mStateChangeReceiver, setStateChangeFilter());
        broadcastManager.registerReceiver(mRightStateChangeReceiver, new IntentFilter(InterpreterPhoneMainActivity.ACTION_RIGHTS_STATE_CHANGE));
        broadcastManager.registerReceiver(mAudioStateChangeReceiver, new IntentFilter(InterpreterPhoneMainActivity.ACTION_AUDIO_STATE_CHANGE));

        // 言語を設定
        int record = SharedPreferencesUtils.getFacingSelectLanguage(this.getActivity().getApplicationContext());
        // The stored value packs both languages into its low two bytes: bits 0 to 7 hold the first
        // language and bits 8 to 15 the second. For example, record 0x0201 (513) gives [0] = 1 and
        // [1] = 2. Any higher bits are dropped.
        translation_languages[0] = record & 255;
        translation_languages[1] = (record >> 8) & 255;
        mFacingManager = InterpreterManagerFactory.createInstance("FacingUseMode", this.getActivity().getApplicationContext(), translation_languages);
		mEditTextDialogBuilder = new EditTextDialogBuilder(mContext);
		mLanguageSelectDialogBuilder = new EditTextLanguageSelectDialogBuilder(this.getActivity());
        mCardStock = new CardStock();
	}
	/**
	 * Despite the name, this builds and returns a new filter on each call. The filter covers both
	 * the state action and the language-state action.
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
        // setImportantForAutofill exists only from API 26. The guard keeps older devices from
        // calling it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mHolder.reTranslationText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        mHolder.focusEscapeZone = layout.findViewById(R.id.parts_facinguse_manipulator_text_focus_escape_zone);
        mHolder.inputVoiceLeftText = (TextView) layout.findViewById(R.id.text_input_voice_l);
        mHolder.inputVoiceRightText = (TextView) layout.findViewById(R.id.text_input_voice_r);

        // fragment 生成のセットアップ
        /* Create new instances */
        mMainActivity = (InterpreterPhoneMainActivity)this.getActivity();
        mUiController =mMainActivity.getUiController();
        mStageController = mMainActivity.getStageController();
        mFacingUseCardActionListener = new FacingUseCardActionListener();
        // This listener is added here and removed in onDestroy.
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
            onInputChanged(true);
            //update Audio
            mMainActivity.notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.IDLE);
            mFilePlayState = FilePlayState.IDLE;
        } else {
            onInputChanged(false);
        }
        updateParameterToInitializing();
        updateConsole(FacingUseState.IDLE);
        mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);

        // パラメータ初期化
        mBeforeInitializing = true;
        mReadyFlag = false;

        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result is ignored for every request code. For request 201, a missing cardPosition
        // defaults to 0, which scrolls to the first card.
        if (data == null) return;

        if (201 == requestCode && Activity.RESULT_OK == resultCode) {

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
		// The event-processing flag is cleared on every resume, before the remote-mode check.
		mUiController.setEventProcessing(false);



		final boolean runMode = SharedPreferencesUtils.getRunMode(this.getActivity().getApplicationContext());

		    TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
            // The fragment switches to remote use only when all of these hold: the call status is
            // 2, the SIM check passes, the MVNO status is CHECKED or UNCHECKED, remote use is not
            // blocked, and the stored run mode is true.
            if (2 == TelephonyInfo.getCallStatus(getActivity()) && TelephonyInfo.isDocomoSim(mContext) && (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED || status == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED) && !TelephonyInfo.isRemoteBlock(mContext) && runMode) {
                Intent intent = mMainActivity.getIntent();
                intent.putExtra("STARTMODE", 1);
                mMainActivity.setIntent(intent);
                mMainActivity.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
            }



		super.onResume();
        // Run mode is written as true only after the check above. A stored false therefore
        // suppresses the switch for this one resume only.
        SharedPreferencesUtils.setRunMode(this.getActivity().getApplicationContext(), true);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Voice output is stopped and any open target-select dialog is dismissed on every pause.
		stopVoice();
		mActionTargetSelectDialogCleaner.dismissCurrentDialog();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus returns null when no view is focused. The keyboard is hidden only when a
		// focused view with a window token exists.
		if ( imm!=null && this.getActivity().getCurrentFocus() != null && this.getActivity().getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
		}
        // 音声入力中であれば録音を取り消す
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
        // The rights and audio receivers may already have been unregistered by
        // changeModeToRemoteUse.
        broadcastManager.unregisterReceiver(mStateChangeReceiver);
        broadcastManager.unregisterReceiver(mRightStateChangeReceiver);
        broadcastManager.unregisterReceiver(mAudioStateChangeReceiver);
        LocalBroadcastManager.getInstance(this.getActivity());
        mStageController.removeStageCardActionListener(mFacingUseCardActionListener);
		super.onDestroy();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open popup menu is closed on a configuration change. The field is null when no popup
        // is shown.
        if (mPopupMenu != null)
        {
            mPopupMenu.dismiss();
        }
    }

    @Override
	public void onDetach() {
		super.onDetach();
	}

}
