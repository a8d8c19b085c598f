/*
 * Imports bundled tab-separated asset files into Realm on a background thread, choosing which file
 * sets to load from the fixed-phrase data version kept in preferences. Within each set, support
 * phrases load first, then text phrases, which look up the support phrases already written, then
 * categories, which query the text phrases already written, so this order must be kept. Every
 * write goes into one Realm transaction: an IO, parse, state or Realm error cancels all of it, and
 * the exception becomes the task result. onPostExecute turns that result into an
 * OnFixedPhraseCsvParseCompleteEvent on the default EventBus.
 */
package com.ixvano.android.voicetranslation.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.ixvano.android.voicetranslation.database.FixedPhraseCsvParserUtils.DBDataVersion;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.event.OnFixedPhraseCsvParseCompleteEvent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FixedPhraseCsvParserTask extends AsyncTask<Void, Void, Object> {

  /**
   * Columns in every asset file are tab-separated, even though the files are named .csv.
   */
  private static final String SPLIT_CODE = "\t";

  private static final String FILENAME_SUPPORT_PI_C_IB_CSV = "support_pi_c_inbound.csv";
  private static final String FILENAME_SUPPORT_PI_C_OB_CSV = "support_pi_c_outbound.csv";
  private static final String FILENAME_SUPPORT_PI_B_CSV = "support_pi_b.csv";
  private static final String FILENAME_PHRASE_PI_C_IB_CSV = "fixedText_pi_c_inbound.csv";
  private static final String FILENAME_PHRASE_PI_C_OB_CSV = "fixedText_pi_c_outbound.csv";
  private static final String FILENAME_PHRASE_PI_B_CSV = "fixedText_pi_b.csv";
  private static final String FILENAME_CATEGORY_PI_C_IB_CSV = "category_pi_c_inbound.csv";
  private static final String FILENAME_CATEGORY_PI_C_OB_CSV = "category_pi_c_outbound.csv";
  private static final String FILENAME_CATEGORY_PI_B_CSV = "category_pi_b.csv";

  /**
   * Held weakly so that the pending task does not keep the Context alive.
   */
  private final WeakReference<Context> contextWeakReference;

  public FixedPhraseCsvParserTask(Context context) {
    contextWeakReference = new WeakReference<>(context);
  }

  @Override
  protected Object doInBackground(Void... voids) {
    Context context = contextWeakReference.get();
    // The stored version picks the switch branch below, which decides which asset sets are
    // imported.
    int dbVersion = FixedPhraseCsvParserUtils.getDbVersion(context);
    try (DAOHolder daoHolder = new DAOHolder()) {

      final Realm localRealms = daoHolder.getLocalRealms();
      try {
        final CategoryDAO categoryDao = daoHolder.get(CategoryDAO.class);
        final TextPhraseDAO textPhraseDao = daoHolder.get(TextPhraseDAO.class);
        final SupportPhraseDAO supportPhraseDao = daoHolder.get(SupportPhraseDAO.class);
        daoHolder.get(HistoryDAO.class);
        AssetManager am = context.getAssets();

        // One transaction covers every branch, so a failure in any file undoes the rows already
        // written from earlier files.
        localRealms.beginTransaction();
        // NOT_INITIALIZED loads the inbound set (type 0) and the B set (type 1), then falls
        // through to the outbound set (type 3). FIRST_RELEASE loads only the outbound set.
        // Versions 2 and 3 import nothing and commit an empty transaction. Any other value throws,
        // and the catch below cancels the transaction.
        switch (dbVersion) {
          case DBDataVersion.NOT_INITIALIZED:
            try (InputStream sqlFcInputStream = am.open(FILENAME_CATEGORY_PI_C_IB_CSV);
                 InputStream spfInputStream = am.open(FILENAME_PHRASE_PI_C_IB_CSV);) {
              try (InputStream sframIS = am.open(FILENAME_SUPPORT_PI_C_IB_CSV);
                   InputStream sqlFcISBW = am.open(FILENAME_CATEGORY_PI_B_CSV)) {
                try (InputStream spfISBw = am.open(FILENAME_PHRASE_PI_B_CSV);
                     InputStream sframISBW = am.open(FILENAME_SUPPORT_PI_B_CSV)) {
                  // Support, then phrase, then category for each type, because each later step
                  // queries rows written by the earlier one.
                  readAndSaveSupport(sframIS, supportPhraseDao, 0);
                  readAndSavePhrase(spfInputStream, textPhraseDao, supportPhraseDao, 0);
                  readAndSaveCategory(sqlFcInputStream, categoryDao, textPhraseDao, 0);
                  readAndSaveSupport(sframISBW, supportPhraseDao, 1);
                  readAndSavePhrase(spfISBw, textPhraseDao, supportPhraseDao, 1);
                  readAndSaveCategory(sqlFcISBW, categoryDao, textPhraseDao, 1);
                }
              }
            }
            // fall through: a new database also gets the outbound data
          case DBDataVersion.FIRST_RELEASE:
            try (InputStream sqlFcInputStream = am.open(FILENAME_CATEGORY_PI_C_OB_CSV);
                 InputStream spfInputStream = am.open(FILENAME_PHRASE_PI_C_OB_CSV);
                 InputStream sframIS = am.open(FILENAME_SUPPORT_PI_C_OB_CSV)) {
              readAndSaveSupport(sframIS, supportPhraseDao, 3);
              readAndSavePhrase(spfInputStream, textPhraseDao, supportPhraseDao, 3);
              readAndSaveCategory(sqlFcInputStream, categoryDao, textPhraseDao, 3);
            }
            break;
          case DBDataVersion.SEPTEMBER_2019_RELEASE:
          case DBDataVersion.SEPTEMBER_2020V1_RELEASE:
            // nothing to import for these versions
            break;
          default:
            throw new IllegalStateException("Illegal number");
        }
        // Reached only if every file in the chosen branch parsed and saved.
        localRealms.commitTransaction();
      } catch (IOException | CsvParseException | IllegalStateException | RealmError e) {
        // Rolls back everything written so far and hands the exception to onPostExecute; the
        // DAOHolder is still closed by the outer try-with-resources.
        localRealms.cancelTransaction();
        return e;
      }
    }
    return true;
  }


  @Override
  protected void onPostExecute(final Object result) {
    EventBus eventBus = EventBus.getDefault();
    if (result instanceof Boolean) {
      eventBus.post(new OnFixedPhraseCsvParseCompleteEvent((Boolean) result, null));
    } else if (result instanceof IOException) {
      eventBus.post(new OnFixedPhraseCsvParseCompleteEvent(false, (IOException) result));
    } else if (result instanceof CsvParseException) {
      eventBus.post(new OnFixedPhraseCsvParseCompleteEvent(false, (CsvParseException) result));
    } else if (result instanceof RealmError) {
      eventBus.post(new OnFixedPhraseCsvParseCompleteEvent(false, (RealmError) result));
    } else {
      // Reached for an IllegalStateException, such as an unknown stored version, which posts a
      // failure with no cause attached.
      eventBus.post(new OnFixedPhraseCsvParseCompleteEvent(Boolean.FALSE, null));
    }
  }

  /**
   * Builds one Category per line and links it to every text phrase already saved with the same
   * category id and phrase type. A category id repeated within the same file aborts the import.
   */
  private void readAndSaveCategory(InputStream istream, CategoryDAO categoryDao,
                                   TextPhraseDAO textPhraseDao, int phraseType)
      throws IOException, CsvParseException, RealmError {
    try (InputStreamReader isr = new InputStreamReader(istream, "utf-8");
         BufferedReader br = new BufferedReader(isr)) {
      String line;
      Set<Long> set = new HashSet<>();
      while ((line = br.readLine()) != null) {
        // A limit of -1 keeps trailing empty columns: "5\tName\t" gives three columns, the last
        // one empty, rather than two.
        String[] cols = line.split(SPLIT_CODE, -1);
        final Category ct = categoryDao.create(cols, phraseType);
        final long categoryId = ct.getCategoryId();

        // The set spans only this file, so the same id may appear again under another phrase type.
        if (set.contains(categoryId)) {
          throw new CsvParseException(CsvParseException.ERROR_TYPE_OVERLAP_PRIMARY_ID, cols);
        }
        set.add(ct.getCategoryId());
        final RealmList<TextPhrase> textPhrases = new RealmList<>();
        textPhrases.addAll(textPhraseDao.findByCategoryId(categoryId, phraseType)
            .getResults());
        ct.setTextPhrases(textPhrases);
        categoryDao.insertOrUpdate(ct);
      }
    }
  }

  /**
   * Builds one TextPhrase per line, attaches its support phrases when it has a support id, and
   * rejects a phrase id repeated within the file.
   */
  private void readAndSavePhrase(InputStream istream, TextPhraseDAO textPhraseDao,
                                 SupportPhraseDAO supportPhraseDao, int phraseType)
      throws IOException, CsvParseException, RealmError {
    try (InputStreamReader isr = new InputStreamReader(istream, "utf-8");
         BufferedReader br = new BufferedReader(isr)) {
      String line;
      Set<Long> set = new HashSet<>();
      while ((line = br.readLine()) != null) {
        // Without a limit, trailing empty columns are dropped: "7\t3\t\t" yields two columns, so
        // create receives a shorter array than the other readers pass.
        String[] cols = line.split(SPLIT_CODE);
        final TextPhrase phrase = textPhraseDao.create(cols, phraseType);

        if (set.contains(phrase.getPhraseId())) {
          throw new CsvParseException(CsvParseException.ERROR_TYPE_OVERLAP_PRIMARY_ID, cols);
        }

        final long supportId = phrase.getSupportId();
        // A support id of 0 means no support link, so both lookups are skipped.
        if (supportId != 0) {
          // Stores both the single matching support phrase and, below, the list of every support
          // phrase with this id and type, all taken from rows saved earlier by readAndSaveSupport.
          phrase.setSupportPhrase(
              supportPhraseDao.findBySupportIdAndPhraseType(
                  supportId, phraseType));
          final RealmList<SupportPhrase> supportPhrases = new RealmList<>();
          supportPhrases.addAll(supportPhraseDao
              .findAllBySupportIdAndPhraseType(supportId, phraseType).getResults());
          phrase.setSupportPhrases(supportPhrases);
        }
        // The id is recorded before the cap check below, so a phrase skipped by the cap still
        // counts as a duplicate if it appears again.
        set.add(phrase.getPhraseId());
        // Saves the phrase only while the number of phrases under its parent id with phrase type 2
        // is below MAX_REGISTER_COUNT_IN_CATEGORY. Rows past the cap are dropped without any
        // error.
        if (textPhraseDao.getCountByCategoryIdAndPhraseType(phrase.getParentId(), 2)
            < TextPhrase.MAX_REGISTER_COUNT_IN_CATEGORY) {
          textPhraseDao.insertOrUpdate(phrase);
        }
      }
    }
  }

  /**
   * Saves one SupportPhrase per line, with no duplicate check, and keeps only rows whose choice
   * number is at most 10.
   */
  private void readAndSaveSupport(InputStream istream, SupportPhraseDAO supportPhraseDao,
                                  int phraseType) throws IOException, CsvParseException {

    try (InputStreamReader isr = new InputStreamReader(istream, "utf-8");
         BufferedReader br = new BufferedReader(isr)) {
      String line;
      while ((line = br.readLine()) != null) {
        String[] cols = line.split(SPLIT_CODE, -1);
        final SupportPhrase phrase = supportPhraseDao.create(cols, phraseType);
        // For example, a row with choiceNo 10 is saved and a row with 11 is skipped silently.
        if ((phrase.getChoiceNo()) <= 10L) {
          supportPhraseDao.insertOrUpdate(phrase);
        }
      }
    }
  }
}
