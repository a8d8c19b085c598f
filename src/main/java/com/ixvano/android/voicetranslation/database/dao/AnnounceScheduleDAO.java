/*
 * Reads and writes announcement schedules and their planned playback entries in Realm. All
 * constructors share one DAOHolder, through which this DAO reaches the entry DAO. Queries return
 * detached copies, so callers can use them outside a transaction. Each write joins a transaction
 * the caller has already opened, or else opens and commits its own. Deleting one schedule only
 * flags it, while deleteAll removes sound data, entries and schedules.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * アナウンススケジュールデータのDAOクラス
 * <p/>
 */
public class AnnounceScheduleDAO extends DAO<AnnounceSchedule> {

	/**
	 * コンストラクタ
	 */
	public AnnounceScheduleDAO() {
		this(Realm.getDefaultInstance());
	}

	/**
	 * コンストラクタ
	 * @param realm
	 */
	public AnnounceScheduleDAO(Realm realm) {
		this(new DAOHolder(realm));
	}

	/** アナウンス予定データのDAO */
	private final AnnounceScheduleDataDAO announceScheduleDataDAO;

	/**
	 * Both public constructors end here, so every instance registers itself in the holder and then
	 * takes its entry DAO from that same holder.
	 */
	AnnounceScheduleDAO(DAOHolder daoHolder) {
		super(AnnounceSchedule.class, daoHolder);

		daoHolder.put(AnnounceScheduleDAO.class, this);

		this.announceScheduleDataDAO = daoHolder.get(AnnounceScheduleDataDAO.class);
	}

	/**
	 * 先にmax(ID)を取得して新たに採番したIDを付与したデータを戻します
	 *
	 * @return
	 */
	public AnnounceSchedule newInstance() {
		return new AnnounceSchedule(nextId());
	}

	/**
	 * Takes the highest stored announceId plus one, so a max of 7 yields 8; an empty table gives a
	 * null max and so the id 0.
	 */
	private long nextId() {
		Number number = where().max("announceId");
		return number == null ? 0 : number.longValue() + 1;
	}

	/**
	 * 主キーで検索を行います
	 *
	 * @param announceId
	 * @return
	 */
	public AnnounceSchedule findByAnnounceId(long announceId) {
		return where().equalTo("announceId", announceId).findFirst();
	}

	/**
	 * 削除されていないデータを更新順に並べて返します
	 *
	 * @return
	 */
	public List<AnnounceSchedule> findAllOrderByUpdateTime() {
		// Only schedules not flagged deleted are returned, most recently updated first, as
		// detached copies.
		return detach(where().equalTo(AnnounceSchedule.DELETED, false)
				.sort(AnnounceSchedule.UPDATE_TIME, Sort.DESCENDING).findAll());
	}

	/**
	 * 再生済みの予定を新しい順に、スケジュール付きで返します
	 *
	 * @return
	 */
	public List<AnnounceScheduleData> findPlayed() {
		RealmQuery<AnnounceScheduleData> query = getRealm().where(AnnounceScheduleData.class)
				.equalTo(AnnounceScheduleData.PLAYED, true);
		// Passing false keeps entries of deleted schedules, so played entries stay as history
		// after a schedule is deleted.
		return withSchedule(query.sort(AnnounceScheduleData.STARTING_TIME, Sort.DESCENDING).findAll(), false);
	}

	/**
	 * これから再生される有効な予定を近い順に、スケジュール付きで返します（削除されたスケジュールのものは除く）
	 *
	 * @return
	 */
	public List<AnnounceScheduleData> findLatestSchedule() {
		// The current time is read once when the query is built, so only entries starting after
		// that moment count, soonest first.
		RealmQuery<AnnounceScheduleData> query = getRealm().where(AnnounceScheduleData.class)
				.equalTo(AnnounceScheduleData.PLAYED, false)
				.equalTo(AnnounceScheduleData.ENABLED, true)
				.greaterThan(AnnounceScheduleData.STARTING_TIME, new Date());
		return withSchedule(query.sort(AnnounceScheduleData.STARTING_TIME, Sort.ASCENDING).findAll(), true);
	}

	/**
	 * Detached copies of the data, each given its schedule. Data whose schedule is gone is left
	 * out, and so is data of a deleted schedule when skipDeleted.
	 */
	private List<AnnounceScheduleData> withSchedule(RealmResults<AnnounceScheduleData> results, boolean skipDeleted) {
		List<AnnounceScheduleData> list = new ArrayList<>();
		for (AnnounceScheduleData data : results) {
			// The schedule is looked up once per entry, and an entry whose schedule no longer
			// exists is dropped from the list.
			AnnounceSchedule schedule = announceScheduleDataDAO.findSchedule(data.getAnnounceId());
			if (schedule == null || (skipDeleted && schedule.isDeleted())) {
				continue;
			}
			// The schedule is set on a detached copy, not on the managed entry, so no write
			// transaction is needed and the stored entry is unchanged.
			AnnounceScheduleData copy = detach(data);
			copy.setAnnounceSchedule(schedule);
			list.add(copy);
		}
		return list;
	}

	/**
	 * 新規登録します（予定データ・音声データも登録されます）。開いているトランザクションに参加します。
	 */
	public void insert(AnnounceSchedule schedule) {
		Realm realm = getRealm();
		// A transaction is committed here only if this call began it; otherwise the caller's
		// commit covers this write.
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		realm.insert(schedule);

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}

	/**
	 * 同じIDのデータを上書きします。開いているトランザクションに参加します。
	 */
	public void update(AnnounceSchedule schedule) {
		Realm realm = getRealm();
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		// insertOrUpdate replaces the stored row with the same id, or inserts it if no such row
		// exists.
		realm.insertOrUpdate(schedule);

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}

	/**
	 * 削除済みにします。再生済みの予定は履歴として残ります。
	 */
	public void delete(AnnounceSchedule schedule) {
		Realm realm = getRealm();
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		// The managed row is fetched by id because the argument may be a detached copy; if no row
		// matches, nothing changes.
		AnnounceSchedule stored = where().equalTo(AnnounceSchedule.ANNOUNCE_ID, schedule.getAnnounceId()).findFirst();
		if (stored != null) {
			stored.setDeleted(true);
			stored.setEnabled(false);
			stored.setUpdateTime(new Date());
		}

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}

	/**
	 * スケジュールと予定データ、音声データをすべて削除します。
	 */
	public void deleteAll() {
		Realm realm = getRealm();
		boolean inTransaction = realm.isInTransaction();
		if (!inTransaction) {
			realm.beginTransaction();
		}

		for (AnnounceSchedule schedule : where().findAll()) {
			List<MultiLanguageTranslation> soundData = schedule.getMultiTranslationSoundData();
			if (soundData != null) {
				// A copy of the list is iterated because each deleteFromRealm call removes an
				// element from the managed list.
				for (MultiLanguageTranslation translation : new ArrayList<>(soundData)) {
					translation.deleteFromRealm();
				}
			}
		}
		// Entries are removed before the schedules.
		realm.where(AnnounceScheduleData.class).findAll().deleteAllFromRealm();
		where().findAll().deleteAllFromRealm();

		if (!inTransaction) {
			realm.commitTransaction();
		}
	}
}
