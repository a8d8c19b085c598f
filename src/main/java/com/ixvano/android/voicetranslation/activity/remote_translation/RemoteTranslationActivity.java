/*
 * Runs the phone-translation screen. onCreate reads the call direction and an optional language
 * pair from the launching intent, attaches a RemoteTranslationFragment and registers two local
 * broadcast receivers, which onDestroy unregisters. The fragment drives the session through the
 * RemoteTranslationInterface methods here: each fills a ScnRequestParameters, tags it with a
 * ConnectType and starts ScnConnectService, except the regular connection, which runs
 * ScnRegularService and keeps its intent so it can be stopped later. A phrase-panel helper exists
 * only between onResume and onPause, and phrase taps from it end in the fragment's
 * sendTranslationText or sendTextPhraseTest. Call-state changes from the base class are forwarded
 * to the fragment, and close() stops the regular connection, releases the incoming-call state and
 * finishes.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.framework.RemoteTranslationInterface;
import com.ixvano.android.voicetranslation.activity.remote_translation.receiver.ProvisionalReceiver;
import com.ixvano.android.voicetranslation.activity.remote_translation.receiver.RemoteUseReceiver;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.SupportPhraseInputInfo;
import com.ixvano.android.voicetranslation.common.parser.SupportBlock;
import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.net.IncomingCallRequest;
import com.ixvano.android.voicetranslation.net.IncomingCallResultListner;
import com.ixvano.android.voicetranslation.service.PhoneCallFloatingService;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.service.ScnRegularService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 電話翻訳画面
 */
public class RemoteTranslationActivity extends RemoteTranslationBaseActivity implements RemoteTranslationInterface, ActionCallback, OnPhraseClickListener {

    /**
     * Serves as the log tag and as the TRANSITION_SOURCE_ACTIVITY extra, which tells the search
     * screen which screen started it.
     */
    private static final String CLASS_NAME = "RemoteTranslationActivity";

    /**
     * 定型文検索画面のリクエストコード
     */
    private static final int REQUEST_CODE_SEARCH_PHRASE = 16;

    /**
     * Extra key that onActivityResult reads to get the text chosen on the search screen.
     */
    public static final String SEARCH_TEXT_PHRASE_RESULT = "SEARCH_TEXT_PHRASE_RESULT";

    /**
     * 共通定型文パネルヘルパークラス
     */
    private PanelHelper helper;

    /**
     * DAO
     */
    private DAOHolder holder;

    /**
     * お気に入りDAO
     */
    private FavoriteDAO favoriteDAO;

    /**
     * 定型文DAO
     */
    private TextPhraseDAO textPhraseDAO;

    /**
     * Set only when openPhrasePanel or openFavoritePanel actually opens a panel;
     * onSearchButtonClicked reads both fields to pass the language pair to the search screen.
     */
    private LanguageEnum fromLanguage;
    private LanguageEnum toLanguage;

    /**
     * 通常接続用サービスインテント
     */
    private Intent regularServiceIntent = null;

    /**
     * ブロードキャストインテント
     */
    private ProvisionalReceiver provisionalReceiver = new ProvisionalReceiver();
    /**
     * ブロードキャストインテントフィルタ
     */
    private final static IntentFilter PROVISIONAL_INTENT_FILTER = new IntentFilter();

    static {
        // These actions are delivered to provisionalReceiver once onCreate registers it with the
        // local broadcast manager.
        PROVISIONAL_INTENT_FILTER.addAction("jp.co.ixvano.action.StartAplConnect");
        PROVISIONAL_INTENT_FILTER.addAction("jp.co.ixvano.action.RemoteUseAplReConnect");
        PROVISIONAL_INTENT_FILTER.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
    }

    /**
     * ブロードキャストインテント
     */
    private RemoteUseReceiver remoteUseReceiver = new RemoteUseReceiver();
    /**
     * ブロードキャストインテントフィルタ
     */
    private final static IntentFilter REMOTE_TRANSLATION_FILTER = new IntentFilter();

