package com.ixvano.android.voicetranslation.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 対面利用画面のFragment.<br>
 */
public class FacingUseFragment extends Fragment implements
        ActivityEventDelegator {

    /**
     * 音声再生の状態
     */
    private static enum FilePlayState {
        /** 再生. */
        REPLAY,
        /** ダウンロード後再生（リトライ）. */
        RETRY_DL,
        /** ダウンロード後再生. */
        DL_REPLAY,
        /** 待機状態. */
        IDLE, ;
    }

    /** コンテキスト. */
    private Context mContext;

    /** カードを登録するためのコントローラ (参照のみを保持する). */
    private StageController mStageController;

    /** Fragmentを保持するActivity (参照のみを保持する). */
    private InterpreterPhoneMainActivity mMainActivity;

    /** ユーザ・インターフェースを制御するオブジェクト (参照のみを保持する). */
    private ViewHolder mHolder;

    /** Activityの状態. */
    private InterpreterPhoneMainActivity.State mState;

    /** 対面利用翻訳エンジンの状態を表す定数. */
    private static enum FacingUseState {
        /** 初期化中状態. */
        INITIALIZING,
        /** アイドル状態. */
        IDLE,
        /** 準備中状態. */
        PREPARING,
        /** 音声入力中状態. */
        INPUTTING_VOICE,
        /** テキスト入力中状態. */
        INPUTTING_TEXT,
        /** 翻訳処理中状態. */
        TRANSLATING,
        /** 終了中状態. */
        CLOSING,
        /** 利用不可状態. */
        UNAVILABLE,
        /** 言語設定変更中状態. */
        LANGUAGE_CHANGED,
        /** 契約状態を取得状態. */
        RIGHTS_STATE_CHANGED,
        /** 画面表示設定 */
        CREATE_VIEW_SETTING,
        /** DSR接続成功状態 */
        DSR_CONNECTION_SUCCESS,
    };

    /** コントローラー (参照のみを保持する). */
    private InterpreterManagerBase mFacingManager = null;

    /** 終話時にどちらのエンジンを使うかを示すフラグ. */
    private boolean mEditOwner;

    /** 初期化前かどうか. */
    private boolean mBeforeInitializing;

    /** 第1言語を利用中かどうか */
    private boolean mFirstLangUse = false;

    /**
     * 第2言語を利用中かどうか.
     * */
    private boolean mSecondLangUse = false;

    /** 入力中フラグ */
    private Boolean mInputtingFlag = false;

    /** メッセージ音声再生の状態フラグ */
    private FilePlayState mFilePlayState = FilePlayState.IDLE;

    /** 録音キャンセル. */
    private boolean mIsCanceledRecord;

    @Override
    public Dialog createDialog(final int msgId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Hello Dialog World");
        builder.create();

        ScnDialogUtils utils = new ScnDialogUtils();
        switch (msgId) {
        case R.string.warning_phone_translation:
            return createWarningDialogNotRemoteLang(R.string.ttl_000004, msgId);
        case R.string.telephone_translation_wifi_error:
            // Unlike the other warnings, this one and the usage dialogs below pass 0 as the title
            // id instead of ttl_000004.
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
            return warningDialog(R.string.ttl_000004, msgId);

        case R.string.err_4002:
        case R.string.err_4005:
        case R.string.err_4006:
        case R.string.err_4007:
        case R.string.err_4008:
        case R.string.err_4009:
        case R.string.err_4010:
            // These errors share the error dialog with the cases above but pass true as the last
            // argument.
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

        // 503 is a raw code, not a string resource id; it closes the app with the err_0213
        // message.
        case 503:
            return utils.aplExitErrorDialog(mContext, R.string.err_0213);

        // Raw code 9922 gets a plain warning, while the resource id R.string.err_9922 below opens
        // the unlock warning instead.
        case 9922:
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
            // These codes pass the message id as the title too, so the dialog title and message
            // show the same string.
            return errorDialog(msgId, msgId, true);

        case R.string.err_9922:
            return warningDialogToUnlock(R.string.ttl_000004, msgId);

        case R.string.dialog_title_wait_message:
            return utils.getProgressDialog(mContext, msgId, true, false);

        case R.string.trial_count_dialog_limit_message:
            return warningDialogToConnectDsr();

        default:
            // DSRのエラーコードはメッセージIDに変換して表示する
            if (msgId == 9915) {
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
        // Only one side is cancelled, the first language taking precedence; if neither side is in
        // use nothing happens.
        if (mFirstLangUse) {
            View input = mHolder.layoutDecision
                    .findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src);
            ImageView img = (ImageView) input
                    .findViewById(R.id.icon_voice_recog_animation_l);
            // The input button is disabled and its animation hidden before the talk ends, so it
            // cannot be pressed again while stopping.
            input.setEnabled(false);
            img.setVisibility(View.INVISIBLE);
            updateConsole(FacingUseState.PREPARING);
            mMainActivity
            .notifyStateChanged(InterpreterPhoneMainActivity.State.PREPARING);
            // The cancel flag is set before endTalk so that anything endTalk triggers already sees
            // the recording as cancelled.
            mIsCanceledRecord = true;
            // Both branches end the talk on the engine chosen by mEditOwner, not on the side being
            // cancelled.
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
        Map<Object, Integer> items = new HashMap<>();
        // The index is the segment position in the underscore-separated text; LANG_EN, LANG_EN_AU
        // and LANG_EN_GB share segment 1.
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
        // Text without an underscore, null included, is returned unchanged and "[LF]" is not
        // replaced.
        if (text != null && text.contains("_")) {
            // The limit of -1 keeps trailing empty segments, so the segment positions stay fixed.
            // For example, "a_b_" splits into three parts and index 2 gives "".
            String[] result = text.split("_", -1);
            Integer index = items.get(TelephonyInfo
                    .getSupportedDefaultLanguage());
            // For text "ja_en_zh" on an LANG_EN_GB device the index is 1, giving "en". A language
            // missing from the map, or too few segments, yields an empty string rather than the
            // whole text.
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
        // A blank id returns null without scanning the cards.
        if (StringUtils.isNotBlank(msgId)) {
            // Cards are scanned in controller order and the first card whose message id matches is
            // returned. Only the five card types below are compared; any other card is skipped.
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
        // Callbacks for message ids that match no card on the stage are ignored, leaving the play
        // state unchanged.
        if (!checkMsgId(msgId)) {
            LogUtils.d("FacingUseFragment", "onVoicePlay", "メッセージIDがない為終了");
            LogUtils.d("FacingUseFragment", "onVoicePlay", "END");
            return;
        }

        // The result argument is not examined; any start for a known card marks the state as
        // DL_REPLAY.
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
        mFilePlayState = FilePlayState.IDLE;
        // After the first completed playback the fragment no longer counts as before
        // initialization.
        mBeforeInitializing = false;
        mHolder.layoutTextDecision.setEnabled(true);
        // Idle is restored only when no input is in progress and the activity is not UNAVILABLE,
        // so a playback end does not override those states.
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

        // Only a failure during plain replay of a TranslateCard is retried by downloading the
        // voice file; every other card type or play state shows err_9902 and returns to IDLE.
        if (mFilePlayState == FilePlayState.REPLAY
                && card instanceof TranslateCard) {
            // 音声再生 - ダウンロード後に再生
            mMainActivity
            .notifyAudioStateChanged(InterpreterPhoneMainActivity.AudioState.PREPRARING);
            // Setting RETRY_DL before requesting the download means a second playback error
            // arrives outside REPLAY and falls through to the error dialog, so each card gets at
            // most one download retry.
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
        // The module number is compared with the EngineKey string form. It is true only for the
        // engine whose language side is currently in use, and false for null.
        return ((EngineKey.FIRST.toString().equals(moduleNumber)
                && this.mFirstLangUse) || (EngineKey.SECOND.toString().equals(moduleNumber) && this.mSecondLangUse));
    }

    /**
     * Set broadcast receiver intent filter.
     *
     * @return Intent filter
     */
    private IntentFilter setIntentFilter() {
        // Actions are matched exactly, so each string must equal the one the sender broadcasts,
        // character for character.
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
}
