package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;

/**
 * アナウンス予定データのDAOクラス
 * <p/>
 */
public class AnnounceScheduleDataDAO extends DAO<AnnounceScheduleData> {

	public AnnounceScheduleDataDAO() {
		this(Realm.getDefaultInstance());
	}

	public AnnounceScheduleDataDAO(Realm realm) {
		this(new DAOHolder(realm));
	}

	AnnounceScheduleDataDAO(DAOHolder daoHolder) {
		super(AnnounceScheduleData.class, daoHolder);
		daoHolder.put(AnnounceScheduleDataDAO.class, this);
	}

	/**
	 * 新たに採番したIDを付与したデータを戻します
	 */
	public AnnounceScheduleData newInstance() {
		return new AnnounceScheduleData(nextId());
	}

	/**
	 * One past the largest stored id, or 0 when there is none.
	 */
	public long nextId() {
		Number number = where().max(AnnounceScheduleData.ANNOUNCE_DATA_ID);
		return number == null ? 0 : number.longValue() + 1;
	}

	/**
	 * 次に再生する予定（未再生で開始時刻が現在より後、削除されていないスケジュールのもの）を
	 * スケジュール付きで返します。見つからない場合はnull。
	 */
	public AnnounceScheduleData findNextSchedule() {
		for (AnnounceScheduleData data : where()
				.equalTo(AnnounceScheduleData.PLAYED, false)
				.greaterThan(AnnounceScheduleData.STARTING_TIME, new Date())
				.sort(AnnounceScheduleData.STARTING_TIME, Sort.ASCENDING)
				.findAll()) {
			AnnounceSchedule schedule = findSchedule(data.getAnnounceId());
			if (schedule != null && !schedule.isDeleted()) {
				AnnounceScheduleData result = detach(data);
				result.setAnnounceSchedule(schedule);
				return result;
			}
		}
		return null;
	}

	/**
	 * The schedule that owns the data, detached, or null.
	 */
	AnnounceSchedule findSchedule(long announceId) {
		return detach(getRealm().where(AnnounceSchedule.class)
				.equalTo(AnnounceSchedule.ANNOUNCE_ID, announceId).findFirst());
	}

	/**
	 * Stores the data over the stored one with the same id. Joins an open transaction.
	 */
	public void update(AnnounceScheduleData data) {
		Realm realm = getRealm();
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		realm.insertOrUpdate(data);

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}

	/**
	 * Deletes the stored data with the id of the given one. Joins an open transaction.
	 */
	public void delete(AnnounceScheduleData data) {
		Realm realm = getRealm();
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		AnnounceScheduleData stored = where()
				.equalTo(AnnounceScheduleData.ANNOUNCE_DATA_ID, data.getAnnounceDataId()).findFirst();
		if (stored != null) {
			stored.deleteFromRealm();
		}

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}
}
