/*
 * Imitates a remote interpreter connection by answering each manager call with fixed, locally
 * built responses, sent as local broadcasts after set delays. connect stores the session and
 * language values in mReqParam and registers the caller's receiver for the actions in
 * createIntentFilter, and disconnect unregisters it. Each call builds a DelayBroadcaster chain
 * whose links wait on a background AsyncTask and then broadcast in order. In recording mode 1,
 * startTalk also starts AutoEndTalker, which posts a talk result after six seconds unless
 * endTalk(ScnRequestParameters) cancels it first.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.bean.LanguageBean;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.exceptions.DsrException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * テスト用DOCOMOAPL Manager.
 */
class RemoteUseManagerStub extends InterpreterManagerBase {
    /** ログ表示用タグ */
    static final String TAG = RemoteUseManagerStub.class.getSimpleName();
    /** インスタンス変数 */
    static RemoteUseManagerStub mInstance = null;
    /** ブロードキャスト受信変数 */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Empty placeholder so mReceiver is non-null before connect; connect overwrites it with
        // the caller's receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /** 一定時間計測AsyncTask(6sec). */
    private AutoEndTalker mAutoEndTalker = null;
    /**
     * コンストラクタ.
     *
     * @param context      コンテキスト
     * @param lstErrorCode エラーコードリスト
     */
    private RemoteUseManagerStub(final Context context,
                                 final int[] lstErrorCode) {
        super(context);
    }
    /**
     * インスタンス取得.
     *
     * @param context      コンテキスト
     * @param lstErrorCode エラーコードリスト
     * @return InterpreterManager
     */
    public synchronized static InterpreterManagerBase getInstance(final Context context,
                                                                  final int[]lstErrorCode) {
        // Synchronized lazy creation of one shared instance; later calls return it and ignore the
        // context and error codes they pass.
        if (mInstance == null) {
            mInstance = new RemoteUseManagerStub(context, lstErrorCode);
        }
        return mInstance;
    }
    /***
     * レシーバのインテントフィルタを生成する.
     * @return IntentFilter
     */
    private IntentFilter createIntentFilter() {
        // Covers every action this class broadcasts, so the receiver registered in connect hears
        // each delayed intent; a newly sent action must be added here too or no one receives it.
        IntentFilter filter = new IntentFilter();

        filter.addAction("jp.co.ixvano.action.RemoteUserStartTalk");
        filter.addAction("jp.co.ixvano.action.RemoteUseEndTalk");
        filter.addAction("jp.co.ixvano.action.RemoteUseVoiceReco");
        filter.addAction("jp.co.ixvano.action.RemoteUseRegular");
        filter.addAction("jp.co.ixvano.action.RemoteUserMisTalken");
        filter.addAction("jp.co.ixvano.action.RemoteUseTransration");
        filter.addAction("jp.co.ixvano.action.RemoteUserAddMessage");
        filter.addAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        filter.addAction("jp.co.ixvano.action.OnlySendSessionIdRemote");
        filter.addAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
        filter.addAction("jp.co.ixvano.action.AplStartVersionConfirm");
        filter.addAction("jp.co.ixvano.action.StartAplConnect");
        filter.addAction("jp.co.ixvano.action.RemoteUseAgreement");
        return filter;
    }
    @Override
    public int connect(
            final ScnRequestParameters request,
            final BroadcastReceiver receiver) {
        // Only the session id and the two language codes are copied; getScnRequestParam later
        // returns this same object.
        mReqParam.setJsessionId(request.getJsessionId());
        mReqParam.setX_FromLang(request.getX_FromLang());
        mReqParam.setX_ToLang(request.getX_ToLang());
        // Uses LocalBroadcastManager, the same in-process bus DelayBroadcaster sends on, so the
        // delayed intents reach this receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, createIntentFilter());
        // Kept so disconnect can unregister the receiver registered just above.
        mReceiver = receiver;
        return 0;
    }
    @Override
    public int connectDsr(final ScnResponseParameters request,
                          final boolean wait) {
        // Always reports a successful connection after 3000 ms, with no extras on the intent.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.ACTION_DSR_CONNECTION_SUCCESS");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(3000);
        b.send();
        return 0;
    }
    @Override
    public int startVersionConfirm(
            final ScnRequestParameters request) {
        // Answers with a bare version-confirm action after 5000 ms.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.AplStartVersionConfirm");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(5000);
        b.send();
        return 0;
    }
    @Override
    public int startAgreement(final int checked) {
        // Stores the flag as decimal text, e.g. checked 1 stores "1", then after 1000 ms
        // broadcasts a response with status 200 and result 00.
        mReqParam.setX_Agree(String.valueOf(checked));
        ScnResponseParameters response = new ScnResponseParameters();
        response.setStatusCode("200");
        response.setX_Result("00");
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseAgreement");
        intent.putExtra("RESPONSE_PARAM", response);
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);
        b.send();
        return 0;
    }

    @Override
    public int startSoundPlay(int nCode) {
        // Plays nothing; like every int method in this class, it returns 0.
        return 0;
    }

    @Override
    public int connectApl(
            final ScnRequestParameters request) {
        // One fixed response (status 200, session 999, result 04) is attached to both intents in
        // the chain below.
        ScnResponseParameters response = new ScnResponseParameters();
        response.setStatusCode("200");
        response.setJsessionid("999");
        response.setX_Result("04");
        response.setXOTIndicator("Org");
        response.setX_FromLang("");
        response.setX_ToLang("");
        response.setX_VersionName("");
        LanguageBean language = new LanguageBean();
        language.setLang("ja");
        List<LanguageBean> translationlang = new ArrayList<LanguageBean>();
        translationlang.add(language);
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.StartAplConnect");
        intent.putExtra("RESPONSE_PARAM", response);

        // First link: StartAplConnect after 5000 ms.
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(5000);

        // Reassigning intent is harmless because b already holds the first Intent object; this
        // second intent is a regular notice carrying NOTICE_HOLDING_RELEASE.
        intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseRegular");
        intent.putExtra("Notice", Constants.Notice.NOTICE_HOLDING_RELEASE);
        intent.putExtra("RESPONSE_PARAM", response);
        // createNext returns the new link, so these setters configure the second broadcast, which
        // goes out 5000 ms after the first, about 10 s after the call.
        b.createNext().setIntent(intent).setWait(5000);

        // Only the head is sent; each link's onPostExecute starts the next one.
        b.send();

        return 0;
    }

    @Override
    public int translation(
            final ScnRequestParameters request) {
        // Acknowledges after 1000 ms, then 1000 ms later (about 2 s in all) delivers a talk-info
        // notice with three fixed messages.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseTransration");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);

        intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseRegular");

        List<MessageBean> lstMsg = new ArrayList<MessageBean>();
        MessageBean msgBean = new MessageBean();
        msgBean.setMsgtext("こんにちは(逆翻訳)");
        // All three messages carry the request's message id; a request whose getRequestInfo() or
        // getReqmsg() is null throws here before anything is broadcast.
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("reverse");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        msgBean = new MessageBean();
        msgBean.setMsgtext("Hello(翻訳先)");
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("to");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        msgBean = new MessageBean();
        msgBean.setMsgtext("こんにちは(翻訳元)");
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("from");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(lstMsg);
        response.setMsgcount("1");
        // Only translation sets the en-to-ja language codes; translationFix leaves them unset.
        response.setX_FromLang("en");
        response.setX_ToLang("ja");
        intent.putExtra("RESPONSE_PARAM", response);
        intent.putExtra("Notice", Constants.Notice.NOTICE_TALK_INFO);
        b.createNext().setIntent(intent).setWait(1000);
        b.send();

        return 0;
    }

    @Override
    public int translationFix(
            final ScnRequestParameters request) {
        // Same two-step sequence as translation, but the texts are marked as corrected and the
        // response has no language codes.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseTransration");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);

        intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUseRegular");

        List<MessageBean> lstMsg = new ArrayList<MessageBean>();
        MessageBean msgBean = new MessageBean();
        msgBean.setMsgtext("こんにちは(修正後：逆翻訳)");
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("reverse");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        msgBean = new MessageBean();
        msgBean.setMsgtext("Hello(修正後：翻訳先)");
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("to");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        msgBean = new MessageBean();
        msgBean.setMsgtext("こんにちは(修正後：翻訳元)");
        msgBean.setMsgid(request.getRequestInfo().getReqmsg().getMsgid());
        msgBean.setMsgtype("from");
        msgBean.setNoticetype("Last");
        lstMsg.add(msgBean);
        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(lstMsg);
        response.setMsgcount("1");
        intent.putExtra("RESPONSE_PARAM", response);
        intent.putExtra("Notice", Constants.Notice.NOTICE_TALK_INFO);
        b.createNext().setIntent(intent).setWait(1000);
        b.send();

        return 0;
    }
    /**
     * メッセージIDを作成する.
     * @param send true: 送信分 false: 返信分
     * @return メッセージID
     */
    private String createMsgId(boolean send) {
        // Delegates to DateUtils.createTempId, passing "1" for sent messages and "2" for replies.
        if (send) {
            // 送信の場合1を付与
            return DateUtils.createTempId("1");
        } else {
            // 返信の場合2を付与
            return DateUtils.createTempId("2");
        }
    }

    @Override
    public int startTalk(final EngineKey key,
                         final ScnRequestParameters request)
                         throws DsrException, NetworkStateException {
        // In recording mode 1, RemoteUserStartTalk is sent after 1000 ms and a timed auto-end
        // starts. In other modes, the session-id notice and then START_OF_SPEECH go out, 1000 ms
        // apart.
        if (isNetwork()) {
            Intent intentStopDsr = new Intent();
            intentStopDsr.setAction("jp.co.ixvano.action.RemoteUserStartTalk");
            DelayBroadcaster b = new DelayBroadcaster(
                    getContext())
                    .setIntent(intentStopDsr)
                    .setWait(1000);
            b.send();
            // Each call starts a fresh task and keeps only the newest one in mAutoEndTalker, which
            // is the one endTalk(request) can cancel.
            mAutoEndTalker = new AutoEndTalker();
            mAutoEndTalker.execute();
        } else {
            Intent intent = new Intent();
            intent.setAction("jp.co.ixvano.action.OnlySendSessionIdRemote");
            DelayBroadcaster b = new DelayBroadcaster(
                    getContext())
                    .setIntent(intent)
                    .setWait(1000);
            Intent intent2 = new Intent();
            intent2.setAction("jp.co.ixvano.action.ACTION_DSR_START_OF_SPEECH");
            b.createNext().setIntent(intent2).setWait(1000);

            b.send();
        }
        return 0;
    }

    /**
     * 録音モードが1かどうかをチェック
     * @return true:録音モード1 false:それ以外
     */
    private boolean isNetwork() {
        // Read from shared preferences on every call, so a mode change affects the next startTalk
        // or endTalk.
        int mode = SharedPreferencesUtils.getRecordingMode(
                getContext());
        return mode == 1;
    }

    @Override
    public int endTalk(final EngineKey key) {

        // END_OF_SPEECH after 1000 ms, then DSR_COMPLETE with no extras 1000 ms later; unlike
        // endTalk(request), this overload does not touch mAutoEndTalker.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);

        intent = new Intent();
        intent.setAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        b.createNext().setIntent(intent).setWait(1000);

        b.send();
        return 0;
    }
    @Override
    public int mistaken(
            final ScnRequestParameters request) {
        // Broadcasts RemoteUserMisTalken after 1000 ms with no extras.
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.RemoteUserMisTalken");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);
        b.send();

        return 0;
    }
    @Override
    public int disconnect() {
        // Delayed broadcasts that are still pending are not cancelled and still go out on the
        // local bus.
        if (null != mReceiver) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        return 0;
    }
    /**
     * Singly linked chain of delayed local broadcasts: each link waits mWait ms off the main
     * thread, sends mIntent, then sends its successor, so the delays add up along the chain. The
     * wait defaults to 3000 ms when setWait is not called.
     */
    class DelayBroadcaster {
        long mWait = 3000;
        Intent mIntent;
        Context mContext;
        DelayBroadcaster mNext = null;

        public DelayBroadcaster(Context context) {
            mContext = context;
        }

        public DelayBroadcaster setIntent(Intent intent) {
            mIntent = intent;
            return this;
        }

        public DelayBroadcaster setWait(long wait) {
            mWait = wait;
            return this;
        }

        /**
         * Replaces any existing successor and returns the new link for fluent setup, so calling it
         * twice on one link drops the first successor.
         */
        public DelayBroadcaster createNext() {
            mNext = new DelayBroadcaster(mContext);
            return mNext;
        }

        public void send() {
            // Each call starts a new task, so calling send twice on one link broadcasts its intent
            // twice.
            new DelayTask().execute();
        }

        class DelayTask extends AsyncTask {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    // The wait runs on the background thread so it never blocks the main thread;
                    // an interrupt just ends the wait early.
                    Thread.sleep(mWait);
                } catch (InterruptedException e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Runs on the main thread after the wait; the next link's timer starts only now.
                // For example, waits of 1000 and 1000 give broadcasts at about 1 s and 2 s.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(mIntent);
                if (mNext == null) {
                    return;
                }
                mNext.send();
            }
        }
    }

    @Override
    public void setScnRequestParam(ScnResponseParameters res) {

    }

    @Override
    public int rePlay(int type, ScnRequestParameters request) {

        return 0;
    }

    @Override
    public int disconnectApl() {
        return 0;
    }

    @Override
    public ScnRequestParameters getScnRequestParam() {
        // Returns the live mReqParam filled by connect and startAgreement.
        return mReqParam;
    }

    @Override
    public List<LanguageBean> getLanguages() {
        // Builds a new one-entry list holding "ja" on each call.
        LanguageBean language = new LanguageBean();
        language.setLang("ja");
        List<LanguageBean> translationlang = new ArrayList<LanguageBean>();
        translationlang.add(language);
        return translationlang;
    }

    @Override
    public int endTalk(ScnRequestParameters request) {
        // cancel(true) interrupts the six-second sleep, and AsyncTask then calls onCancelled
        // instead of onPostExecute, so the timed result is not posted.
        if (isNetwork() && mAutoEndTalker != null) {
            mAutoEndTalker.cancel(true);
        }
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.ACTION_DSR_END_OF_SPEECH");
        DelayBroadcaster b = new DelayBroadcaster(
                getContext())
                .setIntent(intent)
                .setWait(1000);

        intent = new Intent();
        intent.setAction("jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE");
        // Unlike endTalk(EngineKey), DSR_COMPLETE here carries the recognised text under
        // DSR_RESULT_FROM and an empty response.
        MessageBean textDsrResult = new MessageBean();
        textDsrResult.setMsgtext("こんにちは");
        intent.putExtra("DSR_RESULT_FROM", textDsrResult);
        intent.putExtra("RESPONSE_PARAM", new ScnResponseParameters());
        b.createNext().setIntent(intent).setWait(1000);

        b.send();
        return 0;
    }

    /***
     * 録音終了用AsyncTask.
     * 録音モードが1の時にキャンセルされる.
     */
    class AutoEndTalker extends AsyncTask<Void, Void, Void> {

        /**
         * Nothing to undo when cancelled; AsyncTask calls this in place of onPostExecute.
         */
        @Override
        protected void onCancelled() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This six-second window is when endTalk(request) can still cancel the task.
            try {
                // 一定時間待つ(6sec)
                Thread.sleep(6000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Second guard so a cancelled task never posts its result.
            if (isCancelled()) {
                return;
            }
            List<MessageBean> lstMsg = new ArrayList<MessageBean>();
            // One id is generated here and shared by the from, to and reverse messages.
            String msgId = createMsgId(true);

            MessageBean from = new MessageBean();
            from.setMsgtext("こんにちは(翻訳元)");
            from.setMsgid(msgId);
            from.setMsgtype("from");
            from.setNoticetype("Last");
            lstMsg.add(from);

            MessageBean to = new MessageBean();
            to.setMsgtext("Hello(翻訳先)");
            to.setMsgid(msgId);
            to.setMsgtype("to");
            to.setNoticetype("Last");
            lstMsg.add(to);

            MessageBean reverse = new MessageBean();
            reverse.setMsgtext("こんにちは(逆翻訳)");
            reverse.setMsgid(msgId);
            reverse.setMsgtype("reverse");
            reverse.setNoticetype("Last");
            lstMsg.add(reverse);


            // Messages are listed in from, to, reverse order, the reverse of the order used in
            // translation.
            ScnResponseParameters param2 = new ScnResponseParameters();
            param2.setMsginfo(lstMsg);
            param2.setMsgcount("1");

            Intent intent2 = new Intent();
            intent2.setAction("jp.co.ixvano.action.RemoteUseRegular");
            intent2.putExtra("RESPONSE_PARAM", param2);
            intent2.putExtra("Notice", Constants.Notice.NOTICE_TALK_INFO);
            // Sent 1000 ms later, so the result arrives about seven seconds after startTalk (1 s +
            // 6 s).
            DelayBroadcaster b2 = new DelayBroadcaster(
                    getContext())
                    .setIntent(intent2)
                    .setWait(1000);
            b2.send();
        }
    }
}
