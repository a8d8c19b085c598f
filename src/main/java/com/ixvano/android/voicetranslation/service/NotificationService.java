/*
 * Fetches new notices on the IntentService worker thread and then sends a local broadcast.
 * onHandleIntent reads the API name and the last known message id; for "NotificationApiGetMsg" it
 * posts a NotificationHttpRequest, stores the result in a static list and sends the broadcast even
 * when the post fails. Receivers read the list with getNotificationMessageList, and shutdown()
 * closes the request most recently started.
 */
package com.ixvano.android.voicetranslation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.bean.NotificationMessageList;
import com.ixvano.android.voicetranslation.net.NotificationHttpRequest;

/**
 * 新着お知らせ取得リクエストで使用するIntentServiceクラスである。
 * インテントを受け取り、お知らせ確認リクエストを行う。
 */
public class NotificationService extends IntentService {

    private static final String CLASS_NAME = "NotificationService";

    /**
     * Static so that shutdown() can reach it; it is not cleared after a fetch ends, only by
     * shutdown().
     */
    private static NotificationHttpRequest sNotificationRequest = null;
    /**
     * A failed fetch leaves the previous list, or null, in place.
     */
    private static NotificationMessageList sList;

    /**
     * コンストラクタ。
     */
    public NotificationService() {
        super("NotificationService");
    }

    /**
     * コンストラクタ。
     * @param name スレッド名
     */
    public NotificationService(String name) {
        super(name);
    }

    /**
     * サービスが起動、またはstartService() を 1 回以上呼び出すたびに呼び出される。
     * @param intent startService() 呼び出しで渡されたインテント
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String api = intent.getStringExtra("NotificationApi");
        // -1 is passed to the request when the intent has no latest message id.
        long oldMaxMessageId = intent.getLongExtra("NotificationLatestMessageId", -1);

        // The API extra must be present; any other value does nothing and sends no broadcast.
        if (api.equals("NotificationApiGetMsg")) {

            try {
                NotificationHttpRequest request = new NotificationHttpRequest(
                        getApplicationContext(), oldMaxMessageId, "getMsg");
                sNotificationRequest = request;
                sList = request.httpPost();
            } catch (Exception e) {
                // 失敗時も結果通知は行う
            } finally {
                // The finally block sends the broadcast after both a successful and a failed
                // fetch.
                onResultGetNewlyArrivedNotification();
            }
        }
    }

    /**
     * サービスがバインドされたときに呼び出される。
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return super.onBind(intent);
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
        super.onStart(intent, startId);
    }

    /**
     * socketを閉じる。
     */
    public static void shutdown() {
        if (sNotificationRequest != null) {
            sNotificationRequest.shutdown();
            sNotificationRequest = null;
        }
    }

    /**
     * 新着通知があるか否かを送信する.
     */
    private void onResultGetNewlyArrivedNotification() {
        // The broadcast carries no extras; receivers must read the result through
        // getNotificationMessageList.
        String action = "jp.co.ixvano.action.LoadNewNotification";

        Context context = getApplicationContext();
        Intent intent = new Intent();
        intent.setAction(action);
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(intent);
    }

    /**
     * Returns null until a fetch has succeeded, and after a failure returns the list of the last
     * successful fetch.
     */
    public static NotificationMessageList getNotificationMessageList() {
        return sList;
    }

}
