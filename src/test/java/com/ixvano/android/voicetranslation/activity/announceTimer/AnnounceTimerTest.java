/*
 * Tests the announce timer screens by opening them directly and driving them under Robolectric.
 * Schedules are written through the detail screen and then read back through the Realm DAOs; the
 * test moves their time forward so the timer fires within the test. Translations and playback are
 * observed through two things: the local broadcasts the app sends, and the InfrastructureService
 * intents that waitFor runs by hand. The one service controller those runs use is kept in a field,
 * so one test's requests all go to the same instance in order. Tests that play sound first install
 * a ShadowMediaPlayer provider, so that playback ends after a fixed time.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.dialog.AnnounceTimerPlayingDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.entity.AnnounceSchedule;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The announce timer, from behind TopActivity's contract gate (contract 103, which the refusing subscription
 * stand-in never grants): the screens opened directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class AnnounceTimerTest {

    /**
     * Shared by every test in the class: a JUnit ClassRule is set up before the first test and
     * torn down after the last.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /**
     * Returns null when no dialog with that tag has been shown.
     */
    private static CommonDialogFragment dialogOf(FragmentActivity activity) {
        // Showing a dialog fragment commits its transaction asynchronously, so the looper is run
        // first; without this, the lookup could miss a dialog shown just before.
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CommonDialogFragment.FRAGMENT_NAME);
    }

    /** The text of the list's counter row (after the latest row when there is one). */
    private static String counterOf(AnnounceTimerSettingTopActivity top) {
        RecyclerView list = top.findViewById(R.id.announceList);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The counter sits after the latest row when there is one. With 2 items it is read from
        // row 1, and with only the counter item (an empty list) from row 0.
        int row = adapter.getItemCount() > 1 ? 1 : 0;
        // The holder is created and bound by hand, so the text can be read without a layout pass
        // of the RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.timer_item_count)).getText().toString();
    }

    /** The list counts no schedules, and without the announce contract adding one is refused. */
    @Test
    public void emptyListAndNoContractRefusesANewSchedule() {
        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        // No schedules yet, so the adapter holds only the counter row and it shows 0 of the limit.
        assertEquals("0 / 100", counterOf(top));

        top.findViewById(R.id.add_announce_timer_button).performClick();
        CommonDialogFragment refusal = dialogOf(top);
        assertNotNull(refusal);
        // The refusal carries its message as a resource id under "MESSAGE_ID".
        assertEquals(R.string.announce_setting_announce_translation_disable, refusal.getArguments().getInt("MESSAGE_ID"));
        // Nothing was started, so the detail screen never opened.
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    /**
     * A schedule is made with a translated announcement (as the translation screen hands it on):
     * refused without a title, then kept, listed, shown on the latest screen and queued for the
     * timer.
     */
    @Test
    public void scheduleIsMadeListedAndQueued() throws Exception {
        // Id 1 gives the message id "m1", the name under which the speech file below is written.
        History history = announcement(1, "The next train leaves at ten", "ten at leaves train next The");
        // the speech of the translation, which the translation screen downloads before it hands the history on
        File speech = new ScnAudioDataController().getReadAudioDataPath(RuntimeEnvironment.getApplication(), "m1");
        // The audio directory may not exist yet in a fresh test sandbox, so it is created before
        // writing.
        speech.getParentFile().mkdirs();
        Files.write(speech.toPath(), new byte[44]);
        // Every MediaPlayer source reports a 500 ms duration with no preparation delay, so
        // playback can complete as the looper advances.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Posted sticky before the detail screen is built, so the screen's subscriber still
        // receives it when it registers during setup.
        EventBus.getDefault().postSticky(new OnAnnounceTimerTranslationSelectEvent(history));

        AnnounceTimerSettingDetailActivity detail = Robolectric.buildActivity(AnnounceTimerSettingDetailActivity.class).setup().get();
        // Every weekday is pressed, so the refusal that follows comes from the empty title.
        for (int day : new int[] {R.id.monday_button, R.id.tuesday_button, R.id.wednesday_button, R.id.thursday_button,
                R.id.friday_button, R.id.saturday_button, R.id.sunday_button}) {
            detail.findViewById(day).performClick();
        }
        detail.findViewById(R.id.register_button).performClick();
        CommonDialogFragment error = dialogOf(detail);
        // The message arrives as text under "MESSAGE_STR_ID" and is checked with contains, so
        // other text around the title error does not matter.
        assertTrue(error.getArguments().getString("MESSAGE_STR_ID")
                .contains(detail.getString(R.string.announce_setting_input_error_title)));
        error.dismiss();
        // The looper clock is moved 600 ms so the dismissal and any delayed work from it finish
        // before the second attempt.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((EditText) detail.findViewById(R.id.title_edit_text)).setText("Departure");
        detail.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing screen means the second registration was accepted.
        assertTrue(detail.isFinishing());

        // The clock reaches the announcement: its time is brought to a second from now.
        AnnounceScheduleDataDAO times = new AnnounceScheduleDataDAO(Realm.getDefaultInstance());
        AnnounceScheduleData next = times.findNextSchedule();
        assertEquals("Departure", next.getAnnounceSchedule().getTitle());
        // Moving the starting time to one second ahead makes the timer fire within the wait loop
        // below, not at the chosen day and time.
        next.setStartingTime(new Date(System.currentTimeMillis() + 1000));
        times.update(next);

        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        assertEquals("1 / 100", counterOf(top));
        // The timer runs on real time, so the loop polls for up to 5 seconds of wall clock: it
        // runs the looper, then sleeps 50 ms so other threads can progress.
        long end = System.currentTimeMillis() + 5000;
        while (top.getSupportFragmentManager().findFragmentByTag(AnnounceTimerPlayingDialogFragment.TAG) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails if the 5 seconds ran out before the playing dialog appeared.
        assertNotNull(top.getSupportFragmentManager().findFragmentByTag(AnnounceTimerPlayingDialogFragment.TAG));
        // The schedule that fired is now counted as played.
        assertEquals(1, new AnnounceScheduleDAO(Realm.getDefaultInstance()).findPlayed().size());
        AnnounceTimerLatestActivity latest = Robolectric.buildActivity(AnnounceTimerLatestActivity.class).setup().get();
        assertTrue(((androidx.viewpager.widget.ViewPager) latest.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
    }

    /**
     * The translation of a schedule, picked from its detail screen: typed Japanese is translated
     * into each announce language, and the speaker plays them in turn.
     */
    @Test
    public void announcementIsTranslatedIntoEachLanguageAndPlayedInTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MobileData.connect(app);
        // Three announce languages, so the translation is expected to produce three entries
        // (checked below).
        SharedPreferencesUtils.setAnnounceLanguageList(app, new ArrayList<>(Arrays.asList(
                LanguageEnum.LANG_EN.Index(), LanguageEnum.LANG_KO.Index(), LanguageEnum.LANG_ZH.Index())));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The receiver is registered before any playback, so the first start is not missed.
        List<String> played = playedMessageIds(app);

        AnnounceTimerSettingDetailActivity detail = Robolectric.buildActivity(AnnounceTimerSettingDetailActivity.class).setup().get();
        detail.findViewById(R.id.select_translation).performClick();
        // Robolectric only records the started intent; the translation screen is built from that
        // recorded intent.
        AnnounceTimerTranslationActivity screen = Robolectric.buildActivity(
                AnnounceTimerTranslationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.japanese_language_text_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is shown through a posted transaction, which the idle call above has run.
        JpInputTextDialogFragment input = (JpInputTextDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(JpInputTextDialogFragment.TAG);
        ((EditText) input.getDialog().findViewById(R.id.edit_text)).setText("電車 が 来ます");
        input.getDialog().findViewById(R.id.header_right_text).performClick();
        // A one-element array lets the lambda store the value it reads, since a lambda can only
        // capture effectively final locals.
        History[] shown = new History[1];
        // Reads the screen's private "history" field; waitFor also runs the translation service
        // requests meanwhile.
        waitFor(() -> (shown[0] = ReflectionHelpers.getField(screen, "history")) != null);
        assertEquals(3, shown[0].getMultiLanguageTranslationList().size());

        // One event is reused: dispatched as ACTION_DOWN, then changed to ACTION_UP, making a
        // press and release of the speaker button.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        screen.findViewById(R.id.translate_speaker_button).dispatchTouchEvent(touch);
        touch.setAction(MotionEvent.ACTION_UP);
        screen.findViewById(R.id.translate_speaker_button).dispatchTouchEvent(touch);
        // Waits for three playback starts, one per announce language.
        waitFor(() -> played.size() == 3);
        List<String> ids = new ArrayList<>();
        for (MultiLanguageTranslation translation : shown[0].getMultiLanguageTranslationList()) {
            ids.add(translation.getMsgId());
        }
        // The starts must come in the order of the history's translation list.
        assertEquals(ids, played);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(AnnounceDialogFragment.TAG));
    }

    /** A time picked in the time dialog after the screen is turned is shown on the screen. */
    @Test
    public void timePickedAfterTheScreenTurnsIsShown() {
        // The controller is kept so the activity can be recreated below.
        ActivityController<AnnounceTimerSettingDetailActivity> controller =
                Robolectric.buildActivity(AnnounceTimerSettingDetailActivity.class).setup();
        controller.get().findViewById(R.id.play_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreate destroys and rebuilds the activity as on a rotation; the fragment manager
        // restores the time dialog into the new instance, and the test uses that restored dialog.
        AnnounceTimerSettingDetailActivity detail = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ((DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("NumberPickerDialogFragment")).getDialog();
        ((TimePicker) picker.findViewById(R.id.time_picker)).setHour(7);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setMinute(30);
        // The OK control handles clicks on its inner button_parent view, so the click goes there.
        picker.findViewById(R.id.common_dialog_ok).findViewById(R.id.button_parent).performClick();
        // Hour 7 and minute 30 are shown with a two-digit hour, as "07:30".
        assertEquals("07:30", ((TextView) detail.findViewById(R.id.time_text_view)).getText().toString());
    }

    /** A translation without text has no speech to play; the playback of the history still ends. */
    @Test
    public void playbackEndsWhenNoTranslationHasSpeech() {
        Application app = RuntimeEnvironment.getApplication();
        // The English translation is empty, so there is no speech to play.
        History history = announcement(2, "電車 が 来ます", "");
        List<Integer> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0.
                statuses.add(intent.getIntExtra("PlayStatus", 0));
            }
        }, new IntentFilter("jp.co.ixvano.action.PlayStatus"));

        ((FacingUseManager) FacingUseManager.getInstance(app, new int[] {0, 1})).playVoiceContinuous(history);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one start and one end: the empty translation adds no further status.
        assertEquals(Arrays.asList(Constants.ON_PLAY, Constants.ON_PLAY_END), statuses);
    }

    /** A schedule with one speech file gone: that speech is asked for with the schedule's Japanese, the other plays. */
    @Test
    public void scheduleWithASpeechFileGoneStillPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MobileData.connect(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<String> played = playedMessageIds(app);
        // Only the speech of "m4" is written; that of "m3" is left absent.
        File kept = new ScnAudioDataController().getAnnounceTimerAudioDataPath(app, "m4");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), new byte[44]);
        AnnounceSchedule schedule = new AnnounceSchedule(3);
        schedule.setOriginalText("次は 東京です");
        // Each translation is taken from a throwaway history: "m3" reads "Tokyo next" and "m4"
        // reads "Tokyo is next".
        schedule.setSoundData(new RealmList<>(announcement(3, "", "Tokyo next").getMultiLanguageTranslationList().get(0),
                announcement(4, "", "Tokyo is next").getMultiLanguageTranslationList().get(0)));
        AnnounceScheduleData data = new AnnounceScheduleData(3);
        data.setAnnounceSchedule(schedule);

        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        AnnounceTimerPlayingDialogFragment playing = new AnnounceTimerPlayingDialogFragment();
        playing.show(top.getSupportFragmentManager(), data);
        shadowOf(Looper.getMainLooper()).idle();
        // peek, not get, leaves the request queued, so waitFor below still runs it through the
        // service.
        ScnRequestParameters asked = (ScnRequestParameters) shadowOf(app).peekNextStartedService().getSerializableExtra("REQUEST_PARAM");
        // The request for the absent speech carries the schedule's original Japanese text.
        assertEquals("次は 東京です", asked.getRequestInfo().getReqmsg().getMsgtext());
        // waitFor runs the queued service request while waiting for the speech whose file exists.
        waitFor(() -> played.contains("m4"));
        assertTrue(playing.getDialog().findViewById(R.id.announce_repeat_counter).isShown());
        playing.getDialog().findViewById(R.id.button_a_include).performClick();
        // Runs the work posted by the click before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message ids whose continuous playback starts from now on, in turn. */
    private static List<String> playedMessageIds(Application app) {
        // Filled from ContinuousPlayStatus broadcasts. Only ON_PLAY statuses add an entry, so each
        // playback counts once, with its "MsgId" extra.
        List<String> played = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("PlayStatus", 0) == Constants.ON_PLAY) {
                    played.add(intent.getStringExtra("MsgId"));
                }
            }
        }, new IntentFilter("jp.co.ixvano.action.ContinuousPlayStatus"));
        // The receiver stays registered, so the returned list keeps growing as broadcasts arrive.
        return played;
    }

    /** An announcement from Japanese with its English translation (message id "m" + id). */
    private static History announcement(long id, String phrase, String english) {
        // The same id feeds the history, its uuid, the translation and the message id. For
        // example, id 2 gives "uuid-2", a translation with id 2, and message id "m2".
        History history = new History(id, "uuid-" + id);
        history.setOriginalPhrase(phrase);
        history.setFromLanguageId(LanguageEnum.LANG_JP.Index());
        MultiLanguageTranslation translation = new MultiLanguageTranslation(id);
        translation.setMsgId("m" + id);
        translation.setToLanguageId(LanguageEnum.LANG_EN.Index());
        translation.setTranslatedPhrase(english);
        history.addMultiLanguageTranslationList(translation);
        return history;
    }

    /** The translation service, which handles its requests one after another as on Android. */
    private ServiceController<InfrastructureService> service;

    /** Runs the main looper and the translation service that the screen starts, until done holds. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 20-second wall-clock limit; the assertion fails the test once it passes.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            // Moves the looper clock 50 ms, so delayed messages of the screens also run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Drains every recorded started service. Intents for other services are taken from the
            // queue and not run.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(InfrastructureService.class.getName())) {
                    service = service == null ? Robolectric.buildService(InfrastructureService.class).create() : service;
                    // Delivers the intent to onStartCommand with flags 0 and start id 1.
                    service.withIntent(started).startCommand(0, 1);
                }
            }
            // Real sleep, so background threads and the server can answer between looper runs.
            Thread.sleep(50);
        }
    }
}
