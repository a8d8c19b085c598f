/*
 * Shares one Realm and a per-thread cache of DAO instances among all DAOs built from the same
 * holder. Each thread gets its own ThreadData, holding that thread's Realm, a map from DAO class
 * to instance, and a flag that says whether the holder opened the Realm itself. The constructor
 * fills the calling thread's entry; any other thread gets one lazily through getLocalRealms, which
 * opens the default Realm for it. get returns the cached DAO or builds and caches one. close
 * releases the construction Realm and the calling thread's owned Realm, then starts an empty
 * ThreadLocal.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.common.utils.Objects;

import io.realm.Realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.Setter;

/**
 * <P>DAOを保持するクラスです。<P>
 * 
 * <P>DAOの各クラスにRealmスレッドインスタンスを共有させるために責務を一身に担う。<BR>
 * DAOに対しては共通のRealmスレッドのインスタンスを取得させる。<BR>
 * すなわち、アプリケーションはRealmスレッドの統括を本クラスに限定する。<BR>
 * 合わせて、本クラスでDAOからRealmを外部から隠蔽する。
 * 
 * @see DAO
 */
public class DAOHolder implements Closeable {

    /** Realm(ThreadLocal共有用) */
    private Realm realm;

    /** ローカルスレッドインスタンス */
    private ThreadLocal<ThreadData> localData;

    /**
     * スレッドごとのデータを保持するクラス
     */
    @Data
    private class ThreadData {
        /** Realmインスタンス */
        private final Realm realm;
        /** DAOマップ */
        @Setter
        private Map<Class<? extends DAO>, DAO> dao = new HashMap<>();
        /** このクラスが取得したRealmかどうか */
        private boolean ownsRealm;

        public ThreadData(Realm realm) {
            this.realm = realm;
        }
    }

    /**
     * デフォルトのRealmインスタンスを使って、DAOHolderを生成する。
     */
    public DAOHolder() {
        // This Realm becomes the construction Realm, so close() on this holder is what closes it.
        this(Realm.getDefaultInstance());
    }

    /**
     * Realmインスタンスを使って、DAOHolderを生成する。
     * 
     * @param realm Realm
     */
    public DAOHolder(Realm realm) {
        this.realm = realm;
        this.localData = new ThreadLocal<>();
        // The calling thread starts out with ownsRealm false, so clearLocalRealm leaves this Realm
        // open; only close() releases it, through the field.
        setLocalRealm(realm);
    }

    /**
     * スレッドごとの Realm を設定
     *
     * @param realm Realm
     */
    public void setLocalRealm(Realm realm) {
        // Replaces any existing entry for this thread, which discards that thread's cached DAOs
        // and resets ownsRealm to false.
        localData.set(new ThreadData(realm));
    }

    /**
     * 現在のスレッドのRealmを取得する。未設定の場合はデフォルトのRealmインスタンスを設定する。
     * Realmを取得した後の扱いでの問題を考慮して、クラスは
     * 保持せずメソッド単位でRealmを使用する。
     * 
     * @return Realmインスタンス
     */
    public Realm getLocalRealms() {
        // Every thread other than the one that built the holder reaches this branch on its first
        // call, and the Realm opened there is marked as owned.
        ThreadData data = localData.get();
        if (data == null) {
            data = new ThreadData(Realm.getDefaultInstance());
            data.ownsRealm = true;
            localData.set(data);
        }
        return data.getRealm();
    }

    /**
     * ローカルスレッドインスタンスをクリアします。
     */
    public void clearLocalRealm() {
        ThreadData data = localData.get();
        // Only a Realm this holder opened lazily is closed here; a Realm given through the
        // constructor or setLocalRealm is left to its owner. The entry itself is removed in every
        // case.
        if (data != null && data.ownsRealm && !data.getRealm().isClosed()) {
            data.getRealm().close();
        }
        localData.remove();
    }

    /**
     * DAOを設定します。
     * 
     * @param <T> DAOのクラス型
     * @param daoClass DAOクラス
     * @param dao DAO
     */
    public <T extends DAO> void put(Class<T> daoClass, T dao) {
        // The construction Realm matters only when this thread has no entry yet; an existing entry
        // keeps its own Realm.
        put(realm, daoClass, dao);
    }

