/*
 * Declares listing, lookup by numeric id, single deletion and full clearing of continuous history
 * records.
 */
package com.ixvano.android.voicetranslation.database.dao.interfaces;

import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;

import java.util.List;

public interface IContinuousHistoryDAO {

    List<? extends IContinuousHistory> findAll();

    IContinuousHistory findBy(long historyId);

    void delete(long historyId);

    void deleteAll();

}
