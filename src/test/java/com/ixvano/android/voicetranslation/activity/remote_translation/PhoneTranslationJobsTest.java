/*
 * Drives phone translation end to end under Robolectric. setUp prepares a ready SIM, a mobile-only
 * line, granted permissions and one contact, and each test goes from the top screen to the call
 * set-up screen and on to the picker, the dialler or the translation screen. Started activities
 * are only recorded, so follow pops each started intent and builds the activity itself, and
 * screens move on only while step pumps the main looper and the SCN services. Dialogs are answered
 * by clicking their buttons, and results are awaited with waitFor, which polls for up to 20
 * seconds.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.AppStart;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.ScnServices;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnActionEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.util.RemoteTranslationUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.ScnStandIn;

/**
 * Phone-call translation from the top screen, as a user does it, against the stand-in server:
 * the SIM is a docomo one with its own number, the line is mobile (Wi-Fi off, a validated cellular
 * network, a docomo operator name), and the call state is set by
 * the test the way the phone would change it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTranslationJobsTest {

    /**
     * As a ClassRule it is started once before the first test of the class and stopped after the
     * last.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private Application app;
    private ShadowTelephonyManager telephony;
    private FakeContactsProvider contacts;
    /**
     * A new instance for each test, since JUnit makes a new test object per test; step serves it
     * and tearDown destroys it.
     */
    private final ScnServices services = new ScnServices();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        // Read by the app for SIM readiness, operator and its own number; callsFromAbroad later
        // changes the operator name and network type.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSimOperator("44010");
        telephony.setNetworkOperator("44010");
        telephony.setNetworkOperatorName("NTT DOCOMO");
        telephony.setLine1Number("09011112222");
        // Starting idle makes each later OFFHOOK a real change of call state.
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        MobileData.connect(app);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        // Turns phone translation on before any screen reads the setting.
        SubscriptionUtils.setPhoneTranslation(app, true);
        // Registers the fake under ContactsContract.AUTHORITY and runs its onCreate, so the app's
        // contact queries reach it.
        contacts = Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        // Every test that dials picks this contact; callsDomesticNumber expects its number without
        // dashes.
        contacts.addContact("1", "Sato Hanako", "さとう", "090-3333-4444");
    }

    /** Stops the SCN services the test started, so no long-poll answer reaches the next test. */
    @After
    public void tearDown() throws InterruptedException {
        services.destroy();
        Thread.sleep(2000);
    }

    /** The partner comes from the contacts, then from the keypad. */
    @Test
    public void picksPartnerFromContactsAndKeypad() throws Exception {
        contacts.addContact("2", "Kimura Taro", "きむら", "090-5555-7777");
        contacts.addContact("3", "Anderson Tom", "Anderson", "090-8888-9999");
        RemoteTranslationPreScreenActivity pre = openPreScreen();

        SelectPartnerActivity picker = pickPartner(pre);
        ListView list = findList(picker);
        // rowOf returns the first row containing the text, so each contact must be the row right
        // after its index header ("か" for a reading of きむら, full-width "Ａ" for Anderson).
        assertEquals(rowOf(list, "か") + 1, rowOf(list, "Kimura Taro"));
        assertEquals(rowOf(list, "Ａ") + 1, rowOf(list, "Anderson Tom"));
        int row = rowOf(list, "Sato Hanako");
        // Passes a real row view, with position and id both set to the row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        returnResult(picker, pre);
        assertEquals("Sato Hanako", ((TextView) pre.findViewById(R.id.txt_partner_selected_state)).getText().toString());
        assertTrue(pre.findViewById(R.id.btn_call).isEnabled());

        // A second picker; page 1 of the ViewPager is the keypad, and idle lets the page change
        // settle.
        picker = pickPartner(pre);
        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        for (char digit : "09055556666".toCharArray()) {
            // Each keypad key is found by a tag equal to its digit.
            clickTag(picker, String.valueOf(digit));
        }
        // Orgbt must finish the picker, or returnResult fails its isFinishing check.
        picker.findViewById(R.id.Orgbt).performClick();
        returnResult(picker, pre);
        assertEquals("09055556666", ((TextView) pre.findViewById(R.id.txt_partner_selected_state)).getText().toString());
    }

    /** A domestic number is dialled through the phone app. */
    @Test
    public void callsDomesticNumber() throws Exception {
        RemoteTranslationPreScreenActivity pre = openPreScreen();
        SelectPartnerActivity picker = pickPartner(pre);
        ListView list = findList(picker);
        // Only the position picks the contact here; the list stands in as the row view and the id
        // is 0.
        list.performItemClick(list, rowOf(list, "Sato Hanako"), 0);
        returnResult(picker, pre);

        Intent call = dial(pre);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // endsWith lets a prefix come before the number; the contact's dashes must be gone.
        assertTrue(call.getData().toString(), call.getData().getSchemeSpecificPart().endsWith("09033334444"));
    }

    /** Talk (both sides speak), send text, see both sides, then find the call in the phone history. */
    @Test
    public void translatesDuringCallAndKeepsHistory() throws Exception {
        RemoteTranslationFragment talk = startTranslation();
        // startTranslation chose Korean as the partner's language, so the right-hand label shows
        // that language's name.
        assertEquals(RemoteTranslationUtils.getLanguage(app, "ko"),
                ((TextView) view(talk, R.id.language_switching_right_text)).getText().toString());

        view(talk, R.id.btn_speak).performClick();
        // The voices are fed only once the state reports talking; pressing speak again ends the
        // turn.
        waitFor(() -> state(talk).isTalking());
        ScnStandIn.speak(false, voice(1.0, 0.3));
        ScnStandIn.speak(true, voice(1.5, 1.2));
        view(talk, R.id.btn_speak).performClick();
        // Both balloons are awaited together, since the order of the two translations is not
        // fixed.
        waitFor(() -> balloon(talk, "[ja] ") != null && balloon(talk, "[ko] ") != null);
        View mine = balloon(talk, "[ko] ");
        View theirs = balloon(talk, "[ja] ");
        assertEquals("fukidashi_red", mine.getTag());
        String said = text(mine, R.id.preliminary_translation_text);
        // Kept so the history screen can be searched for the same text later.
        assertTrue(said, said.matches("[ぁ-ん]+"));
        assertEquals("fukidashi_blue", theirs.getTag());
        assertTrue(text(theirs, R.id.preliminary_translation_text).matches("[a-z ]+"));

        // Switches to text input, types, and sends; the awaited text is the translation with its
        // "[ko] " prefix.
        view(talk, R.id.btn_text).performClick();
        ((TextView) view(talk, R.id.edit_text)).setText("こんにちは");
        view(talk, R.id.send_image).performClick();
        waitFor(() -> shown(talk.getActivity(), "[ko] はちにんこ"));
        assertTrue(shown(talk.getActivity(), "こんにちは"));

        // After stopping, the call is set back to idle before the set-up screen is reopened, so
        // the history is read with no call in progress.
        view(talk, R.id.btn_stop).performClick();
        idle();
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        RemoteTranslationPreScreenActivity pre = openPreScreen();
        pre.findViewById(R.id.footer_history_button).performClick();
        waitFor(() -> shown(pre, said));
    }

    /** Abroad (a foreign network) the call goes out after the SCN authentication and opens the call screen. */
    @Test
    public void callsFromAbroad() throws Exception {
        RemoteTranslationPreScreenActivity pre = openPreScreen();
        // Changed after the set-up screen is open, so the checks on the way in still see the home
        // network.
        telephony.setNetworkOperatorName("Vodafone");
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        SelectPartnerActivity picker = pickPartner(pre);
        ListView list = findList(picker);
        list.performItemClick(list, rowOf(list, "Sato Hanako"), 0);
        returnResult(picker, pre);

        Intent call = dial(pre);
        assertTrue(call.getData().toString(), call.getData().getSchemeSpecificPart().startsWith("+81000000000"));
        // OFFHOOK with the dialled number tells the app the call has begun; follow then waits for
        // the call screen.
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, call.getData().getSchemeSpecificPart());
        RemoteTranslationActivity screen = follow(RemoteTranslationActivity.class);
        idle();
        assertTrue(onScreen(screen.findViewById(R.id.btn_start)));
    }

    /** Abroad, a phone-book number (the OutGoing action) is shown for confirmation; after the user cancels, the next one is shown again. */
    @Test
    public void confirmsNumberAgainAfterCancel() throws Exception {
        RemoteTranslationPreScreenActivity pre = openPreScreen();
        telephony.setNetworkOperatorName("Vodafone");
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // Formatted with an empty number; shown looks for it as a substring of what is on screen.
        String number = app.getString(R.string.remote_use_confirm_dial_number_message, "");
        // A second round shows that a cancel leaves the screen able to ask for confirmation again.
        for (int i = 0; i < 2; i++) {
            pre.onBroadcastActionEvent(new OnActionEvent("jp.co.ixvano.action.OutGoing", "090-3333-4444"));
            waitFor(() -> shown(pre, number));
            clickDialogButton(pre, R.id.common_dialog_cancel);
        }
    }

    /** An SCN error result (not contracted) is shown to the user. */
    @Test
    public void showsScnErrorResult() throws Exception {
        RemoteTranslationFragment talk = startTranslation();
        // The next "start" exchange answers with result "02", which the screen must show as
        // err_0203.
        ScnStandIn.failNext("start", "02");
        view(talk, R.id.btn_speak).performClick();
        String message = app.getString(R.string.err_0203);
        waitFor(() -> shown(talk.getActivity(), message));
    }

    // ------------------------------------------------------------------ user steps

    /** Top screen → phone translation → (SIM check over SCN) → the call set-up screen. */
    private RemoteTranslationPreScreenActivity openPreScreen() throws Exception {
        Activity top = new AppStart(null).run("TopActivity").current;
        top.findViewById(R.id.phone_translation).performClick();
        clickDialogButton(top, R.id.button_a_ok); // the first time: the phone translation tutorial
        // follow keeps pumping through the SIM check until the set-up screen is started.
        return follow(RemoteTranslationPreScreenActivity.class);
    }

    private SelectPartnerActivity pickPartner(RemoteTranslationPreScreenActivity pre) throws Exception {
        pre.findViewById(R.id.btn_select_partner).performClick();
        return follow(SelectPartnerActivity.class);
    }

    /** Calls the selected partner (confirming each dialog on the way) and returns the phone app's intent. */
    private Intent dial(RemoteTranslationPreScreenActivity pre) throws Exception {
        pre.findViewById(R.id.btn_call).performClick();
        idle();
        Intent started;
        // Gives up after 10 seconds; any started intent that is not ACTION_CALL is popped and
        // dropped.
        long end = System.currentTimeMillis() + 10000;
        do {
            // clickDialogButton does nothing when no such button is up, so the two clicks each
            // pass answer whichever dialogs appear, in any order and any number of times.
            clickDialogButton(pre, R.id.ninshou_dialog_ok);
            clickDialogButton(pre, R.id.common_dialog_ok);
            step();
            started = shadowOf(app).getNextStartedActivity();
        } while ((started == null || !Intent.ACTION_CALL.equals(started.getAction())) && System.currentTimeMillis() < end);
        assertNotNull("no call placed", started);
        return started;
    }

    /** Places a call to a Korean speaker; when it connects the translation screen opens and the user presses START. */
    private RemoteTranslationFragment startTranslation() throws Exception {
        RemoteTranslationPreScreenActivity pre = openPreScreen();
        SelectPartnerActivity picker = pickPartner(pre);
        ListView list = findList(picker);
        list.performItemClick(list, rowOf(list, "Sato Hanako"), 0);
        returnResult(picker, pre);
        pre.findViewById(R.id.layout_to_language).performClick();
        // Reads the private fields toLanguageDataSelector and listView by name; renaming either
        // breaks this step.
        ListView languages = ReflectionHelpers.getField(ReflectionHelpers.getField(pre, "toLanguageDataSelector"), "listView");
        languages.performItemClick(null, 3, 3); // Korean (the list: ja, en, zh, ko)
        ScnStandIn.dial(dial(pre).getData().getSchemeSpecificPart()); // the carrier sees the dialled number
        // The OFFHOOK comes after dial returns, so the call intent already exists when the app
        // sees the call begin.
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "09033334444");
        RemoteTranslationActivity screen = follow(RemoteTranslationActivity.class);
        RemoteTranslationFragment talk = (RemoteTranslationFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.layout_remote_translation_container);
        view(talk, R.id.btn_start).performClick();
        waitFor(() -> state(talk).isAplConnected());
        // With a Fragment host only that fragment is searched; a null from findFragmentByTag
        // matches neither branch, so nothing is clicked.
        clickDialogButton(talk.getChildFragmentManager().findFragmentByTag("dialog"), R.id.btn_start);
        waitFor(() -> view(talk, R.id.btn_speak).isEnabled());
        return talk;
    }

    /** What one side says on the call: a voiced sound (16 kHz 16-bit PCM), as FacingMicrophone makes it. */
    private static byte[] voice(double seconds, double pitch) {
        // Two bytes per sample at 16000 samples a second: 1.5 s gives 24000 samples, or 48000
        // bytes; the cast truncates.
        byte[] pcm = new byte[(int) (seconds * 16000) * 2];
        for (int n = 0; n < pcm.length / 2; n++) {
            // The envelope 0.5 + 0.5·sin(n/800) lies in 0..1, so every sample stays within ±6000
            // and fits 16 bits; the envelope repeats about every 5027 samples, about 0.31 s.
            int sample = (int) (6000 * Math.sin(n * pitch) * (0.5 + 0.5 * Math.sin(n / 800.0)));
            // Little-endian: low byte first, then the high byte by a signed shift, so −1 is stored
            // as 0xFF, 0xFF.
            pcm[2 * n] = (byte) sample;
            pcm[2 * n + 1] = (byte) (sample >> 8);
        }
        return pcm;
    }

    /**
     * The balloon (red or blue tagged) whose translation starts so, when it lies on the screen once
     * the user scrolls to it (the app's own scroll to the end is animated; Robolectric draws no frame).
     */
    private static View balloon(Fragment fragment, String translation) {
        ArrayList<View> texts = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the string without regard to case, so the
        // id and startsWith check below pick the real translation view.
        fragment.getView().findViewsWithText(texts, translation, View.FIND_VIEWS_WITH_TEXT);
        for (View text : texts) {
            if (text.getId() == R.id.translation_text && ((TextView) text).getText().toString().startsWith(translation)) {
                // immediate=true scrolls without animation, so the view can be visible at once.
                text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true);
                View balloon = text;
                // Every translation_text is taken to sit inside a facing_continuous_layout; only
                // the first matching text is considered.
                while (balloon.getId() != R.id.facing_continuous_layout) {
                    balloon = (View) balloon.getParent();
                }
                // Null while the text is off screen, so waitFor keeps polling.
                return onScreen(text) ? balloon : null;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether the view is shown and a part of it with a size lies within its window. */
    private static boolean onScreen(View view) {
        Rect visible = new Rect();
        // getGlobalVisibleRect is false when the view is wholly clipped; a zero width or height
        // also counts as not shown.
        return view.isShown() && view.getGlobalVisibleRect(visible) && visible.width() > 0 && visible.height() > 0;
    }

    // ------------------------------------------------------------------ driving the app

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The screen's call state (whether the user is talking, whether the SCN session is up). */
    private static com.ixvano.android.voicetranslation.activity.remote_translation.data.State state(
            RemoteTranslationFragment fragment) {
        try {
            java.lang.reflect.Field field = RemoteTranslationFragment.class.getDeclaredField("state");
            field.setAccessible(true);
            return (com.ixvano.android.voicetranslation.activity.remote_translation.data.State) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or renamed field into a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper and the SCN services the app started, until an activity of the type starts. */
    private <T extends Activity> T follow(Class<T> type) throws Exception {
        // Each pass pops at most one started intent, and intents for other classes are dropped, so
        // a screen started before the wanted one is lost.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            step();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                // setup() takes the activity through create, start, resume and visible.
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Hands the picker's result back to the set-up screen, as the system does when it finishes. */
    private void returnResult(SelectPartnerActivity picker, RemoteTranslationPreScreenActivity pre) {
        // Idle first so the picker's finish is processed before isFinishing is checked.
        idle();
        assertTrue("picker not finished", picker.isFinishing());
        // Pops the set-up screen's request and delivers the picker's code and intent to it; the
        // second idle lets the screen update.
        Intent request = shadowOf(pre).getNextStartedActivityForResult().intent;
        shadowOf(pre).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private void step() throws InterruptedException {
        // Advances the paused main looper by 20 ms, lets the services handle pending work, then
        // sleeps 20 ms of real time for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        services.serve(app);
        Thread.sleep(20);
    }

    private void idle() {
        // Runs only tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before the first step, so one already true returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** The contact list, once the phone book has been read in the background. */
    private ListView findList(FragmentActivity picker) throws InterruptedException {
        // A one-element array lets the lambda store the list; if several ListFragments have views,
        // the last one found wins.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof androidx.fragment.app.ListFragment && fragment.getView() != null) {
                    list[0] = ((androidx.fragment.app.ListFragment) fragment).getListView();
                }
            }
            // Also waits for an adapter, which is set once the phone book has been read.
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    private int rowOf(ListView list, String name) {
        idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row afresh with no recycled view; header rows count too, and the first
            // match wins.
            View row = list.getAdapter().getView(i, null, list);
            if (contains(row, name)) {
                return i;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    private static void clickTag(Activity activity, String tag) {
        // Searches the whole window, dialogs excluded.
        View key = activity.getWindow().getDecorView().findViewWithTag(tag);
        assertNotNull("no key " + tag, key);
        key.performClick();
    }

    private void clickDialogButton(Object host, int id) {
        // Idle first so pending dialogs are shown; only the first button found is clicked, and
        // none found means no click.
        idle();
        List<Fragment> fragments = new ArrayList<>();
        if (host instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) host).getSupportFragmentManager().getFragments());
        } else if (host instanceof Fragment) {
            fragments.add((Fragment) host);
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View button = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (button != null) {
                    button.performClick();
                    idle();
                    return;
                }
            }
        }
    }

    /** Whether a text is on the screen, in the activity or in one of its dialogs. */
    private static boolean shown(Activity activity, String text) {
        if (activity == null) {
            return false;
        }
        if (contains(activity.getWindow().getDecorView(), text)) {
            return true;
        }
        if (activity instanceof FragmentActivity) {
            // Walks nested fragments too, so dialogs shown by child fragments are found.
            for (Fragment fragment : allFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && contains(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : fragments) {
            all.add(fragment);
            // The child manager is read only for added fragments.
            if (fragment.isAdded()) {
                all.addAll(allFragments(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return all;
    }

    private static boolean contains(View view, String text) {
        // A substring match, searched depth-first and stopping at the first hit.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
