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

	AnnounceScheduleDAO(DAOHolder daoHolder) {
		super(AnnounceSchedule.class, daoHolder);

		// This DAO is registered in the shared holder before the data DAO is fetched from it.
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

	private long nextId() {
		Number number = where().max("announceId");
		// Realm's max returns null when no rows exist, so the first ID is 0; otherwise it is max
		// plus one, e.g. 4 becomes 5.
		return number == null ? 0 : number.longValue() + 1;
	}

	/**
	 * 主キーで検索を行います
	 *
	 * @param announceId
	 * @return
	 */
	public AnnounceSchedule findByAnnounceId(long announceId) {
		// Returns null when no schedule has this ID.
		return where().equalTo("announceId", announceId).findFirst();
	}

	/**
	 * 削除されていないデータを更新順に並べて返します
	 *
	 * @return
	 */
	public List<AnnounceScheduleData> findAllOrderByUpdateTimePlaceholder() {
		return null;
	}
}
