/*
 * Fixes the result type of AsyncTransaction to Long; the one-argument constructor starts the
 * result at 0L instead of null.
 */
package com.ixvano.android.voicetranslation.database.transaction;

import com.ixvano.android.voicetranslation.database.dao.DAO;

public abstract class LongAsyncTransaction<T extends DAO> extends AsyncTransaction<T, Long> {
    public LongAsyncTransaction(T dao, Long result) {
        super(dao, result);
    }

    public LongAsyncTransaction(T dao) {
        super(dao, 0L);
    }
}
