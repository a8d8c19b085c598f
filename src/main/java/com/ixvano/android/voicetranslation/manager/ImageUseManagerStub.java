/*
 * Answers the interpreter-manager calls for the image-use screens without any network traffic.
 * Each request builds fixed response intents and hands them to a chain of DelayBroadcaster links.
 * The links post those intents through LocalBroadcastManager one after another, with a pause
 * before each. connect has to run first: it registers the caller's receiver for every action this
 * class posts and copies the language pair into the shared mReqParam. The translation methods
 * choose their reply text from the request's from-language, and most of them queue play-status
 * events after the result.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.OcrMessageBean;
import com.ixvano.android.voicetranslation.bean.OcrResultInfo;
import com.ixvano.android.voicetranslation.bean.OcrResultList;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Single instance, reached through getInstance; every public request method returns 0 and delivers
 * its results later as local broadcasts.
 */
public class ImageUseManagerStub extends InterpreterManagerBase {

    static final String TAG = "FacingUseManagerStub";
    private boolean mIsConnecting;
    /**
     * Holds the list last passed to translationMultiRequest or rePlayVoiceMultiMessage; each of
     * those calls replaces its whole content.
     */
    private ArrayList<MultiTransReqMsg> mMultiTransReqMsgList;

    /** このクラスのインスタンス */
    static ImageUseManagerStub sInstance;

    /**
     * One link in a chain of delayed local broadcasts: send waits mWait milliseconds, posts
     * mIntent, then starts mNext, so the links fire strictly in order.
     */
    class DelayBroadcaster {
        Context mContext;
        Intent mIntent;
        long mWait;
        DelayBroadcaster mNext;

        public DelayBroadcaster(Context context) {
            // Default pause of 1000 ms, used whenever a caller never calls setWait, as in the head
            // link of translationFix.
            mWait = 1000;

            mNext = null;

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
         * Replaces any earlier next link and returns the new one, so callers extend the chain by
         * calling createNext on the link they just configured; the new link shares this link's
         * context.
         */
        public DelayBroadcaster createNext() {

            mNext = new DelayBroadcaster(mContext);

            return mNext;
        }

        public void send() {
            (new DelayTask()).execute();
        }

        /**
         * Sleeps off the main thread and broadcasts in onPostExecute, so the delay never blocks
         * the UI thread.
         */
        class DelayTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    // If the sleep is interrupted, the exception is swallowed and the broadcast
                    // simply goes out early.
                    Thread.sleep(mWait);
                } catch (InterruptedException e) {
                    // Nothing Do.
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void param) {

                // mIntent must have been set before send; every caller sets it before sending.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(mIntent);

                if (mNext == null) {
                    return;
                }

                // The next link's wait begins only after this broadcast, so the waits add up along
                // the chain rather than overlapping.
                mNext.send();
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so the caller sees later clear and addAll calls made
     * by the multi-request methods.
     */
    public ArrayList<MultiTransReqMsg> getMultiTransReqMsgList() {
        return mMultiTransReqMsgList;
    }

    // コンストラクタ
    private ImageUseManagerStub(Context context, int[] spreadList) {
        // spreadList is accepted but not stored; the connection flag starts cleared and the
        // multi-request list starts empty.
        super(context);
        mIsConnecting = false;
        mMultiTransReqMsgList = new ArrayList<MultiTransReqMsg>();
    }

    // シングルトン
    public static synchronized InterpreterManagerBase getInstance(Context context,
            int[] spreadList) {

        // Only the first call's context and spreadList are used; later calls get the existing
        // instance and their arguments are ignored.
        if (sInstance == null) {
            sInstance = new ImageUseManagerStub(context, spreadList);
        }

        return sInstance;
    }

    /**
     * Covers every action this class broadcasts (the ready variants, recognition, translation,
     * voice download, phrasebook and play status), so the receiver registered in connect gets all
     * of them.
     */
    private IntentFilter setIntentFilter() {

        // Fragmentからのイベント受信設定
        IntentFilter filter = new IntentFilter();

        // 各画面からのイベント
        filter.addAction("jp.co.ixvano.action.ImageUseReady");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.imageRec");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.translation");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.translation.fix");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.phrasebook");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.translation.multiple");
        filter.addAction("jp.co.ixvano.action.ImageUseReady.voiceDL.multiple");

