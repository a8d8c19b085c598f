/*
 * Reads and writes DownloadData records in the thread's Realm and cascades changes to related
 * MultiLanguageTranslation rows through mltDAO and to history rows through historyDAO. Each write
 * method checks whether the Realm is already in a transaction and either joins it or opens and
 * commits its own, so callers can group several calls into one commit. findAll and findAnnounce
 * return detached copies sorted by order, and turn a RealmError into a Result through
 * DAOErrorHandler. New ids are the current maximum plus one.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

/**
 * <P>ダウンロードデータに関するデータアクセスを扱うクラスです。<P>
 *
 * @see DAO
 */
public class DownloadDataDAO extends DAO<DownloadData> {

    /** ダウンロードの最大 */
    private static int DOWNLOAD_MAX = 100;

    /** 履歴DAO */
    private HistoryDAO historyDAO;

    /** 多言語翻訳DAO */
    private MultiLanguageTranslationDAO mltDAO;

    /**
     * デフォルト設定RealmでDownloadDataDAOを初期化します。
     */
    public DownloadDataDAO() {
        this(Realm.getDefaultInstance());
    }

    /**
     * DownloadDataDAOを初期化します。 </p>
     * 
     * @param realm Realm
     */
    public DownloadDataDAO(Realm realm) {
        // The DAO gets a new holder of its own, and that holder closes the Realm when close() is
        // called.
        this(new DAOHolder(realm));
    }

    /**
     * DownloadDataDAOを初期化します。 </p>
     * 
     * @param holder DAOHolder
     */
    DownloadDataDAO(DAOHolder holder) {
        super(DownloadData.class, holder);
        // Registers itself before looking up its dependencies, so any holder.get for
        // DownloadDataDAO made during those lookups returns this instance instead of building a
        // second one.
        holder.put(DownloadDataDAO.class, this);
        this.historyDAO = holder.get(HistoryDAO.class);
        this.mltDAO = holder.get(MultiLanguageTranslationDAO.class);
    }

    /**
     * DownloadDataを新規生成します。(DBへの登録はしない) <BR>
     *
     * @return DownloadData
     */
    public DownloadData newInstance() {
        // The id is not reserved until the record is inserted. Two calls made before an insert
        // both get the same id, for example 5 when the current maximum is 4.
        return newInstance(nextId());
    }

    /**
     * 指定したIDでDownloadDataを新規生成します。(DBへの登録はしない) <BR>
     *
     * @param downloadDataId DL資材ID
     * @return DownloadData
     */
    public DownloadData newInstance(long downloadDataId) {
        DownloadData downloadData = new DownloadData(downloadDataId);
        // Using the id as the order makes sorting by order follow creation order, since ids only
        // grow.
        downloadData.setOrder(downloadData.getDownloadDataId()); // ソート用の順序
        return downloadData;
    }

