/*
 * Runs the top screen of the app: it inflates the layout, wires each button and drawer item to a
 * handler, and sends the user to the facing, phone, camera, phrase, history, favorite, timer and
 * settings screens after subscription and contract-period checks. Lifecycle callbacks own the
 * shared state: onResume registers local broadcast receivers and EventBus subscribers, builds a
 * PanelHelper with a fresh history UUID and sets canTransition, and onPause unregisters them.
 * Fixed phrase sets flow from a version check or an imported zip through extractZip and
 * updateCSVPhrase into Realm, inside a transaction that the caller opens and then commits or
 * cancels. Phone translation passes permission, SIM, network and MVNO checks, and the last of
 * these can finish asynchronously through versionCheckReceiver.
 */
package com.ixvano.android.voicetranslation.activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspLibraryException;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerSettingTopActivity;
import com.ixvano.android.voicetranslation.activity.announceTimer.timer.AnnounceTimerAction;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.ErrorWordingDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectDialog;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectItem;
import com.ixvano.android.voicetranslation.activity.dialog.TutorialGuideDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.image_translation.CameraActivity;
import com.ixvano.android.voicetranslation.activity.image_translation.ImageRecognitionActivity;
import com.ixvano.android.voicetranslation.activity.remote_translation.RemoteTranslationActivity;
import com.ixvano.android.voicetranslation.activity.remote_translation.RemoteTranslationPreScreenActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.RequestBean;
import com.ixvano.android.voicetranslation.bean.ScnRequestParameters;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.CheckInvalidServiceKeyUtil;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.ExternalEMailUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.HttpsUrlUtil;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.PhraseUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.SeasonsUtil;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.constant.RequestEnum;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.ImagePhrase;
import com.ixvano.android.voicetranslation.database.entity.LinkPhrase;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityTopBinding;
import com.ixvano.android.voicetranslation.event.OnAudioExceptionEvent;
import com.ixvano.android.voicetranslation.event.OnNotificationUpdatedEvent;
import com.ixvano.android.voicetranslation.event.OnSubscriptionChangedEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.exceptions.ZipExpansionException;
import com.ixvano.android.voicetranslation.helper.AssetsHelper;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.net.IncomingCallRequest;
import com.ixvano.android.voicetranslation.net.IncomingCallResultListner;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.service.PhoneCallFloatingService;
import com.ixvano.android.voicetranslation.service.ScnConnectService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.PhraseFileParser;
import com.ixvano.android.voicetranslation.versioncheck.PhraseParsedData;
import com.ixvano.android.voicetranslation.versioncheck.data.FixedPhraseCheckResultData;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * アプリ起動後に表示されるトップ画面を表すアクティビティです。
 */
public class TopActivity extends AppCompatActivity implements ActionCallback, OnPhraseClickListener, FixedPhraseVersionCheckListener {
    /**
     * Request code 0x10 (16), passed to startActivityForResult for SearchTextPhraseActivity;
     * onActivityResult reacts only to this code and lets any other code fall through to the
     * default branch.
     */
    private static final int REQUEST_CODE_SEARCH_PHRASE = 0x10;

    /**
     * Supplies every DAO below and the local Realm that the phrase updates open transactions on;
     * onDestroy closes it and sets it to null.
     */
    private DAOHolder holder;
    private NotificationDAO notificationDAO;
    /**
     * Used both for deleting phrase rows by type and for validating and saving each parsed phrase
     * row in updateCSVPhrase.
     */
    private TextPhraseDAO phraseDAO;
    private CategoryDAO categoryDAO;
    private FavoriteDAO favoriteDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private HistoryDAO historyDAO;
    private DownloadDataDAO downloadDataDAO;

    /**
     * Created again in each onResume and onConfigurationChanged with a new history UUID, so each
     * return to this screen hands a different UUID to the translation screens. Several handlers
     * test it for null before use.
     */
    private PanelHelper helper;
    /**
     * Blocks a second screen launch: onResume sets it to true, and most launch paths set it to
     * false right after startActivity, so further taps do nothing until this activity resumes
     * again.
     */
    private boolean canTransition;

    /**
     * Set in onCreate when the in-call branch has already forwarded to the pre-screen. The next
     * onResume then skips the PhoneCallUtils.shouldOffHookProcess early return once and resets the
     * flag to false.
     */
    private boolean isCalledProcess = false;

    /**
     * Built on holder's local Realm and closed in onDestroy after the holder. onResume uses it to
     * load newly arrived notifications.
     */
    private NotificationManager notificationManager;

    /**
     * Replaced by a new inflation in onConfigurationChanged; setLayouts attaches listeners to the
     * new views each time, and runnables such as curbRnnable read this field when they run, so
     * they reach the current views.
     */
    private ActivityTopBinding binding;

    /**
     * Local broadcast channel for the service-key reply and the cloud request reply; both
     * receivers are registered in onResume and unregistered in onPause.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Registered with EventBus in onResume and unregistered in onPause, next to this activity's
     * own registration.
     */
    private SubscriptionCheck subscriptionCheck;

    /**
     * 幅、高さを保存する変数の初期値
     */
    private static final int INIT_TITLE_BOX_SIZE = 0;

    /**
     * トップ画面のテロップ文字列の幅、高さを保持する変数。
     */
    private int speechTranslationTitleWidth = INIT_TITLE_BOX_SIZE;
    /**
     * These six fields hold the sizes of the three title TextViews, captured when the window loses
     * focus. On regaining focus a size is forced back only if both its width and height differ
     * from INIT_TITLE_BOX_SIZE (0), so a title that was never measured is left alone.
     */
    private int speechTranslationTitleHeight = INIT_TITLE_BOX_SIZE;
    private int phoneTranslationTitleWidth = INIT_TITLE_BOX_SIZE;
    private int phoneTranslationTitleHeight = INIT_TITLE_BOX_SIZE;
    private int shotTranslationTitleWidth = INIT_TITLE_BOX_SIZE;
    private int shotTranslationTitleHeight = INIT_TITLE_BOX_SIZE;

    private final boolean isDebugErrorWording = false;

    /**
     * フッタのテロップ配列
     */
    private List<TextView> footerTextViewArray;

    /**
     * Handler and runnable for a 500 ms tap lock. The fixed phrase, history and favorite handlers
     * disable all three area buttons and post curbRnnable with postDelayed to enable them again.
     */
    private Handler curbHandler = new Handler();
    private Runnable curbRnnable = new Runnable() {
        @Override
        public void run() {
            // Enables the three area views of the binding that is current when the runnable fires.
            binding.fixedPhraseArea.setEnabled(true);
            binding.historyArea.setEnabled(true);
            binding.favoriteArea.setEnabled(true);
        }
    };

    /**
     * Kept so that onConfigurationChanged can dismiss a history selector still anchored to the
     * views of the old layout.
     */
    private HistorySelectDialog historySelectDialog;
    /**
     * At most one support phrase dialog is kept: a new one dismisses a predecessor that is still
     * showing, and onBackPressed offers the Back key to it before anything else.
     */
    private SupportPhraseDialog supportPhraseDialog;

    /**
     * Built in onCreate from the schedule DAO and the fragment manager. Its timer starts in
     * onResume only when FacingTranslationUtil.isJp() is true, stops in onPause and is restarted
     * on a subscription change.
     */
    private AnnounceTimerAction announceTimerAction;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The binding must be inflated and its listeners attached before anything below shows a
        // dialog or touches binding, and the DAOs must be fetched before onResume reads them.
        super.onCreate(savedInstanceState);

        // 以下ビューバインディング処理
        binding = ActivityTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setLayouts also rebuilds footerTextViewArray, which onWindowFocusChanged iterates, so it
        // must run before the first focus change.
        setLayouts(binding);

        // 縦画面に向きを固定
        if (!SCNCommonUtil.isTablet(this)) {
            // Portrait is forced only on phones; tablets keep the system orientation and get a new
            // layout through onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // An OcspParameterException from OcspUtil.init is not fatal: an err_0168 dialog with an OK
        // button is shown and startup continues.
        try {
            OcspUtil.init(this);
        } catch (OcspParameterException e) {
            new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_0168,
                    null, null,
                    R.string.dialog_button_ok, 0);
        }

        final Intent intent = getIntent();

        // Every DAO comes from this single holder. dropServiceKeyData and the phrase updates begin
        // a transaction on holder.getLocalRealms() and then write through these DAOs inside it.
        holder = new DAOHolder();
        notificationDAO = holder.get(NotificationDAO.class);
        phraseDAO = holder.get(TextPhraseDAO.class);
        categoryDAO = holder.get(CategoryDAO.class);
        favoriteDAO = holder.get(FavoriteDAO.class);
        supportPhraseDAO = holder.get(SupportPhraseDAO.class);
        historyDAO = holder.get(HistoryDAO.class);
        downloadDataDAO = holder.get(DownloadDataDAO.class);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The notification manager receives holder's local Realm rather than opening its own.
        notificationManager = new NotificationManager(this, holder.getLocalRealms());

        // An intent carrying an external CSV file path starts the phrase import. Without a
        // registered service key the user only sees an error; otherwise checkServiceKey sends a
        // request whose broadcast reply, handled by ServiceKeyBroadcastReceiver, decides whether
        // the zip is imported. That receiver is registered in onResume, which runs after onCreate.
        if (ExternalEMailUtil.getExternalCSVFilePath(intent) != null) {
            if (!PasswordSetting.isRegisteredSettingServiceKey(this)) {
                showErrorDialog(R.string.external_email_extension_service_key_is_empty);
            } else {
                checkServiceKey();
            }
        }

        // 通話中かどうかの判定処理
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Redirects straight to the phone translation pre-screen when phone translation is usable
        // (value 1), CALL_PHONE is granted, and either the launching intent carries
        // keyPhoneFloatingStart or a call is off-hook at this moment. All three conditions must
        // hold, and the telephony state is read only if the first two pass.
        if ((SubscriptionUtils.checkUsePhoneTranslation(this) == 1)
                && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                && (intent.hasExtra("keyPhoneFloatingStart") || tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK)) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            // requestDismissKeyguard exists only from API 26, so older devices skip this call and
            // the pre-screen is started without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
            // The three extras are copied to the pre-screen intent. keyPartnerData is cast to
            // Parcelable so the putExtra(String, Parcelable) overload is chosen, and a missing
            // value is passed on as null.
            final Intent preScreenIntent = new Intent(this, RemoteTranslationPreScreenActivity.class);
            preScreenIntent.putExtra("keyPhoneFloatingStart", true);
            preScreenIntent.putExtra("EXTRA_NAME_CALLED_FLAG", intent.getBooleanExtra("EXTRA_NAME_CALLED_FLAG", false));
            preScreenIntent.putExtra("keyPartnerData", (Parcelable) intent.getParcelableExtra("keyPartnerData"));

