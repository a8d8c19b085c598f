/*
 * Drives the app's network clients against the server that the class rule starts, going through
 * the same services, activities and checks the app uses. Results arrive asynchronously: services
 * broadcast through LocalBroadcastManager, activities show dialog fragments, and the phrase check
 * calls a listener. Each test therefore collects those outputs and polls with waitFor, which idles
 * the main looper between checks. Saving a service key switches a request to its refused answer,
 * and tearDown drops the key so it cannot leak into later tests.
 */
package com.ixvano.android.voicetranslation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.SplashActivity;
import com.ixvano.android.voicetranslation.activity.TutorialActivity;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.ReadTextEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.entity.Notification;
import com.ixvano.android.voicetranslation.net.parser.ScnResponseValues;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.service.NotificationService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import standin.server.StandInServer;

/**
 * The app's requests to its servers, made as the app makes them, against the stand-in server:
 * translation and speech (InfrastructureService), notices (NotificationService), the app version
 * check at the splash, the phrase update, and the certificate check (SettingsTest runs the
 * subscription check).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    /**
     * The rule is static so one server serves the whole class.
     */
    @ClassRule
    public static StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PasswordSetting.dropServiceKey(app);
    }

    @Test
    public void translationThenSpeechOfTheTranslation() throws Exception {
        // The receiver is registered before the service starts so no broadcast is missed, and
        // intents are kept in arrival order.
        List<Intent> got = listen(Constants.ACTION_FACING_USE_TRANSRATION, Constants.ACTION_VOICE_FILE_DL);
        startInfrastructure(RequestEnum.ID_TRANSLATION_F_REQUEST, "hello big world");
        waitFor(() -> got.size() == 2);

        // A Result of 0 means success; the default of -1 shows up when the extra is missing.
        assertEquals(0, got.get(0).getIntExtra("Result", -1));
        // Only messages 1 and 2 of the answer are checked, for the English and Japanese texts.
        List<MessageBean> messages = response(got.get(0)).getMsginfo();
        assertEquals("[en_us] world big hello", messages.get(1).getMsgtext());
        assertEquals("[ja_jp] hello big world", messages.get(2).getMsgtext());
        // The second broadcast is the speech download that follows the translation.
        assertEquals(0, got.get(1).getIntExtra("Result", -1));
    }

    @Test
    public void translationAndSpeechErrorAnswers() throws Exception {
        // a registered service key is refused (01001): the app asks to delete it
        PasswordSetting.saveServiceKey(app, "business-key");
        List<Intent> got = listen(Constants.ACTION_FACING_USE_TRANSRATION, Constants.ACTION_VOICE_FILE_DL_CONTINUOUS);
        startInfrastructure(RequestEnum.ID_TRANSLATION_F_REQUEST, "hello");
        waitFor(() -> got.size() == 1);
        // On the refused key, Result carries a string resource id, here the prompt to delete the
        // key.
        assertEquals(R.string.confirm_service_key_delete, got.get(0).getIntExtra("Result", -1));
        // The key is dropped so the next request is sent without it.
        PasswordSetting.dropServiceKey(app);

        // nothing to read: HTTP 500 with the gateway's error JSON (03001)
        startInfrastructure(RequestEnum.ID_TRANSLATION_DOWNLOAD_ONLY, "");
        // got still holds the first intent, so the count to wait for is 2.
        waitFor(() -> got.size() == 2);
        // The download-only request answers on the continuous action, which is why listen also
        // took that action.
        assertEquals(Constants.ACTION_VOICE_FILE_DL_CONTINUOUS, got.get(1).getAction());
        assertEquals(R.string.err_40001, got.get(1).getIntExtra("Result", -1));
    }

    @Test
    public void noticesErrorAnswer() throws Exception {
        // a registered service key is refused (01001): no list
        PasswordSetting.saveServiceKey(app, "business-key");
        // Asks for every notice newer than id 0; with the key refused, no list is set and the
        // helper returns null.
        assertNull(notices(0));
    }

    @Test
    public void versionCheckAtTheSplash() throws Exception {
        // data file: required 0.9.0, latest 1.0.0
        assertEquals(R.string.update_app_version_force_message, splashDialog("0.8.0"));
        assertEquals(R.string.update_app_version_normal_message, splashDialog("0.9.5"));
        assertEquals(0, splashDialog("1.0.0"));
        // the error answer (refused key, 01001) lets the start go on as well
        PasswordSetting.saveServiceKey(app, "business-key");
        assertEquals(0, splashDialog("1.0.0"));
    }

    @Test
    public void phraseUpdate() throws Exception {
        // Without a service key the check takes the consumer path.
        FixedPhraseCheckResultData update = phraseCheck(false);
        assertEquals(2, update.getMsgVersion());
        List<String> names = new ArrayList<>();
        // The update data is zip bytes; only the entry names are gathered.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(update.getData()))) {
            for (java.util.zip.ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        assertTrue(names.contains("fixedText_pi_c_inbound.tsv"));
        assertFalse(names.contains("version.txt"));

        // Once the stored phrase version matches the server's version of 2, the check reports no
        // error and carries no data.
        SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(app, 2);
        FixedPhraseCheckResultData current = phraseCheck(false);
        assertEquals(0, current.getErrorType());
        assertNull(current.getData());

        PasswordSetting.saveServiceKey(app, "business-key");
        // With a key the business path is taken, and the refusal comes back as error type -1 with
        // the server's code.
        FixedPhraseCheckResultData refused = phraseCheck(true);
        assertEquals(-1, refused.getErrorType());
        assertEquals("01001", refused.getCode());
    }

    @Test
    public void untrustedServerCertificate() throws Exception {
        // no host checked yet, as in a new process
        NetworkStateUtils.setSslConductCheckDomainList(null, true);
        // The finally block turns the untrusted certificate off again, so a failure here does not
        // break the tests that follow.
        StandInServer.presentUntrustedCertificate(true);
        try {
            FragmentActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
            // The click starts a request whose certificate failure must show the err_0167 dialog.
            tutorial.findViewById(R.id.btnToPersonalData).performClick();
            waitFor(() -> dialogs(tutorial).contains(R.string.err_0167));

            List<Intent> got = listen(Constants.ACTION_FACING_USE_TRANSRATION);
            startInfrastructure(RequestEnum.ID_TRANSLATION_F_REQUEST, "hello");
            waitFor(() -> got.size() == 1);
            // The expected Result is whatever ScnResponseValues maps a handshake failure to for
            // this request type.
            assertEquals(ScnResponseValues.judgeOfScnResultSSLHandshakeException(RequestEnum.ID_TRANSLATION_F_REQUEST),
                    got.get(0).getIntExtra("Result", -1));
        } finally {
            StandInServer.presentUntrustedCertificate(false);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Starts InfrastructureService as FacingUseManager does: Japanese to English, not read aloud. */
    private void startInfrastructure(RequestEnum type, String text) {
        // The same message bean is used for the request and the speech, so any speech is of the
        // text sent.
        MessageBean message = new MessageBean();
        message.setMsgid("7");
        message.setMsgtext(text);
        RequestBean request = new RequestBean();
        request.setReqmsg(message);
        request.setTtsmsg(message);
        ScnRequestParameters parameters = new ScnRequestParameters(app);
        parameters.setRequestInfo(request);
        parameters.setX_FromLang("ja");
        parameters.setX_ToLang("en");
        // Reading mode NOT_READ asks for no reading aloud.
        parameters.setReadingSpeed(100);
        parameters.setReadingMode(ReadTextEnum.NOT_READ.getValue());
        Intent intent = new Intent(app, InfrastructureService.class);
        intent.putExtra("ConnectType", type);
        intent.putExtra("REQUEST_PARAM", parameters);
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1; the request then
        // goes on off the main thread and reports by broadcast.
        Robolectric.buildService(InfrastructureService.class, intent).create().startCommand(0, 1);
    }

    /** Fetches the notices newer than {@code latest} as NotificationManager does; null without a list. */
    private long[] notices(long latest) throws Exception {
        // The receiver is registered before the service starts so the completion broadcast is
        // caught.
        List<Intent> got = listen("jp.co.ixvano.action.LoadNewNotification");
        Intent intent = new Intent(app, NotificationService.class);
        intent.putExtra("NotificationApi", "NotificationApiGetMsg");
        intent.putExtra("NotificationLatestMessageId", latest);
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        waitFor(() -> got.size() == 1);
        // The notices are read from a static on NotificationService after its broadcast, not from
        // the intent.
        if (NotificationService.getNotificationMessageList() == null) {
            return null;
        }
        return NotificationService.getNotificationMessageList().getNotificationList().stream()
                .mapToLong(Notification::getMessageId).toArray();
    }

    /** Launches the splash with this app version: the message of the dialog it shows, or 0 when it goes on. */
    private int splashDialog(String version) throws Exception {
        // Changes the versionName in Robolectric's package info, which the splash reads as the app
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        // Drives the lifecycle through postCreate and resume so the splash begins its version
        // check.
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).create().start().postCreate(null).resume().get();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda records any started activity; the wait ends either when
        // a screen starts or when a dialog appears.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null || !dialogs(splash).isEmpty());
        // A started activity counts as going on (0); otherwise the first dialog's message is cast
        // to a resource id.
        return next[0] != null ? 0 : (Integer) dialogs(splash).get(0);
    }

    private FixedPhraseCheckResultData phraseCheck(boolean hasServiceKey) throws Exception {
        FixedPhraseCheckResultData[] result = new FixedPhraseCheckResultData[1];
        // All three callbacks store the data alike; each test tells the outcomes apart by the
        // data's fields.
        new FixedPhraseVersionCheck().startVersionCheck(app, new FixedPhraseVersionCheckListener() {
            @Override
            public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData data) {
                result[0] = data;
            }

            @Override
            public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData data) {
                result[0] = data;
            }

            @Override
            public void onErrorDialog(FixedPhraseCheckResultData data, boolean hasKey) {
                result[0] = data;
            }
        }, hasServiceKey);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private List<Intent> listen(String... actions) {
        // A synchronized list, so waitFor's condition can read it while the receiver adds to it.
        List<Intent> got = Collections.synchronizedList(new ArrayList<>());
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);
        return got;
    }

    private static ScnResponseParameters response(Intent intent) {
        return (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
    }

    /** The messages (string id or text) of the dialogs the screen shows. */
    private static List<Object> dialogs(FragmentActivity activity) {
        List<Object> messages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null) {
                // A dialog's message is MESSAGE_ID if set, otherwise MESSAGE_STR_ID; fragments
                // without arguments are skipped.
                Object message = fragment.getArguments().get("MESSAGE_ID");
                messages.add(message != null ? message : fragment.getArguments().get("MESSAGE_STR_ID"));
            }
        }
        return messages;
    }

    /** Runs the main looper while the request threads work, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs the tasks posted to the main thread, such as broadcast delivery and
            // dialog display.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so a success at the last moment still
            // passes.
            assertFalse("timed out", System.currentTimeMillis() > end);
            // The short sleep gives the request threads time to progress between polls.
            Thread.sleep(20);
        }
    }
}
