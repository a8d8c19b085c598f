/*
 * Turns parsed CSV rows into SupportPhrase records kept in Realm, and also offers lookups, row
 * checks and cleanup by phrase type. checkErrorOnCreate screens a row and returns an error code.
 * create turns a row into the SupportPhrase for its support id, choice number and phrase type,
 * reusing a stored one if found, and appends one SupportColumn per non-empty language cell. create
 * does not save; insertOrUpdate or update write the result. Each write joins a transaction the
 * caller already has open, or else begins and commits its own, and new records take ids from
 * nextId.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.text.TextUtils;

import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SupportPhraseDAO extends DAO<SupportPhrase> {

    /**
     * Opens the default Realm instance, which is then held through a new DAOHolder.
     */
    public SupportPhraseDAO() {
        this(Realm.getDefaultInstance());
    }

    public SupportPhraseDAO(Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers this instance in the holder keyed by SupportPhraseDAO.class, after the superclass
     * has been given the same holder.
     */
    SupportPhraseDAO(DAOHolder holder) {
        super(SupportPhrase.class, holder);
        holder.put(SupportPhraseDAO.class, this);
    }

    @Deprecated
    public SupportPhrase findBySupportIdAndPhraseType(long supportId, int phraseType) {
        return detach(where().equalTo("supportId", supportId)
                .equalTo("phraseType", phraseType).findFirst());
    }

    /**
     * Unlike the other finders, returns the Realm result without detach, so create edits whatever
     * object this yields; null when no row matches all three keys.
     */
    public SupportPhrase findBySupportIdAndChoiceNoAndPhraseType(long supportId, int choiceNo, int phraseType) {
        return where().equalTo("supportId", supportId)
        .equalTo("choiceNo", choiceNo)
        .equalTo("phraseType", phraseType).findFirst();
    }

    /**
     * Matches every choice number for the support id and phrase type; the list goes through detach
     * before Result.create wraps it.
     */
    public Result<SupportPhrase> findAllBySupportIdAndPhraseType(long supportId, int phraseType) {
        return Result.create(detach(where().equalTo("supportId", supportId)
                .equalTo("phraseType", phraseType).findAll()));
    }

    /**
     * Writes the whole list with one insertOrUpdate call; if the caller already holds a
     * transaction the write joins it and nothing is committed here, otherwise this method begins
     * and commits its own.
     */
    public void update (List<SupportPhrase> supportPhrases){
        final Realm realm = getRealm();
        // Remembered so that the commit at the end happens only for a transaction this method
        // began.
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }
        realm.insertOrUpdate(supportPhrases);
        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * Returns the support id, not the incrementId, so several phrases sharing a support id all
     * return the same value.
     */
    public long insertOrUpdate(SupportPhrase supportPhrase){
        final Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }
        realm.insertOrUpdate(supportPhrase);

        if (!hasTx) {
            realm.commitTransaction();
        }
        return supportPhrase.getSupportId();
    }

    /**
     * Same write and transaction handling as update(List).
     */
    public void insertOrUpdate(List<SupportPhrase> supportPhrases){
        Realm realm = getRealm();
        final boolean hasTx = realm.isInTransaction();

        if (!hasTx) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(supportPhrases);

        if (!hasTx) {
            realm.commitTransaction();
        }
    }

    /**
     * Builds or extends one SupportPhrase from a CSV row without saving it. The row length must
     * equal one of three accepted column counts; support id, support type, choice number and
     * phrase number are parsed, and each non-empty language cell adds a SupportColumn. Parse
     * failures become a CsvParseException typed as invalid value, column index or other.
     */
    public SupportPhrase create(String[] _columns, int phraseType) throws CsvParseException {
        if (_columns.length != SupportPhrase.CSV_COLUMN_NUMBER && _columns.length != SupportPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && _columns.length != SupportPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, _columns);
        } else {

            SupportPhrase supportPhrase;
            try {
                final long supportId = Long.parseLong(_columns[SupportPhrase.COLUMN_INDEX_SUPPORT_ID]);
                final int supportType = Integer.parseInt(_columns[SupportPhrase.COLUMN_INDEX_SUPPORT_TYPE]);
                // An empty choice number cell means choice 0, so such a row shares a record with
                // rows that give 0 explicitly.
                int choiceNo = 0;
                if (!_columns[SupportPhrase.COLUMN_INDEX_CHOICE_NO].isEmpty()) {
                    choiceNo = Integer.parseInt(_columns[SupportPhrase.COLUMN_INDEX_CHOICE_NO]);
                }

                // Rows with the same support id, choice number and phrase type accumulate columns
                // on one record; supportType from later rows is ignored once a record exists,
                // since it is set only on a new one.
                supportPhrase = findBySupportIdAndChoiceNoAndPhraseType(supportId, choiceNo, phraseType);
                if (supportPhrase == null) {
                    supportPhrase = new SupportPhrase();
                    // nextId reads the stored maximum, so a new phrase not yet saved does not
                    // raise it; two new phrases built before either is saved get the same
                    // incrementId.
                    supportPhrase.setIncrementId(nextId());
                    supportPhrase.setSupportId(supportId);
                    supportPhrase.setSupportType(supportType);
                    supportPhrase.setPhraseType(phraseType);
                    supportPhrase.setChoiceNo(choiceNo);
                }

                // The phrase number is parsed as int and widened to long for the limit check and
                // for each SupportColumn.
                int phraseNo = Integer.parseInt(_columns[SupportPhrase.COLUMN_INDEX_CHOICE_CANDIDATE]);
                long incrementPhraseNo = (long)phraseNo;
                // A phrase number above MAX_REGISTER_COUNT_IN_CHOICE skips every language cell,
                // yet the method still returns the phrase, which for a first-time key has no
                // columns at all.
                if(!(incrementPhraseNo > SupportColumn.MAX_REGISTER_COUNT_IN_CHOICE)){

                    /*
                    * _columnsにおけるインデックス
                    * 0: サポートID
                    * 1: サポートタイプ
                    * 2: 選択肢番号
                    * 3: フレーズ番号
                    * 4: 日本語
                    * 5: 英語
                    * 6: 中国語簡体字
                    * 7: 中国語繁体字
                    * 8: 韓国語
                    * 9: フランス語
                    * 10: ポルトガル語
                    * 11: ドイツ語
                    * 12: イタリア語
                    * 13: スペイン語
                    * 14: タイ語
                    * 15: インドネシア語
                    * 16: ロシア語
                    * 17: ベトナム語
                    * 18: ミャンマー語
                    * 19: ネパール語
                    * 20: タガログ語
                    * */
                    boolean includesFirstUpdateLang = _columns.length >= SupportPhrase.CSV_COLUMN_NUMBER;
                    // Shorter accepted rows lack trailing language cells: Myanmar is read only
                    // when the row has at least CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL cells, Nepali
                    // and Tagalog only at CSV_COLUMN_NUMBER, and an absent cell becomes an empty
                    // string that adds no column.
                    boolean includesSecondUpdateLang = _columns.length >= SupportPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL;

                    // Cells are read by the named index constants, so those constants, not the
                    // order of the variables, decide which cell feeds which language.
                    String phraseJp = _columns[SupportPhrase.COLUMN_INDEX_LANG_JP];
                    String phraseEn = _columns[SupportPhrase.COLUMN_INDEX_LANG_EN];
                    String phraseZh = _columns[SupportPhrase.COLUMN_INDEX_LANG_ZH];
                    String phraseTw = _columns[SupportPhrase.COLUMN_INDEX_LANG_TW];
                    String phraseKo = _columns[SupportPhrase.COLUMN_INDEX_LANG_KO];
                    String phraseTh = _columns[SupportPhrase.COLUMN_INDEX_LANG_TH];
                    String phraseId = _columns[SupportPhrase.COLUMN_INDEX_LANG_ID];
                    String phraseEs = _columns[SupportPhrase.COLUMN_INDEX_LANG_ES];
                    String phraseFr = _columns[SupportPhrase.COLUMN_INDEX_LANG_FR];
                    String phrasePt = _columns[SupportPhrase.COLUMN_INDEX_LANG_PT];
                    String phraseDe = _columns[SupportPhrase.COLUMN_INDEX_LANG_DE];
                    String phraseIt = _columns[SupportPhrase.COLUMN_INDEX_LANG_IT];
                    String phraseRu = _columns[SupportPhrase.COLUMN_INDEX_LANG_RU];
                    String phraseVi = _columns[SupportPhrase.COLUMN_INDEX_LANG_VI];
                    String phraseMy = includesSecondUpdateLang ? _columns[SupportPhrase.COLUMN_INDEX_LANG_MY] : "";
                    String phraseNe = includesFirstUpdateLang ? _columns[SupportPhrase.COLUMN_INDEX_LANG_NE] : "";
                    String phraseTl = includesFirstUpdateLang ? _columns[SupportPhrase.COLUMN_INDEX_LANG_TL] : "";

                    // TextUtils.isEmpty skips null and empty cells, so a blank translation leaves
                    // that language's list unchanged.
                    if (!TextUtils.isEmpty(phraseJp)) {
                        // Each column gets two string keys built from incrementId, a two-letter
                        // language tag, choiceNo, phraseNo and phraseType; for incrementId 5,
                        // choice 2, phrase 3 and type 1 the Japanese keys are "5Jp2-3:1" and
                        // "5Jp2-3:1_1". Every language below repeats this pattern with its own
                        // tag.
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId()+ "Jp" + choiceNo + "-" + phraseNo + ":" + phraseType,supportPhrase.getIncrementId(),supportPhrase.getIncrementId() + "Jp" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseJp,incrementPhraseNo);
                        supportPhrase.getLangJa().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseEn)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "En" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "En" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseEn,incrementPhraseNo);
                        supportPhrase.getLangEn().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseZh)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Zh" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Zh" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseZh,incrementPhraseNo);
                        supportPhrase.getLangZh().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseTw)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Tw" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Tw" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseTw,incrementPhraseNo);
                        supportPhrase.getLangTw().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseKo)){
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Ko" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Ko" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseKo,incrementPhraseNo);
                        supportPhrase.getLangKo().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseTh)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Th" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Th" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseTh,incrementPhraseNo);
                        supportPhrase.getLangTh().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseId)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Id" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Id" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseId,incrementPhraseNo);
                        supportPhrase.getLangId().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseEs)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Es" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Es" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseEs,incrementPhraseNo);
                        supportPhrase.getLangEs().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseFr)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Fr" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Fr" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseFr,incrementPhraseNo);
                        supportPhrase.getLangFr().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phrasePt)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Pt" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Pt" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phrasePt,incrementPhraseNo);
                        supportPhrase.getLangPt().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseDe)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "De" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "De" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseDe,incrementPhraseNo);
                        supportPhrase.getLangDe().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseIt)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "It" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "It" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseIt,incrementPhraseNo);
                        supportPhrase.getLangIt().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseRu)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Ru" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Ru" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseRu,incrementPhraseNo);
                        supportPhrase.getLangRu().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseVi)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Vi" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Vi" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseVi,incrementPhraseNo);
                        supportPhrase.getLangVi().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseMy)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "My" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "My" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseMy,incrementPhraseNo);
                        supportPhrase.getLangMy().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseNe)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Ne" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Ne" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseNe,incrementPhraseNo);
                        supportPhrase.getLangNe().add(dataColumn);
                    }
                    if (!TextUtils.isEmpty(phraseTl)) {
                        SupportColumn dataColumn = new SupportColumn(supportPhrase.getIncrementId() + "Tl" + choiceNo + "-" + phraseNo + ":" + phraseType, supportPhrase.getIncrementId(), supportPhrase.getIncrementId()  + "Tl" + choiceNo + "-" + phraseNo + ":" + phraseType + "_1", phraseTl,incrementPhraseNo);
                        supportPhrase.getLangTl().add(dataColumn);
                    }
                }

            } catch (NullPointerException | NumberFormatException e) {
                // A non-numeric support id, support type, choice number or phrase number ends here
                // as an invalid-value error carrying the whole row.
                throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, _columns);
            } catch (IndexOutOfBoundsException e) {
                // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so a
                // cell index past the end of the row is reported as a column-index error.
                throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, _columns);
            } catch (Exception e) {
                // Anything else thrown while building becomes type other, so this block lets out
                // only CsvParseException.
                throw new CsvParseException(CsvParseException.ERROR_TYPE_OTHER, _columns);
            }

            // A row past the phrase number limit also reaches here, with the record unchanged or
            // freshly built.
            return supportPhrase;
        }
    }

    /**
     * Deletes every SupportPhrase of phraseType except those whose supportId also belongs to a
     * TextPhrase of phrase type 4; those are moved to phrase type 4 instead. Runs in the caller's
     * open transaction, or else in its own.
     */
    public void deleteByPhraseType(int phraseType){
        Realm realm =getRealm();
        final boolean hasTx =realm.isInTransaction();
        if(!hasTx){
            realm.beginTransaction();
        }

        //phraseTypeが4のTextPhraseのsupportIdの一覧
        final RealmResults<TextPhrase> fullUpdateTextPhrases = realm.where(TextPhrase.class).equalTo("phraseType", 4).findAll();
        // A boxed Long array because Realm's in() on a long field takes Long[]; it is sized to the
        // result count and filled in result order.
        Long[] supportIds = new Long[fullUpdateTextPhrases.size()];
        int supportIdsIndex = 0;

        for (TextPhrase fullUpdateTextPhrase: fullUpdateTextPhrases){
            supportIds[supportIdsIndex] = fullUpdateTextPhrase.getSupportId();
            supportIdsIndex++;
        }

        //上記supportIdに紐づくサポートフレーズはphraseTypeを4に変更して削除対象から外す
        final RealmResults<SupportPhrase> protectedSupportPhrases = realm.where(SupportPhrase.class).equalTo("phraseType",phraseType)
                .in("supportId",supportIds).findAll();
        // Re-typed before the delete query, so these rows no longer match phraseType; the not().in
        // filter below also excludes them, which still holds when phraseType is 4 itself.
        for (SupportPhrase protectedSupportPhrase : protectedSupportPhrases){
            protectedSupportPhrase.setPhraseType(4);
        }

        // Example: with TextPhrase support ids {10} and phrase type 2 rows for ids 10 and 11, id
        // 10 becomes type 4 and id 11 is deleted.
        final RealmResults<SupportPhrase> deleteSupportPhrases = realm.where(SupportPhrase.class).equalTo("phraseType",phraseType)
                .not().in("supportId",supportIds).findAll();
        deleteSupportPhrases.deleteAllFromRealm();
        if(!hasTx){
            realm.commitTransaction();
        }
    }

    /**
     * One above the largest stored incrementId, or 0 when the table is empty; for a stored maximum
     * of 7 it gives 8.
     */
    private long nextId() {
        Number maxId = where().max("incrementId");
        return maxId == null ? 0 : maxId.longValue() + 1;
    }

    /**
     * Returns 0 when the row passes, otherwise the first failing Constants code, checked in order:
     * column count, digits in support id, choice number and phrase number, then support type. A
     * null row throws instead of returning a code.
     */
    public int checkErrorOnCreate(String[] line, int phraseType) throws CsvParseException {

        if (line == null) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, new String[]{});
        }

        int length = line.length;

        if (length != SupportPhrase.CSV_COLUMN_NUMBER && length != SupportPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && length != SupportPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            return Constants.ERROR_FIXED_TEXT_INVALID_NUMBER_OF_COLUMNS;
        }

        // サポートIDは数値以外の文字が含まれている
        String checkSupportId = line[SupportPhrase.COLUMN_INDEX_SUPPORT_ID];
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty cell passes this
        // check and the two digit checks below; create treats an empty choice number as 0.
        if (!TextUtils.isDigitsOnly(checkSupportId)) {
            return Constants.ERROR_FIXED_TEXT_NOT_HALF_ID;
        }

        // 選択番号は数値以外の文字が含まれている
        String checkChoiceNo = line[SupportPhrase.COLUMN_INDEX_CHOICE_NO];
        if (!TextUtils.isDigitsOnly(checkChoiceNo)) {
            return Constants.ERROR_FIXED_TEXT_NOT_HALF_ID;
        }

        // フレーズ番号は数値以外の文字が含まれている
        String checkPhraseNo = line[SupportPhrase.COLUMN_INDEX_CHOICE_CANDIDATE];
        if (!TextUtils.isDigitsOnly(checkPhraseNo)) {
            return Constants.ERROR_FIXED_TEXT_NOT_HALF_ID;
        }

        // サポートフレーズ種別不正
        String supportType = line[SupportPhrase.COLUMN_INDEX_SUPPORT_TYPE];
        // Accepts only the values 1 and 2; anything else, including an empty cell, fails.
        if (!isSupportPhraseType(supportType)) {
            return Constants.ERROR_FIXED_TEXT_INCORRECT_SUPPORT_TYPE;
        }

        return 0;
    }

    private boolean isSupportPhraseType(String _checkType) {
        // The emptiness test is needed because isDigitsOnly alone accepts "", which
        // Integer.parseInt would reject.
        if (TextUtils.isEmpty(_checkType) || !TextUtils.isDigitsOnly(_checkType)) {
            return false;
        }
        int checkType = Integer.parseInt(_checkType);

        return checkType == 1
                || checkType == 2;
    }
}