        filter.addAction("jp.co.ixvano.action.ImageUseRecognition");
        filter.addAction("jp.co.ixvano.action.ImageUseTranslation");
        filter.addAction("jp.co.ixvano.action.ImageUseTranslationPhraseBook");
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDL");
        filter.addAction("jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook");
        filter.addAction("jp.co.ixvano.action.PlayStatus");
        return filter;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    @Override
    public int connect(ScnRequestParameters reqParam, BroadcastReceiver receiver) {

        // Resets the shared request parameters before copying in only the two languages;
        // getScnRequestParam later hands out this same object.
        mReqParam.init();
        mReqParam.setX_FromLang(reqParam.getX_FromLang());
        mReqParam.setX_ToLang(reqParam.getX_ToLang());
        mIsConnecting = false;
        // Broadcastの設定
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,
                setIntentFilter());
        // Always reports success; the receiver stays registered, since disconnect does not
        // unregister it.
        return 0;
    }

    @Override
    public int disconnect() {
        mIsConnecting = false;
        return 0;
    }

    @Override
    public int recognizeImage(ScnRequestParameters param) {
        Intent intent;
        // Ignores param and answers with four fixed OCR results after a one-second delay.
        intent = new Intent("jp.co.ixvano.action.ImageUseRecognition");
        OcrMessageBean mOcrMessage = new OcrMessageBean();
        OcrResultList OcrResultList = new OcrResultList();
        OcrResultInfo OcrResultInfo = new OcrResultInfo();
        // Rect takes left, top, right, bottom, so this frame is 100 by 100 pixels at (100,100);
        // the third result, Rect(50, 600, 900, 800), is 850 wide and 200 tall.
        OcrResultInfo.setOcrTextFrame(new Rect(100, 100, 200, 200));
        OcrResultInfo.setOcrText("あいうえお");
        OcrResultInfo.setScore("100");
        OcrResultInfo.setSubpicious("false");
        // The same OcrResultList receives each filled OcrResultInfo in turn through
        // setOcrResultInfo.
        OcrResultList.setOcrResultInfo(OcrResultInfo);
        OcrResultInfo = new OcrResultInfo();
        OcrResultInfo.setOcrTextFrame(new Rect(50, 250, 200, 450));
        OcrResultInfo.setOcrText("かきくけこ");
        OcrResultInfo.setScore("100");
        OcrResultInfo.setSubpicious("false");
        OcrResultList.setOcrResultInfo(OcrResultInfo);
        OcrResultInfo = new OcrResultInfo();
        OcrResultInfo.setOcrTextFrame(new Rect(50, 600, 900, 800));
        OcrResultInfo.setOcrText("さしみ");
        OcrResultInfo.setScore("100");
        OcrResultInfo.setSubpicious("false");
        OcrResultList.setOcrResultInfo(OcrResultInfo);
        OcrResultInfo = new OcrResultInfo();
        OcrResultInfo.setOcrTextFrame(new Rect(700, 50, 900, 900));
        OcrResultInfo.setOcrText("すし");
        OcrResultInfo.setScore("100");
        OcrResultInfo.setSubpicious("false");
        OcrResultList.setOcrResultInfo(OcrResultInfo);
        mOcrMessage.setOcrResultList(OcrResultList);
        ScnResponseParameters response = new ScnResponseParameters();
        response.setOcrMsgInfo(mOcrMessage);
        // Receivers read the OCR data from the RESPONSE_PARAM extra of the recognition action.
        intent.putExtra("RESPONSE_PARAM", response);
        (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000).send();
        return 0;
    }

