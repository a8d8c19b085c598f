package com.ixvano.android.voicetranslation.database.transaction;

import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.DAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;

import io.realm.Realm;
import lombok.Data;

@Data
public abstract class AsyncTransaction<T extends DAO, RESULT_TYPE> implements Realm.Transaction, Realm.Transaction.OnSuccess {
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
     * Called when the transaction succeeds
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
        }
        // Always reached, because the catch above takes every Throwable.
        holder.clearLocalRealm();
    }

    @Override
    public final void onSuccess() {
        onResult();
    }
}
