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
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ConfirmPasswordDialogFragment;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the settings part, each from the Intent that TopActivity builds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the dialog with the given tag shows (background tasks post back). */
    static <T extends Fragment> T waitFor(FragmentActivity activity, String tag, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            @SuppressWarnings("unchecked")
            T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return fragment;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static int messageOf(CommonDialogFragment dialog) {
        return dialog.getArguments().getInt("MESSAGE_ID");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Job 1: the voice gender and auto-read are kept and read back by the settings screen. */
    @Test
    public void voiceSettingsAreKeptAndReadBack() throws Exception {
        Intent intent = new Intent(app(), PreferenceSettingActivity.class);
        intent.putExtra("ReturnLocation", "TopActivity");
        intent.putExtra("setting_available", true);
        PreferenceSettingActivity top = Robolectric.buildActivity(PreferenceSettingActivity.class, intent).setup().get();
        top.findViewById(R.id.sound_area).performClick();
        PreferenceSettingDetailActivity detail = next(top, PreferenceSettingDetailActivity.class);

        detail.findViewById(R.id.setting_preference_voice).performClick();
        DialogFragment radio = waitFor(detail, "RadioDialogFragment", 1000);
        Dialog dialog = radio.getDialog();
        ListView items = dialog.findViewById(R.id.radio_item_list);
        items.performItemClick(items.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.radio_ok).performClick();
        ((android.widget.CompoundButton) detail.findViewById(R.id.setting_preference_voice_enabled)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, SharedPreferencesUtils.getGenderTerminal(app()));
        assertEquals(1, SharedPreferencesUtils.getReadingMode(app()));
        PreferenceSettingDetailActivity again = Robolectric.buildActivity(PreferenceSettingDetailActivity.class,
                new Intent(app(), PreferenceSettingDetailActivity.class).putExtra("select", "sound")).setup().get();
        assertEquals(again.getString(R.string.facing_use_one_sex_man_select_item),
                ((android.widget.TextView) again.findViewById(R.id.setting_preference_voice_result)).getText().toString());
        assertFalse(((android.widget.CompoundButton) again.findViewById(R.id.setting_preference_voice_enabled)).isChecked());
    }

    /** Job 3: the subscription stand-in refuses the key; the refusal is shown and nothing is kept. */
    @Test
    public void refusedServiceKeyIsNotKept() throws Exception {
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.setting_service_key_service_key)).setText("ABCD1234EFGH5678");
        screen.findViewById(R.id.setting_service_key_service_register).performClick();

        CommonDialogFragment refusal = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 20000);
        assertNotNull(refusal);
        assertEquals(R.string.various_engine_connection_error_service_different, messageOf(refusal));
        assertFalse(PasswordSetting.isRegisteredSettingServiceKey(app()));
        assertFalse(PasswordSetting.isPasswordRegistered(app()));
    }

    /** The empty service key is refused before anything is sent. */
    @Test
    public void emptyServiceKeyIsRefused() throws Exception {
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        screen.findViewById(R.id.setting_service_key_service_register).performClick();
        CommonDialogFragment dialog = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 1000);
        assertEquals(R.string.various_engine_connection_error_service_empty, messageOf(dialog));
    }

    /** Job 3: with a password kept, the key screen asks for it; a short one is refused, the right one lets in. */
    @Test
    public void keyScreenAsksForThePassword() throws Exception {
        PasswordSetting.savePassword(app(), "abcd");
        SettingServiceKeyActivity screen = Robolectric.buildActivity(SettingServiceKeyActivity.class).setup().get();
        ConfirmPasswordDialogFragment ask = waitFor(screen, "ConfirmPasswordDialogFragment", 1000);
        assertNotNull(ask);
        Dialog dialog = ask.getDialog();

        ((EditText) dialog.findViewById(R.id.setting_service_key_entered_password)).setText("abc");
        dialog.findViewById(R.id.setting_confirm_password_ok).performClick();
        CommonDialogFragment warning = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 1000);
        assertEquals(R.string.warning_message_length, messageOf(warning));
        warning.dismiss();

        ((EditText) dialog.findViewById(R.id.setting_service_key_entered_password)).setText("abcd");
        dialog.findViewById(R.id.setting_confirm_password_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("ConfirmPasswordDialogFragment"));
        assertFalse(screen.isFinishing());
    }

    /** Job 4: the place of use is kept. */
    @Test
    public void placeOfUseIsKept() throws Exception {
        SettingPlaceOfUseActivity screen = Robolectric.buildActivity(SettingPlaceOfUseActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.setting_place_of_use_place_of_use);
        field.setText("Station front office");
        screen.findViewById(R.id.setting_place_of_use_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Station front office", PasswordSetting.getUseLocation(app()));
    }

    /** Job 7: the app information list opens the terms, the licences and the about page. */
    @Test
    public void applicationInformationOpensItsPages() throws Exception {
        ApplicationInformationListActivity info = Robolectric.buildActivity(ApplicationInformationListActivity.class).setup().get();
        info.findViewById(R.id.info_open_source_license).performClick();
        OpenLicenseActivity licences = next(info, OpenLicenseActivity.class);
        assertTrue(((android.view.ViewGroup) licences.findViewById(R.id.license_container)).getChildCount() > 0);
        info.findViewById(R.id.info_user_agreement).performClick();
        next(info, TermsOfUseActivity.class);
        info.findViewById(R.id.info_about_this_app).performClick();
        HelpListActivity help = next(info, HelpListActivity.class);
        help.findViewById(R.id.help_using_setting).performClick();
        HelpActivity page = next(help, HelpActivity.class);
        assertEquals(page.getString(R.string.help_detail_setting),
                ((android.widget.TextView) page.findViewById(R.id.help_body)).getText().toString());
    }

    /** Job 9: with a stored key the check runs once a day; refused, the key is dropped and the user told. */
    @Test
    public void dailySubscriptionCheckDropsARefusedKey() throws Exception {
        PasswordSetting.saveServiceKey(app(), "ABCD1234EFGH5678");
        PreferenceSettingActivity screen = Robolectric.buildActivity(PreferenceSettingActivity.class).setup().get();
        SubscriptionCheck check = new SubscriptionCheck(screen);
        check.checkSubscription();

        CommonDialogFragment told = waitFor(screen, CommonDialogFragment.FRAGMENT_NAME, 20000);
        assertNotNull(told);
        assertFalse(PasswordSetting.isRegisteredSettingServiceKey(app()));
        assertFalse(com.ixvano.android.voicetranslation.subscription.SubscriptionUtils.checkRetakeSubscription(app()));
    }

    /** Job 6: the notices come from the stand-in, the list shows them, a tap marks one read and opens it. */
    @Test
    public void noticesAreFetchedListedAndOpened() throws Exception {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        com.ixvano.android.voicetranslation.manager.NotificationManager manager =
                new com.ixvano.android.voicetranslation.manager.NotificationManager(app(), realm);
        manager.loadNewlyArrivedNotifications(com.ixvano.android.voicetranslation.manager.NotificationManager.EMPTY_ERROR_LISTENER);
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        com.ixvano.android.voicetranslation.service.NotificationService service = Robolectric.buildIntentService(
                com.ixvano.android.voicetranslation.service.NotificationService.class, fetch).create().get();
        service.onStart(fetch, 1);
        long end = System.currentTimeMillis() + 20000;
        while (com.ixvano.android.voicetranslation.manager.NotificationManager.isLoading() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(com.ixvano.android.voicetranslation.manager.NotificationManager.existNewlyArrived());

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(app(), NotificationListActivity.class).putExtra("ReturnLocation", "TopActivity")).setup().get();
        ListView rows = list.getListView();
        assertTrue(rows.getAdapter().getCount() > 0);
        rows.performItemClick(null, 0, 0);
        NotificationDetailActivity detail = next(list, NotificationDetailActivity.class);
        assertNotNull(detail);
        assertEquals(0, new com.ixvano.android.voicetranslation.database.dao.NotificationDAO(realm).getNewNotificationCount());
        manager.close();
    }
}