            // The copied extras are removed from this activity's intent, so a later read of
            // getIntent() does not see them again.
            if (intent.hasExtra("keyPhoneFloatingStart")) {
                intent.removeExtra("keyPhoneFloatingStart");
            }
            if (intent.hasExtra("EXTRA_NAME_CALLED_FLAG")) {
                intent.removeExtra("EXTRA_NAME_CALLED_FLAG");
            }
            if (intent.hasExtra("keyPartnerData")) {
                intent.removeExtra("keyPartnerData");
            }
            // The floating call service is stopped before the pre-screen starts, and
            // isCalledProcess tells the next onResume to skip the off-hook check that would
            // otherwise return early.
            PhoneCallFloatingService.stop(getApplicationContext());
            isCalledProcess = true;
            startActivity(preScreenIntent);
        }
        // checkSubscription runs on every creation, whether or not the pre-screen was started
        // above; the same object is registered with EventBus in onResume.
        subscriptionCheck = new SubscriptionCheck(this);
        subscriptionCheck.checkSubscription();

        AnnounceScheduleDataDAO dao = holder.get(AnnounceScheduleDataDAO.class);
        // The timer action is built here but only started from onResume.
        announceTimerAction = new AnnounceTimerAction(dao, getSupportFragmentManager());

        // アセットのセグメンタファイルをローカルにコピーする
        AssetsHelper.copyFileToLocal(getApplicationContext(), "segmenterG5/16k_small.bin", false);
        AssetsHelper.copyFileToLocal(getApplicationContext(), "segmenterG5/8k_small.bin", false);
    }

    @Override
    protected void onResume() {
        // When onCreate did not redirect and PhoneCallUtils.shouldOffHookProcess reports true, the
        // method returns before any receiver, EventBus or panel setup, leaving helper and
        // canTransition as they were.
        super.onResume();
        if (!isCalledProcess) {
            if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
                return;
            }

        }
        // A fixed screen name is passed to trackActivity as is; the same name is sent again when a
        // history selector is dismissed on rotation.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("TOP\u753b\u9762");
        // Reset here so that only the resume right after the onCreate redirect bypasses the
        // off-hook check.
        isCalledProcess = false;

        LogUtils.d("CLASS_DEBUG", "name:" + getClass().getName() + ", canonicalName:" + getClass().getCanonicalName());

        // A new ServiceKeyBroadcastReceiver is created on each resume and removed in onPause, so a
        // service-key reply that arrives while paused is not handled by this screen.
        receiver = new ServiceKeyBroadcastReceiver();
        broadcastManager.registerReceiver(receiver, new IntentFilter("jp.co.ixvano.action.CheckServiceKey"));
        // A fresh history UUID per resume; PanelHelper keeps it, and the translation intents read
        // it back through helper.getHistoryUUID().
        String historyUUID = historyDAO.newUUID();
        helper = new PanelHelper(this, this, historyUUID, getApplicationContext());
        // versionCheckReceiver takes the reply to the cloud request started in checkMVNO; it is
        // registered only while resumed, so a reply broadcast after onPause does not reach it.
        broadcastManager.registerReceiver(versionCheckReceiver, new IntentFilter("jp.co.ixvano.action.CloudRequest"));
        EventBus.getDefault().register(this);
        // Reopens navigation after an earlier launch from this screen cleared the flag.
        canTransition = true;

        // The notice icon is shown only when notifications are on and at least one unread
        // notification exists; with notifications on and 0 unread, or with them off, the normal
        // icon is set.
        final ImageButton icon = findViewById(R.id.notification_ringtone);
        long unreadCount = notificationDAO.getNewNotificationCount();
        if (SharedPreferencesUtils.getNotificationMode(this) == Constants.RECEIVING_NOTIFICATION_ON && unreadCount > 0) {
            icon.setImageResource(R.drawable.btn_top_info_notice_selector);
        } else {
            icon.setImageResource(R.drawable.btn_top_info_normal_selector);
        }

        /** 24時間以上前に「お知らせを取得」を行っていたら、新着お知らせ取得処理を行う */
        int mode = SharedPreferencesUtils.getNotificationMode(this);
        long lastChecked = SharedPreferencesUtils.getLastNotificationCheckDate(this);
        long currentTime = System.currentTimeMillis();
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. Example: last check at T and now T +
        // 90,000,000 gives T + 86,400,000 < now, so new notifications are loaded and now is
        // stored. Only mode 0 triggers this, and the time is stored right after the load is
        // started, before it completes.
        if (mode == 0 && (lastChecked + 86400000L) < currentTime) {
            notificationManager.loadNewlyArrivedNotifications(NotificationManager.EMPTY_ERROR_LISTENER);
            SharedPreferencesUtils.setLastNotificationCheckDate(this, currentTime);
        }

        // subscriptionCheck is registered after this activity; onPause unregisters both.
        EventBus.getDefault().register(subscriptionCheck);

        // Recomputes the availability overlays from the current subscription state each time the
        // screen returns.
        updateUseFunctionDisplay();

        if (FacingTranslationUtil.isJp()) {
            // Only for isJp(); updateUseFunctionDisplay uses the same test together with the
            // schedule subscription to show the timer button.
            announceTimerAction.startTimer();
        }

        // helper is the new instance created above; the fixed phrase panel is refreshed only if it
        // reports itself open.
        if (helper.isOpenPanel()) {
            helper.refreshFixedPhrasePanel();
        }

        // Banner広告更新
        updateAd();
        // 季節対応
        updateForSeasons();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubscriptionChanged(OnSubscriptionChangedEvent event) {
        // Sticky, so an event posted while this activity was not registered is delivered at the
        // next registration in onResume; removing it at once means each change is handled once.
        // The drawer and any open panel are closed and the announce timer restarted, and the
        // incoming-call release runs only when the event reports that feature as disabled.
        EventBus.getDefault().removeStickyEvent(event);
        updateUseFunctionDisplay();
        binding.mainLayout.closeDrawer(GravityCompat.START);
        // Both helper and announceTimerAction are checked for null before use here.
        if (null != helper) {
            helper.closePanel();
        }
        if (null != announceTimerAction) {
            announceTimerAction.restartTimer();
        }
        if (event.isIncomingCallDisabled()) {
            releaseIncomingCall();
        }
    }

    void releaseIncomingCall() {
        // Does nothing unless the incoming-call preference is set.
        if (!SharedPreferencesUtils.isIncomingCall(getApplicationContext())) {
            return;
        }
        // The listed network-state codes mean the request cannot be sent: the user sees
        // release_incoming_call_error, the fixed dialog name is tracked, and the preference stays
        // set.
        switch (NetworkUtil.validateNetworkState(getApplicationContext())) {
            case R.string.err_0107:
            case R.string.err_0118:
            case R.string.err_0119:
            case R.string.err_V26_1d:
            case R.string.telephone_translation_wifi_error:
                showErrorDialog(R.string.release_incoming_call_error);
                InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                        .trackActivity("\u6cd5\u4eba\u30aa\u30d7\u30b7\u30e7\u30f3\u7740\u96fb\u8a71\u7121\u52b9\u30c0\u30a4\u30a2\u30ed\u30b0");
                return;
            default:
                break;
        }
        // The request is built with the fixed arguments "0" and "en". Only onEnd clears the
        // preference; after onError it stays set and the same error dialog is shown.
        IncomingCallRequest request = new IncomingCallRequest("0", "en");
        request.execute(getApplicationContext(), new IncomingCallResultListner() {
            @Override
            public void onEnd(IncomingCallResultData data) {
                SharedPreferencesUtils.setIncomingCall(getApplicationContext(), false);
            }

            @Override
            public void onError(int code) {
                showErrorDialog(R.string.release_incoming_call_error);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u6cd5\u4eba\u30aa\u30d7\u30b7\u30e7\u30f3\u7740\u96fb\u8a71\u7121\u52b9\u30c0\u30a4\u30a2\u30ed\u30b0");
            }
        });
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The activity handles this configuration change itself, so the whole layout is inflated
        // again and setLayouts attaches new listeners and a new footer list. The notification
        // icon, helper, ad, season images and overlays are then recomputed, because the new views
        // start from their layout defaults.
        super.onConfigurationChanged(newConfig);

        // 構成が変更された際のレイアウト再設定をする
        binding = null;
        // From here binding refers only to the new views; curbRnnable and the later listeners read
        // this field.
        binding = ActivityTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLayouts(binding);

        final ImageButton icon = findViewById(R.id.notification_ringtone);
        long unreadCount = notificationDAO.getNewNotificationCount();
        if (SharedPreferencesUtils.getNotificationMode(this) == Constants.RECEIVING_NOTIFICATION_ON && unreadCount > 0) {
            icon.setImageResource(R.drawable.btn_top_info_notice_selector);
        } else {
            icon.setImageResource(R.drawable.btn_top_info_normal_selector);
        }
        String historyUUID = historyDAO.newUUID();
        // A new PanelHelper with a fresh UUID replaces the old one and is closed at once, so a
        // panel that was open before the change is not shown again.
        helper = new PanelHelper(this, this, historyUUID, getApplicationContext());
        helper.closePanel();

        // A history selector anchored to the old historyArea view is dismissed, and the top screen
        // name is sent to trackActivity again.
        if (null != historySelectDialog && historySelectDialog.isShowing()) {
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                    .trackActivity("TOP\u753b\u9762");
            historySelectDialog.dismiss();
        }

        // Banner広告更新
        updateAd();
        // 季節対応
        updateForSeasons();

        // 利用機能に応じての画面表示更新
        updateUseFunctionDisplay();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 電話翻訳・うつして翻訳のタイトルの行数を合せる。
        int max = Math.max(binding.phoneTranslationTitle.getLineCount(), binding.shotTranslationTitle.getLineCount());
        if (max > 1) {
            binding.phoneTranslationTitle.setLines(max);
            binding.shotTranslationTitle.setLines(max);
        }

        // Losing focus (a dialog opening, for example) records the current title sizes; regaining
        // focus forces the recorded sizes back onto the views, but only for titles whose width and
        // height were both nonzero.
        if (!hasFocus) {
            speechTranslationTitleWidth = binding.speechTranslationTitle.getWidth();
            speechTranslationTitleHeight = binding.speechTranslationTitle.getHeight();
            phoneTranslationTitleWidth = binding.phoneTranslationTitle.getWidth();
            phoneTranslationTitleHeight = binding.phoneTranslationTitle.getHeight();
            shotTranslationTitleWidth = binding.shotTranslationTitle.getWidth();
            shotTranslationTitleHeight = binding.shotTranslationTitle.getHeight();
        } else {
            if (speechTranslationTitleWidth != INIT_TITLE_BOX_SIZE && speechTranslationTitleHeight != INIT_TITLE_BOX_SIZE) {
                binding.speechTranslationTitle.setWidth(speechTranslationTitleWidth);
                binding.speechTranslationTitle.setHeight(speechTranslationTitleHeight);
            }
            if (phoneTranslationTitleWidth != INIT_TITLE_BOX_SIZE && phoneTranslationTitleHeight != INIT_TITLE_BOX_SIZE) {
                binding.phoneTranslationTitle.setWidth(phoneTranslationTitleWidth);
                binding.phoneTranslationTitle.setHeight(phoneTranslationTitleHeight);
            }
            if (shotTranslationTitleWidth != INIT_TITLE_BOX_SIZE && shotTranslationTitleHeight != INIT_TITLE_BOX_SIZE) {
                binding.shotTranslationTitle.setWidth(shotTranslationTitleWidth);
                binding.shotTranslationTitle.setHeight(shotTranslationTitleHeight);
            }
        }

        // フッタの文字列行数を合せる。
        int maxFooterLines = 0;
        // Footer titles are padded to the tallest one by appending line separators. With line
        // counts 1, 2 and 3 the max is 3: the first gets two separators, the second one, the third
        // none, and all three get setLines(3). getLineCount is 0 for a TextView not yet laid out,
        // and if every count is at most 1 nothing is changed.
        for (TextView footerTextView : this.footerTextViewArray) {
            maxFooterLines = Math.max(maxFooterLines, footerTextView.getLineCount());
        }
        if (maxFooterLines > 1) {
            for (TextView footerTextView : this.footerTextViewArray) {
                for (int lineCount = footerTextView.getLineCount(); lineCount < maxFooterLines; lineCount++) {
                    // Each separator adds one line, so the loop stops when the text reaches
                    // maxFooterLines lines.
                    footerTextView.setText(footerTextView.getText().toString().concat(System.getProperty("line.separator")));
                }
                footerTextView.setLines(maxFooterLines);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registrations made in onResume and stops the announce timer started there.
        broadcastManager.unregisterReceiver(receiver);
        broadcastManager.unregisterReceiver(versionCheckReceiver);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(subscriptionCheck);

        announceTimerAction.stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses dialogs still held, then closes the holder and the notification manager,
        // setting each field to null so a repeated cleanup skips it.
        if (this.subscriptionProgress != null) {
            this.subscriptionProgress.dismiss();
            this.subscriptionProgress = null;
        }

        if (this.progressing != null) {
            this.progressing.dismiss();
            this.progressing = null;
        }

        if (this.holder != null) {
            this.holder.close();
            this.holder = null;
        }
        if (this.notificationManager != null) {
            this.notificationManager.close();
            this.notificationManager = null;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SEARCH_PHRASE:
                // Only RESULT_OK from the phrase search continues; a cancelled search leaves the
                // screen as it is.
                if (resultCode != RESULT_OK) {
                    return;
                }

                // The launch is posted to a new Handler, so it runs in a later main-thread message
                // rather than inside the result callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (helper != null && helper.isOpenPanel()) {
                            helper.closePanel();
                        }

                        // The open panel is closed first so the screen is clean when the user
                        // comes back. A mode equal to MODE_CONTINUOUS is replaced by MODE_SPEAK
                        // for this launch only.
                        Intent intent = new Intent(TopActivity.this, FacingTranslationActivity.class);
                        if (FacingTranslationUtil.getMode(TopActivity.this) == Mode.MODE_CONTINUOUS.getId()) {
                            intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
                        }
                        if (data != null) {
                            // 複数翻訳・再翻訳のフレーズがあれば引き継ぐ
                            Parcelable multiPhraseParcel = data.getParcelableExtra("MULTI_TRANSLATION_PHRASE");
                            Parcelable reTranslatePhraseParcel = data.getParcelableExtra("RE_TRANSLATION_PHRASE");
                            // A multi-translation phrase wins over a re-translation phrase, each
                            // only if Parcels.unwrap gives a non-null value, and both add
                            // CHECK_CONNECTION. With neither, autoplay is requested only when the
                            // reading mode is READING_ON.
                            if (multiPhraseParcel != null && Parcels.unwrap(multiPhraseParcel) != null) {
                                intent.putExtra("MULTI_TRANSLATION_PHRASE", multiPhraseParcel);
                                intent.putExtra("CHECK_CONNECTION", true);
                            } else if (reTranslatePhraseParcel != null && Parcels.unwrap(reTranslatePhraseParcel) != null) {
                                intent.putExtra("RE_TRANSLATION_HISTORY", reTranslatePhraseParcel);
                                intent.putExtra("CHECK_CONNECTION", true);
                            } else {
                                if (SharedPreferencesUtils.getReadingMode(TopActivity.this) == Constants.READING_ON) {
                                    intent.putExtra("START_PLAY_HISTORY", true);
                                }
                            }
                            // historyUuidを設定する
                            String historyUuid = data.getStringExtra("RESULT_KEY_HISTROY_UUID");
                            // If the search screen returned no UUID, the current helper's UUID is
                            // used, which is the one onSearchButtonClicked sent in
                            // KEY_HISTORY_UUID.
                            historyUuid = historyUuid == null ? helper.getHistoryUUID() : historyUuid;
                            intent.putExtra("HISTORY_UUID", historyUuid);

                        } else {
                            // A result without data still opens the translation screen; only the
                            // autoplay choice depends on the reading mode.
                            if (SharedPreferencesUtils.getReadingMode(TopActivity.this) == Constants.READING_ON) {
                                intent.putExtra("START_PLAY_HISTORY", true);
                            }
                        }
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 音量キーが押された際に音楽ストリームの音量を変更します。<br>
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The volume keys change STREAM_MUSIC by one step and show the system volume UI, and the
        // event is consumed; at volume 5, VOLUME_UP sets 6. Without an AudioManager the key goes
        // to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (audioManager == null) {
                    return super.onKeyDown(keyCode, keyEvent);
                }
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        volume -= 1;
                        break;
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        volume += 1;
                        break;
                }
                // setStreamVolume receives the adjusted value as computed from the current level
                // and the key pressed.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * お知らせの読み込み完了時、新着があればアイコンを更新します。
     *
     * @param event お知らせの新規読み込み処理の完了イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationUpdated(OnNotificationUpdatedEvent event) {
        // Only switches to the notice icon; unlike onResume it does not check the notification
        // mode and it never switches the icon back.
        if (!event.isError()) {
            final ImageButton icon = findViewById(R.id.notification_ringtone);
            if (notificationDAO.getNewNotificationCount() > 0) {
                icon.setImageResource(R.drawable.btn_top_info_notice_selector);
            }
        }
    }


    private void setLayouts(ActivityTopBinding binding) {
        // フッタの文字列の行数合せ用のTextViewをリストに追加する。
        this.footerTextViewArray = new ArrayList<>();
        footerTextViewArray.add(binding.fixedPhraseAreaTitle);
        footerTextViewArray.add(binding.historyAreaTitle);
        footerTextViewArray.add(binding.favoriteAreaTitle);

        // Each listener only forwards to a public open* method, so the same actions can be started
        // from code as well as from taps.
        binding.menuControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
        binding.speechTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpeechTranslation();
            }
        });
        binding.phoneTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhoneTranslation();
            }
        });
        binding.shotTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShotTranslation();
            }
        });
        binding.fixedPhraseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFixedPhraseArea();
            }
        });
        binding.historyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistoryArea();
            }
        });
        binding.favoriteArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFavoriteArea();
            }
        });
        binding.menuSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSetting();
            }
        });
        binding.menuAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAbout();
            }
        });
        binding.menuStartupGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStartUpGuide();
            }
        });
        binding.notificationRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotification();
            }
        });
        // The announce timer button is reached only when updateUseFunctionDisplay has made it
        // VISIBLE.
        binding.announceTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnnounceTimer();
            }
        });
        binding.announceTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnnounceTimer();
            }
        });
        binding.menuApplicationInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApplicationInformation();
            }
        });
        // DrawerListener設定
        // 左メニューが開いたときに画面遷移ログを送信
        binding.mainLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u30e1\u30cb\u30e5\u30fc\u753b\u9762");
            }
        });
    }

    /**
     * メニューボタンが押された際の処理を行います。
     */
    public void openMenu() {
        // The tap event is tracked here; opening the drawer by swipe reaches only the drawer
        // listener set in setLayouts.
        binding.mainLayout.openDrawer(GravityCompat.START);
        InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("TOP", "\u30e1\u30cb\u30e5\u30fc");
    }

    /**
     * [対面翻訳]ボタンが押された際の処理を行います。
     */
    public void openSpeechTranslation() {
        // Does nothing while canTransition is false. The tap is tracked before the period check,
        // so it is recorded even when the check refuses use.
        if (canTransition) {
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("TOP", "\u5bfe\u9762\u7ffb\u8a33");

            checkAvailablePeriod(new CheckAvailablePeriodListener() {
                @Override
                public void checkFinish(boolean canUse) {
                    if (!canUse) {
                        return;
                    }

                    Intent intent;
                    // LanguageSelectActivity is opened when language selection is on and isJp() is
                    // true; otherwise FacingTranslationActivity opens with the current history
                    // UUID.
                    if (SharedPreferencesUtils.getLanguageSelect(TopActivity.this) == Constants.LANGUAGE_SELECT_ON && FacingTranslationUtil.isJp()) {
                        intent = new Intent(TopActivity.this, LanguageSelectActivity.class);
                    } else {
                        intent = new Intent(TopActivity.this, FacingTranslationActivity.class);
                        intent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
                    }
                    startActivity(intent);
                    // Cleared only after startActivity, so a refused period check leaves taps
                    // enabled.
                    canTransition = false;
                }
            });
        }
    }

    /**
     * [電話翻訳]ボタンが押された際の処理を行います。
     */
    public void openPhoneTranslation() {
        // Requires phone translation to be usable (value 1) and canTransition to be true; both
        // checks come before the contract-period check.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1) {
            return;
        }
        if (!canTransition) {
            return;
        }

        checkAvailablePeriod(new CheckAvailablePeriodListener() {
            @Override
            public void checkFinish(boolean canUse) {
                if (!canUse) {
                    return;
                }

                // Tablets are refused with a dialog after the period check; the tap is tracked
                // only after both checks pass.
                if (SCNCommonUtil.isTablet(getApplicationContext())) {
                    showErrorDialog(R.string.err_msg_tablet_disable_phone_translation);
                    return;
                }
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("TOP", "\u96fb\u8a71\u7ffb\u8a33");

                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(TopActivity.this);
                boolean isEnableNotification;

                // On API 27 and later, notifications count as enabled only if the app's
                // notifications are on and the "Translating" channel's importance is not
                // IMPORTANCE_NONE; without a system NotificationManager the value stays true.
                // Older versions use areNotificationsEnabled alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    android.app.NotificationManager baseNotificationManager =
                            getSystemService(android.app.NotificationManager.class);
                    isEnableNotification = true;
                    if (baseNotificationManager != null && (!notificationManagerCompat.areNotificationsEnabled()
                            || baseNotificationManager.getNotificationChannel("Translating").getImportance()
                            == android.app.NotificationManager.IMPORTANCE_NONE)) {
                        isEnableNotification = false;
                    }
                } else {
                    isEnableNotification = notificationManagerCompat.areNotificationsEnabled();
                }

                // With notifications off, the user is offered the settings screen and the phone
                // flow stops here.
                if (!isEnableNotification) {
                    // 通知がオフになっているのでダイアログを表示
                    new CommonDialogFragment().show(getSupportFragmentManager(), R.string.txt_suggest_notification_enable,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The settings intent depends on the API level: below 21 the
                                    // app details screen, from 21 to 25 the app details screen
                                    // with app_package and app_uid extras, and from 26 the app's
                                    // notification settings with EXTRA_APP_PACKAGE.
                                    // CATEGORY_DEFAULT, NEW_TASK and EXCLUDE_FROM_RECENTS are
                                    // added in every case.
                                    Intent intent;
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:com.ixvano.android.voicetranslation"));
                                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:com.ixvano.android.voicetranslation"));
                                        intent.putExtra("app_package", "com.ixvano.android.voicetranslation");
                                        intent.putExtra("app_uid", getApplicationInfo().uid);
                                    } else {
                                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.ixvano.android.voicetranslation");
                                    }

                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }, CommonDialogFragment.EMPTY_LISTENER, R.string.dialog_button_ok, R.string.dialog_button_cancel);
                    InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                            .trackActivity("\u901a\u77e5\u3078\u306e\u30a2\u30af\u30bb\u30b9\u8a2d\u5b9a\u753b\u9762");
                } else {
                    // The tutorial is shown only while the first-use flag is set and isOrganizer()
                    // reports an idle phone; the flag is cleared right after show, and toRemote
                    // runs from the tutorial's button.
                    if (SharedPreferencesUtils.getRemoteSelectLanguageInitFlg(TopActivity.this) && isOrganizer()) {
                        new TutorialGuideDialogFragment().show(TopActivity.this.getSupportFragmentManager(),
                                2,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        toRemote();
                                    }
                                });
                        SharedPreferencesUtils.setRemoteSelectLanguageInitFlg(TopActivity.this, false);
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("\u96fb\u8a71\u7ffb\u8a33\u521d\u56de\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u753b\u9762");
                    } else {
                        toRemote();
                    }
                }
            }
        });
    }

    /**
     * [うつして翻訳]ボタンが押された際の処理を行います。
     */
    public void openShotTranslation() {
        // Requires image translation to be usable (value 1); canTransition is checked next and the
        // tap is tracked before the period check.
        if (SubscriptionUtils.checkUseImageTranslation(this) != 1) {
            return;
        }

        if (canTransition) {
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("TOP", "\u3046\u3064\u3057\u3066\u7ffb\u8a33");

            checkAvailablePeriod(new CheckAvailablePeriodListener() {
                @Override
                public void checkFinish(boolean canUse) {
                    if (!canUse) {
                        return;
                    }

                    // 端末言語に応じて画像翻訳の言語設定を保存し直す
                    int imageSelectLanguage = SharedPreferencesUtils.getImageSelectLanguage(TopActivity.this);
                    // The low 8 bits of the stored value are kept: a stored 0x0105 gives 5. If
                    // ImageUtil.getLanguage() is 0 and that part is nonzero, the value becomes
                    // generatePairLanguagePreferenceValue(0, 5); if both are 0 it is kept
                    // unchanged; any nonzero native language replaces it with
                    // generatePairLanguagePreferenceValue(native, 0).
                    int savedPairLanguage = imageSelectLanguage & 0xff;
                    int nativeLanguage = ImageUtil.getLanguage();
                    if (nativeLanguage == 0) {
                        if (savedPairLanguage != 0) {
                            imageSelectLanguage = ImageUtil.generatePairLanguagePreferenceValue(0, savedPairLanguage);
                        }
                    } else {
                        imageSelectLanguage = ImageUtil.generatePairLanguagePreferenceValue(nativeLanguage, 0);
                    }
                    // The value is written back in every case before CameraActivity starts, even
                    // when it did not change.
                    SharedPreferencesUtils.setImageSelectLanguage(TopActivity.this.getApplicationContext(), imageSelectLanguage);

                    Intent intent = new Intent(TopActivity.this, CameraActivity.class);
                    startActivity(intent);
                    canTransition = false;
                }
            });
        }
    }

    /**
     * 「定型文一覧」ボタンが押された際の処理を行います
     */
    public void openFixedPhraseArea() {
        // Available when phrases or favorites are usable, or when downloads are allowed and at
        // least one download record exists. updateUseFunctionDisplay applies the same test to the
        // overlay, so the two conditions must be changed together.
        boolean isUsePhrases = (SubscriptionUtils.checkUsePhrase(this) == 1)
                || (SubscriptionUtils.checkUseFavorite(this) == 1)
                || ((SubscriptionUtils.checkDownload(this)) && (downloadDataDAO.getCount() > 0));
        if (!isUsePhrases) {
            return;
        }
        // helper is tested because it is created only in onResume and onConfigurationChanged.
        if (helper == null) {
            return;
        }

        checkAvailablePeriod(new CheckAvailablePeriodListener() {
            @Override
            public void checkFinish(boolean canUse) {
                if (!canUse) {
                    return;
                }

                // 連打防止
                binding.fixedPhraseArea.setEnabled(false);
                binding.historyArea.setEnabled(false);
                binding.favoriteArea.setEnabled(false);

                // When checkPhraseBooks has started a download, the panel is not opened here; the
                // download callbacks open it when they finish.
                if (!checkPhraseBooks()) {
                    helper.openFixedPhrasePanel();
                }

                // 500msec後に切替ボタンの連打防止ロック解除
                curbHandler.postDelayed(curbRnnable, 500L);

                InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                        .trackEvent("TOP", "\u5b9a\u578b\u6587");
                // AdjustAnalytics.trackEvent receives a fixed token string as is; the history and
                // favorite handlers each pass their own token.
                AdjustAnalytics.trackEvent("9g7g3t");
            }
        });
    }

    /**
     * [履歴]ボタンが押された際の処理を行います。
     */
    public void openHistoryArea() {
        // Allowed when any one of the four history kinds is usable; showHistorySelectDialog checks
        // each kind again per menu item.
        if (SubscriptionUtils.checkUseHistoryFacing(this) != 1
                && SubscriptionUtils.checkUseHistoryContinuous(this) != 1
                && SubscriptionUtils.checkUseHistoryPhone(this) != 1
                && SubscriptionUtils.checkUseHistoryImage(this) != 1) {
            return;
        }
        if (helper == null) {
            return;
        }

        checkAvailablePeriod(new CheckAvailablePeriodListener() {
            @Override
            public void checkFinish(boolean canUse) {
                if (!canUse) {
                    return;
                }

                // 連打防止
                binding.fixedPhraseArea.setEnabled(false);
                binding.historyArea.setEnabled(false);
                binding.favoriteArea.setEnabled(false);

                // The selector opens before the lock release is posted, so the three area buttons
                // stay disabled for 500 ms while it appears.
                showHistorySelectDialog();

                // 500msec後に切替ボタンの連打防止ロック解除
                curbHandler.postDelayed(curbRnnable, 500L);

                InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                        .trackEvent("TOP", "\u5c65\u6b74");
                AdjustAnalytics.trackEvent("s8rgyz");
            }
        });
    }

    /**
     * [お気に入り]ボタンが押された際の処理を行います。
     */
    public void openFavoriteArea() {
        // Requires the favorite feature to be usable (value 1) and helper to exist before the
        // period check.
        if (SubscriptionUtils.checkUseFavorite(this) != 1) {
            return;
        }
        if (helper == null) {
            return;
        }

        checkAvailablePeriod(new CheckAvailablePeriodListener() {
            @Override
            public void checkFinish(boolean canUse) {
                if (!canUse) {
                    return;
                }

                // 連打防止
                binding.fixedPhraseArea.setEnabled(false);
                binding.historyArea.setEnabled(false);
                binding.favoriteArea.setEnabled(false);
                InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                        .trackEvent("TOP", "\u304a\u6c17\u306b\u5165\u308a");
                AdjustAnalytics.trackEvent("rdgflz");

                // 500msec後に切替ボタンの連打防止ロック解除
                curbHandler.postDelayed(curbRnnable, 500L);

                // An empty favorite table shows a message instead of opening the panel; the 500 ms
                // lock release was posted before this test and runs in both cases.
                if (favoriteDAO.getCount() == 0) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.favorite_panel_error_favorite_is_empty,
                            CommonDialogFragment.EMPTY_LISTENER,
                            null, R.string.dialog_button_ok, 0);
                } else {
                    helper.openFavoritePanel();
                }
            }
        });
    }

    /**
     * [設定]ボタンが押された際の処理を行います。
     */
    public void openSetting() {
        if (canTransition) {
            // ReturnLocation carries this class's simple name, and the setting mode preference is
            // set to true before the screen starts.
            Intent intent = new Intent(this, PreferenceSettingActivity.class);
            intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
            intent.putExtra("setting_available", true);
            SharedPreferencesUtils.setSettingMode(getApplicationContext(), true);
            startActivity(intent);
            canTransition = false;
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("\u30e1\u30cb\u30e5\u30fc", "\u8a2d\u5b9a");
        }
    }

    /**
     * [ヘルプ]ボタンが押された際の処理を行います。
     */
    public void openAbout() {
        if (canTransition) {
            // Like the settings screen, the help list gets this class's simple name as
            // ReturnLocation.
            Intent intent = new Intent(this, HelpListActivity.class);
            intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
            startActivity(intent);
            canTransition = false;
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("\u30e1\u30cb\u30e5\u30fc",
                    "\u3088\u304f\u3042\u308b\u8cea\u554f\u30fb\u554f\u3044\u5408\u308f\u305b");
        }
    }

    /**
     *  詳細な使い方が押下された場合
     *
     */
    public void openStartUpGuide() {
        // Opens the usage page with ACTION_VIEW; unlike the other menu items it leaves
        // canTransition set to true.
        if (!canTransition) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                .trackEvent("\u30e1\u30cb\u30e5\u30fc", "\u4f7f\u3044\u65b9\u8a73\u7d30");
        Uri uri = Uri.parse(HttpsUrlUtil.getDetailedUsageUri());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.startActivity(intent);
    }

    /**
     * [通知]ボタンが押された際の処理を行います。
     */
    public void openNotification() {
        if (canTransition) {
            // The notification displayed flag is changed before the list opens; the icon is
            // recomputed from the unread count on the next onResume.
            notificationDAO.changeNotificationDisplayedFlag();

            Intent intent = new Intent(this, NotificationListActivity.class);
            intent.putExtra("ReturnLocation", this.getClass().getSimpleName());
            startActivity(intent);
            canTransition = false;
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("TOP", "\u304a\u77e5\u3089\u305b");
        }
    }

    /**
     * 「アナウンスタイマー」ボタンを押したときの処理を行います。
     */
    private void openAnnounceTimer() {
        // The tap is tracked before the period check; canTransition is cleared only after
        // AnnounceTimerSettingTopActivity starts.
        if (canTransition) {
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext()).trackEvent("TOP", "\u30a2\u30ca\u30a6\u30f3\u30b9");
            checkAvailablePeriod(new CheckAvailablePeriodListener() {
                @Override
                public void checkFinish(boolean canUse) {
                    if (!canUse) {
                        return;
                    }

                    Intent intent = new Intent(TopActivity.this, AnnounceTimerSettingTopActivity.class);
                    TopActivity.this.startActivity(intent);
                    canTransition = false;
                }
            });

        }
    }

    /**
     * アプリケーション情報タップ時の処理
     */
    public void openApplicationInformation() {
        if (canTransition) {
            // No ReturnLocation extra is sent to this screen, unlike the settings, help and
            // notification screens.
            Intent intent = new Intent(this, ApplicationInformationListActivity.class);
            this.startActivity(intent);
            canTransition = false;
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                    .trackEvent("\u30e1\u30cb\u30e5\u30fc",
                            "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u60c5\u5831");
        }
    }

    /**
     * エラー文言選択ダイアログを開きます。
     */
    private void openErrorWordingDialog() {
        ErrorWordingDialogFragment dialog = new ErrorWordingDialogFragment();
        dialog.show(this.getSupportFragmentManager());
    }

    @Override
    public void onCloseButtonClicked() {
        // Closes the phrase panel only if one is open; with no helper nothing happens.
        if (helper != null && helper.isOpenPanel()) {
            helper.closePanel();
        }
    }

    @Override
    public void onSearchButtonClicked() {
        // The result comes back through onActivityResult under REQUEST_CODE_SEARCH_PHRASE; the
        // current history UUID is sent in KEY_HISTORY_UUID and is the fallback when the search
        // returns none.
        final Intent searchIntent = new Intent(this, SearchTextPhraseActivity.class);
        searchIntent.putExtra("KEY_HISTORY_UUID", helper.getHistoryUUID());
        startActivityForResult(searchIntent, REQUEST_CODE_SEARCH_PHRASE);
    }

    @Override
    public void onCommonPhraseClicked(final TextPhrase phrase, History history) {
        // 追加支援文フラグを確認
        if (phrase.hasCompletionSupport()) {
            // 追加支援文ダイアログを表示
            if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
                supportPhraseDialog.dismiss();
            }

            // A phrase with completion support opens SupportPhraseDialog centred over
            // contentFrame, after any dialog still showing is dismissed. The last argument is a
            // fixed analytics label used as is.
            supportPhraseDialog = new SupportPhraseDialog(this, phrase, helper.getHistoryUUID(),
                    "\u5b9a\u578b\u6587\u30d1\u30cd\u30eb\uff08\u901a\u5e38\u5b9a\u578b\u6587\u30bf\u30d6\uff09");

            supportPhraseDialog.showAtLocation(binding.contentFrame, Gravity.CENTER, 0, 0);
        } else {
            // Otherwise FacingTranslationActivity opens with CHECK_CONNECTION; continuous mode is
            // switched to speak mode for this launch only.
            Intent intent = new Intent(this, FacingTranslationActivity.class);
            if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
                intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
            }
            intent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
            intent.putExtra("CHECK_CONNECTION", true);
            // 読み上げ設定が「自動」の場合
            if (SharedPreferencesUtils.getReadingMode(this) == Constants.READING_ON) {
                intent.putExtra("START_PLAY_HISTORY", true);
                // With READING_ON, autoplay is requested, and PLAY_GUIDE_CLOSE is added as well
                // while the facing translation guide has not been shown yet.
                if (!SharedPreferencesUtils.isFacingTranslationGuideShown(this)) {
                    intent.putExtra("PLAY_GUIDE_CLOSE", true);
                }
            }
            startActivity(intent);
            // アシスト回答のチェック / アシスト回答ページの表示を試みる
            if (phrase.hasAssistAnswerSupport()) {
                // The event is posted sticky after startActivity: a plain post reaches only
                // current subscribers, while a sticky one is also delivered to
                // FacingTranslationActivity when it registers later.
                OnCheckAssistAnswerEvent checkAssistAnswerEvent = new OnCheckAssistAnswerEvent(phrase);
                EventBus.getDefault().postSticky(checkAssistAnswerEvent);
            }
        }
    }

    @Override
    public void onNeedTranslatePhraseClicked(TextPhrase phrase, History history) {
        final Intent translateIntent = new Intent(this, FacingTranslationActivity.class);
        if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
            translateIntent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
        }
        // The history is wrapped with Parcels to travel as RE_TRANSLATION_HISTORY; the phrase
        // argument is not used.
        translateIntent.putExtra("RE_TRANSLATION_HISTORY", Parcels.wrap(history));
        translateIntent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
        translateIntent.putExtra("CHECK_CONNECTION", true);
        startActivity(translateIntent);
    }

    @Override
    public void onMultiTranslateCommonPhraseClicked(TextPhrase phrase) {
        final Intent intent = new Intent(this, FacingTranslationActivity.class);
        if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
            intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
        }
        // Uses the same MULTI_TRANSLATION_PHRASE and CHECK_CONNECTION extras as the search result
        // path in onActivityResult, so the translation screen receives multi-translation phrases
        // the same way from both.
        intent.putExtra("MULTI_TRANSLATION_PHRASE", Parcels.wrap(phrase));
        intent.putExtra("CHECK_CONNECTION", true);
        intent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
        startActivity(intent);
    }

    @Override
    public void onFavoriteTextPhraseClicked(Favorite favorite, History history) {
        final TextPhrase phrase = favorite.getTextPhrase();
        // A favorite with no linked phrase, or whose phrase lacks completion support, is
        // translated again; only a linked phrase with completion support opens the support dialog.
        if (phrase == null || !phrase.hasCompletionSupport()) {
            final Intent translateIntent = new Intent(this, FacingTranslationActivity.class);
            if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
                translateIntent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
            }

            // 読み上げ設定が「自動」の場合
            if (SharedPreferencesUtils.getReadingMode(this) == Constants.READING_ON
                    && (FacingTranslationUtil.getToLanguage(this, null) != LanguageEnum.LANG_MULTI)) {
                // ガイダンス未表示の場合はガイダンスを閉じる指定をする
                if (!SharedPreferencesUtils.isFacingTranslationGuideShown(this)) {
                    // With READING_ON and a target other than LANG_MULTI, only PLAY_GUIDE_CLOSE
                    // may be set here; START_PLAY_HISTORY is not added on this path.
                    translateIntent.putExtra("PLAY_GUIDE_CLOSE", true);
                }
            }

            // お気に入りに履歴がなければ作成する
            History history1 = favorite.getHistory();
            // createHistory builds a new History from the favorite with the current target
            // language and history UUID when none is linked.
            if (history1 == null) {
                history1 = createHistory(favorite);
            }
            translateIntent.putExtra("RE_TRANSLATION_HISTORY", Parcels.wrap(history1));
            translateIntent.putExtra("CHECK_CONNECTION", true);
            translateIntent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
            startActivity(translateIntent);
            // アシスト回答のチェック / アシスト回答ページの表示を試みる
            if (phrase != null && phrase.hasAssistAnswerSupport()) {
                OnCheckAssistAnswerEvent checkAssistAnswerEvent = new OnCheckAssistAnswerEvent(phrase);
                EventBus.getDefault().postSticky(checkAssistAnswerEvent);
            }
        } else {
            // 追加支援文ダイアログを表示
            if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
                supportPhraseDialog.dismiss();
            }
            supportPhraseDialog = new SupportPhraseDialog(this, phrase, helper.getHistoryUUID(),
                    "\u5b9a\u578b\u6587\u30d1\u30cd\u30eb\uff08\u304a\u6c17\u306b\u5165\u308a\u30bf\u30d6\uff09");

            // Same dialog handling as onCommonPhraseClicked, with the favorite tab's label.
            supportPhraseDialog.showAtLocation(binding.contentFrame, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onFavoriteNeedMultiTranslatePhraseClicked(Favorite favorite) {
        final Intent intent = new Intent(this, FacingTranslationActivity.class);
        if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
            intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
        }
        // getTextPhrase's result is wrapped as is for the multi-translation extra.
        intent.putExtra("MULTI_TRANSLATION_PHRASE", Parcels.wrap(favorite.getTextPhrase()));
        intent.putExtra("CHECK_CONNECTION", true);
        intent.putExtra("HISTORY_UUID", helper.getHistoryUUID());
        startActivity(intent);
    }

    @Override
    public void onDownloadDataClicked(DownloadData download, History history) {
        Intent intent = new Intent(this, FacingTranslationActivity.class);
        if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
            intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
        }
        // Uses the UUID stored on the clicked history rather than helper's, so the translation
        // screen continues that history; autoplay needs READING_ON and a target other than
        // LANGUAGE_MULTI.
        intent.putExtra("HISTORY_UUID", history.getHistoryUUID());
        if (SharedPreferencesUtils.getReadingMode(this) == Constants.READING_ON
                && (history.getToLanguageId() != Constants.LANGUAGE_MULTI)) {
            intent.putExtra("START_PLAY_HISTORY", true);
        }
        startActivity(intent);
    }

    @Override
    public void onDownloadDataTrashed(DownloadData download) {
        // Removing a download can bring the download count to 0, which switches the fixed phrase
        // overlay on when downloads were the only phrase entitlement.
        updateUseFunctionDisplay();
    }

    @Override
    public void onFavoriteNeedTranslatePhraseClicked(Favorite favorite, History history) {
        // 再翻訳のために対面翻訳画面へ遷移する
        final Intent intent = new Intent(this, FacingTranslationActivity.class);
        if (FacingTranslationUtil.getMode(this) == Mode.MODE_CONTINUOUS.getId()) {
            intent.putExtra("KEY_MODE", Mode.MODE_SPEAK.getId());
        }
        // Same extras as onNeedTranslatePhraseClicked; the favorite argument is not used.
        intent.putExtra("RE_TRANSLATION_HISTORY", Parcels.wrap(history));
        intent.putExtra("CHECK_CONNECTION", true);
        intent.putExtra("HISTORY_UUID", helper.getHistoryUUID());

        startActivity(intent);
    }

    @Override
    public void onFavoriteImagePhraseClicked(Favorite favorite, ImageHistory history) {
        Intent intent = new Intent(this, ImageRecognitionActivity.class);
        // Only the image history id is sent in the intent.
        intent.putExtra("ImageHistoriesId", history.getImageHistoryId());
        startActivity(intent);
    }

    @Override
    public void onImagePhraseClicked(ImagePhrase phrase) {
        // ImagePhraseListFragment has already opened FixedPhraseImageViewActivity for the phrase.
    }

    @Override
    public void onLinkPhraseClicked(LinkPhrase phrase) {
        // LinkPhraseListFragment has already sent the link to the browser.
    }

    /**
     * Back キーが押された時の処理<br>
     * 処理は以下３ケースのいずれかになります<br>
     * ・追加支援文ダイアログが表示中なら、ダイアログ側で処理されなければ閉じる<br>
     * ・パネルが開いている場合は閉じる<br>
     * ・それ以外は通常の戻る処理<br>
     */
    @Override
    public void onBackPressed() {
        if (supportPhraseDialog != null && supportPhraseDialog.isShowing()) {
            // supportPhraseDialog.onBackPressed returning true means the dialog handled Back
            // itself; only false dismisses the dialog and drops the reference.
            if (!supportPhraseDialog.onBackPressed()) {
                supportPhraseDialog.dismiss();
                supportPhraseDialog = null;
            }
        } else if ((helper != null) && helper.isOpenPanel()) {
            helper.closePanel();
        } else {
            super.onBackPressed();
        }
    }

    // Banner広告更新
    private void updateAd() {
        String baseUrl;
        int iImageId;
        // Only LANG_JP and LANG_ZH_TW get a banner image and a link; each sets its drawable on
        // adBanner inside the switch.
        final LanguageEnum lang = LanguageEnum.getLanguage();
        switch (lang) {
            case LANG_JP:
                iImageId = R.drawable.topbanner;
                baseUrl = "https://option-banner.example/option/";
                binding.adBanner.setImageResource(iImageId);
                break;
            case LANG_ZH_TW:
                iImageId = R.drawable.wow_j_banner_tw;
                baseUrl = "https://members-banner.example/zht/index.html";
                binding.adBanner.setImageResource(iImageId);
                break;
            default:
                baseUrl = "";
                break;
        }
        // 日本語、繁体字以外の広告を非表示にします。
        if (lang.equals(LanguageEnum.LANG_JP) || lang.equals(LanguageEnum.LANG_ZH_TW)) {
            final String url = baseUrl;
            binding.adBanner.setVisibility(View.VISIBLE);
            // The click listener sits on binding.ad while the visibility is set on adBanner.
            // LaunchWebTask checks the link off the main thread before opening it.
            binding.ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("\u30e1\u30cb\u30e5\u30fc", "\u5e83\u544a");
                    AdjustAnalytics.trackEvent("s827v1");
                    new LaunchWebTask().start(TopActivity.this, url, getSupportFragmentManager());
                }
            });
        } else {
            binding.adBanner.setVisibility(View.INVISIBLE);
            binding.ad.setOnClickListener(null);
        }
    }

    // 季節感対応
    private void updateForSeasons() {
        int background;
        int telephoneButton;
        int cameraButton;
        // Each season picks drawables for the conversation, phone and camera tiles; an unlisted
        // value gives resource id 0, and setImageResource(0) leaves each ImageView without an
        // image.
        final int season = SeasonsUtil.getSeason();
        switch (season) {
            case SeasonsUtil.SPRING:
                // 春
                background = R.drawable.mainmenu_kaiwa_bg_spring;
                telephoneButton = R.drawable.mainmenu_denwa_bg_spring;
                cameraButton = R.drawable.mainmenu_camera_bg_spring;
                break;
            case SeasonsUtil.SUMMER:
                // 夏
                background = R.drawable.mainmenu_kaiwa_bg_summer;
                telephoneButton = R.drawable.mainmenu_denwa_bg_summer;
                cameraButton = R.drawable.mainmenu_camera_bg_summer;
                break;
            case SeasonsUtil.FALL:
                // 秋
                background = R.drawable.mainmenu_kaiwa_bg_fall;
                telephoneButton = R.drawable.mainmenu_denwa_bg_fall;
                cameraButton = R.drawable.mainmenu_camera_bg_fall;
                break;
            case SeasonsUtil.WINTER:
                // 冬
                background = R.drawable.mainmenu_kaiwa_bg_winter;
                telephoneButton = R.drawable.mainmenu_denwa_bg_winter;
                cameraButton = R.drawable.mainmenu_camera_bg_winter;
                break;
            default:
                // 無し
                background = 0;
                telephoneButton = 0;
                cameraButton = 0;
                break;
        }

        // The scale type is set before the images so each drawable fills its tile with
        // CENTER_CROP, cropping edges instead of letterboxing.
        binding.kaiwaBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.denwaBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.cameraBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.kaiwaBg.setImageResource(background);
        binding.denwaBg.setImageResource(telephoneButton);
        binding.cameraBg.setImageResource(cameraButton);
    }


    /**
     * 処理中ダイアログ
     */
    private CommonProgressDialogFragment progressing;
    /**
     * 進捗ダイアログ
     */
    private CommonProgressDialogFragment subscriptionProgress;

    /**
     * クラウドリクエスト(MVNO判定)の結果を受け取るレシーバー
     */
    private BroadcastReceiver versionCheckReceiver = new BroadcastReceiver() {
        // Receives the reply to the cloud request sent by checkMVNO. A missing bundle or a non-200
        // reply calls checkMVNO(null), which shows the failure dialog. On 200 the X_Result is
        // stored, and a status still RESULT_UNCHECKED is turned into null, so checkMVNO never
        // issues a second request from here.
        @Override
        public void onReceive(Context context, Intent intent) {
            //Nullチェック
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if ("jp.co.ixvano.action.CloudRequest".equals(intent.getAction())) {
                // The processing dialog opened by checkMVNO is closed before any outcome is shown.
                if (progressing != null) {
                    progressing.dismiss();
                    progressing = null;
                }
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    checkMVNO(null);
                    return;
                }
                // A positive Result is used directly as the dialog's message id; 0 or a negative
                // value continues to the response parsing.
                int result = bundle.getInt("Result");
                // エラー発生時は規定のエラー処理を行う
                if (result > 0) {
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.show(getSupportFragmentManager(), result, CommonDialogFragment.EMPTY_LISTENER, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
                    return;
                }

                ScnResponseParameters responseParams = (ScnResponseParameters) bundle.getSerializable("RESPONSE_PARAM");
                if (responseParams != null && "200".equals(responseParams.getStatusCode())) {
                    TelephonyInfo.setMVNOResultStatus(responseParams.getX_Result());
                    TelephonyInfo.MVNOStatus status = TelephonyInfo.getMVNOStatus();
                    // 未チェックのままの場合はMVNO判定に失敗したとみなす
                    checkMVNO(status != TelephonyInfo.MVNOStatus.RESULT_UNCHECKED ? status : null);
                } else {
                    // 応答が不正な場合はMVNO判定に失敗したとみなす
                    checkMVNO(null);
                }
            }
        }
    };

    /**
     * サービスキー有効性確認結果のレシーバー
     */
    private ServiceKeyBroadcastReceiver receiver;

    /**
     * サービスキーを削除し、関連する定型文や設定を初期化する
     */
    private void dropServiceKeyData() {
        // The key is removed and the reading speed set to 100 before the transaction, so those
        // changes stay even if the database work fails. Type 2 phrases are deleted and
        // favoriteDAO.fixedPhrase() is called inside one transaction; any Throwable cancels it.
        PasswordSetting.dropServiceKey(this);
        SharedPreferencesUtils.setReadingSpeed(this, 100);
        Realm transaction = holder.getLocalRealms();
        try {
            transaction.beginTransaction();
            // 定型文情報の削除
            phraseDAO.deleteByPhraseType(2);
            favoriteDAO.fixedPhrase();
            // コミット
            transaction.commitTransaction();
            // After the commit, the stored update time, date and version of the fixed phrase set
            // are dropped, a company-of-use value of 2 becomes 1, a multi target language becomes
            // English, and the subscription selection is reset.
            SharedPreferencesUtils.dropFixedPhraseUpdateTime(this);
            SharedPreferencesUtils.dropFixedPhraseUpdateDate(this);
            SharedPreferencesUtils.dropFixedPhraseFileVersion(this);
            if (SharedPreferencesUtils.getCompanyOfUse(this) == 2) {
                SharedPreferencesUtils.setCompanyOfUse(this, 1);
            }
            // 相手言語がマルチの場合は英語に戻す
            if (FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI) {
                FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
            }
            // 購読制御の解除
            SubscriptionUtils.resetSelectFunctionData(getApplicationContext());
        } catch (Throwable ex) {
            transaction.cancelTransaction();
        }
    }

    /**
     * 定型文の更新が必要か確認し、必要ならダウンロードを開始します。
     *
     * @return ダウンロードを開始した場合true
     */
    private boolean checkPhraseBooks() {
        // Returns true only when a download path was chosen, which tells openFixedPhraseArea not
        // to open the panel itself. No phrase entitlement or a NetworkStateException returns
        // false.
        if (SubscriptionUtils.checkUsePhrase(this) != 1) {
            return false;
        }
        try {
            NetworkStateUtils.getNwState(this, 3);
        } catch (NetworkStateException e) {
            return false;
        }
        // With a registered key and checkFixedPhraseForB, the business set comes first and the
        // consumer set is tried only when the business set needs no update; otherwise only the
        // consumer set is considered.
        if (PasswordSetting.isRegisteredSettingServiceKey(this) && SubscriptionUtils.checkFixedPhraseForB(this)) {
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), false)) {
                downloadCustomPhrase();
            } else if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
            } else {
                return false;
            }
        } else {
            if (!PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                return false;
            }
            downloadConsumerPhrase();
        }
        return true;
    }

    /**
     * ビジネス向け定型文のバージョンチェックとダウンロードを開始します。
     */
    private void downloadCustomPhrase() {
        // 空き容量チェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // Low storage stops before the progress dialog; the code "M0210-1" is formatted into
            // the message through the varargs showErrorDialog.
            showErrorDialog(R.string.err_msg_insufficient_storage, "M0210-1");
            return;
        }
        // 通信中を示すダイアログを表示する
        enableDLProcessing(true);
        FixedPhraseVersionCheck task = new FixedPhraseVersionCheck();
        // This activity is passed as both the context and the FixedPhraseVersionCheckListener;
        // downloadConsumerPhrase passes false as the last argument where this passes true.
        task.startVersionCheck(this, this, true);
    }

    private void downloadConsumerPhrase() {
        // 空き容量チェック
        if (!StorageUtil.isFreeStorage(getApplicationContext())) {
            // Same storage check and message as downloadCustomPhrase.
            showErrorDialog(R.string.err_msg_insufficient_storage, "M0210-1");
            return;
        }
        // 通信中を示すダイアログを表示する
        enableDLProcessing(true);
        FixedPhraseVersionCheck task = new FixedPhraseVersionCheck();
        task.startVersionCheck(this, this, false);
    }

    /**
     * URLを検証してからブラウザで開くタスクです。<br>
     * 検証に失敗した場合はエラーダイアログを表示します。
     */
    private static class LaunchWebTask extends AsyncTask<Object, Void, Void> {
        /**
         * The application context is passed so the task holds no reference to the activity;
         * starting an activity from that context is why FLAG_ACTIVITY_NEW_TASK is set below.
         */
        public void start(Context context, String link, FragmentManager fragmentManager) {
            execute(context.getApplicationContext(), link, fragmentManager);
        }

        @Override
        protected Void doInBackground(Object... params) {
            Context context = (Context) params[0];
            String link = (String) params[1];
            FragmentManager fragmentManager = (FragmentManager) params[2];

            try {
                // Only result 0 from NetworkStateUtils.verifyUrl opens the link; any other result,
                // or an OcspLibraryException, shows err_0168.
                int ocspResult = NetworkStateUtils.verifyUrl(link, true);
                if (ocspResult == 0) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    new CommonDialogFragment().show(fragmentManager, R.string.err_0168,
                            null,
                            null,
                            R.string.dialog_button_ok, 0);
                }
            } catch (OcspLibraryException e) {
                // エラー発生時
                new CommonDialogFragment().show(fragmentManager, R.string.err_0168,
                        null,
                        null,
                        R.string.dialog_button_ok, 0);
            }

            return null;
        }
    }


    /**
     * ビジネス向け定型文のダウンロード結果の反映をメインスレッドで実行するタスクです。
     */
    private static class BusinessPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            final TopActivity activity = (TopActivity) params[0];
            final FixedPhraseCheckResultData tmpResultData = (FixedPhraseCheckResultData) params[1];
            // doInBackground does no work of its own: it posts updateCSVPhraseFromBusinessDL to
            // the UI thread, where the Realm transaction and the dialogs run.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.updateCSVPhraseFromBusinessDL(tmpResultData);
                }
            });
            return null;
        }

    }

    /**
     * 一般向け定型文のダウンロード結果の反映をメインスレッドで実行するタスクです。
     */
    private static class ConsumerPhraseUpdateTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            final TopActivity activity = (TopActivity) params[0];
            final FixedPhraseCheckResultData tmpResultData = (FixedPhraseCheckResultData) params[1];
            // As in BusinessPhraseUpdateTask, only the post to the UI thread happens here; the
            // consumer update itself runs on the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.updateCSVPhraseFromConsumerDL(tmpResultData);
                }
            });
            return null;
        }

    }

    /**
     * ビジネス向け定型文のダウンロード結果をデータベースに反映します。
     *
     * @param resultData 定型文の更新サーバーから受け取った結果
     */
    private void updateCSVPhraseFromBusinessDL(FixedPhraseCheckResultData resultData) {
        final String className = "TopActivity";
        final String methodName = "updateCSVPhraseFromBusinessDL";
        LogUtils.d(className, methodName, "start");
        // errorType 1 imports the zip; errorType 0 only records the current date and time. A zip
        // error shows its mapped message, whose OK opens the panel, and closes the download
        // dialog.
        if (resultData.getErrorType() == 1) { // 更新データあり
            // zipファイルをPhraseParsedDataに展開する
            PhraseParsedData businessData;
            try {
                businessData = extractZip(resultData.getData(), 2);
            } catch (ZipExpansionException e) {
                showUpdateCSVPhraseDialog(e.getMErrorCode());
                enableDLProcessing(false);
                return;
            }
            Realm transaction = holder.getLocalRealms();
            try {
                transaction.beginTransaction();
                // 定型文情報のデータベースへの登録
                boolean result = updateCSVPhrase(businessData, 2, true);
                if (!result) {
                    transaction.cancelTransaction();
                    if (helper != null && !helper.isOpenPanel()) {
                        helper.openFixedPhrasePanel();
                    }
                    enableDLProcessing(false);
                    return;
                }
                transaction.commitTransaction();
                // 成功したらSharedPreferencesのデータベースの更新時間を更新する
                SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
                SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
                SharedPreferencesUtils.setFixedPhraseFileVersion(this, resultData.getMsgVersion());
                // 入手元をビジネスにする
                SharedPreferencesUtils.setCompanyOfUse(this, 2);
            } catch (RealmException ex) {
                // エラーが発生したらロールバック
                showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(ex)));
                // A RealmException shows the mapped err_200x message before the transaction is
                // cancelled, then opens the panel.
                transaction.cancelTransaction();
                if (helper != null && !helper.isOpenPanel()) {
                    helper.openFixedPhrasePanel();
                }
                enableDLProcessing(false);
                return;
            }
        } else if (resultData.getErrorType() == 0) { // 更新データなし
            // SharedPreferencesの更新時間を更新する
            SharedPreferencesUtils.setFixedPhraseUpdateDate(this, new Date());
            SharedPreferencesUtils.setFixedPhraseUpdateTime(this, System.currentTimeMillis());
            enableDLProcessing(false);
            // 個人向けの定型文も更新
            if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                downloadConsumerPhrase();
                return;
            } else {
                if (helper != null && !helper.isOpenPanel()) {
                    helper.openFixedPhrasePanel();
                }
                return;
            }
        }
        // Reached after a committed business import; the success dialog's OK starts the consumer
        // download when one is due, else opens the panel.
        enableDLProcessing(false);
        // 終了通知ダイアログを表示する
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.show(getSupportFragmentManager(), R.string.successMsg_fixed_email,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (PhraseUtil.isUpdatePhraseBooks(getApplicationContext(), true)) {
                            downloadConsumerPhrase();
                        } else {
                            if (helper != null && !helper.isOpenPanel()) {
                                helper.openFixedPhrasePanel();
                            }
                        }

                    }
                }, null,
                R.string.dialog_button_ok, 0);
    }

    private void updateCSVPhraseFromConsumerDL(FixedPhraseCheckResultData resultData) {
        final String className = "TopActivity";
        final String methodName = "updateCSVPhraseFromConsumerDL";
        LogUtils.d(className, methodName, "start");
        // Types 1, 0 and 3 come from the same zip and are applied in one transaction, committed
        // only if all three updateCSVPhrase calls return true; && stops at the first false. Errors
        // are not shown here because isShowError is false.
        if (resultData.getErrorType() == 1) { // 更新データあり
            PhraseParsedData subsConsumerData, consumerData, afterData;
            // 種別ごとにzipファイルを展開する
            try {
                // A ZipExpansionException for any of the three types closes the dialog and opens
                // the panel without touching the database.
                subsConsumerData = extractZip(resultData.getData(), 1);
                consumerData = extractZip(resultData.getData(), 0);
                afterData = extractZip(resultData.getData(), 3);
            } catch (ZipExpansionException e) {
                enableDLProcessing(false);
                helper.openFixedPhrasePanel();
                return;
            }
            // すべて展開できた場合のみデータベースを更新する
            if (consumerData != null && subsConsumerData != null && afterData != null) {
                Realm transaction = holder.getLocalRealms();
                try {
                    transaction.beginTransaction();
                    // 定型文情報のデータベースへの登録
                    if (updateCSVPhrase(subsConsumerData, 1, false)
                            && updateCSVPhrase(consumerData, 0, false)
                            && updateCSVPhrase(afterData, 3, false)) {
                        transaction.commitTransaction();
                        // 成功したらSharedPreferencesのデータベースの更新時間を更新する
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(
                                this, System.currentTimeMillis());
                        SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(
                                this, new Date());
                        SharedPreferencesUtils.setConsumerFixedPhraseFileVersion(
                                this, resultData.getMsgVersion());
                    } else {
                        transaction.cancelTransaction();
                    }
                } catch (RealmException ex) {
                    // エラーが発生したらロールバック
                    transaction.cancelTransaction();
                }
            }
        } else if (resultData.getErrorType() == 0) { // 更新データなし
            // SharedPreferencesの更新時間を更新する
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(this, System.currentTimeMillis());
            SharedPreferencesUtils.setConsumerFixedPhraseUpdateDate(this, new Date());
        }
        // Reached after an update, a rejected update or no update data; each case closes the
        // download dialog and opens the panel.
        enableDLProcessing(false);
        helper.openFixedPhrasePanel();
    }

    /**
     * ダウンロードしたzipファイルを展開し、定型文データを取り出します。
     *
     * @param zipData 定型文の更新サーバーから受け取ったzipファイル
     * @param fixedPhraseType 定型文種別
     * @return 展開した定型文データ。エラー種別が該当しない失敗時はnull
     * @throws ZipExpansionException 展開に失敗した場合
     */
    private PhraseParsedData extractZip(byte[] zipData, int fixedPhraseType) throws ZipExpansionException {
        // Returns the parsed data, throws ZipExpansionException with a message id for codes 701,
        // 712, 704, 700 and 702, and returns null for any other code. The parser is closed in
        // finally on every path.
        PhraseFileParser parser = new PhraseFileParser(this);
        try {
            PhraseParsedData result = parser.zipToCSVData(zipData, fixedPhraseType);
            if (result != null) {
                return result;
            } else {
                switch (parser.getErrorMessage()) {
                    case 701:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_writing_failed);
                    case 712:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_unfold_failed);
                    case 704:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_not_found);
                    case 700:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                    case 702:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_empty);
                    default:
                        break;
                }
            }

        } finally {
            parser.close();
        }
        return null;
    }


    /**
     * 外部から渡されたzipファイルを読み込み、ビジネス向け定型文を更新します。<br>
     * 既存の同種別の定型文を消去し、ファイルの内容に従い定型文を保存します。
     * <br>
     */
    private void updatePhraseFromZip() {
        // Runs on the main thread, posted by ZipTask. The zip path is read from this activity's intent.
        // Type 2 is the business phrase set.
        File file = ExternalEMailUtil.getExternalCSVFilePath(this.getIntent());
        // zipファイルを展開する
        PhraseFileParser phraseFileParser = new PhraseFileParser(this);
        try {
            PhraseParsedData businessData = phraseFileParser.zipToCSVData(file, 2);
            if (businessData != null) {
                // 既存の定型文データベースを更新する
                Realm transaction = holder.getLocalRealms();
                try {
                    transaction.beginTransaction();

                    // 定型文情報のデータベースへの登録
                    boolean result = updateCSVPhrase(businessData, 2, true);
                    if (!result) {
                        transaction.cancelTransaction();
                        return;
                    }
                    transaction.commitTransaction();
                    // 成功したら入手元を保存する
                    SharedPreferencesUtils.setCompanyOfUse(this, 2);
                    // 終了ダイアログを表示する
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    // The success dialog appears only after the commit and the company-of-use
                    // update.
                    dialog.show(getSupportFragmentManager(), R.string.successMsg_fixed_email,
                            CommonDialogFragment.EMPTY_LISTENER,
                            null, R.string.dialog_button_ok, 0);
                } catch (RealmException ex) {
                    // エラーが発生したらロールバック
                    transaction.cancelTransaction();
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(ex)));
                } finally {
                    // ダイアログを閉じる
                    if (this.progressing != null) {
                        progressing.dismiss();
                        progressing = null;
                    }
                }

            } else {
                // ダイアログを閉じる
                if (progressing != null) {
                    progressing.dismiss();
                    progressing = null;
                }
                // The codes match those in extractZip, except that 712 and 701 use the wording for
                // the external email import.
                switch (phraseFileParser.getErrorMessage()) {
                    case 704:
                        // ファイルが読み込めない場合
                        showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_file_not_found);
                        break;
                    case 712:
                        // zip解凍に失敗した場合
                        showErrorDialog(R.string.errorMsg_external_email_zip_unfold_failed);
                        break;
                    case 700:
                        // CSVのパースに失敗した場合
                        showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                        break;
                    case 701:
                        // zipファイルの保存に失敗した場合
                        showErrorDialog(R.string.errorMsg_external_email_zip_writing_failed);
                        break;
                    case 702:
                        // ファイルが空の場合
                        showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_file_empty);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            phraseFileParser.close();
        }
    }

    /**
     * 指定種別の既存のカテゴリー、定型文、支援文を消去し、支援文、定型文、カテゴリーの順でデータベースへ保存します。<br>
     * ファイルの内容に不正があった場合は投入を中止し、必要に応じてエラーダイアログを表示します。
     * <br>
     * @param data 展開済みの定型文データ
     * @param fixedPhraseMode 定型文種別
     * @param isShowError エラーダイアログを表示するか
     * @return 定型文をデータベースに投入することができたらtrue,そうでない場合false
     */
    private boolean updateCSVPhrase(PhraseParsedData data, int fixedPhraseMode,
                                    boolean isShowError) throws RealmException {
        // 既存のカテゴリー、定型文、支援文のデータを消去します。
        categoryDAO.deleteByPhraseType(fixedPhraseMode);
        // The deletions run inside the caller's transaction, so cancelling after a false return
        // brings the old rows back; the caller must have begun a transaction. Rows are saved as
        // support phrases, then phrases, then categories, because each phrase looks up saved
        // support phrases and each category collects saved phrases.
        phraseDAO.deleteByPhraseType(fixedPhraseMode);
        supportPhraseDAO.deleteByPhraseType(fixedPhraseMode);

        /*************************************
         * 支援文の保存
         *************************************/
        List<String[]> supportPhrases = data.getSupportPhrases();
        // Row numbers in the dialogs are 1-based: the third row (i = 2) is reported as 3. Codes
        // 708, 710 and 711 have messages; any other nonzero code stops the import without a
        // dialog.
        for (int i = 0; i < supportPhrases.size(); i++) {
            String[] supportPhraseData = supportPhrases.get(i);
            try {
                // 定型文ファイルの行が正しいか判定をする
                int result = supportPhraseDAO.checkErrorOnCreate(supportPhraseData, fixedPhraseMode);
                if (result != 0) {
                    // 不正な要素があった場合エラーダイアログを表示して処理を終了する
                    if (isShowError) {
                        switch (result) {
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_support_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_support, i + 1);
                                break;
                            case 711:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_value_support_category, i + 1);
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                } else {
                    // Rows with a choiceNo above 10 pass validation but are skipped without an
                    // error, and the import continues.
                    SupportPhrase supportPhrase = supportPhraseDAO.create(supportPhraseData, fixedPhraseMode);
                    // choiceNoが10以下の支援文のみ保存する
                    if (supportPhrase.getChoiceNo() <= 10L) {
                        this.supportPhraseDAO.insertOrUpdate(supportPhrase);
                    }
                }
            } catch (CsvParseException e) {
                // 定型文ファイルが読み込めない場合、エラーダイアログを表示して処理を終了する
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable ex) {
                // DBエラーの場合エラー内容を表示する
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(ex)));
                }
                return false;
            }
        }

        /*************************
         * 定型文の保存
         *************************/
        List<String[]> phraseList = data.getPhrases();
        for (int i = 0; i < phraseList.size(); i++) {
            String[] phraseData = phraseList.get(i);
            try {
                // Codes 707, 709, 708 and 710 have messages; the 710 message is shown without a
                // row number.
                int result = phraseDAO.checkErrorOnCreate(phraseData, fixedPhraseMode);
                if (result != 0) {
                    if (isShowError) {
                        // 不正な要素があった場合エラーダイアログを表示する。
                        switch (result) {
                            case 707:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_error_duplicate_phrase_id, i + 1);
                                break;
                            case 709:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_phrasefile_error_invalid_category_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_error_invalid_phrase_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_fixed_phrase_invalid_column_phrase);
                                break;
                            default:
                                break;
                        }
                    }
                    return false; // <= return
                } else {
                    TextPhrase phrase = phraseDAO.create(phraseData, fixedPhraseMode);
                    // 支援文の割り出し
                    long supportId = phrase.getSupportId();
                    // A supportId of 0 means no support link. Otherwise the phrase gets the single
                    // support phrase and the full list for that id and type, both looked up among
                    // the rows saved by the loop above.
                    if (supportId != 0) {
                        phrase.setSupportPhrase(supportPhraseDAO.findBySupportIdAndPhraseType(supportId, fixedPhraseMode));
                        RealmList<SupportPhrase> newSupportPhrases = new RealmList<>();
                        newSupportPhrases.addAll(supportPhraseDAO.findAllBySupportIdAndPhraseType(supportId, fixedPhraseMode).getResults());
                        phrase.setSupportPhrases(newSupportPhrases);
                    }

                    // カテゴリー内の定型文が1000件未満の場合のみ保存する
                    if (phraseDAO.getCountByCategoryIdAndPhraseType(phrase.getParentId(), fixedPhraseMode) < 1000L) {
                        phraseDAO.insertOrUpdate(phrase);
                    }
                }
            } catch (CsvParseException e) {
                // 定型文ファイルが読み込めない場合、エラーダイアログを表示して処理を終了する
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable ex) {
                // DBエラーの場合エラー内容を表示する
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(ex)));
                }
                return false;
            }
        }

        /*************************
         * カテゴリーの保存
         *************************/
        List<String[]> categoryList = data.getCategories();
        for (int i = 0; i < categoryList.size(); i++) {
            String[] categoryData = categoryList.get(i);
            try {
                // Codes 707, 708 and 710 have row-numbered messages; other nonzero codes stop the
                // import silently.
                int result = categoryDAO.checkErrorOnCreate(categoryData, fixedPhraseMode);
                if (result != 0) {
                    if (isShowError) {
                        // 不正な要素があった場合エラーダイアログを表示する。
                        switch (result) {
                            case 707:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_error_duplicate_category_id, i + 1);
                                break;
                            case 708:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_error_invalid_category_id, i + 1);
                                break;
                            case 710:
                                showErrorDialog(
                                        R.string.errorMsg_uptake_fixed_phrase_invalid_column_category,
                                        i + 1);
                                break;
                            default:
                                break;
                        }
                    }
                    return false; // <= return
                } else {
                    // カテゴリーに属する定型文を紐づけて保存する
                    Category category = categoryDAO.create(categoryData, fixedPhraseMode);
                    RealmList<TextPhrase> categoryPhrase = new RealmList<>();
                    categoryPhrase.addAll(phraseDAO.findByCategoryId(category.getCategoryId(), fixedPhraseMode).getResults());
                    category.setTextPhrases(categoryPhrase);

                    categoryDAO.insertOrUpdate(category);
                }
            } catch (CsvParseException e) {
                // 定型文ファイルが読み込めない場合、エラーダイアログを表示して処理を終了する
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable ex) {
                // DBエラーの場合エラー内容を表示する
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(ex)));
                }
                return false;
            }
        }
        // true only after every row of all three lists passed validation; rows skipped by the
        // choiceNo or 1000-phrase limits still count as success.
        return true;
    }

    /**
     * 指定のエラーダイアログを表示します。
     *
     * @param errorIds エラーメッセージのid
     */
    private void showErrorDialog(int errorIds) {
        // Passes the message id itself together with EMPTY_CANCEL_LISTENER; the varargs overload
        // below is chosen whenever extra arguments follow the id.
        new CommonDialogFragment()
                .show(getSupportFragmentManager(), errorIds, CommonDialogFragment.EMPTY_LISTENER, null,
                        CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
    }

    /**
     * 書式引数を埋め込んだエラーダイアログを表示します。
     *
     * @param errorIds エラーメッセージのid
     * @param param 書式引数
     */
    private void showErrorDialog(int errorIds, Object... param) {
        // getString formats param into the resource, for example the 1-based row number 3 into a
        // row error message; this dialog gets no cancel listener.
        String msg = getString(errorIds, param);
        new CommonDialogFragment()
                .show(getSupportFragmentManager(), msg, CommonDialogFragment.EMPTY_LISTENER, null,
                        R.string.dialog_button_ok, 0);
    }

    private void showUpdateCSVPhraseDialog(int errId) {
        new CommonDialogFragment().show(getSupportFragmentManager(), errId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK opens the fixed phrase panel only when helper exists and the panel is
                        // closed, and dismiss is called only in that case.
                        if (helper != null && !helper.isOpenPanel()) {
                            dialog.dismiss();
                            helper.openFixedPhrasePanel();
                        }
                    }
                }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok,
                0);
    }

    /**
     * 通話中でなければ発信側とみなす
     *
     * @return 通話状態が待機中、または取得できない場合true
     */
    private boolean isOrganizer() {
        // An unavailable TelephonyManager counts as idle, so the caller is then treated as the
        // organizer.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getCallState() == TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 権限の有無を確認し、リモート画面へ遷移する <br>
     */
    private void toRemote() {
        // 許可していない権限を特定
        List<String> checkResultList = PermissionUtils.remotePhoneBookCheckPermission(this);

        // 権限なしを検知した場合権限取得画面へ遷移
        if (checkResultList.size() > 0) {
            // Missing permissions send the user to PermissionActivity, with the pre-screen class
            // name as the next activity and false for exit on failure; clearing canTransition
            // blocks further taps meanwhile.
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.putExtra("checkpoint", Constants.REMOTEPHONEBOOK_FROM_PERMISSION_EXPLAIN);
            intent.putExtra("EXTRA_NAME_CHECK_EXIT_ON_FAILURE", false);
            intent.putExtra("EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY",
                    RemoteTranslationPreScreenActivity.class.getName());
            startActivity(intent);
            canTransition = false;

        } else {
            // errorMessage holds a string resource id, or 0 when no problem is found.
            int errorMessage = 0;
            try {
                // SIM判定
                if (!TelephonyInfo.isValidSimCard(getApplicationContext())) {
                    // SIMが無効な場合
                    errorMessage = R.string.err_V26_1d;
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                            .trackActivity("SIM\u5224\u5b9a\u30a8\u30e9\u30fc\u753b\u9762\uff08SIM\u672a\u633f\u5165\uff09");
                } else {
                    // Wi-Fi as the current network, or getWifiStatus returning 0 or 1, gives the
                    // Wi-Fi error; a NetworkStateException supplies its own code as the message.
                    NetworkStateUtils.NW_STATE type = NetworkStateUtils.getNwState(this, 3);
                    if (type == NetworkStateUtils.NW_STATE.STATE_WIFI) {
                        // 通信がWIFIの場合
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("\u96fb\u8a71\u7ffb\u8a33\u5229\u7528\u30a8\u30e9\u30fc\u753b\u9762");
                        errorMessage = R.string.telephone_translation_wifi_error;
                    } else {
                        int wifiStatus = TelephonyInfo.getWifiStatus(this);
                        if (wifiStatus == 0 || wifiStatus == 1) {
                            // 通信状態がWIFIを含む場合
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("\u96fb\u8a71\u7ffb\u8a33\u5229\u7528\u30a8\u30e9\u30fc\u753b\u9762");
                            errorMessage = R.string.telephone_translation_wifi_error;
                        }
                    }
                }
            } catch (NetworkStateException e) {
                errorMessage = e.getErrorCode();
            }
            // エラー時はエラーダイアログ、ローミング中は確認ダイアログを表示
            switch (errorMessage) {
                // The listed ids end the flow with a dialog; any other value, including 0,
                // continues to the roaming check.
                case R.string.telephone_translation_wifi_error:
                case R.string.err_0107:
                case R.string.err_0118:
                case R.string.err_0119:
                case R.string.err_V26_1d:
                    new CommonDialogFragment().show(getSupportFragmentManager(), errorMessage,
                            CommonDialogFragment.EMPTY_LISTENER, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
                    break;
                default:
                    // Provider 1 shows the roaming dialog and reaches checkMVNO only through its
                    // OK button; any other provider goes there at once.
                    if (TelephonyInfo.getProvider(TopActivity.this) == 1) {
                        // ローミング中の場合、ダイアログ表示
                        new CommonDialogFragment().show(getSupportFragmentManager(),
                                R.string.inter_roaming,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int resId) {
                                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                                .trackEvent("\u96fb\u8a71\u7ffb\u8a33",
                                                        "\u6d77\u5916\u5229\u7528");
                                        dialog.dismiss();
                                        checkMVNO(TelephonyInfo.getMVNOStatus());
                                    }
                                }, CommonDialogFragment.EMPTY_LISTENER,
                                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                                R.string.dialog_button_ok, R.string.dialog_button_cancel);
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackActivity("\u6ce8\u610f\u559a\u8d77\u753b\u9762");
                    } else {
                        checkMVNO(TelephonyInfo.getMVNOStatus());
                    }
                    break;
            }
        }
    }

    /**
     * MVNO判定結果による画面遷移及び画面表示
     *
     * @param serviceKeySemantics MVNO判定結果
     */
    private void checkMVNO(final TelephonyInfo.MVNOStatus serviceKeySemantics) {
        // RESULT_CHECKED opens the pre-screen when the phone is idle, or RemoteTranslationActivity
        // during a call, then clears the stored status so the next tap checks again.
        // RESULT_UNCHECKED starts a cloud request whose reply returns here through
        // versionCheckReceiver. null or any other status shows err_V26_1d.
        if (serviceKeySemantics != null && serviceKeySemantics == TelephonyInfo.MVNOStatus.RESULT_CHECKED) {
            Intent intent;
            if (isOrganizer()) {
                // 相手画面に遷移
                intent = new Intent(TopActivity.this, RemoteTranslationPreScreenActivity.class);
            } else {
                // 本人画面に遷移
                intent = new Intent(TopActivity.this, RemoteTranslationActivity.class);
            }
            startActivity(intent);
            // MVNO判定結果をクリアする
            TelephonyInfo.clearMVNOResultStatus();

            canTransition = false;
        } else if (serviceKeySemantics != null && serviceKeySemantics == TelephonyInfo.MVNOStatus.RESULT_UNCHECKED) {
            // 表示中の処理中ダイアログを閉じる
            if (progressing != null) {
                progressing.dismiss();
                progressing = null;
            }

            // ダイアログ表示
            progressing = new CommonProgressDialogFragment();
            progressing.show(getSupportFragmentManager(), this.getString(R.string.dialog_title_wait_message),
                    null);

            // クラウドリクエストのパラメータ作成
            ScnRequestParameters requestParameters = new ScnRequestParameters(this);
            RequestBean requestbean = new RequestBean();
            // Application type "5" and cloud flag "1" are fixed request values passed as is.
            requestbean.setApplicationType("5");
            requestbean.setCloudFlag("1");
            requestParameters.setRequestInfo(requestbean);
            // 結果はversionCheckReceiverで受け取る
            Intent intent = new Intent(this, ScnConnectService.class);
            // ScnConnectService receives the request type and parameters; its reply is the
            // broadcast that versionCheckReceiver listens for.
            intent.putExtra("ConnectType", RequestEnum.ID_CLOUD_REQUEST);
            intent.putExtra("REQUEST_PARAM", requestParameters);
            //サービス開始
            startService(intent);
        } else {
            // MVNO判定に失敗した場合
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getSupportFragmentManager(), R.string.err_V26_1d,
                    CommonDialogFragment.EMPTY_LISTENER,
                    null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("SIM\u5224\u5b9a\u30a8\u30e9\u30fc\u753b\u9762\uff08\u975e\u30c9\u30b3\u30e2\u30e6\u30fc\u30b6\uff09");
        }
    }

    /**
     * Realmのエラー種別からエラーメッセージIDを取り出す
     *
     * @param result Realmのエラー種別
     * @return エラーメッセージID
     */
    private int getErrorCodeByOnCreateResult(DBResultType result) {
        // Four Realm failure kinds map to their own messages; every other DBResultType falls back
        // to err_2005.
        switch (result) {
            case ERROR_DB_CREATE:
                return R.string.err_2001;
            case ERROR_DB_CORRUPTED:
                return R.string.err_2004;
            case ERROR_DISK_FULL:
                return R.string.err_2003;
            case ERROR_MEMORY_FULL:
                return R.string.err_2002;
            default:
                return R.string.err_2005;
        }
    }

    /**
     * サービスキーの有効性を確認するためにWebAPI通信を行う
     * <p>
     * 結果はServiceKeyBroadcastReceiverで受け取る
     */
    private void checkServiceKey() {
        //保存されているサービスキーを読みに行きます
        String serviceKey = PasswordSetting.loadServiceKey(this);
        // Builds a minimal translation request with a one-character placeholder as both text and
        // speech message, target "ja", and the stored key, so the reply shows whether the server
        // accepts the key. InfrastructureService answers with a broadcast that
        // ServiceKeyBroadcastReceiver handles once onResume has registered it.
        ScnRequestParameters scnRequestParameters = new ScnRequestParameters(getApplicationContext());
        MessageBean msgjp = new MessageBean();
        MessageBean ttsjp = new MessageBean();
        RequestBean reqbean = new RequestBean();
        //翻訳リクエストパラメータ「テキストメッセージ」に仮のデータを設定する
        //翻訳リクエストパラメータ「TTSメッセージ」に仮のデータを設定する
        msgjp.setMsgtext("\u3042");
        ttsjp.setMsgtext("\u3042");
        reqbean.setReqmsg(msgjp);
        reqbean.setTtsmsg(ttsjp);
        // init runs before the request info, target language and key are set on the parameters.
        scnRequestParameters.init();
        scnRequestParameters.setRequestInfo(reqbean);
        //通訳先言語には日本語を設定する
        scnRequestParameters.setX_ToLang("ja");
        //保存されているサービスキーを設定する
        scnRequestParameters.setServiceKey(serviceKey);
        Intent intent = new Intent(this, InfrastructureService.class);
        intent.putExtra("ConnectType", RequestEnum.ID_TRANSLATION_SERVICE_KEY_CHECK_REQUEST);
        intent.putExtra("REQUEST_PARAM", scnRequestParameters);
        startService(intent);
    }

    /**
     * 音声出力の例外通知を受け取り、Bluetooth接続エラーの場合はダイアログを表示します。
     *
     * @param event 音声出力の例外イベント
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAudioExceptionEvent(OnAudioExceptionEvent event) {
        // Only ERR_SCO_STATE_FAILURE shows a dialog; its OK sets the voice output preference to
        // the speaker and applies the output again with the current external connection state.
        if (event.getType() == OnAudioExceptionEvent.ERR_SCO_STATE_FAILURE) {
            final CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getSupportFragmentManager(), R.string.on_bluetooth_connection_error,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            SharedPreferencesUtils.setVoiceOutput(TopActivity.this, Constants.VOICE_OUT_PUT_SPEAKER);
                            VoiceTranslationAudioManager.setOutputState(TopActivity.this,
                                    ExternalAudioStateReceiver.isConnecting());
                            dialog.dismiss();
                        }
                    }, null, R.string.dialog_button_ok, 0);
        }
        // The sticky event is removed for every type, so each one is handled once even if this
        // activity registers again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * サービスキー有効性確認
     */
    private class ServiceKeyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reply without a status code is ignored. Reason 0 imports the zip, reason 1 asks
            // before dropping the key data, reason 2 shows the server's error code, and any other
            // value does nothing.
            ScnResponseParameters responseParams = (ScnResponseParameters) intent.getSerializableExtra("RESPONSE_PARAM");
            //ステータスコードがない場合は何もしない
            if (responseParams.getStatusCode() == null) {
                return;
            }
            // 現在のサービスキーが使えるかどうかを判定する
            int serviceKeyFailureReason = CheckInvalidServiceKeyUtil.checkInvalidServiceKeyReason(responseParams);
            switch (serviceKeyFailureReason) {
                case 0:
                    //定型文更新処理を行う
                    progressing = new CommonProgressDialogFragment();
                    // The progress dialog is stored in progressing, so updatePhraseFromZip can
                    // close it when the import ends.
                    progressing.show(getSupportFragmentManager(), getString(R.string.progressMsg_fixed_email),
                            CommonDialogFragment.EMPTY_LISTENER);
                    // The zip import starts 500 ms after the progress dialog is shown and is
                    // posted to the main thread by an AsyncTask.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ZipTask().execute(TopActivity.this);
                        }
                    }, 500);
                    break;
                case 1:
                    //サービスキー失効：定型文削除時の確認ダイアログを表示
                    InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                            .trackActivity("\u30b5\u30fc\u30d3\u30b9\u30ad\u30fc\u81ea\u52d5\u524a\u9664\u5b8c\u4e86\u753b\u9762");
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    // The saved key and its phrases are dropped only when the user presses OK.
                    dialog.show(getSupportFragmentManager(), R.string.external_email_extension_service_key_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 無効サービスキーを削除し、定型文、お気に入りを消す
                            dropServiceKeyData();
                            dialog.dismiss();
                        }
                    }, null, R.string.dialog_button_ok, 0);
                    break;
                case 2:
                    // サービスキーの状態を確認できないためエラーを表示する
                    String subMessage = CheckInvalidServiceKeyUtil.getCheckServiceKeyErrorCode(responseParams);
                    // Known codes use the server error wording and others the unexpected-error
                    // wording; both embed subMessage in the text.
                    if (CheckInvalidServiceKeyUtil.isErrorDefinition(subMessage)) {
                        //定義済みエラーに該当する場合はサーバーエラーの文言を表示する
                        showErrorDialog(R.string.external_email_extension_service_key_server_error, subMessage);
                    } else {
                        //想定外のエラー文言
                        showErrorDialog(R.string.external_email_extension_service_key_unexpected_error, subMessage);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 外部から渡されたzipファイルで定型文を更新するタスク
     */
    private static class ZipTask extends AsyncTask<TopActivity, Void, Void> {
        @Override
        protected Void doInBackground(TopActivity... activity) {
            // The only background step is the post back to the UI thread; parsing and database
            // writes run in updatePhraseFromZip on the main thread.
            final TopActivity target = activity[0];
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    target.updatePhraseFromZip();
                }
            });
            return null;
        }
    }

    private void enableDLProcessing(boolean isProc) {
        // true shows a downloading dialog unless one is already showing, so a business download
        // followed by a consumer download does not stack dialogs; false dismisses and clears it,
        // and does nothing when none is held.
        if (isProc) {
            if (downloadingDialog == null || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();
                downloadingDialog.show(TopActivity.this.getSupportFragmentManager(),
                        getString(R.string.downloading_phrase_csv), null);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");
            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * Same as the method above but shows the caller's message instead of downloading_phrase_csv.
     */
    private void enableDLProcessing(boolean isProc, String msg) {
        if (isProc) {
            if (downloadingDialog == null || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();
                downloadingDialog.show(TopActivity.this.getSupportFragmentManager(), msg, null);
                InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                        .trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");
            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    private CommonProgressDialogFragment downloadingDialog;

    @Override
    public void onErrorDialog(FixedPhraseCheckResultData result, boolean isDlTaskRequested) {
        final String className = "TopActivity";
        final String methodName = "onErrorDialog";
        LogUtils.d(className, methodName, "start");
        // サービスキー無効のエラー
        if ("00005".equals(result.getCode())) {
            enableDLProcessing(false);
            final CommonDialogFragment dialog = new CommonDialogFragment();
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                    .trackActivity("\u30b5\u30fc\u30d3\u30b9\u30ad\u30fc\u524a\u9664\u78ba\u8a8d\u753b\u9762");
            dialog.show(getSupportFragmentManager(), R.string.confirm_service_key_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            dropServiceKeyData();
                            dialog.dismiss();
                            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                    .trackActivity("\u30b5\u30fc\u30d3\u30b9\u30ad\u30fc\u524a\u9664\u5b8c\u4e86\u753b\u9762");
                            CommonDialogFragment confDialog = new CommonDialogFragment();
                            confDialog.show(getSupportFragmentManager(), getString(R.string.service_key_deleted),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialogInterface, int i) {
                                            confDialog.dismiss();
                                            helper.openFixedPhrasePanel();
                                        }
                                    }, null, R.string.dialog_button_ok,
                                    R.string.dialog_button_cancel);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }, R.string.dialog_button_ok,
                    R.string.dialog_button_cancel);
            return;
        }

        // ダウンロード要求時は通信エラー・サーバーエラーのダイアログを表示する
        if (isDlTaskRequested) {
            switch (result.getErrorType()) {
                case -2:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_connect_failed);
                    break;
                case -1:
                    showErrorDialog(R.string.errorMsg_download_fixed_phrase_server_error);
                    break;
                default:
                    break;
            }
        }
        if (helper != null && !helper.isOpenPanel()) {
            helper.openFixedPhrasePanel();
        }
        // ダウンロード中ダイアログをクローズ
        enableDLProcessing(false);
    }

    @Override
    public void onBusinessDLSuccessDialog(FixedPhraseCheckResultData result) {
        final String className = "TopActivity";
        final String methodName = "onBusinessDLSuccessDialog";
        LogUtils.d(className, methodName, "start");
        // BackgroundProcess(Business)に移譲
        TopActivity.BusinessPhraseUpdateTask task = new TopActivity.BusinessPhraseUpdateTask();
        // The AsyncTask posts the database update to the main thread. The activity and the result
        // are passed as its two parameters.
        task.execute(this, result);

    }

    @Override
    public void onConsumerDLSuccessDialog(FixedPhraseCheckResultData result) {
        final String className = "TopActivity";
        final String methodName = "onConsumerDLSuccessDialog";
        LogUtils.d(className, methodName, "start");
        // BackgroundProcess(Consumer)に移譲
        TopActivity.ConsumerPhraseUpdateTask task = new TopActivity.ConsumerPhraseUpdateTask();
        // As with the business set, the database update is handed to a task that posts it to the main thread.
        task.execute(this, result);
    }

    // お気に入りから再翻訳用の履歴を作成
    private History createHistory(Favorite favorite) {
        // 履歴と紐づいている場合はその履歴を返す
        History newHistory = favorite.getHistory();
        // Returns the favorite's own history when it has one. Otherwise a new History is built
        // under the current UUID with source language 0 and the index of the current target
        // language.
        if (newHistory != null) {
            return newHistory;
        }

        newHistory = this.historyDAO.newInstance(this.helper.getHistoryUUID());

        int toLanguageId = FacingTranslationUtil.getToLanguage(this).Index();

        // The message id comes from DateUtils.createTempId("1"), used as is.
        newHistory.setMsgId(DateUtils.createTempId("1"));
        newHistory.setFromLanguageId(0);
        newHistory.setToLanguageId(toLanguageId);

        // 履歴作成
        String tlText = null;
        String txPhrase = favorite.getOriginalPhrase();
        String rtPhrase = favorite.getOriginalPhrase();
        // For owner cards, the linked phrase's title in the target language becomes the
        // translation; an empty or missing title falls back to the favorite's stored translation.
        // The original phrase fills both the original and the re-translated fields.
        if (favorite.getCardType() == Constants.CARD_TYPE_FACING_USE_OWNER_CARD) {
            TextPhrase textPhrase = favorite.getTextPhrase();
            if (textPhrase != null) {
                tlText = textPhrase.getTitle(toLanguageId);
            }
        }
        // タイトルが空の場合、お気に入りの翻訳文を利用
        if (TextUtils.isEmpty(tlText)) {
            tlText = favorite.getTranslatedPhrase();
        }
        newHistory.setOriginalPhrase(txPhrase);
        newHistory.setTranslatedPhrase(tlText);
        newHistory.setReTranslatedPhrase(rtPhrase);
        newHistory.setRegDate(new Date());
        newHistory.setCardType(favorite.getCardType());
        // The new History gets the registration time now, the favorite's card type, an undo flag
        // of 0 and the favorite's thumbnail.
        newHistory.setUndoFlg(0);
        // ブックマークのサムネイルを履歴にコピー
        newHistory.setThumbnail(favorite.getThumbnail());

        return newHistory;
    }

    /**
     * 履歴の種別選択ダイアログを表示します。
     */
    private void showHistorySelectDialog() {
        // One item per entry of the hitory_select_array resource; indexes 0, 1 and 2 map to the
        // panels below, so the array order must stay in step with the switch.
        List<HistorySelectItem> list = new ArrayList<HistorySelectItem>();
        String[] names = getResources().getStringArray(R.array.hitory_select_array);
        for (int i = 0; i < names.length; i++) {
            list.add(new HistorySelectItem(names[i]));
        }
        historySelectDialog = new HistorySelectDialog();
        InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                .trackActivity("TOP\u753b\u9762\uff08\u5c65\u6b74\u9078\u629e\u30dd\u30c3\u30d7\u30a2\u30c3\u30d7\uff09");
        historySelectDialog.show(binding.historyArea, this.getSupportFragmentManager(), list, new HistorySelectDialog.OnSelectedLisner() {
            @Override
            public boolean onSelect(int index) {
                switch (index) {
                    // Index 2 needs both phone translation and phone history and is refused on
                    // tablets with a dialog; returning false leaves the panel closed.
                    case 2:
                        if ((SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) != 1)
                                || (SubscriptionUtils.checkUseHistoryPhone(getApplicationContext()) != 1)) {
                            return false;
                        }
                        if (SCNCommonUtil.isTablet(getApplicationContext())) {
                            showErrorDialog(R.string.err_msg_tablet_disable_phone_translation);
                            return false;
                        }
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackEvent("TOP\u5c65\u6b74", "\u96fb\u8a71\u7ffb\u8a33", "button_tap");
                        helper.openHistoryRemotePanel();
                        break;
                    case 1:
                        // Index 1 needs only continuous history to be usable.
                        if (SubscriptionUtils.checkUseHistoryContinuous(getApplicationContext()) != 1) {
                            return false;
                        }
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackEvent("TOP\u5c65\u6b74", "\u9023\u7d9a\u7ffb\u8a33", "button_tap");
                        helper.openHistoryContinuousPanel();
                        break;
                    case 0:
                        // Index 0 is allowed when facing history is usable, or when image
                        // translation and image history are both usable: facing off with image and
                        // image history on is allowed, facing off with image history off is
                        // refused.
                        if (((SubscriptionUtils.checkUseImageTranslation(getApplicationContext()) != 1)
                                || (SubscriptionUtils.checkUseHistoryImage(getApplicationContext()) != 1))
                                && (SubscriptionUtils.checkUseHistoryFacing(getApplicationContext()) != 1)) {
                            return false;
                        }
                        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                .trackEvent("TOP\u5c65\u6b74",
                                        "\u5bfe\u9762\u7ffb\u8a33/\u3046\u3064\u3057\u3066\u7ffb\u8a33", "button_tap");
                        helper.openHistoryPanel();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 購読状況により、電話翻訳、うつして翻訳、定型文、お気に入り、履歴、アナウンスタイマーの利用可不可表示を設定する
     */
    public void updateUseFunctionDisplay() {
        // Each overlay is VISIBLE when its feature is unavailable and GONE otherwise; the tests
        // mirror the guards in the open* handlers, so an overlay and its tap behaviour match only
        // if both are edited together.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1) {
            binding.phoneTranslationFilter.setVisibility(View.VISIBLE);
        } else {
            binding.phoneTranslationFilter.setVisibility(View.GONE);
        }
        if (SubscriptionUtils.checkUseImageTranslation(this) != 1) {
            binding.shotTranslationFilter.setVisibility(View.VISIBLE);
        } else {
            binding.shotTranslationFilter.setVisibility(View.GONE);
        }
        boolean isUsePhrases = (SubscriptionUtils.checkUsePhrase(this) == 1)
                || (SubscriptionUtils.checkUseFavorite(this) == 1)
                || ((SubscriptionUtils.checkDownload(this)) && (downloadDataDAO.getCount() > 0));
        if (!isUsePhrases) {
            binding.fixedPhraseAreaFilter.setVisibility(View.VISIBLE);
        } else {
            binding.fixedPhraseAreaFilter.setVisibility(View.GONE);
        }
        if (SubscriptionUtils.checkUseFavorite(this) != 1) {
            binding.favoriteAreaFilter.setVisibility(View.VISIBLE);
        } else {
            binding.favoriteAreaFilter.setVisibility(View.GONE);
        }
        if (SubscriptionUtils.checkUseHistoryFacing(this) != 1
                && SubscriptionUtils.checkUseHistoryContinuous(this) != 1
                && SubscriptionUtils.checkUseHistoryPhone(this) != 1
                && SubscriptionUtils.checkUseHistoryImage(this) != 1) {
            binding.historyAreaFilter.setVisibility(View.VISIBLE);
        } else {
            binding.historyAreaFilter.setVisibility(View.GONE);
        }
        // The timer button is removed with GONE when unavailable, rather than covered by an
        // overlay like the other features.
        if (FacingTranslationUtil.isJp()
                && SubscriptionUtils.checkAnnounceSchedule(this)) {
            binding.announceTimer.setVisibility(View.VISIBLE);
        } else {
            binding.announceTimer.setVisibility(View.GONE);
        }
    }

    /**
     * 機能可否判断の契約期間チェック結果を受け取るリスナー
     */
    private interface CheckAvailablePeriodListener {
        /**
         * Called at most once per check, with true or false. When no out-of-period restriction
         * applies, it runs synchronously before checkAvailablePeriod returns.
         */
        void checkFinish(boolean canUse);
    }

    /**
     * 機能可否判断の契約期間チェック
     */
    private void checkAvailablePeriod(CheckAvailablePeriodListener listener) {
        // 契約期間外でなければそのまま利用可
        if (!SubscriptionUtils.checkNotAvailablePeriodOptions(this)) {
            // Outside the restriction, use is allowed at once. When the period has lapsed, a
            // NetworkStateException shows a notice whose OK allows use, while a reachable network
            // shows a notice whose OK refuses it; in those two cases the callback runs only from
            // OK.
            listener.checkFinish(true);
            return;
        }
        // 通信状態の確認
        try {
            NetworkStateUtils.getNwState(this, 3);
        } catch (final NetworkStateException e) {
            // 疎通不可時は確認後に利用可
            new CommonDialogFragment().show(
                    this.getSupportFragmentManager(), R.string.use_function_out_of_period_offline,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            listener.checkFinish(true);
                        }
                    }, null, R.string.dialog_button_ok, 0
            );
            InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                    .trackActivity("\u5951\u7d04\u671f\u9593\u5916\u4f7f\u7528\u53ef\u80fd\u30c0\u30a4\u30a2\u30ed\u30b0");
            return;
        }
        // 疎通可時は利用不可
        new CommonDialogFragment().show(
                this.getSupportFragmentManager(), R.string.use_function_out_of_period_online,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        listener.checkFinish(false);
                    }
                }, null, R.string.dialog_button_ok, 0
        );
        InterpreterPhoneAnalytics.getInstance(TopActivity.this.getApplicationContext())
                .trackActivity("\u5951\u7d04\u671f\u9593\u5916\u4f7f\u7528\u4e0d\u53ef\u30c0\u30a4\u30a2\u30ed\u30b0");
    }
}