    @Override
    public int translation(ScnRequestParameters param) {

        Intent intent = new Intent("jp.co.ixvano.action.ImageUseTranslation");

        List<MessageBean> msgList = new ArrayList<MessageBean>();
        MessageBean to, reverse;
        to = new MessageBean();
        reverse = new MessageBean();

        String jpResBody  = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。";
        String enResBody = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog.";

        String vRes = "";
        String vReq = "";

        // The request's from-language is compared with the Japanese entry of the language-entry
        // string array; on a match the translation ("to") is English and the back-translation
        // ("reverse") Japanese, otherwise the reverse.
        if (getContext().getResources().getStringArray(R.array.str_language_entry)[LanguageEnum
                .LANG_JP.Index()].equals(param.getX_FromLang())) {
            vRes = enResBody + "textTo";
            vReq = jpResBody + "textReverse";
        } else {
            vRes = jpResBody + "textTo";
            vReq = enResBody + "textReverse";
        }

        // Both messages reuse the request message id; getRequestInfo and getReqmsg must not return
        // null, or this line throws NullPointerException.
        to.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        to.setMsgtext(vRes);
        to.setMsgtype("to");
        msgList.add(to);

        reverse.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        reverse.setMsgtext(vReq);
        reverse.setMsgtype("reverse");
        msgList.add(reverse);

        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(msgList);
        intent.putExtra("RESPONSE_PARAM", response);

        // Timing when reading mode is 0: translation at about 1000 ms, voice download at 1500 ms,
        // play start at 2000 ms and play stop at 3000 ms, since each wait follows the previous
        // broadcast.
        DelayBroadcaster db = (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000);

        DelayBroadcaster voiceDl = db.createNext();
        // The voice download event carries result 0, an empty response and ContinueFlag false.
        intent = buildScnAction("jp.co.ixvano.action.ImageUseVoiceFileDL", 0,
                new ScnResponseParameters(), false);
        voiceDl.setIntent(intent).setWait(500);

        // Only reading mode 0 adds the start and stop play-status events; any other mode ends the
        // chain after the voice download event.
        if (param.getReadingMode() == 0) {
            String msgid = param.getRequestInfo().getReqmsg().getMsgid();
            // startSoundPlay
            DelayBroadcaster startSoundPlay = voiceDl.createNext();
            intent = buildPlayStatus(1, -1, msgid);
            startSoundPlay.setIntent(intent).setWait(500);

            // stopVoice
            DelayBroadcaster stopVoice = startSoundPlay.createNext();
            intent = buildPlayStatus(2, -1, msgid);
            stopVoice.setIntent(intent).setWait(1000);
        }

        // Only the head link is sent; the rest follow from onPostExecute.
        db.send();
        return 0;
    }

    @Override
    public int translationFix(ScnRequestParameters param) {
        // Posts under the same translation action as translation; the texts differ only by the
        // "with Edit" suffix, and no start-play event is queued.
        Intent intent = new Intent("jp.co.ixvano.action.ImageUseTranslation");
        List<MessageBean> msgList = new ArrayList<MessageBean>();
        MessageBean to, reverse;
        to = new MessageBean();
        reverse = new MessageBean();
        String jpResBody  = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。";
        String enResBody = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog.";
        String vRes = "";
        String vReq = "";

        if (getContext().getResources().getStringArray(R.array.str_language_entry)[LanguageEnum
                .LANG_JP.Index()].equals(param.getX_FromLang())) {
            vRes = enResBody + "textTo with Edit";
            vReq = jpResBody + "textReverse with Edit";
        } else {
            vRes = jpResBody + "textTo with Edit";
            vReq = enResBody + "textReverse with Edit";
        }
        to.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        to.setMsgtext(vRes);
        to.setMsgtype("to");
        msgList.add(to);

        reverse.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        reverse.setMsgtext(vReq);
        reverse.setMsgtype("reverse");
        msgList.add(reverse);

        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(msgList);
        intent.putExtra("RESPONSE_PARAM", response);

        // No setWait here, so the head link uses the 1000 ms default; the voice download follows
        // 1000 ms later.
        DelayBroadcaster db = (new DelayBroadcaster(getContext())).setIntent(intent);

        DelayBroadcaster voiceDl = db.createNext();
        intent = buildScnAction("jp.co.ixvano.action.ImageUseVoiceFileDL", 0,
                new ScnResponseParameters(), false);
        voiceDl.setIntent(intent).setWait(1000);

        // In reading mode 0 the stop event arrives about 3000 ms after the call.
        if (param.getReadingMode() == 0) {
            // stopVoice
            Intent insIntent = buildPlayStatus(2, -1, param.getRequestInfo().getReqmsg().getMsgid
                    ());
            DelayBroadcaster stopVoice = voiceDl.createNext();
            stopVoice.setIntent(insIntent).setWait(1000);
        }

        db.send();
        return 0;
    }

