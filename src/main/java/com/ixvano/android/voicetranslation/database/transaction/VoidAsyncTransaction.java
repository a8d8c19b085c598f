/*
 * Specializes AsyncTransaction for work that yields no value, so the constructor passes null as
 * the initial result.
 */
package com.ixvano.android.voicetranslation.database.transaction;

import com.ixvano.android.voicetranslation.database.dao.DAO;

public abstract class VoidAsyncTransaction<T extends DAO> extends AsyncTransaction<T, Void> {
    public VoidAsyncTransaction(T dao) {
        super(dao, null);
    }

    /**
     * Not supported for {@link VoidAsyncTransaction}
     *
     * @throws UnsupportedOperationException
     */
    @Override
    @Deprecated
    public Void getResult() {
        // Reading the result throws, so callers learn the outcome only through onResult and the
        // result type.
        throw new UnsupportedOperationException("VoidAsyncTransaction is not supported.");
    }
}
