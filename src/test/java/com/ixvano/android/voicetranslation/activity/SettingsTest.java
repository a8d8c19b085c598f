/*
 * Exercises the app's settings screens under Robolectric, one job per test, with a class-wide
 * server rule answering the network calls those screens make. Each test builds real activities,
 * clicks or checks their views, then reads the outcome back from preferences, Realm or a freshly
 * built screen. Moving between screens follows the Intent the previous screen started, so each hop
 * also checks which activity was chosen. Work that comes back from background threads is awaited
 * by polling helpers that idle the main looper every 50 ms until a fragment tag shows or a
 * condition holds, giving up after a time limit.
 */
package com.ixvano.android.voicetranslation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ConfirmPasswordDialogFragment;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.service.NotificationService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the settings screens, each from the Intent that TopActivity builds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * As a JUnit class rule, SERVER is set up once before the first test of this class and torn
     * down after the last, so all tests share one server.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /**
     * The service key is also cached in a static field, and EventBus's default bus still holds
     * the screens of earlier tests, which would take the app's foreground event: both outlive
     * each test's application.
     */
    @Before
    public void freshStart() throws Exception {
        // Runs first so a key saved by an earlier test cannot change how the key and settings
        // screens behave here.
        PasswordSetting.dropServiceKey(app());
        // typesBySubscriber is a private field of EventBus, reached by reflection because the bus
        // offers no public way to list its subscribers.
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied into a new list first, because unregister removes entries from that
        // same map and iterating it directly would fail with a ConcurrentModificationException.
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static Context app() {
        // Robolectric gives each test its own application, so this is looked up on every call
        // rather than cached in a static field.
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the dialog with the given tag shows (background tasks post back). */
    static <T extends Fragment> T waitFor(FragmentActivity activity, String tag, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling runs everything already posted to the main looper, including results that
            // background threads posted back, before the fragment manager is asked.
            shadowOf(Looper.getMainLooper()).idle();
            @SuppressWarnings("unchecked")
            T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return fragment;
            }
            // Sleeping gives background threads real time to finish, since idling alone only runs
            // what has already been posted.
            Thread.sleep(50);
        }
        // Null means the tag never appeared within the limit; callers that need the fragment
        // assert or dereference it, so a timeout fails the test.
        return null;
    }

    static int messageOf(CommonDialogFragment dialog) {
        // Reads the int argument stored under MESSAGE_ID; a dialog built with a string message
        // instead would give 0 here.
        return dialog.getArguments().getInt("MESSAGE_ID");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be consumed only once; if nothing was started, the null result makes the next line
        // throw.
        Intent started = shadowOf(from).getNextStartedActivity();
        // Comparing class names checks that the click started the expected screen before that
        // screen is built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The new activity gets the very Intent the previous screen built, so any extras it put
        // there reach the new screen.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Runs the main looper until {@code done} holds (background tasks post back). */
    static boolean idleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Picks a row of the radio dialog that the screen shows and presses OK. */
    private static void pickRadio(FragmentActivity screen, int row) throws Exception {
        // Waits up to one second for the dialog; if it never shows, the null result makes
        // getDialog throw.
        Dialog dialog = ((DialogFragment) waitFor(screen, "RadioDialogFragment", 1000)).getDialog();
        ListView items = dialog.findViewById(R.id.radio_item_list);
        // Passing the row as both position and id, with no view, is enough for the list's item
        // click listener to see the choice.
        items.performItemClick(null, row, row);
        // OK is what applies the chosen row; the idle that follows lets the screen handle the
        // result before the caller goes on.
        dialog.findViewById(R.id.radio_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a number picker as a finger does: the value, then the picker's listener. */
    private static void turn(NumberPicker picker, int value) {
        // The old value is taken before setValue so the listener gets the same old and new pair a
        // real swipe would give.
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify the value change listener, so the listener is
        // fetched through the shadow and called by hand.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in this screen's layout.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A ready docomo SIM on mobile data, Wi-Fi off: the route that the incoming-call setting takes. */
    private static void docomoOnMobileData() {
        android.telephony.TelephonyManager phone = app().getSystemService(android.telephony.TelephonyManager.class);
        // The telephony and Wi-Fi state are all set on shadows of the application's system
        // services before MobileData.connect, so every screen built afterwards in this test sees
        // them.
        shadowOf(phone).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimOperator("44010");
        shadowOf(phone).setNetworkOperatorName("docomo");
        ((android.net.wifi.WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        MobileData.connect(app());
    }

    private static PreferenceSettingDetailActivity detail(String select) {
        // The select extra chooses which section of the detail screen is shown; these tests pass
        // sound and appli.
        return Robolectric.buildActivity(PreferenceSettingDetailActivity.class,
                new Intent(app(), PreferenceSettingDetailActivity.class).putExtra("select", select)).setup().get();
    }

    /**
     * Voice, auto-read, speaker output, phrase set and notices switch from the settings
     * screens; repeat, interval, read speed and announce languages (behind the service key and
     * contracts 104/101, which the stand-in never grants) from their own screens. Each is kept and
     * read back.
     */
    @Test
    public void settingsAreKeptAndReadBack() throws Exception {
        PreferenceSettingActivity top = Robolectric.buildActivity(PreferenceSettingActivity.class).setup().get();
        // Each area click starts a detail screen, which next builds from the started Intent while
        // the top screen stays in place for the next click.
        top.findViewById(R.id.sound_area).performClick();
        PreferenceSettingDetailActivity sound = next(top, PreferenceSettingDetailActivity.class);
        sound.findViewById(R.id.setting_preference_voice).performClick();
        // Row 1 is the voice later read back as the one-sex man item, and row 1 of the output
        // dialog is later read back as Bluetooth.
        pickRadio(sound, 1);
        ((CompoundButton) sound.findViewById(R.id.setting_preference_voice_enabled)).setChecked(false);
        sound.findViewById(R.id.setting_preference_voice_output).performClick();
        pickRadio(sound, 1);
        top.findViewById(R.id.customize_area).performClick();
        PreferenceSettingDetailActivity customize = next(top, PreferenceSettingDetailActivity.class);
        customize.findViewById(R.id.setting_preference_company_of_use).performClick();
        pickRadio(customize, 1);
        top.findViewById(R.id.appli_area).performClick();
        PreferenceSettingDetailActivity appli = next(top, PreferenceSettingDetailActivity.class);
        ((CompoundButton) appli.findViewById(R.id.setting_preference_receive_information)).setChecked(false);

        ActivityController<SettingVoiceIntervalActivity> interval =
                Robolectric.buildActivity(SettingVoiceIntervalActivity.class).setup();
        // Picker value 1 is expected to read back as 2 times on both the repeat and interval
        // screens below.
        turn(interval.get().findViewById(R.id.repeat_interval_count), 1);
        // Pausing runs the screen's onPause before any other screen is built; the later read-back
        // of 2 times depends on the value having been kept by then.
        interval.pause();
        SettingVoiceRepeatActivity repeat = Robolectric.buildActivity(SettingVoiceRepeatActivity.class).setup().get();
        ((CompoundButton) repeat.findViewById(R.id.voice_repeat_enabled)).setChecked(true);
        // Gives every media source the shadow player sees a length of 500 ms and no preparation
        // delay, so audio the read speed screen plays can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<SettingReadSpeedActivity> speed =
                Robolectric.buildActivity(SettingReadSpeedActivity.class).setup();
        turn(speed.get().findViewById(R.id.read_speed_picker), 0);
        speed.pause();
        // No toast may have appeared by this point, so any error the read speed screen reports as
        // a toast fails the test here.
        assertNull(ShadowToast.getLatestToast());
        SettingAnnounceActivity announce = Robolectric.buildActivity(SettingAnnounceActivity.class).setup().get();
        ((CompoundButton) announce.findViewById(R.id.setting_multi_language_mode)).setChecked(true);
        // The list size is taken before the click so the check below does not depend on how many
        // announce languages are kept by default.
        int before = SharedPreferencesUtils.getAnnounceLanguageList(app()).size();
        ((ViewGroup) announce.findViewById(R.id.announce_add_area)).getChildAt(1).findViewById(R.id.add_button_area).performClick();

        // The click on the add area of the second child must keep exactly one more announce
        // language.
        assertEquals(before + 1, SharedPreferencesUtils.getAnnounceLanguageList(app()).size());
        // (read back first: without a service key the settings screen turns repeat off again)
        SettingVoiceRepeatActivity repeatAgain = Robolectric.buildActivity(SettingVoiceRepeatActivity.class).setup().get();
        assertTrue(((CompoundButton) repeatAgain.findViewById(R.id.voice_repeat_enabled)).isChecked());
        // Only the end of the text is checked, so whatever the summary puts before the count does
        // not matter.
        assertTrue(text(repeatAgain, R.id.voice_repeat_interval_result).endsWith(" 2" + app().getString(R.string.times)));
        SettingVoiceIntervalActivity intervalAgain = Robolectric.buildActivity(SettingVoiceIntervalActivity.class).setup().get();
        assertEquals("2" + app().getString(R.string.times), text(intervalAgain, R.id.setting_interval_number));
        PreferenceSettingDetailActivity again = detail("sound");
        // The detail screen is built again, with no dialog open, so each result text comes from
        // what was kept, not from the earlier screens.
        assertEquals(again.getString(R.string.facing_use_one_sex_man_select_item), text(again, R.id.setting_preference_voice_result));
        assertFalse(((CompoundButton) again.findViewById(R.id.setting_preference_voice_enabled)).isChecked());
        assertEquals(again.getString(R.string.voice_output_bluetooth_item), text(again, R.id.setting_preference_voice_output_result));
        assertEquals(again.getString(R.string.company_of_use_business_item), text(again, R.id.setting_preference_company_of_use_result));
        assertFalse(((CompoundButton) again.findViewById(R.id.setting_preference_receive_information)).isChecked());
        SettingReadSpeedActivity speedAgain = Robolectric.buildActivity(SettingReadSpeedActivity.class).setup().get();
        // Read speed value 0 is expected to show the first entry of the read_speed string array.
        assertEquals(speedAgain.getResources().getStringArray(R.array.read_speed)[0], text(speedAgain, R.id.read_speed_text));
    }

    /** Incoming-call translation switched on in English through the stand-in, and read back from it. */
    @Test
    public void incomingCallTranslationIsSwitchedOn() throws Exception {
        docomoOnMobileData();
        PreferenceSettingDetailActivity screen = detail("appli");
        // With no answer yet, the screen must first reach the server before the choice dialog
        // shows, hence the 20 second wait.
        screen.findViewById(R.id.setting_incoming_call).performClick();
        DialogFragment choose = waitFor(screen, "IncomingSettingRadioDialogFragment", 20000);
        assertNotNull(choose);
        Dialog dialog = choose.getDialog();
        ((CompoundButton) dialog.findViewById(R.id.setting_preference_incoming_call_enabled)).setChecked(true);
        ((ListView) dialog.findViewById(R.id.radio_item_list)).performItemClick(null, 0, 0);
        dialog.findViewById(R.id.radio_ok).performClick();
        // The preference turns true only after the server answers and the result is posted back to
        // the main thread.
        assertTrue(idleUntil(() -> SharedPreferencesUtils.isIncomingCall(app()), 20000));

        // Clearing the flag locally and clicking again shows that the screen reads the setting
        // back from the server rather than from local preferences.
        SharedPreferencesUtils.setIncomingCall(app(), false);
        screen.findViewById(R.id.setting_incoming_call).performClick();
        assertTrue(idleUntil(() -> SharedPreferencesUtils.isIncomingCall(app()), 20000));
    }

    /** The subscription stand-in refuses the key; the refusal is shown and nothing is kept. */
    @Test
    public void refusedServiceKeyIsNotKept() throws Exception {
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.setting_service_key_service_key)).setText("ABCD1234EFGH5678");
        screen.findViewById(R.id.setting_service_key_service_register).performClick();

        CommonDialogFragment refusal = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 20000);
        assertNotNull(refusal);
        // The refusal reuses CommonDialogFragment, told apart from other messages by the message
        // id in its arguments.
        assertEquals(R.string.various_engine_connection_error_service_different, messageOf(refusal));
        assertFalse(PasswordSetting.isRegisteredSettingServiceKey(app()));
        // Neither a key nor a password may be saved when the key is refused.
        assertFalse(PasswordSetting.isPasswordRegistered(app()));
    }

    /** The empty service key is refused before anything is sent. */
    @Test
    public void emptyServiceKeyIsRefused() throws Exception {
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        // With the field left untouched, the empty key is refused; a one-second wait is enough
        // because nothing goes to the server.
        screen.findViewById(R.id.setting_service_key_service_register).performClick();
        CommonDialogFragment dialog = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 1000);
        assertEquals(R.string.various_engine_connection_error_service_empty, messageOf(dialog));
    }

    /** With a password kept, the key screen asks for it; a short one is refused, the right one lets in. */
    @Test
    public void keyScreenAsksForThePassword() throws Exception {
        // A saved password is what makes the key screen ask for it on opening.
        PasswordSetting.savePassword(app(), "abcd");
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        ConfirmPasswordDialogFragment ask = waitFor(screen, "ConfirmPasswordDialogFragment", 1000);
        assertNotNull(ask);
        Dialog dialog = ask.getDialog();

        ((EditText) dialog.findViewById(R.id.setting_service_key_entered_password)).setText("abc");
        dialog.findViewById(R.id.setting_confirm_password_ok).performClick();
        CommonDialogFragment warning = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 1000);
        assertEquals(R.string.warning_message_length, messageOf(warning));
        // The warning is dismissed so it does not answer the next waitFor; the password dialog
        // stays open and is reused below.
        warning.dismiss();

        ((EditText) dialog.findViewById(R.id.setting_service_key_entered_password)).setText("abcd");
        // The same four characters as the saved password close the dialog; the screen not
        // finishing shows the user stays on the key screen.
        dialog.findViewById(R.id.setting_confirm_password_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ConfirmPasswordDialogFragment"));
        assertFalse(screen.isFinishing());
    }

    /** The place of use is kept, cut at 75 characters. */
    @Test
    public void placeOfUseIsKept() throws Exception {
        SettingPlaceOfUseActivity screen = Robolectric.buildActivity(SettingPlaceOfUseActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.setting_place_of_use_place_of_use);
        // This text is 84 characters long; its first 75 end with the space after and, so that
        // space is part of the expected value.
        String place = "Station front office, north exit, ticket gate two, next to the lockers and the kiosk";
        field.setText(place);
        screen.findViewById(R.id.setting_place_of_use_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // substring(0, 75) would throw if the text were shorter than 75 characters, so the text
        // must stay longer than the cut.
        assertEquals(place.substring(0, 75), PasswordSetting.getUseLocation(app()));
    }

    /** Switching a feature off asks first, then deletes its data. */
    @Test
    public void featureSwitchedOffAsksAndDeletesItsData() throws Exception {
        FavoriteDAO favorites =
                new FavoriteDAO(Realm.getDefaultInstance());
        // One favorite with order 1 is enough to show that the data exists before switching off
        // and is gone after.
        favorites.insertNewInstance(favorite -> favorite.setOrder(1));
        SettingUseFunctionActivity screen = Robolectric.buildActivity(SettingUseFunctionActivity.class).setup().get();
        ((CompoundButton) screen.findViewById(R.id.setting_use_function_favorite)).setChecked(false);
        DialogFragment ask = waitFor(screen, "CheckBoxDialogFragment", 1000);
        // Checked while the dialog is open: the favorite must still be there until the user
        // confirms.
        assertEquals(1, favorites.getCount());
        ask.getDialog().findViewById(R.id.ninshou_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, favorites.getCount());
        // checkUseFavorite returning 0 shows that switching off also kept the feature as off.
        assertEquals(0, SubscriptionUtils.checkUseFavorite(app()));
    }

    /** In a locale that shows them, the privacy switches are kept and read back. */
    @Test
    public void privacySwitchesAreKept() throws Exception {
        PreferenceSettingDetailActivity appli = detail("appli");
        // The agreement row is hidden in locales that do not show it, so the test relies on the
        // default test locale showing it.
        assertEquals(android.view.View.VISIBLE, appli.findViewById(R.id.setting_preference_agreement).getVisibility());
        appli.findViewById(R.id.setting_preference_agreement).performClick();
        SettingAgreementActivity screen = next(appli, SettingAgreementActivity.class);
        ((CompoundButton) screen.findViewById(R.id.agreement_voice_log)).setChecked(false);
        ((CompoundButton) screen.findViewById(R.id.agreement_tracking_log)).setChecked(false);
        // A new agreement screen built from its class shows whether the two switches were kept as
        // soon as they were unchecked.
        SettingAgreementActivity again = Robolectric.buildActivity(SettingAgreementActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.agreement_voice_log)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.agreement_tracking_log)).isChecked());
    }

    /** The app information list opens the terms, the licences and the about page; the menu's help list opens help. */
    @Test
    public void applicationInformationOpensItsPages() throws Exception {
        ApplicationInformationListActivity info = Robolectric.buildActivity(ApplicationInformationListActivity.class).setup().get();
        info.findViewById(R.id.info_open_source_license).performClick();
        OpenLicenseActivity licences = next(info, OpenLicenseActivity.class);
        // At least one child in the container shows that the licence list was filled.
        assertTrue(((android.view.ViewGroup) licences.findViewById(R.id.license_container)).getChildCount() > 0);
        info.findViewById(R.id.info_user_agreement).performClick();
        TermsOfUseActivity terms = next(info, TermsOfUseActivity.class);
        TextView article = terms.findViewById(R.id.section_title);
        assertEquals(terms.getString(R.string.term_section1_title), article.getText().toString());
        // A true visible rect and a height above zero show that the title was laid out on screen,
        // not just present in the view tree.
        assertTrue(article.getGlobalVisibleRect(new android.graphics.Rect()) && article.getHeight() > 0);
        TextView body = terms.findViewById(R.id.message);
        // The section body stays hidden until its title is tapped, which both fills it and makes
        // it visible.
        assertEquals(android.view.View.GONE, body.getVisibility());
        terms.findViewById(R.id.section).performClick();
        assertTrue(body.getText().length() > 0 && body.getVisibility() == android.view.View.VISIBLE);
        info.findViewById(R.id.info_about_this_app).performClick();
        InformationActivity about = next(info, InformationActivity.class);
        TextView version = about.findViewById(R.id.version_name);
        // The about page must show the versionName the package manager reports for this app.
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName, version.getText().toString());
        assertTrue(version.getGlobalVisibleRect(new android.graphics.Rect()) && version.getHeight() > 0);
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class,
                new Intent(app(), HelpListActivity.class).putExtra("ReturnLocation", "TopActivity")).setup().get();
        help.findViewById(R.id.help_using_setting).performClick();
        HelpActivity page = next(help, HelpActivity.class);
        assertEquals(page.getString(R.string.help_detail_setting),
                ((TextView) page.findViewById(R.id.help_body)).getText().toString());
    }

    /**
     * When the app comes to the foreground, a stored key is checked once a day; refused, the
     * key is dropped, the user told, and OK goes back to the top screen.
     */
    @Test
    public void dailySubscriptionCheckDropsARefusedKey() throws Exception {
        PasswordSetting.saveServiceKey(app(), "ABCD1234EFGH5678");
        // The check time is saved as now, so the first resume is inside the daily window and must
        // not check the key.
        SubscriptionUtils.setSubscriptionTime(app());
        ActivityController<PreferenceSettingActivity> controller =
                Robolectric.buildActivity(PreferenceSettingActivity.class).setup();
        PreferenceSettingActivity screen = controller.get();
        // A null after 500 ms shows no refusal dialog came up while the key was still fresh.
        assertNull(waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 500));
        assertTrue(PasswordSetting.isRegisteredSettingServiceKey(app()));

        // Stopping and starting again takes the app to the background and back, which raises the
        // foreground event the daily check listens for.
        controller.pause().stop();
        // Moves the saved check time back by 86,400,000 ms, which is 24 hours, so the next
        // foreground check is due; commit writes synchronously before resume.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("subscription_save_time", System.currentTimeMillis() - 86400000L).commit();
        controller.start().resume();
        CommonDialogFragment told = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 20000);
        // This dialog carries its message as a string under MESSAGE_STR_ID, not as an id under
        // MESSAGE_ID, so messageOf would not read it.
        assertEquals(screen.getString(R.string.splash_mail_extension_service_key_delete),
                told.getArguments().getString("MESSAGE_STR_ID"));
        assertFalse(PasswordSetting.isRegisteredSettingServiceKey(app()));
        told.getDialog().findViewById(R.id.common_dialog_ok).performClick();
        // OK must start the top screen; the intent is read from this screen's shadow because the
        // dialog belongs to it.
        assertEquals(TopActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The notices come from the stand-in, the list shows them, a tap marks one read and opens it. */
    @Test
    public void noticesAreFetchedListedAndOpened() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        NotificationManager manager =
                new NotificationManager(app(), realm);
        // Loading is expected to start NotificationService, whose intent is taken from the
        // application's shadow below.
        manager.loadNewlyArrivedNotifications(NotificationManager.EMPTY_ERROR_LISTENER);
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given a start command with flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, fetch)
                .create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 20000;
        // The loop stops when loading ends or after 20 seconds, and a timeout is not a failure in
        // itself; the assertion below decides.
        while (NotificationManager.isLoading() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(NotificationManager.existNewlyArrived());

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(app(), NotificationListActivity.class).putExtra("ReturnLocation", "TopActivity")).setup().get();
        ListView rows = list.getListView();
        // A non-empty adapter shows that the list read the fetched notices from Realm.
        assertTrue(rows.getAdapter().getCount() > 0);
        rows.performItemClick(null, 0, 0);
        NotificationDetailActivity detail = next(list, NotificationDetailActivity.class);
        assertNotNull(detail);
        // Opening the notice must mark it read, so no new notices are left in this Realm.
        assertEquals(0, new NotificationDAO(realm).getNewNotificationCount());
        // The manager is closed at the end so its Realm use does not carry over into later tests.
        manager.close();
    }

    /** The incoming-call choice open when the screen is recreated (a tablet turned): the screen comes back and opens it again. */
    @Test
    public void incomingCallChoiceOpensAgainAfterRecreation() throws Exception {
        docomoOnMobileData();
        ActivityController<PreferenceSettingDetailActivity> controller = Robolectric.buildActivity(PreferenceSettingDetailActivity.class,
                new Intent(app(), PreferenceSettingDetailActivity.class).putExtra("select", "appli")).setup();
        controller.get().findViewById(R.id.setting_incoming_call).performClick();
        // The dialog must be open before recreation, so the rebuilt screen starts with the choice
        // already shown.
        assertNotNull(waitFor(controller.get(), "IncomingSettingRadioDialogFragment", 20000));
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change such as turning a tablet does; the old controller instance must not
        // be used afterwards.
        PreferenceSettingDetailActivity screen = controller.recreate().get();
        screen.findViewById(R.id.setting_incoming_call).performClick();
        DialogFragment choose = waitFor(screen, "IncomingSettingRadioDialogFragment", 20000);
        ListView rows = choose.getDialog().findViewById(R.id.radio_item_list);
        // A non-empty visible rect and height show the choice list is laid out on the rebuilt
        // screen, not only present in its view tree.
        assertTrue(rows.getGlobalVisibleRect(new android.graphics.Rect()) && rows.getHeight() > 0);
    }

}