    @Override
    public int translationMultiRequest(ScnRequestParameters param, ArrayList<MultiTransReqMsg>
            multiTransReqMsgList) {

        // Clearing before addAll makes the stored list a copy of the argument's entries; a null
        // argument throws at addAll.
        mMultiTransReqMsgList.clear();
        mMultiTransReqMsgList.addAll(multiTransReqMsgList);

        Intent intent = new Intent("jp.co.ixvano.action.ImageUseTranslation");

        List<MessageBean> msgList = new ArrayList<MessageBean>();
        MessageBean to, reverse;
        to = new MessageBean();
        reverse = new MessageBean();

        String jpResBody  = "色はにほへど散りぬるを我が世たれぞ常ならむ有為の奥山今日越えて浅き夢見じ酔ひもせず。";
        String enResBody = "The quick brown fox jumps over the lazy dog. The quick brown fox jumps over the lazy dog.";

        String vRes = "";
        String vReq = "";
        if (getContext().getResources().getStringArray(R.array.str_language_entry)[LanguageEnum
                .LANG_JP.Index()].equals(param.getX_FromLang())) {
            vRes = enResBody + "textTo";
            vReq = jpResBody + "textReverse";
        } else {
            vRes = jpResBody + "textTo";
            vReq = enResBody + "textReverse";
        }
        to.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        to.setMsgtext(vRes);
        to.setMsgtype("to");
        msgList.add(to);

        reverse.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        reverse.setMsgtext(vReq);
        reverse.setMsgtype("reverse");
        msgList.add(reverse);

        ScnResponseParameters response = new ScnResponseParameters();

        response.setMsginfo(msgList);
        intent.putExtra("RESPONSE_PARAM", response);
        // No voice download event is chained here; the translation result is followed directly by
        // the play events.
        DelayBroadcaster db = (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000);

        // In reading mode 0 the start event follows at about 1500 ms and the stop event at 2500
        // ms.
        if (param.getReadingMode() == 0) {

            String msgid = param.getRequestInfo().getReqmsg().getMsgid();

            // startSoundPlay
            DelayBroadcaster startSoundPlay = db.createNext();
            intent = buildPlayStatus(1, -1, msgid);
            startSoundPlay.setIntent(intent).setWait(500);

            // stopVoice
            DelayBroadcaster stopVoice = startSoundPlay.createNext();
            intent = buildPlayStatus(2, -1, msgid);
            stopVoice.setIntent(intent).setWait(1000);
        }

        db.send();
        return 0;
    }

    @Override
    public ScnRequestParameters getScnRequestParam() {
        // Returns the instance filled by connect, not a copy, so changes by the caller are seen
        // here too.
        return mReqParam;
    }

    /**
     * The response passed in is ignored, and nothing is stored.
     */
    @Override
    public void setScnRequestParam(ScnResponseParameters mScnResponseParam) {
    }


