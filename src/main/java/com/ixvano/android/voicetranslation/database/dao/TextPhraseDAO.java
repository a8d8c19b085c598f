/*
 * Reads and writes TextPhrase rows in Realm. Lookups filter by phrase id, category, favorite or
 * search text, then sort by phraseId or sortId, detach the rows and wrap them in Result; a
 * RealmError is turned into a Result by DAOErrorHandler. Writes start and commit a transaction
 * only when the Realm is not already in one, so a caller can group several writes in its own
 * transaction. CSV rows are first checked by checkErrorOnCreate and then built into entities by
 * create, which accepts three column layouts. The "languageMulti" locale case takes its language
 * list from the announce languages stored in shared preferences.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.common.parser.SupportPhraseParser;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.List;

public class TextPhraseDAO extends DAO<TextPhrase> {

    public TextPhraseDAO() {
        this(Realm.getDefaultInstance());
    }

    public TextPhraseDAO(final Realm realm) {
        this(new DAOHolder(realm));
    }

    TextPhraseDAO(DAOHolder daoHolder) {
        super(TextPhrase.class, daoHolder);
        // Runs after the super constructor, so the holder gets this instance keyed by
        // TextPhraseDAO.class once the base DAO is set up on the same holder.
        daoHolder.put(TextPhraseDAO.class, this);
    }

    public TextPhrase findBy(long phraseId) {
        // Matches on phraseId only, so if the same id exists under several phraseTypes, the row
        // returned is whichever Realm finds first; findFirst yields null when nothing matches.
        return detach(where().equalTo("phraseId", phraseId).findFirst());
    }

    public TextPhrase findByPhraseIdAndPhraseType(long phraseId, int phraseType) {
        // checkErrorOnCreate uses this to find a row that already has the same phraseId and
        // phraseType.
        return detach(where().equalTo("phraseId", phraseId)
                .equalTo("phraseType", phraseType)
                .findFirst());
    }

    public Result<TextPhrase> findByCategoryId(long categoryId, int phraseType) {
        try {
            // The sort is applied to the results of findAll, so the returned order is ascending
            // phraseId whatever order the rows are stored in.
            return Result.create(detach(where().equalTo("parentId", categoryId).
                    equalTo("phraseType", phraseType).
                    findAll().sort("phraseId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * 指定されたカテゴリIDで、条件のフィールドが空でなく、補助区分が0であるか
     * 言語のカラムが存在する（あるいは複数言語の場合はアナウンス言語がすべて存在する）ものを検索する。
     *
     * @param context        context
     * @param categoryId     category ID
     * @param conditionField 条件のフィールド
     * @param localeField    言語のカラム名(languageJpなど)
     * @param phraseType     単語のタイプ
     * @return 検索結果すべて
     */
    public Result<TextPhrase> findByCategoryIdAndLocaleExistsAndMatchPhraseType(Context context, long categoryId, String conditionField, String localeField, int phraseType) {
        try {
            // The whole query reads: parentId matches AND conditionField is non-empty AND
            // (supportId == 0 OR the locale condition) AND phraseType matches. The group opened
            // here is closed by endGroup below, and the trailing or() joins supportId to whichever
            // locale condition is appended next.
            RealmQuery<TextPhrase> query = where().equalTo("parentId", categoryId).
                    notEqualTo(conditionField, "").
                    beginGroup().
                    equalTo("supportId", 0L).or();
            // The "languageMulti" value swaps the single-column check for a nested group that
            // needs every announce language column to be non-empty.
            if (localeField.equals("languageMulti")) {
                query = buildMultiLanguageCondition(context, query);
            } else {
                // For example, localeField "languageEn" keeps a row when its supportId is 0 or its
                // languageEn text is non-empty.
                query = query.notEqualTo(localeField, "");
            }
            return Result.create(detach(query.endGroup().
                    equalTo("phraseType", phraseType).
                    findAll().sort("phraseId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    private RealmQuery<TextPhrase> buildMultiLanguageCondition(Context context, RealmQuery<TextPhrase> query) {
        // Builds one AND chain per stored announce language index. For indexes [a, b] the group
        // becomes (colA != "" AND colB != ""), using the display column names from
        // FacingTranslationUtil rather than the languageSearch* names.
        List<Integer> announceLanguages = SharedPreferencesUtils.getAnnounceLanguageList(context);
        RealmQuery<TextPhrase> returnQuery = query.beginGroup();
        for (int index : announceLanguages) {
            String languageField = FacingTranslationUtil.getTextPhraseColumnAlongToLanguage(LanguageEnum.indexToLanguageEnum(index));
            returnQuery = returnQuery.and().notEqualTo(languageField, "");
        }
        // Closes the inner group so that the outer endGroup in the caller closes the supportId OR
        // group, keeping begin/end calls balanced.
        returnQuery = returnQuery.endGroup();
        return returnQuery;
    }

    /**
     * 条件のフィールドが空でなく、補助区分が0であるか言語のカラムが存在する
     * （あるいは複数言語の場合はアナウンス言語がすべて存在する）ものを検索する。
     *
     * @param context        context
     * @param conditionField 条件のフィールド
     * @param localeField    言語のカラム名(languageJpなど)
     * @param phraseType     単語のタイプ
     * @return 検索結果すべて
     */
    public Result<TextPhrase> findByLocaleExistsAndMatchPhraseType(Context context, String conditionField, String localeField, int phraseType) {
        try {
            // Same filter as the category variant without the parentId condition, so it spans
            // every category of the given phraseType.
            RealmQuery<TextPhrase> query = where().notEqualTo(conditionField, "").
                    beginGroup().
                    equalTo("supportId", 0L).or();

            if (localeField.equals("languageMulti")) {
                query = buildMultiLanguageCondition(context, query);
            } else {
                query = query.notEqualTo(localeField, "");
            }
            return Result.create(detach(query.endGroup().
                    equalTo("phraseType", phraseType).
                    findAll().sort("phraseId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    public Result<TextPhrase> findByFavoriteId(long favoriteId) {
        try {
            // Every row with this favoriteId is returned whatever its phraseType, so this also
            // finds rows that deleteByPhraseType moved to type 4.
            return Result.create(detach(where()
                    .equalTo("favoriteId", favoriteId)
                    .findAll()
                    .sort("phraseId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }


    /**
     * Does the same work as the list overload of insertOrUpdate: rows are inserted or overwritten
     * by primary key, and the commit happens here only if this call began the transaction.
     */
    public void update(final List<TextPhrase> textPhrases) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(textPhrases);

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public Result<TextPhrase> findBySearchText(String searchText) {
        try {
            // Substring match across all seventeen languageSearch* columns ORed together, so a hit
            // in any language returns the row, ordered by sortId.
            return Result.create(detach(where()
                    .beginGroup()
                    .contains("languageSearchJp", searchText).or()
                    .contains("languageSearchEn", searchText).or()
                    .contains("languageSearchZh", searchText).or()
                    .contains("languageSearchTw", searchText).or()
                    .contains("languageSearchKo", searchText).or()
                    .contains("languageSearchTh", searchText).or()
                    .contains("languageSearchId", searchText).or()
                    .contains("languageSearchEs", searchText).or()
                    .contains("languageSearchFr", searchText).or()
                    .contains("languageSearchPt", searchText).or()
                    .contains("languageSearchDe", searchText).or()
                    .contains("languageSearchIt", searchText).or()
                    .contains("languageSearchRu", searchText).or()
                    .contains("languageSearchVi", searchText).or()
                    .contains("languageSearchMy", searchText).or()
                    .contains("languageSearchNe", searchText).or()
                    .contains("languageSearchTl", searchText)
                    .endGroup()
                    .findAll()
                    .sort("sortId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * 会話原文言語の検索用カラムに検索文字列を含み、補助区分が0であるか会話翻訳文言語が存在する
     * （あるいは複数言語の場合はアナウンス言語がすべて存在する）ものを検索する。
     *
     * @param context          context
     * @param fromLanguageEnum 会話原文言語
     * @param toLanguageEnum   会話翻訳文言語
     * @param searchText       search text
     * @return 検索結果すべて
     */
    public Result<TextPhrase> findByPhraseIdAndPhraseType(Context context, LanguageEnum fromLanguageEnum, LanguageEnum toLanguageEnum, String searchText) {

        // Both languages are turned into languageSearch* column names. An unmapped enum throws
        // IllegalArgumentException here, before the try, so the caller gets the exception instead
        // of an error Result.
        String fromFieldName = convertSearchLanguageString(fromLanguageEnum);
        String toFieldName = convertSearchLanguageString(toLanguageEnum);

        // Rows with parentId -1 are left out, and the source-language search column must be
        // non-empty before the text match is applied.
        RealmQuery<TextPhrase> query = where()
                .notEqualTo("parentId", -1L)
                .notEqualTo(fromFieldName, "")
                .beginGroup()
                .equalTo("supportId", 0L).or();
        // LANG_MULTI maps to "languageMulti", which selects the all-announce-languages group; any
        // other target needs only its own search column to be non-empty.
        if (toFieldName.equals("languageMulti")) {
            query = buildMultiLanguageSearchCondition(context, query);
        } else {
            query = query.notEqualTo(toFieldName, "");
        }

        // Closes the supportId OR group opened above; the filters that follow are ANDed onto the
        // whole query.
        query = query.endGroup();

        // RealmQuery builder calls modify the same query they are called on, so the discarded
        // return value still adds the filter. A Japanese source drops phraseType 0 rows; every
        // other source drops phraseType 3 rows.
        if (fromLanguageEnum == LanguageEnum.LANG_JP) {
            query.notEqualTo("phraseType", 0);
        } else {
            query.notEqualTo("phraseType", 3);
        }

        // 日本語は読みも検索対象にする
        if (fromFieldName.equals("languageSearchJp")) {
            // The grouped OR keeps the match from mixing with the earlier AND conditions: a row
            // passes if either its languageSearchJp text or its jpReading contains the search
            // text.
            query.beginGroup().contains(fromFieldName, searchText).or().contains("jpReading", searchText).endGroup();
        } else {
            query.contains(fromFieldName, searchText);
        }
        // Only the fetch and sort sit in the try, so only errors raised while running the query
        // become an error Result.
        try {
            return Result.create(detach(query
                    .findAll()
                    .sort("sortId", Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * Several locales share one column: LANG_EN, LANG_EN_GB and LANG_EN_AU map to
     * languageSearchEn, and LANG_ZH_TW and LANG_ZH_HK map to languageSearchTw. LANG_MULTI returns
     * the "languageMulti" value, which is not a search column; callers test for it before it
     * reaches a query.
     */
    private String convertSearchLanguageString(LanguageEnum languageEnum) {
        String searchField;
        switch (languageEnum) {
            case LANG_JP:
                searchField = "languageSearchJp";
                break;
            case LANG_EN:
            case LANG_EN_GB:
            case LANG_EN_AU:
                searchField = "languageSearchEn";
                break;
            case LANG_ZH:
                searchField = "languageSearchZh";
                break;
            case LANG_ZH_TW:
            case LANG_ZH_HK:
                searchField = "languageSearchTw";
                break;
            case LANG_KO:
                searchField = "languageSearchKo";
                break;
            case LANG_FR:
                searchField = "languageSearchFr";
                break;
            case LANG_PT:
                searchField = "languageSearchPt";
                break;
            case LANG_DE:
                searchField = "languageSearchDe";
                break;
            case LANG_IT:
                searchField = "languageSearchIt";
                break;
            case LANG_ES:
                searchField = "languageSearchEs";
                break;
            case LANG_TH:
                searchField = "languageSearchTh";
                break;
            case LANG_ID:
                searchField = "languageSearchId";
                break;
            case LANG_RU:
                searchField = "languageSearchRu";
                break;
            case LANG_VI:
                searchField = "languageSearchVi";
                break;
            case LANG_MY:
                searchField = "languageSearchMy";
                break;
            case LANG_NE:
                searchField = "languageSearchNe";
                break;
            case LANG_TL:
                searchField = "languageSearchTl";
                break;
            case LANG_MULTI:
                searchField = "languageMulti";
                break;
            default:
                throw new IllegalArgumentException("ToLanguageEnum is invalid");
        }
        return searchField;
    }


    private RealmQuery<TextPhrase> buildMultiLanguageSearchCondition(Context context, RealmQuery<TextPhrase> query) {
        // Like buildMultiLanguageCondition, but each announce language is mapped through
        // convertSearchLanguageString, so the checks target languageSearch* columns and an
        // unmapped language throws IllegalArgumentException.
        List<Integer> announceLanguages = SharedPreferencesUtils.getAnnounceLanguageList(context);
        RealmQuery<TextPhrase> returnQuery = query.beginGroup();
        for (int index : announceLanguages) {
            LanguageEnum languageEnum = LanguageEnum.indexToLanguageEnum(index);
            String languageField = convertSearchLanguageString(languageEnum);
            returnQuery = returnQuery.and().notEqualTo(languageField, "");
        }
        returnQuery = returnQuery.endGroup();
        return returnQuery;
    }

    public long insertOrUpdate(TextPhrase textPhrase) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(textPhrase);

        if (!inTransaction) {
            realm.commitTransaction();
        }
        // The id is read from the object that was passed in, not from a value returned by Realm.
        return textPhrase.getPhraseId();
    }

    public void insertOrUpdate(List<TextPhrase> textPhraseList) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(textPhraseList);

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public TextPhrase create(String[] line, int phraseType) throws CsvParseException {
        // The three accepted lengths are the full layout, the layout without Ne and Tl columns,
        // and the layout without My, Ne and Tl columns; any other length is a column error before
        // any parsing starts.
        if (line.length != TextPhrase.CSV_COLUMN_NUMBER && line.length != TextPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && line.length != TextPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, line);
        }

        TextPhrase textPhrase = new TextPhrase();
        try {
            // The id is the current stored maximum plus one, so it only moves forward once the
            // previous entity has been written to the Realm.
            textPhrase.setIncrementId(nextId());
            textPhrase.setParentId(Long.parseLong(line[TextPhrase.COLUMN_INDEX_CATEGORY_ID]));
            textPhrase.setPhraseId(Long.parseLong(line[TextPhrase.COLUMN_INDEX_PHRASE_ID]));
            textPhrase.setSupportId(Long.parseLong(line[TextPhrase.COLUMN_INDEX_SUPPORT_ID]));
            // 読みの列は項目数によって位置が変わる
            int readingIndex;
            // The three checks follow the length checks above, so the final else can only be the
            // layout with no My column.
            if (line.length == TextPhrase.CSV_COLUMN_NUMBER) {
                readingIndex = TextPhrase.COLUMN_INDEX_JP_READING;
            } else if (line.length == TextPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
                readingIndex = TextPhrase.COLUMN_INDEX_JP_READING_NO_LANGUAGE_NE_TL;
            } else {
                readingIndex = TextPhrase.COLUMN_INDEX_JP_READING_NO_LANGUAGE_MY;
            }
            String languageJp = line[TextPhrase.COLUMN_INDEX_LANGUAGE_JP];
            String languageZh = line[TextPhrase.COLUMN_INDEX_LANGUAGE_ZH];
            String languageTw = line[TextPhrase.COLUMN_INDEX_LANGUAGE_TW];
            String languageKo = line[TextPhrase.COLUMN_INDEX_LANGUAGE_KO];
            String languageEn = line[TextPhrase.COLUMN_INDEX_LANGUAGE_EN];
            String languageTh = line[TextPhrase.COLUMN_INDEX_LANGUAGE_TH];
            String languageId = line[TextPhrase.COLUMN_INDEX_LANGUAGE_ID];
            String languageFr = line[TextPhrase.COLUMN_INDEX_LANGUAGE_FR];
            String languageDe = line[TextPhrase.COLUMN_INDEX_LANGUAGE_DE];
            String languageIt = line[TextPhrase.COLUMN_INDEX_LANGUAGE_IT];
            String languageEs = line[TextPhrase.COLUMN_INDEX_LANGUAGE_ES];
            String languagePt = line[TextPhrase.COLUMN_INDEX_LANGUAGE_PT];
            String languageRu = line[TextPhrase.COLUMN_INDEX_LANGUAGE_RU];
            String languageVi = line[TextPhrase.COLUMN_INDEX_LANGUAGE_VI];
            String languageMy;
            // My is read when the reading index is at least the index used by the no-Ne/Tl layout,
            // which covers that layout and the full one; the layout without My gets an empty
            // string.
            if (readingIndex >= TextPhrase.COLUMN_INDEX_JP_READING_NO_LANGUAGE_NE_TL) {
                languageMy = line[TextPhrase.COLUMN_INDEX_LANGUAGE_MY];
            } else {
                languageMy = "";
            }

            String languageNe;
            // Ne and Tl are read only in the full layout, where readingIndex equals
            // COLUMN_INDEX_JP_READING; shorter layouts store an empty string.
            if (readingIndex >= TextPhrase.COLUMN_INDEX_JP_READING) {
                languageNe = line[TextPhrase.COLUMN_INDEX_LANGUAGE_NE];
            } else {
                languageNe = "";
            }

            String languageTl;
            if (readingIndex >= TextPhrase.COLUMN_INDEX_JP_READING) {
                languageTl = line[TextPhrase.COLUMN_INDEX_LANGUAGE_TL];
            } else {
                languageTl = "";
            }

            textPhrase.setLanguageJp(languageJp);
            textPhrase.setLanguageZh(languageZh);
            textPhrase.setLanguageTw(languageTw);
            textPhrase.setLanguageKo(languageKo);
            textPhrase.setLanguageEn(languageEn);
            textPhrase.setLanguageTh(languageTh);
            textPhrase.setLanguageId(languageId);
            textPhrase.setLanguageFr(languageFr);
            textPhrase.setLanguageDe(languageDe);
            textPhrase.setLanguageIt(languageIt);
            textPhrase.setLanguageEs(languageEs);
            textPhrase.setLanguagePt(languagePt);
            textPhrase.setLanguageRu(languageRu);
            textPhrase.setLanguageVi(languageVi);
            textPhrase.setLanguageMy(languageMy);
            textPhrase.setLanguageNe(languageNe);
            textPhrase.setLanguageTl(languageTl);
            // The reading comes from the layout-dependent index chosen above, not from a fixed
            // column.
            textPhrase.setJpReading(line[readingIndex]);

            // When supportId is non-zero, each search column is filled with the text passed
            // through SupportPhraseParser.replaceToVariableWord with an empty replacement. Rows
            // with supportId 0 keep the display text unchanged as their search text.
            if (textPhrase.getSupportId() != 0) {
                textPhrase.setLanguageSearchJp(SupportPhraseParser.replaceToVariableWord(languageJp, ""));
                textPhrase.setLanguageSearchZh(SupportPhraseParser.replaceToVariableWord(languageZh, ""));
                textPhrase.setLanguageSearchTw(SupportPhraseParser.replaceToVariableWord(languageTw, ""));
                textPhrase.setLanguageSearchKo(SupportPhraseParser.replaceToVariableWord(languageKo, ""));
                textPhrase.setLanguageSearchEn(SupportPhraseParser.replaceToVariableWord(languageEn, ""));
                textPhrase.setLanguageSearchTh(SupportPhraseParser.replaceToVariableWord(languageTh, ""));
                textPhrase.setLanguageSearchId(SupportPhraseParser.replaceToVariableWord(languageId, ""));
                textPhrase.setLanguageSearchFr(SupportPhraseParser.replaceToVariableWord(languageFr, ""));
                textPhrase.setLanguageSearchDe(SupportPhraseParser.replaceToVariableWord(languageDe, ""));
                textPhrase.setLanguageSearchIt(SupportPhraseParser.replaceToVariableWord(languageIt, ""));
                textPhrase.setLanguageSearchEs(SupportPhraseParser.replaceToVariableWord(languageEs, ""));
                textPhrase.setLanguageSearchPt(SupportPhraseParser.replaceToVariableWord(languagePt, ""));
                textPhrase.setLanguageSearchRu(SupportPhraseParser.replaceToVariableWord(languageRu, ""));
                textPhrase.setLanguageSearchVi(SupportPhraseParser.replaceToVariableWord(languageVi, ""));
                textPhrase.setLanguageSearchMy(SupportPhraseParser.replaceToVariableWord(languageMy, ""));
                textPhrase.setLanguageSearchNe(SupportPhraseParser.replaceToVariableWord(languageNe, ""));
                textPhrase.setLanguageSearchTl(SupportPhraseParser.replaceToVariableWord(languageTl, ""));
            } else {
                textPhrase.setLanguageSearchJp(languageJp);
                textPhrase.setLanguageSearchZh(languageZh);
                textPhrase.setLanguageSearchTw(languageTw);
                textPhrase.setLanguageSearchKo(languageKo);
                textPhrase.setLanguageSearchEn(languageEn);
                textPhrase.setLanguageSearchTh(languageTh);
                textPhrase.setLanguageSearchId(languageId);
                textPhrase.setLanguageSearchFr(languageFr);
                textPhrase.setLanguageSearchDe(languageDe);
                textPhrase.setLanguageSearchIt(languageIt);
                textPhrase.setLanguageSearchEs(languageEs);
                textPhrase.setLanguageSearchPt(languagePt);
                textPhrase.setLanguageSearchRu(languageRu);
                textPhrase.setLanguageSearchVi(languageVi);
                textPhrase.setLanguageSearchMy(languageMy);
                textPhrase.setLanguageSearchNe(languageNe);
                textPhrase.setLanguageSearchTl(languageTl);
            }
            textPhrase.setPhraseType(phraseType);

            // A failed entity check is raised as NullPointerException so that it takes the same
            // INVALID_VALUE path as a missing or non-numeric value.
            if (!textPhrase.checkValidate())
                throw new NullPointerException();
        } catch (NullPointerException | NumberFormatException e) {
            // For example, a category id of "12a" makes Long.parseLong throw
            // NumberFormatException, which is reported as an invalid value.
            throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, line);
        } catch (IndexOutOfBoundsException e) {
            // ArrayIndexOutOfBoundsException from reading past the end of the row is a subclass of
            // IndexOutOfBoundsException, so it is reported as a column error.
            throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, line);
        } catch (Exception e) {
            // Anything else thrown while building the entity is reported with the generic error
            // type, always together with the offending row.
            throw new CsvParseException(CsvParseException.ERROR_TYPE_OTHER, line);
        }

        return textPhrase;
    }

    /**
     * 追加、更新時の整合性チェック
     *
     * @param line       1行の文字列
     * @param phraseType 単語のタイプ
     * @return 問題なしなら0、項目数不正なら710、フレーズID不正なら708、フレーズ重複なら707、カテゴリID不正なら709
     */
    public int checkErrorOnCreate(String[] line, int phraseType) throws CsvParseException {
        // A null row is the only input that throws; every other problem is returned as a code. The
        // checks run in order and stop at the first failure, so a row with a duplicate phrase id
        // and a bad category id reports the duplicate.
        if (line == null) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, new String[]{});
        }

        // 項目数チェック
        if (line.length != TextPhrase.CSV_COLUMN_NUMBER && line.length != TextPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && line.length != TextPhrase.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            return Constants.ERROR_FIXED_TEXT_INVALID_NUMBER_OF_COLUMNS;
        }

        // フレーズIDの形式チェックとDB重複チェック
        String phraseId = line[TextPhrase.COLUMN_INDEX_PHRASE_ID];
        // An empty or non-digit id such as "" or "A12" gives NOT_HALF_ID without any database
        // lookup. The duplicate check looks only among rows of the same phraseType.
        if (!phraseId.isEmpty() && TextUtils.isDigitsOnly(phraseId)) {
            TextPhrase exist = findByPhraseIdAndPhraseType(Long.parseLong(phraseId), phraseType);
            if (exist != null) {
                return Constants.ERROR_FIXED_TEXT_DUPLICATE_ID;
            }
        } else {
            return Constants.ERROR_FIXED_TEXT_NOT_HALF_ID;
        }

        // カテゴリIDの形式チェック
        String parentId = line[TextPhrase.COLUMN_INDEX_CATEGORY_ID];
        // The category id is only checked for format; whether that category exists is not checked.
        if (parentId.isEmpty() || !TextUtils.isDigitsOnly(parentId)) {
            return Constants.ERROR_FIXED_TEXT_CATEGORY_ID_NOT_HALF_ID;
        }

        return 0;
    }

    /**
     * Runs inside the caller's transaction if one is open; otherwise it begins and commits its
     * own, so the move and the delete are committed together.
     */
    public void deleteByPhraseType(int phraseType) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        //お気に入りに入っている場合は削除はしないでお気に入り用のphraseTypeに移動する
        RealmResults<TextPhrase> favorites = realm.where(TextPhrase.class).equalTo("phraseType", phraseType).notEqualTo("favoriteId", -1L).findAll();
        for (TextPhrase textPhrase : favorites) {
            textPhrase.setPhraseType(4);
        }

        // Only rows with favoriteId -1 are deleted, so favorites survive whatever the order of
        // these two steps. When phraseType is 4, favorites keep that type and only non-favorites
        // go.
        realm.where(TextPhrase.class).equalTo("phraseType", phraseType).equalTo("favoriteId", -1L).findAll().deleteAllFromRealm();

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    public long getCount() {
        // Counts every TextPhrase of every phraseType. Unlike the find methods, the count methods
        // let a RealmError propagate.
        return where().count();
    }

    public long getCountByCategoryIdAndPhraseType(long categoryId, int phraseType) {
        // Counts rows in one category for one phraseType, matching the rows findByCategoryId
        // returns for the same arguments.
        return where().equalTo("parentId", categoryId).equalTo("phraseType", phraseType).count();
    }

    public long getCountByPhraseType(int phraseType) {
        return where().equalTo("phraseType", phraseType).count();
    }

    private long nextId() {
        // Realm returns null for the max of an empty table, which gives id 0; if the largest
        // incrementId is 41, the next is 42.
        Number max = where().max("incrementId");
        return max == null ? 0 : max.longValue() + 1;
    }

}
