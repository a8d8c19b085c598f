/*
 * Runs the screen shown before a remote phone translation call. The user picks a caller-side and a
 * partner-side language, picks a partner from the contacts, and presses call. The call button runs
 * checks for storage, SIM card, network and MVNO status, and then outGoingCall takes one of two
 * paths. The domestic path dials at once; the international path goes through number, confirmation
 * and roaming dialogs before asking ScnConnectService to authenticate. Results from the service
 * and from broadcasts arrive as sticky EventBus events, which are handled only between the
 * register in onResume and the unregister in onPause. Dialogs are requested through
 * RemoteTranslationPauseHandler, and the outGoingProcess and called flags record whether an
 * outgoing sequence is running and whether going off-hook should open RemoteTranslationActivity.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.AdjustAnalytics;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.PauseHandler;
import com.ixvano.android.voicetranslation.activity.PermissionActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.remote_translation.data.RemoteTranslationSetting;
import com.ixvano.android.voicetranslation.activity.remote_translation.dialog.CheckAreaDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnActionEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnAuthSyncNoAtEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnCloudRequestResultEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnError;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnPartnerSelectEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnVersionUpEvent;
import com.ixvano.android.voicetranslation.activity.remote_translation.receiver.ApplicationExitReceiver;
import com.ixvano.android.voicetranslation.activity.remote_translation.receiver.ConfirmationReceiver;
import com.ixvano.android.voicetranslation.bean.InterCallInfoBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.InternationalPhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityRemoteTranslationPreScreenBinding;
import com.ixvano.android.voicetranslation.exceptions.EncryptFailedException;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.NumberLengthException;
import com.ixvano.android.voicetranslation.exceptions.SpecialNumberException;
import com.ixvano.android.voicetranslation.listener.FloatingPhoneStateListener;
import com.ixvano.android.voicetranslation.manager.InterpreterManagerFactory;
import com.ixvano.android.voicetranslation.manager.RemoteUseManager;
import com.ixvano.android.voicetranslation.service.PhoneCallFloatingService;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Display the pre-screen for remote use mode.
 */
