/*
 * Reads and writes phrase categories in Realm, each identified by a category id together with a
 * phrase type, plus a separate increment id numbered from the stored rows. Categories arrive as
 * CSV rows: checkErrorOnCreate screens a row and returns an error code, create parses it into a
 * Category, and insertOrUpdate stores it, while deleteByPhraseType clears a whole type. Each write
 * joins a transaction the caller already has open, or opens and commits its own. The constructors
 * register the instance in a DAOHolder, and the category lookup by locale reaches TextPhraseDAO
 * through that same holder.
 */
package com.ixvano.android.voicetranslation.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * DAO for the phrase categories (定型文カテゴリ).
 */
public class CategoryDAO extends DAO<Category> {

    /**
     * Works on the app's default Realm through a fresh holder.
     */
    public CategoryDAO() {
        this(Realm.getDefaultInstance());
    }

    public CategoryDAO(final Realm realm) {
        this(new DAOHolder(realm));
    }

    /**
     * Registers itself under CategoryDAO.class so code that shares this holder gets this same
     * instance back.
     */
    CategoryDAO(DAOHolder daoHolder) {
        super(Category.class, daoHolder);
        daoHolder.put(CategoryDAO.class, this);
    }

    /**
     * Both values must match, because the same category id can exist once per phrase type;
     * findFirst yields null when there is no such pair, which checkErrorOnCreate reads as "not a
     * duplicate".
     */
    public Category findByCategoryIdAndPhraseType(long categoryId, int phraseType) {
        return detach(where().equalTo(Category.CATEGORY_ID, categoryId)
                .equalTo(Category.PHRASE_TYPE, phraseType)
                .findFirst());
    }

    /**
     * The categories of the phrase type that hold at least one phrase found by
     * TextPhraseDAO#findByLocaleExistsAndMatchPhraseType with the same columns, in categoryId
     * order.
     *
     * @param context        context
     * @param conditionField 条件のフィールド
     * @param localeField    言語のカラム名(languageJpなど)
     * @param phraseType     単語のタイプ
     */
    public Result<Category> findByLocaleExistsAndMatchPhraseType(Context context, String conditionField, String localeField, int phraseType) {
        // RealmError from either the phrase query or the category query is caught below and
        // returned as an error Result instead of being thrown.
        try {
            // The phrase query runs with the same three columns, so a category is returned only if
            // it holds at least one phrase that would be shown.
            Result<TextPhrase> phrases = getHolder().get(TextPhraseDAO.class)
                    .findByLocaleExistsAndMatchPhraseType(context, conditionField, localeField, phraseType);
            // A null phrase list means that query did not succeed; its status type is passed on
            // unchanged so the caller sees the same outcome.
            if (phrases.getResults() == null) {
                return Result.create(phrases.getType());
            }
            // The set drops repeated parent ids; phrases with parents 3, 1, 3 give {3, 1}, and the
            // order does not matter because the final query sorts.
            Set<Long> categoryIds = new LinkedHashSet<>();
            for (TextPhrase phrase : phrases.getResults()) {
                categoryIds.add(phrase.getParentId());
            }
            // Returning early keeps the in() query from being run with no values.
            if (categoryIds.isEmpty()) {
                return Result.create(new ArrayList<Category>());
            }
            // The phrase type is filtered again because the collected ids are only unique within
            // one type.
            return Result.create(detach(where().equalTo(Category.PHRASE_TYPE, phraseType)
                    .in(Category.CATEGORY_ID, categoryIds.toArray(new Long[0]))
                    .findAll().sort(Category.CATEGORY_ID, Sort.ASCENDING)));
        } catch (RealmError e) {
            return DAOErrorHandler.convertDBError(e);
        }
    }

    /**
     * Joins an enclosing transaction when one is open. Returns the categoryId of the object passed
     * in.
     */
    public long insertOrUpdate(Category category) {
        Realm realm = getRealm();
        // Only when no transaction is open does this method begin and commit, so a caller's batch
        // of writes stays one commit.
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        realm.insertOrUpdate(category);

        if (!inTransaction) {
            realm.commitTransaction();
        }
        // The id comes from the object passed in, not from a re-read of the stored row.
        return category.getCategoryId();
    }

    /**
     * Builds a category from one CSV row of 18 columns (15 without Myanmar, 16 without Nepali and
     * Tagalog): column 0 is the category ID, then the titles in the COLUMN_INDEX_LANGUAGE_ order.
     * A missing language is stored as "".
     */
    public Category create(String[] line, int phraseType) throws CsvParseException {
        // The length is checked before any column is read; a row of any other length is a
        // column-index error.
        if (line.length != Category.CSV_COLUMN_NUMBER && line.length != Category.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && line.length != Category.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, line);
        }

