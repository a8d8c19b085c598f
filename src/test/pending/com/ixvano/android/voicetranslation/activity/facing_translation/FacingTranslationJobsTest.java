package com.ixvano.android.voicetranslation.activity.facing_translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.SplashActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.IntentInputTextDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.JpInputTextDialogFragment;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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

    private static StandInServer server;
    private FacingTranslationActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void japaneseUserWithMicrophone() {
        Locale.setDefault(Locale.JAPAN);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void releaseMicrophone() {
        FacingMicrophone.release();
    }

    /** The intent of TopActivity's face-to-face button (language already chosen). */
    private FacingTranslationActivity open(Intent intent) {
        ActivityController<FacingTranslationActivity> controller =
                Robolectric.buildActivity(FacingTranslationActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    private static Intent topIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), FacingTranslationActivity.class)
                .putExtra("HISTORY_UUID", "facing-test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's threads and the server work, until cond holds. */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    private List<History> histories() {
        HistoryDAO dao = ReflectionHelpers.getField(activity, "historyDAO");
        return dao.findByCardTypeAndUUID(3, "facing-test", 100L).getResults();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    private void speak(View button, FacingMicrophone mic, int ticks) throws InterruptedException {
        touch(button, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < ticks; i++) {
            mic.tick();
            idle();
            Thread.sleep(100);
        }
        touch(button, MotionEvent.ACTION_UP);
    }

    private <T extends DialogFragment> T dialog(String tag) {
        idle();
        T dialog = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static void type(DialogFragment dialog, String text) {
        EditText edit = dialog.getDialog().findViewById(R.id.edit_text);
        edit.setText(text);
        dialog.getDialog().findViewById(R.id.header_right_text).performClick();
    }

    /** (1) Hold the Japanese speak button and speak: recognised, translated, back-translated, saved. */
    @Test
    public void spokenJapaneseIsTranslatedAndSaved() throws Exception {
        FacingMicrophone mic = new FacingMicrophone(1.5, 0.3);
        open(topIntent());
        speak(activity.findViewById(R.id.japanese_language_speak_button), mic, 20);
        waitFor(() -> !histories().isEmpty() && histories().get(0).getReTranslatedPhrase() != null);
        History history = histories().get(0);
        assertFalse(history.getOriginalPhrase().isEmpty());
        assertTrue(history.getTranslatedPhrase().startsWith("["));
        assertTrue(history.getReTranslatedPhrase().contains(history.getOriginalPhrase()));
    }

    /** (2) Type Japanese text in the input dialog: it is translated into the partner language. */
    @Test
    public void typedJapaneseIsTranslated() throws Exception {
        open(topIntent());
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        type(dialog(JpInputTextDialogFragment.TAG), "こんにちは 世界");
        waitFor(() -> !histories().isEmpty());
        assertEquals("こんにちは 世界", histories().get(0).getOriginalPhrase());
        assertTrue(histories().get(0).getTranslatedPhrase().endsWith("世界 こんにちは"));
    }

    /** Empty input: the dialog's own check shows err_9301 and nothing is translated. */
    @Test
    public void emptyInputIsRefused() throws Exception {
        open(topIntent());
        activity.findViewById(R.id.japanese_language_text_button).performClick();
        JpInputTextDialogFragment input = dialog(JpInputTextDialogFragment.TAG);
        type(input, "");
        idle();
        assertTrue(input.isAdded());
        assertTrue(histories().isEmpty());
    }

    /** (7) Text shared from another app reaches this screen through the splash and is translated. */
    @Test
    public void sharedTextIsTranslated() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "hello shared world");
        Robolectric.buildActivity(SplashActivity.class, send).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacingTranslationActivity.class.getName(), opened.getComponent().getClassName());
        open(opened.putExtra("HISTORY_UUID", "facing-test"));
        IntentInputTextDialogFragment input = dialog(IntentInputTextDialogFragment.TAG);
        input.getDialog().findViewById(R.id.header_right_text).performClick();
        waitFor(() -> !histories().isEmpty());
        assertEquals("hello shared world", histories().get(0).getOriginalPhrase());
    }
}