public class RemoteTranslationPreScreenActivity extends RemoteTranslationBaseActivity
        implements ActionCallback, OnPhraseClickListener {
    /**
     * Request code that onRequestPermissionsResult acts on. onActivityResult also treats this code
     * as a signal to pass the result code back to its own caller and finish.
     */
    private static final int PERMISSION_REQUEST_CODE_READ_CONTACTS = 1;
    /**
     * SharedPreferences key for the "don't show again" checkbox of the recording guide dialog.
     * When it holds true, onCallButtonClicked skips the dialog and goes straight to the MVNO
     * check.
     */
    private static final String PREF_KEY_CHECK_RECORD_DIALOG_AVOID_REGENERATION =
            "PREF_KEY_CHECK_RECORD_DIALOG_AVOID_REGENERATION";
    /**
     * Intent extra key for the Parceler-wrapped partner. onCreate reads it and forwards it to
     * RemoteTranslationActivity when the screen is started from the floating phone service.
     */
    public static final String KEY_PARTNER_DATA = "keyPartnerData";
    /**
     * Request code for SelectPartnerActivity. It is the only request code whose result
     * onActivityResult uses once the RESULT_OK check has passed.
     */
    private static final int REQUEST_CODE_SELECT_PARTNER = 16;

    /**
     * Message codes sent through sendHandler. processMessage maps each one to its show method;
     * NUMBER_DIALOG shows the converted international number so the user can confirm it.
     */
    private static final int NUMBER_DIALOG = 100000;
    private static final int CONFIRM_DIALOG = 100001;
    private static final int AUTH_CONNECT_DIALOG = 100002;
    /**
     * Error message code. Its message object must be an Integer holding a string resource id,
     * because processMessage unboxes it for showErrorDialog, and a null object would throw on
     * unboxing.
     */
    private static final int SOME_ERROR = -1;
    /**
     * A string resource id used again as a message code. processMessage opens
     * showInterRoamingDialog for it, and that dialog shows this same id as its text.
     */
    private static final int INTER_ROAMING = R.string.inter_roaming;

    /**
     * View binding inflated in onCreate. All view access in this class goes through it, so no
     * handler that touches views may run before onCreate.
     */
    private ActivityRemoteTranslationPreScreenBinding binding;

    /* =========================================================================
     * Variables related to receiver
     * =========================================================================
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Filter for appExitReceiver. It holds the same four action strings that
     * onBroadcastActionEvent switches on, and it is static so it is built once per process.
     */
    private static final IntentFilter APP_EXIT_INTENT_FILTER = new IntentFilter();

    static {
        APP_EXIT_INTENT_FILTER.addAction("jp.co.ixvano.action.APPLICATION_EXIT");
        APP_EXIT_INTENT_FILTER.addAction("jp.co.ixvano.action.AuthSync");
        APP_EXIT_INTENT_FILTER.addAction("jp.co.ixvano.action.OutGoing");
        APP_EXIT_INTENT_FILTER.addAction("jp.co.ixvano.action.DialOutGoing");
    }

    private static final IntentFilter HOME_INTENT_FILTER;

    static {
        HOME_INTENT_FILTER = new IntentFilter();
        HOME_INTENT_FILTER.addAction("jp.co.ixvano.action.AplStartVersionConfirm");
        HOME_INTENT_FILTER.addAction("jp.co.ixvano.action.FaceUseCloudConfirm");
    }

    /**
     * Filter for confirmationReceiver. It covers the AuthSyncNoAT and CloudRequest actions, which
     * are separate from the exit and outgoing actions above.
     */
    private static final IntentFilter CONFIRMATION_INTENT_FILTER;

    static {
        CONFIRMATION_INTENT_FILTER = new IntentFilter();
        CONFIRMATION_INTENT_FILTER.addAction("jp.co.ixvano.action.AuthSyncNoAT");
        CONFIRMATION_INTENT_FILTER.addAction("jp.co.ixvano.action.CloudRequest");
    }

    /**
     * Both receivers are registered with the local broadcast manager in onCreate and unregistered
     * in onDestroy, so they stay registered while the activity is paused.
     */
    private ApplicationExitReceiver appExitReceiver = new ApplicationExitReceiver();
    private ConfirmationReceiver confirmationReceiver = new ConfirmationReceiver();

    /**
     * Created in onCreate. It is resumed in onResume and paused in onPause, next to the EventBus
     * register and unregister.
     */
    private PauseHandler pauseHandler;

    /**
     * The one dialog currently tracked. dismissDialog dismisses it and sets it to null, and most
     * show methods call dismissDialog first, so a new dialog replaces the old one.
     */
    private DialogFragment dialog = null;
    /**
     * Re-entry guard for outgoing sequences. The OutGoing and DialOutGoing actions set it to true.
     * It is cleared when an error dialog's OK is pressed, the roaming dialog is cancelled, a
     * domestic call is attempted, or an international number is handed to the phone app.
     */
    private boolean outGoingProcess = false;
    /**
     * Call information made by the last interOutGoingSeq. Its tel number is dialled when the
     * AuthSync action arrives or when the version dialog's cancel button is pressed.
     */
    private InterCallInfoBean interCallInfo = null;
    /**
     * Wait dialog for the MVNO cloud request. It is kept apart from dialog so that showing it does
     * not replace the tracked dialog; dismissDialog clears both.
     */
    private CommonProgressDialogFragment progressing = null;
    /**
     * Partner number, set in setPartner and used by checkMVNO as the number for outGoingCall once
     * the MVNO status is RESULT_CHECKED.
     */
    private String tellNumber = "";
    /**
     * Partner's dial flag, passed to outGoingCall. When true, outGoingCall skips the number
     * confirmation dialog.
     */
    private boolean dial = false;
    /**
     * Parceler-wrapped OnPartnerSelectEvent, or null before a partner is chosen. It sets the call
     * button state in onCreate, picks the analytics screen name, and is forwarded to the floating
     * service and to RemoteTranslationActivity.
     */
    private Parcelable partnerData = null;
    /**
     * Set from the floating-start extra, after a domestic call starts or once an international
     * call's authentication is sent. Only when it is true does the off-hook state open
     * RemoteTranslationActivity.
     */
    private boolean called = false;
    /**
     * International form of the partner number made in outGoingCall. It is reset to empty on each
     * attempt, shown in the number dialog, and passed to interOutGoingSeq from the roaming dialog.
     */
    private String exIntlTelNum = "";
    /**
     * EventBus
     */
    private EventBus eventBus;

    /**
     * Holds the persisted language indices. It is loaded in onResume and saved in onPause, and the
     * selector listeners write each new choice into it.
     */
    private RemoteTranslationSetting setting;
    /**
     * Registered on EventBus and unregistered from it together with this activity.
     */
    private SubscriptionCheck subscriptionCheck;

    // Languages available for selection
    private static final LanguageEnum[] LANGUAGE_ENUMS = new LanguageEnum[]{
            LanguageEnum.LANG_JP,
            LanguageEnum.LANG_EN,
            LanguageEnum.LANG_ZH,
            LanguageEnum.LANG_KO,
    };

    //RemoteUseManager
    private RemoteUseManager remoteUseManager;

    /**
     * Rebuilt in each onResume with a fresh history UUID, so it is null until the first resume;
     * onBackPressed, onCloseButtonClicked and onFooterHistoryButton check for null.
     */
    private PanelHelper helper;

    /**
     * Label and popup pair for the caller side. The partner-side pair below is built the same way,
     * and both selectors share one list of four languages.
     */
    private AutoTextSizeWithSelectImageTextView fromLanguageTextView;
    private LanguageDataSelector fromLanguageDataSelector;

    private AutoTextSizeWithSelectImageTextView toLanguageTextView;
    private LanguageDataSelector toLanguageDataSelector;

    /**
     * Set content view.
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRemoteTranslationPreScreenBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderBackButtonClicked();
            }
        });

        binding.btnSelectPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectPartnerButtonClicked();
            }
        });

        binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallButtonClicked();
            }
        });

        binding.layoutFromLanguage.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageSelectorClicked(v);
            }
        });

        binding.layoutToLanguage.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageSelectorClicked(v);
            }
        });

        binding.footerHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterHistoryButton();
            }
        });

        binding.viewOverscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOverScreenClicked();
            }
        });

        // Both eventBus and setting must exist before the selector listeners can run, because the
        // listeners write indices into setting.
        eventBus = EventBus.getDefault();
        setting = new RemoteTranslationSetting(this);

        // Register ApplicationExitReceiver.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered only once per activity instance; onDestroy removes both receivers from the
        // same manager.
        broadcastManager.registerReceiver(appExitReceiver, APP_EXIT_INTENT_FILTER);

        // Register ConfirmationReceiver.
        broadcastManager.registerReceiver(confirmationReceiver, CONFIRMATION_INTENT_FILTER);

        // Created before any path that calls sendHandler, since all outgoing call flows route
        // their dialogs through this handler.
        pauseHandler = new RemoteTranslationPauseHandler(this);

        fromLanguageTextView = binding.layoutFromLanguage.txtLanguage;
        toLanguageTextView = binding.layoutToLanguage.txtLanguage;

        // Both arrays are read with the same index as LANGUAGE_ENUMS, so each must have at least
        // four entries, or the loop throws ArrayIndexOutOfBoundsException.
        final String[] languageUpperArr = getResources().getStringArray(R.array.language_name_upper);
        final String[] languageLowerArr = getResources().getStringArray(R.array.language_name_lower);

        List<LanguageData> list = new ArrayList<>();
        for (int i = 0; i < LANGUAGE_ENUMS.length; i++) {
            // Position, display order and enum all use the loop index, so position 0 is Japanese
            // in both selectors; the pairing rules in the listeners depend on that.
            list.add(new LanguageData(i, "hoge", languageUpperArr[i], languageLowerArr[i], i, LANGUAGE_ENUMS[i]));
        }

        // Keeps one side Japanese. Picking a non-Japanese caller language while the partner side
        // is also non-Japanese resets the partner side to Japanese. Picking Japanese while the
        // partner side is already Japanese moves the old caller language to the partner side.
        // Example: from English (1) to Japanese (0); the user picks Japanese as from, so to
        // becomes English (1).
        fromLanguageDataSelector = new LanguageDataSelector(this, list, new LanguageDataSelector.OnLanguageSelectedListener() {
            @Override
            public void onItemSelected(final int position, final LanguageData data) {
                dismissPopup();
                fromLanguageTextView.setAutoText(data.getUpperName());

                if (position != 0 && toLanguageDataSelector.getPosition() != 0) {
                    toLanguageDataSelector.setPosition(0);
                    toLanguageTextView.setAutoText(toLanguageDataSelector.getSelectData().getUpperName());
                    setting.setToLanguageIndex(0);
                }
                if (position == 0 && toLanguageDataSelector.getPosition() == 0) {
                    // getFromLanguageIndex still returns the previous choice here, because
                    // setFromLanguageIndex runs only at the end of this method. Writing the new
                    // index first would set the partner side to Japanese as well.
                    toLanguageDataSelector.setPosition(setting.getFromLanguageIndex());
                    toLanguageTextView.setAutoText(toLanguageDataSelector.getSelectData().getUpperName());
                    setting.setToLanguageIndex(setting.getFromLanguageIndex());
                }

                setting.setFromLanguageIndex(position);
            }
        });

        // Mirrors the caller-side rules. Example: from Korean (3) to Japanese (0); the user picks
        // Chinese (2) as to, and since from is not Japanese it is reset to 0, giving Japanese to
        // Chinese.
        toLanguageDataSelector = new LanguageDataSelector(this, list, new LanguageDataSelector.OnLanguageSelectedListener() {
            @Override
            public void onItemSelected(final int position, final LanguageData data) {
                dismissPopup();
                toLanguageTextView.setAutoText(data.getUpperName());

                if (position != 0 && fromLanguageDataSelector.getPosition() != 0) {
                    fromLanguageDataSelector.setPosition(0);
                    fromLanguageTextView.setAutoText(fromLanguageDataSelector.getSelectData().getUpperName());
                    setting.setFromLanguageIndex(0);
                }
                if (position == 0 && fromLanguageDataSelector.getPosition() == 0) {
                    // getToLanguageIndex still holds the old partner choice here, because
                    // setToLanguageIndex runs last. Picking Japanese on both sides therefore swaps
                    // the old partner language into the caller side.
                    fromLanguageDataSelector.setPosition(setting.getToLanguageIndex());
                    fromLanguageTextView.setAutoText(fromLanguageDataSelector.getSelectData().getUpperName());
                    setting.setFromLanguageIndex(setting.getToLanguageIndex());
                }
                setting.setToLanguageIndex(position);
            }
        });

        // Restores the saved positions before the labels are set, since the labels show
        // getSelectData of each selector.
        fromLanguageDataSelector.setPosition(setting.getFromLanguageIndex());
        toLanguageDataSelector.setPosition(setting.getToLanguageIndex());
        fromLanguageTextView.setAutoText(fromLanguageDataSelector.getSelectData().getUpperName());
        toLanguageTextView.setAutoText(toLanguageDataSelector.getSelectData().getUpperName());

        //RemoteUseManager generation.
        remoteUseManager = (RemoteUseManager) InterpreterManagerFactory.createInstance("RemoteUseMode", this,
                new int[]{
                        fromLanguageDataSelector.getSelectData().getLanguage().Index(),
                        toLanguageDataSelector.getSelectData().getLanguage().Index(),
                });

        // A partner can come in with the launch intent. Without one, the call button stays
        // disabled until onActivityResult receives a selection.
        final Intent intent = getIntent();
        partnerData = intent.getParcelableExtra(KEY_PARTNER_DATA);
        if (partnerData == null) {
            binding.btnCall.setEnabled(false);
        } else {
            binding.btnCall.setEnabled(true);
            // The cast assumes the extra was wrapped from an OnPartnerSelectEvent; setPartner then
            // fills the name, number, dial flag and icon.
            setPartner((OnPartnerSelectEvent) Parcels.unwrap(partnerData));
        }

        // If call history button is not available, forcibly make it unavailable.
        int historyPhone = SubscriptionUtils.checkUseHistoryPhone(this);
        // Any result other than 1 from checkUseHistoryPhone disables the footer history button for
        // the life of this screen.
        if (historyPhone != 1) {
            binding.footerHistoryButton.setEnabled(false);
        }

        /* Clear the remote language selection init flag */
        SharedPreferencesUtils.setRemoteSelectLanguageInitFlg(this, false);

        /* Started from the floating phone service: open the translation screen */
        if (intent.hasExtra("keyPhoneFloatingStart")) {
            // Removing the extra from the activity's own intent means a later getIntent() in this
            // instance no longer sees it.
            intent.removeExtra("keyPhoneFloatingStart");

            // The called flag from the floating service is stored on the activity, so a later
            // off-hook state also opens the translation screen.
            called = intent.getBooleanExtra("EXTRA_NAME_CALLED_FLAG", false);

            Intent activityIntent = new Intent(RemoteTranslationPreScreenActivity.this, RemoteTranslationActivity.class);
            activityIntent.putExtra("EXTRA_NAME_CALLED_FLAG", called);
            activityIntent.putExtra(KEY_PARTNER_DATA, partnerData);
            // Language codes are added only when called is true, which matches what
            // onCallStateChangedOffhook sends.
            if (called) {
                String fromLanguage = fromLanguageDataSelector.getSelectData().getLanguage().Language();
                String toLanguage = toLanguageDataSelector.getSelectData().getLanguage().Language();

                activityIntent.putExtra("EXTRA_NAME_FROM_LANGUAGE", fromLanguage);
                activityIntent.putExtra("EXTRA_NAME_TO_LANGUAGE", toLanguage);
            }
            // SINGLE_TOP reuses a RemoteTranslationActivity already at the top of the task instead
            // of stacking a second one.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(activityIntent);
        }

        // Created at the end of onCreate; onResume registers it on EventBus.
        subscriptionCheck = new SubscriptionCheck(this);
    }

    /**
     * Register the EventBus subscribers, create the panel helper and resume the handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The screen name sent depends on whether a partner is already set.
        sendTrackActivity();

        // Loads the settings on each resume; this pairs with the save in onPause.
        setting.load();

        // Registering delivers any sticky events posted while paused to the sticky subscribers.
        // Each of them removes its event, so a later resume does not replay it.
        eventBus.register(this);
        eventBus.register(subscriptionCheck);

        HistoryDAO historyDAO = new HistoryDAO();
        // A new PanelHelper with a fresh history UUID is built on every resume and replaces the
        // previous one.
        helper = new PanelHelper(this, this, historyDAO.newUUID(), getApplicationContext());

        // Resumed after the EventBus registration, so dialogs requested from here on go through a
        // running handler.
        pauseHandler.resume();
    }

    /**
     * Save the settings, unregister the EventBus subscribers and pause the handler.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Saved before unregistering, so choices made on this screen are written even if no event
        // arrives afterwards.
        setting.save();

        // While unregistered, sticky events wait and are delivered on the next onResume;
        // non-sticky posts made in this gap are not received.
        eventBus.unregister(this);
        eventBus.unregister(subscriptionCheck);

        pauseHandler.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disconnects the manager made in onCreate before the receivers are removed.
        remoteUseManager.disconnect();

        // Unregister appExitReceiver.
        broadcastManager.unregisterReceiver(appExitReceiver);
        // Unregister confirmationReceiver.
        broadcastManager.unregisterReceiver(confirmationReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Acts only on the contacts request with exactly one result that was granted. A denial or
        // any other request code does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE_READ_CONTACTS
                && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toSelectPartner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 1 are passed to this activity's caller with the same code, and
        // the screen closes whatever the result was.
        if (requestCode == PERMISSION_REQUEST_CODE_READ_CONTACTS) {
            setResult(resultCode);
            finish();
            // do not continue
            return;
        }
        // A cancelled or failed result for any other request code changes nothing.
        if (resultCode != RESULT_OK) {
            // do not continue
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PARTNER:
                if (data == null) {
                    // do not continue
                    return;
                }
                // The partner comes from the extra keyed by OnPartnerSelectEvent.EXTRA_KEY_NAME,
                // not KEY_PARTNER_DATA. Calling is then enabled, and the analytics screen is sent
                // again because it now reports the state after selection.
                partnerData = data.getParcelableExtra(OnPartnerSelectEvent.EXTRA_KEY_NAME);
                setPartner((OnPartnerSelectEvent) Parcels.unwrap(partnerData));
                binding.btnCall.setEnabled(true);
                sendTrackActivity();
        }
    }

    /**
     * Close the language popup or the open panel before going back.
     */
    @Override
    public void onBackPressed() {
        // Back closes things in order: first any language popup, then an open panel, and only then
        // the screen. Each early return uses up the key press.
        if (fromLanguageDataSelector.isShowing() || toLanguageDataSelector.isShowing()) {
            dismissPopup();
            return;
        }
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
            sendTrackActivity();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Incoming call.
     *
     * @param phoneNumber Partner's phone number
     */
    @Override
    protected void onCallStateChangedRinging(final String phoneNumber) {
        super.onCallStateChangedRinging(phoneNumber);
        // An incoming call closes this screen.
        finish();
    }

    /**
     * Connected with the other party.
     *
     * @param phoneNumber Partner's phone number
     */
    @Override
    protected void onCallStateChangedOffhook(final String phoneNumber) {
        super.onCallStateChangedOffhook(phoneNumber);
        // Opens the translation screen only if this activity started a call or was told by the
        // floating service that one was placed; going off-hook without that flag does nothing
        // here.
        if (called) {
            Intent intent = new Intent(RemoteTranslationPreScreenActivity.this, RemoteTranslationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_NAME_CALLED_FLAG", called);

            String fromLanguage = fromLanguageDataSelector.getSelectData().getLanguage().Language();
            String toLanguage = toLanguageDataSelector.getSelectData().getLanguage().Language();

            intent.putExtra("EXTRA_NAME_FROM_LANGUAGE", fromLanguage);
            intent.putExtra("EXTRA_NAME_TO_LANGUAGE", toLanguage);
            startActivity(intent);
        }
    }

    /*
     *  EventBus
     */

    /**
     * Display error dialog.
     *
     * @param event Error event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onError(final OnError event) {
        // Removing the sticky event stops EventBus from delivering it again at the next register
        // in onResume.
        eventBus.removeStickyEvent(event);
        showErrorDialog(event.getResult());
    }

    /**
     * Display version dialog.
     *
     * @param event Version event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVersionUpEvent(final OnVersionUpEvent event) {
        eventBus.removeStickyEvent(event);
        // Stores the version before showing the dialog, because showVersionUpDialog may return
        // without showing anything if the user has opted out.
        SharedPreferencesUtils.setLastUpdateVersion(this, event.getVersionInfo());
        showVersionUpDialog(event.getVersionInfo());
    }

    /**
     * Process according to the received action.
     *
     * @param event OnActionEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBroadcastActionEvent(OnActionEvent event) {
        eventBus.removeStickyEvent(event);
        // Closes any open dialog first, such as the wait dialog shown for an auth sync request.
        dismissDialog();

        switch (event.getAction()) {
            // Dials the number kept in interCallInfo from the last interOutGoingSeq through the
            // phone app and ends the outgoing sequence; interCallInfo must already be set when
            // this action arrives.
            case "jp.co.ixvano.action.AuthSync":
                outGoingProcess = false;
                PhoneCallUtils phoneCallUtils =
                        new PhoneCallUtils(RemoteTranslationPreScreenActivity.this);
                phoneCallUtils.startPhoneApl(interCallInfo.getTel_number());
                break;
            case "jp.co.ixvano.action.APPLICATION_EXIT":
                // Returns RESULT_APP_FINISH to the caller before finishing.
                setResult(Constants.RESULT_APP_FINISH);
                finish();
                break;
            case "jp.co.ixvano.action.OutGoing":
                // A repeated OutGoing is dropped while a sequence is running; DialOutGoing below
                // does the same but passes dial as true, which skips the number dialog.
                if (!outGoingProcess) {
                    outGoingProcess = true;
                    outGoingCall(event.getTelNo(), false);
                }
                break;
            case "jp.co.ixvano.action.DialOutGoing":
                if (!outGoingProcess) {
                    outGoingProcess = true;
                    outGoingCall(event.getTelNo(), true);
                }
                break;
        }
    }

    /**
     * Call the special telephone number for the selected languages.
     *
     * @param event OnAuthSyncNoAtEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAuthSyncNoAtEvent(OnAuthSyncNoAtEvent event) {
        // Remove the sticky event
        eventBus.removeStickyEvent(event);
        // Dismiss the dialog.
        dismissDialog();

        // Builds the special number from the two language indices; the call below goes out
        // directly with ACTION_CALL rather than through the dialler screen.
        String specialNumber = InternationalPhoneCallUtils.createSpecialTelNumber(this,
                fromLanguageDataSelector.getSelectData().getLanguage().Index(),
                toLanguageDataSelector.getSelectData().getLanguage().Index());

        boolean granted = true;
        // On API 26 and above, if CALL_PHONE is not granted, the permission is requested and no
        // call is placed in this pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                granted = false;
            }
        }
        if (granted) {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + specialNumber));
            Toast.makeText(this, "tel:" + specialNumber, Toast.LENGTH_SHORT).show();
            startActivity(callIntent);
        }
    }

    /**
     * Processed when receiving OnCloudRequestResultEvent.
     *
     * @param event OnCloudRequestResultEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloudRequestResult(OnCloudRequestResultEvent event) {
        // Remove the sticky event
        eventBus.removeStickyEvent(event);
        // Dismiss the dialog.
        dismissDialog();

        ScnResponseParameters srp = event.getSrp();
        // A missing response, or any status other than "200", takes the null path in checkMVNO,
        // which shows the SIM error dialog.
        if (srp == null || !"200".equals(srp.getStatusCode())) {
            checkMVNO(null);
        } else {
            // Stores the result and then reads the derived status. If the status is still
            // RESULT_UNCHECKED, null is passed, so checkMVNO shows the error instead of sending
            // another cloud request and looping.
            TelephonyInfo.setMVNOResultStatus(srp.getX_Result());
            TelephonyInfo.MVNOStatus mvnoStatus = TelephonyInfo.getMVNOStatus();
            checkMVNO(mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED ? null : mvnoStatus);
        }
    }

    /**
     * When the area selection dialog is closed, area information acquisition processing is performed.
     *
     * @param event checkAreaDialogEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaDialogSelected(final CheckAreaDialogFragment.OnButtonClickEvent event) {
        if (event.getWhich() == 0) {
            event.getArea();
        }
    }

    /*
     *  UI events
     */
    public void onHeaderBackButtonClicked() {
        // Calls the base onBackPressed directly, so unlike the system back key, an open popup or
        // panel does not keep the user on this screen.
        super.onBackPressed();
    }

    public void onSelectPartnerButtonClicked() {
        // Without READ_CONTACTS, this hands over to PermissionActivity, naming
        // SelectPartnerActivity as the next screen and turning exit on failure off. That launch
        // uses startActivity, so no partner result comes back to onActivityResult by that path.
        if (ContextCompat.checkSelfPermission(RemoteTranslationPreScreenActivity.this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(RemoteTranslationPreScreenActivity.this, PermissionActivity.class);
            intent.putExtra("checkpoint", Constants.START_FROM_PERMISSION_EXPLAIN);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            intent.putExtra("EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY", SelectPartnerActivity.class.getName());
            startActivity(intent);
        } else {
            toSelectPartner();
        }

        // Tracked on every tap, whether or not the permission was already held.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("電話翻訳", "通話相手を選択");
    }

    /**
     * Check storage, SIM card and network, then start the call
     * after the recording guide dialog and the MVNO check.
     */
    public void onCallButtonClicked() {
        // The steps run in order: storage, SIM card and network checks, the floating listener, the
        // recording guide dialog, and the MVNO check. Any failed check shows a dialog and stops.
        if (!StorageUtil.isFreeStorage(this.getApplicationContext())) {
            showErrorDialog(R.string.err_msg_insufficient_storage);
            return;
        }
        // Read before the dialog is built, so both dialog buttons write the new checkbox state
        // back into the same preferences.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean checkRecordDialogAvoidRegeneration = sharedPreferences.getBoolean(PREF_KEY_CHECK_RECORD_DIALOG_AVOID_REGENERATION, false);

        // Builds an analytics label from the pair. When the caller side is "ja" the label depends
        // on the partner code; otherwise it depends on the caller code. Example: from "ko" to "ja"
        // picks the "ko" label. A code that matches no case leaves the label null, and nothing is
        // tracked.
        String us = fromLanguageDataSelector.getSelectData().getLanguage().Language();
        String them = toLanguageDataSelector.getSelectData().getLanguage().Language();
        String label = null;
        if (us.equals("ja")) {
            switch (them) {
                case "en":
                    label = "日本語-英語(米国)(電話)";
                    break;
                case "zh-hans":
                    label = "日本語-中国語(北京)(電話)";
                    break;
                case "ko":
                    label = "日本語-韓国語(電話)";
                    break;
            }
        } else {
            switch (us) {
                case "en":
                    label = "英語(米国)-日本語(電話)";
                    break;
                case "zh-hans":
                    label = "中国語(北京)-日本語(電話)";
                    break;
                case "ko":
                    label = "韓国語-日本語(電話)";
                    break;
            }
        }
        if (!TextUtils.isEmpty(label)) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackEvent("電話翻訳", label);
        }

        // Send TrackAdjustEvent for Adjust analytics.
        AdjustAnalytics.trackEvent("3m4omu");

        try {
            // An invalid or missing SIM shows err_V26_1d and stops. Any NetworkStateException from
            // getNwState supplies the error code for showErrorDialog.
            if (!TelephonyInfo.isValidSimCard(getApplicationContext())) {
                showErrorDialog(R.string.err_V26_1d);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("SIM判定エラー画面（SIM未挿入）");
                return;
            }
            NetworkStateUtils.getNwState(getApplicationContext(), RequestEnum.ID_AUTH_SYNC_REQUEST);
        } catch (NetworkStateException e) {
            showErrorDialog(e.getErrorCode());
            return;
        }

        // Set FloatingPhoneStateListener
        if (SharedPreferencesUtils.getFloating(getApplicationContext()) == 1
                && PermissionUtils.validateFloatingPermission(getApplicationContext())) {
            // The floating listener is added only when the floating preference is 1 and the
            // floating permission check passes.
            FloatingPhoneStateListener.addFloatingListener(getApplicationContext());
        }

        // With the guide dialog turned off, the MVNO check runs at once. Otherwise only the
        // dialog's OK button reaches it, and Cancel ends the flow after saving the checkbox.
        if (checkRecordDialogAvoidRegeneration) {
            checkMVNO(TelephonyInfo.getMVNOStatus());
        } else {
            final CheckBoxDialogFragment checkBoxDialog = new CheckBoxDialogFragment();
            checkBoxDialog.show(
                    getSupportFragmentManager(),
                    R.string.check_record_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackEvent("電話翻訳", "ＯＫ（電話開始ガイド）");
                            // Both buttons save the checkbox, so ticking it and pressing Cancel
                            // also hides the guide next time.
                            boolean checked = checkBoxDialog.isChecked();
                            sharedPreferences.edit().putBoolean(PREF_KEY_CHECK_RECORD_DIALOG_AVOID_REGENERATION, checked).apply();
                            if (checked) {
                                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                        .trackEvent("電話翻訳", "電話開始ガイド（今後表示しないON）");
                            }

                            dismissDialog();
                            checkMVNO(TelephonyInfo.getMVNOStatus());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            boolean checked = checkBoxDialog.isChecked();
                            sharedPreferences.edit().putBoolean(PREF_KEY_CHECK_RECORD_DIALOG_AVOID_REGENERATION, checked).apply();
                            if (checked) {
                                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                        .trackEvent("電話翻訳", "電話開始ガイド（今後表示しないON）");
                            }

                            dismissDialog();
                        }
                    },
                    R.string.dialog_button_ok,
                    R.string.dialog_button_cancel,
                    R.string.avoid_regeneration_message);
            // Kept in dialog so that dismissDialog can close it, including the dismissDialog in
            // its own OK handler before checkMVNO.
            this.dialog = checkBoxDialog;
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("電話開始ガイド");
        }
    }

    public void onLanguageSelectorClicked(final View v) {
        // Each layout toggles its own popup. Whether the popup was showing is read before
        // dismissPopup closes both, so a second tap on the same layout leaves it closed, while a
        // tap on the other layout opens that one.
        switch (v.getId()) {
            case R.id.layout_from_language:
                boolean fromLanguageDataSelectorIsShowing = fromLanguageDataSelector.isShowing();
                dismissPopup();
                if (!fromLanguageDataSelectorIsShowing) {
                    fromLanguageDataSelector.show(v, LanguageDataSelector.SelectLanguage.FROM);
                    // The overscreen view catches taps outside the popup, and onOverScreenClicked
                    // closes the popup from there.
                    binding.viewOverscreen.setVisibility(View.VISIBLE);
                    v.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackEvent("電話翻訳", "言語切り替えプルダウン（発側）");
                }
                break;
            case R.id.layout_to_language:
                boolean toLanguageDataSelectorIsShowing = toLanguageDataSelector.isShowing();
                dismissPopup();
                if (!toLanguageDataSelectorIsShowing) {
                    toLanguageDataSelector.show(v, LanguageDataSelector.SelectLanguage.TO);
                    binding.viewOverscreen.setVisibility(View.VISIBLE);
                    v.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackEvent("電話翻訳", "言語切り替えプルダウン（着側）");
                }
                break;
        }
    }

    /**
     * Close the open panel.
     */
    @Override
    public void onCloseButtonClicked() {
        // Same panel handling as onBackPressed, including sending the analytics screen again after
        // closing.
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
            sendTrackActivity();
        }
    }

    /**
     * Call history button click event processing.
     * History List Display
     */
    public void onFooterHistoryButton() {
        // helper is null until the first onResume, so a tap before then does nothing and sends no
        // tracking.
        if (helper == null) {
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("電話翻訳", "履歴(電話)");

        helper.openHistoryRemotePanel();
    }

    public void onOverScreenClicked() {
        dismissPopup();
    }

    private void toSelectPartner() {
        // The result is handled in onActivityResult under REQUEST_CODE_SELECT_PARTNER.
        startActivityForResult(new Intent(this, SelectPartnerActivity.class), REQUEST_CODE_SELECT_PARTNER);
    }

    private void setPartner(OnPartnerSelectEvent event) {
        // Shows the name and stores the number and dial flag that checkMVNO later passes to
        // outGoingCall.
        binding.txtPartnerSelectedState.setText(event.getName());
        tellNumber = event.getNumber();
        dial = event.isDial();

        // Removes the cover over the call button once a partner is set.
        binding.viewBtnCallDisabledCover.setVisibility(View.GONE);
        try {
            // Any exception while parsing the URI, opening the stream, decoding or masking falls
            // into the catch below, which shows the default profile image instead.
            Uri uri = Uri.parse(event.getThumbnailUriStr());
            InputStream icon = getContentResolver().openInputStream(uri);
            try {
                Bitmap image = BitmapFactory.decodeStream(icon);
                // The radius is half the shorter side, which gives a round icon. Example: a 120x80
                // image gives 80 / 2 = 40; this is integer division, so 81 would also give 40.
                float radius = Math.min(image.getWidth(), image.getHeight()) / 2;
                image = ImageUtil.mask(image, radius);
                binding.imgPartnerIcon.setImageBitmap(image);
            } finally {
                // Closed in finally, so the stream is released even when decoding or masking
                // throws.
                if (icon != null) {
                    icon.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.imgPartnerIcon.setImageResource(R.drawable.denwa_profile);
        }
    }

    private void dismissPopup() {
        // Each popup is dismissed only if it is showing, so this can run after a selection or on
        // any back or overscreen tap.
        if (fromLanguageDataSelector.isShowing()) {
            fromLanguageDataSelector.dismiss();
        }
        if (toLanguageDataSelector.isShowing()) {
            toLanguageDataSelector.dismiss();
        }
        // Clears both layout backgrounds and hides the overscreen whichever popup was open,
        // undoing what onLanguageSelectorClicked set.
        binding.layoutFromLanguage.getRoot().setBackground(null);
        binding.layoutToLanguage.getRoot().setBackground(null);
        binding.viewOverscreen.setVisibility(View.GONE);
    }

    /**
     * Dismiss dialog.
     */
    private void dismissDialog() {
        // Each reference is set to null after dismissing, so repeated calls do nothing more.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (progressing != null) {
            progressing.dismiss();
            progressing = null;
        }
    }

    private void showErrorDialog(int result) {
        // Closes the previous dialog first. A result code not listed below shows nothing, which
        // leaves the screen with no dialog.
        dismissDialog();
        // Most cases show a one-button dialog whose OK clears outGoingProcess so another call can
        // start. 503 and err_9911 instead end the app, and err_9201 offers an update.
        switch (result) {
            case R.string.dialog_cannot_call_number:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_confirm,
                        0);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("電話発信操作時警告画面");
                break;
            case R.string.err_0101:
            case R.string.err_0104:
            case R.string.err_0105:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_0107:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_0111:
            case R.string.err_0114:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_0210:
                // Display the Error 0210 dialog.
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_0211:
                // Display the Error 0211 dialog.
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            // 503 is a plain number, not a resource id. It shows err_0213, and its confirm button
            // posts a non-sticky APPLICATION_EXIT action, which onBroadcastActionEvent turns into
            // RESULT_APP_FINISH and finish while the activity is registered.
            case 503:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        R.string.err_0213,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                eventBus.post(new OnActionEvent("jp.co.ixvano.action.APPLICATION_EXIT", null));
                            }
                        },
                        null,
                        R.string.dialog_button_confirm,
                        0);
                break;
            case R.string.err_9101:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_9103:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_9104:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_9201:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                try {
                                    // getNwState runs first and throws NetworkStateException if
                                    // its check fails. Otherwise goGooglePlay is called, and a
                                    // true return ends the app through the same APPLICATION_EXIT
                                    // event.
                                    NetworkStateUtils.getNwState(RemoteTranslationPreScreenActivity.this, 3);
                                    boolean ret = SCNCommonUtil.goGooglePlay(RemoteTranslationPreScreenActivity.this, true);
                                    if (ret) {
                                        eventBus.post(new OnActionEvent("jp.co.ixvano.action.APPLICATION_EXIT", null));
                                    }
                                } catch (NetworkStateException e) {
                                    int resultCode = e.getErrorCode();
                                    switch (resultCode) {
                                        // Only err_0118 and err_0119 get a dialog, whose OK uses
                                        // OkClickAppExitListener; other codes show nothing. This
                                        // dialog is not stored in dialog, so dismissDialog does
                                        // not close it.
                                        case R.string.err_0118:
                                        case R.string.err_0119:
                                            CommonDialogFragment errorDialog = new CommonDialogFragment();
                                            errorDialog.show(getSupportFragmentManager(),
                                                    e.getErrorCode(),
                                                    new ScnListenerUtils.OkClickAppExitListener(RemoteTranslationPreScreenActivity.this),
                                                    null,
                                                    R.string.dialog_button_ok,
                                                    0);
                                    }
                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                            }
                        },
                        R.string.version_error_dialog_button_update,
                        R.string.version_error_dialog_button_after);
                break;
            case R.string.err_9909:
            case R.string.err_9910:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
            case R.string.err_9911:
                dialog = new CommonDialogFragment();
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                eventBus.post(new OnActionEvent("jp.co.ixvano.action.APPLICATION_EXIT", null));
                            }
                        },
                        null,
                        R.string.dialog_button_confirm,
                        0);
                break;
            case R.string.err_msg_insufficient_storage:
                dialog = new CommonDialogFragment();
                // The storage message is formatted with the fixed argument "M0722-1" and passed as
                // a string rather than as a resource id.
                String errorMessage = getString(result, "M0722-1");
                ((CommonDialogFragment) dialog).show(
                        getSupportFragmentManager(),
                        errorMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                outGoingProcess = false;
                            }
                        },
                        null,
                        R.string.dialog_button_ok,
                        0);
                break;
        }
    }

    /**
     * Display the version confirmation dialog.
     *
     * @param versionInfo versionInfo
     */
    private void showVersionUpDialog(String versionInfo) {
        dismissDialog();
        // Returns early if the user ticked "don't show again" before; the dismissDialog above
        // still runs, so any open dialog is closed either way.
        if (SharedPreferencesUtils.getVersionNameDialogCheck(this)) {
            return;
        }
        final CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
        dialog = checkBoxDialogFragment;
        checkBoxDialogFragment.show(
                getSupportFragmentManager(),
                versionInfo,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Update saves the checkbox and then runs the network check and
                        // goGooglePlay. A NetworkStateException is only printed.
                        boolean checked = checkBoxDialogFragment.isChecked();
                        SharedPreferencesUtils.setVersionNameDialogCheck(RemoteTranslationPreScreenActivity.this, checked);
                        try {
                            NetworkStateUtils.getNwState(RemoteTranslationPreScreenActivity.this, 3);
                            SCNCommonUtil.goGooglePlay(RemoteTranslationPreScreenActivity.this, false);
                        } catch (NetworkStateException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean checked = checkBoxDialogFragment.isChecked();
                        SharedPreferencesUtils.setVersionNameDialogCheck(RemoteTranslationPreScreenActivity.this, checked);
                        // Cancel saves the checkbox and, if an international call was prepared,
                        // goes on to the phone app with its number.
                        PhoneCallUtils phoneCallUtils =
                                new PhoneCallUtils(RemoteTranslationPreScreenActivity.this);
                        if (interCallInfo != null) {
                            phoneCallUtils.startPhoneApl(interCallInfo.getTel_number());
                        }
                    }
                },
                R.string.version_error_dialog_button_update,
                R.string.dialog_button_cancel,
                R.string.avoid_regeneration_message);
    }

    /**
     * Display number dialog and processing at the time of confirmation.
     */
    private void showNumberDialog() {
        // Shows exIntlTelNum for confirmation. OK goes on to the confirmation or roaming dialog,
        // and Cancel ends the sequence by clearing outGoingProcess.
        dismissDialog();
        dialog = new CommonDialogFragment();
        String postErrorMessage = getString(
                R.string.remote_use_confirm_dial_number_message,
                exIntlTelNum
        );
        ((CommonDialogFragment) dialog).show(
                getSupportFragmentManager(),
                postErrorMessage,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        // showConfirmDialog shows nothing when the confirmation has been turned
                        // off. Checking the same preference here sends the flow straight to the
                        // roaming dialog instead, so it does not stop with no dialog.
                        if (SharedPreferencesUtils.getConfirmDialogCheck(getApplicationContext())) {
                            showInterRoamingDialog();
                        } else {
                            showConfirmDialog();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        outGoingProcess = false;
                    }
                },
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel);
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("電話翻訳画面（番号確認）");
    }

    /**
     * Display the outgoing call confirmation dialog.
     */
    private void showConfirmDialog() {
        dismissDialog();
        // Returns with no dialog when turned off. outGoingCall and showNumberDialog both check
        // this preference first and go to the roaming dialog instead.
        if (SharedPreferencesUtils.getConfirmDialogCheck(this)) {
            return;
        }
        final CheckBoxDialogFragment checkBoxDialog = new CheckBoxDialogFragment();
        checkBoxDialog.show(
                getSupportFragmentManager(),
                R.string.dial_out_going_confirmation_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single button saves the checkbox and moves on to the roaming dialog,
                        // the last step before interOutGoingSeq.
                        boolean checked = checkBoxDialog.isChecked();
                        SharedPreferencesUtils.setConfirmDialogCheck(RemoteTranslationPreScreenActivity.this, checked);
                        showInterRoamingDialog();
                    }
                },
                R.string.dialog_button_confirm,
                R.string.avoid_regeneration_message);
        // Stored after show, unlike most dialogs, but still before any button can be pressed.
        dialog = checkBoxDialog;
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("電話翻訳画面（発信確認）");
    }

    /**
     * Wait dialog shown while an ID_AUTH_SYNC_REQUEST runs. It stays up until dismissDialog, which
     * the AuthSync, AuthSyncNoAT and cloud result handlers all call.
     */
    private void showAuthConnectDialog() {
        dismissDialog();
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.show(
                getSupportFragmentManager(),
                R.string.dialog_title_wait_message);
        dialog = progressDialog;
    }

    /**
     * Display dialog for International roaming.
     */
    private void showInterRoamingDialog() {
        // The last confirmation before the international request. OK starts interOutGoingSeq with
        // exIntlTelNum and the current pair; Cancel clears run mode and outGoingProcess.
        dismissDialog();
        dialog = new CommonDialogFragment();
        ((CommonDialogFragment) dialog).show(
                getSupportFragmentManager(),
                INTER_ROAMING,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        interOutGoingSeq(exIntlTelNum,
                                fromLanguageDataSelector
                                        .getSelectData()
                                        .getLanguage(),
                                toLanguageDataSelector
                                        .getSelectData()
                                        .getLanguage());
                    }
                },
                new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        SharedPreferencesUtils
                                .setRunMode(
                                        getApplicationContext(),
                                        false);
                        outGoingProcess = false;
                    }
                },
                R.string.dialog_button_ok,
                R.string.dialog_button_cancel);
    }

    private void outGoingCall(final String telNo, boolean dial) {
        LogUtils.d(getClass().getSimpleName(), "outGoingCall", "telNo:" + telNo + ", dial:" + dial);
        Context context = getApplicationContext();
        // Airplane mode ends the attempt with err_0101 before the provider is read.
        if (TelephonyInfo.isAirplaneMode(context)) {
            sendHandler(SOME_ERROR, R.string.err_0101);
            return;
        }
        int providerResult = TelephonyInfo.getProvider(context);
        // Cleared on each call, so a number left from an earlier attempt is never shown or sent.
        exIntlTelNum = "";

        // Provider 1 turns the number into exIntlTelNum and goes through the international
        // dialogs. Provider 0 takes the domestic path, and any other value shows err_0105.
        if (providerResult == 1) {
            try {
                PhoneCallUtils phoneCallUtil =
                        new PhoneCallUtils(context);
                exIntlTelNum = phoneCallUtil.getInternationalPhoneAddress(telNo);
                // When dial is true the number dialog is skipped: the outgoing confirmation is
                // shown unless turned off, and otherwise the roaming dialog. When dial is false
                // the chain is NUMBER_DIALOG, then OK, then confirmation or roaming, then
                // interOutGoingSeq.
                if (dial) {
                    if (!SharedPreferencesUtils.getConfirmDialogCheck(context)) {
                        sendHandler(CONFIRM_DIALOG, null);
                    } else {
                        sendHandler(INTER_ROAMING, null);
                    }
                } else {
                    sendHandler(NUMBER_DIALOG, null);
                }
            } catch (SpecialNumberException | NumberLengthException e) {
                // Special or wrong-length numbers show the cannot-call dialog, whose OK clears
                // outGoingProcess.
                sendHandler(SOME_ERROR, R.string.dialog_cannot_call_number);
            }
        } else if (providerResult == 0) {
            /* domestic. */
            domOutGoingSeq(telNo,
                    fromLanguageDataSelector
                            .getSelectData()
                            .getLanguage(),
                    toLanguageDataSelector
                            .getSelectData()
                            .getLanguage());
        } else {
            /* other. */
            sendHandler(SOME_ERROR, R.string.err_0105);
        }
    }

    private void domOutGoingSeq(final String telNo,
                                final LanguageEnum fromLanguage,
                                final LanguageEnum toLanguage) {
        PhoneCallUtils phoneCallUtil =
                new PhoneCallUtils(RemoteTranslationPreScreenActivity.this);
        try {
            // The floating service gets the called flag and the partner before dialling. This
            // activity's own called flag is set only if startPhoneCall returns without an
            // exception.
            PhoneCallFloatingService.setCalled(true);
            PhoneCallFloatingService.setPartnerData(partnerData);
            phoneCallUtil.startPhoneCall(telNo, fromLanguage, toLanguage);
            called = true;
        } catch (SpecialNumberException | NumberLengthException e) {
            sendHandler(SOME_ERROR, R.string.dialog_cannot_call_number);
        } finally {
            // The finally block clears outGoingProcess whether the call started or threw, so the
            // domestic path never leaves the guard set.
            outGoingProcess = false;
        }
    }

    private void interOutGoingSeq(final String telNo,
                                  final LanguageEnum fromLanguage,
                                  final LanguageEnum toLanguage) {
        // Request parameters come from the manager and are filled with the auth id, then sent to
        // ScnConnectService with the call info's request id as the ConnectType extra.
        ScnRequestParameters requestParam = remoteUseManager.getScnRequestParam();
        RequestEnum requestID = null;
        try {
            interCallInfo =
                    InternationalPhoneCallUtils.createCallInfo(this,
                            telNo,
                            fromLanguage.Index(),
                            toLanguage.Index());
            InternationalPhoneCallUtils.setAuthReqParams(this,
                    requestParam,
                    interCallInfo.getAuth_id());

            Intent serviceIntent =
                    new Intent(this, ScnConnectService.class);
            requestID = interCallInfo.getRequest_id();
            serviceIntent.putExtra("ConnectType", requestID);
            serviceIntent.putExtra("REQUEST_PARAM", requestParam);
            // For ID_AUTH_SYNC_REQUEST a wait dialog is shown, and dialling waits for the AuthSync
            // action. For ID_AUTH_REQUEST the number is dialled right after the service starts.
            // Any other id only starts the service.
            if (requestID == RequestEnum.ID_AUTH_SYNC_REQUEST) {
                sendHandler(AUTH_CONNECT_DIALOG, null);
            }

            startService(serviceIntent);
            // Set once the service is started, so onCallStateChangedOffhook opens the translation
            // screen when the line goes off-hook.
            called = true;
            if (requestID == RequestEnum.ID_AUTH_REQUEST) {
                outGoingProcess = false;
                PhoneCallUtils phoneCallUtils =
                        new PhoneCallUtils(RemoteTranslationPreScreenActivity.this);
                phoneCallUtils.startPhoneApl(interCallInfo.getTel_number());
            }
        } catch (EncryptFailedException e) {
            e.printStackTrace();
            // An encryption failure maps to err_9909, whose OK clears outGoingProcess; the service
            // is not started in this case.
            sendHandler(SOME_ERROR, R.string.err_9909);
        }
    }

    private void checkMVNO(TelephonyInfo.MVNOStatus mvnoStatus) {
        // RESULT_CHECKED clears the stored result and starts outGoingCall with the partner's
        // number and dial flag. That call does not set outGoingProcess, unlike the OutGoing and
        // DialOutGoing actions.
        if (mvnoStatus != null && mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_CHECKED) {
            TelephonyInfo.clearMVNOResultStatus();
            outGoingCall(tellNumber, dial);
        } else if (mvnoStatus != null && mvnoStatus == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED) {
            // Dismiss previous dialog.
            if (progressing != null) {
                // Replaces any earlier wait dialog, so only one cloud-request wait dialog is
                // tracked.
                progressing.dismiss();
                progressing = null;
            }

            // Display the wait dialog.
            progressing = new CommonProgressDialogFragment();
            progressing.show(
                    getSupportFragmentManager(),
                    getString(R.string.dialog_title_wait_message),
                    null);

            // Builds a cloud request with fixed application type and cloud flag values.
            // onCloudRequestResult, on receiving OnCloudRequestResultEvent, calls back here with a
            // new status or with null.
            ScnRequestParameters srp = new ScnRequestParameters(this);
            RequestBean requestBean = new RequestBean();
            requestBean.setApplicationType("5");
            requestBean.setCloudFlag("1");
            srp.setRequestInfo(requestBean);

            // Start the ScnConnectService.
            Intent serviceIntent = new Intent(this, ScnConnectService.class);
            serviceIntent.putExtra("ConnectType", RequestEnum.ID_CLOUD_REQUEST);
            serviceIntent.putExtra("REQUEST_PARAM", srp);
            startService(serviceIntent);
        } else {
            // Null, or any status other than the two above, shows the SIM error dialog. It is not
            // stored in dialog, so dismissDialog does not close it.
            new CommonDialogFragment().show(
                    getSupportFragmentManager(),
                    R.string.err_V26_1d,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null,
                    CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                    R.string.dialog_button_ok,
                    0);
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("SIM判定エラー画面（非ドコモユーザ）");
        }
    }

    /**
     * These OnPhraseClickListener overrides are empty, so phrase, favourite and download callbacks
     * from the panel have no effect on this screen.
     */
    @Override
    public void onCommonPhraseClicked(final TextPhrase phrase, final History history) {

    }

    @Override
    public void onFavoriteImagePhraseClicked(final Favorite favorite, final ImageHistory history) {

    }

    /**
     * Overridden the OnPhraseClickListener method.
     *
     * @param favorite Item
     */
    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(final Favorite favorite) {

    }

    @Override
    public void onFavoriteNeedTranslatePhraseClicked(final Favorite favorite, final History history) {

    }

    @Override
    public void onFavoriteTextPhraseClicked(final Favorite favorite, final History history) {

    }

    @Override
    public void onImagePhraseClicked(final ImagePhrase phrase) {

    }

    @Override
    public void onLinkPhraseClicked(final LinkPhrase phrase) {

    }

    /**
     * Overridden the OnPhraseClickListener method.
     *
     * @param phrase Item
     */
    @Override
    public void onMultiTranslateCommonPhraseClicked(final TextPhrase phrase) {

    }

    @Override
    public void onNeedTranslatePhraseClicked(final TextPhrase phrase, final History history) {

    }

    /**
     * Empty as well; the search button in the panel does nothing here.
     */
    @Override
    public void onSearchButtonClicked() {
    }

    @Override
    public void onDownloadDataClicked(final DownloadData data, final History history) {

    }

    @Override
    public void onDownloadDataTrashed(final DownloadData data) {

    }

    /**
     * The screen name shows whether a partner has been chosen. It is sent again on resume, on
     * partner selection, and when a panel is closed.
     */
    private void sendTrackActivity() {
        if (partnerData == null) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("電話翻訳準備画面（選択前）");
        } else {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("電話翻訳準備画面（選択後）");
        }
    }

    /* =========================================================================
     * General control methods related to PauseHandler
     * =========================================================================
     */

    /**
     * Send a Handler message.
     *
     * @param what Message type.
     * @param type Message object.
     */
    private void sendHandler(int what, Object type) {
        // Builds a Message with obtainMessage and passes it straight to handleMessage on the
        // calling thread instead of posting it to a looper. What happens to it while paused is
        // decided by PauseHandler.
        pauseHandler.handleMessage(pauseHandler.obtainMessage(what, type));
    }

    /**
     * Message handling class for the dialogs of this screen.
     * <p>
     * The reference to the activity is released in {@link #dispose()}.
     */
    private static class RemoteTranslationPauseHandler extends PauseHandler {
        /**
         * A static nested class with an explicit activity reference rather than an inner class.
         * dispose sets the reference to null.
         */
        private RemoteTranslationPreScreenActivity activity;

        /**
         * Constructor. Initialize the process based on the arguments.
         */
        private RemoteTranslationPauseHandler(RemoteTranslationPreScreenActivity activity) {
            this.activity = activity;
        }

        /**
         * Process the call with the PauseHandler notification.
         *
         * @param message Message
         */
        @Override
        protected void processMessage(final Message message) {
            // After dispose, every message is ignored.
            if (this.activity == null) {
                return;
            }
            // Message codes with no case here are dropped.
            switch (message.what) {
                case NUMBER_DIALOG:
                    activity.showNumberDialog();
                    break;
                case CONFIRM_DIALOG:
                    activity.showConfirmDialog();
                    break;
                case AUTH_CONNECT_DIALOG:
                    activity.showAuthConnectDialog();
                    break;
                case INTER_ROAMING:
                    activity.showInterRoamingDialog();
                    break;
                case SOME_ERROR:
                    // The cast and the unboxing need an Integer object, so SOME_ERROR must always
                    // be sent with a resource id.
                    activity.showErrorDialog((Integer) message.obj);
                    break;
            }
        }

        /**
         * Dispose reference to Activity.
         */
        @Override
        public void dispose() {
            this.activity = null;
        }

        /**
         * Whether to store the message.
         *
         * @param message The message to be used
         * @return always true
         */
        @Override
        protected boolean storeMessage(Message message) {
            // Returns true for every message, whatever its code.
            return true;
        }
    }
}