    /**
     * ダウンロードデータのすべてのデータを取得します
     *
     * @return データ
     */
    public Result<DownloadData> findAll() {
        try {
            // Detaching copies the sorted results into unmanaged objects that stay usable after
            // the Realm changes or closes. Only RealmError is caught; any other exception
            // propagates.
            return Result.create(detach(where().findAll().sort("order", Sort.ASCENDING)));
        }
        catch(RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * アナウンスデータを取得します
     *
     * @return データ
     */
    public Result<DownloadData> findAnnounce() {
        try {
            // Announcement records are the ones whose toLanguageId equals the index of LANG_MULTI.
            return Result.create(detach(where().equalTo("toLanguageId", LanguageEnum.LANG_MULTI.Index()).findAll().sort("order", Sort.ASCENDING)));
        }
        catch(RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * ダウンロードIDでデータを取得します
     *
     * @param downloadDataId DLデータID
     * @return データ
     */
    public DownloadData findBy(long downloadDataId) {
        // When no row matches, findFirst yields null and detach passes it through, so the caller
        // gets null.
        return detach(where().equalTo("downloadDataId", downloadDataId).findFirst());
    }

    /**
     * データを挿入します。
     *
     * @param downloadData データ
     * @return 追加したdownloadDataId
     */
    public long insert(DownloadData downloadData) {
        Realm realm = getRealm();
        // The flag is kept in a local variable; the base class transaction helpers and their
        // fields are not used here.
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        try {
            // The related translations are inserted before the record itself, inside the
            // transaction opened above.
            for(MultiLanguageTranslation multiLanguageTranslation : downloadData.getMultiLanguageTranslationList()) {
                mltDAO.insert(multiLanguageTranslation);
            }
            realm.insert(downloadData);
            if (!isInTransaction) {
                realm.commitTransaction();
            }
        } finally {
            // Reached without a commit only when something above threw. In that case the
            // transaction this method opened is rolled back, while a caller's transaction is left
            // for the caller to handle.
            if (!isInTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        // realm.insert returns nothing, so the id is read from the unmanaged object that was
        // passed in.
        return downloadData.getDownloadDataId();
    }

    /**
     * データを挿入または更新します。
     *
     * @param downloadData データ
     */
    public void update(DownloadData downloadData) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        realm.insertOrUpdate(downloadData);
        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * すべてのデータの削除します
     */
    public void deleteAll() {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        RealmResults<DownloadData> downloadData = where().findAll().sort("order", Sort.ASCENDING);
        if (!downloadData.isEmpty()) {
            for (DownloadData data : downloadData) {

            	if(data != null) {
                    // The id has to be read before deleteFromRealm, because the managed object is
                    // invalid once it has been deleted.
                    long downloadDataId = data.getDownloadDataId();
	                data.deleteFromRealm();
                    mltDAO.deleteByDownloadDataId(downloadDataId);
                    // A record with id -1 still has its translations deleted, but its history rows
                    // are not updated.
                    if (downloadDataId!=-1) {
                        historyDAO.updateByDownloadId(downloadDataId);
                    }
                }
            }
        }
        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * ダウンロードIDに紐づく
     * データを削除します
     *
     * @param downloadDataId DLデータID
     */
    public void delete(long downloadDataId) {
        Realm realm = getRealm();
        boolean isInTransaction = realm.isInTransaction();
        if (!isInTransaction) {
            realm.beginTransaction();
        }
        // History and translations are processed even when no DownloadData with this id exists;
        // the null check below guards only the record deletion.
        historyDAO.updateByDownloadId(downloadDataId);
        mltDAO.deleteByDownloadDataId(downloadDataId);
        DownloadData downloadData = where().equalTo("downloadDataId", downloadDataId).findFirst();
        if (downloadData != null) {
            downloadData.deleteFromRealm();
        }
        if (!isInTransaction) {
            realm.commitTransaction();
        }
    }

    /**
     * あるかどうか
     * 
     * @param downloadDataId DLデータID
     * @return ある場合:true ない場合: false
     */
    public boolean exists(long downloadDataId) {
        return where().equalTo("downloadDataId", downloadDataId).findFirst() != null;
    }
    
    /**
     * ダウンロードデータ件数を取得します
     * @return ダウンロードデータ件数
     */
    public long getCount() {
        return where().count();
    }


    /**
     * ダウンロードが最大かどうか
     * 
     * @return 最大の場合true
     */
    public boolean isMax() {
        // DOWNLOAD_MAX is 100, so this becomes true once 100 or more records are stored.
        return getCount() >= DOWNLOAD_MAX;
    }

    /**
     * 次のIDを取得します。
     * 
     * @return 現在の最大IDに+1されたID
     */
    private long nextId() {
        // max returns null on an empty table, which gives id 0; otherwise the result is the
        // maximum plus one, for example 41 gives 42.
        Number maxID = where().max("downloadDataId");
        return maxID == null ? 0 : maxID.longValue() + 1;
    }
}
