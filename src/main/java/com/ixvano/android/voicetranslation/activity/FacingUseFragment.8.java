package com.ixvano.android.voicetranslation.activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.AsyncTaskLoader;
import android.view.KeyEvent;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.EditTextDialogBuilder;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.EmojiFilter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.manager.FacingUseManagerStub;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerBase;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import org.apache.commons.lang.StringUtils;

/**
 *
 * 対面利用画面(Facing use UI)を実装するクラスです。
 */
public class FacingUseFragment extends Fragment implements ActivityEventDelegator {

    /** ステージコントローラです。 */
    private StageController mStageController;

    /** メインのアクティビティです。 */
    private InterpreterPhoneMainActivity mMainActivity;

    /** UIオブジェクトのコントローラです。 */
    private InterpreterPhoneMainActivity.UiController mUiController;

    /** FacingUseManagerオブジェクトです。 */
    private InterpreterManagerBase mFacingManager;

    /** 警告ダイアログのガードフラグです。 */
    private boolean mGuardWarnDialog;

    /** 翻訳修正が行われたかどうか。 */
    private boolean mEditMisrecogniton;

    /** 対面利用画面の状態を示す定数です。 */
    private static enum FacingUseState {
        /** 画面合成中状態 */
        INITIALIZING,
        /** 接続中状態(アイドル) */
        IDLE,
        /** 準備中状態 */
        PREPARING,
        /** 音声入力中状態 */
        INPUTTING_VOICE,
        /** テキスト入力中状態 */
        INPUTTING_TEXT,
        /** 翻訳中状態 */
        TRANSLATING,
        /** 終了中状態 */
        CLOSING,
        /** 利用不可状態 */
        UNAVILABLE,
        /** 言語設定変更完了 */
        LANGUAGE_CHANGED,
        /** 利用権状態変更完了 */
        RIGHTS_STATE_CHANGED,
        /** CreateView生成完了 */
        CREATE_VIEW_SETTING,
        /** 対面利用モードの接続完了 */
        DSR_CONNECTION_SUCCESS,
    }
    /** 現在の対面利用画面状態を保持します。 */
    FacingUseState mCurrentFacingUseState;

    /** お気に入り管理の結果タイプを対面利用画面のエラーIDに変換します。 */
    int getErrorCodeByOnCreateResult(FavoritesController.FavoritesResultType type) {
        // err_3010 covers every type not listed, including non-error results.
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
        // err_5010 covers every type not listed, including non-error results.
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

    /** 対面利用のブロードキャストレシーバです。 */
    private final BroadcastReceiver mFacingUseReceiver;

    /**一時カード格納スタック*/
    class CardStock {

        /** カードです */
        private Card mCard;

        /**カードを格納するメソッド**/
        void setStockCard(Card card){
            mCard = card;
        }
        void clearStockCard(){
            mCard = null;
        }
        Card getStockCard(){
            return mCard;
        }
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
            // A cached result is delivered at once on restart, and connect() runs again only when
            // content changed or nothing is cached yet.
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
            // Clearing the cache makes the next onStartLoading call forceLoad.
            mResult = null;
        }

        @Override
        public Integer loadInBackground() {
            // Runs on the loader's worker thread; the receiver is handed to connect(), and the
            // returned code becomes the loader result.
            return mFacingManager.connect(mReqParam, mFacingUseReceiver);
        }
    }

    /** 音声停止ボタンを押下された場合の処理です。 */
    public void stopVoice() {
        // Only the two known manager types are stopped; any other manager skips the stop but still
        // gets the idle notification below.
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
        // Same dispatch as stopVoice but leaves the audio state unchanged, for callers that notify
        // on their own.
        if (mFacingManager instanceof FacingUseManager) {
            FacingUseManager facingUseManager = (FacingUseManager) mFacingManager;
            facingUseManager.stopVoice();
        } else if (mFacingManager instanceof FacingUseManagerStub) {
            ((FacingUseManagerStub) mFacingManager).stopVoice();
        }
    }

    /**
     * 表示中のダイアログを閉じるためのクラスです。
     */
    class DialogCleaner {

        /** 現在表示中ダイアログです。ダイアログ非表示の場合はnullとなります。 */
        Dialog mCurrentDialog = null;

        /** 現在表示するダイアログオブジェクトを渡します。 */
        void setCurrentDialog(Dialog dialog) {
            mCurrentDialog = dialog;
        }

