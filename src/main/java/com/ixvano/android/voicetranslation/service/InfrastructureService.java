/*
 * Runs each infrastructure request on the IntentService worker thread and reports the result by
 * broadcast. onHandleIntent reads the connect type and request parameters from the intent, builds
 * a TransRequest, TtsRequest or OcrRequest, posts it, and sends the response through ScnBroadcast.
 * For a successful translation it then builds a second TTS request from the returned "from" and
 * "to" messages, downloads the voice and may play it with play(). The current request, the audio
 * player and the play listener are static, so the static shutdown(), stopVoice() and
 * setScnPlayAudioListener() calls from outside act on whatever request or player is current. Bound
 * clients can stop the service by sending STOP_POSTING through the Messenger.
 */
package com.ixvano.android.voicetranslation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioData;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioDataListener;
import com.ixvano.android.voicetranslation.audio.ScnPlayAudioListener;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.exceptions.ApplicationException;
import com.ixvano.android.voicetranslation.exceptions.IllegalResponseReceiveException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.net.AbstractHttpRequest;
import com.ixvano.android.voicetranslation.net.OcrRequest;
import com.ixvano.android.voicetranslation.net.TransRequest;
import com.ixvano.android.voicetranslation.net.TtsRequest;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;

/**
 * 基盤サービス通信で使用するサービスクラスである。
 * 基盤サービス問い合わせ要求リクエストを受け取り、問い合わせを行う。
 */
public class InfrastructureService extends IntentService {

    /**
     * Shared by every instance and passed to each TtsRequest; onPlayError(3) is called on it
     * without a null check, so it must be set through setScnPlayAudioListener before any request
     * whose reading mode reads aloud.
     */
    private static ScnPlayAudioListener sScnPlayAudioListener;


    private static final String CLASS_NAME = "InfrastructureService";
    /**
     * Player of the most recent play() call; stopVoice() stops and releases it so that only one is
     * held at a time.
     */
    private static ScnPlayAudioData sPlayAudioData;
    /**
     * Passed with WAIT_TIME as the second and third ScnPlayAudioData constructor arguments in
     * play().
     */
    private static final int SLEEP_TIME = 200;
    private static final int WAIT_TIME = 200000;

    /** 外部からハンドラーへサービス停止要求を送信するメッセージ種別 */
    public static final int STOP_POSTING = 0;

    /**
     * Request being posted now, kept static so that shutdown() can close its socket from another
     * thread; during a translation it is replaced by the follow-up TtsRequest, and it is cleared
     * on normal completion or by shutdown().
     */
    private static AbstractHttpRequest sInfrastructureRequest = null;
    /**
     * The handler is built while the service is constructed, so it runs on that thread's Looper;
     * onBind hands out this Messenger's binder.
     */
    private final Messenger mMessenger = new Messenger(new IncomingHandler(this));

    /**
     * mMessageサービス受信ハンドラー
     */
    private static class IncomingHandler extends Handler {

        /**
         * Kept only so that a STOP_POSTING message can call stopSelf on it.
         */
        private IntentService service;

