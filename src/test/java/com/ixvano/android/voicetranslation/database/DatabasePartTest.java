/*
 * Exercises the app's Realm data access through the DAOs handed out by a DAOHolder: history order
 * and clearing, linking a favourite to a history, primary-key conflicts, an asynchronous
 * transaction that fails partway, loading preset phrases from CSV and searching them, and deleting
 * an announce schedule. Each test builds its own holder in setUp and closes it in tearDown. Work
 * done off the main thread, such as the CSV parser task and asynchronous transactions, reports
 * back through the main looper, so those tests idle the Robolectric main looper before asserting.
 */
package com.ixvano.android.voicetranslation.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.database.transaction.LongAsyncTransaction;

import io.realm.RealmList;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The data flows of the jobs, through the DAOs as DAOHolder hands them out over the Realm that the
 * application starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabasePartTest {

    private Context context;
    private DAOHolder holder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new holder per test keeps DAOs from being shared between tests; tearDown closes it.
        holder = new DAOHolder();
    }

    @After
    public void tearDown() {
        holder.close();
    }

    /**
     * Builds a history under the given uuid, with a translation made by appending " (en)" to the
     * original, and inserts it. The instance is returned so callers can read its id.
     */
    private History saveHistory(HistoryDAO dao, String uuid, String original) {
        History history = dao.newInstance(uuid);
        history.setOriginalPhrase(original);
        history.setTranslatedPhrase(original + " (en)");
        dao.insert(history);
        return history;
    }

    /**
     * Reduces histories to their original phrases, so order checks compare plain string lists.
     */
    private static List<String> originals(List<History> histories) {
        List<String> texts = new ArrayList<>();
        for (History history : histories) {
            texts.add(history.getOriginalPhrase());
        }
        return texts;
    }

    @Test
    public void historyIsReadBackInOrderAndCleared() {
        HistoryDAO dao = holder.get(HistoryDAO.class);
        // All three histories share one uuid.
        String uuid = dao.newUUID();
        for (String text : new String[]{"おはよう", "こんにちは", "こんばんは"}) {
            saveHistory(dao, uuid, text);
        }

        // findAll() lists the rows oldest first, and findAll(2) lists the two newest, newest
        // first: inserting A, B, C gives [A, B, C] and then [C, B].
        assertEquals(Arrays.asList("おはよう", "こんにちは", "こんばんは"), originals(dao.findAll().getResults()));
        assertEquals(Arrays.asList("こんばんは", "こんにちは"), originals(dao.findAll(2).getResults()));

        dao.deleteAll();
        assertTrue(dao.findAll().isEmpty());
    }

    @Test
    public void favouriteIsAddedToAHistoryAndRemoved() {
        HistoryDAO historyDAO = holder.get(HistoryDAO.class);
        FavoriteDAO favoriteDAO = holder.get(FavoriteDAO.class);
        History history = saveHistory(historyDAO, historyDAO.newUUID(), "ありがとう");

        // The link runs both ways: the history stores the favourite's id, and the favourite stores
        // the history's id and the history object. The history is updated before the favourite is
        // upserted.
        Favorite favorite = favoriteDAO.newInstance();
        history.setFavoriteId(favorite.getFavoriteId());
        favorite.setOriginalPhrase(history.getOriginalPhrase());
        favorite.setTranslatedPhrase(history.getTranslatedPhrase());
        favorite.setHistoryId(history.getHistoryId());
        favorite.setCreateDate(new Date());
        favorite.setHistory(history);
        historyDAO.update(history);
        favoriteDAO.insertOrUpdate(favorite);

        assertEquals(1, favoriteDAO.findAll().size());
        assertEquals("ありがとう", favoriteDAO.findBy(favorite.getFavoriteId()).getOriginalPhrase());
        // The cast unboxes the stored id, so the long overload of assertEquals is chosen instead
        // of the Object one, which would compare a Long with a boxed long.
        assertEquals(favorite.getFavoriteId(), (long) historyDAO.findBy(history.getHistoryId()).getFavoriteId());

        // Deleting by id must also clear the history's back-reference, which reads -1 afterwards.
        favoriteDAO.deleteById(favorite.getFavoriteId());

        assertTrue(favoriteDAO.findAll().isEmpty());
        assertEquals(-1L, (long) historyDAO.findBy(history.getHistoryId()).getFavoriteId());
    }

    /** The favourites screen lists the text favourites, whatever their phrase. */
    @Test
    public void textFavouritesAreListedWithoutImageOnes() {
        FavoriteDAO favoriteDAO = holder.get(FavoriteDAO.class);
        // This favourite has no translated phrase and no history, and it must still be listed for
        // English.
        Favorite favorite = favoriteDAO.newInstance();
        favorite.setOriginalPhrase("ありがとう");
        favorite.setCreateDate(new Date());
        favoriteDAO.insertOrUpdate(favorite);

        assertEquals(1, favoriteDAO.findAllExcludeImageTranslationAndNotTranslationSupportPhrase(
                context, LanguageEnum.LANG_EN).size());
    }

    /** A migrated row whose id is already stored is skipped, and the rows after it are kept. */
    @Test
    public void historyWithAStoredIdIsSkippedAndTheNextIsSaved() {
        HistoryDAO dao = holder.get(HistoryDAO.class);
        // A fixed id 1 with EMPTY_HISTORY_UUID, the way migrated rows are stored.
        dao.insert(dao.newInstance(1L, History.EMPTY_HISTORY_UUID));
        try {
            // The repeated id makes Realm throw RealmPrimaryKeyConstraintException; it is caught
            // so the run carries on.
            dao.insert(dao.newInstance(1L, History.EMPTY_HISTORY_UUID));
        } catch (RealmPrimaryKeyConstraintException e) {
            // skipped, as the migration does
        }
        dao.insert(dao.newInstance(2L, History.EMPTY_HISTORY_UUID));

        // The failed insert must not leave the Realm inside a transaction, and the count of 2
        // shows that both the first row and the row after the failure were kept.
        assertFalse(dao.getRealm().isInTransaction());
        assertEquals(2, dao.getCount());
    }

    /** A background write that fails partway keeps none of its rows and reports the failure. */
    @Test
    public void backgroundWriteFailingPartwayKeepsNothing() {
        HistoryDAO dao = holder.get(HistoryDAO.class);
        // A one-element array lets the anonymous class hand its result back to the test.
        DBResultType[] told = new DBResultType[1];
        // One object serves as the transaction body, the success callback and the error callback
        // on the executeTransactionAsync call below.
        LongAsyncTransaction<HistoryDAO> twice = new LongAsyncTransaction<HistoryDAO>(dao) {
            @Override
            protected void execute(HistoryDAO worker) {
                worker.insert(worker.newInstance(1L, History.EMPTY_HISTORY_UUID));
                // The repeated id throws inside the transaction, so Realm rolls the whole
                // transaction back, including the first row.
                worker.insert(worker.newInstance(1L, History.EMPTY_HISTORY_UUID));
            }

            @Override
            public void onResult() {
                told[0] = getResultType();
            }
        };
        dao.getRealm().executeTransactionAsync(twice, twice, twice);
        // The callbacks are delivered through the main looper, so it is idled to run onResult
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DBResultType.ERROR_OTHER, told[0]);
        // A count of 0 proves that the rollback also removed the row written before the failure.
        assertEquals(0, dao.getCount());
    }

    @Test
    public void presetPhrasesAreLoadedAndSearched() throws Exception {
        // get() blocks until the parse finishes and yields its Boolean; idling the looper
        // afterwards runs what the task posted to the main thread.
        Object result = new FixedPhraseCsvParserTask(context).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, result);

        // The phrase panel: Japanese to English categories of the inbound set.
        Result<Category> categories = holder.get(CategoryDAO.class)
                .findByLocaleExistsAndMatchPhraseType(context, "languageJp", "languageEn", 0);
        // The expected order is the category order for Japanese to English under phrase type 0.
        assertEquals(Arrays.asList("Greetings", "Shopping", "Directions"), titles(categories.getResults()));

        TextPhraseDAO phraseDAO = holder.get(TextPhraseDAO.class);
        // Category id 1 under phrase type 0 holds two phrases.
        assertEquals(2, phraseDAO.findByCategoryId(1, 0).size());
        // The search must match exactly one preset phrase containing 駅.
        List<TextPhrase> found = phraseDAO.findBySearchText("駅").getResults();
        assertEquals(1, found.size());
        assertEquals("The station is straight down this street.", found.get(0).getLanguageEn());

        // A template phrase carries its choices for every language.
        TextPhrase template = phraseDAO.findByPhraseIdAndPhraseType(202, 0);
        assertTrue(template.hasCompletionSupport());
        // The choices are keyed by the preferences index (Index), not the display index, and the
        // first support phrase offers three English choices.
        assertEquals(3, template.getSupportPhrases().get(0).getData(LanguageEnum.LANG_EN.Index()).size());
        // Outbound and business sets are loaded under their own phrase types.
        assertNotNull(phraseDAO.findByPhraseIdAndPhraseType(2002, 3));
        assertNotNull(phraseDAO.findByPhraseIdAndPhraseType(1101, 1));
    }

    /**
     * Collects the English titles, so the category order can be compared as strings.
     */
    private static List<String> titles(List<Category> categories) {
        List<String> titles = new ArrayList<>();
        for (Category category : categories) {
            titles.add(category.getLanguageEn());
        }
        return titles;
    }

    /** The schedule timer's other paths are AnnounceTimerTest's; a deleted schedule keeps what it played. */
    @Test
    public void deletedScheduleKeepsItsPlayedAnnouncements() {
        AnnounceScheduleDAO scheduleDAO = holder.get(AnnounceScheduleDAO.class);
        AnnounceScheduleDataDAO dataDAO = holder.get(AnnounceScheduleDataDAO.class);

        // Builds a schedule with one announcement already played, then deletes the schedule.
        AnnounceSchedule schedule = scheduleDAO.newInstance();
        schedule.setTitle("開店");
        schedule.setOriginalText("いらっしゃいませ");
        schedule.setSoundData(new RealmList<>());
        schedule.setEnabled(true);
        schedule.setUpdateTime(new Date());
        AnnounceScheduleData data = dataDAO.newInstance();
        data.setAnnounceId(schedule.getAnnounceId());
        // 3_600_000 ms is one hour, so the start time is already in the past.
        data.setStartingTime(new Date(System.currentTimeMillis() - 3_600_000L));
        data.setEnabled(true);
        data.setPlayed(true);
        data.setErrorCode(AnnounceScheduleData.NO_ERROR);
        // The data row goes in through the schedule's list, so the single insert below stores
        // both.
        schedule.setAnnounceScheduleData(new RealmList<>(data));
        scheduleDAO.insert(schedule);

        // The schedule is fetched again by id, and the object read from Realm is the one passed to
        // delete.
        scheduleDAO.delete(scheduleDAO.findByAnnounceId(schedule.getAnnounceId()));
        assertTrue(scheduleDAO.findAllOrderByUpdateTime().isEmpty());
        // findPlayed still finds the played data after its schedule is gone, while
        // findAllOrderByUpdateTime no longer lists the schedule.
        assertEquals("played announcements stay as history", 1, scheduleDAO.findPlayed().size());
    }
}