    static {
        // StartAplConnect is also in PROVISIONAL_INTENT_FILTER, so a local broadcast of that
        // action reaches both receivers.
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.RemoteUserStartTalk");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.RemoteUseEndTalk");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.RemoteUseRegular");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.RemoteUseTransration");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.AplStartVersionConfirm");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.StartAplConnect");
        REMOTE_TRANSLATION_FILTER.addAction("jp.co.ixvano.action.RemoteUseAgreement");
    }

    /**
     * Obtained in onCreate and used to register and later unregister the same two receiver
     * instances; the register and unregister calls must stay paired.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Created in onCreate; the call-state callbacks, the back key and every phrase path forward to
     * this instance.
     */
    private RemoteTranslationFragment remoteTranslationFragment;

    /**
     * 着信かかってきたか<br>
     * true :着信 / false : 発信
     */
    private boolean isCalled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_translation);

        // Both receivers are registered here and unregistered only in onDestroy, so they keep
        // receiving while the activity is stopped in the background.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(provisionalReceiver, PROVISIONAL_INTENT_FILTER);
        broadcastManager.registerReceiver(remoteUseReceiver, REMOTE_TRANSLATION_FILTER);

        holder = new DAOHolder();
        favoriteDAO = holder.get(FavoriteDAO.class);
        // The DAOs are fetched once per activity; favoriteDAO backs the empty-favorites check and
        // textPhraseDAO the phrase lookup in supportPhraseTranslation.
        textPhraseDAO = holder.get(TextPhraseDAO.class);

        // 引数が存在したらセット
        Intent intent = getIntent();

        // 着信か発信か
        isCalled = intent.getBooleanExtra("EXTRA_NAME_CALLED_FLAG", false);

        // 引数が存在したらセット
        String fromLanguage = intent.getStringExtra("EXTRA_NAME_FROM_LANGUAGE");
        String toLanguage = intent.getStringExtra("EXTRA_NAME_TO_LANGUAGE");

        // The three-argument factory is used only when both languages are non-empty; if either is
        // null or "", the fragment is created with the call flag alone.
        if (!TextUtils.isEmpty(fromLanguage) && !TextUtils.isEmpty(toLanguage)) {
            remoteTranslationFragment = RemoteTranslationFragment.newInstance(isCalled, fromLanguage, toLanguage);
        } else {
            remoteTranslationFragment = RemoteTranslationFragment.newInstance(isCalled);
        }

        // Fragment追加
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragmentを設定する
        transaction.replace(R.id.layout_remote_translation_container, remoteTranslationFragment);
        // commitNow attaches the fragment synchronously, so it is already in place when onCreate
        // returns and later lifecycle or call-state callbacks reach it.
        transaction.commitNow();

        // 通話中アプリを停止
        PhoneCallFloatingService.stop(getApplicationContext());

        // アナリティクス
        InterpreterPhoneAnalytics analytics = InterpreterPhoneAnalytics.getInstance(getApplicationContext());
        // Records a screen-view event under a fixed label.
        analytics.trackActivity("\u96fb\u8a71\u7ffb\u8a33\u753b\u9762 - \u521d\u671f\u8868\u793a");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new helper is built on every resume with a fresh UUID from HistoryDAO.newUUID, so each
        // resume gives a different history UUID to the search screen.
        HistoryDAO historyDAO = new HistoryDAO();
        // 共通定型文パネルヘルパ生成
        helper = new RemotePanelHelper(this, this, historyDAO.newUUID());
        // スクリーンが自動で消えなくなる
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is dropped on pause, and methods that check for null treat a null helper as
        // paused; openPhrasePanel and openFavoritePanel then only re-enable the fragment's input
        // buttons.
        if(helper != null) {
            helper.close();
            helper = null;
        }

        // スクリーンが自動で消えるようにする
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing if no regular connection was started or if close() already stopped it.
        stopRegularConnection(this);
        broadcastManager.unregisterReceiver(provisionalReceiver);
        broadcastManager.unregisterReceiver(remoteUseReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Only a successful return from the phrase search is handled; a cancelled result or any
        // other request code is ignored.
        if ((requestCode == REQUEST_CODE_SEARCH_PHRASE) && (resultCode == RESULT_OK)) {

            // 原文を表示する
            Handler handler = new Handler();
            // The work is posted to a Handler on the current thread, so it runs in a later message
            // rather than inside this callback, and it checks helper again when it runs.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (helper != null && helper.isOpenPanel()) {
                        helper.closePanel();
                    }
                    // The panel is closed even when no result data came back; only the sending of
                    // text is skipped.
                    if (data == null)
                        return;

                    String text = data.getStringExtra(SEARCH_TEXT_PHRASE_RESULT);
                    remoteTranslationFragment.sendTranslationText(text);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides: true lets the default back action run, false means the fragment
        // consumed the key.
        if (remoteTranslationFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCallStateChangedIdle(final String phoneNumber) {
        // The base class handles the state first, and then the fragment is told; the ringing and
        // offhook overrides below keep the same order.
        super.onCallStateChangedIdle(phoneNumber);
        remoteTranslationFragment.onCallStateChangedIdle(phoneNumber);
    }

    @Override
    protected void onCallStateChangedRinging(final String phoneNumber) {
        super.onCallStateChangedRinging(phoneNumber);
        remoteTranslationFragment.onCallStateChangedRinging(phoneNumber);
    }

    @Override
    protected void onCallStateChangedOffhook(final String phoneNumber) {
        super.onCallStateChangedOffhook(phoneNumber);
        remoteTranslationFragment.onCallStateChangedOffhook(phoneNumber);
    }

    @Override
    public void connectApl(Context context) {
        ScnRequestParameters param = new ScnRequestParameters(context);

        // 相手の性別
        param.setGenderTerminal(SharedPreferencesUtils.getGenderVoiceCall(context));

        // getRequestInfo may return null, and a blank RequestBean is used in that case.
        RequestBean reqBean = param.getRequestInfo();
        if (reqBean == null) {
            reqBean = new RequestBean();
        }
        // MVNOSimかどうかを判断
        final TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
        // The application type is "5" only when the SIM check passes and the status is
        // RESULT_CHECKED or RESULT_UNCHECKED; any other status, or a failed SIM check, gives "20".
        if (TelephonyInfo.isDocomoSim(this)
                && (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED || status == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED)) {
            // DocomoMVNOSim契約判断結果(コンテキスト未対応)
            reqBean.setApplicationType("5");
        } else {
            // 格安SimCard契約判断結果(コンテキスト未対応)
            reqBean.setApplicationType("20");
        }
        // Carrier information is always cleared before the request is sent, whatever
        // getRequestInfo returned.
        reqBean.setCarrierInformation(null);
        param.setRequestInfo(reqBean);

        // ScnConnectService reads ConnectType to choose which request to send and REQUEST_PARAM
        // for its data; this intent shape is shared by every request method in this class.
        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_APL_CON_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    /**
     * Builds the same request as connectApl, but adds the session id, leaves out the partner
     * gender and also clears the request message.
     */
    @Override
    public void disconnectApl(Context context, String jsessionId) {
        ScnRequestParameters param = new ScnRequestParameters(context);

        param.setJsessionId(jsessionId);
        RequestBean reqBean = param.getRequestInfo();
        if (reqBean == null) {
            reqBean = new RequestBean();
        }
        // MVNOSimかどうかを判断
        final TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
        if (TelephonyInfo.isDocomoSim(this)
                && (status == TelephonyInfo.MVNOStatus.RESULT_CHECKED || status == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED)) {
            // DocomoMVNOSim契約判断結果(コンテキスト未対応)
            reqBean.setApplicationType("5");
        } else {
            // 格安SimCard契約判断結果(コンテキスト未対応)
            reqBean.setApplicationType("20");
        }
        reqBean.setCarrierInformation(null);
        // The message is cleared so a message left in the stored request info is not sent with the
        // disconnect.
        reqBean.setReqmsg(null);
        param.setRequestInfo(reqBean);

        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_APL_DISCON_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    @Override
    public void startAgreement(Context context, String jsessionId, int agreed) {
        ScnRequestParameters param = new ScnRequestParameters(context);

        param.setJsessionId(jsessionId);
        // The agreement flag is sent as its decimal string, so 1 becomes "1"; no RequestBean is
        // built for this request.
        param.setX_Agree(String.valueOf(agreed));

        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_AGREEMENT_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    /**
     * The intent is kept in regularServiceIntent so stopRegularConnection can stop the same
     * service; calling this again replaces the kept intent.
     */
    @Override
    public void startRegularConnection(Context context, String jsessionId) {

        // フォアグランドサービスとして起動
        regularServiceIntent = new Intent(context, ScnRegularService.class);
        // 引数
        regularServiceIntent.putExtra("JsessionId", jsessionId);

        // From API 26 a service meant to run in the foreground must be started with
        // startForegroundService, and the service then has to call startForeground within the
        // platform's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            context.startForegroundService(regularServiceIntent);

        } else {

            context.startService(regularServiceIntent);
        }
    }

    @Override
    public void stopRegularConnection(Context context) {
        LogUtils.d(CLASS_NAME, "stopRegularConnection", "start");
        // Locking on the activity makes the null check, stop and clear happen together, so close()
        // and onDestroy cannot stop the service twice.
        synchronized (this) {
            if (regularServiceIntent != null) {
                LogUtils.d(CLASS_NAME, "stopRegularConnection", "regularServiceIntent stop");
                // stopService matches on the service component, so the kept intent stops the same
                // ScnRegularService; the field is then cleared so later calls do nothing.
                context.stopService(regularServiceIntent);
                regularServiceIntent = null;
            }
        }
        LogUtils.d(CLASS_NAME, "stopRegularConnection", "end");
    }

    @Override
    public void startTalk(Context context, String jsessionId) {
        // Start and end of talk send only the session id; ConnectType alone tells the two requests
        // apart.
        ScnRequestParameters param = new ScnRequestParameters(context);

        param.setJsessionId(jsessionId);

        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_START_TALK_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    @Override
    public void stopTalk(Context context, String jsessionId) {
        ScnRequestParameters param = new ScnRequestParameters(context);

        param.setJsessionId(jsessionId);

        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_END_TALK_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    @Override
    public void translation(Context context, String jsessionId, String sentenceId, final String transText, final boolean isTemplate) {

        ScnRequestParameters param = new ScnRequestParameters(context);
        param.setJsessionId(jsessionId);
        // Marks whether the text is a fixed phrase and not free input, such as the calls that come
        // from the phrase panel paths.
        param.setPhrase(isTemplate);
        final MessageBean msg = new MessageBean();
        msg.setMsgid(sentenceId);
        // Each call sends a single message, so the count is fixed at "1" and the caller's
        // sentenceId becomes its message id.
        msg.setMsgnum("1");
        msg.setMsgtext(transText);

        // Unlike connectApl, a new RequestBean is always built here instead of using the
        // parameters' stored request info.
        RequestBean reqBean = new RequestBean();
        reqBean.setReqmsg(msg);

        param.setRequestInfo(reqBean);

        Intent intent = new Intent(context, ScnConnectService.class);

        // 通話種別をセット
        intent.putExtra("ConnectType", RequestEnum.ID_TRANSLATION_FIX_REQUEST);
        // パラメータセット
        intent.putExtra("REQUEST_PARAM", param);
        // インテント発行
        context.startService(intent);
    }

    /**
     * Stops the regular connection, releases the incoming-call state, then finishes; the later
     * onDestroy call to stopRegularConnection then finds nothing to stop.
     */
    @Override
    public void close() {
        // 通常接続終了
        stopRegularConnection(this);
        // 待ち受け状態解除
        releaseIncomingCall();

        // アクティビティ終了
        finish();
    }

    /**
     * 待ち受け状態を解除する。<br>
     * 既に待ち受け状態の場合は、何も処理しない<br>
     */
    void releaseIncomingCall() {

        // validateNetworkState returns a string resource id for a network problem; for any of the
        // listed ids the method returns without sending any request, and any other value goes on.
        int networkError = NetworkUtil.validateNetworkState(getApplicationContext());

        switch (networkError) {

            case R.string.err_0107:
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_V26_1d:
            case R.string.telephone_translation_wifi_error:
                return;

            default:
                break;
        }

        //未契約は解除APIを発行しない
        if (SharedPreferencesUtils.isIncomingCallSaved(getApplicationContext())) {

            // When this subscription check returns true, the method stops before either request is
            // sent.
            if (SubscriptionUtils.checkPhoneTranslationInbound(getApplicationContext())) {
                return;
            }

            // The release request is sent only when the locally saved flag says incoming calls are
            // active.
            boolean savedCallActive = SharedPreferencesUtils.isIncomingCall(getApplicationContext());
            if (!savedCallActive) {
                return;
            }
            // Its onEnd clears the saved incoming-call flag; onError is empty, so a failed release
            // leaves the flag set.
            final IncomingCallRequest incoming = new IncomingCallRequest("0", "en");
            incoming.execute(getApplicationContext(), new IncomingCallResultListner() {
                @Override
                public void onEnd(IncomingCallResultData result) {
                    //更新
                    SharedPreferencesUtils.setIncomingCall(getApplicationContext(), false);
                }

                @Override
                public void onError(final int err) {

                }
            });
        }

        // Runs after the branch above, whether or not that branch sent a release. onEnd stores
        // true only when getActiveType() equals "1" and then calls releaseIncomingCall again, so
        // the sequence continues with each success; an onError ends it.
        final IncomingCallRequest incoming = new IncomingCallRequest();
        incoming.execute(this, new IncomingCallResultListner() {

            @Override
            public void onEnd(IncomingCallResultData result) {

                //更新
                SharedPreferencesUtils.setIncomingCall(getApplicationContext(), "1".equals(result.getActiveType()));

                // 解除APIから最新状態を取得して、一致するまで解除APIをコールする
                releaseIncomingCall();
            }

            @Override
            public void onError(final int err) {

            }
        });
    }

    /**
     * クローズボタンタップ通知
     */
    @Override
    public void onCloseButtonClicked() {

        // Closing through RemotePanelHelper also re-enables the fragment's input buttons.
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
    }

    /**
     * 検索ボタンタップ通知
     */
    @Override
    public void onSearchButtonClicked() {
        Intent intent = new Intent(this, SearchTextPhraseActivity.class);
        // Passes the current helper's history UUID and the language pair stored by the last panel
        // opening; the result comes back in onActivityResult with REQUEST_CODE_SEARCH_PHRASE.
        intent.putExtra("KEY_HISTORY_UUID", helper.getHistoryUUID());
        intent.putExtra("TRANSITION_SOURCE_ACTIVITY", CLASS_NAME);
        intent.putExtra("FROM_LANGUAGE", fromLanguage.Language());
        intent.putExtra("TO_LANGUAGE", toLanguage.Language());
        startActivityForResult(intent, REQUEST_CODE_SEARCH_PHRASE);
    }

    /**
     * 共通定型文アイテムタップ通知
     * @param textPhrase 対象テキスト定型文
     * @param history 履歴DBインスタンス
     */
    @Override
    public void onCommonPhraseClicked(TextPhrase textPhrase, History history) {
        // Phrases with completion support are not sent from here: a dialog is shown and the method
        // returns with the panel left open.
        if (textPhrase.hasCompletionSupport()) {
            //補完対応定型文选中的场合
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.show(getSupportFragmentManager(),
                    R.string.v7_,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    R.string.dialog_button_ok,
                    0);
            return;

        }

        // 共通定型文パネル(電話翻訳)を閉じる
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
        // Sends the stored original and translated phrase together, so no new translation is
        // requested.
        remoteTranslationFragment.sendTextPhraseTest(history.getOriginalPhrase(), history.getTranslatedPhrase());
    }

    /**
     * 共通定型文アイテム翻訳未通知
     * @param textPhrase 対象テキスト定型文
     * @param history 履歴DBインスタンス
     */
    @Override
    public void onNeedTranslatePhraseClicked(TextPhrase textPhrase, History history) {
        // 共通定型文パネル(電話翻訳)を閉じる
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }

        // Only the original phrase is sent, and the fragment asks for its translation.
        remoteTranslationFragment.sendTranslationText(history.getOriginalPhrase());
    }

    @Override
    public void onFavoriteTextPhraseClicked(Favorite favorite, History history) {
        // テキスト定型文取得
        TextPhrase textPhrase = favorite.getTextPhrase();
        // A favorite may have no linked text phrase; in that case the dialog is skipped and the
        // phrase is handled below.
        if(textPhrase != null && textPhrase.hasCompletionSupport()) {
            // 補完対応の場合
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.show(getSupportFragmentManager(),
                    R.string.v7_,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    R.string.dialog_button_ok,
                    0);
            return;
        }

        // 共通定型文パネル(電話翻訳)を閉じる
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }

        // The stored translation is used only when a text phrase is linked and the translated
        // phrase is non-empty; otherwise the original is sent to be translated.
        if (textPhrase != null && StringUtils.isNotEmpty(history.getTranslatedPhrase()))
            remoteTranslationFragment.sendTextPhraseTest(history.getOriginalPhrase(), history.getTranslatedPhrase());
        else
            remoteTranslationFragment.sendTranslationText(history.getOriginalPhrase());
    }

    @Override
    public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History history) {
        // 共通定型文パネル(電話翻訳)を閉じる
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }

        // Sends the original phrase for translation, as onNeedTranslatePhraseClicked does.
        remoteTranslationFragment.sendTranslationText(history.getOriginalPhrase());
    }

    /**
     * Download data is not handled on this screen, so taps on it and trash events do nothing.
     */
    @Override
    public void onDownloadDataClicked(DownloadData downloadData, History selectedHistory) {

    }

    @Override
    public void onDownloadDataTrashed(DownloadData downloadData) {

    }

    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
        // なにもしない

    }

    @Override
    public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory selectedHistory) {
        // なにもしない

    }

    @Override
    public void onImagePhraseClicked(ImagePhrase imagePhrase) {
        // なにもしない

    }

    @Override
    public void onLinkPhraseClicked(LinkPhrase linkPhrase) {
        // なにもしない

    }

    @Override
    public void onMultiTranslateCommonPhraseClicked(TextPhrase textPhrase) {
        // なにもしない

    }

    /**
     * 共通定型文パネルヘルパークラス
     */
    private class RemotePanelHelper extends PanelHelper {
        RemotePanelHelper(FragmentActivity activity, OnPhraseClickListener listener, String historyUUID) {
            // The application context is passed in addition to the activity.
            super(activity, listener, historyUUID, RemoteTranslationActivity.this.getApplicationContext());
        }

        @Override
        public void closePanel() {

            // Re-enables input before closing, so every close that goes through this helper, from
            // the activity or from the panel, restores the fragment's buttons.
            remoteTranslationFragment.setInputButtonsEnabled(true);

            super.closePanel();
        }
    }

    /**
     * 共通定型文パネル(固定定型文)表示処理を行う。<br>
     * @param fromLanguage 原文言語
     * @param toLanguage   原訳言語
     */
    public void openPhrasePanel(LanguageEnum fromLanguage, LanguageEnum toLanguage) {

        // A null helper means the activity is paused; the buttons are re-enabled so they do not
        // stay in whatever state the caller left them.
        if (helper == null) {
            remoteTranslationFragment.setInputButtonsEnabled(true);
            return;
        }
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        helper.openFixedPhrasePanel(Constants.PhrasePanelType.REMOTE, fromLanguage, toLanguage);
    }

    /**
     * お気に入り定型文パネル表示処理を行う。<br>
     * @param fromLanguage 原文言語
     * @param toLanguage   原訳言語
     */
    public void openFavoritePanel(LanguageEnum fromLanguage, LanguageEnum toLanguage) {

        if (helper == null) {
            remoteTranslationFragment.setInputButtonsEnabled(true);
            return;
        }

        // Shows a dialog when the favorites count is 0 instead of opening an empty panel; the
        // buttons are re-enabled and the stored languages stay unchanged.
        Long list = favoriteDAO.getCount();

        if (list == 0) {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.show(getSupportFragmentManager(),
                    R.string.favorite_panel_error_favorite_is_empty,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    R.string.dialog_button_ok,
                    0);
            remoteTranslationFragment.setInputButtonsEnabled(true);
            return;
        }
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        helper.openFavoritePanel(Constants.PhrasePanelType.REMOTE, fromLanguage, toLanguage);
    }

    /**
     * ヘルパーパネルが開いているかを調べる<br>
     * @return true : 開いている false : 開いていない
     */
    public boolean isHelperOpening() {
        // Returns false while paused, because the helper is null between onPause and the next
        // onResume.
        if (helper == null) {
            return false;
        }
        return helper.isOpenPanel();
    }

    /**
     * ヘルパーを閉じる
     */
    public void closeHelper() {
        // Closing through RemotePanelHelper also re-enables the fragment's input buttons.
        helper.closePanel();
    }

    /**
     * 補完定型文翻訳処理
     * @param info 補完定型文入力情報
     */
    public void supportPhraseTranslation(SupportPhraseInputInfo info) {
        // 共通定型文パネル(電話翻訳)を閉じる
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
        // When the input info has no phrase, it is loaded by phrase id and type and stored back
        // into the same info object before parsing.
        if (info.getPhrase() == null) {
            TextPhrase textPhrase = textPhraseDAO.findByPhraseIdAndPhraseType(info.getPhraseId(), info.getPhraseType());
            info.setPhrase(textPhrase);
        }
        SupportPhraseParser parser = new SupportPhraseParser(this);
        LanguageEnum fromLanguage = info.getFromLanguageEnum();
        // The support block is chosen for the source language, and replaceToken fills its tokens
        // with the user's values; the finished sentence is then sent for translation.
        SupportBlock supportTypeView = parser.getSupportTypeView(info.getPhrase(), fromLanguage);
        String text = parser.replaceToken(supportTypeView, info.getFromValues());

        remoteTranslationFragment.sendTranslationText(text);
    }
}
