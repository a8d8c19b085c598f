package com.ixvano.android.voicetranslation.activity.facing_translation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.AnnounceDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.dialog.HowToUseDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.values.Mode;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.bean.MessageBean;
import com.ixvano.android.voicetranslation.bean.ScnResponseParameters;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.EngineKey;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.MultiLanguageTranslationDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.manager.FacingUseManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import org.greenrobot.eventbus.EventBus;

/**
 * Screen for facing translation. Recognition results and failures arrive through a local broadcast
 * receiver, and audio focus changes stop recording or playback.
 */
public class FacingTranslationActivity extends FragmentActivity  implements ActionCallback,
        LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,DialogInterface.OnClickListener,
        OnPhraseClickListener , FixedPhraseVersionCheckListener, LocaleGuide.Traveler {
    private static final String ACTIVITY_NAME = "FacingTranslationActivity";
    public static final String RE_TRANSLATION_PHRASE = "RE_TRANSLATION_PHRASE";
    public static final String RE_TRANSLATION_HISTORY = "RE_TRANSLATION_HISTORY";
    public static final String MULTI_TRANSLATION_PHRASE = "MULTI_TRANSLATION_PHRASE";
    public static final String START_PLAY_HISTORY = "START_PLAY_HISTORY";
    public static final String PLAY_GUIDE_CLOSE = "PLAY_GUIDE_CLOSE";

    private static final int MULTI_LANGUAGE_INDEX = 20;
    public static final int SPEECH_ANIMATION_HUMAN_MAX_CNT = 2;
    private static final int ENGINE_LIST_INDEX_EN = 1;
    private static final int REQUEST_CODE_SEARCH_PHRASE = 16;
    private ActivityFacingTranslationBinding binding;
    private FacingUseManager manager;
    private DAOHolder holder;
    private HistoryDAO historyDAO;
    private MultiLanguageTranslationDAO multiLanguageTranslationDAO;
    private FavoriteDAO favoriteDAO;
    private HistoriesDAO historiesDAO;
    private TextPhraseDAO phraseDAO;
    private CategoryDAO categoryDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private ContinuousTranslationHistoryDAO continuousTranslationDAO;
    private DownloadDataDAO downloadDataDAO;
    private LanguageDataSelector selector;
    private boolean fromIntent;
    private boolean modeUpdate;
    private LanguageEnum oldLanguageEnum;
    private List<LanguageData> languageList;
    private Mode mode;
    private PanelHelper helper;
    private ReentrantLock lock;
    private boolean resumed;
    private Runnable longTouchRunnable;
    private boolean isInAnimation;
    private boolean isStartPlayHistory;
    private CommonProgressDialogFragment downloadingDialog;
    private AnnounceDialogFragment announceDialogFragment;
    private Uri scheme;
    private boolean isDownloading;
    private String extraText;

    private String postedMsgId;
    private EventBus eventBus;
    private boolean isPlayGuideClose;
    private LocaleGuide localeGuide;
    private boolean repeat;
    private int settingRepeat;
    private SubscriptionCheck subscriptionCheck;
    private int inputFrom;
    private History playHistory;
    private List<View> alphas;

    private List<Integer> oldAnnounceList;

    private int japaneseLanguageSpeakButtonMode;
    private int foreignLanguageSpeakButtonMode;
    private int autoSpeakButtonMode;
    private boolean mIsPlayedEndSound = false;
    private boolean isShowErrorDialog = false;
    private int inputState;
    private boolean isIntentCoop = false;
    private List<String> engineList;
    private History history;
    private LanguageData jpData;
    private String currentHistoryUUID;
    private SupportColumn playSupportColumn;
    private CommonDialogFragment mShowErrorDialog;
    private CommonDialogFragment mShowConfirmDialog;
    /*** オプションメニューのポップアップウィンドウ */
    private PopupWindow menuWindow;
    private LocalBroadcastManager broadcastManager;
    private ScnResponseParameters srp;
    private SupportPhraseDialog supportPhraseDialog;

    /**
     * Both speech animation counters are reset before the how-to-use dialog opens, so the guide
     * animations start again from zero. The header option icon is reset only when menuClose()
     * reports that a menu was actually closed.
     */
    private final View.OnClickListener OPEN_HOW_TO_USE_DIALOG = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("対面翻訳",
                    "使い方");
            SharedPreferencesUtils.resetJapaneseSpeechAnimationCnt(getApplicationContext());
            SharedPreferencesUtils.resetForeignSpeechAnimationCnt(getApplicationContext());
            HowToUseDialogFragment dialog = new HowToUseDialogFragment();
            dialog.show(getSupportFragmentManager(), HowToUseDialogFragment.TAG);
            //カスタムオプションメニューを消す
            if (menuClose()) {
                binding.headerOptionButton.setImageResource(R.drawable.button_header_option_selector);
            }
        }
    };
    /**
     * Only the two kinds of focus loss change state. Gaining focus or being asked to duck only
     * logs and resumes nothing.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=" + focusChange);
            // A transient loss in continuous mode stops the continuous session and leaves
            // inputState unchanged here.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS_TRANSIENT");
                if (mode == Mode.MODE_CONTINUOUS) {
                    stopContinuousSpeakTranslation();
                } else {
                    // Input state 2 goes through stopSpeakTranslation(). Any other state stops
                    // playback, returns to state 0 and refreshes the view.
                    if (2 == getInputState()) {
                        stopSpeakTranslation();
                    } else {
                        stopPlayVoice();
                        setInputState(0);
                        setProcessingView();
                    }
                }

            }  else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_GAIN");

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", " focusChange=AUDIOFOCUS_LOSS");
                stopPlayVoice();
                setInputState(0);
                setProcessingView();
            }  else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                LogUtils.d(ACTIVITY_NAME, "onAudioFocusChange", "focusChange=AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            }
        }
    };
    /** 音声認識サービスからのコールバック受信 */
    private final BroadcastReceiver RECEIVED_VOICE_TRANSLATION_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            LogUtils.d(ACTIVITY_NAME, "RECEIVED_VOICE_TRANSLATION_RECEIVER#onReceive", "START: " + intent.getAction());
            try {
                lock.lock();

                String action = intent.getAction();
                Objects.requireNonNull(action);
                // While the screen is not resumed, only connection failures are handled. Completed
                // results that arrive while paused are dropped, not queued.
                if (!resumed) {
                    // resumed判定で処理を回避する(ただし失敗時のbroadcastは除く).
                    if (!"jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED".equals(action)) {
                        return;
                    }
                }

                switch (action) {
                    case "jp.co.ixvano.action.MainActivity.ACTION_DSR_COMPLETE":
                        // A recognition result that arrives during a mode update is discarded, and
                        // the input state is left as it was.
                        if (modeUpdate) {
                            break;
                        }
                        MessageBean messageBean = (MessageBean) intent.getSerializableExtra("DSR_RESULT_FROM");

                        // A selected language index of 99 sends the text to multi-language
                        // translation. Any other index uses single-language translation.
                        if (selector.getSelectData().getLanguage().Index() != 99) {
                            translation(messageBean.getMsgtext());
                        } else {
                            multiLanguageTranslation(messageBean.getMsgtext());
                        }

                        break;

                    case "jp.co.ixvano.action.ACTION_DSR_CONNECTION_FAILED":
                        String engineKey = intent.getStringExtra("EngineKey");
                        // Without a statusId extra the value 40 is used. No R.string id in the
                        // list below can equal it, so it always goes through the default mapping.
                        int statusId = intent.getIntExtra("statusId", 40);
                        // These ids are already message resources, so they are shown as they are,
                        // whatever engine sent them.
                        switch (statusId) {
                            case R.string.err_0101:
                            case R.string.err_0105:
                            case R.string.err_0116:
                            case R.string.err_0117:
                            case R.string.err_0118:
                            case R.string.err_0119:
                            case R.string.err_0133:
                            case R.string.err_0134:
                            case R.string.err_0135:
                            case R.string.err_0136:
                            case R.string.err_0137:
                            case R.string.err_0138:
                            case R.string.err_0139:
                            case R.string.err_0140:
                            case R.string.err_0141:
                            case R.string.err_0142:
                            case R.string.err_0143:
                            case R.string.err_0144:
                            case R.string.err_0145:
                            case R.string.err_0146:
                            case R.string.err_0147:
                            case R.string.err_0148:
                            case R.string.err_0149:
                            case R.string.err_0150:
                            case R.string.err_0151:
                            case R.string.err_0152:
                            case R.string.err_0153:
                            case R.string.err_0154:
                            case R.string.err_0155:
                            case R.string.err_0156:
                            case R.string.err_0167:
                            case R.string.err_0168:
                            case R.string.err_9933:
                            case R.string.err_9934:
                            case R.string.err_9935:
                            case R.string.err_9936:
                            case R.string.err_9937:
                            case R.string.err_9938:
                            case R.string.err_9939:
                            case R.string.err_9940:
                            case R.string.err_9941:
                            case R.string.err_9942:
                            case R.string.err_9943:
                            case R.string.err_9944:
                            case R.string.err_9945:
                                showErrorDialog(statusId);
                                break;
                            default:
                                // Any other status is first mapped to a message id, then shown
                                // only when the failing engine matches the current input source.
                                statusId = SCNCommonUtil.getDsreErrMsgId(statusId);

                                // 入力元とエンジンキーが一致する場合のみエラーを表示する
                                if (judgeDsrError(engineKey)) {
                                    showErrorDialog(statusId);
                                }
                                break;
                        }
                        // The continuous talk is ended before the state is reset, because the
                        // check reads inputState. Resetting first would skip endContinuousTalk.
                        if (Mode.MODE_CONTINUOUS == mode) {
                            if (2 == inputState) {
                                manager.endContinuousTalk(getEngineKey());
                            }
                        }
                        setInputState(0);
                        setProcessingView();
                        break;
                    default:
                        // An unexpected action throws. The catch below lets it through only while
                        // the screen is resumed.
                        throw new IllegalStateException(action);
                }
            } catch (Throwable e) {
                // 画面非表示中の例外は破棄する
                if (resumed) {
                    throw e;
                }
            } finally {
                lock.unlock();
            }
        }

        // inputFrom 0 matches only the FIRST engine and 1 matches only the SECOND. inputFrom 2
        // matches any key, even a missing one. Any other inputFrom never matches, so those errors
        // are not shown.
        private boolean judgeDsrError(String engineKey) {
            return (inputFrom == 0 && EngineKey.FIRST.toString().equals(engineKey)) ||
                    (inputFrom == 1 && EngineKey.SECOND.toString().equals(engineKey)) ||
                    (inputFrom == 2);
        }
    };

}