        /** 現在表示中ダイアログを閉じます。 */
        void dismissCurrentDialog() {
            // The reference is cleared only after dismissing a dialog that is showing; a dialog
            // that is already hidden stays referenced.
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                LogUtils.d("FacingUseFragment", "execute Dialog dismiss.");
                mCurrentDialog.dismiss();
                mCurrentDialog = null;
            }
        }
    }

    /**
     * ダイアログを閉じる際に対象となる選択ダイアログ管理クラスです。
     */
    class ActionTargetSelectDialogCleaner {

        /** 現在表示中ダイアログです。ダイアログ非表示の場合はnullとなります。 */
        DialogFragment mCurrentDialog = null;

        /** 現在表示するダイアログオブジェクトを渡します。 */
        void setCurrentDialog(DialogFragment dialog) {
            mCurrentDialog = dialog;
        }

        /** 現在表示中ダイアログを閉じます。 */
        void dismissCurrentDialog() {
            // Treats the fragment as shown when getShowsDialog() is true and clears the reference
            // after handling it.
            if (mCurrentDialog != null && mCurrentDialog.getShowsDialog()) {
                LogUtils.d("FacingUseFragment", "execute Dialog dismiss.");
                mCurrentDialog.onDismiss(mCurrentDialog.getDialog());
                mCurrentDialog = null;
            }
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
                judgeShowDialog(R.string.err_9301);
                // Returns false only for blank text; ignored taps and accepted edits both return
                // true.
                return false;
            }

            // ・翻訳中状態へ遷移
            updateConsole(FacingUseState.TRANSLATING);

            mMainActivity.notifyStateChanged(InterpreterPhoneMainActivity.State.TRANSLATING);

            // ・利用権実行呼び出し
            RightsEventExecutor executor = new RightsEventExecutor(
                    mMainActivity.getApplicationContext());
            // Continues in executeRightsEvent when usage rights are held, or in
            // executeRightsLostEvent when they are not.
            executor.execute(null, this);

            return true;
        }

        @Override
        public void executeRightsEvent(int eventId) {
            // The manager hands back its own parameter object, so init() resets it first and
            // nothing from an earlier request is carried into this one.
            ScnRequestParameters reqParam = mFacingManager.getScnRequestParam();
            reqParam.init();

            // カードのタイプが端末ユーザの編集イベント(isOwner)なら"1"、対面者なら"2"
            String msgId = DateUtils.createTempId(
                    ((TranslateCard) mCard).isOwner() ? "1" : "2");

            // 翻訳修正(不一致)メッセージのみ指定
            MessageBean reqMsg = new MessageBean();
            MessageBean transMsg = new MessageBean();

            // The same temporary ID goes on the request message, the translation message and the
            // new card below, so all three must stay equal.
            reqMsg.setMsgid(msgId);
            transMsg.setMsgid(msgId);
            reqMsg.setMsgnum("1");
            transMsg.setMsgnum("1");

            String[] stringsOfLanguageList =
                    mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            // Index 0 is the source language and index 1 the target, both positions in
            // str_language_entry; an index outside that array throws.
            String fromLanguage = stringsOfLanguageList[mSelectedLanguageIndices[0]];
            String toLanguage = stringsOfLanguageList[mSelectedLanguageIndices[1]];
            reqMsg.setMsgtext(mAfterEditText);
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
            // The edited card starts as not favorited, whatever the source card was.
            newCard.setFavorited(false);
            newCard.setOwner(((FavoritesCard) mCard).isOwner());
            newCard.setReplayable(true);

            // 音声、成功状態
            newCard.setIsSuccessed(((FavoritesCard) mCard).isSuccessed());

            // CardType
            newCard.setCardType((((FavoritesCard) mCard)).isOwner()
                    ? 3 : 4);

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
                // Returns false only for blank text after emoji filtering.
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
            // Reset the manager's shared parameter object so earlier request fields do not leak
            // in.
            ScnRequestParameters reqParam = mFacingManager.getScnRequestParam();
            reqParam.init();

            // カードのタイプが端末ユーザの編集イベント(isOwner)なら"1"、対面者なら"2"
            String msgId = DateUtils.createTempId(
                    ((TranslateCard) mCard).isOwner() ? "1" : "2");

            // 翻訳修正(不一致)メッセージのみ指定
            MessageBean reqMsg = new MessageBean();
            MessageBean transMsg = new MessageBean();

            // The same temporary ID goes on both messages and the new card, so the three must stay
            // equal.
            reqMsg.setMsgid(msgId);
            transMsg.setMsgid(msgId);
            reqMsg.setMsgnum("1");
            transMsg.setMsgnum("1");

            String[] stringsOfLanguageList =
                    mMainActivity.getResources().getStringArray(R.array.str_language_entry);
            // Index 0 is the source language and index 1 the target in str_language_entry; an
            // out-of-range index throws.
            String fromLanguage = stringsOfLanguageList[mSelectedLanguageIndices[0]];
            String toLanguage = stringsOfLanguageList[mSelectedLanguageIndices[1]];
            reqMsg.setMsgtext(mAfterEditText);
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
                    ? 3 : 4);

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
        // Never consumes a key, so every key event goes on to the activity's normal handling.
        return false;
    }

}
