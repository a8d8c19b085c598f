package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayResourceSound;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.FacingUseManagerStub;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    /**
     * Console states of this screen, used by updateConsole; they are separate from the activity
     * State sent to the master.
     */
    private enum FacingUseState {
        INITIALIZING, // 対面用画面の初期化処理中
        IDLE, // 録音／文字入力等の操作可能
        PREPARING, // 通信中等で一時的に各種操作ができない状態
        INPUTTING_VOICE, // 録音中
        INPUTTING_TEXT, // 文字入力中
        TRANSLATING, // 翻訳中
        CLOSING, // 終了処理中
        // サービスが使えない状態
        UNAVILABLE,
        LANGUAGE_CHANGED,//言語が変更された
        RIGHTS_STATE_CHANGED, // 利用権の状態が切り替わった
        CREATE_VIEW_SETTING,// onCreateViewで対面用画面を設定する
        DSR_CONNECTION_SUCCESS // DsR接続
    }

    private class ViewHolder {

        View layoutStart;

        ImageView layoutInfomationIcon;
        TextView infomationText;

        View layoutSwitch;
        TextView reTranslationText;
        TextView inputVoiceLeftText;
        TextView inputVoiceRightText;
        View layoutMessage;
        View layoutDecision;
        View layoutInput;

        Button   layoutTextDecision; //対面用テキスト翻訳の決定ボタン
        View     layoutThinking;

        /**
         *
         * 入力音声ボタン （左）
         *
         */
        View leftVoice;

        /**
         *
         * 入力音声ボタン （右）
         *
         */
        View rightVoice;

        /**
         *
         * フォーカス逃がし場所
         *
         */
        View focusEscapeZone;

    }

    class OnClickRightTextStart implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            LogUtils.d("FacingUseFragment", "RightonClick(View v)", "START");

            //多重起動制御
            if(mUiController.isEventProcessing(v) == true){
                return;
            }


            // false marks the right side as owner of the text input.
            mEditOwner = false;
            // Stocked cards from an earlier input are dropped so they do not mix with the new
            // input.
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

            // true marks the left side as owner of the text input.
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
                RightToUseDialogFragment.show(getFragmentManager(), (InterpreterPhoneMainActivity) getActivity());
                LogUtils.d("FacingUseFragment", "OnClickRightVoiceStart.onClick", "END");
                return;
            }

            //文字入力に切り替わっているか判定
            final InterpreterPhoneMainActivity activity = (InterpreterPhoneMainActivity) getActivity();
            // When input has been switched, the press starts voice recognition after rights are
            // acquired; otherwise it enters text input for this side.
            if(activity.isInputChange()){

                // The screen is locked as PREPARING until the rights callback runs.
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
                    // Both guard flags must be clear, so a second network dialog is never stacked
                    // over an open error or warning dialog.
                    if (!mGuardErrorDialog && !mGuardWarnDialog) {
                        final CommonDialogFragment dialog = new CommonDialogFragment();
                        // The flag is set before show and cleared only in the OK listener, which
                        // also returns the master state to IDLE.
                        mGuardWarnDialog = true;
                        dialog.show(getFragmentManager(), e.getErrorCode(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                mGuardWarnDialog = false;
                                mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.IDLE);
                            }
                        }, null, R.string.dialog_button_ok, 0);
                    }
                    // Returns even when the dialog was suppressed, so text input never starts
                    // while the network check fails.
                    return;
                }
                // setTextLocale exists only from API 17 (JELLY_BEAN_MR1); older devices keep the
                // default locale.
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

            mUiController.setEventProcessing(true);

            final String inputText = EmojiFilter.replaceEmoji(mHolder.reTranslationText.getText().toString());
            // Input that is blank after emoji replacement shows err_9301 and stops before the
            // sound, the state change and the rights request.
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


            // The text is read again here, when the rights callback runs, not taken from onClick,
            // so any edit made while rights were being acquired is what gets sent.
            final String inputText = EmojiFilter.replaceEmoji(mHolder.reTranslationText.getText().toString());
            String fromLang;
            String toLang;
            final String[] languages = mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            // mEditOwner true means the left side is speaking, so text goes from
            // translation_languages[0] to [1]; false swaps them. With translation_languages {2,
            // 5}, left input goes from languages[2] to languages[5], and right input goes from
            // languages[5] to languages[2].
            if (mEditOwner) {
                fromLang = languages[translation_languages[0]];
                toLang = languages[translation_languages[1]];
            } else {
                fromLang = languages[translation_languages[1]];
                toLang = languages[translation_languages[0]];
            }
            // The id prefix records the speaker: "1" for the left side, "2" for the right side.
            final String msgId = DateUtils.createTempId(mEditOwner ? "1" : "2");


            // 翻訳中カードを追加
            addTranslatedCard(msgId, inputText, StringUtils.EMPTY, StringUtils.EMPTY, mEditOwner,
                    TranslateCard.Type.TRANSLATING, -1L, false, fromLang, toLang);

            // 7.1共通リクエストに言語を設定
            final ScnRequestParameters facingParameters = mFacingManager.getScnRequestParam();
            // The shared request parameters from the manager are overwritten on every decision, so
            // the language pair must be set again each time.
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
            // Marks text input as finished once the request has been built.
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

    private InterpreterPhoneMainActivity mMainActivity;

    private Context mContext;

    private InterpreterPhoneMainActivity.UiController mUiController;

    /**
     * 親Activityから設定される
     *
     */
    private InterpreterPhoneMainActivity.State mState;

    /**
     * 対面画面コンテンツ
     *
     */
    private ViewHolder mHolder;
    /**
     * true while the left side owns the current input, false for the right side.
     */
    private boolean mEditOwner;

    /**
     *
     * リソース変数
     *
     */
    private InterpreterManagerBase mFacingManager;

    ScnPlayAudioListener mEndSoundListner;

    private Boolean mInputtingFlag;
    /**
     * Preference indexes of the two languages: [0] for the left side, [1] for the right side.
     */
    private final int[] translation_languages;
    /**
     * Set while an error dialog is shown; it blocks the network warning dialog.
     */
    private boolean mGuardErrorDialog;
    /**
     * Set while the network warning dialog is shown; cleared when OK is pressed.
     */
    private boolean mGuardWarnDialog;

    private CardStock mCardStock;

    private enum FilePlayState {
        REPLAY,
        RETRY_DL,
        DL_REPLAY,
        IDLE
    }

    /**
     * 外部警告ダイアログのチェック状態を保持するシングルトン
     */
    public static class OutsideWarningDialogStatusManager {
        private static OutsideWarningDialogStatusManager sInstance;
        private boolean mIsChecked = false;

        private OutsideWarningDialogStatusManager() {}

        /**
         * Creation is serialized on the class lock, so only one instance is ever created.
         */
        public static synchronized OutsideWarningDialogStatusManager getInstance() {
            if (sInstance == null) {
                sInstance = new OutsideWarningDialogStatusManager();
            }
            return sInstance;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        public void setCheckStatus(boolean mIsChecked) {
            this.mIsChecked = mIsChecked;
        }
    }

}