    /**
     * DAOを設定します。
     * 
     * @param <T> DAOのクラス型
     * @param realm Realm
     * @param daoClass DAOクラス
     * @param dao DAO
     */
    public <T extends DAO> void put(Realm realm, Class<T> daoClass, T dao) {
        ThreadData data = localData.get();
        if (data == null) {
            data = new ThreadData(realm);
            localData.set(data);
        }
        data.getDao().put(daoClass, dao);
    }

    /**
     * DAOを取得します。
     * 
     * @param <T> DAOクラス型
     * @param daoClass DAOクラス
     * @return DAO
     */
    public <T extends DAO> T get(Class<T> daoClass) {

        // DAOが存在した場合、取得したDAOを返す
        ThreadData data = localData.get();
        if (data != null) {
            Map<Class<? extends DAO>, DAO> daoMap = data.getDao();
            if (daoMap.containsKey(daoClass)) {
                return daoClass.cast(daoMap.get(daoClass));
            }
        }

        // 存在しない場合は、新規作成して格納後、それを返す
        DAO dao = null;
        // Called for its side effect of creating this thread's entry, so the lookup on the next
        // line cannot come back empty.
        getLocalRealms();
        ThreadData currentData = Objects.requireNonNull(localData.get());
        // Classes are matched by identity. A class not in this chain leaves dao null, so nothing
        // is cached and null is returned.
        if (daoClass == CategoryDAO.class) {
            dao = new CategoryDAO(this);
        }
        if (daoClass == FavoriteDAO.class) {
            dao = new FavoriteDAO(this);
        }
        if (daoClass == HistoryDAO.class) {
            dao = new HistoryDAO(this);
        }
        if (daoClass == MultiLanguageTranslationDAO.class) {
            dao = new MultiLanguageTranslationDAO(this);
        }
        if (daoClass == ImageHistoryDAO.class) {
            dao = new ImageHistoryDAO(this);
        }
        if (daoClass == NotificationDAO.class) {
            dao = new NotificationDAO(this);
        }
        if (daoClass == TextPhraseDAO.class) {
            dao = new TextPhraseDAO(this);
        }
        if (daoClass == SubCategoryDAO.class) {
            dao = new SubCategoryDAO(this);
        }
        if (daoClass == TextBoxInfoDAO.class) {
            dao = new TextBoxInfoDAO(this);
        }
        if (daoClass == LinkPhraseDAO.class) {
            dao = new LinkPhraseDAO(this);
        }
        if (daoClass == ImagePhraseDAO.class) {
            dao = new ImagePhraseDAO(this);
        }
        if (daoClass == SupportPhraseDAO.class) {
            dao = new SupportPhraseDAO(this);
        }
        if (daoClass == DownloadDataDAO.class) {
            dao = new DownloadDataDAO(this);
        }
        if (daoClass == ContinuousTranslationHistoryDAO.class) {
            dao = new ContinuousTranslationHistoryDAO(this);
        }
        if (daoClass == RemoteTranslationHistoryDAO.class) {
            dao = new RemoteTranslationHistoryDAO(this);
        }
        if (daoClass == AnnounceScheduleDAO.class) {
            dao = new AnnounceScheduleDAO(this);
        }
        if (daoClass == AnnounceScheduleDataDAO.class) {
            dao = new AnnounceScheduleDataDAO(this);
        }

        if (dao != null) {
            // A DAO constructor may already have registered itself here (DownloadDataDAO does), so
            // this put can overwrite the entry with the same instance.
            put(currentData.realm, daoClass, daoClass.cast(dao));
        }

        return daoClass.cast(dao);

    }

    @Override
    public void close() {
        // The Realm given at construction and one this thread opened lazily are closed here.
        // Swapping in a new ThreadLocal drops every thread's Realm and DAO cache at once.
        if (realm!=null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        clearLocalRealm();
        localData = new ThreadLocal<>();
    }
}
