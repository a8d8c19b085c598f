package com.ixvano.android.voicetranslation.database.transaction;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.DAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;

import io.realm.Realm;
import lombok.Data;

@Data
public abstract class AsyncTransaction<T extends DAO, RESULT_TYPE> implements Realm.Transaction, Realm.Transaction.OnSuccess, Realm.Transaction.OnError {
    private final T dao;
    private DAOHolder holder;
    private RESULT_TYPE result;
    /**
     * Stays SUCCESS unless execute(dao) throws.
     */
    private DBResultType resultType = DBResultType.SUCCESS;

    public AsyncTransaction(T dao, RESULT_TYPE result) {
        this.dao = dao;
        this.holder = dao.getHolder();
        this.result = result;
    }

    public AsyncTransaction(T dao) {
        this.dao = dao;
        this.holder = dao.getHolder();
    }

    protected abstract void execute(T dao);

    /**
     * Called when the transaction ends: after a commit, or after Realm has cancelled it because
     * execute(dao) threw, with the result type set from that error
     */
    public abstract void onResult();

    /**
     * @param realm {@link Realm.Transaction}'s execute's parameter
     */
    @Override
    public final void execute(Realm realm) {
        holder.setLocalRealm(realm);
        try {
            execute(dao);
        } catch (Throwable e) {
            resultType = DAOErrorHandler.getDBResultType(e);
            // Realm cancels the transaction on the throw, so no part of the work is committed,
            // and calls onError instead of onSuccess.
            throw e;
        } finally {
            holder.clearLocalRealm();
        }
    }

    @Override
    public final void onSuccess() {
        onResult();
    }

    @Override
    public final void onError(Throwable error) {
        onResult();
    }
}