    @Override
    public int startVoiceFileDownLoad(ScnRequestParameters param) {

        Intent intent = new Intent("jp.co.ixvano.action.ImageUseTranslationPhraseBook");

        List<MessageBean> msgList = new ArrayList<MessageBean>();

        MessageBean req, tts;
        req = new MessageBean();
        tts = new MessageBean();

        // Echoes the request text and the TTS text back under their own ids with count "1";
        // getTtsmsg must also be set or this throws NullPointerException.
        req.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        req.setMsgtext(param.getRequestInfo().getReqmsg().getMsgtext());
        req.setMsgnum("1");
        msgList.add(req);

        tts.setMsgid(param.getRequestInfo().getTtsmsg().getMsgid());
        tts.setMsgtext(param.getRequestInfo().getTtsmsg().getMsgtext());
        tts.setMsgnum("1");
        msgList.add(tts);

        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(msgList);
        intent.putExtra("RESPONSE_PARAM", response);

        DelayBroadcaster db = (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000);

        // The phrasebook voice download broadcast carries no extras.
        intent = new Intent("jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook");
        DelayBroadcaster voiceDl = db.createNext().setIntent(intent).setWait(1000);

        // With reading mode 0 the four events arrive at about 1000, 2000, 3000 and 4000 ms.
        if (param.getReadingMode() == 0) {
            String msgid = param.getRequestInfo().getReqmsg().getMsgid();
            // startSoundPlay
            DelayBroadcaster startSoundPlay = voiceDl.createNext();
            intent = buildPlayStatus(1, -1, msgid);
            startSoundPlay.setIntent(intent).setWait(1000);

            // stopVoice
            DelayBroadcaster stopVoice = startSoundPlay.createNext();
            intent = buildPlayStatus(2, -1, msgid);
            stopVoice.setIntent(intent).setWait(1000);
        }

        db.send();
        return 0;
    }


    @Override
    public int rePlayVoiceMultiMessage(ScnRequestParameters param, ArrayList<MultiTransReqMsg>
            multiTransReqMsgList) {

        // Stores the list exactly as translationMultiRequest does.
        mMultiTransReqMsgList.clear();
        mMultiTransReqMsgList.addAll(multiTransReqMsgList);

        Intent intent = new Intent("jp.co.ixvano.action.ImageUseTranslationPhraseBook");

        List<MessageBean> msgList = new ArrayList<MessageBean>();

        MessageBean req, tts;
        req = new MessageBean();
        tts = new MessageBean();

        req.setMsgid(param.getRequestInfo().getReqmsg().getMsgid());
        req.setMsgtext(param.getRequestInfo().getReqmsg().getMsgtext());
        req.setMsgnum("1");
        msgList.add(req);

        tts.setMsgid(param.getRequestInfo().getTtsmsg().getMsgid());
        tts.setMsgtext(param.getRequestInfo().getTtsmsg().getMsgtext());
        tts.setMsgnum("1");
        msgList.add(tts);

        ScnResponseParameters response = new ScnResponseParameters();
        response.setMsginfo(msgList);
        intent.putExtra("RESPONSE_PARAM", response);

        DelayBroadcaster db = (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000);

        intent = new Intent("jp.co.ixvano.action.ImageUseVoiceFileDLPhraseBook");
        DelayBroadcaster voiceDl = db.createNext().setIntent(intent).setWait(1000);

            // Unlike startVoiceFileDownLoad, the start and stop play events are queued whatever
            // the reading mode is.
            String msgid = param.getRequestInfo().getReqmsg().getMsgid();
            // startSoundPlay
            DelayBroadcaster startSoundPlay = voiceDl.createNext();
            intent = buildPlayStatus(1, -1, msgid);
            startSoundPlay.setIntent(intent).setWait(1000);

            // stopVoice
            DelayBroadcaster stopVoice = startSoundPlay.createNext();
            intent = buildPlayStatus(2, -1, msgid);
            stopVoice.setIntent(intent).setWait(1000);

        db.send();

        return 0;
    }

    /**
     * Returns 0 without broadcasting anything; the same holds for stopVoice and rePlay below.
     */
    @Override
    public int startSoundPlay(int index) {
        return 0;
    }

    @Override
    public int stopVoice() {
        return 0;
    }

    @Override
    public int rePlay(int direction, ScnRequestParameters req) {
        return 0;
    }

    @Override
    public int startVersionConfirm(ScnRequestParameters param) {

        // This action matches none of the specific branches, so it maps to the generic ready
        // action, which is broadcast after one second with no extras.
        String action = convertServiceActionToFragmentAction(
                "jp.co.ixvano.action.FaceUseCloudConfirm");

        Intent intent = new Intent(action);

        // 1秒まってレスポンス
        (new DelayBroadcaster(getContext())).setIntent(intent).setWait(1000).send();

        return 0;
    }

