/*
 * Manages stored notifications and the static newly-arrived and loading flags that every instance
 * shares. The constructor reads the count and registers a local receiver;
 * loadNewlyArrivedNotifications sets the loading flag and starts NotificationService. When the
 * LoadNewNotification broadcast arrives, the receiver stores the downloaded list, recounts,
 * deletes unneeded rows, posts EventBus events and shuts the service down. Database failures reach
 * a NotificationErrorListener as string resource IDs from getErrorCode. close must be called to
 * unregister the receiver.
 */
package com.ixvano.android.voicetranslation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.NotificationMessageList;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.database.entity.Notification;
import com.ixvano.android.voicetranslation.event.OnNotificationEmptyEvent;
import com.ixvano.android.voicetranslation.event.OnNotificationUpdatedEvent;
import com.ixvano.android.voicetranslation.service.NotificationService;

import io.realm.Realm;

import java.io.Closeable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知管理
 */
public class NotificationManager implements Closeable {
    private static final String CLASS_NAME = "NotificationManager";
    private static final int CREATE_DB = 0;
    private static final int UPDATE_DB = 1;
    private static final int SELECT_DB = 2;

    /**
     * Listener that ignores every error, for callers with nothing to report.
     */
    public static final NotificationErrorListener EMPTY_ERROR_LISTENER = (error) -> {};

    /**
     * Static, so all instances share it; it stays -1 until a constructor reads the stored count.
     */
    private static long sNotificationNumber = -1;
    private static boolean sNewlyArrivedFlg = false;
    /**
     * Shared guard: while true, loadNewlyArrivedNotifications and getNewDisplayedNotifications on
     * any instance return at once.
     */
    private static boolean sLoadingFlg = false;
    private final Context mContext;
    private NotificationDAO notificationDAO;
    private NotificationErrorListener mErrorListener = null;

    /**
     * CTOR
     *
     * @param context アプリケーションContextオブジェクト
     */
    public NotificationManager(Context context, Realm realm) {
        super();
        mContext = context;
        // The DAO uses the given Realm for every query and write below, including those made from
        // the broadcast receiver.
        notificationDAO = new NotificationDAO(realm);

        // 通知の総数を取得
        sNotificationNumber = notificationDAO.getNotificationCount();

        // 新着通知受診の時実行されるReceiveを登録
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.ixvano.action.LoadNewNotification");
        // Registered for this instance only; close() must unregister it, or the receiver stays
        // registered after the manager is dropped.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mNewlyArrivedNotificationReceiver, filter);
    }