        private IncomingHandler(IntentService service) {
            super();
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only STOP_POSTING (0) is acted on; any other what value goes to Handler's default
            // handleMessage, which does nothing.
            switch (msg.what) {
                // サービス停止のメッセージを受け取ったときの処理
                case STOP_POSTING:
                    // stopSelf does not call shutdown(), so an HTTP request already running in
                    // onHandleIntent is not closed by this path.
                    service.stopSelf();
                    break;

                // 上記以外のメッセージを受け取ったときの処理
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * コンストラクタ。
     */
    public InfrastructureService() {
        // The no-argument constructor is what Android uses to create the service; the name is
        // given to the worker thread.
        super("InfrastructureService");
    }

    /**
     * コンストラクタ。
     * @param name スレッド名
     */
    public InfrastructureService(String name) {
        super(name);
    }

    /**
     * サービスが起動、またはstartService() を 1 回以上呼び出すたびに呼び出される。
     * @param intent startService() 呼び出しで渡されたインテント
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The application context is handed to the requests, broadcasts and player, which can
        // outlive this service instance.
        Context context = getApplicationContext();
        final Bundle bundle = intent.getExtras();
        // connectType chooses both the request class and the way the result is broadcast; it is
        // reassigned below for follow-up voice downloads, so the later checks and both catch
        // blocks see the rewritten value.
        RequestEnum connectType = (RequestEnum)bundle.get("ConnectType");
        // The parameter is dereferenced on every path, the catch blocks included, so the intent
        // must carry it.
        final ScnRequestParameters parameter = (ScnRequestParameters)intent.getSerializableExtra("REQUEST_PARAM");

        ScnResponseParameters response;
        try {
            switch (connectType) {
                // 音声翻訳リクエスト
                case ID_TRANSLATION_F_REQUEST: // boot翻訳実行
                case ID_TRANSLATION_F_FIX_REQUEST: // boot固定翻訳実行
                case ID_TRANSLATION_CONTINUOUS_REQUEST: // 連続翻訳実行
                case ID_TRANSLATION_MULTI_LANGUAGE_REQUEST: // 通訳実行
                case ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST: // フレーズ通訳
                case ID_TRANSLATION_SUPPORT_PHRASE_REQUEST: // 定型文翻訳
                case ID_IMAGE_USE_TRANSLATION_FIX_REQUEST: // 文字認識翻訳（固定表示）
                case ID_IMAGE_USE_TRANSLATION_REQUEST: // 文字認識翻訳（都度音声再生）
                case ID_IMAGE_USE_TRANSLATION_NO_VOICE_REQUEST: // 文字認識翻訳（音声再生なし）
                case ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST: // 撮影モード用翻訳（話者区分有り）
                case ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST: // 文字認識翻訳リプレイ（話者区分有り）
                    // All translation and image-translation types post a TransRequest under their
                    // own connect type.
                    sInfrastructureRequest = new TransRequest(context, parameter);
                    break;
                // 音声翻訳 定型文リクエスト
                // 音声翻訳サービスキーチェックリクエスト
                case ID_TRANSLATION_SERVICE_KEY_CHECK_REQUEST:
                case ID_TRANSLATION_F_PHRASEBOOK_REQUEST: // boot翻訳定型文
                case ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST: // 文字認識翻訳定型文
                    // Phrasebook and key-check types first broadcast an empty response that
                    // carries only the request parameters and session id, with error code 0,
                    // before any network call.
                    response = new ScnResponseParameters();
                    response.setRequestParameters(parameter);
                    response.setJsessionid(parameter.getJsessionId());
                    ScnBroadcast.sendScnBroadcast(context, connectType, response, 0);
                    // The two phrasebook types are then posted and reported under their
                    // voice-download types, for example ID_TRANSLATION_F_PHRASEBOOK_REQUEST
                    // becomes ID_VOICE_FILE_DL_PHRASEBOOK; the key-check type keeps its own.
                    if (RequestEnum.ID_IMAGE_USE_TRANSLATION_PHRASEBOOK_REQUEST.equals(connectType)) {
                        connectType = RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK;
                    } else if (RequestEnum.ID_TRANSLATION_F_PHRASEBOOK_REQUEST.equals(connectType)) {
                        connectType = RequestEnum.ID_VOICE_FILE_DL_PHRASEBOOK;
                    }
                    sInfrastructureRequest = new TtsRequest(context, parameter, sScnPlayAudioListener);
                    break;
                case ID_TRANSLATION_DOWNLOAD_ONLY: // 連続翻訳 音声読み上げ単独
                case ID_MULTI_TRANSLATION_DOWNLOAD_ONLY: // 通訳 音声再生単独
                case ID_MULTI_TRANSLATION_FILE_DOWNLOAD: // 通訳ファイル再生単独
                case ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE: // 対面通訳 音声再生
                    // Download-only and facing playback types post a TtsRequest directly under
                    // their own type, with no translation step.
                    sInfrastructureRequest = new TtsRequest(context, parameter, sScnPlayAudioListener);
                    break;
                // 音声(文字)認識リクエスト
                case ID_IMAGE_USE_RECOGNITION_REQUEST:
                    sInfrastructureRequest = new OcrRequest(context, parameter);
                    break;
                // Any other type leaves sInfrastructureRequest as it is, normally null after the
                // previous intent, so the post below throws a NullPointerException that the
                // generic catch maps through judgeOfScnResultException.
                default:
                    break;
            }
            // httpPost may throw network, SSL, parse or application exceptions; each is turned
            // into an error broadcast by the catch blocks below.
            response = sInfrastructureRequest.httpPost(connectType);
            // The original request parameters are attached so that receivers can match the result
            // to the request they sent.
            response.setRequestParameters(parameter);
            // The labelled block lets a failed translation skip the voice download with break
            // while still reaching the reset of sInfrastructureRequest after it.
            sendScnBroadcastProcess : {
                if (response != null) {
                    // A code of 0 means the request succeeded; any other value is a string
                    // resource id of the error.
                    final int errorCode = sInfrastructureRequest.getErrorCode();
                    // Phrasebook downloads: an invalid service key is broadcast with its code; in
                    // NOT_READ mode the result is broadcast with 0 so errors are not reported;
                    // otherwise the code is broadcast and the voice is played on success or
                    // onPlayError(3) is raised on failure.
                    if (RequestEnum.ID_VOICE_FILE_DL_PHRASEBOOK.equals(connectType)
                            || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK.equals(connectType)) {
                        if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(response)) {
                            ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                        } else if (parameter.getReadingMode() == ReadTextEnum.NOT_READ.getValue()) {
                            ScnBroadcast.sendScnBroadcast(context, connectType, response, 0);
                        } else {
                            ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                            if (errorCode == 0) {
                                // Status 0 is passed on to the play listener; the file name comes
                                // from the original parameter's request info.
                                play(0, parameter, context);
                            } else {
                                sScnPlayAudioListener.onPlayError(3);
                            }
                        }
                    } else if (RequestEnum.ID_TRANSLATION_SERVICE_KEY_CHECK_REQUEST.equals(connectType)) {
                        // Key-check and plain download types only broadcast the result with the
                        // request's error code.
                        ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                    } else if (RequestEnum.ID_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                            || RequestEnum.ID_MULTI_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                            || RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD.equals(connectType)) {
                        ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                    } else {
                        ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                    }
                    // 翻訳成功時は続けて音声ファイルをダウンロードする
                    if (RequestEnum.ID_TRANSLATION_F_REQUEST.equals(connectType) // boot翻訳
                            || RequestEnum.ID_TRANSLATION_F_FIX_REQUEST.equals(connectType) // boot固定翻訳
                            || RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST.equals(connectType) // 通訳
                            || RequestEnum.ID_TRANSLATION_CONTINUOUS_REQUEST.equals(connectType) // 連続翻訳
                            || RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST.equals(connectType) // フレーズ通訳
                            || RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST.equals(connectType) // 文字認識翻訳
                            || RequestEnum.ID_IMAGE_USE_TRANSLATION_FIX_REQUEST.equals(connectType) // 文字認識 固定表示
                            || RequestEnum.ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST.equals(connectType) // 撮影モード用翻訳（話者区分有り）
                            || RequestEnum.ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST.equals(connectType)) { // 文字認識翻訳リプレイ（話者区分有り）
                        // A translation continues to the voice download only when its code is 0;
                        // on error the broadcast above is its only report.
                        if (errorCode != 0) {
                            break sendScnBroadcastProcess;
                        }
                        // Selects the download type from the translation type; for example
                        // ID_TRANSLATION_CONTINUOUS_REQUEST matches none of these tests and falls
                        // through to ID_VOICE_FILE_DL, as do both boot types.
                        if (RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_REQUEST.equals(connectType) // 通訳
                                || RequestEnum.ID_TRANSLATION_MULTI_LANGUAGE_PHRASE_REQUEST.equals(connectType)) { // フレーズ通訳
                            connectType = RequestEnum.ID_FACING_USE_VOICE_FILE_DL_MULTI_LANGUAGE;
                        } else if (RequestEnum.ID_IMAGE_USE_TRANSLATION_REQUEST.equals(connectType) // 文字認識翻訳
                                || RequestEnum.ID_IMAGE_USE_TRANSLATION_FIX_REQUEST.equals(connectType)) { // 文字認識 固定表示
                            connectType = RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL;
                        } else if (RequestEnum.ID_IMAGE_USE_TRANSLATION_MULTI_REQUEST.equals(connectType)) { // 撮影モード用翻訳（話者区分有り）
                            connectType = RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST;
                        } else if (RequestEnum.ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST.equals(connectType)) { // 文字認識翻訳リプレイ（話者区分有り）
                            connectType = RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST;
                        } else {
                            connectType = RequestEnum.ID_VOICE_FILE_DL;
                        }
                        // The TTS parameter copies only the session id, both languages and the
                        // reading speed; the reading mode is still read from the original
                        // parameter below.
                        final ScnRequestParameters ttsparameter =
                                new ScnRequestParameters(context);
                        ttsparameter.setJsessionId(parameter.getJsessionId());
                        ttsparameter.setX_FromLang(parameter.getX_FromLang());
                        ttsparameter.setX_ToLang(parameter.getX_ToLang());
                        ttsparameter.setReadingSpeed(parameter.getReadingSpeed());
                        final RequestBean requestInfo = new RequestBean();
                        // msgcount is parsed on each pass, and msginfo must hold at least that
                        // many entries or an IndexOutOfBoundsException reaches the generic catch.
                        // The last "from" entry becomes reqmsg and the last "to" entry ttsmsg; for
                        // msgcount "2" with types from, to, reqmsg is entry 0 and ttsmsg entry 1.
                        for (int messageCount = 0; messageCount < Integer.parseInt(response
                                .getMsgcount()); messageCount++) {
                            if ("from".equals(response.getMsginfo().get(messageCount).getMsgtype())) {
                                requestInfo.setReqmsg(response.getMsginfo().get(messageCount));
                            }
                            if ("to".equals(response.getMsginfo().get(messageCount).getMsgtype())) {
                                requestInfo.setTtsmsg(response.getMsginfo().get(messageCount));
                            }
                        }
                        ttsparameter.setRequestInfo(requestInfo);
                        // Replacing the static request lets shutdown() reach the download while it
                        // runs.
                        sInfrastructureRequest = new TtsRequest(context, ttsparameter, sScnPlayAudioListener);
                        response = sInfrastructureRequest.httpPost(connectType);
                        // The translation's parameters, not ttsparameter, are attached, so
                        // receivers see the request they originally sent.
                        response.setRequestParameters(parameter);
                        if (response != null) {
                            // Same three-way rule as for phrasebook downloads: invalid key reports
                            // its code, NOT_READ reports 0, otherwise report the code and play or
                            // signal the error.
                            if (CheckInvalidServiceKeyUtil.checkInvalidServiceKey(response)) {
                                ScnBroadcast.sendScnBroadcast(context, connectType, response,
                                    sInfrastructureRequest
                                        .getErrorCode());
                            } else if (parameter.getReadingMode() == ReadTextEnum.NOT_READ
                                    .getValue()) {
                                ScnBroadcast.sendScnBroadcast(context, connectType, response, 0);
                            } else {
                                ScnBroadcast.sendScnBroadcast(context, connectType, response,
                                    sInfrastructureRequest
                                        .getErrorCode());
                                if (sInfrastructureRequest.getErrorCode() == 0) {
                                    // These three download types are broadcast without being
                                    // played here.
                                    if (RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST.equals(connectType) // 撮影モード用翻訳（話者区分有り）
                                            || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST.equals(connectType) // 文字認識翻訳リプレイ（話者区分有り）
                                            || RequestEnum.ID_FACING_USE_VOICE_FILE_DL_MULTI_LANGUAGE.equals(connectType)) { // 対面通訳
                                        // ここでは再生しない
                                    } else {
                                        // Plays the file named by the msgid of the "from" message
                                        // stored as reqmsg by the loop above.
                                        play(0, ttsparameter, context);
                                    }
                                } else {
                                    sScnPlayAudioListener.onPlayError(3);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on normal completion; both catch blocks call shutdown() instead, which
            // also closes the request.
            sInfrastructureRequest = null;
        } catch (NetworkStateException nse) {
            // Each failure still broadcasts a response carrying the request parameters and session
            // id, so receivers can tell which request failed.
            response = new ScnResponseParameters();
            response.setRequestParameters(parameter);
            response.setJsessionid(parameter.getJsessionId());
            // connectType may already be rewritten here, so a failed phrasebook download reports
            // ID_VOICE_FILE_DL_PHRASEBOOK, not the phrasebook request type.
            if (RequestEnum.ID_VOICE_FILE_DL_PHRASEBOOK.equals(connectType)
                    || RequestEnum.ID_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                    || RequestEnum.ID_MULTI_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                    || RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD.equals(connectType)
                    || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK.equals(connectType)
                    || RequestEnum.ID_IMAGE_USE_TRANSLATION_REPLAY_MULTI_REQUEST.equals(connectType)) {
                int errorCode = nse.getErrorCode();
                // In NOT_READ mode only err_0101, err_0117 and err_0118 are broadcast as they are;
                // any other code is sent as 0.
                if (parameter.getReadingMode() == ReadTextEnum.NOT_READ.getValue()) {
                    // 読み上げなしの場合は特定のエラーのみ通知する
                    ScnBroadcast.sendScnBroadcast(context, connectType, response,
                        errorCode == R.string.err_0101 || errorCode == R.string.err_0117
                        || errorCode == R.string.err_0118 ? errorCode : 0);
                } else {
                    ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                    // The play listener is told about the failure only when the voice was meant to
                    // be read aloud.
                    sScnPlayAudioListener.onPlayError(3);
                }
            } else {
                ScnBroadcast.sendScnBroadcast(context, connectType, response, nse.getErrorCode());
            }
            // Closes whichever request is current, which may be the follow-up TtsRequest, and
            // clears it.
            shutdown();
        } catch (Exception e) {
            response = new ScnResponseParameters();
            response.setRequestParameters(parameter);
            response.setJsessionid(parameter.getJsessionId());

            // Voice-related types report an error only in READ mode, together with onPlayError(3);
            // in any other mode the failure is broadcast with code 0.
            if (RequestEnum.ID_VOICE_FILE_DL.equals(connectType)
                    || RequestEnum.ID_VOICE_FILE_DL_PHRASEBOOK.equals(connectType)
                    || RequestEnum.ID_FACING_USE_VOICE_PLAY_MULTI_LANGUAGE.equals(connectType) // 対面通訳 音声再生
                    || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL.equals(connectType) // 文字認識翻訳
                    || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_PHRASEBOOK.equals(connectType) // 文字認識翻訳定型文
                    || RequestEnum.ID_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                    || RequestEnum.ID_MULTI_TRANSLATION_DOWNLOAD_ONLY.equals(connectType)
                    || RequestEnum.ID_MULTI_TRANSLATION_FILE_DOWNLOAD.equals(connectType)
                    || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_MULTI_REQUEST.equals(connectType) // 撮影モード用翻訳（話者区分有り）
                    || RequestEnum.ID_IMAGE_USE_VOICE_FILE_DL_REPLAY_MULTI_REQUEST.equals(connectType)) { // 文字認識翻訳リプレイ（話者区分有り）
                if (parameter.getReadingMode() == ReadTextEnum.READ.getValue()) {
                    int errorCode = 0;
                    // Order matters: SocketTimeoutException and the SSL exceptions are all
                    // IOException subclasses, and SSLPeerUnverifiedException is an SSLException,
                    // so the specific tests must precede the IOException test.
                    if (e instanceof SocketTimeoutException) {
                        errorCode = ScnResponseValues.judgeOfScnResultSocketTimeoutException(connectType);
                    } else if (e instanceof SSLPeerUnverifiedException) {
                        errorCode = ScnResponseValues.judgeOfScnResultSSLPeerUnverifiedException(connectType);
                    } else if (e instanceof SSLHandshakeException || e instanceof SSLException) {
                        errorCode = ScnResponseValues.judgeOfScnResultSSLHandshakeException(connectType);
                    } else if (e instanceof IOException) {
                        errorCode = ScnResponseValues.judgeOfScnResultSSLIOException(connectType);
                    } else if (e instanceof ApplicationException) {
                        // An ApplicationException maps to the fixed code err_9946 here, whatever
                        // the connect type.
                        errorCode = R.string.err_9946;
                    } else {
                        errorCode = ScnResponseValues.judgeOfScnResultException(connectType);
                    }
                    ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
                    sScnPlayAudioListener.onPlayError(3);
                } else {
                    ScnBroadcast.sendScnBroadcast(context, connectType, response, 0);
                }
            } else {
                int errorCode = 0;
                // Parse failures are mapped only for non-voice types; the IOException subclasses
                // keep the same order as above, and InterruptedException shares the
                // application-exception mapping.
                if (e instanceof JSONException || e instanceof IllegalResponseReceiveException) {
                    errorCode = ScnResponseValues.judgeOfScnResultIllegalResponseReceiveException(connectType);
                } else if (e instanceof SocketTimeoutException) {
                    errorCode = ScnResponseValues.judgeOfScnResultSocketTimeoutException(connectType);
                } else if (e instanceof SSLPeerUnverifiedException) {
                    errorCode = ScnResponseValues.judgeOfScnResultSSLPeerUnverifiedException(connectType);
                } else if (e instanceof SSLHandshakeException || e instanceof SSLException) {
                    errorCode = ScnResponseValues.judgeOfScnResultSSLHandshakeException(connectType);
                } else if (e instanceof IOException) {
                    errorCode = ScnResponseValues.judgeOfScnResultSSLIOException(connectType);
                } else if (e instanceof InterruptedException || e instanceof ApplicationException) {
                    errorCode = ScnResponseValues.judgeOfScnResultApplicationException(connectType);
                } else {
                    errorCode = ScnResponseValues.judgeOfScnResultException(connectType);
                }
                ScnBroadcast.sendScnBroadcast(context, connectType, response, errorCode);
            }
            // Runs after the broadcast, so receivers are notified before the socket is closed.
            shutdown();
        }
    }

    /**
     * サービスがバインドされたときに呼び出される。
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding does not deliver intents; onHandleIntent runs only for intents sent with
        // startService.
        return mMessenger.getBinder();
    }

    /**
     * サービスが生成されたときに呼び出される。
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * サービスが破棄されるときに呼び出される。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 古いスタイルでこのサービスの Context を開始した場合
     * （すなわち、API レベルが 5 より低い場合）に、onStartCommand(Intent, int, int) に代わって実行される。
     */
    @Override
    public void onStart(final Intent intent, final int startId) {
        // The superclass onStart is what queues the intent for onHandleIntent on the worker
        // thread, so this call must stay.
        super.onStart(intent, startId);
    }

    /**
     * socket切断。
     */
    public static void shutdown() {
        // Does nothing when no request is current; nulling the field makes a second call do
        // nothing.
        if (sInfrastructureRequest != null) {
            sInfrastructureRequest.shutdown();
            sInfrastructureRequest = null;
        }
    }

    /**
     * ScnPlayAudioListener 設定。
     * @param listener ScnPlayAudioListener
     */
    public static void setScnPlayAudioListener(final ScnPlayAudioListener listener) {
        // Stored statically, so it applies to every later request and survives the service being
        // destroyed and recreated.
        sScnPlayAudioListener = listener;
    }

    /**
     * 音声再生処理。
     * @param status   再生時のタスクステータス
     * @param parameter ScnRequestParameter
     * @param context   context
     */
    public static void play(
        final int status,
        final ScnRequestParameters parameter,
        final Context context) {
        // The request info and its reqmsg must be set, as the message loop in onHandleIntent does,
        // or this throws a NullPointerException.
        final String filename = parameter.getRequestInfo().getReqmsg().getMsgid();
        ScnPlayAudioDataListener listener = new ScnPlayAudioDataListener(context, status, filename);
        // Any previous playback is stopped and released before the new player is made.
        stopVoice();
        sPlayAudioData = new ScnPlayAudioData(context, SLEEP_TIME, WAIT_TIME, listener);
        sPlayAudioData.setCallerInfo("InfrastructureService#play");
        sPlayAudioData.play(filename);
    }

    /**
     * 音声再生停止処理。
     */
    public static void stopVoice() {
        // Does nothing when nothing is playing; nulling the field lets play() and later calls skip
        // the release.
        if (sPlayAudioData != null) {
            sPlayAudioData.audioStop();
            sPlayAudioData.close();
            sPlayAudioData = null;
        }
    }

}