        Category category = new Category();
        try {
            // One past the largest stored increment id, so it counts only rows already written: a
            // stored maximum of 41 gives 42, and an empty table gives 0.
            category.setIncrementId(nextId());
            // A non-numeric id throws NumberFormatException here, which the catch below turns into
            // an invalid-value error.
            category.setCategoryId(Long.parseLong(line[Category.COLUMN_INDEX_CATEGORY_ID]));
            category.setLanguageJp(line[Category.COLUMN_INDEX_LANGUAGE_JP]);
            category.setLanguageEn(line[Category.COLUMN_INDEX_LANGUAGE_EN]);
            category.setLanguageZh(line[Category.COLUMN_INDEX_LANGUAGE_ZH]);
            category.setLanguageTw(line[Category.COLUMN_INDEX_LANGUAGE_TW]);
            category.setLanguageKo(line[Category.COLUMN_INDEX_LANGUAGE_KO]);
            category.setLanguageFr(line[Category.COLUMN_INDEX_LANGUAGE_FR]);
            category.setLanguagePt(line[Category.COLUMN_INDEX_LANGUAGE_PT]);
            category.setLanguageDe(line[Category.COLUMN_INDEX_LANGUAGE_DE]);
            category.setLanguageIt(line[Category.COLUMN_INDEX_LANGUAGE_IT]);
            category.setLanguageEs(line[Category.COLUMN_INDEX_LANGUAGE_ES]);
            category.setLanguageTh(line[Category.COLUMN_INDEX_LANGUAGE_TH]);
            category.setLanguageId(line[Category.COLUMN_INDEX_LANGUAGE_ID]);
            category.setLanguageRu(line[Category.COLUMN_INDEX_LANGUAGE_RU]);
            category.setLanguageVi(line[Category.COLUMN_INDEX_LANGUAGE_VI]);
            // The optional languages are detected from the row length, and a missing one is stored
            // as an empty string; the same two flags tell checkValidate which columns to require.
            boolean hasMy = line.length > Category.COLUMN_INDEX_LANGUAGE_MY;
            boolean hasNeTl = line.length > Category.COLUMN_INDEX_LANGUAGE_TL;
            category.setLanguageMy(hasMy ? line[Category.COLUMN_INDEX_LANGUAGE_MY] : "");
            category.setLanguageNe(hasNeTl ? line[Category.COLUMN_INDEX_LANGUAGE_NE] : "");
            category.setLanguageTl(hasNeTl ? line[Category.COLUMN_INDEX_LANGUAGE_TL] : "");
            category.setPhraseType(phraseType);

            if (!category.checkValidate(hasMy, hasNeTl)) {
                // A failed check is thrown as NullPointerException so it reaches the same catch as
                // a null value and becomes an invalid-value error.
                throw new NullPointerException();
            }
        } catch (NullPointerException | NumberFormatException e) {
            // Any failure while filling the fields leaves this method as a CsvParseException, so
            // the partly built category is never returned.
            throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, line);
        } catch (IndexOutOfBoundsException e) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_COLUMN_INDEX, line);
        } catch (Exception e) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_OTHER, line);
        }
        return category;
    }

    /**
     * 追加、更新時の整合性チェック
     *
     * @param line       1行の文字列
     * @param phraseType 単語のタイプ
     * @return 問題なしなら0、項目数不正なら710、カテゴリID不正なら708、カテゴリ重複なら707
     */
    public int checkErrorOnCreate(String[] line, int phraseType) throws CsvParseException {
        // A null row is thrown rather than returned as a code, carrying an empty array as the row.
        if (line == null) {
            throw new CsvParseException(CsvParseException.ERROR_TYPE_INVALID_VALUE, new String[]{});
        }

        // 項目数チェック
        if (line.length != Category.CSV_COLUMN_NUMBER && line.length != Category.CSV_COLUMN_NUMBER_NO_LANGUAGE_MY
                && line.length != Category.CSV_COLUMN_NUMBER_NO_LANGUAGE_NE_TL) {
            // Checks run in order (column count, then id format, then duplicate) and the first
            // failure's code is returned.
            return Constants.ERROR_FIXED_TEXT_INVALID_NUMBER_OF_COLUMNS;
        }

        // カテゴリIDの形式チェックとDB重複チェック
        String categoryId = line[Category.COLUMN_INDEX_CATEGORY_ID];
        // The empty string is tested on its own because isDigitsOnly finds no non-digit in it.
        if (categoryId.isEmpty() || !TextUtils.isDigitsOnly(categoryId)) {
            return Constants.ERROR_FIXED_TEXT_NOT_HALF_ID;
        }
        // A duplicate is counted only within the same phrase type.
        if (findByCategoryIdAndPhraseType(Long.parseLong(categoryId), phraseType) != null) {
            return Constants.ERROR_FIXED_TEXT_DUPLICATE_ID;
        }
        // Zero means the row passed all three checks and can go on to create.
        return 0;
    }

    /**
     * Removes every category of the phrase type in one query; the phrases are not touched here.
     */
    public void deleteByPhraseType(int phraseType) {
        Realm realm = getRealm();
        boolean inTransaction = realm.isInTransaction();
        if (!inTransaction) {
            realm.beginTransaction();
        }

        where().equalTo(Category.PHRASE_TYPE, phraseType).findAll().deleteAllFromRealm();

        if (!inTransaction) {
            realm.commitTransaction();
        }
    }

    private long nextId() {
        // max returns null when no category is stored, giving 0; otherwise a stored maximum of 41
        // gives 42.
        Number max = where().max(Category.INCREMENT_ID);
        return max == null ? 0 : max.longValue() + 1;
    }
}