    /**
     * 終了
     */
    @Override
    public void close() {
        // 新着通知受信のReceiverを削除
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNewlyArrivedNotificationReceiver);
    }

    /**
     * 新着のみを通知リストに追加
     */
    public void loadNewlyArrivedNotifications(NotificationErrorListener errorListener) {
        // A load already in progress makes this return silently, and the new listener is not
        // stored or called.
        if (isLoading()) {
            return;
        }

        // Kept for the asynchronous completion, where doneNewlyArrivedNotificationLoad and
        // deleteNotification report errors through it.
        mErrorListener = errorListener;

        // 処理中のフラグをON
        setLoadingFlag(true);
        // The newest stored message ID goes to the service under NotificationLatestMessageId.
        long latestMessageId = notificationDAO.getLatestMessageId();

        // サーバーへ接続
        Intent intent = new Intent(mContext, NotificationService.class);
        intent.putExtra("NotificationApi", "NotificationApiGetMsg");
        intent.putExtra("NotificationLatestMessageId", latestMessageId);
        // The loading flag stays true until the receiver handles LoadNewNotification or
        // stopServerAccess is called.
        mContext.startService(intent);
    }

    /**
     * 新着ありの場合は新着フラグ存在有のインテントを発行
     * （通知登録処理を行わない）
     */
    public void getNewDisplayedNotifications(NotificationErrorListener errorListener) {
        // Unlike the load above, this works synchronously and clears the loading flag before it
        // returns.
        if (isLoading()) {
            return;
        }

        mErrorListener = errorListener;

        // 処理中のフラグをON
        setLoadingFlag(true);

        // 新着通知の総数を取得(0:無,1~：有)
        long newNotificationsNumber = notificationDAO.getNewNotificationCount();

        // The YesNewNotification broadcast is sent only when at least one new notification is
        // stored; otherwise only the flag is cleared.
        if (0 < newNotificationsNumber) {
            // 新着があったらTrue
            sNewlyArrivedFlg = true;

            Intent newNotificationIntent = new Intent();
            newNotificationIntent.setAction("jp.co.ixvano.action.YesNewNotification");
            UiBroadcastManager.getInstance(mContext).sendBroadcastSync(newNotificationIntent);
        } else {
            // 新着無しの場合
            sNewlyArrivedFlg = false;
        }
        // 処理終了
        sLoadingFlg = false;
    }

    /**
     * 通知履歴を取得
     *
     * @param errorListener エラーリスナー
     * @return 通知リスト（メモリ上の）
     */
    public List<Notification> loadNotificationList(NotificationErrorListener errorListener) {
        // Steps run in this order: mark every returned row displayed, save, clear the
        // newly-arrived flag, then report a select error. A failed save and a failed select can
        // therefore both call the listener.
        Result<Notification> notificationResult = notificationDAO.getNotificationList();

        // 通知管理を開いた時点で既読扱い
        List<Notification> notificationList = notificationResult.getResults();
        for (Notification notification : notificationList) {
            // Sets the displayed flag, which is separate from the read flag set by
            // changeNotificationRead.
            notification.setDisplayedFlg(1);
        }

        // 通知リスト表示した後に全ての「既読フラグ」を「既読」に変更
        DBResultType type = notificationDAO.insertOrUpdate(notificationList);
        // A null listener is allowed here and simply receives nothing.
        if (type != DBResultType.SUCCESS && errorListener != null) {
            errorListener.onFailure(getErrorCode(type, UPDATE_DB));
        }

        // 新着フラグをリセット
        setNewlyArrivedFlag(false);

        // 通知一覧取得エラー
        if (notificationResult.getType() != DBResultType.SUCCESS && errorListener != null) {
            errorListener.onFailure(getErrorCode(notificationResult.getType(), SELECT_DB));
        }

        return notificationList;
    }

    /**
     * 通知を既読に変更
     *
     * @param notificationId 選択した通知ID
     * @param errorListener  エラーリスナー
     */
    public void changeNotificationRead(long notificationId, NotificationErrorListener errorListener) {
        // An id with no stored notification writes nothing.
        DBResultType type = DBResultType.SUCCESS;
        Notification notification = notificationDAO.findBy(notificationId);
        if (notification != null) {
            // Marks only this one notification as read.
            notification.setReadFlg(1);
            type = notificationDAO.insertOrUpdate(notification);
        }

        if (type != DBResultType.SUCCESS && errorListener != null) {
            errorListener.onFailure(getErrorCode(type, UPDATE_DB));
        }
    }

    /**
     * 処理中フラグを設定
     */
    private static void setLoadingFlag(boolean flag) {
        sLoadingFlg = flag;
    }

    private static void setNewlyArrivedFlag(boolean flag) {
        sNewlyArrivedFlg = flag;
    }

    /**
     * 新着有無
     *
     * @return true:新着有 false:無し
     */
    public static boolean existNewlyArrived() {
        return sNewlyArrivedFlg;
    }

    /**
     * ダウンロード中の状態
     *
     * @return true:ダウンロード中
     */
    public static boolean isLoading() {
        return sLoadingFlg;
    }

    /**
     * 新着通知ダウンロード完了後、DBへ登録し新着有無を更新
     */
    private void doneNewlyArrivedNotificationLoad() {
        // Reads the list the service holds from its last download; the result may be null or
        // empty.
        NotificationMessageList notificationMessageList = NotificationService.getNotificationMessageList();

        // DB入れる時に一時的な処理が終わりまでフラグをTrueに保持
        sLoadingFlg = true;

        // 通知リストをメモリに保持の時だけに処理
        if (notificationMessageList != null && notificationMessageList.getNotificationList().size() > 0) {
            // DBに追加
            DBResultType type = notificationDAO.insertOrUpdate(notificationMessageList.getNotificationList());

            // On success the loading flag is cleared before the counts are refreshed and the flag
            // for new notifications is recomputed from the database.
            if (type == DBResultType.SUCCESS) {
                // 処理中フラグをリセット
                sLoadingFlg = false;

                // 通知数を更新
                sNotificationNumber = notificationDAO.getNotificationCount();

                // 「既読フラグ」が「未読」の通知の数
                long newNotificationsNumber = notificationDAO.getNewNotificationCount();

                // 新着が存在する
                sNewlyArrivedFlg = 0 < newNotificationsNumber;

                // 通知の削除
                deleteNotification();

                // 通知更新イベントを発行
                EventBus.getDefault().post(new OnNotificationUpdatedEvent(false));
            } else {
                //エラー通知
                if (mErrorListener != null) {
                    // The write failure is mapped with the UPDATE_DB table, and the updated event
                    // is still posted afterwards.
                    mErrorListener.onFailure(getErrorCode(type, UPDATE_DB));
                }

                // 処理中フラグをリセット
                sLoadingFlg = false;

                // 通知更新イベントを発行
                EventBus.getDefault().post(new OnNotificationUpdatedEvent(false));
            }
        } else {
            // 新着が存在するか判断
            long newNotificationsNumber = notificationDAO.getNewNotificationCount();
            // Even with nothing downloaded, unread rows already stored can keep the newly-arrived
            // flag true. The sticky empty event below is also delivered to subscribers that
            // register later.
            sNewlyArrivedFlg = 0 < newNotificationsNumber;
            sLoadingFlg = false;
            // 通知の削除
            deleteNotification();
            // 通知空に変更
            EventBus.getDefault().postSticky(new OnNotificationEmptyEvent());
        }

        if (notificationMessageList == null) {
            // 通知リスト未取得時は処理中フラグをリセット
            sLoadingFlg = false;
        }
    }

    /**
     * 不要な通知を削除
     */
    private void deleteNotification() {
        // The DAO decides which rows go. The count is refreshed only on success, and a failure is
        // reported with the UPDATE_DB table.
        DBResultType type = notificationDAO.deleteNotification();
        if (type == DBResultType.SUCCESS) {
            sNotificationNumber = notificationDAO.getNotificationCount();
        } else {
            if (mErrorListener != null) {
                mErrorListener.onFailure(getErrorCode(type, UPDATE_DB));
            }
        }
    }

    /**
     * サーバーアクセスを停止する
     */
    public static void stopServerAccess() {
        // Clears the loading flag so that a new load can start. The receiver stays registered, so
        // a later LoadNewNotification broadcast is still processed.
        NotificationService.shutdown();
        sLoadingFlg = false;
    }

    /**
     * DBエラーメッセージを取得
     *
     * @param type  DBResultType
     * @param cmdId CMD ID(create, select, update)
     * @return エラーメッセージ
     */
    private int getErrorCode(DBResultType type, int cmdId) {
        // Returns 0 when no message fits, e.g. for SUCCESS or for ERROR_DISK_FULL with SELECT_DB.
        // ERROR_DB_CORRUPTED maps to err_7001 whatever the command; for example,
        // (ERROR_MEMORY_FULL, UPDATE_DB) gives err_7006.
        int errorCode = 0;

        if (type == DBResultType.ERROR_DB_CORRUPTED) {
            errorCode = R.string.err_7001;
        } else if (cmdId == CREATE_DB) {
            if (type == DBResultType.ERROR_DISK_FULL) {
                errorCode = R.string.err_7002;
            } else if (type == DBResultType.ERROR_MEMORY_FULL) {
                errorCode = R.string.err_7003;
            } else if (type == DBResultType.ERROR_OTHER) {
                errorCode = R.string.err_7004;
            }
        } else if (cmdId == UPDATE_DB) {
            if (type == DBResultType.ERROR_DISK_FULL) {
                errorCode = R.string.err_7005;
            } else if (type == DBResultType.ERROR_MEMORY_FULL) {
                errorCode = R.string.err_7006;
            } else if (type == DBResultType.ERROR_OTHER) {
                errorCode = R.string.err_7007;
            }
        } else if (cmdId == SELECT_DB) {
            if (type == DBResultType.ERROR_MEMORY_FULL) {
                errorCode = R.string.err_7008;
            } else if (type == DBResultType.ERROR_OTHER) {
                errorCode = R.string.err_7009;
            }
        }

        return errorCode;
    }

    /**
     * The code passed in is a string resource ID from getErrorCode, or 0 when no message is
     * mapped.
     */
    public interface NotificationErrorListener {
        /**
         * エラー
         *
         * @param code エラーコード
         */
        void onFailure(int code);
    }

    private final BroadcastReceiver mNewlyArrivedNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The downloaded data is stored before the service is shut down.
            if ("jp.co.ixvano.action.LoadNewNotification".equals(intent.getAction())) {
                //主要データの処理
                doneNewlyArrivedNotificationLoad();
                //サービスシャットダウン
                NotificationService.shutdown();
            }
        }
    };
}