    /**
     * Maps a cloud-confirm action name to the matching ready action the screens listen for, e.g.
     * the ".translation.fix" suffix maps to "ImageUseReady.translation.fix"; the "voidDL.multiple"
     * input maps to "voiceDL.multiple".
     */
    private static String convertServiceActionToFragmentAction(String action) {

        if ("jp.co.ixvano.action.FaceUseCloudConfirm.image.rec".equals(action)) {
            // イメージ翻訳のレスポンス
            return "jp.co.ixvano.action.ImageUseReady.imageRec";

        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation".equals(action)) {

            // スピーチ翻訳のレスポンス
            return "jp.co.ixvano.action.ImageUseReady.translation";

        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation.fix".equals(action)) {
            // スピーチ翻訳のレスポンス
            return "jp.co.ixvano.action.ImageUseReady.translation.fix";

        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.phrasebook".equals(action)) {

            return "jp.co.ixvano.action.ImageUseReady.phrasebook";

        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.translation.multiple".equals
                (action)) {

            // 複数回生成のレスポンス
            return "jp.co.ixvano.action.ImageUseReady.translation.multiple";
        } else if ("jp.co.ixvano.action.FaceUseCloudConfirm.voidDL.multiple".equals
                (action)) {

            // 複数回生成のレスポンス
            return "jp.co.ixvano.action.ImageUseReady.voiceDL.multiple";
        }


        // Any action not listed above, including null, falls back to the generic ready action.
        return "jp.co.ixvano.action.ImageUseReady";
    }


    /**
     * Callers pass 1 for the start-play step and 2 for the stop-play step, always with line -1,
     * and pass the request message id.
     */
    Intent buildPlayStatus(int status, int line, String msgId) {
        Intent intent = new Intent();
        intent.setAction("jp.co.ixvano.action.PlayStatus");

        intent.putExtra("PlayStatus", status);
        intent.putExtra("RepeatPosition", line);
        intent.putExtra("MsgId", msgId);

        return intent;
    }

    /**
     * Adds Result, RESPONSE_PARAM and ContinueFlag extras to a new intent with the given action.
     */
    Intent buildScnAction(String action, int result, ScnResponseParameters response,
                          boolean contFlag) {

        Intent intent;
        intent = new Intent();
        intent.setAction(action);

        intent.putExtra("Result", result);
        intent.putExtra("RESPONSE_PARAM", response);
        intent.putExtra("ContinueFlag", contFlag);

        return intent;
    }

    //レスポンスBroadcast送信
    private void sendBroadcast(String action, ScnResponseParameters param, int result) {

        Intent intent;
        intent = new Intent();
        intent.setAction(action);

        intent.putExtra("Result", result);
        // A null param leaves the RESPONSE_PARAM extra absent instead of storing null.
        if (param != null) {
            intent.putExtra("RESPONSE_PARAM", param);
        }
        intent.putExtra("ContinueFlag", false);

        // 各画面からの接続完了 or 停止のブロードキャストの場合だけ、
        // Activityに渡した接続情報が帰ってくる

        if ("jp.co.ixvano.action.ImageUseReady.imageRec".equals(action) ||
                "jp.co.ixvano.action.ImageUseReady.translation".equals(action) ||
                "jp.co.ixvano.action.ImageUseReady.phrasebook".equals(action) ||
                "jp.co.ixvano.action.ImageUseReady.translation.fix".equals(action) ||
                "jp.co.ixvano.action.ImageUseReady.translation.multiple".equals(action) ||
                "jp.co.ixvano.action.ImageUseReady.voiceDL.multiple".equals(action)
                ) {
            // Only the six specific ready actions carry the current mReqParam; the generic
            // "ImageUseReady" action and all others are sent without it.
            intent.putExtra("REQUEST_PARAM", mReqParam);
        }

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

}
