/*
 * Drives the face-to-face translation screen end to end under Robolectric, with input by typed
 * dialogs or by FacingMicrophone ticks while a speak button is held. start and open build each
 * screen from an intent and keep its controller in screens, so the After method can stop and
 * destroy every one. waitFor and hold run the main looper and pass each recorded
 * InfrastructureService intent to a new service instance, noting its connect type and target
 * language in requested. The speaker receiver notes play states in played, and results are read
 * from the activity's own HistoryDAO through reflection. Each test depends on Before having set
 * the locale, permission, network, guides and media provider.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.LanguageSelectActivity;
import com.ixvano.android.voicetranslation.activity.SplashActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.ForeignInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The face-to-face jobs, each from the intent that TopActivity (or the splash, for shared text)
 * builds, against the stand-in server and the AmiVoice stand-in fed by FacingMicrophone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class FacingTranslationJobsTest {

    /**
     * Shared by every test in the class: set up before the first and torn down after the last.
     */
    @ClassRule
    public static StandInServerRule server = new StandInServerRule();

    /**
     * The face-to-face screen opened last. histories(), dialog() and the tests read from it.
     */
    private FacingTranslationActivity activity;
    /** Languages of the translation requests, and the play states broadcast, in order. */
    private final List<String> requested = new ArrayList<>();
    /**
     * Filled by the speaker receiver as play states arrive.
     */
    private final List<Integer> played = new ArrayList<>();
    private final BroadcastReceiver speaker = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            played.add(intent.getIntExtra("PlayStatus", 0));
        }
    };
    /**
     * Controllers in the order the screens were started; the last one is in front.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void japaneseUserWithMicrophoneAndSpeaker() {
        // The default locale is also set to Japan, so code that reads Locale.getDefault agrees
        // with the ja-rJP resources.
        Locale.setDefault(Locale.JAPAN);
        Application app = RuntimeEnvironment.getApplication();
        // Recording permission is granted up front, so holding a speak button can record without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A returning user: the first-time guides of the screen were read before.
        SharedPreferencesUtils.setFacingTranslationGuideShown(app, true);
        SharedPreferencesUtils.setIntentTranslationGuideShown(app, true);
        // A docomo phone on validated mobile data: the network check of the screen passes.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("docomo");
        MobileData.connect(app);
        // The speaker: Robolectric's MediaPlayer plays any voice file for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Registered on the local broadcast manager; unregistered in the After method.
        LocalBroadcastManager.getInstance(app).registerReceiver(speaker, new IntentFilter("jp.co.ixvano.action.PlayStatus"));
    }

    /** The screens close and the process ends: nothing of one test reaches the next. */
    @After
    public void closeScreensAndReleaseMicrophone() {
        // Only the front screen is still resumed; start already paused and stopped the screens
        // beneath it.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(speaker);
        // Sticky events on the default EventBus would otherwise reach a later test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        PasswordSetting.dropServiceKey(RuntimeEnvironment.getApplication());
        // Clears the AudioRecord source, so a later test without a microphone reads nothing from
        // this one.
        FacingMicrophone.release();
    }

    /** Starts a screen on top of the last one, which goes to the background as on Android. */
    private <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // The previous front screen goes through pause and stop before the new one is created,
        // matching the lifecycle order on a device.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        // setup creates, starts and resumes the screen; the idle below runs the work it posts.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The intent of TopActivity's face-to-face button (language already chosen). */
    private FacingTranslationActivity open(Intent intent) {
        activity = start(FacingTranslationActivity.class, intent);
        return activity;
    }

    private static Intent topIntent() {
        // The uuid under which the screen files its results; histories() reads it back from the
        // activity's currentHistoryUUID.
        return new Intent(RuntimeEnvironment.getApplication(), FacingTranslationActivity.class)
                .putExtra("HISTORY_UUID", "facing-test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's threads, services and the server work, until cond holds. */
    private void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            // The failure message lists the requests and plays seen so far, to show how far the
            // flow got.
            if (System.currentTimeMillis() > end) {
                fail("timed out: requests " + requested + ", plays " + played);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runStartedServices();
            Thread.sleep(50);
        }
    }

    /** Android runs a started service; Robolectric only records it: run the translation service. */
    private void runStartedServices() {
        Intent service;
        // Drains the whole queue; each InfrastructureService intent gets a newly built service,
        // and other services are dropped.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(InfrastructureService.class.getName())) {
                // Recorded as connect type, a colon and target language; for example,
                // "ID_TRANSLATION_F_REQUEST:en".
                requested.add(service.getSerializableExtra("ConnectType") + ":"
                        + ((ScnRequestParameters) service.getSerializableExtra("REQUEST_PARAM")).getX_ToLang());
                Robolectric.buildService(InfrastructureService.class, service).create().startCommand(0, 1);
            }
        }
    }

    private List<History> histories() {
        HistoryDAO dao = ReflectionHelpers.getField(activity, "historyDAO");
        // The tests treat index 0 as the newest result: typeJapanese waits for get(0) to hold the
        // phrase just typed.
        return dao.findByCardTypeAndUUID(3, ReflectionHelpers.getField(activity, "currentHistoryUUID"), 100L).getResults();
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at coordinates 0, 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /** The recorder's notifications while the button is held (one buffer each, 100 ms apart). */
    private void hold(FacingMicrophone mic, int ticks) throws InterruptedException {
        // Each round sends one notification, runs the looper and services, then sleeps 100 ms. For
        // example, 20 rounds take about 2 s, covering a 1.5 s utterance and then silence.
        for (int i = 0; i < ticks; i++) {
            mic.tick();
            idle();
            runStartedServices();
            Thread.sleep(100);
        }
    }

    private <T extends DialogFragment> T dialog(String tag) {
        idle();
        // Unchecked cast to the caller's dialog type; the assertion names the missing tag.
        T dialog = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static void type(DialogFragment dialog, String text) {
        EditText edit = dialog.getDialog().findViewById(R.id.edit_text);
        edit.setText(text);
        // header_right_text confirms the dialog's text.
        dialog.getDialog().findViewById(R.id.header_right_text).performClick();
    }

    private void typeJapanese(String text) throws InterruptedException {
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        type(dialog(JpInputTextDialogFragment.TAG), text);
        // Checking the newest phrase against the typed text keeps an earlier result from
        // satisfying the wait.
        waitFor(() -> !histories().isEmpty() && text.equals(histories().get(0).getOriginalPhrase()));
    }

    /** The result page's translation text shows the text, within the window and with a size. */
    private void assertResultShown(String translated) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, translated, View.FIND_VIEWS_WITH_TEXT);
            // Only the result page's translation_text views count; other views showing the same
            // text are dropped.
            found.removeIf(v -> v.getId() != R.id.translation_text);
            return !found.isEmpty();
        });
        Rect seen = new Rect();
        // The view must be shown and have a non-empty visible rectangle in the window.
        assertTrue(found.get(0).isShown() && found.get(0).getGlobalVisibleRect(seen) && !seen.isEmpty());
    }

    /** Hold the Japanese speak button and speak: recognised, translated, back-translated, read aloud, saved. */
    @Test
    public void spokenJapaneseIsTranslatedReadAloudAndSaved() throws Exception {
        // 1.5 s of voice at pitch 0.3, then silence.
        FacingMicrophone mic = new FacingMicrophone(1.5, 0.3);
        open(topIntent());
        View button = activity.findViewById(R.id.japanese_language_speak_button);
        touch(button, MotionEvent.ACTION_DOWN);
        hold(mic, 20);
        touch(button, MotionEvent.ACTION_UP);
        waitFor(() -> !histories().isEmpty() && played.contains(Constants.ON_PLAY_END));
        History history = histories().get(0);
        assertFalse(history.getOriginalPhrase().isEmpty());
        // The server's translation is expected to start with the target language tag, and the
        // back-translation is expected to be "[ja_jp] " plus the recognised phrase.
        assertTrue(history.getTranslatedPhrase().startsWith("[en_us] "));
        assertEquals("[ja_jp] " + history.getOriginalPhrase(), history.getReTranslatedPhrase());
        // Exactly one playback, the translation read aloud once.
        assertEquals(Arrays.asList(Constants.ON_PLAY, Constants.ON_PLAY_END), played);
    }

    /** A recorder that reads half a buffer at a time: only the bytes read are recognised, the speech is translated. */
    @Test
    public void speechReadInHalfBuffersIsTranslated() throws Exception {
        FacingMicrophone mic = new FacingMicrophone(1.5, 0.3);
        // 1600 bytes per read at most; 40 notifications, twice the full-buffer test, cover the
        // same speech.
        mic.readLimit = 1600;
        open(topIntent());
        View button = activity.findViewById(R.id.japanese_language_speak_button);
        touch(button, MotionEvent.ACTION_DOWN);
        hold(mic, 40);
        touch(button, MotionEvent.ACTION_UP);
        waitFor(() -> !histories().isEmpty());
        assertResultShown(histories().get(0).getTranslatedPhrase());
    }

    /** Typed Japanese goes to the partner language, typed foreign text to Japanese. */
    @Test
    public void typedJapaneseAndForeignTextAreTranslated() throws Exception {
        open(topIntent());
        typeJapanese("こんにちは 世界");
        // Expected reply: the words in reverse order behind the target tag. For example, "こんにちは
        // 世界" becomes "[en_us] 世界 こんにちは".
        assertEquals("[en_us] 世界 こんにちは", histories().get(0).getTranslatedPhrase());
        assertResultShown("[en_us] 世界 こんにちは");
        activity.findViewById(R.id.foreign_language_text_button).performClick();
        type(dialog(ForeignInputTextDialogFragment.TAG), "good morning");
        // Two results now; index 0 is the newest, the foreign one, translated into Japanese as
        // "[ja_jp] morning good".
        waitFor(() -> histories().size() == 2);
        assertEquals("[ja_jp] morning good", histories().get(0).getTranslatedPhrase());
    }

    /** Empty input: the dialog's own check shows err_9301, stays open and nothing is translated. */
    @Test
    public void emptyInputIsRefused() throws Exception {
        open(topIntent());
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        JpInputTextDialogFragment input = dialog(JpInputTextDialogFragment.TAG);
        type(input, "");
        idle();
        // The error dialog is the input dialog's own child fragment, not a dialog of the activity.
        Fragment error = input.getChildFragmentManager().getFragments().get(0);
        assertEquals(R.string.err_9301, error.getArguments().getInt("MESSAGE_ID"));
        assertTrue(input.isAdded());
        assertTrue(histories().isEmpty());
        // No service was started, so no translation request was made.
        assertTrue(requested.isEmpty());
    }

    /** Text mode without history on a turned phone: the landscape guide shows the partner language's text. */
    @Test
    @Config(qualifiers = "ja-rJP-land")
    public void emptyTextModeInLandscapeShowsTheGuide() throws Exception {
        open(topIntent());
        activity.findViewById(R.id.header_mode_text_button).performClick();
        idle();
        TextView guide = activity.findViewById(R.id.foreign_language_empty_text_land);
        assertEquals(activity.getString(R.string.face_to_face_translation_operation_text_message_foreign_language), guide.getText().toString());
        // the screen's short scroll area is scrolled to it, as the user does
        guide.requestRectangleOnScreen(new Rect(0, 0, guide.getWidth(), guide.getHeight()), true);
        Rect seen = new Rect();
        assertTrue(guide.isShown() && guide.getGlobalVisibleRect(seen) && !seen.isEmpty());
    }

    /** A translation error answer (HTTP 500, error JSON) ends in the screen's translation-failed message; nothing is saved. */
    @Test
    public void translationErrorIsShown() throws Exception {
        open(topIntent());
        // Makes the next translation answer fail with the given code.
        StandInServer.failNextTranslation("02002");
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        type(dialog(JpInputTextDialogFragment.TAG), "こんにちは");
        // The tag is written as a literal, the same name the screen's error dialog is looked up
        // by.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment") != null);
        Fragment error = activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        assertEquals(R.string.message_id_002, error.getArguments().getInt("MESSAGE_ID"));
        assertTrue(histories().isEmpty());
    }

    /** Continuous mode: two utterances in a row become two translated speech bubbles. */
    @Test
    public void continuousUtterancesBecomeBubbles() throws Exception {
        // One second of voice; speak(1.0) then starts a second voiced second from the current
        // position, with 20 notifications covering each.
        FacingMicrophone mic = new FacingMicrophone(1.0, 0.3);
        open(topIntent());
        activity.findViewById(R.id.header_mode_continuous_button).performClick();
        idle();
        View button = activity.findViewById(R.id.japanese_language_speak_button);
        touch(button, MotionEvent.ACTION_DOWN);
        hold(mic, 20);
        mic.speak(1.0);
        hold(mic, 20);
        touch(button, MotionEvent.ACTION_UP);
        FacingContinuousTranslationFragment bubbles = ReflectionHelpers.getField(activity, "continuousFragment");
        // One bubble per utterance in viewMap; the last balloon index is zero-based, so 1 means
        // two.
        waitFor(() -> ((java.util.Map<?, ?>) ReflectionHelpers.getField(bubbles, "viewMap")).size() == 2);
        assertEquals(1, bubbles.getLastBalloonIndex());
    }

    /**
     * One-to-many announcement: offered only under the announce contract, which the refusing
     * subscription stand-in never grants. The gate stays closed: the announce language chosen
     * before falls back to one partner language, and the text is translated once, not per language.
     */
    @Test
    public void announcementStaysBehindItsContract() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setAnnounceLanguageList(app, new ArrayList<>(Arrays.asList(
                LanguageEnum.LANG_KO.Index(), LanguageEnum.LANG_EN.Index())));
        // The multi-language target is saved before the screen opens, so the screen reads it on
        // start.
        FacingTranslationUtil.saveToLanguage(app, LanguageEnum.LANG_MULTI);
        open(topIntent());
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        type(dialog(JpInputTextDialogFragment.TAG), "ようこそ 皆さん");
        waitFor(() -> played.contains(Constants.ON_PLAY_END));
        // A single request, to English only, is expected in spite of the two announce languages
        // set.
        assertEquals(Arrays.asList("ID_TRANSLATION_F_REQUEST:en"), requested);
    }

    /** On a result: replay it, save its voice, share it, make it a favourite. */
    @Test
    public void resultIsReplayedSavedSharedAndFavourited() throws Exception {
        open(topIntent());
        typeJapanese("ありがとう ございます");
        waitFor(() -> played.contains(Constants.ON_PLAY_END));
        // Cleared so that the next wait sees the replay's end, not the first playback's.
        played.clear();
        touch(activity.findViewById(R.id.translate_speaker_button), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(R.id.translate_speaker_button), MotionEvent.ACTION_UP);
        waitFor(() -> played.contains(Constants.ON_PLAY_END));

        activity.findViewById(R.id.translate_download_button).performClick();
        // The download id stays -1 until the voice is saved.
        waitFor(() -> histories().get(0).getDownloadDataId() != -1L);

        activity.findViewById(R.id.translate_share_button).performClick();
        // Sharing starts a chooser, whose EXTRA_INTENT holds the send intent with the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("[en_us] ございます ありがとう"));

        activity.findViewById(R.id.translate_favorite_button).performClick();
        FavoriteDAO favorites = ReflectionHelpers.getField(activity, "favoriteDAO");
        // The newest result's favourite id must name a live favourite.
        assertTrue(favorites.isAliveFavorite(histories().get(0).getFavoriteId()));
    }

    /** A second result comes to the front: the pager shows it and the share and favourite buttons act on it. */
    @Test
    public void newResultComesToTheFront() throws Exception {
        open(topIntent());
        typeJapanese("おはよう");
        waitFor(() -> played.contains(Constants.ON_PLAY_END));
        // Cleared so the second wait needs the second result's own playback end.
        played.clear();
        typeJapanese("こんばんは 皆さん");
        waitFor(() -> played.contains(Constants.ON_PLAY_END));
        ViewPager pager = activity.findViewById(R.id.history_area);
        // The pager's current item is the page shown in front.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertEquals("[en_us] 皆さん こんばんは", ((TextView) page.findViewById(R.id.translation_text)).getText().toString());
        assertResultShown("[en_us] 皆さん こんばんは");
        activity.findViewById(R.id.translate_share_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("[en_us] 皆さん こんばんは"));
        activity.findViewById(R.id.translate_favorite_button).performClick();
        FavoriteDAO favorites = ReflectionHelpers.getField(activity, "favoriteDAO");
        assertTrue(favorites.isAliveFavorite(histories().get(0).getFavoriteId()));
    }

    /** The partner language from the language screen, then from the selector in this screen. */
    @Test
    public void partnerLanguageIsPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LanguageSelectActivity select = start(LanguageSelectActivity.class, new Intent(app, LanguageSelectActivity.class));
        select.findViewById(R.id.lang_selector).performClick();
        // The language screen's selector starts the face-to-face screen; Robolectric only records
        // that intent, and open builds the screen from it.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(FacingTranslationActivity.class.getName(), next.getComponent().getClassName());
        open(next);
        typeJapanese("はい");
        LanguageEnum picked = FacingTranslationUtil.getToLanguage(app);
        // The first request goes to the language the screen saved as the partner language.
        assertEquals("ID_TRANSLATION_F_REQUEST:" + picked.Language(), requested.get(0));

        SharedPreferencesUtils.setLanguageSelect(app, Constants.LANGUAGE_SELECT_OFF); // the in-screen selector instead of the screen
        activity.findViewById(R.id.select_language).performClick();
        ListView list = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "selector"), "listView");
        int korean = 0;
        // Linear search for Korean in the selector's list; it relies on Korean being listed.
        while (((com.ixvano.android.voicetranslation.activity.language.LanguageData) list.getItemAtPosition(korean))
                .getLanguage() != LanguageEnum.LANG_KO) {
            korean++;
        }
        list.performItemClick(null, korean, korean);
        typeJapanese("いいえ");
        // Expected as the reply for Korean, and the choice is saved as the new partner language.
        assertEquals("[ko_kr] えいい", histories().get(0).getTranslatedPhrase());
        assertEquals(LanguageEnum.LANG_KO, FacingTranslationUtil.getToLanguage(app));
    }

    /** Text shared from another app (send, or process text) reaches this screen through the splash and is translated. */
    @Test
    public void sharedTextIsTranslated() throws Exception {
        // The terms are saved as agreed so the splash goes on to the translation screen.
        TermOfUseVersionCheckUtils.saveVersion(RuntimeEnvironment.getApplication()); // terms agreed before
        // The two ways text arrives: ACTION_SEND with EXTRA_TEXT, and ACTION_PROCESS_TEXT with
        // EXTRA_PROCESS_TEXT.
        for (Intent shared : Arrays.asList(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello shared world"),
                new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "marked text"))) {
            start(SplashActivity.class, shared);
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FacingTranslationActivity.class.getName(), opened.getComponent().getClassName());
            open(opened);
            IntentInputTextDialogFragment input = dialog(IntentInputTextDialogFragment.TAG);
            // The dialog comes with the shared text filled in and is confirmed as it is.
            input.getDialog().findViewById(R.id.header_right_text).performClick();
            // The expected phrase is whichever of the two extras the intent carries.
            String text = String.valueOf(shared.getCharSequenceExtra(Intent.EXTRA_TEXT) != null
                    ? shared.getCharSequenceExtra(Intent.EXTRA_TEXT) : shared.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT));
            waitFor(() -> !histories().isEmpty() && text.equals(histories().get(0).getOriginalPhrase()));
        }
    }
}
