package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.audio.VoiceTranslationAudioManager;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.receiver.ExternalAudioStateReceiver;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;

/**
 * 対面通訳画面のActivity
 */
public class FacingTranslationActivity extends FragmentActivity
        implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener,
        LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener,
        OnPhraseClickListener,
        FixedPhraseVersionCheckListener,
        LocaleGuide.Traveler {
    /** エラーダイアログを表示中か */
    private boolean isShowErrorDialog = false;

    /** 対面通訳画面で使うためのView */
    private ActivityFacingTranslationBinding binding;
    private ReentrantLock lock;
    private List<View> alphas;
    private EventBus eventBus;
    private DAOHolder holder;
    private HistoryDAO historyDAO;
    private ContinuousTranslationHistoryDAO continuousTranslationDAO;
    private HistoriesDAO historiesDAO;
    private FavoriteDAO favoriteDAO;
    private TextPhraseDAO phraseDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private CategoryDAO categoryDAO;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private DownloadDataDAO downloadDataDAO;
    private SubscriptionCheck subscriptionCheck;
    /** 現在の履歴ID */
    private String currentHistoryUUID;
    /** モード */
    private Mode mode;

    private LocalBroadcastManager broadcastManager;
    /** 音声案内 */
    private LocaleGuide localeGuide;
    /** URLスキームから起動された場合のデータ */
    private Uri scheme;

    /** テキスト共有インテントから起動された場合のテキスト */
    private String extraText;

    /** インテント起動か */
    private boolean fromIntent;

    /** PLAY_GUIDE_CLOSE指定で起動されたか */
    private boolean isPlayGuideClose;

    /** START_PLAY_HISTORY指定で起動されたか */
    private boolean isStartPlayHistory;

    /** エラーダイアログ */
    private CommonDialogFragment mShowErrorDialog;

    /**
     * FacingTranslationActivity作成処理
     * @param savedInstanceState 保存された状態
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFacingTranslationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order of these views is the order of the list.
        this.alphas = new ArrayList<>();
        this.alphas.add(binding.headerLayout);
        this.alphas.add(binding.languageSwitchingLayout);
        this.alphas.add(binding.topButtonGroupLayout);
        this.alphas.add(binding.mainContent);
        this.alphas.add(binding.japaneseLanguageSpeakButton);
        this.alphas.add(binding.japaneseLanguageAutoButton);
        this.alphas.add(binding.foreignLanguageSpeakButton);
        this.alphas.add(binding.foreignLanguageAutoButton);
        this.alphas.add(binding.autoSpeakButton);
        this.alphas.add(binding.japaneseLanguageTextButton);
        this.alphas.add(binding.foreignLanguageTextButton);
        this.alphas.add(binding.footerLayout);

        // The text buttons respond to clicks, while the speak buttons below respond to touches.
        this.binding.japaneseLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onJapaneseTextButton();
            }
        });
        this.binding.foreignLanguageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onForeignTextButton();
            }
        });
        // The speak and auto buttons on the Japanese side share one touch handler, so both react
        // to the same events in the same way. Its return value decides whether the touch is
        // consumed.
        this.binding.japaneseLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        this.binding.japaneseLanguageAutoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onJapaneseSpeakButtonTouch(event);
            }
        });
        // The foreign side pairs its speak and auto buttons the same way as the Japanese side.
        this.binding.foreignLanguageSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onForeignSpeakButtonTouch(event);
            }
        });
        this.binding.foreignLanguageAutoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onForeignSpeakButtonTouch(event);
            }
        });
        this.binding.autoSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onAutoSpeakButtonTouch(event);
            }
        });

        this.binding.footerFixedphraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterFixedPhraseButton();
            }
        });
        this.binding.footerHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterHistoryButton();
            }
        });
        this.binding.footerFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFooterFavoriteButton();
            }
        });
        // The speaker button takes raw touch events instead of a click, so the handler sees press
        // and release separately.
        this.binding.translateSpeakerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return onSpeakerButton(event);
            }
        });
        this.binding.translateDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onDownloadButton();
            }
        });
        this.binding.translateShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onShareButton();
            }
        });
        this.binding.translateFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFavoriteButton();
            }
        });
        this.binding.selectLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onSelectLanguage();
            }
        });
        this.binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackButton();
            }
        });
        this.binding.headerModeMicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeMicButton();
            }
        });
        this.binding.headerModeTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeTextButton();
            }
        });
        this.binding.headerModeContinuousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onModeContinuousButton();
            }
        });
        this.binding.popupClosable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onPopupClosable();
            }
        });
        this.binding.headerOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onOptionButton(view);
            }
        });
        // Phones are locked to portrait. Tablets keep the orientation the system chooses.
        if (!SCNCommonUtil.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // All DAOs except HistoriesDAO come from this one holder. HistoriesDAO combines the
        // history DAO with the image history DAO.
        this.holder = new DAOHolder();
        this.historyDAO = this.holder.get(HistoryDAO.class);
        this.historiesDAO = new HistoriesDAO(this.historyDAO, holder.get(ImageHistoryDAO.class));
        this.favoriteDAO = this.holder.get(FavoriteDAO.class);
        this.phraseDAO = this.holder.get(TextPhraseDAO.class);
        this.categoryDAO = this.holder.get(CategoryDAO.class);
        this.supportPhraseDAO = this.holder.get(SupportPhraseDAO.class);
        this.multiLanguageTranslationDAO = this.holder.get(MultiLanguageTranslationDAO.class);
        this.continuousTranslationDAO =this.holder.get(ContinuousTranslationHistoryDAO.class);
        this.downloadDataDAO = this.holder.get(DownloadDataDAO.class);
        this.eventBus = EventBus.getDefault();
        this.localeGuide = new LocaleGuide(this);
        this.lock = new ReentrantLock();

        // Of the DAOs, only these two are given this activity as context.
        this.historyDAO.setContext(this);
        this.continuousTranslationDAO.setContext(this);

        Intent intent = getIntent();

        // URLスキームからの起動データを取得する
        scheme = intent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");

        // An ID passed in the intent takes priority over the stored one. An extra that is present
        // but empty still falls through to the regeneration below.
        if (intent.hasExtra("HISTORY_UUID")) {
            this.currentHistoryUUID = intent.getStringExtra("HISTORY_UUID");
        } else {
            this.currentHistoryUUID = SharedPreferencesUtils.getHistoryUUID(FacingTranslationActivity.this);
        }
        // The history ID read above may be null or empty, whether it came from the intent extra or
        // from preferences. In that case a new one is created and saved, so preferences always
        // hold the ID in use after this block.
        if (TextUtils.isEmpty(currentHistoryUUID)) {
            // The new ID is saved at once, so a later launch without HISTORY_UUID continues the
            // same history.
            this.currentHistoryUUID = this.historyDAO.newUUID();
            SharedPreferencesUtils.setHistoryUUID(this, this.currentHistoryUUID);
        }
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        this.subscriptionCheck = new SubscriptionCheck(this);

        //OCSP共通ライブラリの初期化
        try {
            // A parameter error here does not stop the screen. The user gets a single OK dialog
            // with err_0168.
            OcspUtil.init(FacingTranslationActivity.this);
        } catch (OcspParameterException e) {
            // When an error dialog is already showing, onCreate returns here. The mode, the intent
            // flags, the download button visibility, the reading speed and the audio output state
            // below are then not set.
            if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
                return;
            }

            // The flag is set together with the dialog field, so the check above sees a dialog as
            // showing until OK is pressed.
            isShowErrorDialog = true;
            mShowErrorDialog = new CommonDialogFragment();
            mShowErrorDialog.show(getSupportFragmentManager(), R.string.err_0168, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing both the flag and the field lets a later failure show the dialog
                    // again.
                    isShowErrorDialog = false;
                    mShowErrorDialog.dismiss();
                    mShowErrorDialog = null;
                }
            }, null, R.string.dialog_button_ok, 0);
        }

        // モードの設定
        mode = Mode.getMode(intent.getIntExtra("KEY_MODE", -1) != -1 ? intent
                .getIntExtra("KEY_MODE", Mode.MODE_SPEAK.getId()) :
                FacingTranslationUtil.getMode(this));

        // インテント判定
        this.fromIntent = FacingTranslationUtil.checkFacingIntentTextPlain(intent);
        // extraText is read only for a plain-text share intent and otherwise stays null.
        if (fromIntent) {
            this.extraText = intent.getStringExtra(Intent.EXTRA_TEXT);
        }

        // When PLAY_GUIDE_CLOSE is true, isStartPlayHistory keeps its default of false even if
        // START_PLAY_HISTORY is also set.
        this.isPlayGuideClose = intent.getBooleanExtra("PLAY_GUIDE_CLOSE", false);

        // PLAY_GUIDE_CLOSE指定がない場合のみSTART_PLAY_HISTORYを取得する
        if (!isPlayGuideClose) {
            this.isStartPlayHistory = intent.getBooleanExtra("START_PLAY_HISTORY", false);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A null default means a missing key counts as empty and hides the download button.
        String serviceKey = preferences.getString("SERVICE_KEY_COMPARE", null);
        if (TextUtils.isEmpty(serviceKey)) {
            binding.translateDownloadButton.setVisibility(View.GONE);
        } else {
            binding.translateDownloadButton.setVisibility(View.VISIBLE);
        }
        // This check can only hide the button, never show it. The button is visible only when a
        // service key is stored and checkDownload passes. For example, with a key stored but
        // checkDownload false, it stays GONE.
        if (!SubscriptionUtils.checkDownload(this)) {
            binding.translateDownloadButton.setVisibility(View.GONE);
        }
        // The reading speed label starts from the saved preference.
        this.setReadSpeedText(SharedPreferencesUtils.getReadingSpeed(getApplicationContext()));
        // The audio output is set from whether external audio is connected at creation time.
        VoiceTranslationAudioManager.setOutputState(this, ExternalAudioStateReceiver.isConnecting());
    }

}
